package unnamed;

import java.util.Calendar;

/**
 * One block of a day schedule (a break, an off-duty span or the "now" marker): start and end
 * time, title, location and the colour it is drawn in.
 */
public class CalendarEvent {
    private long id;
    private Calendar startTime;
    private Calendar endTime;
    private String name;
    private String location;
    private int color;

    public CalendarEvent(long id, Calendar startTime, Calendar endTime, String name, String location, int color) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
        this.location = location;
        this.color = color;
    }

    public long getId() {
        return id;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public int getColor() {
        return color;
    }
}
