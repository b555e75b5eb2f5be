/*
 * Holds typed references to the activity_driver layout: a CarNaviView from the Tencent map
 * navigation library plus eleven buttons on a LinearLayout root. The inflate overloads create the
 * layout and pass its root to bind. bind looks up all twelve views in a fixed order and builds the
 * object only when each is found. The first absent view ends the search with a
 * NullPointerException that names it.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.tencent.map.navi.car.CarNaviView;

public final class ActivityDriverBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts the given view to that type, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calculateRoute;

  @NonNull
  public final Button close;

  @NonNull
  public final Button gtRoute;

  @NonNull
  public final Button internal;

  /**
   * The only child that is not a Button; typing it as CarNaviView means callers need no cast.
   */
  @NonNull
  public final CarNaviView naviview;

  @NonNull
  public final Button open;

  @NonNull
  public final Button resume;

  @NonNull
  public final Button simulateNavi;

  @NonNull
  public final Button startNavi;

  @NonNull
  public final Button stopNavi;

  @NonNull
  public final Button sync;

  @NonNull
  public final Button updateRoute;

  /**
   * Private; bind is the only caller, so each field is non-null once an instance exists.
   */
  private ActivityDriverBinding(@NonNull LinearLayout rootView, @NonNull Button calculateRoute,
      @NonNull Button close, @NonNull Button gtRoute, @NonNull Button internal,
      @NonNull CarNaviView naviview, @NonNull Button open, @NonNull Button resume,
      @NonNull Button simulateNavi, @NonNull Button startNavi, @NonNull Button stopNavi,
      @NonNull Button sync, @NonNull Button updateRoute) {
    this.rootView = rootView;
    this.calculateRoute = calculateRoute;
    this.close = close;
    this.gtRoute = gtRoute;
    this.internal = internal;
    this.naviview = naviview;
    this.open = open;
    this.resume = resume;
    this.simulateNavi = simulateNavi;
    this.startNavi = startNavi;
    this.stopNavi = stopNavi;
    this.sync = sync;
    this.updateRoute = updateRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false during inflation, so parent only lends layout parameters. The
    // addView below attaches when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Field names here differ from several resource IDs; for instance, calculateRoute is found
      // under R.id.calculate_route. missingId records the field name, so a layout without
      // calculate_route fails with "Missing required view with ID: calculateRoute".
      missingId = "calculateRoute";
      Button calculateRoute = rootView.findViewById(R.id.calculate_route);
      if (calculateRoute == null) {
        break missingId;
      }

      missingId = "close";
      Button close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "gtRoute";
      Button gtRoute = rootView.findViewById(R.id.gt_route);
      if (gtRoute == null) {
        break missingId;
      }

      missingId = "internal";
      Button internal = rootView.findViewById(R.id.internal);
      if (internal == null) {
        break missingId;
      }

      missingId = "naviview";
      CarNaviView naviview = rootView.findViewById(R.id.naviview);
      if (naviview == null) {
        break missingId;
      }

      missingId = "open";
      Button open = rootView.findViewById(R.id.open);
      if (open == null) {
        break missingId;
      }

      missingId = "resume";
      Button resume = rootView.findViewById(R.id.resume);
      if (resume == null) {
        break missingId;
      }

      missingId = "simulateNavi";
      Button simulateNavi = rootView.findViewById(R.id.simulate_navi);
      if (simulateNavi == null) {
        break missingId;
      }

      missingId = "startNavi";
      Button startNavi = rootView.findViewById(R.id.start_navi);
      if (startNavi == null) {
        break missingId;
      }

      missingId = "stopNavi";
      Button stopNavi = rootView.findViewById(R.id.stop_navi);
      if (stopNavi == null) {
        break missingId;
      }

      missingId = "sync";
      Button sync = rootView.findViewById(R.id.sync);
      if (sync == null) {
        break missingId;
      }

      missingId = "updateRoute";
      // Unlike calculate_route, gt_route, simulate_navi, start_navi and stop_navi, this ID is
      // written in camel case and matches the field name exactly.
      Button updateRoute = rootView.findViewById(R.id.updateRoute);
      if (updateRoute == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The argument order must match the private
      // constructor's parameter order, because eleven of them share the Button type and a swap
      // would still compile.
      return new ActivityDriverBinding((LinearLayout) rootView, calculateRoute, close, gtRoute,
          internal, naviview, open, resume, simulateNavi, startNavi, stopNavi, sync, updateRoute);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
