package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BranchOTPVerifyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.jvm.internal.Ref

// Runs the request on the IO dispatcher; the result lands in [response].
suspend fun APIDataSourceImpl.verifyBranchOtpOnIo(
        response: Ref.ObjectRef<Response<BranchOTPVerifyResponse>>,
        url: String,
        jsonBody: String
    ) {
        // Cancelling the calling coroutine cancels this block as well, so response may stay unset.
        withContext(Dispatchers.IO) {
            requestBranchOtpVerify(response, url, jsonBody)
        }
    }
