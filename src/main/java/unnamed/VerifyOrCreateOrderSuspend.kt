/*
 * Posts a JSON string through postObjectOrder on the IO dispatcher with the data source's headers,
 * and stores the order response in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ObjectOrderResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun VerifyOrCreateOrderSuspend(result:ResultHolder<Response<ObjectOrderResponse>>,apiDataSource:APIDataSourceImpl, url: String,body: String) {
    withContext(Dispatchers.IO) {

        val api = apiDataSource.apiService
        val headers = apiDataSource.headers
        val body = body.toRequestBody("application/json; charset=utf-8".toMediaType())
        // withContext returns only after this assignment, so the caller can read the holder as
        // soon as the function resumes.
        result.value = api.postObjectOrder(url, headers, body)

    }
}
