/*
 * Result holder with an optional success state and an optional error message, both null by
 * default.
 */
package unnamed

data class SummaryOrderDetailsResults(val success: SummaryOrderDetailsState? = null, val error: String? = null)
