package unnamed

import com.norvalia.tracknext.dataSource.domain.response.AlertStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.jvm.internal.Ref

// Runs the request on the IO dispatcher; the result lands in [response].
suspend fun APIDataSourceImpl.fetchGeofenceAlertStatusOnIo(
        response: Ref.ObjectRef<Response<AlertStatusResponse>>,
        url: String
    ) {
        // The caller suspends until the request finishes, so [response] is set only once this
        // returns normally.
        withContext(Dispatchers.IO) {
            requestGeofenceAlertStatus(response, url)
        }
    }
