/*
 * Runs the pending relay shipment fetch on the IO dispatcher and suspends the caller until the
 * worker has filled the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.OrderRelayPendingShipmentsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Fetches the pending relay shipments on the IO dispatcher
 */
suspend fun OrderRelayPendingShipmentsLauncher(
    value: ResultHolder<Response<OrderRelayPendingShipmentsResponse>>,
    APIDataSourceImpl: APIDataSourceImpl,
    driverId: String
) {
    // The holder is set by the time this returns normally.
    withContext(Dispatchers.IO) { OrderRelayPendingShipmentsWorker(value, APIDataSourceImpl, driverId) }
}
