/*
 * Holds typed references to the views of the activity_navi layout, so callers read fields instead
 * of repeating findViewById lookups. Both inflate overloads inflate the layout and pass the new
 * root to bind. bind looks up thirty-six children by id in a fixed order, wraps the two included
 * sub-layouts in their own binding objects, and hands everything to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming the missing field, so an
 * instance exists only when every lookup succeeded. Every field is final and assigned once, in the
 * constructor.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.tencent.map.navi.car.CarNaviView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * so every view field was checked to be non-null before construction.
 */
public final class ActivityNaviBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this exact object, and it
   * is the one to pass to setContentView or to add to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton autoMode;

  @NonNull
  public final LinearLayout bounce;

  @NonNull
  public final SeekBar bouncebar;

  @NonNull
  public final Button buttonAddMap;

  @NonNull
  public final Button buttonClearMap;

  @NonNull
  public final Button buttonVisibleMargin;

  @NonNull
  public final CarNaviView carnaviview;

  @NonNull
  public final Button clearUi;

  @NonNull
  public final RadioButton dayMode;

  @NonNull
  public final LinearLayout erase;

  @NonNull
  public final Switch eraseSwitch;

  @NonNull
  public final LinearLayout eyeMarkerVisible;

  @NonNull
  public final Switch eyeMarkerVisibleSwitch;

  @NonNull
  public final LinearLayout markerVisible;

  @NonNull
  public final Switch markerVisibleSwitch;

  @NonNull
  public final AppCompatCheckBox naviCorner;

  @NonNull
  public final RadioGroup naviDaynightMode;

  @NonNull
  public final LinearLayout naviFunction;

  @NonNull
  public final AppCompatCheckBox naviLane;

  @NonNull
  public final RadioGroup naviMode;

  /**
   * A binding object for an included sub-layout rather than a view; its children are reached
   * through its own fields.
   */
  @NonNull
  public final NavigationSpeedStyleBinding naviSpeedStyle;

  @NonNull
  public final AppCompatButton naviStop;

  @NonNull
  public final RadioButton nightMode;

  @NonNull
  public final RadioButton overMode;

  @NonNull
  public final Switch panelHide;

  /**
   * Like naviSpeedStyle, this is the binding of an included sub-layout, built by
   * NavigationPanelStyleBinding.bind from the view found under R.id.panel_style.
   */
  @NonNull
  public final NavigationPanelStyleBinding panelStyle;

  @NonNull
  public final RadioButton remainingOverMode;

  @NonNull
  public final LinearLayoutCompat set;

  @NonNull
  public final RadioButton threeDMode;

  @NonNull
  public final LinearLayout turnArrowVisible;

  @NonNull
  public final Switch turnArrowVisibleSwitch;

  @NonNull
  public final LinearLayout turnClearMap;

  @NonNull
  public final LinearLayout turnVisibleMargin;

  @NonNull
  public final RadioButton twoDMode;

  @NonNull
  public final LinearLayout width;

  @NonNull
  public final SeekBar widthbar;

  /**
   * Only stores its arguments and does no checks of its own; bind is responsible for finding each
   * view and rejecting nulls before calling it, so the argument order must match the field list
   * exactly.
   */
  private ActivityNaviBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton autoMode,
      @NonNull LinearLayout bounce, @NonNull SeekBar bouncebar, @NonNull Button buttonAddMap,
      @NonNull Button buttonClearMap, @NonNull Button buttonVisibleMargin,
      @NonNull CarNaviView carnaviview, @NonNull Button clearUi, @NonNull RadioButton dayMode,
      @NonNull LinearLayout erase, @NonNull Switch eraseSwitch,
      @NonNull LinearLayout eyeMarkerVisible, @NonNull Switch eyeMarkerVisibleSwitch,
      @NonNull LinearLayout markerVisible, @NonNull Switch markerVisibleSwitch,
      @NonNull AppCompatCheckBox naviCorner, @NonNull RadioGroup naviDaynightMode,
      @NonNull LinearLayout naviFunction, @NonNull AppCompatCheckBox naviLane,
      @NonNull RadioGroup naviMode, @NonNull NavigationSpeedStyleBinding naviSpeedStyle,
      @NonNull AppCompatButton naviStop, @NonNull RadioButton nightMode,
      @NonNull RadioButton overMode, @NonNull Switch panelHide,
      @NonNull NavigationPanelStyleBinding panelStyle, @NonNull RadioButton remainingOverMode,
      @NonNull LinearLayoutCompat set, @NonNull RadioButton threeDMode,
      @NonNull LinearLayout turnArrowVisible, @NonNull Switch turnArrowVisibleSwitch,
      @NonNull LinearLayout turnClearMap, @NonNull LinearLayout turnVisibleMargin,
      @NonNull RadioButton twoDMode, @NonNull LinearLayout width, @NonNull SeekBar widthbar) {
    this.rootView = rootView;
    this.autoMode = autoMode;
    this.bounce = bounce;
    this.bouncebar = bouncebar;
    this.buttonAddMap = buttonAddMap;
    this.buttonClearMap = buttonClearMap;
    this.buttonVisibleMargin = buttonVisibleMargin;
    this.carnaviview = carnaviview;
    this.clearUi = clearUi;
    this.dayMode = dayMode;
    this.erase = erase;
    this.eraseSwitch = eraseSwitch;
    this.eyeMarkerVisible = eyeMarkerVisible;
    this.eyeMarkerVisibleSwitch = eyeMarkerVisibleSwitch;
    this.markerVisible = markerVisible;
    this.markerVisibleSwitch = markerVisibleSwitch;
    this.naviCorner = naviCorner;
    this.naviDaynightMode = naviDaynightMode;
    this.naviFunction = naviFunction;
    this.naviLane = naviLane;
    this.naviMode = naviMode;
    this.naviSpeedStyle = naviSpeedStyle;
    this.naviStop = naviStop;
    this.nightMode = nightMode;
    this.overMode = overMode;
    this.panelHide = panelHide;
    this.panelStyle = panelStyle;
    this.remainingOverMode = remainingOverMode;
    this.set = set;
    this.threeDMode = threeDMode;
    this.turnArrowVisible = turnArrowVisible;
    this.turnArrowVisibleSwitch = turnArrowVisibleSwitch;
    this.turnClearMap = turnClearMap;
    this.turnVisibleMargin = turnVisibleMargin;
    this.twoDMode = twoDMode;
    this.width = width;
    this.widthbar = widthbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and attachToParent false, so the
   * returned root has no parent and no layout params from one.
   */
  @NonNull
  public static ActivityNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets LayoutInflater use the parent only to build layout
    // params for the root; attaching is then done explicitly below, so the returned root is always
    // the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.activity_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same lookup path as an externally inflated view, so a layout that
    // lacks any required id fails here with the same exception.
    return bind(root);
  }

  /**
   * Each lookup assigns missingId before searching, then leaves the labeled block on the first
   * null. For example, if auto_mode is found but bounce is not, missingId is "bounce" at the
   * break, so the message reads "Missing required view with ID: bounce". The reported text is the
   * field name, not the resource id name.
   */
  @NonNull
  public static ActivityNaviBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // A labeled block rather than a loop: any break jumps past the constructor call straight to
    // the throw, and the later lookups are never run.
    missingId: {
      missingId = "autoMode";
      // The cast assumes the view under this id is a RadioButton; a view of another type throws
      // ClassCastException rather than the missing-view NullPointerException.
      RadioButton autoMode = (RadioButton) rootView.findViewById(R.id.auto_mode);
      if (autoMode == null) {
        // Leaving here skips every remaining lookup, so only the first missing view is ever
        // reported even if several are absent.
        break missingId;
      }

      missingId = "bounce";
      LinearLayout bounce = (LinearLayout) rootView.findViewById(R.id.bounce);
      if (bounce == null) {
        break missingId;
      }

      missingId = "bouncebar";
      SeekBar bouncebar = (SeekBar) rootView.findViewById(R.id.bouncebar);
      if (bouncebar == null) {
        break missingId;
      }

      missingId = "buttonAddMap";
      Button buttonAddMap = (Button) rootView.findViewById(R.id.button_add_map);
      if (buttonAddMap == null) {
        break missingId;
      }

      missingId = "buttonClearMap";
      Button buttonClearMap = (Button) rootView.findViewById(R.id.button_clear_map);
      if (buttonClearMap == null) {
        break missingId;
      }

      missingId = "buttonVisibleMargin";
      Button buttonVisibleMargin = (Button) rootView.findViewById(R.id.button_visible_margin);
      if (buttonVisibleMargin == null) {
        break missingId;
      }

      missingId = "carnaviview";
      CarNaviView carnaviview = (CarNaviView) rootView.findViewById(R.id.carnaviview);
      if (carnaviview == null) {
        break missingId;
      }

      missingId = "clearUi";
      Button clearUi = (Button) rootView.findViewById(R.id.clear_ui);
      if (clearUi == null) {
        break missingId;
      }

      missingId = "dayMode";
      RadioButton dayMode = (RadioButton) rootView.findViewById(R.id.day_mode);
      if (dayMode == null) {
        break missingId;
      }

      missingId = "erase";
      LinearLayout erase = (LinearLayout) rootView.findViewById(R.id.erase);
      if (erase == null) {
        break missingId;
      }

      missingId = "eraseSwitch";
      Switch eraseSwitch = (Switch) rootView.findViewById(R.id.erase_switch);
      if (eraseSwitch == null) {
        break missingId;
      }

      missingId = "eyeMarkerVisible";
      LinearLayout eyeMarkerVisible = (LinearLayout) rootView.findViewById(R.id.eye_marker_visible);
      if (eyeMarkerVisible == null) {
        break missingId;
      }

      missingId = "eyeMarkerVisibleSwitch";
      Switch eyeMarkerVisibleSwitch = (Switch) rootView.findViewById(R.id.eye_marker_visible_switch);
      if (eyeMarkerVisibleSwitch == null) {
        break missingId;
      }

      missingId = "markerVisible";
      LinearLayout markerVisible = (LinearLayout) rootView.findViewById(R.id.marker_visible);
      if (markerVisible == null) {
        break missingId;
      }

      missingId = "markerVisibleSwitch";
      Switch markerVisibleSwitch = (Switch) rootView.findViewById(R.id.marker_visible_switch);
      if (markerVisibleSwitch == null) {
        break missingId;
      }

      missingId = "naviCorner";
      AppCompatCheckBox naviCorner = (AppCompatCheckBox) rootView.findViewById(R.id.navi_corner);
      if (naviCorner == null) {
        break missingId;
      }

      missingId = "naviDaynightMode";
      RadioGroup naviDaynightMode = (RadioGroup) rootView.findViewById(R.id.navi_daynight_mode);
      if (naviDaynightMode == null) {
        break missingId;
      }

      missingId = "naviFunction";
      LinearLayout naviFunction = (LinearLayout) rootView.findViewById(R.id.navi_function);
      if (naviFunction == null) {
        break missingId;
      }

      missingId = "naviLane";
      AppCompatCheckBox naviLane = (AppCompatCheckBox) rootView.findViewById(R.id.navi_lane);
      if (naviLane == null) {
        break missingId;
      }

      missingId = "naviMode";
      RadioGroup naviMode = (RadioGroup) rootView.findViewById(R.id.navi_mode);
      if (naviMode == null) {
        break missingId;
      }

      missingId = "naviSpeedStyle";
      // Kept as a plain View because the include is handed to its own binding class below instead
      // of being cast.
      View naviSpeedStyle = rootView.findViewById(R.id.navi_speed_style);
      if (naviSpeedStyle == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the lookups that follow; any
      // exception it throws propagates from here and the remaining views are not searched.
      NavigationSpeedStyleBinding binding_naviSpeedStyle = NavigationSpeedStyleBinding.bind(naviSpeedStyle);

      missingId = "naviStop";
      AppCompatButton naviStop = (AppCompatButton) rootView.findViewById(R.id.navi_stop);
      if (naviStop == null) {
        break missingId;
      }

      missingId = "nightMode";
      RadioButton nightMode = (RadioButton) rootView.findViewById(R.id.night_mode);
      if (nightMode == null) {
        break missingId;
      }

      missingId = "overMode";
      RadioButton overMode = (RadioButton) rootView.findViewById(R.id.over_mode);
      if (overMode == null) {
        break missingId;
      }

      missingId = "panelHide";
      Switch panelHide = (Switch) rootView.findViewById(R.id.panel_hide);
      if (panelHide == null) {
        break missingId;
      }

      missingId = "panelStyle";
      // The same include handling as naviSpeedStyle: looked up as a plain View, null-checked, then
      // passed to its own binding.
      View panelStyle = rootView.findViewById(R.id.panel_style);
      if (panelStyle == null) {
        break missingId;
      }
      NavigationPanelStyleBinding binding_panelStyle = NavigationPanelStyleBinding.bind(panelStyle);

      missingId = "remainingOverMode";
      RadioButton remainingOverMode = (RadioButton) rootView.findViewById(R.id.remaining_over_mode);
      if (remainingOverMode == null) {
        break missingId;
      }

      missingId = "set";
      LinearLayoutCompat set = (LinearLayoutCompat) rootView.findViewById(R.id.set);
      if (set == null) {
        break missingId;
      }

      missingId = "threeDMode";
      RadioButton threeDMode = (RadioButton) rootView.findViewById(R.id.three_d_mode);
      if (threeDMode == null) {
        break missingId;
      }

      missingId = "turnArrowVisible";
      LinearLayout turnArrowVisible = (LinearLayout) rootView.findViewById(R.id.turn_arrow_visible);
      if (turnArrowVisible == null) {
        break missingId;
      }

      missingId = "turnArrowVisibleSwitch";
      Switch turnArrowVisibleSwitch = (Switch) rootView.findViewById(R.id.turn_arrow_visible_switch);
      if (turnArrowVisibleSwitch == null) {
        break missingId;
      }

      missingId = "turnClearMap";
      LinearLayout turnClearMap = (LinearLayout) rootView.findViewById(R.id.turn_clear_map);
      if (turnClearMap == null) {
        break missingId;
      }

      missingId = "turnVisibleMargin";
      LinearLayout turnVisibleMargin = (LinearLayout) rootView.findViewById(R.id.turn_visible_margin);
      if (turnVisibleMargin == null) {
        break missingId;
      }

      missingId = "twoDMode";
      RadioButton twoDMode = (RadioButton) rootView.findViewById(R.id.two_d_mode);
      if (twoDMode == null) {
        break missingId;
      }

      missingId = "width";
      LinearLayout width = (LinearLayout) rootView.findViewById(R.id.width);
      if (width == null) {
        break missingId;
      }

      missingId = "widthbar";
      SeekBar widthbar = (SeekBar) rootView.findViewById(R.id.widthbar);
      if (widthbar == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeeded. The root cast throws
      // ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityNaviBinding((ConstraintLayout) rootView, autoMode, bounce, bouncebar,
          buttonAddMap, buttonClearMap, buttonVisibleMargin, carnaviview, clearUi, dayMode, erase,
          eraseSwitch, eyeMarkerVisible, eyeMarkerVisibleSwitch, markerVisible, markerVisibleSwitch,
          naviCorner, naviDaynightMode, naviFunction, naviLane, naviMode, binding_naviSpeedStyle,
          naviStop, nightMode, overMode, panelHide, binding_panelStyle, remainingOverMode, set,
          threeDMode, turnArrowVisible, turnArrowVisibleSwitch, turnClearMap, turnVisibleMargin,
          twoDMode, width, widthbar);
    }
    // Only reachable through a break, so missingId always holds the name assigned just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
