/*
 * Collects vehicle details for registration on top of the RegisterInfo received under the "data"
 * extra. The screen takes three camera photos and uploads each one separately. Each photo slot
 * (flag 0, 1 or 2) has a busy flag, a loading overlay and a reupload button. onCamera opens the
 * picker, onPickImage starts upload and marks the slot busy, and the upload callback either stores
 * the returned URL on registerInfo or calls upFailed to reset the slot. The submit button checks
 * the three URLs and the typed fields in order, then uploadRegisterInfo posts the object as JSON
 * and shows a completion dialog when the code is 200. Activity and permission results must be
 * passed to the ImagePicker singleton for the camera flow to call back.
 */
package com.torvivan.tecentdrive;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvivan.tecentdrive.bean.RegisterInfo;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.databinding.ActivityTaxiUploadXszBinding;
import com.torvivan.tecentdrive.util.AndroidBug5497Workaround;
import com.torvivan.tecentdrive.util.DateUtil;
import com.torvivan.tecentdrive.util.FileUtile;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.ScreenUtils;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TaxiUploadXszActivity extends BaseNmActivity {

    ActivityTaxiUploadXszBinding binding;
    /**
     * Filled in step by step: photo URLs arrive as uploads succeed and the text fields are set on
     * submit. The submit handler calls its getters directly, so it must be non-null by then.
     */
    RegisterInfo registerInfo;
    /**
     * Busy flags for slots 0, 1 and 2, matching the flag argument of onCamera and upload. Each is
     * true from the moment a photo is picked until that upload succeeds or upFailed runs, and it
     * makes further taps on that slot show a toast instead of opening the camera.
     */
    boolean isUp1 = false, isUp2 = false, isUp3 = false;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityTaxiUploadXszBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AndroidBug5497Workaround.assistActivity(binding.getRoot());

        // Fields set on this screen are added to this received object, so the JSON posted later
        // also carries whatever values it already held.
        registerInfo = (RegisterInfo) getIntent().getSerializableExtra("data");

        binding.head.title.setText("行驶证信息");
        binding.head.back.setOnClickListener(v -> finish());

        // A slot's reupload button and its image view share one busy flag, so either tap is
        // refused while that slot is uploading. Otherwise the camera opens for slot 0.
        binding.reupload1.setOnClickListener(v -> {
            if (isUp1) {
                Toast.makeText(this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v, 0);
        });
        binding.reupload2.setOnClickListener(v -> {
            if (isUp2) {
                Toast.makeText(this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v, 1);
        });
        binding.reupload3.setOnClickListener(v -> {
            if (isUp3) {
                Toast.makeText(this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v, 2);
        });

        // The image views open the camera too, with the same busy check as the matching reupload
        // button.
        binding.upload1.setOnClickListener(v -> {
            if (isUp1) {
                Toast.makeText(this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v, 0);
        });
        binding.upload2.setOnClickListener(v -> {
            if (isUp2) {
                Toast.makeText(this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v, 1);
        });
        binding.upload3.setOnClickListener(v -> {
            if (isUp3) {
                Toast.makeText(this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v, 2);
        });

        // showDateDialog is inherited. The submit handler later parses this field's text with the
        // pattern yyyy-MM-dd.
        binding.zhuceriqi.setOnClickListener(v -> {
            showDateDialog(binding.zhuceriqi, "请选择注册日期");
        });

        // The checks run in a fixed order and stop at the first failure with a toast: all three
        // image URLs, then owner name, date, VIN, plate, brand and colour. Each text value is
        // written to registerInfo before it is checked, so a rejected value still stays on the
        // object.
        binding.shanchuan.setOnClickListener(v -> {
            if (registerInfo.getTravelImgurl() == null) {
                Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
                return;
            }
            if (registerInfo.getFontImgurl() == null) {
                Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
                return;
            }
            if (registerInfo.getLastImgurl() == null) {
                Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
                return;
            }

            registerInfo.setCarOwnerName(binding.syr.getText().toString().trim());
            if (registerInfo.getCarOwnerName().length() == 0) {
                Toast.makeText(this, "请填写所有人姓名", Toast.LENGTH_SHORT).show();
                return;
            }

            String date = binding.zhuceriqi.getText().toString().trim();
            if (date.length() == 0) {
                Toast.makeText(this, "请选择注册日期", Toast.LENGTH_SHORT).show();
                return;
            }
            // For example, "2020-05-01" is parsed with the pattern yyyy-MM-dd, and the resulting
            // stamp is stored as the car create date.
            long stamp = DateUtil.dateToStamp(date, "yyyy-MM-dd");
            registerInfo.setCarCreateDate(stamp);

            registerInfo.setVin(binding.shibiema.getText().toString().trim());
            if (registerInfo.getVin().length() == 0) {
                Toast.makeText(this, "请填写车辆识别码", Toast.LENGTH_SHORT).show();
                return;
            }

            String chepaihao = binding.chepaihao.getText().toString().trim();
            registerInfo.setCarNumber(chepaihao);
            // A plate needs at least 7 characters after trimming. Only then is its first character
            // stored as the car city, so a 7-character plate starting with "X" gives the city "X".
            if (chepaihao.length() < 7) {
                Toast.makeText(this, "请填写正确车牌号", Toast.LENGTH_SHORT).show();
                return;
            }
            registerInfo.setCarCity(chepaihao.substring(0, 1));

            registerInfo.setCarName(binding.pinpai.getText().toString().trim());
            if (registerInfo.getCarName().length() == 0) {
                Toast.makeText(this, "请填写品牌", Toast.LENGTH_SHORT).show();
                return;
            }

            registerInfo.setCarColor(binding.yanse.getText().toString().trim());
            if (registerInfo.getCarColor().length() == 0) {
                Toast.makeText(this, "请填写颜色", Toast.LENGTH_SHORT).show();
                return;
            }

            // The new-energy checkbox chooses between the two fixed car type strings.
            registerInfo.setCarType(binding.checkbox.isChecked() ? "新能源" : "普通汽车");
            uploadRegisterInfo();
        });
    }

    /**
     * Posts the whole registerInfo as raw JSON, passing the stored "userId" preference (null if it
     * is absent) as the access token. All UI work inside the callbacks goes through runOnUiThread.
     */
    void uploadRegisterInfo() {
        Log.e("registerInfo", gson.toJson(registerInfo));
        String accessToken = SharedPreferencesHelper.getStringData(this, "userId", null);
        OkHttpUtil.getInstance().postDataRawAsyn("/beatles/api/user/saveAuthInfo", gson.toJson(registerInfo), accessToken, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) {
                try {
                    String string = response.body().string();
                    Log.e("response", string);
                    Result result = gson.fromJson(string, Result.class);
                    // Gson returns null for an empty body. Turning that into an exception sends it
                    // to the same toast that read and parse errors use.
                    if (result == null) {
                        throw new IOException("empty response");
                    }
                    runOnUiThread(() -> {
                        // On code 200, the string "exit" is posted on the default EventBus before
                        // the completion dialog appears. Any other code shows the server's msg
                        // instead.
                        if (result.code == 200) {
                            EventBus.getDefault().post("exit");
                            showXcxDialog();
                        } else {
                            Toast.makeText(TaxiUploadXszActivity.this, "" + result.msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    // Read or parse errors are logged and shown to the user.
                    e.printStackTrace();
                    runOnUiThread(() -> Toast.makeText(TaxiUploadXszActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(TaxiUploadXszActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show());
            }
        });
    }

    /**
     * Shows a non-cancelable dialog whose only button dismisses it and finishes this screen, so
     * leaving the dialog always ends the activity.
     */
    void showXcxDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_my, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();

        Button button1 = view.findViewById(R.id.button1);
        TextView title = view.findViewById(R.id.title);
        title.setText("已完成车主注册");
        button1.setText("确定");
        button1.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

        dialog.setCancelable(false);
        dialog.show();
        // The width is set after show() and divides before it multiplies. For example, a
        // 1080-pixel screen gives 1080 / 5 * 4 = 864, and integer division can shave a few pixels
        // off other widths.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to the picker is what lets the captured photo reach the PickCallback
        // given in onCamera.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the picker as well, and a denial reaches
        // onPermissionDenied, which shows the tips text.
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 开启相机，选择返回原图
     */
    public void onCamera(View view, int flag) {
        ImagePicker.getInstance().startCamera(this, false, new PickCallback() {
            @Override
            public void cropConfig(ActivityBuilder builder) {
            }

            @Override
            public void onPickImage(Uri uri) {
                // The upload starts first, and then the slot is marked busy and its overlay shown.
                // Any flag other than 0 or 1 falls to slot 2 here.
                upload(uri, flag);
                if (flag == 0) {
                    isUp1 = true;
                    binding.loading1.uping.setVisibility(View.VISIBLE);
                } else if (flag == 1) {
                    isUp2 = true;
                    binding.loading2.uping.setVisibility(View.VISIBLE);
                } else {
                    isUp3 = true;
                    binding.loading3.uping.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCropImage(Uri uri) {

            }

            @Override
            public void onPermissionDenied(String[] permissions, String tips) {
                Toast.makeText(TaxiUploadXszActivity.this, tips, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Converts the picked Uri to a File and uploads it. Only a parsed result with code 200 updates
     * the slot. Any other code, a parse exception or a network failure ends in upFailed for the
     * same flag.
     */
    void upload(Uri uri, int flag) {
        File file = FileUtile.uriToFileApiQ(uri, this);
        OkHttpUtil.getInstance().upload("/maas/api/common/upload", file, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String string = response.body().string();
                Log.e("response", string);
                try {
                    Type type = new TypeToken<Result<String>>() {
                    }.getType();
                    Result<String> result = gson.fromJson(string, type);
                    if (result.code == 200) {
                        runOnUiThread(() -> {
                            // Slot 0 stores result.data as the travel image URL, slot 1 as the
                            // font image URL and slot 2 as the last image URL. These are the three
                            // values the submit handler requires.
                            if (flag == 0) {
                                Toast.makeText(TaxiUploadXszActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                binding.upload1.setImageURI(uri);
                                binding.reupload1.setVisibility(View.VISIBLE);
                                registerInfo.setTravelImgurl(result.data);
                                binding.loading1.uping.setVisibility(View.GONE);
                                isUp1 = false;
                            } else if (flag == 1) {
                                Toast.makeText(TaxiUploadXszActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                binding.upload2.setImageURI(uri);
                                binding.reupload2.setVisibility(View.VISIBLE);
                                registerInfo.setFontImgurl(result.data);
                                binding.loading2.uping.setVisibility(View.GONE);
                                isUp2 = false;
                            } else if (flag == 2) {
                                Toast.makeText(TaxiUploadXszActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                binding.upload3.setImageURI(uri);
                                binding.reupload3.setVisibility(View.VISIBLE);
                                registerInfo.setLastImgurl(result.data);
                                binding.loading3.uping.setVisibility(View.GONE);
                                isUp3 = false;
                            }
                        });
                        // Returning here skips the upFailed call below. Falling through means the
                        // code was not 200 or parsing threw.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                upFailed(flag);
            }

            @Override
            public void failed(Call call, IOException e) {
                upFailed(flag);
            }
        });
    }

    // 上传失败，恢复默认图片
    void upFailed(int flag) {
        // Clearing the busy flag lets the user retry. Slot 0 goes back to the up_xsz drawable, and
        // slots 1 and 2 go back to up_car. A flag outside 0 to 2 only shows the toast.
        runOnUiThread(() -> {
            Toast.makeText(TaxiUploadXszActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            if (flag == 0) {
                binding.upload1.setImageResource(R.drawable.up_xsz);
                binding.reupload1.setVisibility(View.GONE);
                binding.loading1.uping.setVisibility(View.GONE);
                isUp1 = false;
            } else if (flag == 1) {
                binding.upload2.setImageResource(R.drawable.up_car);
                binding.reupload2.setVisibility(View.GONE);
                binding.loading2.uping.setVisibility(View.GONE);
                isUp2 = false;
            } else if (flag == 2) {
                binding.upload3.setImageResource(R.drawable.up_car);
                binding.reupload3.setVisibility(View.GONE);
                binding.loading3.uping.setVisibility(View.GONE);
                isUp3 = false;
            }
        });
    }
}
