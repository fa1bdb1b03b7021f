/*
 * Runs ImageSaveWorker on the IO dispatcher so the network call stays off the caller's thread. The
 * caller suspends until result has been set.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ImageSaveFetcher(private val result: ResultHolder<Response<BaseResponse>>, private val apiDataSource: APIDataSourceImpl, private val url: String, private val body: String) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO){
            ImageSaveWorker(result, apiDataSource, url, body).invoke()
        }
    }
}
