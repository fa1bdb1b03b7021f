/*
 * Requests a generated order number on the IO dispatcher and stores the Retrofit response in the
 * caller's holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.GenerateOrderNoResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun getOrderNumberJob(resultLiveData: Ref.ObjectRef<Response<GenerateOrderNoResponse>>,
                              remoteDataSource: APIDataSourceImpl, url: String) {

    withContext(Dispatchers.IO){
        // No body is sent; the URL and the apiService headers are the only inputs.
        resultLiveData.element = remoteDataSource.dataSource
                .fetchGenerateOrderNo(url, remoteDataSource.headers)
    }
}
