/*
 * Wraps the views of the activity_changephone layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. Code that already has an inflated tree can call bind directly. bind looks up each required
 * child by ID, hands the included head view to HeadBinding.bind, and builds the object only when
 * every lookup succeeds. Once built, the object holds fixed references and does no further
 * lookups.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityChangephoneBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot. bind casts the given view to
   * RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final TextView cTitle;

  @NonNull
  public final TextView csubTitle;

  /**
   * Holds the result of HeadBinding.bind for the included head layout rather than the raw view, so
   * its children are reached through head's own fields.
   */
  @NonNull
  public final HeadBinding head;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final LinearLayout numLayout2;

  @NonNull
  public final Button wancheng;

  @NonNull
  public final LinearLayout zhaokefu;

  /**
   * Private, so bind is the only way to build an instance; that is what lets every field be
   * treated as non-null.
   */
  private ActivityChangephoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull TextView cTitle, @NonNull TextView csubTitle, @NonNull HeadBinding head,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout numLayout,
      @NonNull LinearLayout numLayout2, @NonNull Button wancheng,
      @NonNull LinearLayout zhaokefu) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.cTitle = cTitle;
    this.csubTitle = csubTitle;
    this.head = head;
    this.line1 = line1;
    this.line2 = line2;
    this.numLayout = numLayout;
    this.numLayout2 = numLayout2;
    this.wancheng = wancheng;
    this.zhaokefu = zhaokefu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. Here parent only
    // supplies layout parameters, and the explicit addView below does the attaching. Passing
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_changephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangephoneBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below. missingId is set
    // before each lookup, so it holds the name of the first view not found. For example, a layout
    // without line2 ends with "Missing required view with ID: line2", and numLayout and the views
    // after it are never looked up.
    missingId: {
      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "cTitle";
      TextView cTitle = rootView.findViewById(R.id.cTitle);
      if (cTitle == null) {
        break missingId;
      }

      missingId = "csubTitle";
      TextView csubTitle = rootView.findViewById(R.id.csubTitle);
      if (csubTitle == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // The include's view is handed to HeadBinding.bind here, before line1 and the remaining
      // views are checked.
      HeadBinding binding_head = HeadBinding.bind(head);

      missingId = "line1";
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "numLayout";
      LinearLayout numLayout = rootView.findViewById(R.id.numLayout);
      if (numLayout == null) {
        break missingId;
      }

      missingId = "numLayout2";
      LinearLayout numLayout2 = rootView.findViewById(R.id.numLayout2);
      if (numLayout2 == null) {
        break missingId;
      }

      missingId = "wancheng";
      Button wancheng = rootView.findViewById(R.id.wancheng);
      if (wancheng == null) {
        break missingId;
      }

      missingId = "zhaokefu";
      LinearLayout zhaokefu = rootView.findViewById(R.id.zhaokefu);
      if (zhaokefu == null) {
        break missingId;
      }

      return new ActivityChangephoneBinding((RelativeLayout) rootView, ad2, cTitle, csubTitle,
          binding_head, line1, line2, numLayout, numLayout2, wancheng, zhaokefu);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
