/*
 * Submits the device details JSON on the IO dispatcher; the caller resumes once the base response
 * is stored in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun sendDeviceDetailsCoroutine(
    holder: ResultHolder<Response<BaseResponse>>,
    api: APIDataSourceImpl,
    url: String,
    body: String
) {
    withContext(Dispatchers.IO) {
        sendDeviceDetailsRequest(holder, api, url, body)
    }
}
