/*
 * Runs ServiceAreaDataWorker on the IO dispatcher. Unlike the other fetchers, it carries no body,
 * only the url, holder and data source.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ServiceAreaDataFetcher(private val result: ResultHolder<Response<BaseResponse>>, private val apiDataSource: APIDataSourceImpl, private val url: String) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO){
            ServiceAreaDataWorker(result, apiDataSource, url).invoke()
        }
    }
}
