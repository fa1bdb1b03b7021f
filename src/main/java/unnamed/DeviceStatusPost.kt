package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.jvm.internal.Ref

// Runs the request on the IO dispatcher; the result lands in [response].
suspend fun APIDataSourceImpl.updateDeviceStatusOnIo(
        response: Ref.ObjectRef<Response<BaseResponse>>,
        url: String,
        jsonBody: String
    ) {
        // This suspends the caller without blocking its thread, and cancelling the caller also
        // cancels this request.
        withContext(Dispatchers.IO) {
            requestDeviceStatusUpdate(response, url, jsonBody)
        }
    }
