package unnamed

/**
 * The hotspot tab screen as HotspotTabPresenter drives it. The presenter's names at the bottom
 * lead to the screen's own callbacks.
 */
interface HotspotTabView {
    fun onDeliveryMediumStateChanged(deliveryMediumstate: Int)
    fun showMessage(message: String, messageType: SnackbarHelper.MessageType, position: Int)
    fun hideLoader()
    fun showLoader()

    fun showProgress() = showLoader()
    fun hideProgress() = hideLoader()
    fun onInTransitStateReceived(status: Int) = onDeliveryMediumStateChanged(status)
}
