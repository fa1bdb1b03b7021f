package unnamed

import java.util.Calendar
import java.util.Locale

/**
 * One day of the trips screen's horizontal calendar: the day's start in millis, its not-started
 * trip count from the daily trip count response, and whether it is the selected day.
 */
class CalendarDay(val dateMillis: Long, val tripCount: Int, var isSelected: Boolean)

/**
 * Builds the days of the trips screen's horizontal calendar: DAYS_BEFORE days before today up to
 * DAYS_AFTER days after it, today selected. The trips screen asks for the trip counts of the same
 * window (windowStart/windowEnd).
 */
object CalendarUtils {

    const val DAYS_BEFORE = 12
    const val DAYS_AFTER = 15
    const val DAY_COUNT = DAYS_BEFORE + DAYS_AFTER + 1

    /** Start (00:00:00.000) of the day holding the given millis. */
    fun startOfDay(millis: Long): Long {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** Start of the first calendar day. */
    fun windowStart(): Long {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = startOfDay(System.currentTimeMillis())
        calendar.add(Calendar.DAY_OF_YEAR, -DAYS_BEFORE)
        return calendar.timeInMillis
    }

    /** Start of the last calendar day. */
    fun windowEnd(): Long {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = startOfDay(System.currentTimeMillis())
        calendar.add(Calendar.DAY_OF_YEAR, DAYS_AFTER)
        return calendar.timeInMillis
    }

    fun isSameDay(first: Long, second: Long): Boolean {
        return startOfDay(first) == startOfDay(second)
    }

    /**
     * The calendar days, each with the not-started count of the matching entry in tripCounts (0
     * when there is none, or when tripCounts is null).
     */
    fun toDateList(tripCounts: List<TripsResponse.TripsData?>?): List<CalendarDay> {
        val today = startOfDay(System.currentTimeMillis())
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = windowStart()
        val days = ArrayList<CalendarDay>(DAY_COUNT)
        for (i in 0 until DAY_COUNT) {
            val day = calendar.timeInMillis
            val count = tripCounts?.firstOrNull { it != null && isSameDay(it.date, day) }?.notStartedTrips ?: 0
            days.add(CalendarDay(day, count, day == today))
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return days
    }
}
