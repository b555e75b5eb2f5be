// Stand-in for the Tencent place-search SDK's SearchParam (closed web service): a keyword and
// the region it is looked for in.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    private final String keyword;
    private final Region region;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    public String getKeyword() {
        return keyword;
    }

    public Region getRegion() {
        return region;
    }

    /** A city; autoExtend lets the search leave it; the centre orders results by distance. */
    public static class Region {
        private final String city;
        private boolean autoExtend;
        private LatLng center;

        public Region(String city) {
            this.city = city;
        }

        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }

        public Region center(LatLng center) {
            this.center = center;
            return this;
        }

        public String getCity() {
            return city;
        }

        public boolean isAutoExtend() {
            return autoExtend;
        }

        public LatLng getCenter() {
            return center;
        }
    }
}
