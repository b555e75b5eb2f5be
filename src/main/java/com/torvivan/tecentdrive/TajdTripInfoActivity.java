/*
 * Shows the driver one carpool order: a map with the planned route, passenger cards, a stop
 * timeline and one bottom button whose label and action follow the order's progress. onCreate
 * reads the order and a status from the intent, then a Timer posts message 100 every five seconds.
 * The handler fetches the detail (the user-order endpoint while status is below 2, the car-order
 * endpoint after that), stores it in tripInfoData and posts message 0, which rebuilds the screen
 * in setBottomState. Action buttons post to order endpoints and, on success, request a fresh
 * fetch. A route is searched only while pointLists is null, so clearing it forces a new search and
 * redraw.
 */
package com.torvivan.tecentdrive;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torvivan.tecentdrive.bean.PassOrderData;
import com.torvivan.tecentdrive.bean.PointList;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.bean.TripInfoData;
import com.torvivan.tecentdrive.bean.UserTripVOList;
import com.torvivan.tecentdrive.databinding.ActivityTripInfoBinding;
import com.torvivan.tecentdrive.databinding.ItemTripPassengerBinding;
import com.torvivan.tecentdrive.location.TnkLocationAdapter;
import com.torvivan.tecentdrive.util.DateUtil;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registered with the shared location adapter in enableGps and removed in onDestroy, so location
 * fixes reach onGeoLocationChanged only while the page exists.
 */
public class TajdTripInfoActivity extends BaseNmActivity implements TnkLocationAdapter.IGeoLocationListeners {
    ActivityTripInfoBinding binding;
    Gson gson = new Gson();
    /**
     * Selects which detail endpoint the handler polls and which layout setBottomState builds. 0
     * and 1 use the passenger-order view, and 2 or more use the running-trip view; qidian raises
     * it to 2.
     */
    int status = 0;
    /**
     * The stored userId read in onCreate, sent as the token on every request.
     */
    String token;
    /**
     * Order passed in the intent under "data". Its ids build the detail URLs and the invitation
     * and order requests.
     */
    PassOrderData passOrderData;
    /**
     * Latest detail from the server, replaced on each successful poll. setBottomState,
     * setPointLists and every action read it, so they all work from the most recent fetch.
     */
    TripInfoData tripInfoData;
    /**
     * Seat count shown in the trip summary, refreshed from tripInfoData in setPointLists.
     */
    int tripNum = 0;
    /**
     * Point list used for markers when addMarkerStart gets a non-zero markType.
     */
    List<PointList> pointLists1;
    /**
     * Map-layer picker built once by showTcDialog and reused; downTrip uses its own local dialog
     * instead.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityTripInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The map must be taken before initNaivTools and the location callbacks, which both use
        // mTencentMap.
        mTencentMap = binding.textureMapView.getMap();
        // Button on the completion overlay that daoda reveals once the driver's own order is
        // completed; it closes the page.
        binding.wancheng.button1.setOnClickListener(v -> {
            finish();
        });
        mTencentMap.addOnMapLoadedCallback(() -> mTencentMap.setBuilding3dEffectEnable(false));
        // Location starts before the order is read, so the first fix can center the map and place
        // the position marker independently of the trip data.
        enableGps();
        initNaivTools();

        binding.title.setText("乘客行程");
        binding.back.setOnClickListener(v -> finish());
        passOrderData = (PassOrderData) getIntent().getSerializableExtra("data");
        status = getIntent().getIntExtra("status", 0);
        // Read before the timer starts because the first tick fires immediately and its request
        // needs the token.
        token = SharedPreferencesHelper.getStringData(this, "userId", null);
        // A zero delay starts the first fetch at once. After that the handler receives message 100
        // every 5000 ms until onDestroy cancels the timer.
        timer.schedule(timerTask, 0, 5000
        );
        // The more button opens the bottom sheet whose only option cancels the order.
        binding.more.setOnClickListener(v -> downTrip());
    }

    void chat(String circleId, String userName) {

    }

    void getTripInfo() {
        // Fetches this passenger's order under the car order. On code 200 the result replaces
        // tripInfoData and message 0 asks the handler to redraw. Other codes, parse errors and
        // network failures change nothing, so the screen keeps the previous data until the next
        // tick.
        OkHttpUtil.getInstance().getDataTokenAsyn("/beatles/api/order/userOrderDetail/" + passOrderData.getRelId() + "/" + passOrderData.getCarOrderId(), token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, okhttp3.Response response) throws IOException {
                try {
                    String string = response.body().string();

                    Log.e("response", string);
                    Type jsonType = new TypeToken<Result<TripInfoData>>() {
                    }.getType();
                    Result<TripInfoData> dataResult = gson.fromJson(string, jsonType);
                    if (dataResult.code == 200) {
                        tripInfoData = dataResult.data;
                        handler.sendEmptyMessage(0);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(Call call, IOException e) {
            }


        });
    }

    void getTripInfo2() {
        // Same flow as getTripInfo, but it asks for the whole car order by its id alone. Used once
        // status has reached 2, so every passenger and stop comes back.
        OkHttpUtil.getInstance().getDataTokenAsyn("/beatles/api/order/carOrderDetail/" + passOrderData.getCarOrderId(), token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, okhttp3.Response response) throws IOException {
                try {
                    String string = response.body().string();

                    Log.e("response", string);
                    Type jsonType = new TypeToken<Result<TripInfoData>>() {
                    }.getType();
                    Result<TripInfoData> dataResult = gson.fromJson(string, jsonType);
                    if (dataResult.code == 200) {
                        tripInfoData = dataResult.data;
                        handler.sendEmptyMessage(0);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(Call call, IOException e) {
            }


        });
    }

    /**
     * Bound to the thread that constructs the activity, the main thread, so timer ticks and
     * network callbacks reach the views through it. Message 100 starts a fetch; message 0 redraws
     * from tripInfoData.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // Read on every tick, so a change made by qidian switches the endpoint from the
                // next fetch on.
                if (status < 2) {

                    getTripInfo();
                } else {

                    getTripInfo2();
                }
            } else if (msg.what == 0) {
                setBottomState();
            }
        }
    };
    /**
     * Runs the tick on its own background thread. The tick only posts a message and leaves all
     * network calls and view work to the handler.
     */
    Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            handler.sendEmptyMessage(100);
        }
    };

    @Override
    protected void onDestroy() {
        // Undoes the listener registration and the timer started in onCreate, so no location
        // callbacks or fetch ticks target this activity after it is destroyed.
        TnkLocationAdapter.mTnkLocationSingleton.get().removeGeoLocationListener(this);
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Created on the first route search in cacuRoute and reused for later searches.
     */
    TencentCarNaviManager tencentCarNaviManager;

    /**
     * Rebuilds the bottom panel from tripInfoData. With status 0 or 1 it shows only the passenger
     * whose order id matches the one passed in. From 2 on it shows up to two passengers and drives
     * the button from the stop list. Both branches start a route search only while pointLists is
     * null.
     */
    void setBottomState() {
        UserTripVOList user = null;
        if (status == 0 || status == 1) {
            // The loop has no break, so if several entries matched, the last one would be used.
            for (UserTripVOList trip : tripInfoData.getUserTripVOList()) {
                if (trip.getUserTripOrderVO().getOrderId() == passOrderData.getUserOrderId()) {
                    user = trip;
                }
            }
            if (user == null) {
                // Returns before setPointLists, leaving the screen as it was until a later poll
                // contains this passenger.
                return;
            }
            String cUser = "" + user.getPasserInfoVO().getUserId();
            String cUserName = user.getPasserInfoVO().getNickname();
            binding.pass1.userChat.setOnClickListener(v -> {
                chat(cUser, cUserName);
            });
            String sendType = user.getUserTripOrderVO().getInviteSendType();
            // This local shadows the status field for the rest of the block. It holds the
            // passenger's invitation status, not the page status.
            int status = user.getUserTripOrderVO().getInviteStatus();
            // Example: invitation status 1 sent by "user" shows the same accept layout as status
            // 0. Status 1 from any other sender falls to the waiting branch below.
            if (status == 0 || (status == 1 && "user".equals(sendType))) {
                binding.passTop.setVisibility(View.GONE);
                binding.topPassInfo.setVisibility(View.VISIBLE);
                binding.pass1Layout.setVisibility(View.VISIBLE);
                binding.pass1.tripInfoLayout.setVisibility(View.GONE);
                binding.pass2Layout.setVisibility(View.GONE);
                binding.btmBtn1.setVisibility(View.GONE);
                binding.btmBtn2.setText("立即接单");
                UserTripVOList finalUser = user;
                binding.btmBtn2.setOnClickListener(v -> {
                    // sendType decides the request: an invitation sent by "user" is answered
                    // through jieshouyaoqing, and anything else takes the order through jiedan.
                    if (sendType.equals("user")) {
                        jieshouyaoqing(finalUser);
                    } else {
                        //立即接单
                        jiedan(finalUser);
                    }
                });
                settopPassInfo(user);
                setPassInfo(binding.pass1, user);
            } else if (status == 1) {
                //邀请乘客
                binding.passTop.setVisibility(View.VISIBLE);
                binding.passTop.setBackgroundResource(R.drawable.trip_tr_pink);
                binding.passStatus.setText("待乘客确认");
                binding.topPassInfo.setVisibility(View.GONE);
                binding.pass1Layout.setVisibility(View.VISIBLE);
                binding.pass2Layout.setVisibility(View.GONE);
                // No action button while waiting; the pull tab only toggles the passenger's trip
                // details.
                binding.btnLayout.setVisibility(View.GONE);
                binding.latiao.setOnClickListener(v -> {
                    if (binding.pass1.tripInfoLayout.getVisibility() == View.GONE) {
                        binding.pass1.tripInfoLayout.setVisibility(View.VISIBLE);
                        binding.latiao.setImageResource(R.drawable.trip_latiao2);
                    } else {
                        binding.pass1.tripInfoLayout.setVisibility(View.GONE);
                        binding.latiao.setImageResource(R.drawable.trip_latiao1);
                    }

                });
                settopPassInfo(user);
                setPassInfo(binding.pass1, user);
            } else if (status == 2) {
                //已经有乘客同意
                binding.passTop.setVisibility(View.VISIBLE);
                binding.passTop.setBackgroundResource(R.drawable.trip_tr_blue);
                binding.passStatus.setText("乘客已确认");
                binding.lab1.setText("请在");
                // The passenger order's formatted start time, shown as the deadline for reaching
                // the pickup point.
                binding.lab2.setText(DateUtil.longDateFormat(user.getUserTripOrderVO().getStartTime()));
                binding.lab3.setText("前到达乘客起点");
                binding.btnLayout.setVisibility(View.VISIBLE);
                binding.topPassInfo.setVisibility(View.GONE);
                binding.pass1Layout.setVisibility(View.VISIBLE);
                binding.pass1.tripInfoLayout.setVisibility(View.GONE);
                binding.pass2Layout.setVisibility(View.GONE);

                binding.btmBtn1.setVisibility(View.GONE);
                binding.btmBtn2.setText("前往「" + user.getPasserInfoVO().getNickname() + "」起点");
                UserTripVOList finalUser = user;
                binding.btmBtn2.setOnClickListener(v -> {

                    // Starts a two-request chain: finishTripOrder and, only if that succeeds,
                    // qidian, which switches the page to status 2.
                    finishTripOrder(finalUser);
                });
                // Here the pull tab swaps the passenger card and buttons for the full stop
                // timeline and back.
                binding.latiao.setOnClickListener(v -> {
                    if (binding.pass1Layout.getVisibility() == View.VISIBLE) {
                        binding.pass1Layout.setVisibility(View.GONE);
                        binding.btnLayout.setVisibility(View.GONE);
                        binding.wanzhengTrip.setVisibility(View.VISIBLE);
                        binding.latiao.setImageResource(R.drawable.trip_latiao2);
                    } else {
                        binding.pass1Layout.setVisibility(View.VISIBLE);
                        binding.btnLayout.setVisibility(View.VISIBLE);
                        binding.wanzhengTrip.setVisibility(View.GONE);
                        binding.latiao.setImageResource(R.drawable.trip_latiao1);
                    }

                });


                setPassInfo(binding.passkp1, user);
                setPassInfo(binding.pass1, user);

            }
            // When the server lists no stops yet, the passenger's start and end are appended to
            // the fetched list so later code has points to use. The next poll replaces
            // tripInfoData and this list with it.
            if (tripInfoData.getPointList().size() == 0) {
                //将乘客起点 乘客终点加入点序列
                PointList startPoint = new PointList();
                startPoint.setLanPoint(user.getUserTripOrderVO().getStartPointPos());
                tripInfoData.getPointList().add(startPoint);
                PointList endPoint = new PointList();
                endPoint.setLanPoint(user.getUserTripOrderVO().getEndPointPos());
                tripInfoData.getPointList().add(endPoint);
            }
            // Example of the four points searched: the car's start, the passenger's start tagged
            // "start", the passenger's end tagged "end", then the car's end. cacuRoute uses the
            // first and last as origin and destination and the middle two as waypoints.
            if (pointLists == null) {
                pointLists = new ArrayList<>();
                PointList carStartP = new PointList();
                carStartP.setLanPoint(tripInfoData.getCarStartPointPos());
                pointLists.add(carStartP);
                PointList start = new PointList();
                start.setPointType("start");
                start.setLanPoint(user.getUserTripOrderVO().getStartPointPos());
                pointLists.add(start);
                PointList end = new PointList();
                end.setPointType("end");
                end.setLanPoint(user.getUserTripOrderVO().getEndPointPos());
                pointLists.add(end);
                PointList carEndP = new PointList();
                carEndP.setLanPoint(tripInfoData.getCarEndPointPos());
                pointLists.add(carEndP);
                //计算路线
                cacuRoute(pointLists, 0);
            }


        } else {
            // At most the first two passengers get cards; with one passenger the second compact
            // and expanded cards are hidden.
            if (tripInfoData.getUserTripVOList().size() > 1) {
                setPassInfo(binding.passkp1, tripInfoData.getUserTripVOList().get(0));
                setPassInfo(binding.pass1, tripInfoData.getUserTripVOList().get(0));
                setPassInfo(binding.passkp2, tripInfoData.getUserTripVOList().get(1));
                setPassInfo(binding.pass2, tripInfoData.getUserTripVOList().get(1));
                binding.pass2Layout.setVisibility(View.VISIBLE);
                binding.passkp2Layout.setVisibility(View.VISIBLE);
                String c1 = "" + tripInfoData.getUserTripVOList().get(0).getPasserInfoVO().getUserId();
                String c11 = tripInfoData.getUserTripVOList().get(0).getPasserInfoVO().getNickname();
                binding.pass1.userChat.setOnClickListener(v -> {
                    chat(c1, c11);
                });
                String c2 = "" + tripInfoData.getUserTripVOList().get(1).getPasserInfoVO().getUserId();
                String c22 = tripInfoData.getUserTripVOList().get(1).getPasserInfoVO().getNickname();
                binding.pass2.userChat.setOnClickListener(v -> {
                    chat(c2, c22);
                });
            } else {
                setPassInfo(binding.passkp1, tripInfoData.getUserTripVOList().get(0));
                setPassInfo(binding.pass1, tripInfoData.getUserTripVOList().get(0));
                binding.pass2Layout.setVisibility(View.GONE);
                binding.passkp2Layout.setVisibility(View.GONE);
                String c1 = "" + tripInfoData.getUserTripVOList().get(0).getPasserInfoVO().getUserId();
                String c11 = tripInfoData.getUserTripVOList().get(0).getPasserInfoVO().getNickname();
                binding.pass1.userChat.setOnClickListener(v -> {
                    chat(c1, c11);
                });
            }
            //已在接单状态下 不可隐藏
            UserTripVOList finalUser1 = tripInfoData.getUserTripVOList().get(0);
            binding.passTop.setVisibility(View.VISIBLE);
            binding.passTop.setBackgroundResource(R.drawable.trip_tr_blue);
            binding.topPassInfo.setVisibility(View.GONE);
            binding.pass1Layout.setVisibility(View.VISIBLE);
            binding.pass1.tripInfoLayout.setVisibility(View.GONE);
            binding.btmBtn1.setVisibility(View.GONE);
            // Task status 3 goes to the else branch, which waits for boarding; any other value
            // looks for the next stop to reach.
            if (finalUser1.getUserTripOrderVO().getTaskStatus() != 3) {
                //找到第一个未到达的路径点
                List<PointList> pointList = tripInfoData.getPointList();
                // Set once before the loop. The loop breaks on the first unfinished stop, so
                // isMyEnd stays true only when that stop is the last in the list. Example: with
                // statuses [2, 2, 0, 0], index 2 is found and is not last, so the label names a
                // passenger's start or end. With [2, 2, 2, 0], index 3 is last, so the button
                // completes the driver's own order.
                boolean isMyEnd = true;
                for (int i = 0; i < pointList.size(); i++) {
                    PointList point = pointList.get(i);
                    // A stop counts as reached when its status is 2 or more. If every stop is
                    // reached the loop finds nothing, and the button keeps its previous label and
                    // listener.
                    if (point.getStatus() < 2) {
                        if (i != pointList.size() - 1) {
                            isMyEnd = false;
                        }
                        Log.e("point", pointList.size() + " " + i + " " + isMyEnd);
                        if (isMyEnd) {
                            binding.btmBtn2.setText("到达「我的」终点");
                        } else if (point.getPointType().equals("start")) {
                            binding.btmBtn2.setText("到达「" + point.getPasserUserName() + "」起点");
                        } else if (point.getPointType().equals("end")) {
                            binding.btmBtn2.setText("到达「" + point.getPasserUserName() + "」终点");
                        }
                        // Copied into an effectively final local so the lambda can capture it.
                        boolean finalIsMyEnd = isMyEnd;
                        binding.btmBtn2.setOnClickListener(v -> {
                            daoda(point, finalIsMyEnd);
                        });
                        binding.passStatus.setText("正在前往" + point.getPointName());
                        binding.lab1.setText("请将乘客");
                        binding.lab2.setText("");
                        binding.lab3.setText("安全送达");
                        break;
                    }
                }
            } else {
                binding.passStatus.setText("已到达上车地点，等待乘客上车");
                binding.lab1.setText("请联系乘客");
                binding.lab2.setText(finalUser1.getPasserInfoVO().getNickname());
                binding.lab3.setText("并耐心等待");
                binding.btmBtn2.setOnClickListener(v -> {
                    shangche(finalUser1);
                });
                binding.btmBtn2.setText("「" + finalUser1.getPasserInfoVO().getNickname() + "」已上车");
            }

            // In this branch the pull tab swaps the bottom panel for the full stop timeline and
            // back.
            binding.latiao.setOnClickListener(v -> {
                if (binding.wyBtm.getVisibility() == View.VISIBLE) {
                    binding.wyBtm.setVisibility(View.GONE);
                    binding.btnLayout.setVisibility(View.GONE);
                    binding.wanzhengTrip.setVisibility(View.VISIBLE);
                    binding.latiao.setImageResource(R.drawable.trip_latiao2);
                } else {
                    binding.wyBtm.setVisibility(View.VISIBLE);
                    binding.btnLayout.setVisibility(View.VISIBLE);
                    binding.wanzhengTrip.setVisibility(View.GONE);
                    binding.latiao.setImageResource(R.drawable.trip_latiao1);
                }
            });
            if (pointLists == null) {
                // Reuses the server's list object rather than building one. With fewer than two
                // points there is no origin and destination pair, so the field goes back to null
                // and the search is retried on a later poll.
                pointLists = tripInfoData.getPointList();
                if (pointLists == null || pointLists.size() < 2) {
                    pointLists = null;
                    return;
                }
                cacuRoute(pointLists, 0);
            }


        }
        // Only reached when the route check did not return early; setPointLists itself does
        // nothing below status 2.
        setPointLists();

    }

    /**
     * Builds a new bottom-sheet dialog on every press. Its first button dismisses the sheet before
     * calling cancelXc, and the second button is hidden.
     */
    void downTrip() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_btn, null);
        dialog.setContentView(view);
        dialog.findViewById(R.id.cancel).setOnClickListener(l -> dialog.dismiss());
        TextView btn1 = dialog.findViewById(R.id.btn1);
        btn1.setText("取消行程");
        btn1.setOnClickListener(l -> {
            dialog.dismiss();
            cancelXc();
        });
        dialog.findViewById(R.id.btn2).setVisibility(View.GONE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    void cancelXc() {
        Map map = new HashMap();
        // The car order id is used both in the path and as relId in the form body.
        String xcid = "/beatles/api/order/cancelMyOrder/" + tripInfoData.getCarOrderId();
        map.put("relId", "" + tripInfoData.getCarOrderId());

        OkHttpUtil.getInstance().postDataAsynHard(xcid, map, token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String string = response.body().string();
                    Log.e("response", string);
                    Type jsonType = new TypeToken<Result<Object>>() {
                    }.getType();
                    Result<Object> dataResult = gson.fromJson(string, jsonType);
                    // Only code 200 closes the page. Other codes leave it open with no message,
                    // and a network failure is reported.
                    if (dataResult.code == 200) {
                        runOnUiThread(() -> {
                            finish();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(() -> showToast("失败：" + e.getMessage()));
            }
        });
    }

    /***
     * 到达路径点或完成行程
     */

    void daoda(PointList userTrip, boolean ismyFinish) {
        // Picks the endpoint. completeMyOrder is used when the driver's own destination is
        // reached; otherwise the stop's type picks arriveStart or arriveEnd, and any type other
        // than "start" or "end" is treated as a middle stop.
        String url;
        if (ismyFinish) {
            url = "/beatles/api/order/completeMyOrder/" + tripInfoData.getCarOrderId();
        } else {


            if (userTrip.getPointType().equals("start")) {
                url = "/beatles/api/order/arriveStart/" + tripInfoData.getCarOrderId() + "/" + userTrip.getUserOrderId();
            } else if (userTrip.getPointType().equals("end")) {
                url = "/beatles/api/order/arriveEnd/" + tripInfoData.getCarOrderId() + "/" + userTrip.getUserOrderId();
            } else {
                url = "/beatles/api/order/arriveMiddle/" + tripInfoData.getCarOrderId() + "/" + userTrip.getUserOrderId();
            }
        }

        Map<String, String> map = new HashMap<>();
        // Sent with a fixed relId of "0"; the ids travel in the path.
        map.put("relId", "0");

        OkHttpUtil.getInstance().postDataAsynHard(url, map, token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Log.e("response", json);
                    Type jsonType = new TypeToken<Result<Object>>() {
                    }.getType();
                    Result<Object> requestResult = gson.fromJson(json, jsonType);

                    if (requestResult.code == 200) {
                        // Refreshes at once instead of waiting for the next timer tick. Completing
                        // the order also reveals the completion overlay, whose button closes the
                        // page.
                        handler.sendEmptyMessage(100);
                        if (ismyFinish) {
                            runOnUiThread(() -> {
                                binding.wanchengLayout.setVisibility(View.VISIBLE);
                            });

                        }
                    } else {
                        runOnUiThread(() -> {
                            showToast("失败：" + requestResult.msg);
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(() -> {
                    showToast("失败：" + e.getMessage());
                });
            }
        });
    }

    /**
     * Confirms that the passenger has boarded. Success triggers an immediate refresh; any other
     * code shows a fixed message asking for the passenger's confirmation first.
     */
    void shangche(UserTripVOList userTripVOList) {
        Map<String, String> map = new HashMap<>();
        String url = "/beatles/api/order/sureGetPasser/" + tripInfoData.getCarOrderId() + "/" + userTripVOList.getUserTripOrderVO().getOrderId();
        map.put("relId", "0");

        OkHttpUtil.getInstance().postDataAsynHard(url, map, token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Log.e("response", json);
                    Type jsonType = new TypeToken<Result<Object>>() {
                    }.getType();
                    Result<Object> requestResult = gson.fromJson(json, jsonType);

                    if (requestResult.code == 200) {
                        handler.sendEmptyMessage(100);

                    } else {
                        runOnUiThread(() -> {
                            showToast("需要乘客先确认上车");
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(() -> showToast("失败：" + e.getMessage()));
            }
        });
    }

    //接受邀请
    void jieshouyaoqing(UserTripVOList value) {
        // The request body comes from passOrderData, not from the argument; "2" is sent as the
        // status field of the invitation reply.
        Map map = new HashMap();
        map.put("carOrderId", "" + passOrderData.getCarOrderId());

        map.put("relId", "" + passOrderData.getRelId());
        map.put("status", "2");
        map.put("userOrderId", "" + passOrderData.getUserOrderId());


        OkHttpUtil.getInstance().postDataAsynHard("/beatles/api/order/handlerInvitation", map, token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Log.e("response", json);
                    Type jsonType = new TypeToken<Result<Object>>() {
                    }.getType();
                    Result<Object> requestResult = gson.fromJson(json, jsonType);

                    if (requestResult.code == 200) {
                        // Calls the fetch directly rather than through message 100, so it always
                        // uses the user-order endpoint; the result still returns to the handler as
                        // message 0.
                        getTripInfo();
                    } else {
                        runOnUiThread(() -> {
                            showToast("error:" + requestResult.msg);
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(() -> showToast("失败：" + e.getMessage()));
            }
        });
    }

    void jiedan(UserTripVOList userTripVOList) {
        // Posts only the order's relId. On success it fetches the detail again, so the layout
        // reflects the new invitation state.
        Map map = new HashMap();
        map.put("relId", "" + passOrderData.getRelId());
        OkHttpUtil.getInstance().postDataAsynHard("/beatles/api/order/sendMyOrder", map, token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Log.e("response", json);
                    Type jsonType = new TypeToken<Result<Object>>() {
                    }.getType();
                    Result<Object> requestResult = gson.fromJson(json, jsonType);

                    if (requestResult.code == 200) {
                        getTripInfo();
                    } else {
                        runOnUiThread(() -> {
                            showToast("error:" + requestResult.msg);
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(() -> showToast("失败：" + e.getMessage()));
            }
        });
    }

    //开始接乘客
    void finishTripOrder(UserTripVOList userTripVOList) {
        Map map = new HashMap();
        map.put("carOrderId", "" + tripInfoData.getCarOrderId());

        OkHttpUtil.getInstance().postDataAsynHard("/beatles/api/order/finishMyOrder/" + tripInfoData.getCarOrderId(), map, token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Log.e("response", json);
                    Type jsonType = new TypeToken<Result<Object>>() {
                    }.getType();
                    Result<Object> requestResult = gson.fromJson(json, jsonType);

                    if (requestResult.code == 200) {
                        // Runs qidian only after this request returns code 200; any other code
                        // stops the chain without a message.
                        runOnUiThread(() -> qidian(userTripVOList));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(() -> showToast("失败：" + e.getMessage()));
            }
        });
    }

    //接乘客
    void qidian(UserTripVOList userTripVOList) {
        Map map = new HashMap();
        map.put("carOrderId", "" + tripInfoData.getCarOrderId());
        map.put("passerOrderId", "" + userTripVOList.getUserTripOrderVO().getOrderId());
        OkHttpUtil.getInstance().postDataAsynHard("/beatles/api/order/gotoStartPoint/" + tripInfoData.getCarOrderId() + "/" + userTripVOList.getUserTripOrderVO().getOrderId(), map, token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Log.e("response", json);
                    Type jsonType = new TypeToken<Result<Object>>() {
                    }.getType();
                    Result<Object> requestResult = gson.fromJson(json, jsonType);

                    if (requestResult.code == 200) {
                        // Moving to status 2 switches polling to the car-order endpoint. Clearing
                        // pointLists lets the next redraw search a route from the server's full
                        // stop list instead of the four-point pickup route.
                        status = 2;
                        pointLists = null;
                        handler.sendEmptyMessage(100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(() -> showToast("失败：" + e.getMessage()));
            }
        });
    }


    /**
     * Renders the stop timeline, one row per point: the first is the driver's start, the last is
     * the driver's destination, and middle rows are titled by type. Reached stops (status 2 or
     * more) get dark text and a colored dot; the others stay grey.
     */
    void setPointLists() {
        if (status < 2) {
            return;
        }
        // tripDistance comes from the last route drawn and stays empty until the first search
        // succeeds. The riders are the seats the trip's confirmed passengers hold.
        tripNum = tripInfoData.getHasNum();
        binding.tripDistance.setText("全程" + tripDistance + "，" + tripNum + "人乘车");
        // Cleared first because this runs on every poll; otherwise rows would pile up.
        binding.pointLayout.removeAllViews();
        List<PointList> pointList = tripInfoData.getPointList();

        for (int i = 0; i < pointList.size(); i++) {
            View view = View.inflate(this, R.layout.item_trip_all, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
            View line = view.findViewById(R.id.line);
            View o = view.findViewById(R.id.tripo);
            // The connecting line is hidden under the last row since nothing follows it.
            if (i == pointList.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            subtitle.setText(pointList.get(i).getPointName());
            if (i == 0) {
                title.setText("从我的起点出发");
            } else if (i == pointList.size() - 1) {
                title.setText("我的目的地");
            } else {
                //三种 中途接 乘客终点 起点
                if (pointList.get(i).getPointType().equals("end")) {
                    title.setText("送" + pointList.get(i).getPasserUserName());
                } else if (pointList.get(i).getPointType().equals("start")) {
                    title.setText("接" + pointList.get(i).getPasserUserName());
                } else if (pointList.get(i).getPointType().equals("middle")) {
                    title.setText("途径" + pointList.get(i).getPasserUserName());
                }
            }
            if (pointList.get(i).getStatus() < 2) {

                o.setBackgroundResource(R.drawable.trip_o_dd);
                title.setTextColor(getColor(R.color.color_999999));
                line.setBackgroundColor(0xffE3E3E3);
            } else {
                title.setTextColor(getColor(R.color.color_333333));
                line.setBackgroundColor(0xff999999);
                if (i == 0 || i == pointList.size() - 1) {
                    o.setBackgroundResource(R.drawable.trip_o_33);
                } else {
                    if (pointList.get(i).getPointType().equals("end")) {
                        o.setBackgroundResource(R.drawable.trip_o_orange);
                    } else {
                        o.setBackgroundResource(R.drawable.trip_o_blue);
                    }
                }
            }
            binding.pointLayout.addView(view);
        }
    }

    /**
     * Filled by addRouteToMap from the drawn route and shown by setPointLists.
     */
    String tripDistance = "";

    /**
     * Fills the top summary card for a passenger not yet taken. The invitation marker shows only
     * when the send type is "user", and the match percentage comes from passOrderData, not from
     * the passenger entry.
     */
    void settopPassInfo(UserTripVOList value) {
        Log.e("UserTripVOList", gson.toJson(value));
        binding.ptvTime.setText(DateUtil.longDateFormat(value.getUserTripOrderVO().getStartTime()));
        binding.pshulu.setText(passOrderData.getDistance() + "%顺路");
        if ("user".equals(value.getUserTripOrderVO().getInviteSendType())) {
            binding.pline1.setVisibility(View.VISIBLE);
            binding.pyaoqing.setVisibility(View.VISIBLE);
        } else {
            binding.pline1.setVisibility(View.GONE);
            binding.pyaoqing.setVisibility(View.GONE);
        }
        Log.e("bindingstart", value.getUserTripOrderVO().getStartPointName());
        binding.pstart.setText(value.getUserTripOrderVO().getStartPointName());
        binding.pend.setText(value.getUserTripOrderVO().getEndPointName());
        binding.pzhonghebi.setText(value.getUserTripOrderVO().getPayNum() + "");
        binding.ptip1.setText(value.getUserTripOrderVO().getNum() + "人");
        // isAlone 0 shows the shared-ride label; any other value shows the exclusive label.
        binding.ptip2.setText(value.getUserTripOrderVO().getIsAlone() == 0 ? "愿拼车" : "独享单");
        // The remark is shown only when it is non-null and non-empty; otherwise its view is
        // removed from the layout.
        if (value.getUserTripOrderVO().getRemark() != null && value.getUserTripOrderVO().getRemark().length() > 0) {
            binding.ptip3.setVisibility(View.VISIBLE);
            binding.ptip3.setText(value.getUserTripOrderVO().getRemark());
        } else {
            binding.ptip3.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the activity's binding field, so every view here belongs to the given
     * passenger card. Used for both the compact and the expanded card of the same passenger.
     */
    void setPassInfo(ItemTripPassengerBinding binding, UserTripVOList value) {
        binding.tvTime.setText(DateUtil.longDateFormat(value.getUserTripOrderVO().getStartTime()));
        binding.userName.setText(value.getPasserInfoVO().getNickname());
        // Kept in its own try block so a failed image load does not stop the remaining fields from
        // being filled.
        try {
            Glide.with(this)
                    .load(value.getPasserInfoVO().getHead()).into(binding.userImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.start.setText(value.getUserTripOrderVO().getStartPointName());
        binding.end.setText(value.getUserTripOrderVO().getEndPointName());
        binding.zhonghebi.setText(value.getUserTripOrderVO().getPayNum() + "");
        binding.tip1.setText(value.getUserTripOrderVO().getNum() + "人");
        binding.tip2.setText(value.getUserTripOrderVO().getIsAlone() == 0 ? "愿拼车" : "独享单");
        if (value.getUserTripOrderVO().getRemark() != null && value.getUserTripOrderVO().getRemark().length() > 0) {
            binding.tip3.setVisibility(View.VISIBLE);
            binding.tip3.setText(value.getUserTripOrderVO().getRemark());
        } else {
            binding.tip3.setVisibility(View.GONE);
        }
    }


    TencentMap mTencentMap;
    /**
     * Points of the route currently drawn. Null means no route yet, which makes setBottomState
     * start a search; addMarkerStart reads it when markType is 0.
     */
    List<PointList> pointLists;


    /**
     * Parses a "latitude,longitude" string, trimming each part. Example: "39.9, 116.4" gives
     * latitude 39.9 and longitude 116.4. On a null string, a missing comma or a non-number, the
     * exception is logged and the LatLng is returned with only the parts set before the failure.
     */
    LatLng getStrToLoction(String alsJw) {
        LatLng latLng = new LatLng();
        try {
            String[] latAndlon = alsJw.split(",");
            latLng.setLatitude(Double.parseDouble(latAndlon[0].trim()));
            latLng.setLongitude(Double.parseDouble(latAndlon[1].trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return latLng;
    }

    /****
     * 根据路径点 计算路线 并绘制
     */
    void cacuRoute(List<PointList> pointLists, int markType) {
        // The first point is the origin, the last is the destination, and every point in between
        // becomes a waypoint in order. Example: with four points, indices 1 and 2 are the
        // waypoints. Both callers pass at least two points.
        LatLng start = getStrToLoction(pointLists.get(0).getLanPoint());
        LatLng end = getStrToLoction(pointLists.get(pointLists.size() - 1).getLanPoint());
        NaviPoi naviPoiStart = new NaviPoi(start.getLatitude(), start.getLongitude());
        NaviPoi naviPoiEnd = new NaviPoi(end.getLatitude(), end.getLongitude());
        if (tencentCarNaviManager == null) {
            tencentCarNaviManager = new TencentCarNaviManager(getApplicationContext());
        }
        ArrayList<NaviPoi> poiList = new ArrayList<>();
        for (int i = 1; i < pointLists.size() - 1; i++) {
            LatLng pointMiddle = getStrToLoction(pointLists.get(i).getLanPoint());
            poiList.add(new NaviPoi(pointMiddle.getLatitude(), pointMiddle.getLongitude()));
        }
        // Highways are avoided for every search.
        CarRouteSearchOptions options = CarRouteSearchOptions.create().avoidHighway(true);

        try {
            tencentCarNaviManager.searchRoute(naviPoiStart, naviPoiEnd, poiList, options, new TencentRouteSearchCallback() {
                // Failures are ignored, leaving any earlier route on the map.
                @Override
                public void onRouteSearchFailure(int reason, String message) {
                }

                @Override
                public void onRouteSearchSuccess(ArrayList<RouteData> result) {
                    if (result == null || result.size() == 0) {
                        Toast.makeText(TajdTripInfoActivity.this, "算路失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only the first returned route is drawn; markType is passed through to choose
                    // the marker list.
                    addRouteToMap(result.get(0), markType);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The current route line and markers, kept so each new route can remove the old ones first.
     */
    Polyline polyline;
    List<Marker> markers;

    /**
     * Replaces whatever route is on the map. The old line and markers are removed, then the new
     * line, the camera fit and the markers are added in that order, and the distance text is
     * updated.
     */
    void addRouteToMap(RouteData routeData, int markType) {
        int distance = routeData.getDistance();
        // Below 1000 m the distance is shown in meters. From 1000 up it uses integer division, so
        // 2500 m shows as 2 km.
        if (distance < 1000) {
            tripDistance = routeData.getDistance() + "米";
        } else {
            tripDistance = (routeData.getDistance() / 1000) + "公里";
        }

        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        if (markers != null) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        } else {
            markers = new ArrayList<>();
        }
        addRoutes(routeData);
        zoomToRoute(routeData);
        addMarkerStart(markType);
    }

    /**
     * Places one marker per point of the chosen list. The first and last points get pins anchored
     * at their bottom center so the tip sits on the coordinate. Middle points of type "end" get
     * one centered icon, and every other middle point gets another.
     */
    private void addMarkerStart(int markType) {
        List<PointList> pointList = markType == 0 ? pointLists : pointLists1;
        for (int i = 0; i < pointList.size(); i++) {
            LatLng latLngGet = getStrToLoction(pointList.get(i).getLanPoint());
            if (i == 0) {
                Marker marker = mTencentMap.addMarker(new MarkerOptions(latLngGet)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.trip_tj0))
                        .anchor(0.5f, 1f));
                markers.add(marker);
            } else if (i == pointList.size() - 1) {

                Marker marker = mTencentMap.addMarker(new MarkerOptions(latLngGet)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.trip_tj4))
                        .anchor(0.5f, 1f));
                markers.add(marker);
            } else if ("end".equals(pointList.get(i).getPointType())) {
                Marker marker = mTencentMap.addMarker(new MarkerOptions(latLngGet)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.trip_tj2))
                        .anchor(0.5f, 0.5f));
                markers.add(marker);
            } else {

                Marker marker = mTencentMap.addMarker(new MarkerOptions(latLngGet)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.trip_tj1))
                        .anchor(0.5f, 0.5f));
                markers.add(marker);
            }
        }


    }

    /**
     * Fits the camera to the bounds of every route point, with padding from dimension resources
     * passed in left, right, top, bottom order.
     */
    private void zoomToRoute(RouteData routeData) {
        int naviLineMarginLeft = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_left);
        int naviLineMarginTop = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_top);
        int naviLineMarginRight = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_right);
        int naviLineMarginBottom = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_bottom);
        LatLngBounds latLngBounds = new LatLngBounds.Builder().include(routeData.getRoutePoints()).build();
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, naviLineMarginLeft, naviLineMarginRight, naviLineMarginTop, naviLineMarginBottom));
    }

    /**
     * Builds the per-point color and index arrays that the polyline takes. Each traffic segment
     * moves currentPosition from its start index to its end index, writing one entry per point;
     * the extra check on the last index gives the final point an entry too. Example: 5 points and
     * one segment from 0 to 4 write entries for positions 0 to 3, then position 4 as the last
     * point, five in all.
     */
    private void addRoutes(RouteData routeData) {
        ArrayList<TrafficItem> trafficItems = getTrafficItemsFromList(routeData.getTrafficIndexList());
        int pointCount = routeData.getRoutePoints().size();
        int trafficItemCount = trafficItems.size();
        int[] colors = new int[pointCount];
        int[] arrows = new int[pointCount];
        int currentPosition = 0;
        int arrowSize = 0;
        for (int i = 0; i < trafficItemCount; i++) {
            int beginIndex = trafficItems.get(i).getFromIndex();
            // A segment that starts behind currentPosition does not move it back, so overlapping
            // ranges are not written twice.
            if (beginIndex >= currentPosition) {
                currentPosition = beginIndex;
            }
            int endIndex = trafficItems.get(i).getToIndex();
            //路线统一使用同一种颜色
            while (currentPosition < endIndex || currentPosition == pointCount - 1) {
                colors[arrowSize] = 0xAA3B8CFF;
                arrows[arrowSize] = arrowSize;
                currentPosition++;
                arrowSize++;

            }
            // Jumps to the segment's end so the next segment continues from there.
            currentPosition = endIndex;

        }
        // Every point carries the same color and an arrow index, so the whole line is drawn in one
        // color with direction arrows.
        PolylineOptions polylineOptions = new PolylineOptions().addAll(routeData.getRoutePoints()).
                width(15).arrow(true).colors(colors, arrows).zIndex(10);
        polyline = mTencentMap.addPolyline(polylineOptions);
    }

    private int getTrafficColorByCode(int code) {
        switch (code) {
            case 0:
                return 0xff6cbe89;
            case 1:
                return 0xffedc263;
            case 2:
                return 0xffd96b63;
            case 3:
                return 0xff69a1ea;
            case 4:
                return 0xffab4448;
            default:
                return 0xffffffff;
        }
    }

    private void addMarkerDestination() {
    }

    private void addMarkerPass() {
    }

    /**
     * Shows the selected-state pair of views for the current tcFlag and hides the other two pairs.
     * All six are hidden first, so at most one pair is visible. It needs the dialog created by
     * showTcDialog.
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
     * Index of the chosen map-layer option, 0 to 2, kept across openings of the dialog.
     */
    int tcFlag = 0;

    /**
     * Creates the dialog on first use only; later calls refresh the selection marks and show it
     * again. Each option sets tcFlag, changes the map type and the 3D building setting, then
     * closes the dialog.
     */
    void showTcDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogTheme);
            View view = View.inflate(this, R.layout.dialog_tuceng, null);
            dialog.setContentView(view);
            ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(l -> dialog.dismiss());
            dialog.findViewById(R.id.xcx1).setOnClickListener(l -> {
                tcFlag = 0;
                mTencentMap.setMapType(1000);
                mTencentMap.setBuilding3dEffectEnable(false);
                setTcState();
                dialog.dismiss();
            });
            dialog.findViewById(R.id.xcx2).setOnClickListener(l -> {
                tcFlag = 1;
                mTencentMap.setMapType(1000);
                mTencentMap.setBuilding3dEffectEnable(true);
                setTcState();
                dialog.dismiss();
            });
            dialog.findViewById(R.id.xcx3).setOnClickListener(l -> {
                tcFlag = 2;
                mTencentMap.setMapType(1011);
                setTcState();
                dialog.dismiss();
            });

            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setTcState();
        dialog.show();

    }

    /**
     * Turns the flat traffic list into items, reading three values per item: traffic code, start
     * index and end index. Example: [0, 0, 10, 2, 10, 25] gives items (0, 0 to 10) and (2, 10 to
     * 25). The list length must be a multiple of three, or the last get runs past the end.
     */
    private ArrayList<TrafficItem> getTrafficItemsFromList(ArrayList<Integer> trafficList) {
        ArrayList<TrafficItem> trafficArrayList = new ArrayList<>();
        for (int off = 0; off < trafficList.size(); off += 3) {
            TrafficItem trafficItem = new TrafficItem();
            trafficItem.setTraffic(trafficList.get(off));
            trafficItem.setFromIndex(trafficList.get(off + 1));
            trafficItem.setToIndex(trafficList.get(off + 2));
            trafficArrayList.add(trafficItem);
        }
        return trafficArrayList;
    }

    /**
     * GPS
     */
    Marker marker;
    /**
     * True until the first location fix. onGeoLocationChanged centers the camera only once, so
     * later fixes do not pull the view back.
     */
    boolean isFlag = true;

    /**
     * Draws the first returned route with markType 0 and shows a toast both on failure and on an
     * empty result.
     */
    private TencentRouteSearchCallback routeSearchCallback = new TencentRouteSearchCallback() {
        @Override
        public void onRouteSearchFailure(int reason, String message) {
            Toast.makeText(TajdTripInfoActivity.this, "算路失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onRouteSearchSuccess(ArrayList<RouteData> result) {
            if (result == null || result.size() == 0) {
                Toast.makeText(TajdTripInfoActivity.this, "算路失败", Toast.LENGTH_LONG).show();
                return;
            }
            addRouteToMap(result.get(0), 0);
        }
    };

    /**
     * Wires the map tool buttons. The traffic, layer, compass and zoom controls are made
     * INVISIBLE, which keeps their space in the layout, while the traffic icon itself is removed
     * with GONE.
     */
    void initNaivTools() {
        binding.naviTools.mapMyLocation.setOnClickListener(v -> {
            // Does nothing until the first location fix has created the position marker.
            if (marker != null)
                mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        });
        binding.naviTools.lukuanglayout.setOnClickListener(v -> {
            mTencentMap.setTrafficEnabled(!mTencentMap.isTrafficEnabled());
        });
        binding.naviTools.mapLukuang.setVisibility(View.GONE);
        binding.naviTools.lukuanglayout.setVisibility(View.INVISIBLE);
        binding.naviTools.tucenglayout.setVisibility(View.INVISIBLE);
        binding.naviTools.mapZnz.setVisibility(View.INVISIBLE);
        binding.naviTools.zoomController.setVisibility(View.INVISIBLE);
        binding.naviTools.tucenglayout.setOnClickListener(v -> {
            showTcDialog();
        });
        binding.naviTools.mapZnz.setOnClickListener(v -> {
            // Resets the map's rotation and skew to zero.
            mTencentMap.moveCamera(CameraUpdateFactory.rotateTo(0.0f, 0.0f));
        });
        binding.naviTools.zoomController.setOnZoomChangeListener(change -> {
            // Applies the controller's change as an offset to the current zoom level.
            float zoom = mTencentMap.getCameraPosition().zoom;
            mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(zoom + change));
        });
    }

    /**
     * Points the shared location adapter at this activity, registers the listener and starts
     * updates; it always returns true.
     */
    private boolean enableGps() {
        TnkLocationAdapter.mTnkLocationSingleton.get().setContext(this);
        TnkLocationAdapter.mTnkLocationSingleton.get().addGeoLocationListener(this);
        TnkLocationAdapter.mTnkLocationSingleton.get().startTNKLocationAdapter();
        return true;
    }

    @Override
    public void onGeoLocationChanged(TencentGeoLocation clocation) {
        // Writes the fix into the LatLng taken from the camera target, then uses it for both the
        // camera move and the marker.
        LatLng latLng = mTencentMap.getCameraPosition().target;
        latLng.setLatitude(clocation.getLocation().getLatitude());
        latLng.setLongitude(clocation.getLocation().getLongitude());
        if (isFlag) {
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            isFlag = false;
        }
        // The position marker is created on the first fix and only moved afterwards, so there is
        // never more than one.
        if (marker == null) {
            marker = mTencentMap.addMarker(new MarkerOptions(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.wdwz))
                    .anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(latLng);
        }
    }


}
