/*
 * Sends a JSON string through the service's updateOrder call with the data source's headers,
 * keeping the full response in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.UpdateOrderResponseModel
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun postRecordToServerRequest(
    holder: ResultHolder<Response<UpdateOrderResponseModel>>,
    api: APIDataSourceImpl,
    url: String,
    body: String
) {
    val apiService = api.getApiService()
    val apiHeader = api.getHeaders()
    val requestToSend = body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    // Assigned only after the call returns, so a thrown exception leaves the holder unchanged.
    holder.value = apiService.updateOrder(url, apiHeader, requestToSend)
}
