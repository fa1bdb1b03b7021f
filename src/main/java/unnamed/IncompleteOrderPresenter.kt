/*
 * Loads current and completed orders from the server, merges them into local repositories and
 * pushes the results to the injected FormView. initOrderLists must run first, because it creates
 * the lateinit lists that the fetches, the sorting and the background tasks all write.
 * fetchCompletedOrders keeps a sorted copy of the completed orders for sortedOrders and
 * searchItems, and starts CompletedOrderFormsTask to request the custom forms of those orders.
 * reattemptOrder posts a re-attempt and then calls fetchCurrentOrder, whose CurrentOrderInsertTask
 * stores new and changed locations, crates and line items, rebuilds the sorted location list and
 * opens the re-attempted order. The isCurrentOrderTaskRunning flag and the two outer lists link
 * fetchCurrentOrder to that task, and the offline, error, 500 and unknown-status paths fall back
 * to the locally stored locations.
 */
package unnamed

import java.util.Collections
import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.FormStatusModel
import com.norvalia.tracknext.dataSource.domain.response.OrderCustomFormsResponse
import com.norvalia.tracknext.dataSource.domain.response.ReAttemptOrdersResponse
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import java.util.Arrays
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Presenter for incomplete and completed orders. It fills the IncompleteOrderPresenterContract members from the
 * lists it keeps. All collections are lateinit and are first assigned in initOrderLists.
 */
class IncompleteOrderPresenter @Inject constructor() :
    IncompleteOrderPresenterContract {

    /**
     * Used for resources, the network check, package info and log file writes; fetchCurrentOrder,
     * fetchCompletedOrders, reattemptOrder and startTrip all read it, so injection must finish
     * before any of them is called.
     */
    @Inject
    lateinit var context: Context

    /**
     * Every server call here goes through sendJsonObjectRequest. The numeric first argument is 1
     * for the two order fetches and the reasons refresh, 2 for start trip and both custom-forms
     * posts, and 3 for the re-attempt; the body is passed as a string, empty for the fetches.
     */
    @Inject
    lateinit var apiDataSource: ApiDataSource

    /**
     * Preference keys read or written here are MODEL_TYPE, IS_TRIP_STARTED, IS_WEATHER_REQUIRED
     * and CUSTOM_FORM_API_CALL.
     */
    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Local location store: it supplies the list used offline and on fallback, and the insert task
     * saves, updates and deletes through it.
     */
    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2

    @Inject
    lateinit var shipmentLineItemRepository: ShipmentLineItemRepository

    /**
     * Crate DAO; the insert task reads its crate map and writes new or changed crates through it.
     */
    @Inject
    lateinit var shipmentCrateRepository: ShipmentCrateDao

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var formBuilderRepository: FormBuilderRepository

    /**
     * Holds form status rows per location: startTrip inserts rows for a trip, both tasks add rows
     * from a custom-forms reply, and hasEntries and getShipmentLocationIds read it to skip forms
     * already stored.
     */
    @Inject
    lateinit var formStatusRepository: FormStatusRepository

    @Inject
    lateinit var reasonsRepository: ReasonsRepository

    @Inject
    lateinit var customFieldsRepository: CustomFieldsRepository

    /**
     * Read only by the insert task: a crate or line item whose shipment has a pending offline
     * update keeps its local status.
     */
    @Inject
    lateinit var offlineRepository: OfflineRepository

    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    /**
     * Target of every UI call in this class; some calls are wrapped in try/catch so a failing view
     * is logged instead of ending the callback.
     */
    @Inject
    lateinit var mView: FormView

    /**
     * Receives the queued statuses of new locations and the id list collected by the insert task.
     */
    @Inject
    lateinit var shipmentStatusRepository: ShipmentLocationDao2

    /**
     * Decides in startTrip between the batch endpoint and the legacy one.
     */
    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    /**
     * Reassigned at the start of each response callback that parses with it; the custom-forms
     * callbacks build their own local Gson instead.
     */
    private lateinit var gson: Gson
    private lateinit var gsonBuilder: GsonBuilder
    /**
     * Holds the latest insert task; each reply that starts a new task replaces it.
     */
    private var asyncCurrentOrderInsert: CurrentOrderInsertTask? = null

    /**
     * Set in initOrderLists when MODEL_TYPE equals OD, ignoring case, and read through isOnDemand.
     */
    private var isOnDemandSMVM = false
    /**
     * Raised just before the current-order request is sent; lowered by every other outcome of that
     * request, and after a 200 reply with locations by the insert task's onPostExecute.
     */
    private var isRequestTriggered = false
    /**
     * Chooses which repository list is read wherever local locations are loaded:
     * aggregatedLocations when true, locations otherwise.
     */
    private var isAggregatedOrders = false
    /**
     * Raised in CurrentOrderInsertTask's init and lowered in its onPostExecute; while it is
     * raised, fetchCurrentOrder drops a 200 reply that carries locations, so a second task is not
     * started while one is still appending to the outer lists.
     */
    private var isCurrentOrderTaskRunning = false
    /**
     * Raw JSON of the last completed-order response that had orders. ordersJson returns it.
     */
    private var jsonDataofIncompleteOrder: String? = null

    /**
     * Location from the latest current-order reply whose ids matched the task's ids; it is set
     * just before openOrderDetails is called with it.
     */
    private var mCurrentOrderModel: ShipmentLocationBean? = null
    /**
     * Snapshot of the locally stored locations, reloaded from the repository on the offline,
     * fallback and post-insert paths. Call sites cast it to ArrayList for sortShipmentLocations,
     * so a repository returning another List type makes the cast throw ClassCastException.
     */
    private lateinit var shipmentLocationsList: List<ShipmentLocationBean>
    /**
     * Output of sortShipmentLocations: the local locations with their letters and flags attached,
     * and under the LM model the delivery locations holding more than one shipment moved to the
     * end.
     */
    private lateinit var shipmentLocationsStatus: MutableList<ShipmentLocationBean>
    /**
     * Completed orders of the last reply that had any, sorted by replaceShipmentsToSend;
     * sortedOrders returns this live list and searchItems filters it.
     */
    private lateinit var shipmentsToSend: MutableList<AttendedOrdersResponse.OrderData>
    /**
     * Statuses of locations not yet stored locally, appended by the insert task and passed to
     * isAllStatusValid; fetchCurrentOrder clears it just before it starts a new task.
     */
    private lateinit var shipmentStatusDTOListOuter: MutableList<ShipmentStatus>
    /**
     * Locations not yet stored locally, appended by the insert task in step with the statuses
     * above and saved through saveShipmentLocations.
     */
    private lateinit var shipmentLocationDTOsBeanListOuter: MutableList<ShipmentLocationBean>

    // Fetches every reason type in one request; a 200 reply replaces the stored reasons with its data.
    private fun ReasonsRepository.refreshReasons() = apiDataSource.sendJsonObjectRequest(1, true,
        ApiUrls.COMMENTS_URL + "?type=NOTDELIVERED,NOTPICKEDUP,PARTIALDELIVERY,REJECTREASON,CUSTOMERRELATION,PAYMENTREASON,CASHTRANSACTIONREASON", "",
        object : ApiCallback {
            // The reply is parsed with a fresh Gson; any status other than 200, or missing data,
            // leaves the stored reasons as they are.
            override fun onSuccess(response: JSONObject) {
                val reasons = Gson().fromJson(response.toString(), com.norvalia.tracknext.dataSource.domain.response.ReasonsResponse::class.java)
                if (reasons.status == 200 && reasons.data != null) setReasons(reasons.data)
            }

            // A failed request is only logged, so the reasons stored earlier stay in use.
            override fun onError(error: ApiError) = Logger5.logError(error)
        })


    // Attaches to every location the pickup/delivery letters and completion flags of all locations of its shipment
    fun sortShipmentLocations(shipmentLocations: ArrayList<ShipmentLocationBean>) {
        // Collects the annotated locations in input order; the LM reordering below works on this
        // copy.
        val shipmentLocationList = ArrayList<ShipmentLocationBean>()
        var actualItem: ShipmentLocationBean
        val shipmentLocationsSize = shipmentLocations.size
        // For each location i the inner loop visits every position j, so letters and flags are
        // built in list order. Example: shipment 7 with pickup A (PICKEDUP) listed before delivery
        // B (INTRANSIT) gives both A and B statustype [P, D] and successList [true, false]. The
        // double loop costs n² comparisons for n locations.
        for (i in 0 until shipmentLocationsSize) {
            actualItem = ShipmentLocationBean()
            actualItem = shipmentLocations[i]
            val shipmentTypeList = ArrayList<String>()
            val shipmentStatusList = ArrayList<Boolean>()
            // Another location contributes only when it has the same shipmentDetailsId; locations
            // of other shipments add nothing.
            for (j in 0 until shipmentLocationsSize) {
                if (i != j) {
                    val nextItem = shipmentLocations[j]
                    if (actualItem.shipmentDetailsId == nextItem.shipmentDetailsId) {
                        // For another location a null status sends even a delivery location to the
                        // P branch with false, while the location's own entry in the else branch
                        // below is classed by its type alone.
                        if (nextItem.locationStatusCd != null && "DELIVERYLOCATION".equals(nextItem.deliveryTypeCd, true)
                        ) {
                            shipmentTypeList.add("D")
                            // The flag is true only for DELIVERED, compared ignoring case.
                            shipmentStatusList.add(
                                "DELIVERED".equals(nextItem.locationStatusCd, true)
                            )
                        } else {
                            // The pickup flag is true only for a non-null PICKEDUP status,
                            // ignoring case.
                            shipmentTypeList.add("P")
                            shipmentStatusList.add(
                                nextItem.locationStatusCd != null && "PICKEDUP".equals(nextItem.locationStatusCd, true)
                            )
                        }
                    }
                } else {
                    // The location's own entry: a delivery type gives D, true only when DELIVERED;
                    // any other type gives P, true only when PICKEDUP. A null status yields false
                    // in both cases, since the case-insensitive equals returns false for null.
                    if ("DELIVERYLOCATION".equals(actualItem.deliveryTypeCd, true)
                    ) {
                        shipmentTypeList.add("D")
                        shipmentStatusList.add(
                            "DELIVERED".equals(actualItem.locationStatusCd, true)
                        )
                    } else {
                        shipmentTypeList.add("P")
                        shipmentStatusList.add(
                            "PICKEDUP".equals(actualItem.locationStatusCd, true)
                        )
                    }
                }
            }
            // The lists are stored on the bean itself, so the objects in the caller's list carry
            // the annotations too.
            actualItem.statustype = shipmentTypeList
            actualItem.successList = shipmentStatusList
            shipmentLocations[i] = actualItem
            actualItem = shipmentLocations[i]
            shipmentLocationList.add(actualItem)
        }

        // shipmentLocationsStatus is lateinit and only initOrderLists assigns it, so initOrderLists
        // must have run before this method or the access throws.
        shipmentLocationsStatus.clear()
        // MODEL_TYPE is compared ignoring case; under any other model the input order is kept.
        if ("LM".equals(preferencesManager.getString("MODEL_TYPE"), true)
        ) {
            // Delivery locations holding more than one shipment are moved to the end
            val deliveryList = ArrayList<ShipmentLocationBean>()
            // Removing through the iterator keeps the loop valid while items are moved. Example:
            // [D1 with 2 shipments, P1, D2 with 1] becomes [P1, D2, D1], and moved items keep
            // their relative order.
            val iterator = shipmentLocationList.iterator()
            while (iterator.hasNext()) {
                val shipmentLocationItem = iterator.next()
                if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equals(shipmentLocationItem.deliveryTypeCd, true) && shipmentLocationItem.shipmentCount > 1
                ) {
                    deliveryList.add(shipmentLocationItem)
                    iterator.remove()
                }
            }
            shipmentLocationList.addAll(deliveryList)
        }
        // The same list object is kept; only its contents are replaced.
        shipmentLocationsStatus.addAll(shipmentLocationList)
    }

    private fun replaceShipmentsToSend(shipments: List<AttendedOrdersResponse.OrderData>) {
        // Clearing first means orders of an earlier reply never remain next to the new ones.
        shipmentsToSend.clear()
        val shipmentLocationsSize = shipments.size
        for (i in 0 until shipmentLocationsSize) {
            shipmentsToSend.add(shipments[i])
        }
        // Uses OrderData's own ordering; Collections.sort is stable, so orders that compare equal
        // keep their reply order.
        Collections.sort(shipmentsToSend)
    }

    init {
        Logger5.logInfo(TAG, "Initializing IncompleteOrderView")
    }

    companion object {
        /**
         * Used by every log line, in the log file entries and as the lookup key for the re-attempt
         * 500 snackbar.
         */
        private val TAG = IncompleteOrderPresenter::class.java.simpleName
    }

    /**
     * The two ids are carried into the insert task so that the matching location can be opened
     * once the reply is stored; on the offline, error, 500 and unknown-status paths the screen is
     * rebuilt from the locally stored locations instead.
     */
    private fun fetchCurrentOrder(shipmentDetailsId: Long, shipmentLocationId: Long) {
        Logger5.logDebug(TAG, "makeRequest: ")
        // The URL carries the app version code and the package name as query parameters.
        val builder = Uri.parse(ApiUrls.currentOrderUrl).buildUpon()
        builder.appendQueryParameter(
            "version",
            PackageInfoUtils.getVersionCode(context).toString()
        )
        builder.appendQueryParameter("paramkey", PackageInfoUtils.getPackageName(context))
        val url = builder.build().toString()
        Logger5.logDebug(
            TAG,
            "makeRequest GET:- Current order URL := $url"
        )
        // Offline: the error snackbar is shown and the local list is sorted again; no request is
        // made, and the view's list mode is not changed on this path.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            var message = CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), labelsRepository)
            mView.showSnackbar(
                message,
                SnackbarHelper.MessageType.ERROR,
                SnackbarHelper.MessagePosition.BOTTOM,0
            )
            shipmentLocationsList = if (isAggregatedOrders) {
                shipmentLocationRepository.aggregatedLocations
            } else {
                shipmentLocationRepository.locations
            }
            Logger5.logDebug(TAG, "onSuccess shipmentLocationList:-" + shipmentLocationsList!!.size)
            sortShipmentLocations(shipmentLocationsList as ArrayList<ShipmentLocationBean>)
            return
        }

        // Raised before sending; see the field for where each outcome lowers it.
        isRequestTriggered = true
        apiDataSource.sendJsonObjectRequest(
            1,
            true,
            url,
            "",
            object : ApiCallback {
                override fun onSuccess(response: JSONObject) {
                    // serializeNulls only affects writing JSON, so parsing the reply works the
                    // same either way.
                    gsonBuilder = GsonBuilder().serializeNulls()
                    gson = gsonBuilder!!.create()
                    Logger5.logDebug(TAG,response.toString())
                    val allOrderModel = gson!!.fromJson(
                        response.toString(),
                        AllOrderModel::class.java
                    )

                    // The status is read from the reply body, not from the HTTP layer.
                    if (allOrderModel.status == 200) {
                        // A reply with locations starts the insert task; a 200 reply without data
                        // or without shipmentLocationDTOs takes the else branch below.
                        if (allOrderModel.data != null && allOrderModel.data!!.shipmentLocationDTOs != null) {
                            // While an earlier task is still running, this reply is dropped; the
                            // running task stays responsible for the outer lists and for lowering
                            // both flags.
                            if (!isCurrentOrderTaskRunning) {
                                mView.showOrdersList()
                                // Only the first location is checked: if it is INTRANSIT and the
                                // trip is not yet marked started, the flag is set and the start
                                // broadcast is sent.
                                if (!preferencesManager.getBoolean("IS_TRIP_STARTED")
                                    && allOrderModel.data!!.shipmentLocationDTOs[0]!!.locationStatusCd.equals("INTRANSIT", true)
                                ) {
                                    preferencesManager.setBoolean("IS_TRIP_STARTED", true)
                                    mView.sendStartTripBroadcast()
                                }
                                // The outer lists are emptied here, before the task appends this
                                // response's new locations and statuses to them, and never while a
                                // running task still appends to or saves them.
                                shipmentLocationDTOsBeanListOuter.clear()
                                shipmentStatusDTOListOuter.clear()
                                // The task's constructor raises isCurrentOrderTaskRunning, so the
                                // gate above is closed before execute is called.
                                asyncCurrentOrderInsert = CurrentOrderInsertTask(
                                    allOrderModel,
                                    shipmentDetailsId,
                                    shipmentLocationId
                                )
                                asyncCurrentOrderInsert!!.execute()
                            }
                        } else {
                            // No locations in the reply: the repository is marked trip-started and
                            // the local list decides between the empty view and the sorted list;
                            // onLoadError is called afterwards in both cases.
                            isRequestTriggered = false
                            shipmentLocationRepository.tripStarted = true
                            shipmentLocationsList = if (isAggregatedOrders) {
                                shipmentLocationRepository.aggregatedLocations
                            } else {
                                shipmentLocationRepository.locations
                            }
                            Logger5.logDebug(
                                TAG,
                                "onSuccess shipmentLocationList:-" + shipmentLocationsList!!.size
                            )
                            if (shipmentLocationsList!!.isEmpty()) {
                                mView.showNoOrders()
                            } else {
                                mView.showOrdersList()
                                sortShipmentLocations(shipmentLocationsList as ArrayList<ShipmentLocationBean>)
                            }
                            // View failures here are logged so that onLoadError below still runs.
                            try {
                                mView.updateToolbarTitleCount()
                                mView.clearRecycledViews()
                            } catch (e: Exception) {
                                Logger5.logException(e)
                            }
                            mView.onLoadError()
                        }
                        // Reasons are refreshed after any 200 reply, whether or not it carried
                        // locations.
                        reasonsRepository.refreshReasons()
                    } else if (allOrderModel.status == 403) {
                        // 403 logs the user out and leaves the local lists untouched.
                        mView.logout()
                        isRequestTriggered = false
                    } else if (allOrderModel.status == 500) {
                        // 500 falls back to the local list like an error and also shows the
                        // server's message.
                        shipmentLocationsList = if (isAggregatedOrders) {
                            shipmentLocationRepository.aggregatedLocations
                        } else {
                            shipmentLocationRepository.locations
                        }
                        if (shipmentLocationsList!!.isEmpty()) {
                            mView.showNoOrders()
                        } else {
                            mView.showOrdersList()
                            sortShipmentLocations(shipmentLocationsList as ArrayList<ShipmentLocationBean>)
                        }

                        isRequestTriggered = false

                        mView.showSnackbar(
                            allOrderModel.message!!, SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM,0
                        )
                    } else if (allOrderModel.status == 401) {

                        // 401 clears the stored session with FORCED_LOGOUT, but only when a user
                        // response is stored.
                        val userResponse = userRepository.userResponse
                        isRequestTriggered = false
                        if (userResponse != null) {
                            userRepository.clearUserSession(userResponse, preferencesManager, "FORCED_LOGOUT")
                        }
                    } else {
                        // Any other status falls back to the local list without showing a message.
                        isRequestTriggered = false
                        shipmentLocationsList = if (isAggregatedOrders) {
                            shipmentLocationRepository.aggregatedLocations
                        } else {
                            shipmentLocationRepository.locations
                        }
                        Logger5.logDebug(
                            TAG,
                            "onSuccess shipmentLocationList:-" + shipmentLocationsList!!.size
                        )
                        if (shipmentLocationsList!!.isEmpty()) {
                            mView.showNoOrders()
                        } else {
                            mView.showOrdersList()
                            sortShipmentLocations(shipmentLocationsList as ArrayList<ShipmentLocationBean>)
                        }
                    }
                }

                // Transport errors fall back to the local list first and then show the error
                // toast.
                override fun onError(error: ApiError) {
                    Logger5.logError(error)
                    isRequestTriggered = false
                    shipmentLocationsList = if (isAggregatedOrders) {
                        shipmentLocationRepository.aggregatedLocations
                    } else {
                        shipmentLocationRepository.locations
                    }
                    Logger5.logDebug(TAG, "onSuccess shipmentLocationList:-" + shipmentLocationsList!!.size)
                    if (shipmentLocationsList!!.isEmpty()) {
                        mView.showNoOrders()
                    } else {
                        mView.showOrdersList()
                        sortShipmentLocations(shipmentLocationsList as ArrayList<ShipmentLocationBean>)
                    }
                    CommonUtility.showErrorToast(TAG, context, error, labelsRepository)
                }
            })
    }

    /**
     * Returns the live list, so callers see it change when the next completed-order reply with
     * orders arrives.
     */
    override val sortedOrders: List<AttendedOrdersResponse.OrderData>
        get() = shipmentsToSend

    /**
     * Reflects the MODEL_TYPE check made in initOrderLists.
     */
    override val isOnDemand: Boolean
        get() = isOnDemandSMVM

   /**
    * Throws until a completed-order response with at least one order has been stored by
    * fetchCompletedOrders.
    */
   override val ordersJson: String?
        get() = jsonDataofIncompleteOrder!!

    override fun searchItems(query: String?): List<AttendedOrdersResponse.OrderData> {
        val results = ArrayList<AttendedOrdersResponse.OrderData>()
        for (shipment in shipmentsToSend) {
            // Lowercasing uses the device's default locale, so results for some letters can depend
            // on that locale.
            val orderIdString = shipment.clientShipmentId.lowercase(Locale.getDefault())
            val address = shipment.address.lowercase(Locale.getDefault())
            val customerName = shipment.clientNodeName.lowercase(Locale.getDefault())
            // The last test is true only for an empty query, so an empty query returns every
            // order, in the sorted order of shipmentsToSend.
            if (orderIdString.contains(query!!) || address.contains(query)
                || customerName.contains(query) || "".contains(query)
            ) {
                results.add(shipment)
            }
        }
        return results
    }

    override fun fetchCompletedOrders() {
        // Offline: the network snackbar and the empty view are shown, and no request is made.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            var message = CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), labelsRepository)
            mView.showSnackbar(
                message,
                SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.BOTTOM,0
            )
            mView.showNoOrders()
        } else {
            // Online: a loading snackbar is shown before the request is built and sent.
            var message = CommonUtility.getLocalizedString("please_wait_dialog", context.resources.getString(R.string.please_wait_dialog), labelsRepository)
            mView.showSnackbar(
                message,
                SnackbarHelper.MessageType.LOADING,
                SnackbarHelper.MessagePosition.BOTTOM,0
            )
            val completedorderUrl = ApiUrls.completedOrderUrl
            val builder = Uri.parse(completedorderUrl).buildUpon()
            builder.appendQueryParameter(
                "version",
                PackageInfoUtils.getVersionCode(context).toString()
            )
            // paramkey here is taken from the application context.
            builder.appendQueryParameter(
                "paramkey",
                PackageInfoUtils.getPackageName(context.applicationContext)
            )
            builder.appendQueryParameter("path_param_url", "1729")
            // The events parameter names the same two events whose forms CompletedOrderFormsTask
            // later looks up.
            builder.appendQueryParameter("events", "NOTPICKEDUP_AFTER,NOTDELIVER_AFTER")
            // The OD model, ignoring case, sends an empty access value; every other model sends
            // HNS.
            if ((preferencesManager.getString(
                        "MODEL_TYPE"
                    )).equals("OD", true)
            ) {
                builder.appendQueryParameter("access", "")
            } else {
                builder.appendQueryParameter("access", "HNS")
            }

            val url = builder.build().toString()
            Logger5.logDebug(TAG, "MAKE_REQUEST IN Completed order URL : $url")
            apiDataSource.sendJsonObjectRequest(
                1,
                true,
                url,
                "",
                object : ApiCallback {
                    override fun onSuccess(response: JSONObject) {

                        // Any exception while parsing or handling the reply is only logged.
                        try {
                            gsonBuilder = GsonBuilder().serializeNulls()
                            gson = gsonBuilder!!.create()
                            val attendedOrderResponse = gson!!.fromJson(
                                response.toString(),
                                AttendedOrdersResponse::class.java
                            )

                            Logger5.logDebug(TAG, "onResponse :-$attendedOrderResponse")
                            // The refresh indicator is stopped for each parsed reply before its
                            // status is examined.
                            if (mView.getShouldRefresh()) {
                                mView.setRefreshing(false)
                            }
                            if (attendedOrderResponse.status == 200) {
                                // Non-empty reply: the forms task starts first, then the raw JSON
                                // and the sorted orders replace the previous ones. An empty 200
                                // reply keeps the old orders and raw JSON and calls onLoadError.
                                if (attendedOrderResponse.data != null && attendedOrderResponse.data!!.size > 0) {
                                    // Async task for the completed orders' forms data
                                    CompletedOrderFormsTask(attendedOrderResponse).execute()
                                    // Kept as raw text for ordersJson; only replies with orders
                                    // overwrite it.
                                    jsonDataofIncompleteOrder = response.toString()
                                    replaceShipmentsToSend(attendedOrderResponse.data)
                                    try {
                                        mView.showOrdersList()
                                        mView.updateToolbarTitleCount()
                                        mView.clearRecycledViews()
                                    } catch (e: Exception) {
                                        Logger5.logException(e)
                                    }
                                } else {
                                   mView.onLoadError()
                                }
                            } else if (attendedOrderResponse.status == 500) {
                                var message = CommonUtility.getLocalizedString("server_error", context.resources.getString(R.string.server_error_k), labelsRepository)
                                mView.showSnackbar(
                                    message,
                                    SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM,0
                                )
                            } else if (attendedOrderResponse.status == 403) {
                                mView.logout()
                            } else if (attendedOrderResponse.message != null) {
                                mView.showSnackbar(attendedOrderResponse.message!!, SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.BOTTOM,0)
                            } else {
                                var message = CommonUtility.getLocalizedString("default_error", context.resources.getString(R.string.default_error), labelsRepository)
                                mView.showSnackbar(
                                    message,
                                    SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM,0
                                )
                            }

                        } catch (e: Exception) {
                            Logger5.logException(e)
                        }

                    }

                    // Transport errors show the empty view, then show the text returned by
                    // showErrorToast as a snackbar as well.
                    override fun onError(error: ApiError) {
                        Logger5.logError(error)
                        mView.showNoOrders()
                        val errMsg = CommonUtility.showErrorToast(
                            TAG,
                            context,
                            error,
                            labelsRepository
                        )
                        mView.showSnackbar(
                            errMsg,
                            SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.BOTTOM,0
                        )
                    }
                }

            )
        }
    }

    override fun reattemptOrder(dataBean: AttendedOrdersResponse.OrderData) {
        // The body is a JSON array holding one object built from the order; partialDelivery is
        // fixed to N and newOrder to true.
        val jsonData = JSONObject()
        val dropJsonArray = JSONArray()
        try {
            jsonData.put("shipmentId", dataBean.shipmentDetailsId)
            jsonData.put("orderNo", dataBean.orderNo)
            jsonData.put("packageStatusCd", dataBean.packageStatusCd)
            jsonData.put("orderType", dataBean.shipmentOrderTypeCd)
            jsonData.put("destClientNodeId", dataBean.destClientNodeId)
            jsonData.put("destClientNodeName", dataBean.clientNodeName)
            jsonData.put("address", dataBean.address)
            jsonData.put("partialDelivery", "N")
            jsonData.put("startTimeWindow", dataBean.startTimeWindow)
            jsonData.put("endTimeWindow", dataBean.endTimeWindow)
            jsonData.put("isPartialDeliveryAllowedFl", dataBean.partialDeliveryAllowedFl)
            jsonData.put("origLat", dataBean.latitude)
            jsonData.put("origLng", dataBean.longitude)
            jsonData.put("destLat", dataBean.origDestLatitude)
            jsonData.put("destLng", dataBean.origDestLongitude)
            jsonData.put(NorvaLiaConstants.DELIVERY_ORDER_KEY, dataBean.deliveryOrder)
            jsonData.put("paymentType", dataBean.paymentType)
            jsonData.put("shipmentOrderTypeCd", dataBean.shipmentOrderTypeCd)
            jsonData.put("cashAmount", dataBean.cashAmount)
            jsonData.put("noOfAttempts", dataBean.noOfAttempts)
            jsonData.put("clientBranchId", dataBean.clientBranchId)
            jsonData.put("packageValue", dataBean.packageValue)
            jsonData.put("tripId", dataBean.tripId)
            jsonData.put("newOrder", true)
            jsonData.put("deliveryLocationType", dataBean.deliveryTypeCd)

            dropJsonArray.put(jsonData)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Offline: the network snackbar and the empty view are shown, and no request is made.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            var message = CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), labelsRepository)
            mView.showSnackbar(
                message,
                SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.BOTTOM,0
            )
            mView.showNoOrders()
        } else {
            // tripStartDt is the window start plus 5 * 60 = 300 units; for example a
            // startTimeWindow of 1000 sends 1300.
            val startTime = dataBean.startTimeWindow + 5 * 60
            val reAttemptUrl = ApiUrls.reAttemptUrl
            val builder = Uri.parse(reAttemptUrl).buildUpon()
            // The query also carries the fixed reason, startNow true and the order's delivery
            // location type.
            builder.appendQueryParameter("reason", "Re-Attempt")
            builder.appendQueryParameter("startNow", true.toString())
            builder.appendQueryParameter("tripStartDt", startTime.toString())
            builder.appendQueryParameter(NorvaLiaConstants.DELIVERY_LOCATION_TYPE_KEY, dataBean.deliveryTypeCd)
            val url = builder.build().toString()
            Logger5.logDebug(TAG, "MAKE_REQUEST Reattempt order URL : $url")
            Logger5.logDebug(TAG, "MAKE_REQUEST JsonBody : $jsonData")
            apiDataSource.sendJsonObjectRequest(
                3,
                true,
                url,
                dropJsonArray.toString(),
                object : ApiCallback {
                    // Held per callback object; it stays null if parsing fails.
                    private var reAttemptOrdersResponse: ReAttemptOrdersResponse? = null
                    override fun onSuccess(response: JSONObject) {
                        // This builder does not serialize nulls, but only parsing is done with it,
                        // so that setting has no effect here.
                        gsonBuilder = GsonBuilder()
                        gson = gsonBuilder!!.create()
                        try {
                            Logger5.logDebug(TAG,response.toString())
                            reAttemptOrdersResponse = gson!!.fromJson(
                                response.toString(),
                                ReAttemptOrdersResponse::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // 200 refetches current orders with this order's shipment and location
                        // ids; the insert task opens the location when the new reply holds the
                        // same pair.
                        if (reAttemptOrdersResponse!!.status == 200) {
                            Logger5.logDebug(
                                TAG,
                                "Reattempt - onSuccess: Reattempt api object " + reAttemptOrdersResponse!!.data
                            )
                            fetchCurrentOrder(
                                dataBean.shipmentDetailsId,
                                dataBean.shipmentLocationId
                            )

                        } else if (reAttemptOrdersResponse!!.status == 500) {
                            // 500 shows the reply's message through getLocalizedString, with TAG
                            // as key and the message as default; any other status gives no
                            // feedback.
                            Logger5.logDebug(
                                TAG, "Reattempt - onFailed: Reattempt api error message " + reAttemptOrdersResponse!!.data
                            )
                            mView.showSnackbar(
                                CommonUtility.getLocalizedString(
                                    TAG,
                                    reAttemptOrdersResponse!!.message,
                                    labelsRepository
                                ),
                                SnackbarHelper.MessageType.INFO,
                                SnackbarHelper.MessagePosition.BOTTOM,0
                            )
                        }
                    }

                    // Transport error: the empty view is shown first; a ServerError shows its own
                    // message, any other error the text returned by showErrorToast.
                    override fun onError(error: ApiError) {
                        Logger5.logError(error)
                        try {
                            mView.showNoOrders()
                        } catch (e: Exception) {
                            Logger5.logException(e)
                        }

                        if (error is ApiError.ServerError) {
                            mView.showSnackbar(
                                error.message,
                                SnackbarHelper.MessageType.ERROR,
                                SnackbarHelper.MessagePosition.BOTTOM, 0
                            )
                        } else {
                            val errMsg = CommonUtility.showErrorToast(
                                TAG,
                                context,
                                error,
                                labelsRepository
                            )
                            mView.showSnackbar(
                                errMsg,
                                SnackbarHelper.MessageType.ERROR,
                                SnackbarHelper.MessagePosition.BOTTOM,0
                            )
                        }
                    }
                })
        }
    }

    /**
     * Creates the lateinit lists, so it must run before any fetch, sort or task; calling it again
     * discards everything collected so far. shipmentsToSend is a LinkedList, the others are
     * ArrayLists.
     */
    override fun initOrderLists() {
        shipmentLocationsList = ArrayList()
        shipmentLocationsStatus = ArrayList()
        shipmentsToSend = LinkedList()
        shipmentStatusDTOListOuter = ArrayList()
        shipmentLocationDTOsBeanListOuter = ArrayList()
        isOnDemandSMVM = preferencesManager.getString("MODEL_TYPE").equals("OD", true)
    }

    /**
     * Records the trip-start forms for tripId, then starts the trip on the server. A failed insert
     * is only written to the log file and does not stop the request.
     */
    override fun startTrip(tripId: Long) {
        // The trip's form status is recorded before the network check, so it is inserted even when
        // offline; any failure is appended to the log file and the method continues.
        try {
            formStatusRepository.insertFormStatus(tripId)
        } catch (sqLiteConstraintException: SQLiteConstraintException) {
            NorvaLiaLocationService.appendToLogFile(
                context,DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + " SQLiteConstraintException : " +
                        sqLiteConstraintException.message, "APICallLogs.txt"
            )
        } catch (exception: Exception) {
            NorvaLiaLocationService.appendToLogFile(
                context, DateUtils2.formatDate(
                    System.currentTimeMillis(),
                    "dd MMM, yyyy HH:mm:ss"
                ) + " " + TAG + " Exception : " + exception.message, "APICallLogs.txt"
            )
        }
        // Online: builds the URL and payload, then posts the start request.
        if (CommonUtility.isConnectedToNetwork(context)) {
            var url: String? = null
            val jsonData = JSONObject()
            try {
                // With the batch API version supported, the new endpoint gets the id only in the
                // body; otherwise the legacy endpoint also gets shipmentId as a query parameter.
                var builder: Uri.Builder?
                if (clientPropertyRepository.isVersionSupported(
                        NorvaLiaConstants.PROPERTY_MOBILEAPIENDPOINTVERSION,
                        NorvaLiaConstants.BATCH_API_VERSION
                    )
                ) {
                    builder = Uri.parse(ApiUrls.startTripUrl).buildUpon()
                } else {
                    builder = Uri.parse(ApiUrls.startTripLegacyUrl).buildUpon()
                    builder.appendQueryParameter("shipmentId", tripId.toString())
                }
                url = builder.build().toString()
                // The payload holds the trip id, discardUnassignedOrders false, and latitude and
                // longitude added by putLatitude and putLongitude from preferencesManager.
                jsonData.put("shipmentId", tripId)
                jsonData.put("discardUnassignedOrders", false)
                CommonUtility.putLatitude(TAG, "latitude", jsonData, preferencesManager)
                CommonUtility.putLongitude(TAG, "longitude", jsonData, preferencesManager)
                Logger5.logInfo(TAG, "start trip payload: $jsonData")
                Logger5.logDebug(TAG, url)
            } catch (e: Exception) {
                Logger5.logException(e)
            }
            val finalJsonData = jsonData.toString()
            apiDataSource.sendJsonObjectRequest(
                2,
                true,
                url!!,
                finalJsonData,
                object : ApiCallback {
                    override fun onSuccess(response: JSONObject) {
                        gsonBuilder = GsonBuilder().serializeNulls()
                        gson = gsonBuilder!!.create()

                        val alertStatusResponse2 = gson!!.fromJson(
                            response.toString(),
                            StatusMessageResponse::class.java
                        )
                        // 200 sets IS_WEATHER_REQUIRED and IS_TRIP_STARTED before the broadcast
                        // and the refresh; any other status shows the server's message or the
                        // localized default error.
                        if (alertStatusResponse2.status == 200) {
                            preferencesManager.setBoolean("IS_WEATHER_REQUIRED", true)
                            preferencesManager.setBoolean("IS_TRIP_STARTED", true)
                            mView.sendStartTripBroadcast()
                            mView.onRefresh()
                            Logger5.logDebug(TAG, "onSuccess: starttrip " + alertStatusResponse2.status)

                        } else {
                            Logger5.logDebug(TAG, "onSuccess: starttrip " + alertStatusResponse2.message)
                            if (alertStatusResponse2.message != null) {
                                mView.showSnackbar(alertStatusResponse2.message!!, SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.BOTTOM,0)
                            } else {
                                var message = CommonUtility.getLocalizedString("default_error", context.resources.getString(R.string.default_error), labelsRepository)
                                mView.showSnackbar(
                                    message,
                                    SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM,0
                                )
                            }

                        }
                    }

                    // Transport errors show the text returned by showErrorToast as a snackbar.
                    override fun onError(error: ApiError) {
                        Logger5.logDebug(TAG, "Error in start trip")
                        val errMsg = CommonUtility.showErrorToast(
                            TAG,
                            context,
                            error,
                            labelsRepository
                        )
                        mView.showSnackbar(
                            errMsg,
                            SnackbarHelper.MessageType.ERROR,
                            SnackbarHelper.MessagePosition.BOTTOM,0
                        )
                    }
                })
        } else {
            // Offline: the trip is not started on the server, and the snackbar is shown with -1 as
            // its last argument where the other calls pass 0.
            var message = CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), labelsRepository)
            mView.showSnackbar(
                message,
                SnackbarHelper.MessageType.ERROR,
                SnackbarHelper.MessagePosition.BOTTOM, -1
            )
        }
    }

    /**
     * Merges one current-order reply into local storage in the background. doInBackground splits
     * the reply's locations into new and known ones, requests custom forms, saves, deletes and
     * syncs, then merges crates and line items; onPostExecute lowers the flags and hands the
     * result to the view. The two ids select the location to open afterwards.
     */
    inner class CurrentOrderInsertTask(
        private val currentOrderResponse: AllOrderModel,
        shipmentDetailsId: Long,
        shipmentLocationId: Long
    ) : AsyncTask<String, String, String?>() {

        private val mShipmentDetailsId: Long = shipmentDetailsId
        private val mShipmentLocationId: Long = shipmentLocationId
        /**
         * Construction time, used for the TimeTaken log in onPostExecute.
         */
        private var start: Long = 0
        private var end: Long = 0
        private var count: Int = -1
        private var hasError: Boolean = false
        private lateinit var shipmentLocationDTOsBeanList: List<ShipmentLocationBean>

        init {
            start = System.currentTimeMillis()
            Logger5.logDebug(TAG, "AssyncCurrentOrder: $currentOrderResponse")
            // Raised in the constructor rather than in onPreExecute, so fetchCurrentOrder's gate
            // closes as soon as the task object exists.
            isCurrentOrderTaskRunning = true
        }

        override fun doInBackground(vararg aurl: String): String? {

            // Filled and inserted inside the custom-forms callback with one insertFormStatuses
            // call.
            val formStatusModels = ArrayList<FormStatusModel>()
            val shipmentLocationList = currentOrderResponse.data!!.shipmentLocationDTOs
            Logger5.logDebug(TAG,"shipmentLocationDTOs:- $shipmentLocationList")
            val shipmentDetailsIdsList = ArrayList<Long>()
            val shipmentLocationIdsList = ArrayList<Long>()
            shipmentLocationDTOsBeanList = ArrayList()
            shipmentLocationDTOsBeanList = currentOrderResponse.data!!.shipmentLocationDTOs
            // Map from shipmentLocationId to the locally stored entry; a missing key marks a
            // location as new.
            val shipmentStatusEntityList = shipmentLocationRepository.getShipmentLocationMap()
            formBuilderRepository.clearForms()
            val shipmentLocatinChek = ArrayList<ShipmentLocationBean>()
            val shipmentLocationDTOsBeanListSize = shipmentLocationDTOsBeanList.size
            for (k in 0 until shipmentLocationDTOsBeanListSize) {
                val shipmentLocation = shipmentLocationDTOsBeanList[k]
                shipmentDetailsIdsList.add(shipmentLocation.shipmentLocationId)
                // One ShipmentStatus per location, built from the reply; it is queued only when
                // the location is new.
                val s = ShipmentStatus()
                s.shipmentId = shipmentLocation.shipmentDetailsId
                s.shipmentLocationId = shipmentLocation.shipmentLocationId
                s.locationStatusCd = shipmentLocation.locationStatusCd
                s.deliveryTypeCd = shipmentLocation.deliveryTypeCd
                // Pickup locations read loadStartTime and loadEndTime, all others unLoadStartTime
                // and unLoadEndTime; other fields are ignored and a later entry of the same field
                // overwrites an earlier one.
                if (shipmentLocation.metaData != null && shipmentLocation.metaData!!.metaData!!.isNotEmpty()) {
                    for (metaDatum in shipmentLocation.metaData!!.metaData!!) {
                        if (shipmentLocation.deliveryTypeCd.equals(NorvaLiaConstants.PICKUP_LOCATION_TYPE, true)) {
                            if (metaDatum.field == "loadStartTime")
                                s.loadUnloadTimeStart = metaDatum.value
                            else if (metaDatum.field == "loadEndTime")
                                s.loadUnloadTimeEnd = metaDatum.value
                        } else {
                            if (metaDatum.field == "unLoadStartTime")
                                s.loadUnloadTimeStart = metaDatum.value
                            else if (metaDatum.field == "unLoadEndTime")
                                s.loadUnloadTimeEnd = metaDatum.value
                        }
                    }
                }
                // Check-in is 1 only for Y, ignoring case; null or any other value gives 0.
                if (shipmentLocation.isCheckInDone != null && shipmentLocation.isCheckInDone.equals("Y", true))
                    s.checkInStatus = 1
                else
                    s.checkInStatus = 0

                // Only a positive cash amount sets cashCollectedStatus to 0; otherwise the
                // ShipmentStatus default is kept.
                if (shipmentLocation.cashAmount>0.0)
                    s.cashCollectedStatus = 0
                s.clientNodeId = shipmentLocation.clientNodeId.toLong()
                // A null deliveryType becomes an empty string on the reply bean itself, so the
                // saved or updated location carries the empty value.
                if (shipmentLocation.deliveryType == null) shipmentLocation.deliveryType = ""
                // A PICKEDUP package status, ignoring case, marks the location processed before it
                // is saved or updated.
                if ("PICKEDUP".equals(shipmentLocation.packageStatusCd, true))
                   shipmentLocation.isOrderProcessed = 1
                // Each custom-field group present is saved as JSON tagged order, orderrequest or
                // shipper, with 0 as the fourth argument.
                if (shipmentLocation.customFields != null) {
                    customFieldsRepository.save(ShipmentAttachment(shipmentLocation.shipmentDetailsId,
                            shipmentLocation.shipmentLocationId,
                            Gson().toJson(shipmentLocation.customFields),0, "order"))
                }
                if (shipmentLocation.customFieldsOrderRequest != null) {
                    customFieldsRepository.save(ShipmentAttachment(shipmentLocation.shipmentDetailsId,
                            shipmentLocation.shipmentLocationId,
                            Gson().toJson(shipmentLocation.customFieldsOrderRequest),0, "orderrequest"))
                }
                if (shipmentLocation.customFieldsShipper != null) {
                    customFieldsRepository.save(ShipmentAttachment(shipmentLocation.shipmentDetailsId,
                            shipmentLocation.shipmentLocationId,
                            Gson().toJson(shipmentLocation.customFieldsShipper),0, "shipper"))
                }

                val deliveryTypes = if (TextUtils.isEmpty(shipmentLocation.deliveryType)) "" else shipmentLocation.deliveryType
                val deliveryTypeList: List<String> = if (deliveryTypes!!.contains(",")) {
                    val deliveryTypeArray = deliveryTypes.split(",").toTypedArray()
                    Arrays.asList(*deliveryTypeArray)
                } else {
                    val typeList = ArrayList<String>()
                    typeList.add(deliveryTypes)
                    typeList
                }

                // A location with no local entry is queued together with its new status for
                // insertion. A known one goes to updateShipmentLocations only when the server sent a
                // non-empty status. A known one with an empty status is left untouched.
                if (shipmentStatusEntityList[shipmentLocation.shipmentLocationId] == null) {
                    shipmentLocationDTOsBeanListOuter.add(shipmentLocation)
                    shipmentStatusDTOListOuter.add(s)
                } else if (!TextUtils.isEmpty(shipmentLocation!!.locationStatusCd)) {
                    shipmentLocatinChek.add(shipmentLocation)
                }
            }
            // Known locations whose reply status is non-empty are updated together in one call
            // after the loop.
            shipmentLocationRepository.updateShipmentLocations(shipmentLocatinChek)
            if (shipmentLocationDTOsBeanList.isNotEmpty()) {
                for (j in shipmentLocationDTOsBeanList.indices) {
                    shipmentLocationIdsList.add(shipmentLocationDTOsBeanList[j].shipmentLocationId)

                }

                    // Location ids that already have forms are read, and filterOutLocationIds
                    // builds the request body from them and the reply's ids; the body is sent only
                    // when CUSTOM_FORM_API_CALL is set.
                    val existingShipmentForms = CommonUtility.getShipmentLocationIds(formStatusRepository, shipmentLocationIdsList)

                    val manifestExceptionFilter = ManifestExceptionFilter()
                    val processedJsonArray = manifestExceptionFilter.filterOutLocationIds(shipmentLocationIdsList, existingShipmentForms)
                  var userData =  userRepository.userResponse
                // Only for a user whose id equals the fixed value are the requested ids also
                // written to the log file.
                if (userData!!.userId == 1981){
                NorvaLiaLocationService.appendToLogFile(
                    context, DateUtils2.formatDate(
                        System.currentTimeMillis(),
                        "dd MMM, yyyy HH:mm:ss"
                    ) + " " + TAG + " statusFlag :  REQUEST In Complete shipmentLocationIds :" + shipmentLocationIdsList, "APICallLogs.txt"
                )}
                Logger5.logInfo(TAG, "***** CUSTOM_FORMS INComplete Order 1111" + processedJsonArray)

                    if (shipmentLocationIdsList.isNotEmpty()){
                        // With CUSTOM_FORM_API_CALL unset, no request is made and only a log line
                        // is written.
                        if (preferencesManager.getBoolean("CUSTOM_FORM_API_CALL")) {

                            val url = Uri.parse(ApiUrls.customFormsUrl).buildUpon().build().toString()

                            NorvaLiaLocationService.appendToLogFile(
                                context, DateUtils2.formatDate(
                                    System.currentTimeMillis(),
                                    "dd MMM, yyyy HH:mm:ss"
                                ) + " " + TAG + " statusFlag IF :  API CALL GETTING TRIGGER InComplete Order Request URL : " + url, "APICallLogs.txt"
                            )

                            // The callback, not this method, builds and inserts the form statuses.
                            apiDataSource.sendJsonObjectRequest(2,true,url, JSONArray(processedJsonArray).toString(),object: ApiCallback{
                                override fun onSuccess(response: JSONObject) {

                                    val gson = GsonBuilder().serializeNulls().create()
                                    Logger5.logInfo(TAG,"***** CUSTOM_FORMS INcomplete ==> $response")
                                    val customFormsResponse =
                                        gson.fromJson(response.toString(), OrderCustomFormsResponse::class.java)
                                    // Status 200 with data: each returned entry is matched to the
                                    // reply's locations by shipmentLocationId.
                                    if (customFormsResponse.status == 200) {
                                        if (customFormsResponse.data.isNotEmpty()) {
                                            for (i in customFormsResponse.data.indices) {
                                                if (shipmentLocationDTOsBeanList.isNotEmpty()) {
                                                    for (j in shipmentLocationDTOsBeanList.indices) {

                                                        if (customFormsResponse.data[i].shipmentLocationId == shipmentLocationDTOsBeanList[j].shipmentLocationId) {
                                                            val entryMap = customFormsResponse.data[i].eventCustomFormIdMap
                                                            // Event keys are ignored; every form id listed under
                                                            // any event is checked, with the values cast to
                                                            // List<String>.
                                                            for ((_, value) in entryMap) {
                                                                for (formId in value as List<String>) {
                                                                    val formBean = formBuilderRepository.findFormBean(formId)
                                                                    // A form is added only when no stored entry exists
                                                                    // for that location and form id and findFormBean
                                                                    // returns a bean. Example: location 12 listing forms
                                                                    // a and b, with a already stored, adds one model for
                                                                    // b.
                                                                    if (!CommonUtility.hasEntries(formStatusRepository,customFormsResponse.data[i].shipmentLocationId, formId)){
                                                                    if (formBean != null) {

                                                                        // The new status starts at 0, and its hashed id is
                                                                        // built from the form group id, the form name and
                                                                        // the location id.
                                                                        val formStatusModel = FormStatusModel(
                                                                            shipmentLocationDTOsBeanList[j].shipmentLocationId,
                                                                            formBean.sectionName,
                                                                            0,
                                                                            formBean.pageName,
                                                                            formBean.formName,
                                                                            formBean.isMandatory,
                                                                            formBean.id,
                                                                            shipmentLocationDTOsBeanList[j].shipmentOrderTypeCd,
                                                                            CommonUtility.getDeliveryTypeLabel(
                                                                                shipmentLocationDTOsBeanList[j].deliveryTypeCd
                                                                            ),
                                                                            CommonUtility.buildHashedId(
                                                                                formBean.customFormGroupId,
                                                                                formBean.formName,
                                                                                shipmentLocationDTOsBeanList[j].shipmentLocationId
                                                                            ),
                                                                            formBean.subClientId,
                                                                            formBean.orderState,
                                                                            formBean.serviceType,
                                                                            customFormsResponse.data[i].isCustomFormDataExist
                                                                        )
                                                                        formStatusModels.add(formStatusModel)

                                                                    }
                                                                }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // All collected models are inserted in one call; the
                                            // returned flag and the count are logged to the file.
                                            val statusFlag = formStatusRepository.insertFormStatuses(formStatusModels)
                                            NorvaLiaLocationService.appendToLogFile(
                                                context, DateUtils2.formatDate(
                                                    System.currentTimeMillis(),
                                                    "dd MMM, yyyy HH:mm:ss"
                                                ) + " " + TAG + " statusFlag :  " + statusFlag + "formStatusModels : " + formStatusModels.size,
                                                "APICallLogs.txt"
                                            )
                                            var userData = userRepository.userResponse
                                            if (userData!!.userId == 1981) {
                                                NorvaLiaLocationService.appendToLogFile(
                                                    context, DateUtils2.formatDate(
                                                        System.currentTimeMillis(),
                                                        "dd MMM, yyyy HH:mm:ss"
                                                    ) + " " + TAG + " statusFlag :  RESPONSE In Complete formStatusModels :" + formStatusModels.toString(), "APICallLogs.txt"
                                                )
                                            }
                                        }

                                        // This log line is written after each 200 reply, including
                                        // ones with data.
                                        NorvaLiaLocationService.appendToLogFile(
                                            context, DateUtils2.formatDate(
                                                System.currentTimeMillis(),
                                                "dd MMM, yyyy HH:mm:ss"
                                            ) + " " + TAG + " statusFlag :   EMPTYformStatusModels : EMPTY LIST", "APICallLogs.txt"
                                        )
                                    } else if (customFormsResponse.status == 500) {
                                        NorvaLiaLocationService.appendToLogFile(
                                            context, DateUtils2.formatDate(
                                                System.currentTimeMillis(),
                                                "dd MMM, yyyy HH:mm:ss"
                                            ) + " " + TAG + " statusFlag :   HTTP_INTERNAL_ERRORformStatusModels : HTTP_INTERNAL_ERROR", "APICallLogs.txt"
                                        )
                                    }

                                }

                                // A failed forms request shows the text returned by showErrorToast
                                // as a snackbar.
                                override fun onError(error: ApiError) {
                                    Logger5.logInfo(TAG,"***** CUSTOM_FORMS INcomplete ==> " + error)
                                    val errMsg =
                                        CommonUtility.showErrorToast(TAG, context, error, labelsRepository)
                                    mView.showSnackbar(
                                        errMsg,
                                        SnackbarHelper.MessageType.ERROR,
                                        SnackbarHelper.MessagePosition.BOTTOM,0
                                    )
                                }

                            })

                        }else {
                        NorvaLiaLocationService.appendToLogFile(
                            context, DateUtils2.formatDate(
                                System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + " statusFlag ELSE :  API CALL NOT GETTING TRIGGER InComplete Order", "APICallLogs.txt"
                        )}
                    }
            }

            Logger5.logDebug(TAG,"size" + shipmentLocationDTOsBeanListOuter.size)
            // New locations are saved after the updates and before their statuses are passed on,
            // in the order they were appended.
            shipmentLocationRepository.saveShipmentLocations(shipmentLocationDTOsBeanListOuter)
            shipmentStatusRepository.isAllStatusValid(shipmentStatusDTOListOuter)
            Logger5.logDebug(TAG,"onSuccess: Form Status list insertion : " + formStatusModels.size)

            // deleteShipments and syncLocations receive the id list built in the loop above.
            shipmentLocationRepository.deleteShipments(shipmentDetailsIdsList)
            shipmentStatusRepository.syncLocations(shipmentDetailsIdsList)
            // The local list is reloaded after the writes above and sorted again, so
            // sortShipmentLocations works on the merged data.
            shipmentLocationsList = if (isAggregatedOrders) {
                shipmentLocationRepository.aggregatedLocations
            } else shipmentLocationRepository.locations
            Logger5.logDebug(TAG,"onSuccess shipmentLocationList:-" + shipmentLocationsList!!.size)
            sortShipmentLocations(shipmentLocationsList as ArrayList<ShipmentLocationBean>)
            Logger5.logDebug(TAG,"outer getActivity")
            // Crates: unknown mapping ids are collected for one insertAll; a known crate is
            // written with insertCrate only when the reply's non-empty status differs ignoring
            // case and its shipment has no pending offline update. Example: local A against reply
            // a is skipped, A against B is written.
            if (currentOrderResponse.data!!.shipmentCrateMobileDTOs != null) {
                val crateStart = System.currentTimeMillis()
                val crateMap = shipmentCrateRepository.getCrateMap()!!
                val shipmentCrateMobileDtos = currentOrderResponse.data!!.shipmentCrateMobileDTOs
                if (shipmentCrateMobileDtos!!.isNotEmpty()) {
                    var crateToInsert: MutableList<ShipmentCrateMobileDto> = ArrayList()
                    for (j in shipmentCrateMobileDtos.indices) {
                        val crateDto = shipmentCrateMobileDtos[j]
                        if (crateMap[crateDto.shipmentMappingId] == null) {
                            crateToInsert.add(crateDto)
                        } else if (!TextUtils.isEmpty(crateDto.statusCd)) {
                            if (!crateDto.statusCd.equals(crateMap[crateDto.shipmentMappingId]!!.statusCd, true) && !offlineRepository.hasPendingUpdate(
                                    crateDto.shipmentDetailsId
                                )
                            ) {
                                shipmentCrateRepository.insertCrate(crateDto)
                            }
                        }
                    }
                    shipmentCrateRepository.insertAll(crateToInsert)
                }
            }
            // Line items follow the same rule as crates, with updateLineItem for changed items and
            // one insertLineItems call for new ones.
            if (currentOrderResponse.data!!.shipmentLineItemDTOs != null) {
                val startTime = System.currentTimeMillis()
                val lineItemMap = shipmentLineItemRepository.lineItemMap
                val lineItems: MutableList<ShipmentLineItemDto> = ArrayList()

                if (currentOrderResponse.data!!.shipmentLineItemDTOs!!.size > 0) {
                    val size = currentOrderResponse.data!!.shipmentLineItemDTOs!!.size
                    for (i in 0 until size) {
                        val dto = currentOrderResponse.data!!.shipmentLineItemDTOs!![i]
                        if (lineItemMap[dto.shipmentLineItemId] == null) {
                            lineItems.add(dto)
                        } else if (!TextUtils.isEmpty(dto.statusCd)) {
                            if (!dto.statusCd.equals(lineItemMap[dto.shipmentLineItemId]!!.statusCd, true) && !offlineRepository.hasPendingUpdate(
                                    dto.shipmentDetailsId
                                )
                            ) {
                                shipmentLineItemRepository.updateLineItem(dto)
                            }
                        }
                    }
                    shipmentLineItemRepository.insertLineItems(lineItems)
                    // Actual items are recomputed for load mode and then unload mode, after the
                    // insert and only when the reply's list is non-empty.
                    shipmentLineItemRepository.updateActualItemsAfterInsert("MODE_LOAD")
                    shipmentLineItemRepository.updateActualItemsAfterInsert("MODE_UNLOAD")
                }
                val endTime = System.currentTimeMillis()
                Logger5.logDebug(TAG,"TimeTaken lineitems " + (endTime - startTime))
            }

            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()

        }

        /**
         * Lowers both flags, then picks the location passed to onOrderTaskCompleted: with more
         * than one local location the first INTRANSIT one (none means no call), with exactly one
         * that location, with none null.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            try {
                if (mView != null) {
                isCurrentOrderTaskRunning = false
                isRequestTriggered = false
                Logger5.logDebug(TAG,"inner getActivity")
                Logger5.logDebug(TAG,"AssyncCurrentOrderInsert->onPostExecute shipmentLocationList: " + shipmentLocationsList!!.size)
                if (shipmentLocationsList!!.size > 1)
                    for (i in shipmentLocationsList!!) {
                        if (i.locationStatusCd.equals("INTRANSIT", true)) {
                            mView.onOrderTaskCompleted(i)
                            break
                        }
                    }
                else
                    mView.onOrderTaskCompleted(if (shipmentLocationsList!!.isNotEmpty()) shipmentLocationsList!![0] else null)

                // A view failure while clearing recycled views is logged, and the rest of this
                // method still runs.
                try {
                    mView.clearRecycledViews()
                } catch (e: Exception) {
                    Logger5.logException(e)
                }

                end = System.currentTimeMillis()
                Logger5.logDebug(TAG," TimeTaken: " + (end - start))
                // Searches the reply, not the local list, for the task's id pair; for a fetch
                // started by reattemptOrder this opens the re-attempted order, and each matching
                // entry calls openOrderDetails.
                for (shipmentLocation in currentOrderResponse.data!!.shipmentLocationDTOs) {
                    if (shipmentLocation.shipmentDetailsId == mShipmentDetailsId && shipmentLocation.shipmentLocationId == mShipmentLocationId) {
                        mCurrentOrderModel = shipmentLocation
                        mView.openOrderDetails(mCurrentOrderModel!!)
                    }
                }
                }
            }catch (e: Exception) {
                // Any failure in these view calls is logged by its message only.
                Logger5.logDebug(TAG, e.message)
            }
        }
    }

    /**
     * Background task started by fetchCompletedOrders for a reply with orders. It logs each
     * order's form context and requests custom forms for the orders' locations, inserting new form
     * statuses from that reply; its pre and post steps do nothing.
     */
    inner class CompletedOrderFormsTask(private val attendedOrderResponse: AttendedOrdersResponse) :
        AsyncTask<String, String, String?>() {
        private lateinit var shipmentLocationDTOsBeanList: List<AttendedOrdersResponse.OrderData>
        private var start: Long = 0
        private var end: Long = 0
        private var count: Int = -1

        init {
            start = System.currentTimeMillis()
            Logger5.logDebug(TAG, "AsyncCompletedOrder: $attendedOrderResponse")
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

        }

        override fun doInBackground(vararg aurl: String): String? {
            val formStatusModels = ArrayList<FormStatusModel>()
            Logger5.logDebug(TAG,"shipmentLocationDTOs:- " + attendedOrderResponse.data)
            val shipmentDetailsIdsList = ArrayList<Long>()
            val shipmentLocationIdsList = ArrayList<Long>()
            shipmentLocationDTOsBeanList = ArrayList()

            shipmentLocationDTOsBeanList = attendedOrderResponse.data!!
            var finalFormList: List<Any> = ArrayList()

            // Only the size of this list is used, in the log line below; the cast requires the
            // repository to return an ArrayList.
            val existingLocationIds = formStatusRepository.allLocationIds as ArrayList<Long>
            for (shipmentLocation in shipmentLocationDTOsBeanList) {
                shipmentDetailsIdsList.add(shipmentLocation.shipmentLocationId)
                // Pickup orders take the forms of NOTPICKEDUP_AFTER and delivery orders those of
                // NOTDELIVER_AFTER; for any other type the previous order's list is kept, so the
                // logged count belongs to that order.
                if (shipmentLocation.deliveryTypeCd.equals(NorvaLiaConstants.PICKUP_LOCATION_TYPE, true))
                    finalFormList = formBuilderRepository.getFormsByEvent("NOTPICKEDUP_AFTER")
                else if (shipmentLocation.deliveryTypeCd.equals(NorvaLiaConstants.DELIVERY_LOCATION_TYPE, true))
                    finalFormList = formBuilderRepository.getFormsByEvent("NOTDELIVER_AFTER")
                val deliveryTypes = if (TextUtils.isEmpty(shipmentLocation.deliveryType)) "" else shipmentLocation.deliveryType

                NorvaLiaLocationService.appendToLogFile(
                    context, DateUtils2.formatDate(
                        System.currentTimeMillis(),
                        "dd MMM, yyyy HH:mm:ss"
                    ) + " : " + TAG + "  deliveryType " + deliveryTypes + ", shipmentLocation.getShipmentDetailsId() : " + shipmentLocation.shipmentDetailsId + ",  shipmentLocation.getDeliveryType() : " + shipmentLocation.deliveryType + ", shipmentLocation getShipmentLocationId(): " + shipmentLocation.shipmentLocationId + ", formLists.size(): " + finalFormList.size + ", localShipmentForms size: " + existingLocationIds.size, "APICallLogs.txt"
                )

            }

            // Same request flow as the insert task: the ids of all orders go with the ids that
            // already have forms through filterOutLocationIds, and the result is sent only when
            // CUSTOM_FORM_API_CALL is set.
            if (!shipmentLocationDTOsBeanList.isEmpty()) {
                for (j in shipmentLocationDTOsBeanList.indices) {
                    shipmentLocationIdsList.add(shipmentLocationDTOsBeanList[j].shipmentLocationId)
                }

                val existingShipmentForms = CommonUtility.getShipmentLocationIds(formStatusRepository, shipmentLocationIdsList)

                val manifestExceptionFilter = ManifestExceptionFilter()
                val processedJsonArray = manifestExceptionFilter.filterOutLocationIds(shipmentLocationIdsList, existingShipmentForms)


                var userData = userRepository.userResponse
                // Only for a user whose id equals the fixed value are the requested ids also
                // written to the log file.
                if (userData!!.userId == 1981) {
                    NorvaLiaLocationService.appendToLogFile(
                        context, DateUtils2.formatDate(
                            System.currentTimeMillis(),
                            "dd MMM, yyyy HH:mm:ss"
                        ) + " " + TAG + " statusFlag :  REQUEST In Complete shipmentLocationIds :" + shipmentLocationIdsList, "APICallLogs.txt"
                    )
                }


                if (shipmentLocationIdsList.isNotEmpty()){
                    if (preferencesManager.getBoolean("CUSTOM_FORM_API_CALL")) {

                            NorvaLiaLocationService.appendToLogFile(
                                context, DateUtils2.formatDate(
                                    System.currentTimeMillis(),
                                    "dd MMM, yyyy HH:mm:ss"
                                ) + " " + TAG + " statusFlag IF :  API CALL GETTING TRIGGER InComplete Order 000", "APICallLogs.txt"
                            )

                            val url = Uri.parse(ApiUrls.customFormsUrl).buildUpon().build().toString()

                            NorvaLiaLocationService.appendToLogFile(
                                context, DateUtils2.formatDate(
                                    System.currentTimeMillis(),
                                    "dd MMM, yyyy HH:mm:ss"
                                ) + " " + TAG + " Request URL : " + url, "APICallLogs.txt"
                            )

                            // The callback, not this method, builds and inserts the form statuses.
                            apiDataSource.sendJsonObjectRequest(2,true,url, JSONArray(processedJsonArray).toString(),object: ApiCallback{
                                override fun onSuccess(response: JSONObject) {

                                    val gson = GsonBuilder().serializeNulls().create()
                                    Logger5.logInfo(TAG,"***** CUSTOM_FORMS INcomplete ==> $response")
                                    val customFormsResponse =
                                        gson.fromJson(response.toString(), OrderCustomFormsResponse::class.java)
                                    // Status 200 with data: each returned entry is matched to the
                                    // reply's orders by shipmentLocationId.
                                    if (customFormsResponse.status == 200) {
                                        if (customFormsResponse.data.isNotEmpty()) {
                                            for (i in customFormsResponse.data.indices) {
                                                if (shipmentLocationDTOsBeanList.isNotEmpty()) {
                                                    for (j in shipmentLocationDTOsBeanList.indices) {

                                                        if (customFormsResponse.data[i].shipmentLocationId == shipmentLocationDTOsBeanList[j].shipmentLocationId) {
                                                            val entryMap = customFormsResponse.data[i].eventCustomFormIdMap
                                                            for ((_, value) in entryMap) {
                                                                // Same rule as the insert task: a model is added
                                                                // only when the location has no entry for the form
                                                                // id and findFormBean returns a bean.
                                                                for (formId in value as List<String>) {
                                                                    val formBean = formBuilderRepository.findFormBean(formId)
                                                                    if (!CommonUtility.hasEntries(formStatusRepository,customFormsResponse.data[i].shipmentLocationId, formId)) {
                                                                        if (formBean != null) {
                                                                            val formStatusModel = FormStatusModel(
                                                                                shipmentLocationDTOsBeanList[j].shipmentLocationId,
                                                                                formBean.sectionName,
                                                                                0,
                                                                                formBean.pageName,
                                                                                formBean.formName,
                                                                                formBean.isMandatory,
                                                                                formBean.id,
                                                                                shipmentLocationDTOsBeanList[j].shipmentOrderTypeCd,
                                                                                CommonUtility.getDeliveryTypeLabel(
                                                                                    shipmentLocationDTOsBeanList[j].deliveryTypeCd
                                                                                ),
                                                                                CommonUtility.buildHashedId(
                                                                                    formBean.customFormGroupId,
                                                                                    formBean.formName,
                                                                                    shipmentLocationDTOsBeanList[j].shipmentLocationId
                                                                                ),
                                                                                formBean.subClientId,
                                                                                formBean.orderState,
                                                                                formBean.serviceType,
                                                                                customFormsResponse.data[i].isCustomFormDataExist
                                                                            )
                                                                            formStatusModels.add(formStatusModel)

                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // All collected models are inserted in one call; the
                                            // returned flag and the count are logged to the file.
                                            val statusFlag = formStatusRepository.insertFormStatuses(formStatusModels)
                                            NorvaLiaLocationService.appendToLogFile(
                                                context, DateUtils2.formatDate(
                                                    System.currentTimeMillis(),
                                                    "dd MMM, yyyy HH:mm:ss"
                                                ) + " " + TAG + " statusFlag :  " + statusFlag + "In Complete formStatusModels : " + formStatusModels.size,
                                                "APICallLogs.txt"
                                            )
                                            var userData = userRepository.userResponse
                                            if (userData!!.userId == 1981) {
                                                NorvaLiaLocationService.appendToLogFile(
                                                    context, DateUtils2.formatDate(
                                                        System.currentTimeMillis(),
                                                        "dd MMM, yyyy HH:mm:ss"
                                                    ) + " " + TAG + " statusFlag :  RESPONSE In Complete formStatusModels :" + formStatusModels.toString(), "APICallLogs.txt"
                                                )
                                            }
                                        }

                                        // This log line is written after each 200 reply, including
                                        // ones with data.
                                        NorvaLiaLocationService.appendToLogFile(
                                            context, DateUtils2.formatDate(
                                                System.currentTimeMillis(),
                                                "dd MMM, yyyy HH:mm:ss"
                                            ) + " " + TAG + " statusFlag :   statusFlag EMPTYIn Complete formStatusModels : EMPTY_LIST", "APICallLogs.txt"
                                        )
                                    } else if (customFormsResponse.status == 500) {
                                        // 500 goes only to the debug log here, not to the log
                                        // file.
                                        Logger5.logDebug(TAG,"Error in POST_ORDER_CUSTOM_FORMS")
                                    }

                                }

                                // A failed forms request shows the text returned by showErrorToast
                                // as a snackbar.
                                override fun onError(error: ApiError) {
                                    Logger5.logInfo(TAG,"***** CUSTOM_FORMS INcomplete" + error)
                                    val errMsg =
                                        CommonUtility.showErrorToast(TAG, context, error, labelsRepository)
                                    mView.showSnackbar(
                                        errMsg,
                                        SnackbarHelper.MessageType.ERROR,
                                        SnackbarHelper.MessagePosition.BOTTOM,0
                                    )
                                }

                            })

                    }else {
                        NorvaLiaLocationService.appendToLogFile(
                            context, DateUtils2.formatDate(
                                System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + " statusFlag ELSE :  API CALL NOT GETTING TRIGGER InComplete Order 000", "APICallLogs.txt"
                        )}
                }
            }
            // formStatusModels is filled only inside the callback, so this count shows whatever
            // the callback has added by the time this line runs.
            Logger5.logDebug(TAG, "onSuccess: Form Status list insertion : " + formStatusModels.size)
            return null
        }
    }
}
