package unnamed

import com.norvalia.tracknext.dataSource.domain.response.TrackingNewResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * This method launches an using IO disptacher for posting tracking records to the server
 */
suspend fun PostTrackingRecordsLauncher(
    value: ResultHolder<Response<TrackingNewResponse>>,
    APIDataSourceImpl: APIDataSourceImpl,
    pathParam: String,
    jsonArray: String
) {
    // The caller suspends until posting completes; any exception from the request propagates out
    // of withContext to the caller.
    withContext(Dispatchers.IO) {
        PostTrackingRecordsWorker(
            value,
            APIDataSourceImpl,
            pathParam,
            jsonArray
        )
    }
}
