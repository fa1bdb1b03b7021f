/*
 * Result holder with an optional success state and error text, both null by default.
 */
package unnamed

data class SummaryTripDetailsResult(
    val success: TripDetailsState? = null,
    val error: String? = null,
)
