/*
 * Wraps the item_msg_msg layout, a LinearLayout root with a nested gerenliliao LinearLayout, a
 * subtitle text view and a title image view. Both inflate overloads delegate to bind, which looks
 * up the three children in order and stores them in final fields. bind fails with
 * NullPointerException naming the first absent child.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ItemMsgMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gerenliliao;

  @NonNull
  public final TextView subtitle;

  /**
   * title is an ImageView in this layout, not a text view, so it takes images rather than text.
   */
  @NonNull
  public final ImageView title;

  private ItemMsgMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gerenliliao,
      @NonNull TextView subtitle, @NonNull ImageView title) {
    this.rootView = rootView;
    this.gerenliliao = gerenliliao;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflation does not attach, so parent contributes only layout parameters. The addView
    // below attaches the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Checks gerenliliao, then subtitle, then title. The first one not found is the only name
    // reported.
    missingId: {
      missingId = "gerenliliao";
      LinearLayout gerenliliao = rootView.findViewById(R.id.gerenliliao);
      if (gerenliliao == null) {
        break missingId;
      }

      missingId = "subtitle";
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      missingId = "title";
      // The element with ID title must be an ImageView here. A TextView under that ID would fail
      // with ClassCastException at this assignment.
      ImageView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast.
      return new ItemMsgMsgBinding((LinearLayout) rootView, gerenliliao, subtitle, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
