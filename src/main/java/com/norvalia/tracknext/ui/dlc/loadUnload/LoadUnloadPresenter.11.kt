package com.norvalia.tracknext.ui.dlc.loadUnload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class LoadUnloadPresenter(private val driverRepository: DriverRepository,
                          private val preferencesManager: PreferencesManager,
                          private val menuAccessRepository: MenuAccessRepository,
                          private val loadUnloadTimeRequestRepository: LoadUnloadTimeRequestRepository,
                          private val mobileNotificationMessageRemovalWork: MobileNotificationMessageRemovalWork,
                          private val userService: UserService,
                          private val shipmentTrackingService: ShipmentTrackingService,
                          private val shipmentCrateRepository: ShipmentCrateDao,
                          private val shipmentLineItemRepository: ShipmentLineItemRepository,
                          private val loadUnloadImageRequestRepository: LoadUnloadImageRequestRepository,
                          private val loadUnloadImageLineItemsRequestRepository: LoadUnloadImageLineItemsRequestRepository
                               ) : BasePresenter() {

    var shipmentLocation: ShipmentLocation? = null
    var scanShipmentData: ShipmentLocation? = null
    var shipmentLocationList: List<ShipmentLocation>? = null
    var shipmentLocationIdArray: LongArray? = null
    var shipmentIdArray: LongArray? = null
    var manifestIdArray: List<String>? = null
    var shipmentDetailsId: Long = 0
    var expandableRowDataList: ArrayList<ExpandableRowData>? = null
    var barcodeValue: String? = null
    var isMultiAWBIdScanned = false
    var isMultiCrateIdScanned = true
    var isCrateScannedContinuous = false
    var isLineItemScannedContinuous = false
    var isOrderClubbed = false
    var isSelectAll: Boolean = false
    val barcodeScanMode = preferencesManager.getBarcodeScanMode()

    val errorMessage: LiveData<String> = MutableLiveData()
    var allowManualTickAccess: Boolean = false
    private var _result: MutableLiveData<LoadUnloadResult> = MutableLiveData()
    val loadUnloadResult: LiveData<LoadUnloadResult> = _result
    /**
     * verifyScanResult and showScanResult share the _result backing with loadUnloadResult, so
     * every value posted to _result reaches observers of all three.
     */
    val verifyScanResult: LiveData<LoadUnloadResult> = _result
    val showScanResult: LiveData<LoadUnloadResult> = _result
    /**
     * These are declared as LiveData over a MutableLiveData, so posting to them requires a cast.
     */
    val scrollToPosition: LiveData<Int> = MutableLiveData()
    val expandPosition: LiveData<Int> = MutableLiveData()
    val collapsePosition: LiveData<Int> = MutableLiveData()
    val expandCollapseCount: LiveData<Int> = MutableLiveData()
    val barcodeObject: LiveData<BarcodeObject> = MutableLiveData()
    val lineItemToShow: LiveData<ShipmentLineItem> = MutableLiveData()
    val lineItemPos: LiveData<Int> = MutableLiveData()
    val showDialogObserver: LiveData<String> = MutableLiveData()

    val processedOrderCount = shipmentCrateRepository.getProcessedOrdersCount()
    val processedCrateCount = shipmentCrateRepository.getProcessedCratesCount()
    val processedItemCount = shipmentCrateRepository.getProcessedItemsCount()
    val processedManifestCount = shipmentCrateRepository.getProcessedManifestCount()
    val totalOrdersCount = shipmentCrateRepository.getOrdersCount()
    val totalCrateCount = shipmentCrateRepository.getShipmentCount()
    val totalItemCount = shipmentCrateRepository.getTotalItemsCount()
    val totalManifestCount = shipmentCrateRepository.getManifestCount()

    /**
     * Access flags are read once at construction, so later permission changes are not reflected
     * here.
     */
    val lineItemAccess: Boolean = menuAccessRepository.isMenuIdAccessible(AppConstant.Permission.DLC_LINEITEM_ACCESS)
    val manualTickAccess: Boolean = menuAccessRepository.isMenuIdAccessible(AppConstant.Permission.DLC_MANUAL_TICK_ACCESS)
    val updateOrderAccess: Boolean = menuAccessRepository.isMenuIdAccessible(AppConstant.Permission.DLC_UPDATE_ORDER_ACCESS)

    val captureLoadUnloadTimeAccess: Boolean =
            menuAccessRepository.isMenuIdAccessible(
                    AppConstant.Permission.DLC_LOAD_UNLOAD_TIME_CAPTURE_ACCESS
            )

    val isMiddleMile: Boolean = preferencesManager.getIsMiddleMile()

    val isManifest: Boolean = preferencesManager.isGOCAddressEntityManifest()

    private var manifestId: String? = null

    val manifestIdList: ArrayList<String> = arrayListOf()

    val manifestMap: Map<String, Double> = hashMapOf()

    suspend fun changeStatus(status: Int) {
        coroutineScope {
            withContext(Dispatchers.IO) {
                // shipmentLocation must be set before this is called, because the !! throws on
                // null.
                driverRepository.updateShipmentLocationStatus(
                        shipmentLocation!!,
                        status,
                        isLineItemScannedContinuous,
                        isOrderClubbed
                )
                // The image request is linked to deliveryLoadImageId only for statuses other than
                // IN_PROGRESS. Nothing happens if there is no request for this shipmentDetailsId.
                if (status != AppConstant.Shipment.IN_PROGRESS) {
                    loadUnloadImageRequestRepository.findImageRequest(shipmentLocation!!.shipmentDetailsId)?.let {
                        loadUnloadImageRequestRepository.updateImageId(it.id, shipmentLocation!!.deliveryLoadImageId)
                    }
                }
                // This runs only after the status write and the image link above have finished,
                // all on the IO dispatcher.
                mobileNotificationMessageRemovalWork.performWork(
                        AppConstant.WorkActionId.UPDATE_SHIPMENT_STATUS_ACTION,
                        null)
            }
        }
    }

    fun showMultiLineItemMessage() {
        // setValue must be called on the main thread, and observers of all three result streams
        // receive this value.
        _result.value = LoadUnloadResult("MULTI_LINEITEM", null)
    }

    /**
     * Compares against the shipmentDetailsId of the last entry in shipmentLocationList. If the
     * list is null, or that entry's id is null, the comparison is against -1L. For example, with a
     * last id of 42, only 42 returns true.
     */
    fun isLastShipmentLocation(shipmentDetailId: Long) =
            shipmentDetailId == shipmentLocationList?.let { it[it.size - 1]?.shipmentDetailsId ?: -1L } ?: -1L
}
