/*
 * Backs the new-order list screen. It fetches pending orders, groups them for display, and sends
 * accept, reject, relay and trip-start requests. Each request goes through apiDataSource with an
 * ApiResponseListener, and the callbacks turn server status codes into NewOrderResult values on
 * three LiveData streams: general results, the empty-state flag and the loader flag. Successful
 * accept, reject, relay and trip-start responses end by calling loadNewOrders("ACCEPT_REJECT"),
 * either directly or through startTrip, so the list is re-read from the server after each action.
 * The gson field is created only in some success callbacks and read with !! in others, so those
 * readers need an earlier callback to have set it.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentNewOrder

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.FormStatusModel
import com.norvalia.tracknext.dataSource.domain.response.OrderRelayAcceptRejectResponse
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponse
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import unnamed.APIConstants
import unnamed.StatusMessageResponse
import unnamed.ApiDataSource
import unnamed.ApiError
import unnamed.FormStructureListResponse
import unnamed.ApiResponseListener
import unnamed.BaseViewModel
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.CustomFieldsRepository
import unnamed.DateUtils
import unnamed.DeliveryResponse
import unnamed.FormBuilderRepository
import unnamed.FormStatusRepository
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.NorvaLiaConstants
import unnamed.MenuAccessRepository
import unnamed.NewOrderAction
import unnamed.NewOrderEvent
import unnamed.NewOrderResult
import unnamed.OfflineRepository
import unnamed.PackageInfoUtils
import unnamed.PreferencesManager
import unnamed.ReasonsRepository
import unnamed.ShipmentAttachment
import unnamed.TripIdRefresher
import unnamed.UserRepository

/**
 * A view model whose collaborators all arrive through the injected constructor. Because it extends
 * BaseViewModel, fetchNewOrders can use viewModelScope, which is tied to this instance's
 * lifecycle. The view sends input through handleAction or the public methods and reads output only
 * from the exposed LiveData and from shipmentToShow.
 */
class NewOrderPresenter @Inject constructor(
    private val apiDataSource: ApiDataSource,
    private val preferencesManager: PreferencesManager,
    private val labelsRepository: LabelsRepository,
    private val formBuilderRepository: FormBuilderRepository,
    private val formStatusRepository: FormStatusRepository,
    private val menuAccessRepository: MenuAccessRepository,
    private val reasonsRepository: ReasonsRepository,
    private val clientPropertyRepository: ClientPropertyRepository,
    private val userRepository: UserRepository,
    private val offlineRepository: OfflineRepository,
    private val context: Context,
    private val customFieldsRepository: CustomFieldsRepository
) : BaseViewModel() {


    companion object {
        /**
         * Resolves to the simple class name. It is the tag for every Logger call and the prefix
         * inside the APICallLogs.txt lines. It is also passed into the CommonUtility helpers that
         * read location and show error toasts.
         */
        private val TAG = NewOrderPresenter::class.java.simpleName
    }

    /**
     * Reassigned from getFormStructure on every online call to loadNewOrders. When it holds a
     * structure, its field ids become the fieldKeys query parameter. When it is null, the request
     * is sent without fieldKeys.
     */
    private var formStructure: FormStructureListResponse.FormBean? = null
    /**
     * The success callbacks of loadNewOrders, relayOrderAcceptReject, rejectNewOrder and
     * acceptNewOrder create a new builder and Gson here. The comments callback in
     * fetchNotDeliveredComments and the startTrip callback only read gson, so they depend on one
     * of those having run first. fetchNotDeliveredComments meets this when it is reached from
     * loadNewOrders.
     */
    private var gsonBuilder: GsonBuilder? = null
    private var gson: Gson? = null
    /**
     * Each inner list is one display group. A group is either a single order with a null or empty
     * offerId, or every order that shares one offerId. groupShipments replaces the whole content
     * each time it runs. When a fetch returns no data, this list keeps its previous groups.
     */
    val shipmentToShow = arrayListOf<List<DeliveryResponse.ShipmentOrder>>()
    /**
     * Written only through the ShouldRefresh action in handleAction.
     */
    private var isShouldRefresh = false
    /**
     * Carries user-facing messages and most NewOrderEvent values. Every write here uses .value,
     * which LiveData only allows on the main thread. Any caller or callback that reaches these
     * writes must therefore be on that thread.
     */
    private var _result = MutableLiveData<NewOrderResult>()
    val newOrdersResult: LiveData<NewOrderResult> = _result
    /**
     * Receives only EmptyState events. loadNewOrders sends them: false when orders arrive, and
     * true when an empty list comes back for the REFRESH or ACCEPT_REJECT parameters.
     */
    private var _showEmptyStateResult = MutableLiveData<NewOrderResult>()
    val showEmptyStateResult: LiveData<NewOrderResult> = _showEmptyStateResult
    /**
     * Receives only Loader events. The relay, reject and accept paths set it to true before
     * sending and to false in their callbacks. The startTrip callbacks and loadNewOrders only ever
     * set it to false.
     */
    private var _loaderResult = MutableLiveData<NewOrderResult>()
    val loaderResult: LiveData<NewOrderResult> = _loaderResult

    // Is on-demand client
    var isOnDemandSMVM = preferencesManager.getString("MODEL_TYPE").equals("OD", true)
        /**
         * The value is computed once, when the presenter is built, by comparing the MODEL_TYPE
         * preference with "OD" and ignoring case, so "od" also gives true. A later change to that
         * preference does not update it. The private setter limits any change to this class.
         */
        private set

    /**
     * Construction only writes a debug log line and starts no requests. Loading begins when the
     * view calls loadNewOrders, or sends MakeApiRequest, which reaches it through fetchNewOrders.
     */
    init {
        Logger.debug(TAG, "Initializing NewOrder View")
    }

    /** Stores the custom fields of each location, then groups the orders by offer id; orders without an offer id stay on their own. */
    fun groupShipments(data: ArrayList<DeliveryResponse.ShipmentOrder>) {
        // New groups collect here first, so that shipmentToShow is cleared and refilled in one
        // step only after grouping is done.
        val filteredList = arrayListOf<List<DeliveryResponse.ShipmentOrder>>()
        data.forEachIndexed { index, bean ->
            Logger.debug(TAG, "new_order_location dataBean at $index is =  $bean")
            var shipmentId: Long
            // Each location that has customFields stores an attachment. The attachment is keyed by
            // the location's shipmentDetailsId and shipmentLocationId, with the fields serialized
            // to JSON by a fresh Gson, and 0 and "order" as the remaining arguments. Locations
            // without customFields are only logged. The attachment is inserted every time this
            // runs, including for orders that were already inserted on an earlier fetch.
            bean.locations.forEachIndexed { _, locationBean ->
                if (locationBean.customFields != null) {
                    shipmentId = locationBean.shipmentDetailsId
                    val attachment = ShipmentAttachment(
                        shipmentId,
                        locationBean.shipmentLocationId,
                        Gson().toJson(locationBean.customFields),
                        0,
                        "order"
                    )
                    customFieldsRepository.insertAttachment(attachment)
                } else {
                    Logger.debug(TAG, " new_order_location else location bean does not contains customFields " + locationBean.customFields)
                }
            }
        }

        // groupBy keeps keys in the order they are first met and keeps the original order within
        // each key; the mapValues step copies each list unchanged. Null and "" are separate keys,
        // but both take the single-order branch below. Example: offerIds [A, null, A, ""] on
        // orders o1 to o4 give keys A=[o1,o3], null=[o2] and ""=[o4], so the groups are [o1,o3],
        // [o2], [o4].
        val groupedShipments = data.groupBy { it.offerId }.mapValues { it -> it.value.map { it } }
        groupedShipments.forEach { (clientShipmentId, orders) ->
            Logger.debug(TAG, "createListToSend dataBean at ******* $clientShipmentId")
            if (clientShipmentId.isNullOrEmpty()) {
                for (order in orders) {
                    val shipmentList = arrayListOf<DeliveryResponse.ShipmentOrder>()
                    shipmentList.add(order)
                    filteredList.add(shipmentList)
                }
            } else {
                filteredList.add(orders)
            }
        }



        shipmentToShow.clear()
        shipmentToShow.addAll(filteredList)
        // The count is the number of groups, not orders. In the example above it is 3, not 4.
        _result.value = NewOrderResult(NewOrderEvent.ShipmentCount(shipmentToShow.size))
    }

    /**
     * Reads the saved form for the section from formBuilderRepository; on a hit, findForm is
     * called twice. When no form is saved, it falls back to CommonUtility.parseDynamicStructure. A
     * null sectionName throws NullPointerException at the !!.
     */
    fun getFormStructure(sectionName: String?): FormStructureListResponse.FormBean? {
        return if (formBuilderRepository.findForm(sectionName!!) != null) {
            formBuilderRepository.findForm(sectionName)
        } else {
            CommonUtility.parseDynamicStructure(context, sectionName)
        }
    }

    /**
     * MakeApiRequest goes through fetchNewOrders, which checks connectivity inside a coroutine.
     * Accept, reject and relay are called directly, and each of those checks connectivity itself.
     */
    fun handleAction(action: NewOrderAction) {
        when (action) {
            is NewOrderAction.AcceptNewOrder -> acceptNewOrder(action.newOrderResponse)
            is NewOrderAction.RejectNewOrder -> rejectNewOrder(action.newOrderResponse, action.reasonId, action.reasonText)
            is NewOrderAction.MakeApiRequest -> fetchNewOrders(action.apiParam)
            is NewOrderAction.ShouldRefresh -> isShouldRefresh = action.isShouldRefresh
            is NewOrderAction.OrderRelayAcceptRejectOrder -> relayOrderAcceptReject(action.newOrderResponse, action.reasonId, action.reasonText)
        }
    }

    /* Load NEW_ORDER_LIST_SCREEN from api.*/
    fun loadNewOrders(apiParam: String) {
        // While offline, no request is sent. The view receives the network_error message, then
        // ClearList, then ShowRefresh(true, 0), and a line is written to APICallLogs.txt. LiveData
        // delivers each value at once to active observers, but an observer that is inactive at
        // that moment will only see the last one.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            val message = CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), labelsRepository)
            _result.value = NewOrderResult(message = message)
            _result.value = NewOrderResult(NewOrderEvent.ClearList)
            _result.value = NewOrderResult(NewOrderEvent.ShowRefresh(true, 0))
            val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " Network error - Please check your network connectivity : "
            NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
        } else {
            // The form structure is looked up again before every request, so a form saved since
            // the last call changes the fieldKeys that are sent.
            formStructure = getFormStructure(NorvaLiaConstants.NEW_ORDER_LIST_SCREEN)

            // The URL is NEW_ORDERS with the app version code as version and the package name as
            // paramkey. fieldKeys is added only when a form structure exists and its structure is
            // non-null.
            val builder = Uri.parse(APIConstants.NEW_ORDERS).buildUpon()
            builder.appendQueryParameter("version", PackageInfoUtils.getVersionCode(context).toString())
            builder.appendQueryParameter("paramkey", PackageInfoUtils.getPackageName(context))

            formStructure?.let {
                if (it.structure != null) {
                    builder.appendQueryParameter("fieldKeys", CommonUtility.collectFieldIds(formStructure))
                }
            }

            val url = builder.build().toString()
            Logger.info(TAG, url)

            apiDataSource.request(1, true, url, "", object : ApiResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    try {
                        // This Gson is stored in the field, where the fetchNotDeliveredComments
                        // call at the end of this callback reads it.
                        gsonBuilder = GsonBuilder()
                        gson = gsonBuilder!!.create()
                        val orderResponse = gson!!.fromJson(jsonObject.toString(), DeliveryResponse::class.java)
                        Logger.info(TAG, "STATUS NEW ORDER : " + orderResponse.status)
                        Logger.info(TAG, " Response Data : $jsonObject")
                        // This is sent for every parsed response, before the status is examined.
                        // It uses PULL_TO_REFRESH_TIME_NEW_ORDER, while the onError path uses
                        // PULL_TO_REFRESH_TIME.
                        _result.value = NewOrderResult(NewOrderEvent.ShowRefresh(true, NorvaLiaConstants.PULL_TO_REFRESH_TIME_NEW_ORDER.toLong()))

                        val data = orderResponse.data


                        if (orderResponse.status == 200) {
                            // A non-empty list is grouped, then the empty state is hidden,
                            // ShowNewOrders is sent and the loader is hidden. An empty or null
                            // list only changes the screen for the REFRESH and ACCEPT_REJECT
                            // parameters. Any other apiParam sends nothing, so shipmentToShow and
                            // the screen keep their previous orders.
                            if (data != null && data.size > 0) {
                                groupShipments(data)
                                try {
                                    _showEmptyStateResult.value = NewOrderResult(NewOrderEvent.EmptyState(false))
                                    _result.value = NewOrderResult(NewOrderEvent.ShowNewOrders)
                                    _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                                } catch (e: Exception) {
                                    Logger.logException(e)
                                }
                            } else {
                                //If there no more orders to display
                                try {
                                    //If api is called from refresh click
                                    if (apiParam.equals("REFRESH", true)) {
                                        _showEmptyStateResult.value = NewOrderResult(NewOrderEvent.EmptyState(true))
                                    } else if (apiParam.equals("ACCEPT_REJECT", true)) {
                                        _showEmptyStateResult.value = NewOrderResult(NewOrderEvent.EmptyState(true))
                                        _result.value = NewOrderResult(NewOrderEvent.Refresh)
                                    }
                                } catch (e: Exception) {
                                    CrashReporter.getInstance().log(e.message!!)
                                    CrashReporter.getInstance().recordException(e)
                                }
                            }

                            val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.NEW_ORDERS + " " + TAG + " newOrder status" + orderResponse.message
                            NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                        } else if (orderResponse.status == 500) {
                            val message = CommonUtility.getLocalizedString("server_error", context.resources.getString(R.string.server_error_k), labelsRepository)
                            _result.value = NewOrderResult(message = message)

                            val message__ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.NEW_ORDERS + " " + TAG + " newOrder status" + orderResponse.message
                            NorvaLiaLocationService.writeLog(context, message__, "APICallLogs.txt")
                        } else if (orderResponse.status == 403) {
                            _result.value = NewOrderResult(NewOrderEvent.AppVersionIssue)
                            val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.NEW_ORDERS + " " + TAG + " newOrder status" + orderResponse.message
                            NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                        } else if (orderResponse.message != null) {
                            val message = orderResponse.message ?: ""
                            _result.value = NewOrderResult(message = message)

                            val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.NEW_ORDERS + " " + TAG + " newOrder status" + orderResponse.message
                            NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
                        } else {
                            val message = CommonUtility.getLocalizedString("default_error", context.resources.getString(R.string.default_error), labelsRepository)
                            _result.value = NewOrderResult(message = message)
                            val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.NEW_ORDERS + " " + TAG + " newOrder status " + message + " "
                            NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
                        }
                        // This runs after every response that parses, whatever its status. When no
                        // reasons of type "ALL" are stored, the reason lists are fetched once.
                        // Once reasons are saved, later loads skip that request.
                        val resons = reasonsRepository.getReasonsByType("ALL")
                        if (resons.isEmpty()) {
                            fetchNotDeliveredComments()
                        }
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                        Logger.logException(e)
                        val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.NEW_ORDERS + " " + TAG + " newOrder status Exception " + e + " "
                        NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                    }
                }

                override fun onError(error: ApiError) {
                    Logger.logError(error)
                    // An authorization error force-logs-out the stored user with "FORCED_LOGOUT"
                    // and sends no event to the view. When no user is stored, it only writes the
                    // log line.
                    if (CommonUtility.isAuthError(error)) {
                        //If it is an Authorization Error then perform force logout
                        val message = DateUtils.formatTimestamp(System.currentTimeMillis(),
                            "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.NEW_ORDERS + " " + TAG + " newOrder onError AuthError " + error + " "
                        NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                        val user = userRepository.getUser()
                        if (user != null) {
                            userRepository.forceLogout(user, preferencesManager, "FORCED_LOGOUT")
                        }
                    } else {
                        try {
                            // For every error that is not an authorization error, the list is
                            // cleared and the pull-to-refresh timer is set before the error kind
                            // is checked.
                            _result.value = NewOrderResult(NewOrderEvent.ClearList)
                            _result.value = NewOrderResult(NewOrderEvent.ShowRefresh(true, NorvaLiaConstants.PULL_TO_REFRESH_TIME.toLong()))
                        } catch (e: Exception) {
                            Logger.logException(e)
                        }
                        // The error message must equal "App version issue" exactly, including
                        // case. That case sends the same AppVersionIssue event as a 403 status in
                        // a successful response.
                        if (error.message == "App version issue") {
                            _result.value = NewOrderResult(NewOrderEvent.AppVersionIssue)

                            val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.NEW_ORDERS + " " + TAG + " newOrder onError " + error + " "
                            NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                        } else {
                            // showErrorToast returns text that becomes the message. If it returns
                            // null or empty, the localized default_error text is used instead, so
                            // the view always receives a non-empty message here.
                            var message = CommonUtility.showErrorToast(TAG, context, error, labelsRepository)

                            if (message.isNullOrEmpty()) {
                                message = CommonUtility.getLocalizedString("default_error", context.resources.getString(R.string.default_error), labelsRepository)
                            }
                            _result.value = NewOrderResult(message = message)

                            val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.NEW_ORDERS + " " + TAG + " newOrder onError " + error + " "
                            NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
                        }
                    }
                }
            })

        }

    }

    /** Fetching  comments to show at  reason of  not delivered etc. .*/
    fun fetchNotDeliveredComments() {
        try {
            // While offline, the view receives the network_error message and ClearList, and no
            // request is sent.
            if (!CommonUtility.isConnectedToNetwork(context)) {
                val message = CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), labelsRepository)
                _result.value = NewOrderResult(message = message)
                _result.value = NewOrderResult(NewOrderEvent.ClearList)
            } else {
                Logger.debug(TAG, "getnotDeliveredComments: ${APIConstants.NOT_DELIVERED_COMMENTS}")
                // One request asks for all seven reason types, listed comma-separated in the type
                // parameter.
                apiDataSource.request(1, true, APIConstants.NOT_DELIVERED_COMMENTS + "?type=NOTDELIVERED,NOTPICKEDUP,PARTIALDELIVERY,REJECTREASON,CUSTOMERRELATION,PAYMENTREASON,CASHTRANSACTIONREASON", "", object : ApiResponseListener {
                    override fun onSuccess(jsonObject: JSONObject) {
                        // The response is read positionally: the first component is comments, the
                        // third is message, and the fifth is status. The parse uses the shared
                        // gson field, which loadNewOrders sets just before it calls this method.
                        val (comments, _, message, _, status) = gson!!.fromJson(jsonObject.toString(), ReasonsResponse::class.java)
                        // Reasons are saved only for status 200 with a non-null list. A 500 is
                        // only logged, and any other status is ignored without a message.
                        when (status) {
                            200 -> {
                                Logger.debug(TAG, "onResponse: GET_COMMENT $comments")
                                if (comments != null) {
                                    reasonsRepository.saveReasons(comments)
                                }
                            }
                            500 -> {
                                Logger.debug(TAG, "onResponse: comments 500 $message")
                            }
                        }
                    }

                    // A failed fetch clears the order list and shows a toast through
                    // showErrorToast. Unlike the other error paths, it does not put a message on
                    // the result stream.
                    override fun onError(error: ApiError) {
                        Logger.logError(error)
                        try {
                            _result.value = NewOrderResult(NewOrderEvent.ClearList)
                        } catch (e: Exception) {
                            Logger.logException(e)
                        }
                        CommonUtility.showErrorToast(TAG, context, error, labelsRepository)
                    }
                })
            }

        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
            Logger.logException(e)
        }

    }

    /**
     * Relayed order
     * Accepted and Rejected
     */
    fun relayOrderAcceptReject(list: List<DeliveryResponse.ShipmentOrder>, reasonId: Long, reasontext: String) {

        // While offline, this returns at once with the network_error message, before the loader is
        // shown.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            val message = CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), labelsRepository)
            _result.value = NewOrderResult(message = message)
            return
        }

        // The body holds the delivery medium id from preferences as a string, the last known
        // coordinates, the current time in milliseconds, the user id, the first order's offerId,
        // and reasontext as status. When no user is stored, the null userId makes JSONObject.put
        // drop that key. An empty list throws IndexOutOfBoundsException at list[0], which the
        // JSONException catch does not handle.
        val requestObject = JSONObject()
        try {
            requestObject.put("deliveryMediumId", preferencesManager.getValue("DELIVERY_MEDIUM_ID").toString())
            val lastKnowLocation = CommonUtility.getLastKnownLatLng(TAG, preferencesManager)
            requestObject.put("latitude", lastKnowLocation.latitude)
            requestObject.put("longitude", lastKnowLocation.longitude)
            requestObject.put("shipmentTransferTime", System.currentTimeMillis())
            requestObject.put("userId", userRepository.getUser()?.userId)
            requestObject.put("offerId", list[0].offerId)
            requestObject.put("status", reasontext)
            Logger.info(TAG, requestObject.toString())
        } catch (e: JSONException) {
            CrashReporter.getInstance().recordException(e)
            Logger.logException(e)
        }

        val url: String
        // Only "ACCEPTED", compared without regard to case, goes to the accept endpoint. Any other
        // text, including a rejection value, is posted to ORDER_RELAY_REJECT.
        if (reasontext.equals("ACCEPTED", true)) {
            url = APIConstants.ORDER_RELAY_ACCEPT
            Logger.info(TAG, APIConstants.ORDER_RELAY_ACCEPT)
        } else {
            url = APIConstants.ORDER_RELAY_REJECT
            Logger.info(TAG, APIConstants.ORDER_RELAY_REJECT)
        }

        _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(true))
        apiDataSource.request(2, true, url, requestObject.toString(), object : ApiResponseListener {
            override fun onSuccess(jsonObject: JSONObject) {
                _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                gsonBuilder = GsonBuilder()
                gson = gsonBuilder!!.create()
                val orderRelayResponse = gson!!.fromJson(jsonObject.toString(), OrderRelayAcceptRejectResponse::class.java)

                Logger.info(TAG, "Response Data : $jsonObject")
                // Only status 200 reloads the list with ACCEPT_REJECT. Any other status is only
                // logged, and the user sees no message.
                if (orderRelayResponse.status == 200) {
                    _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                    loadNewOrders("ACCEPT_REJECT")
                    Logger.info(TAG, "Response Data orderRelayResponse.status: 200 $orderRelayResponse")
                    val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + url + " : request data : - " + " : Status Message : " + orderRelayResponse.message
                    NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                } else {
                    Logger.info(TAG, "Response Data orderRelayResponse.status: 200 $orderRelayResponse")
                    val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + url + " : request data : - " + " : Status Message : " + orderRelayResponse.message
                    NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                }
            }

            // The loader is hidden first. The toast text, or default_error when it is empty,
            // becomes the result message after the failure is logged.
            override fun onError(error: ApiError) {
                _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                var message = CommonUtility.showErrorToast(TAG, context, error, labelsRepository)
                if (message.isNullOrEmpty()) {
                    message = CommonUtility.getLocalizedString("default_error", context.resources.getString(R.string.default_error), labelsRepository)
                }
                val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + url + " : request data : - " + " : Error Message : " + error.message
                NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
                _result.value = NewOrderResult(message = message)
            }
        })
    }

    /**
     * TripIdRefresher is constructed and not kept, so whatever it does happens while it is being
     * built.
     */
    fun refreshTripId() {
        Logger.debug(TAG, "refreshTripId")
        TripIdRefresher(apiDataSource, preferencesManager, offlineRepository)
    }

    /** Reject Order.*/
    fun rejectNewOrder(newOrderResponse: DeliveryResponse.ShipmentOrder, orderId: Long, reasonText: String) {
        // While offline, the view receives only the network_error message, and no loader is shown.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            val message = CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), labelsRepository)
            _result.value = NewOrderResult(message = message)
        } else {
            val requestObject = JSONObject()
            try {
                // This local name shadows the parameter and refers to the first location. Its
                // clientShipmentId becomes orderNo and its shipmentDetailsId becomes shipmentId.
                // An order with no locations throws IndexOutOfBoundsException here, outside the
                // JSONException catch.
                val newOrderResponse = newOrderResponse.locations[0]
                Logger.info(TAG, "Reason:- $reasonText")
                requestObject.put("rejectReason", reasonText)
                // A rejection is sent with the flag "N" and still fills orderAcceptedDt with the
                // current time. The orderId parameter is what goes out as clientRefId.
                requestObject.put("isOrderAcceptedFl", "N")
                requestObject.put("orderAcceptedDt", DateUtils.getCurrentTimestamp("yyyy-MM-dd HH:mm:ss"))
                requestObject.put("orderNo", newOrderResponse.clientShipmentId)
                requestObject.put("shipmentId", newOrderResponse.shipmentDetailsId)
                val lastKnowLocation = CommonUtility.getLastKnownLatLng(TAG, preferencesManager)
                requestObject.put("latitude", lastKnowLocation.latitude)
                requestObject.put("longitude", lastKnowLocation.longitude)
                requestObject.put("clientRefId", orderId)
                Logger.info(TAG, requestObject.toString(1))
                Logger.info(TAG, APIConstants.REJECT_NEW_ORDER_P2P)
            } catch (e: JSONException) {
                CrashReporter.getInstance().recordException(e)
                Logger.logException(e)
            }

            _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(true))
            val url = APIConstants.REJECT_NEW_ORDER_P2P
            apiDataSource.request(3, true, url, requestObject.toString(), object : ApiResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                    gsonBuilder = GsonBuilder()
                    gson = gsonBuilder!!.create()
                    val rejectNewOrderResponse = gson!!.fromJson(jsonObject.toString(), StatusMessageResponse::class.java)

                    Logger.info(TAG, "Response Data : $jsonObject")
                    // Status 200 is only logged. A 409 shows the server's message or, when there
                    // is none, request_in_progress. Any other status shows the server's message or
                    // default_error.
                    if (rejectNewOrderResponse.status == 200) {
                        val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.REJECT_NEW_ORDER_P2P + " : Status Code : " + rejectNewOrderResponse.status
                        NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                    } else {
                        val msg = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.REJECT_NEW_ORDER_P2P + " : request data : " + requestObject + " : Status Code : " + rejectNewOrderResponse.status + " : Message : " + rejectNewOrderResponse.message
                        NorvaLiaLocationService.writeLog(context, msg, "APICallLogs.txt")
                        if (rejectNewOrderResponse.status == 409) {
                            if (rejectNewOrderResponse.message != null) {
                                val message = rejectNewOrderResponse.message ?: ""
                                _result.value = NewOrderResult(message = message)
                            } else {
                                val message = CommonUtility.getLocalizedString("request_in_progress", context.resources.getString(R.string.request_in_progress), labelsRepository)
                                _result.value = NewOrderResult(message = message)
                            }

                        } else {
                            if (rejectNewOrderResponse.message != null) {
                                val message = rejectNewOrderResponse.message ?: ""
                                _result.value = NewOrderResult(message = message)
                            } else {
                                val message = CommonUtility.getLocalizedString("default_error", context.resources.getString(R.string.default_error), labelsRepository)
                                _result.value = NewOrderResult(message = message)
                            }
                        }
                    }
                    // The list is reloaded after every successful response, whatever its status,
                    // so a 409 or other failure still refreshes the screen.
                    loadNewOrders("ACCEPT_REJECT")
                }

                override fun onError(error: ApiError) {
                    _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                    val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.REJECT_NEW_ORDER_P2P + " : request data : " + requestObject + " : Error Message : " + error.message
                    NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
                    var message = CommonUtility.showErrorToast(TAG, context, error, labelsRepository)
                    if (message.isNullOrEmpty()) {
                        message = CommonUtility.getLocalizedString("default_error", context.resources.getString(R.string.default_error), labelsRepository)
                    }
                    _result.value = NewOrderResult(message = message)
                }
            })
        }
    }

    fun startTrip(shipmentId: Long) {
        // While offline, the view receives only the network_error message, and no form status is
        // written.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            val message = CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), labelsRepository)
            _result.value = NewOrderResult(message = message)

        } else {
            Logger.debug(TAG, "startTrip shipmentId$shipmentId")
            val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + TAG + " : startTrip  shipmentId : " + shipmentId
            NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
            val model: FormStatusModel?

            try {
                // A form status row is added for this shipment. A constraint violation or any
                // other exception is only logged, and the trip start goes on.
                formStatusRepository.insertFormStatus(shipmentId)
            } catch (e: SQLiteConstraintException) {
                val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + " SQLiteConstraintException : " + e.message
                NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
            } catch (e: Exception) {
                val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + " Exception : " + e.message
                NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
            }

            // When the TRIPSTART_AFTER form exists with formStatus 0, the view is asked to show
            // the trip form for this shipment, and no request is sent. Any other state, including
            // a missing form, goes on to start the trip.
            model = formStatusRepository.findFormStatus("TRIPSTART_AFTER")
            if (model != null && model.formStatus == 0) {
                val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "Show TripForm Name :" + model.displayName + " shipmentId : " + shipmentId
                NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
                _result.value = NewOrderResult(NewOrderEvent.ShowTripForm(shipmentId))
            } else {
                // Connectivity is checked a second time, because the database steps above happened
                // in between.
                if (CommonUtility.isConnectedToNetwork(context)) {
                    val requestObject = JSONObject()
                    var url: String? = null
                    try {
                        // -----------Batch start trips---------
                        if (clientPropertyRepository.isPropertyEnabled(NorvaLiaConstants.PROPERTY_MOBILEAPIENDPOINTVERSION, NorvaLiaConstants.BATCH_API_VERSION)) {
                            url = Uri.parse(APIConstants.BATCH_START_TRIP).buildUpon().build().toString()
                        } else {
                            url = Uri.parse(APIConstants.START_TRIP).buildUpon().appendQueryParameter("shipmentId", shipmentId.toString()).build().toString()
                        }
                        // IS_WEATHER_REQUIRED is set before the request is sent, so it stays true
                        // even if the trip start fails.
                        preferencesManager.setBoolean("IS_WEATHER_REQUIRED", true)
                        requestObject.put("shipmentId", shipmentId)
                        // Keep unassigned orders when starting the trip
                        requestObject.put("discardUnassignedOrders", false)
                        CommonUtility.putLatitude(TAG, "latitude", requestObject, preferencesManager)
                        CommonUtility.putLongitude(TAG, "longitude", requestObject, preferencesManager)
                        Logger.debug(TAG, "start trip payload: $requestObject")

                        Logger.info(TAG, url)

                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                        Logger.logException(e)
                    }

                    val startTripUrl = url
                    apiDataSource.request(2, true, startTripUrl!!, requestObject.toString(), object : ApiResponseListener {
                        override fun onSuccess(jsonObject: JSONObject) {
                            _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                            // The parse uses the shared gson field. When startTrip is reached from
                            // acceptNewOrder, that callback has already created it.
                            val startTripResponse = gson!!.fromJson(jsonObject.toString(), StatusMessageResponse::class.java)
                            Logger.info(TAG, "onSuccess: starttrip " + startTripResponse.status)
                            // Refresh the trip id when the odometer start/stop popups are enabled
                            if (startTripResponse.status == 200) {
                                // The trip-started flag is set only for status 200. The trip id is
                                // refreshed only when all three odometer menu entries are
                                // accessible.
                                preferencesManager.setBoolean("IS_TRIP_STARTED", true)
                                if (menuAccessRepository.hasAccess("ODOMETER_READING_CAPTURE")) {
                                    if (menuAccessRepository.hasAccess("ODOMETER_POPUP_NOTIFICATION")) {
                                        if (menuAccessRepository.hasAccess("ODOMETER_START_STOP_TRIP_POPUP")) {
                                            refreshTripId()
                                        }
                                    }
                                }

                                Logger.info(TAG, "onSuccess: starttrip " + startTripResponse.status)
                                val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + startTripUrl + " : Status Code : " + startTripResponse.status
                                NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                            } else {
                                val msg = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + startTripUrl + " : request data : - " + " : Status Code : " + startTripResponse.status + " : Message : " + startTripResponse.message
                                NorvaLiaLocationService.writeLog(context, msg, "APICallLogs.txt")
                                Logger.info(TAG, "onSuccess: starttrip " + startTripResponse.message)
                                if (startTripResponse.message != null) {
                                    val message = startTripResponse.message ?: ""
                                    _result.value = NewOrderResult(message = message)
                                } else {
                                    val message = CommonUtility.getLocalizedString("default_error", context.resources.getString(R.string.default_error), labelsRepository)
                                    _result.value = NewOrderResult(message = message)
                                }

                            }
                            // One second after any successful response, whatever its status, the
                            // main looper sends TripStarted and reloads the list. For a non-200
                            // status, the error message therefore arrives before TripStarted.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                _result.value = NewOrderResult(NewOrderEvent.TripStarted)
                                loadNewOrders("ACCEPT_REJECT")
                            }, 1000)

                        }

                        // On failure the loader is hidden and the message is shown. Neither
                        // TripStarted nor a reload follows.
                        override fun onError(error: ApiError) {
                            _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                            val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + startTripUrl + " : request data : - " + " : Error Message : " + error.message
                            NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                            var message1 = CommonUtility.showErrorToast(TAG, context, error, labelsRepository)
                            if (message1.isNullOrEmpty()) {
                                message1 = CommonUtility.getLocalizedString("default_error", context.resources.getString(R.string.default_error), labelsRepository)
                            }
                            _result.value = NewOrderResult(message = message1)
                        }
                    })
                } else {
                    val message = CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), labelsRepository)
                    _result.value = NewOrderResult(message = message)

                }
            }
        }
    }

    /** Accept Order .*/
    fun acceptNewOrder(newOrdersResponse: DeliveryResponse.ShipmentOrder) {
        // While offline, the view receives only the network_error message, and no loader is shown.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            val message = CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), labelsRepository)
            _result.value = NewOrderResult(message = message)

        } else {
            // Only the first location is used. Its shipmentDetailsId is also what startTrip
            // receives later. An order without locations throws IndexOutOfBoundsException here.
            val newOrderBean = newOrdersResponse.locations[0]
            val requestObject = JSONObject()
            try {
                // An acceptance is sent with the reject reason code "NA", the flag "Y" and the
                // current time.
                requestObject.put("orderRejectReasonCd", "NA")
                requestObject.put("isOrderAcceptedFl", "Y")
                requestObject.put("orderAcceptedDt", DateUtils.getCurrentTimestamp("yyyy-MM-dd HH:mm:ss"))
                requestObject.put("orderNo", newOrderBean.clientShipmentId)
                requestObject.put("shipmentId", newOrderBean.shipmentDetailsId)
                val lastKnowLocation = CommonUtility.getLastKnownLatLng(TAG, preferencesManager)
                requestObject.put("latitude", lastKnowLocation.latitude)
                requestObject.put("longitude", lastKnowLocation.longitude)
            } catch (e: JSONException) {
                CrashReporter.getInstance().recordException(e)
                Logger.logException(e)

            }

            Logger.info(TAG, requestObject.toString())
            Logger.info(TAG, APIConstants.ACCEPT_NEW_ORDER_P2P)
            _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(true))
            val url = APIConstants.ACCEPT_NEW_ORDER_P2P
            apiDataSource.request(3, true, url, requestObject.toString(), object : ApiResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    gsonBuilder = GsonBuilder()
                    gson = gsonBuilder!!.create()
                    val acceptResponse = gson!!.fromJson(jsonObject.toString(), StatusMessageResponse::class.java)
                    if (acceptResponse != null) {
                        // On status 200 the raw response is read again as a JsonObject to get
                        // data.tripStatus. NOTSTARTED, in any case, starts the trip. Any other
                        // non-empty status reloads the list. A missing data object or an empty
                        // tripStatus only hides the loader, with no reload.
                        if (acceptResponse.status == 200) {
                            try {
                                val element = gson!!.fromJson(jsonObject.toString(), JsonObject::class.java)
                                if (element.has("data")) {
                                    val data = gson!!.fromJson(element.get("data").toString(), JsonObject::class.java)
                                    if (data.has("tripStatus") && !TextUtils.isEmpty(data.get("tripStatus").asString)) {
                                        if (data.get("tripStatus").asString.equals("NOTSTARTED", true)) {
                                            _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                                            startTrip(newOrderBean.shipmentDetailsId)
                                        } else {
                                            _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                                            loadNewOrders("ACCEPT_REJECT")
                                        }
                                    } else {
                                        _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                                    }
                                } else {
                                    _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                                }
                            } catch (exception: Exception) {
                                _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                                exception.printStackTrace()
                            }

                            val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.ACCEPT_NEW_ORDER_P2P + " : Status Code : " + acceptResponse.status
                            NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                        } else if (acceptResponse.status == 400) {
                            try {
                                val message = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.ACCEPT_NEW_ORDER_P2P + " : request data : " + requestObject + " : Status Code : " + acceptResponse.status + " : Message : " + acceptResponse.message
                                NorvaLiaLocationService.writeLog(context, message, "APICallLogs.txt")
                                val element = gson!!.fromJson(jsonObject.toString(), JsonObject::class.java)
                                if (element.has("data")) {
                                    val data = gson!!.fromJson(element.get("data").toString(), JsonObject::class.java)

                                    if (data.has("isOwnAllocated")) {
                                        _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                                        val isOwnAllocated = data.get("isOwnAllocated").asBoolean

                                        if (data.has("tripStatus") && !TextUtils.isEmpty(data.get("tripStatus").asString)) {
                                            val tripStatus = data.get("tripStatus").asString

                                            if (isOwnAllocated && !tripStatus.equals("STARTED", true)) {
                                                _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                                                startTrip(newOrderBean.shipmentDetailsId)
                                            }
                                        }
                                    } else {
                                        _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                                    }
                                } else {
                                    _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                                }
                            } catch (exception: Exception) {
                                _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                                exception.printStackTrace()
                            }

                        } else if (acceptResponse.status == 409) {
                            _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                            val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.ACCEPT_NEW_ORDER_P2P + " : request data : " + requestObject + " : Status Code : " + acceptResponse.status + " : Message : " + acceptResponse.message
                            NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
                            if (acceptResponse.message != null) {
                                val msg = acceptResponse.message ?: ""
                                _result.value = NewOrderResult(message = msg)
                            } else {
                                val msg = CommonUtility.getLocalizedString("request_in_progress", context.resources.getString(R.string.request_in_progress), labelsRepository)
                                _result.value = NewOrderResult(message = msg)
                            }

                        } else {
                            _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                            val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.ACCEPT_NEW_ORDER_P2P + " : request data : " + requestObject + " : Status Code : " + acceptResponse.status + " : Message : " + acceptResponse.message
                            NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
                            if (acceptResponse.message != null) {
                                val msg = acceptResponse.message ?: ""
                                _result.value = NewOrderResult(message = msg)
                            } else {
                                val msg = CommonUtility.getLocalizedString("default_error", context.resources.getString(R.string.default_error), labelsRepository)
                                _result.value = NewOrderResult(message = msg)
                            }
                        }
                    }
                }

                // On failure the loader is hidden and the request body is logged. The toast text,
                // or default_error when it is empty, becomes the message.
                override fun onError(error: ApiError) {
                    _loaderResult.value = NewOrderResult(NewOrderEvent.Loader(false))
                    val message_ = DateUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + APIConstants.ACCEPT_NEW_ORDER_P2P + " : request data : " + requestObject + " : Error Message : " + error.message
                    NorvaLiaLocationService.writeLog(context, message_, "APICallLogs.txt")
                    var message = CommonUtility.showErrorToast(TAG, context, error, labelsRepository)

                    if (message.isNullOrEmpty()) {
                        message = CommonUtility.getLocalizedString("default_error", context.resources.getString(R.string.default_error), labelsRepository)
                    }
                    _result.value = NewOrderResult(message = message)
                }
            })
        }
    }

    /** Loads the new orders from the api when the device is online. */
    fun fetchNewOrders(apiParam: String) {
        // The block runs in viewModelScope and contains no suspending call, so it runs as one unit
        // and is cancelled if the view model is cleared before it starts. When offline, only the
        // message is sent here. The ClearList and ShowRefresh events from the offline path of
        // loadNewOrders are not reached.
        viewModelScope.launch {
            if (CommonUtility.isConnectedToNetwork(context)) {
                loadNewOrders(apiParam)
            } else {
                val message = CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), labelsRepository)
                _result.value = NewOrderResult(message = message)
            }
        }
    }



}
