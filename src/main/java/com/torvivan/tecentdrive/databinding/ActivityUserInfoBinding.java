/*
 * Wraps the activity_user_info layout and exposes its ad2 image, its head section and the touxiang
 * image as typed fields. inflate passes the inflated root to bind, which looks these up in that
 * order and builds the holder only when all three are present; otherwise it throws a
 * NullPointerException naming the first one that is missing.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final HeadBinding head;

  @NonNull
  public final ImageView touxiang;

  /**
   * Private, so a holder comes only from bind, after every view has been found.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull HeadBinding head, @NonNull ImageView touxiang) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.head = head;
    this.touxiang = touxiang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params; attaching is done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // The head section is a nested layout and is wrapped by HeadBinding.bind before touxiang is
      // looked up.
      HeadBinding binding_head = HeadBinding.bind(head);

      missingId = "touxiang";
      ImageView touxiang = rootView.findViewById(R.id.touxiang);
      if (touxiang == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, ad2, binding_head, touxiang);
    }
    // Reached only through a break, so missingId names the view that failed; with ad2 and head
    // found but touxiang absent, the message ends in "touxiang".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
