/*
 * Runs the current-earnings fetch on Dispatchers.IO. The caller suspends until holder.value holds
 * the Response, and exceptions from the request propagate unchanged.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.earnings.CurrentEarningsResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun APIDataSourceImpl.fetchCurrentEarningsCoroutine(holder: ResultHolder<Response<CurrentEarningsResponseModel>>, query: String){
    withContext(Dispatchers.IO) {
        this@fetchCurrentEarningsCoroutine.fetchCurrentEarningsRequest(holder, query)
    }
}
