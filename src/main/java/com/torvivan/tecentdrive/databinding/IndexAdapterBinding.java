/*
 * Wraps the index_adapter layout, a LinearLayout root holding one content text view. Inflation
 * goes through the two inflate overloads, which delegate to bind. bind finds content once and
 * keeps it in a final field for repeated use by the caller.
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

public final class IndexAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  private IndexAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that the parent only shapes the layout parameters.
    // Attaching is done by the addView call that follows, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.index_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // A layout without a content view makes bind throw NullPointerException with the message
    // "Missing required view with ID: content".
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new IndexAdapterBinding((LinearLayout) rootView, content);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
