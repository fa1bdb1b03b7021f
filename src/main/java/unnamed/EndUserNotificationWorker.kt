/*
 * Posts an end user notification for a delivery: the JSON text becomes a request body, and the
 * returned Response is stored in the holder for the caller to read.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.SendNotificationResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * This method performs the API Call to send an end user notification
 */
suspend fun EndUserNotificationWorker(
    value: ResultHolder<Response<SendNotificationResponse>>,
    APIDataSourceImpl: APIDataSourceImpl,
    deliveryId: String,
    jsonRequest: String
) {
    val body = jsonRequest.toRequestBody(
        "application/json; charset=utf-8".toMediaTypeOrNull()
    )
    // If the call throws, nothing is assigned and the holder keeps its earlier contents.
    value.value =
        APIDataSourceImpl.apiService.sendNotification(
            deliveryId,
            APIDataSourceImpl.headers,
            body
        )
}
