package unnamed

import com.norvalia.tracknext.dataSource.domain.response.SendNotificationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * This method launches an using IO dispatcher for sending an end user notification
 */
suspend fun EndUserNotificationLauncher(
    value: ResultHolder<Response<SendNotificationResponse>>,
    APIDataSourceImpl: APIDataSourceImpl,
    deliveryId: String,
    jsonRequest: String
) {
    // The caller resumes only once the notification request finishes; request exceptions propagate
    // to it.
    withContext(Dispatchers.IO) {
        EndUserNotificationWorker(
            value,
            APIDataSourceImpl,
            deliveryId,
            jsonRequest
        )
    }
}
