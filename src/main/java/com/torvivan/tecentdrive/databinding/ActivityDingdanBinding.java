/*
 * Gives typed access to the activity_dingdan layout: a head include whose view goes through
 * HeadBinding.bind, the searchList RecyclerView and the wudingdan RelativeLayout. inflate creates
 * the layout and passes its root to bind. bind resolves the three views in order and builds the
 * object only if all are present; otherwise it throws, naming the first one missing.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityDingdanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadBinding head;

  @NonNull
  public final RecyclerView searchList;

  /**
   * Typed as RelativeLayout, so the view with this ID in the layout must be one for the assignment
   * from findViewById to hold.
   */
  @NonNull
  public final RelativeLayout wudingdan;

  private ActivityDingdanBinding(@NonNull RelativeLayout rootView, @NonNull HeadBinding head,
      @NonNull RecyclerView searchList, @NonNull RelativeLayout wudingdan) {
    this.rootView = rootView;
    this.head = head;
    this.searchList = searchList;
    this.wudingdan = wudingdan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDingdanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDingdanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching, if requested, is done by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dingdan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDingdanBinding bind(@NonNull View rootView) {
    String missingId;
    // If head is absent, the method throws before searchList is looked up. The message names only
    // the earliest missing view in the order head, searchList, wudingdan.
    missingId: {
      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      HeadBinding binding_head = HeadBinding.bind(head);

      missingId = "searchList";
      RecyclerView searchList = rootView.findViewById(R.id.searchList);
      if (searchList == null) {
        break missingId;
      }

      missingId = "wudingdan";
      RelativeLayout wudingdan = rootView.findViewById(R.id.wudingdan);
      if (wudingdan == null) {
        break missingId;
      }

      return new ActivityDingdanBinding((RelativeLayout) rootView, binding_head, searchList,
          wudingdan);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
