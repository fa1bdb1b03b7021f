/*
 * Fetches trips by date by posting params as a JSON body and stores the raw response in the
 * holder. It does not switch to Dispatchers.IO, so it runs on the caller's dispatcher.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.TripByDateResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun APIDataSourceImpl.requestTripByDateInnerCoroutine(
    resultHolder : ResultHolder<Response<TripByDateResponse>>,
    url: String,
    params: String) {
    resultHolder.value = getApiService().fetchTripsByDate(url,getHeaders(),
        params.toRequestBody("application/json; charset=utf-8".toMediaType())
    )
}
