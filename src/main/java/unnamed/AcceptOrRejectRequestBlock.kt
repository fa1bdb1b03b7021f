/*
 * Posts a JSON string on the IO dispatcher, using the data source's service and headers, and
 * stores the Retrofit response in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.cash_transaction.AcceptOrRejectResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun AcceptOrRejectRequestBlock(result:ResultHolder<Response<AcceptOrRejectResponseModel>>,apiDataSource:APIDataSourceImpl, url: String,body:String) {
    withContext(Dispatchers.IO) {
        val api = apiDataSource.apiService
        val headers = apiDataSource.headers
        // The string goes out as given, so it must already be serialized JSON; it is encoded as
        // UTF-8.
        result.value = api.postAcceptOrReject(url, headers, body.toRequestBody("application/json; charset=utf-8".toMediaType()))

    }
}
