/*
 * Builds a hull from a unit square plus its centre point. It checks that the centre is dropped and
 * that the ring is closed by repeating its first point as the last (4 corners + 1 = 5). It also
 * checks that Logger2.polygonArea of the hull is 1.
 */
package gps.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ConvexHullTest {

    /**
     * Point2 is filled through its public x and y fields.
     */
    private static Point2 point(double x, double y) {
        Point2 p = new Point2();
        p.x = x;
        p.y = y;
        return p;
    }

    @Test
    public void hullOfASquareDropsTheInnerPointAndClosesTheRing() {
        List<Point2> points = new ArrayList<>();
        points.add(point(1, 1));
        points.add(point(0.5, 0.5));
        points.add(point(0, 0));
        points.add(point(0, 1));
        points.add(point(1, 0));

        Point2[] hull = new ConvexHull(points).compute();

        assertEquals(5, hull.length);
        assertSame(hull[0], hull[4]);
        for (Point2 p : hull) {
            assertEquals(true, (p.x == 0 || p.x == 1) && (p.y == 0 || p.y == 1));
        }
        assertEquals(1.0, Logger2.polygonArea(hull), 1e-9);
    }
}
