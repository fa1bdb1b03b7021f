/*
 * Sends the confirm-address alert status as JSON with the shared headers;
 * sendConfirmAddressAlertOnIo runs this on the IO dispatcher, and the caller reads the result from
 * the holder afterwards.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.AlertStatusResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import kotlin.jvm.internal.Ref

suspend fun APIDataSourceImpl.requestConfirmAddressAlert(
    response: Ref.ObjectRef<Response<AlertStatusResponse>>,
    url: String,
    jsonBody: String
)
{
    val apiService = getApiService()
    val headers = getHeaders()
    // The charset in the media type makes toRequestBody encode the string as UTF-8 bytes.
    val body = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull());
    response.element = apiService.postAlertStatus(url, headers, body);
}
