/*
 * Holds direct references to the views of R.layout.activity_settings under a RelativeLayout root,
 * so callers read fields instead of looking views up again. Both inflate overloads end in bind,
 * which finds each of the 27 child views by id and passes them to the private constructor. bind is
 * also the entry point when the tree has already been inflated elsewhere. A built binding never
 * changes, because every field is final and set once. A missing view or a root of another type
 * stops construction with an exception, so no partly filled binding can exist.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the layout root through
 * getRoot without knowing this concrete type.
 */
public final class ActivitySettingsBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot. It is the same View object that was passed to
   * bind, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All child-view fields are public, final and non-null, because the only constructor is private
   * and bind passes it only views it has checked against null.
   */
  @NonNull
  public final RadioButton autoMode;

  @NonNull
  public final RelativeLayout avoidHighway;

  @NonNull
  public final ImageView avoidHighwayImage;

  @NonNull
  public final TextView avoidHighwayText;

  @NonNull
  public final RelativeLayout avoidJam;

  @NonNull
  public final ImageView avoidJamImage;

  @NonNull
  public final TextView avoidJamText;

  @NonNull
  public final RelativeLayout crossingEnlargePicture;

  @NonNull
  public final Switch crossingEnlargeSwitch;

  @NonNull
  public final RadioButton dayMode;

  /**
   * Bound separately from the RadioButton fields. bind checks only that each view exists, not how
   * the buttons are nested inside this or the naviMode group.
   */
  @NonNull
  public final RadioGroup dayOrNightMode;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final RelativeLayout electriEyesPicture;

  @NonNull
  public final Switch electriEyesSwitch;

  @NonNull
  public final RadioButton mode2dNorth;

  @NonNull
  public final RadioButton mode2dOverview;

  @NonNull
  public final RadioButton mode3dUp;

  @NonNull
  public final RadioButton modeRemainingOverview;

  @NonNull
  public final LinearLayout naviDisplayOptions;

  @NonNull
  public final RadioGroup naviMode;

  @NonNull
  public final RelativeLayout naviPanel;

  @NonNull
  public final Switch naviPanelSwitch;

  @NonNull
  public final RadioButton nightMode;

  @NonNull
  public final RelativeLayout noTolls;

  @NonNull
  public final ImageView noTollsImage;

  @NonNull
  public final TextView noTollsText;

  @NonNull
  public final LinearLayout routePlanStrategy;

  /**
   * Does no checking of its own and relies on bind having already rejected nulls, which is why
   * only bind may call it.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton autoMode,
      @NonNull RelativeLayout avoidHighway, @NonNull ImageView avoidHighwayImage,
      @NonNull TextView avoidHighwayText, @NonNull RelativeLayout avoidJam,
      @NonNull ImageView avoidJamImage, @NonNull TextView avoidJamText,
      @NonNull RelativeLayout crossingEnlargePicture, @NonNull Switch crossingEnlargeSwitch,
      @NonNull RadioButton dayMode, @NonNull RadioGroup dayOrNightMode,
      @NonNull TextView deviceInfo, @NonNull RelativeLayout electriEyesPicture,
      @NonNull Switch electriEyesSwitch, @NonNull RadioButton mode2dNorth,
      @NonNull RadioButton mode2dOverview, @NonNull RadioButton mode3dUp,
      @NonNull RadioButton modeRemainingOverview, @NonNull LinearLayout naviDisplayOptions,
      @NonNull RadioGroup naviMode, @NonNull RelativeLayout naviPanel,
      @NonNull Switch naviPanelSwitch, @NonNull RadioButton nightMode,
      @NonNull RelativeLayout noTolls, @NonNull ImageView noTollsImage,
      @NonNull TextView noTollsText, @NonNull LinearLayout routePlanStrategy) {
    this.rootView = rootView;
    this.autoMode = autoMode;
    this.avoidHighway = avoidHighway;
    this.avoidHighwayImage = avoidHighwayImage;
    this.avoidHighwayText = avoidHighwayText;
    this.avoidJam = avoidJam;
    this.avoidJamImage = avoidJamImage;
    this.avoidJamText = avoidJamText;
    this.crossingEnlargePicture = crossingEnlargePicture;
    this.crossingEnlargeSwitch = crossingEnlargeSwitch;
    this.dayMode = dayMode;
    this.dayOrNightMode = dayOrNightMode;
    this.deviceInfo = deviceInfo;
    this.electriEyesPicture = electriEyesPicture;
    this.electriEyesSwitch = electriEyesSwitch;
    this.mode2dNorth = mode2dNorth;
    this.mode2dOverview = mode2dOverview;
    this.mode3dUp = mode3dUp;
    this.modeRemainingOverview = modeRemainingOverview;
    this.naviDisplayOptions = naviDisplayOptions;
    this.naviMode = naviMode;
    this.naviPanel = naviPanel;
    this.naviPanelSwitch = naviPanelSwitch;
    this.nightMode = nightMode;
    this.noTolls = noTolls;
    this.noTollsImage = noTollsImage;
    this.noTollsText = noTollsText;
    this.routePlanStrategy = routePlanStrategy;
  }

  /**
   * Returns RelativeLayout rather than View, a narrower return type that ViewBinding allows, so
   * callers get the root's real type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_ attributes against a container,
   * so the root has no layout parameters from a parent until it is added somewhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters come from it. attachToRoot stays false
    // because LayoutInflater would otherwise return the parent instead of the inflated root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a lookup in bind fails, the root has still already
    // been added to parent.
    return bind(root);
  }

  /**
   * Public so that a caller holding an already inflated root can bind it. findViewById searches
   * rootView and all its descendants, so rootView must be the top of an activity_settings tree.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by name.
    String missingId;
    // The labeled block works as an early exit. Each break skips the remaining lookups and the
    // return, and lands on the throw below with missingId still naming the view that failed.
    missingId: {
      missingId = "autoMode";
      RadioButton autoMode = rootView.findViewById(R.id.autoMode);
      if (autoMode == null) {
        break missingId;
      }

      missingId = "avoidHighway";
      RelativeLayout avoidHighway = rootView.findViewById(R.id.avoidHighway);
      if (avoidHighway == null) {
        break missingId;
      }

      missingId = "avoidHighwayImage";
      ImageView avoidHighwayImage = rootView.findViewById(R.id.avoidHighwayImage);
      if (avoidHighwayImage == null) {
        break missingId;
      }

      missingId = "avoidHighwayText";
      TextView avoidHighwayText = rootView.findViewById(R.id.avoidHighwayText);
      if (avoidHighwayText == null) {
        break missingId;
      }

      missingId = "avoidJam";
      RelativeLayout avoidJam = rootView.findViewById(R.id.avoidJam);
      if (avoidJam == null) {
        break missingId;
      }

      missingId = "avoidJamImage";
      ImageView avoidJamImage = rootView.findViewById(R.id.avoidJamImage);
      if (avoidJamImage == null) {
        break missingId;
      }

      missingId = "avoidJamText";
      TextView avoidJamText = rootView.findViewById(R.id.avoidJamText);
      if (avoidJamText == null) {
        break missingId;
      }

      missingId = "crossingEnlargePicture";
      RelativeLayout crossingEnlargePicture = rootView.findViewById(R.id.crossingEnlargePicture);
      if (crossingEnlargePicture == null) {
        break missingId;
      }

      missingId = "crossingEnlargeSwitch";
      Switch crossingEnlargeSwitch = rootView.findViewById(R.id.crossingEnlargeSwitch);
      if (crossingEnlargeSwitch == null) {
        break missingId;
      }

      missingId = "dayMode";
      RadioButton dayMode = rootView.findViewById(R.id.dayMode);
      if (dayMode == null) {
        break missingId;
      }

      missingId = "dayOrNightMode";
      RadioGroup dayOrNightMode = rootView.findViewById(R.id.dayOrNightMode);
      if (dayOrNightMode == null) {
        break missingId;
      }

      missingId = "deviceInfo";
      TextView deviceInfo = rootView.findViewById(R.id.deviceInfo);
      if (deviceInfo == null) {
        break missingId;
      }

      missingId = "electriEyesPicture";
      RelativeLayout electriEyesPicture = rootView.findViewById(R.id.electriEyesPicture);
      if (electriEyesPicture == null) {
        break missingId;
      }

      missingId = "electriEyesSwitch";
      Switch electriEyesSwitch = rootView.findViewById(R.id.electriEyesSwitch);
      if (electriEyesSwitch == null) {
        break missingId;
      }

      // Messages carry the field name, not the resource name. If R.id.mode_2d_north is absent, the
      // exception reads "Missing required view with ID: mode2dNorth".
      missingId = "mode2dNorth";
      RadioButton mode2dNorth = rootView.findViewById(R.id.mode_2d_north);
      if (mode2dNorth == null) {
        break missingId;
      }

      missingId = "mode2dOverview";
      RadioButton mode2dOverview = rootView.findViewById(R.id.mode_2d_overview);
      if (mode2dOverview == null) {
        break missingId;
      }

      missingId = "mode3dUp";
      RadioButton mode3dUp = rootView.findViewById(R.id.mode_3d_up);
      if (mode3dUp == null) {
        break missingId;
      }

      missingId = "modeRemainingOverview";
      RadioButton modeRemainingOverview = rootView.findViewById(R.id.mode_remaining_overview);
      if (modeRemainingOverview == null) {
        break missingId;
      }

      missingId = "naviDisplayOptions";
      LinearLayout naviDisplayOptions = rootView.findViewById(R.id.naviDisplayOptions);
      if (naviDisplayOptions == null) {
        break missingId;
      }

      missingId = "naviMode";
      RadioGroup naviMode = rootView.findViewById(R.id.naviMode);
      if (naviMode == null) {
        break missingId;
      }

      missingId = "naviPanel";
      RelativeLayout naviPanel = rootView.findViewById(R.id.naviPanel);
      if (naviPanel == null) {
        break missingId;
      }

      missingId = "naviPanelSwitch";
      Switch naviPanelSwitch = rootView.findViewById(R.id.naviPanelSwitch);
      if (naviPanelSwitch == null) {
        break missingId;
      }

      missingId = "nightMode";
      RadioButton nightMode = rootView.findViewById(R.id.nightMode);
      if (nightMode == null) {
        break missingId;
      }

      missingId = "noTolls";
      RelativeLayout noTolls = rootView.findViewById(R.id.noTolls);
      if (noTolls == null) {
        break missingId;
      }

      missingId = "noTollsImage";
      ImageView noTollsImage = rootView.findViewById(R.id.noTollsImage);
      if (noTollsImage == null) {
        break missingId;
      }

      missingId = "noTollsText";
      TextView noTollsText = rootView.findViewById(R.id.noTollsText);
      if (noTollsText == null) {
        break missingId;
      }

      missingId = "routePlanStrategy";
      LinearLayout routePlanStrategy = rootView.findViewById(R.id.routePlanStrategy);
      if (routePlanStrategy == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The cast still throws ClassCastException if the
      // passed root is not a RelativeLayout, even when every child was found.
      return new ActivitySettingsBinding((RelativeLayout) rootView, autoMode, avoidHighway,
          avoidHighwayImage, avoidHighwayText, avoidJam, avoidJamImage, avoidJamText,
          crossingEnlargePicture, crossingEnlargeSwitch, dayMode, dayOrNightMode, deviceInfo,
          electriEyesPicture, electriEyesSwitch, mode2dNorth, mode2dOverview, mode3dUp,
          modeRemainingOverview, naviDisplayOptions, naviMode, naviPanel, naviPanelSwitch, nightMode,
          noTolls, noTollsImage, noTollsText, routePlanStrategy);
    }
    // Only a break reaches this line, so missingId always holds the name set just before the
    // failed lookup. A tree lacking both autoMode and noTolls reports autoMode, because it is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
