/*
 * Binds the activity_index layout, whose only named child is the listIndex ListView on a
 * ConstraintLayout root. inflate creates the layout and passes it to bind, which looks up the list
 * and either builds the object or throws.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listIndex;

  private ActivityIndexBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listIndex) {
    this.rootView = rootView;
    this.listIndex = listIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "listIndex";
      // The field is camel case while the resource ID is list_index. The message on failure uses
      // the field name, e.g. "Missing required view with ID: listIndex".
      ListView listIndex = rootView.findViewById(R.id.list_index);
      if (listIndex == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityIndexBinding((ConstraintLayout) rootView, listIndex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
