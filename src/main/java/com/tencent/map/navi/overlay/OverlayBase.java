/*
 * Root overlay type; getProxy returns a fresh empty list unless a subclass overrides it.
 */
package com.tencent.map.navi.overlay;

import java.util.ArrayList;

public abstract class OverlayBase {
    public ArrayList<OverlayBase> getProxy() {
        return new ArrayList<>();
    }
}
