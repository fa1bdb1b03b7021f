/*
 * Posts a JSON string body to the given URL without headers and stores the Retrofit response in
 * the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun deviceDetailsSendBody(
    resultHolder: ResultHolder<Response<BaseResponse>>,
    apiDataSource: APIDataSourceImpl,
    url: String,
    body: String
) {
    val apiService = apiDataSource.apiService
    val request = body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    // Without withContext, this runs on whatever dispatcher the caller uses.
    resultHolder.result = apiService.postBodyWithoutHeaders(url, request)
}
