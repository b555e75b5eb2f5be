/*
 * Gives typed access to the views of the activity_taxi_upload_jsz layout: text inputs, image
 * slots, a button and three included sub-layouts. The inflate overloads create the tree from that
 * layout and pass it to bind. bind finds each child by ID in a fixed order and wraps head,
 * loading1 and loading2 in their own binding classes. It then fills the final fields through the
 * private constructor, or throws naming the first ID it could not find.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.ui.view.RoundImageView;

public final class ActivityTaxiUploadJszBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final EditText edit3;

  @NonNull
  public final HeadBinding head;

  /**
   * Each of loading1 and loading2 holds its own ItemUpingBinding, built over the view found under
   * its own ID, so the two refer to different included views even though they share one binding
   * type.
   */
  @NonNull
  public final ItemUpingBinding loading1;

  @NonNull
  public final ItemUpingBinding loading2;

  @NonNull
  public final ImageView reupload1;

  @NonNull
  public final ImageView reupload2;

  @NonNull
  public final EditText sfzh;

  @NonNull
  public final Button shanchuan;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  /**
   * Typed as the app's RoundImageView. The layout must declare that class under the upload0 ID,
   * otherwise the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView upload0;

  @NonNull
  public final RoundImageView upload1;

  @NonNull
  public final EditText zsxm;

  /**
   * Only bind calls this, and only after all fourteen lookups succeeded, so no field is ever null.
   */
  private ActivityTaxiUploadJszBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull EditText edit3, @NonNull HeadBinding head, @NonNull ItemUpingBinding loading1,
      @NonNull ItemUpingBinding loading2, @NonNull ImageView reupload1,
      @NonNull ImageView reupload2, @NonNull EditText sfzh, @NonNull Button shanchuan,
      @NonNull TextView title, @NonNull TextView title1, @NonNull RoundImageView upload0,
      @NonNull RoundImageView upload1, @NonNull EditText zsxm) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.edit3 = edit3;
    this.head = head;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.reupload1 = reupload1;
    this.reupload2 = reupload2;
    this.sfzh = sfzh;
    this.shanchuan = shanchuan;
    this.title = title;
    this.title1 = title1;
    this.upload0 = upload0;
    this.upload1 = upload1;
    this.zsxm = zsxm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiUploadJszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiUploadJszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root handed to bind is the layout's own root; a non-null
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_taxi_upload_jsz, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiUploadJszBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // A break from anywhere in this block skips the return and reaches the throw, so the exception
    // fires only on a failed lookup.
    missingId: {
      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "edit3";
      EditText edit3 = rootView.findViewById(R.id.edit3);
      if (edit3 == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      HeadBinding binding_head = HeadBinding.bind(head);

      missingId = "loading1";
      View loading1 = rootView.findViewById(R.id.loading1);
      if (loading1 == null) {
        break missingId;
      }
      // The loading1 wrapper is created only once its view is known to exist. A missing loading2
      // still aborts the whole bind afterwards, so this wrapper is then discarded.
      ItemUpingBinding binding_loading1 = ItemUpingBinding.bind(loading1);

      missingId = "loading2";
      View loading2 = rootView.findViewById(R.id.loading2);
      if (loading2 == null) {
        break missingId;
      }
      ItemUpingBinding binding_loading2 = ItemUpingBinding.bind(loading2);

      missingId = "reupload1";
      ImageView reupload1 = rootView.findViewById(R.id.reupload1);
      if (reupload1 == null) {
        break missingId;
      }

      missingId = "reupload2";
      ImageView reupload2 = rootView.findViewById(R.id.reupload2);
      if (reupload2 == null) {
        break missingId;
      }

      missingId = "sfzh";
      EditText sfzh = rootView.findViewById(R.id.sfzh);
      if (sfzh == null) {
        break missingId;
      }

      missingId = "shanchuan";
      Button shanchuan = rootView.findViewById(R.id.shanchuan);
      if (shanchuan == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "title1";
      TextView title1 = rootView.findViewById(R.id.title1);
      if (title1 == null) {
        break missingId;
      }

      missingId = "upload0";
      RoundImageView upload0 = rootView.findViewById(R.id.upload0);
      if (upload0 == null) {
        break missingId;
      }

      missingId = "upload1";
      RoundImageView upload1 = rootView.findViewById(R.id.upload1);
      if (upload1 == null) {
        break missingId;
      }

      missingId = "zsxm";
      EditText zsxm = rootView.findViewById(R.id.zsxm);
      if (zsxm == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked last, after every ID lookup, so a wrong root type shows
      // up as ClassCastException rather than as a missing ID.
      return new ActivityTaxiUploadJszBinding((RelativeLayout) rootView, ad2, edit3, binding_head,
          binding_loading1, binding_loading2, reupload1, reupload2, sfzh, shanchuan, title, title1,
          upload0, upload1, zsxm);
    }
    // Example: with sfzh missing, missingId holds "sfzh" at the break, giving "Missing required
    // view with ID: sfzh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
