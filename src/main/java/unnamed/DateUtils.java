/*
 * Each method forwards to DateUtils2 and holds no logic of its own, so a pattern ending in literal
 * 'Z' is written in UTC and any other in local time.
 */
package unnamed;

import android.content.Context;

/** Date formatting used by the order, form and odometer screens; see {@link DateUtils2}. */
public final class DateUtils {

    private DateUtils() {
    }

    public static String formatDate(long millis, String pattern) {
        return DateUtils2.formatDate(millis, pattern);
    }

    /**
     * Same result as formatDate(long, String), with the arguments swapped.
     */
    public static String formatDate(String pattern, long millis) {
        return DateUtils2.formatDate(millis, pattern);
    }

    public static String formatDateWithYear(String pattern, long millis) {
        return DateUtils2.formatDate(millis, pattern);
    }

    public static String formatTimestamp(long millis, String pattern) {
        return DateUtils2.formatDate(millis, pattern);
    }

    public static String getDateStringWithFormat(long millis, String pattern) {
        return DateUtils2.formatDate(millis, pattern);
    }

    public static String formatDateTime(long millis, String pattern) {
        return DateUtils2.formatDate(millis, pattern);
    }

    public static String formatDateTime(String value, String pattern) {
        // Parses the text in the pattern, then in the server's known forms or as millis;
        // unreadable text comes back unchanged.
        return DateUtils2.formatDate(value, pattern);
    }

    public static String formatDateTime(Context context, long millis) {
        return DateUtils2.formatDateTime(context, millis);
    }

    public static String getCurrentDateTime(String pattern) {
        // Both this and getCurrentTimestamp format the current time in the pattern.
        return DateUtils2.currentDate(pattern);
    }

    public static String getCurrentTimestamp(String pattern) {
        return DateUtils2.currentDate(pattern);
    }
}
