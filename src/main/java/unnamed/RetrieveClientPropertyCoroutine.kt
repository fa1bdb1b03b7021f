/*
 * Builds a RetrieveClientPropertyRequest from the holder, this data source and the url, then
 * invokes it on the IO dispatcher.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun APIDataSourceImpl.retrieveClientPropertyCoroutine(
    resultHolder: ResultHolder<Response<ClientPropertyResponse>>,
    url: String
) {
    withContext(Dispatchers.IO) {
        // Inside withContext, plain this is the CoroutineScope, so the label selects the extension
        // receiver.
        RetrieveClientPropertyRequest(resultHolder,this@retrieveClientPropertyCoroutine,url)()
    }
}
