/*
 * Shows a map centred on the device's location, with a marker that follows each location fix and
 * tool buttons for re-centring, toggling traffic, resetting rotation, zooming and choosing a layer
 * style. onCreate registers the activity as a listener on the shared location adapter singleton
 * through enableGps, and onDestroy removes that listener. The layer dialog is built once, on first
 * use. Each of its three options stores the choice in tcFlag, which setTcState reads to show the
 * matching highlight views. Location fixes also fill startLocation with the current position while
 * no start has been set.
 */
package com.torvivan.tecentdrive;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.torvivan.tecentdrive.bean.MyLocation;
import com.torvivan.tecentdrive.databinding.ActivityMyzhihshBinding;
import com.torvivan.tecentdrive.location.TnkLocationAdapter;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.ride.TencentRideNaviManager;
import com.tencent.map.navi.walk.TencentWalkNaviManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public class MyZhihshActivity extends BaseNmActivity implements
        TnkLocationAdapter.IGeoLocationListeners
{
    private static final int QDREQUEST = 301;
    private static final int ZDREQUEST = 302;
    private static final int QDREQUEST2 = 401;
    private static final int ZDREQUEST2 = 402;
    private static final int TJDREQUEST1 = 501;
    private static final int TJDREQUEST2 = 502;
    /**
     * Set to true by the map-loaded callback in onCreate.
     */
    boolean tecentLoad = false;

    ActivityMyzhihshBinding binding;
    public static TencentRideNaviManager mRideManager;
    public static TencentCarNaviManager tencentCarNaviManager;
    public static TencentWalkNaviManager mWalkManager;

    boolean routeFlag = false;
    TencentMap mTencentMap;

    MyLocation startLocation;
    MyLocation endLocation;
    MyLocation tendLocation;
    MyLocation tstartLocation;
    MyLocation ttjd1Lo;
    MyLocation tjd1Lo;
    MyLocation ttjd2Lo;
    MyLocation tjd2Lo;
    Marker marker;//当前位置标记
    /**
     * Selected layer style: 0 is the normal map without 3D buildings, 1 is the normal map with 3D
     * buildings, 2 is satellite; setTcState reads it to pick which highlight pair to show.
     */
    int tcFlag = 0;
    /**
     * Layer dialog, created on the first showTcDialog call and reused afterwards; setTcState reads
     * views from it, so it can only run once the dialog exists.
     */
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityMyzhihshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mTencentMap = binding.textureMapView.getMap();
        // Turning off 3D buildings once the map loads makes the initial look match the default
        // tcFlag of 0.
        mTencentMap.addOnMapLoadedCallback(() -> {
            tecentLoad= true;
            mTencentMap.setBuilding3dEffectEnable(false);
        });
        // mTencentMap is assigned above before the location listener is registered here, because
        // onGeoLocationChanged dereferences it.
        enableGps();
        initNaivTools();


        //返回
        binding.head.back.setOnClickListener(view -> finish());

    }
    /**
     * Hides all three highlight pairs, then shows only the pair for tcFlag; a value outside 0 to 2
     * leaves all of them hidden.
     */
    void setTcState(){
        View tck1 = dialog.findViewById(R.id.tck1);
        View tcgx1 = dialog.findViewById(R.id.tcgx1);
        View tck2= dialog.findViewById(R.id.tck2);
        View tcgx2 = dialog.findViewById(R.id.tcgx2);

        View tck3 = dialog.findViewById(R.id.tck3);
        View tcgx3 = dialog.findViewById(R.id.tcgx3);
        tck1.setVisibility(View.GONE);
        tcgx1.setVisibility(View.GONE);
        tck2.setVisibility(View.GONE);
        tcgx2.setVisibility(View.GONE);
        tck3.setVisibility(View.GONE);
        tcgx3.setVisibility(View.GONE);

        if(tcFlag==0){
            tck1.setVisibility(View.VISIBLE);
            tcgx1.setVisibility(View.VISIBLE);
        }else if(tcFlag==1){
            tck2.setVisibility(View.VISIBLE);
            tcgx2.setVisibility(View.VISIBLE);
        }else if(tcFlag==2){
            tck3.setVisibility(View.VISIBLE);
            tcgx3.setVisibility(View.VISIBLE);
        }
    }
    void showTcDialog(){

        // The dialog and its listeners are set up only on the first call; later calls only refresh
        // the highlight state and show it again.
        if(dialog ==null){
            dialog = new Dialog(this,R.style.DialogTheme);
            View v = View.inflate(this, R.layout.dialog_tuceng,null);
            dialog.setContentView(v);
            ImageView close = dialog.findViewById(R.id.close);
            close.setOnClickListener(view -> dialog.dismiss());

            dialog.findViewById(R.id.xcx1).setOnClickListener(view -> {
                tcFlag=0;
                mTencentMap.setMapType(TencentMap.MAP_TYPE_NORMAL);
                mTencentMap.setBuilding3dEffectEnable(false);
                setTcState();
                dialog.dismiss();
            });
            dialog.findViewById(R.id.xcx2).setOnClickListener(view -> {
                tcFlag=1;
                mTencentMap.setMapType(TencentMap.MAP_TYPE_NORMAL);
                mTencentMap.setBuilding3dEffectEnable(true);
                setTcState();
                dialog.dismiss();
            });
            dialog.findViewById(R.id.xcx3).setOnClickListener(view -> {
                // Satellite mode leaves the 3D building setting as option 1 or 2 last set it.
                tcFlag=2;
                mTencentMap.setMapType(TencentMap.MAP_TYPE_SATELLITE);
                setTcState();
                dialog.dismiss();
            });
            // Docks the dialog at the bottom, full screen width, with its height fitted to the
            // content.
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setTcState();
        dialog.show();
    }
    void initNaivTools() {
        binding.naviTools.mapMyLocation.setOnClickListener(view -> {
            // Re-centring does nothing until the first location fix has created the marker.
            if (null != marker) {
                mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
        });
        binding.naviTools.lukuanglayout.setOnClickListener(view -> {
            // Toggles from the map's own current traffic state, so no separate flag has to be kept
            // in sync.
            mTencentMap.setTrafficEnabled(!mTencentMap.isTrafficEnabled());
        });
        binding.naviTools.tucenglayout.setOnClickListener(view -> {
            showTcDialog();
        });
        binding.naviTools.mapZnz.setOnClickListener(view -> {
            // Passes 0 for both angles of rotateTo, returning the camera to its default
            // orientation.
            mTencentMap.moveCamera(CameraUpdateFactory.rotateTo(0, 0));
        });
        // The offset is relative to the current zoom: at zoom 15, an offset of +1 moves to 16.
        binding.naviTools.zoomController.setOnZoomChangeListener(zoomOffset -> {
            float currentZoom = mTencentMap.getCameraPosition().zoom;
            mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom + zoomOffset));
        });
    }


    /**
     * Sets the context on the shared adapter, adds this activity as a listener, then starts the
     * adapter; onDestroy removes the listener.
     */
    private boolean enableGps() {
        TnkLocationAdapter.mTnkLocationSingleton.get().setContext(this);
        TnkLocationAdapter.mTnkLocationSingleton.get().addGeoLocationListener(this);
        TnkLocationAdapter.mTnkLocationSingleton.get().startTNKLocationAdapter();
        return true;
    }
    /**
     * Stays true until the first fix has centred the camera, so later fixes move only the marker
     * and leave the camera where the user put it.
     */
    boolean isFlag = true;
    @Override
    public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
        CameraPosition mCameraPosition = mTencentMap.getCameraPosition();
        // Reuses the LatLng from the current camera position and overwrites its coordinates with
        // the fix.
        LatLng ll = mCameraPosition.target;
        ll.latitude = tencentGeoLocation.getLocation().getLatitude();
        ll.longitude = tencentGeoLocation.getLocation().getLongitude();
        if (isFlag) {
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(ll));
            isFlag = false;
        }
        // The first fix creates the marker, anchored at its centre; later fixes only move it.
        if (null == marker) {
            marker = mTencentMap.addMarker(new MarkerOptions(ll)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.wdwz)).anchor(0.5f, 0.5f));
        }else{
            marker.setPosition(ll);
        }

        // Fills the start only when none exists and there is either no end or an end of type 1;
        // once set, later fixes leave it unchanged, so it keeps the first qualifying position.
        if(startLocation==null&&(endLocation==null||endLocation.type==1)){//如果都没有赋值则赋值
            startLocation = new MyLocation(0);
            startLocation.title = "我的位置";
            startLocation.lat =  ll.latitude;
            startLocation.lon =  ll.longitude;
        }
    }



    @Override
    protected void onDestroy() {
        // The adapter is a shared singleton, so a listener left registered would keep this
        // destroyed activity referenced and still receiving fixes.
        TnkLocationAdapter.mTnkLocationSingleton.get().removeGeoLocationListener(this);
        super.onDestroy();
    }
}
