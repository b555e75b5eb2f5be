/*
 * Edits the user's vehicle record. The form is prefilled from the "carInfo" preference JSON, three
 * fields are chosen from fixed lists through showDialog, and the plate field is bound to a vehicle
 * keyboard. save requires plate, kind and type, posts the whole record as JSON with the stored
 * userId, and on code 200 overwrites "carInfo" with what was sent and closes.
 * MainActivity.getCarInfo fetches only while that key is empty, so after the first save this
 * cached copy is what the form shows.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.torvivan.tecentdrive.bean.CarInfo;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.databinding.ActivityAddcarnumberBinding;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.github.gzuliyujiang.dialog.DialogConfig;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper;

public class MyAddCarNumberActivity extends BaseNmActivity {
    ActivityAddcarnumberBinding binding;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityAddcarnumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DialogConfig.setDialogStyle(2);
        // Tapping the background takes focus off the plate field; each picker below does the same
        // before it opens.
        binding.container.setOnClickListener(view -> {
            binding.carNum.clearFocus();
        });

        //绑定键盘
        VehicleKeyboardHelper.bind(binding.carNum);

        binding.head.title.setText("添加车辆信息");
        binding.head.back.setOnClickListener(view -> {
            MyAddCarNumberActivity.this.finish();
        });

        // The option list is rebuilt on each tap. The view passed alongside it, cheliangzhonglei,
        // is the field that save reads as carModel.
        binding.clzlLayout.setOnClickListener(view -> {
            binding.carNum.clearFocus();
            String[] str = new String[]{
                    "社会车辆",
                    "警车",
                    "消防车",
                    "救护车",
                    "工程车"
            };
            showDialog(str, binding.cheliangzhonglei, "车辆种类");
        });

        // clleixing is the field that save reads as carType, one of the three required values.
        binding.lxLayout.setOnClickListener(view -> {
            binding.carNum.clearFocus();
            String[] str = new String[]{
                    "小轿车",
                    "SUV",
                    "MVP",
                    "摩托车",
                    "巴士",
                    "其他车辆"
            };
            showDialog(str, binding.clleixing, "车辆类型");
        });

        // dongli is the field that save reads as powerType, which is optional.
        binding.dongliLayout.setOnClickListener(view -> {
            binding.carNum.clearFocus();
            String[] str = new String[]{
                    "暂不选择",
                    "汽油",
                    "电动",
                    "油电混动",
                    "",
            };
            showDialog(str, binding.dongli, "动力类型");
        });

        binding.shanchuan.setOnClickListener(view -> {
            save();
        });

        // Prefills only when a cached record exists; with no cache the form starts with the
        // layout's contents.
        String cardata = SharedPreferencesHelper.getStringData(this, "carInfo", null);
        if (cardata != null) {
            CarInfo info = gson.fromJson(cardata, CarInfo.class);

            binding.carNum.setText(info.vehicleNo);
            binding.cheliangzhonglei.setText(info.carModel);
            binding.clleixing.setText(info.carType);
            binding.pinpai.setText(info.brand);
            binding.yanse.setText(info.carColor);
            binding.fadongjihao.setText(info.engineNumber);
            binding.chejia.setText(info.frameNumber);
            binding.dongli.setText(info.powerType);
        }
    }

    public void save() {
        CarInfo info = new CarInfo();
        info.vehicleNo = binding.carNum.getText().toString().trim();
        info.carModel = binding.cheliangzhonglei.getText().toString().trim();
        info.carType = binding.clleixing.getText().toString().trim();
        // Values are trimmed before the check, so input made only of spaces counts as empty. The
        // other five fields are optional and may be sent as empty strings.
        if (info.vehicleNo.length() == 0 || info.carModel.length() == 0 || info.carType.length() == 0) {
            Toast.makeText(MyAddCarNumberActivity.this, "必填项不可为空", Toast.LENGTH_SHORT).show();
            return;
        }

        info.brand = binding.pinpai.getText().toString().trim();
        info.carColor = binding.yanse.getText().toString().trim();
        info.engineNumber = binding.fadongjihao.getText().toString().trim();
        info.frameNumber = binding.chejia.getText().toString().trim();
        info.powerType = binding.dongli.getText().toString().trim();

        // The stored userId goes to postDataRawAsyn as the token argument.
        String userId = SharedPreferencesHelper.getStringData(this, "userId", null);

        OkHttpUtil.getInstance().postDataRawAsyn("/beatles/v2x/car/save", gson.toJson(info), userId, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) {
                try {
                    String result = response.body().string();
                    Log.e("response", result);
                    Result resultbean = gson.fromJson(result, Result.class);
                    // A body that Gson cannot map to a Result becomes an IOException, caught just
                    // below and only logged. It never reaches failed(), so the screen stays open
                    // with no message.
                    if (resultbean == null) {
                        throw new IOException("empty response");
                    }
                    runOnUiThread(() -> {
                        // Only code 200 updates the cache and closes. Any other code shows the
                        // server's msg, and "" + turns a null msg into the text "null".
                        if (resultbean.code == 200) {
                            SharedPreferencesHelper spcar = new SharedPreferencesHelper(MyAddCarNumberActivity.this);
                            // Caches the record as sent rather than as returned, so the next
                            // prefill matches what the user entered.
                            spcar.put("carInfo", gson.toJson(info));
                            Toast.makeText(MyAddCarNumberActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            MyAddCarNumberActivity.this.finish();
                        } else {
                            Toast.makeText(MyAddCarNumberActivity.this, "" + resultbean.msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // Network failures keep the form open with its values, so the user can tap save
                // again.
                runOnUiThread(() -> showToast("网络异常，请稍后重试"));
            }
        });
    }
}
