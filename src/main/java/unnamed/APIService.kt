/*
 * Declares the app's HTTP endpoints as Retrofit suspend methods and builds instances of them over
 * one shared OkHttp client. A caller gets an APIService from createService, then hands each call
 * an endpoint through @Url, usually an auth header map, and for write calls a RequestBody it has
 * already built. Every request passes through the client's interceptor, which stamps fixed app
 * headers. Decoding of each response is left to RetrofitConverterFactory, which can see the
 * method's marker annotation (MoshiResponse, StructureRequest or ScalarResponse).
 * ApiCallAdapterFactory adapts each call. Methods return Response, so callers read the status and
 * headers as well as the decoded body.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.AccountDetailsResponse
import com.norvalia.tracknext.dataSource.domain.response.ActiveInactiveDeliveryBoysResponse
import com.norvalia.tracknext.dataSource.domain.response.AlertResponse
import com.norvalia.tracknext.dataSource.domain.response.AlertStatusResponse
import com.norvalia.tracknext.dataSource.domain.response.AttachmentResponse
import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import com.norvalia.tracknext.dataSource.domain.response.BranchOTPSendResponse
import com.norvalia.tracknext.dataSource.domain.response.BranchOTPVerifyResponse
import com.norvalia.tracknext.dataSource.domain.response.BreakScheduleResponse
import com.norvalia.tracknext.dataSource.domain.response.CashTransactionHistoryResponse
import com.norvalia.tracknext.dataSource.domain.response.ClientBranchResponse
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponse
import com.norvalia.tracknext.dataSource.domain.response.CompletedOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.CurrentOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.CurrentTripResponse
import com.norvalia.tracknext.dataSource.domain.response.CustomerCrateResponse
import com.norvalia.tracknext.dataSource.domain.response.CustomerOrderFormResponse
import com.norvalia.tracknext.dataSource.domain.response.CustomerOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.DailyTripCountResponse
import com.norvalia.tracknext.dataSource.domain.response.DashboardSummaryResponse
import com.norvalia.tracknext.dataSource.domain.response.DynamicStructureResponse
import com.norvalia.tracknext.dataSource.domain.response.EntityDetailsResponse
import com.norvalia.tracknext.dataSource.domain.response.ExceptionResponse
import com.norvalia.tracknext.dataSource.domain.response.FormStructureResponse
import com.norvalia.tracknext.dataSource.domain.response.GenerateOrderNoResponse
import com.norvalia.tracknext.dataSource.domain.response.GetCustomFormResponse
import com.norvalia.tracknext.dataSource.domain.response.HotSpotResponse
import com.norvalia.tracknext.dataSource.domain.response.HotspotDeliveryMediumListResponse
import com.norvalia.tracknext.dataSource.domain.response.HotspotDetailsResponse
import com.norvalia.tracknext.dataSource.domain.response.InCompletedOrdersResponse
import com.norvalia.tracknext.dataSource.domain.response.LanguageResponse
import com.norvalia.tracknext.dataSource.domain.response.LoginResponse
import com.norvalia.tracknext.dataSource.domain.response.MenuAccessResponse
import com.norvalia.tracknext.dataSource.domain.response.MetricPropertyResponse
import com.norvalia.tracknext.dataSource.domain.response.MultipleContactsResponse
import com.norvalia.tracknext.dataSource.domain.response.NewOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.NotificationHistoryResponse
import com.norvalia.tracknext.dataSource.domain.response.OTPSendResponse
import com.norvalia.tracknext.dataSource.domain.response.ObjectOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.OdometerGetStatusResponse
import com.norvalia.tracknext.dataSource.domain.response.OdometerHistoryResponse
import com.norvalia.tracknext.dataSource.domain.response.OrderCommentResponse
import com.norvalia.tracknext.dataSource.domain.response.OrderCustomFormsResponse
import com.norvalia.tracknext.dataSource.domain.response.OrderHistoryResponse
import com.norvalia.tracknext.dataSource.domain.response.OrderRelayAcceptRejectResponse
import com.norvalia.tracknext.dataSource.domain.response.OrderRelayPendingShipmentsResponse
import com.norvalia.tracknext.dataSource.domain.response.PlanningResponse
import com.norvalia.tracknext.dataSource.domain.response.PunchedOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.ReAttemptOrdersResponse
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponse
import com.norvalia.tracknext.dataSource.domain.response.RecommendedAndOtherDeliveryBoysResponse
import com.norvalia.tracknext.dataSource.domain.response.ScanOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.SendNotificationResponse
import com.norvalia.tracknext.dataSource.domain.response.TrackingNewResponse
import com.norvalia.tracknext.dataSource.domain.response.TripByDateResponse
import com.norvalia.tracknext.dataSource.domain.response.TripDetailsResponse
import com.norvalia.tracknext.dataSource.domain.response.TripHeaderDetailsResponse
import com.norvalia.tracknext.dataSource.domain.response.TripSummaryResponse
import com.norvalia.tracknext.dataSource.domain.response.UpdateOrderResponseModel
import com.norvalia.tracknext.dataSource.domain.response.cash_transaction.AcceptOrRejectResponseModel
import com.norvalia.tracknext.dataSource.domain.response.cash_transaction.CashTransferRequestsListResponse
import com.norvalia.tracknext.dataSource.domain.response.cash_transaction.PendingAmountResponse
import com.norvalia.tracknext.dataSource.domain.response.cash_transaction.TransactionDetailsResponse
import com.norvalia.tracknext.dataSource.domain.response.consentForm.ConsentFormResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusDetailsResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusListResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.CurrentEarningsResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.EarningByDateResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.EarningByPayoutResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.OrderListResponseModel
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/*
 *  Central Retrofit interface for API calls.
 */
interface APIService {

    /**
     * The companion object is initialised once, so okHttpClient is a single instance. Every
     * service returned by createService therefore shares its connection pool, interceptor and
     * timeouts.
     */
    companion object {

        /**
         * Connect waits up to 60 s and each read or write up to 120 s. callTimeout caps the whole
         * call at 300 s, including automatic retries and redirects. A response that keeps
         * trickling bytes can stay under the read timeout and still be cut off at 300 s.
         */
        internal val okHttpClient: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder().apply {
                        // header() replaces any existing value with the same name. This
                        // application interceptor runs after Retrofit has built the request, so
                        // these four values override anything a caller puts in its @HeaderMap
                        // under those names.
                        header("X-App-Version", "5.9.9")
                        header("X-Platform", "Android")
                        header("User-Agent", "ExampleApps")
                        // When a request body carries its own media type, OkHttp's bridge step
                        // later sets Content-Type from the body. This value therefore only reaches
                        // the server for GETs and for bodies without a media type, such as the
                        // empty bodies Retrofit sends for POST or PUT methods here that declare no
                        // @Body.
                        header("Content-Type", "application/json")
                    }.build()

                    // proceed sends the rebuilt request, not the original from chain.request().
                    // Passing the original instead would drop all four headers.
                    chain.proceed(request)
                }
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .callTimeout(300, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()

        fun createService(baseURL: String = ApiUrls.server("https://api.example") + "/"): APIService {
            // Builds a new Retrofit on every call, so parsed method metadata is cached per
            // returned service. Reusing one service avoids parsing methods again; the HTTP client
            // underneath is shared either way.
            return Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(RetrofitConverterFactory())
                    .addCallAdapterFactory(ApiCallAdapterFactory.create())
                    .baseUrl(baseURL)
                    .build()
                    .create(APIService::class.java)
        }

    }

    @MoshiResponse
    @GET
    suspend fun fetchDashboardSummary(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<DashboardSummaryResponse>

    @MoshiResponse
    @POST
    suspend fun fetchCurrentEarnings(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<CurrentEarningsResponseModel>

    /**
     * Retrofit's built-in converter passes a RequestBody through unchanged. The caller is
     * therefore responsible for serialising the payload and choosing its media type.
     */
    @MoshiResponse
    @POST
    suspend fun fetchHotspotDeliveryMediums(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<HotspotDeliveryMediumListResponse>

    @MoshiResponse
    @POST
    suspend fun fetchPlanning(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<PlanningResponse>

    /**
     * A mismatch between this response model and what the endpoint actually returns surfaces only
     * when the response is decoded at runtime, not when this interface is compiled.
     */
    @MoshiResponse
    @POST
    suspend fun fetchCustomForm(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<GetCustomFormResponse>

    /**
     * Takes the same three arguments as most write calls here, but decodes
     * UpdateOrderResponseModel rather than BaseResponse.
     */
    @MoshiResponse
    @POST
    suspend fun updateOrder(
        @Url apiEndpoint: String,
        @HeaderMap authHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Response<UpdateOrderResponseModel>

    @MoshiResponse
    @POST
    suspend fun fetchBonusList(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<BonusListResponseModel>

    @MoshiResponse
    @GET
    suspend fun fetchTransactionDetails(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<TransactionDetailsResponse>

    @MoshiResponse
    @POST
    suspend fun fetchPayoutEarnings(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<EarningByPayoutResponseModel>

    @MoshiResponse
    @POST
    suspend fun fetchEarningsByDate(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<EarningByDateResponseModel>

    @MoshiResponse
    @GET
    suspend fun fetchPunchedOrder(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<PunchedOrderResponse>

    /**
     * fetchAlertStatus and postAlertStatus both decode into AlertStatusResponse. A change to that
     * model affects both the GET read and the POST write.
     */
    @MoshiResponse
    @GET
    suspend fun fetchAlertStatus(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<AlertStatusResponse>

    @MoshiResponse
    @POST
    suspend fun postAlertStatus(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<AlertStatusResponse>

    @MoshiResponse
    @POST
    suspend fun fetchOrderList(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<OrderListResponseModel>

    @MoshiResponse
    @GET
    suspend fun fetchClientBranch(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<ClientBranchResponse>

    @MoshiResponse
    @POST
    suspend fun login(
        @Url apiEndpoint: String,
        @Body requestBody: RequestBody
    ): Response<LoginResponse>

    /**
     * sendBranchOtp and verifyBranchOtp take identical parameters. Only the response model
     * differs, so swapping the two at a call site still compiles.
     */
    @MoshiResponse
    @POST
    suspend fun sendBranchOtp(
        @Url apiEndpoint: String,
        @HeaderMap authHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Response<BranchOTPSendResponse>

    @MoshiResponse
    @POST
    suspend fun verifyBranchOtp(
        @Url apiEndpoint: String,
        @HeaderMap authHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Response<BranchOTPVerifyResponse>

    @MoshiResponse
    @GET
    suspend fun fetchMenuAccess(
        @Url apiEndpoint: String,
        @HeaderMap authHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Response<MenuAccessResponse>

    /**
     * Issues a PUT with a body despite its fetch prefix.
     */
    @MoshiResponse
    @PUT
    suspend fun fetchReAttemptOrders(
        @Url apiEndpoint: String,
        @HeaderMap authHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Response<ReAttemptOrdersResponse>

    /**
     * fetchHotSpot, fetchHotspotDetails and fetchHotspotDeliveryMediums are all POSTs that carry a
     * caller-built body, and each decodes its own model.
     */
    @MoshiResponse
    @POST
    suspend fun fetchHotSpot(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<HotSpotResponse>

    @MoshiResponse
    @GET
    suspend fun fetchReasons(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<ReasonsResponse>

    @MoshiResponse
    @POST
    suspend fun fetchTrackingNew(
        @Url apiEndpoint: String,
        @HeaderMap authHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Response<TrackingNewResponse>

    @MoshiResponse
    @POST
    suspend fun fetchNotificationHistory(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<NotificationHistoryResponse>

    /**
     * This is a plain GET, so the server identifies which consent form to return only from the URL
     * and the auth headers.
     */
    @MoshiResponse
    @GET
    suspend fun fetchConsentForm(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<ConsentFormResponseModel>

    @MoshiResponse
    @GET
    suspend fun fetchCompletedOrder(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<CompletedOrderResponse>

    /**
     * Sends only the interceptor headers with the body; nothing in the header map identifies the
     * caller here.
     */
    @MoshiResponse
    @POST
    suspend fun updateSettings(
            @Url apiEndpoint: String,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    @MoshiResponse
    @GET
    suspend fun fetchAccountDetails(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<AccountDetailsResponse>

    @MoshiResponse
    @GET
    suspend fun fetchCustomerOrderForm(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<CustomerOrderFormResponse>

    @MoshiResponse
    @GET
    suspend fun fetchCustomerOrder(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<CustomerOrderResponse>

    @MoshiResponse
    @GET
    suspend fun fetchCashTransactionHistory(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<CashTransactionHistoryResponse>

    @MoshiResponse
    @GET
    suspend fun fetchIncompletedOrders(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<InCompletedOrdersResponse>

    @MoshiResponse
    @GET
    suspend fun fetchNewOrder(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<NewOrderResponse>

    /**
     * fetchBase, resetBase and clearBase take the same arguments and all issue GET. Only the URL
     * the caller supplies tells them apart.
     */
    @MoshiResponse
    @GET
    suspend fun fetchBase(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<BaseResponse>

    /**
     * A bare GET whose only headers are the interceptor's four.
     */
    @MoshiResponse
    @GET
    suspend fun fetchBaseWithoutHeaders(
            @Url apiEndpoint: String
    ): Response<BaseResponse>

    /**
     * A POST with neither caller headers nor a body. Retrofit supplies an empty body with no media
     * type, so the interceptor's application/json Content-Type is what the server receives.
     */
    @MoshiResponse
    @POST
    suspend fun postWithoutHeaders(
            @Url apiEndpoint: String
    ): Response<BaseResponse>

    /**
     * postBaseRecord, submitBaseRecord, submitBaseEntry, postBaseWithHeaders, postBaseAction,
     * submitBaseRequest, postBaseUpdate and sendBaseRequest share this exact signature and the
     * BaseResponse result. What each one does is decided entirely by the URL and body the caller
     * passes.
     */
    @MoshiResponse
    @POST
    suspend fun postBaseRecord(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    @MoshiResponse
    @POST
    suspend fun postObjectOrder(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<ObjectOrderResponse>

    /**
     * Overloaded with the POST form below. Kotlin picks this GET when no body is passed and the
     * POST when one is, so adding or dropping the argument at a call site also changes the HTTP
     * verb.
     */
    @MoshiResponse
    @GET
    suspend fun fetchCurrentOrder(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<CurrentOrderResponse>

    @MoshiResponse
    @POST
    suspend fun fetchCurrentOrder(
        @Url apiEndpoint: String,
        @HeaderMap authHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Response<CurrentOrderResponse>

    @MoshiResponse
    @POST
    suspend fun postOrderComment(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<OrderCommentResponse>

    /**
     * The daily trip count is a POST, so its selection criteria travel in the body rather than the
     * URL.
     */
    @MoshiResponse
    @POST
    suspend fun fetchDailyTripCount(
        @Url apiEndpoint: String,
        @HeaderMap authHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Response<DailyTripCountResponse>

    /**
     * The only method whose result is a bare List. The response body is decoded as a top-level
     * array rather than an object wrapping one.
     */
    @MoshiResponse
    @GET
    suspend fun fetchLanguages(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<List<LanguageResponse>>

    /**
     * Lists pending relay shipments; postOrderRelayAcceptReject further down sends the decision on
     * one of them.
     */
    @MoshiResponse
    @GET
    suspend fun fetchRelayPendingShipments(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<OrderRelayPendingShipmentsResponse>

    /**
     * postException and fetchExceptions both decode ExceptionResponse, one as a POST with a body
     * and one as a GET.
     */
    @MoshiResponse
    @POST
    suspend fun postException(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<ExceptionResponse>

    @MoshiResponse
    @GET
    suspend fun fetchOdometerStatus(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<OdometerGetStatusResponse>

    @MoshiResponse
    @GET
    suspend fun fetchOdometerHistory(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<OdometerHistoryResponse>

    @MoshiResponse
    @GET
    suspend fun fetchMetricProperty(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<MetricPropertyResponse>

    @MoshiResponse
    @GET
    suspend fun fetchClientProperty(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<ClientPropertyResponse>

    /**
     * fetchOrderCustomForms and fetchAttachment are POSTs with bodies, unlike the GET-based order
     * reads above.
     */
    @MoshiResponse
    @POST
    suspend fun fetchOrderCustomForms(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<OrderCustomFormsResponse>

    @MoshiResponse
    @POST
    suspend fun fetchAttachment(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<AttachmentResponse>

    @MoshiResponse
    @POST
    suspend fun submitBaseRecord(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    /**
     * fetchTripDetails, fetchTripHeaderDetails, fetchTripSummary and fetchCurrentTrip are plain
     * GETs. fetchTripsByDate below instead needs a body.
     */
    @MoshiResponse
    @GET
    suspend fun fetchTripDetails(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<TripDetailsResponse>

    @MoshiResponse
    @POST
    suspend fun fetchTripsByDate(
        @Url apiEndpoint: String,
        @HeaderMap authHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Response<TripByDateResponse>

    @MoshiResponse
    @GET
    suspend fun resetBase(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<BaseResponse>

    /**
     * The recommended list is a POST with a body, while fetchActiveInactiveDeliveryBoys is a plain
     * GET, and the two decode different models.
     */
    @MoshiResponse
    @POST
    suspend fun fetchRecommendedDeliveryBoys(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<RecommendedAndOtherDeliveryBoysResponse>

    @MoshiResponse
    @GET
    suspend fun fetchActiveInactiveDeliveryBoys(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<ActiveInactiveDeliveryBoysResponse>

    @MoshiResponse
    @POST
    suspend fun fetchEntityDetails(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<EntityDetailsResponse>

    /**
     * updateBaseBody, patchBase, putBase and putBaseRecord are identical PUTs with a body
     * returning BaseResponse; all four issue PUT.
     */
    @MoshiResponse
    @PUT
    suspend fun updateBaseBody(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    /**
     * This method and fetchDynamicStructure carry StructureRequest in place of MoshiResponse.
     * Converter factories receive method annotations, so swapping the marker can change which
     * converter reads the response.
     */
    @StructureRequest
    @GET
    suspend fun fetchFormStructure(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<FormStructureResponse>

    @MoshiResponse
    @POST
    suspend fun submitBaseEntry(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    /**
     * Reads a dynamic structure under the StructureRequest marker. The POST counterparts below are
     * marked MoshiResponse, so reading and writing structures go through differently marked
     * converter paths.
     */
    @StructureRequest
    @GET
    suspend fun fetchDynamicStructure(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<DynamicStructureResponse>

    /**
     * postDynamicStructure, postDynamicForm, submitDynamicStructure, fetchBaseDynamicStructure and
     * postBaseDynamicStructure are identical POSTs returning BaseDynamicStructureResponse. Only
     * the caller's URL and body tell them apart.
     */
    @MoshiResponse
    @POST
    suspend fun postDynamicStructure(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseDynamicStructureResponse>

    @MoshiResponse
    @POST
    suspend fun postDynamicForm(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseDynamicStructureResponse>

    @MoshiResponse
    @POST
    suspend fun submitDynamicStructure(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseDynamicStructureResponse>

    /**
     * Scanning is sent as a PUT carrying the caller's body.
     */
    @MoshiResponse
    @PUT
    suspend fun scanOrder(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<ScanOrderResponse>

    @MoshiResponse
    @GET
    suspend fun fetchOrderHistory(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<OrderHistoryResponse>

    @MoshiResponse
    @POST
    suspend fun fetchBaseDynamicStructure(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseDynamicStructureResponse>

    @MoshiResponse
    @GET
    suspend fun fetchCurrentTrip(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<CurrentTripResponse>

    /**
     * Answers a relay shipment listed by fetchRelayPendingShipments. The accept or reject choice
     * travels inside the caller-built body.
     */
    @MoshiResponse
    @POST
    suspend fun postOrderRelayAcceptReject(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<OrderRelayAcceptRejectResponse>

    @MoshiResponse
    @POST
    suspend fun fetchBonusDetails(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<BonusDetailsResponseModel>

    /**
     * A plain GET; the amount is read in the context of the auth headers and URL only.
     */
    @MoshiResponse
    @GET
    suspend fun fetchPendingAmount(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<PendingAmountResponse>

    @MoshiResponse
    @GET
    suspend fun fetchExceptions(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<ExceptionResponse>

    @MoshiResponse
    @POST
    suspend fun fetchMultipleContacts(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<MultipleContactsResponse>

    @MoshiResponse
    @POST
    suspend fun fetchAlerts(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<AlertResponse>

    @MoshiResponse
    @GET
    suspend fun fetchTripHeaderDetails(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<TripHeaderDetailsResponse>

    @MoshiResponse
    @GET
    suspend fun fetchBreakSchedule(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<BreakScheduleResponse>

    @MoshiResponse
    @POST
    suspend fun fetchHotspotDetails(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<HotspotDetailsResponse>

    /**
     * Has neither a body nor extra parameters, so whatever the OTP concerns must be encoded in
     * apiEndpoint or conveyed by the auth headers. Retrofit still sends an empty POST body.
     */
    @MoshiResponse
    @POST
    suspend fun sendOtp(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<OTPSendResponse>

    /**
     * Notifications are pushed with PUT and a caller-built body.
     */
    @MoshiResponse
    @PUT
    suspend fun sendNotification(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<SendNotificationResponse>

    @MoshiResponse
    @GET
    suspend fun clearBase(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<BaseResponse>

    @MoshiResponse
    @PUT
    suspend fun cancelBase(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<BaseResponse>

    @MoshiResponse
    @GET
    suspend fun fetchCustomerCrate(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<CustomerCrateResponse>

    @MoshiResponse
    @PUT
    suspend fun patchBase(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    @MoshiResponse
    @PUT
    suspend fun putBase(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    @MoshiResponse
    @PUT
    suspend fun putBaseRecord(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    @MoshiResponse
    @GET
    suspend fun fetchTripSummary(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<TripSummaryResponse>

    @MoshiResponse
    @POST
    suspend fun postBaseWithHeaders(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    @MoshiResponse
    @POST
    suspend fun postBaseAction(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    @MoshiResponse
    @POST
    suspend fun submitBaseRequest(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    @MoshiResponse
    @POST
    suspend fun postBaseUpdate(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    @MoshiResponse
    @POST
    suspend fun sendBaseRequest(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    @MoshiResponse
    @POST
    suspend fun postBaseDynamicStructure(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<BaseDynamicStructureResponse>

    /**
     * A GET that returns a generated order number.
     */
    @MoshiResponse
    @GET
    suspend fun fetchGenerateOrderNo(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>
    ): Response<GenerateOrderNoResponse>

    /**
     * Shares the header-less POST shape of login, updateSettings and postBodyWithoutHeaders, and
     * decodes BaseResponse.
     */
    @MoshiResponse
    @POST
    suspend fun submitBase(
            @Url apiEndpoint: String,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    @MoshiResponse
    @POST
    suspend fun postBodyWithoutHeaders(
            @Url apiEndpoint: String,
            @Body requestBody: RequestBody
    ): Response<BaseResponse>

    /**
     * fetchCashTransferRequests lists requests and postAcceptOrReject answers one. Both use the
     * cash-transaction response models.
     */
    @MoshiResponse
    @GET
    suspend fun fetchCashTransferRequests(
        @Url apiEndpoint: String,
        @HeaderMap authHeaders: Map<String, String>
    ): Response<CashTransferRequestsListResponse>

    /**
     * The only ScalarResponse method. Its String result lets the body reach the caller as text
     * rather than as a model, so any parsing happens at the call site.
     */
    @ScalarResponse
    @POST
    suspend fun fetchStringResponse(
            @Url apiEndpoint: String,
            @HeaderMap authHeaders: Map<String, String>,
            @Body requestBody: RequestBody
    ): Response<String>

    /**
     * Decodes AcceptOrRejectResponseModel; the request being answered and the decision are
     * identified by the URL and the caller-built body.
     */
    @MoshiResponse
    @POST
    suspend fun postAcceptOrReject(
        @Url apiEndpoint: String,
        @HeaderMap authHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Response<AcceptOrRejectResponseModel>
}
