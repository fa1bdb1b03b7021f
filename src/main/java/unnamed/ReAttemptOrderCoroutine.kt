/*
 * Sends a reattempt-orders request on the IO dispatcher: the JSON string becomes a UTF-8 JSON
 * body, posted with the data source's headers to the path, and the response fills the holder.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.norvalia.tracknext.dataSource.domain.response.ReAttemptOrdersResponse
import retrofit2.Response

/** Extracted from [APIDataSourceImpl.reAttemptOrder]. */
internal suspend fun ReAttemptOrderCoroutine(
    holder: ResultHolder<Response<ReAttemptOrdersResponse>>,
    dataSource: APIDataSourceImpl,
    path: String,
    json: String,
) {
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val headers = dataSource.getHeader()
        // The media type is fixed as UTF-8 JSON; the string is sent as given and is not parsed or
        // checked here.
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        holder.value = apiService.fetchReAttemptOrders(path, headers, requestBody)
    }
}
