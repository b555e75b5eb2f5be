/*
 * Binds the dialog_my layout: a LinearLayout root holding one Button and a title TextView. inflate
 * builds the tree and delegates to bind, which needs both children. Callers then use button1,
 * title and getRoot() without casting.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

/**
 * A view binding class for <code>dialog_my.xml</code> layout file.
 */
public final class DialogMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView title;

  private DialogMyBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is not attached to anything; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    String missingId;
    // Lookup order is button1, then title. The first one not found is named in the exception, and
    // no binding is created.
    missingId: {
      missingId = "button1";
      Button button1 = rootView.findViewById(R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // This is reached only when both views exist; the root must be a LinearLayout or the cast
      // throws.
      return new DialogMyBinding((LinearLayout) rootView, button1, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
