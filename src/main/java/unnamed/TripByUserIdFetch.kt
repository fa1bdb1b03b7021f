package unnamed

import com.norvalia.tracknext.dataSource.domain.response.CurrentTripResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.jvm.internal.Ref

// Runs the request on the IO dispatcher; the result lands in [response].
suspend fun APIDataSourceImpl.fetchTripByUserIdOnIo(
        response: Ref.ObjectRef<Response<CurrentTripResponse>>,
        url: String
    ) {
        // withContext returns only after the request completes, so the caller can read
        // response.element right afterwards.
        withContext(Dispatchers.IO) {
            requestTripByUserId(response, url)
        }
    }
