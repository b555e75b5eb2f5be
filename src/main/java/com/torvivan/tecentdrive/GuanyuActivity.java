/*
 * Shows the about page from its view binding with the title 关于我们; the header's back button and the
 * page's own back button both finish the activity.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;

import com.torvivan.tecentdrive.databinding.ActivityGuanyuBinding;

/**
 * 关于我们: the about page. Back finishes.
 */
public class GuanyuActivity extends BaseNmActivity {
    ActivityGuanyuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityGuanyuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.title.setText("关于我们");
        binding.head.back.setOnClickListener(v -> finish());
        binding.back.setOnClickListener(v -> finish());
    }
}
