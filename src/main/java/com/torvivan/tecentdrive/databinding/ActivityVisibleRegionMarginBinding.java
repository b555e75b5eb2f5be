/*
 * Holds only the root ConstraintLayout of the activity_visible_region_margin layout and exposes no
 * child views. The inflate overloads hand the inflated root to bind, which rejects null and casts
 * the root.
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

/**
 * ************************* * 视野区边距 设置 * *************************
 */
public final class ActivityVisibleRegionMarginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVisibleRegionMarginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisibleRegionMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisibleRegionMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; a true attachToParent with a null parent
    // fails in addView below.
    View root = inflater.inflate(R.layout.activity_visible_region_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisibleRegionMarginBinding bind(@NonNull View rootView) {
    // No child views are looked up here, so the only thing that can fail is a null root, reported
    // under the argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root is a ConstraintLayout.
    return new ActivityVisibleRegionMarginBinding((ConstraintLayout) rootView);
  }
}
