/*
 * Holds only the root ConstraintLayout of the activity_update_extra_points_in_visible layout; no
 * child views are looked up or exposed. Both inflate overloads pass the inflated root to bind,
 * which checks it for null and wraps it.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityUpdateExtraPointsInVisibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityUpdateExtraPointsInVisibleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateExtraPointsInVisibleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateExtraPointsInVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it without being attached;
    // attaching happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_extra_points_in_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateExtraPointsInVisibleBinding bind(@NonNull View rootView) {
    // The only failure path here: a null root gives a NullPointerException whose message is the
    // argument name "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting requires the inflated root to be a ConstraintLayout, not just any View.
    return new ActivityUpdateExtraPointsInVisibleBinding((ConstraintLayout) rootView);
  }
}
