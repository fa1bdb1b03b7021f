/*
 * Sends a device status update as a JSON body to updateSettings and stores the response in the
 * holder; updateDeviceStatusOnIo runs this on the IO dispatcher.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import kotlin.jvm.internal.Ref

suspend fun APIDataSourceImpl.requestDeviceStatusUpdate(
    response: Ref.ObjectRef<Response<BaseResponse>>,
    url: String,
    jsonBody: String
)
{
    val apiService = getApiService()
    val body = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull());
    // Unlike the other requests here, no getHeaders() result is passed to this call.
    response.element = apiService.updateSettings(url, body);
}
