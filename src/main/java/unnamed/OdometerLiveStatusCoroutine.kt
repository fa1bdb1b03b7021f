/*
 * Fetches the odometer status on the IO dispatcher and stores the raw Retrofit response in the
 * holder for the caller to inspect.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.OdometerGetStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun APIDataSourceImpl.odometerLiveStatusCoroutine(
    resultHolder: ResultHolder<Response<OdometerGetStatusResponse>>,
    url: String) {
    withContext(Dispatchers.IO) {
        resultHolder.value = getApiService().fetchOdometerStatus(url,getHeaders())
    }
}
