/*
 * Holds typed references to the views of the activity_trip_info layout so callers can use them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind; both paths end in bind. bind finds each view
 * by resource ID, wraps six included sub-layouts in their own binding objects, and hands
 * everything to the private constructor. If any required view is absent, bind throws a
 * NullPointerException naming it and no binding is created. Once built, every field is final and
 * points into the same view tree that getRoot returns.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

/**
 * The type Activity trip info binding.
 */
public final class ActivityTripInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once by the constructor and never reassigned, and each refers to
   * a view inside the tree rooted at rootView, as found by bind.
   */
  @NonNull
  public final ImageView ad2;

  @NonNull
  public final LinearLayout allTripLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView btmBtn1;

  @NonNull
  public final TextView btmBtn2;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final View btnLine;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final LinearLayout head1;

  @NonNull
  public final View iamLine;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final ImageView latiao;

  @NonNull
  public final ImageView more;

  /**
   * Not a view but a nested binding built from the included view with ID naviTools; the views
   * inside that include are reached through this object.
   */
  @NonNull
  public final MapNaviToolsLayout2Binding naviTools;

  /**
   * pass1, pass2, passkp1 and passkp2 are four separate instances of the same binding type, each
   * bound to a different included view, so the same inner field names refer to different views
   * depending on which instance is used.
   */
  @NonNull
  public final ItemTripPassengerBinding pass1;

  @NonNull
  public final RelativeLayout pass1Layout;

  @NonNull
  public final ItemTripPassengerBinding pass2;

  @NonNull
  public final RelativeLayout pass2Layout;

  @NonNull
  public final LinearLayout passKpLayout;

  @NonNull
  public final TextView passStatus;

  @NonNull
  public final LinearLayout passTop;

  @NonNull
  public final ItemTripPassengerBinding passkp1;

  @NonNull
  public final RelativeLayout passkp1Layout;

  @NonNull
  public final ItemTripPassengerBinding passkp2;

  @NonNull
  public final RelativeLayout passkp2Layout;

  @NonNull
  public final RelativeLayout pdaohangPostion;

  @NonNull
  public final TextView pend;

  @NonNull
  public final View pline1;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pshulu;

  @NonNull
  public final TextView pstart;

  @NonNull
  public final TextView ptip1;

  @NonNull
  public final TextView ptip2;

  @NonNull
  public final TextView ptip3;

  @NonNull
  public final TextView ptvTime;

  @NonNull
  public final ImageView pwyd1;

  @NonNull
  public final TextView pyaoqing;

  @NonNull
  public final TextView pzhonghebi;

  @NonNull
  public final RelativeLayout searchHead;

  @NonNull
  public final View ta1Line;

  @NonNull
  public final View ta2Line;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Map view type from the imported Tencent map SDK; the layout has to declare this class at this
   * ID, because bind assigns the lookup result straight to a variable of this type.
   */
  @NonNull
  public final TextureMapView textureMapView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topPassInfo;

  @NonNull
  public final TextView tripDistance;

  /**
   * Nested binding over the included view with ID wancheng, created through
   * ItemWanchengxingchengBinding.bind rather than stored as a raw view.
   */
  @NonNull
  public final ItemWanchengxingchengBinding wancheng;

  @NonNull
  public final RelativeLayout wanchengLayout;

  @NonNull
  public final ScrollView wanzhengTrip;

  @NonNull
  public final RelativeLayout wyBtm;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate, and bind
   * has already checked that every argument is non-null before calling it.
   */
  private ActivityTripInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
      @NonNull LinearLayout allTripLayout, @NonNull ImageView back,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView btmBtn1, @NonNull TextView btmBtn2,
      @NonNull LinearLayout btnLayout, @NonNull View btnLine, @NonNull RelativeLayout centerLayout,
      @NonNull LinearLayout head, @NonNull LinearLayout head1, @NonNull View iamLine,
      @NonNull TextView lab1, @NonNull TextView lab2, @NonNull TextView lab3,
      @NonNull ImageView latiao, @NonNull ImageView more,
      @NonNull MapNaviToolsLayout2Binding naviTools, @NonNull ItemTripPassengerBinding pass1,
      @NonNull RelativeLayout pass1Layout, @NonNull ItemTripPassengerBinding pass2,
      @NonNull RelativeLayout pass2Layout, @NonNull LinearLayout passKpLayout,
      @NonNull TextView passStatus, @NonNull LinearLayout passTop,
      @NonNull ItemTripPassengerBinding passkp1, @NonNull RelativeLayout passkp1Layout,
      @NonNull ItemTripPassengerBinding passkp2, @NonNull RelativeLayout passkp2Layout,
      @NonNull RelativeLayout pdaohangPostion, @NonNull TextView pend, @NonNull View pline1,
      @NonNull LinearLayout pointLayout, @NonNull TextView pshulu, @NonNull TextView pstart,
      @NonNull TextView ptip1, @NonNull TextView ptip2, @NonNull TextView ptip3,
      @NonNull TextView ptvTime, @NonNull ImageView pwyd1, @NonNull TextView pyaoqing,
      @NonNull TextView pzhonghebi, @NonNull RelativeLayout searchHead, @NonNull View ta1Line,
      @NonNull View ta2Line, @NonNull TextView tab1, @NonNull TextView tab2,
      @NonNull LinearLayout tabLayout, @NonNull TextureMapView textureMapView,
      @NonNull TextView title, @NonNull RelativeLayout topPassInfo,
      @NonNull TextView tripDistance, @NonNull ItemWanchengxingchengBinding wancheng,
      @NonNull RelativeLayout wanchengLayout, @NonNull ScrollView wanzhengTrip,
      @NonNull RelativeLayout wyBtm) {
    // Plain assignments in declaration order; no view is changed or configured here, so building a
    // binding has no effect on the views themselves.
    this.rootView = rootView;
    this.ad2 = ad2;
    this.allTripLayout = allTripLayout;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.btmBtn1 = btmBtn1;
    this.btmBtn2 = btmBtn2;
    this.btnLayout = btnLayout;
    this.btnLine = btnLine;
    this.centerLayout = centerLayout;
    this.head = head;
    this.head1 = head1;
    this.iamLine = iamLine;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.latiao = latiao;
    this.more = more;
    this.naviTools = naviTools;
    this.pass1 = pass1;
    this.pass1Layout = pass1Layout;
    this.pass2 = pass2;
    this.pass2Layout = pass2Layout;
    this.passKpLayout = passKpLayout;
    this.passStatus = passStatus;
    this.passTop = passTop;
    this.passkp1 = passkp1;
    this.passkp1Layout = passkp1Layout;
    this.passkp2 = passkp2;
    this.passkp2Layout = passkp2Layout;
    this.pdaohangPostion = pdaohangPostion;
    this.pend = pend;
    this.pline1 = pline1;
    this.pointLayout = pointLayout;
    this.pshulu = pshulu;
    this.pstart = pstart;
    this.ptip1 = ptip1;
    this.ptip2 = ptip2;
    this.ptip3 = ptip3;
    this.ptvTime = ptvTime;
    this.pwyd1 = pwyd1;
    this.pyaoqing = pyaoqing;
    this.pzhonghebi = pzhonghebi;
    this.searchHead = searchHead;
    this.ta1Line = ta1Line;
    this.ta2Line = ta2Line;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabLayout = tabLayout;
    this.textureMapView = textureMapView;
    this.title = title;
    this.topPassInfo = topPassInfo;
    this.tripDistance = tripDistance;
    this.wancheng = wancheng;
    this.wanchengLayout = wanchengLayout;
    this.wanzhengTrip = wanzhengTrip;
    this.wyBtm = wyBtm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which on the inflate paths is the root
    // inflated from activity_trip_info.
    return rootView;
  }

  @NonNull
  public static ActivityTripInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached anywhere and has no parent to
    // resolve its layout parameters against; to be shown, getRoot has to be added to a container
    // or set as content by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent, if given, is
    // used only for layout parameters, and attaching is done separately below so that the returned
    // view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_trip_info, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent here makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view turns out to be missing, the root is
    // already inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityTripInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by name.
    int id;
    // missingName is overwritten before each lookup, so at a break it holds the name of the lookup
    // that just failed.
    String missingName;
    // Labeled block: a failed lookup breaks out to the throw at the end, while full success
    // returns from inside the block, so the throw is reached only on failure.
    missingId: {
      // The order of lookups decides what is reported: if both ad2 and back are missing, the break
      // at ad2 happens first and the message names ad2.
      id = R.id.ad2;
      missingName = "ad2";
      // findViewById searches rootView and its descendants. The target type is taken from the
      // variable, so a view of another class at this ID throws ClassCastException instead of being
      // reported as missing.
      ImageView ad2 = rootView.findViewById(id);
      if (ad2 == null) {
        break missingId;
      }

      id = R.id.allTripLayout;
      missingName = "allTripLayout";
      LinearLayout allTripLayout = rootView.findViewById(id);
      if (allTripLayout == null) {
        break missingId;
      }

      id = R.id.back;
      missingName = "back";
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      missingName = "bottomLayout";
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btmBtn1;
      missingName = "btmBtn1";
      TextView btmBtn1 = rootView.findViewById(id);
      if (btmBtn1 == null) {
        break missingId;
      }

      id = R.id.btmBtn2;
      missingName = "btmBtn2";
      TextView btmBtn2 = rootView.findViewById(id);
      if (btmBtn2 == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      missingName = "btnLayout";
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnLine;
      missingName = "btnLine";
      View btnLine = rootView.findViewById(id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      missingName = "centerLayout";
      RelativeLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.head;
      missingName = "head";
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head1;
      missingName = "head1";
      LinearLayout head1 = rootView.findViewById(id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.iamLine;
      missingName = "iamLine";
      View iamLine = rootView.findViewById(id);
      if (iamLine == null) {
        break missingId;
      }

      id = R.id.lab1;
      missingName = "lab1";
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.lab2;
      missingName = "lab2";
      TextView lab2 = rootView.findViewById(id);
      if (lab2 == null) {
        break missingId;
      }

      id = R.id.lab3;
      missingName = "lab3";
      TextView lab3 = rootView.findViewById(id);
      if (lab3 == null) {
        break missingId;
      }

      id = R.id.latiao;
      missingName = "latiao";
      ImageView latiao = rootView.findViewById(id);
      if (latiao == null) {
        break missingId;
      }

      id = R.id.more;
      missingName = "more";
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.naviTools;
      missingName = "naviTools";
      // Included layouts are first looked up as plain View and then wrapped, so a missing include
      // breaks out before its binding's bind is ever called.
      View naviTools = rootView.findViewById(id);
      if (naviTools == null) {
        break missingId;
      }
      // The nested bind gets the included view as its root, and any exception it throws propagates
      // out of this method as well.
      MapNaviToolsLayout2Binding binding_naviTools = MapNaviToolsLayout2Binding.bind(naviTools);

      id = R.id.pass1;
      missingName = "pass1";
      View pass1 = rootView.findViewById(id);
      if (pass1 == null) {
        break missingId;
      }
      // pass1 and pass2, and passkp1 and passkp2 below, all go through
      // ItemTripPassengerBinding.bind, each with its own root, which produces independent binding
      // objects.
      ItemTripPassengerBinding binding_pass1 = ItemTripPassengerBinding.bind(pass1);

      id = R.id.pass1Layout;
      missingName = "pass1Layout";
      RelativeLayout pass1Layout = rootView.findViewById(id);
      if (pass1Layout == null) {
        break missingId;
      }

      id = R.id.pass2;
      missingName = "pass2";
      View pass2 = rootView.findViewById(id);
      if (pass2 == null) {
        break missingId;
      }
      ItemTripPassengerBinding binding_pass2 = ItemTripPassengerBinding.bind(pass2);

      id = R.id.pass2Layout;
      missingName = "pass2Layout";
      RelativeLayout pass2Layout = rootView.findViewById(id);
      if (pass2Layout == null) {
        break missingId;
      }

      id = R.id.passKpLayout;
      missingName = "passKpLayout";
      LinearLayout passKpLayout = rootView.findViewById(id);
      if (passKpLayout == null) {
        break missingId;
      }

      id = R.id.passStatus;
      missingName = "passStatus";
      TextView passStatus = rootView.findViewById(id);
      if (passStatus == null) {
        break missingId;
      }

      id = R.id.passTop;
      missingName = "passTop";
      LinearLayout passTop = rootView.findViewById(id);
      if (passTop == null) {
        break missingId;
      }

      id = R.id.passkp1;
      missingName = "passkp1";
      View passkp1 = rootView.findViewById(id);
      if (passkp1 == null) {
        break missingId;
      }
      ItemTripPassengerBinding binding_passkp1 = ItemTripPassengerBinding.bind(passkp1);

      id = R.id.passkp1Layout;
      missingName = "passkp1Layout";
      RelativeLayout passkp1Layout = rootView.findViewById(id);
      if (passkp1Layout == null) {
        break missingId;
      }

      id = R.id.passkp2;
      missingName = "passkp2";
      View passkp2 = rootView.findViewById(id);
      if (passkp2 == null) {
        break missingId;
      }
      ItemTripPassengerBinding binding_passkp2 = ItemTripPassengerBinding.bind(passkp2);

      id = R.id.passkp2Layout;
      missingName = "passkp2Layout";
      RelativeLayout passkp2Layout = rootView.findViewById(id);
      if (passkp2Layout == null) {
        break missingId;
      }

      id = R.id.pdaohangPostion;
      missingName = "pdaohangPostion";
      RelativeLayout pdaohangPostion = rootView.findViewById(id);
      if (pdaohangPostion == null) {
        break missingId;
      }

      id = R.id.pend;
      missingName = "pend";
      TextView pend = rootView.findViewById(id);
      if (pend == null) {
        break missingId;
      }

      id = R.id.pline1;
      missingName = "pline1";
      View pline1 = rootView.findViewById(id);
      if (pline1 == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      missingName = "pointLayout";
      LinearLayout pointLayout = rootView.findViewById(id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.pshulu;
      missingName = "pshulu";
      TextView pshulu = rootView.findViewById(id);
      if (pshulu == null) {
        break missingId;
      }

      id = R.id.pstart;
      missingName = "pstart";
      TextView pstart = rootView.findViewById(id);
      if (pstart == null) {
        break missingId;
      }

      id = R.id.ptip1;
      missingName = "ptip1";
      TextView ptip1 = rootView.findViewById(id);
      if (ptip1 == null) {
        break missingId;
      }

      id = R.id.ptip2;
      missingName = "ptip2";
      TextView ptip2 = rootView.findViewById(id);
      if (ptip2 == null) {
        break missingId;
      }

      id = R.id.ptip3;
      missingName = "ptip3";
      TextView ptip3 = rootView.findViewById(id);
      if (ptip3 == null) {
        break missingId;
      }

      // The resource ID is ptv_time but the reported name is the field name ptvTime, so exception
      // messages use the camelCase field names and not the layout IDs.
      id = R.id.ptv_time;
      missingName = "ptvTime";
      TextView ptvTime = rootView.findViewById(id);
      if (ptvTime == null) {
        break missingId;
      }

      id = R.id.pwyd1;
      missingName = "pwyd1";
      ImageView pwyd1 = rootView.findViewById(id);
      if (pwyd1 == null) {
        break missingId;
      }

      id = R.id.pyaoqing;
      missingName = "pyaoqing";
      TextView pyaoqing = rootView.findViewById(id);
      if (pyaoqing == null) {
        break missingId;
      }

      id = R.id.pzhonghebi;
      missingName = "pzhonghebi";
      TextView pzhonghebi = rootView.findViewById(id);
      if (pzhonghebi == null) {
        break missingId;
      }

      id = R.id.searchHead;
      missingName = "searchHead";
      RelativeLayout searchHead = rootView.findViewById(id);
      if (searchHead == null) {
        break missingId;
      }

      id = R.id.ta1Line;
      missingName = "ta1Line";
      View ta1Line = rootView.findViewById(id);
      if (ta1Line == null) {
        break missingId;
      }

      id = R.id.ta2Line;
      missingName = "ta2Line";
      View ta2Line = rootView.findViewById(id);
      if (ta2Line == null) {
        break missingId;
      }

      id = R.id.tab1;
      missingName = "tab1";
      TextView tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      missingName = "tab2";
      TextView tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingName = "tabLayout";
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textureMapView;
      missingName = "textureMapView";
      TextureMapView textureMapView = rootView.findViewById(id);
      if (textureMapView == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topPassInfo;
      missingName = "topPassInfo";
      RelativeLayout topPassInfo = rootView.findViewById(id);
      if (topPassInfo == null) {
        break missingId;
      }

      id = R.id.tripDistance;
      missingName = "tripDistance";
      TextView tripDistance = rootView.findViewById(id);
      if (tripDistance == null) {
        break missingId;
      }

      id = R.id.wancheng;
      missingName = "wancheng";
      View wancheng = rootView.findViewById(id);
      if (wancheng == null) {
        break missingId;
      }
      ItemWanchengxingchengBinding binding_wancheng = ItemWanchengxingchengBinding.bind(wancheng);

      id = R.id.wanchengLayout;
      missingName = "wanchengLayout";
      RelativeLayout wanchengLayout = rootView.findViewById(id);
      if (wanchengLayout == null) {
        break missingId;
      }

      id = R.id.wanzhengTrip;
      missingName = "wanzhengTrip";
      ScrollView wanzhengTrip = rootView.findViewById(id);
      if (wanzhengTrip == null) {
        break missingId;
      }

      // As with ptvTime, the ID wy_btm is reported as wyBtm if it is missing.
      id = R.id.wy_btm;
      missingName = "wyBtm";
      RelativeLayout wyBtm = rootView.findViewById(id);
      if (wyBtm == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView is cast to RelativeLayout, so a root of
      // any other class throws ClassCastException here even after all children were found. The
      // nested bindings are passed in place of their raw included views.
      return new ActivityTripInfoBinding((RelativeLayout) rootView, ad2, allTripLayout, back,
          bottomLayout, btmBtn1, btmBtn2, btnLayout, btnLine, centerLayout, head, head1, iamLine,
          lab1, lab2, lab3, latiao, more, binding_naviTools, binding_pass1, pass1Layout,
          binding_pass2, pass2Layout, passKpLayout, passStatus, passTop, binding_passkp1,
          passkp1Layout, binding_passkp2, passkp2Layout, pdaohangPostion, pend, pline1, pointLayout,
          pshulu, pstart, ptip1, ptip2, ptip3, ptvTime, pwyd1, pyaoqing, pzhonghebi, searchHead,
          ta1Line, ta2Line, tab1, tab2, tabLayout, textureMapView, title, topPassInfo, tripDistance,
          binding_wancheng, wanchengLayout, wanzhengTrip, wyBtm);
    }
    // Example: with no view at R.id.pend, every earlier lookup passes, missingName is pend at the
    // break, and the message reads Missing required view with ID: pend.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
