/*
 * Posts a JSON request string as a base update on the IO dispatcher and leaves the Retrofit
 * response in the caller's holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Response

suspend fun stopTripOfflineJob(resultLiveData: Ref.ObjectRef<Response<BaseResponse>>,
                               dataSource: APIDataSourceImpl, url: String, request: String){
    withContext(Dispatchers.IO){
        // Building the body inside withContext means encoding the string also runs on the IO
        // dispatcher.
        val body = request.toRequestBody("application/json; charset=utf-8".toMediaType())
        // element is assigned only after postBaseUpdate returns, so a thrown error leaves it
        // untouched.
        resultLiveData.element = dataSource.dataSource.postBaseUpdate(
                url, dataSource.headers, body)
    }
}
