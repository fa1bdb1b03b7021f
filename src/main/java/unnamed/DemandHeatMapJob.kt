/*
 * Sends a JSON string to the hot-spot endpoint on the IO dispatcher and leaves the Retrofit
 * response in the caller's holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.HotSpotResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Response

suspend fun demandHeatMapJob(resultLiveData: Ref.ObjectRef<Response<HotSpotResponse>>,
                             apiService: APIDataSourceImpl, url: String, jsonObject: String){

    withContext(Dispatchers.IO){
        // The string is sent as is with a UTF-8 JSON media type; it is not parsed or checked here.
        val body = jsonObject.toRequestBody("application/json; charset=utf-8".toMediaType())
        resultLiveData.element = apiService.dataSource.fetchHotSpot(url,
                apiService.headers, body)
    }
}
