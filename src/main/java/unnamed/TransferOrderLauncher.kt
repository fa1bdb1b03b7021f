/*
 * Transfers an order by running TransferOrderWorker on the IO dispatcher. When this returns
 * normally, the holder contains the server's BaseResponse wrapped in a Response.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * This method launches an using IO disptacher for trensferring order
 */
suspend fun TransferOrderLauncher(
    value: ResultHolder<Response<BaseResponse>>,
    APIDataSourceImpl: APIDataSourceImpl,
    orderId: String,
    jsonRequest: String
) {
    // Exceptions thrown by the worker propagate to the caller.
    withContext(Dispatchers.IO) {
        TransferOrderWorker(
            value,
            APIDataSourceImpl,
            orderId,
            jsonRequest
        )
    }
}
