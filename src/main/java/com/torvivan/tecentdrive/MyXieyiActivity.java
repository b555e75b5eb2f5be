/*
 * Shows an agreement text. Its title and agreement key come from the "title" and "data" extras, as
 * set by MyLoginActivity.goTo. getData requests /maas/api/agreement/info/ plus the key, using the
 * stored userId as the token, and renders the returned HTML on the UI thread. A network error, a
 * non-200 code, null data or a parse exception all end in the same toast through showLoadError.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;

import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.bean.Xieyi;
import com.torvivan.tecentdrive.databinding.ActivityXieyiBinding;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class MyXieyiActivity extends BaseNmActivity {
    ActivityXieyiBinding binding;
    Gson gson = new Gson();
    String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityXieyiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.title.setText(getIntent().getStringExtra("title"));
        binding.head.back.setOnClickListener(v -> {
            finish();
        });
        // data must be read before getData, which builds the path from it; a missing extra makes
        // the path end in "null".
        data = getIntent().getStringExtra("data");
        getData();
    }

    void getData() {
        String userId = SharedPreferencesHelper.getStringData(this, "userId", null);
        OkHttpUtil.getInstance().
                getDataTokenAsyn("/maas/api/agreement/info/" + data, userId, new OkHttpUtil.NetCall() {
                    @Override
                    public void success(Call call, Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            Log.e("response", res);
                            Type type = new TypeToken<Result<Xieyi>>() {
                            }.getType();
                            Result<Xieyi> result = gson.fromJson(res, type);
                            // Both a 200 code and non-null data are needed; either one failing
                            // counts as a load error.
                            if (result.code == 200 && result.data != null) {
                                runOnUiThread(()->{
                                    // FROM_HTML_MODE_COMPACT turns the HTML in value into styled
                                    // text with compact spacing; this overload needs API 24 or
                                    // later.
                                    binding.content.setText(Html.fromHtml(result.data.value, Html.FROM_HTML_MODE_COMPACT));

                                });
                            } else {
                                showLoadError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showLoadError();

                        }

                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        showLoadError();
                    }
                });

    }

    /**
     * Posts to the UI thread itself, so the network callbacks can call it directly.
     */
    private void showLoadError() {
        runOnUiThread(() -> showToast("协议加载失败"));
    }

}
