/*
 * Binds the bottomjishuzhichi layout resource, whose LinearLayout root must contain one ImageView,
 * ad2. Callers inflate or bind, then use ad2 and getRoot(). If ad2 is absent, bind throws
 * NullPointerException naming it.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

/**
 * A view binding class for <code>bottomjishuzhichi.xml</code> layout file.
 */
public final class BottomjishuzhichiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ad2;

  private BottomjishuzhichiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ad2) {
    this.rootView = rootView;
    this.ad2 = ad2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomjishuzhichiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomjishuzhichiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attaching happens separately
    // below, so bind receives the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.bottomjishuzhichi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomjishuzhichiBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    String missingId;
    // With a single lookup there are two exits: if ad2 is found, a binding is returned; if not,
    // the break reaches the throw and the message ends in ad2.
    missingId: {
      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      return new BottomjishuzhichiBinding((LinearLayout) rootView, ad2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
