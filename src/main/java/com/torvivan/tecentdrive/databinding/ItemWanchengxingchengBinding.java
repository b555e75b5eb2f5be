/*
 * Binds the item_wanchengxingcheng layout, whose RelativeLayout root holds a button, a text view
 * and an image view. Both inflate overloads create the tree and then call bind. bind looks up the
 * three children in a fixed order and builds the binding only when all are found; otherwise it
 * throws, naming the first view that is absent.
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

public final class ItemWanchengxingchengBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView wanchengimg;

  /**
   * Private, so every instance comes through bind, which has already null-checked each view.
   */
  private ItemWanchengxingchengBinding(@NonNull RelativeLayout rootView,
      @NonNull Button button1, @NonNull TextView textView, @NonNull ImageView wanchengimg) {
    this.rootView = rootView;
    this.button1 = button1;
    this.textView = textView;
    this.wanchengimg = wanchengimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWanchengxingchengBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWanchengxingchengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only shapes the layout params; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_wanchengxingcheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWanchengxingchengBinding bind(@NonNull View rootView) {
    // Each lookup records the view name reported when that view is missing.
    int id;
    String missingId;
    // The first failed lookup breaks out to the throw below, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.button1;
      missingId = "button1";
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.textView;
      missingId = "textView";
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.wanchengimg;
      missingId = "wanchengimg";
      ImageView wanchengimg = rootView.findViewById(id);
      if (wanchengimg == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the cast throws ClassCastException otherwise, after all
      // three lookups have passed.
      return new ItemWanchengxingchengBinding((RelativeLayout) rootView, button1, textView,
          wanchengimg);
    }
    // For example, a tree with no wanchengimg view gives "Missing required view with ID:
    // wanchengimg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
