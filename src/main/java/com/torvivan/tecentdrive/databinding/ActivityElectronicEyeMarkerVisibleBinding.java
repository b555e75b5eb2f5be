/*
 * Binds the activity_electronic_eye_marker_visible layout, which exposes no child views, so the
 * object only carries its ConstraintLayout root through getRoot. inflate produces the layout, and
 * bind does the null check and cast.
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

public final class ActivityElectronicEyeMarkerVisibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityElectronicEyeMarkerVisibleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicEyeMarkerVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicEyeMarkerVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false, so inflation itself never attaches. addView below does it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_electronic_eye_marker_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicEyeMarkerVisibleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ActivityElectronicEyeMarkerVisibleBinding((ConstraintLayout) rootView);
  }
}
