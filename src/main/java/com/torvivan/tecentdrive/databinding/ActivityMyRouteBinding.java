/*
 * Gives typed access to every view in the activity_my_route layout, so callers never look views up
 * by ID themselves. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or call bind directly on a root they already have. bind finds each required view
 * in a fixed order and wraps the naviTools subtree in its own MapNaviToolsLayout2Binding. It calls
 * the private constructor only after every lookup has succeeded. An instance holds nothing beyond
 * these references, and getRoot returns the RelativeLayout at the top of the hierarchy.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; everything else is
 * reached through the public final fields.
 */
public final class ActivityMyRouteBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed RelativeLayout because bind casts the
   * inflated root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field points at a view inside rootView's hierarchy. All are final and set once in
   * the constructor, and bind passes only values it has checked for null, so none is null on a
   * built instance.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final RelativeLayout daohangPostion;

  @NonNull
  public final EditText endPoint;

  @NonNull
  public final LinearLayout fan1;

  @NonNull
  public final TextView fan1gl;

  @NonNull
  public final View fan1hld;

  @NonNull
  public final TextView fan1number;

  @NonNull
  public final TextView fan1time;

  @NonNull
  public final TextView fan1title;

  @NonNull
  public final LinearLayout fan2;

  @NonNull
  public final TextView fan2gl;

  @NonNull
  public final View fan2hld;

  @NonNull
  public final TextView fan2numbel;

  @NonNull
  public final TextView fan2time;

  @NonNull
  public final TextView fan2title;

  @NonNull
  public final LinearLayout fan3;

  @NonNull
  public final TextView fan3gl;

  @NonNull
  public final View fan3hld;

  @NonNull
  public final TextView fan3number;

  @NonNull
  public final TextView fan3time;

  @NonNull
  public final TextView fan3title;

  @NonNull
  public final LinearLayout fanLayout;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView homeChange;

  @NonNull
  public final ImageView homePlus;

  @NonNull
  public final RelativeLayout line5;

  @NonNull
  public final View line55;

  @NonNull
  public final LinearLayout mode1;

  @NonNull
  public final LinearLayout mode2;

  @NonNull
  public final LinearLayout mode3;

  @NonNull
  public final ImageView modeicon1;

  @NonNull
  public final ImageView modeicon2;

  @NonNull
  public final ImageView modeicon3;

  @NonNull
  public final TextView modetext1;

  @NonNull
  public final TextView modetext2;

  @NonNull
  public final TextView modetext3;

  /**
   * Holds a nested binding, not a View; bind builds it from the view with ID naviTools, and that
   * binding's own fields lead to the views inside that subtree.
   */
  @NonNull
  public final MapNaviToolsLayout2Binding naviTools;

  @NonNull
  public final TextView navistart;

  @NonNull
  public final TextView navisum;

  @NonNull
  public final TextView routeInfoOnly;

  @NonNull
  public final RelativeLayout searchHead;

  @NonNull
  public final EditText startPoint;

  @NonNull
  public final TextureMapView textureMapView;

  @NonNull
  public final TextView tujingdian;

  /**
   * The field is named wyBtm but is filled from the resource ID wy_btm, so searching the layout
   * for this field's name will not find the view.
   */
  @NonNull
  public final RelativeLayout wyBtm;

  @NonNull
  public final ImageView wyd1;

  /**
   * Private, so bind is the only way to get an instance. It only stores references, takes its
   * parameters in field-declaration order and checks nothing itself.
   */
  private ActivityMyRouteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout centerLayout,
      @NonNull RelativeLayout daohangPostion, @NonNull EditText endPoint,
      @NonNull LinearLayout fan1, @NonNull TextView fan1gl, @NonNull View fan1hld,
      @NonNull TextView fan1number, @NonNull TextView fan1time, @NonNull TextView fan1title,
      @NonNull LinearLayout fan2, @NonNull TextView fan2gl, @NonNull View fan2hld,
      @NonNull TextView fan2numbel, @NonNull TextView fan2time, @NonNull TextView fan2title,
      @NonNull LinearLayout fan3, @NonNull TextView fan3gl, @NonNull View fan3hld,
      @NonNull TextView fan3number, @NonNull TextView fan3time, @NonNull TextView fan3title,
      @NonNull LinearLayout fanLayout, @NonNull LinearLayout head, @NonNull ImageView homeChange,
      @NonNull ImageView homePlus, @NonNull RelativeLayout line5, @NonNull View line55,
      @NonNull LinearLayout mode1, @NonNull LinearLayout mode2, @NonNull LinearLayout mode3,
      @NonNull ImageView modeicon1, @NonNull ImageView modeicon2, @NonNull ImageView modeicon3,
      @NonNull TextView modetext1, @NonNull TextView modetext2, @NonNull TextView modetext3,
      @NonNull MapNaviToolsLayout2Binding naviTools, @NonNull TextView navistart,
      @NonNull TextView navisum, @NonNull TextView routeInfoOnly,
      @NonNull RelativeLayout searchHead, @NonNull EditText startPoint,
      @NonNull TextureMapView textureMapView, @NonNull TextView tujingdian,
      @NonNull RelativeLayout wyBtm, @NonNull ImageView wyd1) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.daohangPostion = daohangPostion;
    this.endPoint = endPoint;
    this.fan1 = fan1;
    this.fan1gl = fan1gl;
    this.fan1hld = fan1hld;
    this.fan1number = fan1number;
    this.fan1time = fan1time;
    this.fan1title = fan1title;
    this.fan2 = fan2;
    this.fan2gl = fan2gl;
    this.fan2hld = fan2hld;
    this.fan2numbel = fan2numbel;
    this.fan2time = fan2time;
    this.fan2title = fan2title;
    this.fan3 = fan3;
    this.fan3gl = fan3gl;
    this.fan3hld = fan3hld;
    this.fan3number = fan3number;
    this.fan3time = fan3time;
    this.fan3title = fan3title;
    this.fanLayout = fanLayout;
    this.head = head;
    this.homeChange = homeChange;
    this.homePlus = homePlus;
    this.line5 = line5;
    this.line55 = line55;
    this.mode1 = mode1;
    this.mode2 = mode2;
    this.mode3 = mode3;
    this.modeicon1 = modeicon1;
    this.modeicon2 = modeicon2;
    this.modeicon3 = modeicon3;
    this.modetext1 = modetext1;
    this.modetext2 = modetext2;
    this.modetext3 = modetext3;
    this.naviTools = naviTools;
    this.navistart = navistart;
    this.navisum = navisum;
    this.routeInfoOnly = routeInfoOnly;
    this.searchHead = searchHead;
    this.startPoint = startPoint;
    this.textureMapView = textureMapView;
    this.tujingdian = tujingdian;
    this.wyBtm = wyBtm;
    this.wyd1 = wyd1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. parent still shapes the root's layout parameters, and attaching is done by hand
    // below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_my_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRouteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the error.
    String missingName;
    // The labeled block works as a forward jump: any break skips the return at its end and falls
    // through to the throw, with missingName still holding the name set just before the failed
    // lookup.
    missingId: {
      // missingName is set before each lookup so the error names the view being sought. If both
      // fan2gl and wyd1 are absent, the message names fan2gl, because it is checked first.
      missingName = "back";
      // findViewById searches the root and its descendants and is generic, so its result is cast
      // to the declared type here. A view of another class at this ID throws ClassCastException on
      // this line instead of reaching the null check.
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingName = "bottomLayout";
      RelativeLayout bottomLayout = rootView.findViewById(R.id.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingName = "centerLayout";
      RelativeLayout centerLayout = rootView.findViewById(R.id.centerLayout);
      if (centerLayout == null) {
        break missingId;
      }

      missingName = "daohangPostion";
      RelativeLayout daohangPostion = rootView.findViewById(R.id.daohangPostion);
      if (daohangPostion == null) {
        break missingId;
      }

      missingName = "endPoint";
      EditText endPoint = rootView.findViewById(R.id.endPoint);
      if (endPoint == null) {
        break missingId;
      }

      missingName = "fan1";
      LinearLayout fan1 = rootView.findViewById(R.id.fan1);
      if (fan1 == null) {
        break missingId;
      }

      missingName = "fan1gl";
      TextView fan1gl = rootView.findViewById(R.id.fan1gl);
      if (fan1gl == null) {
        break missingId;
      }

      missingName = "fan1hld";
      View fan1hld = rootView.findViewById(R.id.fan1hld);
      if (fan1hld == null) {
        break missingId;
      }

      missingName = "fan1number";
      TextView fan1number = rootView.findViewById(R.id.fan1number);
      if (fan1number == null) {
        break missingId;
      }

      missingName = "fan1time";
      TextView fan1time = rootView.findViewById(R.id.fan1time);
      if (fan1time == null) {
        break missingId;
      }

      missingName = "fan1title";
      TextView fan1title = rootView.findViewById(R.id.fan1title);
      if (fan1title == null) {
        break missingId;
      }

      missingName = "fan2";
      LinearLayout fan2 = rootView.findViewById(R.id.fan2);
      if (fan2 == null) {
        break missingId;
      }

      missingName = "fan2gl";
      TextView fan2gl = rootView.findViewById(R.id.fan2gl);
      if (fan2gl == null) {
        break missingId;
      }

      missingName = "fan2hld";
      View fan2hld = rootView.findViewById(R.id.fan2hld);
      if (fan2hld == null) {
        break missingId;
      }

      missingName = "fan2numbel";
      TextView fan2numbel = rootView.findViewById(R.id.fan2numbel);
      if (fan2numbel == null) {
        break missingId;
      }

      missingName = "fan2time";
      TextView fan2time = rootView.findViewById(R.id.fan2time);
      if (fan2time == null) {
        break missingId;
      }

      missingName = "fan2title";
      TextView fan2title = rootView.findViewById(R.id.fan2title);
      if (fan2title == null) {
        break missingId;
      }

      missingName = "fan3";
      LinearLayout fan3 = rootView.findViewById(R.id.fan3);
      if (fan3 == null) {
        break missingId;
      }

      missingName = "fan3gl";
      TextView fan3gl = rootView.findViewById(R.id.fan3gl);
      if (fan3gl == null) {
        break missingId;
      }

      missingName = "fan3hld";
      View fan3hld = rootView.findViewById(R.id.fan3hld);
      if (fan3hld == null) {
        break missingId;
      }

      missingName = "fan3number";
      TextView fan3number = rootView.findViewById(R.id.fan3number);
      if (fan3number == null) {
        break missingId;
      }

      missingName = "fan3time";
      TextView fan3time = rootView.findViewById(R.id.fan3time);
      if (fan3time == null) {
        break missingId;
      }

      missingName = "fan3title";
      TextView fan3title = rootView.findViewById(R.id.fan3title);
      if (fan3title == null) {
        break missingId;
      }

      missingName = "fanLayout";
      LinearLayout fanLayout = rootView.findViewById(R.id.fanLayout);
      if (fanLayout == null) {
        break missingId;
      }

      missingName = "head";
      LinearLayout head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingName = "homeChange";
      ImageView homeChange = rootView.findViewById(R.id.homeChange);
      if (homeChange == null) {
        break missingId;
      }

      missingName = "homePlus";
      ImageView homePlus = rootView.findViewById(R.id.homePlus);
      if (homePlus == null) {
        break missingId;
      }

      missingName = "line5";
      RelativeLayout line5 = rootView.findViewById(R.id.line5);
      if (line5 == null) {
        break missingId;
      }

      missingName = "line55";
      View line55 = rootView.findViewById(R.id.line55);
      if (line55 == null) {
        break missingId;
      }

      missingName = "mode1";
      LinearLayout mode1 = rootView.findViewById(R.id.mode1);
      if (mode1 == null) {
        break missingId;
      }

      missingName = "mode2";
      LinearLayout mode2 = rootView.findViewById(R.id.mode2);
      if (mode2 == null) {
        break missingId;
      }

      missingName = "mode3";
      LinearLayout mode3 = rootView.findViewById(R.id.mode3);
      if (mode3 == null) {
        break missingId;
      }

      missingName = "modeicon1";
      ImageView modeicon1 = rootView.findViewById(R.id.modeicon1);
      if (modeicon1 == null) {
        break missingId;
      }

      missingName = "modeicon2";
      ImageView modeicon2 = rootView.findViewById(R.id.modeicon2);
      if (modeicon2 == null) {
        break missingId;
      }

      missingName = "modeicon3";
      ImageView modeicon3 = rootView.findViewById(R.id.modeicon3);
      if (modeicon3 == null) {
        break missingId;
      }

      missingName = "modetext1";
      TextView modetext1 = rootView.findViewById(R.id.modetext1);
      if (modetext1 == null) {
        break missingId;
      }

      missingName = "modetext2";
      TextView modetext2 = rootView.findViewById(R.id.modetext2);
      if (modetext2 == null) {
        break missingId;
      }

      missingName = "modetext3";
      TextView modetext3 = rootView.findViewById(R.id.modetext3);
      if (modetext3 == null) {
        break missingId;
      }

      missingName = "naviTools";
      // Looked up as a plain View because only its presence is checked here; its children are
      // handled by the nested binding built just below.
      View naviTools = rootView.findViewById(R.id.naviTools);
      if (naviTools == null) {
        break missingId;
      }
      // The nested bind receives only the naviTools view, not rootView, and it runs before the
      // remaining lookups, so it happens even if a later view turns out to be missing.
      MapNaviToolsLayout2Binding binding_naviTools = MapNaviToolsLayout2Binding.bind(naviTools);

      missingName = "navistart";
      TextView navistart = rootView.findViewById(R.id.navistart);
      if (navistart == null) {
        break missingId;
      }

      missingName = "navisum";
      TextView navisum = rootView.findViewById(R.id.navisum);
      if (navisum == null) {
        break missingId;
      }

      missingName = "routeInfoOnly";
      TextView routeInfoOnly = rootView.findViewById(R.id.routeInfoOnly);
      if (routeInfoOnly == null) {
        break missingId;
      }

      missingName = "searchHead";
      RelativeLayout searchHead = rootView.findViewById(R.id.searchHead);
      if (searchHead == null) {
        break missingId;
      }

      missingName = "startPoint";
      EditText startPoint = rootView.findViewById(R.id.startPoint);
      if (startPoint == null) {
        break missingId;
      }

      missingName = "textureMapView";
      // The view is assigned to the map SDK's TextureMapView type, so the layout must place
      // exactly that class, or a subclass, at this ID.
      TextureMapView textureMapView = rootView.findViewById(R.id.textureMapView);
      if (textureMapView == null) {
        break missingId;
      }

      missingName = "tujingdian";
      TextView tujingdian = rootView.findViewById(R.id.tujingdian);
      if (tujingdian == null) {
        break missingId;
      }

      missingName = "wyBtm";
      // The resource ID is wy_btm, while missingName above uses the field name, so the error would
      // read "Missing required view with ID: wyBtm".
      RelativeLayout wyBtm = rootView.findViewById(R.id.wy_btm);
      if (wyBtm == null) {
        break missingId;
      }

      missingName = "wyd1";
      ImageView wyd1 = rootView.findViewById(R.id.wyd1);
      if (wyd1 == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The cast requires the root itself to be a
      // RelativeLayout, which matches the type getRoot returns.
      return new ActivityMyRouteBinding((RelativeLayout) rootView, back, bottomLayout,
          centerLayout, daohangPostion, endPoint, fan1, fan1gl, fan1hld, fan1number, fan1time,
          fan1title, fan2, fan2gl, fan2hld, fan2numbel, fan2time, fan2title, fan3, fan3gl, fan3hld,
          fan3number, fan3time, fan3title, fanLayout, head, homeChange, homePlus, line5, line55,
          mode1, mode2, mode3, modeicon1, modeicon2, modeicon3, modetext1, modetext2, modetext3,
          binding_naviTools, navistart, navisum, routeInfoOnly, searchHead, startPoint,
          textureMapView, tujingdian, wyBtm, wyd1);
    }
    // Reached only through a break. Throwing here instead of returning null keeps bind's @NonNull
    // result; for example, a layout without fan1gl gives "Missing required view with ID: fan1gl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
