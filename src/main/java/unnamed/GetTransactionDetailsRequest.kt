/*
 * Fetches transaction details from the URL with the data source's headers into resultCell.value;
 * unlike the sibling jobs, it runs on the caller's dispatcher.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.cash_transaction.TransactionDetailsResponse
import kotlin.jvm.internal.Ref
import retrofit2.Response

class GetTransactionDetailsRequest(
    private val resultCell: ResultHolder<Response<TransactionDetailsResponse>>,
    private val apiDataSource: APIDataSourceImpl,
    private val url: String
) {
    suspend operator fun invoke() {
        resultCell.value = apiDataSource.apiService.fetchTransactionDetails(
            url, apiDataSource.getHeaders()
        )
    }
}
