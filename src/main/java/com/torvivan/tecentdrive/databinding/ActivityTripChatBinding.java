/*
 * Binds the activity_trip_chat layout, whose root must be a RelativeLayout, to an object holding
 * its ad2 image and the nested binding of its head view. inflate builds the tree and passes it to
 * bind; bind checks ad2 and then head, constructing the object only if both exist and otherwise
 * throwing with the name of the first missing id.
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

public final class ActivityTripChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final HeadBinding head;

  private ActivityTripChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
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
  public static ActivityTripChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout's own root as the result;
    // attaching is done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad2;
      ImageView ad2 = rootView.findViewById(id);
      if (ad2 == null) {
        break missingId;
      }

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      HeadBinding binding_head = HeadBinding.bind(head);

      // Only reached when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityTripChatBinding((RelativeLayout) rootView, ad2, binding_head);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
