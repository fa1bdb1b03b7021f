/*
 * Sets the package status of one shipment, accepting only five known status names compared
 * case-insensitively; the class forwards its arguments.
 */
package unnamed

private suspend fun ShipmentLocationRepositoryImpl.updateOrderCall(
    status: String,
    shipmentId: Long
): Boolean {
    // Any other status returns false without a DAO call, and an accepted status is stored with the
    // caller's casing, so "pickedup" passes the check and is written as "pickedup", not
    // "PICKEDUP".
    return if (status.equals("NOTPICKEDUP", ignoreCase = true) ||
        status.equals("CANCELLED", ignoreCase = true) ||
        status.equals("PICKEDUP", ignoreCase = true) ||
        status.equals("DELIVERED", ignoreCase = true) ||
        status.equals("NOTDELIVERED", ignoreCase = true)
    ) {
        val result = getShipmentLocationDao().updatePackageStatus(shipmentId, status)
        // True when at least one row was updated; zero updated rows gives false.
        result > 0
    } else {
        false
    }
}

class UpdateOrderCall(private val status: String, private val repository: ShipmentLocationRepositoryImpl, private val shipmentId: Long) {
    suspend fun execute(): Boolean = repository.updateOrderCall(status, shipmentId)
}
