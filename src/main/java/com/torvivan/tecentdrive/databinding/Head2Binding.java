/*
 * Builds or wraps the head2 layout and exposes its five child views as typed fields under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind looks up back, iamLine,
 * more, searchHead and title by id in that order and calls the private constructor only when all
 * are present; otherwise it throws a NullPointerException naming the first absent one. It uses the
 * same ids and field types as HeadBinding and differs only in the layout inflated.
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

public final class Head2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View iamLine;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout searchHead;

  @NonNull
  public final TextView title;

  private Head2Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View iamLine, @NonNull ImageView more, @NonNull RelativeLayout searchHead,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.iamLine = iamLine;
    this.more = more;
    this.searchHead = searchHead;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Head2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Head2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root itself; attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Head2Binding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    // missingId is set before each lookup, so a break leaves the failing name; a layout lacking
    // iamLine, for example, yields "Missing required view with ID: iamLine".
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "iamLine";
      View iamLine = rootView.findViewById(R.id.iamLine);
      if (iamLine == null) {
        break missingId;
      }

      missingId = "more";
      ImageView more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      missingId = "searchHead";
      RelativeLayout searchHead = rootView.findViewById(R.id.searchHead);
      if (searchHead == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new Head2Binding((LinearLayout) rootView, back, iamLine, more, searchHead, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
