/*
 * Binds the views of the dialog_setting layout to typed fields, so callers can reach them without
 * doing their own lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing root to bind. Both paths end in bind, which looks up thirteen ids in
 * a fixed order and builds the instance only when all of them are found. The first absent id stops
 * the walk and is named in a NullPointerException, and getRoot then returns the RelativeLayout at
 * the top of the tree.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View cancelview;

  @NonNull
  public final TextView chetou1;

  @NonNull
  public final TextView chetou2;

  @NonNull
  public final TextView item111;

  @NonNull
  public final TextView item112;

  @NonNull
  public final TextView item113;

  @NonNull
  public final LinearLayout item11Layout;

  @NonNull
  public final TextView item121;

  @NonNull
  public final TextView item122;

  @NonNull
  public final TextView moshi1;

  @NonNull
  public final TextView moshi2;

  @NonNull
  public final TextView moshi3;

  @NonNull
  public final TextView wancheng;

  private DialogSettingBinding(@NonNull RelativeLayout rootView, @NonNull View cancelview,
      @NonNull TextView chetou1, @NonNull TextView chetou2, @NonNull TextView item111,
      @NonNull TextView item112, @NonNull TextView item113, @NonNull LinearLayout item11Layout,
      @NonNull TextView item121, @NonNull TextView item122, @NonNull TextView moshi1,
      @NonNull TextView moshi2, @NonNull TextView moshi3, @NonNull TextView wancheng) {
    this.rootView = rootView;
    this.cancelview = cancelview;
    this.chetou1 = chetou1;
    this.chetou2 = chetou2;
    this.item111 = item111;
    this.item112 = item112;
    this.item113 = item113;
    this.item11Layout = item11Layout;
    this.item121 = item121;
    this.item122 = item122;
    this.moshi1 = moshi1;
    this.moshi2 = moshi2;
    this.moshi3 = moshi3;
    this.wancheng = wancheng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller places it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the returned view is the
    // layout root rather than the parent, and bind always receives that root. When attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each step records the id it is about to look up, so a break leaves missingId
    // naming exactly the absent view. Example: if chetou2 is missing, cancelview and chetou1 are
    // found, missingId becomes "chetou2", the break skips the rest, and the message reads "Missing
    // required view with ID: chetou2".
    missingId: {
      missingId = "cancelview";
      View cancelview = rootView.findViewById(R.id.cancelview);
      if (cancelview == null) {
        break missingId;
      }

      missingId = "chetou1";
      TextView chetou1 = rootView.findViewById(R.id.chetou1);
      if (chetou1 == null) {
        break missingId;
      }

      missingId = "chetou2";
      TextView chetou2 = rootView.findViewById(R.id.chetou2);
      if (chetou2 == null) {
        break missingId;
      }

      missingId = "item111";
      TextView item111 = rootView.findViewById(R.id.item111);
      if (item111 == null) {
        break missingId;
      }

      missingId = "item112";
      TextView item112 = rootView.findViewById(R.id.item112);
      if (item112 == null) {
        break missingId;
      }

      missingId = "item113";
      TextView item113 = rootView.findViewById(R.id.item113);
      if (item113 == null) {
        break missingId;
      }

      missingId = "item11Layout";
      LinearLayout item11Layout = rootView.findViewById(R.id.item11Layout);
      if (item11Layout == null) {
        break missingId;
      }

      missingId = "item121";
      TextView item121 = rootView.findViewById(R.id.item121);
      if (item121 == null) {
        break missingId;
      }

      missingId = "item122";
      TextView item122 = rootView.findViewById(R.id.item122);
      if (item122 == null) {
        break missingId;
      }

      missingId = "moshi1";
      TextView moshi1 = rootView.findViewById(R.id.moshi1);
      if (moshi1 == null) {
        break missingId;
      }

      missingId = "moshi2";
      TextView moshi2 = rootView.findViewById(R.id.moshi2);
      if (moshi2 == null) {
        break missingId;
      }

      missingId = "moshi3";
      TextView moshi3 = rootView.findViewById(R.id.moshi3);
      if (moshi3 == null) {
        break missingId;
      }

      missingId = "wancheng";
      TextView wancheng = rootView.findViewById(R.id.wancheng);
      if (wancheng == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type fails here
      // with ClassCastException even after every id was found.
      return new DialogSettingBinding((RelativeLayout) rootView, cancelview, chetou1, chetou2,
          item111, item112, item113, item11Layout, item121, item122, moshi1, moshi2, moshi3,
          wancheng);
    }
    // Reached only through a break, so missingId is always set; the views found before the failure
    // are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
