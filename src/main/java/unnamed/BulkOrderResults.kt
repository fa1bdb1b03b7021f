/*
 * Holds either a bulk order state or an error message; both default to null.
 */
package unnamed

data class BulkOrderResults(
        val success: BulkOrderState? = null,
        val error: String? = null)
