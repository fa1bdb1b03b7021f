/*
 * On the IO dispatcher, constructs FetchOrderListRequest with the holder, the data source and the
 * token. A null token is replaced by an empty string before it is passed on.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.earnings.OrderListResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class FetchOrderListSuspend(private val result: ResultHolder<Response<OrderListResponseModel>>, private val apiDataSource: APIDataSourceImpl, private val token: String?) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO){
            FetchOrderListRequest(result, apiDataSource, token ?: "")
        }
    }
}
