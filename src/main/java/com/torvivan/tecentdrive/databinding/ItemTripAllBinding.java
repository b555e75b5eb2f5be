/*
 * Wraps the item_trip_all layout, a RelativeLayout root with two text views (title and subtitle)
 * and two plain views (line and tripo). The inflate overloads delegate to bind. bind looks up all
 * four children in a fixed order and keeps them in final fields, and if any one is absent it
 * throws NullPointerException naming the first missing child.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ItemTripAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, as is tripo, so these lookups can fail only on a missing ID and never
   * on the view's class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View tripo;

  private ItemTripAllBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull View tripo) {
    this.rootView = rootView;
    this.line = line;
    this.subtitle = subtitle;
    this.title = title;
    this.tripo = tripo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false during inflation, so parent only provides layout
    // parameters. The addView below attaches the view and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_trip_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripAllBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Order is line, subtitle, title, tripo. A layout lacking both title and tripo reports
    // "title".
    missingId: {
      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "subtitle";
      // If the element with this ID is not a TextView, ClassCastException is thrown here instead
      // of the missing-view error.
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tripo";
      View tripo = rootView.findViewById(R.id.tripo);
      if (tripo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemTripAllBinding((RelativeLayout) rootView, line, subtitle, title, tripo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
