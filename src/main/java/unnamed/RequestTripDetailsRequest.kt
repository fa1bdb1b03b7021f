/*
 * Sends query and getHeaders() to fetchTripDetails and places the returned Response, unchecked, in
 * holder.value.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.TripDetailsResponse
import retrofit2.Response

suspend fun APIDataSourceImpl.requestTripDetailsRequest(holder: ResultHolder<Response<TripDetailsResponse>>, query: String){
    holder.value = this@requestTripDetailsRequest.getApiService().fetchTripDetails(query, getHeaders())
}
