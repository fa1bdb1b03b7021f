package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ClientBranchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response as ApiResponse

suspend fun ClientBranchesFetch(
    result: ResultHolder<ApiResponse<ClientBranchResponse>>,
    dataSource: APIDataSourceImpl,
    endpoint: String
) {
    withContext(Dispatchers.IO) {
        val apiService = dataSource.getApiService()
        val headers = dataSource.getHeaders()

        // If the call throws, result.value keeps its old value and the exception reaches the
        // caller.
        result.value = apiService.fetchClientBranch(endpoint, headers)
    }
}
