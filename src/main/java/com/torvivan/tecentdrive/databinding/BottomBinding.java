/*
 * Wraps the views of the bottom layout resource in typed fields so callers can use them without
 * their own findViewById calls or casts. Either inflate overload creates the view tree and passes
 * it to bind. bind looks up thirteen required child views in a fixed order and builds the binding
 * only if every one is found. After that, the fields and getRoot() give direct access to the
 * RelativeLayout root and its tab containers, images and texts.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

/**
 * Instances can only be created through bind, because the constructor is private, so a binding
 * never holds a null view reference.
 */
public final class BottomBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, and getRoot() returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idTab1;

  @NonNull
  public final LinearLayout idTab2;

  /**
   * Unlike idTab1, idTab2 and idTab4, which are LinearLayouts, the third tab is an ImageButton, so
   * code that handles the tabs together can only treat them as View.
   */
  @NonNull
  public final ImageButton idTab3;

  @NonNull
  public final LinearLayout idTab4;

  @NonNull
  public final RelativeLayout idTabL1;

  @NonNull
  public final RelativeLayout idTabL2;

  @NonNull
  public final LinearLayout idTabL3;

  @NonNull
  public final RelativeLayout idTabL4;

  @NonNull
  public final ImageView imgTab1;

  @NonNull
  public final ImageView imgTab2;

  @NonNull
  public final ImageView imgTab4;

  @NonNull
  public final TextView tab1text;

  @NonNull
  public final TextView tab3text;

  /**
   * The argument order must match the call at the end of bind, because several parameters share a
   * type and a swap would still compile.
   */
  private BottomBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout idTab1,
      @NonNull LinearLayout idTab2, @NonNull ImageButton idTab3, @NonNull LinearLayout idTab4,
      @NonNull RelativeLayout idTabL1, @NonNull RelativeLayout idTabL2,
      @NonNull LinearLayout idTabL3, @NonNull RelativeLayout idTabL4, @NonNull ImageView imgTab1,
      @NonNull ImageView imgTab2, @NonNull ImageView imgTab4, @NonNull TextView tab1text,
      @NonNull TextView tab3text) {
    this.rootView = rootView;
    this.idTab1 = idTab1;
    this.idTab2 = idTab2;
    this.idTab3 = idTab3;
    this.idTab4 = idTab4;
    this.idTabL1 = idTabL1;
    this.idTabL2 = idTabL2;
    this.idTabL3 = idTabL3;
    this.idTabL4 = idTabL4;
    this.imgTab1 = imgTab1;
    this.imgTab2 = imgTab2;
    this.imgTab4 = imgTab4;
    this.tab1text = tab1text;
    this.tab3text = tab3text;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so that inflate returns the layout's
    // own root rather than the parent, which bind and its RelativeLayout cast depend on; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.bottom, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    String missingId;
    // Any failed lookup breaks out of this block, skipping the return and landing on the throw
    // below. Only the first absent view in lookup order is reported. For example, if idTab1
    // through idTab4 are found but idTabL1 is not, the message ends in idTabL1, the Java field
    // name rather than the id_tab_l1 resource name.
    missingId: {
      missingId = "idTab1";
      LinearLayout idTab1 = rootView.findViewById(R.id.id_tab_1);
      if (idTab1 == null) {
        break missingId;
      }

      missingId = "idTab2";
      LinearLayout idTab2 = rootView.findViewById(R.id.id_tab_2);
      if (idTab2 == null) {
        break missingId;
      }

      missingId = "idTab3";
      ImageButton idTab3 = rootView.findViewById(R.id.id_tab_3);
      if (idTab3 == null) {
        break missingId;
      }

      missingId = "idTab4";
      LinearLayout idTab4 = rootView.findViewById(R.id.id_tab_4);
      if (idTab4 == null) {
        break missingId;
      }

      missingId = "idTabL1";
      RelativeLayout idTabL1 = rootView.findViewById(R.id.id_tab_l1);
      if (idTabL1 == null) {
        break missingId;
      }

      missingId = "idTabL2";
      RelativeLayout idTabL2 = rootView.findViewById(R.id.id_tab_l2);
      if (idTabL2 == null) {
        break missingId;
      }

      missingId = "idTabL3";
      LinearLayout idTabL3 = rootView.findViewById(R.id.id_tab_l3);
      if (idTabL3 == null) {
        break missingId;
      }

      missingId = "idTabL4";
      RelativeLayout idTabL4 = rootView.findViewById(R.id.id_tab_l4);
      if (idTabL4 == null) {
        break missingId;
      }

      missingId = "imgTab1";
      ImageView imgTab1 = rootView.findViewById(R.id.img_tab_1);
      if (imgTab1 == null) {
        break missingId;
      }

      missingId = "imgTab2";
      ImageView imgTab2 = rootView.findViewById(R.id.img_tab_2);
      if (imgTab2 == null) {
        break missingId;
      }

      missingId = "imgTab4";
      ImageView imgTab4 = rootView.findViewById(R.id.img_tab_4);
      if (imgTab4 == null) {
        break missingId;
      }

      missingId = "tab1text";
      TextView tab1text = rootView.findViewById(R.id.tab1text);
      if (tab1text == null) {
        break missingId;
      }

      missingId = "tab3text";
      TextView tab3text = rootView.findViewById(R.id.tab3text);
      if (tab3text == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException here instead of the NullPointerException below.
      return new BottomBinding((RelativeLayout) rootView, idTab1, idTab2, idTab3, idTab4, idTabL1,
          idTabL2, idTabL3, idTabL4, imgTab1, imgTab2, imgTab4, tab1text, tab3text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
