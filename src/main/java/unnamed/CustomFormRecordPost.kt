/*
 * Posts a JSON string to the given endpoint through fetchBaseDynamicStructure on the IO dispatcher
 * and stores the response in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun CustomFormRecordPost(
    result: ResultHolder<Response<BaseDynamicStructureResponse>>,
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
        // If the call throws, the exception reaches the caller and result.value keeps its earlier
        // value, while HTTP error statuses arrive as a Response instead.
        result.value = apiService.fetchBaseDynamicStructure(endpoint, headers, requestBody)
    }
}
