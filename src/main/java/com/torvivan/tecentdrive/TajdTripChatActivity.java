/*
 * Shows the chat layout under a "聊天" title, with a back button that closes the screen and no other
 * behaviour.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;

import com.torvivan.tecentdrive.databinding.ActivityTripChatBinding;

//聊天入口
public class TajdTripChatActivity extends BaseNmActivity {
    ActivityTripChatBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding=ActivityTripChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.title.setText("聊天");
        binding.head.back.setOnClickListener(v->{finish();});
    }
}
