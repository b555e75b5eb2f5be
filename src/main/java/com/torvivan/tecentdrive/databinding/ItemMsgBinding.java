/*
 * Wraps the item_msg layout, a LinearLayout root containing a nested gerenliliao LinearLayout and
 * three text views: msgTime, subtitle and title. The inflate overloads create the view tree, and
 * bind resolves all four children in a fixed order into final fields. If any child is missing,
 * bind throws before an object exists, so a constructed binding always has every field set.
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

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout inside the root, distinct from the root view itself.
   */
  @NonNull
  public final LinearLayout gerenliliao;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gerenliliao,
      @NonNull TextView msgTime, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.gerenliliao = gerenliliao;
    this.msgTime = msgTime;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false during inflation, so parent only provides layout
    // parameters. The explicit addView then attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Search order is gerenliliao, msgTime, subtitle, title. For example, a layout missing only
    // subtitle and title reports "subtitle".
    missingId: {
      missingId = "gerenliliao";
      // If the element with this ID is not a LinearLayout, the assignment throws
      // ClassCastException before the null check runs.
      LinearLayout gerenliliao = rootView.findViewById(R.id.gerenliliao);
      if (gerenliliao == null) {
        break missingId;
      }

      missingId = "msgTime";
      TextView msgTime = rootView.findViewById(R.id.msgTime);
      if (msgTime == null) {
        break missingId;
      }

      missingId = "subtitle";
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMsgBinding((LinearLayout) rootView, gerenliliao, msgTime, subtitle, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
