/*
 * Builds or wraps the fragment_my layout and hands out its views as typed fields, with a
 * RelativeLayout at the root. Either inflate creates the tree and passes it to bind, or a caller
 * hands bind a tree that already exists. bind finds every required child by id and only then calls
 * the private constructor. Since construction goes only through bind, each instance holds all
 * seventeen child views, and a layout lacking any of them makes bind throw instead of returning a
 * partial object.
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
import com.torvivan.tecentdrive.ui.view.RoundImageView;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView biGet;

  @NonNull
  public final ImageView biJiao;

  @NonNull
  public final RelativeLayout bilayout;

  @NonNull
  public final ImageView jiao1;

  @NonNull
  public final LinearLayout myIt1;

  @NonNull
  public final LinearLayout myIt2;

  @NonNull
  public final LinearLayout myIt3;

  @NonNull
  public final LinearLayout myIt4;

  @NonNull
  public final LinearLayout myIt5;

  @NonNull
  public final LinearLayout myIt6;

  @NonNull
  public final ImageView myMsg;

  @NonNull
  public final ImageView touxiang;

  @NonNull
  public final RoundImageView touxiang1;

  @NonNull
  public final RelativeLayout touxianglayout;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView wut1;

  @NonNull
  public final TextView wut2;

  /**
   * Private so that bind is the only caller; it stores the references unchecked, relying on bind
   * having rejected every null.
   */
  private FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView biGet,
      @NonNull ImageView biJiao, @NonNull RelativeLayout bilayout, @NonNull ImageView jiao1,
      @NonNull LinearLayout myIt1, @NonNull LinearLayout myIt2, @NonNull LinearLayout myIt3,
      @NonNull LinearLayout myIt4, @NonNull LinearLayout myIt5, @NonNull LinearLayout myIt6,
      @NonNull ImageView myMsg, @NonNull ImageView touxiang, @NonNull RoundImageView touxiang1,
      @NonNull RelativeLayout touxianglayout, @NonNull TextView username, @NonNull TextView wut1,
      @NonNull TextView wut2) {
    this.rootView = rootView;
    this.biGet = biGet;
    this.biJiao = biJiao;
    this.bilayout = bilayout;
    this.jiao1 = jiao1;
    this.myIt1 = myIt1;
    this.myIt2 = myIt2;
    this.myIt3 = myIt3;
    this.myIt4 = myIt4;
    this.myIt5 = myIt5;
    this.myIt6 = myIt6;
    this.myMsg = myMsg;
    this.touxiang = touxiang;
    this.touxiang1 = touxiang1;
    this.touxianglayout = touxianglayout;
    this.username = username;
    this.wut1 = wut1;
    this.wut2 = wut2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still lets it build layout parameters for that root;
    // attaching, if asked, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // A true flag needs a non-null parent, since calling addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    // Each step sets missingId before its lookup, so a break leaves it naming the view that
    // failed, and reaching the return means every lookup succeeded. For example, if bi_get is
    // found but bi_jiao is not, the block exits with missingId equal to "biJiao". Lookups run in
    // field order, so only the first absent view is reported.
    missingId: {
      missingId = "biGet";
      ImageView biGet = rootView.findViewById(R.id.bi_get);
      if (biGet == null) {
        break missingId;
      }

      missingId = "biJiao";
      ImageView biJiao = rootView.findViewById(R.id.bi_jiao);
      if (biJiao == null) {
        break missingId;
      }

      missingId = "bilayout";
      RelativeLayout bilayout = rootView.findViewById(R.id.bilayout);
      if (bilayout == null) {
        break missingId;
      }

      missingId = "jiao1";
      ImageView jiao1 = rootView.findViewById(R.id.jiao1);
      if (jiao1 == null) {
        break missingId;
      }

      missingId = "myIt1";
      // The message carries the field name, so a missing my_it1 is reported as "myIt1", not by its
      // resource name.
      LinearLayout myIt1 = rootView.findViewById(R.id.my_it1);
      if (myIt1 == null) {
        break missingId;
      }

      missingId = "myIt2";
      LinearLayout myIt2 = rootView.findViewById(R.id.my_it2);
      if (myIt2 == null) {
        break missingId;
      }

      missingId = "myIt3";
      LinearLayout myIt3 = rootView.findViewById(R.id.my_it3);
      if (myIt3 == null) {
        break missingId;
      }

      missingId = "myIt4";
      LinearLayout myIt4 = rootView.findViewById(R.id.my_it4);
      if (myIt4 == null) {
        break missingId;
      }

      missingId = "myIt5";
      LinearLayout myIt5 = rootView.findViewById(R.id.my_it5);
      if (myIt5 == null) {
        break missingId;
      }

      missingId = "myIt6";
      LinearLayout myIt6 = rootView.findViewById(R.id.my_it6);
      if (myIt6 == null) {
        break missingId;
      }

      missingId = "myMsg";
      ImageView myMsg = rootView.findViewById(R.id.my_msg);
      if (myMsg == null) {
        break missingId;
      }

      missingId = "touxiang";
      ImageView touxiang = rootView.findViewById(R.id.touxiang);
      if (touxiang == null) {
        break missingId;
      }

      missingId = "touxiang1";
      // Assigning to RoundImageView casts the found view, so a view of another type under this id
      // throws ClassCastException instead of failing the null check.
      RoundImageView touxiang1 = rootView.findViewById(R.id.touxiang1);
      if (touxiang1 == null) {
        break missingId;
      }

      missingId = "touxianglayout";
      RelativeLayout touxianglayout = rootView.findViewById(R.id.touxianglayout);
      if (touxianglayout == null) {
        break missingId;
      }

      missingId = "username";
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      missingId = "wut1";
      TextView wut1 = rootView.findViewById(R.id.wut1);
      if (wut1 == null) {
        break missingId;
      }

      missingId = "wut2";
      TextView wut2 = rootView.findViewById(R.id.wut2);
      if (wut2 == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type throws ClassCastException
      // here even when every child was found.
      return new FragmentMyBinding((RelativeLayout) rootView, biGet, biJiao, bilayout, jiao1, myIt1,
          myIt2, myIt3, myIt4, myIt5, myIt6, myMsg, touxiang, touxiang1, touxianglayout, username,
          wut1, wut2);
    }
    // Reached only through a break, so missingId holds the name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
