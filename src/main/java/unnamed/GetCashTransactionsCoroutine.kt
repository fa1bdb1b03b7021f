package unnamed

import com.norvalia.tracknext.dataSource.domain.response.CashTransactionHistoryResponse
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Fetches Cash Transactions history from the server and saves them to [holder].
 *
 * @param holder  resultHolder for APIResponse
 * @param api instance of [APIDataSourceImpl]
 * @param url     Endpoint for api call
 */
suspend fun getCashTransactionsCoroutine(
    holder: ResultHolder<Response<CashTransactionHistoryResponse>>,
    api: APIDataSourceImpl,
    url: String
) {
    // The request runs on the IO dispatcher; when this returns normally, holder already holds the
    // response. Exceptions propagate unchanged.
    withContext(Dispatchers.IO) {
        getCashTransactionsRequest(holder, api, url)
    }
}
