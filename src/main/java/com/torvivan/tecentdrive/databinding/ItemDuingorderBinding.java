/*
 * Wraps the item_duingorder layout, a RelativeLayout root with seven required child views: five
 * text views, one image view and one plain view. Callers obtain an instance from inflate or bind.
 * bind resolves all seven children one after another and stores them in final fields, so the
 * public fields can be read directly without repeated view searches. If any child is absent or has
 * an unexpected type, no binding object is created at all.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ItemDuingorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView oTime;

  @NonNull
  public final TextView order1End;

  @NonNull
  public final TextView order1Msg;

  @NonNull
  public final TextView order1Start;

  /**
   * Declared as a plain View, so the layout may use any view class for this element.
   */
  @NonNull
  public final View order1To;

  @NonNull
  public final TextView order1Zt;

  @NonNull
  public final ImageView order1jiao;

  private ItemDuingorderBinding(@NonNull RelativeLayout rootView, @NonNull TextView oTime,
      @NonNull TextView order1End, @NonNull TextView order1Msg, @NonNull TextView order1Start,
      @NonNull View order1To, @NonNull TextView order1Zt, @NonNull ImageView order1jiao) {
    this.rootView = rootView;
    this.oTime = oTime;
    this.order1End = order1End;
    this.order1Msg = order1Msg;
    this.order1Start = order1Start;
    this.order1To = order1To;
    this.order1Zt = order1Zt;
    this.order1jiao = order1jiao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuingorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuingorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment lets parent supply layout parameters only. The addView below
    // performs the attach, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_duingorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuingorderBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // The seven lookups run in declaration order, and the first null stops the search. For
    // example, if both order1Msg and order1Zt are missing, only "order1Msg" appears in the
    // message, because the block is left before order1Zt is looked up.
    missingId: {
      missingId = "oTime";
      TextView oTime = rootView.findViewById(R.id.oTime);
      if (oTime == null) {
        break missingId;
      }

      missingId = "order1End";
      TextView order1End = rootView.findViewById(R.id.order1End);
      if (order1End == null) {
        break missingId;
      }

      missingId = "order1Msg";
      // findViewById returns its result as the assigned type. An element with this ID that is not
      // a TextView therefore throws ClassCastException here instead of reaching the null check.
      TextView order1Msg = rootView.findViewById(R.id.order1Msg);
      if (order1Msg == null) {
        break missingId;
      }

      missingId = "order1Start";
      TextView order1Start = rootView.findViewById(R.id.order1Start);
      if (order1Start == null) {
        break missingId;
      }

      missingId = "order1To";
      // Because the target type is View, this lookup only fails when the ID is entirely absent,
      // never on a type mismatch.
      View order1To = rootView.findViewById(R.id.order1To);
      if (order1To == null) {
        break missingId;
      }

      missingId = "order1Zt";
      TextView order1Zt = rootView.findViewById(R.id.order1Zt);
      if (order1Zt == null) {
        break missingId;
      }

      missingId = "order1jiao";
      ImageView order1jiao = rootView.findViewById(R.id.order1jiao);
      if (order1jiao == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a RelativeLayout for this
      // cast to pass.
      return new ItemDuingorderBinding((RelativeLayout) rootView, oTime, order1End, order1Msg,
          order1Start, order1To, order1Zt, order1jiao);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
