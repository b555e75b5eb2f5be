/*
 * Holds typed references to the sixteen child views of the item_trip_passenger layout, so callers
 * use fields instead of repeated id searches. Both inflate methods build the view tree and always
 * end by calling bind, and bind can also take a tree that is already inflated. bind searches the
 * tree in a fixed order and throws on the first view it cannot find. Otherwise it passes every
 * view it found to the private constructor, so each instance holds only non-null views. getRoot
 * returns the top-level RelativeLayout so it can be placed on a screen or in a list.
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

public final class ItemTripPassengerBinding implements ViewBinding {
  /**
   * The exact view passed to bind; getRoot returns it, and no child lookup can replace it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout daohangPostion;

  @NonNull
  public final TextView end;

  @NonNull
  public final LinearLayout head1;

  @NonNull
  public final LinearLayout passInfoLayout;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final RelativeLayout tripInfoLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView userChat;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userphoen;

  @NonNull
  public final ImageView wyd1;

  @NonNull
  public final TextView zhonghebi;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself only stores them.
   */
  private ItemTripPassengerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout daohangPostion, @NonNull TextView end, @NonNull LinearLayout head1,
      @NonNull LinearLayout passInfoLayout, @NonNull TextView start, @NonNull TextView tip1,
      @NonNull TextView tip2, @NonNull TextView tip3, @NonNull RelativeLayout tripInfoLayout,
      @NonNull TextView tvTime, @NonNull ImageView userChat, @NonNull ImageView userImg,
      @NonNull TextView userName, @NonNull ImageView userphoen, @NonNull ImageView wyd1,
      @NonNull TextView zhonghebi) {
    this.rootView = rootView;
    this.daohangPostion = daohangPostion;
    this.end = end;
    this.head1 = head1;
    this.passInfoLayout = passInfoLayout;
    this.start = start;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tripInfoLayout = tripInfoLayout;
    this.tvTime = tvTime;
    this.userChat = userChat;
    this.userImg = userImg;
    this.userName = userName;
    this.userphoen = userphoen;
    this.wyd1 = wyd1;
    this.zhonghebi = zhonghebi;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element do not become layout
   * params.
   */
  @NonNull
  public static ItemTripPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies matching layout params;
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_trip_passenger, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any expected view fails with the same
    // exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ItemTripPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records the view name reported when that view is missing.
    int id;
    String missingId;
    // A break out of this labelled block skips the constructor and falls through to the throw, so
    // the first missing view ends the search and later views are never looked up.
    missingId: {
      id = R.id.daohangPostion;
      missingId = "daohangPostion";
      // findViewById searches rootView itself and its descendants and returns null when no view
      // has the id.
      RelativeLayout daohangPostion = rootView.findViewById(id);
      if (daohangPostion == null) {
        break missingId;
      }

      id = R.id.end;
      missingId = "end";
      TextView end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.head1;
      missingId = "head1";
      LinearLayout head1 = rootView.findViewById(id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.passInfoLayout;
      missingId = "passInfoLayout";
      LinearLayout passInfoLayout = rootView.findViewById(id);
      if (passInfoLayout == null) {
        break missingId;
      }

      id = R.id.start;
      missingId = "start";
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tip1;
      missingId = "tip1";
      TextView tip1 = rootView.findViewById(id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      missingId = "tip2";
      TextView tip2 = rootView.findViewById(id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      missingId = "tip3";
      TextView tip3 = rootView.findViewById(id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tripInfoLayout;
      missingId = "tripInfoLayout";
      RelativeLayout tripInfoLayout = rootView.findViewById(id);
      if (tripInfoLayout == null) {
        break missingId;
      }

      // The resource id is tv_time, but a failure reports tvTime, the field name, so search the
      // layout for tv_time when this message appears.
      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userChat;
      missingId = "userChat";
      ImageView userChat = rootView.findViewById(id);
      if (userChat == null) {
        break missingId;
      }

      id = R.id.userImg;
      missingId = "userImg";
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.userName;
      missingId = "userName";
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userphoen;
      missingId = "userphoen";
      ImageView userphoen = rootView.findViewById(id);
      if (userphoen == null) {
        break missingId;
      }

      id = R.id.wyd1;
      missingId = "wyd1";
      ImageView wyd1 = rootView.findViewById(id);
      if (wyd1 == null) {
        break missingId;
      }

      id = R.id.zhonghebi;
      missingId = "zhonghebi";
      TextView zhonghebi = rootView.findViewById(id);
      if (zhonghebi == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all sixteen lookups have passed.
      return new ItemTripPassengerBinding((RelativeLayout) rootView, daohangPostion, end, head1,
          passInfoLayout, start, tip1, tip2, tip3, tripInfoLayout, tvTime, userChat, userImg,
          userName, userphoen, wyd1, zhonghebi);
    }
    // Reached only through a break; for example, if tip2 is absent the message reads "Missing
    // required view with ID: tip2", and tip3 through zhonghebi are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
