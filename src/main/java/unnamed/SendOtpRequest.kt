/*
 * Sends the body string as it is, with getHeaders(), through sendOtp and keeps the returned
 * Response in holder.value.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.OTPSendResponse
import retrofit2.Response

suspend fun APIDataSourceImpl.sendOtpRequest(holder: ResultHolder<Response<OTPSendResponse>>, body: String){
    holder.value = this@sendOtpRequest.getApiService().sendOtp(body, getHeaders())
}
