/*
 * Typed wrapper for the activity_setting layout, exposing twelve child views as final fields
 * beside the private root. The inflate overloads create the tree and pass its root to bind, which
 * checks each child by id in a fixed order. It constructs the instance only when every child is
 * present. The head child is wrapped in a Head2Binding, so its inner views are reached through
 * that nested object. A missing child ends bind with a NullPointerException naming the first one
 * not found.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

/** Generated binding wrapper for {@code R.layout.activity_setting}. */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final LinearLayout addCarNumber;

  @NonNull
  public final LinearLayout changePhone;

  @NonNull
  public final TextView exitLogin;

  @NonNull
  public final LinearLayout gerenliliao;

  /**
   * Nested binding; the fields of the included head layout live in Head2Binding, not here.
   */
  @NonNull
  public final Head2Binding head;

  /**
   * Declared as CheckBox, so the layout's view with id switch1 must be a CheckBox or a subclass;
   * any other type fails with ClassCastException at the lookup in bind.
   */
  @NonNull
  public final CheckBox switch1;

  @NonNull
  public final LinearLayout xiyi1;

  @NonNull
  public final LinearLayout xiyi2;

  @NonNull
  public final LinearLayout xiyi3;

  @NonNull
  public final LinearLayout zhuxiaozhanghao;

  /**
   * Reachable only through bind, after all twelve lookups have succeeded.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout about,
      @NonNull ImageView ad2, @NonNull LinearLayout addCarNumber,
      @NonNull LinearLayout changePhone, @NonNull TextView exitLogin,
      @NonNull LinearLayout gerenliliao, @NonNull Head2Binding head, @NonNull CheckBox switch1,
      @NonNull LinearLayout xiyi1, @NonNull LinearLayout xiyi2, @NonNull LinearLayout xiyi3,
      @NonNull LinearLayout zhuxiaozhanghao) {
    this.rootView = rootView;
    this.about = about;
    this.ad2 = ad2;
    this.addCarNumber = addCarNumber;
    this.changePhone = changePhone;
    this.exitLogin = exitLogin;
    this.gerenliliao = gerenliliao;
    this.head = head;
    this.switch1 = switch1;
    this.xiyi1 = xiyi1;
    this.xiyi2 = xiyi2;
    this.xiyi3 = xiyi3;
    this.zhuxiaozhanghao = zhuxiaozhanghao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; addView below attaches only when
    // attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Name of the first required view that is absent from the layout
    String missingId;
    // Each step stores its name in missingId before the lookup, so a break reports the first view
    // not found; for example, with exitLogin absent, about through changePhone pass and the error
    // names exitLogin.
    missingId: {
      missingId = "about";
      LinearLayout about = rootView.findViewById(R.id.about);
      if (about == null) {
        break missingId;
      }

      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "addCarNumber";
      LinearLayout addCarNumber = rootView.findViewById(R.id.addCarNumber);
      if (addCarNumber == null) {
        break missingId;
      }

      missingId = "changePhone";
      LinearLayout changePhone = rootView.findViewById(R.id.changePhone);
      if (changePhone == null) {
        break missingId;
      }

      missingId = "exitLogin";
      TextView exitLogin = rootView.findViewById(R.id.exitLogin);
      if (exitLogin == null) {
        break missingId;
      }

      missingId = "gerenliliao";
      LinearLayout gerenliliao = rootView.findViewById(R.id.gerenliliao);
      if (gerenliliao == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // Called only after head was found; the head binding is created before switch1 and the later
      // children are looked up, so any failure inside it surfaces before theirs.
      Head2Binding headBinding = Head2Binding.bind(head);

      missingId = "switch1";
      CheckBox switch1 = rootView.findViewById(R.id.switch1);
      if (switch1 == null) {
        break missingId;
      }

      missingId = "xiyi1";
      LinearLayout xiyi1 = rootView.findViewById(R.id.xiyi1);
      if (xiyi1 == null) {
        break missingId;
      }

      missingId = "xiyi2";
      LinearLayout xiyi2 = rootView.findViewById(R.id.xiyi2);
      if (xiyi2 == null) {
        break missingId;
      }

      missingId = "xiyi3";
      LinearLayout xiyi3 = rootView.findViewById(R.id.xiyi3);
      if (xiyi3 == null) {
        break missingId;
      }

      missingId = "zhuxiaozhanghao";
      LinearLayout zhuxiaozhanghao = rootView.findViewById(R.id.zhuxiaozhanghao);
      if (zhuxiaozhanghao == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySettingBinding((RelativeLayout) rootView, about, ad2, addCarNumber,
          changePhone, exitLogin, gerenliliao, headBinding, switch1, xiyi1, xiyi2, xiyi3,
          zhuxiaozhanghao);
    }
    // Reached only through a break from the labeled block above; a successful bind returns before
    // this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
