/*
 * Binds the dialog_my2 layout: a LinearLayout root with two Buttons and a title TextView. inflate
 * creates the tree and calls bind. bind resolves button1, button2 and title in that order and
 * fails with NullPointerException on the first one it cannot find. The field names overlap with
 * DialogMyBinding, but each class binds its own layout.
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
 * A view binding class for <code>dialog_my2.xml</code> layout file.
 */
public final class DialogMy2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView title;

  private DialogMy2Binding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull TextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; inflation itself never attaches, so bind receives
    // the LinearLayout root.
    View root = inflater.inflate(R.layout.dialog_my2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMy2Binding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    String missingId;
    // Example: if button1 is present but button2 is absent, title is never looked up and the
    // exception message ends in button2.
    missingId: {
      missingId = "button1";
      Button button1 = rootView.findViewById(R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      missingId = "button2";
      Button button2 = rootView.findViewById(R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // This cast to LinearLayout runs last. A root of any other type fails here with
      // ClassCastException.
      return new DialogMy2Binding((LinearLayout) rootView, button1, button2, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
