package unnamed

import com.norvalia.tracknext.dataSource.domain.response.AlertStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.jvm.internal.Ref

// Runs the request on the IO dispatcher; the result lands in [response].
suspend fun APIDataSourceImpl.sendConfirmAddressAlertOnIo(
        response: Ref.ObjectRef<Response<AlertStatusResponse>>,
        url: String,
        jsonBody: String
    ) {
        // The caller resumes on its own dispatcher once the request returns, with the result
        // already stored.
        withContext(Dispatchers.IO) {
            requestConfirmAddressAlert(response, url, jsonBody)
        }
    }
