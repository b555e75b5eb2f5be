/*
 * Hosts three fragments in a ViewPager with a custom bottom tab bar, and runs the nearby-sensor
 * flow for clairvoyantFragment. getQly fetches sensors around a point, converts their coordinates,
 * fills the RecyclerView list and the fragment's markers, and opens the result panel. getVideoInfo
 * then switches that panel to a WebView showing the chosen sensor's stream. Login state comes from
 * the "userId" preference: onResume refreshes the cached car info and the isAddWhite flag, which
 * onViewClick checks before opening tab 2. Network callbacks run off the UI thread and post their
 * view changes through runOnUiThread.
 */
package com.torvivan.tecentdrive;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.torvivan.tecentdrive.bean.CZUserInfo;
import com.torvivan.tecentdrive.bean.QlyBean;
import com.torvivan.tecentdrive.bean.QlySxt;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.bean.SysValInfo;
import com.torvivan.tecentdrive.databinding.ActivityMainBinding;
import com.torvivan.tecentdrive.ui.adapter.QlyAdapter;
import com.torvivan.tecentdrive.ui.main.ClairvoyantFragment;
import com.torvivan.tecentdrive.ui.main.HomeFragment;
import com.torvivan.tecentdrive.ui.main.MyFragment;
import com.torvivan.tecentdrive.ui.main.SectionsPagerAdapter;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.PositionUtil;
import com.torvivan.tecentdrive.util.ScreenUtils;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.github.gzuliyujiang.dialog.DialogColor;
import com.github.gzuliyujiang.dialog.DialogConfig;
import com.github.gzuliyujiang.dialog.DialogLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BasePermissionActivity {


    ActivityMainBinding binding;


    /**
     * Created in onCreate and given this activity through its mainActivity field; getQly and
     * getVideoInfo push markers and selections into it, so it must exist before either runs.
     */
    ClairvoyantFragment clairvoyantFragment;

    /**
     * Backing list handed to QlyAdapter in onCreate; getQly refills it in place (clear, then
     * addAll) inside runOnUiThread and then calls notifyDataSetChanged.
     */
    ArrayList<QlyBean.ResponseDTO> mDatas = new ArrayList<>();
    QlyAdapter adapter;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        clairvoyantFragment = new ClairvoyantFragment();
        clairvoyantFragment.mainActivity = this;
        // List order sets the page indexes that selectTab uses: 0 is HomeFragment, 1 is
        // clairvoyantFragment, 2 is MyFragment.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.newInstance());
        fragmentList.add(clairvoyantFragment);
        fragmentList.add(new MyFragment());
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(fragmentList, getSupportFragmentManager());
        ViewPager viewPaper = findViewById(R.id.view_pager);
        // A limit of 4 exceeds the three pages, so once created every page stays alive, and
        // clairvoyantFragment remains attached while other tabs are shown.
        viewPaper.setOffscreenPageLimit(4);
        viewPaper.setAdapter(sectionsPagerAdapter);
        viewPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swipes keep the bottom bar in step: resetView clears every highlight, then selectTab
            // highlights the new page and sets the status bar style.
            @Override
            public void onPageSelected(int position) {
                binding.viewPager.setCurrentItem(position);
                resetView();
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Vertical list for the sensor results that getQly loads into mDatas.
        LinearLayoutManager manager = new LinearLayoutManager(MainActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.searchList.setLayoutManager(manager);

        // 创建Adapter，并指定数据集
        adapter = new QlyAdapter(MainActivity.this, mDatas);
        // 设置Adapter
        binding.searchList.setAdapter(adapter);

        // Global settings for the picker dialog library: style 2 and ARGB colours for the cancel
        // text, the OK button background and the OK text.
        DialogLog.enable();
        DialogConfig.setDialogStyle(2);
        DialogColor color = new DialogColor();
        color.cancelTextColor(0xFF999999)
                .okEllipseColor(0xFF233559)
                .okTextColor(0xFF0099CC);
        DialogConfig.setDialogColor(color);

        // System values are loaded once per creation, unlike the user data that onResume refreshes
        // on every return.
        getUserInfo2();
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so a login or car edit made elsewhere is picked up.
        // With no stored userId, isAddWhite drops back to -1, so tab 2 sends the user to login
        // instead of keeping a stale value.
        getCarInfo();
        String userId = SharedPreferencesHelper.getStringData(this, "userId", null);
        if (userId != null) {
            getUserInfo(userId);
        } else {
            isAddWhite = -1;
        }
        super.onResume();
    }

    /**
     * Fetches the car record only when a user is logged in and nothing is cached under "carInfo".
     * The record's data is stored as JSON under that key, which MyAddCarNumberActivity reads to
     * prefill its form. A failed or empty response stores nothing, so the next onResume tries
     * again. Once the key is set, this method never fetches again.
     */
    public void getCarInfo() {
        String userId = SharedPreferencesHelper.getStringData(MainActivity.this, "userId", null);

        String cardata = SharedPreferencesHelper.getStringData(MainActivity.this, "carInfo", null);

        if (userId != null && cardata == null) {
            OkHttpUtil.getInstance().getDataTokenAsyn("/beatles/v2x/car/info", userId, new OkHttpUtil.NetCall() {
                @Override
                public void success(Call call, Response response) {
                    try {
                        String result = response.body().string();
                        Log.e("response", result);
                        Result resultbean = gson.fromJson(result, Result.class);
                        runOnUiThread(() -> {
                            if (resultbean != null && resultbean.data != null) {
                                SharedPreferencesHelper spcar = new SharedPreferencesHelper(MainActivity.this);
                                spcar.put("carInfo", gson.toJson(resultbean.data));
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void failed(Call call, IOException e) {

                }
            });
        }
    }

    /**
     * lat and lon are in the map's coordinate system; address is only passed on to showQlyDialog.
     */
    public void getQly(double lat, double lon,String address) {
        // The query point goes out through gcj02_To_Gps84, and each result comes back through
        // gps84_To_Gcj02, so the results end in the same system as lat and lon.
        double[] latlon= PositionUtil.gcj02_To_Gps84(lat,lon);
        double finalLat = latlon[0];
        double finalLon = latlon[1];

        // The radius is fixed at 10000 in the server's unit. The converted doubles are appended as
        // they print, e.g. 29.5 and 106.5 give lat=29.5&lon=106.5.
        String url = "https://sensors.example:8443/api/nearsensor" + "?lat=" + finalLat + "&lon=" + finalLon + "&distance=10000";

        Log.e("responseurl", url);

        OkHttpUtil.getInstance().getDataAsyn(url, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.e("response", result);

                    QlyBean qlyBean=gson.fromJson(result,QlyBean.class);

                    // A null or empty result is handled like a network failure: markers are
                    // cleared and the fragment shows its dialog instead of the list.
                    if (qlyBean != null && qlyBean.response != null && qlyBean.response.size() > 0) {
                        // Locations are converted in place on this background thread before the
                        // list is posted to the UI thread, so the adapter and markers never see
                        // unconverted values.
                        for (QlyBean.ResponseDTO dto : qlyBean.response) {
                            double[] latlonnew = PositionUtil.gps84_To_Gcj02(dto.location.lat, dto.location.lon);
                            dto.location.lat = latlonnew[0];
                            dto.location.lon = latlonnew[1];
                        }
                        runOnUiThread(() -> {
                            // The adapter gets the unconverted query point, which is in the same
                            // system as the converted results.
                            adapter.latLng=new LatLng(lat, lon);
                            clairvoyantFragment.showQlyMarks(qlyBean.response);
                            mDatas.clear();
                            mDatas.addAll(qlyBean.response);
                            adapter.notifyDataSetChanged();
                            showQlyDialog(address);
                        });
                    } else {
                        runOnUiThread(() -> {
                            clairvoyantFragment.clear();
                            clairvoyantFragment.showDialog();
                        });
                    }
                } catch (Exception ex) {
                    // A parse error, or a result entry without a location, is only logged; the UI
                    // is left as it was.
                    ex.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    clairvoyantFragment.clear();
                    clairvoyantFragment.showDialog();
                });

            }
        });
    }

    /**
     * Asks the sensor's own server path (info.prefix) for an HLS stream of info.sensor. On a
     * parsed response, the panel switches from list to player: the sensor's marker is selected,
     * the WebView loads bean.url, and the header shows info.address and the distance text given by
     * the caller. A null response or a network failure shows a toast, hides the whole panel and
     * clears the markers.
     */
    public void getVideoInfo(QlyBean.ResponseDTO info,String distance) {
        String url = "https://sensors.example:8443" + info.prefix + "/api/sensors";
        Map<String, String> param = new HashMap<>();
        param.put("sensor", info.sensor);
        param.put("hls", "true");
        OkHttpUtil.getInstance().postDataAsyn(url, param, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.e("response", result);

                    QlySxt bean = gson.fromJson(result, QlySxt.class);

                    if (bean != null) {
                        runOnUiThread(() -> {
                            clairvoyantFragment.selectQlyMark(info.location.lat, info.location.lon);
                            binding.webView.setVisibility(View.VISIBLE);
                            binding.ad2.setVisibility(View.VISIBLE);
                            binding.textTip.setVisibility(View.INVISIBLE);
                            binding.qlyinfo.setVisibility(View.VISIBLE);
                            binding.qlyLayout.setVisibility(View.GONE);

                            binding.webView.loadUrl(bean.url);

                            binding.infoTitle.setText(info.address);
                            binding.subtitle.setText(distance);
                        });
                    } else {
                        runOnUiThread(() -> {
                            Toast.makeText(MainActivity.this, "获取直播失败", Toast.LENGTH_LONG).show();
                            binding.qlyDialog.setVisibility(View.GONE);
                            clairvoyantFragment.clear();
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(() -> {
                    Toast.makeText(MainActivity.this, "获取直播失败", Toast.LENGTH_LONG).show();
                    binding.qlyDialog.setVisibility(View.GONE);
                    clairvoyantFragment.clear();
                });
            }
        });
    }

    /**
     * Opens the result panel in its list state and wires its controls and WebView; getQly calls it
     * after each non-empty search. Listeners and the client are set again on every call, which
     * replaces the previous ones rather than adding to them.
     */
    public void showQlyDialog(String address) {
        binding.qlyDialog.setVisibility(View.VISIBLE);
        binding.qlyinfo.setVisibility(View.GONE);
        binding.qlyLayout.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.GONE);
        binding.ad2.setVisibility(View.GONE);
        binding.textTip.setVisibility(View.VISIBLE);
        // Closing hides the panel, clears the markers and loads an empty URL into the WebView,
        // replacing any stream still on screen.
        binding.closeqly.setOnClickListener(view1 -> {
            binding.qlyDialog.setVisibility(View.GONE);
            clairvoyantFragment.clear();
            binding.webView.loadUrl("");
        });
        // Tapping the list area applies the same player visibility as getVideoInfo. It loads a
        // fixed address passed through OkHttpUtil.resolve rather than a per-sensor stream.
        binding.qlyLayout.setOnClickListener(view1 -> {
            binding.webView.setVisibility(View.VISIBLE);
            binding.ad2.setVisibility(View.VISIBLE);
            binding.textTip.setVisibility(View.INVISIBLE);
            binding.qlyinfo.setVisibility(View.VISIBLE);
            binding.qlyLayout.setVisibility(View.GONE);
            binding.webView.loadUrl(OkHttpUtil.resolve("https://203.0.113.10:8443/index.html?roomid=61bab72f665cc9004b85267a&streamid=646408536986806700&office=29.71642418%2C106.8273011"));
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        // JavaScript, DOM storage and database storage are on for the player page. Some settings
        // are set twice and the later call wins, so the cache mode in effect is LOAD_NO_CACHE.
        WebSettings settings = binding.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
    }


    /**
     * Puts each page tab into its plain state (selected image hidden, normal view shown).
     * selectTab then flips exactly one tab, so resetView must run first.
     */
    void resetView() {
        binding.bottomLayout.imgTab1.setVisibility(View.GONE);
        binding.bottomLayout.imgTab2.setVisibility(View.GONE);
        binding.bottomLayout.imgTab4.setVisibility(View.GONE);
        binding.bottomLayout.idTab1.setVisibility(View.VISIBLE);
        binding.bottomLayout.idTab2.setVisibility(View.VISIBLE);
        binding.bottomLayout.idTab4.setVisibility(View.VISIBLE);
    }

    /**
     * Maps page index to tab: 0 to tab 1, 1 to tab 2, and 2 to tab 4; tab 3 is not a page. Pages 0
     * and 1 pass true to the status bar helper and page 2 passes false. A position outside 0 to 2
     * changes no tab but still goes to setCurrentItem, which jumps without a scroll animation.
     */
    void selectTab(int position) {
        switch (position) {
            case 0:
                setAndroidNativeLightStatusBar(true);
                binding.bottomLayout.imgTab1.setVisibility(View.VISIBLE);
                binding.bottomLayout.idTab1.setVisibility(View.GONE);
                break;
            case 1:
                setAndroidNativeLightStatusBar(true);
                binding.bottomLayout.imgTab2.setVisibility(View.VISIBLE);
                binding.bottomLayout.idTab2.setVisibility(View.GONE);
                break;
            case 2:
                setAndroidNativeLightStatusBar(false);
                binding.bottomLayout.imgTab4.setVisibility(View.VISIBLE);
                binding.bottomLayout.idTab4.setVisibility(View.GONE);
                break;
        }

        binding.viewPager.setCurrentItem(position, false);
    }


    /**
     * Click handler for the tab bar. Tab 2 is gated by isAddWhite: 0 opens the blocking dialog, -1
     * opens MyLoginActivity, and any other value switches to page 1. Tab 3 opens the mini program
     * prompt instead of a page.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.id_tab_l1:
                resetView();
                selectTab(0);
                break;
            case R.id.id_tab_l2:
                if (isAddWhite == 0) {
                    showDialog();
                    return;
                } else if (isAddWhite == -1) {
                    goTo(MyLoginActivity.class);
                    return;
                }

                resetView();
                selectTab(1);
                break;
            case R.id.id_tab_l3:
                showXcxDialog();
                break;
            case R.id.id_tab_l4:
                resetView();
                selectTab(2);
                break;
            default:
                break;
        }
    }

    protected void goTo(Class target) {
        startActivity(new Intent(this, target));
    }

    /**
     * Reads the system value list once. An entry with id 10003 and value "1" makes tab L2 visible;
     * any other value leaves the layout's visibility. The value of id 10004 is saved under
     * "jjcall". Other ids are ignored, and a non-200 code changes nothing.
     */
    void getUserInfo2() {
        OkHttpUtil.getInstance().getDataAsyn("/maas/api/system/list", new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.e("response", result);

                    Type type = new TypeToken<Result<List<SysValInfo>>>() {
                    }.getType();


                    Result<List<SysValInfo>> value = gson.fromJson(result, type);
                    if (value.code == 200) {
                        for (SysValInfo info : value.data) {
                            if (info.id == 10003) {
                                if ("1".equals(info.value)) {
                                    runOnUiThread(() -> binding.bottomLayout.idTabL2.setVisibility(View.VISIBLE));
                                }
                            } else if (info.id == 10004) {
                                new SharedPreferencesHelper(MainActivity.this).put("jjcall", info.value);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }

    /**
     * Tab 2 access flag read by onViewClick: -1 means unknown or logged out, and 0 leads to a
     * dialog that closes this activity. getUserInfo writes it on the network thread and
     * onViewClick reads it on the UI thread, hence volatile.
     */
    volatile int isAddWhite = -1;

    /**
     * Sends the stored userId as the token and, on code 200, copies data.isAddWhite into the flag.
     * Failures and other codes keep the previous value.
     */
    void getUserInfo(String token) {
        OkHttpUtil.getInstance().getDataTokenAsyn("/beatles/api/user/loginUserInfo", token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.e("response", result);
                    Type type = new TypeToken<Result<CZUserInfo>>() {
                    }.getType();

                    Result<CZUserInfo> value = gson.fromJson(result, type);
                    if (value.code == 200) {
                        isAddWhite = value.data.isAddWhite;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }

    /**
     * Dialog shown when isAddWhite is 0. It cannot be cancelled, and its only button dismisses it
     * and finishes this activity.
     */
    void showDialog() {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_my, null, false);
        AlertDialog dialog = new AlertDialog.Builder(MainActivity.this)
                .setView(view)
                .create();
        Button button1 = view.findViewById(R.id.button1);

        button1.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

        dialog.setCancelable(false);
        dialog.show();
        // Width is four fifths of the screen, divided in integers first: 1080 gives 216 * 4 = 864,
        // and 1079 gives 215 * 4 = 860. The window exists to be sized once show() has run.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Prompt for tab 3. button1 only dismisses it. button2 sends a launch request for the release
     * build of the mini program through MyApp.api, which MyApp creates at startup, then dismisses.
     */
    void showXcxDialog() {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_my2, null, false);
        AlertDialog dialog = new AlertDialog.Builder(MainActivity.this)
                .setView(view)
                .create();
        Button button1 = view.findViewById(R.id.button1);
        Button button2 = view.findViewById(R.id.button2);

        button1.setOnClickListener(v -> {
            dialog.dismiss();
        });

        button2.setOnClickListener(v -> {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            MyApp.api.sendReq(req);
            dialog.dismiss();
        });

        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each call replaces all system UI flags. Both branches keep LAYOUT_FULLSCREEN, so content
     * draws under the status bar. true adds LIGHT_STATUS_BAR for dark status icons; false swaps it
     * for LAYOUT_STABLE, leaving the icons light.
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
