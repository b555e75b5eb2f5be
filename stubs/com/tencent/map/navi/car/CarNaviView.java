package com.tencent.map.navi.car;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.overlay.OverlayCallback;
import com.tencent.map.navi.overlay.marker.OverlayProxy;
import com.tencent.map.navi.protocol.RerouteClickListener;
import com.tencent.map.navi.protocol.RoadTypeUpdateListener;
import com.tencent.map.navi.trafficlight.TrafficLightLayer;
import com.tencent.map.navi.ui.NaviMapViewBase;
import com.tencent.map.navi.ui.car.NaviPanel;
import com.tencent.map.navi.ui.car.NaviSettingView;
import com.tencent.map.navi.ui.car.ReloadView;
import com.tencent.map.navigation.guidance.data.RouteCameraInRange;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.image.RouteArrowBuilder;

/*
 * Stand-in for the navigation SDK's car navigation view (a closed renderer). It wraps the map
 * stand-in's MapView: the navigation manager hands it the routes (the chosen one drawn blue, the
 * backup ones grey and tappable) and the car's place (a marker the camera follows in the 3D and
 * 2D modes); once navigating, the guidance panel (showNaviInfoPanel) shows the next road and the
 * distance and time left while the panel is enabled (setNaviPanelEnabled). It makes the
 * navigation layers (comparison bubbles on the backup routes, the traffic lights of the chosen
 * route) and hands them the routes and what is left of them; the road cameras near the car are
 * markers on the route, each with the icons of the cameras there (RouteArrowBuilder). It keeps
 * the state the navigation glue of this package reads and writes (modes, panel, handler, bounce
 * task). Tilt, line erasing and the 3D fixing point are kept, not drawn.
 */
public class CarNaviView extends NaviMapViewBase {

    /** How long the map stays where the user moved it before the navigation camera returns. */
    static final long BOUNCE_DELAY_MS = 10000;
    private static final long CAR_ANIMATION_MS = 200;
    private static final int ROUTE_COLOR = 0xFF1E62F7;
    private static final int BACKUP_ROUTE_COLOR = 0xFF9AA5B1;

    /** Told when the camera mode changes. */
    interface OnNaviModeChangeListener {
        void onNaviModeChanged(NaviMode naviMode);
    }

    /** Told of a camera mode change, with the data it was registered with. */
    interface NaviModeObserver {
        void onNaviModeChanged(Object data, NaviMode current, NaviMode previous);
    }

    NaviMode currentNaviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
    NaviMode previousNaviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
    final ArrayList<OverlayCallback> overlays = new ArrayList<>();
    final NaviPanel panelView;
    /** The panel's height in dp: 88 shown, 60 folded, 0 closed. */
    int panelY;
    final Handler uiHandler = new Handler(Looper.getMainLooper());
    final Runnable bounceRestoreTask = new ModeSwitchTask(this);
    /** Whether the view shows the whole route (overview) instead of following the car. */
    boolean isXcover;
    NaviModeObserver modeObserver;
    Object modeObserverData;
    OnNaviModeChangeListener naviModeChangeListener;
    final NaviPanel naviModeView;
    RerouteClickListener rerouteClickListener;
    RoadTypeUpdateListener roadTypeUpdateListener;
    TencentCarNaviManager naviManager;

    private final NaviSettingView settingView;
    private final ReloadView reloadView;
    private DayNightMode dayNightMode = DayNightMode.DAY_MODE;
    private boolean nightMode;
    private int lineWidth = 15;
    private int routeEraseType;
    private float fixingProportionX = 0.5f;
    private float fixingProportionY = 0.75f;
    private int[] visibleRegionMargin = {0, 0, 0, 0};
    private final ArrayList<Polyline> routeLines = new ArrayList<>();
    private final ArrayList<Marker> cameraMarkers = new ArrayList<>();
    private List<RouteItem> routes = new ArrayList<>();
    private String selectedRouteId;
    private Marker carMarker;
    private LatLng carLocation;
    private float carBearing;
    private LatLng cameraTarget;
    private ValueAnimator carAnimator;

    public CarNaviView(Context context) {
        this(context, null);
    }

    public CarNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNaviPanelEnabled(true);
        OverlayProxy overlayProxy = new OverlayProxy(mapView, context);
        overlayProxy.setMarkerClickListener(new MarkerClickListener(this));
        overlays.add(overlayProxy);
        overlays.add(new TrafficLightLayer(mapView, context));
        // Set after the layers: the map keeps one camera listener, so this one, which hands the
        // camera on to the traffic lights, takes the place of the bubbles' own (they are laid out
        // again on each route update instead).
        map.setOnCameraChangeListener(new CameraChangeListener(this));
        map.setOnPolylineClickListener(new PolylineClickListener(this));
        mapView.setOnTouchListener(new TouchListener(this));

        panelView = new NaviPanel(context);
        panelView.setPanelListener(new NaviPanelListener(this));
        naviModeView = panelView;
        panelY = 88;
        updatePanelY(panelY);
        settingView = new NaviSettingView(context);
        settingView.setOnSettingListener(new NaviSettingListener(this));
        addView(settingView);
        reloadView = new ReloadView(context);
        reloadView.setOnReloadListener(new ReloadListener(this));
        addView(reloadView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setNaviMode(NaviMode naviMode) {
        if (naviMode == null || naviMode == currentNaviMode) {
            return;
        }
        previousNaviMode = currentNaviMode;
        currentNaviMode = naviMode;
        isXcover = naviMode == NaviMode.MODE_OVERVIEW;
        uiHandler.removeCallbacks(bounceRestoreTask);
        applyNaviMode();
        if (modeObserver != null) {
            notifyNaviModeChanged(modeObserver, modeObserverData, currentNaviMode, previousNaviMode);
        }
        if (naviModeChangeListener != null) {
            naviModeChangeListener.onNaviModeChanged(currentNaviMode);
        }
        for (OverlayCallback overlay : overlays) {
            overlay.onNaviModeChanged(currentNaviMode);
        }
    }

    public void setDayNightMode(DayNightMode mode) {
        dayNightMode = mode;
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean night = mode == DayNightMode.NIGHT_MODE || (mode == DayNightMode.AUTO_MODE && (hour < 6 || hour >= 18));
        if (night != nightMode) {
            nightMode = night;
            for (OverlayCallback overlay : overlays) {
                overlay.onDayNightModeChanged(night);
            }
        }
    }

    public void setNaviFixingProportion3D(float x, float y) {
        fixingProportionX = x;
        fixingProportionY = y;
    }

    /** 1: the part of the route behind the car is erased; 0: it stays. */
    public void setRouteEraseType(int type) {
        routeEraseType = type;
    }

    public void setNaviLineWidth(int width) {
        lineWidth = width;
        drawRoutes();
    }

    /** Margins (px) kept free of the route in the overview mode. */
    public void setVisibleRegionMargin(int left, int top, int right, int bottom) {
        visibleRegionMargin = new int[]{left, top, right, bottom};
        if (currentNaviMode == NaviMode.MODE_OVERVIEW) {
            applyNaviMode();
        }
    }

    @Override
    public void onDestroy() {
        uiHandler.removeCallbacksAndMessages(null);
        if (carAnimator != null) {
            carAnimator.cancel();
        }
        super.onDestroy();
    }

    // ---- from the navigation manager

    /** All routes of the navigation, selectedId the one navigated; the guidance panel shows while enabled. */
    void updateRoutes(List<RouteItem> routes, String selectedId) {
        showNaviInfoPanel();
        this.routes = new ArrayList<>(routes);
        this.selectedRouteId = selectedId;
        drawRoutes();
        if (carMarker == null) {
            // Before the car has a place the camera looks at the start of the navigated route.
            for (RouteItem route : routes) {
                if (route.getRouteId().equals(selectedId)) {
                    cameraTarget = route.points.get(0);
                    applyNaviMode();
                }
            }
        }
        for (OverlayCallback overlay : overlays) {
            overlay.updateRoutes(this.routes, selectedId);
        }
        if (currentNaviMode == NaviMode.MODE_OVERVIEW) {
            applyNaviMode();
        }
    }

    /** What is left of the navigated route and of the backup ones. */
    void updateNaviRoute(NaviRoute naviRoute) {
        for (OverlayCallback overlay : overlays) {
            overlay.updateNaviRoute(naviRoute);
        }
    }

    /** The car's place on its route: the marker glides there. */
    void updateCarLocation(LatLng location, float bearing) {
        carBearing = bearing;
        if (carMarker == null) {
            carMarker = map.addMarker(new MarkerOptions(location).anchor(0.5f, 0.5f).zIndex(200));
            carLocation = location;
            moveToPoint(location);
            applyNaviMode();
            return;
        }
        if (carAnimator != null) {
            carAnimator.cancel();
        }
        carAnimator = ValueAnimator.ofFloat(0f, 1f);
        carAnimator.setDuration(CAR_ANIMATION_MS);
        carAnimator.addUpdateListener(new LatLngAnimationListener(this, location, carLocation));
        carLocation = location;
        carAnimator.start();
    }

    /** The road cameras near the car on the navigated route, by the index of their route point. */
    void updateRouteCameras(ArrayList<RouteCameraInRange> cameras) {
        for (Marker marker : cameraMarkers) {
            marker.remove();
        }
        cameraMarkers.clear();
        Map<Integer, ArrayList<RouteCameraInRange>> byPoint = new LinkedHashMap<>();
        for (RouteCameraInRange camera : cameras) {
            byPoint.computeIfAbsent(camera.pointIndex, k -> new ArrayList<>()).add(camera);
        }
        for (RouteItem route : routes) {
            if (!route.getRouteId().equals(selectedRouteId)) {
                continue;
            }
            for (Map.Entry<Integer, ArrayList<RouteCameraInRange>> place : byPoint.entrySet()) {
                Bitmap icons = RouteArrowBuilder.createRouteBitmap(getContext(), place.getValue(), !nightMode);
                if (icons != null && place.getKey() < route.points.size()) {
                    cameraMarkers.add(map.addMarker(new MarkerOptions(route.points.get(place.getKey()))
                            .icon(BitmapDescriptorFactory.fromBitmap(icons)).anchor(0f, 1f).zIndex(150)));
                }
            }
        }
    }

    private void drawRoutes() {
        for (Polyline line : routeLines) {
            line.remove();
        }
        routeLines.clear();
        for (RouteItem route : routes) {
            boolean selected = route.getRouteId().equals(selectedRouteId);
            routeLines.add(map.addPolyline(new PolylineOptions().addAll(route.points).width(lineWidth)
                    .color(selected ? ROUTE_COLOR : BACKUP_ROUTE_COLOR).arrow(selected).zIndex(selected ? 10 : 5)
                    .tag(route.getRouteId()).clickable(!selected)));
        }
    }

    // ---- for the glue of this package

    void updateCameraTarget(LatLng target, boolean animate) {
        cameraTarget = target;
    }

    void updatePanelY(int y) {
        if (panelView.getParent() == null) {
            addView(panelView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
        }
        LayoutParams params = (LayoutParams) panelView.getLayoutParams();
        params.height = Math.round(y * getResources().getDisplayMetrics().density);
        panelView.setLayoutParams(params);
    }

    void closePanel() {
        removeView(panelView);
    }

    void exitXcover() {
        isXcover = false;
        exitFullViewMode();
    }

    void exitFullViewMode() {
        if (currentNaviMode == NaviMode.MODE_OVERVIEW) {
            setNaviMode(previousNaviMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH
                    ? NaviMode.MODE_2DMAP_TOWARDS_NORTH : NaviMode.MODE_3DCAR_TOWARDS_UP);
        }
    }

    void moveToPoint(LatLng point) {
        if (carMarker != null) {
            carMarker.setPosition(point);
        }
        if (currentNaviMode == NaviMode.MODE_3DCAR_TOWARDS_UP || currentNaviMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            map.moveCamera(CameraUpdateFactory.newLatLng(point));
        }
    }

    /** Puts the camera where the current mode wants it. */
    void applyNaviMode() {
        LatLng at = carLocation != null ? carLocation : cameraTarget;
        switch (currentNaviMode) {
            case MODE_3DCAR_TOWARDS_UP:
                map.moveCamera(CameraUpdateFactory.rotateTo(carBearing, 45f));
                map.moveCamera(CameraUpdateFactory.zoomTo(17f));
                break;
            case MODE_2DMAP_TOWARDS_NORTH:
                map.moveCamera(CameraUpdateFactory.rotateTo(0f, 0f));
                map.moveCamera(CameraUpdateFactory.zoomTo(16f));
                break;
            case MODE_OVERVIEW:
                fitRoutes();
                return;
            default:
                return;
        }
        if (at != null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(at));
        }
    }

    private void fitRoutes() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean any = false;
        for (RouteItem route : routes) {
            builder.include(route.points);
            any = true;
        }
        if (any) {
            map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), visibleRegionMargin[0],
                    visibleRegionMargin[2], visibleRegionMargin[1], visibleRegionMargin[3]));
        }
    }

    void notifyNaviModeChanged(NaviModeObserver observer, Object data, NaviMode current, NaviMode previous) {
        observer.onNaviModeChanged(data, current, previous);
    }

    /** A bubble of a backup route was tapped: its tag is the route id. */
    void handleMarkerSelected(Marker marker) {
        if (naviManager != null && marker.getTag() instanceof String) {
            naviManager.followRoute((String) marker.getTag());
        }
    }

    void handlePolylineClick(Polyline polyline, LatLng point) {
        if (naviManager != null && polyline.getTag() instanceof String) {
            naviManager.followRoute((String) polyline.getTag());
        }
    }

    /** Draws the routes and hands them to the layers again. */
    void reload() {
        reloadView.setVisibility(GONE);
        updateRoutes(routes, selectedRouteId);
    }

    /**
     * Moving the map by hand leaves the navigation camera (bounce mode) until BOUNCE_DELAY_MS
     * after the last move. The touch is not consumed, so the map still gets its taps.
     */
    boolean handleTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || currentNaviMode == NaviMode.MODE_OVERVIEW) {
            return false;
        }
        if (currentNaviMode != NaviMode.MODE_BOUNCE) {
            previousNaviMode = currentNaviMode;
            currentNaviMode = NaviMode.MODE_BOUNCE;
            panelView.onBounce();
            for (OverlayCallback overlay : overlays) {
                overlay.onNaviModeChanged(currentNaviMode);
            }
        }
        uiHandler.removeCallbacks(bounceRestoreTask);
        uiHandler.postDelayed(bounceRestoreTask, BOUNCE_DELAY_MS);
        return false;
    }
}
