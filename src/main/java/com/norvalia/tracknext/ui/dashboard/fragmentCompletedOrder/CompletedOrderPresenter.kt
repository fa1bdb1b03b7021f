/*
 * Fetches completed orders from the server page by page, stores them locally, and shows them to
 * the screen as a searchable paged list read from the local store, never straight from the
 * response. A server reply goes from makeRequest's callback into completedOrderRepository and
 * customFieldsRepository, and through syncCustomFormStatuses into formStatusRepository. Status
 * changes and messages leave through completedOrderResult, and the tab count leaves through
 * updateTabCount. Before any rows appear, setupCompletedOrderList must run and a search text must
 * be set. Each row is then built from a stored ShipmentDataBean plus form-status queries.
 * isRequestInFlight is shared by the fetch path and every response branch, so a pull-to-refresh
 * does not start a second fetch while one is pending.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentCompletedOrder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.FormStatusModel
import com.norvalia.tracknext.dataSource.domain.response.OrderCustomFormsResponse
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject
import unnamed.ApiDataSource
import unnamed.ApiError
import unnamed.FormStructureListResponse
import unnamed.ApiResponseListener
import unnamed.ApiUrls
import kotlinx.coroutines.Dispatchers
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.CommonUtility
import unnamed.CompletedOrderRepository
import unnamed.CompletedOrderEvent
import unnamed.CompletedOrderModel
import unnamed.CompletedOrderResult
import unnamed.CompletedOrderUiModel
import unnamed.CustomFieldsRepository
import unnamed.DateUtils
import unnamed.FormBuilderRepository
import unnamed.FormStatusEntity
import unnamed.FormStatusRepository
import unnamed.FormStatusRepositoryImpl
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.MetricConversionRepository
import unnamed.OrderState
import unnamed.PackageInfoUtils
import unnamed.PreferencesManager
import unnamed.SealedMarker
import unnamed.ShipmentAttachment
import unnamed.ShipmentDataBean
import unnamed.UserRepository
import androidx.paging.LivePagedListBuilder
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import androidx.paging.PagedList
import androidx.lifecycle.switchMap

/**
 * Constructing the presenter already starts a fetch through init. The injected context is used for
 * resource strings, the connectivity check, package info and the appended log file.
 */
class CompletedOrderPresenter @Inject constructor(
    private val apiDataSource: ApiDataSource,
    private val preferencesManager: PreferencesManager,
    private val labelsRepository: LabelsRepository,
    private val completedOrderRepository: CompletedOrderRepository,
    private val formBuilderRepository: FormBuilderRepository,
    private val formStatusRepository: FormStatusRepository,
    private val metricConversionRepository: MetricConversionRepository,
    private val customFieldsRepository: CustomFieldsRepository,
    private val userRepository: UserRepository,
    private val context: Context
) : BaseViewModel() {

    /**
     * Only read in this class and never reassigned, so every fetch through fetchCompletedOrders
     * asks for page 0. Other pages arrive only through requestPage or loadPage.
     */
    private var _pageNumber = 0
    /**
     * Reloaded at the start of every makeRequest. When it and its structure are non-null, the
     * request carries a fieldKeys parameter built from it.
     */
    private var formStructure: FormStructureListResponse.FormBean? = null
    /**
     * Set true only in fetchCompletedOrders, before the 2 second wait. Every onError and onSuccess
     * branch of makeRequest sets it back to false. onCompleteOrderAction reads it to skip a
     * refresh while a fetch is pending. requestPage never sets it to true.
     */
    private var isRequestInFlight = false
    /**
     * Holds the server's totalCount from the last 200 response that had locations, on any page.
     * Only a page-0 response copies it into preferences and the tab count.
     */
    private var totalCount = 0
    private var formStatusEntityList: java.util.ArrayList<FormStatusEntity> = ArrayList()


    /**
     * With a SupervisorJob, one failed child does not cancel the scope or its other children; all
     * work here starts on Dispatchers.IO.
     */
    private val viewModelJob: Job = SupervisorJob()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    /**
     * One channel for loading, empty, filled, error, app-version and message states. Some paths
     * post two values back to back, so a late observer sees only the last one.
     */
    private var _result = MutableLiveData<CompletedOrderResult>()
    /**
     * Posted only for page-0 responses: the server total when it is above 0, or 0 when page 0
     * comes back empty.
     */
    private var _updateTabCount = MutableLiveData<Int>()
    val completedOrderResult: LiveData<CompletedOrderResult> = _result
    val updateTabCount: LiveData<Int> = _updateTabCount

    /**
     * Starts with no value, and switchMap emits nothing until this is first set. The list stays
     * blank until some search text, even "", is posted.
     */
    var filterTextAll = MutableLiveData<String>()
        private set
    /**
     * A placeholder until setupCompletedOrderList swaps in the paged chain. An observer that
     * subscribed before the swap keeps the placeholder and never receives pages.
     */
    var completedOrderList: LiveData<PagedList<CompletedOrderUiModel>> = MutableLiveData<PagedList<CompletedOrderUiModel>>()
        private set

    /**
     * Both lists are read once here from formBuilderRepository and are not reloaded later in this
     * class.
     */
    private lateinit var pickupAfterForms: List<FormStructureListResponse.FormBean>
    private lateinit var deliverAfterForms: List<FormStructureListResponse.FormBean>

    /**
     * fetchCompletedOrders only launches a coroutine and returns at once, so the two form lookups
     * below run right away on the constructing thread. The network request waits 2 seconds.
     * Passing "SELF" means an offline start posts the network-error message.
     */
    init {
        AppLogger.logDebug(TAG, "init_call_fetchCompletedOrders")
        fetchCompletedOrders("SELF")
        pickupAfterForms =
            formBuilderRepository.getFormsByEvent("PICKEDUP_AFTER")
        deliverAfterForms =
            formBuilderRepository.getFormsByEvent("DELIVERED_AFTER")
    }

    /**
     * Picks the local paging source from the search text and wraps it in a LiveData of PagedList
     * pages of the size given in config.
     */
    private fun buildFilteredOrderLiveData(
        config: PagedList.Config,
        searchText: String?
    ): LiveData<PagedList<CompletedOrderUiModel>> {
        // null, "" and "%%" select the full completed list. Any other text, for example "abc",
        // goes to searchCompletedOrders. Each source maps its rows with its own mapper.
        val dataSourceFactory =
            if (searchText != null && searchText != "" && searchText != "%%") {
                completedOrderRepository.searchCompletedOrders(searchText)
                    .map { mapFilteredShipmentToOrderItem(it) }
            } else {
                completedOrderRepository.getCompletedShipmentsPaging()
                    .map { mapAllShipmentToOrderItem(it) }
            }

        // setupCompletedOrderList's switchMap calls this for each new search text. Each call gives
        // a fresh LiveData, and switchMap stops forwarding the previous one.
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }

    /**
     * Converts one stored row into display values. Each row triggers several formStatusRepository
     * queries as pages load: one list in countFormStatuses, another in getFirstDeliveryType, and a
     * count in isFullyFilled. getFormEventType is recomputed for each use. clientShipmentIdPS is
     * filled from clientShipmentId.
     */
    private fun mapAllShipmentToOrderItem(dto: ShipmentDataBean): CompletedOrderUiModel =
        CompletedOrderUiModel(
            shipmentLocationId = dto.shipmentLocationId,
            shipmentDetailsId = dto.shipmentDetailsId,
            clientName = dto.clientName,
            clientShipmentId = dto.clientShipmentId,
            address = dto.address,
            endDate = formatShipmentEndDate(dto.endDt),
            deliveryType = formatDeliveryType(dto.deliveryTypeCd),
            deliveryTypeCd = dto.deliveryTypeCd,
            requiredFormCount = countFormStatuses(
                dto.shipmentLocationId,
                getFormEventType(dto.deliveryTypeCd)
            ),
            isFullyFilled = isFullyFilled(
                dto.shipmentLocationId,
                dto.locationCustomFormCount,
                getFormEventType(dto.deliveryTypeCd),
                getFirstDeliveryType(
                    dto.shipmentLocationId,
                    getFormEventType(dto.deliveryTypeCd)
                )
            ),
            formEventType = getFormEventType(dto.deliveryTypeCd),
            noOfAttemptsForCustomForm = dto.noOfAttemptsForCustomForm,
            deliveryOrder = dto.deliveryOrder,
            locationStatusCd = dto.locationStatusCd,
            shipmentOrderTypeCd = dto.shipmentOrderTypeCd,
            clientShipmentIdPS = dto.clientShipmentId,
            deliveryLocationType = dto.deliveryLocationType,
            branchName = dto.branchName,
            noOfItems = dto.noOfItems,
            packageVolume = formatPackageVolume(dto.packageVolume),
            addressLine1 = getAddressOrEmpty(dto.addressLine1),
            addressLine2 = getAddressOrEmpty(dto.addressLine2),
            apartment = getAddressOrEmpty(dto.apartment),
            streetName = getAddressOrEmpty(dto.streetName),
            landmark = getAddressOrEmpty(dto.landmark),
            locality = getAddressOrEmpty(dto.locality),
            city = getAddressOrEmpty(dto.city),
            state = getAddressOrEmpty(dto.state),
            country = getAddressOrEmpty(dto.country),
            windowConfirmedBy = getWindowConfirmOrEmpty(dto.timeWindowConfirmedBy),
            addressFields = getAddressOrEmpty(dto.addressFields),
            packageWeight = formatPackageWeight(dto.packageWeight),
            packageValue = formatPackageValue(dto.packageValue),
            cashAmount = formatCashAmount(dto.cashAmount),
            estimatedDeliveryFee = formatDeliveryFee(dto.estimatedDeliveryFee),
            shipmentDeliveryType = getDeliveryTypeOrNa(dto.deliveryType),
            paymentType = getPaymentTypeOrNa(dto.paymentType),
            isPartialDeliveryAllowedFl = getPartialDeliveryLabel(dto.isPartialDeliveryAllowedFl),
            awbNumber = dto.awbNumber,
            serviceTypeDesc = dto.serviceTypeDesc,
            clientNodeName = dto.clientNodeName
        )

    /**
     * Sets every field exactly as mapAllShipmentToOrderItem does. A change to one mapper has to be
     * copied to the other, or search results and the full list will show the same order
     * differently.
     */
    private fun mapFilteredShipmentToOrderItem(dto: ShipmentDataBean): CompletedOrderUiModel {

        return CompletedOrderUiModel(
            shipmentLocationId = dto.shipmentLocationId,
            shipmentDetailsId = dto.shipmentDetailsId,
            clientName = dto.clientName,
            clientShipmentId = dto.clientShipmentId,
            address = dto.address,
            endDate = formatShipmentEndDate(dto.endDt),
            deliveryType = formatDeliveryType(dto.deliveryTypeCd),
            deliveryTypeCd = dto.deliveryTypeCd,
            requiredFormCount = countFormStatuses(
                dto.shipmentLocationId,
                getFormEventType(dto.deliveryTypeCd)
            ),
            isFullyFilled = isFullyFilled(
                dto.shipmentLocationId,
                dto.locationCustomFormCount,
                getFormEventType(dto.deliveryTypeCd),
                getFirstDeliveryType(
                    dto.shipmentLocationId,
                    getFormEventType(dto.deliveryTypeCd)
                )
            ),
            formEventType = getFormEventType(dto.deliveryTypeCd),
            noOfAttemptsForCustomForm = dto.noOfAttemptsForCustomForm,
            deliveryOrder = dto.deliveryOrder,
            locationStatusCd = dto.locationStatusCd,
            shipmentOrderTypeCd = dto.shipmentOrderTypeCd,
            clientShipmentIdPS = dto.clientShipmentId,
            deliveryLocationType = dto.deliveryLocationType,
            branchName = dto.branchName,
            noOfItems = dto.noOfItems,
            packageVolume = formatPackageVolume(dto.packageVolume),

            addressLine1 = getAddressOrEmpty(dto.addressLine1),
            addressLine2 = getAddressOrEmpty(dto.addressLine2),
            apartment = getAddressOrEmpty(dto.apartment),
            streetName = getAddressOrEmpty(dto.streetName),
            landmark = getAddressOrEmpty(dto.landmark),
            locality = getAddressOrEmpty(dto.locality),
            city = getAddressOrEmpty(dto.city),
            state = getAddressOrEmpty(dto.state),
            country = getAddressOrEmpty(dto.country),

            windowConfirmedBy = getWindowConfirmOrEmpty(dto.timeWindowConfirmedBy),
            addressFields = getAddressOrEmpty(dto.addressFields),
            packageWeight = formatPackageWeight(dto.packageWeight),
            packageValue = formatPackageValue(dto.packageValue),
            cashAmount = formatCashAmount(dto.cashAmount),
            estimatedDeliveryFee = formatDeliveryFee(dto.estimatedDeliveryFee),
            shipmentDeliveryType = getDeliveryTypeOrNa(dto.deliveryType),
            paymentType = getPaymentTypeOrNa(dto.paymentType),
            isPartialDeliveryAllowedFl = getPartialDeliveryLabel(dto.isPartialDeliveryAllowedFl),
            awbNumber = dto.awbNumber,
            serviceTypeDesc = dto.serviceTypeDesc,
            clientNodeName = dto.clientNodeName
        )
    }

    /**
     * Counts every stored status row for the location and event, filled or not. The !! throws
     * NullPointerException if the repository returns null.
     */
    fun countFormStatuses(shipmentLocationId: Long, eventType: String): Int =
        formStatusRepository.getFormStatusList(shipmentLocationId, eventType)!!.size

    /**
     * True when the location's filled-form count reaches the stored total for its event and
     * delivery type.
     */
    fun isFullyFilled(
        shipmentLocationId: Long,
        filledCount: Int,
        eventType: String,
        deliveryType: String
    ): Boolean {

        // The ALL filter counts filled and unfilled forms together. deliveryType comes from
        // getFirstDeliveryType, which is "" when the location has no stored statuses.
        val totalFormCount = formStatusRepository.getFormCountWithDeliveryType(
            shipmentLocationId,
            eventType,
            FormStatusRepositoryImpl.FormFilter.ALL,
            deliveryType
        )

        // Worked cases: filledCount 2 against a total of 3 gives false, 3 against 3 gives true,
        // and any count of 0 or more against a total of 0 gives true.
        return filledCount >= totalFormCount
    }

    /**
     * Creates local form-status rows for locations in a completed-order page, from the custom-form
     * ids the server returns. Afterwards it flags the first location that still has unfilled
     * forms. Any exception thrown before the request is issued reaches the try/catch at the call
     * site in makeRequest.
     */
    private fun syncCustomFormStatuses(data: CompletedOrderModel.OrderData) {
        val customFormList: MutableList<FormStatusModel> = mutableListOf()
        val allLocationIds = data.shipmentLocationDTOs.map { it.shipmentLocationId }
        // Returns the stored status rows for any of these locations. The next line's it!! throws
        // if the result contains a null entry.
        val groupedMap = formStatusRepository.getListFromLocation(allLocationIds)
        val existingIds = groupedMap.map { it!!.shipmentLocationId }

        // Keeps only the locations that have no stored status yet. Example: the response holds 10,
        // 11 and 12 and only 11 has rows, so the list is [10, 12]. Only these ids go in the
        // request body.
        val finalStatusList = allLocationIds.filter { !existingIds.contains(it) }
        // The gate tests allLocationIds, not finalStatusList. If every location already has rows,
        // the request is still sent with the body "[]". The CUSTOM_FORM_API_CALL preference must
        // also be true.
        if (allLocationIds.isNotEmpty() && preferencesManager.getBoolean("CUSTOM_FORM_API_CALL")) {
            NorvaLiaLocationService.appendToLogFile(
                context,
                DateUtils.formatDate(
                    System.currentTimeMillis(),
                    "dd MMM, yyyy HH:mm:ss"
                ) + " : " + TAG + " statusFlag IF :  API CALL GETTING TRIGGER Complete order",
                "APICallLogs.txt"
            )
            // Parsing and rebuilding without adding parameters gives back the same URL as a
            // string.
            val customFormUrl = Uri.parse(ApiUrls.ORDER_CUSTOM_FORMS_URL).buildUpon().build().toString()

            // The !! throws NullPointerException when no user is stored. The call site catches
            // this and logs it, and makeRequest then still stores the orders.
            val user = userRepository.getUser()
            // Extra request logging for client 1981
            if (user!!.clientId == 1981) {
                NorvaLiaLocationService.appendToLogFile(
                    context,
                    DateUtils.formatDate(
                        System.currentTimeMillis(),
                        "dd MMM, yyyy HH:mm:ss"
                    ) + " : " + TAG + " statusFlag :  REQUEST shipmentLocationIds : " + allLocationIds,
                    "APICallLogs.txt"
                )
            }
            // The body is the JSON text of the id list, for example "[10,12]".
            apiDataSource.request(
                2,
                true,
                customFormUrl,
                JSONArray(finalStatusList).toString(),
                object : ApiResponseListener {
                    // The failure is only logged. No result is posted and no status rows are
                    // written.
                    override fun onError(error: ApiError) {
                        AppLogger.logError(error)
                        AppLogger.logWarning(TAG, "***** CUSTOM_FORMS Complete order $error")
                        NorvaLiaLocationService.appendToLogFile(
                            context,
                            DateUtils.formatDate(
                                System.currentTimeMillis(),
                                "dd MMM, yyyy HH:mm:ss"
                            ) + " : URL : " + ApiUrls.ORDER_CUSTOM_FORMS_URL + " " + TAG + " statusFlag onError " + error,
                            "APICallLogs.txt"
                        )
                    }

                    override fun onSuccess(response: JSONObject) {
                        // This parse has no try/catch of its own, unlike makeRequest's onSuccess.
                        // A JSON body that Moshi cannot read throws out of this callback.
                        val orderCustomFormsResponse: OrderCustomFormsResponse? =
                            Moshi.Builder().build().adapter(OrderCustomFormsResponse::class.java)
                                .fromJson(
                                    response.toString()
                                )
                        if (orderCustomFormsResponse != null) {
                            val formDetails = orderCustomFormsResponse.data
                            if (formDetails != null) {
                                // Each form detail is matched to locations in this page by
                                // shipmentLocationId. Every form id under every event in
                                // eventCustomFormIdMap is handled the same way, and the event key
                                // itself is not read.
                                for (formDetail in formDetails) {
                                    if (data.shipmentLocationDTOs.size > 0) {
                                        for (shipmentLocations in data.shipmentLocationDTOs) {
                                            if (formDetail.shipmentLocationId == shipmentLocations.shipmentLocationId) {
                                                val eventCustomFormIdMap = formDetail.eventCustomFormIdMap
                                                if (eventCustomFormIdMap != null) {
                                                    for ((key, value) in eventCustomFormIdMap) {
                                                        for (id in value) {
                                                            // Ids without a locally known form give null and are
                                                            // skipped.
                                                            val formBean =
                                                                formBuilderRepository.getFormById(id.toString())
                                                            // Skips forms that already have a stored entry for
                                                            // this location and form id, so a repeated sync does
                                                            // not add them again.
                                                            if (formBean != null && !CommonUtility.hasEntries(
                                                                    formStatusRepository,
                                                                    formDetail.shipmentLocationId,
                                                                    id.toString()
                                                                )
                                                            ) {
                                                                // The delivery-type name comes from the location's
                                                                // code. The hashed id is built from the form's group
                                                                // id, its form name and the location id. The third
                                                                // argument is passed as 0 for every new row.
                                                                val formStatusModel =
                                                                    FormStatusModel(
                                                                        shipmentLocations.shipmentLocationId,
                                                                        formBean.sectionName,
                                                                        0,
                                                                        formBean.pageName,
                                                                        formBean.formName,
                                                                        formBean.isMandatory,
                                                                        formBean.id,
                                                                        shipmentLocations.shipmentOrderTypeCd,
                                                                        CommonUtility.getDeliveryTypeName(
                                                                            shipmentLocations.deliveryTypeCd
                                                                        ),
                                                                        CommonUtility.buildHashedId(
                                                                            formBean.customFormGroupId,
                                                                            formBean.formName,
                                                                            shipmentLocations.shipmentLocationId
                                                                        ),
                                                                        formBean.subClientId,
                                                                        formBean.orderState,
                                                                        formBean.serviceType,
                                                                        formDetail.isCustomFormDataExist
                                                                    )
                                                                AppLogger.logWarning(
                                                                    TAG,
                                                                    "***** CUSTOM_FORMS Complete order 1111 $formStatusModel"
                                                                )
                                                                customFormList.add(formStatusModel)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Written once for each form detail in the response, after its
                                    // locations are scanned.
                                    NorvaLiaLocationService.appendToLogFile(
                                        context,
                                        DateUtils.formatDate(
                                            System.currentTimeMillis(),
                                            "dd MMM, yyyy HH:mm:ss"
                                        ) + " : URL : " + ApiUrls.ORDER_CUSTOM_FORMS_URL + " onSuccess : " + orderCustomFormsResponse.message,
                                        "APICallLogs.txt"
                                    )
                                }

                                AppLogger.logWarning(
                                    TAG,
                                    "***** CUSTOM_FORMS Complete order 2222 $customFormList"
                                )
                                // A single batch insert of everything collected, even when the
                                // list is empty. The returned flag is only written to the log.
                                val statusFlag = formStatusRepository.addFormStatusList(customFormList)
                                NorvaLiaLocationService.appendToLogFile(
                                    context,
                                    DateUtils.formatDate(
                                        System.currentTimeMillis(),
                                        "dd MMM, yyyy HH:mm:ss"
                                    ) + " : URL : " + ApiUrls.ORDER_CUSTOM_FORMS_URL + " " + TAG + " statusFlag :  " + statusFlag + "Complete order formStatusModels : " + customFormList.size + " " + "",
                                    "APICallLogs.txt"
                                )

                                // The user is read again here with a null check, unlike the !!
                                // used before the request.
                                val user = userRepository.getUser()
                                if (user != null) {
                                    if (user.clientId == 1981) {
                                        NorvaLiaLocationService.appendToLogFile(
                                            context,
                                            DateUtils.formatDate(
                                                System.currentTimeMillis(),
                                                "dd MMM, yyyy HH:mm:ss"
                                            ) + " : URL : " + ApiUrls.ORDER_CUSTOM_FORMS_URL + " " + TAG + " statusFlag :  RESPONSE Complete order formStatusModels : " + customFormList,
                                            "APICallLogs.txt"
                                        )
                                    }
                                }
                            }
                        }
                        NorvaLiaLocationService.appendToLogFile(
                            context,
                            DateUtils.formatDate(
                                System.currentTimeMillis(),
                                "dd MMM, yyyy HH:mm:ss"
                            ) + " : " + TAG + " statusFlag : EMPTY" + "Complete order formStatusModels : EMPTY LIST",
                            "APICallLogs.txt"
                        )
                        // This scan runs after every successful reply, even when the parsed body
                        // or its data was null. It checks only locations whose
                        // locationCustomFormCount is below 1. The first one with an unfilled form
                        // posts Filled(true) and ends the loop, so at most one Filled result is
                        // posted per reply.
                        for (loc in data.shipmentLocationDTOs) {
                            if (loc.locationCustomFormCount < 1) {

                                // Compared with NorvaLiaConstants.DELIVERY_LOCATION_TYPE ignoring
                                // case; any other type uses PICKEDUP_AFTER.
                                val eventType =
                                    if (loc.deliveryTypeCd.equals(
                                            NorvaLiaConstants.DELIVERY_LOCATION_TYPE,
                                            true
                                        )
                                    ) "DELIVERED_AFTER" else "PICKEDUP_AFTER"
                                // The event passed here comes from comparing with
                                // NorvaLiaConstants.DELIVERY_LOCATION_TYPE. The delivery-type
                                // filter comes from getFirstDeliveryType, which uses
                                // getFormEventType's "DELIVERYLOCATION" comparison.
                                val notFilled =
                                    formStatusRepository.getFormCountWithDeliveryType(
                                        loc.shipmentLocationId,
                                        eventType,
                                        FormStatusRepositoryImpl.FormFilter.NOTFILLED,
                                        getFirstDeliveryType(
                                            loc.shipmentLocationId,
                                            getFormEventType(loc.deliveryTypeCd)
                                        )
                                    )
                                // The count is compared as a Long, so one unfilled form is enough.
                                if (notFilled >= 1L) {
                                    _result.setValue(
                                        CompletedOrderResult(
                                            orderState = OrderState.Filled(
                                                true
                                            )
                                        )
                                    )
                                    break
                                }
                            }
                        }
                    }
                })
        } else {
            // With no locations, or with the preference off, nothing is requested and no status
            // rows are written.
            NorvaLiaLocationService.appendToLogFile(
                context,
                DateUtils.formatDate(
                    System.currentTimeMillis(),
                    "dd MMM, yyyy HH:mm:ss"
                ) + " : URL : " + ApiUrls.ORDER_CUSTOM_FORMS_URL + " " + TAG + " statusFlag ELSE : API CALL NOT GETTING TRIGGER",
                "APICallLogs.txt"
            )
        }
    }

    /**
     * Runs the connectivity check and, when online, the delayed first-page request on the IO
     * scope. autoEvent only changes what happens when offline.
     */
    private fun fetchCompletedOrders(autoEvent: String) {
        viewModelScope.launch {
            if (!CommonUtility.isConnectedToNetwork(context)) {
                // A "USER" refresh while offline posts nothing, so the Loading state posted by
                // onCompleteOrderAction remains the latest value. Any other event, such as "SELF"
                // from init, posts the localized network-error text.
                if (autoEvent != "USER") {
                    // The scope runs on Dispatchers.IO, and LiveData.setValue must be called on
                    // the main thread, hence the switch.
                    withContext(Dispatchers.Main) {
                        _result.setValue(
                            CompletedOrderResult(
                                message = CommonUtility.getLocalizedString(
                                    "network_error",
                                    context.resources.getString(R.string.network_error),
                                    labelsRepository
                                )
                            )
                        )
                    }
                }
            } else {
                // Set before the delay, so a pull-to-refresh during the 2 second wait is ignored.
                isRequestInFlight = true
                AppLogger.logDebug(TAG, "fetchCompletedOrders-> _pageNumber : $_pageNumber")
                // Cancelling viewModelJob in onCleared during this wait means makeRequest is never
                // called.
                delay(2000L)
                // Always page 0, because _pageNumber is never changed. The call runs on the IO
                // thread of this coroutine.
                makeRequest(_pageNumber)
            }
        }
    }

    /**
     * Builds the completed-orders URL and sends it through apiDataSource. The callbacks then store
     * data and post results. It checks no connectivity and does not set isRequestInFlight, though
     * each callback branch clears it.
     */
    fun makeRequest(page: Int) {
        AppLogger.logDebug(TAG, "CompletedOrder_makeRequest-> pageNumber : $page")
        // Read fresh on every call, so a form definition stored after the previous request is
        // used.
        formStructure = getFormStructure(NorvaLiaConstants.COMPLETE_ORDER_LIST_SCREEN)
        // Query parameters added below: app version code, package name, a fixed path_param_url,
        // both form events, the requested page and pageSize.
        val builder = Uri.parse(ApiUrls.COMPLETED_ORDERS_URL).buildUpon()
        builder.appendQueryParameter(
            "version",
            PackageInfoUtils.getVersionCode(context).toString()
        )

        builder.appendQueryParameter(
            "paramkey",
            PackageInfoUtils.getPackageName(context.applicationContext)
        )

        builder.appendQueryParameter("path_param_url", "1729")
        builder.appendQueryParameter(
            "events",
            "PICKEDUP_AFTER,DELIVERED_AFTER"
        )
        builder.appendQueryParameter(
            "pageNumber",
            page.toString()
        )

        // NETWORK_PAGE_SIZE is 200 and DB_PAGE_SIZE is 20, so one server page fills ten local list
        // pages.
        builder.appendQueryParameter(
            "pageSize",
            NETWORK_PAGE_SIZE.toString()
        )


        // Without a structure, fieldKeys is left out entirely rather than sent empty.
        formStructure?.let {
            if (it.structure != null) {
                builder.appendQueryParameter(
                    "fieldKeys",
                    CommonUtility.collectFieldIds(it)
                )
            }
        }

        // A stored MODEL_TYPE of "OD", in any letter case, sends an empty access value. Anything
        // else, including a missing value, sends "HNS".
        if (preferencesManager.getString("MODEL_TYPE").equals("OD", true)) {
            builder.appendQueryParameter("access", "")
        } else {
            builder.appendQueryParameter("access", "HNS")
        }

        val orderUrl =
            builder.build().toString()

        // Sent with an empty body. The first argument differs from the 2 used in
        // syncCustomFormStatuses.
        apiDataSource.request(
            1,
            true,
            orderUrl,
            "",
            object : ApiResponseListener {
                override fun onError(error: ApiError) {
                    AppLogger.logError(error)
                    isRequestInFlight = false
                    // Only an exact match on this message text is treated as a version problem.
                    // Any other text goes to the generic error path.
                    if (error.message == "App version issue") {
                        _result.setValue(
                            CompletedOrderResult(
                                orderState = OrderState.AppVersionIssue
                            )
                        )
                        NorvaLiaLocationService.appendToLogFile(
                            context,
                            DateUtils.formatDate(
                                System.currentTimeMillis(),
                                "dd MMM, yyyy HH:mm:ss"
                            ) + " : URL : " + ApiUrls.COMPLETED_ORDERS_URL + " onError : " + "App version issue" + error.message,
                            "APICallLogs.txt"
                        )
                    } else {
                        // Error is posted first and the toast message right after it. The message
                        // becomes the current value, so an observer that subscribes later sees
                        // only the message.
                        _result.setValue(
                            CompletedOrderResult(
                                orderState = OrderState.Error
                            )
                        )
                        _result.setValue(
                            CompletedOrderResult(
                                message = CommonUtility
                                    .showErrorToast(TAG, context, error, labelsRepository)
                            )
                        )
                        NorvaLiaLocationService.appendToLogFile(
                            context,
                            DateUtils.formatDate(
                                System.currentTimeMillis(),
                                "dd MMM, yyyy HH:mm:ss"
                            ) + " : URL : " + ApiUrls.COMPLETED_ORDERS_URL + " onError : " + error.message,
                            "APICallLogs.txt"
                        )
                    }
                }

                // Parses the reply and branches on its status field. The whole body sits inside
                // one try, so any exception clears the flag and posts Error.
                override fun onSuccess(response: JSONObject) {
                    try {
                        // A new Moshi instance is built for each reply. fromJson gives null for a
                        // JSON null body, which leads to the final else branch.
                        val attendedOrdersResponse: CompletedOrderModel? =
                            Moshi.Builder().build()
                                .adapter(CompletedOrderModel::class.java).fromJson(
                                    response.toString()
                                )
                        if (attendedOrdersResponse != null) {
                            // Branches: 200 stores data or reports empty; 500 posts the
                            // server-error text; 403 posts AppVersionIssue; any other status posts
                            // the server message or a default error.
                            if (attendedOrdersResponse.status == 200) {
                                val data = attendedOrdersResponse.data
                                // A 200 with null data or an empty location list posts Empty(true)
                                // and stores no orders; on page 0 it resets the counts to 0.
                                if (data != null && data.shipmentLocationDTOs.size > 0) {
                                    totalCount = data.totalCount
                                    if (page == 0 && totalCount > 0) {
                                        // The stored completed_count and the tab count change only
                                        // from page 0; later pages never overwrite them.
                                        preferencesManager.putInt(
                                            "completed_count",
                                            totalCount
                                        )
                                        _updateTabCount.setValue(totalCount)
                                    }

                                    // Form statuses are synced before the orders are stored. An
                                    // exception from the sync is logged only, so storing below
                                    // still runs.
                                    try {
                                        syncCustomFormStatuses(data)
                                    } catch (e: Exception) {
                                        AppLogger.logException(e)
                                    }

                                    // Storing starts 800 ms later on the IO scope. If onCleared
                                    // cancels the job during the wait, nothing from this page is
                                    // stored.
                                    viewModelScope.launch {
                                        delay(800L)
                                        completedOrderRepository.insertShipmentLocations(
                                            data.shipmentLocationDTOs.toList()
                                        )

                                        // Each shipment can add up to three attachments, tagged
                                        // "order", "orderrequest" and "shipper". Each holds its
                                        // Gson JSON and is added only when that field is non-null.
                                        for (shipment in data.shipmentLocationDTOs) {
                                            if (shipment.customFields != null) {
                                                val attachment = ShipmentAttachment(
                                                    shipment.shipmentDetailsId,
                                                    shipment.shipmentLocationId,
                                                    Gson().toJson(shipment.customFields),
                                                    0,
                                                    "order"
                                                )
                                                customFieldsRepository.saveAttachment(attachment)
                                            }

                                            if (shipment.customFieldsOrderRequest != null) {
                                                val attachment = ShipmentAttachment(
                                                    shipment.shipmentDetailsId,
                                                    shipment.shipmentLocationId,
                                                    Gson().toJson(shipment.customFieldsOrderRequest),
                                                    0,
                                                    "orderrequest"
                                                )
                                                customFieldsRepository.saveAttachment(attachment)
                                            }

                                            if (shipment.customFieldsShipper != null) {
                                                val attachment = ShipmentAttachment(
                                                    shipment.shipmentDetailsId,
                                                    shipment.shipmentLocationId,
                                                    Gson().toJson(shipment.customFieldsShipper),
                                                    0,
                                                    "shipper"
                                                )
                                                customFieldsRepository.saveAttachment(attachment)
                                            }
                                        }
                                    }

                                    // Cleared right after the insert is scheduled and before it
                                    // runs. A refresh can therefore start while the 800 ms wait is
                                    // still pending.
                                    isRequestInFlight = false
                                } else {
                                    // Here the flag is cleared before any result is posted. A page
                                    // above 0 that comes back empty still posts Empty(true) but
                                    // leaves the counts unchanged.
                                    isRequestInFlight = false
                                    if (page == 0) {
                                        preferencesManager.putInt("completed_count", 0)
                                        _updateTabCount.setValue(0)
                                    }
                                    _result.setValue(
                                        CompletedOrderResult(
                                            orderState = OrderState.Empty(
                                                true
                                            )
                                        )
                                    )
                                }

                                // Logged for both 200 branches, after the data or empty result has
                                // been handled.
                                NorvaLiaLocationService.appendToLogFile(
                                    context,
                                    DateUtils.formatDate(
                                        System.currentTimeMillis(),
                                        "dd MMM, yyyy HH:mm:ss"
                                    ) + " : URL : " + ApiUrls.COMPLETED_ORDERS_URL + " : Status Code : " + attendedOrdersResponse.status,
                                    "APICallLogs.txt"
                                )


                            } else if (attendedOrdersResponse.status == 500) {
                                // Only a message is posted. The previous state, such as Loading,
                                // is not replaced with an error state.
                                _result.setValue(
                                    CompletedOrderResult(
                                        message = CommonUtility.getLocalizedString(
                                            "server_error",
                                            context.resources.getString(R.string.server_error_k),
                                            labelsRepository
                                        )
                                    )
                                )

                                isRequestInFlight = false
                                NorvaLiaLocationService.appendToLogFile(
                                    context,
                                    DateUtils.formatDate(
                                        System.currentTimeMillis(),
                                        "dd MMM, yyyy HH:mm:ss"
                                    ) + " : URL : " + ApiUrls.COMPLETED_ORDERS_URL + " : Status Code : " + attendedOrdersResponse.status,
                                    "APICallLogs.txt"
                                )
                            } else if (attendedOrdersResponse.status == 403) {
                                // Handled the same way as the "App version issue" error in
                                // onError.
                                _result.setValue(
                                    CompletedOrderResult(
                                        orderState = OrderState.AppVersionIssue
                                    )
                                )
                                isRequestInFlight = false
                                NorvaLiaLocationService.appendToLogFile(
                                    context,
                                    DateUtils.formatDate(
                                        System.currentTimeMillis(),
                                        "dd MMM, yyyy HH:mm:ss"
                                    ) + " : URL : " + ApiUrls.COMPLETED_ORDERS_URL + " : Status Code : " + attendedOrdersResponse.status,
                                    "APICallLogs.txt"
                                )
                            } else {

                                // Any other status, for example 401 or 404, ends here.
                                isRequestInFlight = false

                                if (attendedOrdersResponse.message != null) {
                                    _result.setValue(CompletedOrderResult(message = attendedOrdersResponse.message))

                                    NorvaLiaLocationService.appendToLogFile(
                                        context,
                                        DateUtils.formatDate(
                                            System.currentTimeMillis(),
                                            "dd MMM, yyyy HH:mm:ss"
                                        ) + " : URL : " + ApiUrls.COMPLETED_ORDERS_URL + " Status Message is not null : Status Code : " + attendedOrdersResponse.status,
                                        "APICallLogs.txt"
                                    )
                                } else {
                                    _result.setValue(
                                        CompletedOrderResult(
                                            message = CommonUtility.getLocalizedString(
                                                "default_error",
                                                context.resources.getString(R.string.default_error),
                                                labelsRepository
                                            )
                                        )
                                    )

                                    NorvaLiaLocationService.appendToLogFile(
                                        context,
                                        DateUtils.formatDate(
                                            System.currentTimeMillis(),
                                            "dd MMM, yyyy HH:mm:ss"
                                        ) + " : URL : " + ApiUrls.COMPLETED_ORDERS_URL + " Something went wrong - Please try again later and Status Code : " + attendedOrdersResponse.status,
                                        "APICallLogs.txt"
                                    )
                                }


                            }
                        } else {
                            // When the parse gives null, only the flag is cleared and a log line
                            // written. No result is posted, so the screen keeps its previous
                            // state.
                            isRequestInFlight = false

                            NorvaLiaLocationService.appendToLogFile(
                                context,
                                DateUtils.formatDate(
                                    System.currentTimeMillis(),
                                    "dd MMM, yyyy HH:mm:ss"
                                ) + " : URL : " + ApiUrls.COMPLETED_ORDERS_URL + " Response is EMPTY: ",
                                "APICallLogs.txt"
                            )
                        }
                    } catch (e: Exception) {
                        // Catches exceptions from parsing and from the branches above. Exceptions
                        // inside syncCustomFormStatuses are already caught at its call site and
                        // never reach here.
                        isRequestInFlight = false
                        AppLogger.logException(e)
                        _result.setValue(
                            CompletedOrderResult(
                                orderState = OrderState.Error
                            )
                        )
                        NorvaLiaLocationService.appendToLogFile(
                            context,
                            DateUtils.formatDate(
                                System.currentTimeMillis(),
                                "dd MMM, yyyy HH:mm:ss"
                            ) + " : URL : " + ApiUrls.COMPLETED_ORDERS_URL + " Exception : " + e,
                            "APICallLogs.txt"
                        )
                    }
                }
            })
    }

    /**
     * Matches "DELIVERYLOCATION" in any letter case. For example, "deliveryLocation" gives
     * DELIVERED_AFTER, while "" or any other code gives PICKEDUP_AFTER.
     */
    fun getFormEventType(deliveryType: String): String {
        val isDeliveryTab = "DELIVERYLOCATION".equals(
            deliveryType,
            true
        )
        return if (isDeliveryTab) "DELIVERED_AFTER" else "PICKEDUP_AFTER"
    }

    /**
     * Only SealedMarker.Empty is acted on. Any other marker is ignored without posting anything.
     */
    fun onCompleteOrderAction(action: SealedMarker) {
        if (action is SealedMarker.Empty) {
            _result.setValue(
                CompletedOrderResult(
                    orderState = OrderState.Loading
                )
            )
            // Loading is always posted, but while a fetch is pending no new one starts. The
            // pending fetch's result then replaces Loading.
            if (!isRequestInFlight) {
                AppLogger.logDebug(TAG, "init_call_fetchCompletedOrders_pull_to_refresh")
                fetchCompletedOrders("USER")
            }
        }
    }

    /**
     * Goes straight to makeRequest from the caller's thread. This skips the connectivity check,
     * the 2 second delay and setting isRequestInFlight.
     */
    fun requestPage(pageNumber: Int) {
        makeRequest(pageNumber)
    }

    /**
     * Cancelling the job stops pending delays and scheduled inserts. Coroutines launched after
     * this do not run.
     */
    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }

    /**
     * Builds the paged list whose rows follow filterTextAll. Call it before observing
     * completedOrders, and set a search text so the first page loads.
     */
    fun setupCompletedOrderList() {
        val config = PagedList.Config.Builder()
            .setPageSize(DB_PAGE_SIZE)
            .build()

        // Each call replaces the reference with a new switchMap chain. Observers must read
        // completedOrders after this call to see the new chain.
        completedOrderList =
            filterTextAll.switchMap { searchText ->
                buildFilteredOrderLiveData(config, searchText)
            }
    }

    /**
     * Returns the first comma-separated part of the deliveryType on the first stored status row
     * for the location and event.
     */
    fun getFirstDeliveryType(locationId: Long, eventType: String): String {
        var firstDeliveryType = ""
        // The !! throws NullPointerException if the repository returns null. Null rows are dropped
        // before the first row is chosen.
        val formStatusEntities = formStatusRepository.getFormStatusList(locationId, eventType)!!.filterNotNull()
        if (formStatusEntities.isNotEmpty()) {
            // Worked cases: first row deliveryType "A,B" gives "A"; "A" gives "A"; null or ""
            // gives "". No stored rows also gives "".
            firstDeliveryType =
                if (!TextUtils.isEmpty(formStatusEntities[0].deliveryType)) formStatusEntities[0].deliveryType!! else ""
            val deliveryTypeArray =
                if (firstDeliveryType.contains(",")) firstDeliveryType.split(",").toTypedArray() else arrayOf(
                    firstDeliveryType
                )
            firstDeliveryType = deliveryTypeArray[0]
        }
        return firstDeliveryType
    }

    /**
     * DB_PAGE_SIZE sets local list paging, NETWORK_PAGE_SIZE sets the server pageSize, and TAG
     * labels log lines.
     */
    companion object {
        private const val DB_PAGE_SIZE = 20
        private const val NETWORK_PAGE_SIZE = 200
        private val TAG = CompletedOrderPresenter::class.java.simpleName
    }

    /**
     * null and "" both become "". Any other text, including whitespace, is returned unchanged.
     */
    fun getAddressOrEmpty(rawValue: String?): String {
        return if (rawValue != null && rawValue.isNotEmpty()) rawValue else ""
    }

    /**
     * Same rule as getAddressOrEmpty: only null and "" become "".
     */
    fun getWindowConfirmOrEmpty(rawValue: String?): String {
        return if (rawValue != null && rawValue.isNotEmpty()) rawValue else ""
    }

    /**
     * null or "" gives the localized label for the key "NA", with R.string.NA as its fallback
     * text. Other values pass through unchanged.
     */
    fun getPaymentTypeOrNa(rawValue: String?): String {
        return if (rawValue != null && rawValue.isNotEmpty()) rawValue else CommonUtility.getLocalizedString(
            "NA",
            context.resources.getString(R.string.NA),
            labelsRepository
        )
    }

    /**
     * Same fallback rule as getPaymentTypeOrNa, applied to the shipment's delivery type.
     */
    fun getDeliveryTypeOrNa(rawValue: String?): String {
        return if (rawValue != null && rawValue.isNotEmpty()) rawValue else CommonUtility.getLocalizedString(
            "NA",
            context.resources.getString(R.string.NA),
            labelsRepository
        )
    }

    /**
     * "DELIVERYLOCATION" in any case gives the localized deliver label. Every other code,
     * including "", gives the pickup label.
     */
    fun formatDeliveryType(deliveryType: String): String {
        return if ("DELIVERYLOCATION".equals(
                deliveryType,
                true
            )
        ) CommonUtility.getLocalizedString(
            "DELIVER_TYPE",
            context.resources.getString(R.string.DELIVER_TYPE),
            labelsRepository
        )
        else CommonUtility.getLocalizedString(
            "PICKUP_TYPE",
            context.resources.getString(R.string.PICKUP_TYPE),
            labelsRepository
        )
    }

    /**
     * "" and "0" show the localized NA label. Any other value is parsed with toLong, so
     * non-numeric text throws NumberFormatException while a page is being mapped.
     */
    fun formatShipmentEndDate(rawValue: String): String {
        return if (rawValue == "" || rawValue == "0") {
            CommonUtility.getLocalizedString(
                "NA",
                context.resources.getString(R.string.NA),
                labelsRepository
            )
        } else {
            // The parsed number goes to DateUtils.formatDateTime together with the context.
            DateUtils.formatDateTime(context, rawValue.toLong())
        }
    }

    /**
     * The value goes through CommonUtility.roundDecimal with 2, then into the "volume" unit
     * conversion. The localized volume title is appended after a space.
     */
    fun formatPackageVolume(rawValue: Double): String {
        return CommonUtility.convertUnitValue(
            "volume",
            "" + CommonUtility.roundDecimal((rawValue), 2), metricConversionRepository
        ) + " " + CommonUtility.getLocalizedTitle(
            "volume",
            context.resources.getString(R.string.volume),
            labelsRepository,
            false
        )
    }

    /**
     * Same steps as formatPackageVolume, using the "weight" conversion key and the weight title.
     */
    fun formatPackageWeight(rawValue: Double): String {
        return CommonUtility.convertUnitValue(
            "weight",
            "" + CommonUtility.roundDecimal((rawValue), 2), metricConversionRepository
        ) + " " + CommonUtility.getLocalizedTitle(
            "weight",
            context.resources.getString(R.string.weight),
            labelsRepository,
            false
        )
    }

    /**
     * The currency symbol is the localized title keyed by the stored "cur_symbol_" preference,
     * falling back to R.string.rupee_symbol. The raw amount is passed as is.
     */
    fun formatCashAmount(rawValue: Double): String {
        return CommonUtility.formatCurrencyWithSymbol(
            rawValue,
            CommonUtility.getLocalizedTitle(
                preferencesManager.getString("cur_symbol_"),
                context.getString(R.string.rupee_symbol),
                labelsRepository,
                false
            )
        )
    }

    /**
     * Unlike formatCashAmount, the value is turned into a string and read back with parseCurrency
     * before formatting, using the same symbol lookup.
     */
    fun formatPackageValue(rawValue: Double): String {
        return CommonUtility.formatCurrencyWithSymbol(
            CommonUtility.parseCurrency(rawValue.toString()),
            CommonUtility.getLocalizedTitle(
                preferencesManager.getString("cur_symbol_"),
                context.getString(R.string.rupee_symbol),
                labelsRepository,
                false
            )
        )
    }

    /**
     * Same parse-and-format steps and symbol lookup as formatPackageValue, applied to the
     * estimated delivery fee.
     */
    fun formatDeliveryFee(rawValue: Double): String {
        return CommonUtility.formatCurrencyWithSymbol(
            CommonUtility.parseCurrency(rawValue.toString()),
            CommonUtility.getLocalizedTitle(
                preferencesManager.getString("cur_symbol_"),
                context.getString(R.string.rupee_symbol),
                labelsRepository,
                false
            )
        )
    }

    /**
     * Only an exact "Y" shows the localized YES. "y", "N", "", null and every other value show NA.
     */
    fun getPartialDeliveryLabel(flag: String?): String {
        return if (flag != null && flag.isNotEmpty()) {
            if (flag.equals("Y")) CommonUtility.getLocalizedString(
                "YES",
                context.resources.getString(R.string.YES),
                labelsRepository
            )
            else CommonUtility.getLocalizedString(
                "NA",
                context.resources.getString(R.string.NA),
                labelsRepository
            )
        } else CommonUtility.getLocalizedString(
            "NA",
            context.resources.getString(R.string.NA),
            labelsRepository
        )
    }

    /**
     * Prefers the form stored for the section and otherwise parses a structure for the screen
     * name. A null screenName throws at the !!, and getFormBySection is called twice when it finds
     * a form.
     */
    fun getFormStructure(screenName: String?): FormStructureListResponse.FormBean? {
        return if (formBuilderRepository.getFormBySection(screenName!!) != null) {
            formBuilderRepository.getFormBySection(screenName)
        } else CommonUtility.parseDynamicStructure(context, screenName)
    }


    // The names CompletedOrdersFragment reads these by.
    val loadState: LiveData<CompletedOrderResult>
        get() = completedOrderResult
    /**
     * Reads completedOrderList each time it is accessed, so it returns the chain built by the
     * latest setupCompletedOrderList call.
     */
    val completedOrders: LiveData<PagedList<CompletedOrderUiModel>>
        get() = completedOrderList
    /**
     * The same object as filterTextAll. Setting a value here rebuilds the paged source for that
     * text.
     */
    val searchQuery: MutableLiveData<String>
        get() = filterTextAll
    /**
     * Emits only for page-0 responses, as described at _updateTabCount.
     */
    val completedCount: LiveData<Int>
        get() = updateTabCount

    /**
     * Sets up only the local paged list. It makes no network request.
     */
    fun fetchOrders() = setupCompletedOrderList()

    /**
     * Same as requestPage: a direct makeRequest with no delay, no connectivity check and no
     * in-flight flag.
     */
    fun loadPage(pageNumber: Int) = requestPage(pageNumber)

    /**
     * Only a Refresh event does anything. It takes the same path as a pull-to-refresh, posting
     * Loading and starting a page-0 fetch unless one is pending.
     */
    fun requestNextPage(event: CompletedOrderEvent) {
        if (event is CompletedOrderEvent.Refresh) {
            onCompleteOrderAction(SealedMarker.Empty)
        }
    }
}
