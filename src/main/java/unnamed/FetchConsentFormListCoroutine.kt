/*
 * Runs the consent form list fetch on the IO dispatcher; the caller resumes only after the
 * response has been written into the holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.consentForm.ConsentFormResponseModel
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun fetchConsentFormListCoroutine(
    holder: ResultHolder<Response<ConsentFormResponseModel>>,
    api: APIDataSourceImpl,
    url: String
) {
    withContext(Dispatchers.IO) {
        fetchConsentFormListRequest(holder, api, url)
    }
}
