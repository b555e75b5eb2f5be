/*
 * Runs a driver's-licence step: two photo slots (0 and 1) are captured, uploaded and stored on a
 * shared RegisterInfo, then the licence number and two dates are checked. A capture goes onCamera,
 * then upload, then either the success branch or upFailed, and each step reads the same slot flag.
 * isUp1 and isUp2 block a second capture for a slot while its upload is running. Submitting posts
 * the updated RegisterInfo and then the string "jsz" on EventBus, and closes the screen.
 */
package com.torvivan.tecentdrive;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torvivan.tecentdrive.bean.RegisterInfo;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.databinding.ActivityTaxiUploadJszBinding;
import com.torvivan.tecentdrive.util.AndroidBug5497Workaround;
import com.torvivan.tecentdrive.util.DateUtil;
import com.torvivan.tecentdrive.util.FileUtile;
import com.torvivan.tecentdrive.util.OkHttpUtil;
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

public class TaxiUploadJszActivity extends BaseNmActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityTaxiUploadJszBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AndroidBug5497Workaround.assistActivity(binding.getRoot());
        // The screen expects a RegisterInfo under the "data" extra; it changes that same instance
        // and posts it back on submit.
        registerInfo = (RegisterInfo) getIntent().getSerializableExtra("data");
        binding.head.title.setText("驾驶证信息");
        binding.head.back.setOnClickListener(v -> finish());
        // Slot 0 can be started from reupload1 or upload0, and slot 1 from reupload2 or upload1.
        // Each pair checks the same busy flag, so a slot refuses a second pick while its upload is
        // in flight.
        binding.reupload1.setOnClickListener(v -> {
            if (isUp1){
                Toast.makeText(TaxiUploadJszActivity.this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v,0);
        });
        binding.reupload2.setOnClickListener(v -> {
            if (isUp2){
                Toast.makeText(TaxiUploadJszActivity.this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v,1);
        });
        binding.upload0.setOnClickListener(v -> {
            if (isUp1){
                Toast.makeText(TaxiUploadJszActivity.this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v,0);
        });
        binding.upload1.setOnClickListener(v -> {
            if (isUp2){
                Toast.makeText(TaxiUploadJszActivity.this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v,1);
        });
        // sfzh holds the licence's first-issue date and edit3 its expiry date; on submit both
        // texts are parsed with the pattern yyyy-MM-dd.
        binding.sfzh.setOnClickListener(v -> {
            showDateDialog(binding.sfzh,"请选择领证日期");
        });
        binding.edit3.setOnClickListener(v -> {
            showDateDialog(binding.edit3,"请选择有效期");
        });

        // Checks run in a fixed order and stop at the first failure: front image, back image,
        // licence number, first-issue date, expiry date.
        binding.shanchuan.setOnClickListener(v -> {
            if (registerInfo.getZhengImg() == null){
                Toast.makeText(TaxiUploadJszActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                return;
            }
            if (registerInfo.getFuImgurl() == null){
                Toast.makeText(TaxiUploadJszActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                return;
            }
            // The trimmed licence number is written into registerInfo before the emptiness check.
            // An empty value is therefore stored even when submission is refused.
            registerInfo.setDrivenum(binding.zsxm.getText().toString().trim());
            if (registerInfo.getDrivenum().length()==0){
                Toast.makeText(TaxiUploadJszActivity.this, "请填写驾驶证号", Toast.LENGTH_SHORT).show();
                return;
            }
            String ft = binding.sfzh.getText().toString().trim();
            if (ft.length()==0){
                Toast.makeText(TaxiUploadJszActivity.this, "请选择领证日期", Toast.LENGTH_SHORT).show();
                return;
            }
            // The date is stored as the value DateUtil.dateToStamp returns. It is set before the
            // expiry check, so it stays on registerInfo if that check fails.
            registerInfo.setFirstDate(DateUtil.dateToStamp(ft,"yyyy-MM-dd"));
            String drive = binding.edit3.getText().toString().trim();
            if (drive.length()==0){
                Toast.makeText(TaxiUploadJszActivity.this, "请选择有效期", Toast.LENGTH_SHORT).show();
                return;
            }
            registerInfo.setExpireDate(DateUtil.dateToStamp(drive,"yyyy-MM-dd"));

            // The RegisterInfo is posted first and the "jsz" marker second, then the screen
            // finishes.
            EventBus.getDefault().post(registerInfo);
            EventBus.getDefault().post("jsz");
            finish();
        });

    }
    ActivityTaxiUploadJszBinding binding;

    /**
     * Busy flag per slot. It is set in onPickImage and cleared in the UI-thread branch of both the
     * success path and upFailed.
     */
    boolean isUp1 = false;
    boolean isUp2 = false;

    /**
     * One Gson instance, shared by every upload callback on this screen.
     */
    Gson gson = new Gson();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The picker learns the camera result only through this forwarding, so PickCallback would
        // not fire without it.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results in the same way; a refusal comes back through
        // onPermissionDenied.
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    RegisterInfo registerInfo;
    /**
     * flag picks the slot: 0 is the front image, and any other value is the back image.
     */
    public void onCamera(View view,int flag) {
        ImagePicker.getInstance().startCamera(this, false, new PickCallback() {
            @Override
            public void onPermissionDenied(String[] requestPermissions, String message) {
                Toast.makeText(TaxiUploadJszActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void cropConfig(ActivityBuilder builder) {

            }

            @Override
            public void onCropImage(Uri imageUri) {

            }

            @Override
            public void onPickImage(Uri imageUri) {
                // The upload starts first; then the slot is marked busy and its loading overlay
                // shown.
                upload(imageUri,flag);
                if (flag == 0){
                    isUp1 = true;
                    binding.loading1.uping.setVisibility(View.VISIBLE);
                }else{
                    isUp2 = true;
                    binding.loading2.uping.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    void upload(Uri imgUrl,int flag){
        // The picked Uri is turned into a File before it is sent as the upload body.
        File file = FileUtile.uriToFileApiQ(imgUrl,this);
        OkHttpUtil.getInstance().upload("/maas/api/common/upload", file, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read once into a string, which is logged and then parsed.
                String res = response.body().string();
                Log.e("response",res);
                try{
                    TypeToken<Result<String>> fcToken = new TypeToken<Result<String>>() {
                    };
                    Type fc = fcToken.getType();
                    Result<String> fcRes = gson.fromJson(res, fc);
                    // Only code 200 counts as success. Any other code, a parse exception or a null
                    // result falls through to upFailed.
                    if(fcRes.code == 200){
                        runOnUiThread(()->{
                            if (flag == 0){
                                Toast.makeText(TaxiUploadJszActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                binding.upload0.setImageURI(imgUrl);
                                binding.reupload1.setVisibility(View.VISIBLE);
                                // The string in data is kept as the front image reference; the
                                // submit check needs it to be non-null.
                                registerInfo.setZhengImg(fcRes.data);
                                binding.loading1.uping.setVisibility(View.GONE);
                                isUp1 = false;
                            }else{
                                Toast.makeText(TaxiUploadJszActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                binding.upload1.setImageURI(imgUrl);
                                binding.reupload2.setVisibility(View.VISIBLE);
                                // Back image reference, also required by the submit check.
                                registerInfo.setFuImgurl(fcRes.data);
                                binding.loading2.uping.setVisibility(View.GONE);
                                isUp2 = false;
                            }
                        });
                        return;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Reached only when the success branch did not return early.
                upFailed(flag);
            }

            @Override
            public void failed(Call call, IOException e) {
                e.printStackTrace();
                upFailed(flag);
            }
        });
    }



    /**
     * Puts the slot's placeholder drawable back, hides its reupload button and spinner, and clears
     * its busy flag on the UI thread. Any reference stored earlier on registerInfo is kept.
     */
    void upFailed(int flag){
        runOnUiThread(()->{
            if (flag == 0){
                Toast.makeText(TaxiUploadJszActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                binding.upload0.setImageResource(R.drawable.up_jsz);
                binding.reupload1.setVisibility(View.GONE);
                binding.loading1.uping.setVisibility(View.GONE);
                isUp1=false;
            }else{
                Toast.makeText(TaxiUploadJszActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                binding.upload1.setImageResource(R.drawable.up_jsz2);
                binding.reupload2.setVisibility(View.GONE);
                binding.loading2.uping.setVisibility(View.GONE);
                isUp2=false;
            }
        });
    }
}
