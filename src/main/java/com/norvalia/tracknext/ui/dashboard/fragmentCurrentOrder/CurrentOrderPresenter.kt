/*
 * Drives the current-orders screen. It downloads current orders from the server in pages of 500,
 * stores them in the local database, keeps a sorted in-memory copy for display and search, and
 * reports outcomes through five LiveData streams: list state and errors, the loader, other
 * screens, the empty state and trip start. A load begins in fetchCurrentOrders, which claims the
 * volatile isRequestInFlight flag, waits two seconds and then calls fetchOrdersPage on the main
 * thread. That method requests the next page from its own callback while pages come back full;
 * after the last page it saves all accumulated rows on IO, re-reads them from the repository,
 * requests custom forms in processCurrentOrderData and finishes in updateResultState on the main
 * thread. Search and filter read only the list that sortShipmentsByStatus fills, and clearLists
 * empties that list together with the page accumulators. Separate calls start a trip and sync
 * exceptions, reasons, contacts and relay-pending flags.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import unnamed.ShipmentAttachment
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.ExceptionResponse
import com.norvalia.tracknext.dataSource.domain.response.MultipleContactsResponse
import com.norvalia.tracknext.dataSource.domain.response.OrderCustomFormsResponse
import com.norvalia.tracknext.dataSource.domain.response.OrderRelayPendingShipmentsResponse
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponse
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponseData
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import com.squareup.moshi.Moshi
import java.util.Collections
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AlertsRepository
import unnamed.AllOrderModel
import unnamed.ApiCallback
import unnamed.ApiDataSource
import unnamed.ApiEndpoints
import unnamed.ApiError
import unnamed.AppInfo
import unnamed.CommonUtility
import unnamed.BasePresenter
import unnamed.NorvaLiaConstants
import unnamed.ClientPropertyRepository
import unnamed.CrashReporter
import unnamed.CurrentOrderAction
import unnamed.CurrentOrderResult
import unnamed.CustomFieldsRepository
import unnamed.DateUtils2
import unnamed.ExceptionEntity
import unnamed.ExceptionRepository
import unnamed.FormBuilderRepository
import unnamed.FormStatusRepository as FormRepository
import unnamed.FormSection
import unnamed.FormStatusEntity
import unnamed.LabelsRepository
import unnamed.Logger3
import unnamed.MenuAccessRepository
import unnamed.MultipleContactsRepository
import unnamed.OfflineRepository
import unnamed.PreferencesManager
import unnamed.ReasonsRepository
import unnamed.CurrentOrderState
import unnamed.ShipmentAlertRepository
import unnamed.ShipmentCrateMobileDto as ShipmentCrate
import unnamed.ShipmentCrateRepository
import unnamed.ShipmentLineItemDto
import unnamed.ShipmentLineItemRepository
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository
import unnamed.ShipmentStatus
import unnamed.ShipmentStatusRepository
import unnamed.StartTripResponse
import unnamed.UserRepository

/**
 * The presenter takes its repositories and the Context by constructor injection. The Context is
 * used for connectivity checks, string resources, app version and package lookups, and the
 * log-file writes that most network paths make.
 */
class CurrentOrderPresenter @Inject constructor(
    internal val apiDataSource: ApiDataSource,
    internal val preferencesManager: PreferencesManager,
    internal val labelsRepository: LabelsRepository,
    internal val formBuilderRepository: FormBuilderRepository,
    private val formStatusRepository: FormRepository,
    internal val menuAccessRepository: MenuAccessRepository,
    internal val shipmentLocationRepository: ShipmentLocationRepository,
    internal val shipmentStatusRepository: ShipmentStatusRepository,
    internal val shipmentCrateRepository: ShipmentCrateRepository,
    internal val shipmentLineItemRepository: ShipmentLineItemRepository,
    private val userRepository: UserRepository,
    internal val customFieldsRepository: CustomFieldsRepository,
    internal val reasonsRepository: ReasonsRepository,
    internal val offlineRepository: OfflineRepository,
    private val clientPropertyRepository: ClientPropertyRepository,
    private val multipleContactsRepository: MultipleContactsRepository,
    private val exceptionRepository: ExceptionRepository,
    internal val alertStatusRepository: ShipmentAlertRepository,
    internal val alertsRepository: AlertsRepository,
    internal val context: Context
) : BasePresenter() {
    /**
     * Main stream for list states (Refresh, ListLoaded, Complete, FirstInTransit) and error text,
     * exposed read-only through getCurrentOrdersResult. Values are set with setValue, which
     * LiveData allows only on the main thread. That is why the IO coroutines below switch to
     * Dispatchers.Main before calling code that writes it.
     */
    internal val _result = MutableLiveData<CurrentOrderResult>()
    private val currentOrdersResult: LiveData<CurrentOrderResult> = _result
    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling its siblings, and
     * onCleared cancels it, which stops every coroutine started from viewModelScope. Because the
     * scope's default dispatcher is Dispatchers.IO, a plain launch runs off the main thread.
     */
    private val viewModelJob = SupervisorJob()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.IO)
    /**
     * Page index for the next request. fetchOrdersPage advances it while pages come back full, and
     * only handleUserAction resets it to 0.
     */
    internal var _pageNumber = 0
    /**
     * totalCount reported by the latest successful page. It is compared with the accumulated row
     * count to decide whether one more page is needed.
     */
    private var totalCount = 0
    private var singleCount = 0
    /**
     * Selects the aggregated or the per-shipment repository query wherever a list is loaded. It
     * also switches searchShipments to per-group matching through getShipmentsByNode.
     */
    internal var isAggregatedOrders = false
    /**
     * These three lists collect locations, crates and line items across all pages of one load, and
     * nothing is saved until the last page arrives. clearLists empties them, and
     * sortShipmentsByStatus calls clearLists, so each sort also resets them for the next load.
     */
    internal val shipmentLocationsListFromAPI = ArrayList<ShipmentLocationBean>()
    internal val crateListFromAPI = ArrayList<ShipmentCrate>()
    internal val lineitemListFromAPI = ArrayList<ShipmentLineItemDto>()
    /**
     * Set when a page request is built. It is cleared on the finishing branches of a reply (empty
     * data, 403, 500, 401, other statuses) and in updateResultState, and callers read it through
     * isRequestTriggered().
     */
    private var isRequestTriggered = false
    /**
     * Carries screen-level outcomes: ServerError with or without the server flag, AccessDenied,
     * and ShowTripForm for startTrip.
     */
    private val _showOtherScreenResult = MutableLiveData<CurrentOrderResult>()
    private val screenResult: LiveData<CurrentOrderResult> = _showOtherScreenResult
    /**
     * Carries start-trip outcomes. TripStarted comes both from a successful startTrip and from
     * fetchOrdersPage when the first fetched order is already INTRANSIT; failures arrive as error
     * text.
     */
    private val _startTripResult = MutableLiveData<CurrentOrderResult>()
    private val startTripResult: LiveData<CurrentOrderResult> = _startTripResult
    internal val _loaderResult = MutableLiveData<CurrentOrderResult>()
    private val loaderResult: LiveData<CurrentOrderResult> = _loaderResult
    /**
     * EmptyState(true) when no orders exist locally or the server returned none; EmptyState(false)
     * when there is data to show.
     */
    private val _showEmptyStateResult = MutableLiveData<CurrentOrderResult>()
    private val showEmptyStateResult: LiveData<CurrentOrderResult> = _showEmptyStateResult
    /**
     * Holds the REJECTREASON reasons. It is created in init and refilled by fetchReasons after
     * each successful sync.
     */
    private var shipmentReasonsList: MutableList<ReasonsResponseData>? = null
    /**
     * The sorted list that search, filter and the alert sync read. getShipmentLocationsStatus and
     * the empty-text searches hand it out by reference. It is declared without a value and
     * assigned in init.
     */
    private val shipmentLocationsStatus: MutableList<ShipmentLocationBean>
    /**
     * The latest list read from the repository in the current mode. sortShipmentsByStatus sorts
     * this object in place and copies it into shipmentLocationsStatus.
     */
    internal var shipmentLocationsList: List<ShipmentLocationBean>? = null
    internal var shipmentStatusDTOListOuter: List<ShipmentStatus> = ArrayList()
    private var shipmentLocationDTOsBeanListOuter: List<ShipmentLocationBean> = ArrayList()
    private var isOnDemandSMVM: Boolean = false
    private var isManifest: Boolean = false
    private var formStructure: FormSection? = null
    private var debugTime: Long = 0
    /**
     * Marked volatile because it is written from the IO coroutine and from request callbacks and
     * read across threads; it keeps a second load from starting while one runs. fetchCurrentOrders
     * claims it under a lock, it stays set across a multi-page chain, and the finishing paths of
     * fetchOrdersPage and updateResultState clear it.
     */
    @Volatile
    private var isRequestInFlight = false
    /**
     * True while the IO save of a finished load runs, until updateResultState clears it. A reply
     * that arrives meanwhile with shipments is not added to the lists.
     */
    internal var isCurrentOrderTaskRunning = false

    /**
     * Returns the stored structure for the section when formBuilderRepository has one; the
     * repository is asked twice, once to test and once to return. Otherwise it returns the result
     * of CommonUtility.parseDynamicStructure. sectionName must not be null, because the !! throws
     * a NullPointerException before any lookup.
     */
    fun findFormStructure(sectionName: String?): FormSection? {
        // Priority 1: Use form structure from database if available
        if (formBuilderRepository.getFormStructure(sectionName!!) != null) {
            return formBuilderRepository.getFormStructure(sectionName)
        }

        // Priority 2: Fall back to parsing the dynamic form structure
        return CommonUtility.parseDynamicStructure(context, sectionName)
    }

    /**
     * Only Refresh is handled; any other action does nothing. The Refresh state is always emitted,
     * but a fetch from page 0 starts only when no request is in flight, so a refresh during a
     * running load adds no second request.
     */
    fun handleUserAction(currentOrderActions: CurrentOrderAction) {
        if (currentOrderActions is CurrentOrderAction.Refresh) {
            _result.value = CurrentOrderResult(state = CurrentOrderState.Refresh)
            if (!isRequestInFlight) {
                _pageNumber = 0
                fetchCurrentOrders("USER")
                Logger3.debug(TAG, "fetchCurrentOrders call completed handleUserAction")
            }
        }
    }

    /**
     * Reads the stored list for the current mode. If the list is empty, only EmptyState(true) is
     * emitted and shipmentLocationsStatus keeps whatever it held before; otherwise the list is
     * sorted into it. Because this method writes LiveData, fetchCurrentOrders calls it inside
     * withContext(Dispatchers.Main).
     */
    fun loadShipmentLocations(isAggregated: Boolean) {
        shipmentLocationsList = if (isAggregated) {
            shipmentLocationRepository.getAggregatedShipments()
        } else {
            shipmentLocationRepository.getShipments()
        }
        if (shipmentLocationsList!!.size == 0) {
            _showEmptyStateResult.value = CurrentOrderResult(state = CurrentOrderState.EmptyState(true))
        } else {
            sortShipmentsByStatus(shipmentLocationsList!!)
        }
    }

    /**
     * Requests one page of current orders and handles the reply. On a full page the success
     * callback calls this method again with pageNumber + 1, so one load is a chain of calls that
     * share the accumulators and the in-flight flag. The flag stays set along the chain and is
     * released by whichever branch ends it. The method writes LiveData with setValue, so its first
     * call must be on the main thread.
     */
    fun fetchOrdersPage(pageNumber: Int) {
        Logger3.info(TAG, "makeRequest_pageNumber: $pageNumber")
        // Offline, the network error is followed by the stored list, then Complete and then
        // ListLoaded(false). setValue delivers each value to active observers before the next
        // assignment, so all three _result values reach the screen in that order.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            val networkError = CommonUtility.getLocalizedString(
                "network_error",
                context.resources.getString(R.string.network_error),
                labelsRepository
            )
            _result.value = CurrentOrderResult(errorMessage = networkError)
            shipmentLocationsList = if (isAggregatedOrders) {
                shipmentLocationRepository.getAggregatedShipments()
            } else {
                shipmentLocationRepository.getShipments()
            }
            sortShipmentsByStatus(shipmentLocationsList!!)
            _result.value = CurrentOrderResult(state = CurrentOrderState.Complete)
            isRequestInFlight = false
            _result.value = CurrentOrderResult(state = CurrentOrderState.ListLoaded(isReachedEnd = false))
            return
        }
        // If no trip is started, the user has OFFLINE_TRIP_STOP access and an offline trip is
        // active, the server is not asked. The loader is hidden and the local data stays as it is.
        if (!preferencesManager.getBoolean("IS_TRIP_STARTED")) {
            if (menuAccessRepository.hasAccess("OFFLINE_TRIP_STOP") && offlineRepository.isOfflineTripActive()) {
                // Offline trip is in progress - working in offline
                isRequestInFlight = false
                _loaderResult.value = CurrentOrderResult(state = CurrentOrderState.Loader(false))
                return
            }
        }

        // Set before the URL is built, so isRequestTriggered() already reports true while the
        // request is pending.
        isRequestTriggered = true

        // Get custom field keys dynamically from form structure
        formStructure = findFormStructure(NorvaLiaConstants.CURRENT_ORDER_LIST_SCREEN)

        // The URL carries the app version code, the package name as paramkey, the page index and a
        // fixed page size of 500. That size must stay equal to the 500 tested in onSuccess;
        // otherwise a page never counts as full and the load stops after the first page.
        val uriBuilder = Uri.parse(ApiEndpoints.CURRENT_ORDERS).buildUpon()
        uriBuilder.appendQueryParameter("version", AppInfo.getVersionCode(context).toString())
        uriBuilder.appendQueryParameter(
            "paramkey",
            AppInfo.getPackageName(context.applicationContext)
        )
        uriBuilder.appendQueryParameter("pageNumber", pageNumber.toString())
        uriBuilder.appendQueryParameter("pageSize", "500")

        // Add dynamic fieldKeys parameter if form structure exists
        if (formStructure?.structure != null) {
            // fieldKeys lists the field ids that CommonUtility.collectFieldIds gathers from the
            // list screen's form structure. It is sent only when a structure was found.
            uriBuilder.appendQueryParameter("fieldKeys", CommonUtility.collectFieldIds(formStructure))
        }

        // Manifest mapping is requested only for users with SCAN_BY_MANIFEST access, the same
        // access that enables manifest matching in searchShipments and filterShipments.
        if (menuAccessRepository.hasAccess("SCAN_BY_MANIFEST")) {
            uriBuilder.appendQueryParameter("isRequiredManifestMapping", "true")
        }
        val requestUrl = uriBuilder.build().toString()
        Logger3.info(TAG, "makeRequest api call")

        apiDataSource.sendRequest(
            1,
            true,
            requestUrl,
            "",
            object : ApiCallback {
                // Every error releases the flag and writes a line to APICallLogs.txt. Network
                // failures become ServerError(isServerError = false) and any other error becomes
                // ServerError(). An "App version issue" message then replaces that value with
                // AccessDenied on the same stream; otherwise the text from showErrorToast goes to
                // _result. The loader stream is not updated on this path.
                override fun onError(error: ApiError) {
                    isRequestInFlight = false
                    val currentDate = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                    val finalMsg =
                        "$currentDate : $TAG : makeRequest : onError  = ${error.errorMessage()}"
                    NorvaLiaLocationService.appendToLogFile(
                        context,
                        finalMsg,
                        "APICallLogs.txt"
                    )
                    if (error is ApiError.NetworkFailure) {
                        _showOtherScreenResult.value =
                            CurrentOrderResult(state = CurrentOrderState.ServerError(isServerError = false))
                    } else {
                        _showOtherScreenResult.value = CurrentOrderResult(state = CurrentOrderState.ServerError())
                    }
                    Logger3.debug(TAG, "makeRequest -> onError ${error.errorMessage()}")
                    if (error.errorMessage() == "App version issue") {
                        _showOtherScreenResult.value = CurrentOrderResult(state = CurrentOrderState.AccessDenied)
                    } else {
                        _result.value = CurrentOrderResult(errorMessage = CommonUtility.showErrorToast(TAG, context, error, labelsRepository))
                    }
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    try {
                        Logger3.info(TAG, "makeRequest Response")
                        // The reply is parsed with Moshi into AllOrderModel. A null result goes to
                        // the default-error branch at the end. An exception thrown anywhere while
                        // handling the reply only releases the flag and hides the loader, with no
                        // message shown.
                        val adapter = Moshi.Builder().build().adapter(AllOrderModel::class.java)
                        val currentOrderModelResponse = adapter.fromJson(jsonObject.toString())
                        if (currentOrderModelResponse != null) {
                            when {
                                // Status 200 with shipments is the only branch that adds to the
                                // accumulators and can continue the chain. Status 200 without
                                // shipments ends the load with the local tables deleted.
                                currentOrderModelResponse.status == 200 -> {
                                    if (currentOrderModelResponse.data != null && currentOrderModelResponse.data!!.shipmentLocationDTOs
                                            .isNotEmpty()
                                    ) {
                                        // A page with shipments is processed only when no earlier
                                        // save is still running.
                                        if (!isCurrentOrderTaskRunning) {
                                            // When the trip is not yet marked started locally but
                                            // the first returned order is INTRANSIT, the
                                            // preference is set and TripStarted is emitted. Later
                                            // pages skip this because the preference check then
                                            // fails.
                                            if (!preferencesManager.getBoolean("IS_TRIP_STARTED")) {
                                                if (currentOrderModelResponse.data!!.shipmentLocationDTOs[0].orderStatus.equals(
                                                        "INTRANSIT",
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    preferencesManager.putBoolean(
                                                        "IS_TRIP_STARTED",
                                                        true
                                                    )
                                                    _startTripResult.value =
                                                        CurrentOrderResult(state = CurrentOrderState.TripStarted)
                                                }
                                            }
                                            val sequenceOrderTripMap: HashMap<String, Double> =
                                                HashMap()
                                            if (currentOrderModelResponse.data!!.shipmentLocationDTOs.size > 0) {
                                                // Each page is appended to what earlier pages
                                                // collected, so the accumulators hold the whole load
                                                // in memory until the save.
                                                shipmentLocationsListFromAPI.addAll(currentOrderModelResponse.data!!.shipmentLocationDTOs)
                                                crateListFromAPI.addAll(currentOrderModelResponse.data!!.shipmentCrateMobileDTOs)
                                                lineitemListFromAPI.addAll(currentOrderModelResponse.data!!.shipmentLineItemMobileDTOs)
                                                Logger3.info(
                                                    TAG, "makeRequest shipmentLocationsListFromAPI: "
                                                            + shipmentLocationsListFromAPI.size
                                                )
                                                if (menuAccessRepository.hasAccess("SCAN_BY_MANIFEST") &&
                                                    currentOrderModelResponse.data!!
                                                        .sequenceMap != null && currentOrderModelResponse.data!!
                                                        .sequenceMap.toString().isNotEmpty()
                                                ) {
                                                    CommonUtility.jsonToDoubleMap(
                                                        currentOrderModelResponse.data!!
                                                            .sequenceMap.toString(),
                                                        sequenceOrderTripMap
                                                    )
                                                }
                                            }
                                            totalCount = currentOrderModelResponse.data!!.totalCount
                                            Logger3.info(TAG, "makeRequest totalCount: $totalCount")
                                            singleCount += currentOrderModelResponse.data!!.shipmentLocationDTOs.size
                                            // Another page is requested only when this page was
                                            // full and fewer rows are collected than totalCount.
                                            // With totalCount 1200: page 0 brings 500 (500 <
                                            // 1200), page 1 brings 500 (1000 < 1200), and page 2
                                            // brings 200, which is not full, so the chain ends.
                                            // With totalCount 1000 the second full page makes the
                                            // sum equal to 1000 and the chain ends without a third
                                            // request.
                                            if (currentOrderModelResponse.data!!.shipmentLocationDTOs.size == 500 &&
                                                shipmentLocationsListFromAPI.size < totalCount
                                            ) {
                                                _pageNumber = pageNumber + 1
                                                fetchOrdersPage(_pageNumber)
                                            } else {
                                                // On the last page the in-flight flag is released
                                                // before the save starts. From here
                                                // isCurrentOrderTaskRunning keeps further pages with
                                                // data out until updateResultState.
                                                isRequestInFlight = false
                                                viewModelScope.launch(Dispatchers.IO) {
                                                    isCurrentOrderTaskRunning = true
                                                    // The save must finish before the repository is
                                                    // re-read, so the list read next contains the rows
                                                    // just written. Saving and reading both run on this
                                                    // IO coroutine, in order.
                                                    saveOrderToDB(
                                                        shipmentLocationsListFromAPI,
                                                        crateListFromAPI,
                                                        lineitemListFromAPI
                                                    )
                                                    shipmentLocationsList = if (isAggregatedOrders) {
                                                        shipmentLocationRepository.getAggregatedShipments()
                                                    } else {
                                                        shipmentLocationRepository.getShipments()
                                                    }
                                                    // Only the data of the page that ended the chain is
                                                    // passed on, so the custom-form request covers that
                                                    // page's shipments.
                                                    processCurrentOrderData(currentOrderModelResponse.data!!)
                                                    // updateResultState launches its own coroutine on
                                                    // Dispatchers.Main because it sets LiveData values.
                                                    updateResultState()
                                                }
                                            }
                                        }
                                    } else {
                                        // A 200 reply without shipments is treated as having no
                                        // orders. The shipment tables are deleted locally, and
                                        // ServerError, EmptyState(true) and a hidden loader are
                                        // emitted.
                                        isRequestInFlight = false
                                        isRequestTriggered = false
                                        shipmentLocationRepository.deleteShipmentLocationRelatedTables(true)
                                        _showOtherScreenResult.value = CurrentOrderResult(state = CurrentOrderState.ServerError())
                                        _showEmptyStateResult.value =
                                            CurrentOrderResult(state = CurrentOrderState.EmptyState(true))
                                        _loaderResult.value =
                                            CurrentOrderResult(state = CurrentOrderState.Loader(false))
                                    }
                                    // This call follows every 200 reply, with or without
                                    // shipments, so it runs once per page of a multi-page load.
                                    // The trip id comes from preferences, with -1 when none is
                                    // stored.
                                    fetchExceptions(preferencesManager.getLong("TRIP_ID", -1L))
                                }

                                // A 403 status shows AccessDenied, hides the loader and leaves
                                // local data untouched.
                                currentOrderModelResponse.status == 403 -> {
                                    isRequestInFlight = false
                                    _showOtherScreenResult.value = CurrentOrderResult(state = CurrentOrderState.AccessDenied)
                                    isRequestTriggered = false
                                    _loaderResult.value =
                                        CurrentOrderResult(state = CurrentOrderState.Loader(false))
                                }

                                // A 500 status falls back to the stored list. If that list is
                                // empty, ServerError is emitted; otherwise EmptyState(false) is
                                // emitted and the list is sorted.
                                currentOrderModelResponse.status == 500 -> {
                                    isRequestInFlight = false
                                    shipmentLocationsList = if (isAggregatedOrders) {
                                        shipmentLocationRepository.getAggregatedShipments()
                                    } else {
                                        shipmentLocationRepository.getShipments()
                                    }
                                    if (shipmentLocationsList!!.size == 0) {
                                        _showOtherScreenResult.value = CurrentOrderResult(state = CurrentOrderState.ServerError())
                                    } else {
                                        _showEmptyStateResult.value =
                                            CurrentOrderResult(state = CurrentOrderState.EmptyState(false))
                                        sortShipmentsByStatus(shipmentLocationsList!!)
                                    }
                                    isRequestTriggered = false
                                    _result.value =
                                        CurrentOrderResult(state = CurrentOrderState.ListLoaded(false))
                                    // The server message follows ListLoaded and precedes Complete,
                                    // so observers receive the states and the message in that
                                    // order.
                                    _result.value =
                                        CurrentOrderResult(errorMessage = currentOrderModelResponse.message)
                                    _loaderResult.value =
                                        CurrentOrderResult(state = CurrentOrderState.Loader(false))
                                    _result.value = CurrentOrderResult(state = CurrentOrderState.Complete)
                                }

                                // For 401, the stored user, when one exists, is logged out with
                                // FORCED_LOGOUT, and the literal text LOGOUT is sent as the error
                                // message.
                                currentOrderModelResponse.status == 401 -> {
                                    isRequestInFlight = false
                                    val tenantInfo = userRepository.getUser()
                                    isRequestTriggered = false
                                    if (tenantInfo != null) {
                                        userRepository.logout(tenantInfo, preferencesManager, "FORCED_LOGOUT")
                                    }
                                    _result.value = CurrentOrderResult(errorMessage = "LOGOUT")
                                }

                                else -> {
                                    // Any other status behaves like 500, except that no server
                                    // message is shown and ListLoaded is emitted only when a
                                    // stored list exists.
                                    isRequestInFlight = false
                                    isRequestTriggered = false
                                    shipmentLocationsList = if (isAggregatedOrders) {
                                        shipmentLocationRepository.getAggregatedShipments()
                                    } else {
                                        shipmentLocationRepository.getShipments()
                                    }
                                    if (shipmentLocationsList!!.isEmpty()) {
                                        _showOtherScreenResult.value = CurrentOrderResult(state = CurrentOrderState.ServerError())
                                    } else {
                                        _showEmptyStateResult.value =
                                            CurrentOrderResult(state = CurrentOrderState.EmptyState(false))
                                        sortShipmentsByStatus(shipmentLocationsList!!)
                                        _result.value =
                                            CurrentOrderResult(state = CurrentOrderState.ListLoaded(false))
                                    }
                                    _loaderResult.value =
                                        CurrentOrderResult(state = CurrentOrderState.Loader(false))
                                    _result.value = CurrentOrderResult(state = CurrentOrderState.Complete)
                                }
                            }
                        } else {
                            // A reply that Moshi could not turn into a model ends the load with
                            // the localized default error.
                            isRequestInFlight = false
                            _loaderResult.value = CurrentOrderResult(state = CurrentOrderState.Loader(false))
                            val errorMsg = CommonUtility.getLocalizedString(
                                "default_error",
                                context.resources.getString(R.string.default_error),
                                labelsRepository
                            )
                            _result.value = CurrentOrderResult(errorMessage = errorMsg)
                        }
                    } catch (e: Exception) {
                        isRequestInFlight = false
                        _loaderResult.value = CurrentOrderResult(state = CurrentOrderState.Loader(false))
                    }
                }
            }
        )
    }

    /**
     * Syncs each stored shipment's relay-pending flag with the server's list of pending shipment
     * detail ids. Offline, it reports the network error, writes it to the log file and stops
     * without a request.
     */
    fun fetchOrderRelayPending() {

        if (!CommonUtility.isConnectedToNetwork(context)) {
            val networkError = CommonUtility.getLocalizedString(
                "network_error", context.resources.getString(R.string.network_error), labelsRepository
            )
            _result.value = CurrentOrderResult(errorMessage = networkError)
            val logMessage =
                "${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} " +
                        "Network error - Please check your network connectivity : "
            NorvaLiaLocationService.appendToLogFile(context, logMessage, "APICallLogs.txt")

            return
        }

        val requestUrl = Uri.parse(ApiEndpoints.ORDER_RELAY_PENDING).buildUpon().build().toString()
        Logger3.verbose(TAG, requestUrl)

        apiDataSource.sendRequest(
            1,
            true,
            requestUrl,
            "",
            object : ApiCallback {
                override fun onError(error: ApiError) {
                    Logger3.logApiError(error)

                    // Only auth errors reach the log file; every error goes to
                    // Logger3.logApiError. No LiveData changes on error.
                    if (CommonUtility.isAuthError(error)) {
                        val currentDate = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")

                        val logMessage = "$currentDate : URL : ${ApiEndpoints.ORDER_RELAY_PENDING} $TAG ORDER_RELAY_PENDING onError AuthError $error "
                        NorvaLiaLocationService.appendToLogFile(context, logMessage, "APICallLogs.txt")
                    }
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    try {
                        val gson = GsonBuilder().create()
                        // A status other than 200 shows the server message, or the default error
                        // when the message is null, writes a log line and returns before any flag
                        // is written.
                        val orderRelayPendingShipmentsResponse = gson.fromJson(jsonObject.toString(), OrderRelayPendingShipmentsResponse::class.java)

                        Logger3.verbose(TAG, "orderRelayPendingAPI Response Data : $jsonObject")

                        if (orderRelayPendingShipmentsResponse.status != 200) {
                            val statusMessage = orderRelayPendingShipmentsResponse.message

                            if (statusMessage != null) {
                                _result.value = CurrentOrderResult(errorMessage = statusMessage)

                                val logMessage = "${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : " +
                                        "URL : ${ApiEndpoints.ORDER_RELAY_PENDING} $TAG ORDER_RELAY_PENDING status" +
                                        orderRelayPendingShipmentsResponse.message
                                NorvaLiaLocationService.appendToLogFile(context, logMessage, "APICallLogs.txt")
                            } else {
                                val defaultErrorCode = CommonUtility.getLocalizedString(
                                    "default_error", context.resources.getString(R.string.default_error),
                                    labelsRepository
                                )
                                _result.value = CurrentOrderResult(errorMessage = defaultErrorCode)

                                val logMessage = "${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : " +
                                        "URL : ${ApiEndpoints.ORDER_RELAY_PENDING} $TAG ORDER_RELAY_PENDING status $defaultErrorCode "
                                NorvaLiaLocationService.appendToLogFile(context, logMessage, "APICallLogs.txt")
                            }
                            return
                        }

                        try {
                            // A 200 reply first sets EmptyState(false). A non-empty list sets
                            // relay status 1 for each listed id, and shipments not listed keep
                            // their value. For example, with server ids [12, 15] and stored 12, 15
                            // and 20, rows 12 and 15 get 1 and row 20 is unchanged.
                            _showEmptyStateResult.value = CurrentOrderResult(state = CurrentOrderState.EmptyState(false))

                            if (orderRelayPendingShipmentsResponse.data.isNotEmpty()) {
                                orderRelayPendingShipmentsResponse.data.forEachIndexed { index, shipmentDetailId ->
                                    val currentIF = shipmentDetailId.toLong()
                                    println("orderRelayPendingAPI Index: $index, shipmentDetailId IF : $currentIF")

                                    shipmentLocationRepository.updateOrderRelayStatus(currentIF, 1)
                                }
                            } else {
                                // An empty server list sets relay status 0 on every stored
                                // shipment location, so status 0 is written only when the server
                                // lists nothing.
                                val shipmentDetailIdsArray = shipmentLocationRepository.getShipmentLocations()
                                shipmentDetailIdsArray.forEachIndexed { index, shipmentLocationEntity ->
                                    val currentELSE = shipmentLocationEntity.shipmentDetailId
                                    println("orderRelayPendingAPI Index: $index, shipmentDetailId ELSE : $currentELSE")

                                    shipmentLocationRepository.updateOrderRelayStatus(currentELSE, 0)
                                }
                            }
                        } catch (e: Exception) {
                            Logger3.logException(e)
                        }
                    } catch (e: Exception) {
                        // The inner catch only logs failures while writing flags. A parse failure
                        // lands here and is reported to CrashReporter, Logger3 and the log file.
                        CrashReporter.getInstance().logException(e)
                        Logger3.logException(e)

                        val currentDate = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                        val logMessage = "$currentDate : URL : ${ApiEndpoints.ORDER_RELAY_PENDING} $TAG ORDER_RELAY_PENDING status Exception $e "
                        NorvaLiaLocationService.appendToLogFile(context, logMessage, "APICallLogs.txt")
                    }
                }
            })
    }

    /**
     * Matches the search text against the sorted list, using the mode stored under scannerPref.
     * Mode 3 combines shipment id, AWB, manifest, crate and line-item hits; mode 0 uses shipment
     * id and AWB; mode 4 uses manifest id; mode 1 uses crates; mode 2 uses line items. Any other
     * value returns an empty list. Null or empty text returns shipmentLocationsStatus itself, not
     * a copy. Text comparisons lowercase both sides with the default locale.
     */
    fun searchShipments(searchText: String?): List<ShipmentLocationBean> {

        return if (searchText != null && searchText.isNotEmpty()) {
            val upperSearchText = searchText.uppercase(Locale.getDefault())
            val lowerSearchText = searchText.lowercase(Locale.getDefault())
            val shipmentLocationSearchList = ArrayList<ShipmentLocationBean>()
            // Each repository search gets the raw, upper-case and lower-case forms of the text,
            // and all three searches run before the mode is known.
            val crateList =
                shipmentCrateRepository.searchCrates(searchText, upperSearchText, lowerSearchText)
            val lineItemList = shipmentLineItemRepository.searchLineItems(
                searchText,
                upperSearchText,
                lowerSearchText
            )
            val shipmentLocationList = shipmentLocationRepository.searchShipments(
                searchText,
                upperSearchText,
                lowerSearchText
            )
            val searchPref: Int = preferencesManager.getInt("scannerPref")
            if (searchPref == 3) {
                // In aggregated mode each sorted row stands for a group. Its stops are fetched by
                // clientNodeId and deliveryTypeCd, one repository call per row, and the row is
                // kept when any stop matches. The id, AWB and manifest test runs only when the
                // repository location search found something, so that search gates the test and
                // its own rows are not added.
                if (isAggregatedOrders) {
                    for (shipment in shipmentLocationsStatus) {
                        val matchingStopsList =
                            shipmentLocationRepository.getShipmentsByNode(shipment.clientNodeId, shipment.deliveryTypeCd)
                        if (shipmentLocationList.isNotEmpty()) {
                            val stopList = ArrayList<ShipmentLocationBean>()
                            var manifestCode = ""
                            for (stop in matchingStopsList) {
                                // Manifest ids take part only with SCAN_BY_MANIFEST access, and
                                // the check repeats for each stop.
                                if (menuAccessRepository.hasAccess(
                                        "SCAN_BY_MANIFEST"
                                    )
                                ) {
                                    manifestCode = stop.manifestId.lowercase(Locale.getDefault())
                                }
                                if (stop.clientShipmentId.lowercase(Locale.getDefault())
                                        .contains(searchText.lowercase(Locale.getDefault())) || stop.awbNumber
                                        .lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault())) || manifestCode.lowercase(Locale.getDefault())
                                        .contains(searchText.lowercase(Locale.getDefault()))
                                ) {
                                    stopList.add(stop)
                                }
                            }
                            if (stopList.isNotEmpty()) {
                                shipmentLocationSearchList.add(shipment)
                            }
                        }
                        // A crate or line item matches a group when its shipmentDetailId equals
                        // that of one of the group's stops. The contains check keeps a group from
                        // being added twice, using the bean's equals.
                        if (crateList.isNotEmpty()) {
                            for (crate in crateList) {
                                val stopList = ArrayList<ShipmentLocationBean>()
                                for (stop in matchingStopsList) {
                                    if (stop.shipmentDetailId == crate.shipmentDetailId) {
                                        stopList.add(stop)
                                    }
                                }
                                if (stopList.isNotEmpty() && !shipmentLocationSearchList.contains(
                                        shipment
                                    )
                                ) {
                                    shipmentLocationSearchList.add(shipment)
                                }
                            }
                        }
                        if (lineItemList.isNotEmpty()) {
                            for (lineItem in lineItemList.filterNotNull()) {
                                val stopList = ArrayList<ShipmentLocationBean>()
                                for (stop in matchingStopsList) {
                                    if (stop.shipmentDetailId == lineItem.shipmentDetailId) {
                                        stopList.add(stop)
                                    }
                                }
                                if (stopList.isNotEmpty() && !shipmentLocationSearchList.contains(
                                        shipment
                                    )
                                ) {
                                    shipmentLocationSearchList.add(shipment)
                                }
                            }
                        }
                    }
                } else {
                    // Non-aggregated mode 3 first adds the repository's matching locations as they
                    // are. It then adds sorted rows whose shipmentDetailId has a matching crate or
                    // line item, skipping rows already present by equals.
                    if (shipmentLocationList.isNotEmpty()) {
                        shipmentLocationSearchList.addAll(shipmentLocationList)
                    }
                    if (crateList.isNotEmpty()) {
                        for (shipment in shipmentLocationsStatus) {
                            val stopList = ArrayList<ShipmentCrate>()
                            for (crate in crateList) {
                                if (crate.shipmentDetailId == shipment.shipmentDetailId) {
                                    stopList.add(crate)
                                }
                            }
                            if (stopList.isNotEmpty() && !shipmentLocationSearchList.contains(
                                    shipment
                                )
                            ) {
                                shipmentLocationSearchList.add(shipment)
                            }
                        }
                    }
                    if (lineItemList.isNotEmpty()) {
                        for (shipment in shipmentLocationsStatus) {
                            val stopList = ArrayList<ShipmentLineItemDto>()
                            for (lineItem in lineItemList.filterNotNull()) {
                                if (lineItem.shipmentDetailId == shipment.shipmentDetailId) {
                                    stopList.add(lineItem)
                                }
                            }
                            if (stopList.isNotEmpty() && !shipmentLocationSearchList.contains(
                                    shipment
                                )
                            ) {
                                shipmentLocationSearchList.add(shipment)
                            }
                        }
                    }
                }
            } else if (searchPref == 0) {

                // In aggregated mode 0, a group is kept when any of its stops contains the text in
                // clientShipmentId or awbNumber, again only after a non-empty repository location
                // search. For example, text "ab12" matches a stop with AWB "XAB123".
                if (isAggregatedOrders) {
                    for (shipment in shipmentLocationsStatus) {
                        val matchingStopsList = shipmentLocationRepository.getShipmentsByNode(
                            shipment.clientNodeId,
                            shipment.deliveryTypeCd
                        )
                        if (shipmentLocationList.isNotEmpty()) {
                            val stopList = ArrayList<ShipmentLocationBean>()
                            for (stop in matchingStopsList) {
                                if (stop.clientShipmentId.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault())) || stop.awbNumber
                                        .lowercase(Locale.getDefault())
                                        .contains(searchText.lowercase(Locale.getDefault()))
                                ) {
                                    stopList.add(stop)
                                }
                            }
                            if (stopList.isNotEmpty()) {
                                shipmentLocationSearchList.add(shipment)
                            }
                        }
                    }
                } else {
                    // Non-aggregated mode 0 tests the sorted rows directly and does not use the
                    // repository results.
                    for (shipment in shipmentLocationsStatus) {
                        if (shipment.clientShipmentId.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault())) || shipment.awbNumber
                                .lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))
                        ) {
                            shipmentLocationSearchList.add(shipment)
                        }
                    }
                }
            } else if (searchPref == 4) {

                // Mode 4 compares manifest ids only, and they are read only with SCAN_BY_MANIFEST
                // access. The aggregated branch is also gated on the repository location search.
                if (isAggregatedOrders) {
                    for (shipment in shipmentLocationsStatus) {
                        val matchingStopsList = shipmentLocationRepository.getShipmentsByNode(
                            shipment.clientNodeId,
                            shipment.deliveryTypeCd
                        )
                        if (shipmentLocationList.isNotEmpty()) {
                            val stopList = ArrayList<ShipmentLocationBean>()
                            var manifestCode = ""
                            for (stop in matchingStopsList) {
                                if (menuAccessRepository.hasAccess(
                                        "SCAN_BY_MANIFEST"
                                    )
                                ) {
                                    manifestCode = stop.manifestId.lowercase(Locale.getDefault())
                                }
                                if (manifestCode.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))
                                ) {
                                    stopList.add(stop)
                                }
                            }
                            if (stopList.isNotEmpty()) {
                                shipmentLocationSearchList.add(shipment)
                            }
                        }
                    }
                } else {
                    for (shipment in shipmentLocationsStatus) {
                        // Each sorted row's manifest id is read only when the user has
                        // SCAN_BY_MANIFEST access.
                        val manifestCode = if (menuAccessRepository.hasAccess(
                                "SCAN_BY_MANIFEST"
                            )
                        ) {
                            shipment.manifestId.lowercase(Locale.getDefault())
                        } else {
                            ""
                        }
                        if (manifestCode.contains(searchText.lowercase(Locale.getDefault()))) {
                            shipmentLocationSearchList.add(shipment)
                        }
                    }
                }
            } else if (searchPref == 1) {


                // Mode 1 matches only through the crates the repository search returned, linking
                // them to stops (aggregated) or rows by shipmentDetailId. With no crate hits the
                // result is empty.
                if (isAggregatedOrders) {
                    for (shipment in shipmentLocationsStatus) {
                        val matchingStopsList =
                            shipmentLocationRepository.getShipmentsByNode(shipment.clientNodeId, shipment.deliveryTypeCd)
                        if (crateList.isNotEmpty()) {
                            for (crate in crateList) {
                                val stopList = ArrayList<ShipmentLocationBean>()
                                for (stop in matchingStopsList) {
                                    if (stop.shipmentDetailId == crate.shipmentDetailId) {
                                        stopList.add(stop)
                                    }
                                }
                                if (stopList.isNotEmpty() && !shipmentLocationSearchList.contains(
                                        shipment
                                    )
                                ) {
                                    shipmentLocationSearchList.add(shipment)
                                }
                            }
                        }
                    }
                } else {
                    // Each sorted row is added at most once, however many of its crates matched.
                    if (crateList.isNotEmpty()) {
                        for (shipment in shipmentLocationsStatus) {
                            val stopList = ArrayList<ShipmentCrate>()
                            for (crate in crateList) {
                                if (crate.shipmentDetailId == shipment.shipmentDetailId) {
                                    stopList.add(crate)
                                }
                            }

                            if (stopList.isNotEmpty() && !shipmentLocationSearchList.contains(
                                    shipment
                                )
                            ) {
                                shipmentLocationSearchList.add(shipment)
                            }
                        }
                    }
                }
            } else if (searchPref == 2) {


                // Mode 2 works like mode 1, but with the line items the repository search
                // returned; null entries are skipped by filterNotNull.
                if (isAggregatedOrders) {
                    for (shipment in shipmentLocationsStatus) {
                        val matchingStopsList =
                            shipmentLocationRepository.getShipmentsByNode(shipment.clientNodeId, shipment.deliveryTypeCd)
                        if (lineItemList.isNotEmpty()) {
                            for (lineItem in lineItemList.filterNotNull()) {
                                val stopList = ArrayList<ShipmentLocationBean>()
                                for (stop in matchingStopsList) {
                                    if (stop.shipmentDetailId == lineItem.shipmentDetailId) {
                                        stopList.add(stop)
                                    }
                                }
                                if (stopList.isNotEmpty() && !shipmentLocationSearchList.contains(
                                        shipment
                                    )
                                ) {
                                    shipmentLocationSearchList.add(shipment)
                                }
                            }
                        }
                    }
                } else {
                    // Each sorted row is added at most once, however many of its line items
                    // matched.
                    if (lineItemList.isNotEmpty()) {
                        for (shipment in shipmentLocationsStatus) {
                            val stopList = ArrayList<ShipmentLineItemDto>()
                            for (lineItem in lineItemList.filterNotNull()) {
                                if (lineItem.shipmentDetailId == shipment.shipmentDetailId) {
                                    stopList.add(lineItem)
                                }
                            }

                            if (stopList.isNotEmpty() && !shipmentLocationSearchList.contains(
                                    shipment
                                )
                            ) {
                                shipmentLocationSearchList.add(shipment)
                            }
                        }
                    }
                }
            }
            // A fresh list is returned for non-empty text, so callers may keep it while the sorted
            // list changes.
            shipmentLocationSearchList
        } else {
            shipmentLocationsStatus
        }
    }

    /**
     * Replaces shipmentLocationsStatus with the given list ordered by deliveryTypeCd. The sort is
     * in place on the caller's list, so that list must be mutable at runtime. Collections.sort is
     * stable and compareValues puts null codes first: codes [B, A, B] become [A, B, B], with the
     * two B rows in their earlier order.
     */
    fun sortShipmentsByStatus(shipmentLocationListAPI: List<ShipmentLocationBean>?) {

        clearLists()
        Logger3.debug(TAG, "clearArrayList on sortShipmentPickupDeliverStatusToList")
        // clearLists has already run, so a null argument leaves the sorted list and the page
        // accumulators empty.
        if (shipmentLocationListAPI == null) {
            return
        }
        // Groups the shipments by pickup/delivery type
        Collections.sort(shipmentLocationListAPI) { first, second ->
            compareValues(first.deliveryTypeCd, second.deliveryTypeCd)
        }
        shipmentLocationsStatus.addAll(shipmentLocationListAPI)
    }

    /**
     * Starts the trip for a shipment unless a trip-start form must be filled first. Each step
     * writes a timestamped line to APICallLogs.txt.
     */
    fun startTrip(shipmentId: Long) {
        val logMessage =
            DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + " shipmentId : " + shipmentId
        NorvaLiaLocationService.appendToLogFile(
            context,
            logMessage,
            "APICallLogs.txt"
        )
        try {
            // A form-status row for the shipment is inserted first. A constraint violation, or any
            // other exception, is only logged, and the method goes on.
            formStatusRepository.insertFormStatus(shipmentId)
        } catch (e: SQLiteConstraintException) {
            val logMessageSQL = DateUtils2.formatDate(
                System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss"
            ) + " " + TAG + " SQLiteConstraintException : " + e.message
            NorvaLiaLocationService.appendToLogFile(
                context,
                logMessageSQL,
                "APICallLogs.txt"
            )
        } catch (e: Exception) {
            val logMessageExcep =
                DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + " Exception : " + e.message
            NorvaLiaLocationService.appendToLogFile(
                context,
                logMessageExcep,
                "APICallLogs.txt"
            )
        }
        // A TRIPSTART_AFTER form whose status is still 0 sends the screen to ShowTripForm with
        // this shipment id, and no request is made. Status 0 is also the value
        // processCurrentOrderData gives new form rows.
        val formEntityList = formStatusRepository.getFormStatus("TRIPSTART_AFTER")
        if (formEntityList != null && formEntityList.formStatus == 0) {
            val log = DateUtils2.formatDate(
                System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss"
            ) + " " + TAG + "Show TripForm Name :" + formEntityList.displayName + " shipmentId : " + shipmentId
            NorvaLiaLocationService.appendToLogFile(
                context,
                log,
                "APICallLogs.txt"
            )
            _showOtherScreenResult.value = CurrentOrderResult(state = CurrentOrderState.ShowTripForm(shipmentId))
        } else {
            // The network is checked only on the request path; the form check above works offline.
            if (CommonUtility.isConnectedToNetwork(context)) {
                var finalUrl: String? = null
                val jsonObject = JSONObject()
                try {
                    // When the client property selects the batch endpoint version,
                    // START_TRIP_BATCH is used and the shipment id travels only in the body.
                    // Otherwise START_TRIP also carries the id as a query parameter.
                    finalUrl = if (clientPropertyRepository.hasPropertyValue(
                            NorvaLiaConstants.PROPERTY_MOBILEAPIENDPOINTVERSION, NorvaLiaConstants.BATCH_API_VERSION
                        )
                    ) {
                        Uri.parse(ApiEndpoints.START_TRIP_BATCH).buildUpon().build().toString()
                    } else {
                        Uri.parse(ApiEndpoints.START_TRIP).buildUpon()
                            .appendQueryParameter("shipmentId", shipmentId.toString())
                            .build()
                            .toString()
                    }
                    // The body always holds the shipment id, discardUnassignedOrders set to false,
                    // and the latitude and longitude that CommonUtility.putLatitude and
                    // putLongitude take from preferences.
                    jsonObject.put("shipmentId", shipmentId)
                    jsonObject.put("discardUnassignedOrders", false)
                    CommonUtility.putLatitude(
                        TAG, "latitude", jsonObject, preferencesManager
                    )
                    CommonUtility.putLongitude(
                        TAG, "longitude", jsonObject, preferencesManager
                    )
                } catch (e: Exception) {
                }
                val logMessageStartURL =
                    DateUtils2.formatDate(
                        System.currentTimeMillis(),
                        "dd MMM, yyyy HH:mm:ss"
                    ) + " : Request URL : " + finalUrl
                NorvaLiaLocationService.appendToLogFile(
                    context,
                    logMessageStartURL,
                    "APICallLogs.txt"
                )
                apiDataSource.sendRequest(
                    2,
                    true,
                    finalUrl!!,
                    jsonObject.toString(),
                    object : ApiCallback {
                        // A blank or null error text falls back to the localized default error, so
                        // the start-trip stream always receives some message.
                        override fun onError(error: ApiError) {
                            val errorMessage = CommonUtility.showErrorToast(
                                TAG, context, error, labelsRepository
                            )
                            var message = errorMessage
                            if (message == null || message.isEmpty()) {
                                message = CommonUtility.getLocalizedString(
                                    "default_error",
                                    context.resources.getString(R.string.default_error),
                                    labelsRepository
                                )
                            }
                            _startTripResult.value = CurrentOrderResult(errorMessage = message)
                            val logMessageStartError =
                                DateUtils2.formatDate(
                                    System.currentTimeMillis(),
                                    "dd MMM, yyyy HH:mm:ss"
                                ) + " : URL : " + finalUrl + " : request data : -  : Error Message : " + error.errorMessage()
                            NorvaLiaLocationService.appendToLogFile(
                                context,
                                logMessageStartError,
                                "APICallLogs.txt"
                            )
                        }

                        // Status 200 sets IS_WEATHER_REQUIRED and IS_TRIP_STARTED and emits
                        // TripStarted. IS_TRIP_STARTED is the preference fetchOrdersPage checks
                        // before its offline-trip gate and its INTRANSIT detection.
                        override fun onSuccess(jsonObject: JSONObject) {
                            val adapter =
                                Moshi.Builder().build().adapter(StartTripResponse::class.java)
                            val startTripResponse = adapter.fromJson(jsonObject.toString())
                            if (startTripResponse != null) {
                                if (startTripResponse.status == 200) {
                                    preferencesManager.putBoolean(
                                        "IS_WEATHER_REQUIRED",
                                        true
                                    )
                                    preferencesManager.putBoolean("IS_TRIP_STARTED", true)
                                    _startTripResult.value =
                                        CurrentOrderResult(state = CurrentOrderState.TripStarted)
                                    val logMessageStartSuccess =
                                        DateUtils2.formatDate(
                                            System.currentTimeMillis(),
                                            "dd MMM, yyyy HH:mm:ss"
                                        ) + " : URL : " + finalUrl + " : Status Code : " + startTripResponse.status
                                    NorvaLiaLocationService.appendToLogFile(
                                        context,
                                        logMessageStartSuccess,
                                        "APICallLogs.txt"
                                    )
                                } else {
                                    val logMessageStartFailed =
                                        DateUtils2.formatDate(
                                            System.currentTimeMillis(),
                                            "dd MMM, yyyy HH:mm:ss"
                                        ) + " : URL : " + finalUrl + " : request data : -  : Status Code : " + startTripResponse.status + " : Message : " + startTripResponse.message
                                    NorvaLiaLocationService.appendToLogFile(
                                        context,
                                        logMessageStartFailed,
                                        "APICallLogs.txt"
                                    )

                                    // On any non-200 status the server message is shown when
                                    // present; otherwise the default error is shown.
                                    val message = startTripResponse.message ?: ""
                                    if (!TextUtils.isEmpty(message)) {
                                        _startTripResult.value = CurrentOrderResult(errorMessage = message)
                                    } else {
                                        val errorMessage = CommonUtility.getLocalizedString(
                                            "default_error",
                                            context.resources.getString(R.string.default_error),
                                            labelsRepository
                                        )
                                        _startTripResult.value =
                                            CurrentOrderResult(errorMessage = errorMessage)
                                    }
                                }
                            } else {
                                val errorMessage = CommonUtility.getLocalizedString(
                                    "default_error",
                                    context.resources.getString(R.string.default_error),
                                    labelsRepository
                                )
                                _startTripResult.value =
                                    CurrentOrderResult(errorMessage = errorMessage)
                            }
                        }
                    })
            } else {
                // Offline, only the network error is sent to the start-trip stream, after the
                // form-status row was already inserted.
                val errorMessage = CommonUtility.getLocalizedString(
                    "network_error",
                    context.getString(R.string.network_error),
                    labelsRepository
                )
                _startTripResult.value = CurrentOrderResult(errorMessage = errorMessage)
            }
        }
    }

    /**
     * Posts the node ids as a JSON array and stores the returned contacts. Errors and non-200
     * statuses change nothing and emit nothing.
     */
    fun fetchMultipleContacts(clientNodeIdList: List<Int>) {
        val multipleContactsUrl = Uri.parse(ApiEndpoints.MULTIPLE_CONTACTS).buildUpon().build().toString()
        // JSONArray serialises the list as written, for example [3, 7] becomes [3,7].
        val jsonArray = JSONArray(clientNodeIdList).toString()

        apiDataSource.sendRequest(
            2,
            true,
            multipleContactsUrl,
            jsonArray,
            object : ApiCallback {
                override fun onError(error: ApiError) {
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    val multipleContactsResponse =
                        Moshi.Builder().build().adapter(MultipleContactsResponse::class.java)
                            .fromJson(jsonObject.toString())

                    // Contacts are saved only when the reply parses and its status is 200.
                    if (multipleContactsResponse != null && multipleContactsResponse.status == 200) {
                        val multipleContactsList = multipleContactsResponse.data
                        multipleContactsRepository.saveContacts(multipleContactsList)
                    }
                }
            })
    }

    /**
     * Empties the sorted list and the three page accumulators. The sorted list is the same object
     * that callers got from getShipmentLocationsStatus, or from searchShipments or filterShipments
     * with empty text, so they see it emptied too.
     */
    fun clearLists() {
        shipmentLocationsStatus.clear()
        shipmentLocationsListFromAPI.clear()
        crateListFromAPI.clear()
        lineitemListFromAPI.clear()
    }

    /**
     * Creates pending form-status rows for the custom forms the server attaches to these
     * shipments. It is called on the IO coroutine, writes its rows from the request callback and
     * emits no LiveData. An empty shipment list does nothing.
     */
    fun processCurrentOrderData(currentOrderModelResponse: AllOrderModel.ShipmentData) {
        val formStatusEntityList = ArrayList<FormStatusEntity>()
        if (currentOrderModelResponse.shipmentLocationDTOs.isNotEmpty()) {
            val shipmentLocationIds = currentOrderModelResponse.shipmentLocationDTOs.map { it.shipmentLocationId }

            val existingShipmentIdsInDB = formStatusRepository.getListFromLocation(shipmentLocationIds).map {
                it!!.shipmentLocationId
            }

            val statusFlag = shipmentLocationIds.filter {
                it !in existingShipmentIdsInDB
            }

            // The request is sent only when there are location ids and the CUSTOM_FORM_API_CALL
            // preference is true; otherwise only a log line is written.
            if (shipmentLocationIds.isNotEmpty() && preferencesManager.getBoolean("CUSTOM_FORM_API_CALL")) {
                val currentDate = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                val finalMessage1 = "$currentDate : $TAG statusFlag IF :  API CALL GETTING TRIGGER Current order"
                NorvaLiaLocationService.appendToLogFile(context, finalMessage1, "APICallLogs.txt")
                val requestUrl = Uri.parse(ApiEndpoints.ORDER_CUSTOM_FORMS).buildUpon().build().toString()
                val currentDate1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                val finalMessage2 = "$currentDate1 : $TAG statusFlag :  REQUEST formStatusListSize : $shipmentLocationIds"
                NorvaLiaLocationService.appendToLogFile(context, finalMessage2, "APICallLogs.txt")

                // The body is the plain JSON array of location ids, for example [101,102].
                val jsonArray = JSONArray(shipmentLocationIds).toString()

                apiDataSource.sendRequest(
                    2,
                    true,
                    requestUrl,
                    jsonArray,
                    object : ApiCallback {
                        override fun onError(error: ApiError) {
                            val currentDate = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                            val finalMessage = "$currentDate : $TAG statusFlag :  APIError -> $error" +
                                    "CURRENT formStatusEntityList :APIError -> $error"
                            NorvaLiaLocationService.appendToLogFile(context, finalMessage, "APICallLogs.txt")
                        }

                        override fun onSuccess(jsonObject: JSONObject) {
                            val adapter = Moshi.Builder().build().adapter(OrderCustomFormsResponse::class.java)
                            val orderCustomFormsResponse = adapter.fromJson(jsonObject.toString())

                            // Each returned item is matched to shipments by location id. A
                            // matching shipment gets one candidate per form id in every event
                            // list, and a candidate becomes a row only if formBuilderRepository
                            // knows the form and hasEntries finds no stored row for that location
                            // and form. For example, an item with events {A: [5], B: [6]} yields
                            // candidates 5 and 6.
                            orderCustomFormsResponse?.data?.let { data ->
                                data.forEach { item ->
                                    currentOrderModelResponse.shipmentLocationDTOs.forEach { shipment ->
                                        if (item.shipmentLocationId == shipment.shipmentLocationId) {

                                            item.eventCustomFormIdMap.forEach { (eventName, eventFormIds) ->
                                                eventFormIds.forEach { formId ->
                                                    val formApiResponse = formBuilderRepository.getFormById(formId.toString())
                                                    formApiResponse?.let { dto ->
                                                        if (!CommonUtility.hasEntries(formStatusRepository, item.shipmentLocationId, formId.toString())) {
                                                            // New rows start with formStatus 0 and an empty
                                                            // saved structure. isMandatory and
                                                            // isCustomFormDataExist are stored as 1 or 0, and
                                                            // formGroupShipmentId is built by
                                                            // CommonUtility.buildHashedId from the group id, the
                                                            // form name and the location id.
                                                            formStatusEntityList.add(
                                                                FormStatusEntity(
                                                                    formId = dto.id,
                                                                    displayName = dto.formName,
                                                                    shipmentLocationId = shipment.shipmentLocationId,
                                                                    orderLocation = dto.pageName,
                                                                    formStatus = 0,
                                                                    formName = dto.sectionName,
                                                                    formGroupShipmentId = CommonUtility.buildHashedId(dto.customFormGroupId, dto.formName, shipment.shipmentLocationId),
                                                                    isMandatory = if (dto.isMandatory) 1 else 0,
                                                                    orderType = shipment.shipmentOrderTypeCd,
                                                                    formDeliveryType = CommonUtility.getDeliveryTypeLabel(shipment.deliveryTypeCd),
                                                                    formSavedStructure = "",
                                                                    subClientId = dto.subClientId,
                                                                    orderState = dto.orderState,
                                                                    serviceType = dto.serviceType,
                                                                    isCustomFormDataExist = if (item.isCustomFormDataExist) 1 else 0
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // All collected rows are written in one call, even when none were
                                // collected, and the result is only logged.
                                val result = formStatusRepository.addFormStatusEntityDetails(formStatusEntityList)
                                val currentDate = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                val finalMessage = "$currentDate : $TAG statusFlag :  $result CURRENT formStatusEntityList size : ${formStatusEntityList.size} "
                                NorvaLiaLocationService.appendToLogFile(context, finalMessage, "APICallLogs.txt")
                                val currentDate1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")

                                val logMessage = "$currentDate1 : $TAG statusFlag :  RESPONSE CURRENT formStatusEntityList " +
                                        "inserted for : ${formStatusEntityList.map { it.formName }.joinToString()}"
                                NorvaLiaLocationService.appendToLogFile(
                                    context,
                                    logMessage,
                                    "APICallLogs.txt"
                                )
                            }

                            // An empty data list is logged here as well, after the empty write
                            // above.
                            if (orderCustomFormsResponse?.data?.isEmpty() == true) {
                                val currentDate = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                val finalMessage = "$currentDate : $TAG statusFlag :  EMPTY CURRENT formStatusEntityList :EMPTY LIST"
                                NorvaLiaLocationService.appendToLogFile(context, finalMessage, "APICallLogs.txt")
                            }

                        }
                    }

                )
            } else {
                // Logged when the preference is off, so the log shows why no custom-form request
                // was made.
                val currentDate = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                val finalMessage = "$currentDate : $TAG statusFlag ELSE :  API CALL NOT GETTING TRIGGER Current order"
                NorvaLiaLocationService.appendToLogFile(context, finalMessage, "APICallLogs.txt")
            }

        }
    }

    /**
     * Reconciles the stored order and manifest exceptions of a trip with the server's lists.
     * Offline, only the network error is emitted. Errors on the request show their toast text on
     * _result.
     */
    fun fetchExceptions(tripId: Long) {
        val isDBExceptionOrderList = ArrayList<ExceptionEntity>()
        if (!CommonUtility.isConnectedToNetwork(context)) {
            val networkError = CommonUtility.getLocalizedString(
                "network_error", context.resources.getString(R.string.network_error), labelsRepository
            )
            _result.value = CurrentOrderResult(errorMessage = networkError)
        } else {
            val uriBuilder = Uri.parse(ApiEndpoints.EXCEPTIONS).buildUpon()
            uriBuilder.appendQueryParameter("tripId", tripId.toString())
            // manifestAccess tells the server whether the user has SCAN_BY_MANIFEST access and is
            // always sent, as either true or false.
            if (menuAccessRepository.hasAccess("SCAN_BY_MANIFEST")) {
                uriBuilder.appendQueryParameter("manifestAccess", "true")
            } else {
                uriBuilder.appendQueryParameter("manifestAccess", "false")
            }
            val requestUrl = uriBuilder.build().toString()
            apiDataSource.sendRequest(
                1,
                true,
                requestUrl,
                "",
                object : ApiCallback {
                    override fun onError(error: ApiError) {
                        _result.value = CurrentOrderResult(
                            errorMessage = CommonUtility.showErrorToast(
                                TAG, context, error, labelsRepository
                            )
                        )
                    }

                    override fun onSuccess(jsonObject: JSONObject) {
                        try {
                            val adapter =
                                Moshi.Builder().build().adapter(ExceptionResponse::class.java)
                            val exceptionResponse = adapter.fromJson(jsonObject.toString())

                            if (exceptionResponse != null && exceptionResponse.status == 200) {
                                // Orders and manifests are reconciled the same way, each against
                                // its own stored module, "Orders" or "Manifests". The !! throws
                                // when the list is null, and the catch below then only hides the
                                // loader.
                                if (exceptionResponse.data.ordersExceptions!!.isNotEmpty()) {
                                    val networkIds = exceptionResponse.data.ordersExceptions.map { it.raisedExceptionId }
                                    val isDBIds = exceptionRepository.getExceptions("Orders")
                                        .map { it.raisedExceptionId }

                                    // Stored ids are split into ids still on the server and ids to
                                    // delete, and server items are split into updates and inserts.
                                    // For example, with stored [1, 2, 3] and received [2, 3, 4],
                                    // exceptions 2 and 3 are updated, 1 is deleted and 4 is
                                    // inserted.
                                    val (existingIds, idsToDelete) = isDBIds.partition { it in networkIds }
                                    val (toUpdateException, toInsertException) = exceptionResponse.data.ordersExceptions
                                        .partition { it.raisedExceptionId in existingIds }.toList()

                                    if (!toInsertException.isNullOrEmpty()) {
                                        if (exceptionResponse.data != null && exceptionResponse.data.ordersExceptions.isNotEmpty()) {
                                            for (item in toInsertException) {
                                                // Each stage value of a new exception becomes its
                                                // own row that also carries the whole stage list. An
                                                // exception with stages [X, Y] is therefore stored
                                                // as two rows with the same raisedExceptionId.
                                                for (stage in item.exceptionStage!!) {
                                                    isDBExceptionOrderList.add(
                                                        ExceptionEntity(
                                                            raisedExceptionId = item.raisedExceptionId,
                                                            moduleName = item.moduleName,
                                                            moduleId = item.moduleId,
                                                            orderNo = item.orderNo,
                                                            manifestId = item.manifestId,
                                                            exceptionGroupId = item.exceptionGroupId,
                                                            exceptionCode = item.exceptionCode,
                                                            exceptionName = item.exceptionName,
                                                            exceptionMessage = item.exceptionMessage,
                                                            exceptionType = item.exceptionType,
                                                            exceptionStatus = item.exceptionStatus,
                                                            exceptionStage = item.exceptionStage!!, exceptionStageValue = stage!!,
                                                            currentMilestoneId = item.currentMilestoneId
                                                        )
                                                    )
                                                }
                                            }
                                        }

                                        val isDBExceptionSuccess = exceptionRepository.insertExceptions(isDBExceptionOrderList)
                                        val date = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        val log = "$date : isDBExceptionSuccess : $isDBExceptionSuccess : toInsertException : ${toInsertException.size}"
                                        NorvaLiaLocationService.appendToLogFile(context, log, "APICallLogs.txt")
                                    }
                                    // Updates pass the server items as received, so stored rows
                                    // take the server's current fields.
                                    if (!toUpdateException.isNullOrEmpty()) {
                                        exceptionRepository.updateExceptions(toUpdateException)
                                    }
                                    if (!idsToDelete.isNullOrEmpty()) {
                                        // The stale ids are passed as a list, e.g. [1, 2].
                                        val isDBExceptionDel = exceptionRepository.deleteExceptions(idsToDelete)
                                        val date = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        val log = "$date : isDBExceptionDel : $isDBExceptionDel"
                                        NorvaLiaLocationService.appendToLogFile(context, log, "APICallLogs.txt")
                                    }
                                }
                                // The manifest pass repeats the orders pass against the Manifests
                                // module.
                                if (exceptionResponse.data.manifestExceptions!!.isNotEmpty()) {
                                    val networkIds = exceptionResponse.data.manifestExceptions.map { it.raisedExceptionId }
                                    val isDBIds = exceptionRepository.getExceptions("Manifests")
                                        .map { it.raisedExceptionId }

                                    val (existingIds, idsToDelete) = isDBIds.partition { it in networkIds }
                                    val (toUpdateException, toInsertException) = exceptionResponse.data.manifestExceptions
                                        .partition { it.raisedExceptionId in existingIds }.toList()

                                    if (!toInsertException.isNullOrEmpty()) {
                                        // The shared row list is emptied first, since the orders
                                        // pass may already have filled it.
                                        isDBExceptionOrderList.clear()
                                        if (exceptionResponse.data != null && exceptionResponse.data.manifestExceptions.isNotEmpty()) {
                                            for (item in toInsertException) {
                                                for (stage in item.exceptionStage!!) {
                                                    isDBExceptionOrderList.add(
                                                        ExceptionEntity(
                                                            raisedExceptionId = item.raisedExceptionId,
                                                            moduleName = item.moduleName,
                                                            moduleId = item.moduleId,
                                                            orderNo = item.orderNo,
                                                            manifestId = item.manifestId,
                                                            exceptionGroupId = item.exceptionGroupId,
                                                            exceptionCode = item.exceptionCode,
                                                            exceptionName = item.exceptionName,
                                                            exceptionMessage = item.exceptionMessage,
                                                            exceptionType = item.exceptionType,
                                                            exceptionStatus = item.exceptionStatus,
                                                            exceptionStage = item.exceptionStage!!, exceptionStageValue = stage!!,
                                                            currentMilestoneId = item.currentMilestoneId
                                                        )
                                                    )
                                                }
                                            }
                                        }

                                        val isDBExceptionSuccess = exceptionRepository.insertExceptions(isDBExceptionOrderList)
                                        val date = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        val log = "$date : isDBManifestExceptionSuccess : $isDBExceptionSuccess : toInsertManifestException : ${toInsertException.size}"
                                        NorvaLiaLocationService.appendToLogFile(context, log, "APICallLogs.txt")
                                    }
                                    if (!toUpdateException.isNullOrEmpty()) {
                                        exceptionRepository.updateExceptions(toUpdateException)
                                    }
                                    if (!idsToDelete.isNullOrEmpty()) {
                                        val isDBExceptionDel = exceptionRepository.deleteExceptions(idsToDelete)
                                        val date = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        val log = "$date : isDBExceptionDel : $isDBExceptionDel"
                                        NorvaLiaLocationService.appendToLogFile(context, log, "APICallLogs.txt")
                                    }
                                }

                                // Final cleanup. An empty list deletes every stored exception of
                                // that kind, and two empty lists clear the whole table. This
                                // covers the case the passes above skip, since they run only for
                                // non-empty lists.
                                val isOrdersEmpty =
                                    exceptionResponse.data.ordersExceptions.isNullOrEmpty()
                                val isManifestsEmpty =
                                    exceptionResponse.data.manifestExceptions
                                        .isNullOrEmpty()
                                if (isOrdersEmpty && isManifestsEmpty) {
                                    exceptionRepository.deleteAllExceptions()
                                } else if (isOrdersEmpty) {
                                    exceptionRepository.deleteExceptions(
                                        exceptionRepository.getExceptions("Orders").map { it.raisedExceptionId }
                                    )
                                } else if (isManifestsEmpty) {
                                    exceptionRepository.deleteExceptions(
                                        exceptionRepository.getExceptions("Manifests").map { it.raisedExceptionId }
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure in parsing or reconciling only hides the loader; rows
                            // already written stay.
                            _loaderResult.value =
                                CurrentOrderResult(state = CurrentOrderState.Loader(false))
                        }
                    }
                })
        }
    }

    /**
     * Downloads every reason type listed in the URL, stores them and refills shipmentReasonsList
     * with the REJECTREASON ones. An auth error forces a logout of the stored user. Other errors
     * and non-200 statuses leave stored reasons and the list unchanged.
     */
    fun fetchReasons() {
        try {
            val uriBuilder =
                Uri.parse(ApiEndpoints.REASONS).buildUpon()
            uriBuilder.appendQueryParameter(
                "TYPE",
                "NOTDELIVERED,NOTPICKEDUP,PARTIALDELIVERY"
            )
            val reasonsUrl = uriBuilder.toString()
            // This type list decides which reasons are stored. REJECTREASON must stay in it for
            // shipmentReasonsList to be filled.
            val updatedReasonsUrl = ApiEndpoints.REASONS + "?type=NOTDELIVERED,NOTPICKEDUP,PARTIALDELIVERY,REJECTREASON,CUSTOMERRELATION,PAYMENTREASON,CASHTRANSACTIONREASON"
            apiDataSource.sendRequest(
                1,
                true,
                updatedReasonsUrl,
                "",
                object : ApiCallback {
                    override fun onError(error: ApiError) {
                        // Only auth errors act here; the stored user, when present, is logged out
                        // with FORCED_LOGOUT.
                        if (CommonUtility.isAuthError(error)) {
                            val tenantInfo = userRepository.getUser()
                            if (tenantInfo != null) {
                                userRepository.logout(
                                    tenantInfo,
                                    preferencesManager,
                                    "FORCED_LOGOUT"
                                )
                            }
                        }
                    }

                    override fun onSuccess(jsonObject: JSONObject) {
                        val adapter =
                            Moshi.Builder().build().adapter(ReasonsResponse::class.java)
                        val shipmentReasonsResponse = adapter.fromJson(jsonObject.toString())
                        if (shipmentReasonsResponse != null && shipmentReasonsResponse.status == 200) {
                            if (shipmentReasonsResponse != null) {
                                reasonsRepository.saveReasons(shipmentReasonsResponse.data)
                            }
                            // The list is refilled from the repository rather than from the reply,
                            // so it holds what saveReasons stored.
                            if (shipmentReasonsList != null && shipmentReasonsList!!.size > 0) {
                                shipmentReasonsList!!.clear()
                            }

                            shipmentReasonsList!!.addAll(reasonsRepository.getReasons("REJECTREASON"))
                        } else if (shipmentReasonsResponse != null && shipmentReasonsResponse.status == 500) {
                            val errorMessage = shipmentReasonsResponse.message
                        }
                    }
                })
        } catch (e: Exception) {
        }
    }

    /**
     * A case-insensitive substring filter over shipment id, address, node name, AWB and, with
     * SCAN_BY_MANIFEST access, manifest id. searchText must not be null, because the !! throws.
     * Empty text returns the live sorted list. For example, "ab" matches a row whose AWB is
     * "XAB-9".
     */
    fun filterShipments(searchText: String?): List<ShipmentLocationBean> {
        val lowerCaseSearch = searchText!!.lowercase(Locale.getDefault())
        if (lowerCaseSearch.isNotEmpty()) {
            val filteredShipmentList = ArrayList<ShipmentLocationBean>()
            for (item in shipmentLocationsStatus) {
                // Rows with an empty clientShipmentId are never returned for a non-empty search,
                // whatever their other fields hold.
                if (!TextUtils.isEmpty(item.clientShipmentId)) {
                    val clientShipmentId = item.clientShipmentId.lowercase(Locale.getDefault())
                    val address = item.address.lowercase(Locale.getDefault())
                    val clientNodeName = item.clientNodeName.lowercase(Locale.getDefault())
                    val awbNumber = item.awbNumber.lowercase(Locale.getDefault())
                    // SCAN_BY_MANIFEST access is checked once per row, so manifest matching
                    // follows the current access.
                    val manifestCode = if (menuAccessRepository.hasAccess(
                            "SCAN_BY_MANIFEST"
                        )
                    ) {
                        item.manifestId.lowercase(Locale.getDefault())
                    } else {
                        ""
                    }
                    if (clientShipmentId.contains(lowerCaseSearch) || address.contains(
                            lowerCaseSearch
                        ) || clientNodeName.contains(lowerCaseSearch) || awbNumber.contains(
                            lowerCaseSearch
                        ) || manifestCode.contains(lowerCaseSearch)
                    ) {
                        filteredShipmentList.add(item)
                    }
                }
            }
            return filteredShipmentList
        } else {
            return shipmentLocationsStatus
        }
    }

    /**
     * Only records the mode. The shown list changes with the next load, and searchShipments uses
     * the new mode on its next call.
     */
    fun setAggregatedOrders(isAggregatedOrders: Boolean) {
        this.isAggregatedOrders = isAggregatedOrders
    }

    /**
     * Finishes a load on the main thread. It hides the loader, releases both flags, sorts the
     * fresh list into shipmentLocationsStatus and emits FirstInTransit before ListLoaded(false).
     * The finally block repeats the loader reset and chooses ServerError or EmptyState(false) by
     * list size, also after an exception.
     */
    fun updateResultState() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                _loaderResult.value = CurrentOrderResult(state = CurrentOrderState.Loader(false))
                isRequestInFlight = false
                if (shipmentLocationsList != null && shipmentLocationsList!!.isNotEmpty()) {
                    sortShipmentsByStatus(shipmentLocationsList)
                }
                isCurrentOrderTaskRunning = false
                isRequestTriggered = false
                // With more than one shipment, the first row whose locationStatusCd is INTRANSIT
                // in the sorted order is used, and nothing is emitted when none is. With exactly
                // one, that row is used whatever its status. With none, FirstInTransit(null) is
                // sent.
                if (shipmentLocationsList!!.size > 1) {
                    val shipment =
                        shipmentLocationsList!!.find { it.locationStatusCd.equals("INTRANSIT", ignoreCase = true) }

                    shipment?.let {
                        _result.value = CurrentOrderResult(state = CurrentOrderState.FirstInTransit(it.toShipmentLocation()))
                    }
                } else {
                    val shipment =
                        if (shipmentLocationsList!!.isEmpty()) null else shipmentLocationsList!![0]
                    _result.value = CurrentOrderResult(state = CurrentOrderState.FirstInTransit(shipment?.toShipmentLocation()))
                }

                // ListLoaded follows FirstInTransit, so observers get the first shipment before
                // the list-loaded state.
                _result.value = CurrentOrderResult(state = CurrentOrderState.ListLoaded(isReachedEnd = false))
            } catch (e: Exception) {
                // The loader and screen state are reset in finally
            } finally {
                _loaderResult.value = CurrentOrderResult(state = CurrentOrderState.Loader(false))
                if (shipmentLocationsList!!.size == 0) {
                    _showOtherScreenResult.value = CurrentOrderResult(state = CurrentOrderState.ServerError())
                } else {
                    _showEmptyStateResult.value =
                        CurrentOrderResult(state = CurrentOrderState.EmptyState(false))
                }
            }
        }
    }

    /**
     * Entry point for a load; it runs on the IO scope. syncSource USER comes from
     * handleUserAction. Any other value, such as the SELF used by init, also shows the stored list
     * when the load cannot start because the device is offline or a request is already running.
     */
    fun fetchCurrentOrders(syncSource: String?) {

        viewModelScope.launch {
            val isConnected = CommonUtility.isConnectedToNetwork(context)
            // Read and claimed together, so only one call passes the check below.
            val isInFlight = synchronized(this@CurrentOrderPresenter) {
                val wasInFlight = isRequestInFlight
                if (isConnected && !wasInFlight) {
                    isRequestInFlight = true
                }
                wasInFlight
            }

            // Offline, the flag was never claimed, so nothing is released on this early return.
            if (!isConnected || isInFlight) {
                if (syncSource != "USER") {
                    withContext(Dispatchers.Main) {
                        loadShipmentLocations(isAggregatedOrders)
                    }
                }
                return@launch
            }

            // Pending offline tasks hold back the network load. With none, the request goes out
            // after a two-second delay, which onCleared can cancel. With some, the flag is
            // released and the stored list is shown instead.
            val scheduledTask = offlineRepository.getPendingCount()
            if (scheduledTask <= 0) {
                debugTime = System.currentTimeMillis()
                isRequestInFlight = true
                delay(2000)
                withContext(Dispatchers.Main) {
                    // _pageNumber is used as it stands; only handleUserAction resets it to 0.
                    fetchOrdersPage(_pageNumber)
                }
                return@launch
            }

            // Released here because this path makes no request, so a later refresh can start one.
            isRequestInFlight = false
            withContext(Dispatchers.Main) {
                loadShipmentLocations(isAggregatedOrders)
            }
            // Removes local shipments that are no longer assigned
            val idList = shipmentLocationRepository.getDeliveredOrders()
            if (idList.isNotEmpty()) {
                // For each shipmentDetailId returned by getDeliveredOrders, the stored statuses,
                // crates and line items are deleted.
                val shipmentIds = idList.map { it.shipmentDetailId }

                if (shipmentIds.isNotEmpty()) {
                    shipmentLocationRepository.containsShipmentDetails(shipmentIds)
                    shipmentStatusRepository.deleteShipmentStatuses(shipmentIds.toLongArray())
                    shipmentCrateRepository.deleteCrates(shipmentIds.toLongArray())
                    shipmentLineItemRepository.deleteLineItems(shipmentIds.toLongArray())
                }
            }
        }
    }

    override fun onCleared() {
        // Cancelling the job before super.onCleared stops any pending delay, save or
        // updateResultState coroutine of this presenter.
        viewModelJob.cancel()
        super.onCleared()
    }

    /**
     * Stores an alert status row for each shown order on IO. Exceptions reach the caller.
     */
    suspend fun fetchAlertStatusForOrders() {
        supervisorScope {
            withContext(Dispatchers.IO) {
                // Builds one ShipmentLocation per sorted row, copying ids (converted with toInt),
                // node, order and delivery types, status and coordinates, and saves them in one
                // call.
                alertStatusRepository.saveAlertStatus(shipmentLocationsStatus.map { order -> unnamed.ShipmentLocation().apply { shipmentLocationId = order.shipmentLocationId.toInt(); shipmentDetailsId = order.shipmentDetailsId.toInt(); clientNodeId = order.clientNodeId; clientShipmentId = order.clientShipmentId; deliveryTypeCd = order.deliveryTypeCd; shipmentOrderTypeCd = order.shipmentOrderTypeCd; locationStatusCd = order.locationStatusCd; latitude = order.latitude; longitude = order.longitude } })
            }
        }
    }

    fun getCurrentOrdersResult(): LiveData<CurrentOrderResult> {
        return currentOrdersResult
    }

    /**
     * Reads the volatile flag: it is true from the claim in fetchCurrentOrders until a finishing
     * path of the load clears it.
     */
    fun isRequestInFlight(): Boolean {
        return isRequestInFlight
    }

    fun isRequestTriggered(): Boolean {
        return isRequestTriggered
    }

    fun getLoaderResult(): LiveData<CurrentOrderResult> {
        return loaderResult
    }

    fun getScreenResult(): LiveData<CurrentOrderResult> {
        return screenResult
    }

    /**
     * Returns the live list, not a copy, so later sorts and clearLists change what the caller
     * holds.
     */
    fun getShipmentLocationsStatus(): List<ShipmentLocationBean> {
        return shipmentLocationsStatus
    }

    fun getShowEmptyStateResult(): LiveData<CurrentOrderResult> {
        return showEmptyStateResult
    }

    fun getStartTripResult(): LiveData<CurrentOrderResult> {
        return startTripResult
    }

    /**
     * Saves locations (with their custom fields, which the order details' Additional details read), then crates,
     * then line items, on IO.
     */
    suspend fun saveOrderToDB(
        shipmentLocations: List<ShipmentLocationBean>,
        crates: List<ShipmentCrate>,
        lineItems: List<ShipmentLineItemDto>
    ) {
        supervisorScope {
            withContext(Dispatchers.IO) {
                shipmentLocationRepository.insertShipments(shipmentLocations)
                // Beans without customFields get no attachment row. Every other bean gets one,
                // with its custom fields serialised to JSON by Gson.
                shipmentLocations.filter { it.customFields != null }.forEach {
                    customFieldsRepository.insert(ShipmentAttachment(it.shipmentDetailsId, it.shipmentLocationId, GsonBuilder().create().toJson(it.customFields), 0, "order"))
                }
                // Crates and line items are inserted after the locations, inside the same IO
                // context, so a failure in an earlier insert skips the later ones.
                shipmentCrateRepository.insertCrates(crates)
                shipmentLineItemRepository.insertLineItems(lineItems)
            }
        }
    }

    internal val tag: String get() = TAG

    companion object {
        private const val DB_PAGE_SIZE = 20
        private const val NETWORK_PAGE_SIZE = 500
        /**
         * The simple class name, used as the log tag and inside log-file lines. The instance and
         * companion tag properties expose it within the module.
         */
        private val TAG: String = CurrentOrderPresenter::class.java.simpleName
        internal val tag: String get() = TAG
    }

    /**
     * Runs after every property initializer above, so all streams exist when it runs. The loader
     * is shown only when online, and the first load starts with source SELF.
     */
    init {
        if (CommonUtility.isConnectedToNetwork(context)) {
            _loaderResult.value = CurrentOrderResult(state = CurrentOrderState.Loader(true))
        }
        fetchCurrentOrders("SELF")
        shipmentReasonsList = ArrayList<ReasonsResponseData>()
        shipmentLocationsList = ArrayList<ShipmentLocationBean>()
        shipmentLocationsStatus = ArrayList<ShipmentLocationBean>()
        shipmentStatusDTOListOuter = ArrayList<ShipmentStatus>()
        shipmentLocationDTOsBeanListOuter = ArrayList<ShipmentLocationBean>()

        // The on-demand flag is true when the stored MODEL_TYPE equals OD, ignoring case.
        isOnDemandSMVM = preferencesManager.getString(
            "MODEL_TYPE"
        ).equals("OD", ignoreCase = true)
    }
}

/**
 * The shipment as CurrentOrderState.FirstInTransit carries it. The bean has no geofence alert status,
 * so that stays 0.
 */
private fun ShipmentLocationBean.toShipmentLocation(): unnamed.ShipmentLocation =
    unnamed.ShipmentLocation(
        shipmentLocationId.toInt(), shipmentDetailsId.toInt(), clientShipmentId, clientNodeId,
        latitude, longitude, shipmentOrderTypeCd, deliveryTypeCd, locationStatusCd, 0
    )
