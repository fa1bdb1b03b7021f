/*
 * Posts an order-relay accept or reject on the IO dispatcher, sending the params string as the
 * JSON body and leaving the raw Retrofit response in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.OrderRelayAcceptRejectResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun APIDataSourceImpl.orderRelayAcceptRejectCoroutine(
    resultHolder: ResultHolder<Response<OrderRelayAcceptRejectResponse>>,
    url: String,
    params: String ) {
    withContext(Dispatchers.IO) {
        // Whether it is an accept or a reject depends only on the url and params passed in.
        resultHolder.value = getApiService().postOrderRelayAcceptReject(url, getHeaders(),
            params.toRequestBody("application/json; charset=utf-8".toMediaType()))
    }
}
