package unnamed

import com.norvalia.tracknext.dataSource.domain.response.earnings.EarningByPayoutResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * This method launches an using IO disptacher for fetching details of a particular payout
 */
suspend fun FetchEarningsByPayoutLauncher(
    value: ResultHolder<Response<EarningByPayoutResponseModel>>,
    APIDataSourceImpl: APIDataSourceImpl,
    payoutId: String
) {
    // Suspends until the payout fetch completes, so value.value is populated when this returns
    // normally.
    withContext(Dispatchers.IO) {
        FetchEarningsByPayoutWorker(
            value,
            APIDataSourceImpl,
            payoutId
        )
    }
}
