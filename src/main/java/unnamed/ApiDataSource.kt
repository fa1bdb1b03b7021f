/*
 * Declares the app's network operations in two shapes. Callback requests hand parsed JSON or an
 * ApiError to a listener. Suspend calls leave a Retrofit Response in a ResultHolder for the caller
 * to read once they resume. Each named callback variant is a default method that forwards
 * unchanged to request, so an implementation supplies request, the batched sendListRequest and the
 * suspend calls.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.AccountDetailsResponse
import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import com.norvalia.tracknext.dataSource.domain.response.CurrentOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.CustomerOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.ExceptionResponse
import com.norvalia.tracknext.dataSource.domain.response.GetCustomFormResponse
import com.norvalia.tracknext.dataSource.domain.response.LoginResponse
import com.norvalia.tracknext.dataSource.domain.response.MetricPropertyResponse
import com.norvalia.tracknext.dataSource.domain.response.OrderCommentResponse
import com.norvalia.tracknext.dataSource.domain.response.PlanningResponse
import com.norvalia.tracknext.dataSource.domain.response.PunchedOrderResponse
import retrofit2.Response

/**
 * The app's server calls. The request methods take a method code (1 GET, 2 POST, 3 PUT), a flag
 * that is true for calls made within the session (they carry the session headers; the calls made
 * before login pass false), a path on the server, a JSON body and a callback that is answered on
 * the main thread. The other names are the same call as [request].
 */
interface ApiDataSource {

    /**
     * This is the only callback request an implementation has to write. The object and array
     * variants below all end here, so a change to it changes every one of them.
     */
    fun request(method: Int, auth: Boolean, url: String?, body: String?, responseListener: ApiListener)

    /**
     * These default bodies pass the arguments on in the same order, so the names differ only in
     * how callers read, not in what is sent.
     */
    fun sendRequest(method: Int, auth: Boolean, url: String?, body: String?, callback: ApiListener) = request(method, auth, url, body, callback)

    fun sendJsonObjectRequest(method: Int, auth: Boolean, url: String?, body: String?, callback: ApiListener) = request(method, auth, url, body, callback)

    fun sendObjectRequest(method: Int, auth: Boolean, url: String?, body: String?, callback: ApiListener) = request(method, auth, url, body, callback)

    fun callApi(method: Int, auth: Boolean, url: String?, body: String?, callback: ApiListener) = request(method, auth, url, body, callback)

    fun makeRequest(method: Int, auth: Boolean, url: String?, body: String?, callback: ApiListener) = request(method, auth, url, body, callback)

    fun makeJsonRequest(method: Int, auth: Boolean, url: String?, body: String?, callback: ApiListener) = request(method, auth, url, body, callback)

    fun postRequest(method: Int, auth: Boolean, url: String?, body: String?, callback: ApiListener) = request(method, auth, url, body, callback)

    /**
     * Typing the callback as ApiArrayCallback only makes callers supply onSuccess(JSONArray); the
     * request itself is the same call as above.
     */
    fun requestList(method: Int, auth: Boolean, url: String?, body: String?, callback: ApiArrayCallback) = request(method, auth, url, body, callback)

    fun sendArrayRequest(method: Int, auth: Boolean, url: String?, body: String?, callback: ApiArrayCallback) = request(method, auth, url, body, callback)

    fun sendJsonArrayRequest(method: Int, auth: Boolean, url: String?, body: String?, callback: ApiArrayCallback) = request(method, auth, url, body, callback)

    fun postListRequest(method: Int, auth: Boolean, url: String?, body: String?, callback: ApiArrayCallback) = request(method, auth, url, body, callback)

    /**
     * Posts the ids to the exceptions path in batches of 500; [ListRequestCallback.onEvent] gets the list of
     * [ExceptionResponse]s.
     */
    fun sendListRequest(method: Int, auth: Boolean, url: String, ids: ArrayList<Long>, callback: ListRequestCallback)

    /**
     * Each suspend call returns nothing. Its result is the Response left in the holder, from which
     * the caller reads the status code and body after the call resumes.
     */
    suspend fun exceptionApi(_holder: ResultHolder<Response<ExceptionResponse>>, _url: String)

    suspend fun fetchMessages(_holder: ResultHolder<Response<OrderCommentResponse>>, _url: String, content: String)

    suspend fun getCustomerOrders(_holder: ResultHolder<Response<CustomerOrderResponse>>, _url: String)

    suspend fun getPunchedOrders(_holder: ResultHolder<Response<PunchedOrderResponse>>, _url: String)

    suspend fun planTrip(_holder: ResultHolder<Response<PlanningResponse>>, _url: String)

    suspend fun putAttendance(_holder: ResultHolder<Response<BaseResponse>>, _url: String, content: String)

    suspend fun retrieveMetricProperty(_holder: ResultHolder<Response<MetricPropertyResponse>>, _url: String)

    /**
     * The holder here is named apiResult, but it plays the same role as _holder in the calls
     * above.
     */
    suspend fun loginUser(apiResult: ResultHolder<Response<LoginResponse>>, url: String, json: String)

    /**
     * Each response type sets the model Retrofit converts the body into, so a call's holder must
     * be typed with the model that its path returns.
     */
    suspend fun postRecordToServerForCustomForm(apiResult: ResultHolder<Response<BaseDynamicStructureResponse>>, url: String, json: String)

    suspend fun retrieveAccounts(apiResult: ResultHolder<Response<AccountDetailsResponse>>, url: String)

    suspend fun sendResetLinkOnConfirmation(apiResult: ResultHolder<Response<BaseResponse>>, url: String)

    suspend fun createOrderOnScan(apiResult: ResultHolder<Response<CurrentOrderResponse>>, url: String, json: String)

    suspend fun fetchCustomFormDetails(apiResult: ResultHolder<Response<GetCustomFormResponse>>, url: String, json: String)
}
