/*
 * Full-screen page that only inflates its layout and closes on back, asking BaseNmActivity for the
 * non-light status bar before setting the content.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;

import com.torvivan.tecentdrive.databinding.ActivityMyTzhbBinding;

public class MyTzhbActivity extends BaseNmActivity {
    ActivityMyTzhbBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(false);
        binding = ActivityMyTzhbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> {
            finish();
        });
    }
}
