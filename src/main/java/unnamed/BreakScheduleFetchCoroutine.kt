/*
 * Fetches the break schedule from the given URL with the data source's headers, on the IO
 * dispatcher.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BreakScheduleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun breakScheduleFetchCoroutine(
    resultHolder: ResultHolder<Response<BreakScheduleResponse>>,
    apiDataSource: APIDataSourceImpl,
    url: String
) {
    withContext(Dispatchers.IO) {
        val apiService = apiDataSource.apiService
        val headers = apiDataSource.headers
        // If the call throws, the holder keeps its earlier value.
        resultHolder.result = apiService.fetchBreakSchedule(url, headers)
    }
}
