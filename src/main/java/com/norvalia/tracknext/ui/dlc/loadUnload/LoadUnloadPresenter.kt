package com.norvalia.tracknext.ui.dlc.loadUnload

import android.content.Context
import androidx.lifecycle.LiveData
import com.norvalia.tracknext.R
import javax.inject.Inject
import org.json.JSONObject
import unnamed.AnalyticsUtility
import unnamed.NorvaLiaConstants
import unnamed.CommonUtility
import unnamed.BarcodeObject
import unnamed.BasePresenter
import unnamed.ClientPropertyRepository
import unnamed.CrashReporter
import unnamed.ExceptionRepository
import unnamed.ExpandableRowData
import unnamed.LabelsRepository
import unnamed.LoadUnloadBarcodeRepository
import unnamed.LoadUnloadResult
import unnamed.Logger3
import unnamed.MenuAccessRepository
import unnamed.OfflineData
import unnamed.OfflineRepository
import unnamed.PreferencesManager
import unnamed.ShipmentCrate
import unnamed.ShipmentCrateDao
import unnamed.ShipmentLineItem
import unnamed.ShipmentLineItemRepository
import unnamed.ShipmentLocation
import unnamed.ShipmentLocationRepository
import unnamed.ShipmentStatusRepository
import unnamed.SingleLiveEvent

public class LoadUnloadPresenter @Inject public constructor(
  private val preferencesManager: PreferencesManager,
  private val menuAccessRepository: MenuAccessRepository,
  private val labelsRepository: LabelsRepository,
  private val offlineRepository: OfflineRepository,
  private val analyticsUtility: AnalyticsUtility,
  private val clientPropertyRepository: ClientPropertyRepository,
  private val shipmentLocationRepository: ShipmentLocationRepository,
  private val shipmentStatusRepository: ShipmentStatusRepository,
  private val shipmentCrateRepository: ShipmentCrateDao,
  private val shipmentLineItemRepository: ShipmentLineItemRepository,
  private val loadUnloadBarcodeRepository: LoadUnloadBarcodeRepository,
  private val exceptionRepository: ExceptionRepository,
  private val context: Context
) : BasePresenter() {
  private var orderShipmentLocation: ShipmentLocation? = null

  private var shipmentLocation: ShipmentLocation? = null

  private var scanShipmentData: ShipmentLocation? = null

  private var shipmentDetailsId: Long = 0L

  private var shipmentIdArray: LongArray? = null

  private var manifestIdArray: MutableList<String>? = null

  private var shipmentLocationId: Long = 0L

  private var shipmentLocationIdArray: LongArray? = null

  private var shipmentLocationIdArraywithCancelled: LongArray? = null

  private var shipmentType: String? =
      ""

  private var currentMode: String? =
      ""

  private var valueString: String? = null

  private var ordersNeedToBeProc: Int = 0

  private var cratesNeedsToBeProccessed: Int = 0

  private var itemsNeedsToBeProccessed: Int = 0

  private var jsonObjectCounter: Int = 0

  private var isLineItemScannedContinuous: Boolean = false

  private var isCrateScannedContinuous: Boolean = false

  private var isTripLevelLoading: Boolean = false

  public var isOrderClubbed: Boolean = false

  private var fromSelectAll: Boolean = false

  private var fromLoadUnloadList: Boolean = false

  private var mSelectAllOrdersClicked: Boolean = false

  private var shipmentLocationList: MutableList<ShipmentLocation>? = null

  private var isSelectAll: Boolean = false

  private var currentClickedRowData: ExpandableRowData? = null

  private var orderLegState: String = ""

  private var isMultiAWBIdScanned: Boolean = false

  private var isMultiCrateIdScanned: Boolean = false

  private var isBulkUnselect: Boolean = false

  private var displayBulkUnselectList: ArrayList<String>? = null

  private var bulkUnselectshipmentLocationList: ArrayList<ShipmentLocation>? = null

  private var isWrongScanned: Boolean = false

  private var allOrderSelected: Boolean = false

  private var isMultiSelected: Boolean = false

  private var barcodeMappingMap: LinkedHashMap<String, List<BarcodeObject>>? = null

  private var barcodeScanned: String? = null

  private var barcodeValue: String = ""

  private var isIntentInputFromBarcodeScanner: Boolean = false

  private var isBarcodeDifferent: Boolean = false

  private val TAG: String = "LoadUnloadPresenter"

  /**
   * The scan mode is fixed at construction, giving AWBNO with LOAD_UNLOAD_SCAN_AWB access and
   * ORDERNO otherwise.
   */
  private val barcodeScanMode: String =
      if (menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB")) "AWBNO" else "ORDERNO"

  private var FROM: String = "MANUAL"

  private val ORDER_PREFIX: String =
      "O_"

  /**
   * Keys in barcodeMappingMap carry a type prefix; for example, crate barcode 12345 is looked up
   * as "C_12345".
   */
  private val CRATE_PREFIX: String =
      "C_"

  private val ITEM_PREFIX: String =
      "I_"

  private val MANIFEST_PREFIX: String =
      "M_"

  private val maxJsonObjectToSend: Int = 100

  private var allowManualTickAccess: Boolean = true

  public var bestBarcodeListdb: ArrayList<String> =
      ArrayList<String>()

  public var barcodeList: List<String> =
      ArrayList<String>()

  public var shipmentIdArrayList: List<Long> =
      ArrayList<Long>()

  public var shipmentIdWithManifest: List<String> =
      ArrayList<String>()

  private var _errorMessage: SingleLiveEvent<String> = SingleLiveEvent<String>()

  public val errorMessage: LiveData<String> = this._errorMessage

  private var _result: SingleLiveEvent<LoadUnloadResult> =
      SingleLiveEvent<LoadUnloadResult>()

  public val loadUnloadResult: LiveData<LoadUnloadResult> = this._result

  private var _resultVerifyScanner: SingleLiveEvent<LoadUnloadResult> =
      SingleLiveEvent<LoadUnloadResult>()

  public val verifyScanResult: LiveData<LoadUnloadResult> = this._resultVerifyScanner

  private var _resultshowScanner: SingleLiveEvent<LoadUnloadResult> =
      SingleLiveEvent<LoadUnloadResult>()

  public val showScanResult: LiveData<LoadUnloadResult> = this._resultshowScanner

  private var _scrollToPosition: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  public val scrollToPosition: LiveData<Int> = this._scrollToPosition

  private var _expandPosition: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  public val expandPosition: LiveData<Int> = this._expandPosition

  private var _collapsePosition: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  public val collapsePosition: LiveData<Int> = this._collapsePosition

  private var _expandCollapseCount: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  public val expandCollapseCount: LiveData<Int> = this._expandCollapseCount

  private var _barcodeObject: SingleLiveEvent<BarcodeObject> = SingleLiveEvent<BarcodeObject>()

  public val barcodeObject: LiveData<BarcodeObject> = this._barcodeObject

  private var _lineItemToShow: SingleLiveEvent<ShipmentLineItem> =
      SingleLiveEvent<ShipmentLineItem>()

  public val lineItemToShow: LiveData<ShipmentLineItem> = this._lineItemToShow

  private var _lineItemPos: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  public val lineItemPos: LiveData<Int> = this._lineItemPos

  private var _showDialogObserver: SingleLiveEvent<String> =
      SingleLiveEvent<String>()

  public val showDialogObserver: LiveData<String> = this._showDialogObserver

  private var _processedOrderCount: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  private var _processedCrateCount: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  private var _processedItemCount: SingleLiveEvent<Double> =
      SingleLiveEvent<Double>()

  private var _processedManifestCount: SingleLiveEvent<Int> =
      SingleLiveEvent<Int>()

  private var _totalOrdersCount: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  private var _totalCrateCount: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  private var _totalItemCount: SingleLiveEvent<Double> = SingleLiveEvent<Double>()

  private var _totalManifestCount: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  public val processedOrderCount: LiveData<Int> = this._processedOrderCount

  public val processedCrateCount: LiveData<Int> = this._processedCrateCount

  public val processedItemCount: LiveData<Double> = this._processedItemCount

  public val processedManifestCount: LiveData<Int> = this._processedManifestCount

  public val totalOrdersCount: LiveData<Int> = this._totalOrdersCount

  public val totalCrateCount: LiveData<Int> = this._totalCrateCount

  public val totalItemCount: LiveData<Double> = this._totalItemCount

  public val totalManifestCount: LiveData<Int> = this._totalManifestCount

  /**
   * The access flags are read once when the presenter is built, so later changes to menu access
   * are not seen by this instance.
   */
  public val barcodeScanAccess: Boolean =
      menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB")

  public val lineItemAccess: Boolean =
      menuAccessRepository.hasAccess("ITEM_TYPE_ACCESS")

  public val manualTickAccess: Boolean =
      menuAccessRepository.hasAccess("MANUAL_BARCODE_TICK")

  public val groupShipmentAccess: Boolean =
      menuAccessRepository.hasAccess("GROUP_SHIPMENT")

  public val updateOrderAccess: Boolean =
      menuAccessRepository.hasAccess("UPDATE_ORDER")

  public val addOrderOnLoadAccess: Boolean =
      menuAccessRepository.hasAccess("ADDNEWORDERONLOAD")

  public val captureLoadUnloadTimeAccess: Boolean =
      menuAccessRepository.hasAccess("CAPTURE_LOAD_UNLOAD_TIME")

  private val isAPIVersionTwo: Boolean =
      clientPropertyRepository.hasPropertyValue(NorvaLiaConstants.PROPERTY_MOBILEAPIENDPOINTVERSION,
          NorvaLiaConstants.BATCH_API_VERSION)

  public val isMiddleMile: Boolean = clientPropertyRepository.isMiddleMile()

  public val isManifest: Boolean =
      menuAccessRepository.hasAccess("SCAN_BY_MANIFEST")

  public val SCAN_MODE: Int =
      preferencesManager.getInt("scannerMode")

  private var manifestId: String = ""

  private var alertTitle: String = ""

  private val manifestIdList: ArrayList<String> = ArrayList<String>()

  private val manifestMap: Map<String, Double> = HashMap()

  /**
   * This label is resolved once at construction and reused for every refused manual tap.
   */
  private val manualBarcodeClickError: String = CommonUtility.getLocalizedTitle(
      "no_access_to_perform",
      this.context.getString(R.string.no_access_to_perform), this.labelsRepository, false)

  /**
   * -1 is the starting value, before any order position has been recorded here.
   */
  private var currentExpandedOrderPosition: Int = -1

  private var expandableRowDataList: ArrayList<ExpandableRowData> =
      ArrayList<ExpandableRowData>()

  /**
   * Exceptions are recorded and logged but not rethrown, so any failure here means nothing is
   * queued and the caller is not told.
   */
  public fun sendShipmentUpdate(shipmentId: Long) {
    val offlineData: OfflineData = OfflineData()
    try {
      // Under the batch API version the whole update goes through sendLoadUnloadBatches and no
      // OfflineData row is written here.
      if (this.isAPIVersionTwo) {
        this.sendLoadUnloadBatches(shipmentId)
      } else {
        if (this.hasClubbedOrders()) {
          // The mode is compared case-insensitively, and any mode other than MODE_LOAD, including
          // an empty one, takes the unload action id.
          if ("MODE_LOAD".equals(this.currentMode, true)) {
            offlineData.setActionId(101)
          } else {
            offlineData.setActionId(301)
          }
          // Clubbed orders resolve their own location id from shipmentLocationIdArray. If that
          // array is null, the !! throws, the catch below swallows it, and nothing is queued.
          offlineData.setShipmentLocationId(this.shipmentStatusRepository.getShipmentLocationId(shipmentId,
              this.shipmentLocationIdArray!!))
        } else {
          if ("MODE_LOAD".equals(this.currentMode, true)) {
            offlineData.setActionId(100)
          } else {
            offlineData.setActionId(300)
          }
          // A single order uses the presenter-wide shipmentLocationId for every shipment.
          offlineData.setShipmentLocationId(this.shipmentLocationId)
        }
        offlineData.setOfflineData(this.buildLoadUnloadJson().toString())
        offlineData.setShipmentId(shipmentId)
        offlineData.setDataStatus(OfflineData.STATUS_NEW)
        // The built JSON is parsed again only to check for the "shipmentCrates" key. A payload
        // without it is silently dropped rather than inserted.
        if (JSONObject(offlineData.getOfflineData()).has("shipmentCrates")) {
          this.offlineRepository.insert(offlineData)
        }
      }
    } catch (e: Exception) {
      CrashReporter.getInstance().recordException(e)
      Logger3.error(this.TAG, e.message)
    }
  }

  /**
   * Manual taps are refused without MANUAL_BARCODE_TICK access. The localized text goes to
   * errorMessage and the raw key to loadUnloadResult.
   */
  public fun onCrateRowClicked(rowData: ExpandableRowData, pos: Int) {
    if (!this.manualTickAccess) {
      this._errorMessage.send(this.manualBarcodeClickError)
      this._result.send(LoadUnloadResult(error = "no_access_to_perform"))
      return
    }
    this.isMultiCrateIdScanned = false
    this.mSelectAllOrdersClicked = false
    val TRACKEVENT_CRATE_SELECT: String = "_Crate_Selected"
    this.analyticsUtility.trackEvent(this.currentMode + TRACKEVENT_CRATE_SELECT)
    Logger3.debug(this.TAG, "CRATE barCode " + rowData.barCode)
    val ordermodel: ShipmentLocation? =
        this.findShipmentLocationByIdAndPosition(rowData.shipmentDetailId, rowData.orderPosition)
    val crateModel: ShipmentCrate =
        this.findCrate(rowData.shipmentDetailId, rowData.crateId, rowData.orderPosition,
            rowData.cratePosition)
    // This reads the row at pos directly, so a pos outside expandableRowDataList throws. It must
    // run before processScannedBarcode, which may rely on currentClickedRowData, and it is cleared
    // again at the end.
    this.currentClickedRowData = expandableRowDataList.get(pos)
    if (!CommonUtility.isShipmentStatusMatched(ordermodel, this.shipmentStatusRepository)) {
      // In load mode a crate already LOADED or UNLOADED is not processed again. In unload mode the
      // same holds for UNLOADED.
      if ("MODE_LOAD".equals(this.currentMode, true)
          && !"LOADED".equals(crateModel.getStatusCd(), true)
          && !"UNLOADED".equals(crateModel.getStatusCd(), true)) {
        // The last two flags are true only when the row's non-empty manifest id is already in
        // manifestIdList.
        if (rowData.manifestId.length > 0 && manifestIdList.isNotEmpty()
            && manifestIdList.contains(rowData.manifestId)) {
          this.processScannedBarcode("" + rowData.barCode, true, true, true)
        } else {
          this.processScannedBarcode("" + rowData.barCode, true, false, false)
        }
      } else {
        if ("MODE_UNLOAD".equals(this.currentMode, true)
            && !"UNLOADED".equals(crateModel.getStatusCd(), true)) {
          if (rowData.manifestId.length > 0 && manifestIdList.isNotEmpty()
              && manifestIdList.contains(rowData.manifestId)) {
            this.processScannedBarcode("" + rowData.barCode, true, true, true)
          } else {
            this.processScannedBarcode("" + rowData.barCode, true, false, false)
          }
        } else {
          // An already processed crate is reprocessed only when its barcode ("C_" + barcode) maps
          // to more than one object. The !! throws if barcodeMappingMap was never filled.
          val barcodeObjectlist: List<BarcodeObject>? =
              this.barcodeMappingMap!!.get(CRATE_PREFIX + rowData.barCode)
          if (barcodeObjectlist != null && barcodeObjectlist.size > 1) {
            this.processScannedBarcode("" + rowData.barCode, true, false, false)
          }
        }
      }
    } else {
      val errorMsg: String = CommonUtility.getLocalizedString(
          "Cannot Load/Unload once payment is done", this.context.getString(
          R.string.payment_status_check), this.labelsRepository)
      this._errorMessage.send(errorMsg)
      this._result.send(LoadUnloadResult(error = "Cannot Load/Unload once payment is done"))
    }
    this.currentClickedRowData = null
  }

  public fun onLineItemRowClicked(rowData: ExpandableRowData, pos: Int) {
    // The access check applies only while allowManualTickAccess is true; when it is false, any
    // user may open a line item.
    if (allowManualTickAccess && !this.manualTickAccess) {
      this._errorMessage.send(this.manualBarcodeClickError)
      this._result.send(LoadUnloadResult(error = "no_access_to_perform"))
      return
    }
    this.mSelectAllOrdersClicked = false
    val TRACKEVENT_LINE_ITEM_SELECT: String = "_Line_Item_Selected"
    this.analyticsUtility.trackEvent(this.currentMode + TRACKEVENT_LINE_ITEM_SELECT)
    val ordermodel: ShipmentLocation? =
        this.findShipmentLocationByIdAndPosition(rowData.shipmentDetailId, rowData.orderPosition)
    // The list is searched for the row with the same shipment, crate and line-item ids, and its
    // index is used. pos is kept if the clicked row is not type 2 or nothing matches.
    var updatedPos: Int = pos
    var i: Int = 0
    val s: Int = expandableRowDataList.size
    // Row type 2 is a line item row
    while (i < s) {
      val newRowData: ExpandableRowData = expandableRowDataList.get(i)
      if (rowData.type == 2
          && newRowData.shipmentDetailId == rowData.shipmentDetailId
          && newRowData.crateId == rowData.crateId
          && newRowData.lineItemId == rowData.lineItemId) {
        updatedPos = i
        break
      }
      i++
    }
    // An unknown line item ends the click with no event sent at all.
    val shipmentLineItem: ShipmentLineItem = this.findLineItem(rowData.shipmentDetailId,
        rowData.crateId, rowData.lineItemId) ?: return
    if (!CommonUtility.isShipmentStatusMatched(ordermodel, this.shipmentStatusRepository)) {
      this._lineItemToShow.send(shipmentLineItem)
      this._lineItemPos.send(updatedPos)
      this._result.send(LoadUnloadResult("SHOW_LINEITEM"))
    } else {
      val errorMsg: String = CommonUtility.getLocalizedString(
          "Cannot Load/Unload once payment is done", this.context.getString(
          R.string.payment_status_check), this.labelsRepository)
      this._errorMessage.send(errorMsg)
      this._result.send(LoadUnloadResult(error = "Cannot Load/Unload once payment is done"))
    }
  }

  public fun onOrderRowClicked(rowData: ExpandableRowData, pos: Int) {
    var updatedPos: Int = pos
    this.mSelectAllOrdersClicked = false
    val TRACKEVENT_ORDER_SELECT: String = "_Order_Selected"
    this.analyticsUtility.trackEvent(this.currentMode + TRACKEVENT_ORDER_SELECT)
    var i: Int = 0
    val s: Int = expandableRowDataList.size
    // Row type 0 is an order row, 1 a crates header row
    while (i < s) {
      val newRowData: ExpandableRowData = expandableRowDataList.get(i)
      // An order row (type 0) matches on shipmentDetailId only, so it resolves to the first list
      // entry of that shipment. A crates header (type 1) must also match crateId.
      if ((rowData.type == 0
              && newRowData.shipmentDetailId == rowData.shipmentDetailId)
          || (rowData.type == 1
              && newRowData.shipmentDetailId == rowData.shipmentDetailId
              && newRowData.crateId == rowData.crateId)) {
        updatedPos = i
        if (rowData.type == 1) {
          Logger3.debug(this.TAG, "onOrderCrateClick - CRATES_HEADER new pos " + updatedPos)
        }
        break
      }
      i++
    }
    // An expanded row collapses; any other row goes through toggleRowExpansion.
    if (rowData.expanded) {
      this.collapseRow(rowData, updatedPos)
    } else {
      this.toggleRowExpansion(rowData, updatedPos)
    }
  }

  /**
   * shipmentMappingId is passed through as the crate id. The result is null when the crate is
   * missing, has no line-item list, or holds no item with that id; the first match wins.
   */
  public fun findLineItem(shipmentId: Long, shipmentMappingId: Long, shipmentLineItemId: Long): ShipmentLineItem? {
    val crateModel: ShipmentCrate = this.findCrateModel(shipmentId, shipmentMappingId) ?: return null
    val lineItemList: List<ShipmentLineItem> = crateModel.getLineItemListArray() ?: return null
    for (lineItemModel: ShipmentLineItem in lineItemList) {
      if (shipmentLineItemId == lineItemModel.getShipmentLineItemId()) {
        return lineItemModel
      }
    }
    return null
  }

  public fun onOrderStatusClicked(rowData: ExpandableRowData, pos: Int) {
    // An order-status tap always counts as a manual action, whatever FROM held before.
    this.FROM = "MANUAL"
    this.isMultiCrateIdScanned = false
    val TRACKEVENT_ORDER_SELECT: String = "_Order_Status_Selected"
    this.analyticsUtility.trackEvent(this.currentMode + TRACKEVENT_ORDER_SELECT)
    this.mSelectAllOrdersClicked = false
    Logger3.debug(this.TAG, "onOrderStatusClick pos " + pos)
    // Unlike the line-item and order-row handlers, pos is used as is here, without re-resolving it
    // by ids.
    this.currentClickedRowData = expandableRowDataList.get(pos)
    Logger3.debug(this.TAG, "ORDER barCode " + rowData.barCode)
    val ordermodel: ShipmentLocation? =
        this.findShipmentLocationByIdAndPosition(rowData.shipmentDetailId, rowData.orderPosition)
    val crateModelList: MutableList<String> = ArrayList<String>()
    // The !! throws if no order matches the row's id and position.
    val crates: List<ShipmentCrate>? = ordermodel!!.getShipmentCrateMobileDTOsBeans()
    // A null crate list is reported as a total of zero crates.
    this._totalCrateCount.send(if ((crates != null)) crates.size else 0)
    if (ordermodel.isScanned() && crates != null && crates.size > 0) {
      for (crate: ShipmentCrate in crates) {
        crateModelList.add(crate.getStatusCd())
      }
    }
    if (!CommonUtility.isShipmentStatusMatched(ordermodel, this.shipmentStatusRepository)) {
      // For order taps the third flag is always true. Only the last flag depends on the manifest
      // id being in manifestIdList.
      if (rowData.manifestId.length > 0 && manifestIdList.isNotEmpty()
          && manifestIdList.contains(rowData.manifestId)) {
        this.processScannedBarcode("" + rowData.barCode, true, true, true)
      } else {
        this.processScannedBarcode("" + rowData.barCode, true, true, false)
      }
    } else {
      val errorMsg: String = CommonUtility.getLocalizedString(
          "Cannot Load/Unload once payment is done", this.context.getString(
          R.string.payment_status_check), this.labelsRepository)
      this._errorMessage.send(errorMsg)
      this._result.send(LoadUnloadResult(error = "Cannot Load/Unload once payment is done"))
    }
    this.currentClickedRowData = null
  }
}
