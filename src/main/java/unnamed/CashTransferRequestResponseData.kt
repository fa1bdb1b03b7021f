/*
 * Response body for a cash transfer request; every field is nullable and has a default.
 */
package unnamed

data class CashTransferRequestResponseData(
    val hasError: Boolean? = false,
    val message: String? = "",
    val data: Boolean? = false,
    val moreResultsExists: Boolean? = false,
    val status: Int? = 0
)
