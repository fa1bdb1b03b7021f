/*
 * Sends the notification history read payload as JSON with the shared headers through
 * submitDynamicStructure; readNotificationHistoryOnIo runs it on the IO dispatcher, and the
 * response is left in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import kotlin.jvm.internal.Ref

suspend fun APIDataSourceImpl.requestNotificationHistoryRead(
    response: Ref.ObjectRef<Response<BaseDynamicStructureResponse>>,
    url: String,
    jsonBody: String
)
{
    val apiService = getApiService()
    val headers = getHeaders()
    val body = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull());
    // A non-2xx Retrofit Response is still stored here, while a thrown exception leaves element
    // unchanged.
    response.element = apiService.submitDynamicStructure(url, headers, body)
}
