/*
 * Binds the activity_trip_evaluate layout to an object exposing its ad2 image view and a
 * HeadBinding built from its head view, with the RelativeLayout root returned by getRoot. Either
 * inflate overload ends in bind, which looks up ad2 before head and creates the object only when
 * both are present; otherwise it throws naming the missing id.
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

public final class ActivityTripEvaluateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final HeadBinding head;

  private ActivityTripEvaluateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull HeadBinding head) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.head = head;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trip_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad2;
      ImageView ad2 = rootView.findViewById(id);
      if (ad2 == null) {
        break missingId;
      }

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Runs only after ad2 was found, so a missing ad2 is reported before the head view is bound.
      HeadBinding binding_head = HeadBinding.bind(head);

      return new ActivityTripEvaluateBinding((RelativeLayout) rootView, ad2, binding_head);
    }
    // If ad2 is missing, id still holds R.id.ad2, so the message ends with ad2.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
