/*
 * Shows the answer to one help topic. The title comes from the "title" intent extra and is shown
 * at once. The "data" extra is the problem id, which is appended to the detail path. On a 200
 * response the returned text fills the content view.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.util.Log;

import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.databinding.ActivityKefuInfoBinding;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

//问题详情

public class MyKefuInfoActivity extends BaseNmActivity {

    ActivityKefuInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityKefuInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.title.setText("问题详情");
        String title1 = getIntent().getStringExtra("title");
        // This is the problem id sent by the list screen, used as the last path segment.
        String data = getIntent().getStringExtra("data");

        binding.titlePP.setText(title1);
        binding.head.back.setOnClickListener(v -> finish());

        getData(data);
    }


    Gson gson = new Gson();

    void getData(String data) {
        String userId = SharedPreferencesHelper.getStringData(this, "userId", null);
        // The id is concatenated into the path unchanged, and the request carries the stored
        // userId.
        OkHttpUtil.getInstance().getDataTokenAsyn("/maas/api/problem/problemDetail/" + data, userId, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String responseString = response.body().string();
                    Log.e("response", responseString);
                    Type type = new TypeToken<Result<String>>() {
                    }.getType();
                    // The detail body is a plain string in the data field of the result.
                    Result<String> result = gson.fromJson(responseString, type);
                    // Any other code leaves the content empty with no message shown.
                    if (result.code == 200) {
                        runOnUiThread(() -> binding.content.setText(result.data));
                    }
                } catch (Exception e) {
                    // Read or parse errors are only printed; the title stays visible and the
                    // content stays blank.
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
