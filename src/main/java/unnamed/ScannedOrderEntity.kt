/*
 * Immutable holder for one scanned order's fields; all have defaults, isChecked starts true and
 * only orderNo is nullable.
 */
package unnamed

data class ScannedOrderEntity(
    val shipmentId: Long = 0L,
    val orderNo: String? = "",
    val destClientNodeName: String = "",
    val destinationAddr: String = "",
    val isChecked: Boolean = true,
    val response: String = "",
    val isManifest: Boolean = false,
    val manifestId: String = ""
)
