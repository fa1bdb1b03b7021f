/*
 * Fetches the reasons list from the given path on the IO dispatcher with the data source's
 * headers, and puts the Retrofit response into the caller's holder.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponse
import retrofit2.Response

/** Extracted from [APIDataSourceImpl.getAllReasons]. */
internal suspend fun GetAllReasonsCoroutine(
    holder: ResultHolder<Response<ReasonsResponse>>,
    dataSource: APIDataSourceImpl,
    path: String,
) {
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val headers = dataSource.getHeader()
        holder.value = apiService.fetchReasons(path, headers)
    }
}
