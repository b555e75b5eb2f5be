/*
 * Static profile screen: it inflates its layout, sets the title and closes on back, without
 * loading or saving any data.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.tecentdrive.databinding.ActivityUserInfoBinding;

public class MyUserInfoActivity extends AppCompatActivity {
    ActivityUserInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.title.setText("个人资料");
        binding.head.back.setOnClickListener(v -> {
            finish();
        });


    }

    /**
     * true asks for dark status-bar icons with content under the bar; false uses fullscreen plus
     * stable layout flags without the light flag.
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
