package unnamed

import com.norvalia.tracknext.dataSource.domain.response.TripDetailsResponse
import retrofit2.Response as ApiResponse

/**
 * If the call throws, holder.value is left unchanged.
 */
suspend fun APIDataSourceImpl.requestTripDetailsRequest(holder: ResultHolder<ApiResponse<TripDetailsResponse>>, query: String){
    holder.value = this@requestTripDetailsRequest.getApiService().fetchTripDetails(query, getHeaders())
}
