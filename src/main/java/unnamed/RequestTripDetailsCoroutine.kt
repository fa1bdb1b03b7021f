/*
 * Runs the trip-details fetch on Dispatchers.IO. The caller suspends until holder.value carries
 * the Response for query.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.TripDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun APIDataSourceImpl.requestTripDetailsCoroutine(holder: ResultHolder<Response<TripDetailsResponse>>, query: String){
    withContext(Dispatchers.IO) {
        this@requestTripDetailsCoroutine.requestTripDetailsRequest(holder, query)
    }
}
