/*
 * Binds a ViewPager and the two LinearLayouts yd1 and yd2 from R.layout.activity_start_frist,
 * whose root must be a RelativeLayout. The inflate overloads build the tree and hand it to bind.
 * bind finds the three views by id and either returns a binding that holds them or throws a
 * NullPointerException naming the first one not found.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvivan.tecentdrive.R;

public final class ActivityStartFristBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout yd1;

  @NonNull
  public final LinearLayout yd2;

  private ActivityStartFristBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager viewPager,
      @NonNull LinearLayout yd1, @NonNull LinearLayout yd2) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.yd1 = yd1;
    this.yd2 = yd2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartFristBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartFristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned View is the layout's own root, which
    // bind needs. The optional attach happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start_frist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartFristBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      missingId = "yd1";
      LinearLayout yd1 = rootView.findViewById(R.id.yd1);
      if (yd1 == null) {
        break missingId;
      }

      missingId = "yd2";
      LinearLayout yd2 = rootView.findViewById(R.id.yd2);
      if (yd2 == null) {
        break missingId;
      }

      // The checks run in the order viewPager, yd1, yd2, so a tree missing both yd1 and yd2
      // reports yd1. A root of another type fails at the cast.
      return new ActivityStartFristBinding((RelativeLayout) rootView, viewPager, yd1, yd2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
