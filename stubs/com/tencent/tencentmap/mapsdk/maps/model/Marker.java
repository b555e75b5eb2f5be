// Stand-in for the Tencent map SDK's Marker (closed vendor SDK): a marker on a TencentMap with its
// position, icon, anchor, visibility, clickability and tag. Only clickable markers report clicks.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Marker {
    private final String id;
    private final Runnable onRemove;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private final float zIndex;
    private Object tag;
    private boolean visible = true;
    private boolean clickable;
    private boolean infoWindowEnabled = true;
    private boolean removed;

    /** Made by TencentMap.addMarker; onRemove takes the marker off its map. */
    public Marker(String id, MarkerOptions options, Runnable onRemove) {
        this.id = id;
        this.onRemove = onRemove;
        this.position = copy(options.getPosition());
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.zIndex = options.getZIndex();
        this.tag = options.getTag();
    }

    private static LatLng copy(LatLng p) {
        return p == null ? null : new LatLng(p.latitude, p.longitude, p.altitude);
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return copy(position);
    }

    public void setPosition(LatLng position) {
        this.position = copy(position);
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
    }

    public float getZIndex() {
        return zIndex;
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

    public boolean isInfoWindowEnable() {
        return infoWindowEnabled;
    }

    public void setInfoWindowEnable(boolean enabled) {
        this.infoWindowEnabled = enabled;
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
