/*
 * Fetches the dashboard summary from url, using the apiService and headers of apiDataSourceImpl,
 * and stores the raw Retrofit Response in resultHolder. It has no body and does not switch
 * dispatchers itself.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.DashboardSummaryResponse
import retrofit2.Response

class FetchDashboardDataRequest(
    private val resultHolder: ResultHolder<Response<DashboardSummaryResponse>>,
    private val apiDataSourceImpl: APIDataSourceImpl,
    private val url:String
) {

    @Suppress("SuspiciousIndentation")
    suspend operator fun invoke() {

        val apiService = apiDataSourceImpl.apiService

        val headers =
                apiDataSourceImpl.headers

        // An exception from the call propagates, leaving this assignment unmade.
        resultHolder.value =
                apiService.fetchDashboardSummary(url,headers)
    }
}
