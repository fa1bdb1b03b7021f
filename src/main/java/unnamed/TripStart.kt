/*
 * Posts a JSON string to the given endpoint via sendBaseRequest on the IO dispatcher and puts the
 * base response in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun TripStart(
    result: ResultHolder<Response<BaseResponse>>,
    dataSource: APIDataSourceImpl,
    endpoint: String,
    body: String
) {
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val headers = dataSource.getHeaders()

        // The media type sets both the Content-Type of the request and the UTF-8 encoding of the
        // string.
        val requestBody: RequestBody = body.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        // Uses sendBaseRequest, not updateBaseBody as UserLogout does, though both return BaseResponse.
        result.value = apiService.sendBaseRequest(endpoint, headers, requestBody)
    }
}
