/*
 * Wraps the item_carnum layout, whose LinearLayout root has no child views that this binding
 * tracks. The only state held is the root itself, which both inflate paths pass through bind.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ItemCarnumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCarnumBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent contributes only layout parameters. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_carnum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarnumBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check on the root is the only validation bind
    // performs. The message in that case is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-LinearLayout root fails here with ClassCastException.
    return new ItemCarnumBinding((LinearLayout) rootView);
  }
}
