/*
 * Checks that picked dates read as zero-padded yyyy-MM-dd and that DateUtil's stamps count seconds
 * (9:07:00 to 9:08:01 is 61, one day is 86400). It also checks the month, day and time text built
 * from a stamp.
 */
package com.torvivan.tecentdrive.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {
    @Test
    public void pickedDatesReadAsYyyyMmDd() {
        assertEquals("2024-05-01", DateUtil.format(2024, 5, 1));
    }

    @Test
    public void stampsAreInSeconds() {
        long start = DateUtil.dateToStamp("2024-5-1 9:7:0", "yyyy-M-d H:m:s");
        assertEquals(61, DateUtil.dateToStamp("2024-5-1 9:8:1", "yyyy-M-d H:m:s") - start);
        assertEquals(86400, DateUtil.dateToStamp("2024-05-02", "yyyy-MM-dd") - DateUtil.dateToStamp("2024-05-01", "yyyy-MM-dd"));
        assertEquals("05月01号 09:07", DateUtil.longDateFormat(start));
    }
}
