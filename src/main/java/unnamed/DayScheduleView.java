/*
 * Each setter stores its value and calls render, which throws away all child views and rebuilds
 * them from the current day, limits, now marker and events. So the screen always shows the latest
 * state, at the cost of a full rebuild per call. Rows come from events that pass isWithinLimits
 * plus the now marker, sorted together by start time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One day of the break schedule: the day title, then one row per event ("hh:mm aa - hh:mm aa
 * title") in the event's colour, in time order, with the "now" marker placed among them. Events
 * that lie wholly outside the hour limits are left out.
 */
public class DayScheduleView extends LinearLayout {
    /**
     * The defaults of 0 and 24 hours span the whole day, so every event with both times set is
     * kept until setHourLimits narrows them.
     */
    private int startHour = 0;
    private int endHour = 24;
    private String day = "";
    private CalendarEvent now;
    /**
     * This is the view's own list: setEvents copies entries into it, and a null argument leaves it
     * empty.
     */
    private final List<CalendarEvent> events = new ArrayList<>();

    public DayScheduleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public DayScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHourLimits(int startHour, int endHour) {
        this.startHour = startHour;
        this.endHour = endHour;
        render();
    }

    public void setDay(String day) {
        this.day = day;
        render();
    }

    public void setNow(CalendarEvent now) {
        this.now = now;
        render();
    }

    public void setEvents(List<CalendarEvent> events) {
        this.events.clear();
        if (events != null) {
            this.events.addAll(events);
        }
        render();
    }

    /**
     * An event is kept if it overlaps the limits at all, and touching a limit counts. With limits
     * 8 and 18, an event from 07:30 to 08:00 gives to = 480 >= 480 and is kept, and one starting
     * at 18:00 gives from = 1080 <= 1080. Events missing either time are dropped.
     */
    private boolean isWithinLimits(CalendarEvent event) {
        if (event.getStartTime() == null || event.getEndTime() == null) {
            return false;
        }
        int from = minuteOfDay(event.getStartTime());
        int to = minuteOfDay(event.getEndTime());
        return to >= startHour * 60 && from <= endHour * 60;
    }

    /**
     * Only hour and minute count; the date and seconds are ignored, so 14:05 gives 845 whatever
     * the day.
     */
    private static int minuteOfDay(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    private void render() {
        // Without this, each render would add another title and set of rows below the old ones.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // 8 dp in pixels: at density 2.0 this is 16 px, and half of it (8 px) is used below the
        // title and above and below each row.
        int padding = (int) (8 * density);

        TextView title = new TextView(getContext());
        title.setText(day);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(padding, padding, padding, padding / 2);
        addView(title);

        List<CalendarEvent> rows = new ArrayList<>();
        for (CalendarEvent event : events) {
            if (isWithinLimits(event)) {
                rows.add(event);
            }
        }
        // The marker is added after filtering, so the hour limits never hide it.
        if (now != null && now.getStartTime() != null) {
            rows.add(now);
        }
        // Sorting uses full epoch millis, including the date, unlike the minute-of-day filter.
        rows.sort((a, b) -> Long.compare(
                a.getStartTime() == null ? 0L : a.getStartTime().getTimeInMillis(),
                b.getStartTime() == null ? 0L : b.getStartTime().getTimeInMillis()));

        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        for (CalendarEvent event : rows) {
            TextView row = new TextView(getContext());
            StringBuilder text = new StringBuilder();
            // Identity check: the marker row shows only its end time, not a range.
            if (event == now) {
                text.append(format.format(event.getEndTime().getTime()));
            } else {
                text.append(format.format(event.getStartTime().getTime()))
                        .append(" - ")
                        .append(format.format(event.getEndTime().getTime()));
            }
            if (event.getName() != null && !event.getName().isEmpty()) {
                text.append("  ").append(event.getName());
            }
            if (event.getLocation() != null && !event.getLocation().isEmpty()) {
                text.append(" (").append(event.getLocation()).append(")");
            }
            row.setText(text);
            row.setTextColor(event.getColor());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            addView(row);
        }
    }
}
