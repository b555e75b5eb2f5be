/*
 * Gives typed access to the views of the activity_taxi_upload_sfz layout: two text inputs, two
 * RoundImageView slots, retry images, a button and three included sub-layouts. The inflate
 * overloads create the tree from that layout and pass it to bind. bind finds each child by ID in
 * order and wraps head, loading1 and loading2 in their binding classes. It then fills the final
 * fields through the private constructor, or throws naming the first absent ID.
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

public final class ActivityTaxiUploadSfzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final HeadBinding head;

  /**
   * loading1 and loading2 each hold a separate ItemUpingBinding over the view found under their
   * own ID, so they address different included views.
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

  /**
   * Typed as the app's RoundImageView. The layout must declare that class under the sfzrx ID, or
   * the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final RoundImageView sfzrx;

  @NonNull
  public final Button shanchuan;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final RoundImageView upload1;

  @NonNull
  public final EditText zsxm;

  /**
   * Called only from bind after every lookup has returned a non-null view, so every field is set
   * and non-null.
   */
  private ActivityTaxiUploadSfzBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull HeadBinding head, @NonNull ItemUpingBinding loading1,
      @NonNull ItemUpingBinding loading2, @NonNull ImageView reupload1,
      @NonNull ImageView reupload2, @NonNull EditText sfzh, @NonNull RoundImageView sfzrx,
      @NonNull Button shanchuan, @NonNull TextView title, @NonNull TextView title1,
      @NonNull RoundImageView upload1, @NonNull EditText zsxm) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.head = head;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.reupload1 = reupload1;
    this.reupload2 = reupload2;
    this.sfzh = sfzh;
    this.sfzrx = sfzrx;
    this.shanchuan = shanchuan;
    this.title = title;
    this.title1 = title1;
    this.upload1 = upload1;
    this.zsxm = zsxm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiUploadSfzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiUploadSfzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root given to bind is the layout's own root; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_taxi_upload_sfz, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiUploadSfzBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // A break anywhere here jumps past the return to the throw, so that exception means exactly
    // one lookup failed.
    missingId: {
      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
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
      // The loading1 wrapper is built once its view exists. If loading2 is missing next, bind
      // throws and this wrapper is dropped.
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

      missingId = "sfzrx";
      RoundImageView sfzrx = rootView.findViewById(R.id.sfzrx);
      if (sfzrx == null) {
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

      // All lookups have passed by this point; only the RelativeLayout cast can still fail, with
      // ClassCastException.
      return new ActivityTaxiUploadSfzBinding((RelativeLayout) rootView, ad2, binding_head,
          binding_loading1, binding_loading2, reupload1, reupload2, sfzh, sfzrx, shanchuan, title,
          title1, upload1, zsxm);
    }
    // Example: if upload1 is absent, missingId is "upload1" at the break, giving "Missing required
    // view with ID: upload1"; zsxm is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
