/*
 * Binds the item_uping layout, a LinearLayout root holding a progress bar, a text view and a
 * nested layout with id uping. inflate builds the tree and always passes it to bind. bind finds
 * the three children in order and throws on the first one missing, so every field of a constructed
 * binding is non-null.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ItemUpingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  /**
   * findViewById also matches rootView itself, so this is the same object as rootView only if the
   * layout's top element has this id.
   */
  @NonNull
  public final LinearLayout uping;

  private ItemUpingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView textView, @NonNull LinearLayout uping) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.uping = uping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment stays off in the inflater, so a non-null parent only supplies layout params; a
    // null parent drops the root's layout_ attributes.
    View root = inflater.inflate(R.layout.item_uping, parent, false);
    // True here requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpingBinding bind(@NonNull View rootView) {
    // Each lookup records the view name reported when that view is missing.
    int id;
    String missingId;
    // A null result breaks out of this block, skips the constructor and reaches the throw, so
    // later views are not searched.
    missingId: {
      id = R.id.progressBar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      missingId = "textView";
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.uping;
      missingId = "uping";
      LinearLayout uping = rootView.findViewById(id);
      if (uping == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ItemUpingBinding((LinearLayout) rootView, progressBar, textView, uping);
    }
    // For example, with textView absent the message reads "Missing required view with ID:
    // textView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
