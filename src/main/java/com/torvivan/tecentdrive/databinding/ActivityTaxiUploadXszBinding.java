/*
 * Wraps the view tree of the activity_taxi_upload_xsz layout in an object whose public fields
 * point straight at its required child views. Callers either use an inflate overload, which builds
 * the tree and hands its root to bind, or pass an existing tree to bind directly. bind looks up
 * every view by id in a fixed order and calls the private constructor only once all of them are
 * found, so an instance never holds a null field. The first id that cannot be found aborts the
 * whole bind with an exception naming that id.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.ui.view.RoundImageView;

public final class ActivityTaxiUploadXszBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to RelativeLayout, so a
   * layout whose root is any other type fails in bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText chepaihao;

  /**
   * Holds the nested HeadBinding built from the view with id head, not that view itself.
   */
  @NonNull
  public final HeadBinding head;

  /**
   * loading1, loading2 and loading3 are three separate ItemUpingBinding objects, each built from
   * the view under its own id, so the same nested fields exist three times and are told apart by
   * which binding they are reached through.
   */
  @NonNull
  public final ItemUpingBinding loading1;

  @NonNull
  public final ItemUpingBinding loading2;

  @NonNull
  public final ItemUpingBinding loading3;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final EditText pinpai;

  @NonNull
  public final ImageView reupload1;

  @NonNull
  public final ImageView reupload2;

  @NonNull
  public final ImageView reupload3;

  @NonNull
  public final Button shanchuan;

  @NonNull
  public final EditText shibiema;

  @NonNull
  public final EditText syr;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final RoundImageView upload1;

  @NonNull
  public final RoundImageView upload2;

  @NonNull
  public final RoundImageView upload3;

  @NonNull
  public final EditText yanse;

  @NonNull
  public final EditText zhuceriqi;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded; it
   * just stores the references and checks nothing itself.
   */
  private ActivityTaxiUploadXszBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull CheckBox checkbox, @NonNull EditText chepaihao, @NonNull HeadBinding head,
      @NonNull ItemUpingBinding loading1, @NonNull ItemUpingBinding loading2,
      @NonNull ItemUpingBinding loading3, @NonNull LinearLayout numLayout,
      @NonNull EditText pinpai, @NonNull ImageView reupload1, @NonNull ImageView reupload2,
      @NonNull ImageView reupload3, @NonNull Button shanchuan, @NonNull EditText shibiema,
      @NonNull EditText syr, @NonNull TextView title, @NonNull TextView title1,
      @NonNull RoundImageView upload1, @NonNull RoundImageView upload2,
      @NonNull RoundImageView upload3, @NonNull EditText yanse, @NonNull EditText zhuceriqi) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.checkbox = checkbox;
    this.chepaihao = chepaihao;
    this.head = head;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.loading3 = loading3;
    this.numLayout = numLayout;
    this.pinpai = pinpai;
    this.reupload1 = reupload1;
    this.reupload2 = reupload2;
    this.reupload3 = reupload3;
    this.shanchuan = shanchuan;
    this.shibiema = shibiema;
    this.syr = syr;
    this.title = title;
    this.title1 = title1;
    this.upload1 = upload1;
    this.upload2 = upload2;
    this.upload3 = upload3;
    this.yanse = yanse;
    this.zhuceriqi = zhuceriqi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiUploadXszBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is attached nowhere and its layout attributes have no
    // container to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiUploadXszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if given, is only used to build the root's
    // layout params, and inflate then returns the layout's own root rather than the parent, which
    // is what bind needs. Attaching is done by the explicit addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_taxi_upload_xsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiUploadXszBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the view that
    // failed. For example, if ad2 is found but checkbox is not, id holds R.id.checkbox and the
    // exception message ends with checkbox; views after it are never looked up.
    missingId: {
      id = R.id.ad2;
      ImageView ad2 = rootView.findViewById(id);
      if (ad2 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.chepaihao;
      EditText chepaihao = rootView.findViewById(id);
      if (chepaihao == null) {
        break missingId;
      }

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // The head view goes to HeadBinding.bind at once, before the remaining ids are checked, so
      // any exception raised by that nested bind comes ahead of a missing view further down the
      // list.
      HeadBinding binding_head = HeadBinding.bind(head);

      id = R.id.loading1;
      View loading1 = rootView.findViewById(id);
      if (loading1 == null) {
        break missingId;
      }
      ItemUpingBinding binding_loading1 = ItemUpingBinding.bind(loading1);

      id = R.id.loading2;
      View loading2 = rootView.findViewById(id);
      if (loading2 == null) {
        break missingId;
      }
      ItemUpingBinding binding_loading2 = ItemUpingBinding.bind(loading2);

      id = R.id.loading3;
      View loading3 = rootView.findViewById(id);
      if (loading3 == null) {
        break missingId;
      }
      ItemUpingBinding binding_loading3 = ItemUpingBinding.bind(loading3);

      id = R.id.numLayout;
      LinearLayout numLayout = rootView.findViewById(id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.pinpai;
      EditText pinpai = rootView.findViewById(id);
      if (pinpai == null) {
        break missingId;
      }

      id = R.id.reupload1;
      ImageView reupload1 = rootView.findViewById(id);
      if (reupload1 == null) {
        break missingId;
      }

      id = R.id.reupload2;
      ImageView reupload2 = rootView.findViewById(id);
      if (reupload2 == null) {
        break missingId;
      }

      id = R.id.reupload3;
      ImageView reupload3 = rootView.findViewById(id);
      if (reupload3 == null) {
        break missingId;
      }

      id = R.id.shanchuan;
      Button shanchuan = rootView.findViewById(id);
      if (shanchuan == null) {
        break missingId;
      }

      id = R.id.shibiema;
      EditText shibiema = rootView.findViewById(id);
      if (shibiema == null) {
        break missingId;
      }

      id = R.id.syr;
      EditText syr = rootView.findViewById(id);
      if (syr == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.upload1;
      RoundImageView upload1 = rootView.findViewById(id);
      if (upload1 == null) {
        break missingId;
      }

      id = R.id.upload2;
      RoundImageView upload2 = rootView.findViewById(id);
      if (upload2 == null) {
        break missingId;
      }

      id = R.id.upload3;
      RoundImageView upload3 = rootView.findViewById(id);
      if (upload3 == null) {
        break missingId;
      }

      id = R.id.yanse;
      EditText yanse = rootView.findViewById(id);
      if (yanse == null) {
        break missingId;
      }

      id = R.id.zhuceriqi;
      EditText zhuceriqi = rootView.findViewById(id);
      if (zhuceriqi == null) {
        break missingId;
      }

      // Reached only when every one of the lookups above returned non-null; the cast assumes the
      // root view is a RelativeLayout, matching the type of the rootView field.
      return new ActivityTaxiUploadXszBinding((RelativeLayout) rootView, ad2, checkbox, chepaihao,
          binding_head, binding_loading1, binding_loading2, binding_loading3, numLayout, pinpai,
          reupload1, reupload2, reupload3, shanchuan, shibiema, syr, title, title1, upload1, upload2,
          upload3, yanse, zhuceriqi);
    }
    // getResourceEntryName turns the numeric id left in id into its resource entry name, so the
    // message names the missing view rather than printing a number, and the failure surfaces here
    // instead of as a null field later.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
