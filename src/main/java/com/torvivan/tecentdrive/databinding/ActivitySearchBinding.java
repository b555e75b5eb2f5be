/*
 * Typed wrapper for the activity_search layout: the inflate overloads produce a root and hand it
 * to bind, which looks up five children by id in a fixed order and builds the instance only if
 * each one is found. The first absent child ends bind with a NullPointerException that names it.
 * None of the children is a nested binding.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

/** Generated binding wrapper for {@code R.layout.activity_search}. */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout delLayout;

  /**
   * Typed as a plain View, so a view of any widget class with this id passes the lookup; callers
   * get no narrower type.
   */
  @NonNull
  public final View iamLine;

  @NonNull
  public final EditText keywords;

  @NonNull
  public final LinearLayout searchHead;

  /**
   * Exposed as found; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView searchList;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout delLayout, @NonNull View iamLine, @NonNull EditText keywords,
      @NonNull LinearLayout searchHead, @NonNull RecyclerView searchList) {
    this.rootView = rootView;
    this.delLayout = delLayout;
    this.iamLine = iamLine;
    this.keywords = keywords;
    this.searchHead = searchHead;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the root is attached by addView below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Name of the first required view that is absent from the layout
    String missingId;
    // missingId is set before each lookup, so a break reports the name being looked up; if
    // keywords is missing, delLayout and iamLine were already found and the message ends with
    // keywords.
    missingId: {
      missingId = "delLayout";
      LinearLayout delLayout = rootView.findViewById(R.id.delLayout);
      if (delLayout == null) {
        break missingId;
      }

      missingId = "iamLine";
      View iamLine = rootView.findViewById(R.id.iamLine);
      if (iamLine == null) {
        break missingId;
      }

      missingId = "keywords";
      EditText keywords = rootView.findViewById(R.id.keywords);
      if (keywords == null) {
        break missingId;
      }

      missingId = "searchHead";
      LinearLayout searchHead = rootView.findViewById(R.id.searchHead);
      if (searchHead == null) {
        break missingId;
      }

      missingId = "searchList";
      RecyclerView searchList = rootView.findViewById(R.id.searchList);
      if (searchList == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new ActivitySearchBinding((RelativeLayout) rootView, delLayout, iamLine, keywords,
          searchHead, searchList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
