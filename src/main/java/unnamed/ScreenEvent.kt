package unnamed

/**
 * Sealed set of screen events: a toolbar title, or a trip summary carrying date strings and paging
 * values.
 */
sealed class ScreenEvent {
    data class SetToolbar(val title: String): ScreenEvent()

    data class TripSummary(
        val startDate: String,
        val endDate: String,
        val pageNumber: Int,
        val pageSize: Int
    ): ScreenEvent()
}
