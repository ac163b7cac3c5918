package com.game.sdk.reconstract.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /** A time in seconds since 1970 (as text) as a date "yyyy-MM-dd"; text that is no number comes back as is. */
    public static String changeToTime(String seconds) {
        try {
            long millis = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
        } catch (RuntimeException e) {
            return seconds;
        }
    }
}
