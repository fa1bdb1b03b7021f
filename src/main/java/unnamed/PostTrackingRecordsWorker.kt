/*
 * Posts a JSON array of tracking records to the path chosen by pathParam and stores the server's
 * Response in the holder for the caller to read.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.TrackingNewResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * This method performs the API Call to post tracking records to server
 */
suspend fun PostTrackingRecordsWorker(
    value: ResultHolder<Response<TrackingNewResponse>>,
    APIDataSourceImpl: APIDataSourceImpl,
    pathParam: String,
    jsonArray: String
) {

    // The array text is sent unchanged as UTF-8 JSON.
    val body = jsonArray.toRequestBody(
        "application/json; charset=utf-8".toMediaTypeOrNull()
    )
    value.value =
        APIDataSourceImpl.apiService.fetchTrackingNew(
            pathParam,
            APIDataSourceImpl.headers,
            body
        )
}
