/*
 * Adds a switch to the inherited navigation screen that hides the navigation panel while checked
 * and shows it again when unchecked.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * 导航面板隐藏的示例
 */
public class SetPanelHideActivity extends BaseActivity {

    private Switch panelSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        panelSwitch = findViewById(R.id.panel_hide);
        panelSwitch.setVisibility(View.VISIBLE);
        panelSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton btn, boolean isChecked) {

                // carNaviView is inherited; the panel-enabled flag is always the opposite of the
                // switch state, so checked means hidden.
                if (isChecked) {
                    carNaviView.setNaviPanelEnabled(false);
                } else {
                    carNaviView.setNaviPanelEnabled(true);
                }
            }
        });
    }
}
