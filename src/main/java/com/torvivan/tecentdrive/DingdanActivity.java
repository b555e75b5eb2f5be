/*
 * Lists the user's trip orders. onCreate sets up the header, a vertical list backed by the list
 * field, and the click rules. onResume reloads the first 20 orders from the server each time the
 * screen returns. The response is parsed with Gson in the network callback, and list is changed
 * only inside runOnUiThread before the adapter is notified. Clicking an order opens a different
 * screen depending on its status.
 */
package com.torvivan.tecentdrive;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvivan.tecentdrive.bean.CarOrderData;
import com.torvivan.tecentdrive.bean.DuingOrderInfo;
import com.torvivan.tecentdrive.bean.PassOrderData;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.databinding.ActivityDingdanBinding;
import com.torvivan.tecentdrive.ui.adapter.OrderHistoryAdapter;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DingdanActivity extends BaseNmActivity {
    ActivityDingdanBinding binding;
    OrderHistoryAdapter adapter;
   Gson gson = new Gson();
   /**
    * Passed to the adapter and refilled in place; notifyDataSetChanged follows each refill.
    */
   ArrayList<DuingOrderInfo> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityDingdanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.title.setText("出行订单");
        binding.head.back.setOnClickListener(view -> {
            finish();
        });
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.searchList.setLayoutManager(linearLayoutManager);

        adapter = new OrderHistoryAdapter(this,list);
        binding.searchList.setAdapter(adapter);
        // Status above 2 does nothing. Below 2 opens TajdMyTripActivity with a CarOrderData.
        // Exactly 2 opens TajdTripInfoActivity with a PassOrderData and the extra "status" set to
        // 2. For example, status 1 opens the first screen.
        adapter.onItemClickListener=(duingOrderInfo)->{
            if(duingOrderInfo.getOrderStatus()>2){
                return;
            }
            if(duingOrderInfo.getOrderStatus()<2){
                Intent intent = new Intent(this, TajdMyTripActivity.class);
                CarOrderData carOrderData = new CarOrderData();
                // Only num, the start and end point names, the order id and the start time are
                // copied for the next screen.
                carOrderData.setNum(duingOrderInfo.getNum());
                carOrderData.setEndPointName(duingOrderInfo.getEndPointName());
                carOrderData.setOrderId(duingOrderInfo.getOrderId());
                carOrderData.setStartTime(duingOrderInfo.getStartTime());
                carOrderData.setStartPointName(duingOrderInfo.getStartPointName());
                intent.putExtra("data",carOrderData);
                startActivity(intent);
            }else if(duingOrderInfo.getOrderStatus()==2){
                Intent intent = new Intent(this, TajdTripInfoActivity.class);
                PassOrderData passOrderData = new PassOrderData();
                passOrderData.setNum(duingOrderInfo.getNum());
                passOrderData.setEndPointName(duingOrderInfo.getEndPointName());
                // In this branch the order id goes into carOrderId rather than orderId.
                passOrderData.setCarOrderId(duingOrderInfo.getOrderId());
                passOrderData.setStartTime(duingOrderInfo.getStartTime());
                passOrderData.setStartPointName(duingOrderInfo.getStartPointName());
                intent.putExtra("data",passOrderData);
                intent.putExtra("status",2);
                startActivity(intent);
            }

        };
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back from an order screen reloads the list.
        getTripInfo2();
        super.onResume();
    }

    void getTripInfo2(){
        // The stored userId, or null if none is saved, is passed to getDataTokenAsyn along with
        // the path.
        String data = SharedPreferencesHelper.getStringData(this, "userId", null);
        // Only page 1 with a limit of 20 is requested, so orders beyond the first 20 do not
        // appear.
        OkHttpUtil.getInstance().getDataTokenAsyn("/beatles/api/order/listAllOrder?currentPage=1&limit=20", data, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String string = response.body().string();
                    Log.e("response",string);
                    Type type = new TypeToken<Result<List<DuingOrderInfo>>>(){}.getType();
                    Result<List<DuingOrderInfo>> result = gson.fromJson(string,type);
                    // Any code other than 200 leaves the list and the empty view as they were.
                    // Parse errors go to the catch and also change nothing.
                    if(result.code==200){
                        // The items are copied before posting, so the UI-thread block only reads
                        // this new list.
                        List<DuingOrderInfo> items = new ArrayList<>(result.data);
                        runOnUiThread(()->{
                            list.clear();
                            list.addAll(items);
                            // wudingdan is shown only when the server returned no orders.
                            if(list.size()==0){
                                binding.wudingdan.setVisibility(View.VISIBLE);
                            }else{
                                binding.wudingdan.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // A failure only shows a toast; the list keeps its current contents.
                runOnUiThread(() -> showToast("网络异常，请稍后重试"));
            }
        });
    }

}
