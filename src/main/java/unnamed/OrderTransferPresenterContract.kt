package unnamed

/**
 * The position arrives as latitude and longitude in Double, while shipment ids are Long.
 */
interface OrderTransferPresenterContract {

    fun onLocationUpdate(
        lat: Double,
        lng: Double,
        recommendedDaSize: Int,
        allOtherDasize: Int,
        pageSize: Int,
        searchQuery: String,
        isRelay: Boolean,
        shipmentIdList: ArrayList<Long>
    )

    fun onShipmentStatusUpdate(
        deliveryBoySelected: Int,
        deliveryMediumId: Long,
        shipmentIdList: ArrayList<Long>
    )
}
