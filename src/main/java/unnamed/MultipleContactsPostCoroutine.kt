/*
 * Posts a JSON string with the data source's headers to the given URL on the IO dispatcher,
 * storing the multiple-contacts response in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.MultipleContactsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun multipleContactsPostCoroutine(
    resultHolder: ResultHolder<Response<MultipleContactsResponse>>,
    apiDataSource: APIDataSourceImpl,
    url: String,
    body: String
) {
    withContext(Dispatchers.IO) {
        val apiService = apiDataSource.apiService
        val headers = apiDataSource.headers
        // The string is sent unchanged as UTF-8 JSON; nothing validates its content.
        val request =
            body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        resultHolder.result = apiService.fetchMultipleContacts(url, headers, request)
    }
}
