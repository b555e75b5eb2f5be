// Stand-in for the Tencent map SDK's Polyline (closed vendor SDK): a line on a TencentMap, kept
// with the options it was made from. Only clickable lines report clicks.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final String id;
    private final PolylineOptions options;
    private final Runnable onRemove;
    private final List<LatLng> points;
    private Object tag;
    private boolean visible = true;
    private boolean clickable;
    private boolean removed;

    /** Made by TencentMap.addPolyline; onRemove takes the line off its map. */
    public Polyline(String id, PolylineOptions options, Runnable onRemove) {
        this.id = id;
        this.options = options;
        this.onRemove = onRemove;
        this.points = new ArrayList<>(options.getPoints());
        this.tag = options.getTag();
        this.clickable = options.isClickable();
    }

    public String getId() {
        return id;
    }

    public PolylineOptions getPolylineOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            onRemove.run();
        }
    }
}
