/*
 * Gives typed access to the views of the activity_trip_push layout, built either by inflating that
 * layout or by binding an existing root. Both inflate methods end in bind, which looks up nine
 * views by ID, wraps the included head view in a HeadBinding, and throws NullPointerException
 * naming the first view it cannot find.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

/**
 * The type Activity trip push binding.
 */
public final class ActivityTripPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cTitle;

  @NonNull
  public final TextView cuLocation;

  @NonNull
  public final TextView endLocation;

  /**
   * Nested binding over the included view with ID head, not a raw view; the views of that include
   * are reached through it.
   */
  @NonNull
  public final HeadBinding head;

  @NonNull
  public final TextView kezairenshsu;

  @NonNull
  public final TextView startTime;

  /**
   * Unlike ActivityTripInfoBinding, where wancheng is a nested binding, here wancheng is a Button
   * found directly.
   */
  @NonNull
  public final Button wancheng;

  private ActivityTripPushBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull LinearLayout bottomLayout, @NonNull TextView cTitle, @NonNull TextView cuLocation,
      @NonNull TextView endLocation, @NonNull HeadBinding head, @NonNull TextView kezairenshsu,
      @NonNull TextView startTime, @NonNull Button wancheng) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.bottomLayout = bottomLayout;
    this.cTitle = cTitle;
    this.cuLocation = cuLocation;
    this.endLocation = endLocation;
    this.head = head;
    this.kezairenshsu = kezairenshsu;
    this.startTime = startTime;
    this.wancheng = wancheng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and attaching, when requested, is done by addView so that the returned
    // view is the layout's root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_trip_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripPushBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by name.
    int id;
    String missingName;
    // Each failed lookup breaks to the throw. If cTitle and startTime are both missing, the
    // message names cTitle because it is checked first.
    missingId: {
      id = R.id.ad2;
      missingName = "ad2";
      ImageView ad2 = rootView.findViewById(id);
      if (ad2 == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      missingName = "bottomLayout";
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cTitle;
      missingName = "cTitle";
      TextView cTitle = rootView.findViewById(id);
      if (cTitle == null) {
        break missingId;
      }

      id = R.id.cuLocation;
      missingName = "cuLocation";
      TextView cuLocation = rootView.findViewById(id);
      if (cuLocation == null) {
        break missingId;
      }

      id = R.id.endLocation;
      missingName = "endLocation";
      TextView endLocation = rootView.findViewById(id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.head;
      missingName = "head";
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // HeadBinding.bind gets the included view as its root and runs only after that view was
      // found.
      HeadBinding binding_head = HeadBinding.bind(head);

      id = R.id.kezairenshsu;
      missingName = "kezairenshsu";
      TextView kezairenshsu = rootView.findViewById(id);
      if (kezairenshsu == null) {
        break missingId;
      }

      id = R.id.startTime;
      missingName = "startTime";
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.wancheng;
      missingName = "wancheng";
      Button wancheng = rootView.findViewById(id);
      if (wancheng == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a root of any other class throws ClassCastException
      // here after all nine lookups have succeeded.
      return new ActivityTripPushBinding((RelativeLayout) rootView, ad2, bottomLayout, cTitle,
          cuLocation, endLocation, binding_head, kezairenshsu, startTime, wancheng);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
