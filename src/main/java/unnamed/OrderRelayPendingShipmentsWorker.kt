/*
 * Fetches the pending relay shipments for a driver and stores the Response in the holder instead
 * of returning it.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.OrderRelayPendingShipmentsResponse
import retrofit2.Response

suspend fun OrderRelayPendingShipmentsWorker(
    value: ResultHolder<Response<OrderRelayPendingShipmentsResponse>>,
    APIDataSourceImpl: APIDataSourceImpl,
    driverId: String
) {
    value.value= APIDataSourceImpl.apiService.fetchRelayPendingShipments(
        driverId,
        APIDataSourceImpl.headers

    )
}
