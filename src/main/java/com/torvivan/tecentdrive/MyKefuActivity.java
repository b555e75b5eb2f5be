/*
 * Shows a customer-service centre with two tabs of help topics and a hotline button. The hotline
 * number comes from preferences under "jjcall" and falls back to a default. Topics are loaded with
 * the stored userId and arrive as a list of groups: the first group fills tab 1, the second fills
 * tab 2. Each topic becomes a tappable row that opens the detail screen with its title and problem
 * id.
 */
package com.torvivan.tecentdrive;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvivan.tecentdrive.bean.KefuData;
import com.torvivan.tecentdrive.bean.ProblemEntity;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.databinding.ActivityKefuBinding;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//客服中心

public class MyKefuActivity extends BaseNmActivity {

    ActivityKefuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityKefuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.title.setText("客服中心");
        binding.head.back.setOnClickListener(v -> finish());
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows tab1; every other position shows tab2, and tab3 stays hidden in
                // both branches.
                if (tab.getPosition() == 0) {
                    binding.tab1.setVisibility(View.VISIBLE);
                    binding.tab2.setVisibility(View.GONE);
                    binding.tab3.setVisibility(View.GONE);
                } else {
                    binding.tab1.setVisibility(View.GONE);
                    binding.tab2.setVisibility(View.VISIBLE);
                    binding.tab3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The default is used only when no "jjcall" value was stored.
        String jjcall = SharedPreferencesHelper.getStringData(this, "jjcall", "4001234567");
        binding.jjcall.setText(jjcall);
        binding.bottom.setOnClickListener(v -> {
            callPhone1(jjcall);
        });

        getData();

    }

    public void callPhone1(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(dialIntent);
    }

    Gson gson = new Gson();

    void getData() {
        String userId = SharedPreferencesHelper.getStringData(this, "userId", null);


        // userId is read from preferences and may be null if it was never saved.
        OkHttpUtil.getInstance().getDataTokenAsyn("/maas/api/problem/problemList", userId, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String responseString = response.body().string();
                    Log.e("response", responseString);
                    Type type = new TypeToken<Result<List<KefuData>>>() {
                    }.getType();
                    Result<List<KefuData>> result = gson.fromJson(responseString, type);
                    // Responses with a code other than 200 are ignored without any message.
                    if (result.code == 200) {
                        runOnUiThread(() -> {
                            // Fewer than two groups cannot fill both tabs, so nothing is added and
                            // a load-failure toast appears; groups beyond the second are not
                            // shown.
                            if (result.data.size() >= 2) {
                                addCon(result.data.get(0).getProblemEntityList(), binding.tab1Layout);
                                addCon(result.data.get(1).getProblemEntityList(), binding.tab2Layout);
                            } else {
                                showToast("问题加载失败");
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, leaving both tabs empty.
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(() -> showToast("网络异常，请稍后重试"));
            }
        });
    }

    /**
     * Rows are appended without clearing the layout, so each call adds to what is already there.
     */
    void addCon(List<ProblemEntity> data, LinearLayout linearLayout) {
        for (ProblemEntity d : data) {
            View inflate = View.inflate(this, R.layout.include_kefu, null);
            ((TextView) inflate.findViewById(R.id.title)).setText(d.getTitle());
            inflate.setOnClickListener(v -> {
                String title = d.getTitle();
                int problemId = d.getProblemId();
                // The problem id is passed as a string; the detail screen reads the "title" and
                // "data" extras.
                goTo(MyKefuInfoActivity.class, title, problemId + "");
            });
            linearLayout.addView(inflate);

        }
    }


}
