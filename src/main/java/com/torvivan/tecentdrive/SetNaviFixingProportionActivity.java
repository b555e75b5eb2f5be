/*
 * Applies a fixed car-marker screen proportion once at creation, if the inherited navigation view
 * exists.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;

public class SetNaviFixingProportionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (carNaviView != null) {
            //设置3D底图UI中车标所在屏幕比例
            carNaviView.setNaviFixingProportion3D (0.5f,0.5f);
        }

    }
}
