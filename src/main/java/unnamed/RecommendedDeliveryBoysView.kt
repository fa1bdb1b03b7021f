/*
 * A screen implements this contract for reassigning an order to delivery boys: progress, messages,
 * the empty state, network and API errors, the recommended list and completion of the
 * reassignment. The default methods at the end only forward to the abstract ones, so an
 * implementer writes just those.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.RecommendedAndOtherDeliveryBoysResponse

interface RecommendedDeliveryBoysView {

    fun showProgress()

    fun hideProgress()

    fun showMessage(message: String)

    fun showEmptyView()

    fun showNetworkError()

    fun showRecommendedBoys(data: RecommendedAndOtherDeliveryBoysResponse.Data)

    fun showError(error: ApiError)

    fun showDefaultError()

    fun onOrderReassigned()

    // Names ShipmentDeliveryBoysPresenter uses.
    fun showLoading() = showProgress()
    fun hideLoading() = hideProgress()
    fun showDeliveryBoys(data: RecommendedAndOtherDeliveryBoysResponse.Data) = showRecommendedBoys(data)
    fun showErrorMessage(message: String) = showMessage(message)
    fun showApiError(error: ApiError) = showError(error)
    fun onTransferSuccess() = onOrderReassigned()
}
