/*
 * Shows one posted car order's trip details and polls the server for the passenger orders attached
 * to it. onCreate reads the CarOrderData passed under the "data" extra, fills the header fields,
 * wires a collapse toggle and a cancel dialog, then starts a Timer whose task sends message 100 to
 * the main-thread Handler every 5 seconds. The Handler calls getOrder, whose network callback
 * replaces the shared list on the main thread and then sends message 0 to refresh the adapter.
 * Cancelling goes from downTrip's bottom dialog to cancelXc, which finishes the activity on a 200
 * reply; onDestroy cancels the timer.
 */
package com.torvivan.tecentdrive;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvivan.tecentdrive.bean.CarOrderData;
import com.torvivan.tecentdrive.bean.PassOrderData;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.databinding.ActivityMyTripBinding;
import com.torvivan.tecentdrive.ui.adapter.PassOrderAdapter;
import com.torvivan.tecentdrive.util.DateUtil;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class TajdMyTripActivity extends BaseNmActivity {
    ActivityMyTripBinding binding;
    /**
     * True while line1, tmLayout and rsLayout are hidden; each tap on zhedie flips it and shows or
     * hides all three views together.
     */
    boolean isZhedie = true;
    CarOrderData carOrderData;
    /**
     * Shared with PassOrderAdapter by reference; it is only cleared and refilled inside
     * handler.post, so the adapter reads it on the main thread only.
     */
    ArrayList<PassOrderData> list = new ArrayList<>();
    Gson gson = new Gson();
    PassOrderAdapter adapter;

    /**
     * Created during activity construction on the main thread, so messages run there: what 100
     * comes from the timer and starts a fetch, what 0 follows a list update and repaints the
     * RecyclerView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                getOrder();
            } else if (msg.what == 0) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    Timer timer = new Timer();
    /**
     * Runs on the Timer's own background thread, so it does not touch views or call getOrder
     * itself but hands off to the handler.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            handler.sendEmptyMessage(100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityMyTripBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.title.setText("我的行程");
        binding.head.back.setOnClickListener(v -> finish());
        carOrderData = (CarOrderData) getIntent().getSerializableExtra("data");
        binding.order1Start.setText(carOrderData.getStartPointName());
        binding.order1End.setText(carOrderData.getEndPointName());
        // The start time is in seconds and is scaled to milliseconds for Date; the L suffix keeps
        // the multiplication in long arithmetic even if the getter returns an int.
        binding.ttime.setText(DateUtil.dateFormat(new Date(carOrderData.getStartTime() * 1000L), "MM月dd号 HH:mm"));
        binding.trenshu.setText(carOrderData.getNum() + "人");

        binding.head.more.setVisibility(View.VISIBLE);
        binding.head.more.setOnClickListener(v -> {
            downTrip();
        });
        binding.zhedie.setOnClickListener(v -> {
            if (isZhedie) {
                isZhedie = false;
                binding.line1.setVisibility(View.VISIBLE);
                binding.tmLayout.setVisibility(View.VISIBLE);
                binding.rsLayout.setVisibility(View.VISIBLE);
            } else {
                isZhedie = true;
                binding.line1.setVisibility(View.GONE);
                binding.tmLayout.setVisibility(View.GONE);
                binding.rsLayout.setVisibility(View.GONE);
            }
        });


        LinearLayoutManager recyManager = new LinearLayoutManager(this);
        recyManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rList.setLayoutManager(recyManager);
        adapter = new PassOrderAdapter(this, list);
        binding.rList.setAdapter(adapter);
        // Opening a passenger order also finishes this screen, which stops polling through
        // onDestroy.
        adapter.onItemClickListener = data -> {
            goToSerData(TajdTripInfoActivity.class, data);
            finish();
        };

        // Poll the passenger order list every 5 seconds
        timer.schedule(timerTask, 10l, 5000l);
    }


    /**
     * Requests only page 1 with a limit of 10 for this car order, authenticated with the userId
     * stored in shared preferences; the query string is built by hand into the URL.
     */
    void getOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("carOrderId", "" + carOrderData.getOrderId() + "");
        params.put("currentPage", "1");
        params.put("limit", "10");

        String data = "carOrderId=" + carOrderData.getOrderId() + "&currentPage=" + 1 + "&limit=" + 10;
        String userId = SharedPreferencesHelper.getStringData(this, "userId", null);
        OkHttpUtil.getInstance().getDataTokenAsyn("/beatles/api/order/passerOrderList?" + data, userId, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String responese = response.body().string();
                    Log.e("response", responese);
                    Type type = new TypeToken<Result<ArrayList<PassOrderData>>>() {
                    }.getType();
                    Result<ArrayList<PassOrderData>> result = gson.fromJson(responese, type);
                    // The list swap is posted to the handler and message 0 is queued right after
                    // it on the same main looper, so notifyDataSetChanged runs only after the list
                    // holds the new data. Non-200 codes, parse errors and network failures leave
                    // the list unchanged.
                    if (result.code == 200) {
                        handler.post(() -> {
                            list.clear();
                            list.addAll(result.data);
                        });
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

    @Override
    protected void onDestroy() {
        // Stops the 5-second polling; without it the timer thread would keep fetching and keep a
        // reference to this activity after it closes.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Reuses the generic dialog_btn layout: btn1 is relabelled as the cancel-trip action, btn2 is
     * hidden, and the cancel view only dismisses; the window is pinned to the bottom at full
     * width.
     */
    void downTrip() {
        Dialog dia = new Dialog(this, R.style.DialogTheme);
        dia.setContentView(View.inflate(this, R.layout.dialog_btn, null));
        dia.findViewById(R.id.cancel).setOnClickListener(v -> {
            dia.dismiss();
        });
        ((TextView) dia.findViewById(R.id.btn1)).setText("取消行程");
        ((TextView) dia.findViewById(R.id.btn1)).setOnClickListener(v -> {
            dia.dismiss();
            cancelXc();
        });
        dia.findViewById(R.id.btn2).setVisibility(View.GONE);

        Window window = dia.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dia.show();
    }

    /**
     * Posts to cancelMyOrder with the order id both in the path and as relId; a 200 reply closes
     * the screen, a network failure shows a toast, and any other reply leaves the screen as it is.
     */
    void cancelXc() {
        Map<String, String> params = new HashMap<>();
        String url = "/beatles/api/order/cancelMyOrder/" + carOrderData.getOrderId();
        params.put("relId", "" + carOrderData.getOrderId() + "");

        String userId = SharedPreferencesHelper.getStringData(this, "userId", null);
        OkHttpUtil.getInstance().postDataAsynHard(url, params, userId, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String responese = response.body().string();
                    Log.e("response", responese);
                    Type type = new TypeToken<Result<Object>>() {
                    }.getType();
                    Result result = gson.fromJson(responese, type);
                    if (result.code == 200) {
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
                runOnUiThread(() -> showToast("网络异常，请稍后重试"));
            }
        });
    }
}
