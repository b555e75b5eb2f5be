package com.torvivan.tecentdrive.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PositionUtilTest {
    @Test
    public void gcjAndWgsRoundTripWithinAMetre() {
        double[] wgs = {30.657420, 104.065840};
        double[] gcj = PositionUtil.gps84_To_Gcj02(wgs[0], wgs[1]);
        // GCJ-02 moves points in China by a few hundred metres.
        double shift = MapUtil.getDistance(wgs[0], wgs[1], gcj[0], gcj[1]);
        assertTrue("shift " + shift, shift > 100 && shift < 1000);

        double[] back = PositionUtil.gcj02_To_Gps84(gcj[0], gcj[1]);
        assertTrue(MapUtil.getDistance(wgs[0], wgs[1], back[0], back[1]) < 1);
    }

    @Test
    public void distanceIsInMetres() {
        // One degree of latitude is about 111 km.
        double d = MapUtil.getDistance(30, 104, 31, 104);
        assertTrue("distance " + d, d > 110_000 && d < 112_000);
    }
}
