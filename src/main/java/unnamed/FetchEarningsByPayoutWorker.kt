package unnamed

import com.norvalia.tracknext.dataSource.domain.response.earnings.EarningByPayoutResponseModel
import retrofit2.Response

/**
 * This method performs the API Call to fetch a particular payout's details
 */
suspend fun FetchEarningsByPayoutWorker(
    value: ResultHolder<Response<EarningByPayoutResponseModel>>,
    APIDataSourceImpl: APIDataSourceImpl,
    payoutId: String
) {
    // Assigned only after the request returns; on an exception value keeps its earlier contents.
    value.value =
        APIDataSourceImpl.apiService.fetchPayoutEarnings(
            payoutId,
            APIDataSourceImpl.headers
        )
}
