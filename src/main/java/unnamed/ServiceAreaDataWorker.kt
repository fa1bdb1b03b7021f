/*
 * Calls clearBase with url and the data source's headers only, sending no request body, and stores
 * the base response in result.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import retrofit2.Response

class ServiceAreaDataWorker(private val result: ResultHolder<Response<BaseResponse>>, private val apiDataSource: APIDataSourceImpl, private val url: String){
    suspend operator fun invoke() {
        val apiRequest = apiDataSource.getApiService()
        val headers = apiDataSource.getHeaders()
        result.value = apiRequest.clearBase(url, headers)
    }
}
