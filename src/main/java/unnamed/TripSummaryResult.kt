package unnamed

/**
 * What TripSummaryDataPresenter publishes: a message to show, a new screen state, or both.
 */
data class TripSummaryResult(
    val message: String? = null,
    val state: TripDetailState? = null
)
