/*
 * Binds the tencent_navigation resource: a RelativeLayout root holding a CarNaviView from the
 * Tencent navigation SDK, a nested RelativeLayout named navigation, and six TextViews. inflate
 * creates the tree and passes it to bind, which requires all eight children by ID before the
 * private constructor stores them. Callers therefore get references that are non-null and never
 * change.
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
import com.tencent.map.navi.car.CarNaviView;

public final class TencentNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById's generic result is cast to CarNaviView on assignment in bind, so a different
   * view class under car_navi_view throws ClassCastException there rather than a null-check
   * failure.
   */
  @NonNull
  public final CarNaviView carNaviView;

  @NonNull
  public final TextView distanceAndTime;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView limitSpeed;

  /**
   * This nested layout is a separate object from rootView unless the root itself carries the
   * navigation ID.
   */
  @NonNull
  public final RelativeLayout navigation;

  @NonNull
  public final TextView roadName;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView speed;

  private TencentNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull CarNaviView carNaviView, @NonNull TextView distanceAndTime, @NonNull TextView exit,
      @NonNull TextView limitSpeed, @NonNull RelativeLayout navigation, @NonNull TextView roadName,
      @NonNull TextView settings, @NonNull TextView speed) {
    this.rootView = rootView;
    this.carNaviView = carNaviView;
    this.distanceAndTime = distanceAndTime;
    this.exit = exit;
    this.limitSpeed = limitSpeed;
    this.navigation = navigation;
    this.roadName = roadName;
    this.settings = settings;
    this.speed = speed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TencentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TencentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the RelativeLayout root, not parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.tencent_navigation, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TencentNavigationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // The map view is checked first; if it and speed are both missing, the message names
      // "carNaviView".
      id = R.id.car_navi_view;
      CarNaviView carNaviView = rootView.findViewById(id);
      if (carNaviView == null) {
        missingId = "carNaviView";
        break missingId;
      }

      id = R.id.distance_and_time;
      TextView distanceAndTime = rootView.findViewById(id);
      if (distanceAndTime == null) {
        missingId = "distanceAndTime";
        break missingId;
      }

      id = R.id.exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        missingId = "exit";
        break missingId;
      }

      id = R.id.limit_speed;
      TextView limitSpeed = rootView.findViewById(id);
      if (limitSpeed == null) {
        missingId = "limitSpeed";
        break missingId;
      }

      id = R.id.navigation;
      RelativeLayout navigation = rootView.findViewById(id);
      if (navigation == null) {
        missingId = "navigation";
        break missingId;
      }

      id = R.id.road_name;
      TextView roadName = rootView.findViewById(id);
      if (roadName == null) {
        missingId = "roadName";
        break missingId;
      }

      id = R.id.settings;
      TextView settings = rootView.findViewById(id);
      if (settings == null) {
        missingId = "settings";
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        missingId = "speed";
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TencentNavigationBinding((RelativeLayout) rootView, carNaviView, distanceAndTime,
          exit, limitSpeed, navigation, roadName, settings, speed);
    }
    // The field name is reported, for example "distanceAndTime", not distance_and_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
