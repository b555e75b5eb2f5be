/*
 * Draws traffic light markers for the selected route and shows or hides them by zoom level and an
 * external pause. updateRoutes and selectRoute drop existing markers, store the route id and, when
 * the last known zoom is at least 13, build markers from that route's lights. Camera changes,
 * forwarded by a proxy, record the zoom. They then build markers if none exist yet, show existing
 * ones, or hide them below 13. hideMarkers(true) sets the pause and showMarkers(true) clears it;
 * while paused, camera changes show or build nothing.
 */
package com.tencent.map.navi.trafficlight;

import navi.sdk.internal.util.ResUtil;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.map.navi.overlay.CameraChangeAdapter;
import com.tencent.map.navi.overlay.OverlayBase;
import com.tencent.map.navi.overlay.OverlayCallback;
import com.tencent.map.navi.overlay.ResourceOverlay;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 交通灯显示层，在路线上添加交通灯信息，并根据比例尺显示/隐藏
 * 
 */
public class TrafficLightLayer extends OverlayBase implements
		OverlayCallback {

	/** 交通灯显示变化的比例尺范围在 13 - [最大级别] */
	private static final float TRAFFIC_LIGHT_VISIBLE_THRESHOLD = 13;

	/** 交通灯是否被外部暂停显示 */
	private boolean suspended;

	/** 是否显示交通灯 */
	private boolean markersVisible = false;

	private String routeId;

	/**
	 * Last zoom from the camera; it starts at 17, so markers are built on a route update that
	 * comes before any camera callback.
	 */
	private float zoom = 17;

	/** 显示交通灯时保存起来 */
	private ArrayList<Marker> markers = new ArrayList<Marker>();

	/** 可能需要显示交通灯的路线 */
	private List<RouteItem> routes = new ArrayList<RouteItem>(5);

	/**
	 * Only the application context is kept, so the layer does not hold on to the passed context.
	 */
	public TrafficLightLayer(MapView mapView, Context context) {
		this.mapView = mapView;
		mContext = context.getApplicationContext();
	}

	/**
	 * Static, so the flag set through any layer's DefaultResSetter applies to every instance.
	 */
	private static boolean isDefaultRes;

	private MapView mapView;

	private Context mContext;

	private void addTrafficLightMarkers(ArrayList<TrafficLight> trafficLights) {
		if (trafficLights == null) {
			return;
		}

		// One bitmap is loaded per call and shared by all markers. Without it (the default
		// elements hidden) no light is marked.
		Bitmap trafficLightBitmap = ResUtil.getBitmap(mContext, "tnk_traffic_light_icon.png",
				isDefaultRes);
		if (trafficLightBitmap == null) {
			return;
		}
		for (TrafficLight trafficLight : trafficLights) {
			LatLng position = new LatLng(trafficLight.getLatitude(),
					trafficLight.getLongitude());
			markers.add(addMarker2(position, trafficLightBitmap));
		}

		// Marked visible even when the list was empty; while paused, the new markers are hidden
		// straight away.
		markersVisible = true;
		if (suspended) {
			hideMarkers();
		}
	}

	private void showRouteLights(String routeId) {
		for (RouteItem route : routes) {
			if (null != routeId && routeId.equals(route.getRouteId())) {
				addTrafficLightMarkers(route.trafficLights);
				// Only the first route with a matching id is used; a null id matches none.
				break;
			}
		}
	}

	private void clearMarkers() {
		if (!markers.isEmpty()) {
			for (Marker marker : markers) {
				// Markers are removed from the map, not just hidden, so they must be rebuilt
				// through showRouteLights.
				marker.remove();
			}
			markers.clear();
		}

		markersVisible = false;
	}

	private void hideMarkers() {
		if (!markersVisible) {
			return;
		}
		for (Marker marker : markers) {
			marker.setVisible(false);
		}
		markersVisible = false;
	}

	private boolean hasPendingLights() {
		// True when a route is selected but its markers were never built, for example after an
		// update at zoom 12; the next camera change at 13 or more then builds them.
		return markers.isEmpty() && routes != null && !routes.isEmpty()
				&& routeId != null;
	}

	private void showMarkers() {
		if (markersVisible) {
			return;
		}
		for (Marker marker : markers) {
			marker.setVisible(true);
		}
		markersVisible = true;
	}

	@Override
	public void selectRoute(String routeId) {

		clearMarkers();
		this.routeId = routeId;

		if (zoom >= TRAFFIC_LIGHT_VISIBLE_THRESHOLD) {
			showRouteLights(routeId);
		}
	}

	@Override
	public void updateRoutes(List<RouteItem> routes, String curRouteId) {

		clearMarkers();
		this.routeId = curRouteId;
		// A null list keeps the previous routes while the id still changes.
		if (routes != null) {
			// routes is replaced on each call. showRouteLights uses the first entry whose id
			// matches.
			this.routes.clear();
			this.routes.addAll(routes);
		}

		if (zoom >= TRAFFIC_LIGHT_VISIBLE_THRESHOLD) {
			showRouteLights(curRouteId);
		}
	}

	@Override
	public ArrayList<OverlayBase> getProxy() {

		// Created once and reused: one proxy passes the default-resource flag in, the other
		// forwards camera changes to onCameraChanged.
		if (proxies == null) {
			proxies = new ArrayList<OverlayBase>(2);
			proxies.add(new DefaultResSetter());
			proxies.add(new CameraChangeForwarder());
		}

		return proxies;
	}

	private void onCameraChanged(CameraPosition cameraPosition) {

		if (null == cameraPosition) {
			return;
		}

		zoom = cameraPosition.zoom;
		// Zoom is recorded even while paused, so showMarkers(true) decides with the current level.
		if (suspended) {
			return;
		}

		if (zoom >= TRAFFIC_LIGHT_VISIBLE_THRESHOLD && hasPendingLights()) {
			showRouteLights(routeId);
		} else if (zoom >= TRAFFIC_LIGHT_VISIBLE_THRESHOLD) {
			showMarkers();
		} else {
			hideMarkers();
		}
	}

	class CameraChangeForwarder extends CameraChangeAdapter {

		@Override
		public void onCameraChange(CameraPosition position) {
			onCameraChanged(position);
		}
	}

	static class DefaultResSetter extends ResourceOverlay {
		
		@Override
        public void setIsDefaultRes(boolean isDefault) {
			isDefaultRes = isDefault;
		}
	}

	@Override
	public void onNaviModeChanged(NaviMode mode) {
	}

	private ArrayList<OverlayBase> proxies;

	@Override
	public void hideMarkers(Boolean value) {

		if (!value) {
			return;
		}
		suspended = true;
		hideMarkers();
	}

	@Override
	public void clearAll() {
		clearMarkers();
	}

	@Override
	public void showMarkers(Boolean value) {
		if (!value) {
			return;
		}
		suspended = false;
		// Markers not yet built stay missing until the next camera change or route update.
		if (zoom >= TRAFFIC_LIGHT_VISIBLE_THRESHOLD) {
			showMarkers();
		}
	}

	@Override
	public void updateNaviRoute(NaviRoute route) {

	}

	@Override
	public void onDayNightModeChanged(boolean isNight) {

	}

	public Marker addMarker2(LatLng position, Bitmap bitmap) {
		// Anchored at the icon center and drawn at z-index 100.
		return mapView.getMap().addMarker(
				new MarkerOptions(position).icon(
						BitmapDescriptorFactory.fromBitmap(bitmap)).anchor(0.5f, 0.5f)
						.zIndex(100));
	}
}
