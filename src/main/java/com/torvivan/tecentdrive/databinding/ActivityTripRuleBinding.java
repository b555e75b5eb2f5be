/*
 * Wraps the activity_trip_rule layout in a holder that gives typed access to its ad2 image and its
 * head section. Both inflate overloads end in bind, which looks up each child under the root and
 * builds the holder only if every lookup succeeds. A failed lookup throws at once, so a caller
 * gets a holder with all fields non-null or no holder at all.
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

public final class ActivityTripRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final HeadBinding head;

  private ActivityTripRuleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull HeadBinding head) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.head = head;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that fit it; attaching is
    // done by hand on the next lines. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name so a missing view can be reported.
    String missingId;
    // A break skips the return and lands on the throw below, with missingId still holding the name
    // of the failed lookup; if ad2 is found but head is not, the message ends in "head".
    missingId: {
      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // The head section is itself a nested layout, so it is wrapped by HeadBinding.bind rather
      // than kept as a bare View.
      HeadBinding binding_head = HeadBinding.bind(head);

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityTripRuleBinding((RelativeLayout) rootView, ad2, binding_head);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
