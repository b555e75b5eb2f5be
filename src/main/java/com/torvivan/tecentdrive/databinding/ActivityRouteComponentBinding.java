/*
 * Typed wrapper for the activity_route_component layout: inflate builds the tree and passes its
 * root to bind, which finds five children by id and builds the instance only when all of them are
 * present. Two of them, addressMode and routeInfoLayout, are included layouts exposed as nested
 * bindings, so their inner views are reached through those objects. The first missing child ends
 * bind with a NullPointerException that names it.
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

/** Generated binding wrapper for {@code R.layout.activity_route_component}. */
public final class ActivityRouteComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding created from the view with id addressMode, after the null check in bind.
   */
  @NonNull
  public final NavigationInfoLayoutBinding addressMode;

  @NonNull
  public final ImageView locate;

  @NonNull
  public final ImageView preference;

  /**
   * Bound from the view whose resource id is route_info_layout; the field keeps the camel-case
   * name.
   */
  @NonNull
  public final NavigationRouteInfoLayoutBinding routeInfoLayout;

  @NonNull
  public final ImageView traffic;

  private ActivityRouteComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull NavigationInfoLayoutBinding addressMode, @NonNull ImageView locate,
      @NonNull ImageView preference, @NonNull NavigationRouteInfoLayoutBinding routeInfoLayout,
      @NonNull ImageView traffic) {
    this.rootView = rootView;
    this.addressMode = addressMode;
    this.locate = locate;
    this.preference = preference;
    this.routeInfoLayout = routeInfoLayout;
    this.traffic = traffic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteComponentBinding bind(@NonNull View rootView) {
    // Name of the first required view that is absent from the layout
    String missingId;
    // Each step sets missingId before its lookup, so a break out of this block reports which view
    // was missing first, in the order checked.
    missingId: {
      missingId = "addressMode";
      View addressMode = rootView.findViewById(R.id.addressMode);
      if (addressMode == null) {
        break missingId;
      }
      NavigationInfoLayoutBinding addressModeBinding = NavigationInfoLayoutBinding.bind(addressMode);

      missingId = "locate";
      ImageView locate = rootView.findViewById(R.id.locate);
      if (locate == null) {
        break missingId;
      }

      missingId = "preference";
      ImageView preference = rootView.findViewById(R.id.preference);
      if (preference == null) {
        break missingId;
      }

      missingId = "routeInfoLayout";
      // The resource id is route_info_layout, but missingId records routeInfoLayout, so an error
      // message names the field rather than the id used in the layout file.
      View routeInfoLayout = rootView.findViewById(R.id.route_info_layout);
      if (routeInfoLayout == null) {
        break missingId;
      }
      NavigationRouteInfoLayoutBinding routeInfoLayoutBinding = NavigationRouteInfoLayoutBinding.bind(routeInfoLayout);

      missingId = "traffic";
      ImageView traffic = rootView.findViewById(R.id.traffic);
      if (traffic == null) {
        break missingId;
      }

      return new ActivityRouteComponentBinding((RelativeLayout) rootView, addressModeBinding,
          locate, preference, routeInfoLayoutBinding, traffic);
    }
    // Reached only through a break; for example, a layout that lacks locate gives "Missing
    // required view with ID: locate" after addressMode has already been bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
