package unnamed

import com.norvalia.tracknext.dataSource.domain.response.RecommendedAndOtherDeliveryBoysResponse

/**
 * These are screen callbacks for progress, errors, empty results and recommended delivery data.
 */
interface RecommendedDeliveryBoysView {

    fun showProgress()

    fun hideProgress()

    fun showMessage(message: String)

    fun showEmptyView()

    fun showNetworkError()

    fun showRecommendedBoys(data: RecommendedAndOtherDeliveryBoysResponse.Data)

    fun showError(error: ApiError)
}
