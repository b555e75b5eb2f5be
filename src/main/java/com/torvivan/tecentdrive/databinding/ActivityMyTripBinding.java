/*
 * Gives typed access to the views of the activity_my_trip layout, including a nested HeadBinding
 * for the view with ID head. inflate inflates the layout and passes the root to bind, or bind can
 * be called on a root the caller already has. bind checks each required ID in order and builds the
 * instance only when all are present. Otherwise it throws with the name of the first missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityMyTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cTitle;

  /**
   * Holds a nested binding rather than a View; bind builds it from the view with ID head, so that
   * header's own views are reached through its fields.
   */
  @NonNull
  public final HeadBinding head;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView order1End;

  @NonNull
  public final TextView order1Start;

  @NonNull
  public final View order1To;

  /**
   * Only the RecyclerView itself is bound here; it gets no adapter or layout manager in this code,
   * so the caller must supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView rList;

  @NonNull
  public final LinearLayout rsLayout;

  @NonNull
  public final TextView shuluxc;

  @NonNull
  public final LinearLayout tmLayout;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final TextView trenshu;

  @NonNull
  public final TextView ttime;

  @NonNull
  public final ImageView zhedie;

  /**
   * Private, so only bind creates instances, and only after all fourteen lookups have returned
   * non-null views.
   */
  private ActivityMyTripBinding(@NonNull RelativeLayout rootView, @NonNull TextView cTitle,
      @NonNull HeadBinding head, @NonNull View line1, @NonNull TextView order1End,
      @NonNull TextView order1Start, @NonNull View order1To, @NonNull RecyclerView rList,
      @NonNull LinearLayout rsLayout, @NonNull TextView shuluxc, @NonNull LinearLayout tmLayout,
      @NonNull LinearLayout toplayout, @NonNull TextView trenshu, @NonNull TextView ttime,
      @NonNull ImageView zhedie) {
    this.rootView = rootView;
    this.cTitle = cTitle;
    this.head = head;
    this.line1 = line1;
    this.order1End = order1End;
    this.order1Start = order1Start;
    this.order1To = order1To;
    this.rList = rList;
    this.rsLayout = rsLayout;
    this.shuluxc = shuluxc;
    this.tmLayout = tmLayout;
    this.toplayout = toplayout;
    this.trenshu = trenshu;
    this.ttime = ttime;
    this.zhedie = zhedie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so bind always receives
    // the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTripBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the error.
    String missingName;
    missingId: {
      missingName = "cTitle";
      TextView cTitle = rootView.findViewById(R.id.cTitle);
      if (cTitle == null) {
        break missingId;
      }

      missingName = "head";
      // Fetched as a plain View, since only its presence matters before it is handed to
      // HeadBinding.bind.
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // Built right after head's null check and before the remaining lookups, from the head view
      // alone rather than rootView.
      HeadBinding binding_head = HeadBinding.bind(head);

      missingName = "line1";
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingName = "order1End";
      TextView order1End = rootView.findViewById(R.id.order1End);
      if (order1End == null) {
        break missingId;
      }

      missingName = "order1Start";
      TextView order1Start = rootView.findViewById(R.id.order1Start);
      if (order1Start == null) {
        break missingId;
      }

      missingName = "order1To";
      View order1To = rootView.findViewById(R.id.order1To);
      if (order1To == null) {
        break missingId;
      }

      missingName = "rList";
      RecyclerView rList = rootView.findViewById(R.id.rList);
      if (rList == null) {
        break missingId;
      }

      missingName = "rsLayout";
      LinearLayout rsLayout = rootView.findViewById(R.id.rsLayout);
      if (rsLayout == null) {
        break missingId;
      }

      missingName = "shuluxc";
      TextView shuluxc = rootView.findViewById(R.id.shuluxc);
      if (shuluxc == null) {
        break missingId;
      }

      missingName = "tmLayout";
      LinearLayout tmLayout = rootView.findViewById(R.id.tmLayout);
      if (tmLayout == null) {
        break missingId;
      }

      missingName = "toplayout";
      LinearLayout toplayout = rootView.findViewById(R.id.toplayout);
      if (toplayout == null) {
        break missingId;
      }

      missingName = "trenshu";
      TextView trenshu = rootView.findViewById(R.id.trenshu);
      if (trenshu == null) {
        break missingId;
      }

      missingName = "ttime";
      TextView ttime = rootView.findViewById(R.id.ttime);
      if (ttime == null) {
        break missingId;
      }

      missingName = "zhedie";
      ImageView zhedie = rootView.findViewById(R.id.zhedie);
      if (zhedie == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check; a root of another class fails here even when
      // every ID was found.
      return new ActivityMyTripBinding((RelativeLayout) rootView, cTitle, binding_head, line1,
          order1End, order1Start, order1To, rList, rsLayout, shuluxc, tmLayout, toplayout, trenshu,
          ttime, zhedie);
    }
    // Reached only by a break, so missingName names the first absent view in lookup order; for
    // example, if only zhedie is missing, the message ends with zhedie.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
