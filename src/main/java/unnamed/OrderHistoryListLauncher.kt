/*
 * Runs OrderHistoryListRequest on the IO dispatcher and suspends the caller until the order
 * history response has been written into resultHolder.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norvalia.tracknext.dataSource.domain.response.OrderHistoryResponse
import retrofit2.Response

class OrderHistoryListLauncher(
    private val resultHolder: ResultHolder<Response<OrderHistoryResponse>>,
    private val apiDataSourceImpl: APIDataSourceImpl,
    private val url: String,
) {

    @Suppress("SuspiciousIndentation")
    suspend operator fun invoke() =

        withContext(Dispatchers.IO) {
            // A fresh request per invoke means every call fetches again and replaces
            // resultHolder.value.
            OrderHistoryListRequest(
                resultHolder  ,  apiDataSourceImpl,url
            ).invoke()
        }

}
