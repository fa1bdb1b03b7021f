/*
 * Fetches the dynamic structure for a URL on the IO dispatcher, using the data source's service
 * and headers, and writes the Retrofit response into the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.DynamicStructureResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun RetrieveStructureSuspend(
    result: ResultHolder<Response<DynamicStructureResponse>>,
    apiDataSource: APIDataSourceImpl, url: String
) {
    withContext(Dispatchers.IO) {

        val api = apiDataSource.apiService
        val headers = apiDataSource.headers
        // The holder is set only after the call returns. If the call throws, the holder keeps its
        // old value.
        result.value = api.fetchDynamicStructure(url, headers)

    }
}
