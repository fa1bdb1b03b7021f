/*
 * Posts a JSON string to a notification-history endpoint and stores the Retrofit response in the
 * holder for the caller to read.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.NotificationHistoryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun NotificationHistoryFetch(
    result: ResultHolder<Response<NotificationHistoryResponse>>,
    dataSource: APIDataSourceImpl,
    endpoint: String,
    body: String
) {
    // The IO dispatcher keeps the network call off the calling thread, and this function suspends
    // until the assignment below is done.
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val headers = dataSource.getHeaders()

        val requestBody: RequestBody = body.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        result.value = apiService.fetchNotificationHistory(endpoint, headers, requestBody)
    }
}
