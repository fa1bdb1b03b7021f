package unnamed

/**
 * The relay rider list screen as ShipmentTransferPresenter drives it. The presenter's names at the
 * bottom lead to the screen's own callbacks.
 */
interface DeliveryBoysView {
    fun showProgress()
    fun hideProgress()
    fun onDeliveryBoysFetched(data: DeliveryBoyListResponse.Data)
    fun onApiError(error: ApiError)
    fun onDefaultError()
    fun showMessage(message: String)
    /** Called once the shipments were transferred. */
    fun sendBroadcast()

    fun showDeliveryBoys(data: DeliveryBoyListResponse.Data) = onDeliveryBoysFetched(data)
    fun showApiError(error: ApiError) = onApiError(error)
    fun showError(message: String) = showMessage(message)
    fun showUnknownError() = onDefaultError()
    fun onTransferSuccess() = sendBroadcast()
}
