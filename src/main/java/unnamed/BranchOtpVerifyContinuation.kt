/*
 * Builds a JSON request body for the branch OTP check and passes it, with the shared headers, to
 * the API service; verifyBranchOtpOnIo runs this on the IO dispatcher.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BranchOTPVerifyResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import kotlin.jvm.internal.Ref

suspend fun APIDataSourceImpl.requestBranchOtpVerify(
    response: Ref.ObjectRef<Response<BranchOTPVerifyResponse>>,
    url: String,
    jsonBody: String
)
{
    val apiService = getApiService()
    val headers = getHeaders()
    val body = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull());
    // The holder is the only output, so if the call throws, element keeps whatever value it had
    // before.
    response.element = apiService.verifyBranchOtp(url, headers, body);
}
