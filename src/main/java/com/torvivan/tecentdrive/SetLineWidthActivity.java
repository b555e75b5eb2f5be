/*
 * Shows a width row whose seek bar sets the navigation line width live, offset from the bar's
 * progress.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class SetLineWidthActivity extends BaseActivity {
    private LinearLayout width;
    private SeekBar widthBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        width = (LinearLayout) findViewById(R.id.width);
        widthBar = (SeekBar) findViewById(R.id.widthbar);
        width.setVisibility(View.VISIBLE);
        // Width follows progress plus 20: progress 0 gives 20 and progress 30 gives 50, so the
        // line never goes below 20.
        widthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The inherited view may be null; progress changes are then ignored.
                if(carNaviView != null) {
                    // 设置导航线宽度（支持动态修改宽度）
                    carNaviView.setNaviLineWidth (progress +20);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
}
