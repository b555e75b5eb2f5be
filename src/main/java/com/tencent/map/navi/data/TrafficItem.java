package com.tencent.map.navi.data;

/**
 * Traffic state of a stretch of a route: the state code and the first and last point index.
 */
public class TrafficItem {

    private int traffic;
    private int fromIndex;
    private int toIndex;

    public int getTraffic() {
        return traffic;
    }

    public void setTraffic(int traffic) {
        this.traffic = traffic;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public int getToIndex() {
        return toIndex;
    }

    public void setToIndex(int toIndex) {
        this.toIndex = toIndex;
    }
}
