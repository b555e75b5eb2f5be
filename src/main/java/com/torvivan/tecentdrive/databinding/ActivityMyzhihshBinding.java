/*
 * Binds the activity_myzhihsh layout: two RelativeLayout sections, a map view, and two included
 * layouts that are held as their own binding objects instead of plain views. inflate and bind
 * follow the same path as the binding above, with bind checking each ID in order and throwing on
 * the first one missing.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public final class ActivityMyzhihshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout centerLayout;

  /**
   * Holds a nested binding, not a view, so the views inside the included layout are reached
   * through that binding's own fields.
   */
  @NonNull
  public final HeadBinding head;

  @NonNull
  public final MapNaviToolsLayout2Binding naviTools;

  /**
   * Stored with the concrete map view type from the imported map SDK, so callers can use its map
   * methods without a cast.
   */
  @NonNull
  public final TextureMapView textureMapView;

  private ActivityMyzhihshBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout centerLayout,
      @NonNull HeadBinding head, @NonNull MapNaviToolsLayout2Binding naviTools,
      @NonNull TextureMapView textureMapView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.head = head;
    this.naviTools = naviTools;
    this.textureMapView = textureMapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyzhihshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyzhihshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself comes back, then adds it by hand when asked; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_myzhihsh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyzhihshBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its ID name.
    String missingId;
    missingId: {
      missingId = "bottomLayout";
      RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(R.id.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "centerLayout";
      RelativeLayout centerLayout = (RelativeLayout) rootView.findViewById(R.id.centerLayout);
      if (centerLayout == null) {
        break missingId;
      }

      missingId = "head";
      // The included layouts are looked up as plain View, since only the presence of the ID is
      // checked here before the view is handed to the nested binding.
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // Any exception thrown by HeadBinding.bind passes straight out of this method, without the
      // missingId message built here.
      HeadBinding headBinding = HeadBinding.bind(head);

      missingId = "naviTools";
      View naviTools = rootView.findViewById(R.id.naviTools);
      if (naviTools == null) {
        break missingId;
      }
      MapNaviToolsLayout2Binding naviToolsBinding = MapNaviToolsLayout2Binding.bind(naviTools);

      missingId = "textureMapView";
      TextureMapView textureMapView = (TextureMapView) rootView.findViewById(R.id.textureMapView);
      if (textureMapView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type fails with
      // ClassCastException after every lookup has succeeded.
      return new ActivityMyzhihshBinding((RelativeLayout) rootView, bottomLayout, centerLayout,
          headBinding, naviToolsBinding, textureMapView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
