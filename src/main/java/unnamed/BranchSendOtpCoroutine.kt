/*
 * Posts a JSON string to the given path as a branch OTP send on the IO dispatcher, with the data
 * source's headers, and stores the Retrofit response in the caller's holder.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.norvalia.tracknext.dataSource.domain.response.BranchOTPSendResponse
import retrofit2.Response

/** Extracted from [APIDataSourceImpl.branchSendOTP]. */
internal suspend fun BranchSendOtpCoroutine(
    holder: ResultHolder<Response<BranchOTPSendResponse>>,
    dataSource: APIDataSourceImpl,
    path: String,
    json: String,
) {
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val headers = dataSource.getHeader()
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        // The holder is assigned only after the call returns, so if the call throws, the holder
        // keeps its earlier value.
        holder.value = apiService.sendBranchOtp(path, headers, requestBody)
    }
}
