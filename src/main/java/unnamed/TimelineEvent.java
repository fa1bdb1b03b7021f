/*
 * Time-stamped text with an optional color and no setters; the two-argument constructor leaves
 * eventColor at 0.
 */
package unnamed;

public class TimelineEvent {
    private String eventText;
    private int eventColor;

    private long time;

    public TimelineEvent(long time, String eventText) {
        this.time = time;
        this.eventText = eventText;
    }

    public TimelineEvent(long time, String eventText, int eventColor) {
        this.time = time;
        this.eventText = eventText;
        this.eventColor = eventColor;
    }

    public int getEventColor() {
        return eventColor;
    }

    public String getEventText() {
        return eventText;
    }

    /**
     * Returned as given; this class fixes no unit or time base.
     */
    public long getTime() {
        return time;
    }
}
