/*
 * Sends the app's server calls in two ways that share the login token kept in preferencesManager.
 * The callback path (request, sendUrlRequestA, sendUrlBodyRequestA) builds raw OkHttp calls in
 * send. When auth is set it adds the stored token, and it posts every outcome back through
 * mainHandler. The suspend path switches to the IO dispatcher, calls an APIService method and
 * stores the Retrofit Response in a ResultHolder for the caller to inspect. The headers property
 * reads the token on each access, and send overwrites it whenever an answer carries a "token"
 * header, so later calls pick up the new value.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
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
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Only request prefixes baseURL. The sendUrl methods and the suspend methods use the url they are
 * given as it stands.
 */
class APIDataSourceImpl(
    val baseURL: String,
    private val preferencesManager: PreferencesManager,
    val apiService: APIService,
    private val userRepository: UserRepository,
    private val context: Context
) : ApiDataSource {

    /** Headers of an authenticated call: the session token the server gave at login. */
    val headers: Map<String, String>
        get() = mapOf("token" to preferencesManager.getString("token"))

    /**
     * Returns the same apiService instance as getApiService, so either can be used.
     */
    val dataSource: APIService
        get() = apiService

    /**
     * The JvmName is needed because the apiService property already compiles to a JVM getter named
     * getApiService, and two methods with the same signature would clash. The same holds for
     * headers and getHeaders below.
     */
    @JvmName("serviceOf")
    fun getApiService(): APIService = apiService

    @JvmName("headersOf")
    fun getHeaders(): Map<String, String> = headers

    fun getHeader(): Map<String, String> = headers

    /**
     * Bound to the main looper, so every callback from send runs on the UI thread even though
     * OkHttp answers on its own threads.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Joins baseURL and url with no separator, so one of them must hold the slash, e.g. "base/" +
     * "orders" gives "base/orders".
     */
    override fun request(method: Int, auth: Boolean, url: String?, body: String?, responseListener: ApiListener) =
        send(method, auth, baseURL + url, body, responseListener)

    /**
     * Method code 1 makes send issue an authenticated GET with no body.
     */
    fun sendUrlRequestA(url: String, callback: ListResponseCallback) = send(1, true, url, null, callback)

    /**
     * Method code 2 falls into send's else branch, so this is an authenticated POST.
     */
    fun sendUrlBodyRequestA(url: String, body: String, callback: ListResponseCallback) = send(2, true, url, body, callback)

    /**
     * Each call starts its own scope on the IO dispatcher, which no lifecycle cancels.
     */
    override fun sendListRequest(method: Int, auth: Boolean, url: String, ids: ArrayList<Long>, callback: ListRequestCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            // The job gets the ids, a counter starting at 1, two fresh empty lists, this data
            // source, the url and the callback, and is invoked with the launched scope.
            BatchingExceptionJob(ids, Ref.IntRef().apply { element = 1 }, ArrayList(), this@APIDataSourceImpl, url, ArrayList(), callback)(this)
        }
    }

    /**
     * Sends one call on OkHttp's threads. A "token" header in any answer is kept as the session
     * token. The callback is answered on the main thread: a JSON array for an [ApiArrayCallback],
     * a JSON object for an [ApiCallback], else an [ApiError].
     */
    private fun send(method: Int, auth: Boolean, url: String, body: String?, callback: ApiListener) {
        // Request.Builder.url throws IllegalArgumentException for a url it cannot parse. That
        // error reaches the callback on the main thread and no call is made.
        val request = try {
            // A null body becomes an empty JSON body. It is built for every method but only
            // attached for PUT and POST.
            val requestBody = (body ?: "").toRequestBody("application/json; charset=utf-8".toMediaType())
            val builder = Request.Builder().url(url)
            // header() replaces any earlier value under the same name, so each header appears
            // once.
            if (auth) headers.forEach { (name, value) -> builder.header(name, value) }
            // Codes map as 1 to GET and 3 to PUT; every other code, including 2, becomes POST.
            when (method) {
                1 -> builder.get()
                3 -> builder.put(requestBody)
                else -> builder.post(requestBody)
            }
            builder.build()
        } catch (e: IllegalArgumentException) {
            mainHandler.post { callback.onError(ApiError.GenericFailure(e)) }
            return
        }
        APIService.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // UnknownHostException is tested first; timeouts such as SocketTimeoutException
                // are InterruptedIOExceptions and so become NetworkFailure.
                val error = when (e) {
                    is UnknownHostException -> ApiError.GenericFailure(e)
                    is InterruptedIOException -> ApiError.NetworkFailure(e)
                    is ConnectException -> ApiError.ConnectionError(e)
                    else -> ApiError.NetworkError(e)
                }
                mainHandler.post { callback.onError(error) }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                // use closes the response after the body is read in full on this thread. A missing
                // body yields "".
                val text = response.use { it.body?.string() ?: "" }
                // The token is saved before the success check, so an error answer that carries a
                // token still replaces the stored one.
                response.header("token")?.let { preferencesManager.putString("token", it) }
                // isSuccessful is true only for codes 200 to 299. Any other code goes to
                // handleApiError on the main thread.
                if (!response.isSuccessful) {
                    mainHandler.post { handleApiError(response.code, text, callback) }
                    return
                }
                try {
                    // A listener that is neither an ApiArrayCallback nor an ApiCallback gets no
                    // success call.
                    when (callback) {
                        is ApiArrayCallback -> JSONArray(text).let { mainHandler.post { callback.onSuccess(it) } }
                        is ApiCallback -> JSONObject(text).let { mainHandler.post { callback.onSuccess(it) } }
                    }
                } catch (e: JSONException) {
                    // This also covers an empty body, since parsing "" as JSON throws
                    // JSONException.
                    mainHandler.post { callback.onError(ApiError.EmptyError(text, e)) }
                }
            }
        })
    }

    /**
     * Maps an unsuccessful answer to an [ApiError] carrying the server's "message" (or the whole
     * body when it is not JSON) and hands it to the callback.
     */
    fun handleApiError(code: Int, errorBody: String, callback: ApiListener) {
        // optString falls back to the whole body when "message" is absent. A body that is not a
        // JSON object throws and is used whole. For example, {"message":"Expired"} with code 401
        // gives AuthFailure("Expired").
        val message = try {
            JSONObject(errorBody).optString("message", errorBody)
        } catch (e: JSONException) {
            errorBody
        }
        callback.onError(
            when (code) {
                // Specific codes are matched before the 400..499 range. Any code outside that
                // range, such as 500, becomes ServerError.
                401, 403 -> ApiError.AuthFailure(message)
                402 -> ApiError.PaymentError(message)
                404 -> ApiError.NotFoundError(message)
                in 400..499 -> ApiError.ClientError(message)
                else -> ApiError.ServerError(message)
            }
        )
    }


    /**
     * Stores the raw Response without checking its status, so the caller reads the code and body
     * from _holder.
     */
    override suspend fun exceptionApi(_holder: ResultHolder<Response<ExceptionResponse>>, _url: String) {
        withContext(Dispatchers.IO) {
            val api = getApiService()
            _holder.value = api.fetchExceptions(_url, getHeaders())
        }
    }

    /**
     * content is sent unchanged as a JSON body along with the token headers.
     */
    override suspend fun fetchMessages(_holder: ResultHolder<Response<OrderCommentResponse>>, _url: String, content: String) {
        withContext(Dispatchers.IO) {
            val api = getApiService()
            val body = content.toRequestBody("application/json; charset=utf-8".toMediaType())
            _holder.value = api.postOrderComment(_url, getHeaders(), body)
        }
    }

    /**
     * Headers are read when the call starts, so the latest saved token is used.
     */
    override suspend fun getCustomerOrders(_holder: ResultHolder<Response<CustomerOrderResponse>>, _url: String) {
        withContext(Dispatchers.IO) {
            val api = getApiService()
            _holder.value = api.fetchCustomerOrder(_url,getHeaders())
        }
    }

    /**
     * Same pattern as getCustomerOrders: token headers, no body, raw Response kept in _holder.
     */
    override suspend fun getPunchedOrders(_holder: ResultHolder<Response<PunchedOrderResponse>>, _url: String) {
        withContext(Dispatchers.IO) {
            val api: APIService = getApiService()
            _holder.value = api.fetchPunchedOrder(_url, getHeaders())
        }

    }

    /**
     * The planning Response is stored unchecked, like the other suspend calls.
     */
    override suspend fun planTrip(_holder: ResultHolder<Response<PlanningResponse>>, _url: String) {
        withContext(Dispatchers.IO) {
            val api = getApiService()
            _holder.value = api.fetchPlanning(_url, getHeaders())
        }
    }

    /**
     * content goes out as a JSON body through putBase, and the BaseResponse is kept in _holder.
     */
    override suspend fun putAttendance(_holder: ResultHolder<Response<BaseResponse>>, _url: String, content: String) {
        withContext(Dispatchers.IO) {
            val api: APIService = getApiService()
            val body = content.toRequestBody("application/json; charset=utf-8".toMediaType())
            _holder.value = api.putBase(_url, getHeaders(), body)
        }
    }

    /**
     * Runs on the IO dispatcher, so it is safe to call from a coroutine on the main thread.
     */
    override suspend fun retrieveMetricProperty(_holder: ResultHolder<Response<MetricPropertyResponse>>, _url: String) {
        withContext(Dispatchers.IO) {
            val api = getApiService()
            _holder.value = api.fetchMetricProperty(_url, getHeaders())
        }
    }

    /**
     * Login sends no token headers, because the token only exists after a login answer.
     */
    override suspend fun loginUser(apiResult: ResultHolder<Response<LoginResponse>>, url:String, json: String) = withContext(Dispatchers.IO) {
        apiResult.result = apiService.login(url, json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * The form record is sent as a JSON body with the token headers.
     */
    override suspend fun postRecordToServerForCustomForm(apiResult: ResultHolder<Response<BaseDynamicStructureResponse>>, url: String, json: String) = withContext(Dispatchers.IO) {
        apiResult.result = apiService.postDynamicStructure(url, headers, json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * The account details Response is kept in apiResult for the caller to check.
     */
    override suspend fun retrieveAccounts(apiResult: ResultHolder<Response<AccountDetailsResponse>>, url: String) = withContext(Dispatchers.IO) {
        apiResult.result = apiService.fetchAccountDetails(url, headers)
    }

    /**
     * Sent without headers, so it works without a stored token.
     */
    override suspend fun sendResetLinkOnConfirmation(apiResult: ResultHolder<Response<BaseResponse>>, url: String) = withContext(Dispatchers.IO) {
        apiResult.result = apiService.fetchBaseWithoutHeaders(url)
    }

    /**
     * The json body describes the scanned order, and the server's CurrentOrderResponse is kept
     * unchecked.
     */
    override suspend fun createOrderOnScan(apiResult: ResultHolder<Response<CurrentOrderResponse>>, url: String, json: String) = withContext(Dispatchers.IO){
        apiResult.result = apiService.fetchCurrentOrder(url, headers, json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * The custom form is requested with a JSON body, and the GetCustomFormResponse is kept in
     * apiResult.
     */
    override suspend fun fetchCustomFormDetails(apiResult: ResultHolder<Response<GetCustomFormResponse>>, url: String, json: String) = withContext(Dispatchers.IO){
        apiResult.result = apiService.fetchCustomForm(url, headers, json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

}
