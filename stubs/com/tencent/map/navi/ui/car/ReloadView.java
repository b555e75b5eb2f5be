package com.tencent.map.navi.ui.car;

/*
 * Stand-in for the navigation SDK's reload view (a closed renderer). For now it holds only its
 * listener interface; the car navigation view's stand-in fills it.
 */
public class ReloadView {

    /** Told when the user asks to reload. */
    public interface OnReloadListener {

        void onReload();
    }
}
