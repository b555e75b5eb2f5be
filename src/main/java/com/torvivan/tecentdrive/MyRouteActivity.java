/*
 * Shows a route-planning screen: it keeps a start, a destination and up to two waypoints, asks the
 * navigation SDK for routes in one of three travel modes, and draws the selected route with
 * markers on the map. Every change of an endpoint or mode goes through setLocationText, which
 * refreshes the labels and calls cacuRoute. The shared routeSearchCallback then fills a one-, two-
 * or three-route summary panel and draws route 0 through addRouteToMap. Places picked in
 * SearchActivity come back through onActivityResult, where the request code decides whether the
 * live fields or the waypoint dialog's working copies change. The two navigation buttons pass the
 * mode and selected route index to NaviRealActivity, but only once every permission in perms is
 * held.
 */
package com.torvivan.tecentdrive;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torvivan.tecentdrive.bean.MyLocation;
import com.torvivan.tecentdrive.databinding.ActivityMyRouteBinding;
import com.torvivan.tecentdrive.location.TnkLocationAdapter;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.ride.RideRouteSearchOptions;
import com.tencent.map.navi.ride.TencentRideNaviManager;
import com.tencent.map.navi.walk.TencentWalkNaviManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registers itself as a location listener in enableGps and removes itself in onDestroy;
 * EasyPermissions reports permission outcomes back through the two callback methods below.
 */
public class MyRouteActivity extends BaseNmActivity implements TnkLocationAdapter.IGeoLocationListeners, EasyPermissions.PermissionCallbacks {
    ActivityMyRouteBinding binding;
    TencentMap mTencentMap;
    /**
     * Set only by the map-loaded callback; toSearch refuses to open the search screen until it is
     * true, because it reads the map camera.
     */
    boolean tecentLoad = false;

    /**
     * Live endpoints used for route search and markers; either may be null, and cacuRoute then
     * hides the route panel and searches nothing.
     */
    MyLocation startLocation;
    MyLocation endLocation;

    /**
     * Working copies edited only inside the waypoint dialog; they replace startLocation and
     * endLocation when the dialog's confirm button is pressed.
     */
    MyLocation tstartLocation;
    MyLocation tendLocation;

    /**
     * Every entry must be granted before isGetPermission becomes true; each check passes the whole
     * array to hasPermissions.
     */
    String[] perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    /**
     * Gates both navigation buttons; false sends the user back through the permission request
     * instead of starting navigation.
     */
    boolean isGetPermission = false;
    /**
     * Request codes for SearchActivity; onActivityResult uses them to choose which location field
     * receives the picked place, and the codes ending in 2 and the TJD codes target the dialog's
     * working copies.
     */
    private static final int QDREQUEST = 0x12d;
    private static final int QDREQUEST2 = 0x191;
    private static final int ZDREQUEST = 0x12e;
    private static final int ZDREQUEST2 = 0x192;
    private static final int TJDREQUEST1 = 501;
    private static final int TJDREQUEST2 = 502;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityMyRouteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mTencentMap = binding.textureMapView.getMap();
        // Runs once the map has loaded; 3D buildings start off, which matches the first layer
        // option selected by tcFlag 0.
        mTencentMap.addOnMapLoadedCallback(() -> {
            tecentLoad = true;
            mTencentMap.setBuilding3dEffectEnable(false);
        });
        // Location updates start before the saved endpoints are read, so the first fix can later
        // supply a default start.
        enableGps();
        initNaivTools();
        binding.back.setOnClickListener(v -> {
            finish();
        });
        binding.startPoint.setOnClickListener(v -> {
            toSearch(QDREQUEST);
        });
        binding.endPoint.setOnClickListener(v -> {
            toSearch(ZDREQUEST);
        });
        // Swapping endpoints goes through setLocationText, so the route is searched again in the
        // reverse direction; waypoints keep their order.
        binding.homeChange.setOnClickListener(v -> {
            MyLocation temp = startLocation;
            startLocation = endLocation;
            endLocation = temp;
            setLocationText();
        });
        // Seeds the dialog's working copies from the live values so dialog edits leave the current
        // route alone until confirm.
        binding.homePlus.setOnClickListener(v -> {
            tstartLocation = startLocation;
            tendLocation = endLocation;
            ttjd1Lo = tjd1Lo;
            ttjd2Lo = tjd2Lo;
            // Adds one placeholder slot to the first free waypoint position, so the dialog opens
            // with a new row to fill; with both slots taken nothing is added.
            if (ttjd1Lo == null) {
                ttjd1Lo = new MyLocation("");
            } else {
                if (ttjd2Lo == null) {
                    ttjd2Lo = new MyLocation("");
                }
            }
            showTjdDialog();
        });
        // Either extra may be absent, leaving the field null; setLocationText then shows empty
        // labels and cacuRoute skips the search.
        startLocation = (MyLocation) getIntent().getSerializableExtra("startLocation");
        endLocation = (MyLocation) getIntent().getSerializableExtra("endLocation");
        setLocationText();
        // Starts simulated navigation ("simu" true) for the selected mode and the route index
        // chosen in the summary panel.
        binding.navisum.setOnClickListener(v -> {
            if (!isGetPermission) {
                EasyPermissions.requestPermissions(MyRouteActivity.this, "使用地图和导航必要的权限", 0, perms);
                return;
            }
            Intent intent = new Intent(MyRouteActivity.this, NaviRealActivity.class);
            intent.putExtra("mode", navimode);
            intent.putExtra("index", currentRouteIndex);
            intent.putExtra("simu", true);
            startActivity(intent);
        });
        // Same as the simulation button but with "simu" false, which asks NaviRealActivity for
        // real navigation.
        binding.navistart.setOnClickListener(v -> {
            if (!isGetPermission) {
                EasyPermissions.requestPermissions(MyRouteActivity.this, "使用地图和导航必要的权限", 0, perms);
                return;
            }
            Intent intent = new Intent(MyRouteActivity.this, NaviRealActivity.class);
            intent.putExtra("mode", navimode);
            intent.putExtra("index", currentRouteIndex);
            intent.putExtra("simu", false);
            startActivity(intent);
        });
        // Request code 0 is used for every permission request in this class; the outcome comes
        // back through onPermissionsGranted or onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(MyRouteActivity.this, "使用地图和导航必要的权限", 0, perms);
        } else {
            Log.i("TAG", "已获取权限");
            isGetPermission = true;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which dispatches to the two PermissionCallbacks
        // methods on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The granted list may hold only part of the request, so the full array is checked again
        // before the gate opens.
        if (EasyPermissions.hasPermissions(this, this.perms)) {
            isGetPermission = true;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // Only a permanent denial shows the settings dialog; its return is handled in
        // onActivityResult under AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("使用地图和导航必要的权限")
                    .setRationale("使用地图和导航需要储存、位置信息、通话状态等权限，请在设置中修改权限。")
                    .build()
                    .show();
        }
    }

    /**
     * Builds start and destination points and issues an asynchronous route search for navimode 0
     * (car, with waypoints), 1 (walk) or 2 (ride); any other mode searches nothing. Each manager
     * is created once, with the application context and built-in speech on, and reused afterwards.
     * Results arrive in routeSearchCallback.
     */
    void cacuRoute() {
        if (startLocation == null || endLocation == null) {
            binding.bottomLayout.setVisibility(View.GONE);
            routeFlag = false;
            return;
        }
        NaviPoi startPoi = new NaviPoi(startLocation.lat, startLocation.lon);
        NaviPoi destPoi = new NaviPoi(endLocation.lat, endLocation.lon);
        Log.e("mWalkManager", navimode + " navimode");
        if (navimode == 0) {
            if (tencentCarNaviManager == null) {
                tencentCarNaviManager = new TencentCarNaviManager(getApplicationContext());
                tencentCarNaviManager.setInternalTtsEnabled(true);
            }
            // Waypoints are added as tjd1Lo then tjd2Lo; the dialog's confirm handler ensures
            // tjd2Lo is set only when tjd1Lo is, so the order is preserved.
            ArrayList<NaviPoi> wayPoint = new ArrayList<>();
            if (tjd1Lo != null) {
                wayPoint.add(new NaviPoi(tjd1Lo.lat, tjd1Lo.lon));
            }
            if (tjd2Lo != null) {
                wayPoint.add(new NaviPoi(tjd2Lo.lat, tjd2Lo.lon));
            }
            // Car searches avoid highways and carry the given licence number string as-is.
            CarRouteSearchOptions options = CarRouteSearchOptions.create().avoidHighway(true).licenseNumber("鲁A88888");
            // A thrown exception is only logged; no toast appears and the panel stays hidden since
            // the lines after the branches still run.
            try {
                tencentCarNaviManager.searchRoute(startPoi, destPoi, wayPoint, options, routeSearchCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (navimode == 1) {
            // Walking search ignores waypoints and takes no options.
            if (mWalkManager == null) {
                mWalkManager = new TencentWalkNaviManager(getApplicationContext());
                mWalkManager.setInternalTtsEnabled(true);
            }
            try {
                Log.e("mWalkManager", (mWalkManager == null) + " dssssssssss");
                mWalkManager.searchRoute(startPoi, destPoi, routeSearchCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (navimode == 2) {
            if (mRideManager == null) {
                mRideManager = new TencentRideNaviManager(getApplicationContext());
                mRideManager.setInternalTtsEnabled(true);
            }
            RideRouteSearchOptions options = new RideRouteSearchOptions();
            options.type(1);
            try {
                mRideManager.searchRoute(startPoi, destPoi, options, routeSearchCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Hides the old summary right after the search is issued, so stale route cards are not
        // shown while the new result is pending.
        binding.bottomLayout.setVisibility(View.GONE);
        routeFlag = false;
    }

    /**
     * Holds the last successful result; fanClick indexes it with currentRouteIndex, and a failed
     * search leaves the previous list in place.
     */
    ArrayList<RouteData> routeList;
    boolean routeFlag = false;
    /**
     * Shared by all three travel modes, so the summary panel and map drawing are the same whatever
     * manager made the search.
     */
    private TencentRouteSearchCallback routeSearchCallback = new TencentRouteSearchCallback() {

        @Override
        public void onRouteSearchFailure(int errorCode, String errorMessage) {
            Toast.makeText(MyRouteActivity.this, "算路失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onRouteSearchSuccess(ArrayList<RouteData> arrayList) {
            // A null or empty list is reported as a failure, like onRouteSearchFailure, and the
            // panel stays hidden.
            if (arrayList == null || arrayList.size() == 0) {
                Toast.makeText(MyRouteActivity.this, "算路失败", Toast.LENGTH_LONG).show();
                return;
            }
            routeList = arrayList;
            routeFlag = true;
            binding.bottomLayout.setVisibility(View.VISIBLE);
            // One route shows a single line of time and distance; two routes hide the third card;
            // three or more fill three cards, and routes past index 2 are never shown.
            if (arrayList.size() == 1) {
                binding.routeInfoOnly.setVisibility(View.VISIBLE);
                binding.fanLayout.setVisibility(View.GONE);
                RouteData routeData = arrayList.get(0);
                // For example time 45 and distance 1500 give the 45-minute text, a space, then
                // "1.5" with the kilometre suffix.
                binding.routeInfoOnly.setText(getTimeString(routeData.getTime(), routeData.getDistance()));
            } else if (arrayList.size() == 2) {
                binding.routeInfoOnly.setVisibility(View.GONE);
                binding.fanLayout.setVisibility(View.VISIBLE);
                binding.fan3.setVisibility(View.GONE);
                binding.fan1time.setText(getTimeString(arrayList.get(0).getTime()));
                binding.fan1gl.setText(formatDis(arrayList.get(0).getDistance()));
                binding.fan1number.setText(arrayList.get(0).getTrafficLightNumber() + "");
                binding.fan2time.setText(getTimeString(arrayList.get(1).getTime()));
                binding.fan2gl.setText(formatDis(arrayList.get(1).getDistance()));
                binding.fan2numbel.setText(arrayList.get(1).getTrafficLightNumber() + "");
            } else {
                binding.routeInfoOnly.setVisibility(View.GONE);
                binding.fanLayout.setVisibility(View.VISIBLE);
                binding.fan3.setVisibility(View.VISIBLE);
                binding.fan1time.setText(getTimeString(arrayList.get(0).getTime()));
                binding.fan1gl.setText(formatDis(arrayList.get(0).getDistance()));
                binding.fan1number.setText(arrayList.get(0).getTrafficLightNumber() + "");
                binding.fan2time.setText(getTimeString(arrayList.get(1).getTime()));
                binding.fan2gl.setText(formatDis(arrayList.get(1).getDistance()));
                binding.fan2numbel.setText(arrayList.get(1).getTrafficLightNumber() + "");
                binding.fan3time.setText(getTimeString(arrayList.get(2).getTime()));
                binding.fan3gl.setText(formatDis(arrayList.get(2).getDistance()));
                binding.fan3number.setText(arrayList.get(2).getTrafficLightNumber() + "");
            }
            // Each new result resets the selection to the first route so the index passed to
            // navigation always matches a shown card.
            currentRouteIndex = 0;
            changeRouteState();
            addRouteToMap(arrayList.get(0));
        }
    };

    int currentRouteIndex = 0;

    Marker startMark;
    Marker endMark;

    /**
     * Removes the previous polyline and every marker so only one route and one set of markers is
     * on the map, then draws the line, fits the camera and adds start, destination and waypoint
     * markers in that order.
     */
    void addRouteToMap(RouteData routeData) {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        if (startMark != null) {
            startMark.remove();
            startMark = null;
        }
        if (endMark != null) {
            endMark.remove();
            endMark = null;
        }
        if (tjd1Mark != null) {
            tjd1Mark.remove();
            tjd1Mark = null;
        }
        if (tjd2Mark != null) {
            tjd2Mark.remove();
            tjd2Mark = null;
        }
        addRoutes(routeData);
        zoomToRoute(routeData);
        addMarkerStart();
        addMarkerDestination();
        addMarkerPass();
    }

    /**
     * Uses the same icon as the live location marker, centred on the point; startLocation must be
     * non-null, which cacuRoute's null check ensures before any result arrives.
     */
    private void addMarkerStart() {
        LatLng l1 = new LatLng(startLocation.lat, startLocation.lon);
        startMark = mTencentMap.addMarker(new MarkerOptions(l1)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.wdwz))
                .anchor(0.5f, 0.5f));
    }

    /**
     * Anchor (0.5, 1.0) puts the bottom centre of the icon on the destination, pin style.
     */
    private void addMarkerDestination() {
        LatLng l1 = new LatLng(endLocation.lat, endLocation.lon);
        endMark = mTencentMap.addMarker(new MarkerOptions(l1)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.endmark))
                .anchor(0.5f, 1.0f));
    }

    private void addMarkerPass() {
        // Waypoints are only used in driving mode
        if (navimode > 0) return;
        // Each waypoint marker is stored so addRouteToMap can remove it before the next drawing.
        if (tjd1Lo != null) {
            LatLng l1 = new LatLng(tjd1Lo.lat, tjd1Lo.lon);
            tjd1Mark = mTencentMap.addMarker(new MarkerOptions(l1)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.tjdmark1))
                    .anchor(0.5f, 1.0f));
        }
        if (tjd2Lo != null) {
            LatLng l1 = new LatLng(tjd2Lo.lat, tjd2Lo.lon);
            tjd2Mark = mTencentMap.addMarker(new MarkerOptions(l1)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.tjdmark2))
                    .anchor(0.5f, 1.0f));
        }
    }

    /**
     * Fits the camera to every point of the route, keeping pixel margins read from dimension
     * resources on each side.
     */
    private void zoomToRoute(RouteData data) {
        int marginLeft = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_left);
        int marginTop = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_top);
        int marginRight = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_right);
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_bottom);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(data.getRoutePoints());
        LatLngBounds bounds = builder.build();
        // The margins are passed in left, right, top, bottom order, which is the order
        // newLatLngBoundsRect takes them.
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, marginLeft, marginRight, marginTop, marginBottom));
    }

    Polyline polyline;

    /**
     * Turns the route's traffic triples into items and fills parallel color and index arrays, one
     * entry per route point, for a multi-color polyline. Example with 5 points and items spanning
     * 0 to 2 and 2 to 4: the first item writes entries 0 and 1; the second writes 2 and 3, then,
     * with startIndex 4 equal to pointSize - 1, also writes entry 4 and stops at 5.
     */
    private void addRoutes(RouteData routeData) {
        ArrayList<TrafficItem> trafficItemList = getTrafficItemsFromList(routeData.getTrafficIndexList());
        int pointSize = routeData.getRoutePoints().size();
        int trafficItemSize = trafficItemList.size();
        int[] colorArray = new int[pointSize];
        int[] indexArray = new int[pointSize];
        int pointsIndex = 0;
        int startIndex = 0;
        for (int i = 0; i < trafficItemSize; ++i) {

            // The start only moves forward; an item whose fromIndex lies behind the current
            // position continues from where the previous item ended, so no entry is written twice.
            if (trafficItemList.get(i).getFromIndex() >= startIndex) {
                startIndex = trafficItemList.get(i).getFromIndex();
            }

            int endIndex = trafficItemList.get(i).getToIndex();

            getTrafficColorByCode(trafficItemList.get(i).getTraffic());
            // Every segment is drawn in the same route color
            while (startIndex < endIndex || startIndex == pointSize - 1) {
                colorArray[pointsIndex] = 0xFF1E62F7;
                indexArray[pointsIndex] = pointsIndex;
                ++pointsIndex;
                ++startIndex;
            }
            // The next item resumes at this item's end index.
            startIndex = endIndex;
        }

        // Arrows show direction along the line; zIndex 10 keeps it above overlays with a lower
        // z-index.
        PolylineOptions options = new PolylineOptions();
        options.addAll(routeData.getRoutePoints())
                .width(15f)
                .arrow(true)
                .colors(colorArray, indexArray)
                .zIndex(10);
        polyline = mTencentMap.addPolyline(options);
    }

    // The traffic index list holds triples of (traffic code, from index, to index)
    private ArrayList<TrafficItem> getTrafficItemsFromList(ArrayList<Integer> trafficIndexList) {
        ArrayList<TrafficItem> trafficItems = new ArrayList<>();

        // Steps three entries at a time; a list whose length is not a multiple of three makes
        // get(i + 1) or get(i + 2) throw IndexOutOfBoundsException.
        for (int i = 0; i < trafficIndexList.size(); i += 3) {
            TrafficItem trafficItem = new TrafficItem();
            trafficItem.setTraffic(trafficIndexList.get(i));
            trafficItem.setFromIndex(trafficIndexList.get(i + 1));
            trafficItem.setToIndex(trafficIndexList.get(i + 2));
            trafficItems.add(trafficItem);
        }


        return trafficItems;
    }

    /**
     * Distances of 1000 and over are shown to one decimal with the kilometre suffix, smaller ones
     * as whole numbers with the metre suffix. DecimalFormat rounds half-even, so 1250 gives "1.2"
     * and 999 gives "999" metres.
     */
    private String formatDis(int distance) {
        DecimalFormat df = new DecimalFormat("0.0");
        if (distance >= 1000) {
            return df.format(distance / 1000.0) + "公里";
        } else {
            return distance + "米";
        }

    }

    /**
     * Treats time as minutes; above 60 it shows whole hours by integer division, dropping the
     * remainder, so 125 gives 2 hours and 60 stays 60 minutes.
     */
    private String getTimeString(int time) {
        String str = "";
        if (time > 60) {
            str = time / 60 + "小时";
        } else {
            str = time + "分钟";
        }
        return str;
    }

    /**
     * Same hour and minute rule as the single-argument version, followed by a space and the
     * formatDis text.
     */
    private String getTimeString(int time, int distance) {
        String str = "";
        if (time > 60) {
            str = time / 60 + "小时";
        } else {
            str = time + "分钟";
        }
        return str + " " + formatDis(distance);
    }

    /**
     * Refreshes the start and destination labels and the waypoint line, then always ends in
     * cacuRoute, so every caller of this method triggers a new route search.
     */
    void setLocationText() {
        if (startLocation != null) {
            binding.startPoint.setText(startLocation.title);

        } else {

            binding.startPoint.setText("");
        }
        if (endLocation != null) {
            binding.endPoint.setText(endLocation.title);
        } else {
            binding.endPoint.setText("");
        }

        // The waypoint line appears only in car mode with at least one waypoint; the endpoint
        // labels shrink to the smaller text size so the extra line fits.
        if (tjd1Lo != null && navimode == 0) {
            binding.startPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.mysp12));
            binding.endPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.mysp12));
            binding.line55.setVisibility(View.GONE);
            binding.tujingdian.setVisibility(View.VISIBLE);
            binding.tujingdian.setText(tjd1Lo.title);
            if (tjd2Lo != null) {
                // The second waypoint is appended after a separator; it is never shown without the
                // first.
                binding.tujingdian.append("、" + tjd2Lo.title);
            }

        } else {
            binding.startPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.mysp14));
            binding.endPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.mysp14));
            binding.line55.setVisibility(View.VISIBLE);
            binding.tujingdian.setVisibility(View.GONE);
            binding.tujingdian.setText("");
        }
        cacuRoute();
    }

    /**
     * Handles two kinds of return: coming back from the app settings screen rechecks permissions,
     * and any RESULT_OK result is read as a place picked in SearchActivity with title, lat and
     * lon, the coordinates defaulting to 0 when missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, perms)) {
                isGetPermission = true;
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            String title = data.getStringExtra("title");
            // The picked coordinates pass through a LatLng before being copied into the MyLocation
            // fields.
            LatLng loc = new LatLng();
            loc.setLongitude(data.getDoubleExtra("lon", 0));
            loc.setLatitude(data.getDoubleExtra("lat", 0));
            // The main start and destination are updated in place, creating the object only if
            // none exists, and setLocationText recalculates the route at once.
            if (requestCode == QDREQUEST) {
                if (startLocation == null) {
                    startLocation = new MyLocation();
                }
                // Type 1 marks a place picked through search; onGeoLocationChanged only supplies a
                // default start while the destination is absent or of this type.
                startLocation.type = 1;
                startLocation.title = title;
                startLocation.lat = loc.latitude;
                startLocation.lon = loc.longitude;
                setLocationText();
            } else if (requestCode == ZDREQUEST) {
                if (endLocation == null) {
                    endLocation = new MyLocation();
                }
                endLocation.type = 1;
                endLocation.title = title;
                endLocation.lat = loc.latitude;
                endLocation.lon = loc.longitude;
                setLocationText();
            } else if (requestCode == QDREQUEST2) {
                tstartLocation = new MyLocation();
                tstartLocation.type = 1;
                tstartLocation.title = title;
                tstartLocation.lat = loc.latitude;
                tstartLocation.lon = loc.longitude;
                initTjdData();
            } else if (requestCode == ZDREQUEST2) {
                tendLocation = new MyLocation();
                tendLocation.type = 1;
                tendLocation.title = title;
                tendLocation.lat = loc.latitude;
                tendLocation.lon = loc.longitude;
                initTjdData();
            } else if (requestCode == TJDREQUEST1) {
                ttjd1Lo = new MyLocation();
                ttjd1Lo.type = 1;
                ttjd1Lo.title = title;
                ttjd1Lo.lat = loc.latitude;
                ttjd1Lo.lon = loc.longitude;
                initTjdData();
            } else if (requestCode == TJDREQUEST2) {
                ttjd2Lo = new MyLocation();
                ttjd2Lo.type = 1;
                ttjd2Lo.title = title;
                ttjd2Lo.lat = loc.latitude;
                ttjd2Lo.lon = loc.longitude;
                initTjdData();
            }


        }

    }

    /**
     * Opens SearchActivity centred on the live location marker when one exists, otherwise on the
     * map camera target; the picked place returns with the same request code.
     */
    void toSearch(int code) {
        if (!tecentLoad) {
            Toast.makeText(this, "地图加载中", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, SearchActivity.class);
        LatLng cp = null;
        if (marker != null) {
            cp = marker.getPosition();
        } else {
            cp = mTencentMap.getCameraPosition().target;
        }
        intent.putExtra("lat", cp.latitude);
        intent.putExtra("lon", cp.longitude);
        startActivityForResult(intent, code);
    }

    /**
     * Public static, so the route-search managers outlive this activity instance and are reused by
     * later searches.
     */
    public static TencentRideNaviManager mRideManager;
    public static TencentCarNaviManager tencentCarNaviManager;
    public static TencentWalkNaviManager mWalkManager;
    Dialog dialog;
    /**
     * Selected map layer option, 0, 1 or 2; set by the layer dialog buttons and read by
     * setTcState.
     */
    int tcFlag = 0;

    /**
     * Hides the check mark and highlight of all three layer options, then shows only the pair for
     * tcFlag; dialog must already be built by showTcDialog.
     */
    void setTcState() {
        View tck1 = dialog.findViewById(R.id.tck1);
        View tcgx1 = dialog.findViewById(R.id.tcgx1);

        View tck2 = dialog.findViewById(R.id.tck2);
        View tcgx2 = dialog.findViewById(R.id.tcgx2);

        View tck3 = dialog.findViewById(R.id.tck3);
        View tcgx3 = dialog.findViewById(R.id.tcgx3);

        tck1.setVisibility(View.GONE);
        tcgx1.setVisibility(View.GONE);

        tck2.setVisibility(View.GONE);
        tcgx2.setVisibility(View.GONE);

        tck3.setVisibility(View.GONE);
        tcgx3.setVisibility(View.GONE);
        if (tcFlag == 0) {
            tck1.setVisibility(View.VISIBLE);
            tcgx1.setVisibility(View.VISIBLE);
        } else if (tcFlag == 1) {
            tck2.setVisibility(View.VISIBLE);
            tcgx2.setVisibility(View.VISIBLE);
        } else if (tcFlag == 2) {
            tck3.setVisibility(View.VISIBLE);
            tcgx3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the layer dialog once and reuses it; each showing resynchronises the check marks with
     * tcFlag.
     */
    void showTcDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogTheme);

            View view = View.inflate(this, R.layout.dialog_tuceng, null);

            dialog.setContentView(view);

            ImageView close = dialog.findViewById(R.id.close);
            close.setOnClickListener(v -> dialog.dismiss());
            // Options 0 and 1 use the same map type and differ only in the 3D building effect;
            // option 2 switches the map type and leaves the 3D setting as it was.
            dialog.findViewById(R.id.xcx1).setOnClickListener(v -> {
                tcFlag = 0;
                mTencentMap.setMapType(1000);
                mTencentMap.setBuilding3dEffectEnable(false);
                setTcState();
                dialog.dismiss();
            });
            dialog.findViewById(R.id.xcx2).setOnClickListener(v -> {
                tcFlag = 1;
                mTencentMap.setMapType(1000);
                mTencentMap.setBuilding3dEffectEnable(true);
                setTcState();
                dialog.dismiss();
            });
            dialog.findViewById(R.id.xcx3).setOnClickListener(v -> {
                tcFlag = 2;
                mTencentMap.setMapType(1011);
                setTcState();
                dialog.dismiss();
            });

            // Docked at the bottom, full width, height fitted to content.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setTcState();
        dialog.show();
    }

    /**
     * Wires the map tool buttons: recentre on the location marker, which does nothing before the
     * first fix; toggle traffic; reset rotation and tilt to 0; and zoom by adding the controller's
     * change to the current zoom.
     */
    void initNaivTools() {
        binding.naviTools.mapMyLocation.setOnClickListener(v -> {
            if (marker != null) {
                mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
        });
        binding.naviTools.lukuanglayout.setOnClickListener(v -> {
            mTencentMap.setTrafficEnabled(!mTencentMap.isTrafficEnabled());
        });
        binding.naviTools.tucenglayout.setOnClickListener(v -> {
            showTcDialog();
        });
        binding.naviTools.mapZnz.setOnClickListener(v -> {
            mTencentMap.moveCamera(CameraUpdateFactory.rotateTo(0, 0));
        });
        // For example a current zoom of 15 and a change of 1 moves the camera to zoom 16.
        binding.naviTools.zoomController.setOnZoomChangeListener(change -> {
            float zoom = mTencentMap.getCameraPosition().zoom;
            zoom += change;
            mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        });
    }

    /**
     * Registers this activity with the shared location adapter and starts it; the context is set
     * before starting, and the method always returns true.
     */
    private boolean enableGps() {
        TnkLocationAdapter.mTnkLocationSingleton.get().setContext(this);
        TnkLocationAdapter.mTnkLocationSingleton.get().addGeoLocationListener(this);
        TnkLocationAdapter.mTnkLocationSingleton.get().startTNKLocationAdapter();
        return true;
    }

    /**
     * True until the first location fix, which is the only fix that moves the camera.
     */
    boolean isFlag = true;
    Marker marker;

    /**
     * Turns each location fix into a LatLng, centres the camera on the first one, creates the
     * location marker on the first fix and moves it afterwards.
     */
    @Override
    public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
        LatLng latLng = mTencentMap.getCameraPosition().target;
        latLng.latitude = tencentGeoLocation.getLocation().getLatitude();
        latLng.longitude = tencentGeoLocation.getLocation().getLongitude();
        // Center the camera only on the first fix
        if (isFlag) {
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            isFlag = false;
        }
        if (marker == null) {
            marker = mTencentMap.addMarker(new MarkerOptions(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.wdwz))
                    .anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(latLng);
        }
        // A default start is filled only while the start is still null and the destination is
        // absent or was picked through search; it is not labelled or routed until the next
        // setLocationText call.
        if (startLocation == null && (endLocation == null || endLocation.type == 1)) {
            startLocation = new MyLocation(0);
            startLocation.title = "我的位置";
            startLocation.lat = latLng.latitude;
            startLocation.lon = latLng.longitude;
        }

    }

    /**
     * Waypoint dialog, built once; it is not cancelable, so only the back and confirm buttons
     * close it.
     */
    Dialog dialogtjd;

    /**
     * On first use inflates the dialog and wires its buttons; every showing redraws its rows from
     * the working copies.
     */
    void showTjdDialog() {
        if (dialogtjd == null) {
            dialogtjd = new Dialog(this, R.style.DialogTheme);

            View view = View.inflate(this, R.layout.dialog_addtjd, null);

            dialogtjd.setContentView(view);

            ImageView back = dialogtjd.findViewById(R.id.back);

            back.setOnClickListener(v -> {
                dialogtjd.dismiss();
            });

            Window window = dialogtjd.getWindow();
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogtjd.setCancelable(false);
            dialogtjd.findViewById(R.id.startPoint).setOnClickListener(v -> {
                toSearch(QDREQUEST2);
            });
            dialogtjd.findViewById(R.id.endPoint).setOnClickListener(v -> {
                toSearch(ZDREQUEST2);
            });
            // Each field opens the search screen with its own code, so the picked place replaces
            // only that working copy.
            dialogtjd.findViewById(R.id.tjd1).setOnClickListener(v -> {
                toSearch(TJDREQUEST1);
            });
            dialogtjd.findViewById(R.id.tjd2).setOnClickListener(v -> {
                toSearch(TJDREQUEST2);
            });
            // Removing the first waypoint shifts the second into its place, keeping the rule that
            // slot 2 is only set while slot 1 is, which initTjdData relies on.
            dialogtjd.findViewById(R.id.del1).setOnClickListener(v -> {
                ttjd1Lo = null;
                if (ttjd2Lo != null) {
                    ttjd1Lo = ttjd2Lo;
                    ttjd2Lo = null;
                }
                initTjdData();
            });
            dialogtjd.findViewById(R.id.del2).setOnClickListener(v -> {
                ttjd2Lo = null;
                initTjdData();
            });
            // Fills the first free slot; with both slots used nothing is added, and the rows are
            // still redrawn.
            dialogtjd.findViewById(R.id.add).setOnClickListener(v -> {
                if (ttjd1Lo == null) {
                    ttjd1Lo = new MyLocation("");
                } else {
                    if (ttjd2Lo == null) {
                        ttjd2Lo = new MyLocation("");
                    }
                }
                initTjdData();
            });
            dialogtjd.findViewById(R.id.button2).setOnClickListener(v -> {
                // Confirms the dialog's working copies. Edits made through QDREQUEST2, ZDREQUEST2
                // and the TJD codes replace the working copies with new objects, so the active
                // route changes only here. A waypoint slot
                // with an empty title is dropped instead of being kept.
                startLocation = tstartLocation;
                endLocation = tendLocation;
                // A slot with an empty title is not kept, so a placeholder added but never filled
                // is dropped here.
                if (ttjd1Lo != null && !ttjd1Lo.title.equals("")) {
                    tjd1Lo = ttjd1Lo;
                } else {
                    tjd1Lo = null;
                }
                if (ttjd2Lo != null && !ttjd2Lo.title.equals("")) {
                    tjd2Lo = ttjd2Lo;
                } else {
                    tjd2Lo = null;
                }
                // If only the second slot survived, it moves into the first so routing and labels
                // always start from tjd1Lo.
                if (tjd1Lo == null) {
                    tjd1Lo = tjd2Lo;
                    tjd2Lo = null;
                }
                setLocationText();
                dialogtjd.dismiss();
            });

        }
        initTjdData();
        dialogtjd.show();

    }

    /**
     * Confirmed waypoints used for routing, labels and markers; tjd2Lo is only set while tjd1Lo
     * is.
     */
    MyLocation tjd1Lo;
    MyLocation tjd2Lo;
    Marker tjd1Mark;
    Marker tjd2Mark;
    /**
     * Dialog working copies of the waypoints; they become tjd1Lo and tjd2Lo only when the dialog
     * is confirmed.
     */
    MyLocation ttjd1Lo;
    MyLocation ttjd2Lo;

    /**
     * Redraws the dialog rows in one of three layouts: two waypoints, one waypoint, or none.
     * tstartLocation and tendLocation are read directly, so both must be non-null before this is
     * called.
     */
    void initTjdData() {
        EditText startPoint = dialogtjd.findViewById(R.id.startPoint);
        EditText endPoint = dialogtjd.findViewById(R.id.endPoint);
        EditText tjd1 = dialogtjd.findViewById(R.id.tjd1);
        EditText tjd2 = dialogtjd.findViewById(R.id.tjd2);
        View del1 = dialogtjd.findViewById(R.id.del1);
        View del2 = dialogtjd.findViewById(R.id.del2);
        View sgd2 = dialogtjd.findViewById(R.id.sgd2);
        View sgd3 = dialogtjd.findViewById(R.id.sgd3);
        View add = dialogtjd.findViewById(R.id.add);


        startPoint.setText(tstartLocation.title);
        endPoint.setText(tendLocation.title);
        if (ttjd2Lo != null) {
            tjd1.setText(ttjd1Lo.title);
            tjd2.setText(ttjd2Lo.title);
            tjd1.setVisibility(View.VISIBLE);
            tjd2.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the add button's space in the layout while both
            // slots are full.
            add.setVisibility(View.INVISIBLE);
            del1.setVisibility(View.VISIBLE);
            sgd2.setVisibility(View.VISIBLE);

            del2.setVisibility(View.VISIBLE);
            sgd3.setVisibility(View.VISIBLE);
        } else {
            if (ttjd1Lo != null) {
                tjd1.setText(ttjd1Lo.title);
                tjd1.setVisibility(View.VISIBLE);
                tjd2.setVisibility(View.GONE);
                add.setVisibility(View.VISIBLE);

                del1.setVisibility(View.VISIBLE);
                sgd2.setVisibility(View.VISIBLE);


                del2.setVisibility(View.GONE);
                sgd3.setVisibility(View.GONE);
            } else {
                add.setVisibility(View.VISIBLE);
                tjd1.setVisibility(View.GONE);
                tjd2.setVisibility(View.GONE);
                del1.setVisibility(View.GONE);
                sgd2.setVisibility(View.GONE);
                del2.setVisibility(View.GONE);
                sgd3.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Takes the tapped mode tab, resets all three tabs to the plain style and highlights the
     * tapped one; mode1, mode2 and mode3 map to navimode 0, 1 and 2.
     */
    public void onModeChange(View view) {
        binding.mode1.setBackgroundColor(Color.TRANSPARENT);
        binding.modeicon1.setVisibility(View.GONE);
        binding.modetext1.setTextColor(getColor(R.color.c666));

        binding.mode2.setBackgroundColor(Color.TRANSPARENT);
        binding.modeicon2.setVisibility(View.GONE);
        binding.modetext2.setTextColor(getColor(R.color.c666));

        binding.mode3.setBackgroundColor(Color.TRANSPARENT);
        binding.modeicon3.setVisibility(View.GONE);
        binding.modetext3.setTextColor(getColor(R.color.c666));
        if (view.getId() == R.id.mode1) {
            // The route is searched again only when the mode actually changes; tapping the current
            // tab only restyles it.
            if (navimode != 0) {
                navimode = 0;
                setLocationText();
            }

            binding.mode1.setBackgroundResource(R.drawable.daohang_sbg11);
            binding.modeicon1.setVisibility(View.VISIBLE);
            binding.modetext1.setTextColor(getColor(R.color.my_blue));

        } else if (view.getId() == R.id.mode2) {
            if (navimode != 1) {
                navimode = 1;
                setLocationText();
            }
            binding.mode2.setBackgroundResource(R.drawable.daohang_sbg11);
            binding.modeicon2.setVisibility(View.VISIBLE);
            binding.modetext2.setTextColor(getColor(R.color.my_blue));

        } else if (view.getId() == R.id.mode3) {
            if (navimode != 2) {
                navimode = 2;
                setLocationText();
            }
            binding.mode3.setBackgroundResource(R.drawable.daohang_sbg11);
            binding.modeicon3.setVisibility(View.VISIBLE);
            binding.modetext3.setTextColor(getColor(R.color.my_blue));

        }

    }

    /**
     * Travel mode: 0 car, with waypoints, 1 walk, 2 ride; passed to NaviRealActivity as "mode".
     */
    int navimode = 0;

    /**
     * Tapping the card that is already selected does nothing; otherwise the cards are recoloured
     * and the chosen route from routeList is redrawn. Card 3 is only visible when three or more
     * routes came back.
     */
    public void fanClick(View v) {
        if (v.getId() == R.id.fan1) {
            if (currentRouteIndex == 0) {
                return;
            }
            currentRouteIndex = 0;
        } else if (v.getId() == R.id.fan2) {
            if (currentRouteIndex == 1) {
                return;
            }
            currentRouteIndex = 1;
        } else if (v.getId() == R.id.fan3) {
            if (currentRouteIndex == 2) {
                return;
            }
            currentRouteIndex = 2;
        }
        changeRouteState();
        addRouteToMap(routeList.get(currentRouteIndex));
    }

    /**
     * Each card is coloured on its own: blue text and traffic-light background when its index
     * equals currentRouteIndex, grey otherwise, so exactly one card is blue for index 0, 1 or 2.
     */
    void changeRouteState() {
        if (currentRouteIndex != 0) {
            binding.fan1number.setTextColor(getColor(R.color.c666));
            binding.fan1gl.setTextColor(getColor(R.color.c666));
            binding.fan1time.setTextColor(getColor(R.color.c666));
            binding.fan1title.setTextColor(getColor(R.color.c666));
            binding.fan1hld.setBackgroundResource(R.drawable.hld_gray);

        } else {
            binding.fan1number.setTextColor(getColor(R.color.myblue));
            binding.fan1gl.setTextColor(getColor(R.color.myblue));
            binding.fan1time.setTextColor(getColor(R.color.myblue));
            binding.fan1title.setTextColor(getColor(R.color.myblue));
            binding.fan1hld.setBackgroundResource(R.drawable.hld_blue);
        }

        if (currentRouteIndex != 1) {
            binding.fan2numbel.setTextColor(getColor(R.color.c666));
            binding.fan2gl.setTextColor(getColor(R.color.c666));
            binding.fan2time.setTextColor(getColor(R.color.c666));
            binding.fan2title.setTextColor(getColor(R.color.c666));
            binding.fan2hld.setBackgroundResource(R.drawable.hld_gray);
        } else {
            binding.fan2numbel.setTextColor(getColor(R.color.myblue));
            binding.fan2gl.setTextColor(getColor(R.color.myblue));
            binding.fan2time.setTextColor(getColor(R.color.myblue));
            binding.fan2title.setTextColor(getColor(R.color.myblue));
            binding.fan2hld.setBackgroundResource(R.drawable.hld_blue);
        }

        if (currentRouteIndex != 2) {
            binding.fan3number.setTextColor(getColor(R.color.c666));
            binding.fan3gl.setTextColor(getColor(R.color.c666));
            binding.fan3time.setTextColor(getColor(R.color.c666));
            binding.fan3title.setTextColor(getColor(R.color.c666));
            binding.fan3hld.setBackgroundResource(R.drawable.hld_gray);
        } else {
            binding.fan3number.setTextColor(getColor(R.color.myblue));
            binding.fan3gl.setTextColor(getColor(R.color.myblue));
            binding.fan3time.setTextColor(getColor(R.color.myblue));
            binding.fan3title.setTextColor(getColor(R.color.myblue));
            binding.fan3hld.setBackgroundResource(R.drawable.hld_blue);
        }

    }

    /**
     * Maps traffic codes 0 to 4 to fixed colors; any other code falls back to white.
     */
    private int getTrafficColorByCode(int index) {
        int color = Color.WHITE;
        switch (index) {
            case 0:
                color = 0xFF6CBE89;
                break;
            case 1:
                color = 0xFFEDC263;
                break;
            case 2:
                color = 0xFFD96B63;
                break;
            case 3:
                color = 0xFF69A1EA;
                break;
            case 4:
                color = 0xFFAB4448;
                break;
        }
        return color;
    }

    /**
     * Unregisters from the shared location adapter before destruction so it stops calling back
     * into this finished activity.
     */
    @Override
    protected void onDestroy() {
        TnkLocationAdapter.mTnkLocationSingleton.get().removeGeoLocationListener(this);
        super.onDestroy();
    }
}
