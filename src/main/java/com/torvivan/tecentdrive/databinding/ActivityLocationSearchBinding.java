/*
 * Binds the activity_location_search layout to typed fields for its back image, list and search
 * box. inflate builds the tree from the layout and passes the root to bind. bind finds each child
 * by ID in a fixed order and fails on the first one missing; the holder it returns exposes the
 * root RelativeLayout through getRoot.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityLocationSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SearchView searchView;

  private ActivityLocationSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ListView listView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.back = back;
    this.listView = listView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so it happens at most once. A non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    // Each required view's name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "back";
      ImageView back = (ImageView) rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "listView";
      ListView listView = (ListView) rootView.findViewById(R.id.listView);
      if (listView == null) {
        break missingId;
      }

      missingId = "searchView";
      SearchView searchView = (SearchView) rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded, and the cast requires the root to
      // be a RelativeLayout.
      return new ActivityLocationSearchBinding((RelativeLayout) rootView, back, listView,
          searchView);
    }
    // missingId holds the last name assigned before the break. For example it is listView if the
    // list is absent, and searchView is then never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
