/*
 * Gives typed access to the fourteen child views of the item_tripinfo layout and to its top-level
 * RelativeLayout. The inflate overloads create the tree and pass it to bind. bind finds each child
 * by id in declaration order and constructs the binding only if all fourteen are present. At the
 * first absent view it stops and throws a NullPointerException naming that view, so no instance
 * ever holds a null field. The object keeps no other state, and a new binding is needed for each
 * inflated tree.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ItemTripinfoBinding implements ViewBinding {
  /**
   * The view bind received; kept apart from the child field named root, which comes from an id
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout daohangPostion;

  @NonNull
  public final TextView end;

  @NonNull
  public final LinearLayout head1;

  /**
   * Declared as View rather than a subclass, so the layout may use any view type for this id.
   */
  @NonNull
  public final View line1;

  /**
   * Found by id; it equals rootView only if the layout's top element carries this id, because
   * findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView shulu;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView wyd1;

  @NonNull
  public final TextView yaoqing;

  @NonNull
  public final TextView zhonghebi;

  /**
   * Private, so instances come only from bind; the order of parameters must match the argument
   * order in bind's constructor call.
   */
  private ItemTripinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout daohangPostion, @NonNull TextView end, @NonNull LinearLayout head1,
      @NonNull View line1, @NonNull RelativeLayout root, @NonNull TextView shulu,
      @NonNull TextView start, @NonNull TextView tip1, @NonNull TextView tip2,
      @NonNull TextView tip3, @NonNull TextView tvTime, @NonNull ImageView wyd1,
      @NonNull TextView yaoqing, @NonNull TextView zhonghebi) {
    this.rootView = rootView;
    this.daohangPostion = daohangPostion;
    this.end = end;
    this.head1 = head1;
    this.line1 = line1;
    this.root = root;
    this.shulu = shulu;
    this.start = start;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tvTime = tvTime;
    this.wyd1 = wyd1;
    this.yaoqing = yaoqing;
    this.zhonghebi = zhonghebi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater; parent, if given, only supplies the type of layout
    // params.
    View root = inflater.inflate(R.layout.item_tripinfo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripinfoBinding bind(@NonNull View rootView) {
    // Each lookup records the view name reported when that view is missing.
    int id;
    String missingId;
    // Leaving this block by break means a lookup failed; the return is skipped and the throw after
    // the block runs.
    missingId: {
      id = R.id.daohangPostion;
      missingId = "daohangPostion";
      RelativeLayout daohangPostion = rootView.findViewById(id);
      if (daohangPostion == null) {
        break missingId;
      }

      id = R.id.end;
      missingId = "end";
      TextView end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.head1;
      missingId = "head1";
      LinearLayout head1 = rootView.findViewById(id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.line1;
      missingId = "line1";
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.root;
      missingId = "root";
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.shulu;
      missingId = "shulu";
      TextView shulu = rootView.findViewById(id);
      if (shulu == null) {
        break missingId;
      }

      id = R.id.start;
      missingId = "start";
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tip1;
      missingId = "tip1";
      TextView tip1 = rootView.findViewById(id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      missingId = "tip2";
      TextView tip2 = rootView.findViewById(id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      missingId = "tip3";
      TextView tip3 = rootView.findViewById(id);
      if (tip3 == null) {
        break missingId;
      }

      // The tv_time id maps to the tvTime field, and the failure message uses the field name, not
      // the id.
      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.wyd1;
      missingId = "wyd1";
      ImageView wyd1 = rootView.findViewById(id);
      if (wyd1 == null) {
        break missingId;
      }

      id = R.id.yaoqing;
      missingId = "yaoqing";
      TextView yaoqing = rootView.findViewById(id);
      if (yaoqing == null) {
        break missingId;
      }

      id = R.id.zhonghebi;
      missingId = "zhonghebi";
      TextView zhonghebi = rootView.findViewById(id);
      if (zhonghebi == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, so bind also requires that root type; a different root
      // throws ClassCastException here.
      return new ItemTripinfoBinding((RelativeLayout) rootView, daohangPostion, end, head1, line1,
          root, shulu, start, tip1, tip2, tip3, tvTime, wyd1, yaoqing, zhonghebi);
    }
    // For example, a layout without yaoqing fails with "Missing required view with ID: yaoqing",
    // and zhonghebi is not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
