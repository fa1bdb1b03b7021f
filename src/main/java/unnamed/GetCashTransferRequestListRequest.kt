/*
 * Queries fetchCashTransferRequests with returnHubId and getHeaders() and stores the Response in
 * holder.value. The holder is written only if the call returns.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.cash_transaction.CashTransferRequestsListResponse
import retrofit2.Response

suspend fun APIDataSourceImpl.getCashTransferRequestListRequest(holder: ResultHolder<Response<CashTransferRequestsListResponse>>, returnHubId: String){
    holder.value = this@getCashTransferRequestListRequest.getApiService().fetchCashTransferRequests(returnHubId, getHeaders())
}
