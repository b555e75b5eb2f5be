/*
 * Gives typed access to the navigation_route_info_layout views: a RelativeLayout root, three route
 * TextViews, a routeInfo LinearLayout, and simulate and startNavigation TextViews. inflate builds
 * the tree and hands it to bind, which checks each ID and only then calls the private constructor.
 * As a result, every public field is non-null and stays fixed for the life of the instance.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class NavigationRouteInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView route1;

  @NonNull
  public final TextView route2;

  @NonNull
  public final TextView route3;

  @NonNull
  public final LinearLayout routeInfo;

  @NonNull
  public final TextView simulate;

  @NonNull
  public final TextView startNavigation;

  /**
   * bind is the only caller, so each argument has already passed its null check.
   */
  private NavigationRouteInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView route1, @NonNull TextView route2, @NonNull TextView route3,
      @NonNull LinearLayout routeInfo, @NonNull TextView simulate,
      @NonNull TextView startNavigation) {
    this.rootView = rootView;
    this.route1 = route1;
    this.route2 = route2;
    this.route3 = route3;
    this.routeInfo = routeInfo;
    this.simulate = simulate;
    this.startNavigation = startNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationRouteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationRouteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the RelativeLayout root instead of parent, which bind depends
    // on; attaching happens separately below.
    View root = inflater.inflate(R.layout.navigation_route_info_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with a true flag throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationRouteInfoLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.route1;
      TextView route1 = rootView.findViewById(id);
      if (route1 == null) {
        missingId = "route1";
        break missingId;
      }

      // If route2 is missing but route1 exists, the search stops at this second step and the
      // message names "route2".
      id = R.id.route2;
      TextView route2 = rootView.findViewById(id);
      if (route2 == null) {
        missingId = "route2";
        break missingId;
      }

      id = R.id.route3;
      TextView route3 = rootView.findViewById(id);
      if (route3 == null) {
        missingId = "route3";
        break missingId;
      }

      id = R.id.route_info;
      LinearLayout routeInfo = rootView.findViewById(id);
      if (routeInfo == null) {
        missingId = "routeInfo";
        break missingId;
      }

      id = R.id.simulate;
      TextView simulate = rootView.findViewById(id);
      if (simulate == null) {
        missingId = "simulate";
        break missingId;
      }

      id = R.id.start_navigation;
      TextView startNavigation = rootView.findViewById(id);
      if (startNavigation == null) {
        missingId = "startNavigation";
        break missingId;
      }

      // Any root that is not a RelativeLayout fails this cast with ClassCastException.
      return new NavigationRouteInfoLayoutBinding((RelativeLayout) rootView, route1, route2, route3,
          routeInfo, simulate, startNavigation);
    }
    // missingId is always set here, because only a break reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
