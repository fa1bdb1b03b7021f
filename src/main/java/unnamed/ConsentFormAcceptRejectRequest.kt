package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Hit consent form accept reject api
 *
 * @param holder ResultHolder for APIResponse
 * @param api APIDataSourceImpl instance
 * @param url End point
 * @param body Json body
 */
suspend fun consentFormAcceptRejectRequest(
    holder: ResultHolder<Response<BaseDynamicStructureResponse>>,
    api: APIDataSourceImpl,
    url: String,
    body: String
) {
    val apiService = api.getApiService()
    val apiHeader = api.getHeaders()
    // Sent as UTF-8 JSON; body is not checked, so an empty string posts an empty body.
    val requestBodyBulk: RequestBody =
        body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    // Posted through postDynamicForm; the result is stored in holder, not returned.
    holder.value = apiService.postDynamicForm(url, apiHeader, requestBodyBulk)
}
