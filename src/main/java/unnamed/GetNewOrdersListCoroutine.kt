/*
 * Runs the new-orders fetch for driverId on Dispatchers.IO. The caller resumes only after
 * holder.value is assigned or the request throws.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.NewOrderResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun APIDataSourceImpl.getNewOrdersListCoroutine(holder: ResultHolder<Response<NewOrderResponse>>, driverId: String){
    withContext(Dispatchers.IO) {
        this@getNewOrdersListCoroutine.getNewOrdersListRequest(holder, driverId)
    }
}
