/*
 * Fetches the order list into the holder. With no withContext here, it runs on whatever dispatcher
 * the caller uses.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.earnings.OrderListResponseModel
import retrofit2.Response

suspend fun FetchOrderListRequest(result:ResultHolder<Response<OrderListResponseModel>>,apiDataSource:APIDataSourceImpl, url: String) {

    val api = apiDataSource.apiService
    val headers = apiDataSource.headers
    result.value = api.fetchOrderList(url, headers)

}
