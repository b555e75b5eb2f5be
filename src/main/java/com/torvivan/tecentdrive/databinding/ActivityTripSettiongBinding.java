/*
 * Wraps the activity_trip_settiong layout, a screen with a title, two RelativeLayout sections, a
 * head section and four groups of setting rows, in a holder of typed view references. The inflate
 * overloads inflate the layout and hand the root to bind, which finds twenty child views in a
 * fixed order and passes them positionally to the private constructor. A single missing view stops
 * the chain and throws a NullPointerException naming it, so a holder that is returned has every
 * field set. The fields are final and are set only in the constructor, so a holder always points
 * at the views of one inflated tree.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityTripSettiongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final TextView cTitle;

  @NonNull
  public final RelativeLayout cqLayout1;

  @NonNull
  public final RelativeLayout cqLayout2;

  @NonNull
  public final HeadBinding head;

  /**
   * The settingfst group has members 1, 2 and 4 only; it has no settingfst3.
   */
  @NonNull
  public final ImageView settingfst1;

  @NonNull
  public final TextView settingfst2;

  @NonNull
  public final ImageView settingfst4;

  /**
   * The settinggs group runs from 1 to 4, with images at 1 and 4 and texts at 2 and 3.
   */
  @NonNull
  public final ImageView settinggs1;

  @NonNull
  public final TextView settinggs2;

  @NonNull
  public final TextView settinggs3;

  @NonNull
  public final ImageView settinggs4;

  /**
   * The settinghome group follows the same 1 to 4 pattern as settinggs: images at the ends, texts
   * in between.
   */
  @NonNull
  public final ImageView settinghome1;

  @NonNull
  public final TextView settinghome2;

  @NonNull
  public final TextView settinghome3;

  @NonNull
  public final ImageView settinghome4;

  /**
   * Like settingfst, the settingsed group has members 1, 2 and 4 only.
   */
  @NonNull
  public final ImageView settingsed1;

  @NonNull
  public final TextView settingsed2;

  @NonNull
  public final ImageView settingsed4;

  /**
   * The arguments are assigned one-to-one to the same-named fields. Many parameters share a type
   * (eight ImageViews, seven TextViews), so a call that swaps two of them still compiles and would
   * silently bind the wrong views.
   */
  private ActivityTripSettiongBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull TextView cTitle, @NonNull RelativeLayout cqLayout1, @NonNull RelativeLayout cqLayout2,
      @NonNull HeadBinding head, @NonNull ImageView settingfst1, @NonNull TextView settingfst2,
      @NonNull ImageView settingfst4, @NonNull ImageView settinggs1, @NonNull TextView settinggs2,
      @NonNull TextView settinggs3, @NonNull ImageView settinggs4, @NonNull ImageView settinghome1,
      @NonNull TextView settinghome2, @NonNull TextView settinghome3, @NonNull ImageView settinghome4,
      @NonNull ImageView settingsed1, @NonNull TextView settingsed2, @NonNull ImageView settingsed4) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.cTitle = cTitle;
    this.cqLayout1 = cqLayout1;
    this.cqLayout2 = cqLayout2;
    this.head = head;
    this.settingfst1 = settingfst1;
    this.settingfst2 = settingfst2;
    this.settingfst4 = settingfst4;
    this.settinggs1 = settinggs1;
    this.settinggs2 = settinggs2;
    this.settinggs3 = settinggs3;
    this.settinggs4 = settinggs4;
    this.settinghome1 = settinghome1;
    this.settinghome2 = settinghome2;
    this.settinghome3 = settinghome3;
    this.settinghome4 = settinghome4;
    this.settingsed1 = settingsed1;
    this.settingsed2 = settingsed2;
    this.settingsed4 = settingsed4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripSettiongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripSettiongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is done by hand below; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_settiong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripSettiongBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name so a missing view can be reported.
    String missingId;
    // Each failed lookup breaks out of this block past the return, so the throw at its end runs
    // with missingId set to the last name assigned.
    missingId: {
      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "cTitle";
      TextView cTitle = rootView.findViewById(R.id.cTitle);
      if (cTitle == null) {
        break missingId;
      }

      missingId = "cqLayout1";
      RelativeLayout cqLayout1 = rootView.findViewById(R.id.cqLayout1);
      if (cqLayout1 == null) {
        break missingId;
      }

      missingId = "cqLayout2";
      RelativeLayout cqLayout2 = rootView.findViewById(R.id.cqLayout2);
      if (cqLayout2 == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // Head is bound as soon as it is found, before the setting rows are looked up, so the rows
      // are searched only after HeadBinding.bind has returned.
      HeadBinding binding_head = HeadBinding.bind(head);

      missingId = "settingfst1";
      ImageView settingfst1 = rootView.findViewById(R.id.settingfst1);
      if (settingfst1 == null) {
        break missingId;
      }

      missingId = "settingfst2";
      TextView settingfst2 = rootView.findViewById(R.id.settingfst2);
      if (settingfst2 == null) {
        break missingId;
      }

      missingId = "settingfst4";
      ImageView settingfst4 = rootView.findViewById(R.id.settingfst4);
      if (settingfst4 == null) {
        break missingId;
      }

      missingId = "settinggs1";
      ImageView settinggs1 = rootView.findViewById(R.id.settinggs1);
      if (settinggs1 == null) {
        break missingId;
      }

      missingId = "settinggs2";
      TextView settinggs2 = rootView.findViewById(R.id.settinggs2);
      if (settinggs2 == null) {
        break missingId;
      }

      missingId = "settinggs3";
      TextView settinggs3 = rootView.findViewById(R.id.settinggs3);
      if (settinggs3 == null) {
        break missingId;
      }

      missingId = "settinggs4";
      ImageView settinggs4 = rootView.findViewById(R.id.settinggs4);
      if (settinggs4 == null) {
        break missingId;
      }

      missingId = "settinghome1";
      ImageView settinghome1 = rootView.findViewById(R.id.settinghome1);
      if (settinghome1 == null) {
        break missingId;
      }

      missingId = "settinghome2";
      TextView settinghome2 = rootView.findViewById(R.id.settinghome2);
      if (settinghome2 == null) {
        break missingId;
      }

      missingId = "settinghome3";
      TextView settinghome3 = rootView.findViewById(R.id.settinghome3);
      if (settinghome3 == null) {
        break missingId;
      }

      missingId = "settinghome4";
      ImageView settinghome4 = rootView.findViewById(R.id.settinghome4);
      if (settinghome4 == null) {
        break missingId;
      }

      missingId = "settingsed1";
      ImageView settingsed1 = rootView.findViewById(R.id.settingsed1);
      if (settingsed1 == null) {
        break missingId;
      }

      missingId = "settingsed2";
      TextView settingsed2 = rootView.findViewById(R.id.settingsed2);
      if (settingsed2 == null) {
        break missingId;
      }

      missingId = "settingsed4";
      ImageView settingsed4 = rootView.findViewById(R.id.settingsed4);
      if (settingsed4 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, because the values
      // are passed by position. The cast requires the layout root to be a RelativeLayout.
      return new ActivityTripSettiongBinding((RelativeLayout) rootView, ad2, cTitle, cqLayout1,
          cqLayout2, binding_head, settingfst1, settingfst2, settingfst4, settinggs1, settinggs2,
          settinggs3, settinggs4, settinghome1, settinghome2, settinghome3, settinghome4,
          settingsed1, settingsed2, settingsed4);
    }
    // Built from the last name assigned; if every view through settinggs2 is found but settinggs3
    // is not, the message reads "Missing required view with ID: settinggs3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
