package unnamed;

import java.util.List;

/**
 * The schedule of one day: its date text ("dd MMMM yyyy") and the events on it.
 */
public class DayEvents {
    private String date;
    private List<CalendarEvent> events;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<CalendarEvent> getEvents() {
        return events;
    }

    public void setEvents(List<CalendarEvent> events) {
        this.events = events;
    }
}
