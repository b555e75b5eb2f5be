/*
 * Binds the item_yindao layout to six child views, three images, two text views and a button,
 * under a RelativeLayout root. inflate builds the tree and always calls bind. bind looks up the
 * six views by id in order and constructs the binding only if all of them exist. At the first one
 * absent it throws a NullPointerException naming it.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ItemYindaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button wancheng;

  /**
   * Private, so instances exist only after bind has found every view; arguments must follow the
   * order of the call in bind.
   */
  private ItemYindaoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull ImageView back, @NonNull ImageView bg, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull Button wancheng) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.back = back;
    this.bg = bg;
    this.subtitle = subtitle;
    this.title = title;
    this.wancheng = wancheng;
  }

  /**
   * Returns the top-level RelativeLayout; callers add this view, not a child, to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYindaoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYindaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent, when given, only supplies layout
    // params; attaching is done by the check below.
    View root = inflater.inflate(R.layout.item_yindao, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYindaoBinding bind(@NonNull View rootView) {
    // Each lookup records the view name reported when that view is missing.
    int id;
    String missingId;
    // A missing view breaks out of this block, skipping the constructor and reaching the throw;
    // views after it are not searched.
    missingId: {
      id = R.id.ad2;
      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(id);
      if (ad2 == null) {
        break missingId;
      }

      id = R.id.back;
      missingId = "back";
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      missingId = "bg";
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.subtitle;
      missingId = "subtitle";
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wancheng;
      missingId = "wancheng";
      Button wancheng = rootView.findViewById(id);
      if (wancheng == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException even
      // after every lookup succeeded.
      return new ItemYindaoBinding((RelativeLayout) rootView, ad2, back, bg, subtitle, title,
          wancheng);
    }
    // For example, if subtitle is absent the message is "Missing required view with ID: subtitle",
    // and title and wancheng are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
