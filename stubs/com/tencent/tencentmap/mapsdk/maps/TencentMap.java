// Stand-in for the Tencent map SDK's TencentMap (closed vendor SDK; the renderer is not
// reproduced). It keeps the map's state: camera (target, zoom, tilt, bearing), markers and
// polylines with their options, map type, traffic and 3D-building flags. It calls the map-loaded
// callbacks once its view is attached to a window, the camera-change listener on every camera
// move, and the marker/polyline click listeners when a tap on the view (dispatchClick) hits a
// clickable marker's icon or a clickable line.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    public static final int MAP_TYPE_NORMAL = 1000;
    public static final int MAP_TYPE_SATELLITE = 1011;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    /** Half the side of the square a marker without a decodable icon answers taps in, in px. */
    private static final int DEFAULT_ICON_HALF = 24;
    /** How far from a line a tap still hits it, in px. */
    private static final int LINE_TOLERANCE = 20;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline, LatLng latLng);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<OnMapLoadedCallback> loadedCallbacks = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolylineClickListener polylineClickListener;
    private CameraPosition camera = new CameraPosition(new LatLng(39.908692, 116.397477), 11f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean building3dEnabled = true;
    private boolean loaded;
    private int nextId;

    TencentMap(MapView view) {
        this.view = view;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    LatLng cameraTarget() {
        return camera.target;
    }

    float cameraZoom() {
        return camera.zoom;
    }

    /** Called by the view once it is attached: the map counts as loaded from then on. */
    void onViewAttached() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (OnMapLoadedCallback callback : new ArrayList<>(loadedCallbacks)) {
            callback.onMapLoaded();
        }
    }

    public void addOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallbacks.add(callback);
        if (loaded) {
            view.post(callback::onMapLoaded);
        }
    }

    public void removeOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallbacks.remove(callback);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public int getMapWidth() {
        return view.getWidth();
    }

    public int getMapHeight() {
        return view.getHeight();
    }

    /** A copy: changing it does not move the camera. */
    public CameraPosition getCameraPosition() {
        LatLng t = camera.target;
        return new CameraPosition(new LatLng(t.latitude, t.longitude), camera.zoom, camera.tilt, camera.bearing);
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.change.apply(getCameraPosition(), getMapWidth(), getMapHeight());
        LatLng t = next.target;
        camera = new CameraPosition(new LatLng(t.latitude, t.longitude), clampZoom(next.zoom),
                Math.max(0f, Math.min(45f, next.tilt)), ((next.bearing % 360f) + 360f) % 360f);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(getCameraPosition());
            cameraChangeListener.onCameraChangeFinished(getCameraPosition());
        }
    }

    /** Nothing is drawn, so the animation ends at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setBuilding3dEffectEnable(boolean enabled) {
        building3dEnabled = enabled;
    }

    public boolean isBuilding3dEffectEnable() {
        return building3dEnabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] holder = new Marker[1];
        holder[0] = new Marker("marker_" + (++nextId), options, () -> markers.remove(holder[0]));
        markers.add(holder[0]);
        return holder[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] holder = new Polyline[1];
        holder[0] = new Polyline("polyline_" + (++nextId), options, () -> polylines.remove(holder[0]));
        polylines.add(holder[0]);
        return holder[0];
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The lines on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /**
     * A tap at view pixel (x, y): the topmost clickable marker whose icon covers it goes to the
     * marker-click listener; else the topmost clickable line within reach goes to the
     * polyline-click listener with the tapped coordinate. Returns whether anything was hit.
     */
    public boolean dispatchClick(float x, float y) {
        Marker hitMarker = null;
        for (Marker marker : markers) {
            if (marker.isVisible() && marker.isClickable() && marker.getPosition() != null
                    && markerCovers(marker, x, y)
                    && (hitMarker == null || marker.getZIndex() >= hitMarker.getZIndex())) {
                hitMarker = marker;
            }
        }
        if (hitMarker != null) {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(hitMarker);
            }
            return true;
        }
        Polyline hitLine = null;
        for (Polyline line : polylines) {
            if (line.isVisible() && line.isClickable() && lineNear(line, x, y)
                    && (hitLine == null || line.getPolylineOptions().getZIndex() >= hitLine.getPolylineOptions().getZIndex())) {
                hitLine = line;
            }
        }
        if (hitLine != null) {
            if (polylineClickListener != null) {
                polylineClickListener.onPolylineClick(hitLine, projection.fromScreenLocation(new Point((int) x, (int) y)));
            }
            return true;
        }
        return false;
    }

    private boolean markerCovers(Marker marker, float x, float y) {
        Point p = projection.toScreenLocation(marker.getPosition());
        BitmapDescriptor icon = marker.getIcon();
        Bitmap bitmap = icon == null ? null : icon.getBitmap(view.getContext());
        int w = bitmap != null ? bitmap.getWidth() : 2 * DEFAULT_ICON_HALF;
        int h = bitmap != null ? bitmap.getHeight() : 2 * DEFAULT_ICON_HALF;
        float left = p.x - marker.getAnchorU() * w;
        float top = p.y - marker.getAnchorV() * h;
        return x >= left && x <= left + w && y >= top && y <= top + h;
    }

    private boolean lineNear(Polyline line, float x, float y) {
        List<LatLng> points = line.getPoints();
        double reach = Math.max(LINE_TOLERANCE, line.getPolylineOptions().getWidth() / 2);
        Point prev = null;
        for (LatLng point : points) {
            Point p = projection.toScreenLocation(point);
            if (prev != null && segmentDistance(x, y, prev, p) <= reach) {
                return true;
            }
            prev = p;
        }
        return false;
    }

    private static double segmentDistance(float x, float y, Point a, Point b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double len2 = dx * dx + dy * dy;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len2));
        return Math.hypot(x - (a.x + t * dx), y - (a.y + t * dy));
    }
}
