package unnamed

/**
 * Loads the break schedule of a trip (BreakSchedulePresenter) for the break schedule tab.
 */
interface SchedulePresenter {
    fun fetchBreakSchedule(rosterId: Long, isPerEntry: Boolean)
}
