/*
 * Moves the consent form accept or reject request onto the IO dispatcher, suspending the caller
 * until the server response is stored in the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun consentFormAcceptRejectCoroutine(
    holder: ResultHolder<Response<BaseDynamicStructureResponse>>,
    api: APIDataSourceImpl,
    url: String,
    body: String
) {
    withContext(Dispatchers.IO) {
        consentFormAcceptRejectRequest(holder, api, url, body)
    }
}
