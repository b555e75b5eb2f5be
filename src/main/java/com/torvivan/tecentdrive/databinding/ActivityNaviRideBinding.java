/*
 * Binds the activity_navi_ride layout, whose only required child is a RideNaviView, with the root
 * held as a RelativeLayout. inflate inflates without attaching, optionally adds the root to the
 * parent, and then calls bind. bind looks up the one view and builds the binding, or throws a
 * NullPointerException naming rideNaviView if it is absent.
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
import com.tencent.map.navi.ride.RideNaviView;

public final class ActivityNaviRideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RideNaviView rideNaviView;

  private ActivityNaviRideBinding(@NonNull RelativeLayout rootView,
      @NonNull RideNaviView rideNaviView) {
    this.rootView = rootView;
    this.rideNaviView = rideNaviView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaviRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaviRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own top view; with attachToParent
    // true a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.activity_navi_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaviRideBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "rideNaviView";
      // A view under ride_navi_view that is not a RideNaviView throws ClassCastException instead
      // of the missing-view exception.
      RideNaviView rideNaviView = (RideNaviView) rootView.findViewById(R.id.ride_navi_view);
      if (rideNaviView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityNaviRideBinding((RelativeLayout) rootView, rideNaviView);
    }
    // Only reached through the break above, so the message always ends with "rideNaviView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
