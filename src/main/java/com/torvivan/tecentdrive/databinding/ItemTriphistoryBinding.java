/*
 * Binds the item_triphistory layout to nine typed child-view fields plus its top-level view.
 * inflate builds the tree and always hands it to bind, which looks up each child by id in a fixed
 * order and throws on the first one absent. A constructed instance therefore has every field set
 * to a found view. Besides the rootView returned by getRoot, a child with id root is held in its
 * own field and is found by the same search.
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

public final class ItemTriphistoryBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; it is separate from the root field below.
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
   * Typed as plain View, so any view class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  /**
   * Found by id like the other children; findViewById also matches rootView itself, so this is the
   * same object as rootView only if the layout gives its top element this id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView shulu;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView wyd1;

  private ItemTriphistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout daohangPostion, @NonNull TextView end, @NonNull LinearLayout head1,
      @NonNull View line1, @NonNull RelativeLayout root, @NonNull TextView shulu,
      @NonNull TextView start, @NonNull TextView tvTime, @NonNull ImageView wyd1) {
    this.rootView = rootView;
    this.daohangPostion = daohangPostion;
    this.end = end;
    this.head1 = head1;
    this.line1 = line1;
    this.root = root;
    this.shulu = shulu;
    this.start = start;
    this.tvTime = tvTime;
    this.wyd1 = wyd1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriphistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element do not become layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriphistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only supplies layout params; the check below
    // attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_triphistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriphistoryBinding bind(@NonNull View rootView) {
    // Each lookup records the view name reported when that view is missing.
    int id;
    String missingId;
    // A null lookup breaks out of this block, which skips the return and reaches the throw.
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

      // Looked up by the tv_time id but reported as tvTime in the failure message.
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

      // rootView must be a RelativeLayout, or this cast fails even though every lookup has passed.
      return new ItemTriphistoryBinding((RelativeLayout) rootView, daohangPostion, end, head1,
          line1, root, shulu, start, tvTime, wyd1);
    }
    // For example, a layout missing shulu gives "Missing required view with ID: shulu", and start,
    // tvTime and wyd1 are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
