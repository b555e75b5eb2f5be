/*
 * Runs a car, walk or ride navigation screen chosen by the "mode" extra, driving static navigation
 * managers held by MyRouteActivity and overlaying V2X roadside alerts on its panel. Location fixes
 * from the shared adapter go to every non-null manager, and customView copies guidance updates
 * into the panel labels. Alerts come from V2XModule listeners after login and from a test list
 * replayed by a one-second timer. Both set shared fields and a countdown, then post a numbered
 * message to the handler, which does all view work. When a countdown runs out the timer posts a
 * hide message, and onDestroy stops the timer, the module and the navigation.
 */
package com.torvivan.tecentdrive;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.torvivan.tecentdrive.bean.CarInfo;
import com.torvivan.tecentdrive.bean.V2xBean;
import com.torvivan.tecentdrive.databinding.ActivityNaviMyBinding;
import com.torvivan.tecentdrive.location.TnkLocationAdapter;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.torvivan.tecentdrive.util.V2xTest;
import com.torvivan.tecentdrive.util.VoiceMap;
import com.google.gson.Gson;
import com.infelt.ilog.Logger;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.car.CarNaviView;
import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.GpsLocation;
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
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.bean.around.AroundData;
import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;
import com.tencent.v2xlib.bean.webMsg.TxtWebMsg;
import com.tencent.v2xlib.bean.webMsg.VideoWebMsg;
import com.tencent.v2xlib.bean.webMsg.WebMsgData;
import com.tencent.v2xlib.listener.CollisionInfoListener;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.listener.TrafficLightInfoListener;
import com.tencent.v2xlib.listener.VideoInfoListener;
import com.tencent.v2xlib.login.ILoginManager;
import com.tencent.v2xlib.login.LoginManager;
import com.tencent.v2xlib.util.PermissionUtil;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.WebSocket;

import pub.devrel.easypermissions.EasyPermissions;

public class NaviRealActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, TnkLocationAdapter.IGeoLocationListeners {


    /**
     * 日志标签
     */
    private static final String TAG = "navisdk";
    /**
     * View binding for the whole screen. panelStyle holds the alert overlays and guidance labels,
     * and setting holds the settings sheet opened by the settings button.
     */
    ActivityNaviMyBinding binding;
    /**
     * Only the view for the chosen mode is created, so the other two stay null. The lifecycle
     * methods and onDestroy check each one before forwarding to it.
     */
    private CarNaviView carNaviView;
    RideNaviView mRideNaviView;
    WalkNaviView mWalkNaviView;
    Marker tMarker;


    /**
     * Map of whichever navigation view the mode set up.
     */
    TencentMap tencentMap;

    TencentSearch tencentSearch;

    /**
     * Replayed alert items, each of which fires on the tick where its showTime equals tickedIndex.
     * The list starts empty, so any tick before onCreate assigns V2xTest.getTest() does nothing.
     */
    List<V2xBean> testdata = new ArrayList<>();
    /**
     * Number of timer ticks since the replay began, one per second, so it serves as the replay
     * clock in seconds. It stops advancing at 10000.
     */
    long tickedIndex = 0;
    Timer timer = new Timer();
    /**
     * Runs on the Timer's background thread once a second, so it only changes counters and shared
     * fields and leaves every view change to the handler. Each countdown field uses -1 for idle: a
     * positive value is decremented, and on reaching 0 it is set to -1 and one expiry message is
     * posted, so each countdown expires exactly once.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Video auto-close countdown, set to 20 by the play button. Every tick posts 25 to
            // refresh the seconds-left label, and reaching 0 posts 22 to close the video. The
            // cancel button sets it to -2, which stops this branch without closing anything.
            if (cancelTick > 0) {
                cancelTick--;
                handler.sendEmptyMessage(25);
                if (cancelTick == 0) {
                    handler.sendEmptyMessage(22);
                }
            }
            // Lifetime of a collision or blind-zone image. Expiry posts 11, which hides the image
            // unless a newer alert has restarted the count.
            if (v2xTicked > 0) {
                v2xTicked--;
                if (v2xTicked == 0) {
                    v2xTicked = -1;
                    handler.sendEmptyMessage(11);
                }
            }
            // The text message and the video prompt both expire with 21. The handler then checks
            // whether either is still live before hiding the message bar.
            if (webTicked > 0) {
                webTicked--;
                if (webTicked == 0) {
                    webTicked = -1;
                    handler.sendEmptyMessage(21);
                }
            }
            if (videoTicked > 0) {
                videoTicked--;
                if (videoTicked == 0) {
                    videoTicked = -1;
                    handler.sendEmptyMessage(21);
                }
            }
            // The traffic-light panel lives only 2 ticks, so it disappears about two seconds after
            // the last light update unless another arrives.
            if (lightTicked > 0) {
                lightTicked--;
                if (lightTicked == 0) {
                    lightTicked = -1;
                    handler.sendEmptyMessage(31);
                }
            }
            // The first tick runs 2000 ms after scheduling and sets tickedIndex to 1. An item with
            // showTime 3 therefore fires about 4000 ms after onCreate schedules the timer, and all
            // items sharing that showTime fire on the same tick.
            if (testdata.size() > 0 && tickedIndex < 10000) {
                tickedIndex += 1;
                Log.e("V2xBean", tickedIndex + " tickedIndex");
                for (V2xBean item : testdata) {
                    if (item.showTime != tickedIndex) {
                        continue;
                    }
                    Log.e("V2xBean", gson.toJson(item));
                    // Type codes follow the same paths as the live listeners: 0 is a collision
                    // image (10), 1 a text message (21), 5 an image URL (7) and 6 a video URL
                    // (21). Any other type is treated as a traffic-light update (31). Each branch
                    // sets its countdown first, so the handler already sees the alert as live.
                    if (item.type == 0) {
                        v2xTicked = 5;
                        Message msg = new Message();
                        msg.what = 10;
                        msg.obj = item.collisionData;
                        handler.sendMessage(msg);
                    } else if (item.type == 1) {
                        webTicked = 5;
                        currentMsg = item.webMsgData;
                        handler.sendEmptyMessage(21);
                    } else if (item.type == 5) {
                        v2xTicked = 5;
                        Message msg = new Message();
                        msg.what = 7;
                        msg.obj = item.strMsg;
                        handler.sendMessage(msg);
                    } else if (item.type == 6) {
                        videoTicked = 5;
                        currentString = item.strMsg;
                        handler.sendEmptyMessage(21);
                    } else {
                        lightTicked = 2;
                        trafficlightData = item.trafficLightDataV2;
                        handler.sendEmptyMessage(31);
                    }
                }
            }
        }
    };
    /**
     * Seconds left before the playing video closes. 0 means no countdown is running, and -2 means
     * the user cancelled it.
     */
    int cancelTick = 0;

    /**
     * Time of the last accepted speed-advice alert (coltype 20). Repeats that arrive within 5000
     * ms of it are dropped.
     */
    long lbTime = 0;
    /**
     * Last speech times for the throttles: ttsTime2 for readText2, ttsTimeL and ttsTimeR for
     * readText's left- and right-rear blind-zone checks, and ttsTime for its same-text check. Each
     * is compared against a 2000 ms window.
     */
    long ttsTime2 = 0;
    long ttsTimeL = 0;
    long ttsTimeR = 0;
    long ttsTime = 0;
    /**
     * Last text spoken by readText. An identical text within 2000 ms of it is not spoken again.
     */
    String preReadMsg = "";
    Gson gson = new Gson();
    /**
     * Countdowns in timer ticks, decremented by timerTask. -1 means idle, and any positive value
     * means the matching overlay is live.
     */
    int v2xTicked = -1;
    int webTicked = -1;
    int videoTicked = -1;
    int lightTicked = -1;
    //1=正在播放视频，此时不显示消息栏
    int v2xMsgFlag = 0;

    //当前显示的碰撞提示图片路径
    String v2xPath = "";

    /**
     * Created while the activity is constructed, so handleMessage runs on the main thread and is
     * the only place the overlays are shown or hidden. Codes: 10 show a collision image, 11 hide
     * it, 7 show an image from a URL, 21 refresh the message bar, 22 close the video, 25 refresh
     * the close countdown, 31 refresh the traffic lights.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                initV2X();
            } else if (msg.what == 10) {
                //碰撞和红灯提醒
                AssetManager am = getAssets();
                try {
                    CollisionData data = (CollisionData) msg.obj;
                    // Asset and voice keys are built from the collision's three codes. For coltype
                    // 1, objtype 2 and orientation 3, the image is "co1obj2o3.png" and the voice
                    // key is "co1obj2o3".
                    String path = "co" + data.coltype + "obj" + data.objtype + "o" + data.orientation + ".png";
                    String ttspath = "co" + data.coltype + "obj" + data.objtype + "o" + data.orientation;
                    // A repeated identical alert is neither reloaded nor spoken again. v2xPath is
                    // cleared whenever the image hides, so a later identical alert shows again.
                    if (v2xPath.equals(path)) {
                        return;
                    }
                    v2xPath = path;
                    // Opening an asset that does not exist throws. That lands in the catch, which
                    // hides the panel rather than leaving an old image up.
                    InputStream is = am.open(v2xPath); // 指定路径
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    binding.panelStyle.lane.setImageBitmap(bitmap);
                    binding.panelStyle.constraintLayout.setVisibility(View.VISIBLE);
                    binding.panelStyle.lane.setVisibility(View.VISIBLE);
                    // If the lookup yields null, readText ignores it and the image shows without
                    // speech.
                    String text = VoiceMap.getVoices().get(ttspath);
                    readText(text);
                } catch (Exception ex) {
                    v2xPath = "";
                    binding.panelStyle.constraintLayout.setVisibility(View.GONE);
                    binding.panelStyle.lane.setVisibility(View.GONE);

                }
            } else if (msg.what == 11) {
                //隐藏碰撞和红灯
                if (v2xTicked > 0) {
                    // A newer alert may have restarted v2xTicked after this hide was posted, and
                    // then the image stays. This check also keeps the listener's 11 for empty
                    // collision data from hiding a live alert.
                    return;
                }
                v2xPath = "";
                binding.panelStyle.constraintLayout.setVisibility(View.GONE);
                binding.panelStyle.lane.setVisibility(View.GONE);

            } else if (msg.what == 7) {
                //盲区图片
                try {
                    // The URL string is handed to Glide, which loads it into the lane view
                    // asynchronously. Its lifetime is v2xTicked, the same as a collision image.
                    String path = msg.obj.toString();
                    // Clears the previous image first so it is not shown while Glide loads the new
                    // one, and v2xPath with it, so the next collision image is shown again.
                    binding.panelStyle.lane.setImageDrawable(null);
                    v2xPath = "";
                    Glide.with(NaviRealActivity.this).load(path).into(binding.panelStyle.lane);
                    binding.panelStyle.constraintLayout.setVisibility(View.VISIBLE);
                    binding.panelStyle.lane.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    v2xPath = "";
                    binding.panelStyle.constraintLayout.setVisibility(View.GONE);
                    binding.panelStyle.lane.setVisibility(View.GONE);
                }


            } else if (msg.what == 21) {
                //消息和视频
                if (v2xMsgFlag == 1) {
                    // While a video plays (v2xMsgFlag is 1), the message bar stays hidden and
                    // expiry messages are ignored.
                    return;
                }
                // A live text message takes priority over a video prompt. texts[0] is shown and
                // texts[1] is spoken.
                if (currentMsg != null && webTicked > 0) {
                    binding.panelStyle.msgLayout.setVisibility(View.VISIBLE);
                    binding.panelStyle.playBtn.setVisibility(View.GONE);
                    binding.panelStyle.msgText.setText(currentMsg.txtMsg.texts[0]);
                    if (msg.what == 21) {
                        readText(currentMsg.txtMsg.texts[1]);
                    }
                } else if (currentString != null && videoTicked > 0) {
                    // Shows the play button and copies the URL into currentStream, which is what
                    // the play button loads. currentString may be replaced by later listener calls
                    // while the prompt is up.
                    binding.panelStyle.msgLayout.setVisibility(View.VISIBLE);
                    binding.panelStyle.playBtn.setVisibility(View.VISIBLE);
                    binding.panelStyle.msgText.setText("前方有路况直播视频");
                    currentStream = currentString;

                } else {
                    // Reached when the current item is null or expired. The bar is hidden only
                    // when neither countdown is running, so one expiring does not hide the other.
                    if (videoTicked > 0 || webTicked > 0) {
                        return;
                    }
                    binding.panelStyle.msgLayout.setVisibility(View.GONE);
                }
            } else if (msg.what == 22) {
                //消息和视频取消
                v2xMsgFlag = 0;
                // Loading an empty URL replaces the stream page, which stops playback. The message
                // bar is not reopened here; it returns only through a later 21 message.
                binding.panelStyle.webView.loadUrl("");
                binding.panelStyle.videoLayout.setVisibility(View.GONE);
            } else if (msg.what == 25) {
                //定时器， 消息栏和视频栏自动关闭
                binding.panelStyle.daojishi.setText(cancelTick + "秒后自动关闭");
            } else if (msg.what == 31) {
                //红绿灯刷新
                if (trafficlightData != null && trafficlightData.lights != null && lightTicked > 0) {
                    // Four slots are filled the same way: back (U-turn), left, straight and right.
                    // Color 1 is green, 2 is red and anything else is yellow. A missing slot is
                    // shown gray with "-" and stays visible, so the row keeps all four positions.
                    binding.panelStyle.traLayout.setVisibility(View.VISIBLE);
                    // Collects, in the order U-turn, left, straight, right, the directions whose
                    // red light has exactly TICKED_NUM seconds left.
                    String tts = "";
                    if (trafficlightData.lights.back != null) {
                        binding.panelStyle.traItem1.setVisibility(View.VISIBLE);
                        if (trafficlightData.lights.back.color == 1) {
                            binding.panelStyle.traImg1.setBackgroundResource(R.drawable.tra_green);
                        } else if (trafficlightData.lights.back.color == 2) {
                            binding.panelStyle.traImg1.setBackgroundResource(R.drawable.tra_red);
                            if (trafficlightData.lights.back.time == TICKED_NUM) {
                                tts += "掉头";
                            }
                        } else {
                            binding.panelStyle.traImg1.setBackgroundResource(R.drawable.tra_yellow);
                        }
                        binding.panelStyle.traText1.setText(trafficlightData.lights.back.time + "");
                        // The text colors are ARGB values: 0xE5000000 is nearly opaque black for a
                        // live count, and 0x59000000 is faint black for a missing light.
                        binding.panelStyle.traText1.setTextColor(0xE5000000);
                    } else {
                        binding.panelStyle.traImg1.setBackgroundResource(R.drawable.tra_gray);
                        binding.panelStyle.traText1.setTextColor(0x59000000);
                        binding.panelStyle.traText1.setText("-");
                        binding.panelStyle.traItem1.setVisibility(View.VISIBLE);

                    }
                    if (trafficlightData.lights.left != null) {
                        binding.panelStyle.traItem2.setVisibility(View.VISIBLE);

                        if (trafficlightData.lights.left.color == 1) {
                            binding.panelStyle.traImg2.setBackgroundResource(R.drawable.tra_green);
                        } else if (trafficlightData.lights.left.color == 2) {
                            binding.panelStyle.traImg2.setBackgroundResource(R.drawable.tra_red);
                            if (trafficlightData.lights.left.time == TICKED_NUM) {
                                tts += "左转";
                            }
                        } else {
                            binding.panelStyle.traImg2.setBackgroundResource(R.drawable.tra_yellow);
                        }
                        binding.panelStyle.traText2.setText(trafficlightData.lights.left.time + "");
                        binding.panelStyle.traText2.setTextColor(0xE5000000);
                    } else {
                        binding.panelStyle.traImg2.setBackgroundResource(R.drawable.tra_gray);
                        binding.panelStyle.traText2.setTextColor(0x59000000);
                        binding.panelStyle.traText2.setText("-");
                        binding.panelStyle.traItem2.setVisibility(View.VISIBLE);
                    }
                    if (trafficlightData.lights.straight != null) {
                        binding.panelStyle.traItem3.setVisibility(View.VISIBLE);

                        if (trafficlightData.lights.straight.color == 1) {
                            binding.panelStyle.traImg3.setBackgroundResource(R.drawable.tra_green);
                        } else if (trafficlightData.lights.straight.color == 2) {
                            binding.panelStyle.traImg3.setBackgroundResource(R.drawable.tra_red);
                            if (trafficlightData.lights.straight.time == TICKED_NUM) {
                                tts += "直行";
                            }
                        } else {
                            binding.panelStyle.traImg3.setBackgroundResource(R.drawable.tra_yellow);
                        }
                        binding.panelStyle.traText3.setText(trafficlightData.lights.straight.time + "");
                        binding.panelStyle.traText3.setTextColor(0xE5000000);
                    } else {
                        binding.panelStyle.traImg3.setBackgroundResource(R.drawable.tra_gray);
                        binding.panelStyle.traText3.setTextColor(0x59000000);
                        binding.panelStyle.traText3.setText("-");
                        binding.panelStyle.traItem3.setVisibility(View.VISIBLE);
                    }
                    if (trafficlightData.lights.right != null) {
                        binding.panelStyle.traItem4.setVisibility(View.VISIBLE);

                        if (trafficlightData.lights.right.color == 1) {
                            binding.panelStyle.traImg4.setBackgroundResource(R.drawable.tra_green);
                        } else if (trafficlightData.lights.right.color == 2) {
                            binding.panelStyle.traImg4.setBackgroundResource(R.drawable.tra_red);
                            if (trafficlightData.lights.right.time == TICKED_NUM) {
                                tts += "右转";
                            }
                        } else {
                            binding.panelStyle.traImg4.setBackgroundResource(R.drawable.tra_yellow);
                        }
                        binding.panelStyle.traText4.setText(trafficlightData.lights.right.time + "");
                        binding.panelStyle.traText4.setTextColor(0xE5000000);

                    } else {
                        binding.panelStyle.traImg4.setBackgroundResource(R.drawable.tra_gray);
                        binding.panelStyle.traText4.setTextColor(0x59000000);
                        binding.panelStyle.traText4.setText("-");
                        binding.panelStyle.traItem4.setVisibility(View.VISIBLE);
                    }
                    if (tts.length() > 0) {
                        // Example: left and straight both red with 5 seconds left give
                        // "左转直行方向红灯5秒后结束". It goes through readText2, so updates repeated within
                        // 2000 ms stay silent.
                        tts += "方向红灯" + TICKED_NUM + "秒后结束";
                        readText2(tts);
                    }
                } else {
                    // Null data or null lights land here. The panel is hidden only after
                    // lightTicked has run out, so a single empty update does not blank a live
                    // panel.
                    if (lightTicked > 0) {
                        return;
                    }
                    binding.panelStyle.traLayout.setVisibility(View.GONE);
                }
            }

        }
    };

    /**
     * Set by the traffic-light listener and by the replay, and read by message 31. Null means
     * there is no current light data.
     */
    TrafficLightDataV2 trafficlightData;
    /**
     * Current text message. txtMsg.texts holds the shown text at index 0 and the spoken text at
     * index 1.
     */
    WebMsgData currentMsg;
    /**
     * URL that the play button loads into the WebView, copied from currentString when the prompt
     * is shown.
     */
    String currentStream;
    String currentString;
    /**
     * Seconds left on a red light at which the light is announced; the value is also spoken in the
     * announcement.
     */
    private static final int TICKED_NUM = 5;

    /**
     * Options from the launching intent. index goes to startNavi or startSimulateNavi, mode picks
     * car (0), walk (1) or ride (2), and isSimu picks simulated navigation.
     */
    int index = 0;
    int mode = 0;
    boolean isSimu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityNaviMyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Requested through EasyPermissions with request code 0. Car mode also asks for the V2X
        // module's permissions, with code 1001, in initManager.
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,//GPS定位权限
                Manifest.permission.ACCESS_COARSE_LOCATION,//网络定位权限
                Manifest.permission.READ_PHONE_STATE,//获取设备唯一标识
                Manifest.permission.WRITE_EXTERNAL_STORAGE//存储权限
        };
        if (EasyPermissions.hasPermissions(NaviRealActivity.this, perms)) {
            Log.i(TAG, "已获取权限");
        } else {
            //权限拒绝，申请权限
            EasyPermissions.requestPermissions(NaviRealActivity.this, "必要的权限", 0, perms);
        }
        // A mode other than 0, 1 or 2 builds no navigation view, and the lifecycle methods then
        // have nothing to forward to.
        mode = getIntent().getIntExtra("mode", 0);
        index = getIntent().getIntExtra("index", 0);
        isSimu = getIntent().getBooleanExtra("simu", false);
        if (mode == 0) {
            initManager();
        } else if (mode == 1) {
            initWalk();
        } else if (mode == 2) {
            initSide();
        }
        // Location listening is registered in every mode and removed in onDestroy.
        enableGps();
        binding.panelStyle.settingButton.setOnClickListener(view -> {
            binding.setting.getRoot().setVisibility(View.VISIBLE);
        });
        binding.setting.wancheng.setOnClickListener(view -> {
            binding.setting.getRoot().setVisibility(View.GONE);

        });

        // The first tick comes after 2000 ms and then one every 1000 ms, which is why the
        // countdown fields count seconds.
        timer.schedule(timerTask, 2000, 1000);
        initWebView();
        initVideoControl();
        binding.panelStyle.gltime.setOnClickListener(v -> {
        });
        tencentSearch = new TencentSearch(this);
        // Replaces the empty list the timer task reads, so replay timing starts from the task's
        // own tick count.
        testdata=V2xTest.getTest();
        Log.e("V2xBean", gson.toJson(testdata));

    }

    /**
     * Each selector highlights the tapped option with white text on the blue_r_5 background and
     * resets the others to gray text on a transparent background. This one and ontemp11Click
     * change only the buttons' look.
     */
    public void ontemp12Click(View view) {
        if (view.getId() == R.id.item121) {
            binding.setting.item121.setTextColor(getColor(R.color.white));
            binding.setting.item122.setTextColor(getColor(R.color.color_333333));
            binding.setting.item121.setBackgroundResource(R.drawable.blue_r_5);
            binding.setting.item122.setBackgroundColor(0x00000000);
        } else {
            binding.setting.item122.setTextColor(getColor(R.color.white));
            binding.setting.item121.setTextColor(getColor(R.color.color_333333));
            binding.setting.item122.setBackgroundResource(R.drawable.blue_r_5);
            binding.setting.item121.setBackgroundColor(0x00000000);


        }
    }

    public void ontemp11Click(View view) {
        if (view.getId() == R.id.item111) {
            binding.setting.item111.setTextColor(getColor(R.color.white));
            binding.setting.item112.setTextColor(getColor(R.color.color_333333));
            binding.setting.item113.setTextColor(getColor(R.color.color_333333));
            binding.setting.item111.setBackgroundResource(R.drawable.blue_r_5);
            binding.setting.item112.setBackgroundColor(0x00000000);
            binding.setting.item113.setBackgroundColor(0x00000000);
        } else if (view.getId() == R.id.item112) {
            binding.setting.item112.setTextColor(getColor(R.color.white));
            binding.setting.item111.setTextColor(getColor(R.color.color_333333));
            binding.setting.item113.setTextColor(getColor(R.color.color_333333));
            binding.setting.item112.setBackgroundResource(R.drawable.blue_r_5);
            binding.setting.item111.setBackgroundColor(0x00000000);
            binding.setting.item113.setBackgroundColor(0x00000000);
        } else {
            binding.setting.item111.setTextColor(getColor(R.color.color_333333));
            binding.setting.item112.setTextColor(getColor(R.color.color_333333));
            binding.setting.item113.setTextColor(getColor(R.color.white));
            binding.setting.item113.setBackgroundResource(R.drawable.blue_r_5);
            binding.setting.item112.setBackgroundColor(0x00000000);
            binding.setting.item111.setBackgroundColor(0x00000000);
        }
    }

    /**
     * Switches the car map between 3D heading-up and 2D north-up. carNaviView exists only in car
     * mode, so in walk or ride mode only the buttons change.
     */
    public void ontemp1Click(View view) {
        if (view.getId() == R.id.chetou1) {
            if (carNaviView != null) {
                carNaviView.setNaviMode(NaviMode.MODE_3DCAR_TOWARDS_UP);
            }
            binding.setting.chetou1.setTextColor(getColor(R.color.white));
            binding.setting.chetou2.setTextColor(getColor(R.color.color_333333));
            binding.setting.chetou1.setBackgroundResource(R.drawable.blue_r_5);
            binding.setting.chetou2.setBackgroundColor(0x00000000);
        } else {
            if (carNaviView != null) {
                carNaviView.setNaviMode(NaviMode.MODE_2DMAP_TOWARDS_NORTH);
            }
            binding.setting.chetou2.setTextColor(getColor(R.color.white));
            binding.setting.chetou1.setTextColor(getColor(R.color.color_333333));
            binding.setting.chetou2.setBackgroundResource(R.drawable.blue_r_5);
            binding.setting.chetou1.setBackgroundColor(0x00000000);


        }
    }

    /**
     * Uses the same pattern for day, night and automatic map styles, applied to the car view only.
     */
    public void ontemp2Click(View view) {
        if (view.getId() == R.id.moshi1) {
            if (carNaviView != null) {
                carNaviView.setDayNightMode(DayNightMode.DAY_MODE);
            }
            binding.setting.moshi1.setTextColor(getColor(R.color.white));
            binding.setting.moshi2.setTextColor(getColor(R.color.color_333333));
            binding.setting.moshi3.setTextColor(getColor(R.color.color_333333));
            binding.setting.moshi1.setBackgroundResource(R.drawable.blue_r_5);
            binding.setting.moshi2.setBackgroundColor(0x00000000);
            binding.setting.moshi3.setBackgroundColor(0x00000000);
        } else if (view.getId() == R.id.moshi2) {
            if (carNaviView != null) {
                carNaviView.setDayNightMode(DayNightMode.NIGHT_MODE);
            }
            binding.setting.moshi2.setTextColor(getColor(R.color.white));
            binding.setting.moshi1.setTextColor(getColor(R.color.color_333333));
            binding.setting.moshi3.setTextColor(getColor(R.color.color_333333));
            binding.setting.moshi2.setBackgroundResource(R.drawable.blue_r_5);
            binding.setting.moshi1.setBackgroundColor(0x00000000);
            binding.setting.moshi3.setBackgroundColor(0x00000000);
        } else {
            if (carNaviView != null) {
                carNaviView.setDayNightMode(DayNightMode.AUTO_MODE);
            }
            binding.setting.moshi3.setTextColor(getColor(R.color.white));
            binding.setting.moshi1.setTextColor(getColor(R.color.color_333333));
            binding.setting.moshi2.setTextColor(getColor(R.color.color_333333));
            binding.setting.moshi3.setBackgroundResource(R.drawable.blue_r_5);
            binding.setting.moshi2.setBackgroundColor(0x00000000);
            binding.setting.moshi1.setBackgroundColor(0x00000000);


        }
    }

    /**
     * The play button hides the message bar and sets v2xMsgFlag, so message 21 keeps the bar
     * hidden. It then loads currentStream and starts a 20-second auto-close countdown that the
     * timer advances. The close button and the countdown reaching 0 both close through message 22.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initVideoControl() {
        binding.panelStyle.videoClose.setOnClickListener(view -> {
            handler.sendEmptyMessage(22);
        });
        binding.panelStyle.playBtn.setOnClickListener(view -> {
            v2xMsgFlag = 1;
            binding.panelStyle.msgLayout.setVisibility(View.GONE);
            binding.panelStyle.videoLayout.setVisibility(View.VISIBLE);
            binding.panelStyle.daojishilayout.setVisibility(View.VISIBLE);
            binding.panelStyle.webView.loadUrl(currentStream);
            cancelTick = 20;
            handler.sendEmptyMessage(25);
        });
        binding.panelStyle.cancelDaojishi.setOnClickListener(view -> {
            binding.panelStyle.daojishilayout.setVisibility(View.GONE);
            // -2 is below zero, so the timer neither counts down nor closes the video, which stays
            // open until the close button is pressed.
            cancelTick = -2;
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Loading the URL in the same view and returning true keeps every redirect inside this
        // WebView rather than handing it to another app.
        binding.panelStyle.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使webview加载页面
                view.loadUrl(url);
                return true;
            }

            // A certificate error cancels the load, so the page is not shown.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                handler.cancel();
            }
        });
        WebSettings webSettings = binding.panelStyle.webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        // 缩放操作
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setUseWideViewPort(true);

        webSettings.setAllowFileAccess(false); // 不允许访问本地文件
        webSettings.setAllowContentAccess(false);

        webSettings.setSupportZoom(true); // 支持缩放

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Cache mode is set twice, and this later LOAD_NO_CACHE call is the one in effect, so each
        // stream page is fetched without the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Called only after checkUserInfo or registerUserInfo succeeds. It starts the module and
     * registers listeners that set shared fields and countdowns and post codes to the handler for
     * all view work.
     */
    private void initV2xServer() {
        V2XModule module = V2XModule.getInstance();

        module.start();
        module.setV2XCollisionInfoListener(false, new CollisionInfoListener() {
            @Override
            public void onCollisionData(CollisionData[] datas, String s) {
                // Only the first collision entry is used. A null or empty array posts 11, which
                // hides the image only if its countdown has expired.
                if (datas != null && datas.length > 0) {
                    Logger.debug("CollisionData", gson.toJson(datas));
                    CollisionData data = datas[0];
                    // coltype 20 is shown as speed-advice text, not an image, and reads distance
                    // as the speed. A distance of 40 gives "建议车速：40km/h" and the voice template
                    // with "XXX" replaced by 40. The alert is skipped while a traffic-light panel
                    // is live or within 5000 ms of the previous one.
                    if (data.coltype == 20) {
                        if (lightTicked > 0) {
                            return;
                        }
                        long tNow = new Date().getTime();
                        if ((tNow - lbTime) < 5000) {
                            return;
                        }
                        lbTime = tNow;
                        webTicked = 5;
                        WebMsgData msgData = new WebMsgData();
                        msgData.txtMsg = new TxtWebMsg();
                        msgData.txtMsg.texts = new String[]{"建议车速：" + data.distance + "km/h", VoiceMap.getVoices().get("co" + data.coltype).replace("XXX", data.distance + "")};
                        currentMsg = msgData;
                        handler.sendEmptyMessage(21);
                    } else if (data.objtype == 22) {
                        webTicked = 5;
                        WebMsgData msgData = new WebMsgData();
                        msgData.txtMsg = new TxtWebMsg();
                        // objtype 22 becomes speed-limit text, again reading distance as km/h; 60
                        // gives "前方限速60km/h，请注意减速".
                        msgData.txtMsg.texts = new String[]{"前方限速" + data.distance + "km/h，请注意减速", VoiceMap.getVoices().get("obj" + data.objtype).replace("XXX", data.distance + "")};
                        currentMsg = msgData;
                        handler.sendEmptyMessage(21);
                    } else {
                        // Any other collision shows its asset image and voice for 5 ticks through
                        // message 10.
                        v2xTicked = 5;
                        Log.e("v2xLog", datas[0].toString());
                        Message msg = new Message();
                        msg.what = 10;
                        msg.obj = datas[0];
                        handler.sendMessage(msg);
                    }
                } else {
                    handler.sendEmptyMessage(11);
                }
            }
        });
        module.setV2XTrafficLightInfoListener(false, new TrafficLightInfoListener() {
            @Override
            public void onTrafficLightData(TrafficLightData data, String s) {
                if (data != null) {
                    Logger.debug("TrafficLightData", gson.toJson(data));
                }
            }

            @Override
            public void onTrafficLightDataV2(TrafficLightDataV2 data, String s) {
                if (data != null) {
                    // Each non-null update keeps the panel alive for 2 more ticks. A null update
                    // still overwrites trafficlightData and posts 31, which hides the panel once
                    // the countdown has run out.
                    lightTicked = 2;
                    Logger.debug("TrafficLightDataV2", gson.toJson(data));
                }
                trafficlightData = data;
                handler.sendEmptyMessage(31);
            }
        });
        // Only image messages that carry a URL are used. They go through message 7 with the same
        // 5-tick lifetime as a collision image.
        module.setV2XWebInfoListener(data -> {
            if (data == null || data.imgMsg == null || data.imgMsg.imgUrl == null) {
                return;
            }
            v2xTicked = 5;
            Message msg = new Message();
            msg.what = 7;
            msg.obj = data.imgMsg.imgUrl;
            handler.sendMessage(msg);
        });
        module.setV2XVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onVideoData(VideoWebMsg data) {
                if (data != null) {
                    videoTicked = 5;
                    Logger.debug("VideoWebMsg", gson.toJson(data));
                }
                // Only the first URL is kept. With no URLs, currentString becomes null and message
                // 21 offers no video prompt.
                if (data != null && data.getUrls() != null && data.getUrls().size() != 0)
                    currentString = data.getUrls().get(0);
                else
                    currentString = null;
                handler.sendEmptyMessage(21);
            }
        });
        module.setV2XWebSocketOpenListener((WebSocket webSocket) -> {

        });
        module.setV2XAroundInfoListener(false, (AroundData aroundData, String s) -> {
        });

    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {

    }

    /**
     * 设置状态栏黑色字体图标
     *
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        // onCreate passes true, which lays content out under the status bar and draws the status
        // bar icons dark. false keeps the full-screen layout with stable insets and without the
        // dark-icon flag.
        View decor = this.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Logs in to V2X before the module is started. The phone number is checked first, and if that
     * fails the user is registered from the saved car details. Either success calls initV2xServer,
     * while a failed registration does nothing further, so the V2X overlays stay idle.
     */
    void loginV2x() {


        V2XConfig.setIsLog(true);
        V2XConfig.setIsShowToast(true);
        V2XConfig.setRequestTimer(200);

        V2XConfig.setControlServerURL("http://control-server.example:4291");
        V2XModule.getInstance().init(this);

        // Expects the "carInfo" preference to hold CarInfo JSON and the "phone" preference to hold
        // the number. The car fields are read straight from the parsed object.
        String carStr = SharedPreferencesHelper.getStringData(this, "carInfo", null);
        String phone = SharedPreferencesHelper.getStringData(this, "phone", null);
        Log.e("carInfo", carStr);
        CarInfo carInfo = gson.fromJson(carStr, CarInfo.class);
        UserInfo info = new UserInfo();
        info.IDNumber = "";

        info.OpenID = null;  //唯一标识
        info.Phone = phone;
        info.TypeID = "phone";
        info.OS = "Android";
        info.OSVersion = "11.0.0";
        info.AppType = "native";
        info.CarID = carInfo.vehicleNo; //车牌号
        info.NickName = phone;
        info.AvatarUrl = "";
        info.Gender = "";
        info.Country = "";
        info.Province = "";
        info.City = "";
        info.Language = "";
        info.CarType = carInfo.carType; //车辆类型
        info.CarBrand = ""; //品牌
        info.CarModel = ""; //车辆规格型号
        info.CarKind = carInfo.carModel; //车辆型号
        info.CarFacePhotoUrl = ""; //车辆正面照
        info.CarColour = carInfo.carColor; //车牌颜色
        info.VehicleIdNum = carInfo.vehicleNo; //车牌号
        info.EngineSerialNum = carInfo.engineNumber; //发动机号码

        Logger.debug("login", "success---" + gson.toJson(info));

        // Any error from checkUserInfo leads to registration, so the UserInfo built above is sent
        // only in that case.
        ILoginManager loginManager = LoginManager.getInstance();


        loginManager.checkUserInfo(phone, "phone", new LoginListener<BaseLoginRet<LoginUserData>>() {
            @Override
            public void onSuccess(BaseLoginRet<LoginUserData> userInfoBaseLoginRet) {
                Logger.debug("login", "checkUserInfo success---");
                initV2xServer();
            }

            @Override
            public void onErrorMsg(int i, String s) {
                loginManager.registerUserInfo(info, new LoginListener() {
                    @Override
                    public void onSuccess(Object o) {
                        Logger.debug("login", "registerUserInfo success---");
                        initV2xServer();
                    }

                    @Override
                    public void onErrorMsg(int i, String s) {
                    }
                });
            }
        });


    }

    /**
     * Used for traffic-light announcements. It has one shared 2000 ms window, so any second call
     * inside it is dropped whatever its text.
     */
    void readText2(String text) {
        if (text != null) {
            long tNow = new Date().getTime();
            if ((tNow - ttsTime2) < 2000) {
                return;
            }
            ttsTime2 = tNow;
            TtsHelper.getInstance().readSpeechText(text, false, this);
        }
    }

    /**
     * Used for alert voices. Right-rear and left-rear blind-zone texts each have their own 2000 ms
     * window, and a text identical to the last one is held back for 2000 ms. Example: "A" at 0 ms
     * is spoken, "A" at 1500 ms is dropped, "B" at 1600 ms is spoken, and "A" at 1700 ms is spoken
     * because the last text is now "B".
     */
    void readText(String text) {
        if (text != null) {
            long tNow = new Date().getTime();
            // The blind-zone time is stamped before the same-text check, so a text dropped by that
            // check still restarts its blind-zone window.
            if (text.contains("右后方盲区")) {
                if ((tNow - ttsTimeR) < 2000) {
                    return;
                }
                ttsTimeR = tNow;
            }
            if (text.contains("左后方盲区")) {
                if ((tNow - ttsTimeL) < 2000) {
                    return;
                }
                ttsTimeL = tNow;
            }
            if (preReadMsg.equals(text)) {
                if ((tNow - ttsTime) < 2000) {
                    return;
                }
            }
            preReadMsg = text;
            ttsTime = tNow;
            TtsHelper.getInstance().readSpeechText(text, false, this);
        }
    }

    /**
     * Renders a view off screen into a bitmap of exactly width by height on a white background.
     * Both sizes must be positive, or Bitmap.createBitmap throws.
     */
    public Bitmap createBitmap3(View v, int width, int height) {

        // Measuring with EXACTLY and laying out at the origin gives the view its size without a
        // window, which draw needs.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),

                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);  //画布的宽高和 View 的宽高一致

        canvas.drawColor(Color.WHITE);

        v.draw(canvas);

        return bmp;

    }

    /**
     * 初始化步行导航
     */
    private void initWalk() {

        // The exit button stops the shared walk manager before closing the screen.
        findViewById(R.id.tuichu).setOnClickListener(view -> {
            MyRouteActivity.mWalkManager.stopNavi();
            finish();
        });
        // Replaces the container's contents with a new walk view. The SDK panel is kept but its
        // traffic bar and bottom panel are turned off, while customView fills the app's own
        // guidance labels.
        binding.set.removeAllViews();
        mWalkNaviView = new WalkNaviView(this);
        binding.set.addView(mWalkNaviView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tencentMap = mWalkNaviView.getMap();
        mWalkNaviView.setNaviPanelEnabled(true);
        CarNaviInfoPanel naviInfoPanel = mWalkNaviView.showNaviInfoPanel();
        naviInfoPanel.setTrafficBarVisible(false);
        CarNaviInfoPanel.NaviInfoPanelConfig config = new CarNaviInfoPanel.NaviInfoPanelConfig();
        config.setButtomPanelEnable(false);
        naviInfoPanel.setNaviInfoPanelConfig(config);
        MyRouteActivity.mWalkManager.addNaviView(customView);
        // 开启默认主动播报
        MyRouteActivity.mWalkManager.setInternalTtsEnabled(true);
        MyRouteActivity.mWalkManager.addTencentNaviListener(mWalkNaviView);
        // Any exception from starting navigation is caught with no further action, so the screen
        // stays open without guidance.
        try {
            if (isSimu) {
                MyRouteActivity.mWalkManager.startSimulateNavi(index);
            } else {
                MyRouteActivity.mWalkManager.startNavi(index);
            }
        } catch (Exception ex) {

        }
    }


    /**
     * Same setup as initWalk, with RideNaviView and the ride manager.
     */
    private void initSide() {
        findViewById(R.id.tuichu).setOnClickListener(view -> {
            MyRouteActivity.mRideManager.stopNavi();
            finish();
        });
        binding.set.removeAllViews();
        mRideNaviView = new RideNaviView(this);
        binding.set.addView(mRideNaviView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tencentMap = mRideNaviView.getMap();
        mRideNaviView.setNaviPanelEnabled(true);
        CarNaviInfoPanel naviInfoPanel = mRideNaviView.showNaviInfoPanel();
        naviInfoPanel.setTrafficBarVisible(false);
        CarNaviInfoPanel.NaviInfoPanelConfig config = new CarNaviInfoPanel.NaviInfoPanelConfig();
        config.setButtomPanelEnable(false);
        naviInfoPanel.setNaviInfoPanelConfig(config);
        MyRouteActivity.mRideManager.addNaviView(customView);
        // 开启默认主动播报
        MyRouteActivity.mRideManager.setInternalTtsEnabled(true);
        MyRouteActivity.mRideManager.addTencentNaviListener(mRideNaviView);
        try {
            if (isSimu) {
                MyRouteActivity.mRideManager.startSimulateNavi(index);
            } else {
                MyRouteActivity.mRideManager.startNavi(index);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * 初始化驾车导航
     */
    private void initManager() {
        // If the V2X permissions are already granted, login starts now. Otherwise it waits for
        // request code 1001 in onRequestPermissionsResult, which logs in or closes the screen.
        if (PermissionUtil.requestMustPermissions(this, 1001)) {
            loginV2x();
        }
        findViewById(R.id.tuichu).setOnClickListener(view -> {
            MyRouteActivity.tencentCarNaviManager.stopNavi();
            finish();
        });
        // Car mode uses the carnaviview already in the layout instead of adding a view. The
        // manager also gets tencentNaviCallback, which onDestroy clears.
        carNaviView = findViewById(R.id.carnaviview);
        tencentMap = carNaviView.getMap();
        MyRouteActivity.tencentCarNaviManager.addNaviView(carNaviView);
        MyRouteActivity.tencentCarNaviManager.setEnlargedIntersectionEnabled(true);
        MyRouteActivity.tencentCarNaviManager.setNaviCallback(tencentNaviCallback);
        // customView is added next to carNaviView so the app's panel labels get the same
        // navigation updates.
        MyRouteActivity.tencentCarNaviManager.addNaviView(customView);
        // 开启默认主动播报
        MyRouteActivity.tencentCarNaviManager.setInternalTtsEnabled(true);
        showDefaultUi();
        try {
            if (isSimu) {
                MyRouteActivity.tencentCarNaviManager.startSimulateNavi(index);
            } else {
                MyRouteActivity.tencentCarNaviManager.startNavi(index);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Keeps the SDK's car info panel but turns off its bottom part.
     */
    private void showDefaultUi() {
        CarNaviInfoPanel naviInfoPanel = carNaviView.showNaviInfoPanel();
        CarNaviInfoPanel.NaviInfoPanelConfig config = new CarNaviInfoPanel.NaviInfoPanelConfig();
        config.setButtomPanelEnable(false);
        naviInfoPanel.setNaviInfoPanelConfig(config);
    }

    /**
     * Car navigation callback. Only onVoiceBroadcast acts, logging each broadcast text and whether
     * TTS is enabled.
     */
    private TencentNaviCallback tencentNaviCallback = new TencentNaviCallback() {

        @Override
        public void onUpdateRoadType(int roadType) {

        }

        @Override
        public void onStopNavi() {
        }

        @Override
        public void onRecalculateRouteSuccess(int currentRouteIndex, ArrayList<RouteData> allRouteData) {
        }

        @Override
        public void onRecalculateRouteStarted(int i) {

        }

        @Override
        public void onRecalculateRouteSuccessInFence(int i) {

        }

        @Override
        public void onRecalculateRouteFailure(int i, int i1, String s) {

        }

        @Override
        public void onStartNavi() {
        }

        @Override
        public void onOffRoute() {

        }

        @Override
        public void onRecalculateRouteCanceled() {
            // 偏航之后，正在算路，用户取消了
        }

        @Override
        public int onVoiceBroadcast(NaviTts naviTts) {

            Log.e("navitest", TtsHelper.getInstance().getTtsEnable() + "onVoiceBroadcast-- " + naviTts.getText());

            return 0;
        }

        @Override
        public void onUpdateParallelRoadStatus(ParallelRoadStatus parallelRoadStatus) {

        }

        @Override
        public void onUpdateAttachedLocation(AttachedLocation attachedLocation) {

        }

        @Override
        public void onArrivedDestination() {
        }

        @Override
        public void onPassedWayPoint(int i) {
        }

        @Override
        public void onFollowRouteClick(String s, ArrayList<LatLng> arrayList) {

        }
    };

    /**
     * Receives guidance updates from whichever manager it was added to. Only
     * onUpdateNavigationData does anything: it copies distance, time, road name and turn icon into
     * both sets of panelStyle labels.
     */
    private INaviView customView = new INaviView() {
        @Override
        public void onGpsStrongNotify() {
        }

        @Override
        public void onGpsWeakNotify() {
        }

        @Override
        public void onGpsRssiChanged(int i) {
        }

        @Override
        public void onUpdateNavigationData(NavigationData navigationData) {
            int disToNext = navigationData.getDistanceToNextRoad();
            //---------------显示 下一路口距离 ---------------

            DecimalFormat decimalFormat = new DecimalFormat("0.0");

            String lastStr;

            // Distances of 1000 m or more are shown in kilometres with one decimal, and shorter
            // ones in whole metres. 1530 becomes "1.5" km and 850 stays "850" m.
            if (disToNext >= 1000) {

                // 距离下一个路口 单位是公里 保留一位小数
                lastStr = "" + decimalFormat.format(disToNext / 1000.0);

                binding.panelStyle.bleftDisNext.setText("公里");
                binding.panelStyle.leftDisNext.setText("公里");

            } else {

                lastStr = "" + disToNext;

                binding.panelStyle.bleftDisNext.setText("米");
                binding.panelStyle.leftDisNext.setText("米");

            }
            binding.panelStyle.bleftDisNext1.setText(lastStr);
            binding.panelStyle.leftDisNext1.setText(lastStr);

            //---------------显示 下一路口距离  END ---------------

            //------------------显示剩余时间、距离 ---------------

            //剩余时间 单位是分钟

            int leftTime = navigationData.getLeftTime();

            // leftTime is taken as minutes here and in getFiveMinAfter.
            int leftDis = navigationData.getLeftDistance();

            setLeftTimeDis(leftTime, leftDis);

            //------------------显示剩余时间、距离 END ---------------

            //---------------- 设置下个路口名字------------------

            String nextRoadName = navigationData.getNextRoadName();

            binding.panelStyle.broadNext.setText("" + nextRoadName);

            binding.panelStyle.bturnNext.setImageBitmap(navigationData.getTurnIcon());
            binding.panelStyle.roadNext.setText("" + nextRoadName);

            binding.panelStyle.turnNext.setImageBitmap(navigationData.getTurnIcon());

            //------------------设置路口名字 END------------------

            binding.panelStyle.yujishijian.setText("预计" + getFiveMinAfter(leftTime) + "到达");

        }

        @Override
        public void onDeleteBackupRoutes(ArrayList<String> arrayList) {

        }

        @Override
        public void onAddBackupRoutes(ArrayList<RouteData> arrayList) {

        }

        @Override
        public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> arrayList) {

        }

        @Override
        public void onUpdateTraffic(RouteTrafficStatus routeTrafficStatus) {

        }

        @Override
        public void onUpdateTraffic(String s, int i, int i1, ArrayList<LatLng> arrayList, ArrayList<TrafficItem> arrayList1, boolean b) {

        }

        @Override
        public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> arrayList) {

        }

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
        public void onSmartLocStart() {

        }

        @Override
        public void onSmartLocEnd() {

        }
    };

    /**
     * Registers for fixes from the shared location singleton and returns true unconditionally.
     */
    private boolean enableGps() {
        TnkLocationAdapter.mTnkLocationSingleton.get().addGeoLocationListener(this);
        return true;
    }

    /**
     * Forwards each fix to every manager that is not null. The managers are static, so one
     * belonging to another mode also gets updates if it exists.
     */
    @Override
    public void onGeoLocationChanged(TencentGeoLocation location) {
        if (MyRouteActivity.tencentCarNaviManager != null) {
            MyRouteActivity.tencentCarNaviManager.updateLocation(convertToGpsLocation(location.getLocation()), location.getStatus(), location.getReason());

        }
        if (MyRouteActivity.mWalkManager != null) {
            MyRouteActivity.mWalkManager.updateLocation(convertToGpsLocation(location.getLocation()), location.getStatus(), location.getReason());
        }
        if (MyRouteActivity.mRideManager != null) {
            MyRouteActivity.mRideManager.updateLocation(convertToGpsLocation(location.getLocation()), location.getStatus(), location.getReason());
        }


    }

    /**
     * 转换成导航使用的GpsLocation
     */
    public static GpsLocation convertToGpsLocation(TencentLocation tercentLocation) {
        // A null location converts to null, which is passed to updateLocation unchanged.
        if (tercentLocation == null) return null;
        GpsLocation location = new GpsLocation();
        // Bearing becomes direction and speed becomes velocity; the other fields map one to one.
        location.setDirection(tercentLocation.getBearing());
        location.setAccuracy(tercentLocation.getAccuracy());
        location.setLatitude(tercentLocation.getLatitude());
        location.setLongitude(tercentLocation.getLongitude());
        location.setAltitude(tercentLocation.getAltitude());
        location.setProvider(tercentLocation.getProvider());
        location.setVelocity(tercentLocation.getSpeed());
        location.setTime(tercentLocation.getTime());
        return location;
    }

    /**
     * Each lifecycle method forwards to the navigation view that exists and skips the null ones.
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

    @Override
    protected void onDestroy() {
        // The location listener and the V2X module are released first, so no new fixes or alerts
        // arrive during teardown.
        TnkLocationAdapter.mTnkLocationSingleton.get().removeGeoLocationListener(this);
        V2XModule.getInstance().stop();
        // Cancelling stops further ticks, and nulling both fields makes this block run only once.
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
        // The managers are static, so the navigation is stopped and this screen's views are
        // taken off them.
        if (carNaviView != null) {
            MyRouteActivity.tencentCarNaviManager.stopNavi();
            MyRouteActivity.tencentCarNaviManager.removeNaviView(carNaviView);
            MyRouteActivity.tencentCarNaviManager.removeNaviView(customView);
            MyRouteActivity.tencentCarNaviManager.setNaviCallback(null);
            carNaviView.onDestroy();
        }
        if (mWalkNaviView != null) {
            MyRouteActivity.mWalkManager.stopNavi();
            MyRouteActivity.mWalkManager.removeNaviView(customView);
            MyRouteActivity.mWalkManager.removeTencentNaviListener(mWalkNaviView);
            mWalkNaviView.onDestroy();
        }
        if (mRideNaviView != null) {
            MyRouteActivity.mRideManager.stopNavi();
            MyRouteActivity.mRideManager.removeNaviView(customView);
            MyRouteActivity.mRideManager.removeTencentNaviListener(mRideNaviView);
            mRideNaviView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Results go to EasyPermissions for the onCreate request. Code 1001 is the V2X request from
     * initManager, where a refusal shows a toast and closes the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, NaviRealActivity.this);
        if (requestCode == 1001) {
            if (PermissionUtil.checkMustPermission(this)) {
                loginV2x();
            } else {
                Toast.makeText(this, "app缺少必要的权限", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * 2500 becomes "2.5公里" and 800 becomes "800米".
     */
    private String formatDis(int dis) {

        DecimalFormat df = new DecimalFormat("0.0");

        if (dis >= 1000) {
            return df.format(((double) dis) / 1000.0) + "公里";
        } else {
            return dis + "米";
        }

    }


    private void setLeftTimeDis(int leftTime, int leftDistance) {

        String disStr = formatDis(leftDistance);

        String finalString = disStr + ",";

        // Above 60 minutes only whole hours are shown and the remainder is dropped: 125 becomes
        // "2小时", while 60 stays "60分钟". A call with 2500 m and 125 minutes shows "2.5公里,2小时".
        if (leftTime > 60) {
            finalString += (leftTime / 60) + "小时";
        } else {
            finalString += leftTime + "分钟";
        }

        binding.panelStyle.gltime.setText(finalString);

    }


    /**
     * Returns the clock time leftTime minutes from now as HH:mm in the default time zone; 08:50
     * plus 25 gives "09:15", and the sum rolls over midnight.
     */
    public static String getFiveMinAfter(int leftTime) {

        // 定义日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        Date currentTime = new Date();
        calendar.setTime(currentTime);

        // 在当前时间基础上增加剩余分钟数
        calendar.add(Calendar.MINUTE, leftTime);

        // 获取增加后的时间
        Date fiveMinutesLater = calendar.getTime();

        // 格式化并输出结果
        return sdf.format(fiveMinutesLater);

    }

    private void initV2X() {
    }


}
