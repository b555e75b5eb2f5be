/*
 * Binds the views of the dialog_tuceng layout, fifteen children under a RelativeLayout root, to
 * typed fields. The inflate methods load the layout and pass the root to bind. bind looks up each
 * id in a fixed order and builds the instance only when every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first absent id. The numbered views (tcgx1 to tcgx3, tck1 to
 * tck3, tctext1 to tctext3, xcx1 to xcx3) are separate fields, not arrays, so callers address each
 * one by name.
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

public final class DialogTucengBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout shenghk;

  @NonNull
  public final ImageView tcgx1;

  @NonNull
  public final ImageView tcgx2;

  @NonNull
  public final ImageView tcgx3;

  @NonNull
  public final ImageView tck1;

  @NonNull
  public final ImageView tck2;

  @NonNull
  public final ImageView tck3;

  @NonNull
  public final TextView tctext1;

  @NonNull
  public final TextView tctext2;

  @NonNull
  public final TextView tctext3;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout xcx1;

  @NonNull
  public final LinearLayout xcx2;

  @NonNull
  public final LinearLayout xcx3;

  /**
   * Only bind calls this constructor, and only with non-null lookups, so no field can hold null.
   */
  private DialogTucengBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout shenghk, @NonNull ImageView tcgx1, @NonNull ImageView tcgx2,
      @NonNull ImageView tcgx3, @NonNull ImageView tck1, @NonNull ImageView tck2,
      @NonNull ImageView tck3, @NonNull TextView tctext1, @NonNull TextView tctext2,
      @NonNull TextView tctext3, @NonNull TextView title, @NonNull LinearLayout xcx1,
      @NonNull LinearLayout xcx2, @NonNull LinearLayout xcx3) {
    this.rootView = rootView;
    this.close = close;
    this.shenghk = shenghk;
    this.tcgx1 = tcgx1;
    this.tcgx2 = tcgx2;
    this.tcgx3 = tcgx3;
    this.tck1 = tck1;
    this.tck2 = tck2;
    this.tck3 = tck3;
    this.tctext1 = tctext1;
    this.tctext2 = tctext2;
    this.tctext3 = tctext3;
    this.title = title;
    this.xcx1 = xcx1;
    this.xcx2 = xcx2;
    this.xcx3 = xcx3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTucengBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTucengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is done separately, so the
    // returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_tuceng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTucengBinding bind(@NonNull View rootView) {
    String missingId;
    // Each id name is stored before its lookup, so breaking out leaves the absent one named. For
    // example, a missing tck2 yields "Missing required view with ID: tck2", and the views close
    // through tck1, already found, are thrown away.
    missingId: {
      missingId = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "shenghk";
      LinearLayout shenghk = rootView.findViewById(R.id.shenghk);
      if (shenghk == null) {
        break missingId;
      }

      missingId = "tcgx1";
      ImageView tcgx1 = rootView.findViewById(R.id.tcgx1);
      if (tcgx1 == null) {
        break missingId;
      }

      missingId = "tcgx2";
      ImageView tcgx2 = rootView.findViewById(R.id.tcgx2);
      if (tcgx2 == null) {
        break missingId;
      }

      missingId = "tcgx3";
      ImageView tcgx3 = rootView.findViewById(R.id.tcgx3);
      if (tcgx3 == null) {
        break missingId;
      }

      missingId = "tck1";
      ImageView tck1 = rootView.findViewById(R.id.tck1);
      if (tck1 == null) {
        break missingId;
      }

      missingId = "tck2";
      ImageView tck2 = rootView.findViewById(R.id.tck2);
      if (tck2 == null) {
        break missingId;
      }

      missingId = "tck3";
      ImageView tck3 = rootView.findViewById(R.id.tck3);
      if (tck3 == null) {
        break missingId;
      }

      missingId = "tctext1";
      TextView tctext1 = rootView.findViewById(R.id.tctext1);
      if (tctext1 == null) {
        break missingId;
      }

      missingId = "tctext2";
      TextView tctext2 = rootView.findViewById(R.id.tctext2);
      if (tctext2 == null) {
        break missingId;
      }

      missingId = "tctext3";
      TextView tctext3 = rootView.findViewById(R.id.tctext3);
      if (tctext3 == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "xcx1";
      LinearLayout xcx1 = rootView.findViewById(R.id.xcx1);
      if (xcx1 == null) {
        break missingId;
      }

      missingId = "xcx2";
      LinearLayout xcx2 = rootView.findViewById(R.id.xcx2);
      if (xcx2 == null) {
        break missingId;
      }

      missingId = "xcx3";
      LinearLayout xcx3 = rootView.findViewById(R.id.xcx3);
      if (xcx3 == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a RelativeLayout; a root of another
      // type fails here after every id was found.
      return new DialogTucengBinding((RelativeLayout) rootView, close, shenghk, tcgx1, tcgx2, tcgx3,
          tck1, tck2, tck3, tctext1, tctext2, tctext3, title, xcx1, xcx2, xcx3);
    }
    // Reached only by a break, so missingId always holds the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
