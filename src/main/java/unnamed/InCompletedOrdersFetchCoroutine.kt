/*
 * Fetches incompleted orders from the given URL with the data source's headers on the IO
 * dispatcher, putting the Retrofit response in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.InCompletedOrdersResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun inCompletedOrdersFetchCoroutine(
    resultHolder: ResultHolder<Response<InCompletedOrdersResponse>>,
    apiDataSource: APIDataSourceImpl,
    url: String
) {
    withContext(Dispatchers.IO) {
        val apiService = apiDataSource.apiService
        val headers = apiDataSource.headers
        // A thrown error skips this assignment.
        resultHolder.result = apiService.fetchIncompletedOrders(url, headers)
    }
}
