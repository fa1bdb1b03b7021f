/*
 * Posts a JSON string on the IO dispatcher with the data source's service and headers, stores the
 * dynamic-structure response in the holder, then prints that value.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun PostArrayRecordSuspend(result:ResultHolder<Response<BaseDynamicStructureResponse>>,apiDataSource:APIDataSourceImpl, url: String, body: String) {
    withContext(Dispatchers.IO) {

        val api = apiDataSource.apiService
        val headers = apiDataSource.headers
        // This local shadows the string parameter, so the lines below see only the request body.
        val body = body.toRequestBody("application/json; charset=utf-8".toMediaType())
        result.value = api.postBaseDynamicStructure(url, headers, body)
        println(result.value)

    }
}
