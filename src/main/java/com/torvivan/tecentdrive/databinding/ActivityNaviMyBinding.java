/*
 * Binds the activity_navi_my layout. bind looks up, in order, a CarNaviView, a log TextView, a
 * RelativeLayout and two included sub-layouts. Each include is wrapped at once in its own binding
 * class, MyPanelStyleBinding or DialogSettingBinding. The first lookup that returns null stops the
 * search and raises a NullPointerException naming that field. Otherwise the views and nested
 * bindings go to the private constructor, and getRoot returns the root cast to ConstraintLayout.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.tencent.map.navi.car.CarNaviView;

public final class ActivityNaviMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarNaviView carnaviview;

  @NonNull
  public final TextView logText;

  @NonNull
  public final MyPanelStyleBinding panelStyle;

  @NonNull
  public final RelativeLayout set;

  @NonNull
  public final DialogSettingBinding setting;

  /**
   * Private, so bind is the only way in; it stores the checked views and the nested bindings
   * without further checks.
   */
  private ActivityNaviMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarNaviView carnaviview, @NonNull TextView logText,
      @NonNull MyPanelStyleBinding panelStyle, @NonNull RelativeLayout set,
      @NonNull DialogSettingBinding setting) {
    this.rootView = rootView;
    this.carnaviview = carnaviview;
    this.logText = logText;
    this.panelStyle = panelStyle;
    this.set = set;
    this.setting = setting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaviMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaviMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_navi_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaviMyBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "carnaviview";
      CarNaviView carnaviview = (CarNaviView) rootView.findViewById(R.id.carnaviview);
      if (carnaviview == null) {
        break missingId;
      }

      missingId = "logText";
      TextView logText = (TextView) rootView.findViewById(R.id.logText);
      if (logText == null) {
        break missingId;
      }

      missingId = "panelStyle";
      // Fetched as a plain View because it is the root of an included layout that
      // MyPanelStyleBinding binds below.
      View panelStyle = rootView.findViewById(R.id.panel_style);
      if (panelStyle == null) {
        break missingId;
      }
      // Runs before set and setting are searched, so an exception from this nested bind surfaces
      // before either of those lookups.
      MyPanelStyleBinding binding_panelStyle = MyPanelStyleBinding.bind(panelStyle);

      missingId = "set";
      RelativeLayout set = (RelativeLayout) rootView.findViewById(R.id.set);
      if (set == null) {
        break missingId;
      }

      missingId = "setting";
      View setting = rootView.findViewById(R.id.setting);
      if (setting == null) {
        break missingId;
      }
      // The second include, wrapped the same way; the field receives the binding object, not the
      // raw view.
      DialogSettingBinding binding_setting = DialogSettingBinding.bind(setting);

      // Reached only if all five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityNaviMyBinding((ConstraintLayout) rootView, carnaviview, logText,
          binding_panelStyle, set, binding_setting);
    }
    // missingId names the field whose lookup failed; for example, if logText is absent the message
    // ends with "logText", and panelStyle, set and setting are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
