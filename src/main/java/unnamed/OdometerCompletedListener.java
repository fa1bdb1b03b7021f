package unnamed;

public interface OdometerCompletedListener {
    void logEvent(String event, long start, long end, boolean flag);

    /**
     * The unit of time is not fixed by this interface.
     */
    void scheduleAlarm(long time, boolean flag);

    void flush();
}
