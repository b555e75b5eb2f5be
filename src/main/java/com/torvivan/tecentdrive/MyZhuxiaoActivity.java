/*
 * Lets the signed-in user cancel their account. onCreate shows the stored phone number with its
 * middle masked. The finish button opens a confirmation dialog whose confirm button calls zhuxiao,
 * which sends the stored userId to the cancel endpoint through OkHttpUtil. A response parsed as a
 * Result with code 200 finishes the activity with RESULT_OK on the UI thread. Any other code is
 * ignored silently, and a network failure shows a toast.
 */
package com.torvivan.tecentdrive;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.databinding.ActivityZhuxiaoBinding;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.ScreenUtils;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class MyZhuxiaoActivity extends AppCompatActivity {
    Gson gson = new Gson();
    ActivityZhuxiaoBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityZhuxiaoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.title.setText("注销账号");
        binding.head.back.setOnClickListener(view -> finish());
        binding.wancheng.setOnClickListener(view -> {
            showXcxDialog();
        });

        SharedPreferencesHelper helper = new SharedPreferencesHelper(this);
        Object phone = helper.getSharedPreference("phone", null);
        // Keeps the first 3 and last 4 characters, so 12345678901 shows as 123****8901; a phone
        // value of at least 4 characters must be stored, and with none, toString on null throws.
        String tail = phone.toString().substring(phone.toString().length() - 4);
        String head = phone.toString().substring(0, 3);
        binding.currentPhone.setText("当前绑定手机号："+head+"****"+tail);
    }
    void zhuxiao(){
        // The stored userId is passed with the request path to the token request.
        String userId =  SharedPreferencesHelper.getStringData(MyZhuxiaoActivity.this, "userId", null);
        OkHttpUtil.getInstance().getDataTokenAsyn("/maas/api/user/cancel", userId, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try{
                    String string = response.body().string();
                    Log.e("response",string);
                    Type type = new TypeToken<Result<String>>(){}.getType();
                    Result<String> obj = gson.fromJson(
                            string, type);
                    // Only code 200 closes the screen; with any other code the dialog stays open
                    // and no message is shown.
                    if(obj.code==200){
                        MyZhuxiaoActivity.this.runOnUiThread(() -> {
                            // RESULT_OK lets a caller that started this screen for a result react
                            // to the cancellation.
                            setResult(RESULT_OK);
                            finish();
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void failed(Call call, IOException e) {
                // The toast is posted to the UI thread because this failure callback is not
                // guaranteed to run on it.
                runOnUiThread(() -> Toast.makeText(MyZhuxiaoActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show());
            }
        });
    }
    void showXcxDialog(){
        View view = LayoutInflater.from(MyZhuxiaoActivity.this).inflate(R.layout.dialog_my2, null, false);
        AlertDialog dialog = new AlertDialog.Builder(MyZhuxiaoActivity.this)
                .setView(view)
                .create();
        Button button1 = view.findViewById(R.id.button1);
        Button button2 = view.findViewById(R.id.button2);
        TextView title = view.findViewById(R.id.title);
        title.setText("确认要注销账号吗？");
        button1.setOnClickListener(view1 -> dialog.dismiss());
        // Confirming leaves the dialog open while the request runs; the activity finishes only on
        // success.
        button2.setOnClickListener(view1 -> {
            zhuxiao();
        });

        // The width is set after show, at four fifths of the screen with integer division first: a
        // 1080 px screen gives 1080/5*4 = 864.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ScreenUtils.getScreenWidth(this)/5*4, WindowManager.LayoutParams.WRAP_CONTENT);
    }
    /**
     * With true, the layout extends under the status bar and its icons are drawn dark; with false,
     * the layout is stable and the light-status-bar flag is not set.
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {

        View decor = getWindow().getDecorView();
        if (dark) {
            // 状态栏使用深色图标
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

}
