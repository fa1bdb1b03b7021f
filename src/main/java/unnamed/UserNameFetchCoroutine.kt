/*
 * Posts to the given URL with no body or headers on the IO dispatcher and stores the base response
 * in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun userNameFetchCoroutine(
    resultHolder: ResultHolder<Response<BaseResponse>>,
    apiDataSource: APIDataSourceImpl,
    url: String
) {
    withContext(Dispatchers.IO) {
        val apiService = apiDataSource.apiService
        resultHolder.result = apiService.postWithoutHeaders(url)
    }
}
