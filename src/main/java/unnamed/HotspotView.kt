/*
 * Receives messages, hotspot items, delivery medium locations and a hotspot's order summaries in
 * separate calls, plus a progress call apart from the loading show and hide pair.
 */
package unnamed

/**
 * The supply hotspot page (HotspotSupplyFragment) as HotspotSupplyPresenter drives it.
 */
interface HotspotView {
    fun showMessage(message: String, type: SnackbarHelper.MessageType, position: SnackbarHelper.MessagePosition, duration: Int)
    fun showHotspots(shipmentLocation: ArrayList<HotspotModelResponse.HotspotItem>)
    fun showDeliveryMediums(dataBeans: ArrayList<NearbyDmResponse.DeliveryMediumLocation>)
    fun showHotspotDetails(hotSpotOrderDetails: ArrayList<ShipmentSearchResponse.ShipmentSummary>)
    fun hideProgress()
    fun showLoading()
    fun hideLoading()
}
