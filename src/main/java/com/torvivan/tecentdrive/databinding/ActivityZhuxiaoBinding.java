/*
 * Wraps the activity_zhuxiao layout in a holder with typed fields for currentPhone, the head
 * section, the wancheng button and the zhuxiao1 text. inflate passes the inflated root to bind,
 * which looks the four views up in turn and builds the holder only if all are found. Unlike the
 * other screens' head sections, this head is wrapped by Head2Binding rather than HeadBinding. A
 * missing view makes bind throw a NullPointerException naming it.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityZhuxiaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentPhone;

  /**
   * The type is Head2Binding, so code that expects a HeadBinding head cannot be reused here
   * without change.
   */
  @NonNull
  public final Head2Binding head;

  @NonNull
  public final Button wancheng;

  @NonNull
  public final TextView zhuxiao1;

  /**
   * The fields are final and set only here, so a holder stays tied to the views of one inflated
   * tree.
   */
  private ActivityZhuxiaoBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentPhone,
      @NonNull Head2Binding head, @NonNull Button wancheng, @NonNull TextView zhuxiao1) {
    this.rootView = rootView;
    this.currentPhone = currentPhone;
    this.head = head;
    this.wancheng = wancheng;
    this.zhuxiao1 = zhuxiao1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuxiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuxiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; attaching is done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zhuxiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuxiaoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "currentPhone";
      TextView currentPhone = rootView.findViewById(R.id.currentPhone);
      if (currentPhone == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // Head2Binding.bind wraps the head section before wancheng is searched, so the lookups
      // further down run only once it returns.
      Head2Binding binding_head = Head2Binding.bind(head);

      missingId = "wancheng";
      // The wancheng view is typed as a Button.
      Button wancheng = rootView.findViewById(R.id.wancheng);
      if (wancheng == null) {
        break missingId;
      }

      missingId = "zhuxiao1";
      TextView zhuxiao1 = rootView.findViewById(R.id.zhuxiao1);
      if (zhuxiao1 == null) {
        break missingId;
      }

      // The arguments go in by position, and the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityZhuxiaoBinding((RelativeLayout) rootView, currentPhone, binding_head,
          wancheng, zhuxiao1);
    }
    // Reached only through a break; with currentPhone, head and wancheng found but zhuxiao1
    // missing, the message ends in "zhuxiao1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
