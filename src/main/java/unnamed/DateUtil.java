package unnamed;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting used by CommonUtility and the chat list; see {@link DateUtils2}. */
public final class DateUtil {

    private DateUtil() {
    }

    public static String formatTimestamp(long millis, String pattern) {
        return DateUtils2.formatDate(millis, pattern);
    }

    public static String getCurrentDate(String pattern) {
        return DateUtils2.currentDate(pattern);
    }

    public static String formatTime(Context context, long millis) {
        return DateUtils2.formatTime(context, millis);
    }

    public static String formatDate(Context context, long millis, ClientPropertyRepository repository) {
        return DateUtils2.formatDate(context, millis, repository);
    }

    /**
     * Whole days from the second "dd/MM/yyyy" date to the first, as text (negative when the
     * second is later); empty when either date is unreadable.
     */
    public static String getDaysDifference(String laterDate, String earlierDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        try {
            Date later = format.parse(laterDate);
            Date earlier = format.parse(earlierDate);
            return String.valueOf(Math.round((later.getTime() - earlier.getTime()) / 86_400_000d));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
