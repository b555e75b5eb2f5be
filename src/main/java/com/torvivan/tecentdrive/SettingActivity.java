/*
 * Personal settings screen where each row opens a sub-screen, and logging out or a confirmed
 * account cancellation wipes the stored user keys and closes the screen. Account cancellation is
 * started for a result with request code 101, and onActivityResult calls exit only when that
 * screen returns RESULT_OK.
 */
package com.torvivan.tecentdrive;

import android.content.Intent;
import android.os.Bundle;

import com.torvivan.tecentdrive.databinding.ActivitySettingBinding;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

public class SettingActivity extends BaseNmActivity {


    ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAndroidNativeLightStatusBar(true);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.head.title.setText("个人设置");
        binding.head.back.setOnClickListener(view -> {
            finish();
        });

        binding.gerenliliao.setOnClickListener(view -> {
            goTo(MyUserInfoActivity.class);
        });

        binding.about.setOnClickListener(view -> {
            goTo(GuanyuActivity.class);
        });

        binding.changePhone.setOnClickListener(view -> {
            goTo(MyChangePhoneActivity.class);
        });
        binding.addCarNumber.setOnClickListener(view -> {
            goTo(MyAddCarNumberActivity.class);
        });
        binding.zhuxiaozhanghao.setOnClickListener(view -> {

            Intent intent = new Intent(this, MyZhuxiaoActivity.class);
            // Started for a result, unlike the other rows, so onActivityResult can log out once
            // the cancellation succeeds.
            startActivityForResult(intent, 101);
        });

        binding.xiyi1.setOnClickListener(view -> {
            // Both agreement rows open the same screen and differ only in the heading and the
            // agreement key passed to goTo.
            goTo(MyXieyiActivity.class, "云途导航隐私政策", "APP_LEGAL_AND_PRIVACY");
        });
        binding.xiyi3.setOnClickListener(view -> {
            goTo(MyXieyiActivity.class, "云途导航平台服务协议", "APP_SOFTWARE_USE_AGREEMENT");
        });

        binding.exitLogin.setOnClickListener(view -> {
            exit();
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // Any other result, such as the user backing out, leaves the stored session intact.
            if (resultCode == RESULT_OK) {
                exit();
            }
        }
    }

    /**
     * Overwrites the five account keys (phone, userId, carInfo, userImg, userName) with null
     * through SharedPreferencesHelper, then finishes this screen.
     */
    void exit() {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(this);
        helper.put("phone", null);
        helper.put("userId", null);
        helper.put("carInfo", null);

        helper.put("userImg", null);
        helper.put("userName", null);

        finish();
    }
}
