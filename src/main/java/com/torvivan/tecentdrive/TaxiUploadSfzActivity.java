/*
 * Runs an identity-card step: two photo slots are captured, uploaded and stored on a shared
 * RegisterInfo, then the real name and card number are checked. A capture goes onCamera, then
 * upload, then either the success branch or upFailed, keyed by a slot flag. isUp1 and isUp2 block
 * a repeat capture for a slot while its upload runs. Submitting posts the updated RegisterInfo and
 * then the string "sfz" on EventBus, and finishes the screen.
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
import com.torvivan.tecentdrive.databinding.ActivityTaxiUploadSfzBinding;
import com.torvivan.tecentdrive.util.AndroidBug5497Workaround;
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

public class TaxiUploadSfzActivity extends BaseNmActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityTaxiUploadSfzBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AndroidBug5497Workaround.assistActivity(binding.getRoot());
        // The screen expects a RegisterInfo under the "data" extra; it changes that same instance
        // and posts it on submit.
        registerInfo = (RegisterInfo) getIntent().getSerializableExtra("data");
        binding.head.title.setText("身份证信息");
        binding.head.back.setOnClickListener(v -> finish());
        // Slot 0 is reached from reupload1 or sfzrx, and slot 1 from reupload2 or upload1. Each
        // pair checks one shared busy flag.
        binding.reupload1.setOnClickListener(v -> {
            if (isUp1){
                Toast.makeText(TaxiUploadSfzActivity.this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v,0);
        });
        binding.reupload2.setOnClickListener(v -> {
            if (isUp2){
                Toast.makeText(TaxiUploadSfzActivity.this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v,1);
        });
        binding.sfzrx.setOnClickListener(v -> {
            if (isUp1){
                Toast.makeText(TaxiUploadSfzActivity.this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v,0);
        });
        binding.upload1.setOnClickListener(v -> {
            if (isUp2){
                Toast.makeText(TaxiUploadSfzActivity.this, "正在上传中", Toast.LENGTH_SHORT).show();
                return;
            }
            onCamera(v,1);
        });

        // The back image (Idfm) is checked before the front image (Idzm), then the name and then
        // the card number.
        binding.shanchuan.setOnClickListener(v -> {
            if (registerInfo.getIdfmImg() == null){
                Toast.makeText(TaxiUploadSfzActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                return;
            }
            if (registerInfo.getIdzmImg() == null){
                Toast.makeText(TaxiUploadSfzActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both text fields are trimmed and stored before either is checked, so refused
            // submissions still leave these values on registerInfo.
            registerInfo.setFactName(binding.zsxm.getText().toString().trim());
            registerInfo.setIdnum(binding.sfzh.getText().toString().trim());
            if (registerInfo.getFactName().length() == 0){
                Toast.makeText(TaxiUploadSfzActivity.this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            if (registerInfo.getIdnum().length() == 0){
                Toast.makeText(TaxiUploadSfzActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();
                return;
            }
            // registerInfo is posted first and the "sfz" marker after it, then the screen
            // finishes.
            EventBus.getDefault().post(registerInfo);
            EventBus.getDefault().post("sfz");
            finish();
        });
    }
    ActivityTaxiUploadSfzBinding binding;

    /**
     * Per-slot busy flags. onPickImage sets them; the success branch and upFailed clear them on
     * the UI thread.
     */
    boolean isUp1 = false,isUp2 = false;

    Gson gson = new Gson();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Camera results must be forwarded here or the picker never delivers onPickImage.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    RegisterInfo registerInfo;

    /**
     * flag 0 is the front slot (sfzrx, Idzm); any other value is the back slot (upload1, Idfm).
     */
    public void onCamera(View view,int flag) {
        ImagePicker.getInstance().startCamera(this, false, new PickCallback() {
            @Override
            public void onPermissionDenied(String[] requestPermissions, String message) {
                Toast.makeText(TaxiUploadSfzActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void cropConfig(ActivityBuilder builder) {

            }

            @Override
            public void onCropImage(Uri imageUri) {
                // Shows the cropped image's Uri as text; the upload path runs only from
                // onPickImage.
                Toast.makeText(TaxiUploadSfzActivity.this, String.valueOf(imageUri), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPickImage(Uri imageUri) {
                // The upload is started first; the busy flag and loading overlay for the slot are
                // set after it.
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
        // The Uri is converted to a File, which is passed as the upload body.
        File file = FileUtile.uriToFileApiQ(imgUrl,this);
        OkHttpUtil.getInstance().upload("/maas/api/common/upload", file, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The response body is consumed once here and the string is reused for logging and
                // parsing.
                String res = response.body().string();
                Log.e("response",res);
                try{
                    TypeToken<Result<String>> fcToken = new TypeToken<Result<String>>() {
                    };
                    Type fc = fcToken.getType();
                    Result<String> fcRes = gson.fromJson(res, fc);
                    // Success means code 200. A different code, a parse exception or a null result
                    // falls through to upFailed.
                    if(fcRes.code == 200){
                        runOnUiThread(()->{
                            if (flag == 0){
                                Toast.makeText(TaxiUploadSfzActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                // The slot shows the local image the user picked, while the stored
                                // reference is the server's data string.
                                binding.sfzrx.setImageURI(imgUrl);
                                binding.reupload1.setVisibility(View.VISIBLE);
                                registerInfo.setIdzmImg(fcRes.data);
                                binding.loading1.uping.setVisibility(View.GONE);
                                isUp1 = false;
                            }else{
                                Toast.makeText(TaxiUploadSfzActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                binding.upload1.setImageURI(imgUrl);
                                binding.reupload2.setVisibility(View.VISIBLE);
                                registerInfo.setIdfmImg(fcRes.data);
                                binding.loading2.uping.setVisibility(View.GONE);
                                isUp2 = false;
                            }
                        });
                        return;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Reached on any non-success outcome of a response that did arrive.
                upFailed(flag);
            }

            @Override
            public void failed(Call call, IOException e) {
                // A transport failure takes the same reset path as a rejected response, without
                // logging.
                upFailed(flag);
            }
        });
    }

    /**
     * Resets one slot on the UI thread: placeholder drawable, hidden reupload button and spinner,
     * busy flag cleared. An image reference already on registerInfo is left as it is.
     */
    void upFailed(int flag){
        runOnUiThread(()->{
            if (flag == 0){
                Toast.makeText(TaxiUploadSfzActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                binding.sfzrx.setImageResource(R.drawable.up_sfz);
                binding.reupload1.setVisibility(View.GONE);
                binding.loading1.uping.setVisibility(View.GONE);
                isUp1=false;
            }else{
                Toast.makeText(TaxiUploadSfzActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                binding.upload1.setImageResource(R.drawable.up_guohui);
                binding.reupload2.setVisibility(View.GONE);
                binding.loading2.uping.setVisibility(View.GONE);
                isUp2=false;
            }
        });
    }
}
