/*
 * Posts a JSON string to the given endpoint via updateBaseBody on the IO dispatcher and writes the
 * base response into the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun UserLogout(
    result: ResultHolder<Response<BaseResponse>>,
    dataSource: APIDataSourceImpl,
    endpoint: String,
    body: String
) {
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val headers = dataSource.getHeaders()

        val requestBody: RequestBody = body.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        // The holder is written only if the call returns, so a thrown exception leaves its
        // previous value in place.
        result.value = apiService.updateBaseBody(endpoint, headers, requestBody)
    }
}
