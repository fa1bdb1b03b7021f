/*
 * Runs the label request on the IO dispatcher, so the caller suspends until RetrieveLabelWorker
 * has stored the string Response.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Retrieves the label on the IO dispatcher
 */
suspend fun RetrieveLabelLauncher(
    value: ResultHolder<Response<String>>,
    APIDataSourceImpl: APIDataSourceImpl,
    pathParams: String,
    jsonRequest : String
) {
    // Keeps the network call off the calling thread.
    withContext(Dispatchers.IO) {
        RetrieveLabelWorker(
            value,
            APIDataSourceImpl,
            pathParams,
            jsonRequest
        )
    }
}
