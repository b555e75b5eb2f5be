/*
 * Chooses a corner around each label's screen point so route-difference labels do not cover each
 * other. A corner comes first from the point's heading plus the map rotation. It is then tested
 * against the first kept label only: when one point falls inside the other's label rectangle, one
 * of the two labels flips to the opposite corner.
 */
package com.tencent.map.navi.route.process;

import android.graphics.Point;
import android.graphics.Rect;

import com.tencent.map.navi.route.diff.RouteDiff;
import com.tencent.map.navi.route.diff.RoutePoint;

import java.util.ArrayList;

/**
 * 路线对比信息Label的布局，主要用于避免覆盖
 * 
 */
public class LabelLayout {

    /**
     * 计算每个label的位置，与第一个label重叠时翻转其中一个的位置
     * 
     * @param diffs
     * @param rotation
     */
    public static ArrayList<RouteDiff> layoutLabels(ArrayList<RouteDiff> diffs,
            float rotation) {

        // A null list gives null; null entries and entries without a point are left out of the
        // result.
        if (diffs == null) {
            return null;
        }

        RouteDiff prev = null;
        ArrayList<RouteDiff> result = new ArrayList<RouteDiff>();

        for (RouteDiff diff : diffs) {
            if (diff == null || diff.point == null) {
                continue;
            }
            diff.point.position = computePosition(diff.point, rotation);
            // If this point lies in the first label, this label moves; otherwise, if the first
            // point lies in this label, the first label moves instead.
            if (isOverlapping(prev, diff)) {
                diff.point.position = rotatePosition(diff.point.position);
            } else if (isOverlapping(diff, prev)) {
                prev.point.position = rotatePosition(prev.point.position);
            }

            result.add(diff);
            // prev is fixed to the first kept entry, so every later label is checked against that
            // one only, and the first label may be flipped more than once.
            if (prev == null) {
                prev = diff;
            }
        }

        return result;
    }

    /**
     * 检查点point的屏幕位置是否在矩形rect内
     * 
     * @param rect
     * @param point
     * @return true:在矩形内 false:不在矩形内
     */
    private static boolean isPointInRect(Rect rect, RoutePoint point) {

        // A point without a screen position is never inside the rect.
        if (point.screenPoint == null) {
            return false;
        }
        return containsPoint(rect, point.screenPoint.x, point.screenPoint.y);
    }

    /**
     * A null rect never contains; Rect.contains also excludes the right and bottom edges.
     */
    private static boolean containsPoint(Rect rect, int x, int y) {
        return rect != null && rect.contains(x, y);
    }

    /**
     * 判断pointA是否落在pointB的label上
     * 
     * @param pointA
     * @param pointB
     */
    private static boolean isOverlapping(RouteDiff pointA, RouteDiff pointB) {

        if (pointA == null || pointB == null) {
            return false;
        }

        RoutePoint pointP1 = pointA.point; // 点1
        Rect rect2 = getLabelRect(pointB.point); // 点2的Label矩形
        // 判断
        if (rect2 != null) {
            return isPointInRect(rect2, pointP1);
        }
        return false;
    }

    /**
     * 返回某个点label的边界框
     * 
     * @param point
     */
    private static Rect getLabelRect(RoutePoint point) {

        Point center = point.screenPoint;
        int[] labelSize = point.labelSize;

        // A missing screen point, a missing size or a size not of length two gives no rect, so no
        // overlap is reported.
        if (center == null || labelSize == null || 2 != labelSize.length) {
            return null;
        }
        int labelWidth = labelSize[0];
        int labelHeight = labelSize[1];

        // 计算LabelRect，position: 0左下 1左上 2右上 3右下
        if (point.position == 2) {
            // Screen y grows downward, so 右上 spans y-height to y: center (100,200) with size 80x30
            // gives (100,170)-(180,200).
            return new Rect(center.x, center.y - labelHeight, center.x
                    + labelWidth, center.y);

        } else if (point.position == 3) {
            return new Rect(center.x, center.y, center.x + labelWidth,
                    center.y + labelHeight);

        } else if (point.position == 0) {
            return new Rect(center.x - labelWidth, center.y, center.x,
                    center.y + labelHeight);

        } else if (point.position == 1) {
            return new Rect(center.x - labelWidth, center.y - labelHeight,
                    center.x, center.y);
        }
        return null;
    }

    /**
     * 标注关于中心点对称
     * 
     * @param position
     */
    private static int rotatePosition(int position) {

        // Maps each corner to its diagonal opposite, 0↔2 and 1↔3; any value outside 0–2 becomes 1.
        switch (position) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * 计算label点的位置
     * 
     * @param point
     * @param rotationDegree
     */
    private static int computePosition(RoutePoint point, double rotationDegree) {

        // Heading 45 with rotation 0 gives 3 (右下); 135 gives 2, 225 gives 3, 315 gives 2. Java %
        // keeps the sign, so an unset heading of -1 yields -1, which counts as near the axis.
        double final30HeadingDegree = (point.heading + rotationDegree) % 360;

        // 接近坐标轴方向时使用右上
        if (final30HeadingDegree > 350 || final30HeadingDegree < 10
                || Math.abs(final30HeadingDegree - 90) < 10
                || Math.abs(final30HeadingDegree - 180) < 10
                || Math.abs(final30HeadingDegree - 270) < 10) {
            return 2;
        }
        if (final30HeadingDegree < 90) {
            return 3;
        }
        if (final30HeadingDegree < 180) {
            return 2;
        }
        if (final30HeadingDegree < 270) {
            return 3;
        }
        return 2;
    }
}
