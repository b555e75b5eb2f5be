/*
 * Binds the two child views of R.layout.activity_share, an ImageView named back and a
 * RelativeLayout named fullscreenContent, under a RelativeLayout root. inflate creates the tree
 * and calls bind, and bind looks up both views by id, then either builds an unchanging binding or
 * throws, naming the first view it could not find.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityShareBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout fullscreenContent;

  private ActivityShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout fullscreenContent) {
    this.rootView = rootView;
    this.back = back;
    this.fullscreenContent = fullscreenContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done by hand below, so bind receives the
    // inflated root rather than parent. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "fullscreenContent";
      RelativeLayout fullscreenContent = rootView.findViewById(R.id.fullscreenContent);
      if (fullscreenContent == null) {
        break missingId;
      }

      // If back is missing, the error names back even when fullscreenContent is also absent. A
      // root that is not a RelativeLayout fails at the cast instead.
      return new ActivityShareBinding((RelativeLayout) rootView, back, fullscreenContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
