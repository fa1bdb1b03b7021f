/*
 * Fetches client branches with the data source's headers and no request body, running on the IO
 * dispatcher and leaving the response in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ClientBranchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun ClientBranchesFetch(
    result: ResultHolder<Response<ClientBranchResponse>>,
    dataSource: APIDataSourceImpl,
    endpoint: String
) {
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val headers = dataSource.getHeaders()

        result.value = apiService.fetchClientBranch(endpoint, headers)
    }
}
