/*
 * Formats and parses dates with a caller-given pattern, building a new SimpleDateFormat on every
 * call so that no formatter is shared.
 */
package cn.com.jalrator.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

    private static final String TAG = DateTimeUtil.class.getSimpleName();

    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Returns null when the text does not match the pattern, and logs only a warning.
     */
    public static Date parseDate(String dateStr, String format) {

        DateFormat df = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = df.parse(dateStr);
        } catch (ParseException e) {
            Log.w(TAG, "parseDate failed !");
        }
        return date;

    }
}
