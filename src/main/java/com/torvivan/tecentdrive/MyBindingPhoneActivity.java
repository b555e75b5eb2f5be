/*
 * Binds a phone number to the user whose id arrives in the "data" intent extra. The user first
 * requests an SMS code, which starts a 60-second resend cooldown. They then submit the phone and
 * code, which go with that id as query parameters to a bind endpoint. When the server answers with
 * result 1, the phone is saved to preferences, the string "success" is posted on EventBus and the
 * screen closes; any other result shows the server's info text. The vCode field and the timer are
 * shared by getCode and startTimer, and onDestroy cancels the timer.
 */
package com.torvivan.tecentdrive;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import com.torvivan.tecentdrive.bean.WxResult;
import com.torvivan.tecentdrive.databinding.ActivityChangephone2Binding;
import com.torvivan.tecentdrive.util.DESUtils;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

//绑定微信手机号
public class MyBindingPhoneActivity extends BaseNmActivity {

    ActivityChangephone2Binding binding;
    CountDownTimer timer;
    /**
     * Holds the user id from the "data" extra; login sends it as the userId query parameter.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityChangephone2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        id = getIntent().getStringExtra("data");
        binding.head.title.setText("绑定手机号");
        binding.head.back.setOnClickListener(v -> finish());
        binding.getCode.setOnClickListener(v -> getCode());
        binding.wancheng.setOnClickListener(v -> login());

    }

    Gson gson = new Gson();

    void login() {
        String phone = binding.phone.getText().toString().trim();
        String code = binding.code.getText().toString().trim();
        // Only the trimmed length is checked, so any 11 characters pass; digits are not verified
        // here.
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The SMS code must be exactly 6 characters after trimming.
        if (code.length() != 6) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        SharedPreferencesHelper.getStringData(this, "userId", null);
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", DESUtils.encrypt(phone));
        params.put("code", DESUtils.encrypt(code));
        // Values are sent in plain form, each passed through Uri.encode so characters such as & or
        // + in the input cannot break the query string.
        String par = "?code=" + Uri.encode(code) + "&phone=" + Uri.encode(phone) + "&userId=" + Uri.encode(id);
        OkHttpUtil.getInstance().getDataAsyn("/beatles/api/user/bindUserByPhone" + par,
                new OkHttpUtil.NetCall() {
                    @Override
                    public void success(Call call, Response response) {
                        try {
                            String responseStr = response.body().string();

                            Log.e("response", responseStr);
                            // Gson yields null for an empty body; throwing here sends control to
                            // the catch below, which only prints the trace, so the user sees no
                            // message.
                            WxResult wxResult = gson.fromJson(responseStr, WxResult.class);
                            if (wxResult == null) {
                                throw new IOException("empty response");
                            }
                            // Toasts, preferences and finish run on the main thread whichever
                            // thread delivers this callback.
                            runOnUiThread(() -> {
                                // This endpoint signals success with result 1 rather than an
                                // HTTP-style code.
                                if (wxResult.getResult() == 1) {
                                    showToast("成功绑定手机号");
                                    SharedPreferencesHelper sp = new SharedPreferencesHelper(MyBindingPhoneActivity.this);
                                    sp.put("phone", phone);
                                    // Any EventBus subscriber for String events receives "success"
                                    // before this screen finishes.
                                    EventBus.getDefault().post("success");
                                    finish();
                                } else {
                                    showToast(wxResult.getInfo());
                                }
                            });


                        } catch (Exception e) {
                            // Parse or read errors are only printed; the screen stays open and
                            // unchanged.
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
     * -1 means no countdown is running; onFinish sets it back to this value.
     */
    int vCode = -1; // seconds left before a new code can be requested

    void getCode() {
        String phone = binding.phone.getText().toString().trim();

        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The button is greyed and disabled before the request, so repeated taps cannot start a
        // second timer while one runs.
        binding.getCode.setTextColor(0xFF909AAE);
        binding.getCode.setEnabled(false);

        // vCode must match the timer length: 60 seconds here against 60 * 1000 ms below, and
        // changing one without the other makes the label drift.
        vCode = 60;
        startTimer(60 * 1000); // Start the timer for 60 seconds

        Map<String, String> params = new HashMap<>();
        // Only the encrypted phone is posted, under the key "phone".
        params.put("phone", DESUtils.encrypt(phone));

        OkHttpUtil.getInstance().postDataAsyn("/beatles/api/user/sendSmsCode", params,
                new OkHttpUtil.NetCall() {
                    @Override
                    public void success(Call call, Response response) {
                        try {
                            // The reply is only logged; whether the SMS was sent does not affect
                            // the UI or the countdown.
                            String responseStr = response.body().string();
                            Log.e("response", responseStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        // On failure the countdown keeps running, so the user still waits for it
                        // to end before retrying.
                        runOnUiThread(() -> showToast("网络异常，请稍后重试"));
                    }
                });
    }

    private void startTimer(long millisInFuture) {
        // The timer ticks once a second, first at start. onTick shows vCode and then decrements
        // it, so the label reads 60s, 59s and so on downward.
        timer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                // Update the TextView with the remaining time
                binding.getCode.setText( "重新发送(" + vCode-- + "s)");
            }

            // Restores the idle colour, label and enabled state so a new code can be requested.
            public void onFinish() {
                // Timer finished
                vCode = -1;

                binding.getCode.setTextColor(0xFF24365A);
                binding.getCode.setText("获取验证码");
                binding.getCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the binding after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


}
