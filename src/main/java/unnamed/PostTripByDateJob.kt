package unnamed

import com.norvalia.tracknext.dataSource.domain.response.TripByDateResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to the IO pool and suspends until the inner trip-by-date request has finished.
 */
suspend fun postTripByDateJob(resultLiveData: Ref.ObjectRef<ApiResponse<TripByDateResponse>>,
                              apiService: APIDataSourceImpl, url: String, jsonObject: String) {

    withContext(Dispatchers.IO){
      requestTripByDateInnerCoroutine(resultLiveData, apiService, url, jsonObject)
    }
}
