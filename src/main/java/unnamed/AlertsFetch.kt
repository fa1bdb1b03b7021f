/*
 * Posts a JSON string to an alerts endpoint off the caller's thread and stores the Retrofit
 * response in the holder, which the caller reads after this call returns.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.AlertResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun AlertsFetch(
    result: ResultHolder<Response<AlertResponse>>,
    dataSource: APIDataSourceImpl,
    endpoint: String,
    body: String
) {
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val headers = dataSource.getHeaders()

        // The string is sent as UTF-8 bytes, and an empty string yields a zero-length request
        // body.
        val requestBody =
            body.toRequestBody("application/json; charset=utf-8".toMediaType())

        result.value = apiService.fetchAlerts(endpoint, headers, requestBody)
    }
}
