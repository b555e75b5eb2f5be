/*
 * Binds the fragment_home layout to typed fields: twenty direct lookups under a RelativeLayout
 * root. They cover start and end EditTexts, a TextureMapView, several images, texts and
 * containers, and an included navigation tools layout wrapped in its own nested binding. Both
 * inflate methods route to bind, which walks the ids in a fixed order and either builds the
 * instance or throws a NullPointerException naming the first id not found. The fields are public
 * and final, so callers read views straight off the binding once it is built.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ad1;

  @NonNull
  public final RelativeLayout bottom1;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView bottomLt;

  /**
   * Found under R.id.bottom_text1; the field name is the camel-cased form of that id, and bind
   * reports it by this field name when it is absent.
   */
  @NonNull
  public final TextView bottomText1;

  @NonNull
  public final TextView bottomText2;

  @NonNull
  public final RelativeLayout daohangPostion;

  @NonNull
  public final EditText endPoint;

  @NonNull
  public final ImageView homeChange;

  @NonNull
  public final ImageView homePlus;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View line5;

  @NonNull
  public final RelativeLayout naviRe;

  /**
   * A nested binding for the included layout; its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final MapNaviToolsLayout2Binding naviTools;

  @NonNull
  public final LinearLayout shenghk;

  @NonNull
  public final EditText startPoint;

  @NonNull
  public final TextView testDh;

  @NonNull
  public final TextureMapView textureMapView;

  @NonNull
  public final ImageView wyd1;

  @NonNull
  public final LinearLayout xcx2;

  @NonNull
  public final LinearLayout xcx4;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad1,
      @NonNull RelativeLayout bottom1, @NonNull RelativeLayout bottomLayout,
      @NonNull ImageView bottomLt, @NonNull TextView bottomText1, @NonNull TextView bottomText2,
      @NonNull RelativeLayout daohangPostion, @NonNull EditText endPoint,
      @NonNull ImageView homeChange, @NonNull ImageView homePlus, @NonNull View line5,
      @NonNull RelativeLayout naviRe, @NonNull MapNaviToolsLayout2Binding naviTools,
      @NonNull LinearLayout shenghk, @NonNull EditText startPoint, @NonNull TextView testDh,
      @NonNull TextureMapView textureMapView, @NonNull ImageView wyd1, @NonNull LinearLayout xcx2,
      @NonNull LinearLayout xcx4) {
    this.rootView = rootView;
    this.ad1 = ad1;
    this.bottom1 = bottom1;
    this.bottomLayout = bottomLayout;
    this.bottomLt = bottomLt;
    this.bottomText1 = bottomText1;
    this.bottomText2 = bottomText2;
    this.daohangPostion = daohangPostion;
    this.endPoint = endPoint;
    this.homeChange = homeChange;
    this.homePlus = homePlus;
    this.line5 = line5;
    this.naviRe = naviRe;
    this.naviTools = naviTools;
    this.shenghk = shenghk;
    this.startPoint = startPoint;
    this.testDh = testDh;
    this.textureMapView = textureMapView;
    this.wyd1 = wyd1;
    this.xcx2 = xcx2;
    this.xcx4 = xcx4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without container layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the layout root, not the parent, comes back, then
    // adds it by hand. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step names its id before the lookup, so the break reports exactly the one that failed.
    // For instance, if homePlus is absent after the first nine lookups succeed, the message is
    // "Missing required view with ID: homePlus".
    missingId: {
      missingId = "ad1";
      ImageView ad1 = rootView.findViewById(R.id.ad1);
      if (ad1 == null) {
        break missingId;
      }

      missingId = "bottom1";
      RelativeLayout bottom1 = rootView.findViewById(R.id.bottom1);
      if (bottom1 == null) {
        break missingId;
      }

      missingId = "bottomLayout";
      RelativeLayout bottomLayout = rootView.findViewById(R.id.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "bottomLt";
      ImageView bottomLt = rootView.findViewById(R.id.bottomLt);
      if (bottomLt == null) {
        break missingId;
      }

      missingId = "bottomText1";
      // The message says "bottomText1" while the resource id is bottom_text1, so look for the
      // snake-case name in the layout when this lookup fails.
      TextView bottomText1 = rootView.findViewById(R.id.bottom_text1);
      if (bottomText1 == null) {
        break missingId;
      }

      missingId = "bottomText2";
      TextView bottomText2 = rootView.findViewById(R.id.bottom_text2);
      if (bottomText2 == null) {
        break missingId;
      }

      missingId = "daohangPostion";
      RelativeLayout daohangPostion = rootView.findViewById(R.id.daohangPostion);
      if (daohangPostion == null) {
        break missingId;
      }

      missingId = "endPoint";
      EditText endPoint = rootView.findViewById(R.id.endPoint);
      if (endPoint == null) {
        break missingId;
      }

      missingId = "homeChange";
      ImageView homeChange = rootView.findViewById(R.id.homeChange);
      if (homeChange == null) {
        break missingId;
      }

      missingId = "homePlus";
      ImageView homePlus = rootView.findViewById(R.id.homePlus);
      if (homePlus == null) {
        break missingId;
      }

      missingId = "line5";
      View line5 = rootView.findViewById(R.id.line5);
      if (line5 == null) {
        break missingId;
      }

      missingId = "naviRe";
      RelativeLayout naviRe = rootView.findViewById(R.id.naviRe);
      if (naviRe == null) {
        break missingId;
      }

      missingId = "naviTools";
      View naviTools = rootView.findViewById(R.id.naviTools);
      if (naviTools == null) {
        break missingId;
      }
      // Built right after its container is found, before shenghk and the rest are checked; a later
      // failure discards it.
      MapNaviToolsLayout2Binding binding_naviTools = MapNaviToolsLayout2Binding.bind(naviTools);

      missingId = "shenghk";
      LinearLayout shenghk = rootView.findViewById(R.id.shenghk);
      if (shenghk == null) {
        break missingId;
      }

      missingId = "startPoint";
      EditText startPoint = rootView.findViewById(R.id.startPoint);
      if (startPoint == null) {
        break missingId;
      }

      missingId = "testDh";
      TextView testDh = rootView.findViewById(R.id.testDh);
      if (testDh == null) {
        break missingId;
      }

      missingId = "textureMapView";
      // The generic lookup casts to TextureMapView, so a view of another class under this id
      // raises ClassCastException instead of the missing-view error.
      TextureMapView textureMapView = rootView.findViewById(R.id.textureMapView);
      if (textureMapView == null) {
        break missingId;
      }

      missingId = "wyd1";
      ImageView wyd1 = rootView.findViewById(R.id.wyd1);
      if (wyd1 == null) {
        break missingId;
      }

      missingId = "xcx2";
      LinearLayout xcx2 = rootView.findViewById(R.id.xcx2);
      if (xcx2 == null) {
        break missingId;
      }

      missingId = "xcx4";
      LinearLayout xcx4 = rootView.findViewById(R.id.xcx4);
      if (xcx4 == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout fails if the layout's top view has another type,
      // even after all twenty lookups succeed.
      return new FragmentHomeBinding((RelativeLayout) rootView, ad1, bottom1, bottomLayout,
          bottomLt, bottomText1, bottomText2, daohangPostion, endPoint, homeChange, homePlus, line5,
          naviRe, binding_naviTools, shenghk, startPoint, testDh, textureMapView, wyd1, xcx2, xcx4);
    }
    // Reached only via a break, so missingId is always assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
