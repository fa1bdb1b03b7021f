package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Sends device details to APIs.
 *
 * @param holder     ResultHolder for APIResponse
 * @param api        Api Data source reference
 * @param url         URl for api call
 * @param body       Body for api call
 *
 */
suspend fun sendDeviceDetailsRequest(
    holder: ResultHolder<Response<BaseResponse>>,
    api: APIDataSourceImpl,
    url: String,
    body: String
) {
    val apiServe = api.getApiService()
    val apiHeader = api.getHeaders()
    // The literal parses, so the media type is non-null and the body is encoded as UTF-8 bytes.
    val requestBodyBulk: RequestBody =
        body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    // If the call throws, holder keeps its previous value, because the assignment comes after the
    // call.
    holder.value = apiServe.submitBaseRequest(url, apiHeader, requestBodyBulk)
}
