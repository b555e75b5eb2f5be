/*
 * Shows the erase option row and maps its switch onto the navigation view's route erase type.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

public class SetLineEraseActivity extends BaseActivity {
    private LinearLayout erase;
    private Switch eraseSwitch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        erase = (LinearLayout) findViewById(R.id.erase);
        eraseSwitch = (Switch) findViewById(R.id.erase_switch);
        erase.setVisibility(View.VISIBLE);
        // Checked sets erase type 1 and unchecked sets 0; the type stays unchanged until the
        // switch is first toggled.
        eraseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                carNaviView.setRouteEraseType(1);
            }else {
                carNaviView.setRouteEraseType(0);
            }
        });

    }
}
