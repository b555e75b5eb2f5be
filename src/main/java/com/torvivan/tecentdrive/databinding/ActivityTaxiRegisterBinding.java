/*
 * Gives typed access to the views of the activity_taxi_register layout, so callers use fields
 * instead of repeated findViewById calls. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind can also be called alone on a root that is already
 * inflated. It finds each required child by ID in a fixed order and wraps the two included
 * sub-layouts, dialgoView and head, in their own binding classes. It then stores everything in
 * final fields through the private constructor, or throws at the first view it cannot find.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityTaxiRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  /**
   * Holds the binding that DialogTaxirzBinding.bind builds over the view found under the
   * dialgoView ID, not that raw view, so the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final DialogTaxirzBinding dialgoView;

  /**
   * A plain RelativeLayout with its own ID, looked up apart from dialgoView; bind checks each of
   * the two independently.
   */
  @NonNull
  public final RelativeLayout dialgoView1;

  /**
   * Holds the binding for the included head sub-layout, built by HeadBinding.bind on the view
   * found under the head ID.
   */
  @NonNull
  public final HeadBinding head;

  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final RelativeLayout lay3;

  @NonNull
  public final Button shanchuan;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title11;

  @NonNull
  public final Button title111;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title22;

  @NonNull
  public final Button title222;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title33;

  @NonNull
  public final Button title333;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view; every field is therefore set once an object exists.
   */
  private ActivityTaxiRegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull DialogTaxirzBinding dialgoView, @NonNull RelativeLayout dialgoView1,
      @NonNull HeadBinding head, @NonNull RelativeLayout lay1, @NonNull RelativeLayout lay2,
      @NonNull RelativeLayout lay3, @NonNull Button shanchuan, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title11, @NonNull Button title111,
      @NonNull TextView title2, @NonNull TextView title22, @NonNull Button title222,
      @NonNull TextView title3, @NonNull TextView title33, @NonNull Button title333) {
    this.rootView = rootView;
    this.ad2 = ad2;
    this.dialgoView = dialgoView;
    this.dialgoView1 = dialgoView1;
    this.head = head;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.shanchuan = shanchuan;
    this.title = title;
    this.title1 = title1;
    this.title11 = title11;
    this.title111 = title111;
    this.title2 = title2;
    this.title22 = title22;
    this.title222 = title222;
    this.title3 = title3;
    this.title33 = title33;
    this.title333 = title333;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand when asked. The returned
    // binding's root is therefore the inflated layout itself, never the parent, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_taxi_register, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException, so
      // attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Labelled block: any break jumps straight to the throw after it, while the success path
    // returns from inside. The throw therefore runs only when a lookup fails.
    missingId: {
      missingId = "ad2";
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "dialgoView";
      View dialgoView = rootView.findViewById(R.id.dialgoView);
      if (dialgoView == null) {
        break missingId;
      }
      // The wrapper is built only after the null check above. Lookup of the included layout's own
      // children is handed to its binding class.
      DialogTaxirzBinding binding_dialgoView = DialogTaxirzBinding.bind(dialgoView);

      missingId = "dialgoView1";
      RelativeLayout dialgoView1 = rootView.findViewById(R.id.dialgoView1);
      if (dialgoView1 == null) {
        break missingId;
      }

      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      HeadBinding binding_head = HeadBinding.bind(head);

      missingId = "lay1";
      RelativeLayout lay1 = rootView.findViewById(R.id.lay1);
      if (lay1 == null) {
        break missingId;
      }

      missingId = "lay2";
      RelativeLayout lay2 = rootView.findViewById(R.id.lay2);
      if (lay2 == null) {
        break missingId;
      }

      missingId = "lay3";
      RelativeLayout lay3 = rootView.findViewById(R.id.lay3);
      if (lay3 == null) {
        break missingId;
      }

      missingId = "shanchuan";
      Button shanchuan = rootView.findViewById(R.id.shanchuan);
      if (shanchuan == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "title1";
      TextView title1 = rootView.findViewById(R.id.title1);
      if (title1 == null) {
        break missingId;
      }

      missingId = "title11";
      TextView title11 = rootView.findViewById(R.id.title11);
      if (title11 == null) {
        break missingId;
      }

      missingId = "title111";
      Button title111 = rootView.findViewById(R.id.title111);
      if (title111 == null) {
        break missingId;
      }

      missingId = "title2";
      TextView title2 = rootView.findViewById(R.id.title2);
      if (title2 == null) {
        break missingId;
      }

      missingId = "title22";
      TextView title22 = rootView.findViewById(R.id.title22);
      if (title22 == null) {
        break missingId;
      }

      missingId = "title222";
      Button title222 = rootView.findViewById(R.id.title222);
      if (title222 == null) {
        break missingId;
      }

      missingId = "title3";
      TextView title3 = rootView.findViewById(R.id.title3);
      if (title3 == null) {
        break missingId;
      }

      missingId = "title33";
      TextView title33 = rootView.findViewById(R.id.title33);
      if (title33 == null) {
        break missingId;
      }

      missingId = "title333";
      Button title333 = rootView.findViewById(R.id.title333);
      if (title333 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every ID has been found. A root of another type
      // would fail here with ClassCastException rather than with the missing-view message.
      return new ActivityTaxiRegisterBinding((RelativeLayout) rootView, ad2, binding_dialgoView,
          dialgoView1, binding_head, lay1, lay2, lay3, shanchuan, title, title1, title11, title111,
          title2, title22, title222, title3, title33, title333);
    }
    // Example: if title2 is absent, missingId was last set to "title2" before the break, so the
    // message ends in "title2". Lookups after it, such as title22, are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
