/*
 * Chained options: create one, set what is needed, then pass it to searchRoute. searchRoute keeps
 * it and uses it again for every reroute.
 */
package com.tencent.map.navi.car;

/**
 * Options of a car route search: avoid highways, and the car's licence plate.
 */
public class CarRouteSearchOptions {

    private boolean avoidHighway;
    /**
     * Null unless set, and handed to the searcher as it is.
     */
    private String licenseNumber;

    public static CarRouteSearchOptions create() {
        return new CarRouteSearchOptions();
    }

    public CarRouteSearchOptions avoidHighway(boolean avoidHighway) {
        this.avoidHighway = avoidHighway;
        return this;
    }

    public CarRouteSearchOptions licenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
        return this;
    }

    public boolean isAvoidHighway() {
        return avoidHighway;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }
}
