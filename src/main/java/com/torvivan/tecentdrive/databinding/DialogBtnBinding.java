/*
 * Holds typed references to the dialog_btn layout's LinearLayout root and its three TextViews:
 * btn1, btn2 and cancel. inflate produces the view tree and passes it to bind. bind looks up the
 * three views in that order and builds the binding only if all are present.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

/**
 * A view binding class for <code>dialog_btn.xml</code> layout file.
 */
public final class DialogBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView cancel;

  /**
   * The private constructor means bind is the only way to obtain an instance, so all three
   * TextView fields are non-null.
   */
  private DialogBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Attachment is done manually below, so bind gets
    // the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtnBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    String missingId;
    // If btn1 and btn2 resolve but cancel does not, the break lands on the throw and the message
    // ends in cancel.
    missingId: {
      missingId = "btn1";
      TextView btn1 = rootView.findViewById(R.id.btn1);
      if (btn1 == null) {
        break missingId;
      }

      missingId = "btn2";
      TextView btn2 = rootView.findViewById(R.id.btn2);
      if (btn2 == null) {
        break missingId;
      }

      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      return new DialogBtnBinding((LinearLayout) rootView, btn1, btn2, cancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
