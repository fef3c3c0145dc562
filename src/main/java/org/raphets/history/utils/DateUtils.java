/*
 * Compares two millisecond timestamps by calendar day in the default time zone, formatting each as
 * year-month-day and checking whether the strings are equal.
 */
package org.raphets.history.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static boolean isSameDay(long time1, long time2) {
        Date date1 = new Date(time1);
        Date date2 = new Date(time2);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr1 = sf.format(date1);
        String dateStr2 = sf.format(date2);

        if (TextUtils.equals(dateStr1, dateStr2)) {
            return true;
        }
        return false;
    }
}
