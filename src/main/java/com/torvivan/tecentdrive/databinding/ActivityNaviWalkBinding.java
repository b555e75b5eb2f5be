/*
 * Binds the activity_navi_walk layout, whose only required child is a WalkNaviView, with the root
 * held as a RelativeLayout. inflate inflates without attaching, optionally adds the root to the
 * parent, and then passes it to bind. bind looks up the one view and builds the binding, or throws
 * a NullPointerException naming walkNaviView when it is absent.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.tencent.map.navi.walk.WalkNaviView;

public final class ActivityNaviWalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WalkNaviView walkNaviView;

  private ActivityNaviWalkBinding(@NonNull RelativeLayout rootView,
      @NonNull WalkNaviView walkNaviView) {
    this.rootView = rootView;
    this.walkNaviView = walkNaviView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaviWalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaviWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; attaching is done below,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_navi_walk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaviWalkBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "walkNaviView";
      // The cast throws ClassCastException if the view found under walk_navi_view is of another
      // type.
      WalkNaviView walkNaviView = (WalkNaviView) rootView.findViewById(R.id.walk_navi_view);
      if (walkNaviView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityNaviWalkBinding((RelativeLayout) rootView, walkNaviView);
    }
    // Reached only through the break, so the message always ends with "walkNaviView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
