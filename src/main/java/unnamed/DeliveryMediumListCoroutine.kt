/*
 * Posts the params string to fetch hotspot delivery mediums on the IO dispatcher and puts the raw
 * Retrofit response into the holder instead of returning it.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.HotspotDeliveryMediumListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun APIDataSourceImpl.deliveryMediumListCoroutine(
    resultHolder: ResultHolder<Response<HotspotDeliveryMediumListResponse>>,
    url: String,
    params: String) {
    withContext(Dispatchers.IO) {
        // The params string is sent unchanged as a UTF-8 JSON body; nothing here checks that it is
        // valid JSON.
        resultHolder.value = getApiService().fetchHotspotDeliveryMediums(url,getHeaders(),
            params.toRequestBody("application/json; charset=utf-8".toMediaType()))
    }
}
