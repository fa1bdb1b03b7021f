package unnamed

/**
 * A shipment location row together with the crates (each with its line items) of the same
 * shipmentDetailsId, as the relation queries of the shipment location DAO return it. location is
 * null when every location column of the row was NULL.
 */
class ShipmentLocationDetails(
    val location: ShipmentLocationEntity,
    val crates: List<ShipmentCrateWithLineItems>
)
