/*
 * Holds typed references to the child views of the map_navi_tools_layout layout. The inflate
 * methods build the tree and pass it to bind, which looks up each child by ID and throws on the
 * first one absent. Only after every lookup succeeds does bind call the private constructor, which
 * sets each final field once.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.ui.view.SeekZoom;

public final class MapNaviToolsLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    /**
     * This uses the same mapLukuang ID as the second tools layout but is typed ImageView here,
     * while there it is a LinearLayout; each binding fits only its own layout.
     */
    @NonNull
    public final ImageView mapLukuang;
    @NonNull
    public final ImageView mapMyLocation;
    @NonNull
    public final ImageView mapZnz;
    @NonNull
    public final SeekZoom zoomController;


    private MapNaviToolsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mapLukuang,
            @NonNull ImageView mapMyLocation, @NonNull ImageView mapZnz,
            @NonNull SeekZoom zoomController) {
        this.rootView = rootView;
        this.mapLukuang = mapLukuang;
        this.mapMyLocation = mapMyLocation;
        this.mapZnz = mapZnz;
        this.zoomController = zoomController;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapNaviToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without layout parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapNaviToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only for layout parameters; attaching happens below, and
        // only with a non-null parent.
        View root = inflater.inflate(R.layout.map_navi_tools_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapNaviToolsLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first view that is not found and reports its field name.
        String missingId;
        // A break jumps past the return to the throw, with missingId already naming the failed
        // lookup. For example, if only zoom_controller is missing, the message names
        // "zoomController".
        missingView: {
            missingId = "mapLukuang";
            ImageView mapLukuang = (ImageView) rootView.findViewById(R.id.mapLukuang);
            if (mapLukuang == null) {
                break missingView;
            }

            missingId = "mapMyLocation";
            ImageView mapMyLocation = (ImageView) rootView.findViewById(R.id.mapMyLocation);
            if (mapMyLocation == null) {
                break missingView;
            }

            missingId = "mapZnz";
            ImageView mapZnz = (ImageView) rootView.findViewById(R.id.mapZnz);
            if (mapZnz == null) {
                break missingView;
            }

            missingId = "zoomController";
            SeekZoom zoomController = (SeekZoom) rootView.findViewById(R.id.zoom_controller);
            if (zoomController == null) {
                break missingView;
            }

            // The root must be a RelativeLayout; otherwise this cast throws after all child
            // lookups have passed.
            return new MapNaviToolsLayoutBinding((RelativeLayout) rootView, mapLukuang,
                    mapMyLocation, mapZnz, zoomController);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
