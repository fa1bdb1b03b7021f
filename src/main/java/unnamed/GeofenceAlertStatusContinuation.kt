/*
 * Fetches the geofence alert status from the given URL with the shared headers and no body,
 * leaving the response in the holder for the caller of fetchGeofenceAlertStatusOnIo.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.AlertStatusResponse
import retrofit2.Response
import kotlin.jvm.internal.Ref

suspend fun APIDataSourceImpl.requestGeofenceAlertStatus(
    response: Ref.ObjectRef<Response<AlertStatusResponse>>,
    url: String
)
{
    val apiService = getApiService()
    val headers = getHeaders()
    response.element = apiService.fetchAlertStatus(url, headers);
}
