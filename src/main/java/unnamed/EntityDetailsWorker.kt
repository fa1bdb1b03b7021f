/*
 * Builds a request from the data source's API service and headers, sends body to url, and places
 * the entity details response in result.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.EntityDetailsResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class EntityDetailsWorker(private val result: ResultHolder<Response<EntityDetailsResponse>>, private val apiDataSource: APIDataSourceImpl, private val url: String, private val body: String){
    suspend operator fun invoke() {
        val apiRequest = apiDataSource.getApiService()
        val headers = apiDataSource.getHeaders()
        // The string is sent unchanged, encoded as UTF-8 with a JSON content type, and nothing
        // here checks that it is valid JSON.
        val requestBody = body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        result.value = apiRequest.fetchEntityDetails(url, headers, requestBody)
    }
}
