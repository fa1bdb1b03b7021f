/*
 * Fetches the bonus list from the given path on the IO dispatcher, sending the data source's
 * headers with no body, and stores the Retrofit response in the caller's holder.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusListResponseModel
import retrofit2.Response

/** Extracted from [APIDataSourceImpl.fetchBonusList]. */
internal suspend fun FetchBonusListCoroutine(
    holder: ResultHolder<Response<BonusListResponseModel>>,
    dataSource: APIDataSourceImpl,
    path: String,
) {
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val headers = dataSource.getHeader()
        holder.value = apiService.fetchBonusList(path, headers)
    }
}
