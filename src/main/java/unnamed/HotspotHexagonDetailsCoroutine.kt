/*
 * Sends the hotspot hexagon details request on the IO dispatcher, so the holder already holds the
 * response by the time this function returns.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.HotspotDetailsResponse
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun hotspotHexagonDetailsCoroutine(
    holder: ResultHolder<Response<HotspotDetailsResponse>>,
    api: APIDataSourceImpl,
    url: String,
    body: String
) {
    withContext(Dispatchers.IO) {
        hotspotHexagonDetailsRequest(holder, api, url, body)
    }
}
