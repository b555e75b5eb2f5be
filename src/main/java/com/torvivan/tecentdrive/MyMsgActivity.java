/*
 * Shows the message centre. On creation it reads the stored userId, asks for up to 15 messages
 * with it as the token, and inflates one item_msg row per message into msgContent. Parsing runs on
 * the network thread; only building the views runs on the UI thread. A network failure shows a
 * toast, while a non-200 code, null data or a parse error leaves the list empty.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvivan.tecentdrive.bean.MsgData;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.databinding.ActivityMsgBinding;
import com.torvivan.tecentdrive.util.DateUtil;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyMsgActivity extends BaseNmActivity {
    ActivityMsgBinding binding;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);

        binding = ActivityMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Removes any children the layout file placed in msgContent, so only fetched rows appear.
        binding.msgContent.removeAllViews();

        binding.head.title.setText("消息中心");
        binding.head.back.setOnClickListener(v -> {
            finish();
        });
        getData();
    }

    void getData() {
        // userId is null when nothing is stored, and it is passed to the request as is.
        String userId = SharedPreferencesHelper.getStringData(this, "userId", null);
        OkHttpUtil.getInstance().
                getDataTokenAsyn("/maas/api/message/list?limit=15", userId, new OkHttpUtil.NetCall() {
                    @Override
                    public void success(Call call, Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            Log.e("response", res);
                            // The TypeToken keeps the generic List<MsgData> type, so Gson builds
                            // MsgData items instead of maps.
                            Type type = new TypeToken<Result<List<MsgData>>>() {
                            }.getType();
                            Result<List<MsgData>> result = gson.fromJson(res, type);
                            if (result.code == 200) {
                                if(result.data!=null){
                                    runOnUiThread(()->{
                                        // Rows are added in the order the server returns them.
                                        for (MsgData msgData : result.data) {
                                            View view = LayoutInflater.from(MyMsgActivity.this).inflate(R.layout.item_msg, null);
                                            TextView title = view.findViewById(R.id.title);
                                            // The "" + turns a null title or content into the text
                                            // "null" instead of throwing.
                                            title.setText("" + msgData.getTitle());
                                            TextView subtitle = view.findViewById(R.id.subtitle);
                                            subtitle.setText("" + msgData.getContent());
                                            TextView msgTime = view.findViewById(R.id.msgTime);
                                            // A createTime of 0 or less leaves the time view as
                                            // item_msg defines it.
                                            if (msgData.createTime > 0) {
                                                msgTime.setText(DateUtil.longDateFormat2(msgData.createTime));
                                            }
                                            binding.msgContent.addView(view);

                                        }
                                    });

                                }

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
