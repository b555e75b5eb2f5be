/*
 * Gives typed access to the dialog_addtjd layout: a RelativeLayout root, three image buttons'
 * worth of ImageViews (add, back, del1, del2), a Button, four EditTexts and several plain Views
 * and containers. inflate produces the view tree and hands it to bind. bind resolves sixteen
 * required children in declaration order and constructs the binding only when all exist.
 * Afterwards, callers read or write the EditText contents and toggle the views directly through
 * the public final fields.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class DialogAddtjdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView del1;

  @NonNull
  public final ImageView del2;

  @NonNull
  public final EditText endPoint;

  /**
   * sgd1, sgd2, sgd3, sgdblue and sgdorange are bound as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View sgd1;

  @NonNull
  public final View sgd2;

  @NonNull
  public final View sgd3;

  @NonNull
  public final View sgdblue;

  /**
   * sgdlayout and tjdlayout are containers (LinearLayout and RelativeLayout), distinct from the
   * root, and can be shown or hidden as whole groups.
   */
  @NonNull
  public final LinearLayout sgdlayout;

  @NonNull
  public final View sgdorange;

  @NonNull
  public final EditText startPoint;

  @NonNull
  public final EditText tjd1;

  @NonNull
  public final EditText tjd2;

  @NonNull
  public final RelativeLayout tjdlayout;

  /**
   * This takes seventeen views whose positions must match the constructor call in bind. Many
   * parameters are ImageView, EditText or View, so a misordered argument compiles silently and
   * binds the wrong widget.
   */
  private DialogAddtjdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull ImageView back, @NonNull Button button2, @NonNull ImageView del1,
      @NonNull ImageView del2, @NonNull EditText endPoint, @NonNull View sgd1, @NonNull View sgd2,
      @NonNull View sgd3, @NonNull View sgdblue, @NonNull LinearLayout sgdlayout,
      @NonNull View sgdorange, @NonNull EditText startPoint, @NonNull EditText tjd1,
      @NonNull EditText tjd2, @NonNull RelativeLayout tjdlayout) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.button2 = button2;
    this.del1 = del1;
    this.del2 = del2;
    this.endPoint = endPoint;
    this.sgd1 = sgd1;
    this.sgd2 = sgd2;
    this.sgd3 = sgd3;
    this.sgdblue = sgdblue;
    this.sgdlayout = sgdlayout;
    this.sgdorange = sgdorange;
    this.startPoint = startPoint;
    this.tjd1 = tjd1;
    this.tjd2 = tjd2;
    this.tjdlayout = tjdlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddtjdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached; the caller is responsible for placing getRoot(),
    // for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddtjdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind casts to
    // RelativeLayout. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_addtjd, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddtjdBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    String missingId;
    // Lookups stop at the first null. For example, if add, back and button2 resolve but del1 does
    // not, the break skips all later lookups and the message ends in del1.
    missingId: {
      missingId = "add";
      ImageView add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "button2";
      Button button2 = rootView.findViewById(R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      missingId = "del1";
      ImageView del1 = rootView.findViewById(R.id.del1);
      if (del1 == null) {
        break missingId;
      }

      missingId = "del2";
      ImageView del2 = rootView.findViewById(R.id.del2);
      if (del2 == null) {
        break missingId;
      }

      missingId = "endPoint";
      EditText endPoint = rootView.findViewById(R.id.endPoint);
      if (endPoint == null) {
        break missingId;
      }

      missingId = "sgd1";
      View sgd1 = rootView.findViewById(R.id.sgd1);
      if (sgd1 == null) {
        break missingId;
      }

      missingId = "sgd2";
      View sgd2 = rootView.findViewById(R.id.sgd2);
      if (sgd2 == null) {
        break missingId;
      }

      missingId = "sgd3";
      View sgd3 = rootView.findViewById(R.id.sgd3);
      if (sgd3 == null) {
        break missingId;
      }

      missingId = "sgdblue";
      View sgdblue = rootView.findViewById(R.id.sgdblue);
      if (sgdblue == null) {
        break missingId;
      }

      missingId = "sgdlayout";
      LinearLayout sgdlayout = rootView.findViewById(R.id.sgdlayout);
      if (sgdlayout == null) {
        break missingId;
      }

      missingId = "sgdorange";
      View sgdorange = rootView.findViewById(R.id.sgdorange);
      if (sgdorange == null) {
        break missingId;
      }

      missingId = "startPoint";
      EditText startPoint = rootView.findViewById(R.id.startPoint);
      if (startPoint == null) {
        break missingId;
      }

      missingId = "tjd1";
      EditText tjd1 = rootView.findViewById(R.id.tjd1);
      if (tjd1 == null) {
        break missingId;
      }

      missingId = "tjd2";
      EditText tjd2 = rootView.findViewById(R.id.tjd2);
      if (tjd2 == null) {
        break missingId;
      }

      missingId = "tjdlayout";
      RelativeLayout tjdlayout = rootView.findViewById(R.id.tjdlayout);
      if (tjdlayout == null) {
        break missingId;
      }

      // The cast comes after all sixteen lookups, so a root of another type yields
      // ClassCastException rather than the missing-view exception.
      return new DialogAddtjdBinding((RelativeLayout) rootView, add, back, button2, del1, del2,
          endPoint, sgd1, sgd2, sgd3, sgdblue, sgdlayout, sgdorange, startPoint, tjd1, tjd2,
          tjdlayout);
    }
    // This is reached only through a break, when missingId holds the field name of the first
    // lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
