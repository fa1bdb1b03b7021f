/*
 * Runs the current-order fetch on the IO dispatcher and stores the raw Retrofit response in the
 * holder, so callers read the result from the holder after resuming.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.CurrentOrderResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun APIDataSourceImpl.currentOrdersListCoroutine(
    resultHolder: ResultHolder<Response<CurrentOrderResponse>>,
    url: String) {
    withContext(Dispatchers.IO) {
        resultHolder.value = getApiService().fetchCurrentOrder(url,getHeaders())
    }
}
