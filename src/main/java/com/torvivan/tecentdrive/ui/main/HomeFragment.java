/*
 * Runs a map screen where the user picks a start and an end point, and opens a route screen once
 * both are set. onCreateView wires the map, location updates and buttons. Location fixes arrive in
 * onGeoLocationChanged, which centres the camera once, keeps a position marker and, when no start
 * is chosen, fills the start with the current position. Picking a point goes through toSearch,
 * which checks the stored login, the stored car data and whether the map has loaded, and the
 * result comes back through onActivityResult to fill the start or the end. When both exist,
 * goToRouteActivity launches with request code 308, and returning from it clears the chosen
 * points.
 */
package com.torvivan.tecentdrive.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torvivan.tecentdrive.IndexActivity;
import com.torvivan.tecentdrive.MyAddCarNumberActivity;
import com.torvivan.tecentdrive.MyLoginActivity;
import com.torvivan.tecentdrive.MyRouteActivity;
import com.torvivan.tecentdrive.MyZhihshActivity;
import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.SearchActivity;
import com.torvivan.tecentdrive.bean.MyLocation;
import com.torvivan.tecentdrive.databinding.FragmentHomeBinding;
import com.torvivan.tecentdrive.location.TnkLocationAdapter;
import com.torvivan.tecentdrive.util.ScreenUtils;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends Fragment implements EasyPermissions.PermissionCallbacks, TnkLocationAdapter.IGeoLocationListeners {
    /**
     * Request codes that toSearch passes to startActivityForResult; onActivityResult uses them to
     * decide whether the picked place becomes the start (301) or the end (302). Code 308 is
     * separate and belongs to the route screen.
     */
    private static final int QDREQUEST = 301;
    private static final int ZDREQUEST = 302;

    public HomeFragment() {
    }

    /**
     * Attaches an empty argument Bundle; no code in this fragment reads arguments.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Location, phone-state and storage permissions are checked together; if any is missing,
        // EasyPermissions asks for the set with request code 0, and the answer comes back through
        // onRequestPermissionsResult.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // 已经获得permission
            Log.i("TAG", "已获取权限");
        } else {
            // 没有permission,需要申请
            EasyPermissions.requestPermissions(this, "必要的权限", 0, perms);
        }
    }

    FragmentHomeBinding binding;


    TencentMap mTencentMap;
    /**
     * Set only by the map-loaded callback; toSearch refuses to open the search screen until it is
     * true, so the search screen only opens after the map has loaded.
     */
    boolean tecentLoad = false;
    /**
     * The current-position marker, created on the first location fix. While it is null, the
     * my-location button does nothing and toSearch falls back to the camera target.
     */
    Marker marker;
    /**
     * The chosen route ends. type 0 marks a start filled from the device position, and type 1
     * marks a place picked in the search screen; either may be null, and the swap button exchanges
     * them.
     */
    MyLocation startLocation, endLocation;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        binding.testDh.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), IndexActivity.class));
        });


        mTencentMap = binding.textureMapView.getMap();
        // Marks the map as ready and turns off 3D buildings, which matches the default layer
        // (tcFlag 0) in the layer dialog.
        mTencentMap.addOnMapLoadedCallback(() -> {
            tecentLoad = true;
            mTencentMap.setBuilding3dEffectEnable(false);   //去除所有楼块效果
        });


        // Registers this fragment for location fixes before the buttons are wired; each fix then
        // updates the marker, the camera and possibly startLocation.
        enableGps();


        initNaivTools();

        initBtn();


        binding.startPoint.setOnClickListener(v -> {
            toSearch(QDREQUEST);
        });

        binding.endPoint.setOnClickListener(v -> {
            toSearch(ZDREQUEST);
        });

        binding.homePlus.setOnClickListener(v -> {
            goToRouteActivity();
        });
        // Swaps start and end, null included, so swapping with only a start set moves it to the
        // end box and empties the start box.
        binding.homeChange.setOnClickListener(v -> {
            MyLocation l = startLocation;
            startLocation = endLocation;
            endLocation = l;
            setLocationText();
        });


        return binding.getRoot();
    }

    /**
     * Mirrors both ends into the two text boxes and shows an empty string for a missing end; it
     * runs after the points change, both here and through the handler.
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from the route screen (code 308), whatever its result: a start taken from the
        // device position (type 0) is kept as the default, a picked start is dropped, and the end
        // is cleared.
        if (requestCode == 308) {
            if (startLocation.type != 0) {
                startLocation = null;
            }
            endLocation = null;
            setLocationText();
            return;
        }

        // Only a successful search result changes a point; the place arrives as title, lat and lon
        // extras, and a missing coordinate extra becomes 0.
        if (resultCode == Activity.RESULT_OK) {
            String title = data.getStringExtra("title");
            LatLng latLng = new LatLng();
            latLng.setLongitude(data.getDoubleExtra("lon", 0));
            latLng.setLatitude(data.getDoubleExtra("lat", 0));

            if (requestCode == QDREQUEST) {
                // An existing start object is reused, so picking a start over the device position
                // turns it from type 0 into type 1.
                if (startLocation == null) {
                    startLocation = new MyLocation();
                }
                startLocation.type = 1;
                startLocation.title = title;
                startLocation.lat = latLng.getLatitude();
                startLocation.lon = latLng.getLongitude();
            } else if (requestCode == ZDREQUEST) {
                if (endLocation == null) {
                    endLocation = new MyLocation();
                }
                endLocation.type = 1;
                endLocation.title = title;
                endLocation.lat = latLng.getLatitude();
                endLocation.lon = latLng.getLongitude();
            }
            setLocationText();

            // Picking the second point starts routing at once; for example, a start from GPS plus
            // an end picked now makes both non-null and opens the route screen.
            if (startLocation != null && endLocation != null) {
                goToRouteActivity();
            }
        }

    }


    void goTo(Class target) {
        startActivity(new Intent(getContext(), target));
    }

    void toSearch(int queryType) {
        //先判断 是否有 userId
        //再判断有无车辆信息
        //再判断是否已加载地图，然后跳转

        String userId = SharedPreferencesHelper.getStringData(getContext(), "userId", null);
        String carInfo = SharedPreferencesHelper.getStringData(getContext(), "carInfo", null);
        // A missing userId sends the user to login and stops. carInfo is only checked after that,
        // and the map-load check comes last, so one tap shows at most one of the three prompts.
        if (userId == null) {
            goTo(MyLoginActivity.class);
            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
            return;
        }
        if (carInfo == null) {
            goTo(MyAddCarNumberActivity.class);
            Toast.makeText(getContext(), "请先添加车辆信息", Toast.LENGTH_LONG).show();
            return;
        }
        if (!tecentLoad) {
            Toast.makeText(getContext(), "地图加载中", Toast.LENGTH_LONG).show();
            return;
        }


        Intent intent = new Intent(getContext(), SearchActivity.class);
        // The search is centred on the device position once a fix has arrived, and otherwise on
        // the middle of the visible map.
        LatLng latLng = marker != null ? marker.getPosition() : mTencentMap.getCameraPosition().target;
        intent.putExtra("lat", latLng.getLatitude());
        intent.putExtra("lon", latLng.getLongitude());

        // The queryType request code comes back to onActivityResult and tells it which end the
        // picked place fills.
        startActivityForResult(intent, queryType);
    }

    /**
     * Index of the selected layer in the layer dialog: 0, 1 or 2, starting at 0.
     */
    int tcFlag = 0;
    /**
     * True until the first location fix, so the camera jumps to the user only once and later fixes
     * don't pull the map away from where the user panned.
     */
    boolean isFlag = true;
    /**
     * Any message just refreshes the two text boxes; onGeoLocationChanged posts here so the
     * refresh runs on the looper this Handler was created with.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            setLocationText();
        }
    };


    /**
     * Hides all three check marks and highlights in the layer dialog, then shows only the pair for
     * tcFlag; for example, tcFlag 1 leaves only tck2 and tcgx2 visible. The dialog must already
     * exist.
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

    Dialog dialog;

    void showTcDialog() {
        // The dialog is built once and reused; later calls only refresh the marks and show it
        // again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.DialogTheme);
            View dialogView = View.inflate(getContext(), R.layout.dialog_tuceng, null);
            dialog.setContentView(dialogView);

            ImageView close = dialog.findViewById(R.id.close);
            close.setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.findViewById(R.id.xcx1).setOnClickListener(v -> {
                tcFlag = 0;
                mTencentMap.setMapType(1000);
                mTencentMap.setBuilding3dEffectEnable(false);   //去除所有楼块效果

                setTcState();
                dialog.dismiss();
            });
            dialog.findViewById(R.id.xcx2).setOnClickListener(v -> {
                tcFlag = 1;
                mTencentMap.setMapType(1000);
                mTencentMap.setBuilding3dEffectEnable(true);   // 开启楼块效果
                setTcState();
                dialog.dismiss();
            });
            dialog.findViewById(R.id.xcx3).setOnClickListener(v -> {
                tcFlag = 2;
                // The third layer changes the map type but leaves the 3D-building setting as the
                // previous choice set it.
                mTencentMap.setMapType(1011);
                setTcState();
                dialog.dismiss();
            });

            // Pins the dialog to the bottom at full screen width, with its height following the
            // content.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);//底部
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setTcState();
        dialog.show();
    }

    /**
     * Does nothing unless both ends are set; code 308 makes onActivityResult clear the chosen
     * points when the route screen closes.
     */
    void goToRouteActivity() {
        if (startLocation != null && endLocation != null) {
            Intent intent = new Intent(getContext(), MyRouteActivity.class);
            intent.putExtra("startLocation", startLocation);
            intent.putExtra("endLocation", endLocation);
            startActivityForResult(intent, 308);
        }
    }

    void initBtn() {
        binding.xcx2.setOnClickListener(v -> {
            showXcxDialog();
        });
        binding.xcx4.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), MyZhihshActivity.class));
        });
    }


    void initNaivTools() {
        binding.naviTools.mapMyLocation.setOnClickListener(v -> {
            if (marker != null) {
                mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
        });

        binding.naviTools.lukuanglayout.setOnClickListener(v -> {
            // Toggles the traffic overlay by reading its current state.
            mTencentMap.setTrafficEnabled(!mTencentMap.isTrafficEnabled());
        });
        binding.naviTools.tucenglayout.setOnClickListener(v -> {
            showTcDialog();
        });
        binding.naviTools.mapZnz.setOnClickListener(v -> {
            // Rotates the camera back to 0 rotation and 0 skew, the map's unrotated and untilted
            // view.
            mTencentMap.moveCamera(CameraUpdateFactory.rotateTo(0, 0));
        });
        binding.naviTools.zoomController.setOnZoomChangeListener(change -> {
            // Zoom changes are relative: the controller reports a step, and the camera moves from
            // the current zoom, so a step of +1 at zoom 15 gives 16.
            float zoom = mTencentMap.getCameraPosition().zoom;
            mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(zoom + change));
        });


    }

    // 启动定位并注册位置回调
    private boolean enableGps() {

        // The shared location singleton gets this fragment's context before listening starts;
        // onDestroy removes the listener again.
        TnkLocationAdapter.mTnkLocationSingleton.get().setContext(getContext());
        TnkLocationAdapter.mTnkLocationSingleton.get().addGeoLocationListener(this);
        TnkLocationAdapter.mTnkLocationSingleton.get().startTNKLocationAdapter();
        return true;
    }


    @Override
    public void onGeoLocationChanged(TencentGeoLocation location) {
        // Writes the fix into the LatLng returned as the camera target, then uses that object for
        // the camera, the marker and startLocation.
        LatLng latLng = mTencentMap.getCameraPosition().target;
        latLng.setLatitude(location.getLocation().getLatitude());
        latLng.setLongitude(location.getLocation().getLongitude());
        if (isFlag) {
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            isFlag = false;
        }
        // The anchor 0.5, 0.5 centres the icon on the position; later fixes only move the existing
        // marker.
        if (marker == null) {
            marker = mTencentMap.addMarker(new MarkerOptions(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.wdwz))
                    .anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(latLng);
        }

        // The device position becomes the start only when no start exists and the end is missing
        // or was picked (type 1). Once the start is set, later fixes don't update its coordinates.
        if (startLocation == null) {
            if (endLocation == null || (endLocation != null && endLocation.type == 1)) {
                startLocation = new MyLocation(0);
                startLocation.title = "我的位置";
                startLocation.lat = latLng.getLatitude();
                startLocation.lon = latLng.getLongitude();
            }
        }
        // The text boxes are refreshed through the handler rather than directly.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions框架处理回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permission denied for good opens a dialog pointing to the app settings; a plain
        // denial shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("使用地图必要的权限").setRationale("使用地图需要储存、位置信息、通话状态等权限，请在设置中修改权限。").build().show();
        }
    }

    /**
     * Drag state for the bottom panel in initLt: duan1 is the furthest the panel may slide down,
     * in pixels, and cduan is its offset when a drag starts.
     */
    float duan1 = 0;
    float cduan = 0;

    void showXcxDialog() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_my2, null, false);
        AlertDialog build = new AlertDialog.Builder(getContext()).setView(inflate).create();
        Button button1 = inflate.findViewById(R.id.button1);
        Button button2 = inflate.findViewById(R.id.button2);
        button1.setOnClickListener(v -> build.dismiss());
        button2.setOnClickListener(v -> build.dismiss());
        build.show();
        // The width is set after show(), to four fifths of the screen, dividing first; for
        // example, 1080 / 5 * 4 = 864.
        build.getWindow().setLayout(ScreenUtils.getScreenWidth(getContext()) / 5 * 4,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Makes the bottom panel draggable between offset 0 and duan1 (the dp_100 dimension in
     * pixels), snapping to one end on release.
     */
    void initLt() {
        duan1 = this.getResources().getDimension(R.dimen.dp_100);
        binding.bottomLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    //记录历史
                    cduan = binding.bottomLayout.getTranslationY();

                    //保存点击时纵坐标的位置
                    starty = motionEvent.getRawY();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    //获得当前坐标
                    float raw = motionEvent.getRawY() - starty + cduan;

                    // The offset is the finger's travel plus the starting offset, clamped to
                    // 0..duan1; for example, a start at 0 and a move down of 50 with duan1 300
                    // gives 50.
                    raw = raw < 0 ? 0 : raw;
                    raw = raw > duan1 ? duan1 : raw;

                    binding.bottomLayout.setTranslationY(raw);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //获得当前坐标
                    float raw = motionEvent.getRawY() - starty + cduan;

                    raw = raw < 0 ? 0 : raw;
                    raw = raw > duan1 ? duan1 : raw;

                    // On release the panel snaps open unless it ended within 40 pixels of the
                    // limit. With duan1 300, 250 snaps back to 0 and hides naviRe, while 270 snaps
                    // to 300 and shows it.
                    if (raw < duan1 - 40) {
                        binding.bottomLayout.setTranslationY(0);
                        binding.naviRe.setVisibility(View.GONE);
                    } else {
                        binding.bottomLayout.setTranslationY(duan1);
                        binding.naviRe.setVisibility(View.VISIBLE);
                    }


                }
                // Consuming every event keeps MOVE and UP events coming to this listener after
                // DOWN.
                return true;
            }
        });
    }


    /**
     * Raw screen Y at ACTION_DOWN, the reference point for the drag offset.
     */
    float starty;

    @Override
    public void onDestroy() {
        // Unregisters from the singleton so location fixes stop reaching this destroyed fragment
        // and its map.
        TnkLocationAdapter.mTnkLocationSingleton.get().removeGeoLocationListener(this);
        super.onDestroy();
    }
}
