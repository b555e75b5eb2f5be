/*
 * Gives typed access to the activity_guanyu layout: two images, the beianhao text and a head
 * include. That include is wrapped through Head2Binding.bind rather than the HeadBinding used by
 * the changephone and dingdan layouts. inflate creates the layout and calls bind. bind resolves
 * the four views in order and constructs the object only when all are found.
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

public final class ActivityGuanyuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView beianhao;

  /**
   * Holds the result of Head2Binding.bind, not the raw included view; its children are reached
   * through head's fields.
   */
  @NonNull
  public final Head2Binding head;

  private ActivityGuanyuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull ImageView back, @NonNull TextView beianhao, @NonNull Head2Binding head) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.back = back;
    this.beianhao = beianhao;
    this.head = head;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuanyuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuanyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout parameters. The addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guanyu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuanyuBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order ad2, back, beianhao, head. missingId is updated before each, so a
    // layout missing both back and head reports only back.
    missingId: {
      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "beianhao";
      TextView beianhao = rootView.findViewById(R.id.beianhao);
      if (beianhao == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      Head2Binding binding_head = Head2Binding.bind(head);

      return new ActivityGuanyuBinding((RelativeLayout) rootView, ad2, back, beianhao, binding_head);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
