/*
 * Supplies the time ordering that CarRouteSearchData uses before keeping its newest GPS fixes.
 */
package com.tencent.map.search.car;

import com.tencent.map.navi.data.GpsLocation;

import java.util.Comparator;

/* Orders GPS fixes by time, oldest first. */
class GpsTimeComparator implements Comparator<GpsLocation> {
    final CarRouteSearchData owner;

    GpsTimeComparator(CarRouteSearchData owner) {
        this.owner = owner;
    }

    @Override
    public int compare(GpsLocation first, GpsLocation second) {
        // Long.compare avoids the overflow that subtracting two long times could cause.
        return Long.compare(first.getTime(), second.getTime());
    }
}
