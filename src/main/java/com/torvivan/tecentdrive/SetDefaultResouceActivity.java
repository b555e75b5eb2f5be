/*
 * Turns off the navigation manager's default interface elements once, as the activity is created.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;

public class SetDefaultResouceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏默认界面元素，true：显示；false：隐藏
        tencentCarNaviManager.setIsDefaultRes(false);
    }
}
