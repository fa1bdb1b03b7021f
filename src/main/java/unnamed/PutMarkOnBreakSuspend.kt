/*
 * Sends a JSON string through putBaseRecord on the IO dispatcher with the data source's headers,
 * and stores the base response in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun PutMarkOnBreakSuspend(result:ResultHolder<Response<BaseResponse>>,apiDataSource:APIDataSourceImpl, url: String,body: String) {
    withContext(Dispatchers.IO) {
        val api = apiDataSource.apiService
        val headers = apiDataSource.headers
        // The local shadows the string parameter, so only the request body is visible below; the
        // string is encoded as UTF-8 as the media type states.
        val body = body.toRequestBody("application/json; charset=utf-8".toMediaType())
        // If putBaseRecord throws, result.value keeps its previous value and the error reaches the
        // caller.
        result.value = api.putBaseRecord(url, headers, body)

    }
}
