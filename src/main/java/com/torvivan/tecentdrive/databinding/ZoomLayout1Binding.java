/*
 * Binds the zoom_layout_1 resource: a RelativeLayout root holding an ImageView and a plain View.
 * inflate builds the tree and passes it to bind, which requires both children by ID before the
 * private constructor stores them.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ZoomLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView zoomButton;

  /**
   * The field is typed only as View, so any view class under this ID is accepted, and callers that
   * need a specific type must cast it themselves.
   */
  @NonNull
  public final View zoomControllorLine;

  private ZoomLayout1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView zoomButton,
      @NonNull View zoomControllorLine) {
    this.rootView = rootView;
    this.zoomButton = zoomButton;
    this.zoomControllorLine = zoomControllorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the root; a true attachToParent then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.zoom_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomLayout1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // The button is checked first, so if both children are missing the message names
      // "zoomButton".
      id = R.id.zoom_button;
      ImageView zoomButton = rootView.findViewById(id);
      if (zoomButton == null) {
        missingId = "zoomButton";
        break missingId;
      }

      id = R.id.zoom_controllor_line;
      View zoomControllorLine = rootView.findViewById(id);
      if (zoomControllorLine == null) {
        missingId = "zoomControllorLine";
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ZoomLayout1Binding((RelativeLayout) rootView, zoomButton, zoomControllorLine);
    }
    // The name in the message is the field name, for example "zoomControllorLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
