/*
 * Runs the OTP send on Dispatchers.IO. The caller suspends until the request helper stores its
 * Response in holder.value.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.OTPSendResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun APIDataSourceImpl.sendOtpCoroutine(holder: ResultHolder<Response<OTPSendResponse>>, body: String){
    withContext(Dispatchers.IO) {
        this@sendOtpCoroutine.sendOtpRequest(holder, body)
    }
}
