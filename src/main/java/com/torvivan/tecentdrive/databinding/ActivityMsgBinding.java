/*
 * Binds the activity_msg layout to three typed fields: an image view, a head binding and the
 * msgContent LinearLayout. inflate builds the tree and passes its root to bind, which checks each
 * child in turn and throws an exception naming the first one absent.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  /**
   * Unlike the login and kefu bindings, this head is wrapped by HeadBinding, not Head2Binding.
   */
  @NonNull
  public final HeadBinding head;

  @NonNull
  public final LinearLayout msgContent;

  private ActivityMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull HeadBinding head, @NonNull LinearLayout msgContent) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.head = head;
    this.msgContent = msgContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // Each required view's name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ad2";
      ImageView ad2 = (ImageView) rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      HeadBinding binding_head = HeadBinding.bind(head);

      missingId = "msgContent";
      LinearLayout msgContent = (LinearLayout) rootView.findViewById(R.id.msgContent);
      if (msgContent == null) {
        break missingId;
      }

      // The root cast requires activity_msg to have a RelativeLayout as its top view.
      return new ActivityMsgBinding((RelativeLayout) rootView, ad2, binding_head, msgContent);
    }
    // If head is missing, the message ends in head, HeadBinding.bind is never called and
    // msgContent is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
