package unnamed

import com.norvalia.tracknext.dataSource.domain.response.consentForm.ConsentFormResponseModel
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import retrofit2.Response

/**
 * Hits [url] to fetch the consent form list
 *
 */
suspend fun fetchConsentFormListRequest(
    holder: ResultHolder<Response<ConsentFormResponseModel>>,
    api: APIDataSourceImpl,
    url: String
) {
    val apiService = api.getApiService()
    val apiHeader = api.getHeaders()
    // The whole response object is stored, not just its body, so the caller must check status and
    // body itself; nothing here reads or validates it.
    holder.value = apiService.fetchConsentForm(url, apiHeader)
}
