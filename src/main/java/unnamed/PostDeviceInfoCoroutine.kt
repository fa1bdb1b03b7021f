/*
 * Submits a JSON string to the given path on the IO dispatcher and stores the Retrofit response in
 * the caller's holder for the caller to read afterwards.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import retrofit2.Response

/** Extracted from [APIDataSourceImpl.postDeviceInfo]. */
internal suspend fun PostDeviceInfoCoroutine(
    holder: ResultHolder<Response<BaseResponse>>,
    dataSource: APIDataSourceImpl,
    path: String,
    json: String,
) {
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        // Unlike the other calls here, no headers are fetched or sent; only the path and the JSON
        // body reach submitBase.
        holder.value = apiService.submitBase(path, requestBody)
    }
}
