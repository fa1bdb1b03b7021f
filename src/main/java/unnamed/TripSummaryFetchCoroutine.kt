/*
 * Fetches a trip summary from the given URL with the data source's headers on the IO dispatcher.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.TripSummaryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun tripSummaryFetchCoroutine(
    resultHolder: ResultHolder<Response<TripSummaryResponse>>,
    apiDataSource: APIDataSourceImpl,
    url: String
) {
    withContext(Dispatchers.IO) {
        val apiService = apiDataSource.apiService
        val headers = apiDataSource.headers
        // The response lands in the holder, not the return value.
        resultHolder.result = apiService.fetchTripSummary(url, headers)
    }
}
