/*
 * Binds the eleven child views of R.layout.activity_start, laid out under a RelativeLayout root,
 * to public final fields. Callers either use an inflate overload, which adds the root to a parent
 * when asked and then calls bind, or pass an existing root straight to bind. bind checks the views
 * in declaration order and builds the binding only when all of them are present, so every field of
 * a constructed binding is non-null.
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

public final class ActivityStartBinding implements ViewBinding {

  /**
   * The same object that was passed to bind, narrowed to RelativeLayout. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout bottomShare;

  @NonNull
  public final TextView cancelShare;

  @NonNull
  public final TextView daojishitext;

  @NonNull
  public final RelativeLayout fullscreenContent;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final LinearLayout shenghk;

  @NonNull
  public final TextView tctext1;

  @NonNull
  public final TextView tctext2;

  @NonNull
  public final LinearLayout xcx1;

  @NonNull
  public final LinearLayout xcx2;

  /**
   * Private and unchecked. Its only caller is bind, which has already rejected nulls, so no other
   * code can create a binding with a missing view.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout bottomShare, @NonNull TextView cancelShare,
      @NonNull TextView daojishitext, @NonNull RelativeLayout fullscreenContent,
      @NonNull RelativeLayout shareLayout, @NonNull LinearLayout shenghk,
      @NonNull TextView tctext1, @NonNull TextView tctext2, @NonNull LinearLayout xcx1,
      @NonNull LinearLayout xcx2) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomShare = bottomShare;
    this.cancelShare = cancelShare;
    this.daojishitext = daojishitext;
    this.fullscreenContent = fullscreenContent;
    this.shareLayout = shareLayout;
    this.shenghk = shenghk;
    this.tctext1 = tctext1;
    this.tctext2 = tctext2;
    this.xcx1 = xcx1;
    this.xcx2 = xcx2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind sees the inflated root and not the parent, while parent
   * still supplies the root's layout parameters. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by name.
    String missingId;
    // Each step records a name in missingId before looking up the view, so a break at any point
    // leaves that view's name for the throw. For a tree that has every view except cancelShare,
    // the lookups for bg and bottomShare succeed and the message ends in cancelShare.
    missingId: {
      missingId = "bg";
      ImageView bg = rootView.findViewById(R.id.bg);
      if (bg == null) {
        break missingId;
      }

      missingId = "bottomShare";
      LinearLayout bottomShare = rootView.findViewById(R.id.bottomShare);
      if (bottomShare == null) {
        break missingId;
      }

      missingId = "cancelShare";
      TextView cancelShare = rootView.findViewById(R.id.cancelShare);
      if (cancelShare == null) {
        break missingId;
      }

      missingId = "daojishitext";
      TextView daojishitext = rootView.findViewById(R.id.daojishitext);
      if (daojishitext == null) {
        break missingId;
      }

      missingId = "fullscreenContent";
      RelativeLayout fullscreenContent = rootView.findViewById(R.id.fullscreenContent);
      if (fullscreenContent == null) {
        break missingId;
      }

      missingId = "shareLayout";
      RelativeLayout shareLayout = rootView.findViewById(R.id.shareLayout);
      if (shareLayout == null) {
        break missingId;
      }

      missingId = "shenghk";
      LinearLayout shenghk = rootView.findViewById(R.id.shenghk);
      if (shenghk == null) {
        break missingId;
      }

      missingId = "tctext1";
      TextView tctext1 = rootView.findViewById(R.id.tctext1);
      if (tctext1 == null) {
        break missingId;
      }

      missingId = "tctext2";
      TextView tctext2 = rootView.findViewById(R.id.tctext2);
      if (tctext2 == null) {
        break missingId;
      }

      missingId = "xcx1";
      LinearLayout xcx1 = rootView.findViewById(R.id.xcx1);
      if (xcx1 == null) {
        break missingId;
      }

      missingId = "xcx2";
      LinearLayout xcx2 = rootView.findViewById(R.id.xcx2);
      if (xcx2 == null) {
        break missingId;
      }

      // Reached only when all eleven views are found. The cast still throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityStartBinding((RelativeLayout) rootView, bg, bottomShare, cancelShare,
          daojishitext, fullscreenContent, shareLayout, shenghk, tctext1, tctext2, xcx1, xcx2);
    }
    // Only a break reaches this line, so the method either returns a complete binding or throws.
    // It never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
