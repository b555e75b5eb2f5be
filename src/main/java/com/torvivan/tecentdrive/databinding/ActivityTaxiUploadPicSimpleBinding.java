/*
 * Gives typed access to the six child views of the activity_taxi_upload_pic_simple layout: two
 * images, a container, a button and two text labels. It includes no sub-layouts. The inflate
 * overloads create the tree and pass it to bind. bind finds each child by ID in order and either
 * builds the binding or throws naming the first one it cannot find.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityTaxiUploadPicSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RelativeLayout piclayout;

  @NonNull
  public final Button qupaishe;

  @NonNull
  public final TextView stitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ActivityTaxiUploadPicSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView pic, @NonNull RelativeLayout piclayout,
      @NonNull Button qupaishe, @NonNull TextView stitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.pic = pic;
    this.piclayout = piclayout;
    this.qupaishe = qupaishe;
    this.stitle = stitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiUploadPicSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiUploadPicSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the root stays the layout itself, then adds it
    // by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_taxi_upload_pic_simple, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiUploadPicSimpleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Any break leaves this block and falls through to the throw below, so the exception runs only
    // on a failed lookup.
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "pic";
      ImageView pic = rootView.findViewById(R.id.pic);
      if (pic == null) {
        break missingId;
      }

      missingId = "piclayout";
      RelativeLayout piclayout = rootView.findViewById(R.id.piclayout);
      if (piclayout == null) {
        break missingId;
      }

      missingId = "qupaishe";
      Button qupaishe = rootView.findViewById(R.id.qupaishe);
      if (qupaishe == null) {
        break missingId;
      }

      missingId = "stitle";
      TextView stitle = rootView.findViewById(R.id.stitle);
      if (stitle == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast then needs the root to be a
      // RelativeLayout, or ClassCastException follows.
      return new ActivityTaxiUploadPicSimpleBinding((RelativeLayout) rootView, back, pic, piclayout,
          qupaishe, stitle, title);
    }
    // Example: if stitle is absent, missingId is "stitle" at the break, so the message names
    // stitle and title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
