/*
 * Fetches earnings by URL on the IO dispatcher and puts the result into the caller's holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.earnings.EarningByDateResponseModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun fetchEarningsJob(resultLiveData: Ref.ObjectRef<Response<EarningByDateResponseModel>>,
                             apiService: APIDataSourceImpl, url: String){
    withContext(Dispatchers.IO){
        val headers = apiService.headers
        // withContext waits for this block, so element is set before the caller resumes.
        resultLiveData.element = apiService.dataSource.fetchEarningsByDate(url, headers)
    }
}
