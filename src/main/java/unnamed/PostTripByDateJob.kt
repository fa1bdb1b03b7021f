/*
 * Runs the trip-by-date request on the IO dispatcher through requestTripByDateInnerCoroutine.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.TripByDateResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun postTripByDateJob(resultLiveData: ResultHolder<Response<TripByDateResponse>>,
                              apiService: APIDataSourceImpl, url: String, jsonObject: String) {

    withContext(Dispatchers.IO){
      // This job assigns nothing itself; the ResultHolder is passed on as is.
      apiService.requestTripByDateInnerCoroutine(resultLiveData, url, jsonObject)
    }
}
