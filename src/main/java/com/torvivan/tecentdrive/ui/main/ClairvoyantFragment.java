/*
 * Shows a Tencent map that tracks the device with a location marker, lets the user pick a search
 * point through SearchActivity, and draws result points as clickable markers. onCreateView wires
 * the map, registers this fragment with the TnkLocationAdapter singleton and sets up the
 * navigation buttons. A search result is returned through onActivityResult, which places the
 * search pin and asks mainActivity to load results. The public showQlyMarks draws those results
 * and records each marker in qlymap, so a marker click can look up its entry and report its
 * distance from the search point. The location listener is registered in onCreateView and removed
 * in onDestroy.
 */
package com.torvivan.tecentdrive.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torvivan.tecentdrive.MainActivity;
import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.SearchActivity;
import com.torvivan.tecentdrive.bean.QlyBean;
import com.torvivan.tecentdrive.databinding.FragmentClairvoyantBinding;
import com.torvivan.tecentdrive.location.TnkLocationAdapter;
import com.torvivan.tecentdrive.util.MapUtil;
import com.torvivan.tecentdrive.util.ScreenUtils;
import com.google.gson.Gson;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the receiver for both permission results and location fixes from the shared location
 * adapter.
 */
public class ClairvoyantFragment extends Fragment implements EasyPermissions.PermissionCallbacks, TnkLocationAdapter.IGeoLocationListeners {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    TencentMap mTencentMap;
    FragmentClairvoyantBinding binding;
    /**
     * Device-location marker, created on the first location fix and null before it; toSearch and
     * the my-location button check for that case.
     */
    Marker marker;
    /**
     * Never assigned in this class, yet dereferenced on marker clicks and search results, so the
     * host sets it before either can happen.
     */
    public MainActivity mainActivity;
    /**
     * The single pin for the chosen search point; it is moved rather than re-added on later
     * searches, and nulled by clear.
     */
    Marker searchMark;
    /**
     * Becomes true only in the map-loaded callback; toSearch refuses to start until then.
     */
    boolean tecentLoad=false;
    /**
     * Origin for result distances; set in onActivityResult and read by the marker-click handler.
     */
    LatLng searchLatlon;
    List<Marker> qlyMarks=new ArrayList<>();
    /**
     * Maps a result marker's id to its data; it is rebuilt together with qlyMarks so that a click
     * resolves only current markers.
     */
    Map<String, QlyBean.ResponseDTO> qlymap=new HashMap<>();

    public ClairvoyantFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ClairvoyantFragment.
     */

    public static ClairvoyantFragment newInstance(String param1, String param2) {
        // Parameters travel in the arguments bundle, so they are restored when the system
        // recreates the fragment.
        ClairvoyantFragment fragment = new ClairvoyantFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        String[] needPermission = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (EasyPermissions.hasPermissions(getContext(), needPermission)) {
            Log.i("TAG", "已获取权限");
        } else {
            // Request code 0; the outcome reaches onPermissionsGranted or onPermissionsDenied
            // through EasyPermissions.
            EasyPermissions.requestPermissions(getActivity(),
                    "必要的权限", 0, needPermission);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


         binding= FragmentClairvoyantBinding.inflate(inflater,container,false);
        mTencentMap = binding.textureMapView.getMap();
        // Search is gated on this flag because camera data may not be ready before the map
        // finishes loading.
        mTencentMap.addOnMapLoadedCallback(()->tecentLoad=true);

        // Location fixes can arrive before the map loads; the first fix still recenters the
        // camera.
        enableGps();
        initNaivTools();

        binding.searchArea.setOnClickListener(view->toSearch());
        binding.searchText.setOnClickListener(view->toSearch());
        // Only markers found in qlymap are handled and consumed. Returning false for the location
        // and search pins leaves them to the map's default click behaviour.
        mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                QlyBean.ResponseDTO dto=qlymap.get(marker.getId());
                if (dto!=null){
                    // The result is treated as metres. For example, 850 shows as "850.0米", and
                    // 2345 becomes round(23.45)=23, which divided by 10 gives "2.3公里".
                    double distance=MapUtil.getDistance(searchLatlon.latitude,searchLatlon.longitude,
                            dto.location.lat,dto.location.lon);
                    String dis="";
                    if (distance<1000){
                        dis=distance+"米";
                    }else{
                        float kl=Math.round(distance/100)/10f;
                        dis=kl+"公里";
                    }
                    mainActivity.getVideoInfo(dto,dis);
                    return true;
                }
                return false;
            }
        });


        return binding.getRoot();
    }



    /**
     * Launches SearchActivity centred on the device position when one is known, or else on the
     * camera centre; request code 101 is matched in onActivityResult.
     */
    void toSearch(){
        if (!tecentLoad){
            Toast.makeText(getContext(),"地图加载中",Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent=new Intent(getContext(), SearchActivity.class);

        LatLng latLng;
        if (marker != null) {
            latLng = marker.getPosition();
        }else
            latLng=mTencentMap.getCameraPosition().target;

        intent.putExtra("lat",latLng.latitude);
        intent.putExtra("lon",latLng.longitude);
        startActivityForResult(intent,101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave the current search state untouched.
        if(requestCode==101&&resultCode== Activity.RESULT_OK){
            Gson gson=new Gson();
            String title=data.getStringExtra("title");
            binding.searchText.setText(title);
            // Missing coordinate extras default to 0.
            LatLng latLng=new LatLng();
            latLng.setLongitude(data.getDoubleExtra("lon",0));
            latLng.setLatitude(data.getDoubleExtra("lat",0));

            searchLatlon=latLng;

            if (searchMark==null){
                // The bottom-centre anchor puts the pin's tip on the chosen point.
                searchMark  = mTencentMap.addMarker(new MarkerOptions(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qly_ssjgxz))
                        .anchor(0.5f, 1.0f));
            }else{
                searchMark.setPosition(latLng);
            }


            mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

            // Result markers are not drawn here; showQlyMarks draws them from a list it is given.
            mainActivity.getQly(latLng.latitude,latLng.longitude,title);


        }

    }

    /**
     * Old markers are removed from the map and both collections are cleared first, so ids from an
     * earlier search can no longer resolve to data.
     */
    public void showQlyMarks(List<QlyBean.ResponseDTO> response){
        for ( Marker old :qlyMarks){
            old.remove();
        }
        qlyMarks.clear();
        qlymap.clear();
        for (  QlyBean.ResponseDTO qly: response){
            LatLng latLng=new LatLng();
            latLng.setLongitude(qly.location.lon);
            latLng.setLatitude(qly.location.lat);
            Marker marker = mTencentMap.addMarker(new MarkerOptions(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qly_wxz))
                    .anchor(0.5f, 1.0f));
            marker.setClickable(true);
            qlymap.put(marker.getId(),qly);
            qlyMarks.add(marker);

        }
    }

    /**
     * Highlights every result marker whose position exactly equals the given coordinates and
     * resets all the others. Exact double comparison matches only when the caller passes the same
     * values the marker was built from, for example a DTO's location.lat and location.lon.
     */
    public void selectQlyMark(double lati,double longti){
        for ( Marker marker :qlyMarks){
            if (marker.getPosition().getLatitude()==lati&&marker.getPosition().getLongitude()==longti){
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.qly_xz));
            }else{
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.qly_wxz));
            }

        }
    }

    public void clear(){
        for ( Marker marker :qlyMarks){
            marker.remove();
        }
        qlyMarks.clear();
        binding.searchText.setText("");
        searchMark.remove();
        searchMark=null;
        // Lets the next location fix recenter the camera once more.
        isFlag=true;
    }



    /**
     * The dialog is 4/5 of the screen wide, using integer maths: 1080/5*4 = 864 px.
     */
    public void showDialog(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_my, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .create();
        Button button=view.findViewById(R.id.button1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The size is set after show(), once the dialog's window is laid out, so the width applies
        // to the visible dialog.
        dialog.getWindow().setLayout( ScreenUtils.getScreenWidth(getContext())/5*4,ViewGroup.LayoutParams.WRAP_CONTENT);

    }



    void initNaivTools(){
        binding.naviTools.mapMyLocation.setOnClickListener((l)->{
            // This does nothing until the first location fix has created the marker.
            if (marker!=null){
                mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
        });

        binding.naviTools.mapLukuang.setOnClickListener((l)->mTencentMap.setTrafficEnabled(!mTencentMap.isTrafficEnabled()));

        // Sets rotation and tilt back to zero, so the map faces north again.
        binding.naviTools.mapZnz.setOnClickListener((l)-> mTencentMap.moveCamera(CameraUpdateFactory.rotateTo(0.f,0.f)));

        // changed is a zoom delta, so level 15 with changed 1 moves to 16.
        binding.naviTools.zoomController.setOnZoomChangeListener((changed)->{
            float level=mTencentMap.getCameraPosition().zoom;
            mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(level+changed));
        });

    }


    /**
     * True so that the first fix recenters the camera; later fixes only move the marker.
     */
    boolean isFlag=true; //定位一次

    /**
     * The context is set before the adapter starts, and the listener is added so that this
     * fragment receives fixes from the shared singleton.
     */
    private boolean enableGps() {
        TnkLocationAdapter.mTnkLocationSingleton.get().setContext(getContext());
        TnkLocationAdapter.mTnkLocationSingleton.get().addGeoLocationListener(this);
        TnkLocationAdapter.mTnkLocationSingleton.get().startTNKLocationAdapter();
        return true;
    }

    @Override
    public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
        // The camera target object serves only as a holder; its fields are overwritten with the
        // fix.
        LatLng latLng = mTencentMap.getCameraPosition().target;
        latLng.latitude=tencentGeoLocation.getLocation().getLatitude();
        latLng.longitude=tencentGeoLocation.getLocation().getLongitude();
        if (isFlag){
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            isFlag=false;
        }

        if (marker==null){
            // The centre anchor keeps the icon's middle on the device position.
            marker  = mTencentMap.addMarker(new MarkerOptions(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.wdwz))
                    .anchor(0.5f, 0.5f));
        }else{
            marker.setPosition(latLng);
        }

    }


    /**
     * Returns null for null input; bearing maps to direction and speed to velocity, and the other
     * fields copy across by name.
     */
    public static GpsLocation convertToGpsLocation(TencentLocation tencentLocation) {
        if (tencentLocation == null) {
            return null;
        }
        GpsLocation gpsLocation = new GpsLocation();
        gpsLocation.setDirection(tencentLocation.getBearing());
        gpsLocation.setAccuracy(tencentLocation.getAccuracy());
        gpsLocation.setLatitude(tencentLocation.getLatitude());
        gpsLocation.setLongitude(tencentLocation.getLongitude());
        gpsLocation.setAltitude(tencentLocation.getAltitude());
        gpsLocation.setProvider(tencentLocation.getProvider());
        gpsLocation.setVelocity(tencentLocation.getSpeed());
        gpsLocation.setTime(tencentLocation.getTime());
        return gpsLocation;
    }

    // 2.权限被允许
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    // 3.权限被拒绝
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back into onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onDestroy() {
        // The singleton outlives the fragment, so the listener is removed here to stop fixes
        // reaching a destroyed view.
        TnkLocationAdapter.mTnkLocationSingleton.get().removeGeoLocationListener(this);
        super.onDestroy();
    }
}
