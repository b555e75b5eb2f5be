/*
 * Shows the finished-trip evaluation layout under the "行程已结束" title, with a back button that
 * closes the screen and nothing more.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;

import com.torvivan.tecentdrive.databinding.ActivityTripEvaluateBinding;

//评价行程入口
public class TajdTripEvaluateActivity extends BaseNmActivity {
    ActivityTripEvaluateBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding=ActivityTripEvaluateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.title.setText("行程已结束");
        binding.head.back.setOnClickListener(v->{finish();});
    }
}
