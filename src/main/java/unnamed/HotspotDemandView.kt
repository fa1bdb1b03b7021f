/*
 * Receives messages, the summaries of a hotspot's orders and the hotspot items, and has a progress
 * call apart from the loading show and hide pair.
 */
package unnamed

/**
 * The demand hotspot page (HotspotDemandFragment) as HotspotDemandPresenter drives it.
 */
interface HotspotDemandView {
    fun showMessage(message: String, type: SnackbarHelper.MessageType, position: SnackbarHelper.MessagePosition, duration: Int)
    fun showShipmentSummaries(hotSpotOrderDetails: ArrayList<ShipmentSearchResponse.ShipmentSummary>)
    fun showHotspotItems(hotspotItems: ArrayList<HotspotModelResponse.HotspotItem>)
    fun hideProgress()
    fun showLoading()
    fun hideLoading()
}
