/*
 * Shows the pricing-rule layout under a "计价规则" title, with a back button that only closes the
 * screen.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;

import com.torvivan.tecentdrive.databinding.ActivityTripRuleBinding;

//计价规则入口
public class TajdTripRuleActivity extends BaseNmActivity {
    ActivityTripRuleBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding=ActivityTripRuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.title.setText("计价规则");
        binding.head.back.setOnClickListener(v->{finish();});
    }
}
