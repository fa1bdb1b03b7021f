/*
 * Moves the entity details request onto the IO dispatcher by running EntityDetailsWorker there.
 * Callers suspend until the response has been assigned to result.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.EntityDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class EntityDetailsFetcher(private val result: ResultHolder<Response<EntityDetailsResponse>>, private val apiDataSource: APIDataSourceImpl, private val url: String, private val body: String) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO){
            EntityDetailsWorker(result, apiDataSource, url, body).invoke()
        }
    }
}
