/*
 * Static share screen whose only action is the back button, which opens MainActivity and finishes
 * itself rather than returning to whatever screen launched it.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;

import com.torvivan.tecentdrive.databinding.ActivityShareBinding;

public class ShareActivity extends BaseNmActivity {


    private ActivityShareBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(view -> {
            goTo(MainActivity.class);
            finish();
        });


    }
}
