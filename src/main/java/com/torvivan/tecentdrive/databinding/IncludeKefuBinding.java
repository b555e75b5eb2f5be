/*
 * Wraps the include_kefu layout, whose root is a LinearLayout, and keeps direct references to its
 * hot image and title text views. Both inflate overloads and bind produce the object, and every
 * path ends in bind. bind looks up each child once and stores it in a final field, so callers can
 * read the views later with no further lookups.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class IncludeKefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hot;

  @NonNull
  public final TextView title;

  private IncludeKefuBinding(@NonNull LinearLayout rootView, @NonNull ImageView hot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.hot = hot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. attachToParent is forced to
    // false here, and adding the view is done just below instead. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKefuBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Lookups run in a fixed order. If both views are absent, the message names "hot" and title is
    // never searched for.
    missingId: {
      missingId = "hot";
      ImageView hot = rootView.findViewById(R.id.hot);
      if (hot == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants. The cast throws ClassCastException
      // if the given root is not a LinearLayout.
      return new IncludeKefuBinding((LinearLayout) rootView, hot, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
