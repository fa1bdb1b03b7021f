/*
 * Runs CustomOrderFormWorker on the IO dispatcher. The caller suspends until the form request
 * finishes, and result is written from an IO thread rather than the caller's.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.OrderCustomFormsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CustomOrderFormFetcher(private val result: ResultHolder<Response<OrderCustomFormsResponse>>, private val apiDataSource: APIDataSourceImpl, private val url: String, private val body: String) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO){
            CustomOrderFormWorker(result, apiDataSource, url, body).invoke()
        }
    }
}
