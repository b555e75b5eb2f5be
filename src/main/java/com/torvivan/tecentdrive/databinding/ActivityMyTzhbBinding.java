/*
 * Binds the views of the activity_my_tzhb layout to typed, final fields so callers can reach them
 * without looking each one up again. There are two ways to get a binding: inflate, which inflates
 * the layout and can add it to a parent, and bind, which works on a view tree that is already
 * inflated. Both end in bind, which finds every required ID in a fixed order and passes the views
 * to the private constructor. The instance keeps no other state, and every field points to a view
 * inside the tree that getRoot returns.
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

/**
 * Instances can only be made through bind, because the constructor is private, so a binding never
 * holds a null view reference.
 */
public final class ActivityMyTzhbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor, from the lookup in bind of the ID with the
   * same name.
   */
  @NonNull
  public final ImageView ad2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dqbti;

  @NonNull
  public final TextView gongli;

  /**
   * head is a LinearLayout while head2 is a RelativeLayout; each lookup in bind is cast to its
   * field's type, so a changed widget type in the layout fails at that cast.
   */
  @NonNull
  public final LinearLayout head;

  @NonNull
  public final RelativeLayout head2;

  @NonNull
  public final RelativeLayout qdlayout;

  @NonNull
  public final ImageView rw1;

  @NonNull
  public final LinearLayout rw1layout;

  @NonNull
  public final TextView rw1subtitle;

  @NonNull
  public final TextView rw1title;

  @NonNull
  public final ImageView rw2;

  @NonNull
  public final RelativeLayout rw2layout;

  @NonNull
  public final TextView rw2subtitle;

  @NonNull
  public final TextView rw2title;

  @NonNull
  public final ImageView rw3;

  @NonNull
  public final TextView rw3btn;

  @NonNull
  public final RelativeLayout rw3layout;

  @NonNull
  public final TextView rw3subtitle;

  @NonNull
  public final TextView rw3title;

  @NonNull
  public final ImageView rw4;

  @NonNull
  public final RelativeLayout rw4layout;

  @NonNull
  public final TextView rw4subtitle;

  @NonNull
  public final TextView rw4title;

  @NonNull
  public final TextView rwbtn2;

  @NonNull
  public final TextView rwbtn4;

  @NonNull
  public final RelativeLayout searchHead;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView wenhao;

  @NonNull
  public final TextView zhonghebi;

  /**
   * Takes the views in the order bind finds them and only stores them; it does no checks of its
   * own and relies on bind having already rejected nulls.
   */
  private ActivityMyTzhbBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull ImageView back, @NonNull TextView dqbti, @NonNull TextView gongli,
      @NonNull LinearLayout head, @NonNull RelativeLayout head2, @NonNull RelativeLayout qdlayout,
      @NonNull ImageView rw1, @NonNull LinearLayout rw1layout, @NonNull TextView rw1subtitle,
      @NonNull TextView rw1title, @NonNull ImageView rw2, @NonNull RelativeLayout rw2layout,
      @NonNull TextView rw2subtitle, @NonNull TextView rw2title, @NonNull ImageView rw3,
      @NonNull TextView rw3btn, @NonNull RelativeLayout rw3layout, @NonNull TextView rw3subtitle,
      @NonNull TextView rw3title, @NonNull ImageView rw4, @NonNull RelativeLayout rw4layout,
      @NonNull TextView rw4subtitle, @NonNull TextView rw4title, @NonNull TextView rwbtn2,
      @NonNull TextView rwbtn4, @NonNull RelativeLayout searchHead, @NonNull TextView title,
      @NonNull TextView username, @NonNull ImageView wenhao, @NonNull TextView zhonghebi) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.back = back;
    this.dqbti = dqbti;
    this.gongli = gongli;
    this.head = head;
    this.head2 = head2;
    this.qdlayout = qdlayout;
    this.rw1 = rw1;
    this.rw1layout = rw1layout;
    this.rw1subtitle = rw1subtitle;
    this.rw1title = rw1title;
    this.rw2 = rw2;
    this.rw2layout = rw2layout;
    this.rw2subtitle = rw2subtitle;
    this.rw2title = rw2title;
    this.rw3 = rw3;
    this.rw3btn = rw3btn;
    this.rw3layout = rw3layout;
    this.rw3subtitle = rw3subtitle;
    this.rw3title = rw3title;
    this.rw4 = rw4;
    this.rw4layout = rw4layout;
    this.rw4subtitle = rw4subtitle;
    this.rw4title = rw4title;
    this.rwbtn2 = rwbtn2;
    this.rwbtn4 = rwbtn4;
    this.searchHead = searchHead;
    this.title = title;
    this.username = username;
    this.wenhao = wenhao;
    this.zhonghebi = zhonghebi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root the binding was built from, so the host can show the whole layout
    // through this one view, for example with setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityMyTzhbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTzhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, while
    // a non-null parent still supplies layout params; attaching by hand afterwards lets bind work
    // on that root.
    View root = inflater.inflate(R.layout.activity_my_tzhb, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every required ID. Each ID must resolve to the type it
   * is cast to, and the root itself must be a RelativeLayout; otherwise a ClassCastException is
   * raised instead of the missing-ID error.
   */
  @NonNull
  public static ActivityMyTzhbBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its ID name.
    String missingId;
    // The labelled block lets a failed lookup jump straight to the throw below and skip the
    // constructor call; at that point missingId holds the name of the last lookup tried.
    missingId: {
      // Each name is stored before its lookup so that a break reports the right ID; for example,
      // if ad2 and back are found but dqbti is not, the message ends in "dqbti".
      missingId = "ad2";
      // findViewById searches the given view and its descendants, and returns null when no view
      // has this ID.
      ImageView ad2 = (ImageView) rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "back";
      ImageView back = (ImageView) rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "dqbti";
      TextView dqbti = (TextView) rootView.findViewById(R.id.dqbti);
      if (dqbti == null) {
        break missingId;
      }

      missingId = "gongli";
      TextView gongli = (TextView) rootView.findViewById(R.id.gongli);
      if (gongli == null) {
        break missingId;
      }

      missingId = "head";
      LinearLayout head = (LinearLayout) rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingId = "head2";
      RelativeLayout head2 = (RelativeLayout) rootView.findViewById(R.id.head2);
      if (head2 == null) {
        break missingId;
      }

      missingId = "qdlayout";
      RelativeLayout qdlayout = (RelativeLayout) rootView.findViewById(R.id.qdlayout);
      if (qdlayout == null) {
        break missingId;
      }

      missingId = "rw1";
      ImageView rw1 = (ImageView) rootView.findViewById(R.id.rw1);
      if (rw1 == null) {
        break missingId;
      }

      missingId = "rw1layout";
      LinearLayout rw1layout = (LinearLayout) rootView.findViewById(R.id.rw1layout);
      if (rw1layout == null) {
        break missingId;
      }

      missingId = "rw1subtitle";
      TextView rw1subtitle = (TextView) rootView.findViewById(R.id.rw1subtitle);
      if (rw1subtitle == null) {
        break missingId;
      }

      missingId = "rw1title";
      TextView rw1title = (TextView) rootView.findViewById(R.id.rw1title);
      if (rw1title == null) {
        break missingId;
      }

      missingId = "rw2";
      ImageView rw2 = (ImageView) rootView.findViewById(R.id.rw2);
      if (rw2 == null) {
        break missingId;
      }

      missingId = "rw2layout";
      RelativeLayout rw2layout = (RelativeLayout) rootView.findViewById(R.id.rw2layout);
      if (rw2layout == null) {
        break missingId;
      }

      missingId = "rw2subtitle";
      TextView rw2subtitle = (TextView) rootView.findViewById(R.id.rw2subtitle);
      if (rw2subtitle == null) {
        break missingId;
      }

      missingId = "rw2title";
      TextView rw2title = (TextView) rootView.findViewById(R.id.rw2title);
      if (rw2title == null) {
        break missingId;
      }

      missingId = "rw3";
      ImageView rw3 = (ImageView) rootView.findViewById(R.id.rw3);
      if (rw3 == null) {
        break missingId;
      }

      missingId = "rw3btn";
      TextView rw3btn = (TextView) rootView.findViewById(R.id.rw3btn);
      if (rw3btn == null) {
        break missingId;
      }

      missingId = "rw3layout";
      RelativeLayout rw3layout = (RelativeLayout) rootView.findViewById(R.id.rw3layout);
      if (rw3layout == null) {
        break missingId;
      }

      missingId = "rw3subtitle";
      TextView rw3subtitle = (TextView) rootView.findViewById(R.id.rw3subtitle);
      if (rw3subtitle == null) {
        break missingId;
      }

      missingId = "rw3title";
      TextView rw3title = (TextView) rootView.findViewById(R.id.rw3title);
      if (rw3title == null) {
        break missingId;
      }

      missingId = "rw4";
      ImageView rw4 = (ImageView) rootView.findViewById(R.id.rw4);
      if (rw4 == null) {
        break missingId;
      }

      missingId = "rw4layout";
      RelativeLayout rw4layout = (RelativeLayout) rootView.findViewById(R.id.rw4layout);
      if (rw4layout == null) {
        break missingId;
      }

      missingId = "rw4subtitle";
      TextView rw4subtitle = (TextView) rootView.findViewById(R.id.rw4subtitle);
      if (rw4subtitle == null) {
        break missingId;
      }

      missingId = "rw4title";
      TextView rw4title = (TextView) rootView.findViewById(R.id.rw4title);
      if (rw4title == null) {
        break missingId;
      }

      missingId = "rwbtn2";
      TextView rwbtn2 = (TextView) rootView.findViewById(R.id.rwbtn2);
      if (rwbtn2 == null) {
        break missingId;
      }

      missingId = "rwbtn4";
      TextView rwbtn4 = (TextView) rootView.findViewById(R.id.rwbtn4);
      if (rwbtn4 == null) {
        break missingId;
      }

      missingId = "searchHead";
      RelativeLayout searchHead = (RelativeLayout) rootView.findViewById(R.id.searchHead);
      if (searchHead == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "username";
      TextView username = (TextView) rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      missingId = "wenhao";
      ImageView wenhao = (ImageView) rootView.findViewById(R.id.wenhao);
      if (wenhao == null) {
        break missingId;
      }

      // This is the last of the checks; the order of the chain only decides which name is reported
      // when several views are missing.
      missingId = "zhonghebi";
      TextView zhonghebi = (TextView) rootView.findViewById(R.id.zhonghebi);
      if (zhonghebi == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view; the cast of rootView to RelativeLayout
      // happens here, after the lookups.
      return new ActivityMyTzhbBinding((RelativeLayout) rootView, ad2, back, dqbti, gongli, head,
          head2, qdlayout, rw1, rw1layout, rw1subtitle, rw1title, rw2, rw2layout, rw2subtitle,
          rw2title, rw3, rw3btn, rw3layout, rw3subtitle, rw3title, rw4, rw4layout, rw4subtitle,
          rw4title, rwbtn2, rwbtn4, searchHead, title, username, wenhao, zhonghebi);
    }
    // Only the first missing ID is reported even if later ones are also absent, so adding one view
    // back may reveal the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
