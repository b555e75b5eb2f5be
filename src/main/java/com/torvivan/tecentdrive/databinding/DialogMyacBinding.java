/*
 * Binds the dialog_myac layout: a LinearLayout root with two Buttons, a CheckBox, a TextView
 * xieyi1 and a nested LinearLayout zhaokefu. inflate builds the tree and passes it to bind. bind
 * resolves the five children in declaration order and returns a binding only if all exist,
 * otherwise throwing with the first missing field name.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

/**
 * A view binding class for <code>dialog_myac.xml</code> layout file.
 */
public final class DialogMyacBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  /**
   * CheckBox is a CompoundButton, so its state is read with isChecked() and watched with
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView xieyi1;

  /**
   * This is a container rather than a single widget, so a click listener set here covers its whole
   * area.
   */
  @NonNull
  public final LinearLayout zhaokefu;

  private DialogMyacBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull CheckBox checkbox, @NonNull TextView xieyi1,
      @NonNull LinearLayout zhaokefu) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.checkbox = checkbox;
    this.xieyi1 = xieyi1;
    this.zhaokefu = zhaokefu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, which keeps the returned view as the layout's own root for bind.
    // addView below attaches when attachToParent is true, and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_myac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyacBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    String missingId;
    // Example: if button1, button2 and checkbox are found but xieyi1 is not, zhaokefu is never
    // looked up and the message ends in xieyi1.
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

      missingId = "checkbox";
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "xieyi1";
      TextView xieyi1 = rootView.findViewById(R.id.xieyi1);
      if (xieyi1 == null) {
        break missingId;
      }

      missingId = "zhaokefu";
      LinearLayout zhaokefu = rootView.findViewById(R.id.zhaokefu);
      if (zhaokefu == null) {
        break missingId;
      }

      return new DialogMyacBinding((LinearLayout) rootView, button1, button2, checkbox, xieyi1,
          zhaokefu);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
