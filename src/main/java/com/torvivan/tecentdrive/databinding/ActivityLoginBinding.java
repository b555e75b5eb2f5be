/*
 * Binds the activity_login layout to fifteen typed fields, among them the phone and code
 * EditTexts, a checkbox, three LinearLayouts and two plain Views. inflate creates the tree and
 * passes the root to bind, which searches for each child by ID in field order and returns a holder
 * only when every one is found. The head child is stored as the binding produced by
 * Head2Binding.bind, so callers reach its inner views through that object, while getRoot returns
 * the root RelativeLayout.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final TextView cTitle;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final Head2Binding head;

  /**
   * This field is typed as plain View, so whatever view class is declared under line1 is accepted
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final LinearLayout numLayout2;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView wancheng;

  @NonNull
  public final ImageView weixin;

  @NonNull
  public final TextView xieyi1;

  @NonNull
  public final LinearLayout zhaokefu;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * after checking it is non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull TextView cTitle, @NonNull CheckBox checkbox, @NonNull EditText code,
      @NonNull TextView getCode, @NonNull Head2Binding head, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout numLayout, @NonNull LinearLayout numLayout2,
      @NonNull EditText phone, @NonNull TextView wancheng, @NonNull ImageView weixin,
      @NonNull TextView xieyi1, @NonNull LinearLayout zhaokefu) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.cTitle = cTitle;
    this.checkbox = checkbox;
    this.code = code;
    this.getCode = getCode;
    this.head = head;
    this.line1 = line1;
    this.line2 = line2;
    this.numLayout = numLayout;
    this.numLayout2 = numLayout2;
    this.phone = phone;
    this.wancheng = wancheng;
    this.weixin = weixin;
    this.xieyi1 = xieyi1;
    this.zhaokefu = zhaokefu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The addView below attaches the view once and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view's name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ad2";
      // findViewById searches rootView and its descendants, so a child nested inside another
      // layout is still found.
      ImageView ad2 = (ImageView) rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "cTitle";
      TextView cTitle = (TextView) rootView.findViewById(R.id.cTitle);
      if (cTitle == null) {
        break missingId;
      }

      missingId = "checkbox";
      CheckBox checkbox = (CheckBox) rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "code";
      EditText code = (EditText) rootView.findViewById(R.id.code);
      if (code == null) {
        break missingId;
      }

      missingId = "getCode";
      TextView getCode = (TextView) rootView.findViewById(R.id.getCode);
      if (getCode == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // head is found as a plain View and then passed to Head2Binding.bind. The holder keeps the
      // returned binding, not the View.
      Head2Binding binding_head = Head2Binding.bind(head);

      missingId = "line1";
      // No cast is applied to line1 and line2, which matches their View-typed fields.
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "numLayout";
      LinearLayout numLayout = (LinearLayout) rootView.findViewById(R.id.numLayout);
      if (numLayout == null) {
        break missingId;
      }

      missingId = "numLayout2";
      LinearLayout numLayout2 = (LinearLayout) rootView.findViewById(R.id.numLayout2);
      if (numLayout2 == null) {
        break missingId;
      }

      missingId = "phone";
      EditText phone = (EditText) rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "wancheng";
      TextView wancheng = (TextView) rootView.findViewById(R.id.wancheng);
      if (wancheng == null) {
        break missingId;
      }

      missingId = "weixin";
      ImageView weixin = (ImageView) rootView.findViewById(R.id.weixin);
      if (weixin == null) {
        break missingId;
      }

      missingId = "xieyi1";
      TextView xieyi1 = (TextView) rootView.findViewById(R.id.xieyi1);
      if (xieyi1 == null) {
        break missingId;
      }

      missingId = "zhaokefu";
      LinearLayout zhaokefu = (LinearLayout) rootView.findViewById(R.id.zhaokefu);
      if (zhaokefu == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeeded. The root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, ad2, cTitle, checkbox, code,
          getCode, binding_head, line1, line2, numLayout, numLayout2, phone, wancheng, weixin,
          xieyi1, zhaokefu);
    }
    // Lookups run in a fixed order and stop at the first null, so the message names just one ID.
    // With both phone and code missing it reports code, the earlier of the two.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
