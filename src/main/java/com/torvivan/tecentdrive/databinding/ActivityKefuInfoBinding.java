/*
 * Binds the activity_kefu_info layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up four required children by ID and returns an immutable holder. The
 * head child is kept as the binding returned by Head2Binding.bind, so its inner views are reached
 * through that object.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityKefuInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final TextView content;

  @NonNull
  public final Head2Binding head;

  @NonNull
  public final TextView titlePP;

  private ActivityKefuInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull TextView content, @NonNull Head2Binding head, @NonNull TextView titlePP) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.content = content;
    this.head = head;
    this.titlePP = titlePP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKefuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKefuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent, if any, only supplies layout
    // params, and the addView below attaches it once. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kefu_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKefuInfoBinding bind(@NonNull View rootView) {
    // Each required view's name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ad2";
      ImageView ad2 = (ImageView) rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = (TextView) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      Head2Binding binding_head = Head2Binding.bind(head);

      missingId = "titlePP";
      TextView titlePP = (TextView) rootView.findViewById(R.id.titlePP);
      if (titlePP == null) {
        break missingId;
      }

      return new ActivityKefuInfoBinding((RelativeLayout) rootView, ad2, content, binding_head,
          titlePP);
    }
    // This is reached only by a break, so missingId names the first lookup that failed. If content
    // were absent the message would end in content, and head and titlePP would never be searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
