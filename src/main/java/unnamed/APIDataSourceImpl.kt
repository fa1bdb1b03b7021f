package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import com.norvalia.tracknext.dataSource.domain.response.CustomerOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.ExceptionResponse
import com.norvalia.tracknext.dataSource.domain.response.MetricPropertyResponse
import com.norvalia.tracknext.dataSource.domain.response.OrderCommentResponse
import com.norvalia.tracknext.dataSource.domain.response.PlanningResponse
import com.norvalia.tracknext.dataSource.domain.response.PunchedOrderResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each call stores its result in the given holder rather than returning it. The holder is assigned
 * from an IO-dispatcher thread, not the caller's thread.
 */
class APIDataSourceImpl : ApiDataSource {


    override suspend fun exceptionApi(_holder: ResultHolder<ApiResponse<ExceptionResponse>>, _url: String) {
        // The network call runs on Dispatchers.IO so a suspending caller on the main thread is not
        // blocked. If the call throws, withContext rethrows to the caller and the holder is left
        // unchanged.
        withContext(Dispatchers.IO) {
            val api = getApiService()
            _holder.value = api.fetchExceptions(_url, getHeaders())
        }
    }

    /**
     * Despite the name, this posts the content as an order comment.
     */
    override suspend fun fetchMessages(_holder: ResultHolder<ApiResponse<OrderCommentResponse>>, _url: String, content: String) {
        withContext(Dispatchers.IO) {
            val api = getApiService()
            // Content is sent unchanged as a UTF-8 JSON body. It is not checked to be valid JSON
            // here.
            val body = content.toRequestBody("application/json; charset=utf-8".toMediaType())
            _holder.value = api.postOrderComment(_url, getHeaders(), body)
        }
    }

    override suspend fun getCustomerOrders(_holder: ResultHolder<ApiResponse<CustomerOrderResponse>>, _url: String) {
        withContext(Dispatchers.IO) {
            val api = getApiService()
            _holder.value = api.fetchCustomerOrder(_url,getHeaders())
        }
    }

    override suspend fun getPunchedOrders(_holder: ResultHolder<ApiResponse<PunchedOrderResponse>>, _url: String) {
        withContext(Dispatchers.IO) {
            val api: ApiService = getApiService()
            _holder.value = api.fetchPunchedOrder(_url, getHeaders())
        }

    }

    override suspend fun planTrip(_holder: ResultHolder<ApiResponse<PlanningResponse>>, _url: String) {
        withContext(Dispatchers.IO) {
            val api = getApiService()
            _holder.value = api.fetchPlanning(_url, getHeaders())
        }
    }

    override suspend fun putAttendance(_holder: ResultHolder<ApiResponse<BaseResponse>>, _url: String, content: String) {
        withContext(Dispatchers.IO) {
            val api: ApiService = getApiService()
            val body = content.toRequestBody("application/json; charset=utf-8".toMediaType())
            _holder.value = api.putBase(_url, getHeaders(), body)
        }
    }

    override suspend fun retrieveMetricProperty(_holder: ResultHolder<ApiResponse<MetricPropertyResponse>>, _url: String) {
        withContext(Dispatchers.IO) {
            val api = getApiService()
            _holder.value = api.fetchMetricProperty(_url, getHeaders())
        }
    }

}
