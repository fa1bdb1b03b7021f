/*
 * Fetches customer crate data on the IO dispatcher and stores the Retrofit response in the
 * caller's holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.CustomerCrateResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun getCustomerCratesJob(resultLiveData: Ref.ObjectRef<Response<CustomerCrateResponse>>,
                                 apiService: APIDataSourceImpl, url: String){
    withContext(Dispatchers.IO){
        // Headers are read from apiService at this point, not captured earlier.
        resultLiveData.element = apiService.dataSource.fetchCustomerCrate(url, apiService.headers)
    }
}
