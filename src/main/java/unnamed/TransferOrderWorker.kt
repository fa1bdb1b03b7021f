/*
 * Posts the JSON transfer request for an order with the shared headers and stores the Response in
 * the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * This method performs the API Call to transfer the order
 */
suspend fun TransferOrderWorker(
    value: ResultHolder<Response<BaseResponse>>,
    APIDataSourceImpl: APIDataSourceImpl,
    orderId: String,
    jsonRequest: String
) {
    val body = jsonRequest.toRequestBody(
        "application/json; charset=utf-8".toMediaTypeOrNull()
    )
    // If the call throws, nothing is assigned and the holder keeps any earlier result.
    value.value =
        APIDataSourceImpl.apiService.postBaseWithHeaders(
            orderId,
            APIDataSourceImpl.headers,
            body
        )
}
