package unnamed;

/**
 * Current date and time as text, for the log line prefix FileLogger writes ("[date time - TAG]").
 */
public final class DateTimeHelper {

    private DateTimeHelper() {
    }

    public static String getDate() {
        return DateUtils2.getCurrentDate("yyyy-MM-dd");
    }

    public static String getTime() {
        return DateUtils2.getCurrentTime("HH:mm:ss.SSS");
    }
}
