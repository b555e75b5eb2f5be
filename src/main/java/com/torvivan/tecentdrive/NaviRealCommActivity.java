/*
 * Runs a single car navigation session between two coordinates passed in the launching intent, and
 * mirrors live guidance into a custom info panel. onCreate reads the start and end points, then
 * initManager creates the navigation manager, asks it for a route, and attaches the map view, the
 * custom view and the callbacks. A successful route search starts real or simulated guidance on
 * the first route. From then on, location fixes from the shared location adapter are fed into the
 * manager, and onUpdateNavigationData repaints the panel. onDestroy unregisters the location
 * listener before tearing down the manager and views.
 */
package com.torvivan.tecentdrive;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.tecentdrive.databinding.ActivityNaviMyBinding;
import com.torvivan.tecentdrive.location.TnkLocationAdapter;
import com.google.gson.Gson;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.car.CarNaviView;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.ride.RideNaviView;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.map.navi.walk.WalkNaviView;
import com.tencent.map.voice.TtsHelper;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class NaviRealCommActivity extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks, TnkLocationAdapter.IGeoLocationListeners {
    /**
     * View binding for the whole layout; it must be inflated in onCreate before any navigation
     * callback writes to panelStyle.
     */
    ActivityNaviMyBinding binding;
    private static final String TAG = "navisdk";
    TencentMap tencentMap;
    TencentCarNaviManager tencentCarNaviManager;
    TencentSearch tencentSearch;
    private CarNaviView carNaviView;
    WalkNaviView mWalkNaviView;
    RideNaviView mRideNaviView;
    /**
     * Route endpoints in degrees, filled from intent extras in onCreate before initManager reads
     * them; a missing extra leaves 0.
     */
    double lon = 0;
    double lat = 0;
    double endlon = 0;
    double endlat = 0;
    /**
     * Chooses simulated (true) or real (false) guidance when a route search succeeds; onCreate
     * always sets it to false.
     */
    boolean isSimu = false;
    Gson gson = new Gson();
    /**
     * Handles the result of the route search issued in initManager; it both reports failures and
     * starts guidance.
     */
    private TencentRouteSearchCallback routeSearchCallback = new TencentRouteSearchCallback() {
        @Override
        public void onRouteSearchFailure(int i, String s) {
            Toast.makeText(NaviRealCommActivity.this, "算路失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onRouteSearchSuccess(ArrayList<RouteData> arrayList) {
            // A null or empty result is treated the same as a failure, since there is no route 0
            // to start.
            if (arrayList == null || arrayList.size() == 0) {
                Toast.makeText(NaviRealCommActivity.this, "算路失败", Toast.LENGTH_LONG).show();
                return;
            }

            try {
                // Index 0 selects the first route in the search result for both simulated and real
                // guidance.
                if (isSimu) {
                    tencentCarNaviManager.startSimulateNavi(0);
                } else {
                    tencentCarNaviManager.startNavi(0);

                }


            } catch (Exception e) {
                // Errors when starting navigation are printed and reported to the user.
                e.printStackTrace();
                Toast.makeText(NaviRealCommActivity.this, "导航启动失败", Toast.LENGTH_LONG).show();
            }
        }

    };

    /**
     * Navigation event listener registered in initManager and cleared in onDestroy; of its
     * handlers, only onVoiceBroadcast does any work.
     */
    private TencentNaviCallback tencentNaviCallback = new TencentNaviCallback() {
        @Override
        public void onStartNavi() {
        }

        @Override
        public void onStopNavi() {
        }

        @Override
        public void onArrivedDestination() {
        }

        @Override
        public void onPassedWayPoint(int wayPointIndex) {
        }

        @Override
        public void onRecalculateRouteStarted(int reason) {
        }

        @Override
        public void onRecalculateRouteSuccess(int reason, ArrayList<RouteData> routes) {
        }

        @Override
        public void onRecalculateRouteFailure(int error, int reason, String reserved) {

        }

        @Override
        public void onRecalculateRouteSuccessInFence(int routeInFence) {
        }

        @Override
        public void onRecalculateRouteCanceled() {
        }

        @Override
        public int onVoiceBroadcast(NaviTts naviTts) {
            // Logs whether TTS is enabled together with the text being spoken; playback itself
            // comes from the internal TTS enabled in initManager.
            Log.e("navitest", TtsHelper.getInstance().getTtsEnable() + "onVoiceBroadcast-- " + naviTts.getText());
            return 0;
        }

        @Override
        public void onUpdateAttachedLocation(AttachedLocation attachedLocation) {

        }

        @Override
        public void onOffRoute() {
        }

        @Override
        public void onFollowRouteClick(String guid, ArrayList<LatLng> routePoints) {
        }

        @Override
        public void onUpdateParallelRoadStatus(ParallelRoadStatus para) {
        }

        @Override
        public void onUpdateRoadType(int roadType) {
        }
    };
    /**
     * Custom view attached to the manager alongside carNaviView; only onUpdateNavigationData acts,
     * copying guidance into the binding's panel.
     */
    private INaviView customView = new INaviView() {
        @Override
        public void onShowEnlargedIntersection(Bitmap bitmap) {
        }

        @Override
        public void onHideEnlargedIntersection() {
        }

        @Override
        public void onShowGuidedLane(Bitmap bitmap) {
        }

        @Override
        public void onHideGuidedLane() {
        }

        @Override
        public void onAddBackupRoutes(ArrayList<RouteData> backupRoutes) {

        }

        @Override
        public void onDeleteBackupRoutes(ArrayList<String> routeIds) {

        }

        @Override
        public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> routeTrafficStatus) {

        }

        @Override
        public void onRouteDidChange(RouteData mainRouteData, ArrayList<TrafficItem> trafficItem) {

        }

        @Override
        public void onSmartLocStart() {

        }

        @Override
        public void onSmartLocEnd() {

        }

        @Override
        public void onUpdateNavigationData(NavigationData naviData) {

            // Distance to the next maneuver in metres; 1000 or more switches the display to
            // kilometres with one decimal, so 1530 shows "1.5" with the km unit, while 999 shows
            // "999" with the metre unit.
            int distance = naviData.getDistanceToNextRoad();
            DecimalFormat df = new DecimalFormat("0.0");
            String disNextString="";
            if (distance >= 1000) {
                disNextString=df.format(distance/1000.0);
                binding.panelStyle.bleftDisNext.setText("公里");
                binding.panelStyle.leftDisNext.setText("公里");

            } else {
                disNextString = distance + "";
                binding.panelStyle.bleftDisNext.setText("米");
                binding.panelStyle.leftDisNext.setText("米");
            }
            // Two copies of each panel field exist (b-prefixed and plain), and both receive the
            // same value so either layout variant stays current.
            binding.panelStyle.bleftDisNext1.setText(disNextString);
            binding.panelStyle.leftDisNext1.setText(disNextString);
            setLeftTimeDis( naviData.getLeftTime(),naviData.getLeftDistance());
            binding.panelStyle.broadNext.setText(""
                    + naviData.getNextRoadName());
            binding.panelStyle.bturnNext.setImageBitmap(naviData.getTurnIcon());
            binding.panelStyle.roadNext.setText("" + naviData
                    .getNextRoadName());
            binding.panelStyle.turnNext.setImageBitmap(naviData.getTurnIcon());

            // Arrival time is now plus getLeftTime() treated as minutes, shown as HH:mm.
            binding.panelStyle.yujishijian.setText("预计"+ getFiveMinAfter(naviData.getLeftTime()) + "到达");
        }

        @Override
        public void onUpdateTraffic(String userTrafficId, int trafficStart, int trafficEnd,
                                    ArrayList<LatLng> trafficDetailPoints, ArrayList<TrafficItem> trafficItems, boolean isReplace) {
        }

        @Override
        public void onUpdateTraffic(RouteTrafficStatus routeTrafficStatus) {

        }

        @Override
        public void onGpsStrongNotify() {

        }

        @Override
        public void onGpsWeakNotify() {

        }

        @Override
        public void onGpsRssiChanged(int level) {

        }
    };

    /**
     * Applies the layout-fullscreen flag in both cases; true also adds the light status bar flag
     * so status icons draw dark on a light background, false adds layout-stable instead.
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) { //设置白底黑字
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);

        binding = ActivityNaviMyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Permissions are requested but not awaited; setup below runs whether or not they are
        // granted yet.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.i(TAG, "已获取权限");
        } else {
            EasyPermissions.requestPermissions(this, "必要的权限", 0, perms);
        }
        // Coordinates must be read before initManager, which builds the start and end NaviPoi from
        // these fields.
        lat = getIntent().getDoubleExtra("lat", 0);
        lon = getIntent().getDoubleExtra("lon", 0);
        endlat = getIntent().getDoubleExtra("endlat", 0);
        endlon = getIntent().getDoubleExtra("endlon", 0);

        isSimu = false;
        initManager();
        // Registers this activity for location fixes; they reach the manager created just above
        // through onGeoLocationChanged.
        enableGps();
        // The settings button shows the settings overlay, and its wancheng button hides it again.
        binding.panelStyle.settingButton.setOnClickListener(v -> {
            binding.setting.getRoot().setVisibility(View.VISIBLE);
        });
        binding.setting.wancheng.setOnClickListener(v -> {
            binding.setting.getRoot().setVisibility(View.GONE);
        });

        binding.panelStyle.gltime.setOnClickListener(v -> {

        });
        tencentSearch = new TencentSearch(this);
    }

    /**
     * Builds the navigation manager, issues the route search, then wires views and callbacks; the
     * manager must exist before the search and before any location update is forwarded.
     */
    private void initManager() {
        //初始化导航管理器
        tencentCarNaviManager = new TencentCarNaviManager(getApplicationContext());
        // Empty waypoint list: the route goes straight from start to end.
        ArrayList<NaviPoi> points = new ArrayList<>();
        NaviPoi from = new NaviPoi(lat, lon);
        NaviPoi to = new NaviPoi(endlat, endlon);

        // Route options avoid highways and carry a fixed licence number.
        CarRouteSearchOptions options = CarRouteSearchOptions.create()
                .avoidHighway(true)
                .licenseNumber("鲁A88888");
        try {
            tencentCarNaviManager.searchRoute(from, to, points, options, routeSearchCallback);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(NaviRealCommActivity.this, "算路失败", Toast.LENGTH_LONG).show();
        }

        // The exit button stops guidance before closing the activity.
        findViewById(R.id.tuichu).setOnClickListener(v -> {
            tencentCarNaviManager.stopNavi();
            finish();
        });
        carNaviView = findViewById(R.id.carnaviview);
        tencentMap = carNaviView.getMap();
        // The manager receives both the map view and customView, and onDestroy removes both.
        tencentCarNaviManager.addNaviView(carNaviView);
        //启用放大路口
        tencentCarNaviManager.setEnlargedIntersectionEnabled(true);
        //有导航的回调需求，就设置此监听器
        tencentCarNaviManager.setNaviCallback(tencentNaviCallback);
        //需要自定义View时候设置
        tencentCarNaviManager.addNaviView(customView);

        //设置内置tts播放
        tencentCarNaviManager.setInternalTtsEnabled(true);
        /*
         * 仅开启面板，不启用任何面板内的按钮
         */
        showDefaultUi();
    }

    /**
     * Shows the SDK's built-in info panel but disables its bottom panel through the config.
     */
    private void showDefaultUi() {
        CarNaviInfoPanel naviInfoPanel = carNaviView.showNaviInfoPanel();
        CarNaviInfoPanel.NaviInfoPanelConfig config =
                new CarNaviInfoPanel.NaviInfoPanelConfig();
        config.setButtomPanelEnable(false);
        naviInfoPanel.setNaviInfoPanelConfig(config);
    }

    /**
     * Adds this activity as a listener on the shared location singleton, and always returns true.
     */
    private boolean enableGps() {
        TnkLocationAdapter.mTnkLocationSingleton.get().addGeoLocationListener(this);
        return true;
    }

    /**
     * Forwards each fix with its status and reason to the manager; the null check skips fixes that
     * arrive before initManager has created it.
     */
    @Override
    public void onGeoLocationChanged(TencentGeoLocation geo) {
        if (tencentCarNaviManager != null) {
            tencentCarNaviManager.updateLocation(convertToGpsLocation(geo.getLocation()), geo.getStatus(), geo.getReason());
        }
    }

    /**
     * Copies a location fix field by field into the navigation SDK's GPS type, mapping bearing to
     * direction and speed to velocity; a null input gives null.
     */
    public static GpsLocation convertToGpsLocation(TencentLocation tencentGps) {
        if (tencentGps == null) {
            return null;
        }

        GpsLocation gpsLocation = new GpsLocation();
        gpsLocation.setDirection(tencentGps.getBearing());
        gpsLocation.setAccuracy(tencentGps.getAccuracy());
        gpsLocation.setLatitude(tencentGps.getLatitude());
        gpsLocation.setLongitude(tencentGps.getLongitude());
        gpsLocation.setAltitude(tencentGps.getAltitude());
        gpsLocation.setProvider(tencentGps.getProvider());
        gpsLocation.setVelocity(tencentGps.getSpeed());
        gpsLocation.setTime(tencentGps.getTime());

        return gpsLocation;
    }

    /**
     * Each lifecycle method forwards to every navigation view that is non-null before calling the
     * superclass.
     */
    @Override
    protected void onStart() {
        if (carNaviView != null) {
            carNaviView.onStart();
        }

        if (mWalkNaviView != null) {
            mWalkNaviView.onStart();
        }

        if (mRideNaviView != null) {
            mRideNaviView.onStart();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (carNaviView != null) {
            carNaviView.onStop();
        }
        if (mWalkNaviView != null) {
            mWalkNaviView.onStop();
        }

        if (mRideNaviView != null) {
            mRideNaviView.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        if (carNaviView != null) {
            carNaviView.onResume();
        }
        if (mWalkNaviView != null) {
            mWalkNaviView.onResume();
        }
        if (mRideNaviView != null) {
            mRideNaviView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (carNaviView != null) {
            carNaviView.onPause();
        }

        if (mWalkNaviView != null) {
            mWalkNaviView.onPause();
        }

        if (mRideNaviView != null) {
            mRideNaviView.onPause();
        }
        super.onPause();
    }

    /**
     * Removes the location listener first so no update reaches the manager while it is being
     * stopped and its views detached.
     */
    @Override
    protected void onDestroy() {
        TnkLocationAdapter.mTnkLocationSingleton.get().removeGeoLocationListener(this);
        //释放资源
        if (tencentCarNaviManager != null) {
            tencentCarNaviManager.stopNavi();
            tencentCarNaviManager.removeNaviView(carNaviView);
            tencentCarNaviManager.removeNaviView(customView);
            // Clearing the callback keeps navigation events from arriving after the views are
            // destroyed below.
            tencentCarNaviManager.setNaviCallback(null);
        }
        if (carNaviView != null) {
            carNaviView.onDestroy();
        }

        if (mWalkNaviView != null) {
            mWalkNaviView.onDestroy();
        }

        if (mRideNaviView != null) {
            mRideNaviView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * 格式化距离
     *
     * @param distance
     * @return
     */
    private String formatDis(int distance) {
        String disNextString;
        DecimalFormat df = new DecimalFormat("0.0");
        if (distance >= 1000) {
            disNextString = df.format(distance / 1000.0) + "公里";
        } else {
            disNextString = distance + "米";
        }

        return disNextString;


    }

    /**
     * 设置剩余距离与时间
     *
     * @param time
     * @param dis
     */
    private void setLeftTimeDis(int time, int dis) {
        String timeDis = formatDis(dis);
        timeDis += ",";
        // Time is treated as minutes; above 60 hours and minutes are shown, so 125 gives
        // "2小时5分钟" and exactly 60 gives "60分钟".
        if (time > 60) {
            timeDis += time / 60 + "小时" + time % 60 + "分钟";
        } else {
            timeDis += time + "分钟";
        }

        binding.panelStyle.gltime.setText(timeDis);
    }

    /**
     * 获取当前时间后几分钟
     */
    public static String getFiveMinAfter(int fiveMinute) {
        SimpleDateFormat sfd = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date();
        //设置为现在的Date时间
        calendar.setTime(currentDate);
        calendar.add(Calendar.MINUTE, fiveMinute);
        return sfd.format(calendar.getTime());
    }
}
