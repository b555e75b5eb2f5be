/*
 * Single-method callback for reporting a reroute click to a listener.
 */
package com.tencent.map.navi.protocol;

public interface RerouteClickListener {
    void onRerouteClick();
}
