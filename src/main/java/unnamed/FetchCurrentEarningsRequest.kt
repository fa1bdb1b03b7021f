/*
 * Passes query and getHeaders() to fetchCurrentEarnings and stores the returned Response in
 * holder.value without checking its status.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.earnings.CurrentEarningsResponseModel
import retrofit2.Response

suspend fun APIDataSourceImpl.fetchCurrentEarningsRequest(holder: ResultHolder<Response<CurrentEarningsResponseModel>>, query: String){
    holder.value = this@fetchCurrentEarningsRequest.getApiService().fetchCurrentEarnings(query, getHeaders())
}
