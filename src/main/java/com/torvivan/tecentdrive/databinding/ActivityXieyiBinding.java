/*
 * Wraps the activity_xieyi layout in a holder exposing its content text view and its head section.
 * inflate passes the inflated root to bind, which finds content and then head, binds head as a
 * nested layout, and returns the holder. If either view is missing, bind throws a
 * NullPointerException naming it instead of returning a half-filled holder.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityXieyiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final HeadBinding head;

  private ActivityXieyiBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull HeadBinding head) {
    this.rootView = rootView;
    this.content = content;
    this.head = head;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXieyiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name so a missing view can be reported.
    String missingId;
    // Lookups run in the order content, then head; a failed one breaks out past the return, so
    // only the first missing name is reported.
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // head is wrapped by HeadBinding.bind, so its child views are reached through the head field
      // rather than found here.
      HeadBinding binding_head = HeadBinding.bind(head);

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityXieyiBinding((RelativeLayout) rootView, content, binding_head);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
