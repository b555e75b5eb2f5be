/*
 * Draws one bubble marker per backup route on a TencentMap, showing that route's time, distance
 * and traffic-light text. RouteOverlayProxy feeds it RouteDiff data through updateMarker, which
 * creates, moves or rebuilds the marker for a route id. The markers and markerData maps are keyed
 * by the same id and are cleared together. Changes to the config or to night mode redraw from the
 * stored markerData, while disabling drops everything. Bubble size is measured once and then
 * cached in static fields shared by all instances.
 */
package com.tencent.map.navi.overlay.marker;

import navi.internal.common.util.DrawableUtil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.map.navi.car.BackupRouteBubbleConfig;
import com.tencent.map.navi.overlay.marker.RouteOverlayProxy.MarkerSelectCallback;
import com.tencent.map.navi.route.diff.RouteDiff;
import com.tencent.map.navi.route.process.RouteDiffUtil;
import com.tencent.map.navisdk.R;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MarkerOverlay implements MarkerOverlayApi {
    /**
     * Size of the first bubble measured, shared by every instance; zero in either dimension means
     * no bubble has been measured yet.
     */
    private static int cachedHeight;
    private static int cachedWidth;
    /**
     * Package-visible so MarkerClickHandler can read it; while it is null, clicks are ignored.
     */
    MarkerSelectCallback markerClickListener;
    /**
     * Set by RouteOverlayProxy after construction; every bubble view and background drawable is
     * loaded through it, so it must be set before the first bubble is built.
     */
    public android.content.Context mContext;
    /**
     * Route id to drawn marker; a value is null when its data had no point.
     */
    HashMap<String, Marker> markers;
    /**
     * Route id to the RouteDiff last drawn for it, used for redraws and for comparison with
     * incoming data.
     */
    private java.util.HashMap<String, RouteDiff> markerData;
    private boolean nightMode;
    private BackupRouteBubbleConfig mConfig;
    private TencentMap mTencentMap;
    private boolean enabled = true;

    MarkerOverlay(TencentMap tencentMap) {
        this.nightMode = false;
        this.markers = new HashMap(5);
        this.markerData = new HashMap(5);
        this.mTencentMap = tencentMap;
        this.mConfig = new BackupRouteBubbleConfig();
        this.mTencentMap.setOnMarkerClickListener(new MarkerClickHandler(this));
    }

    /**
     * Maps a bubble position code to {anchorX, anchorY, background drawable}; any code other than
     * 0, 1 or 2 takes the last case. The first two entries feed the marker anchor and the third
     * feeds setBubbleBackground.
     */
    private int[] getIconLayout(int location) {
        switch (location) {
            case 0:///left,bottom,set Marker anchor(1.0,0.0),=1,0
                return new int[]{1, 0, DrawableUtil.resolveDrawable(this.mContext, R.drawable.tnk_left_low)};
            case 1:///left,top,=1,1
                return new int[]{1, 1, DrawableUtil.resolveDrawable(this.mContext, R.drawable.tnk_left_top)};
            case 2:///right,top,=0,1
                return new int[]{0, 1, DrawableUtil.resolveDrawable(this.mContext, R.drawable.tnk_right_top)};
            default:///right,bottom,=0,0
                return new int[]{0, 0, DrawableUtil.resolveDrawable(this.mContext, R.drawable.tnk_right_low)};

        }
    }

    private boolean isValidLayout(int[] iArr) {
        return null != iArr && iArr.length == 3;
    }

    /**
     * Removes each drawn marker from the map, skipping null entries, then empties both maps, so
     * later refreshes have no data left to redraw.
     */
    private void removeAllMarkers() {
        for (Map.Entry next : this.markers.entrySet()) {
            if (!(null == next || null == next.getValue())) {
                ((Marker) next.getValue()).remove();
            }
        }
        this.markers.clear();
        this.markerData.clear();
    }

    private void refreshMarkers() {
        if (!this.enabled) {
            return;
        }
        if (this.markerData.isEmpty()) {
            return;
        }
        // Copied first because clearMarkers below also empties markerData, so iterating that map
        // directly would find nothing.
        HashMap<String, RouteDiff> data = new HashMap<String, RouteDiff>(this.markerData);
        if (!this.markers.isEmpty()) {
            clearMarkers();
        }
        // With markers now empty, each updateMarker call takes the create path and builds a fresh
        // bubble using the current config and night mode.
        Iterator it = data.entrySet().iterator();
        while (true) {
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                updateMarker((RouteDiff) entry.getValue(), (String) entry.getKey());
            } else {
                return;
            }
        }
    }

    void clearMarkers() {
        removeAllMarkers();
    }

    @Override
    public void setEnabled(boolean enable) {
        // Re-enabling only sets the flag; because disabling dropped the stored data, markers
        // reappear only on the next updateMarker call.
        if (this.enabled == enable) {
            return;
        }
        this.enabled = enable;
        if (!enable) {
            clearMarkers();
        }
    }

    @Override
    public void setBackupRouteBubbleConfig(BackupRouteBubbleConfig bubbleConfig) {
        boolean needRefresh = false;
        // A null or equal config is ignored; a changed one redraws every current bubble with its
        // colours.
        if (null != bubbleConfig && !this.mConfig.equals(bubbleConfig)) {
            this.mConfig = bubbleConfig;
            needRefresh = true;
        }
        if (needRefresh) {
            refreshMarkers();
        }
    }

    void setNightMode(boolean isNight) {
        // The shared drawable night flag is written on every call, but bubbles are redrawn only
        // when the value actually changes.
        DrawableUtil.nightMode = isNight;
        if (this.nightMode != isNight) {
            this.nightMode = isNight;
            refreshMarkers();
        }
    }

    @Override
    public void setMarkerClickListener(MarkerSelectCallback markerSelectCallback) {
        this.markerClickListener = markerSelectCallback;
    }

    /**
     * Returns the cached size when both dimensions are known; otherwise it measures this route's
     * bubble and caches the result, so later routes reuse the first route's size even if their
     * text differs.
     */
    int[] getMarkerSize(RouteDiff routeDiff) {
        if (cachedWidth != 0 && cachedHeight != 0) {
            return new int[]{cachedWidth, cachedHeight};
        }
        return measureView(createBubbleView(routeDiff, this.mConfig));
    }

    ///更新气泡信息,更新markers
    void updateMarker(RouteDiff routeDiff, String routeId) {
        // For a route id not seen before, a new marker is created. For a known id there are three
        // outcomes: when description and position code match but the location differs, the marker
        // moves and its icon and anchor are refreshed; when everything matches, nothing changes
        // and the old data is kept; any other difference removes the marker and recreates it.
        // Nothing happens while the overlay is disabled, or when the stored marker or the new
        // point is null.
        if (this.enabled) {
            if (null == routeDiff || null == routeId) {
                TLog.i("[FMarker]", 1, "info or tag nul!");
                return;
            }
            Marker marker = null;
            if (!this.markers.containsKey(routeId)) {///marker 还未创建
                this.markers.put(routeId, createMarker(routeDiff, routeId));
                this.markerData.put(routeId, routeDiff);
            } else {//marker 已经创建
                marker = this.markers.get(routeId);
                if (null != marker) {
                    if (null != routeDiff.point) {
                        RouteDiff prevRoute = this.markerData.get(routeId);///上一次的数据
                        if (RouteDiffUtil.isSameDescription(prevRoute, routeDiff) && RouteDiffUtil.isSamePosition(prevRoute, routeDiff)) {
                            if (!RouteDiffUtil.isSameLocation(prevRoute, routeDiff)) {
                                this.markerData.put(routeId, routeDiff);
                                marker.setPosition(routeDiff.point.latlng);
                                int[] iArr = getIconLayout(routeDiff.point.position);
                                if (isValidLayout(iArr)) {
                                    marker.setIcon(createBubbleIcon(routeDiff));
                                    marker.setAnchor((float) iArr[0], (float) iArr[1]);
                                }
                            }
                        } else {
                            marker.remove();
                            this.markers.put(routeId, createMarker(routeDiff, routeId));
                            this.markerData.put(routeId, routeDiff);
                        }
                    }
                } else {
                    return;
                }
            }
            return;
        }
    }

    /**
     * Returns null when the data has no point. Otherwise it adds a clickable marker at zIndex 490,
     * anchored by its position code and tagged with the route id that MarkerClickHandler matches
     * on.
     */
    private Marker createMarker(RouteDiff routeDiff, String routeId) {
        if (null == routeDiff.point) {
            return null;
        }
        Marker marker;
        int[] iArr = getIconLayout(routeDiff.point.position);///位置
        marker = this.mTencentMap.addMarker(new MarkerOptions(routeDiff.point.latlng).icon(createBubbleIcon(routeDiff)).anchor((float) iArr[0], (float) iArr[1]).zIndex(490.0f).tag(routeId));
        marker.setClickable(true);
        marker.setInfoWindowEnable(false);
        return marker;
    }

    /**
     * Both measure specs use mode 0 (UNSPECIFIED) with size 0, so the view reports its natural
     * size; the result overwrites the static cache.
     */
    public int[] measureView(android.view.View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        cachedWidth = view.getMeasuredWidth();
        cachedHeight = view.getMeasuredHeight();
        return new int[]{cachedWidth, cachedHeight};
    }

    BitmapDescriptor createBubbleIcon(RouteDiff routeDiff) {
        return BitmapDescriptorFactory.fromView(createBubbleView(routeDiff, this.mConfig));
    }

    /**
     * Inflates a new bubble on each call. routeDiff.point must be non-null, and every caller shown
     * checks this before reaching here. With a null config the layout's own colours stay;
     * otherwise nightMode picks the day or night colours, and the traffic text and icon reuse the
     * distance colour.
     */
    private View createBubbleView(RouteDiff routeDiff, BackupRouteBubbleConfig backupRouteBubbleConfig) {
        View viewInflate = View.inflate(this.mContext, R.layout.tnk_follow_marker_layout, null);
        TextView textView = (TextView) viewInflate.findViewById(R.id.tv_time);
        textView.setText(routeDiff.getTimeDesc());
        TextView textView2 = (TextView) viewInflate.findViewById(R.id.tv_distance);
        textView2.setText(routeDiff.getDistanceDesc());
        TextView textView3 = (TextView) viewInflate.findViewById(R.id.tv_traffic);
        textView3.setText(routeDiff.getTrafficLightDesc());
        ImageView imageView = (ImageView) viewInflate.findViewById(R.id.img_traffic_icon);
        int[] iArr = getIconLayout(routeDiff.point.position);
        setBubbleBackground(viewInflate.findViewById(R.id.follow_marker_layout), iArr[2]);
        if (backupRouteBubbleConfig == null) {
            return viewInflate;
        }
        int timeColor;
        int distanceColor;
        if (!this.nightMode) {
            timeColor = backupRouteBubbleConfig.getTimeColor();
            distanceColor = backupRouteBubbleConfig.getDistanceColor();
        } else {
            timeColor = backupRouteBubbleConfig.getTimeColorForNight();
            distanceColor = backupRouteBubbleConfig.getDistanceColorForNight();
        }
        textView.setTextColor(timeColor);
        textView2.setTextColor(distanceColor);
        textView3.setTextColor(distanceColor);
        imageView.setColorFilter(distanceColor);
        return viewInflate;
    }

    private void setBubbleBackground(android.view.View view, int drawableId) {
        // Context.getDrawable exists from API 21; older devices fall back to
        // Resources.getDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground(this.mContext.getDrawable(drawableId));
            return;
        }
        view.setBackgroundDrawable(this.mContext.getResources().getDrawable(drawableId));
    }
}
