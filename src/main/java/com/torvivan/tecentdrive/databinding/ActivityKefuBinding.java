/*
 * Holds typed references to the activity_kefu layout, on a RelativeLayout root. It covers an
 * image, the jjcall text, a bottom container, a head include passed through Head2Binding.bind,
 * three pairs of tabN and tabNLayout containers and a Material TabLayout. inflate creates the
 * layout and hands it to bind. bind resolves every view in a fixed order and builds the object
 * only when all eleven are present. The first missing one ends the search with a
 * NullPointerException naming it.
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityKefuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Head2Binding head;

  @NonNull
  public final TextView jjcall;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab1Layout;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab2Layout;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tab3Layout;

  /**
   * A TabLayout from the Material components library, separate from the tab1 to tab3 containers
   * above. tablayout and tab1Layout differ only in case and digit, so check which one an edit
   * needs.
   */
  @NonNull
  public final TabLayout tablayout;

  /**
   * Private; only bind constructs instances, so all eleven child fields are non-null in any
   * instance.
   */
  private ActivityKefuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull LinearLayout bottom, @NonNull Head2Binding head, @NonNull TextView jjcall,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab1Layout, @NonNull LinearLayout tab2,
      @NonNull LinearLayout tab2Layout, @NonNull LinearLayout tab3,
      @NonNull LinearLayout tab3Layout, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.bottom = bottom;
    this.head = head;
    this.jjcall = jjcall;
    this.tab1 = tab1;
    this.tab1Layout = tab1Layout;
    this.tab2 = tab2;
    this.tab2Layout = tab2Layout;
    this.tab3 = tab3;
    this.tab3Layout = tab3Layout;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. Attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKefuBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set ahead of each lookup, so the throw below reports the first absent view. For
    // example, a layout lacking tab2Layout gives "Missing required view with ID: tab2Layout", and
    // tab3, tab3Layout and tablayout are never searched.
    missingId: {
      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "bottom";
      LinearLayout bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // The include's view goes to Head2Binding.bind before jjcall and the tab containers are
      // checked.
      Head2Binding binding_head = Head2Binding.bind(head);

      missingId = "jjcall";
      TextView jjcall = rootView.findViewById(R.id.jjcall);
      if (jjcall == null) {
        break missingId;
      }

      missingId = "tab1";
      LinearLayout tab1 = rootView.findViewById(R.id.tab1);
      if (tab1 == null) {
        break missingId;
      }

      missingId = "tab1Layout";
      LinearLayout tab1Layout = rootView.findViewById(R.id.tab1Layout);
      if (tab1Layout == null) {
        break missingId;
      }

      missingId = "tab2";
      LinearLayout tab2 = rootView.findViewById(R.id.tab2);
      if (tab2 == null) {
        break missingId;
      }

      missingId = "tab2Layout";
      LinearLayout tab2Layout = rootView.findViewById(R.id.tab2Layout);
      if (tab2Layout == null) {
        break missingId;
      }

      missingId = "tab3";
      LinearLayout tab3 = rootView.findViewById(R.id.tab3);
      if (tab3 == null) {
        break missingId;
      }

      missingId = "tab3Layout";
      LinearLayout tab3Layout = rootView.findViewById(R.id.tab3Layout);
      if (tab3Layout == null) {
        break missingId;
      }

      missingId = "tablayout";
      TabLayout tablayout = rootView.findViewById(R.id.tablayout);
      if (tablayout == null) {
        break missingId;
      }

      // Seven LinearLayout arguments appear in this call, six of them in a row. Their order must
      // track the constructor's parameters, since a swap compiles but points fields at the wrong
      // containers.
      return new ActivityKefuBinding((RelativeLayout) rootView, ad2, bottom, binding_head, jjcall,
          tab1, tab1Layout, tab2, tab2Layout, tab3, tab3Layout, tablayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
