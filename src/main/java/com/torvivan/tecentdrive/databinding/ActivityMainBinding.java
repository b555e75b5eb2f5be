/*
 * Binds the activity_main layout to fourteen typed fields, among them a RecyclerView, a
 * NoSwipeViewPager, a WebView, four RelativeLayouts, and several image and text views. inflate
 * builds the tree and hands its root to bind, which looks up each child by ID in field order and
 * builds the holder only when none is missing. The bottomLayout child is kept as the binding
 * returned by BottomBinding.bind, so its inner views are reached through that object; getRoot
 * returns the root RelativeLayout.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.ui.view.NoSwipeViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  /**
   * This field holds a BottomBinding rather than a View; there is no field for the bottomLayout
   * view itself.
   */
  @NonNull
  public final BottomBinding bottomLayout;

  @NonNull
  public final RelativeLayout btmL;

  @NonNull
  public final ImageView closeqly;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RelativeLayout qlyDialog;

  @NonNull
  public final RelativeLayout qlyLayout;

  @NonNull
  public final RelativeLayout qlyinfo;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final NoSwipeViewPager viewPager;

  @NonNull
  public final WebView webView;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull BottomBinding bottomLayout, @NonNull RelativeLayout btmL,
      @NonNull ImageView closeqly, @NonNull TextView infoTitle, @NonNull RelativeLayout qlyDialog,
      @NonNull RelativeLayout qlyLayout, @NonNull RelativeLayout qlyinfo,
      @NonNull ImageView searchIcon, @NonNull RecyclerView searchList, @NonNull TextView subtitle,
      @NonNull TextView textTip, @NonNull NoSwipeViewPager viewPager, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.bottomLayout = bottomLayout;
    this.btmL = btmL;
    this.closeqly = closeqly;
    this.infoTitle = infoTitle;
    this.qlyDialog = qlyDialog;
    this.qlyLayout = qlyLayout;
    this.qlyinfo = qlyinfo;
    this.searchIcon = searchIcon;
    this.searchList = searchList;
    this.subtitle = subtitle;
    this.textTip = textTip;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. The addView below attaches the view once
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view's name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ad2";
      ImageView ad2 = (ImageView) rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "bottomLayout";
      View bottomLayout = rootView.findViewById(R.id.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included bottomLayout is bound right after its view is found, before the remaining
      // lookups run.
      BottomBinding binding_bottomLayout = BottomBinding.bind(bottomLayout);

      missingId = "btmL";
      RelativeLayout btmL = (RelativeLayout) rootView.findViewById(R.id.btmL);
      if (btmL == null) {
        break missingId;
      }

      missingId = "closeqly";
      ImageView closeqly = (ImageView) rootView.findViewById(R.id.closeqly);
      if (closeqly == null) {
        break missingId;
      }

      missingId = "infoTitle";
      TextView infoTitle = (TextView) rootView.findViewById(R.id.infoTitle);
      if (infoTitle == null) {
        break missingId;
      }

      missingId = "qlyDialog";
      RelativeLayout qlyDialog = (RelativeLayout) rootView.findViewById(R.id.qlyDialog);
      if (qlyDialog == null) {
        break missingId;
      }

      missingId = "qlyLayout";
      RelativeLayout qlyLayout = (RelativeLayout) rootView.findViewById(R.id.qlyLayout);
      if (qlyLayout == null) {
        break missingId;
      }

      missingId = "qlyinfo";
      RelativeLayout qlyinfo = (RelativeLayout) rootView.findViewById(R.id.qlyinfo);
      if (qlyinfo == null) {
        break missingId;
      }

      // The reported name is the field name searchIcon, while the resource looked up is
      // R.id.search_icon. A failure message therefore shows searchIcon even though the layout ID
      // differs.
      missingId = "searchIcon";
      ImageView searchIcon = (ImageView) rootView.findViewById(R.id.search_icon);
      if (searchIcon == null) {
        break missingId;
      }

      missingId = "searchList";
      RecyclerView searchList = (RecyclerView) rootView.findViewById(R.id.searchList);
      if (searchList == null) {
        break missingId;
      }

      missingId = "subtitle";
      TextView subtitle = (TextView) rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      missingId = "textTip";
      TextView textTip = (TextView) rootView.findViewById(R.id.textTip);
      if (textTip == null) {
        break missingId;
      }

      missingId = "viewPager";
      // This follows the same pattern as searchIcon: the field is viewPager and the resource is
      // R.id.view_pager. The cast to NoSwipeViewPager requires the layout to declare that class
      // for this ID.
      NoSwipeViewPager viewPager = (NoSwipeViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      missingId = "webView";
      // webView is the last lookup, so a missing WebView is reported only when every earlier child
      // exists.
      WebView webView = (WebView) rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeed. The root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, ad2, binding_bottomLayout, btmL,
          closeqly, infoTitle, qlyDialog, qlyLayout, qlyinfo, searchIcon, searchList, subtitle,
          textTip, viewPager, webView);
    }
    // Only one name is ever reported, because the lookups stop at the first null. With both
    // qlyinfo and webView absent, the message ends in qlyinfo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
