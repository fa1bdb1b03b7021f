/*
 * Runs FetchDashboardDataRequest on the IO dispatcher and suspends the caller until the dashboard
 * summary response has been written into resultHolder.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norvalia.tracknext.dataSource.domain.response.DashboardSummaryResponse
import retrofit2.Response

class FetchDashboardDataLauncher(
    private val resultHolder: ResultHolder<Response<DashboardSummaryResponse>>,
    private val apiDataSourceImpl: APIDataSourceImpl,
    private val url:String


) {

    @Suppress("SuspiciousIndentation")
    suspend operator fun invoke() =

        withContext(Dispatchers.IO) {
            // A new request is built per invoke, so every call repeats the GET and replaces the
            // stored response.
            FetchDashboardDataRequest(
                resultHolder  ,  apiDataSourceImpl,url
            ).invoke()
        }

}
