/*
 * Binds the location_list_item_layout layout, a LinearLayout root holding two text views, one with
 * id address and one with id title. inflate creates the tree and passes it to bind. bind finds
 * both views and returns the binding, or throws naming the first view it cannot find.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class LocationListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private LocationListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off in the inflater, so parent only supplies layout params; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.location_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the view name reported when that view is missing.
    int id;
    String missingId;
    // A null lookup breaks to the throw below; address is checked first, so a tree missing both
    // views reports address.
    missingId: {
      id = R.id.address;
      missingId = "address";
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException here.
      return new LocationListItemLayoutBinding((LinearLayout) rootView, address, title);
    }
    // Reached only through a break, for example "Missing required view with ID: title" when only
    // title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
