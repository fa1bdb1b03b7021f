/*
 * Runs the cash-transfer-request list fetch for returnHubId on Dispatchers.IO. The caller suspends
 * until the request helper has written holder.value.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.cash_transaction.CashTransferRequestsListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun APIDataSourceImpl.getCashTransferRequestListCoroutine(holder: ResultHolder<Response<CashTransferRequestsListResponse>>, returnHubId: String){
    withContext(Dispatchers.IO) {
        this@getCashTransferRequestListCoroutine.getCashTransferRequestListRequest(holder, returnHubId)
    }
}
