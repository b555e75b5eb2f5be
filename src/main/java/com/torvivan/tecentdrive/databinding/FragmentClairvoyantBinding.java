/*
 * Binds the fragment_clairvoyant layout: a search area with an EditText, a TextureMapView from the
 * Tencent map SDK, and an included navigation tools layout that gets its own nested binding.
 * inflate loads the layout and passes its root to bind. bind looks up the ids in order and throws
 * a NullPointerException naming the first absent one; otherwise it wraps the views in a new
 * instance and returns it to the caller.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public final class FragmentClairvoyantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included layout rather than a plain view, so its children are
   * reached through naviTools.
   */
  @NonNull
  public final MapNaviToolsLayoutBinding naviTools;

  @NonNull
  public final LinearLayout searchArea;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextureMapView textureMapView;

  private FragmentClairvoyantBinding(@NonNull RelativeLayout rootView,
      @NonNull MapNaviToolsLayoutBinding naviTools, @NonNull LinearLayout searchArea,
      @NonNull LinearLayout searchLayout, @NonNull EditText searchText,
      @NonNull TextureMapView textureMapView) {
    this.rootView = rootView;
    this.naviTools = naviTools;
    this.searchArea = searchArea;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.textureMapView = textureMapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClairvoyantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClairvoyantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_clairvoyant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClairvoyantBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "naviTools";
      View naviTools = rootView.findViewById(R.id.naviTools);
      if (naviTools == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the later ids are
      // checked; if a later id is missing, this binding is discarded with the rest.
      MapNaviToolsLayoutBinding binding_naviTools = MapNaviToolsLayoutBinding.bind(naviTools);

      missingId = "searchArea";
      LinearLayout searchArea = rootView.findViewById(R.id.searchArea);
      if (searchArea == null) {
        break missingId;
      }

      missingId = "searchLayout";
      LinearLayout searchLayout = rootView.findViewById(R.id.searchLayout);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "searchText";
      EditText searchText = rootView.findViewById(R.id.searchText);
      if (searchText == null) {
        break missingId;
      }

      missingId = "textureMapView";
      // The generic lookup casts to TextureMapView, so a view of another class under this id fails
      // with ClassCastException rather than with the missing-view error.
      TextureMapView textureMapView = rootView.findViewById(R.id.textureMapView);
      if (textureMapView == null) {
        break missingId;
      }

      return new FragmentClairvoyantBinding((RelativeLayout) rootView, binding_naviTools,
          searchArea, searchLayout, searchText, textureMapView);
    }
    // Reached only through a break; for example, a layout with no searchText gives "Missing
    // required view with ID: searchText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
