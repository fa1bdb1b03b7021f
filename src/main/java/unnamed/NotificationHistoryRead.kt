package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.jvm.internal.Ref

// Runs the request on the IO dispatcher; the result lands in [response].
suspend fun APIDataSourceImpl.readNotificationHistoryOnIo(
        response: Ref.ObjectRef<Response<BaseDynamicStructureResponse>>,
        url: String,
        jsonBody: String
    ) {
        // Exceptions from the request propagate out of withContext to the caller, leaving
        // response.element untouched.
        withContext(Dispatchers.IO) {
            requestNotificationHistoryRead(response, url, jsonBody)
        }
    }
