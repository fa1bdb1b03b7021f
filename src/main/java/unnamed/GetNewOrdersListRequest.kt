/*
 * Calls fetchNewOrder with driverId and getHeaders() and writes the returned Response into
 * holder.value without checking it.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.NewOrderResponse
import retrofit2.Response

suspend fun APIDataSourceImpl.getNewOrdersListRequest(holder: ResultHolder<Response<NewOrderResponse>>, driverId: String){
    holder.value = this@getNewOrdersListRequest.getApiService().fetchNewOrder(driverId, getHeaders())
}
