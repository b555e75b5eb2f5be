package com.tencent.map.navi.car;

/**
 * Text colours of the comparison bubbles on backup routes, by day and by night: the time
 * difference in one colour, the distance and traffic-light differences in another.
 */
public class BackupRouteBubbleConfig {

    private int timeColor = 0xFF1E62F7;
    private int distanceColor = 0xFF333333;
    private int timeColorForNight = 0xFF6FA0FF;
    private int distanceColorForNight = 0xFFDDDDDD;

    public int getTimeColor() {
        return timeColor;
    }

    public int getDistanceColor() {
        return distanceColor;
    }

    public int getTimeColorForNight() {
        return timeColorForNight;
    }

    public int getDistanceColorForNight() {
        return distanceColorForNight;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BackupRouteBubbleConfig)) {
            return false;
        }
        BackupRouteBubbleConfig other = (BackupRouteBubbleConfig) o;
        return timeColor == other.timeColor && distanceColor == other.distanceColor
                && timeColorForNight == other.timeColorForNight
                && distanceColorForNight == other.distanceColorForNight;
    }

    @Override
    public int hashCode() {
        return ((timeColor * 31 + distanceColor) * 31 + timeColorForNight) * 31 + distanceColorForNight;
    }
}
