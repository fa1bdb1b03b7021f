/*
 * Fetches the current trip from the URL with the shared headers and stores the response in the
 * holder; fetchTripByUserIdOnIo calls this on the IO dispatcher.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.CurrentTripResponse
import retrofit2.Response
import kotlin.jvm.internal.Ref

suspend fun APIDataSourceImpl.requestTripByUserId(
    response: Ref.ObjectRef<Response<CurrentTripResponse>>,
    url: String
)
{
    val apiService = getApiService()
    val headers = getHeaders()
    response.element = apiService.fetchCurrentTrip(url, headers);
}
