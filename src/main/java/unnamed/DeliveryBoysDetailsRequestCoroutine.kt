/*
 * Requests active and inactive delivery boys from the given URL on the IO dispatcher, with the
 * data source's headers.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ActiveInactiveDeliveryBoysResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun deliveryBoysDetailsRequestCoroutine(
    resultHolder: ResultHolder<Response<ActiveInactiveDeliveryBoysResponse>>,
    apiDataSource: APIDataSourceImpl,
    url: String
) {
    withContext(Dispatchers.IO) {
        val apiService = apiDataSource.apiService
        val headers = apiDataSource.headers
        // Callers read the response from the holder after this function returns.
        resultHolder.result = apiService.fetchActiveInactiveDeliveryBoys(url, headers)
    }
}
