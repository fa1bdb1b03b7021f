/*
 * Fetches completed orders from url, using the apiService and headers of apiDataSourceImpl, and
 * stores the raw Retrofit Response in resultHolder. It has no body and runs on whatever dispatcher
 * calls it.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.CompletedOrderResponse
import retrofit2.Response

class GetCompletedOrdersRequest(
    private val resultHolder: ResultHolder<Response<CompletedOrderResponse>>,
    private val apiDataSourceImpl: APIDataSourceImpl,
    private val url:String
) {

    @Suppress("SuspiciousIndentation")
    suspend operator fun invoke() {

        val apiService = apiDataSourceImpl.apiService

        val headers =
                apiDataSourceImpl.headers

        // If the call throws, the exception propagates and resultHolder is not written.
        resultHolder.value =
                apiService.fetchCompletedOrder(url,headers)
    }
}
