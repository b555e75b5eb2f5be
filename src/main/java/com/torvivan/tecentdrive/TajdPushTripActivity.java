/*
 * Confirms and submits a new trip between start and end locations passed as intent extras.
 * onCreate starts a car route search from start to end with no waypoints; the callback stores the
 * first route's points as JSON in routeData. The user picks a departure time and a seat count, and
 * each of these three steps enables the wancheng button only if the other two are already set.
 * Pressing wancheng sends a SubmitOrder as raw JSON; on a 200 reply it opens TajdMyTripActivity
 * with the returned CarOrderData and closes this screen.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.torvivan.tecentdrive.bean.CarOrderData;
import com.torvivan.tecentdrive.bean.MyLocation;
import com.torvivan.tecentdrive.bean.MyRouteData;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.bean.SubmitOrder;
import com.torvivan.tecentdrive.databinding.ActivityTripPushBinding;
import com.torvivan.tecentdrive.util.DateUtil;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布行程
 */
public class TajdPushTripActivity extends BaseNmActivity {
    ActivityTripPushBinding binding;

    /**
     * Set from the "start" and "end" extras in onCreate; submit reads their title, lat and lon, so
     * both must be present before any click.
     */
    MyLocation start,end;

    /**
     * Zero means no seat count picked yet; after a pick it is 1 to 6.
     */
    int renshu=0;
    /**
     * startTime is the picked time as an unpadded "y-M-d H:m:s" string, null until picked;
     * routeData is the serialized route, null until the search succeeds.
     */
    String startTime,routeData;

    Gson gson = new Gson();

    TencentCarNaviManager tencentCarNaviManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityTripPushBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.title.setText("行程确认");
        binding.head.back.setOnClickListener(v -> {
            finish();
        });

        binding.startTime.setOnClickListener(v -> {
            onYearMonthDayTime("请选择出发时间", new OnDatimePickedListener() {
                @Override
                public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                    // Fields are joined without zero padding, e.g. month 3 and minute 7 give "-3-"
                    // and ":7:", which is why the pattern below uses single letters.
                    startTime=year+"-"+month+"-"+day+" "+hour+":"+minute+":"+second;

                    // dateToStamp is treated as seconds here, scaled to milliseconds only for the
                    // on-screen label; submit parses the same string again and sends the seconds
                    // value.
                    long h1=DateUtil.dateToStamp(startTime,"yyyy-M-d H:m:s")*1000L;
                    Log.e("112",h1+"  ");
                    binding.startTime.setText(DateUtil.dateFormat(new Date(h1), "MM月dd号 HH:mm"));
                    if(renshu>0&&routeData!=null){
                        binding.wancheng.setEnabled(true);
                    }
                }
            });

        });
        binding.kezairenshsu.setOnClickListener(v -> {
            showOptionDialog(new String[]{"1", "2","3","4","5" ,"6"}, "", new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    if(startTime!=null&&routeData!=null){
                        binding.wancheng.setEnabled(true);
                    }
                    // The item is one of the strings "1" to "6", so parseInt cannot fail and
                    // renshu becomes positive.
                    renshu = Integer.parseInt(item.toString());
                    binding.kezairenshsu.setText(renshu + "人");
                }
            });
        });

        binding.wancheng.setOnClickListener(v -> {
            submit();
            // Disabled right after starting the request to block a double submit; every reply and
            // failure path re-enables it.
            binding.wancheng.setEnabled(false);
        });
        start=(MyLocation) getIntent().getSerializableExtra("start");
        end=(MyLocation) getIntent().getSerializableExtra("end");

        // 获取导航引擎管理类实例
        tencentCarNaviManager = new TencentCarNaviManager(this.getApplicationContext());
        binding.cuLocation.setText(start.title);
        binding.endLocation.setText(end.title);
        // 构造起点
        NaviPoi start = new NaviPoi(this.start.lat,  this.start.lon);
        // 构造终点
        NaviPoi end = new NaviPoi(this.end.lat, this.end.lon);
        // 构造途经点列表
        ArrayList<NaviPoi> wayPointList = new ArrayList<>();
        // 构造路线规划参数
        CarRouteSearchOptions options = CarRouteSearchOptions.create().avoidHighway(false);
        // If searchRoute throws, the exception is only printed and routeData stays null, so the
        // route path never enables wancheng.
        try {
            // 开始创建路线
            tencentCarNaviManager.searchRoute(start, end, wayPointList, options, routeSearchCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void submit() {
        String userId = SharedPreferencesHelper.getStringData(this, "userId", null);
        SubmitOrder submitOrder = new SubmitOrder();
        submitOrder.setNum(renshu);
        submitOrder.setStartTime(DateUtil.dateToStamp(startTime,"yyyy-M-d H:m:s"));
        submitOrder.setStartPointName(start.title);
        // Positions are sent as "lat,lon" strings.
        submitOrder.setStartPointPos(start.lat+","+start.lon);
        submitOrder.setEndPointName(end.title);
        submitOrder.setEndPointPos(end.lat+","+end.lon);
        submitOrder.setRoute(routeData);
        Log.e("suboreder",gson.toJson(submitOrder));
        OkHttpUtil.getInstance().postDataRawAsyn("/beatles/api/order/submitOrder", gson.toJson(submitOrder), userId, new OkHttpUtil.NetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String responese = response.body().string();
                    Log.e("changeAddress", responese);
                    Type type = new TypeToken<Result<CarOrderData>>() {
                    }.getType();
                    Result<CarOrderData> result = gson.fromJson(responese, type);
                    if (result.code == 200) {
                        runOnUiThread(() -> {
                            goToSerData(TajdMyTripActivity.class,(Serializable) result.data);
                            finish();
                        });
                    } else {
                        runOnUiThread(() -> {
                            showToast("" + result.msg);
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after both branches and after a caught exception, so any reply that arrives
                // re-enables the button.
                runOnUiThread(() -> {
                    binding.wancheng.setEnabled(true);
                });
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(() -> {
                    binding.wancheng.setEnabled(true);
                });
            }
        });
    }

    // 设置规划路线的回调，请求路线规划的结果在回调中获取
    private  TencentRouteSearchCallback routeSearchCallback = new TencentRouteSearchCallback() {

        @Override
        public void onRouteSearchFailure(int i, String s) {
            Toast.makeText(TajdPushTripActivity.this, "算路失败", Toast.LENGTH_LONG).show();
        }


        @Override
        public void onRouteSearchSuccess(ArrayList<RouteData> arrayList) {
            // A null or empty route list is treated the same as a search failure and only shows a
            // toast.
            if (arrayList == null || arrayList.size() == 0) {
                // 路线规划失败,算路结果为null/0
                Toast.makeText(TajdPushTripActivity.this, "算路失败", Toast.LENGTH_LONG).show();
            } else {
                // Only the first returned route's points are kept, wrapped in MyRouteData and
                // turned into the JSON string submitted as the order's route.
                MyRouteData myRouteData=new MyRouteData();
                myRouteData.mRoutePoints=arrayList.get(0).getRoutePoints();
                routeData=gson.toJson(myRouteData);
                Log.e("onRouteSearchSuccess",routeData);
                if(startTime!=null&&renshu>0){
                    binding.wancheng.setEnabled(true);
                }
            }
        }
    };
}
