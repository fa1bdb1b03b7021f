package unnamed

/**
 * Both fields default to null, so either, both or neither may be set.
 */
data class SummaryTripDetailsResults(
    val success: TripDetails? = null,
    val error: String? = null,
)
