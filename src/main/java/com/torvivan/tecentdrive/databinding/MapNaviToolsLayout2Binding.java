/*
 * Holds typed references to the child views of the map_navi_tools_layout2 layout. Both inflate
 * methods build that layout's view tree and pass it to bind. bind resolves each child by resource
 * ID, fails on the first one that is absent, and only then calls the private constructor. Every
 * field is final and set once, so a binding stays tied to the tree it was bound to.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.ui.view.SeekZoom;

public final class MapNaviToolsLayout2Binding implements ViewBinding {

    /**
     * The view that bind received, cast to RelativeLayout; getRoot returns it with that narrower
     * type instead of a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout lukuanglayout;
    @NonNull
    public final LinearLayout mapLukuang;
    @NonNull
    public final ImageView mapMyLocation;
    @NonNull
    public final ImageView mapZnz;
    @NonNull
    public final LinearLayout tucenglayout;
    /**
     * Typed as the app's SeekZoom, so the view under zoom_controller must be a SeekZoom or a
     * subclass, or the cast in bind throws.
     */
    @NonNull
    public final SeekZoom zoomController;


    private MapNaviToolsLayout2Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout lukuanglayout, @NonNull LinearLayout mapLukuang,
            @NonNull ImageView mapMyLocation, @NonNull ImageView mapZnz,
            @NonNull LinearLayout tucenglayout, @NonNull SeekZoom zoomController) {
        this.rootView = rootView;
        this.lukuanglayout = lukuanglayout;
        this.mapLukuang = mapLukuang;
        this.mapMyLocation = mapMyLocation;
        this.mapZnz = mapZnz;
        this.tucenglayout = tucenglayout;
        this.zoomController = zoomController;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapNaviToolsLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container from which to derive layout parameters
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapNaviToolsLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the root gets layout parameters suited to that parent
        // without being added to it. The addView below does the attaching, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.map_navi_tools_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapNaviToolsLayout2Binding bind(@NonNull View rootView) {
        // Stops at the first view that is not found and reports its field name.
        String missingId;
        // missingId is set before each lookup, so a break out of this labeled block leaves it
        // naming the view that failed. If mapZnz is absent, the first three lookups pass,
        // missingId becomes "mapZnz", and the throw reads "Missing required view with ID: mapZnz".
        missingView: {
            missingId = "lukuanglayout";
            LinearLayout lukuanglayout = (LinearLayout) rootView.findViewById(R.id.lukuanglayout);
            if (lukuanglayout == null) {
                break missingView;
            }

            missingId = "mapLukuang";
            LinearLayout mapLukuang = (LinearLayout) rootView.findViewById(R.id.mapLukuang);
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

            missingId = "tucenglayout";
            LinearLayout tucenglayout = (LinearLayout) rootView.findViewById(R.id.tucenglayout);
            if (tucenglayout == null) {
                break missingView;
            }

            missingId = "zoomController";
            // The message uses the field name zoomController, not the resource ID zoom_controller.
            SeekZoom zoomController = (SeekZoom) rootView.findViewById(R.id.zoom_controller);
            if (zoomController == null) {
                break missingView;
            }

            // Reached only when every lookup succeeded; if the tree's top view is not a
            // RelativeLayout, this cast throws ClassCastException instead of the missing-view
            // error.
            return new MapNaviToolsLayout2Binding((RelativeLayout) rootView, lukuanglayout,
                    mapLukuang, mapMyLocation, mapZnz, tucenglayout, zoomController);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
