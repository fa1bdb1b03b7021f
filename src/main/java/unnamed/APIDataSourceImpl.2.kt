package unnamed

import com.norvalia.tracknext.dataSource.domain.response.AccountDetailsResponse
import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import com.norvalia.tracknext.dataSource.domain.response.CurrentOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.GetCustomFormResponse
import com.norvalia.tracknext.dataSource.domain.response.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each call fills the given ResultHolder instead of returning the response, so the caller reads
 * apiResult.result once the suspend call finishes.
 */
class APIDataSourceImpl: APIDataSource {
    /**
     * Runs on Dispatchers.IO so the network call never blocks the calling thread.
     */
    override suspend fun loginUser(apiResult: ResultHolder<ApiResponse<LoginResponse>>, url:String, json: String) = withContext(Dispatchers.IO) {
        // The media type literal parses, so toMediaTypeOrNull gives a non-null type and the JSON
        // string is sent as a UTF-8 body.
        apiResult.result = apiService.login(url, json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    override suspend fun postRecordToServerForCustomForm(apiResult: ResultHolder<ApiResponse<BaseDynamicStructureResponse>>, url: String, json: String) = withContext(Dispatchers.IO) {
        apiResult.result = apiService.postDynamicStructure(url, headers, json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    override suspend fun retrieveAccounts(apiResult: ResultHolder<ApiResponse<AccountDetailsResponse>>, url: String) = withContext(Dispatchers.IO) {
        apiResult.result = apiService.fetchAccountDetails(url, headers)
    }

    override suspend fun sendResetLinkOnConfirmation(apiResult: ResultHolder<ApiResponse<BaseResponse>>, url: String) = withContext(Dispatchers.IO) {
        // Unlike the calls using headers, only the URL is passed here.
        apiResult.result = apiService.refreshBase(url)
    }

    override suspend fun createOrderOnScan(apiResult: ResultHolder<ApiResponse<CurrentOrderResponse>>, url: String, json: String) = withContext(Dispatchers.IO){
        apiResult.result = apiService.fetchCurrentOrder(url, headers, json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    override suspend fun fetchCustomFormDetails(apiResult: ResultHolder<ApiResponse<GetCustomFormResponse>>, url: String, json: String) = withContext(Dispatchers.IO){
        apiResult.result = apiService.fetchCustomForm(url, headers, json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

}
