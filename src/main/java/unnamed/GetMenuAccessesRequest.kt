package unnamed

import com.norvalia.tracknext.dataSource.domain.response.MenuAccessResponse
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Fetches accesses for the screens menu has.
 *
 * @param holder  resultHolder for MenuAccessResponse
 * @param api instance of [APIDataSourceImpl]
 * @param url     Endpoint for api call
 * @param body    JSON request body
 */
suspend fun getMenuAccessesRequest(
    holder: ResultHolder<Response<MenuAccessResponse>>,
    api: APIDataSourceImpl,
    url: String,
    body: String
) {
    val apiService = api.getApiService()
    val apiHeader = api.getHeaders()
    // JSON media type with a UTF-8 charset, so the string is encoded as UTF-8 before sending.
    val requestToSend = body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    // Holder is written only after the call returns; a thrown error leaves it unchanged.
    holder.value = apiService.fetchMenuAccess(url, apiHeader, requestToSend)
}
