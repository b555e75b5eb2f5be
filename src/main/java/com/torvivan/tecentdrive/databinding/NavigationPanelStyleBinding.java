/*
 * Binds the navigation_panel_style resource, whose root is a ConstraintLayout, to typed fields: a
 * nested ConstraintLayout, a Guideline, two ImageViews and three TextViews. Callers get an
 * instance either through inflate, which builds the tree, or by calling bind on a tree that
 * already exists. Both paths end in bind, which checks every child before the private constructor
 * stores them.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class NavigationPanelStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found by ID below, so it is the same object as the root only if the root itself
   * carries the constraintLayout ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The Guideline is required like any other child, so removing it or its ID from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView lane;

  @NonNull
  public final TextView leftDisNext;

  @NonNull
  public final TextView leftTimeDis;

  @NonNull
  public final TextView roadNext;

  @NonNull
  public final ImageView turnNext;

  private NavigationPanelStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline,
      @NonNull ImageView lane, @NonNull TextView leftDisNext, @NonNull TextView leftTimeDis,
      @NonNull TextView roadNext, @NonNull ImageView turnNext) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.lane = lane;
    this.leftDisNext = leftDisNext;
    this.leftTimeDis = leftTimeDis;
    this.roadNext = roadNext;
    this.turnNext = turnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationPanelStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationPanelStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the panel root rather than parent,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.navigation_panel_style, parent, false);
    // If this flag is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationPanelStyleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order, and the first failure decides the reported name; a layout
      // lacking both lane and turn_next reports "lane".
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        missingId = "constraintLayout";
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        missingId = "guideline";
        break missingId;
      }

      id = R.id.lane;
      ImageView lane = rootView.findViewById(id);
      if (lane == null) {
        missingId = "lane";
        break missingId;
      }

      id = R.id.left_dis_next;
      TextView leftDisNext = rootView.findViewById(id);
      if (leftDisNext == null) {
        missingId = "leftDisNext";
        break missingId;
      }

      id = R.id.left_time_dis;
      TextView leftTimeDis = rootView.findViewById(id);
      if (leftTimeDis == null) {
        missingId = "leftTimeDis";
        break missingId;
      }

      id = R.id.road_next;
      TextView roadNext = rootView.findViewById(id);
      if (roadNext == null) {
        missingId = "roadNext";
        break missingId;
      }

      id = R.id.turn_next;
      ImageView turnNext = rootView.findViewById(id);
      if (turnNext == null) {
        missingId = "turnNext";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NavigationPanelStyleBinding((ConstraintLayout) rootView, constraintLayout,
          guideline, lane, leftDisNext, leftTimeDis, roadNext, turnNext);
    }
    // The name in the message is the Java field name, for example "roadNext", not the resource
    // name road_next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
