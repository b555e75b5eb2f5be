/*
 * Lets the user sign in either with a phone number and SMS code or through a SendAuth request
 * whose code comes back later as a WXEventBean on EventBus. In the phone path, getCode checks the
 * number, locks the button behind a 60-second countdown and posts the encrypted number; login then
 * posts the encrypted number and code and, on code 200, stores phone and userId. In the auth path,
 * wxLogin sends the request, onEvent passes the returned code to loginByCode, and the parsed
 * WxResult either opens phone binding or is saved to preferences. The result field is shared
 * between loginByCode and onEventSuccess. EventBus registration in onCreate is paired with
 * unregister in onDestroy, which also cancels the countdown.
 */
package com.torvivan.tecentdrive;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.bean.WxResult;
import com.torvivan.tecentdrive.databinding.ActivityLoginBinding;
import com.torvivan.tecentdrive.util.DESUtils;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.torvivan.tecentdrive.util.WXEventBean;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    Gson gson = new Gson();
    /**
     * Written by the loginByCode callback and read by onEventSuccess, so that handler depends on
     * loginByCode having filled it first.
     */
    WxResult result;
    /**
     * Seconds left on the resend button: -1 when idle, 60 when getCode starts, and decremented
     * once per timer tick.
     */
    int vCode = -1;
    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.title.setText("登录/注册");
        binding.head.back.setOnClickListener(v -> {
            finish();
        });
        // The completion button is enabled only while the checkbox is checked, so login cannot be
        // started without it.
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.wancheng.setEnabled(true);
                } else {
                    binding.wancheng.setEnabled(false);
                }
            }
        });
        binding.xieyi1.setOnClickListener(v -> {
            goTo(MyXieyiActivity.class, "示例应用隐私政策", "APP_LEGAL_AND_PRIVACY");
        });
        binding.getCode.setOnClickListener(v -> {
            getCode();
        });
        binding.wancheng.setOnClickListener(v -> {
            login();
        });

        binding.weixin.setOnClickListener(v -> {
            wxLogin();
        });
        // Registered last; because both subscribers are sticky, a matching sticky event posted
        // earlier is delivered as soon as registration happens.
        EventBus.getDefault().register(this);

    }

    /**
     * Nothing comes back from sendReq here; the auth code arrives later as a WXEventBean that
     * onEvent handles.
     */
    void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "mssa_android_wx_login";
        MyApp.api.sendReq(req);
    }


    /**
     * Puts the extras "title" and "data"; MyXieyiActivity uses "data" as the agreement key in its
     * request path.
     */
    protected void goTo(Class clazz, String title, String data) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        startActivity(intent);
    }


    /**
     * Acts only on the exact string "success". It copies token, avatar and nickname from the last
     * WxResult and closes the screen; any other String is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSuccess(String msg) {
        if ("success".equals(msg)) {
            SharedPreferencesHelper helper = new SharedPreferencesHelper(this);
            helper.put("userId", result.token);
            helper.put("userImg", result.getUser().getHead());
            helper.put("userName", result.getUser().getNickname());
            finish();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WXEventBean event) {
        String code = event.code;
        loginByCode(code);
    }

    /**
     * Parses the body into the shared result field on the network thread, then moves to the UI
     * thread to act on it.
     */
    void loginByCode(String code) {
        OkHttpUtil.getInstance().
                getDataAsyn("/beatles/api/user/weChatLogin?code=" + code, new OkHttpUtil.NetCall() {
                    @Override
                    public void success(Call call, Response response) throws IOException {


                        try {
                            String res = response.body().string();
                            result = gson.fromJson(res, WxResult.class);
                            // A null parse, such as from an empty body, is turned into an
                            // exception so the catch below logs it and nothing else happens.
                            if (result == null) {
                                throw new IOException("empty response");
                            }
                            runOnUiThread(() -> {
                                // Only result 1 counts as success; any other value leaves the
                                // screen as it is and shows no message.
                                if (result.getResult() == 1) {
                                    SharedPreferencesHelper helper = new SharedPreferencesHelper(MyLoginActivity.this);
                                    // isBindPhone 0 opens MyBindingPhoneActivity with the user id
                                    // as its data extra and keeps this screen open; any other
                                    // value saves the credentials and closes.
                                    if (result.getIsBindPhone() == 0) {
                                        goTo(MyBindingPhoneActivity.class, "", result.getUser().getId() + "");
                                    } else {
                                        helper.put("userId", result.token);
                                        helper.put("userImg", result.getUser().getHead());
                                        helper.put("userName", result.getUser().getNickname());
                                        helper.put("phone", result.getUser().getPhone());
                                        finish();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        runOnUiThread(() -> Toast.makeText(MyLoginActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show());
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering to a destroyed activity, and cancelling the
        // timer stops onTick from touching the binding afterwards.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Checks only lengths: "13800000000" with "123456" passes, while a 10-digit number stops at
     * the first toast before any request is made.
     */
    void login() {
        String phoneT = binding.phone.getText().toString().trim();
        String codeT = binding.code.getText().toString().trim();

        if (phoneT.length() != 11) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (codeT.length() != 6) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> data = new HashMap<>();
        // Both the phone and the code are encrypted with DESUtils before they are posted.
        data.put("phoneNumber", DESUtils.encrypt(phoneT));
        data.put("code", DESUtils.encrypt(codeT));

        OkHttpUtil.getInstance().
                postDataAsyn("/beatles/api/user/phoneLogin", data, new OkHttpUtil.NetCall() {
                    @Override
                    public void success(Call call, Response response) {
                        try {
                            String res = response.body().string();
                            // This local Result shadows the WxResult field, so phone login never
                            // changes what onEventSuccess reads.
                            Result result = gson.fromJson(res, Result.class);
                            if (result == null) {
                                throw new IOException("empty response");
                            }
                            runOnUiThread(() -> {
                                // The server message is shown whether or not login succeeds; the
                                // "" + turns a null msg into the text "null".
                                Toast.makeText(MyLoginActivity.this, "" + result.msg, Toast.LENGTH_SHORT).show();
                                if (result.code == 200) {
                                    SharedPreferencesHelper helper = new SharedPreferencesHelper(MyLoginActivity.this);
                                    helper.put("phone", phoneT);
                                    // userId takes the server's data value, and phone takes the
                                    // typed number, not a server value.
                                    helper.put("userId", result.data);
                                    finish();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        runOnUiThread(() -> Toast.makeText(MyLoginActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show());
                    }
                });


    }

    /**
     * The button is locked and the countdown started before the request is sent, so it stays
     * disabled for 60 seconds even if the request fails. A successful response is only logged.
     */
    void getCode() {
        String phoneT = binding.phone.getText().toString().trim();
        if (phoneT.length() != 11) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.getCode.setTextColor(0xff909aae);
        binding.getCode.setEnabled(false);
        vCode = 60;
        // 60 seconds becomes 60000 ms for the timer, which ticks every 1000 ms.
        startTimer(vCode * 1000);

        Map<String, String> data = new HashMap<>();
        data.put("phone", DESUtils.encrypt(phoneT));
        OkHttpUtil.getInstance().
                postDataAsyn("/beatles/api/user/sendSmsCode", data, new OkHttpUtil.NetCall() {
                    @Override
                    public void success(Call call, Response response) {
                        try {
                            String res = response.body().string();
                            Log.e("response", res);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        runOnUiThread(() -> Toast.makeText(MyLoginActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show());
                    }
                });

    }


    /**
     * onTick shows the current vCode and then decrements it, so the label reads 60s, 59s and so on
     * as ticks arrive. onFinish resets vCode to -1 and restores the colour, the label and the
     * enabled state.
     */
    private void startTimer(long based) {
        timer = new CountDownTimer(based, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.getCode.setText("重新发送(" + vCode-- + "s)");
            }

            @Override
            public void onFinish() {
                vCode = -1;
                binding.getCode.setTextColor(0xff24365a);
                binding.getCode.setText("获取验证码");
                binding.getCode.setEnabled(true);
            }
        }.start();
    }


    /**
     * true asks for dark status-bar icons and lets content draw under the bar; false drops the
     * light flag and uses a fullscreen, stable layout.
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

}
