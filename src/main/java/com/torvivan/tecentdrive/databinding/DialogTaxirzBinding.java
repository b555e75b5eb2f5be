/*
 * Binds the four child views of the dialog_taxirz layout, found by id under a RelativeLayout root,
 * to typed fields. The inflate methods load the layout and defer to bind, which checks the ids in
 * order and throws on the first one that is absent.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class DialogTaxirzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View cancelview;

  @NonNull
  public final ImageView closeqly;

  /**
   * A child LinearLayout found by id, not the binding's root; getRoot returns the RelativeLayout
   * held in root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button wancheng;

  private DialogTaxirzBinding(@NonNull RelativeLayout root, @NonNull View cancelview,
      @NonNull ImageView closeqly, @NonNull LinearLayout rootView, @NonNull Button wancheng) {
    this.root = root;
    this.cancelview = cancelview;
    this.closeqly = closeqly;
    this.rootView = rootView;
    this.wancheng = wancheng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTaxirzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaxirzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true, which
    // requires a non-null parent; bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_taxirz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaxirzBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "cancelview";
      View cancelview = rootView.findViewById(R.id.cancelview);
      if (cancelview == null) {
        break missingId;
      }

      missingId = "closeqly";
      ImageView closeqly = rootView.findViewById(R.id.closeqly);
      if (closeqly == null) {
        break missingId;
      }

      missingId = "rootView";
      // The local is named rootView_ because the parameter rootView is already in scope; the
      // lookup runs on that parameter, which is the layout's top view.
      LinearLayout rootView_ = rootView.findViewById(R.id.rootView);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "wancheng";
      Button wancheng = rootView.findViewById(R.id.wancheng);
      if (wancheng == null) {
        break missingId;
      }

      return new DialogTaxirzBinding((RelativeLayout) rootView, cancelview, closeqly, rootView_,
          wancheng);
    }
    // missingId holds the id whose lookup just returned null, for example "closeqly" when that
    // ImageView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
