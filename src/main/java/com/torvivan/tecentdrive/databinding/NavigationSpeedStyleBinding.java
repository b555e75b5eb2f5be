/*
 * Binds the navigation_speed_style resource: a ConstraintLayout root with two Guidelines and three
 * TextViews. inflate creates the tree and passes it to bind. bind requires all five children by ID
 * before the private constructor stores them, so every field stays non-null and fixed.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class NavigationSpeedStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are required like the text views, so removing either one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView naviLimitSpeed;

  @NonNull
  public final TextView naviRoadName;

  @NonNull
  public final TextView naviSpeed;

  private NavigationSpeedStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull TextView naviLimitSpeed, @NonNull TextView naviRoadName,
      @NonNull TextView naviSpeed) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.naviLimitSpeed = naviLimitSpeed;
    this.naviRoadName = naviRoadName;
    this.naviSpeed = naviSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSpeedStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSpeedStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the root rather than parent, while parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.navigation_speed_style, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSpeedStyleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // The guidelines are checked first, so a layout missing both guideline3 and navi_speed
      // reports "guideline3".
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        missingId = "guideline2";
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        missingId = "guideline3";
        break missingId;
      }

      id = R.id.navi_limit_speed;
      TextView naviLimitSpeed = rootView.findViewById(id);
      if (naviLimitSpeed == null) {
        missingId = "naviLimitSpeed";
        break missingId;
      }

      id = R.id.navi_road_name;
      TextView naviRoadName = rootView.findViewById(id);
      if (naviRoadName == null) {
        missingId = "naviRoadName";
        break missingId;
      }

      id = R.id.navi_speed;
      TextView naviSpeed = rootView.findViewById(id);
      if (naviSpeed == null) {
        missingId = "naviSpeed";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NavigationSpeedStyleBinding((ConstraintLayout) rootView, guideline2, guideline3,
          naviLimitSpeed, naviRoadName, naviSpeed);
    }
    // The message names the field, for example "naviSpeed", not the resource navi_speed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
