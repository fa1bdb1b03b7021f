/*
 * Stops a trip by posting params as a JSON body on the IO dispatcher. It stores the generic
 * BaseResponse wrapped in the Retrofit response in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun APIDataSourceImpl.stopTripCoroutine(
    resultHolder: ResultHolder<Response<BaseResponse>>,
    url: String,
    params: String) {
    withContext(Dispatchers.IO) {
        // The endpoint comes only from url, since postBaseUpdate is a shared base-update call.
        resultHolder.value = getApiService().postBaseUpdate(url,getHeaders(),
            params.toRequestBody("application/json; charset=utf-8".toMediaType()))
    }
}
