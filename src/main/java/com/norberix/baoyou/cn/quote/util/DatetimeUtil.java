package com.norberix.baoyou.cn.quote.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DatetimeUtil {

    /**
     * Formats as yyyy-MM-dd HH:mm:ss.
     */
    public static String formatYMDHMS(Date date) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. The time zone is
        // the device default.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * Formats a time in milliseconds as yyyy-MM-dd HH:mm:ss.
     */
    public static String formatYMDHMS_ms(long millis) {
        // Example: 0 ms gives "1970-01-01 08:00:00" on a device set to UTC+8.
        return formatYMDHMS(new Date(millis));
    }
}
