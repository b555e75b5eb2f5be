/*
 * Binds the activity_passenger layout: four buttons and a RelativeLayout, with a LinearLayout
 * root. Both inflate overloads inflate the layout and then call bind. bind looks up close,
 * internal, mapview, open and sync in that order and stops at the first lookup that returns null.
 * In that case it throws a NullPointerException carrying that field's name. Otherwise it passes
 * the five views to the private constructor.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final Button internal;

  /**
   * Typed as a RelativeLayout, so callers get this view only as a layout container.
   */
  @NonNull
  public final RelativeLayout mapview;

  @NonNull
  public final Button open;

  @NonNull
  public final Button sync;

  private ActivityPassengerBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull Button internal, @NonNull RelativeLayout mapview, @NonNull Button open,
      @NonNull Button sync) {
    this.rootView = rootView;
    this.close = close;
    this.internal = internal;
    this.mapview = mapview;
    this.open = open;
    this.sync = sync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw NullPointerException; the parent
    // otherwise only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassengerBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId first. For example, if close and internal are found but mapview
    // is not, the message ends with "mapview", and open and sync are never searched.
    missingId: {
      missingId = "close";
      Button close = (Button) rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "internal";
      Button internal = (Button) rootView.findViewById(R.id.internal);
      if (internal == null) {
        break missingId;
      }

      missingId = "mapview";
      RelativeLayout mapview = (RelativeLayout) rootView.findViewById(R.id.mapview);
      if (mapview == null) {
        break missingId;
      }

      missingId = "open";
      Button open = (Button) rootView.findViewById(R.id.open);
      if (open == null) {
        break missingId;
      }

      missingId = "sync";
      Button sync = (Button) rootView.findViewById(R.id.sync);
      if (sync == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityPassengerBinding((LinearLayout) rootView, close, internal, mapview, open,
          sync);
    }
    // Only reachable through a break, so missingId always names the first missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
