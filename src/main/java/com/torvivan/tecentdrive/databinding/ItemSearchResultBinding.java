/*
 * Wraps the item_search_result layout, a LinearLayout root with seven required children. These are
 * a delLayout LinearLayout, a rootitem RelativeLayout, the search icon image, three text views
 * (gongli, subtitle and title) and a plain iamlines view. Both inflate overloads hand the tree to
 * bind, which finds every child once, in declaration order, and stores it in a final field. The
 * first absent child stops construction with a NullPointerException naming it, so a built binding
 * never holds a null field.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout delLayout;

  @NonNull
  public final TextView gongli;

  /**
   * Typed as a plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View iamlines;

  @NonNull
  public final RelativeLayout rootitem;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout delLayout,
      @NonNull TextView gongli, @NonNull View iamlines, @NonNull RelativeLayout rootitem,
      @NonNull ImageView searchIcon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.delLayout = delLayout;
    this.gongli = gongli;
    this.iamlines = iamlines;
    this.rootitem = rootitem;
    this.searchIcon = searchIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment makes parent supply layout parameters only. Attaching happens
    // through addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Lookups go delLayout, gongli, iamlines, rootitem, searchIcon, subtitle, title. For example,
    // if gongli and title are both missing, the message names "gongli" and the remaining five
    // lookups are skipped.
    missingId: {
      missingId = "delLayout";
      LinearLayout delLayout = rootView.findViewById(R.id.delLayout);
      if (delLayout == null) {
        break missingId;
      }

      missingId = "gongli";
      TextView gongli = rootView.findViewById(R.id.gongli);
      if (gongli == null) {
        break missingId;
      }

      missingId = "iamlines";
      View iamlines = rootView.findViewById(R.id.iamlines);
      if (iamlines == null) {
        break missingId;
      }

      missingId = "rootitem";
      RelativeLayout rootitem = rootView.findViewById(R.id.rootitem);
      if (rootitem == null) {
        break missingId;
      }

      // The name in the message is searchIcon, but the element is found by the resource ID
      // search_icon.
      missingId = "searchIcon";
      // An element with this ID that is not an ImageView throws ClassCastException at this
      // assignment rather than being reported as missing.
      ImageView searchIcon = rootView.findViewById(R.id.search_icon);
      if (searchIcon == null) {
        break missingId;
      }

      missingId = "subtitle";
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or this cast throws ClassCastException.
      return new ItemSearchResultBinding((LinearLayout) rootView, delLayout, gongli, iamlines,
          rootitem, searchIcon, subtitle, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
