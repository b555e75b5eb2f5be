/*
 * Holds typed references to the views of the navigation_info_layout resource: a LinearLayout root
 * with an addressMode row, an exchange button, and rows named from, pass1 to pass3 and to, each
 * paired with an icon and a search TextView. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up every child by resource ID and either throws or calls the private
 * constructor, so bind is the only way to get an instance. Once built, every reference is final
 * and non-null.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class NavigationInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressMode;

  @NonNull
  public final ImageView exchangeBtn;

  @NonNull
  public final LinearLayout from;

  @NonNull
  public final ImageView iconFrom;

  @NonNull
  public final ImageView iconPass1;

  @NonNull
  public final ImageView iconPass2;

  @NonNull
  public final ImageView iconPass3;

  @NonNull
  public final ImageView iconTo;

  /**
   * The three pass rows are separate fields rather than an array, so code that handles them by
   * index must choose the field itself.
   */
  @NonNull
  public final LinearLayout pass1;

  @NonNull
  public final LinearLayout pass2;

  @NonNull
  public final LinearLayout pass3;

  @NonNull
  public final TextView searchFrom;

  @NonNull
  public final TextView searchPass1;

  @NonNull
  public final TextView searchPass2;

  @NonNull
  public final TextView searchPass3;

  @NonNull
  public final TextView searchTo;

  @NonNull
  public final LinearLayout to;

  private NavigationInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressMode, @NonNull ImageView exchangeBtn,
      @NonNull LinearLayout from, @NonNull ImageView iconFrom, @NonNull ImageView iconPass1,
      @NonNull ImageView iconPass2, @NonNull ImageView iconPass3, @NonNull ImageView iconTo,
      @NonNull LinearLayout pass1, @NonNull LinearLayout pass2, @NonNull LinearLayout pass3,
      @NonNull TextView searchFrom, @NonNull TextView searchPass1, @NonNull TextView searchPass2,
      @NonNull TextView searchPass3, @NonNull TextView searchTo, @NonNull LinearLayout to) {
    this.rootView = rootView;
    this.addressMode = addressMode;
    this.exchangeBtn = exchangeBtn;
    this.from = from;
    this.iconFrom = iconFrom;
    this.iconPass1 = iconPass1;
    this.iconPass2 = iconPass2;
    this.iconPass3 = iconPass3;
    this.iconTo = iconTo;
    this.pass1 = pass1;
    this.pass2 = pass2;
    this.pass3 = pass3;
    this.searchFrom = searchFrom;
    this.searchPass1 = searchPass1;
    this.searchPass2 = searchPass2;
    this.searchPass3 = searchPass3;
    this.searchTo = searchTo;
    this.to = to;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached nowhere; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below still lets the inflater use parent to
    // create layout params for the root. It also keeps the returned view the root itself: with
    // true the inflater would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.navigation_info_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationInfoLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingId;
    // The labelled block lets any failed lookup jump straight to the throw below with missingId
    // set. Reaching the return means all seventeen lookups succeeded.
    missingId: {
      id = R.id.addressMode;
      // findViewById checks rootView itself as well as its descendants, so the root would match if
      // it carried this ID.
      LinearLayout addressMode = rootView.findViewById(id);
      if (addressMode == null) {
        missingId = "addressMode";
        break missingId;
      }

      id = R.id.exchange_btn;
      ImageView exchangeBtn = rootView.findViewById(id);
      if (exchangeBtn == null) {
        missingId = "exchangeBtn";
        break missingId;
      }

      id = R.id.from;
      LinearLayout from = rootView.findViewById(id);
      if (from == null) {
        missingId = "from";
        break missingId;
      }

      id = R.id.icon_from;
      ImageView iconFrom = rootView.findViewById(id);
      if (iconFrom == null) {
        missingId = "iconFrom";
        break missingId;
      }

      id = R.id.icon_pass1;
      ImageView iconPass1 = rootView.findViewById(id);
      if (iconPass1 == null) {
        missingId = "iconPass1";
        break missingId;
      }

      id = R.id.icon_pass2;
      ImageView iconPass2 = rootView.findViewById(id);
      if (iconPass2 == null) {
        missingId = "iconPass2";
        break missingId;
      }

      id = R.id.icon_pass3;
      ImageView iconPass3 = rootView.findViewById(id);
      if (iconPass3 == null) {
        missingId = "iconPass3";
        break missingId;
      }

      id = R.id.icon_to;
      ImageView iconTo = rootView.findViewById(id);
      if (iconTo == null) {
        missingId = "iconTo";
        break missingId;
      }

      // Lookup order decides the message: if pass1 and to are both absent, the search stops here
      // and the exception names pass1, not to.
      id = R.id.pass1;
      LinearLayout pass1 = rootView.findViewById(id);
      if (pass1 == null) {
        missingId = "pass1";
        break missingId;
      }

      id = R.id.pass2;
      LinearLayout pass2 = rootView.findViewById(id);
      if (pass2 == null) {
        missingId = "pass2";
        break missingId;
      }

      id = R.id.pass3;
      LinearLayout pass3 = rootView.findViewById(id);
      if (pass3 == null) {
        missingId = "pass3";
        break missingId;
      }

      id = R.id.search_from;
      TextView searchFrom = rootView.findViewById(id);
      if (searchFrom == null) {
        missingId = "searchFrom";
        break missingId;
      }

      id = R.id.search_pass1;
      TextView searchPass1 = rootView.findViewById(id);
      if (searchPass1 == null) {
        missingId = "searchPass1";
        break missingId;
      }

      id = R.id.search_pass2;
      TextView searchPass2 = rootView.findViewById(id);
      if (searchPass2 == null) {
        missingId = "searchPass2";
        break missingId;
      }

      id = R.id.search_pass3;
      TextView searchPass3 = rootView.findViewById(id);
      if (searchPass3 == null) {
        missingId = "searchPass3";
        break missingId;
      }

      id = R.id.search_to;
      TextView searchTo = rootView.findViewById(id);
      if (searchTo == null) {
        missingId = "searchTo";
        break missingId;
      }

      id = R.id.to;
      LinearLayout to = rootView.findViewById(id);
      if (to == null) {
        missingId = "to";
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout; any other root type throws
      // ClassCastException, even after every lookup has passed.
      return new NavigationInfoLayoutBinding((LinearLayout) rootView, addressMode, exchangeBtn,
          from, iconFrom, iconPass1, iconPass2, iconPass3, iconTo, pass1, pass2, pass3, searchFrom,
          searchPass1, searchPass2, searchPass3, searchTo, to);
    }
    // This line is reached only through a break, so missingId is always assigned. The message
    // carries the field name rather than the resource name, for example "Missing required view
    // with ID: searchTo" rather than search_to.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
