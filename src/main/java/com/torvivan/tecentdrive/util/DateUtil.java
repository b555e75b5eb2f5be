package com.torvivan.tecentdrive.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app and its backend exchange them: timestamps in seconds.
 */
public class DateUtil {

    /** A picked date as yyyy-MM-dd (month 1-12). */
    public static String format(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /** Seconds since the epoch of a date text in the given pattern; 0 if it does not parse. */
    public static long dateToStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime() / 1000L;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String dateFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A trip start time (seconds) as "MM月dd号 HH:mm", the form the trip screens use. */
    public static String longDateFormat(long seconds) {
        return dateFormat(new Date(seconds * 1000L), "MM月dd号 HH:mm");
    }

    /** A message time (seconds) as "yyyy-MM-dd HH:mm". */
    public static String longDateFormat2(long seconds) {
        return dateFormat(new Date(seconds * 1000L), "yyyy-MM-dd HH:mm");
    }
}
