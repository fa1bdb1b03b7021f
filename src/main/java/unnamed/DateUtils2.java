package unnamed;

import android.content.Context;
import android.util.Pair;

import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponseData;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time formatting for the app. A pattern ending in the literal 'Z' is the server's UTC
 * form and is written in UTC; every other pattern is local time. Dates shown to the user use the
 * client's DATEFORMAT property when one is set.
 */
public final class DateUtils2 {

    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String DEFAULT_DATE_PATTERN = "dd MMM, yyyy";
    private static final String[] KNOWN_PATTERNS = {
            SERVER_PATTERN,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
    };

    private DateUtils2() {
    }

    private static SimpleDateFormat formatter(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, pattern.endsWith("'Z'") ? Locale.US : Locale.getDefault());
        if (pattern.endsWith("'Z'")) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return format;
    }

    /** A reader that refuses out-of-range fields (month 31, day 2024) instead of rolling them over. */
    private static SimpleDateFormat strictFormatter(String pattern) {
        SimpleDateFormat format = formatter(pattern);
        format.setLenient(false);
        return format;
    }

    /** Reads a date string in the given pattern, then in the server's known forms, or as millis. */
    private static Date parseAny(String value, String pattern) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String text = value.trim();
        if (pattern != null) {
            try {
                ParsePosition position = new ParsePosition(0);
                Date date = strictFormatter(pattern).parse(text, position);
                if (date != null && position.getIndex() == text.length()) {
                    return date;
                }
            } catch (IllegalArgumentException ignored) {
                // falls through to the known forms
            }
        }
        for (String known : KNOWN_PATTERNS) {
            try {
                return strictFormatter(known).parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        try {
            return new Date(Long.parseLong(text));
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    private static String clientDatePattern(ClientPropertyRepository repository) {
        if (repository != null) {
            ClientPropertyResponseData property = repository.getClientProperty(NorvaLiaConstants.DATE_FORMAT_KEY);
            if (property != null && property.getPropertyValue() != null && !property.getPropertyValue().isEmpty()) {
                return property.getPropertyValue();
            }
        }
        return DEFAULT_DATE_PATTERN;
    }

    private static String deviceTime(Context context, long millis) {
        return android.text.format.DateFormat.getTimeFormat(context).format(new Date(millis));
    }

    private static String deviceDate(Context context, long millis) {
        return android.text.format.DateFormat.getMediumDateFormat(context).format(new Date(millis));
    }

    // ---- millis or date in a pattern ----

    public static String formatDate(long millis, String pattern) {
        return formatter(pattern).format(new Date(millis));
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : formatter(pattern).format(date);
    }

    /**
     * A date string, read in the pattern itself or in any known form, written in the pattern;
     * unreadable text comes back as is.
     */
    public static String formatDate(String value, String pattern) {
        Date date = parseAny(value, pattern);
        return date == null ? (value == null ? "" : value) : formatter(pattern).format(date);
    }

    public static String formatDate(String value, SimpleDateFormat format) {
        Date date = parseAny(value, format.toPattern());
        return date == null ? (value == null ? "" : value) : format.format(date);
    }

    public static String formatDate(String pattern, long millis) {
        return formatDate(millis, pattern);
    }

    public static String formatTime(String pattern, long millis) {
        return formatDate(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** A time given as text holding epoch millis (as bonus criteria carry it). */
    public static String formatTime(String pattern, String millis) {
        return formatDate(Long.parseLong(millis), pattern);
    }

    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatDateTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatDateTime(String value, String pattern) {
        return formatDate(value, pattern);
    }

    public static String formatTimestamp(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String getCurrentDate(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatIsoTimestamp(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatDateTimeUtc(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatDateIso(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatIsoDateTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String getDateStringWithFormat(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatServerTime(String value, String pattern) {
        return formatDate(value, pattern);
    }

    public static String formatServerTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String getDateString(String pattern, long millis) {
        return formatDate(millis, pattern);
    }

    public static String formatDateLabel(String pattern, long millis) {
        return formatDate(millis, pattern);
    }

    public static String getFormattedDate(String pattern, long millis) {
        return formatDate(millis, pattern);
    }

    /** Today moved by the given number of days, in the pattern. */
    public static String getFormattedDate(String pattern, int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        return formatDate(calendar.getTimeInMillis(), pattern);
    }

    /** Reads a date written in the input pattern and writes it in the output pattern. */
    public static String convertDate(String inputPattern, String outputPattern, String value) {
        Date date = parseAny(value, inputPattern);
        return date == null ? "" : formatter(outputPattern).format(date);
    }

    public static String convertDate(String value, String outputPattern) {
        return formatDate(value, outputPattern);
    }

    public static String convertDateFormat(String inputPattern, String outputPattern, Date date) {
        return formatDate(date, outputPattern);
    }

    /** The user's local date (and time) in the pattern, as the server's UTC form. */
    public static String getServerTimeFromDate(String value, String pattern) {
        Date date = parseAny(value, pattern);
        return date == null ? value : formatter(SERVER_PATTERN).format(date);
    }

    /** A date given as millis needs no parsing. */
    public static Date parseDate(long millis, String pattern) {
        return new Date(millis);
    }

    public static Date parseDate(String value, String pattern) {
        return parseAny(value, pattern);
    }

    /** Millis from a millis string or a date in a known form; 0 when unreadable. */
    public static long parseTime(String value) {
        Date date = parseAny(value, null);
        return date == null ? 0L : date.getTime();
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        return formatter(pattern);
    }

    // ---- now ----

    public static String currentDate(String pattern) {
        return formatDate(System.currentTimeMillis(), pattern);
    }

    public static String getCurrentDate(String pattern) {
        return currentDate(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return currentDate(pattern);
    }

    public static String getCurrentDateTime(String pattern) {
        return currentDate(pattern);
    }

    public static String getCurrentUtcTime(String pattern) {
        return currentDate(pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return currentDate(pattern);
    }

    public static String formatCurrentDate(String pattern) {
        return currentDate(pattern);
    }

    public static String formatToday(String pattern) {
        return currentDate(pattern);
    }

    public static String formatNow(String pattern) {
        return currentDate(pattern);
    }

    public static String nowFormatted(String pattern) {
        return currentDate(pattern);
    }

    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Now moved by the given number of days, in the pattern. */
    public static String offsetDate(String pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return formatDate(calendar.getTimeInMillis(), pattern);
    }

    /** Now plus the given minutes, in the pattern. */
    public static String dateAfterMinutes(String pattern, int minutes) {
        return formatDate(System.currentTimeMillis() + minutes * 60_000L, pattern);
    }

    /** The last millisecond of today. */
    public static long getEndDateMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /** The start (00:00:00) of the day holding the given millis, in the pattern. */
    public static String getStartDateTime(String pattern, long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return formatDate(calendar.getTimeInMillis(), pattern);
    }

    /** The end (23:59:59) of the day holding the given millis, in the pattern. */
    public static String getEndDateTime(String pattern, long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return formatDate(calendar.getTimeInMillis(), pattern);
    }

    public static boolean isToday(Calendar calendar) {
        Calendar today = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /** Whole days from the first millis to the second. */
    public static long daysBetween(long fromMillis, long toMillis) {
        return (toMillis - fromMillis) / 86_400_000L;
    }

    /** "HH:mm" between two dates; empty when either is missing. */
    public static String calculateDuration(Date end, Date start) {
        if (end == null || start == null) {
            return "";
        }
        long minutes = Math.abs(end.getTime() - start.getTime()) / 60_000L;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** First and last day ("yyyy-MM-dd") of the given week of the year. */
    public static Pair<String, String> getWeekDates(int year, int weekOfYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.WEEK_OF_YEAR, weekOfYear);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        String start = formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd");
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        String end = formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd");
        return new Pair<>(start, end);
    }

    // ---- shown to the user ----

    public static String formatDate(Context context, long millis) {
        return deviceDate(context, millis);
    }

    public static String formatDate(Context context, long millis, ClientPropertyRepository repository) {
        return formatDate(millis, clientDatePattern(repository));
    }

    public static String formatDate(Context context, String value, ClientPropertyRepository repository) {
        return formatDate(value, clientDatePattern(repository));
    }

    public static String getFormattedDate(Context context, long millis, ClientPropertyRepository repository) {
        return formatDate(millis, clientDatePattern(repository));
    }

    public static String getDateFromCustomField(Context context, long millis, ClientPropertyRepository repository) {
        return formatDate(millis, clientDatePattern(repository));
    }

    public static String formatTime(Context context, long millis) {
        return deviceTime(context, millis);
    }

    public static String formatTime(Context context, Date date) {
        return date == null ? "" : deviceTime(context, date.getTime());
    }

    public static String formatTime(Context context, long millis, ClientPropertyRepository repository) {
        return deviceTime(context, millis);
    }

    public static String getFormattedTime(Context context, long millis) {
        return deviceTime(context, millis);
    }

    /** Date and time as the device shows them. */
    public static String formatDateTime(Context context, long millis) {
        return deviceDate(context, millis) + " " + deviceTime(context, millis);
    }
}
