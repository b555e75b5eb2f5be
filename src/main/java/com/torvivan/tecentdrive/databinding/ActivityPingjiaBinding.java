/*
 * Wraps the views of the activity_pingjia layout in typed final fields, so callers reach each
 * child without doing their own lookups. A caller can inflate the layout through one of the two
 * inflate overloads, which end in bind, or pass an already inflated root straight to bind. bind
 * looks up all seventeen children by resource id in a fixed order and builds the instance only
 * when every one is found. The first absent child stops it with a NullPointerException that names
 * that child. The head child is wrapped in its own Head2Binding, so its inner views are reached
 * through that nested object.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

/** Generated binding wrapper for {@code R.layout.activity_pingjia}. */
public final class ActivityPingjiaBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final TextView cTitle;

  /**
   * Nested binding for the included head layout rather than a raw view; fields inside it belong to
   * that binding, not to this class.
   */
  @NonNull
  public final Head2Binding head;

  @NonNull
  public final LinearLayout optionLayout1;

  @NonNull
  public final LinearLayout optionLayout2;

  @NonNull
  public final EditText othertip;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final Button wancheng;

  @NonNull
  public final LinearLayout xingxingLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null once an instance exists.
   */
  private ActivityPingjiaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull TextView cTitle, @NonNull Head2Binding head, @NonNull LinearLayout optionLayout1,
      @NonNull LinearLayout optionLayout2, @NonNull EditText othertip, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull TextView tip1, @NonNull TextView tip2,
      @NonNull TextView tip3, @NonNull TextView tip4, @NonNull Button wancheng,
      @NonNull LinearLayout xingxingLayout) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.cTitle = cTitle;
    this.head = head;
    this.optionLayout1 = optionLayout1;
    this.optionLayout2 = optionLayout2;
    this.othertip = othertip;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.wancheng = wancheng;
    this.xingxingLayout = xingxingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingjiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; this is the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingjiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // it without attaching; attaching, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_pingjia, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingjiaBinding bind(@NonNull View rootView) {
    // Name of the first required view that is absent from the layout
    String missingId;
    // Labeled block: each lookup first records its name in missingId, and any failed lookup breaks
    // out to the throw below carrying that name. For example, if star3 is absent, the first seven
    // checks pass, missingId is "star3" at the break, and the message ends with star3.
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

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // Runs only after the null check above, so Head2Binding.bind receives a view that was found;
      // a failure inside it is not caught here.
      Head2Binding headBinding = Head2Binding.bind(head);

      missingId = "optionLayout1";
      LinearLayout optionLayout1 = rootView.findViewById(R.id.optionLayout1);
      if (optionLayout1 == null) {
        break missingId;
      }

      missingId = "optionLayout2";
      LinearLayout optionLayout2 = rootView.findViewById(R.id.optionLayout2);
      if (optionLayout2 == null) {
        break missingId;
      }

      missingId = "othertip";
      EditText othertip = rootView.findViewById(R.id.othertip);
      if (othertip == null) {
        break missingId;
      }

      missingId = "star1";
      ImageView star1 = rootView.findViewById(R.id.star1);
      if (star1 == null) {
        break missingId;
      }

      missingId = "star2";
      ImageView star2 = rootView.findViewById(R.id.star2);
      if (star2 == null) {
        break missingId;
      }

      missingId = "star3";
      ImageView star3 = rootView.findViewById(R.id.star3);
      if (star3 == null) {
        break missingId;
      }

      missingId = "star4";
      ImageView star4 = rootView.findViewById(R.id.star4);
      if (star4 == null) {
        break missingId;
      }

      missingId = "star5";
      ImageView star5 = rootView.findViewById(R.id.star5);
      if (star5 == null) {
        break missingId;
      }

      missingId = "tip1";
      TextView tip1 = rootView.findViewById(R.id.tip1);
      if (tip1 == null) {
        break missingId;
      }

      missingId = "tip2";
      TextView tip2 = rootView.findViewById(R.id.tip2);
      if (tip2 == null) {
        break missingId;
      }

      missingId = "tip3";
      TextView tip3 = rootView.findViewById(R.id.tip3);
      if (tip3 == null) {
        break missingId;
      }

      missingId = "tip4";
      TextView tip4 = rootView.findViewById(R.id.tip4);
      if (tip4 == null) {
        break missingId;
      }

      missingId = "wancheng";
      Button wancheng = rootView.findViewById(R.id.wancheng);
      if (wancheng == null) {
        break missingId;
      }

      missingId = "xingxingLayout";
      LinearLayout xingxingLayout = rootView.findViewById(R.id.xingxingLayout);
      if (xingxingLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when all children were found.
      return new ActivityPingjiaBinding((RelativeLayout) rootView, ad2, cTitle, headBinding,
          optionLayout1, optionLayout2, othertip, star1, star2, star3, star4, star5, tip1, tip2,
          tip3, tip4, wancheng, xingxingLayout);
    }
    // Reached only through a break, so missingId holds the name of the first child, in the order
    // checked above, that was not found; children after it are not examined.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
