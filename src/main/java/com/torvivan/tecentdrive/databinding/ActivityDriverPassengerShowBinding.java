/*
 * Binds the activity_driver_passenger_show layout, exposing its driver and passenger buttons on a
 * RelativeLayout root. inflate creates the layout and hands the root to bind. bind finds both
 * buttons and fails with a NullPointerException naming the first one absent.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityDriverPassengerShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button driver;

  @NonNull
  public final Button passenger;

  private ActivityDriverPassengerShowBinding(@NonNull RelativeLayout rootView,
      @NonNull Button driver, @NonNull Button passenger) {
    this.rootView = rootView;
    this.driver = driver;
    this.passenger = passenger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverPassengerShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverPassengerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent only supplies layout parameters. The
    // addView below attaches when requested, and a null parent there throws.
    View root = inflater.inflate(R.layout.activity_driver_passenger_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverPassengerShowBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "driver";
      Button driver = rootView.findViewById(R.id.driver);
      if (driver == null) {
        break missingId;
      }

      missingId = "passenger";
      Button passenger = rootView.findViewById(R.id.passenger);
      if (passenger == null) {
        break missingId;
      }

      // driver and passenger share a type, so the argument order must follow the constructor's.
      // Swapping them would compile and bind each field to the other button.
      return new ActivityDriverPassengerShowBinding((RelativeLayout) rootView, driver, passenger);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
