/*
 * Posts a JSON string with the data source's headers and stores the hotspot details response in
 * the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.HotspotDetailsResponse
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun hotspotHexagonDetailsRequest(
    holder: ResultHolder<Response<HotspotDetailsResponse>>,
    api: APIDataSourceImpl,
    url: String,
    body: String
) {
    val apiService = api.getApiService()
    val apiHeader = api.getHeaders()
    // The string is sent unparsed and unchecked, tagged as UTF-8 JSON.
    val requestToSend = body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    holder.value = apiService.fetchHotspotDetails(url, apiHeader, requestToSend)
}
