/*
 * Gives typed access to the root of the activity_turn_arrow_visible layout and nothing else: no
 * child views are looked up or exposed. inflate inflates the layout and passes the root to bind,
 * which only checks it for null and casts it.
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

public final class ActivityTurnArrowVisibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTurnArrowVisibleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnArrowVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnArrowVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; a true attachToParent needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_turn_arrow_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnArrowVisibleBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only failure path, and it names the
    // argument, not a view ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
    return new ActivityTurnArrowVisibleBinding((ConstraintLayout) rootView);
  }
}
