/*
 * Wraps the item_qly_result layout, a LinearLayout root containing a rootitem RelativeLayout, a
 * search icon image and two text views. The inflate overloads create the tree, and bind resolves
 * the four children once, in a fixed order, into final fields. If any child is absent, no binding
 * is created.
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

public final class ItemQlyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout nested inside the LinearLayout root, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootitem;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemQlyResultBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rootitem,
      @NonNull ImageView searchIcon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static ItemQlyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQlyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout parameters. The subsequent
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_qly_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQlyResultBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Search order is rootitem, searchIcon, subtitle, title. A layout missing only subtitle and
    // title reports "subtitle".
    missingId: {
      missingId = "rootitem";
      RelativeLayout rootitem = rootView.findViewById(R.id.rootitem);
      if (rootitem == null) {
        break missingId;
      }

      // The reported name is the camel-case field name searchIcon, while the lookup below uses the
      // resource ID search_icon. An error message of "searchIcon" therefore points at the
      // search_icon element in the layout.
      missingId = "searchIcon";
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

      // Reached only when all four views exist. The root must also be a LinearLayout for the cast.
      return new ItemQlyResultBinding((LinearLayout) rootView, rootitem, searchIcon, subtitle,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
