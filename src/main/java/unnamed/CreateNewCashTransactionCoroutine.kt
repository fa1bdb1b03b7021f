/*
 * Moves the cash-transaction request onto Dispatchers.IO. The caller suspends until holder.value
 * is set, and exceptions from the request reach the caller.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun APIDataSourceImpl.createNewCashTransactionCoroutine(holder: ResultHolder<Response<BaseResponse>>, param: String, body: String){
    withContext(Dispatchers.IO) {
        this@createNewCashTransactionCoroutine.createNewCashTransactionRequest(holder, param, body)
    }
}
