/*
 * Wraps the search_item resource, a LinearLayout holding one TextView, so the layout can be
 * inflated per item and its text view reached without further lookups. Both inflate overloads end
 * in bind, which checks the single child before building the instance.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchItemText;

  private SearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView searchItemText) {
    this.rootView = rootView;
    this.searchItemText = searchItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent without attaching, so its layout params fit parent, and it
    // joins parent only when the flag is true.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // The required view is reported by its field name when missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.search_item_text;
      TextView searchItemText = rootView.findViewById(id);
      if (searchItemText == null) {
        missingId = "searchItemText";
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchItemBinding((LinearLayout) rootView, searchItemText);
    }
    // Only a missing search_item_text leads here, so the message always ends in "searchItemText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
