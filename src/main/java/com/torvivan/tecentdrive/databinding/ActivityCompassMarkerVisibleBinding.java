/*
 * Binds the activity_compass_marker_visible layout, which exposes no child views, so the object
 * holds only its ConstraintLayout root. The inflate overloads create the layout and hand the root
 * to bind, which only checks it for null and casts it.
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

public final class ActivityCompassMarkerVisibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCompassMarkerVisibleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassMarkerVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassMarkerVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_compass_marker_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassMarkerVisibleBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because there is no findViewById call to fail first. A null
    // root gives a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCompassMarkerVisibleBinding((ConstraintLayout) rootView);
  }
}
