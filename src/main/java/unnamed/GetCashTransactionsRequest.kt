package unnamed

import com.norvalia.tracknext.dataSource.domain.response.CashTransactionHistoryResponse
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import retrofit2.Response

/**
 * Fetches Cash Transactions history from the server and saves them to [holder].
 *
 * @param holder  resultHolder for APIResponse
 * @param api instance of [APIDataSourceImpl]
 * @param url     Endpoint for api call
 */
suspend fun getCashTransactionsRequest(
    holder: ResultHolder<Response<CashTransactionHistoryResponse>>,
    api: APIDataSourceImpl,
    url: String
) {
    val apiService = api.getApiService()
    val apiHeader = api.getHeaders()
    // Headers are read at call time and passed with the url; holder is assigned only if the call
    // returns.
    holder.value = apiService.fetchCashTransactionHistory(url, apiHeader)
}
