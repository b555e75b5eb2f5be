/*
 * Binds the dialog_car_number layout: a RelativeLayout root containing a close ImageView and a
 * title TextView. inflate creates the tree and delegates to bind. bind requires both children and
 * throws NullPointerException naming the first one it cannot find.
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

/**
 * A view binding class for <code>dialog_car_number.xml</code> layout file.
 */
public final class DialogCarNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  /**
   * This is reachable only from bind, after both child lookups have succeeded.
   */
  private DialogCarNumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root needed by bind's
    // cast. addView below handles attachment when requested.
    View root = inflater.inflate(R.layout.dialog_car_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarNumberBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    String missingId;
    missingId: {
      missingId = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after close and title
      // have been found.
      return new DialogCarNumberBinding((RelativeLayout) rootView, close, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
