/*
 * Shows how to set a visible-region margin on the inherited carNaviView. On create, the view
 * switches to overview mode and the margin control row is made visible. Its button then calls
 * setVisibleRegionMargin with 0, 300, 0, 300.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.map.navi.car.NaviMode;

/**
 * 设置可视区域边距示例
 */
public class VisibleRegionMarginActivity extends BaseActivity implements View.OnClickListener {

    private Button button_visible_margin;
    private LinearLayout turn_visible_margin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //导航模式为全览
        carNaviView.setNaviMode(NaviMode.MODE_OVERVIEW);
        initView();
    }

    private void initView() {
        button_visible_margin = (Button) findViewById(R.id.button_visible_margin);
        turn_visible_margin = (LinearLayout)findViewById(R.id.turn_visible_margin);
        turn_visible_margin.setVisibility(View.VISIBLE);
        button_visible_margin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only button_visible_margin is handled. Repeated taps reapply the same fixed margins, and
        // no control here resets them.
        switch (v.getId()) {
            case R.id.button_visible_margin:
                carNaviView.setVisibleRegionMargin(0, 300,
                        0, 300);
                break;
            default:
                break;
        }
    }
}
