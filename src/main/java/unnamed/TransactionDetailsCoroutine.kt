/*
 * Gets transaction details for an id by building a GetTransactionDetailsRequest from the holder,
 * data source and id, then invoking it on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norvalia.tracknext.dataSource.domain.response.cash_transaction.TransactionDetailsResponse
import retrofit2.Response

/** Extracted from [APIDataSourceImpl.getTransactionDetails]. */
internal suspend fun TransactionDetailsCoroutine(
    holder: ResultHolder<Response<TransactionDetailsResponse>>,
    dataSource: APIDataSourceImpl,
    id: String,
) {
    // The trailing () invokes the request object right after it is built, so its work runs inside
    // the IO context.
    withContext(Dispatchers.IO) { GetTransactionDetailsRequest(holder, dataSource, id)() }
}
