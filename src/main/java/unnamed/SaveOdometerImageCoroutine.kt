/*
 * Sends odometer image data as a UTF-8 JSON body with the data source's headers to the given path
 * on the IO dispatcher, then stores the Retrofit response in the caller's holder.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import retrofit2.Response

/** Extracted from [APIDataSourceImpl.saveOdometerImageData]. */
internal suspend fun SaveOdometerImageCoroutine(
    holder: ResultHolder<Response<BaseResponse>>,
    dataSource: APIDataSourceImpl,
    path: String,
    json: String,
) {
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val headers = dataSource.getHeader()
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        // The response is stored whatever its HTTP status; the caller must check it before reading
        // the body.
        holder.value = apiService.submitBaseRecord(path, headers, requestBody)
    }
}
