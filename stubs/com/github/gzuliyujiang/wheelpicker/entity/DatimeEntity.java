// Stand-in for AndroidPicker's wheel pickers (com.github.gzuliyujiang.wheelpicker), not served by
// Maven Central: a moment (local time, to the second).
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DatimeEntity {
    private final long timeInMillis;

    private DatimeEntity(long timeInMillis) {
        this.timeInMillis = timeInMillis / 1000 * 1000;
    }

    public static DatimeEntity now() {
        return new DatimeEntity(System.currentTimeMillis());
    }

    /** The same time of day, the given number of days ahead. */
    public static DatimeEntity dayOnFuture(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new DatimeEntity(c.getTimeInMillis());
    }

    public long toTimeInMillis() {
        return timeInMillis;
    }
}
