/*
 * Builds or wraps the fragment_taxj layout and exposes its thirty-nine child views as typed fields
 * under a RelativeLayout root. inflate creates the tree and hands it to bind; bind can also be
 * called on an existing tree. It looks up each view by id in a fixed order and calls the private
 * constructor only once all are found. Every instance therefore holds non-null references to the
 * whole set, and a layout missing any id makes bind throw a NullPointerException naming the first
 * absent field.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class FragmentTaxjBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView cuLocation;

  @NonNull
  public final TextView dingdanmum;

  @NonNull
  public final LinearLayout duLayout;

  @NonNull
  public final LinearLayout duingOrder;

  @NonNull
  public final LinearLayout endPoint;

  @NonNull
  public final EditText endPointText;

  @NonNull
  public final RelativeLayout ksjdLayout;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses under this id
   * and no cast can fail for it; the same holds for order2To, order3To and wuyad1.
   */
  @NonNull
  public final View line0;

  /**
   * Shares its field name and id with a field in FragmentMyBinding, but each binding resolves it
   * only within the tree it was given.
   */
  @NonNull
  public final LinearLayout myIt1;

  @NonNull
  public final TextView order2End;

  @NonNull
  public final TextView order2Msg;

  @NonNull
  public final TextView order2Start;

  @NonNull
  public final View order2To;

  @NonNull
  public final TextView order2Zt;

  @NonNull
  public final ImageView order2jiao;

  @NonNull
  public final TextView order3End;

  @NonNull
  public final TextView order3Msg;

  @NonNull
  public final TextView order3Start;

  @NonNull
  public final View order3To;

  @NonNull
  public final TextView order3Zt;

  @NonNull
  public final ImageView order3jiao;

  @NonNull
  public final TextView setting0;

  @NonNull
  public final ImageView setting1;

  @NonNull
  public final TextView setting3;

  @NonNull
  public final TextView setting4;

  @NonNull
  public final ImageView settingcq11;

  @NonNull
  public final TextView settingcq12;

  @NonNull
  public final ImageView settingcq21;

  @NonNull
  public final TextView settingcq22;

  @NonNull
  public final ImageView settinggs1;

  @NonNull
  public final TextView settinggs2;

  @NonNull
  public final ImageView settinghome1;

  @NonNull
  public final TextView settinghome2;

  @NonNull
  public final RelativeLayout wcwcz;

  @NonNull
  public final View wuyad1;

  @NonNull
  public final TextView wytitle;

  /**
   * Many parameters share a type, so the compiler cannot catch two TextViews swapped in the call
   * at the end of bind; the argument order there must match this list exactly or fields will point
   * at the wrong views.
   */
  private FragmentTaxjBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull Button button1, @NonNull Button button2, @NonNull TextView cuLocation,
      @NonNull TextView dingdanmum, @NonNull LinearLayout duLayout,
      @NonNull LinearLayout duingOrder, @NonNull LinearLayout endPoint,
      @NonNull EditText endPointText, @NonNull RelativeLayout ksjdLayout, @NonNull View line0,
      @NonNull LinearLayout myIt1, @NonNull TextView order2End, @NonNull TextView order2Msg,
      @NonNull TextView order2Start, @NonNull View order2To, @NonNull TextView order2Zt,
      @NonNull ImageView order2jiao, @NonNull TextView order3End, @NonNull TextView order3Msg,
      @NonNull TextView order3Start, @NonNull View order3To, @NonNull TextView order3Zt,
      @NonNull ImageView order3jiao, @NonNull TextView setting0, @NonNull ImageView setting1,
      @NonNull TextView setting3, @NonNull TextView setting4, @NonNull ImageView settingcq11,
      @NonNull TextView settingcq12, @NonNull ImageView settingcq21, @NonNull TextView settingcq22,
      @NonNull ImageView settinggs1, @NonNull TextView settinggs2, @NonNull ImageView settinghome1,
      @NonNull TextView settinghome2, @NonNull RelativeLayout wcwcz, @NonNull View wuyad1,
      @NonNull TextView wytitle) {
    // The fields are final, so the references are fixed for the life of the binding; working with
    // a different tree needs a new instance from bind.
    this.rootView = rootView;
    this.ad2 = ad2;
    this.button1 = button1;
    this.button2 = button2;
    this.cuLocation = cuLocation;
    this.dingdanmum = dingdanmum;
    this.duLayout = duLayout;
    this.duingOrder = duingOrder;
    this.endPoint = endPoint;
    this.endPointText = endPointText;
    this.ksjdLayout = ksjdLayout;
    this.line0 = line0;
    this.myIt1 = myIt1;
    this.order2End = order2End;
    this.order2Msg = order2Msg;
    this.order2Start = order2Start;
    this.order2To = order2To;
    this.order2Zt = order2Zt;
    this.order2jiao = order2jiao;
    this.order3End = order3End;
    this.order3Msg = order3Msg;
    this.order3Start = order3Start;
    this.order3To = order3To;
    this.order3Zt = order3Zt;
    this.order3jiao = order3jiao;
    this.setting0 = setting0;
    this.setting1 = setting1;
    this.setting3 = setting3;
    this.setting4 = setting4;
    this.settingcq11 = settingcq11;
    this.settingcq12 = settingcq12;
    this.settingcq21 = settingcq21;
    this.settingcq22 = settingcq22;
    this.settinggs1 = settinggs1;
    this.settinggs2 = settinggs2;
    this.settinghome1 = settinghome1;
    this.settinghome2 = settinghome2;
    this.wcwcz = wcwcz;
    this.wuyad1 = wuyad1;
    this.wytitle = wytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind; after inflate(inflater) it has no parent until the caller
    // adds it.
    return rootView;
  }

  @NonNull
  public static FragmentTaxjBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the layout's root rather than the
    // parent, while a non-null parent still supplies layout parameters for it; attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_taxj, parent, false);
    // With the flag true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sending the fresh tree through bind means a layout lacking any required id fails at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static FragmentTaxjBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    // Each of the thirty-nine steps writes the field name into missingId before its lookup, so any
    // break leaves the name of the view that was not found. Leaving the block without a break is
    // impossible because its last statement returns. For instance, if every view through duLayout
    // exists but duingOrder does not, the exception reads "Missing required view with ID:
    // duingOrder" and the later lookups are never tried.
    missingId: {
      missingId = "ad2";
      // findViewById searches rootView and its descendants, so every required id must lie at or
      // below the view passed in.
      ImageView ad2 = rootView.findViewById(R.id.ad2);
      if (ad2 == null) {
        break missingId;
      }

      missingId = "button1";
      // The assignment casts the found view, so a view under this id that is not a Button throws
      // ClassCastException rather than failing the null check; the same applies to every typed
      // lookup here.
      Button button1 = rootView.findViewById(R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      missingId = "button2";
      Button button2 = rootView.findViewById(R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      missingId = "cuLocation";
      TextView cuLocation = rootView.findViewById(R.id.cuLocation);
      if (cuLocation == null) {
        break missingId;
      }

      missingId = "dingdanmum";
      TextView dingdanmum = rootView.findViewById(R.id.dingdanmum);
      if (dingdanmum == null) {
        break missingId;
      }

      missingId = "duLayout";
      LinearLayout duLayout = rootView.findViewById(R.id.duLayout);
      if (duLayout == null) {
        break missingId;
      }

      missingId = "duingOrder";
      LinearLayout duingOrder = rootView.findViewById(R.id.duingOrder);
      if (duingOrder == null) {
        break missingId;
      }

      missingId = "endPoint";
      LinearLayout endPoint = rootView.findViewById(R.id.endPoint);
      if (endPoint == null) {
        break missingId;
      }

      missingId = "endPointText";
      EditText endPointText = rootView.findViewById(R.id.endPointText);
      if (endPointText == null) {
        break missingId;
      }

      missingId = "ksjdLayout";
      RelativeLayout ksjdLayout = rootView.findViewById(R.id.ksjdLayout);
      if (ksjdLayout == null) {
        break missingId;
      }

      missingId = "line0";
      View line0 = rootView.findViewById(R.id.line0);
      if (line0 == null) {
        break missingId;
      }

      missingId = "myIt1";
      // The message uses the field name, so a missing my_it1 is reported as "myIt1"; every other
      // id in this method matches its field name and reads the same either way.
      LinearLayout myIt1 = rootView.findViewById(R.id.my_it1);
      if (myIt1 == null) {
        break missingId;
      }

      missingId = "order2End";
      TextView order2End = rootView.findViewById(R.id.order2End);
      if (order2End == null) {
        break missingId;
      }

      missingId = "order2Msg";
      TextView order2Msg = rootView.findViewById(R.id.order2Msg);
      if (order2Msg == null) {
        break missingId;
      }

      missingId = "order2Start";
      TextView order2Start = rootView.findViewById(R.id.order2Start);
      if (order2Start == null) {
        break missingId;
      }

      missingId = "order2To";
      // Being a plain View, this lookup can fail only by the id being absent, never by the view's
      // type.
      View order2To = rootView.findViewById(R.id.order2To);
      if (order2To == null) {
        break missingId;
      }

      missingId = "order2Zt";
      TextView order2Zt = rootView.findViewById(R.id.order2Zt);
      if (order2Zt == null) {
        break missingId;
      }

      missingId = "order2jiao";
      ImageView order2jiao = rootView.findViewById(R.id.order2jiao);
      if (order2jiao == null) {
        break missingId;
      }

      missingId = "order3End";
      TextView order3End = rootView.findViewById(R.id.order3End);
      if (order3End == null) {
        break missingId;
      }

      missingId = "order3Msg";
      TextView order3Msg = rootView.findViewById(R.id.order3Msg);
      if (order3Msg == null) {
        break missingId;
      }

      missingId = "order3Start";
      TextView order3Start = rootView.findViewById(R.id.order3Start);
      if (order3Start == null) {
        break missingId;
      }

      missingId = "order3To";
      View order3To = rootView.findViewById(R.id.order3To);
      if (order3To == null) {
        break missingId;
      }

      missingId = "order3Zt";
      TextView order3Zt = rootView.findViewById(R.id.order3Zt);
      if (order3Zt == null) {
        break missingId;
      }

      missingId = "order3jiao";
      ImageView order3jiao = rootView.findViewById(R.id.order3jiao);
      if (order3jiao == null) {
        break missingId;
      }

      missingId = "setting0";
      TextView setting0 = rootView.findViewById(R.id.setting0);
      if (setting0 == null) {
        break missingId;
      }

      missingId = "setting1";
      // setting1 is an ImageView while setting0, setting3 and setting4 are TextViews, so moving an
      // id between these fields needs its declared type checked as well.
      ImageView setting1 = rootView.findViewById(R.id.setting1);
      if (setting1 == null) {
        break missingId;
      }

      missingId = "setting3";
      TextView setting3 = rootView.findViewById(R.id.setting3);
      if (setting3 == null) {
        break missingId;
      }

      missingId = "setting4";
      TextView setting4 = rootView.findViewById(R.id.setting4);
      if (setting4 == null) {
        break missingId;
      }

      missingId = "settingcq11";
      ImageView settingcq11 = rootView.findViewById(R.id.settingcq11);
      if (settingcq11 == null) {
        break missingId;
      }

      missingId = "settingcq12";
      TextView settingcq12 = rootView.findViewById(R.id.settingcq12);
      if (settingcq12 == null) {
        break missingId;
      }

      missingId = "settingcq21";
      ImageView settingcq21 = rootView.findViewById(R.id.settingcq21);
      if (settingcq21 == null) {
        break missingId;
      }

      missingId = "settingcq22";
      TextView settingcq22 = rootView.findViewById(R.id.settingcq22);
      if (settingcq22 == null) {
        break missingId;
      }

      missingId = "settinggs1";
      ImageView settinggs1 = rootView.findViewById(R.id.settinggs1);
      if (settinggs1 == null) {
        break missingId;
      }

      missingId = "settinggs2";
      TextView settinggs2 = rootView.findViewById(R.id.settinggs2);
      if (settinggs2 == null) {
        break missingId;
      }

      missingId = "settinghome1";
      ImageView settinghome1 = rootView.findViewById(R.id.settinghome1);
      if (settinghome1 == null) {
        break missingId;
      }

      missingId = "settinghome2";
      TextView settinghome2 = rootView.findViewById(R.id.settinghome2);
      if (settinghome2 == null) {
        break missingId;
      }

      missingId = "wcwcz";
      RelativeLayout wcwcz = rootView.findViewById(R.id.wcwcz);
      if (wcwcz == null) {
        break missingId;
      }

      missingId = "wuyad1";
      View wuyad1 = rootView.findViewById(R.id.wuyad1);
      if (wuyad1 == null) {
        break missingId;
      }

      missingId = "wytitle";
      TextView wytitle = rootView.findViewById(R.id.wytitle);
      if (wytitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException even
      // though all children were found; the arguments follow the constructor's order one for one.
      return new FragmentTaxjBinding((RelativeLayout) rootView, ad2, button1, button2, cuLocation,
          dingdanmum, duLayout, duingOrder, endPoint, endPointText, ksjdLayout, line0, myIt1,
          order2End, order2Msg, order2Start, order2To, order2Zt, order2jiao, order3End, order3Msg,
          order3Start, order3To, order3Zt, order3jiao, setting0, setting1, setting3, setting4,
          settingcq11, settingcq12, settingcq21, settingcq22, settinggs1, settinggs2, settinghome1,
          settinghome2, wcwcz, wuyad1, wytitle);
    }
    // Reached only by a break, so missingId names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
