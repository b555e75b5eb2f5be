/*
 * Walks a driver through three upload screens in order: ID card, driving licence and vehicle
 * licence. Each step unlocks only after the one before it reports completion. registerInfo is
 * handed to each screen. EventBus events bring back an updated RegisterInfo, plus string markers
 * that grey out finished steps, advance jdFlag, or close this screen on "exit".
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torvivan.tecentdrive.bean.RegisterInfo;
import com.torvivan.tecentdrive.databinding.ActivityTaxiRegisterBinding;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//车主注册
public class TaxiRegisterActivity extends BaseNmActivity {
    ActivityTaxiRegisterBinding binding;
    RegisterInfo registerInfo=new RegisterInfo();
    Gson gson=new Gson();
    /**
     * Progress gate: 0 before anything is done, 1 after "sfz", 2 after "jsz"; "xsz" leaves it
     * unchanged.
     */
    int jdFlag=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding= ActivityTaxiRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.title.setText("车主注册");
        binding.head.back.setOnClickListener(v->{finish();});
        // Both buttons of the embedded dialog only hide its container.
        binding.dialgoView.wancheng.setOnClickListener(v->{binding.dialgoView1.setVisibility(View.GONE);});
        binding.dialgoView.closeqly.setOnClickListener(v->{binding.dialgoView1.setVisibility(View.GONE);});
        binding.title111.setOnClickListener(v->{
            goToSerData(TaxiUploadSfzActivity.class,registerInfo);

        });
        binding.title222.setOnClickListener(v->{
            if(jdFlag==0){
                Toast.makeText(this,"请先上传身份证信息",Toast.LENGTH_LONG).show();
                return;
            }
            goToSerData(TaxiUploadJszActivity.class,registerInfo);

        });
        // This step needs jdFlag 2; values 0 and 1 each name the earlier step that is still
        // missing.
        binding.title333.setOnClickListener(v->{
            if(jdFlag==0){
                Toast.makeText(this,"请先上传身份证信息",Toast.LENGTH_LONG).show();
                return;
            }else if(jdFlag==1){
                Toast.makeText(this,"请先上传驾驶证信息",Toast.LENGTH_LONG).show();
                return;
            }
            goToSerData(TaxiUploadXszActivity.class,registerInfo);

        });
        Log.e("onMessageString","register");
        // Registered in onCreate and released only in onDestroy, so events posted while an upload
        // screen is in front still reach this activity.
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RegisterInfo ri) {
        // Replaces the shared object, so the next step starts from what the previous screen filled
        // in.
        this.registerInfo=ri;
        Log.e("registerInfo",gson.toJson(ri));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageString(String msg) {
        Log.e("onMessageString",msg);
        // Each marker sets jdFlag directly instead of checking order, so "jsz" arriving before
        // "sfz" sets it to 2 at once.
        if("exit".equals(msg)){
            finish();
        }else if("sfz".equals(msg)){
            binding.title111.setBackgroundResource(R.drawable.comm_graybtn);
            binding.title111.setTextColor(0xff666666);
            binding.title111.setText("已填写");
            jdFlag=1;
        }else if("jsz".equals(msg)){
            jdFlag=2;
            binding.title222.setBackgroundResource(R.drawable.comm_graybtn);
            binding.title222.setTextColor(0xff666666);
            binding.title222.setText("已填写");
        }else if("xsz".equals(msg)){
            binding.title333.setBackgroundResource(R.drawable.comm_graybtn);
            binding.title333.setTextColor(0xff666666);
            binding.title333.setText("已填写");
        }
    }
    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onStop() {
        super.onStop();

    }
    @Override
    protected void onDestroy() {
        Log.e("onMessageString","unregister");
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
