/*
 * Requests a generated order number from the URL on Dispatchers.IO with the data source's headers,
 * and leaves the Retrofit response in resultCell rather than returning it.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.GenerateOrderNoResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class GenerateTransactionIdJob(
    private val resultCell: Ref.ObjectRef<Response<GenerateOrderNoResponse>>,
    private val apiDataSource: APIDataSourceImpl,
    private val url: String
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        resultCell.element = apiDataSource.apiService.fetchGenerateOrderNo(
            url, apiDataSource.getHeaders()
        )
    }
}
