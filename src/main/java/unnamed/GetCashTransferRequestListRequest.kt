package unnamed

import com.norvalia.tracknext.dataSource.domain.response.cash_transaction.CashTransferRequestsListResponse
import retrofit2.Response as ApiResponse

/**
 * returnHubId is passed straight to the service; a throw leaves holder.value unchanged.
 */
suspend fun APIDataSourceImpl.getCashTransferRequestListRequest(holder: ResultHolder<ApiResponse<CashTransferRequestsListResponse>>, returnHubId: String){
    holder.value = this@getCashTransferRequestListRequest.getApiService().fetchCashTransferRequests(returnHubId, getHeaders())
}
