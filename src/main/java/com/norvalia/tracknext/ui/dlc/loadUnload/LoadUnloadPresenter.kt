/*
 * Drives a load/unload screen for a list of orders (ShipmentLocationBean), their crates and their
 * line items. Taps and barcode scans are resolved through a prefixed barcode map into tick or
 * untick changes on those beans, which are then summarised into status strings and header
 * counters. All methods share many mutable fields, so calls must come in order: setScanInput and
 * loadShipmentData, then fetchData, then updateBarcodeState and updateExpandableData, before any
 * scan or tap. Results reach the screen only through SingleLiveEvent channels. The changes are
 * finally serialized to JSON and queued as OfflineData rows, either whole or in batches.
 */
package com.norvalia.tracknext.ui.dlc.loadUnload

import android.content.Context
import androidx.lifecycle.LiveData
import com.norvalia.tracknext.R
import javax.inject.Inject
import org.json.JSONObject
import unnamed.AnalyticsUtility
import unnamed.DriverRepository
import unnamed.LoadUnloadImageRequestRepository
import unnamed.MobileNotificationMessageRemovalWork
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
import unnamed.LoadUnloadEvent
import unnamed.Logger3
import unnamed.MenuAccessRepository
import unnamed.OfflineData
import unnamed.OfflineRepository
import unnamed.PreferencesManager
import unnamed.ShipmentCrateMobileDto as ShipmentCrate
import unnamed.ShipmentCrateDao
import unnamed.ShipmentLineItemDto
import unnamed.ShipmentLineItemRepository
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository2
import unnamed.ShipmentStatusRepository
import unnamed.SingleLiveEvent
import android.os.Handler
import android.text.TextUtils
import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems
import java.util.Collections
import unnamed.AlertDialogs
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.ExceptionActionListener
import unnamed.Logger
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ShipmentLocationDao2
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import org.json.JSONArray
import unnamed.BaseViewModel
import unnamed.DateUtils2
import unnamed.ShipmentCrateMobileDto
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.Logger5
import org.json.JSONException
import java.util.ArrayList


/**
 * Holds one screen's state. Every collaborator is injected. The access and property flags below
 * are read from menuAccessRepository and clientPropertyRepository once, while the instance is
 * built, so a later permission change does not reach an existing presenter.
 */
public class LoadUnloadPresenter @Inject public constructor(
  val preferencesManager: PreferencesManager,
  val menuAccessRepository: MenuAccessRepository,
  private val labelsRepository: LabelsRepository,
  private val offlineRepository: OfflineRepository,
  private val analyticsUtility: AnalyticsUtility,
  private val clientPropertyRepository: ClientPropertyRepository,
  val shipmentLocationRepository: ShipmentLocationRepository2,
  val shipmentStatusRepository: ShipmentStatusRepository,
  val shipmentCrateRepository: ShipmentCrateDao,
  val shipmentLineItemRepository: ShipmentLineItemRepository,
  private val loadUnloadBarcodeRepository: LoadUnloadBarcodeRepository,
  private val exceptionRepository: ExceptionRepository,
  private val context: Context,
  private val driverRepository: DriverRepository,
  private val loadUnloadImageRequestRepository: LoadUnloadImageRequestRepository,
  private val mobileNotificationMessageRemovalWork: MobileNotificationMessageRemovalWork
) : BasePresenter() {
  /**
   * The order updateOrderStatus acts on. processScannedBarcode, clearBulkUnselect and
   * updateOrderSelection assign it right before they call updateOrderStatus. A null value makes
   * that call do nothing.
   */
  private var orderShipmentLocation: ShipmentLocationBean? = null

  /**
   * Anchor order for the screen, loaded by loadShipmentData or onShipmentScanned. Its clientNodeId
   * and deliveryTypeCd key the id-array queries, the manifest counter in updateHeader and the
   * select-all exceptions in updateBarcodeState, so those paths throw until it is set.
   */
  var shipmentLocation: ShipmentLocationBean? = null

  /**
   * The last order updateOrderStatus finished with. getLocalShipmentLocation hands it out, so the
   * screen can read the result of a scan or tap after the call.
   */
  private var scanShipmentData: ShipmentLocationBean? = null

  /**
   * Copied from shipmentLocation by loadShipmentData. buildLoadUnloadJson reloads an unclubbed
   * order by this id in manifest single-select mode.
   */
  var shipmentDetailsId: Long = 0L

  /**
   * Shipment ids of the grouped orders. buildLoadUnloadJson passes them to findByIds when orders
   * are clubbed, and its !! throws if they were never loaded.
   */
  var shipmentIdArray: LongArray? = null

  /**
   * Manifest ids for the anchor's client node and delivery type, set by loadShipmentData and
   * returned by getManifestIds. The select-all path of updateBarcodeState dereferences it with !!
   * whenever isManifest, clubbing or multi-selection is on.
   */
  private var manifestIdArray: List<String>? = null

  /**
   * Location id used as OfflineData's shipmentLocationId when orders are not clubbed.
   * onShipmentScanned treats -1 as no id and then uses the first entry of shipmentLocationIdArray.
   */
  private var shipmentLocationId: Long = 0L

  /**
   * Location ids of the grouped orders. For clubbed updates, getShipmentLocationId picks the one
   * that belongs to a given shipment id. buildLoadUnloadJson writes one loadTimeList entry per id.
   */
  var shipmentLocationIdArray: LongArray? = null

  /**
   * Grows by one location id per onShipmentScanned call. If appending throws, the previous array
   * is kept.
   */
  private var shipmentLocationIdArraywithCancelled: LongArray? = null

  /**
   * Delivery type code of the anchor order, copied in loadShipmentData and passed to the id-array
   * queries and to findByIds.
   */
  var shipmentType: String =
      ""

  /**
   * Either "MODE_LOAD" or "MODE_UNLOAD". Most checks compare it case-insensitively, but the when
   * in getLineItem matches it exactly. setScanInput turns null into "MODE_LOAD". With any other
   * value, most mode branches run neither side.
   */
  var currentMode: String? =
      ""

  var valueString: String? = null

  /**
   * Reset to 0 and recounted by updateHeader. In load mode it counts orders whose isOrderProcessed
   * is 0, in unload mode those whose value is 1. Cancelled orders are skipped.
   */
  private var ordersNeedToBeProc: Int = 0

  /**
   * Recounted by updateHeader when there is no line item access: crates still PACKED in load mode,
   * or still LOADED in unload mode.
   */
  private var cratesNeedsToBeProccessed: Int = 0

  /**
   * Recounted by updateHeader when there is line item access: items still PACKED in load mode, or
   * still LOADED in unload mode.
   */
  private var itemsNeedsToBeProccessed: Int = 0

  /**
   * Incremented once for each line item payload written by buildCrateJson. Nothing in this class
   * resets it.
   */
  private var jsonObjectCounter: Int = 0

  /**
   * Set by handleScannedBarcode when a scan resolves to a line item, and cleared at the start of
   * every processScannedBarcode. changeStatus sends it to driverRepository with the new status.
   */
  private var isLineItemScannedContinuous: Boolean = false

  /**
   * Set by handleScannedBarcode when a code shared by several rows is a crate code. Nothing in
   * this class clears it.
   */
  private var isCrateScannedContinuous: Boolean = false

  /**
   * When true, buildLoadUnloadJson leaves out loadTimeList even if captureLoadUnloadTimeAccess is
   * granted.
   */
  var isTripLevelLoading: Boolean = false

  /**
   * True when several orders of one client node are handled together. loadShipmentData sets it
   * when the node has more than one shipment and groupShipmentAccess is granted, or when the
   * caller passes isClubbed; onShipmentScanned sets it too. It selects action ids 101/301 instead
   * of 100/300 and gates the manifest grouping paths.
   */
  public var isOrderClubbed: Boolean = false

  /**
   * Read by updateCrateStatus, where it lets a PACKED (load) or LOADED (unload) crate change
   * although fromLoadUnloadList is set. Read also by getExpandedOrderPosition, which answers -1
   * while it is true.
   */
  var fromSelectAll: Boolean = false

  /**
   * While true, updateCrateStatus and updateLineItemStatus leave crates and items that are already
   * done for the mode alone. updateOrderStatus clears it unless allOrderSelected is set, and
   * selectAllOrders clears it at the end.
   */
  private var fromLoadUnloadList: Boolean = false

  /**
   * True only while selectAllOrders runs; the tap handlers clear it. updateOrderStatus and
   * updateLineItemStatus read it to tell a select-all pass from a single toggle.
   */
  private var mSelectAllOrdersClicked: Boolean = false

  /**
   * The orders on screen, in display order. BarcodeObject.position is a 1-based index into this
   * list, and row orderPosition is a 0-based one. Reordering or replacing the list therefore
   * leaves the barcode map stale until updateBarcodeState runs again. Most readers use !!.
   */
  var shipmentLocationList: MutableList<ShipmentLocationBean>? = null

  /**
   * Set by setScanInput and setSelectAll. When true, updateBarcodeState runs the select-all flow.
   * A pending barcode that did not come from the scanner intent is then not processed.
   */
  var isSelectAll: Boolean = false

  /**
   * The row being tapped. onCrateRowClicked and onOrderStatusClicked set it around their
   * processScannedBarcode call and reset it to null afterwards. While it is set and isClicked is
   * passed, processScannedBarcode and toggleClickedCrate use this row instead of the barcode's
   * position, which matters when several rows share one code.
   */
  private var currentClickedRowData: ExpandableRowData? = null

  /**
   * "Load" when the order's delivery type equals NorvaLiaConstants.PICKUP_LOCATION_TYPE (compared
   * case-insensitively), otherwise "Unload". It picks the leg for every exception query.
   */
  private var orderLegState: String = ""

  /**
   * Set when a scanned code of line item type is registered for more than one row. isOrderScan
   * reports it.
   */
  private var isMultiAWBIdScanned: Boolean = false

  /**
   * True when the last crate scan hit a code shared by several crates. processScannedBarcode and
   * the crate and status tap handlers clear it first. updateCrateStatus treats it like a scanned
   * crate when deciding whether to untick.
   */
  private var isMultiCrateIdScanned: Boolean = false

  /**
   * Set when processScannedBarcode queues an already scanned order during a batch replay.
   * processBarcodes then shows the bulk unselect message.
   */
  private var isBulkUnselect: Boolean = false

  /**
   * Barcodes of the queued orders, used for the message built by showBulkUnselectDialog.
   * processBarcodes clears it right after that message is sent.
   */
  private var displayBulkUnselectList: ArrayList<String> = ArrayList()

  /**
   * Orders queued for unticking during a batch replay. It is created on first use, and
   * clearBulkUnselect applies and empties it.
   */
  private var bulkUnselectshipmentLocationList: ArrayList<ShipmentLocationBean>? = null

  /**
   * Set when processScannedBarcode cannot resolve a barcode; it only appears in a log line.
   */
  private var isWrongScanned: Boolean = false

  /**
   * True only while the select-all flow of updateBarcodeState runs. It keeps updateOrderStatus
   * from clearing fromLoadUnloadList.
   */
  private var allOrderSelected: Boolean = false

  /**
   * Set by onShipmentScanned when orders are added one by one. While true, the manifest grouping
   * paths are off: manifest keys, manifest counters and the 0..4 scanner preference range.
   */
  var isMultiSelected: Boolean = false

  /**
   * Built by updateBarcodeState. Keys are a type prefix plus a code, such as "O_" plus an order
   * key or "C_" plus a crate code. Values list the rows that carry that code, in list order. A
   * list longer than one means the code is shared, and callers then ask the screen to choose. The
   * map is null until built, and most readers use !!.
   */
  private var barcodeMappingMap: LinkedHashMap<String, MutableList<BarcodeObject>>? = null

  /**
   * The barcode passed in by setScanInput. updateBarcodeState processes it; selectedCrate and the
   * BARCODE_DIFFERENT message read it.
   */
  private var barcodeScanned: String? = null

  /**
   * The last non-empty barcode that processScannedBarcode received, returned by
   * getMultiLineItemBarcode.
   */
  private var barcodeValue: String = ""

  /**
   * True when the pending barcode came from the scanner intent; updateBarcodeState then validates
   * it with isScannedBarcodeMatched. onShipmentScanned and a failed validation clear it.
   */
  private var isIntentInputFromBarcodeScanner: Boolean = false

  /**
   * Set when a scanned barcode fails type validation. processBarcodes checks it before each next
   * barcode, so the replay stops after the first mismatch, and the flag is cleared there.
   */
  private var isBarcodeDifferent: Boolean = false

  private var TAG: String = "LoadUnloadPresenter"

  /**
   * "AWBNO" keys orders by AWB number, falling back to clientShipmentId when that is empty.
   * "ORDERNO" keys them by clientShipmentId, or by shipmentOrderNo in middle mile mode.
   * updateBarcodeState, selectAllOrders and the find methods all build the key by this rule.
   */
  private val barcodeScanMode: String =
      if (menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB")) "AWBNO" else "ORDERNO"

  /**
   * "SCAN" is set by barcodeMatched; "MANUAL" is set by onOrderStatusClicked and selectAllOrders.
   * Only under "SCAN" does processScannedBarcode refuse to re-toggle an order that is already
   * scanned, offering to unselect it instead.
   */
  private var FROM: String = "MANUAL"

  /**
   * The four prefixes give orders, crates, items and manifests separate key spaces in
   * barcodeMappingMap, so one code can be registered as several types. Lookups try the manifest or
   * order key first, then the crate key, then the item key, and take the first hit.
   */
  private val ORDER_PREFIX: String =
      "O_"

  private val CRATE_PREFIX: String =
      "C_"

  private val ITEM_PREFIX: String =
      "I_"

  private val MANIFEST_PREFIX: String =
      "M_"

  /**
   * Crates per OfflineData row in sendLoadUnloadBatches; for example, 250 crates give rows of 100,
   * 100 and 50.
   */
  private val maxJsonObjectToSend: Int = 100

  /**
   * onLineItemRowClicked enforces manualTickAccess only while this is true.
   */
  private var allowManualTickAccess: Boolean = true

  /**
   * Barcodes stored by the batch scanner, loaded by processBarcodes. A non-empty list together
   * with scannerMode 1 makes processScannedBarcode queue an already scanned order for bulk
   * unselect rather than asking about it at once.
   */
  public var bestBarcodeListdb: ArrayList<String> =
      ArrayList<String>()

  /**
   * Every order or manifest key, crate code and eligible item code added by updateBarcodeState, in
   * registration order. That method appends to it without clearing it, so repeated calls add the
   * codes again. updateBarcodeState only processes a pending barcode that it finds here.
   */
  public var barcodeList: MutableList<String> =
      ArrayList<String>()

  /**
   * Shipment ids and manifest ids gathered by fetchData, appended and not cleared there, and
   * passed to the shipment exception queries.
   */
  public var shipmentIdArrayList: MutableList<Long> =
      ArrayList<Long>()

  public var shipmentIdWithManifest: MutableList<String> =
      ArrayList<String>()

  /**
   * Localized error text for the screen. Each error is paired with a _result that carries the
   * untranslated key, so observers can react to the key and show this text.
   */
  private var _errorMessage: SingleLiveEvent<String> = SingleLiveEvent<String>()

  public val errorMessage: LiveData<String> = this._errorMessage

  /**
   * Main action channel. The values sent here include NOTIFY_DATASET_CHANGED, SHOW_LINEITEM,
   * UPDATE_HEADER, UPDATE_EXPANDABLE_DATA, SCROLL_TO_POSITION, ITEM_CHANGED,
   * OPEN_SCANNER_SETTINGS, MULTI_LINEITEM, a BULK_UNSELECT status and error keys.
   */
  private var _result: SingleLiveEvent<LoadUnloadResult> =
      SingleLiveEvent<LoadUnloadResult>()

  public val loadUnloadResult: LiveData<LoadUnloadResult> = this._result

  /**
   * Carries VERIFY_SCANNER from handleScannedBarcode.
   */
  private var _resultVerifyScanner: SingleLiveEvent<LoadUnloadResult> =
      SingleLiveEvent<LoadUnloadResult>()

  public val verifyScanResult: LiveData<LoadUnloadResult> = this._resultVerifyScanner

  /**
   * Carries SHOW_SCANNER from updateBarcodeState in scanner mode 1; result exposes the same event.
   */
  private var _resultshowScanner: SingleLiveEvent<LoadUnloadResult> =
      SingleLiveEvent<LoadUnloadResult>()

  public val showScanResult: LiveData<LoadUnloadResult> = this._resultshowScanner

  /**
   * Row index to scroll to after an order row expands.
   */
  private var _scrollToPosition: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  public val scrollToPosition: LiveData<Int> = this._scrollToPosition

  /**
   * expandPosition and expandCollapseCount together describe the rows just inserted into
   * expandableRowDataList: the first new index and the count. collapsePosition with the same count
   * describes rows just removed. The adapter needs these because the list changes in place.
   */
  private var _expandPosition: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  public val expandPosition: LiveData<Int> = this._expandPosition

  private var _collapsePosition: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  public val collapsePosition: LiveData<Int> = this._collapsePosition

  private var _expandCollapseCount: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  public val expandCollapseCount: LiveData<Int> = this._expandCollapseCount

  /**
   * The first row of a code shared by several rows, so the screen can ask which row is meant.
   */
  private var _barcodeObject: SingleLiveEvent<BarcodeObject> = SingleLiveEvent<BarcodeObject>()

  public val barcodeObject: LiveData<BarcodeObject> = this._barcodeObject

  /**
   * A line item and its row index for the quantity dialog; SHOW_LINEITEM on _result follows them.
   */
  private var _lineItemToShow: SingleLiveEvent<ShipmentLineItemDto> =
      SingleLiveEvent<ShipmentLineItemDto>()

  public val lineItemToShow: LiveData<ShipmentLineItemDto> = this._lineItemToShow

  private var _lineItemPos: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

  public val lineItemPos: LiveData<Int> = this._lineItemPos

  /**
   * Label key of a confirmation to show; "are_you_sure_you_want_to_unselect" is the one sent here.
   */
  private var _showDialogObserver: SingleLiveEvent<String> =
      SingleLiveEvent<String>()

  public val showDialogObserver: LiveData<String> = this._showDialogObserver

  /**
   * Header counters, reset and recomputed by updateHeader. Item counts are summed quantities and
   * can be fractional, hence Double.
   */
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
   * Access flags, each read once from menuAccessRepository when the presenter is built.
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

  /**
   * True when the client's mobile API endpoint version is the batch version. sendShipmentUpdate
   * then queues batches through sendLoadUnloadBatches.
   */
  private val isAPIVersionTwo: Boolean =
      clientPropertyRepository.hasPropertyValue(NorvaLiaConstants.PROPERTY_MOBILEAPIENDPOINTVERSION,
          NorvaLiaConstants.BATCH_API_VERSION)

  public val isMiddleMile: Boolean = clientPropertyRepository.isMiddleMile()

  /**
   * Scan-by-manifest access. When it is granted, orders are clubbed and not multi-selected, and no
   * manifest is chosen, the orders of a listed manifest are handled through one manifest key.
   */
  public val isManifest: Boolean =
      menuAccessRepository.hasAccess("SCAN_BY_MANIFEST")

  /**
   * Read once at construction. In mode 1, incomplete or reset orders, crates and items lose their
   * stored barcode records, subject to the repository's own checks. A scanned line item opens the
   * quantity dialog in mode 0; any other mode fills its full quantity. processScannedBarcode and
   * updateBarcodeState read "scannerMode" afresh instead.
   */
  public val SCAN_MODE: Int =
      preferencesManager.getInt("scannerMode")

  /**
   * The manifest chosen for this screen. "" means none, and most manifest grouping requires it to
   * be empty.
   */
  var manifestId: String = ""

  private var alertTitle: String = ""

  /**
   * Manifest ids treated as grouping keys. Membership decides whether a scanned value or a row's
   * shipmentRef is a manifest id.
   */
  val manifestIdList: ArrayList<String> = ArrayList<String>()

  /**
   * updateHeader counts the entries whose value equals the repository's manifest count for the
   * anchor's node and delivery type.
   */
  val manifestMap: Map<String, Double> = HashMap()

  /**
   * Localized once at construction. context and labelsRepository are constructor properties, so
   * they are ready when this initializer runs.
   */
  private val manualBarcodeClickError: String = CommonUtility.getLocalizedTitle(
      "no_access_to_perform",
      this.context.getString(R.string.no_access_to_perform), this.labelsRepository, false)

  /**
   * Index in expandableRowDataList of the expanded order row, or -1 when none is expanded.
   * expandShipmentRows collapses other rows first, so that path keeps at most one order expanded.
   */
  private var currentExpandedOrderPosition: Int = -1

  /**
   * Flat rows for the adapter: type 0 is an order row, 1 a crate header, 2 a line item;
   * collapseExpandedRows also keeps rows of type 4. Children follow their order or crate header
   * directly. Expand and collapse change this list in place; updateExpandableData replaces it.
   */
  private var expandableRowDataList: ArrayList<ExpandableRowData> =
      ArrayList<ExpandableRowData>()

  /**
   * Queues the current load/unload state for upload. With the batch API, sendLoadUnloadBatches
   * does the work; otherwise a single OfflineData row holds the whole JSON. The action id is 100
   * for load and 300 for unload, or 101/301 when orders are clubbed, so a clubbed unload gives
   * 301. Any exception is recorded and logged, never rethrown.
   */
  public fun sendShipmentUpdate(shipmentId: Long) {
    val offlineData: OfflineData = OfflineData()
    try {
      if (this.isAPIVersionTwo) {
        this.sendLoadUnloadBatches(shipmentId)
      } else {
        if (this.isOrderClubbed) {
          if ("MODE_LOAD".equals(this.currentMode, true)) {
            offlineData.setActionId(101)
          } else {
            offlineData.setActionId(301)
          }
          // For clubbed orders, the repository picks this shipment's location id among
          // shipmentLocationIdArray. The !! throws into the catch below if the array was never
          // loaded.
          offlineData.setShipmentLocationId(this.shipmentStatusRepository.getShipmentLocationId(shipmentId,
              this.shipmentLocationIdArray!!))
        } else {
          if ("MODE_LOAD".equals(this.currentMode, true)) {
            offlineData.setActionId(100)
          } else {
            offlineData.setActionId(300)
          }
          offlineData.setShipmentLocationId(this.shipmentLocationId)
        }
        // In manifest single-select mode, buildLoadUnloadJson may replace shipmentLocationList
        // with a fresh query before it serializes.
        offlineData.setOfflineData(this.buildLoadUnloadJson().toString())
        offlineData.setShipmentId(shipmentId)
        offlineData.setDataStatus(OfflineData.STATUS_NEW)
        // The string is parsed back only to check for "shipmentCrates". buildLoadUnloadJson adds
        // that key only when at least one crate was written; without it, nothing is queued.
        if (JSONObject(offlineData.getOfflineData()).has("shipmentCrates")) {
          this.offlineRepository.insert(offlineData)
        }
      }
    } catch (e: Exception) {
      // Any failure, including a missing id array, ends here; no row is queued.
      CrashReporter.getInstance().recordException(e)
      Logger3.error(this.TAG, e.message)
    }
  }

  /**
   * Tap on a crate row. Without manual tick access it reports an error. For an order whose status
   * isShipmentStatusMatched reports, it sends the payment message. Otherwise it toggles the crate
   * through processScannedBarcode, with currentClickedRowData pointing at the tapped row so the
   * right crate is found even when its code is shared.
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
    // Both lookups use the row's positions and ids. findCrate throws when neither the position nor
    // the mapping id finds a crate.
    val ordermodel: ShipmentLocationBean? =
        this.findShipmentLocationByIdAndPosition(rowData.shipmentDetailId, rowData.orderPosition)
    val crateModel: ShipmentCrate =
        this.findCrate(rowData.shipmentDetailId, rowData.crateId, rowData.orderPosition,
            rowData.cratePosition)
    // pos must be a valid index in expandableRowDataList.
    this.currentClickedRowData = expandableRowDataList.get(pos)
    if (!CommonUtility.isShipmentStatusMatched(ordermodel, this.shipmentStatusRepository)) {
      // Load mode toggles crates that are neither LOADED nor UNLOADED; unload mode toggles crates
      // that are not UNLOADED. A row of a listed manifest passes isClicked and
      // isManifestValueAvailable as true.
      if ("MODE_LOAD".equals(this.currentMode, true)
          && !"LOADED".equals(crateModel.getStatusCd(), true)
          && !"UNLOADED".equals(crateModel.getStatusCd(), true)) {
        if (rowData.shipmentRef.length > 0 && manifestIdList.isNotEmpty()
            && manifestIdList.contains(rowData.shipmentRef)) {
          this.processScannedBarcode("" + rowData.barCode, true, true, true)
        } else {
          // Here isClicked is false. The crate is therefore found by its barcode position rather
          // than by the tapped row, and handleScannedBarcode runs afterwards.
          this.processScannedBarcode("" + rowData.barCode, true, false, false)
        }
      } else {
        if ("MODE_UNLOAD".equals(this.currentMode, true)
            && !"UNLOADED".equals(crateModel.getStatusCd(), true)) {
          if (rowData.shipmentRef.length > 0 && manifestIdList.isNotEmpty()
              && manifestIdList.contains(rowData.shipmentRef)) {
            this.processScannedBarcode("" + rowData.barCode, true, true, true)
          } else {
            this.processScannedBarcode("" + rowData.barCode, true, false, false)
          }
        } else {
          // A crate already done for the mode only raises the multi-crate choice, and only when
          // its code is shared by several crates.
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
    // Cleared so that later scans do not resolve against this row.
    this.currentClickedRowData = null
  }

  /**
   * Tap on a line item row. It opens the quantity dialog for the item unless manual ticking is
   * forbidden (checked only while allowManualTickAccess is true) or the order's status blocks
   * changes.
   */
  public fun onLineItemRowClicked(rowData: ExpandableRowData, pos: Int) {
    if (allowManualTickAccess && !this.manualTickAccess) {
      this._errorMessage.send(this.manualBarcodeClickError)
      this._result.send(LoadUnloadResult(error = "no_access_to_perform"))
      return
    }
    this.mSelectAllOrdersClicked = false
    val TRACKEVENT_LINE_ITEM_SELECT: String = "_Line_Item_Selected"
    this.analyticsUtility.trackEvent(this.currentMode + TRACKEVENT_LINE_ITEM_SELECT)
    val ordermodel: ShipmentLocationBean? =
        this.findShipmentLocationByIdAndPosition(rowData.shipmentDetailId, rowData.orderPosition)
    // Finds the row's current index by shipment, crate and line item id, because expands and
    // collapses may have shifted it since the tap. Only a type 2 row can match; other types keep
    // pos.
    var updatedPos: Int = pos
    var i: Int = 0
    val rowCount: Int = expandableRowDataList.size
    // Row type 2 is a line item row
    while (i < rowCount) {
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
    // If the item no longer exists, the tap ends without any event.
    val shipmentLineItem: ShipmentLineItemDto = this.findLineItem(rowData.shipmentDetailId,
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

  /**
   * Tap on an order row or crate header. It re-finds the row's current index, matching by shipment
   * id, plus crate id for headers. It collapses the row if it is expanded and expands it
   * otherwise.
   */
  public fun onOrderRowClicked(rowData: ExpandableRowData, pos: Int) {
    var updatedPos: Int = pos
    this.mSelectAllOrdersClicked = false
    val TRACKEVENT_ORDER_SELECT: String = "_Order_Selected"
    this.analyticsUtility.trackEvent(this.currentMode + TRACKEVENT_ORDER_SELECT)
    var i: Int = 0
    val rowCount: Int = expandableRowDataList.size
    // Row type 0 is an order row, 1 a crates header row
    while (i < rowCount) {
      val newRowData: ExpandableRowData = expandableRowDataList.get(i)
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
    if (rowData.expanded) {
      this.collapseRow(rowData, updatedPos)
    } else {
      this.toggleRowExpansion(rowData, updatedPos)
    }
  }

  /**
   * Finds the crate by shipment id and mapping id, then the item by its id. Returns null when
   * either one is missing.
   */
  public fun findLineItem(shipmentId: Long, shipmentMappingId: Long, shipmentLineItemId: Long): ShipmentLineItemDto? {
    val crateModel: ShipmentCrate = this.findCrateModel(shipmentId, shipmentMappingId) ?: return null
    val lineItemList: List<ShipmentLineItemDto> = crateModel.getLineItemListArray() ?: return null
    for (lineItemModel: ShipmentLineItemDto in lineItemList) {
      if (shipmentLineItemId == lineItemModel.getShipmentLineItemId()) {
        return lineItemModel
      }
    }
    return null
  }

  /**
   * Tap on an order's status control. It toggles the whole order through processScannedBarcode
   * with isClicked true, so the tapped row picks the order rather than the barcode position.
   */
  public fun onOrderStatusClicked(rowData: ExpandableRowData, pos: Int) {
    // MANUAL keeps processScannedBarcode from asking to unselect an already scanned order; the
    // order is simply toggled.
    this.FROM = "MANUAL"
    this.isMultiCrateIdScanned = false
    val TRACKEVENT_ORDER_SELECT: String = "_Order_Status_Selected"
    this.analyticsUtility.trackEvent(this.currentMode + TRACKEVENT_ORDER_SELECT)
    this.mSelectAllOrdersClicked = false
    Logger3.debug(this.TAG, "onOrderStatusClick pos " + pos)
    this.currentClickedRowData = expandableRowDataList.get(pos)
    Logger3.debug(this.TAG, "ORDER barCode " + rowData.barCode)
    val ordermodel: ShipmentLocationBean? =
        this.findShipmentLocationByIdAndPosition(rowData.shipmentDetailId, rowData.orderPosition)
    val crateModelList: MutableList<String> = ArrayList<String>()
    // The order must exist; the !! throws otherwise.
    val crates: List<ShipmentCrate>? = ordermodel!!.getShipmentCrateMobileDTOsBeans()
    // Publishes the order's crate count to the header as the crate total.
    this._totalCrateCount.send(if ((crates != null)) crates.size else 0)
    if (ordermodel.isScanned() && crates != null && crates.size > 0) {
      for (crate: ShipmentCrate in crates) {
        crateModelList.add(crate.getStatusCd())
      }
    }
    // Rows of a listed manifest pass isManifestValueAvailable as true, so the manifest key is
    // tried first.
    if (!CommonUtility.isShipmentStatusMatched(ordermodel, this.shipmentStatusRepository)) {
      if (rowData.shipmentRef.length > 0 && manifestIdList.isNotEmpty()
          && manifestIdList.contains(rowData.shipmentRef)) {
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


    /**
     * Sorts the orders in place by delivery order. With order_sequence_state set, load mode sorts
     * ascending and unload mode descending; when it is unset, both directions swap.
     * Collections.sort is stable, so orders with equal positions keep their relative order. Any
     * other mode leaves the list untouched. Elapsed time is logged.
     */
    fun sortOrderShipmentCrates(orderShipmentLocationList: List<ShipmentLocationBean>) {
        val tic = System.currentTimeMillis()
        val sequenceOrder: Boolean = (preferencesManager.getBoolean("order_sequence_state"))
        Logger.info(TAG, " orderShipmentCrateList orderByAscendingOrder  in " + sequenceOrder + " , and currentMode : " + currentMode + " ")

        if ("MODE_LOAD".equals(currentMode, true)) {
            if (sequenceOrder) {
                val AscendingDeliveryOrderComparator: (ShipmentLocationBean, ShipmentLocationBean) -> Int = { o1, o2 ->
                    CommonUtility.convertOrderPositionToNumeric(o1.deliveryOrder)
                            .compareTo(CommonUtility.convertOrderPositionToNumeric(o2.deliveryOrder))
                }
                Collections.sort(orderShipmentLocationList, AscendingDeliveryOrderComparator)
            } else {
                val DescendingDeliveryOrderComparator: (ShipmentLocationBean, ShipmentLocationBean) -> Int = { o1, o2 ->
                    CommonUtility.convertOrderPositionToNumeric(o2.deliveryOrder)
                            .compareTo(CommonUtility.convertOrderPositionToNumeric(o1.deliveryOrder))
                }
                Collections.sort(orderShipmentLocationList, DescendingDeliveryOrderComparator)
            }
        } else if ("MODE_UNLOAD".equals(currentMode, true)) {
            if (sequenceOrder) {
                val DescendingDeliveryOrderSorter: (ShipmentLocationBean, ShipmentLocationBean) -> Int = { o1, o2 ->
                    try {
                        // When the last character of deliveryOrder has no numeric value,
                        // Character.getNumericValue returns -1 and the numeric converter is used;
                        // otherwise the order-position converter is used. This comparator reads o2
                        // before o1, which makes the order descending.
                        val o1Pos = Character.getNumericValue(o2.deliveryOrder[o2.deliveryOrder.length - 1])
                        val o1Position =
                            if (o1Pos == -1) {
                                CommonUtility.convertNumericOrderPositionToNumeric(o2.deliveryOrder)
                            } else CommonUtility.convertOrderPositionToNumeric(o2.deliveryOrder)

                        val o2Pos = Character.getNumericValue(o1.deliveryOrder[o1.deliveryOrder.length - 1])
                        o1Position.compareTo(
                            if (o2Pos == -1) {
                                CommonUtility.convertNumericOrderPositionToNumeric(o1.deliveryOrder)
                            } else CommonUtility.convertOrderPositionToNumeric(o1.deliveryOrder)
                        )
                    } catch (ee: Exception) {
                        // An empty deliveryOrder or a failed conversion is recorded, and the pair
                        // is treated as equal, so sorting continues.
                        FirebaseCrashlytics.getInstance().log("DescendingDeliveryOrderSorter o1Pos:" + o1)
                        FirebaseCrashlytics.getInstance().log("DescendingDeliveryOrderSorter o2Pos:" + o2)
                        FirebaseCrashlytics.getInstance().recordException(ee)
                        0
                    }
                }
                Collections.sort(orderShipmentLocationList, DescendingDeliveryOrderSorter)
            } else {
                val AscendingDeliveryOrderSorter: (ShipmentLocationBean, ShipmentLocationBean) -> Int = { o1, o2 ->
                    try {
                        val o1Pos = Character.getNumericValue(o1.deliveryOrder[o1.deliveryOrder.length - 1])
                        val o1Position = if (o1Pos == -1) {
                            CommonUtility.convertNumericOrderPositionToNumeric(o1.deliveryOrder)
                        } else CommonUtility.convertOrderPositionToNumeric(o1.deliveryOrder)

                        val o2Pos = Character.getNumericValue(o2.deliveryOrder[o2.deliveryOrder.length - 1])
                        val o2Position = if (o2Pos == -1) {
                            CommonUtility.convertNumericOrderPositionToNumeric(o2.deliveryOrder)
                        } else CommonUtility.convertOrderPositionToNumeric(o2.deliveryOrder)

                        o1Position.compareTo(o2Position)
                    } catch (ee: Exception) {
                        FirebaseCrashlytics.getInstance().log("AscendingDeliveryOrderSorter o1Pos:" + o1)
                        FirebaseCrashlytics.getInstance().log("AscendingDeliveryOrderSorter o2Pos:" + o2)
                        FirebaseCrashlytics.getInstance().recordException(ee)
                        0
                    }
                }
                Collections.sort(orderShipmentLocationList, AscendingDeliveryOrderSorter)
            }
        }

        val tok = System.currentTimeMillis()
        Logger.info(TAG, " orderShipmentCrateList TimeTaken Completed in " + (tok - tic))
    }

    /**
     * 0-based positions. Returns null when the crate is missing or lineItemPos is outside its
     * items.
     */
    fun getLineItemByPosition(orderPos: Int, cratePos: Int, lineItemPos: Int): ShipmentLineItemDto? {
        val crate = getCrateModel(orderPos, cratePos)
        val lineItems = crate?.lineItemListArray
        return if (lineItems != null && lineItemPos > -1 && lineItemPos < lineItems.size) {
            lineItems[lineItemPos]
        } else null
    }

    /**
     * Central toggle for one barcode. It looks the code up in barcodeMappingMap (the manifest key
     * only under clubbed manifest conditions, otherwise the order key, then crate, then item) and
     * acts on the first registered row according to its type. A single hit toggles the order,
     * crate or item; a shared code publishes barcodeObject for the screen to choose. An empty map
     * or a blank barcode does nothing beyond clearing the two flags.
     */
    fun processScannedBarcode(barcodeVal: String?, isTopAWBSelected: Boolean, isClicked: Boolean, isManifestValueAvailable: Boolean) {
        isMultiCrateIdScanned = false
        isLineItemScannedContinuous = false
        // True only when isTopAWBSelected is true and isClicked is false. Only then does the crate
        // branch call handleScannedBarcode.
        var fromScan = (isTopAWBSelected && !isClicked)

        // w80.i() - minified no-argument call, its target is unknown (w80 exists nowhere), so it is left out

        if (barcodeMappingMap != null && barcodeMappingMap?.size ?: 0 > 0) {
            if (!TextUtils.isEmpty(barcodeVal)) {
                barcodeValue = barcodeVal ?: ""
                // The manifest key is used only with manifest access, clubbed orders, no
                // multi-selection and no chosen manifest, and only for a value that is in
                // manifestIdList and flagged by the caller.
                var selectedBarcodeLineAwbObjectList: MutableList<BarcodeObject>? =
                    if (isManifest && isOrderClubbed && !isMultiSelected && manifestId == "" && isManifestValueAvailable && manifestIdList.isNotEmpty() && manifestIdList.contains(barcodeVal)) {
                        barcodeMappingMap!!.get(MANIFEST_PREFIX + barcodeVal)
                    } else {
                        barcodeMappingMap!!.get(ORDER_PREFIX + barcodeVal)
                    }
                if (selectedBarcodeLineAwbObjectList == null || selectedBarcodeLineAwbObjectList.size == 0) {
                    selectedBarcodeLineAwbObjectList = barcodeMappingMap!!.get(CRATE_PREFIX + barcodeVal)
                    if (selectedBarcodeLineAwbObjectList == null || selectedBarcodeLineAwbObjectList.size == 0) {
                        selectedBarcodeLineAwbObjectList = barcodeMappingMap!!.get(ITEM_PREFIX + barcodeVal)
                    }
                }
                val selectedBarcodeObject: BarcodeObject? = if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size > 0)
                    selectedBarcodeLineAwbObjectList[0]
                else null
                // For an unknown code, only the error events and isWrongScanned change.
                if (selectedBarcodeObject == null) {
                    Logger.debug(TAG, "processBarcodeResult : (selectedBarcodeObject == null) & isWrongScanned:$isWrongScanned")
                    _errorMessage.setValue(CommonUtility.getLocalizedString("invalid_barcode_scanned", context.getString(R.string.invalid_barcode_scanned), labelsRepository))
                    _result.setValue(LoadUnloadResult(error = "invalid_barcode_scanned"))
                    isWrongScanned = true
                    return
                } else if (BarcodeObject.ORDER_TYPE.equals(selectedBarcodeObject.type, true)) {
                    if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size == 1) {
                        // BarcodeObject positions are 1-based, hence the -1 when the order is
                        // taken from shipmentLocationList.
                        orderShipmentLocation = if (isClicked && currentClickedRowData != null) {
                            findShipmentLocationByIdAndPosition(currentClickedRowData!!.shipmentDetailId, currentClickedRowData!!.orderPosition)
                        } else {
                            shipmentLocationList!![selectedBarcodeObject.position - 1]
                        }
                        // An order that is already scanned is not re-toggled by a scan. In batch
                        // mode (scannerMode 1 with stored barcodes) it is queued for
                        // clearBulkUnselect; otherwise the screen is asked to confirm the
                        // unselect.
                        if (FROM.equals("SCAN", true)) {
                            if (orderShipmentLocation!!.isScanned) {
                                if (preferencesManager.getInt("scannerMode") == 1 && bestBarcodeListdb.size > 0) {
                                    if (bulkUnselectshipmentLocationList == null) {
                                        bulkUnselectshipmentLocationList = ArrayList()
                                        displayBulkUnselectList = ArrayList()
                                    }
                                    displayBulkUnselectList.add(barcodeVal!!)
                                    bulkUnselectshipmentLocationList!!.add(orderShipmentLocation!!)
                                    Logger.info(TAG, " bulkUnselect: ${isBulkUnselect} List ${bulkUnselectshipmentLocationList!!.size} ")
                                    isBulkUnselect = true
                                } else {
                                    _showDialogObserver.setValue("are_you_sure_you_want_to_unselect")
                                }

                                return
                            }
                            updateOrderStatus()
                            handleScannedBarcode(barcodeVal)
                        } else {
                            // Taps and select-all toggle the order without asking.
                            updateOrderStatus()
                        }
                    } else if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size > 1) {
                        _barcodeObject.setValue(selectedBarcodeObject)
                        handleScannedBarcode(barcodeVal)
                        return
                    }
                } else if (BarcodeObject.LINE_ITEM_TYPE.equals(selectedBarcodeObject.type, true)) {
                    if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size == 1) {

                        orderShipmentLocation = if (isClicked && currentClickedRowData != null) {
                            findShipmentLocationByIdAndPosition(currentClickedRowData!!.shipmentDetailId, currentClickedRowData!!.orderPosition)
                        } else {
                            shipmentLocationList!![selectedBarcodeObject.position - 1]
                        }
                        if (FROM.equals("SCAN", true)) {
                            if (orderShipmentLocation!!.isScanned) {
                                if (preferencesManager.getInt("scannerMode") == 1 && bestBarcodeListdb.size > 0) {
                                    if (bulkUnselectshipmentLocationList == null) {
                                        bulkUnselectshipmentLocationList = ArrayList()
                                        displayBulkUnselectList = ArrayList()
                                    }
                                    displayBulkUnselectList.add(barcodeVal!!)
                                    bulkUnselectshipmentLocationList!!.add(orderShipmentLocation!!)
                                    Logger.info(TAG, " bulkUnselect: ${isBulkUnselect} List ${bulkUnselectshipmentLocationList!!.size} ")
                                    isBulkUnselect = true
                                } else {
                                    _showDialogObserver.setValue("are_you_sure_you_want_to_unselect")
                                }

                                return
                            }
                            updateOrderStatus()
                            handleScannedBarcode(barcodeVal)
                        } else {
                            updateOrderStatus()
                        }
                    } else if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size > 1) {
                        isMultiAWBIdScanned = true
                        _barcodeObject.setValue(selectedBarcodeObject)
                        handleScannedBarcode(barcodeVal)
                        return
                    }
                } else if (BarcodeObject.CRATE_TYPE.equals(selectedBarcodeObject.type, true)) {
                    if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size == 1) {
                        // isClicked doubles as toggleClickedCrate's isMultiSelect: taps use
                        // currentClickedRowData, and scans use the barcode's position.
                        toggleClickedCrate(selectedBarcodeObject, isClicked)
                    } else if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size > 1) {
                        isMultiCrateIdScanned = true
                        _barcodeObject.setValue(selectedBarcodeObject)
                    }
                    if (fromScan) {
                        handleScannedBarcode(barcodeVal)
                    }
                    return
                } else if (BarcodeObject.ITEM_TYPE.equals(selectedBarcodeObject.type, true)) {

                    // Collapses the open rows when the expanded index is not this item's order
                    // position, so that afterwards only the item's order is open.
                    if (currentExpandedOrderPosition != (selectedBarcodeObject.position - 1)) {
                        collapseExpandedRows()
                    }


                    // For a single row: expand its order, then either report the item as already
                    // done or show or fill its quantity (see showDuplicateLineItemError). A shared
                    // item code only refreshes the list 150 ms later.
                    if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size == 1) {
                        expandShipmentRows(selectedBarcodeObject.shipmentDetailId, selectedBarcodeObject.position - 1)
                        showDuplicateLineItemError(selectedBarcodeObject)
                        _result.setValue(LoadUnloadResult(action = "UPDATE_EXPANDABLE_DATA"))
                    } else {
                        try {
                            // Handler() binds to the calling thread's Looper and throws on a
                            // thread that has none; the catch records that case.
                            Handler().postDelayed({
                                reloadOnMainThread(this)
                            }, 150)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().log(e.message!!)
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                    handleScannedBarcode(barcodeVal)
                    return
                } else {
                    handleScannedBarcode(barcodeVal)
                }
            }
        }
    }

    /**
     * Handles one barcode from the batch scanner replay. It finds the order the code belongs to
     * (manifest members first, then by AWB, order number, crate or item) and checks that the
     * code's type suits the scanner preference. It then shows the order's exceptions before
     * processing, or processes at once when there are none or the order already counts as
     * processed.
     */
    fun barcodeMatched(barcodeArray: ArrayList<String>?, barcodeValue: String?, loadUnloadActivity: LoadUnloadActivity) {
        var shipmentLocation: ShipmentLocationBean? = ShipmentLocationBean()
        val manifestIdListli = mutableListOf<String>()
        val shipmentDetailIdList = ArrayList<Long>()
        // Marks the source as a scan, so processScannedBarcode offers to unselect an already
        // scanned order instead of re-toggling it.
        FROM = "SCAN"
        // Number of clubbed shipments for a scanned manifest id
        var clubCount = 0
        var localOrder = false
        // Locations of the first order's manifest, queried once per call.
        val manifestLocationList = getManifestShipmentLocations()

        if(isManifest) {
            if (!manifestLocationList.isEmpty()) {
                for (item in manifestLocationList) {
                    // Every matching manifest member's shipment id is collected, but only the
                    // first member becomes shipmentLocation, unless an order match below replaces
                    // it.
                    if (item.manifestId.equals(barcodeValue)) {

                        if (!shipmentDetailIdList.contains(item.shipmentDetailsId)) {
                            shipmentDetailIdList.add(item.shipmentDetailsId)
                        }
                        if (!manifestIdListli.contains(item.manifestId)) {
                            manifestIdListli.add(item.manifestId)
                            shipmentLocation = item
                        }
                    }
                }
            }

            // With barcodeScanAccess, only AWB numbers are compared; order numbers, crate keys and
            // item keys are tried only without it. The first order that matches wins.
            for (i in shipmentLocationList!!) {
                if (barcodeScanAccess) {
                    if (i.awbNumber.equals(barcodeValue)) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                } else if (i.orderNo.equals(barcodeValue)) {
                    shipmentDetailIdList.add(i.shipmentDetailsId)
                    shipmentLocation = i
                    break
                } else if (barcodeMappingMap!!.containsKey("C_" + barcodeValue)) {
                    // A crate code belongs to the order whose shipment id is on the code's first
                    // registered row.
                    val crateBarcode = barcodeMappingMap!!["C_" + barcodeValue]
                    if (crateBarcode!!.size > 0 && crateBarcode[0].shipmentDetailId == i.shipmentDetailsId) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                } else if (barcodeMappingMap!!.containsKey("I_" + barcodeValue)) {
                    val lineItemBarcode = barcodeMappingMap!!["I_" + barcodeValue]
                    if (lineItemBarcode!!.size > 0 && lineItemBarcode[0].shipmentDetailId == i.shipmentDetailsId) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                }
            }
        }else{
            for (i in shipmentLocationList!!) {
                if (barcodeScanAccess) {
                    if (i.awbNumber.equals(barcodeValue)) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                } else if (i.orderNo.equals(barcodeValue)) {
                    shipmentDetailIdList.add(i.shipmentDetailsId)
                    shipmentLocation = i
                    break
                } else if (barcodeMappingMap!!.containsKey("C_" + barcodeValue)) {
                    val crateBarcode = barcodeMappingMap!!["C_" + barcodeValue]
                    if (crateBarcode!!.size > 0 && crateBarcode[0].shipmentDetailId == i.shipmentDetailsId) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                } else if (barcodeMappingMap!!.containsKey("I_" + barcodeValue)) {
                    val lineItemBarcode = barcodeMappingMap!!["I_" + barcodeValue]
                    if (lineItemBarcode!!.size > 0 && lineItemBarcode[0].shipmentDetailId == i.shipmentDetailsId) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                }
            }
        }

        if (shipmentLocation == null || barcodeValue == null) {
            return
        }


        if (!manifestIdList.isEmpty() && manifestIdList.contains(barcodeValue)) {
            // Number of shipments clubbed under this manifest for the order's node and delivery
            // type. A positive count makes both validation and processing use the manifest key.
            clubCount = shipmentLocationRepository.countShipments(shipmentLocation!!.clientNodeId, shipmentLocation!!.deliveryTypeCd, barcodeValue)
        }



        if (clubCount > 0) {
            localOrder = isScannedBarcodeValid(barcodeValue, true)
        } else {
            localOrder = isScannedBarcodeValid(barcodeValue, false)
        }

        Logger.debug(TAG, "Barcode read: " + barcodeValue + " isSameType: " + localOrder)

        // A wrong type stops here with an error and sets isBarcodeDifferent, which ends the replay
        // in processBarcodes.
        if (!localOrder) {
            showBarcodeMismatchError(getBarcodeType(barcodeValue), barcodeValue)
            isBarcodeDifferent = true
            return
        }

        orderLegState = if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equals(shipmentLocation.deliveryTypeCd, true)) "Load" else "Unload"

        var customerList: MutableList<ExceptionModelItems>? = ArrayList()
        var manifestExceptionList: List<ExceptionModelItems>? = ArrayList()
        val isSingleException: Boolean

        // With manifest access, exceptions come from the manifest when the manifest id itself was
        // scanned, and otherwise from the collected shipments, with middle mile using its own
        // query. Without manifest access they come from the order number alone, and the dialog
        // treats them as a single exception.
        if (isManifest) {
            if (shipmentLocation.manifestId != null) {
                if (shipmentLocation.manifestId.length > 0 && barcodeValue == shipmentLocation.manifestId) {
                    manifestExceptionList = exceptionRepository.getManifestExceptions(orderLegState, shipmentDetailIdList, manifestIdListli)
                } else {
                    if(isMiddleMile) {
                        if (!shipmentDetailIdList.isEmpty()) {
                            manifestExceptionList = exceptionRepository.getMiddleMileExceptions(orderLegState, shipmentDetailIdList, manifestIdListli)
                        }
                    }else{
                        if (!shipmentDetailIdList.isEmpty()) {
                            manifestExceptionList = exceptionRepository.getManifestExceptions(orderLegState, shipmentDetailIdList, manifestIdListli)
                        }
                    }
                }
            }
            if (manifestExceptionList != null) {
                customerList!!.addAll(manifestExceptionList)
            }
            // At most one exception lets the dialog show it as a single one.
            isSingleException = manifestExceptionList!!.size <= 1
        } else {
            customerList = exceptionRepository.getOrderExceptions(orderLegState, shipmentLocation.orderNo).toMutableList()
            isSingleException = true
        }

        if (customerList == null) {
            return
        } else if (!customerList.isEmpty() && shipmentLocation.processedOrders == 0) {
            // Exceptions are shown only for an order whose processedOrders is 0. The scan goes
            // ahead only if the user proceeds; cancel and close leave everything untouched.
            AlertDialogs.showExceptionDialog(loadUnloadActivity, customerList, labelsRepository, shipmentLocation, null, null, isSingleException, preferencesManager, object : ExceptionActionListener {

                override fun onProceed() {
                    // Like the direct path, the confirm path passes true only for clubbed manifest
                    // scans with a positive clubCount.
                    if (isManifest && isOrderClubbed && clubCount > 0) {
                        processScannedBarcode(barcodeValue, true, false,true)
                    } else {
                        processScannedBarcode(barcodeValue, true, false,false)
                    }
                    _result.setValue(LoadUnloadResult("NOTIFY_DATASET_CHANGED"))
                }

                override fun onCancel() {

                }

                override fun onClose() {

                }
            })
        } else {
            if (isManifest && isOrderClubbed && clubCount > 0) {
                processScannedBarcode(barcodeValue, true, false,true)
            } else {
                processScannedBarcode(barcodeValue, true, false,false)
            }
        }
    }



    /**
     * Mode and result keys. Many checks in this class use the same text as literals, so a change
     * here has to be repeated there.
     */
    companion object {
        const val MODE_LOAD = "MODE_LOAD"
        const val MODE_UNLOAD = "MODE_UNLOAD"
        const val NOTIFY_DATASET_CHANGED = "NOTIFY_DATASET_CHANGED"
        const val SHOW_LINEITEM = "SHOW_LINEITEM"
        const val MANUAL = "MANUAL"
    }





    /**
     * 清除 BulkUnselect，并且做一些列表的处理
     */
    fun clearBulkUnselect() {
        // Replays updateOrderStatus for each queued order. Each order was queued because it was
        // already scanned, so outside a select-all pass updateOrderStatus unticks it. The !!
        // requires that at least one order was queued. isBulkUnselect keeps its value.
        val timestamp = System.currentTimeMillis()
        Logger3.debug(TAG, " processBulkUncheck " + displayBulkUnselectList.size + " isBulkUnselect: " + isBulkUnselect + " and DTO size : " + bulkUnselectshipmentLocationList!!.size)
        for (shipmentLocation in bulkUnselectshipmentLocationList!!) {
            orderShipmentLocation=shipmentLocation
            updateOrderStatus()
        }


        // Both lists are emptied, so the next replay starts fresh.
        bulkUnselectshipmentLocationList!!.clear()
        displayBulkUnselectList.clear()
        Logger3.debug(TAG, " processBulkUncheck TimeTaken Completed in " + (System.currentTimeMillis() - timestamp))
    }



    // 切换当前订单里点选的 Crate 的状态
    fun toggleClickedCrate(barcodeObject: BarcodeObject, isMultiSelect: Boolean) {
        // 如果是多选，并且有点击事件，则找到对应的
        val clickedCrate: ShipmentCrate?
        var shipmentLocation: ShipmentLocationBean? = null
        // In the tap path, crates and clickedCrate come from the tapped row. In the scan path they
        // come from the barcode's 1-based order and crate positions.
        val crates: MutableList<ShipmentCrate>
        if (isMultiSelect && null != currentClickedRowData) {
            shipmentLocation = findShipmentLocationByIdAndPosition(
                currentClickedRowData!!.shipmentDetailId,
                currentClickedRowData!!.orderPosition
            )
            // The tapped order must exist; the !! throws otherwise.
            crates = shipmentLocation!!.shipmentCrateMobileDTOsBeans
            clickedCrate = findCrate(
                currentClickedRowData!!.shipmentDetailId, currentClickedRowData!!.crateId,
                currentClickedRowData!!.orderPosition, currentClickedRowData!!.cratePosition
            )
        } else {
            // list -> shipment -> crate
            crates = shipmentLocationList!![barcodeObject.orderPosition - 1].shipmentCrateMobileDTOsBeans
            clickedCrate = crates[barcodeObject.cratePosition - 1]
        }


        // A missing crate is only logged.
        if (null == clickedCrate) {
            Logger3.error(TAG, "Error (clickedCrate == null) ")
            return
        }


        // Only crates in a state the mode may change are toggled: PACKED or LOADED when loading,
        // LOADED or UNLOADED when unloading. The new state is the opposite of isScanned, so an
        // unscanned PACKED crate is ticked with its full units.
        if (MODE_LOAD.equals(currentMode, true)) {
            if ("PACKED".equals(clickedCrate.statusCd, true) ||
                "LOADED".equals(clickedCrate.statusCd, true)
            ) {
                updateCrateStatus(clickedCrate, !clickedCrate.isScanned)
            }
        } else if (MODE_UNLOAD.equals(currentMode, true)) {
            if ("UNLOADED".equals(clickedCrate.statusCd, true) ||
                "LOADED".equals(clickedCrate.statusCd, true)
            ) {
                updateCrateStatus(clickedCrate, !clickedCrate.isScanned)
            }
        }


        if (isMultiSelect && null != currentClickedRowData && null != shipmentLocation) { // 点击事件的，如果 crate 的 Status 修改了要重新拷贝回去
            // 需要把 checkedCrate 拷贝回 shipmentLocation
            for (i in crates.indices) {
                val crate = crates[i]
                // Crates are matched by code, case-insensitively. The first match is replaced and
                // the list is written back to the order.
                if (null != clickedCrate
                        .crateCd && clickedCrate.crateCd.equals(crate.crateCd, true)
                ) {
                    crates[i] = clickedCrate

                    shipmentLocation.shipmentCrateMobileDTOsBeans = crates
                    break
                }
            }
        } else {
            shipmentLocationList!![barcodeObject.orderPosition - 1].shipmentCrateMobileDTOsBeans = crates
        }
    }

    /**
     * Linear search by shipment id. The first match wins, null when there is none; throws if the
     * list was never set.
     */
    fun findShipmentLocationById(shipmentId: Long): ShipmentLocationBean? {
        for (s in shipmentLocationList!!) {
            if (s.shipmentDetailsId == shipmentId) {
                return s
            }
        }
        return null
    }



    /**
     * For a scanned line item. In load mode the item must still be PACKED, in unload mode still
     * LOADED; otherwise an already-loaded or already-unloaded error is reported. An item that is
     * still pending is either shown in the dialog (SCAN_MODE 0) or filled with its full quantity.
     * Positions come from the barcode object and are 1-based.
     */
    fun showDuplicateLineItemError(barcodeObject: BarcodeObject) {

        val crates = shipmentLocationList!![barcodeObject.orderPosition - 1].shipmentCrateMobileDTOsBeans
        val crate = crates[barcodeObject.cratePosition - 1]
        val lineItems = crate.lineItemListArray
        // Row index of the item for the dialog. For example, orderPosition 1, cratePosition 2 and
        // lineItemPosition 3 give 1 + 2 + 3 - 1 = 5.
        val globalPosition = barcodeObject.orderPosition + barcodeObject.cratePosition + barcodeObject.lineItemPosition - 1
        val lineItem = lineItems[barcodeObject.lineItemPosition - 1]
        if (MODE_LOAD.equals(currentMode, true)) {
            if (!"PACKED".equals(lineItem.statusCd, true)) {
                _errorMessage.setValue(context.getString(R.string.items_already_added))
                _errorMessage.setValue(CommonUtility.getLocalizedString("items_already_loaded",context.getString(R.string.items_already_loaded),labelsRepository))
                _result.setValue(LoadUnloadResult(error = "items_already_loaded"))
                return
            }
        } else {
            if (!"LOADED".equals(lineItem.statusCd, true)) {
                _errorMessage.setValue(context.getString(R.string.items_already_added))
                _errorMessage.setValue(CommonUtility.getLocalizedString("items_already_unloaded",context.getString(R.string.items_already_unloaded),labelsRepository))
                _result.setValue(LoadUnloadResult(error = "items_already_unloaded"))
                return
            }
        }
        // With SCAN_MODE 0 the line item is shown. Any other mode sets the quantity to the item's
        // full itemQuantity on a main-thread coroutine.
        if(SCAN_MODE == 0){
            _lineItemToShow.setValue(lineItem)
            _lineItemPos.setValue(globalPosition)
            val runnable: Runnable = object : Runnable {
                override fun run() {
                    postShowLineItem()
                }
            }
            try {
                // SHOW_LINEITEM follows 150 ms after the item and its position, so observers
                // receive those first. If no Handler can be created, SHOW_LINEITEM is sent at
                // once.
                val handler = Handler()
                handler.postDelayed(runnable, 150)
            } catch (e: Exception) {
                _result.setValue(LoadUnloadResult(SHOW_LINEITEM))
                CrashReporter.getInstance().log(e.message!!)
                CrashReporter.getInstance().recordException(e)
            }
        }else{
            // updateItemQuantity sets LiveData values, so it runs on the main dispatcher. Passing
            // the full itemQuantity marks the item scanned.
            CoroutineScope(Dispatchers.Main).launch {
                updateItemQuantity(
                    lineItem.shipmentDetailsId,
                    lineItem.shipmentCrateMappingId,
                    lineItem.shipmentLineItemId,
                    lineItem.itemQuantity!!.toDouble(),
                    globalPosition
                )

            }
        }


    }

    /**
     * 0-based position; null outside the list.
     */
    fun getShipmentLocationByPosition(orderPos: Int): ShipmentLocationBean? {
        return if (orderPos > -1 && orderPos < shipmentLocationList!!.size) {
            shipmentLocationList!![orderPos]
        } else null
    }

    // orderPosition 未使用，仅按 shipmentId 查找
    fun findShipmentLocationByIdAndPosition(shipmentId: Long, orderPosition: Int): ShipmentLocationBean? {
        // Linear search; the first order with this shipment id wins.
        for (s in shipmentLocationList!!) {
            if (s.shipmentDetailsId == shipmentId) {
                return s
            }
        }
        return null
    }


    /**
     * Deletes processed barcode records only when the repository reports that it has some.
     */
    fun removeProcessedData() {
        var isDeleted = false
        if (loadUnloadBarcodeRepository.hasProcessedData()) {
            isDeleted = loadUnloadBarcodeRepository.deleteProcessedData()
        }
        Logger3.debug(TAG, "removeprocessedData isdeleted :$isDeleted")
    }

    /**
     * Adds an order picked from the scanner. It appends the order's location id, switches to
     * clubbed, multi-selected mode, and reloads the id arrays and the anchor order. With add-order
     * access in load mode, the order is also fetched, marked scanned, appended to the list and
     * rows, and a refresh is requested.
     */
    fun onShipmentScanned(clubbedAwb: Long, shipmentLocationId: Long) {
        isIntentInputFromBarcodeScanner = false
        // The two flags are set even when appending fails; the catch keeps the old array.
        shipmentLocationIdArraywithCancelled = try {
            isOrderClubbed = true
            isMultiSelected = true
            BarcodeActivity.appendToLongArray(shipmentLocationIdArraywithCancelled, shipmentLocationId)
        } catch (ex: Exception) {
            ex.stackTrace
            shipmentLocationIdArraywithCancelled
        }
        loadShipmentIdArrays()
        // this.shipmentLocationId is the field, not the parameter. A value of -1 there means the
        // first id of shipmentLocationIdArray is used.
        shipmentLocation = if (this.shipmentLocationId != -1L) {
            shipmentLocationRepository.getShipmentLocationById(this.shipmentLocationId)
        } else {
            shipmentLocationRepository.getShipmentLocationById(shipmentLocationIdArray!![0])
        }
        // The new order is appended at the end of shipmentLocationList. The barcode map is not
        // rebuilt here, so scans reach the order only after updateBarcodeState runs again.
        if (addOrderOnLoadAccess && MODE_LOAD.equals(currentMode, true)) {
            val shipment = shipmentLocationRepository.getShipmentLocationById(shipmentLocationId)
            if (null != shipment && null != shipmentLocationList) {
                shipment.isScanned = true
                shipmentLocationList!!.add(shipment)
                updateExpandableData(shipmentLocationList)
            }
            _result.setValue(LoadUnloadResult(NOTIFY_DATASET_CHANGED))
            // context must be the LoadUnloadActivity itself for this cast to succeed.
            refreshActivity(context as LoadUnloadActivity)
        }
    }


    /**
     * Selects every order by feeding each order's key into processScannedBarcode. Orders whose
     * status blocks changes each report an error and are skipped. mSelectAllOrdersClicked makes
     * updateOrderStatus select the crates of scanned orders too while isSelectAll is false, and
     * FROM = MANUAL avoids unselect prompts.
     */
    fun selectAllOrders() {
        if (!manualTickAccess) {
            _errorMessage.setValue(manualBarcodeClickError)
            _result.setValue(LoadUnloadResult(error = "no_access_to_perform"))
            return
        }
        FROM = MANUAL
        mSelectAllOrdersClicked = true
        currentClickedRowData = null

        val shipmentIdArrayWithoutDuplication = LinkedList<String>()

        analyticsUtility.logEvent("Select_All_Confirmed")

        for (j in shipmentLocationList!!.indices) {
            val shipmentLocation = shipmentLocationList!![j]
            if (!CommonUtility.isShipmentStatusMatched(shipmentLocation, shipmentStatusRepository)) {
                // Orders of a listed manifest pass the manifest id instead, once for each member
                // order.
                if (isManifest && isOrderClubbed &&  !isMultiSelected && manifestId == "" && shipmentLocation.manifestId != "" &&
                    !manifestIdList.isEmpty() && manifestIdList.contains(shipmentLocation.manifestId)
                ) {
                    processScannedBarcode(shipmentLocation.manifestId,false,false,true)
                }
                else {
                    // In AWB mode, orders that share a key are processed once. The key is the AWB
                    // number, or clientShipmentId when that is empty; for example, two orders with
                    // AWB "A1" cause a single call.
                    if(barcodeScanMode.equals("AWBNO",true)){
                        if (!shipmentIdArrayWithoutDuplication.isEmpty()
                            && shipmentIdArrayWithoutDuplication.contains(if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber)
                        ) continue
                        else {
                            shipmentIdArrayWithoutDuplication.add(if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber)
                            processScannedBarcode(if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber,false,false,false)
                        }
                    }else{
                        // Order-number mode uses shipmentOrderNo in middle mile mode (falling back
                        // to clientShipmentId) and clientShipmentId otherwise, the same key
                        // updateBarcodeState registers.
                        if (isMiddleMile) {
                            processScannedBarcode(if(TextUtils.isEmpty(shipmentLocation.shipmentOrderNo)) shipmentLocation.clientShipmentId else shipmentLocation.shipmentOrderNo,false,false,false)
                        }else {
                            processScannedBarcode(shipmentLocation.clientShipmentId,false,false,false)
                        }

                    }
                }
            } else {

                _errorMessage.setValue(CommonUtility.getLocalizedString("Cannot Load/Unload once payment is done",context.getString(R.string.payment_status_check),labelsRepository))
                _result.setValue(LoadUnloadResult(error = "Cannot Load/Unload once payment is done"))
            }
        }

        if (fromLoadUnloadList) {
            fromLoadUnloadList = false
        }
        // One refresh covers all the orders.
        _result.setValue(LoadUnloadResult(NOTIFY_DATASET_CHANGED))
        mSelectAllOrdersClicked = false
    }






    /**
     * Toggles orderShipmentLocation. It selects or deselects all its crates through
     * updateCrateStatus, sets its isScanned, and recomputes its display status and "processed /
     * total" text. statusList holds the crates' statusCd values read before any change and is
     * handed to every crate as cratesStatuses, so each crate decides using its siblings' previous
     * states.
     */
    fun updateOrderStatus() {
        if (fromLoadUnloadList && !allOrderSelected){
            fromLoadUnloadList = false
        }
        // Nothing happens when no order was assigned.
        orderShipmentLocation?.let { shipment ->
            var isOrderProcessed = 0

            var orderTotal = 0

            val selectCrates: Boolean
            // Crates are selected unless a scanned order is being unselected
            selectCrates = !shipment.isScanned || (mSelectAllOrdersClicked && !isSelectAll)

            val statusList: MutableList<String> = ArrayList()
            val crates = shipment.shipmentCrateMobileDTOsBeans
            orderTotal = crates?.size ?: 0
            if (crates != null && crates.size > 0) {

                for (crate in crates) {
                    val crateStatusCd = crate.statusCd
                    statusList.add(crateStatusCd)
                }
            }
            // Update crate status
            if (selectCrates) {
                // Selecting ticks every crate by passing isFromSwipe as true.
                if (crates != null && crates.size > 0) {
                    for (crate in crates) {
                        crate.setCratesStatuses(statusList)
                        updateCrateStatus(crate, true)
                    }
                }
                shipment.shipmentCrateMobileDTOsBeans = crates

                // Change order status selected/un-selected
                when {
                    // With no crates, isScanned changes only when the processed state fits the
                    // mode. LOAD needs NOT_PROCESSED, UNLOAD accepts STATE_ONE or NOT_PROCESSED. In
                    // any other case the flag keeps its value.
                    orderTotal == 0 -> {
                        when {
                            "MODE_LOAD".equals(currentMode,true) -> {
                                when {
                                    shipment.getIsOrderProcessed() == ShipmentLocationBean.NOT_PROCESSED -> {
                                        shipment.setIsScanned(true)
                                    }
                                }
                            }
                        }
                        when {
                            "MODE_UNLOAD".equals(currentMode,true) -> {
                                when {
                                    shipment.getIsOrderProcessed() == ShipmentLocationBean.STATE_ONE || shipment.getIsOrderProcessed() == ShipmentLocationBean.NOT_PROCESSED -> {
                                        shipment.setIsScanned(true)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        shipment.setIsScanned(true)
                    }
                }
            } else {
                // Deselecting unticks every crate. For an order without crates, isScanned changes
                // under the same processed-state rules as when selecting, but to false.
                if (crates != null && crates.size > 0) {
                    for (crate in crates) {
                        crate.setCratesStatuses(statusList)
                        updateCrateStatus(crate, false)
                    }
                    shipment.shipmentCrateMobileDTOsBeans = crates
                }
                // Change order status selected/un-selected
                when {
                    orderTotal == 0 -> {
                        when {
                            "MODE_LOAD".equals(currentMode,true) -> {
                                when {
                                    shipment.getIsOrderProcessed() == ShipmentLocationBean.NOT_PROCESSED -> {
                                        shipment.setIsScanned(false)
                                    }
                                }
                            }
                        }
                        when {
                            "MODE_UNLOAD".equals(currentMode,true) -> {
                                when {
                                    shipment.getIsOrderProcessed() == ShipmentLocationBean.STATE_ONE -> {
                                        shipment.setIsScanned(false)
                                    }
                                    shipment.getIsOrderProcessed() == ShipmentLocationBean.NOT_PROCESSED -> {
                                        shipment.setIsScanned(false)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        shipment.setIsScanned(false)
                    }
                }
            }
            // To Show order status
            when {
                // Order summary from the collected statusCd values. Any PARTIAL, or COMPLETE
                // together with INCOMPLETE, gives ORDER_PARTIAL; COMPLETE on its own gives
                // ORDER_COMPLETE; anything else gives ORDER_INCOMPLETE.
                crates != null && crates.size > 0 -> {
                    when {
                        statusList.contains("PARTIAL") || (statusList.contains(
                            "COMPLETE") && statusList.contains("INCOMPLETE")) && !statusList.contains(
                            "PARTIAL") -> {
                            shipment.setLoadedUnloadedStatus("ORDER_PARTIAL")
                            isOrderProcessed = 1
                        }
                        statusList.contains("COMPLETE") || statusList.contains(
                            "PARTIAL") -> {
                            when {
                                !(statusList.contains("INCOMPLETE") || statusList.contains(
                                    "PARTIAL")) -> {
                                    shipment.setLoadedUnloadedStatus("ORDER_COMPLETE")

                                    isOrderProcessed = 1
                                }
                            }
                        }
                        else -> {
                            shipment.setLoadedUnloadedStatus("ORDER_INCOMPLETE")
                            // An incomplete order that is not scanned loses its stored barcode
                            // record when barcode scanning is enabled and SCAN_MODE is 1.
                            if (!shipment.isScanned && loadUnloadBarcodeRepository.isBarcodeScanningEnabled() && SCAN_MODE == 1) {
                                var barcode = loadUnloadBarcodeRepository.getBarcodeByOrderNo(shipment.getOrderNo())
                                barcode?.let { barcodeScannerEntity ->
                                    val status = loadUnloadBarcodeRepository.deleteBarcode(barcodeScannerEntity)
                                    Logger3.debug(TAG, "Barcode Deleted : $status")
                                }
                            }
                        }
                    }

                    // isOrderProcessed is 1 for a partial or complete order and 0 otherwise, shown
                    // over the crate count. For example, crates with statuses COMPLETE,
                    // INCOMPLETE, INCOMPLETE give ORDER_PARTIAL and "1 / 3".
                    shipment.setProcessedOrders(isOrderProcessed)
                    shipment.setTotalOrders(orderTotal)
                    shipment.setTempCrateCount("$isOrderProcessed / $orderTotal")
                }
                else -> {
                    when {
                        // An order without crates counts as one unit: "1 / 1" when scanned, "0 /
                        // 1" otherwise.
                        shipment.isScanned -> {
                            shipment.setProcessedOrders(1)
                            shipment.setTotalOrders(1)
                            shipment.setLoadedUnloadedStatus("ORDER_COMPLETE")
                            shipment.setTempCrateCount("1 / 1")
                        }
                        else -> {
                            shipment.setProcessedOrders(0)
                            shipment.setTotalOrders(1)
                            shipment.setLoadedUnloadedStatus("ORDER_INCOMPLETE")
                            shipment.setTempCrateCount("0 / 1")
                            when {
                                loadUnloadBarcodeRepository.isBarcodeScanningEnabled() -> {
                                    when {
                                        SCAN_MODE == 1 -> {
                                            var barcode = loadUnloadBarcodeRepository.getBarcodeByOrderNo(shipment.getOrderNo())
                                            barcode?.let { barcodeScannerEntity ->
                                                val status = loadUnloadBarcodeRepository.deleteBarcode(barcodeScannerEntity)
                                                Logger3.debug(TAG, "Barcode Deleted : $status")
                                            }
                                        }
                                    }
                                }
                            }                            }
                    }
                }
            }
            when {
                // Under manifest grouping the order stands for its whole manifest. count is the
                // repository's number of locations under the manifest; for example, 4 gives "4 /
                // 4" when scanned and "0 / 4" otherwise. The stored record deleted here is the one
                // under the manifest id.
                isManifest && isOrderClubbed && !isMultiSelected && shipment.getManifestId().isNotEmpty() && manifestIdList.isNotEmpty() -> {
                    val count =
                        shipmentLocationRepository.countShipmentLocations(shipment.clientNodeId,shipment.deliveryTypeCd,shipment.getManifestId())

                    if(shipment.isScanned) {
                        shipment.setProcessedOrders(count)
                        shipment.setTotalOrders(count)
                        shipment.setLoadedUnloadedStatus("ORDER_COMPLETE")
                        shipment.setTempCrateCount("$count / $count")
                    } else {
                        shipment.setProcessedOrders(0)
                        shipment.setTotalOrders(count)
                        shipment.setLoadedUnloadedStatus("ORDER_INCOMPLETE")
                        shipment.setTempCrateCount("0 / $count")
                        when {
                            loadUnloadBarcodeRepository.isBarcodeScanningEnabled() -> {
                                when {
                                    SCAN_MODE == 1 -> {
                                        var barcode = loadUnloadBarcodeRepository.getBarcodeByOrderNo(shipment.getManifestId())
                                        barcode?.let { barcodeScannerEntity ->
                                            val status = loadUnloadBarcodeRepository.deleteBarcode(barcodeScannerEntity)
                                            Logger3.debug(TAG, "Barcode Deleted : $status")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Update scan shipment location for multi-crate and no crate scenario
            scanShipmentData =shipment

        }
    }

    /**
     * Builds the bulk unselect message. Fewer than five barcodes are joined with ", ", so "A" and
     * "B" give "A, B"; five or more show the first barcode and a count of the rest, so six give "A
     * +5". The message goes out on _errorMessage with status BULK_UNSELECT. An empty list sends
     * nothing.
     */
    fun showBulkUnselectDialog() {
        val orderMessage: String
        if (displayBulkUnselectList.isNotEmpty()) {
            if (displayBulkUnselectList.size < 5) {
                var orders = ""
                displayBulkUnselectList.forEach { orderNo ->
                    orders = orders + orderNo + ", "
                }
                orderMessage = orders.dropLast(2)
            } else {
                orderMessage = StringBuilder().append(displayBulkUnselectList[0]).append(" +").append(displayBulkUnselectList.size - 1).toString()
            }
            _errorMessage.setValue(orderMessage)
            _result.setValue(LoadUnloadResult(status = "BULK_UNSELECT"))
            Logger3.e(TAG, " showBulkUnselectDialog $orderMessage")
        }
    }

    fun collapseExpandedRows() {
        when {
            currentExpandedOrderPosition >= 0 -> { // collapse the expanded order row
                val expandableRowData = expandableRowDataList[currentExpandedOrderPosition]
                collapseRow(expandableRowData, currentExpandedOrderPosition)
            }
            else -> { // collapse all rows, keeping only header rows
                // Removing through the iterator keeps the loop valid while rows are dropped.
                val iter = expandableRowDataList.iterator()
                while (iter.hasNext()) {
                    val data = iter.next()
                    val type = data.type
                    when {
                        type == 4 -> {
                            data.isExpanded = false
                        }
                        type == 0 -> {
                            data.isExpanded = false
                            continue
                        }
                        else -> {
                            data.isExpanded = false
                            iter.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Queries the manifest of the first order only. Returns an empty list when there are no orders
     * or the first one has no manifest id; throws when the list was never set.
     */
    fun getManifestShipmentLocations(): List<ShipmentLocationBean> {
        val shipmentList : MutableList<ShipmentLocationBean> = mutableListOf()
        if (shipmentLocationList!!.size > 0) {
            val shipmentLocation: ShipmentLocationBean = shipmentLocationList!![0]
            if (shipmentLocation.manifestId.isNotEmpty()) {
                val findModels =   shipmentLocationRepository.findShipmentLocations(
                    shipmentLocation.clientNodeId,
                    shipmentLocation.deliveryTypeCd,
                    shipmentLocation.manifestId
                )
                if(findModels.isNotEmpty()){
                    shipmentList.addAll(findModels)
                }
            }
        }
        return shipmentList
    }


    /**
     * Removes the children shown under an order row or crate header. It counts the rows that
     * follow: for an order, consecutive crate headers and line items of the same shipment; for a
     * header, consecutive line items of the same crate. The row itself is located by identity,
     * since rowPosition may be stale. For example, an order at index 3 followed by 6 child rows
     * loses indices 4 to 9, with collapsePosition 4 and count 6.
     */
    fun collapseRow(expandableRowData: ExpandableRowData, rowPosition: Int) {
        val itemCount = expandableRowDataList.size
        var expandedCount = 0

        val type = expandableRowData.type

        when {
            type == 0 -> {
                // Collapse order item details and crate group view
                var j = rowPosition + 1
                while (j < itemCount) {
                    val expandableRowData2 = expandableRowDataList[j]
                    if (expandableRowData.shipmentDetailId != expandableRowData2.shipmentDetailId) {
                        break
                    }
                    when (expandableRowData2.type) {
                        1, 2 -> {
                            expandedCount++
                        }
                        else -> {
                            break
                        }
                    }
                    j++
                }
            }
            type == 1 -> {
                // Collapse crate only group view
                var j = rowPosition + 1
                while (j < itemCount) {
                    val expandableRowData2 = expandableRowDataList[j]
                    // Stops at the next crate header or at a line item of another crate.
                    if (expandableRowData.crateId != expandableRowData2.crateId || expandableRowData2.type != 2) {
                        break
                    }
                    expandedCount++
                    j++
                }
            }

        }

        // Find row position using Id
        var expandableRowDataListSize = expandableRowDataList.size
        var foundIndex = rowPosition
        for (i in 0 until expandableRowDataListSize) {
            if (expandableRowDataList[i] === expandableRowData) {
                foundIndex = i
                break
            }
        }

        // Collapses only when the whole range fits in the list. An order row that had children
        // also clears currentExpandedOrderPosition.
        if(foundIndex < expandableRowDataListSize && ((foundIndex+expandedCount)<=expandableRowDataListSize)) {
            // Collapse from index
            expandableRowData.isExpanded = false
            // Clearing the subList removes the child range from the backing list in one step.
            expandableRowDataList.subList(foundIndex + 1, foundIndex + 1 + expandedCount).clear()

            if (expandedCount > 0) {
                if (expandableRowData.type == 0) {
                    currentExpandedOrderPosition = -1
                }
            }
            _expandCollapseCount.setValue(expandedCount)
            _collapsePosition.setValue(foundIndex + 1)
        }
    }






    fun getShipmentLocationsByManifest(manifestId: String): List<ShipmentLocationBean> {
        val shipmentList : MutableList<ShipmentLocationBean> = mutableListOf()
        val queriedKeys = HashSet<String>()
        // Throws if shipmentLocationList is null. The query runs once per distinct client node and
        // delivery type among the matching entries.
        shipmentLocationList!!.forEach{
            // HashSet.add returns false for a node and type pair already seen, which skips the
            // repeat query.
            if(it.manifestId.isNotEmpty() && it.manifestId==manifestId && queriedKeys.add("${it.clientNodeId}|${it.deliveryTypeCd}")) {
                val findModels =   shipmentLocationRepository.findShipmentLocations(
                    it.clientNodeId,
                    it.deliveryTypeCd,
                    it.manifestId
                )
                if(findModels.isNotEmpty()){
                    shipmentList.addAll(findModels)
                }
            }
        }
        return shipmentList
    }


    init {
        TAG = "LoadUnloadPresenter"
    }

    /**
     * Recalculates the header counters and the order, crate and line item statuses
     * of the loaded shipment locations.
     */
    fun updateHeader() {
        // Every counter is set to zero first, so the header never mixes old and new totals; the
        // loop below then adds to them order by order.
        val startTime = System.currentTimeMillis()
        _processedCrateCount.value = 0
        _processedOrderCount.value = 0
        _processedItemCount.value = 0.0
        _processedManifestCount.value = 0

        _totalCrateCount.value = 0
        _totalOrdersCount.value = 0
        _totalItemCount.value = 0.0
        _totalManifestCount.value = 0

        ordersNeedToBeProc = 0
        cratesNeedsToBeProccessed = 0
        itemsNeedsToBeProccessed = 0

        val manifestIds = ArrayList<String>()

        // Manifest counter: the manifests in manifestMap whose stored count equals the
        // repository's manifest count for the anchor's node and delivery type. shipmentLocation
        // must be set on this path.
        if (isManifest && !isMultiSelected && isOrderClubbed) {
            var totalManifestCount = 0
            for ((manifestId, manifestShipmentLocationCount) in manifestMap) {
                if (manifestShipmentLocationCount ==
                                shipmentLocationRepository.getManifestCount(shipmentLocation!!.clientNodeId,
                                        shipmentLocation!!.deliveryTypeCd, manifestId).toDouble()
                )
                    totalManifestCount += 1
            }

            _totalManifestCount.value = totalManifestCount
        }

        // With no orders, the counters stay at zero and no UPDATE_HEADER is posted.
        if (shipmentLocationList.isNullOrEmpty()) {
            return
        }
        // Both branches below do the same per-order work. The first runs for orders of a listed
        // manifest under manifest grouping, the second for all other orders.
        for (i in 0 until shipmentLocationList!!.size) {
            val shipmentLocation = shipmentLocationList!![i]
            if (shipmentLocation.packageStatusCd != null && shipmentLocation.packageStatusCd.equals("CANCELLED", true)) {
                continue
            }
            // ordersNeedToBeProc is counted before the manifest filter below, so it includes
            // orders that are left out of the totals.
            if ("MODE_LOAD".equals(currentMode, true)) {
                if (shipmentLocation.isOrderProcessed == 0) ordersNeedToBeProc++
            } else {
                if (shipmentLocation.isOrderProcessed == 1)
                    ordersNeedToBeProc++
            }
            var totalLoadedOrUnloadedCrateCount = 0
            var totalCratesCount = 0
            if (isManifest && !isMultiSelected && isOrderClubbed && !manifestIdList.isNullOrEmpty() &&
                    manifestIdList.contains(shipmentLocation.manifestId)
            ) {
                // With no manifest selected, orders that belong to a manifest are not counted
                if (!(manifestId.isEmpty() && shipmentLocation.manifestId.isNotEmpty())) {
                    _totalOrdersCount.value = _totalOrdersCount.value!! + 1
                    val shipmentCrateMobileDTOs = shipmentLocation.shipmentCrateMobileDTOsBeans
                    if (shipmentCrateMobileDTOs == null || shipmentCrateMobileDTOs.isEmpty()) {
                        val isSl = shipmentLocation.isScanned
                        if (isSl == true) {
                            shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                            shipmentLocation.tempCrateCount = "1 / 1"
                            shipmentLocation.processedOrders = 1
                            shipmentLocation.totalOrders = 1

                            _processedOrderCount.value = _processedOrderCount.value!! + 1

                            if (isManifest && !isMultiSelected && shipmentLocation.manifestId != ""
                                    &&
                                    manifestIdList.contains(shipmentLocation.manifestId)
                            ) {
                                val tempList: List<ShipmentLocationBean> = shipmentLocationRepository.getShipmentLocationsByManifest(shipmentLocation.clientNodeId,
                                        shipmentLocation.deliveryTypeCd, shipmentLocation.manifestId)
                                if (tempList.size > 0) _processedManifestCount.value = _processedManifestCount.value!! + 1
                                else if (manifestId.isNotEmpty()) {
                                    _processedManifestCount.value = 1
                                }
                            }
                        } else {
                            shipmentLocation.tempCrateCount = "0 / 1"
                            shipmentLocation.processedOrders = 0
                            shipmentLocation.totalOrders = 1
                            shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                        }
                        continue
                    } else {

                        val crateList: MutableList<String> = ArrayList()
                        for (j in shipmentCrateMobileDTOs.indices) {
                            val shipmentCrateMobileDTO = shipmentCrateMobileDTOs[j]
                            // Load mode counts every crate; unload mode counts only crates already
                            // LOADED or UNLOADED.
                            if ("MODE_LOAD".equals(currentMode, true)) {
                                _totalCrateCount.value = _totalCrateCount.value!! + 1
                                totalCratesCount++
                            } else {
                                if ("LOADED".equals(shipmentCrateMobileDTO.statusCd, true) ||
                                        "UNLOADED".equals(shipmentCrateMobileDTO.statusCd, true)) {
                                    _totalCrateCount.value = _totalCrateCount.value!! + 1
                                    totalCratesCount++
                                }
                            }
                            var totalLoadedOrUnloadedLineItemCount: Int
                            var totalLineCount: Int
                            // With line item access, each item's status comes from its quantities:
                            // loading compares loadedQuantity with itemQuantity, unloading
                            // compares unloadedQuantity with loadedQuantity. For example,
                            // itemQuantity 10 with loadedQuantity 4 gives PARTIAL and counts as
                            // processed; 10 gives COMPLETE; 0 gives INCOMPLETE.
                            if (lineItemAccess) {
                                val lineItemsArray: MutableList<String> = ArrayList()
                                totalLineCount = shipmentCrateMobileDTO.lineItemListArray.size
                                totalLoadedOrUnloadedLineItemCount = 0
                                shipmentCrateMobileDTO.lineItemListArray.forEach {
                                    if ("MODE_LOAD".equals(currentMode, true)) {
                                        if ("PACKED".equals(it.statusCd, true)) itemsNeedsToBeProccessed += 1
                                        // Item totals add quantities, not items. Items of 10 with
                                        // 4 loaded and of 5 with 5 loaded give a total of 15 and a
                                        // processed count of 9.
                                        _totalItemCount.value = _totalItemCount.value!! + it.itemQuantity
                                        _processedItemCount.value = _processedItemCount.value!! + it.loadedQuantity
                                        val lineItemQty = it.itemQuantity
                                        val loadedQty = it.loadedQuantity
                                        if (loadedQty > 0 && loadedQty < lineItemQty) {
                                            it.tempLineItemStatus = "PARTIAL"
                                            it.isScanned = true
                                            totalLoadedOrUnloadedLineItemCount = totalLoadedOrUnloadedLineItemCount!! + 1
                                        } else if (loadedQty == lineItemQty) {
                                            it.tempLineItemStatus = "COMPLETE"
                                            it.isScanned = true
                                            totalLoadedOrUnloadedLineItemCount += 1
                                        } else if (loadedQty == 0.0) {
                                            it.tempLineItemStatus = "INCOMPLETE"
                                            it.isScanned = false
                                        }
                                    } else {

                                        if ("LOADED".equals(it.statusCd, true)) itemsNeedsToBeProccessed += 1
                                        val loadedQty = it.loadedQuantity
                                        val unloadedQty = it.unloadedQuantity
                                        if (unloadedQty > 0 && unloadedQty < loadedQty) {
                                            it.tempLineItemStatus = "PARTIAL"
                                            it.isScanned = true
                                            totalLoadedOrUnloadedLineItemCount = totalLoadedOrUnloadedLineItemCount!! + 1

                                        } else if (unloadedQty == loadedQty) {
                                            it.isScanned = true
                                            it.tempLineItemStatus = "COMPLETE"
                                            totalLoadedOrUnloadedLineItemCount += 1
                                        } else if (unloadedQty == 0.0) {
                                            it.isScanned = false
                                            it.tempLineItemStatus = "INCOMPLETE"
                                        }
                                        _totalItemCount.value = _totalItemCount.value!! + it.loadedQuantity
                                        _processedItemCount.value = _processedItemCount.value!! + it.unloadedQuantity
                                    }
                                    lineItemsArray.add(it.tempLineItemStatus!!)

                                    // Reassigned for every item, so after the loop it holds the
                                    // crate's final count. In unload mode, loadedUnits becomes the
                                    // number of items.
                                    if ("MODE_LOAD".equals(currentMode, true)) {
                                        shipmentCrateMobileDTO.loadedUnits =
                                                totalLoadedOrUnloadedLineItemCount.toDouble()

                                    } else {
                                        shipmentCrateMobileDTO.loadedUnits =
                                                shipmentCrateMobileDTO.lineItemListArray.size.toDouble()
                                        shipmentCrateMobileDTO.unloadedUnits =
                                                totalLoadedOrUnloadedLineItemCount.toDouble()
                                    }

                                }
                                // Crate status from its item statuses. PARTIAL, or COMPLETE
                                // together with INCOMPLETE, gives PARTIAL; COMPLETE alone gives
                                // COMPLETE; no COMPLETE and no PARTIAL gives INCOMPLETE. A crate
                                // without items falls into the last case.
                                if (lineItemsArray.contains("PARTIAL") || (lineItemsArray.contains("COMPLETE") && lineItemsArray.contains("INCOMPLETE") && !lineItemsArray.contains("PARTIAL"))) {
                                    shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                    shipmentCrateMobileDTO.isScanned = true
                                    totalLoadedOrUnloadedCrateCount++

                                } else if ((lineItemsArray.contains("COMPLETE") || lineItemsArray.contains("PARTIAL")) && !lineItemsArray.contains("INCOMPLETE") && !lineItemsArray.contains("PARTIAL")) {
                                    shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                    shipmentCrateMobileDTO.isScanned = true
                                    totalLoadedOrUnloadedCrateCount++
                                } else if ((!lineItemsArray.contains("COMPLETE") && !lineItemsArray.contains("PARTIAL"))) {
                                    shipmentCrateMobileDTO.isScanned = false
                                    shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"

                                }
                                crateList.add(shipmentCrateMobileDTO.tempCrateStatus)
                            } else {
                                // Without line item access, the crate's units decide: loading
                                // compares loadedUnits with noOfUnits, unloading compares
                                // unloadedUnits with loadedUnits. For example, 3 of 5 units loaded
                                // gives PARTIAL and "3 / 5".
                                totalLineCount =
                                        shipmentCrateMobileDTO.noOfUnits.toInt()

                                if ("MODE_LOAD".equals(currentMode, true)) {
                                    if ("PACKED".equals(shipmentCrateMobileDTO.statusCd, true)) cratesNeedsToBeProccessed += 1
                                    val totalUnits = shipmentCrateMobileDTO.noOfUnits
                                    val loadedUnits = shipmentCrateMobileDTO.loadedUnits
                                    totalLoadedOrUnloadedLineItemCount = loadedUnits.toInt()
                                    if (loadedUnits > 0 && loadedUnits < totalUnits) {
                                        shipmentCrateMobileDTO.isScanned = true
                                        shipmentCrateMobileDTO.isLoaded = true
                                        shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                        totalLoadedOrUnloadedCrateCount++

                                    } else if (loadedUnits == totalUnits) {
                                        shipmentCrateMobileDTO.isScanned = true
                                        shipmentCrateMobileDTO.isLoaded = true
                                        shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                        totalLoadedOrUnloadedCrateCount++
                                    } else if (loadedUnits == 0.0) {
                                        shipmentCrateMobileDTO.isScanned = false
                                        shipmentCrateMobileDTO.isLoaded = false
                                        shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"
                                    }
                                } else if ("MODE_UNLOAD".equals(currentMode, true)) {

                                    if ("LOADED".equals(shipmentCrateMobileDTO.statusCd, true)) cratesNeedsToBeProccessed += 1
                                    val loadedUnits = shipmentCrateMobileDTO.loadedUnits
                                    val unloadedUnits = shipmentCrateMobileDTO.unloadedUnits
                                    totalLoadedOrUnloadedLineItemCount = unloadedUnits.toInt()
                                    if (unloadedUnits > 0 && unloadedUnits < loadedUnits) {
                                        shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                        shipmentCrateMobileDTO.isScanned = true
                                        totalLoadedOrUnloadedCrateCount++
                                    } else if (unloadedUnits == loadedUnits) {
                                        shipmentCrateMobileDTO.isScanned = true
                                        shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                        totalLoadedOrUnloadedCrateCount++
                                    } else if (unloadedUnits == 0.0) {
                                        shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"
                                        shipmentCrateMobileDTO.isScanned = false
                                    }
                                } else {
                                    totalLoadedOrUnloadedLineItemCount = 0
                                }
                                crateList.add(shipmentCrateMobileDTO.tempCrateStatus)

                            }
                            // The count text is processed items or units over the total, such as
                            // "3 / 5". The crate counts as processed when it is COMPLETE or
                            // PARTIAL.
                            shipmentCrateMobileDTO.tempCrateCount = "$totalLoadedOrUnloadedLineItemCount / $totalLineCount"
                            shipmentCrateMobileDTO.totalCrates = totalLineCount
                            if ("COMPLETE".equals(shipmentCrateMobileDTO.tempCrateStatus, true) || "PARTIAL".equals(shipmentCrateMobileDTO.tempCrateStatus, true))
                                _processedCrateCount.value = _processedCrateCount.value!! + 1
                        }
                        // Order status from its crate statuses, by the same rule used for crates
                        // from items.
                        if (crateList.size > 0) {

                            if (crateList.contains("PARTIAL") || (crateList.contains("COMPLETE") && crateList.contains("INCOMPLETE") && !crateList.contains("PARTIAL"))) {
                                shipmentLocation.loadedUnloadedStatus = "ORDER_PARTIAL"
                                shipmentLocation.isScanned = true

                            } else if ((crateList.contains("COMPLETE") || crateList.contains("PARTIAL")) && !crateList.contains("INCOMPLETE") && !crateList.contains("PARTIAL")) {
                                shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                                shipmentLocation.isScanned = true
                            } else if ((!crateList.contains("COMPLETE") && !crateList.contains("PARTIAL"))) {

                                shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                                shipmentLocation.isScanned = false
                            }
                            manifestIds.add(shipmentLocation.loadedUnloadedStatus)
                        } else {
                            if (!shipmentLocation.isScanned) {
                                shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                                shipmentLocation.isScanned = true
                            } else {
                                shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                                shipmentLocation.isScanned = false

                            }
                        }
                        // A complete or partial order adds one processed order, and its own text
                        // shows processed crates over counted crates.
                        if ("ORDER_COMPLETE".equals(shipmentLocation.loadedUnloadedStatus, true)
                                || "ORDER_PARTIAL".equals(shipmentLocation.loadedUnloadedStatus, true)) {
                            _processedOrderCount.value = _processedOrderCount.value!! + 1
                        }
                        shipmentLocation.tempCrateCount = "$totalLoadedOrUnloadedCrateCount / $totalCratesCount"
                        shipmentLocation.processedOrders = totalLoadedOrUnloadedCrateCount
                        shipmentLocation.totalOrders = totalCratesCount
                    }
                }
            } else {
                // Orders outside manifest grouping go through the same steps as above.
                _totalOrdersCount.value = _totalOrdersCount.value!! + 1
                val shipmentCrateMobileDTOs = shipmentLocation.shipmentCrateMobileDTOsBeans
                if (shipmentCrateMobileDTOs == null || shipmentCrateMobileDTOs.isEmpty()) {
                    val isSl = shipmentLocation.isScanned
                    if (isSl) {
                        shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                        shipmentLocation.tempCrateCount = "1 / 1"
                        shipmentLocation.processedOrders = 1
                        shipmentLocation.totalOrders = 1
                        _processedOrderCount.value = _processedOrderCount.value!! + 1
                    } else {
                        shipmentLocation.tempCrateCount = "0 / 1"
                        shipmentLocation.processedOrders = 0
                        shipmentLocation.totalOrders = 1
                        shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                    }
                    continue
                } else {
                    val itemArray: MutableList<String> = ArrayList()
                    for (j in shipmentCrateMobileDTOs.indices) {
                        val shipmentCrateMobileDTO = shipmentCrateMobileDTOs[j]
                        if ("MODE_LOAD".equals(currentMode, true)) {
                            _totalCrateCount.value = _totalCrateCount.value!! + 1
                            totalCratesCount++
                        } else {
                            if ("LOADED".equals(shipmentCrateMobileDTO.statusCd, true) ||
                                    "UNLOADED".equals(shipmentCrateMobileDTO.statusCd, true)) {
                                _totalCrateCount.value = _totalCrateCount.value!! + 1
                                totalCratesCount++
                            }
                        }
                        var totalLoadedOrUnloadedLineItemCount: Int
                        var totalLineCount: Int
                        if (lineItemAccess) {
                            val tempItemArray: MutableList<String> = ArrayList()
                            totalLineCount = shipmentCrateMobileDTO.lineItemListArray.size
                            totalLoadedOrUnloadedLineItemCount = 0
                            shipmentCrateMobileDTO.lineItemListArray.forEach {
                                if ("MODE_LOAD".equals(currentMode, true)) {
                                    if ("PACKED".equals(it.statusCd, true)) itemsNeedsToBeProccessed += 1
                                    _totalItemCount.value = _totalItemCount.value!! + it.itemQuantity
                                    _processedItemCount.value = _processedItemCount.value!! + it.loadedQuantity
                                    val lineItemQty = it.itemQuantity
                                    val loadedQty = it.loadedQuantity
                                    if (loadedQty > 0 && loadedQty < lineItemQty) {
                                        it.tempLineItemStatus = "PARTIAL"
                                        it.isScanned = true
                                        totalLoadedOrUnloadedLineItemCount = totalLoadedOrUnloadedLineItemCount!! + 1
                                    } else if (loadedQty == lineItemQty) {
                                        it.tempLineItemStatus = "COMPLETE"
                                        it.isScanned = true
                                        totalLoadedOrUnloadedLineItemCount += 1
                                    } else if (loadedQty == 0.0) {
                                        it.tempLineItemStatus = "INCOMPLETE"
                                        it.isScanned = false
                                    }
                                } else {

                                    if ("LOADED".equals(it.statusCd, true)) itemsNeedsToBeProccessed += 1
                                    val loadedQty = it.loadedQuantity
                                    val unloadedQty = it.unloadedQuantity
                                    if (unloadedQty > 0 && unloadedQty < loadedQty) {
                                        it.tempLineItemStatus = "PARTIAL"
                                        it.isScanned = true
                                        totalLoadedOrUnloadedLineItemCount = totalLoadedOrUnloadedLineItemCount!! + 1

                                    } else if (unloadedQty == loadedQty) {
                                        it.isScanned = true
                                        it.tempLineItemStatus = "COMPLETE"
                                        totalLoadedOrUnloadedLineItemCount += 1
                                    } else if (unloadedQty == 0.0) {
                                        it.isScanned = false
                                        it.tempLineItemStatus = "INCOMPLETE"
                                    }

                                    _totalItemCount.value = _totalItemCount.value!! + it.loadedQuantity
                                    _processedItemCount.value = _processedItemCount.value!! + it.unloadedQuantity
                                }
                                tempItemArray.add(it.tempLineItemStatus!!)
                                if ("MODE_LOAD".equals(currentMode, true)) {
                                    shipmentCrateMobileDTO.loadedUnits =
                                            totalLoadedOrUnloadedLineItemCount.toDouble()
                                } else {
                                    shipmentCrateMobileDTO.loadedUnits =
                                            shipmentCrateMobileDTO.lineItemListArray.size.toDouble()
                                    shipmentCrateMobileDTO.unloadedUnits =
                                            totalLoadedOrUnloadedLineItemCount.toDouble()
                                }
                            }

                            if (tempItemArray.contains("PARTIAL") || (tempItemArray.contains("COMPLETE") && tempItemArray.contains("INCOMPLETE") && !tempItemArray.contains("PARTIAL"))) {
                                shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                shipmentCrateMobileDTO.isScanned = true
                                totalLoadedOrUnloadedCrateCount++

                            } else if ((tempItemArray.contains("COMPLETE") || tempItemArray.contains("PARTIAL")) && !tempItemArray.contains("INCOMPLETE") && !tempItemArray.contains("PARTIAL")) {
                                shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                shipmentCrateMobileDTO.isScanned = true
                                totalLoadedOrUnloadedCrateCount++
                            } else if ((!tempItemArray.contains("COMPLETE") && !tempItemArray.contains("PARTIAL"))) {
                                shipmentCrateMobileDTO.isScanned = false
                                shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"

                            }
                            itemArray.add(shipmentCrateMobileDTO.tempCrateStatus)
                        } else {
                            totalLineCount =
                                    shipmentCrateMobileDTO.noOfUnits.toInt()

                            if ("MODE_LOAD".equals(currentMode, true)) {
                                if ("PACKED".equals(shipmentCrateMobileDTO.statusCd, true)) cratesNeedsToBeProccessed += 1
                                val totalUnits = shipmentCrateMobileDTO.noOfUnits
                                val loadedUnits = shipmentCrateMobileDTO.loadedUnits
                                totalLoadedOrUnloadedLineItemCount = loadedUnits.toInt()
                                if (loadedUnits > 0 && loadedUnits < totalUnits) {
                                    shipmentCrateMobileDTO.isScanned = true
                                    shipmentCrateMobileDTO.isLoaded = true
                                    shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                    totalLoadedOrUnloadedCrateCount++

                                } else if (loadedUnits == totalUnits) {
                                    shipmentCrateMobileDTO.isScanned = true
                                    shipmentCrateMobileDTO.isLoaded = true
                                    shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                    totalLoadedOrUnloadedCrateCount++
                                } else if (loadedUnits == 0.0) {
                                    shipmentCrateMobileDTO.isScanned = false
                                    shipmentCrateMobileDTO.isLoaded = false
                                    shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"
                                }
                            } else if ("MODE_UNLOAD".equals(currentMode, true)) {

                                if ("LOADED".equals(shipmentCrateMobileDTO.statusCd, true)) cratesNeedsToBeProccessed += 1
                                val loadedUnits = shipmentCrateMobileDTO.loadedUnits
                                val unloadedUnits = shipmentCrateMobileDTO.unloadedUnits
                                totalLoadedOrUnloadedLineItemCount = unloadedUnits.toInt()
                                if (unloadedUnits > 0 && unloadedUnits < loadedUnits) {
                                    shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                    shipmentCrateMobileDTO.isScanned = true
                                    totalLoadedOrUnloadedCrateCount++
                                } else if (unloadedUnits == loadedUnits) {
                                    shipmentCrateMobileDTO.isScanned = true
                                    shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                    totalLoadedOrUnloadedCrateCount++
                                } else if (unloadedUnits == 0.0) {
                                    shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"
                                    shipmentCrateMobileDTO.isScanned = false
                                }
                            } else {
                                totalLoadedOrUnloadedLineItemCount = 0
                            }
                            itemArray.add(shipmentCrateMobileDTO.tempCrateStatus)

                        }
                        shipmentCrateMobileDTO.tempCrateCount = "$totalLoadedOrUnloadedLineItemCount / $totalLineCount"
                        shipmentCrateMobileDTO.totalCrates = totalLineCount
                        if ("COMPLETE".equals(shipmentCrateMobileDTO.tempCrateStatus, true) || "PARTIAL".equals(shipmentCrateMobileDTO.tempCrateStatus, true))
                            _processedCrateCount.value = _processedCrateCount.value!! + 1
                    }
                    if (itemArray.size > 0) {
                        if (itemArray.contains("PARTIAL") || (itemArray.contains("COMPLETE") && itemArray.contains("INCOMPLETE") && !itemArray.contains("PARTIAL"))) {
                            shipmentLocation.loadedUnloadedStatus = "ORDER_PARTIAL"
                            shipmentLocation.isScanned = true

                        } else if ((itemArray.contains("COMPLETE") || itemArray.contains("PARTIAL")) && !itemArray.contains("INCOMPLETE") && !itemArray.contains("PARTIAL")) {
                            shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                            shipmentLocation.isScanned = true
                        } else if ((!itemArray.contains("COMPLETE") && !itemArray.contains("PARTIAL"))) {

                            shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                            shipmentLocation.isScanned = false
                        }
                        manifestIds.add(shipmentLocation.loadedUnloadedStatus)
                    } else {
                        if (!shipmentLocation.isScanned) {
                            shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                            shipmentLocation.isScanned = true
                        } else {
                            shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                            shipmentLocation.isScanned = false

                        }
                    }
                    if ("ORDER_COMPLETE".equals(shipmentLocation.loadedUnloadedStatus, true)
                            || "ORDER_PARTIAL".equals(shipmentLocation.loadedUnloadedStatus, true)) {
                        _processedOrderCount.value = _processedOrderCount.value!! + 1
                    }
                    shipmentLocation.tempCrateCount = "$totalLoadedOrUnloadedCrateCount / $totalCratesCount"
                    shipmentLocation.processedOrders = totalLoadedOrUnloadedCrateCount
                    shipmentLocation.totalOrders = totalCratesCount
                }
            }
            // Each scanned order of a listed manifest adds one to the processed manifest count.
            if (isManifest && !isMultiSelected && shipmentLocation.manifestId != "" && shipmentLocation.isScanned) {
                if (isOrderClubbed && manifestIdList.contains(shipmentLocation.manifestId))
                    _processedManifestCount.value = _processedManifestCount.value!! + 1
            }
        }
        // UPDATE_HEADER follows 50 ms after the counter events. Without a Handler it is sent at
        // once.
        try {
            Handler().postDelayed(Runnable { postUpdateHeader(this) }, 50)
        } catch (e: Exception) {
            _result.value = LoadUnloadResult("UPDATE_HEADER")
            CrashReporter.getInstance().logMessage(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }
        val timeTaken = System.currentTimeMillis() - startTime
        Logger3.info(TAG, " updateHeader TimeTaken Completed in $timeTaken");
    }


    /**
     * Sets a line item's quantity for the mode: loadedQuantity when loading, unloadedQuantity when
     * unloading, plus actualItemQuantity. Any quantity above 0 marks the item scanned, so 0
     * unticks it. ITEM_CHANGED is sent afterwards. An unknown item changes nothing.
     */
    fun updateItemQuantity(shipmentId:Long,shipmentMappingId:Long,shipmentLineItemId :Long,itemQuantity:Double,position:Int){
        val shipmentLineItem  =findLineItem(shipmentId,shipmentMappingId,shipmentLineItemId )
        shipmentLineItem?.let {
            if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {
                it.actualItemQuantity = itemQuantity
                it.loadedQuantity = itemQuantity
            } else if ("MODE_UNLOAD".equals(currentMode, ignoreCase = true)) {
                it.actualItemQuantity = itemQuantity
                it.unloadedQuantity = itemQuantity
            }
            it.isScanned = itemQuantity > 0
            _result.setValue(LoadUnloadResult("ITEM_CHANGED"))
        }
    }
    /**
     * Type 0 expands an order's crates through expandShipmentRows and scrolls to it; type 1
     * expands one crate's line items through expandOrderRow. Other row types do nothing.
     */
    fun toggleRowExpansion(expandableRowData: ExpandableRowData, position: Int) {
        when (expandableRowData.type) {
            // shipment (order) row
            0 -> {
                val isExpanded = expandShipmentRows(expandableRowData.shipmentDetailId, position)
                expandableRowData.isExpanded = isExpanded
                if(isExpanded && currentExpandedOrderPosition < expandableRowDataList.size) {
                    _scrollToPosition.setValue(currentExpandedOrderPosition)
                    _result.setValue(LoadUnloadResult("SCROLL_TO_POSITION"))
                }
            }
            // crate row
            1 -> {
                val isExpanded = expandOrderRow(expandableRowData, position)
                expandableRowData.isExpanded = isExpanded
            }
        }
    }

    /**
     * Builds the rows of one crate with insertExpandableData and inserts them right after
     * position, which must be the header's current index. Returns false when the crate yields no
     * rows.
     */
    fun expandOrderRow(expandableRowData: ExpandableRowData?, position: Int): Boolean{
        if (expandableRowData == null) return false

        val shipmentId = expandableRowData.shipmentDetailId
        val shipmentLocation = findShipmentLocationByIdAndPosition(shipmentId,expandableRowData.orderPosition)

        // Wrap the single crate in a list to build its expandable rows
        val shipmentCrate = findCrate(shipmentId, expandableRowData.crateId, expandableRowData.orderPosition, expandableRowData.cratePosition)
        val shipmentCrates = mutableListOf<ShipmentCrate>()
        shipmentCrates.add(shipmentCrate)

        val scannedItems = ArrayList<String>()
        val isLastShipmentLocation = isLastShipmentLocation(shipmentId)

        val expandedData = ExpandableRowData.insertExpandableData(
            shipmentCrates,
            shipmentLocation, currentMode, lineItemAccess,
            isLastShipmentLocation, true,expandableRowData.orderPosition,expandableRowData.cratePosition
        )

        if (expandedData != null && expandedData.size > 0) {
            expandableRowDataList.addAll(position + 1, expandedData)
            _expandCollapseCount.setValue(expandedData.size)
            _expandPosition.setValue(position + 1)
            return true
        }
        return false
    }

   /**
    * Decides what follows a processed scan. A single non-item row asks the screen to verify with
    * the scanner. A single item row, or a shared item code, turns on continuous line item
    * scanning; a shared crate code turns on continuous crate scanning. Without line item access
    * every scan asks for verification. An unknown code does nothing.
    */
   fun handleScannedBarcode(scannedBarcode: String?) {
        if (lineItemAccess) {
            //check whether the barcode belongs to a manifest, order, crate or item
            var list = barcodeMappingMap!!["M_" + scannedBarcode]
            if (list== null) {
                list = barcodeMappingMap!!["O_" + scannedBarcode]
            }
            if (list== null) {
                list = barcodeMappingMap!!["C_" + scannedBarcode]
            }
            if (list== null) {
                list = barcodeMappingMap!!["I_" + scannedBarcode]
            }
            // Only a null list falls through to the next prefix; an empty list ends the search.
            if (list != null) {
                val barcodeObject = list[0]
                if (list.size == 1) {
                    if (!barcodeObject.type.equals(BarcodeObject.ITEM_TYPE, ignoreCase = true)) {
                        //show verifyScanNeeded popup
                        _resultVerifyScanner.setValue(LoadUnloadResult("VERIFY_SCANNER"))
                        isLineItemScannedContinuous = false
                    } else isLineItemScannedContinuous = true
                } else {
                    if (barcodeObject.type.equals(BarcodeObject.ITEM_TYPE, ignoreCase = true)) {
                        isLineItemScannedContinuous = true
                    } else if (barcodeObject.type.equals(BarcodeObject.CRATE_TYPE, ignoreCase = true)) {
                        isCrateScannedContinuous = true
                    }
                }
            }
        } else {
            _resultVerifyScanner.setValue(LoadUnloadResult("VERIFY_SCANNER"))
        }
    }

    /**
     * Expands one order. It collapses whatever is open, builds the order's crate and item rows
     * with insertExpandableData, and inserts them after the order's row. The insert index is
     * searched only after collapsing, because collapsing shifts rows. For example, an order row at
     * index 2 with 3 new rows inserts them at 3 to 5 and sends expandPosition 3 and count 3.
     */
    fun expandShipmentRows(shipmentDetailId: Long, position: Int): Boolean {
        val scannedBarcodeDBBeans = ArrayList<String>()
        var expandShipmentDataList: List<ExpandableRowData>? = ArrayList()

        // Number of shipment locations in the list
        val recycle = 0
        val size =
            if (shipmentLocationList != null && shipmentLocationList!!.size > 0)
                shipmentLocationList!!.size
            else recycle
        var i = 0
        for (shipmentLocation in shipmentLocationList!!) {
            // isLastShipmentLocation is true for the last order of the list, and i - 1 is the
            // order's 0-based position.
            val isLastShipmentLocation = ++i == size
            if (shipmentDetailId == shipmentLocation.shipmentDetailsId) {
                collapseExpandedRows()
                val shipmentCrateList = shipmentLocation.shipmentCrateMobileDTOsBeans
                if (shipmentCrateList.size >= 0) {
                    expandShipmentDataList = ExpandableRowData.insertExpandableData(
                        shipmentCrateList,
                        shipmentLocation, currentMode, lineItemAccess,
                        isLastShipmentLocation, false,i-1,-1
                    )
                }
                break
            }
        }

        /*Find index for orderId present in the list and add items into that orderId */
        var index = 0
        // The first row with this shipment id is the order row. When none exists, position is
        // used.
        val iterator = expandableRowDataList.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                index = position
                break
            }
            if (iterator.next().shipmentDetailId == shipmentDetailId) {
                break
            }
            index++
        }
        if (expandShipmentDataList != null && expandShipmentDataList.size > 0) {
            expandableRowDataList.addAll(index + 1, expandShipmentDataList)
            currentExpandedOrderPosition = index
            _expandCollapseCount.setValue(expandShipmentDataList.size)
            _expandPosition.setValue(index + 1)
            return true
        }
        return false
    }



    /**Data fetched in a coroutine on the IO dispatcher */
    suspend fun fetchData(isFirstLaunch: Boolean, isRefreshData: Boolean, searchKey: String) {
        // coroutineScope suspends until the IO load finishes, so the loops below see the loaded
        // list.
        coroutineScope {
            withContext(Dispatchers.IO) {
                loadShipmentData(isFirstLaunch, isRefreshData, searchKey)
            }
        }
        // Ids are appended and never cleared here. In manifest mode, manifest members come first,
        // followed by list orders not yet present; otherwise each list order is added in order,
        // with its manifest id added once.
        if (isManifest) {
            for (shipmentLocation in getManifestShipmentLocations()) {
                shipmentIdArrayList!!.add(shipmentLocation.shipmentDetailsId)
                if (!shipmentIdWithManifest!!.contains(shipmentLocation.manifestId)
                    && shipmentLocation.manifestId.isNotEmpty()
                ) {
                    shipmentIdWithManifest!!.add(shipmentLocation.manifestId)
                }
            }
            for (shipmentLocation in shipmentLocationList!!) {
                if (!shipmentIdArrayList!!.contains(shipmentLocation.shipmentDetailsId)) {
                    shipmentIdArrayList!!.add(shipmentLocation.shipmentDetailsId)
                }
            }
        } else {
            for (shipmentLocation in shipmentLocationList!!) {
                shipmentIdArrayList!!.add(shipmentLocation.shipmentDetailsId)
                if (!shipmentIdWithManifest!!.contains(shipmentLocation.manifestId)
                    && shipmentLocation.manifestId.isNotEmpty()
                ) {
                    shipmentIdWithManifest!!.add(shipmentLocation.manifestId)
                }
            }
        }


    }

    /**
     * Replays the barcodes stored by the batch scanner through barcodeMatched, in order. After one
     * barcode fails validation, the loop ends before the next. Orders queued for unselect are then
     * announced once. Only the display list is cleared afterwards; the queue itself stays for
     * clearBulkUnselect.
     */
    fun processBarcodes(loadUnloadActivity: LoadUnloadActivity) {
        val start = System.currentTimeMillis()
        //Get barcode list from the repository
        bestBarcodeListdb = loadUnloadBarcodeRepository.barcodeList
        for (qrCode in bestBarcodeListdb) {
            //stop once a different barcode was scanned
            if (isBarcodeDifferent) {
                isBarcodeDifferent = false
                break
            }
            barcodeMatched(bestBarcodeListdb, qrCode, loadUnloadActivity)
        }
        if (isBulkUnselect && bulkUnselectshipmentLocationList!!.size > 0) {
            showBulkUnselectDialog()
            displayBulkUnselectList.clear()
            Logger3.d(TAG," processBulkUncheck "+displayBulkUnselectList.size)
        }
        Logger3.i(TAG," ProcessBarcode Total TimeTaken Listdb: " + bestBarcodeListdb.size + " Time :  " + (System.currentTimeMillis() - start))
    }

    /**
     * Type code of a barcode: 4 for a manifest, 0 for an order, 1 for a crate, 2 for an item, and
     * -1 when no row is registered. With an empty map or a blank value, barcodeObject stays null,
     * the !! throws, and the catch returns 0.
     */
    fun getBarcodeType(barcodeValue: String): Int {
        var type: Int
        var list: List<BarcodeObject>? = ArrayList()
        var barcodeObject: BarcodeObject? = null
        if (barcodeMappingMap != null && barcodeMappingMap!!.size > 0 && !TextUtils.isEmpty(
                barcodeValue
            )
        ) {
            list = barcodeMappingMap!![MANIFEST_PREFIX + barcodeValue]

            if (list == null || barcodeList.size == 0) {
                list = barcodeMappingMap!![ORDER_PREFIX + barcodeValue]
            }
            if (list == null || list.size == 0) {
                list = barcodeMappingMap!![CRATE_PREFIX + barcodeValue]
                if (list == null || list.size == 0) {
                    list = barcodeMappingMap!![ITEM_PREFIX + barcodeValue]
                }
            }
            if (list == null || list.size <= 0) {
                return -1
            }
            barcodeObject = list[0]
        }
        try {
            type = -1
            val scanType = barcodeObject!!.type

            if (BarcodeObject.MANIFEST_TYPE.equals(scanType, ignoreCase = true)) {
                type = 4//MANIFEST
            } else if (BarcodeObject.ORDER_TYPE.equals(scanType, ignoreCase = true)) {
                type = 0//ORDER
            } else if (BarcodeObject.CRATE_TYPE.equals(scanType, ignoreCase = true)) {
                type = 1//CRATE
            } else if (BarcodeObject.ITEM_TYPE.equals(scanType, ignoreCase = true)) {
                type = 2//ITEM
            }
        } catch (e: Exception) {
            Logger3.e(TAG,"barcodeValue : $barcodeValue error : ${e.message}")
            type = 0//ORDER
        }


        return type
    }


    /**
     * The same event stream as showScanResult.
     */
    val result: LiveData<LoadUnloadResult>
        get() = _resultshowScanner

    private val C_PREFIX = "C_"
    fun getBarcodeValue() = barcodeScanned
    /**
     * Takes 1-based order, crate and line item positions, as stored in BarcodeObject; a crate
     * position of -1 means none. Any failure, such as a position outside the lists, returns null.
     */
    fun getLineItem(position: Int, cratePosition: Int, shipmentLineitemIndex: Int): ShipmentLineItemDto? {
        if (cratePosition == -1) {
            return null
        }
        try {
            val cratesList: List<ShipmentCrateMobileDto>? = shipmentLocationList?.get(position - 1)!!.shipmentCrateMobileDTOsBeans
            val lineItemsList = cratesList?.get(cratePosition - 1)!!.lineItemListArray

            // The when compares currentMode exactly, unlike the case-insensitive checks elsewhere.
            return when (currentMode) {
                MODE_LOAD -> {
                    if (lineItemsList != null && shipmentLineitemIndex >= 1 && shipmentLineitemIndex <= lineItemsList.size) {
                        lineItemsList[shipmentLineitemIndex - 1]
                    } else {
                        null
                    }
                }
                MODE_UNLOAD -> {
                    if (lineItemsList != null && shipmentLineitemIndex >= 1 && shipmentLineitemIndex <= lineItemsList.size) {
                        lineItemsList[shipmentLineitemIndex - 1]
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Maps each selected crate's crateIndex (1-based within its order) to the id of its first line
     * item that BaseOperationUtils.isLoaded accepts for the mode. Crates are taken from
     * barcodeMappingMap's crate entries for each order position. Any exception makes the method
     * return null.
     */
    fun getAllLineItemsOfSelectedCrates(): Map<Int, Long>? {
        try {
            Logger5.d(TAG, "getAllLineItems")
            val map: MutableMap<Int, Long> = mutableMapOf()
            // Order positions run from 1 to the list size, matching BarcodeObject.position.
            for (shipmentLocationPosition in 1..shipmentLocationList?.size!!){
                val key = BarcodeObject().apply {
                    key = C_PREFIX + this@LoadUnloadPresenter.shipmentLocationList?.get(shipmentLocationPosition - 1)?.orderNo
                    type = BarcodeObject.CRATE_TYPE
                }
                // The crate entries registered for this order position are collected from the
                // map; a null map makes the cast throw and the whole call return null.
                val list = barcodeMappingMap?.values?.flatten()?.filter { BarcodeObject.CRATE_TYPE.equals(it.type, true) && it.position == shipmentLocationPosition } as MutableList<BarcodeObject>

                list?.let {
                    for (crate in 1..list.size) {
                        val shipmentCrate: ShipmentCrateMobileDto = shipmentLocationList?.get(shipmentLocationPosition - 1)?.shipmentCrateMobileDTOsBeans?.get(list.get(crate - 1)?.crateIndex!! - 1)!!
                        for (lineItem in 1..shipmentCrate.lineItemListArray?.size!!) {
                            if (shipmentCrate.lineItemListArray?.get(lineItem - 1)?.let { BaseOperationUtils.isLoaded(currentMode, it) }!!) {
                                map.put(list.get(crate - 1)?.crateIndex!!, shipmentCrate.lineItemListArray?.get(lineItem - 1)?.getShipmentLineItemId()!!)
                                break
                            }
                        }
                    }
                }
            }

            return map
        } catch ( exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    /**
     * Index to show as expanded. In manifest mode without clubbing it is the expanded row index;
     * during select-all it is -1; with a single order it is 0. Otherwise it is the first true flag
     * in selectList, shifted by one when a clubbed manifest adds a row.
     */
    fun getExpandedOrderPosition(): Int {

        if(isManifest && !isOrderClubbed)
            return expandedOrderPosition - 1;

        if(fromSelectAll)
            return -1

        if (shipmentLocationList!!.size == 1) {
            return 0;
        }

        for (loop in 0 until selectList.size) {
            if (selectList.get(loop)) {
               return loop + if(isOrderClubbed && isManifest && !getManifestShipmentLocations().isNullOrEmpty()) 1 else 0
            }
        }


        return -1;
    }



    fun getExpandedCratePosition() = expandedCratePosition
    fun getMapForIntent() = barcodeMappingMap
    fun isIntentInputFromBarcodeScanner() = isIntentInputFromBarcodeScanner
    @JvmName("shipmentLocationListValue")
    fun getShipmentLocationList() = shipmentLocationList
    fun getOrderReferenceType() = barcodeScanMode
    /**
     * Currency symbol from labels, keyed by the stored cur_symbol_ preference, with the
     * rupee_symbol resource as fallback; currencySymbol below does the same.
     */
    fun getCurrency(): String = CommonUtility.getLocalizedTitle(preferencesManager.getString("cur_symbol_"),
        context.getString(R.string.rupee_symbol), labelsRepository, false)
    /** Rebuilds the rows from the given locations; the manifests fetchData found complete are grouped. */
    fun updateExpandableData(shipmentLocations: List<ShipmentLocationBean>?) {
        // A new list replaces the old one, so a reference obtained from buildExpandableRowData
        // earlier still holds the old rows.
        expandableRowDataList = ExpandableRowData.buildExpandableRows(shipmentLocations, lineItemAccess, clientPropertyRepository,
            menuAccessRepository, "", isOrderClubbed, manifestIdList)
    }
    /**
     * Returns the live list, not a copy. Expand and collapse change it in place and report the
     * changed range.
     */
    fun buildExpandableRowData(): ArrayList<ExpandableRowData> = expandableRowDataList
    /**
     * These three helpers post result events. showDuplicateLineItemError, updateHeader and
     * processScannedBarcode call them after a delay.
     */
    private fun postShowLineItem() {
        _result.setValue(LoadUnloadResult(SHOW_LINEITEM))
    }
    private fun postUpdateHeader(presenter: LoadUnloadPresenter) {
        presenter._result.setValue(LoadUnloadResult("UPDATE_HEADER"))
    }
    private fun reloadOnMainThread(presenter: LoadUnloadPresenter) {
        presenter._result.setValue(LoadUnloadResult(NOTIFY_DATASET_CHANGED))
    }
    /**
     * Ticks (isFromSwipe true) or unticks (false) one crate and its line items, then derives
     * tempCrateStatus. Unticking runs only for a scanned crate, or after a multi-crate scan, and
     * zeroes the loaded (load) or unloaded (unload) units. Ticking fills the units: the sum of
     * itemQuantity (load) or loadedQuantity (unload) when there are line items, or noOfUnits or
     * loadedUnits when there are none. With fromLoadUnloadList set, crates already done for the
     * mode are left alone, and pending ones too when a sibling in cratesStatuses is done, unless
     * fromSelectAll.
     */
    fun updateCrateStatus(crate: ShipmentCrateMobileDto?, isFromSwipe:Boolean)
    {
        if (crate == null) {
            return
        }
        if(crate.cratesStatuses == null)
        {
            // When updateOrderStatus did not supply statuses, the crate's own status stands in.
            crate.cratesStatuses = listOf(crate.statusCd)
        }

        val lineItemStatusArray = ArrayList<String>()
        val lineItemLocalRepo = crate.lineItemListArray
        val repoBackup = crate.cratesStatuses
        var currentStatusCharacter = crate.statusCd
        // Untick path: isFromSwipe is false and the crate is scanned, or the last scan was a
        // shared crate code.
        if (!isFromSwipe && (isMultiCrateIdScanned || crate.isScanned))
        {
            if ("MODE_LOAD".equals(currentMode, true))
            {
                if(repoBackup != null && currentStatusCharacter != null &&
                    (("PACKED".equals(currentStatusCharacter, true) &&
                            (!fromLoadUnloadList || !repoBackup.contains("LOADED") || fromSelectAll)) || (
                            "LOADED".equals(currentStatusCharacter, true)
                                    && !fromLoadUnloadList)))
                {
                    //need to update only if packed or loaded . cuz already if its loaded,
                    //then it should be left with loadedunits
                    crate.isScanned = false
                    crate.loadedUnits = 0.0
                    if (lineItemAccess)
                    {
                        for (lineItem in lineItemLocalRepo)
                        {
                            updateLineItemStatus(lineItem, isFromSwipe, true, true)
                            lineItemStatusArray.add(lineItem.tempLineItemStatus)
                        }
                    }
                }
            }
            else if("MODE_UNLOAD".equals(currentMode, true) &&
                repoBackup != null && currentStatusCharacter != null &&
                ("UNLOADED".equals(currentStatusCharacter, true) && !fromLoadUnloadList ||
                        "LOADED".equals(currentStatusCharacter, true) &&
                        (!fromLoadUnloadList || (!repoBackup.contains("UNLOADED")) || fromSelectAll)))
            {
                crate.isScanned = false
                crate.unloadedUnits = 0.0

                for (lineItem in lineItemLocalRepo)
                {
                    updateLineItemStatus(lineItem, isFromSwipe, true, true)
                    lineItemStatusArray.add(lineItem.tempLineItemStatus)
                }
            }
        }
        else if (isFromSwipe && currentStatusCharacter != null)
        {
            if("MODE_LOAD".equals(currentMode, true))
            {
                if(("PACKED".equals(currentStatusCharacter, true) &&
                       (!fromLoadUnloadList || (!repoBackup.contains("LOADED")) || fromSelectAll)) ||
                        ("LOADED".equals(currentStatusCharacter, true)
                        && !fromLoadUnloadList))
                {
                    crate.isScanned = true
                    // For example, items of 4 and 6 give loadedUnits 10, while totalCrates and the
                    // count text use the number of items, here "2 / 2".
                    if (lineItemAccess && lineItemLocalRepo != null)
                    {
                        val totalLineItemsForCrate = lineItemLocalRepo.size
                        var totalitemQnty = 0.0

                        for (lineItem in lineItemLocalRepo)
                        {
                            updateLineItemStatus(lineItem, isFromSwipe, false, true)
                            lineItemStatusArray.add(lineItem.tempLineItemStatus)
                            totalitemQnty += lineItem.itemQuantity
                        }


						crate.loadedUnits = totalitemQnty
						crate.totalCrates = totalLineItemsForCrate
						crate.tempCrateCount = totalLineItemsForCrate.toString() + " / " + totalLineItemsForCrate
					} else {
						crate.loadedUnits = crate.noOfUnits
						crate.totalCrates = crate.noOfUnits.toInt()
						crate.tempCrateCount = "${crate.loadedUnits.toInt()} / ${crate.noOfUnits.toInt()}"
					}
				}
			} else if ("MODE_UNLOAD".equals(currentMode, true) &&
				repoBackup != null && ("UNLOADED".equals(currentStatusCharacter, true) &&
                                !fromLoadUnloadList || "LOADED".equals(currentStatusCharacter, true) &&
                        (!(fromLoadUnloadList) || (!repoBackup.contains("UNLOADED")) || fromSelectAll))) {
                // Unloading a crate copies each item's loadedQuantity into unloadedQuantity and
                // sums it into unloadedUnits.
                crate.isScanned = true
                if (lineItemAccess) {
                    val totalLineItemsForCrate = lineItemLocalRepo.size
                    var totalLoadedQntyForCrate = 0.0
                    for (lineItem in lineItemLocalRepo) {
                        updateLineItemStatus(lineItem, isFromSwipe, false, true)
                        lineItemStatusArray.add(lineItem.tempLineItemStatus)
                        totalLoadedQntyForCrate += lineItem.loadedQuantity
                    }

                    crate.totalCrates = totalLineItemsForCrate
                    crate.unloadedUnits = totalLoadedQntyForCrate
                    crate.tempCrateCount = totalLineItemsForCrate.toString() + " / " + totalLineItemsForCrate
                } else {
                    crate.totalCrates = crate.loadedUnits.toInt()
                    crate.unloadedUnits = crate.loadedUnits
                    crate.tempCrateCount = "${crate.unloadedUnits.toInt()} / ${crate.loadedUnits.toInt()}"
                }
            }
        }

        if (lineItemAccess)
        {
            // Crate status from the item statuses gathered in this call. PARTIAL, or COMPLETE
            // together with INCOMPLETE, gives PARTIAL; COMPLETE alone gives COMPLETE; anything
            // else gives INCOMPLETE, including an empty list when no branch above ran.
            currentStatusCharacter = if((lineItemStatusArray.contains("PARTIAL"))
                ||(lineItemStatusArray.contains("COMPLETE") &&
                        lineItemStatusArray.contains("INCOMPLETE"))
                && !lineItemStatusArray.contains("PARTIAL"))
            {
                "PARTIAL"
            }
            else if (lineItemStatusArray.contains("COMPLETE") &&
                !lineItemStatusArray.contains("INCOMPLETE") &&
                !lineItemStatusArray.contains("PARTIAL"))
            {
                "COMPLETE"
            }
            else if (!lineItemStatusArray.contains("INCOMPLETE") &&
                !lineItemStatusArray.contains("PARTIAL"))
            {
                "INCOMPLETE"
            }
            else
            {
                "INCOMPLETE"
            }
            crate.tempCrateStatus = currentStatusCharacter
            // In scanner mode 1 with stored barcodes, an incomplete crate loses its stored barcode
            // record.
            if(currentStatusCharacter == "INCOMPLETE" && loadUnloadBarcodeRepository.hasBarcodes() && SCAN_MODE == 1){
                var crateBarcodeData = loadUnloadBarcodeRepository.findBarcodeId(crate.crateCd)
                if (crateBarcodeData != null) {
                    var rowsDeleted = loadUnloadBarcodeRepository.deleteBarcode(crateBarcodeData)
                    Logger.info(TAG,"Crate Barcode Deleted : $rowsDeleted")
                }
            }
            // The crate gets a new mutable list holding the same item objects.
            crate.lineItemListArray = lineItemLocalRepo.toMutableList()
        }
        else
        {
            // Without line items, the units decide. In load mode, for example, noOfUnits 4 gives
            // COMPLETE with 4 loaded, PARTIAL with 2 and INCOMPLETE with 0.
            if ("MODE_UNLOAD".equals(currentMode, true) ||
                "LOADED".equals(currentMode, true)) {
                if (crate.unloadedUnits == 0.0) {
                    crate.tempCrateStatus = "INCOMPLETE"
                    if (loadUnloadBarcodeRepository.hasBarcodes() && SCAN_MODE == 1) {
                        var crateBarcodeData = loadUnloadBarcodeRepository.findBarcodeId(crate.crateCd)
                        if (crateBarcodeData != null) {
                            var rowsDeleted = loadUnloadBarcodeRepository.deleteBarcode(crateBarcodeData)
                            Logger.info(TAG,"Crate Barcode Deleted : $rowsDeleted")
                        }
                    }
                } else if (crate.unloadedUnits == crate.loadedUnits) {
                    crate.tempCrateStatus = "COMPLETE"
                } else if (crate.unloadedUnits < crate.loadedUnits) {
                    crate.tempCrateStatus = "PARTIAL"
                }
            } else {
                if (crate.loadedUnits == 0.0) {
                    crate.tempCrateStatus = "INCOMPLETE"
                    if (loadUnloadBarcodeRepository.hasBarcodes() && SCAN_MODE == 1) {
                        var crateBarcodeData = loadUnloadBarcodeRepository.findBarcodeId(crate.crateCd)
                        if (crateBarcodeData != null) {
                            var rowsDeleted = loadUnloadBarcodeRepository.deleteBarcode(crateBarcodeData)
                            Logger.info(TAG,"Crate Barcode Deleted : $rowsDeleted")
                        }
                    }
                } else if (crate.loadedUnits == crate.noOfUnits) {
                    crate.tempCrateStatus = "COMPLETE"
                } else if (crate.loadedUnits < crate.noOfUnits) {
                    crate.tempCrateStatus = "PARTIAL"
                }
            }
        }
    }

    /**
     * Ticks or resets one line item, where isFromSwipe means tick. With isFromShipmentLocation,
     * the item's isScanned is first forced to isFromUntick, which routes a crate untick into the
     * reset branch and a crate tick into the complete branch. For example, a PACKED item of
     * quantity 6 ticked in load mode gets loadedQuantity 6 and status COMPLETE.
     */
    fun updateLineItemStatus(lineItem: ShipmentLineItemDto?, isFromSwipe:Boolean,
                             isFromUntick: Boolean, isFromShipmentLocation: Boolean) {
        if(lineItem == null)
        {
            return
        }
        // bool means a tick outside select-all. With isSelectAll set, ticks reach only items
        // already LOADED (load) or UNLOADED (unload).
        val bool = isFromSwipe && !isSelectAll

        if(isFromShipmentLocation)
        {
            lineItem.isScanned = isFromUntick
        }
        // Reset runs for a scanned item outside a select-all pass, or during one when isSelectAll
        // is set. During selectAllOrders with isSelectAll false, an untick matches neither branch
        // and leaves the item as it is.
        if ((lineItem.isScanned && (!isFromSwipe && !mSelectAllOrdersClicked))||
            (lineItem.isScanned && (isSelectAll && mSelectAllOrdersClicked)))
        {
            //to reset line items to incomplete
            if("MODE_LOAD".equals(currentMode, true))
            {

                if((!bool || ("PACKED".equals(lineItem.statusCd, true))
                        || (("LOADED".equals(lineItem.statusCd, true))
                                && !fromLoadUnloadList)))
                {
                    lineItem.isScanned = false
                    lineItem.loadedQuantity = 0.0
                    lineItem.actualItemQuantity = 0.0
                    lineItem.tempLineItemStatus = "INCOMPLETE"
                    if(loadUnloadBarcodeRepository.hasBarcodes() && SCAN_MODE == 1){
                        var itemBarcodeData = loadUnloadBarcodeRepository.findBarcodeId(lineItem.itemCd)
                        if (itemBarcodeData != null) {
                            var rowsDeleted = loadUnloadBarcodeRepository.deleteBarcode(itemBarcodeData)
                            Logger.info(TAG,"Item Barcode Deleted : $rowsDeleted")
                        }
                    }
                }
            }
            else if("MODE_UNLOAD".equals(currentMode, true))
            {
                if((!bool || ("LOADED".equals(lineItem.statusCd, true)
                        || ("UNLOADED".equals(lineItem.statusCd, true) &&
                                !fromLoadUnloadList))))
                {
                    lineItem.isScanned = false
                    lineItem.unloadedQuantity = 0.0
                    lineItem.actualItemQuantity = 0.0
                    lineItem.tempLineItemStatus = "INCOMPLETE"
                    if(loadUnloadBarcodeRepository.hasBarcodes() && SCAN_MODE == 1){
                        var itemBarcodeData = loadUnloadBarcodeRepository.findBarcodeId(lineItem.itemCd)
                        if (itemBarcodeData != null) {
                            var rowsDeleted = loadUnloadBarcodeRepository.deleteBarcode(itemBarcodeData)
                            Logger.info(TAG,"Item Barcode Deleted : $rowsDeleted")
                        }
                    }
                }
            }
        }
        else if(!lineItem.isScanned || isFromSwipe)
        {
            // mark line items complete with their full quantity
            if("MODE_LOAD".equals(currentMode, true))
            {
                // Loading fills loadedQuantity with itemQuantity; unloading fills unloadedQuantity
                // with loadedQuantity.
                if((bool && ("PACKED".equals(lineItem.statusCd, true)) ||
                                ("LOADED".equals(lineItem.statusCd, true)
                                        && !fromLoadUnloadList)))
                {
                    lineItem.isScanned = true
                    lineItem.loadedQuantity = lineItem.itemQuantity
                    lineItem.actualItemQuantity = lineItem.itemQuantity
                    lineItem.tempLineItemStatus = "COMPLETE"
                }
            }
            else if("MODE_UNLOAD".equals(currentMode, true))
            {
                if((bool && ("LOADED".equals(lineItem.statusCd, true)) ||
                                ("UNLOADED".equals(lineItem.statusCd, true) &&
                                        !fromLoadUnloadList)))
                {
                    lineItem.isScanned = true
                    lineItem.unloadedQuantity = lineItem.loadedQuantity
                    lineItem.actualItemQuantity = lineItem.loadedQuantity
                    lineItem.tempLineItemStatus = "COMPLETE"
                }
            }
        }


    }
    /**
     * Toggles the order's selection the way a bulk unselect does, through updateOrderStatus; the
     * caller passes only orders whose selection differs from isSelected.
     */
    fun updateOrderSelection(order: ShipmentLocationBean, isSelected: Boolean) {
        orderShipmentLocation = order
        updateOrderStatus()
    }
    fun getManifestIds() = manifestIdArray
    val tag: String get() = TAG
    val isLineItemAccess: Boolean get() = lineItemAccess
    val isCaptureLoadUnloadTimeAccess: Boolean get() = captureLoadUnloadTimeAccess
    /** The manifest chosen for this screen ("" when none). */
    val selectedManifestId: String get() = manifestId
    /** Whether the last scan hit a crate id or an order (AWB) id shared by more than one row. */
    fun isCrateScan() = isMultiCrateIdScanned
    fun isOrderScan() = isMultiAWBIdScanned
    /** The barcode last handed to processScannedBarcode (the one a multi line-item scan matched). */
    fun getMultiLineItemBarcode() = barcodeValue
    /** The location stored by the last scan (also for multi-crate and no-crate scans). */
    fun getLocalShipmentLocation() = scanShipmentData
    fun getSelectedShipmentLocation() = shipmentLocation
    /** The pending scanned barcode is dropped once its unselect prompt is answered. */
    fun clearPendingBarcode(barcode: String?) {
        barcodeScanned = null
    }
    private var lineItemDialogEnabled: Boolean = true
    fun setLineItemDialogEnabled(enabled: Boolean) {
        lineItemDialogEnabled = enabled
    }
    private var crateDialogShown: Boolean = false
    fun setCrateDialogShown(shown: Boolean) {
        crateDialogShown = shown
    }
    private var orderDialogShown: Boolean = false
    fun setOrderDialogShown(shown: Boolean) {
        orderDialogShown = shown
    }
    /** A refresh held back while the line-item dialog was open; run when it closes. */
    private var refreshPending: Boolean = false
    fun isRefreshPending() = refreshPending
    fun setRefreshPending(pending: Boolean) {
        refreshPending = pending
    }
    fun shouldRefreshOnQuantityUpdate() = refreshPending
    /**
     * The batch API form of sendShipmentUpdate: the same update (action ids and location id as
     * there), queued as OfflineData rows of at most maxJsonObjectToSend crates each. A payload
     * without "shipmentCrates" queues nothing, as there.
     */
    private fun sendLoadUnloadBatches(shipmentId: Long) {
        val payload = buildLoadUnloadJson()
        val crates = payload.optJSONArray("shipmentCrates") ?: return
        val isLoad = "MODE_LOAD".equals(currentMode, true)
        // For example, a clubbed load gives 101 and an unclubbed unload gives 300.
        val actionId = if (isOrderClubbed) (if (isLoad) 101 else 301) else (if (isLoad) 100 else 300)
        val locationId = if (isOrderClubbed) shipmentStatusRepository.getShipmentLocationId(shipmentId, shipmentLocationIdArray!!) else shipmentLocationId
        var start = 0
        while (start < crates.length()) {
            // Each batch starts from a full copy made through the string form. Replacing
            // shipmentCrates therefore leaves payload unchanged, and every row carries the same
            // other keys, such as loadTimeList.
            val batch = JSONObject(payload.toString())
            val part = JSONArray()
            // For example, 230 crates give index ranges 0 to 99, 100 to 199 and 200 to 229.
            for (i in start until minOf(start + maxJsonObjectToSend, crates.length())) {
                part.put(crates.get(i))
            }
            batch.put("shipmentCrates", part)
            val offlineData = OfflineData()
            offlineData.setActionId(actionId)
            offlineData.setShipmentLocationId(locationId)
            offlineData.setOfflineData(batch.toString())
            offlineData.setShipmentId(shipmentId)
            offlineData.setDataStatus(OfflineData.STATUS_NEW)
            offlineRepository.insert(offlineData)
            start += maxJsonObjectToSend
        }
    }
    /** Puts freshly fetched orders in the screen's delivery sequence (sorted in place). */
    fun updateShipmentLocations(shipmentLocations: MutableList<ShipmentLocationBean>) = sortOrderShipmentCrates(shipmentLocations)
    /**
     * Emitted by refreshActivity after onShipmentScanned adds an order.
     */
    private val _refreshEvent: SingleLiveEvent<LoadUnloadEvent> = SingleLiveEvent<LoadUnloadEvent>()
    fun getRefreshEvent(): LiveData<LoadUnloadEvent> = _refreshEvent
    private val _reloadEvent: SingleLiveEvent<LoadUnloadEvent> = SingleLiveEvent<LoadUnloadEvent>()
    fun getReloadEvent(): LiveData<LoadUnloadEvent> = _reloadEvent
    /** Asks the screen to refresh its orders; the activity observes getRefreshEvent. */
    private fun refreshActivity(activity: LoadUnloadActivity) {
        _refreshEvent.send(LoadUnloadEvent())
    }
    /** The screen this presenter reports to, set once its data is fetched. */
    private var view: LoadUnloadActivity? = null
    /**
     * showBarcodeMismatchError shows its message through this view; without a view, nothing is
     * shown.
     */
    fun attachView(view: LoadUnloadActivity) {
        this.view = view
    }
    /** 1-based view of the expanded order row (0 when none). */
    @get:JvmName("oneBasedExpandedOrderPosition")
    private val expandedOrderPosition: Int get() = currentExpandedOrderPosition + 1
    private var expandedCratePosition: Int = -1
    /** The first crate of the list whose code is this barcode; throws when none has it. */
    fun getCrateModel(barcode: String): ShipmentCrate =
        shipmentLocationList!!.flatMap { it.shipmentCrateMobileDTOsBeans ?: emptyList() }.first { barcode == it.crateCd }
    @JvmName("isMiddleMileValue")
    fun isMiddleMile() = isMiddleMile
    /**
     * Joins the lists into a new list, in argument order.
     */
    fun concatenate(vararg listArrays: List<BarcodeObject>): List<BarcodeObject>{
        val joinList: MutableList<BarcodeObject> = mutableListOf()
        for(list in listArrays){
            joinList.addAll(list)
        }
        return joinList
    }
    @JvmName("currentModeValue")
    fun getCurrentMode() = currentMode

    @JvmName("barcodeListValue")
    fun getBarcodeList() = barcodeList
    /**
     * Its size is taken from shipmentLocationList when the presenter is constructed, which gives 0
     * while that list is still null.
     */
    var selectList = ArrayList(Collections.nCopies(shipmentLocationList?.size ?: 0, false))
    private val expandedOrder = ArrayList(Collections.nCopies(1, -1))
    fun getSelectedAll() = isSelectAll

    private fun isScannedBarcodeMatched(scannedBarcode: String, isClubbed: Boolean) : Boolean {
        var isMatchBarcode = false
        // An exact or type-prefixed key in the barcode map wins; the manifest comparison below is
        // reached only for scans that contain an underscore.
        if(barcodeMappingMap!!.containsKey(scannedBarcode) || barcodeMappingMap!!.containsKey(MANIFEST_PREFIX + scannedBarcode)
            || barcodeMappingMap!!.containsKey(ORDER_PREFIX + scannedBarcode) || barcodeMappingMap!!.containsKey(CRATE_PREFIX + scannedBarcode)
            || barcodeMappingMap!!.containsKey(ITEM_PREFIX + scannedBarcode)) {
            return true
        } else if(scannedBarcode.contains("_")){
            // Compare the part after the prefix with each manifest id
            manifestIdList.forEach { str ->
                Logger3.d(TAG, "Manifest Barcode type $str")
                // substringAfter cuts at the first underscore. "X_123" therefore matches manifest
                // "M_123", and "A_B_C" is compared as "B_C".
                if (str.substringAfter("_") == scannedBarcode.substringAfter("_")) {
                    isMatchBarcode = true
                }
            }
            return isMatchBarcode
        } else {
            return false
        }
    }

    /**
     * Reads the prefix up to and including the last underscore and returns the matching
     * BarcodeType ordinal: "C_ABC" gives CRATE, while "X_Y_Z" has prefix "X_Y_" and gives UNKNOWN.
     * No underscore, or an exception, gives ORDER.
     */
    private fun getScannedBarcodeType(scannedBarcode: String) : Int {
        try {
            if (scannedBarcode.contains("_")) {
                return when (scannedBarcode.substring(0, scannedBarcode.lastIndexOf("_") + 1)) {
                    ORDER_PREFIX -> BarcodeType.ORDER.ordinal
                    ITEM_PREFIX -> BarcodeType.ITEM.ordinal
                    CRATE_PREFIX -> BarcodeType.CRATE.ordinal
                    else -> BarcodeType.UNKNOWN.ordinal
                }
            }
        } catch (e: Exception) {
            Logger5.e(TAG, e.printStackTrace().toString() + " : in getBarcodeType")
        }
        return BarcodeType.ORDER.ordinal

    }

    /**
     * Shows the mismatch label, formatted with a barcode, through the attached view.
     * BARCODE_DIFFERENT formats the pending barcodeScanned; the pattern ids format the given
     * value. Other ids are only logged.
     */
    fun showBarcodeMismatchError(barcodeType: Int, scannedBarcode: String) {

        val message  =     labelsRepository.getLabel(NorvaLiaConstants.BARCODE_MISMATCH_ERROR_MSG).labelValue
        when (barcodeType) {

            MessageId.BARCODE_DIFFERENT.ordinal -> {
                Logger.e(TAG, String.format(message, barcodeScanned))
                view?.showMessage(String.format(message, barcodeScanned), Message.TYPE_ERROR)
                return
            }

            MessageId.ORDER_DO_NOT_MATCH_PATTERN.ordinal -> {
                Logger3.e(TAG, String.format(message, scannedBarcode))
                view?.showMessage(String.format(message, scannedBarcode), Message.TYPE_ERROR)
                return
            }

            MessageId.ITEM_DO_NOT_MATCH_PATTERN.ordinal -> {
                Logger3.e(TAG, String.format(message, scannedBarcode))
                view?.showMessage(String.format(message, scannedBarcode), Message.TYPE_ERROR)
                return
            }
            else -> Logger3.w(TAG, "Unknown message id: " + barcodeType)
        }

    }

    @JvmName("updateSelectAll")
    fun setSelectAll(value: Boolean) {
        isSelectAll = value
    }
    /**
     * Rebuilds barcodeMappingMap from shipmentLocationList, then runs the select-all flow if
     * isSelectAll is set, then processes the pending barcodeScanned. Orders are registered under
     * O_ plus their key, or under M_ plus their manifest id under manifest grouping. Crates go
     * under C_ plus crateCd and, with line item access, items under I_ plus itemCd. For example,
     * order "100" with crate "AB" yields keys "O_100" and "C_AB".
     */
    fun updateBarcodeState(loadUnloadActivity: LoadUnloadActivity) {
        barcodeMappingMap = LinkedHashMap()
        // Register every order (or its manifest), crate and line item under a prefixed barcode key
        for (position in 1..shipmentLocationList!!.size) {
            val shipmentLocation: ShipmentLocationBean = shipmentLocationList!![position - 1]

            // The order key follows barcodeScanMode's rule, the same one the find methods and
            // selectAllOrders use.
            val orderNo = if (barcodeScanMode.equals("AWBNO", ignoreCase = true)) {
                if (TextUtils.isEmpty(shipmentLocation.awbNumber)) {
                    shipmentLocation.clientShipmentId
                } else {
                    shipmentLocation.awbNumber
                }
            } else {
                if(isMiddleMile) {
                    if(TextUtils.isEmpty(shipmentLocation?.shipmentOrderNo)) shipmentLocation.clientShipmentId else shipmentLocation.shipmentOrderNo
                } else {
                    shipmentLocation.clientShipmentId
                }

            }
            var barcode = orderNo
            // Manifest grouping registers every member order under the same M_ key, so that list's
            // length equals the number of members.
            if (isManifest && isOrderClubbed && !isMultiSelected && manifestId.isEmpty()) {
                if (shipmentLocation.manifestId.isNotEmpty() && manifestIdList.isNotEmpty() &&
                    manifestIdList.contains(shipmentLocation.manifestId)) {
                    barcode = shipmentLocation.manifestId
                    val barcodeObject = BarcodeObject()
                    barcodeObject.key = MANIFEST_PREFIX + barcode
                    barcodeObject.position = position
                    barcodeObject.type = BarcodeObject.MANIFEST_TYPE
                    barcodeObject.shipmentDetailsId = shipmentLocation.shipmentDetailsId
                    barcodeObject.orderNo = barcode
                    barcodeObject.manifestId = barcode
                    var barcodeObjectList: MutableList<BarcodeObject>? =
                        barcodeMappingMap!![MANIFEST_PREFIX + barcode]
                    if (barcodeObjectList == null) {
                        barcodeObjectList = ArrayList()
                    } else if (barcodeObjectList.size == 0) {
                        barcodeObjectList = ArrayList()
                    }
                    barcodeObjectList.add(barcodeObject)
                    barcodeMappingMap!![MANIFEST_PREFIX + barcode] = barcodeObjectList
                } else {
                    val barcodeObject = BarcodeObject()
                    barcodeObject.key = ORDER_PREFIX + barcode
                    barcodeObject.position = position
                    barcodeObject.type = BarcodeObject.ORDER_TYPE
                    barcodeObject.shipmentDetailsId = shipmentLocation.shipmentDetailsId
                    barcodeObject.orderNo = orderNo
                    var barcodeObjectList: MutableList<BarcodeObject>? = barcodeMappingMap!![ORDER_PREFIX + barcode]
                    if (barcodeObjectList == null) {
                        barcodeObjectList = ArrayList()
                    } else if (barcodeObjectList.size == 0) {
                        barcodeObjectList = ArrayList()
                    }
                    barcodeObjectList.add(barcodeObject)
                    barcodeMappingMap!![ORDER_PREFIX + barcode] = barcodeObjectList
                }

            } else {
                val barcodeObject = BarcodeObject()
                barcodeObject.key = ORDER_PREFIX + barcode
                barcodeObject.position = position
                barcodeObject.type = BarcodeObject.ORDER_TYPE
                barcodeObject.shipmentDetailsId = shipmentLocation.shipmentDetailsId
                barcodeObject.orderNo = orderNo
                var barcodeObjectList: MutableList<BarcodeObject>? = barcodeMappingMap!![ORDER_PREFIX + barcode]
                if (barcodeObjectList == null) {
                    barcodeObjectList = ArrayList()
                } else if (barcodeObjectList.size == 0) {
                    barcodeObjectList = ArrayList()
                }
                barcodeObjectList.add(barcodeObject)
                barcodeMappingMap!![ORDER_PREFIX + barcode] = barcodeObjectList

            }
            // barcodeList receives the manifest id or order key, the crate codes and the item
            // codes, in registration order.
            barcodeList.add(barcode)

            val shipmentCrateList: List<ShipmentCrateMobileDto>? = shipmentLocation.shipmentCrateMobileDTOsBeans
            if (shipmentCrateList != null && shipmentCrateList.size > 0) {
                // Crate and item indices are 1-based, like position.
                for (crateIndex in 1..shipmentCrateList.size) {
                    val shipmentCrate = shipmentCrateList[crateIndex - 1]
                    val crateCode: String = shipmentCrate.crateCd
                    barcodeList.add(crateCode)
                    val crateObject = BarcodeObject()
                    crateObject.key = CRATE_PREFIX + crateCode
                    crateObject.position = position
                    crateObject.crateIndex = crateIndex
                    crateObject.orderNo = barcode
                    crateObject.shipmentCrateMappingId = shipmentCrate.shipmentCrateMappingId.toLong()
                    crateObject.type = BarcodeObject.CRATE_TYPE
                    crateObject.shipmentDetailsId = shipmentLocation.shipmentDetailsId
                    var crateObjectList: MutableList<BarcodeObject>? = barcodeMappingMap!![CRATE_PREFIX + crateCode]
                    if (crateObjectList == null) {
                        crateObjectList = ArrayList()
                    } else if (crateObjectList.size == 0) {
                        crateObjectList = ArrayList()
                    }
                    crateObjectList.add(crateObject)
                    barcodeMappingMap!![CRATE_PREFIX + crateCode] = crateObjectList
                    if (lineItemAccess) {
                        val lineItemList: List<ShipmentLineItemDto>? = shipmentCrate.lineItemListArray
                        if (lineItemList != null && lineItemList.size > 0) {
                            for (itemIndex in 1..lineItemList.size) {
                                val shipmentLineItem = lineItemList[itemIndex - 1]
                                // Skip line items already loaded (load mode) or unloaded (unload mode)
                                if ((!"MODE_LOAD".equals(currentMode, ignoreCase = true)
                                        ||
                                        !"LOADED".equals(
                                            shipmentLineItem?.statusCd,
                                            ignoreCase = true
                                        ))
                                    &&
                                    (!"MODE_UNLOAD".equals(currentMode, ignoreCase = true)
                                        ||
                                        !"UNLOADED".equals(
                                            shipmentLineItem?.statusCd,
                                            ignoreCase = true
                                        ))
                                ) {
                                    val itemCode: String = shipmentLineItem.itemCd
                                    barcodeList.add(itemCode)
                                    val itemObject = BarcodeObject()
                                    itemObject.key = ITEM_PREFIX + itemCode
                                    itemObject.position = position
                                    itemObject.crateIndex = crateIndex
                                    itemObject.shipmentCrateMappingId =
                                        shipmentCrate.shipmentCrateMappingId.toLong()
                                    itemObject.shipmentLineItemId =
                                        shipmentLineItem.shipmentLineItemId
                                    itemObject.itemIndex = itemIndex
                                    itemObject.orderNo = barcode
                                    itemObject.type = BarcodeObject.ITEM_TYPE
                                    itemObject.shipmentDetailsId = shipmentLocation.shipmentDetailsId
                                    var itemObjectList: MutableList<BarcodeObject>? = barcodeMappingMap!![ITEM_PREFIX + itemCode]
                                    if (itemObjectList == null) {
                                        itemObjectList = ArrayList()
                                    } else if (itemObjectList.size == 0) {
                                        itemObjectList = ArrayList()
                                    }
                                    itemObjectList.add(itemObject)
                                    barcodeMappingMap!![ITEM_PREFIX + itemCode] = itemObjectList
                                }
                            }
                        }
                    }
                }
            }
        }

        // Select-all flow. It collects load or unload exceptions for the manifests, the shipments
        // or the anchor order, and runs selectAllOrders only after the user proceeds, or at once
        // when there are none. During that call allOrderSelected is true and isSelectAll false, so
        // updateOrderStatus selects the crates of every order.
        if (isSelectAll) {
            orderLegState = if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equals(
                    shipmentLocation!!.deliveryTypeCd,
                    ignoreCase = true
                )
            ) {
                "Load"
            } else {
                "Unload"
            }

            var exceptionsList = ArrayList<ExceptionModelItems>()
            var shipmentExceptionList  = ArrayList<ExceptionModelItems>()
            var manifestExceptionList = ArrayList<ExceptionModelItems>()
            var isSingleException = false
            // manifestIdArray must have been loaded by loadShipmentData by this point.
            if (isManifest && manifestIdArray!!.isNotEmpty()) {
                var manifestLeg: List<ExceptionModelItems> = if ((isOrderClubbed || isMultiSelected)
                    && manifestIdArray!!.isNotEmpty()) {
                    exceptionRepository.getManifestListExceptions(orderLegState,
                        manifestIdArray!!)
                } else {
                    exceptionRepository.getManifestExceptions(orderLegState,
                        shipmentLocation!!.manifestId)
                }

                if (manifestIdArray!!.isNotEmpty()) {
                    manifestLeg = exceptionRepository.getManifestListExceptions(orderLegState, manifestIdArray!!)
                }
                if(isMiddleMile) {
                    Logger5.d(TAG, "******** exceptionList TYPE SINGLE else ==> ALL_MILE ==>> ")
                    if (shipmentIdArrayList != null && shipmentIdArrayList!!.isNotEmpty())
                        shipmentExceptionList = ArrayList(exceptionRepository.getExceptionsForShipmentsMiddleMile(orderLegState,
                            shipmentIdArrayList!!, shipmentIdWithManifest!!))
                } else {
                    Logger5.d(TAG, "******** exceptionList TYPE SINGLE else ==> FMLM ==>> ")
                    if (shipmentIdArrayList != null && shipmentIdArrayList!!.isNotEmpty())
                        shipmentExceptionList = ArrayList(exceptionRepository.getExceptionsForShipments(orderLegState,
                            shipmentIdArrayList!!, shipmentIdWithManifest!!))

                }
                exceptionsList.addAll(shipmentExceptionList)
                exceptionsList.addAll(manifestLeg)
                // At most one exception in total lets the dialog treat it as single.
                isSingleException = (shipmentExceptionList.size + manifestLeg.size)  <= 1

            }
            else if(isOrderClubbed || isMultiSelected) {
                if (getSelectedShipmentLocation()!!.manifestId.length > 0) {
                    manifestExceptionList = ArrayList(if ((isOrderClubbed || isMultiSelected)
                        && manifestIdArray!!.isNotEmpty()) {
                        exceptionRepository.getManifestListExceptions(orderLegState,
                            manifestIdArray!!)
                    } else {
                        exceptionRepository.getManifestExceptions(orderLegState,
                            shipmentLocation!!.manifestId)
                    })
                }
                if (manifestIdArray!!.isNotEmpty()) {
                    manifestExceptionList = ArrayList(exceptionRepository.getManifestListExceptions(orderLegState, manifestIdArray!!))
                }
                if(isMiddleMile) {
                    Logger5.d(TAG, "******** exceptionList TYPE SINGLE else ==> ALL_MILE ==>> ")
                    if (shipmentIdArrayList != null && shipmentIdArrayList!!.isNotEmpty())
                        shipmentExceptionList = ArrayList(exceptionRepository.getExceptionsForShipmentsMiddleMile(orderLegState,
                            shipmentIdArrayList!!, shipmentIdWithManifest!!))
                } else {
                    Logger5.d(TAG, "******** exceptionList TYPE SINGLE else ==> FMLM ==>> ")
                    if (shipmentIdArrayList != null && shipmentIdArrayList!!.isNotEmpty())
                        shipmentExceptionList = ArrayList(exceptionRepository.getExceptionsForShipments(orderLegState,
                            shipmentIdArrayList!!, shipmentIdWithManifest!!))

                }
                exceptionsList.addAll(shipmentExceptionList)
                exceptionsList.addAll(manifestExceptionList)
                isSingleException = (shipmentExceptionList.size + manifestExceptionList.size ) <= 1
            }
               else {
                // Without manifests, clubbing or multi-selection, only the anchor order's
                // exceptions apply.
                exceptionsList.addAll(exceptionRepository.getExceptionsForOrder(orderLegState, shipmentLocation!!.orderNo))
                isSingleException = true
            }
            if(!exceptionsList.isNullOrEmpty()) {
                AlertDialogs.showExceptionDialog(loadUnloadActivity, exceptionsList, labelsRepository, shipmentLocation, null, null, isSingleException, preferencesManager,
                        object : ExceptionActionListener {
                            override fun onProceed() {
                                allOrderSelected = true
                                setSelectAll(false)
                                selectAllOrders()
                                fromSelectAll = false
                                allOrderSelected = false
                                _result.send(LoadUnloadResult("NOTIFY_DATASET_CHANGED"))
                            }

                            override fun onCancel() {

                            }

                            override fun onClose() {

                            }

                        })

            } else {
                allOrderSelected = true
                isSelectAll = false
                selectAllOrders()
                fromSelectAll = false
                allOrderSelected = false
            }
        }

        // Pending barcode: its order is found the same way barcodeMatched finds one, and it is
        // handled only when barcodeList contains it.
        if (!TextUtils.isEmpty(barcodeScanned)) {
            // Find the shipment location the scanned barcode belongs to
            var selectedLocation = ShipmentLocationBean()
            val bList: MutableList<String> = ArrayList()
            val lId: MutableList<Long> = ArrayList()
            val manifestBeans = getManifestShipmentLocations()
            if(isManifest) {
                if (manifestBeans.isNotEmpty()) {
                    for (clubbedLegs in manifestBeans) {
                        if (clubbedLegs.manifestId.equals(barcodeScanned)) {
                            if(!lId.contains(clubbedLegs.shipmentDetailsId))
                                lId.add(clubbedLegs.shipmentDetailsId)
                            if (!bList.contains(clubbedLegs.manifestId)) {
                                selectedLocation = clubbedLegs
                                bList.add(clubbedLegs.manifestId)
                            }
                        }
                    }
                }
                for (shipLoc in shipmentLocationList!!) {
                    if(barcodeScanAccess) {
                        if(shipLoc.awbNumber.equals(barcodeScanned)) {
                            selectedLocation = shipLoc
                            lId.add(shipLoc.shipmentDetailsId)
                        }
                    } else {
                        if (shipLoc.orderNo.equals(barcodeScanned)) {
                            selectedLocation = shipLoc
                            lId.add(shipLoc.shipmentDetailsId)
                        }  else if(barcodeMappingMap!!.containsKey("C_" + barcodeScanned)) {
                            val crateObjects = barcodeMappingMap!!.get("C_" + barcodeScanned)!!
                            if (crateObjects.size > 0 && crateObjects[0].shipmentDetailsId == shipLoc.shipmentDetailsId) {
                                selectedLocation = shipLoc
                                lId.add(shipLoc.shipmentDetailsId)
                                break
                            }
                        } else if(barcodeMappingMap!!.containsKey("I_" + barcodeScanned)) {
                            val itemObjects = barcodeMappingMap!!.get("I_" + barcodeScanned)!!
                            if (itemObjects.size > 0 && itemObjects[0].shipmentDetailsId == shipLoc.shipmentDetailsId) {
                                selectedLocation = shipLoc
                                lId.add(shipLoc.shipmentDetailsId)
                                break
                            }
                        }
                    }

                }
            }
            else {
                for (shipLoc in shipmentLocationList!!) {
                    if(barcodeScanAccess){

                        if(shipLoc.awbNumber.equals(barcodeScanned)) {
                            selectedLocation = shipLoc
                            lId.add(shipLoc.shipmentDetailsId)
                        }
                    } else {
                        if (shipLoc.orderNo.equals(barcodeScanned)) {
                            selectedLocation = shipLoc
                            lId.add(shipLoc.shipmentDetailsId)
                        }  else if(barcodeMappingMap!!.containsKey("C_" + barcodeScanned)) {
                            val crateObjects = barcodeMappingMap!!.get("C_" + barcodeScanned)!!
                            if (crateObjects.size > 0 && crateObjects[0].shipmentDetailsId == shipLoc.shipmentDetailsId) {
                                selectedLocation = shipLoc
                                lId.add(shipLoc.shipmentDetailsId)
                                break
                            }
                        } else if(barcodeMappingMap!!.containsKey("I_" + barcodeScanned)) {
                            val itemObjects = barcodeMappingMap!!.get("I_" + barcodeScanned)!!
                            if (itemObjects.size > 0 && itemObjects[0].shipmentDetailsId == shipLoc.shipmentDetailsId) {
                                selectedLocation = shipLoc
                                lId.add(shipLoc.shipmentDetailsId)
                                break
                            }
                        }
                    }

                }
            }

            if (barcodeList.contains(barcodeScanned)) {

                // Scanner-intent input is validated with isScannedBarcodeMatched. A manifest id
                // with clubbed locations switches both the check and the processing to the
                // manifest key.
                if(isIntentInputFromBarcodeScanner) {

                    var manClubbedOrderCount = 0
                    if(!manifestIdList.isEmpty() && manifestIdList.contains(barcodeScanned)) {

                        val manifestClubbedLocations = shipmentLocationRepository.getMatchingLocations(
                            selectedLocation.clientNodeId,
                            selectedLocation.deliveryTypeCd, barcodeScanned!!)

                        manClubbedOrderCount = manifestClubbedLocations.size
                    }

                    val check  = if(isManifest && isOrderClubbed  && manClubbedOrderCount  > 0) {
                        isScannedBarcodeMatched(barcodeScanned!!,true)
                    } else {
                        isScannedBarcodeMatched(barcodeScanned!!,false)
                    }
                    // A valid code shows its exceptions first, as in barcodeMatched, or is
                    // processed at once when there are none.
                    if (check) {
                        orderLegState = if (!NorvaLiaConstants.PICKUP_LOCATION_TYPE.equals(selectedLocation.deliveryTypeCd, ignoreCase = true)) {
                            "Unload"
                        } else {
                            "Load"
                        }

                        var exceptionsList = ArrayList<ExceptionModelItems>()
                        var isSingleException = false
                        // With manifest access, both a scan of the manifest id and any other scan
                        // query shipment exceptions for the collected ids and manifest ids; middle
                        // mile uses its own query.
                        if(isManifest) {
                            var manifestException = ArrayList<ExceptionModelItems>()
                            selectedLocation.manifestId?.let { selectedManifestId ->
                                if(selectedManifestId.length > 0 && barcodeScanned == selectedManifestId) {
                                    manifestException = ArrayList(exceptionRepository.getExceptionsForShipments(orderLegState, lId, bList))
                                } else {
                                    if(isMiddleMile) {
                                        if(lId.isNotEmpty())
                                            manifestException = ArrayList(exceptionRepository.getExceptionsForShipmentsMiddleMile(orderLegState,
                                                lId, bList))
                                    } else {
                                        if(lId.isNotEmpty())
                                            manifestException = ArrayList(exceptionRepository.getExceptionsForShipments(orderLegState,
                                                lId, bList))

                                    }
                                }
                            }

                            exceptionsList.addAll(manifestException)
                            isSingleException =   manifestException.size <= 1
                        } else {
                            exceptionsList.addAll(exceptionRepository.getExceptionsForOrder(orderLegState, selectedLocation.orderNo))
                            isSingleException = true
                        }
                        if(!exceptionsList.isNullOrEmpty()) {
                            AlertDialogs.showExceptionDialog(loadUnloadActivity, exceptionsList, labelsRepository, selectedLocation, null, null, isSingleException, preferencesManager,
                                    object : ExceptionActionListener {
                                        override fun onProceed() {
                                            if(isManifest && isOrderClubbed  && manClubbedOrderCount  > 0) {
                                                processScannedBarcode(barcodeScanned, true, false, true)
                                            } else {
                                                processScannedBarcode(barcodeScanned, true, false, false)
                                            }
                                            _result.send(LoadUnloadResult("NOTIFY_DATASET_CHANGED"))
                                        }

                                        override fun onCancel() {

                                        }

                                        override fun onClose() {

                                        }

                                    })
                        } else {
                            if(isManifest && isOrderClubbed  && manClubbedOrderCount  > 0) {
                                processScannedBarcode(barcodeScanned, true, false, true)
                            } else {
                                processScannedBarcode(barcodeScanned, true, false, false)
                            }
                        }


                    } else {
                        // A mismatch shows an error and sets isBarcodeDifferent, which ends a
                        // batch replay.
                        val barcodeType = getScannedBarcodeType(barcodeScanned!!)
                        if(isIntentInputFromBarcodeScanner) {
                            showBarcodeMismatchError(
                                barcodeType,
                                barcodeScanned!!
                            )
                            isBarcodeDifferent = true
                            isIntentInputFromBarcodeScanner = false
                        }
                    }
                } else {
                    // Input that did not come from the scanner intent, outside select-all, shows
                    // the manifest's and the order's exceptions before processing.
                    if (!isSelectAll) {
                        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equals(selectedLocation.deliveryTypeCd, ignoreCase = true)) {
                            orderLegState = "Load"
                        } else {
                            orderLegState = "Unload"
                        }
                        var exceptionsList = ArrayList<ExceptionModelItems>()
                        var shipmentExceptionList  = ArrayList<ExceptionModelItems>()
                        val manifestList = ArrayList<ExceptionModelItems>()
                        var isSingleException = false
                        if(isManifest && selectedLocation.manifestId != ""){
                            if(selectedLocation.manifestId.length > 0) {
                                shipmentExceptionList = ArrayList(exceptionRepository.getManifestIdExceptions(orderLegState, selectedLocation.manifestId))
                            }
                            if(selectedLocation.orderNo.length > 0) {
                                manifestList.addAll(exceptionRepository.getExceptionsForOrder(orderLegState, selectedLocation.orderNo))

                            }
                            exceptionsList.addAll(manifestList)
                            exceptionsList.addAll(shipmentExceptionList)
                            isSingleException = (manifestList.size + shipmentExceptionList.size ) <= 1
                        } else {
                            exceptionsList.addAll(exceptionRepository.getExceptionsForOrder(orderLegState, selectedLocation.orderNo!!))
                            isSingleException = true
                        }

                        if(!exceptionsList.isNullOrEmpty()) {
                            AlertDialogs.showExceptionDialog(loadUnloadActivity, exceptionsList, labelsRepository, selectedLocation, null, null, isSingleException, preferencesManager,
                                    object : ExceptionActionListener {
                                        override fun onProceed() {
                                            processScannedBarcode(barcodeScanned, true, false, false)
                                            _result.send(LoadUnloadResult("NOTIFY_DATASET_CHANGED"))
                                        }

                                        override fun onCancel() {

                                        }

                                        override fun onClose() {

                                        }

                                    })
                        } else {
                            processScannedBarcode(barcodeScanned, true, false, false)
                        }

                    }
                }

            }

            // In scanner mode 1 the screen is asked to reopen the scanner after each pending
            // barcode.
            if(preferencesManager.getInt("scannerMode") == 1)
            _resultshowScanner.send(LoadUnloadResult("SHOW_SCANNER"))

        }

    }

    fun setAllOrderSelected(value: Boolean) {
        allOrderSelected = value
    }






    /**
     * Sets the inputs that updateBarcodeState reads; call it before that method.
     */
    fun setScanInput(
        barcodeScanned: String?,
        mode: String?,
        isSelectAll: Boolean,
        isIntentInputFromBarcodeScanner: Boolean
    ) {
        this.barcodeScanned = barcodeScanned
        this.currentMode = mode ?: "MODE_LOAD"
        this.isSelectAll = isSelectAll
        this.isIntentInputFromBarcodeScanner = isIntentInputFromBarcodeScanner
    }



    /**
     * Serializes crate and line item data into JSON.
     */
    @Throws(JSONException::class)
    fun buildCrateJson(crateModel: ShipmentCrateMobileDto): JSONObject {
        // A scanned crate gets statusCd LOADED (load) or UNLOADED (unload) together with its
        // units. An unscanned crate keeps PACKED (load) or LOADED (unload), except in manifest
        // mode when its units are above 0. Line items follow the same rule by quantity, and in
        // load mode items already UNLOADED are left out.
        val cratePayload = JSONObject()
        val lineItemsPayload = JSONArray()

        val lineItemCount = crateModel.lineItemListArray.size

        // Crate is fully scanned → update shipmentDetailsId, statusCd, and loadedUnits/unloadedUnits
        if (crateModel.isScanned) {
            cratePayload.put("shipmentDetailsId", crateModel.shipmentDetailsId)
            cratePayload.put("shipmentMappingId", crateModel.shipmentMappingId)
            cratePayload.put("crateAmount", crateModel.crateAmount.toDouble())
            if (currentMode.equals("MODE_LOAD", ignoreCase = true) &&
                crateModel.statusCd.equals("PACKED", ignoreCase = true)
            ) {
            } else {
            }

            for (lineIndex in 0 until lineItemCount) {
                val lineItem = crateModel.lineItemListArray[lineIndex]

                // Skip already unloaded items in LOAD mode
                if (currentMode.equals("MODE_LOAD", ignoreCase = true) &&
                    lineItem.statusCd.equals(
                        "UNLOADED",
                        ignoreCase = true
                    )
                ) {
                    continue
                }

                val lineItemPayload = JSONObject().apply {
                    put("shipmentLineItemId", lineItem.shipmentLineItemId)

                    // A scanned item is written as done. An unscanned item keeps its previous
                    // status, except in manifest mode, where a quantity above 0 marks it done. For
                    // example, an unscanned item with loadedQuantity 2 gives LOADED in manifest
                    // mode and PACKED outside it.
                    if (lineItem.isScanned) {
                        // Item was scanned, so update quantities & statusCd
                        if (currentMode.equals("MODE_LOAD", ignoreCase = true)) {
                            put("loadedQuantity", lineItem.loadedQuantity.toDouble())
                            put("statusCd", "LOADED")
                        } else {
                            put("unloadedQuantity", lineItem.unloadedQuantity.toDouble())
                            put("statusCd", "UNLOADED")
                        }
                    } else {
                        if (currentMode.equals(
                                "MODE_LOAD",
                                ignoreCase = true
                            )
                        ) {
                            put("loadedQuantity", lineItem.loadedQuantity.toDouble())
                            if (isManifest) {
                                if (lineItem.loadedQuantity.toDouble() > 0) {
                                    put("statusCd", "LOADED")
                                } else {
                                    put("statusCd", "PACKED")
                                }

                            } else {
                                put("statusCd", "PACKED")
                            }

                        } else {
                            put("unloadedQuantity", lineItem.unloadedQuantity.toDouble())
                            if (isManifest) {
                                if (lineItem.unloadedQuantity.toDouble() > 0) {
                                    put("statusCd", "UNLOADED")
                                } else {
                                    put("statusCd", "LOADED")
                                }

                            } else {
                                put("statusCd", "LOADED")
                            }

                        }
                    }
                }

                lineItemsPayload.put(lineItemPayload)
                jsonObjectCounter++
            }

            // The scanned crate's status follows the mode, not its previous state.
            if (currentMode.equals("MODE_LOAD", ignoreCase = true)) {
                cratePayload.put("loadedUnits", crateModel.loadedUnits)
                cratePayload.put("statusCd", "LOADED")
            } else {
                cratePayload.put("unloadedUnits", crateModel.unloadedUnits)
                cratePayload.put("statusCd", "UNLOADED")
            }

            cratePayload.put("shipmentLineItems", lineItemsPayload)

        }
        // Crate is not scanned
        else {
            cratePayload.put("shipmentDetailsId", crateModel.shipmentDetailsId)
            cratePayload.put("shipmentMappingId", crateModel.shipmentMappingId)
            cratePayload.put("crateAmount", crateModel.crateAmount.toDouble())
            if (currentMode.equals("MODE_LOAD", ignoreCase = true) &&
                crateModel.statusCd.equals("PACKED", ignoreCase = true)
            ) {

            } else {

            }

            for (lineIndex in 0 until lineItemCount) {
                val lineItem = crateModel.lineItemListArray[lineIndex]

                if (currentMode.equals("MODE_LOAD", ignoreCase = true) &&
                    lineItem.statusCd.equals(
                        "UNLOADED",
                        ignoreCase = true
                    )
                ) {
                    continue
                }

                val lineItemPayload = JSONObject().apply {
                    put("shipmentLineItemId", lineItem.shipmentLineItemId)
                    if (lineItem.isScanned) {
                        // Item scanned → update quantities & statusCd
                        if (currentMode.equals("MODE_LOAD", ignoreCase = true)) {
                            put("loadedQuantity", lineItem.loadedQuantity.toDouble())
                            put("statusCd", "LOADED")
                        } else {
                            put("unloadedQuantity", lineItem.unloadedQuantity.toDouble())
                            put("statusCd", "UNLOADED")
                        }
                    } else {
                        if (currentMode.equals(
                                "MODE_LOAD",
                                ignoreCase = true
                            )
                        ) {
                            put("loadedQuantity", lineItem.loadedQuantity.toDouble())
                            if (isManifest) {
                                if (lineItem.loadedQuantity.toDouble() > 0) {
                                    put("statusCd", "LOADED")
                                } else {
                                    put("statusCd", "PACKED")
                                }

                            } else {
                                put("statusCd", "PACKED")
                            }
                        } else {
                            put("unloadedQuantity", lineItem.unloadedQuantity.toDouble())
                            if (isManifest) {
                                if (lineItem.unloadedQuantity.toDouble() > 0) {
                                    put("statusCd", "UNLOADED")
                                } else {
                                    put("statusCd", "LOADED")
                                }
                            } else {
                                put("statusCd", "LOADED")
                            }
                        }
                    }
                }

                lineItemsPayload.put(lineItemPayload)
                jsonObjectCounter++
            }

            if (currentMode.equals("MODE_LOAD", ignoreCase = true)) {
                cratePayload.put("loadedUnits", crateModel.loadedUnits)
                // JSONObject.put replaces the key, so the status chosen just below is the one
                // sent.
                cratePayload.put("statusCd", "PACKED")
                if (crateModel.loadedUnits > 0 && isManifest) {
                    cratePayload.put("statusCd", "LOADED")
                } else {
                    cratePayload.put("statusCd", "PACKED")
                }
            } else {
                cratePayload.put("unloadedUnits", crateModel.unloadedUnits)
                cratePayload.put("statusCd", "LOADED")
                if (crateModel.unloadedUnits > 0 && isManifest) {
                    cratePayload.put("statusCd", "UNLOADED")
                } else {
                    cratePayload.put("statusCd", "LOADED")
                }
            }

            cratePayload.put("shipmentLineItems", lineItemsPayload)
        }

        return cratePayload
    }


    /**
     * Loads the shipment location from the DB along with the shipment location and shipment id arrays.
     */
    fun loadShipmentData(shipmentResId: Long, isClubbed: Boolean, selectedIds: LongArray?) {
        // Loads the anchor order and, from it, the clubbing flag, the manifest ids, and the
        // location and shipment id arrays. An unknown id leaves all of them unchanged.
        shipmentLocation = shipmentLocationRepository.getShipmentLocationById(shipmentResId)
        if (shipmentLocation != null) {

            shipmentDetailsId = shipmentLocation!!.shipmentDetailsId
            shipmentType = shipmentLocation!!.deliveryTypeCd
            val countForGroupShipmentAccess =
                shipmentLocationRepository.getShipmentCountByClientNode(shipmentLocation!!.clientNodeId, shipmentLocation!!.deliveryTypeCd)
            // More than one shipment for the node and delivery type, together with group access,
            // means clubbed; isClubbed below can force it.
            isOrderClubbed = (countForGroupShipmentAccess > 1) && groupShipmentAccess
            manifestIdArray =  shipmentLocationRepository.getManifestIdsByClientNode(shipmentLocation!!.clientNodeId, shipmentLocation!!.deliveryTypeCd)
            // Filter orders by valid statuses for load/unload
            val pickedStatus = if (shipmentLocation!!.deliveryTypeCd.equals(
                    NorvaLiaConstants.DELIVERY_LOCATION_TYPE,
                    ignoreCase = true
                )
            ) "PICKEDUP" else "INTRANSIT"

            // Delivery orders are queried with statuses PICKEDUP and INTRANSIT, other types with
            // INTRANSIT for both. Clubbed input restricts the arrays to selectedIds, which must
            // then be non-null.
            if (isClubbed) {
                isOrderClubbed = true

                shipmentLocationIdArray = shipmentLocationRepository.getShipmentLocationIdsByShipments(
                    selectedIds!!,
                    shipmentLocation!!.deliveryTypeCd,
                    pickedStatus,
                    "INTRANSIT"
                )
                shipmentIdArray = shipmentLocationRepository.getShipmentIdsByShipments(
                    selectedIds,
                    shipmentLocation!!.deliveryTypeCd,
                    pickedStatus,
                    "INTRANSIT"
                )

            } else {
                shipmentLocationIdArray = shipmentLocationRepository.getShipmentLocationIdsByClientNode(
                    shipmentLocation!!.clientNodeId, shipmentType, pickedStatus,
                    "INTRANSIT"
                )

                shipmentIdArray = shipmentLocationRepository.getShipmentIdsByClientNode(
                    shipmentLocation!!.clientNodeId, shipmentType, pickedStatus,
                    "INTRANSIT"
                )
            }
        }
    }

    /**
     * Loads shipment ID arrays for order navigation.
     */
    fun loadShipmentIdArrays() {
        // Unlike loadShipmentData, this passes the anchor's own packageStatusCd as the first
        // status. shipmentLocation must be set.
        shipmentLocationIdArray = shipmentLocationRepository.getShipmentLocationIdsByClientNode(
            shipmentLocation!!.clientNodeId, shipmentType, shipmentLocation!!.packageStatusCd,
            "INTRANSIT"
        )
        shipmentIdArray = shipmentLocationRepository.getShipmentIdsByClientNode(
            shipmentLocation!!.clientNodeId, shipmentType, shipmentLocation!!.packageStatusCd,
            "INTRANSIT"
        )
    }


    /**
     * Validates scanned barcode against loaded mapping map.
     */
    fun isScannedBarcodeValid(barcodeValue: String?, isManifestValueAvailable: Boolean): Boolean {
        // Returns whether the barcode's registered type suits the scanner preference. An
        // out-of-range preference sends OPEN_SCANNER_SETTINGS and returns false. Preferences 0, 1,
        // 2 and 4 each accept one type constant, and 3 accepts any registered type. An
        // unregistered code is never valid.
        if (!isScannerPrefValid(preferencesManager)) {
            _result.setValue(LoadUnloadResult("OPEN_SCANNER_SETTINGS"))
            return false
        }

        val scannerOptionSelected = preferencesManager.getInt("scannerPref")
        var barcodeObject: BarcodeObject? = null
        val objList = ArrayList<BarcodeObject>()

        if (barcodeMappingMap != null && barcodeMappingMap!!.size > 0) {
            if (!TextUtils.isEmpty(barcodeValue)) {
                var list: List<BarcodeObject>? = null
                // The caller chooses between the manifest key and the order key; crate and item
                // keys are the fallbacks.
                if (isManifestValueAvailable) {
                    list = barcodeMappingMap!![MANIFEST_PREFIX + barcodeValue]
                } else {
                    list = barcodeMappingMap!![ORDER_PREFIX + barcodeValue]
                }
                if (list == null || list.size == 0) {
                    list = barcodeMappingMap!![CRATE_PREFIX + barcodeValue]
                    if (list == null || list.size == 0) {
                        list = barcodeMappingMap!![ITEM_PREFIX + barcodeValue]
                    }
                }
                if (list != null && list.size > 0) {
                    barcodeObject = list[0]
                }
            }
        }

        return barcodeObject != null && (
                BarcodeObject.TYPE_FOR_OPTION_4.equals(
                    barcodeObject.type,
                    ignoreCase = true
                ) && scannerOptionSelected == 4
                        || BarcodeObject.TYPE_FOR_OPTION_0.equals(barcodeObject.type, ignoreCase = true) && scannerOptionSelected == 0
                        || BarcodeObject.TYPE_FOR_OPTION_1.equals(barcodeObject.type, ignoreCase = true) && scannerOptionSelected == 1
                        || BarcodeObject.TYPE_FOR_OPTION_2.equals(barcodeObject.type, ignoreCase = true) && scannerOptionSelected == 2
                        || scannerOptionSelected == 3)
    }

    /**
     * Matches the crate by shipmentMappingId within the order found by shipment id. The return
     * inside the inline forEach leaves the whole function.
     */
    fun findCrateModel(shipmentId: Long, shipmentMappingId: Long): ShipmentCrateMobileDto? {
        val shipmentLocation = findShipmentLocationById(shipmentId)
        shipmentLocation?.let {
            it.shipmentCrateMobileDTOsBeans.forEach { crateModel ->
                if (shipmentMappingId == crateModel.shipmentMappingId) return crateModel
            }
        }
        return null
    }

    /**
     * 0-based positions; returns null outside either list.
     */
    fun getCrateModel(orderPos: Int, cratePos: Int): ShipmentCrateMobileDto? {
        val shipmentLocation = getShipmentLocationByPosition(orderPos)
        val crateModelArrayList = shipmentLocation?.shipmentCrateMobileDTOsBeans
        return if (crateModelArrayList != null && cratePos > -1 && cratePos < crateModelArrayList.size)
            crateModelArrayList[cratePos] else null
    }

    /**
     * Valid preferences are 0 to 4 in manifest single-select mode and 0 to 3 otherwise; for
     * example, 4 without manifest access is invalid.
     */
    fun isScannerPrefValid(mPreferencesManager: PreferencesManager): Boolean {
        val scannerOption = mPreferencesManager.getInt("scannerPref")
        return if (isManifest && !isMultiSelected) {
            scannerOption in 0..4
        } else {
            scannerOption in 0..3
        }
    }




    /**
     * Builds the whole upload object: "shipmentCrates" with one entry per crate, written as done
     * when the crate is scanned, and "loadTimeList" with start and end times per location id. Only
     * JSONException is caught here. Other exceptions, such as a missing status record, reach the
     * caller.
     */
    fun buildLoadUnloadJson(): JSONObject {

        val `object` = JSONObject()


        try {
            // A null or empty list gives an empty object.
            if (shipmentLocationList!=null && !shipmentLocationList!!.isEmpty()) {

                val orderArrayLocal = JSONArray()
                // Manifest with a single selection: reload the list filtered by status
                if (isManifest && !isMultiSelected) {
                    // In manifest single-select mode the list is replaced by a fresh query:
                    // PACKED, LOADED and UNLOADED orders for loading, LOADED and UNLOADED for
                    // unloading. The JSON, and every later caller, then use these beans.
                    shipmentLocationList = if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                        if (isOrderClubbed) {
                            shipmentLocationRepository.findByIds(shipmentIdArray!!, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, false, shipmentType)
                                    .toMutableList()
                        } else shipmentLocationRepository.findByShipmentDetailsId(shipmentDetailsId, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, shipmentType)!!.toMutableList()

                    } else {
                        if (isOrderClubbed) shipmentLocationRepository.findByIds(shipmentIdArray!!, "('LOADED','UNLOADED')", isOrderClubbed, false, shipmentType).toMutableList() else {
                            shipmentLocationRepository.findByShipmentDetailsId(shipmentDetailsId, "('LOADED','UNLOADED')", isOrderClubbed, shipmentType)!!.toMutableList()
                        }
                    }


                }

                for (shipmentLocationLocal in shipmentLocationList!!) {
                    if (shipmentLocationLocal.shipmentCrateMobileDTOsBeans == null)
                        continue

                    for (i in 0 until shipmentLocationLocal.shipmentCrateMobileDTOsBeans!!.size) {

                        val crateIndexItem = shipmentLocationLocal.shipmentCrateMobileDTOsBeans!![i]

                        // Without line item access, load mode leaves out crates that are already
                        // UNLOADED.
                        if (!lineItemAccess && "MODE_LOAD".equals(currentMode, ignoreCase = true) && "UNLOADED".equals(crateIndexItem.statusCd, ignoreCase = true))
                            continue
                        // A scanned crate becomes LOADED with loadedUnits, or UNLOADED with
                        // unloadedUnits; in load mode its line items already UNLOADED are left
                        // out.
                        if (crateIndexItem.isScanned) {

                            val orderObject = JSONObject()
                            orderObject.put("crateCd", crateIndexItem.crateCd)
                            orderObject.put("crateAmount", crateIndexItem.crateAmount!!.toDouble())

                            if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                orderObject.put("statusCd", "LOADED")
                                orderObject.put("loadedUnits", crateIndexItem.loadedUnits)
                            } else {
                                orderObject.put("statusCd", "UNLOADED")
                                orderObject.put("unloadedUnits", crateIndexItem.unloadedUnits)
                            }


                            orderObject.put("noOfUnits", crateIndexItem.noOfUnits)
                            orderObject.put("shipmentDetailsId", crateIndexItem.shipmentDetailsId)
                            orderObject.put("shipmentMappingId", crateIndexItem.shipmentMappingId)

                            val itemArray = JSONArray()

                            for (j in 0 until crateIndexItem.lineItemListArray.size) {
                                val itemIndexItem = crateIndexItem.lineItemListArray.get(j) as ShipmentLineItemDto
                                if ("MODE_LOAD".equals(currentMode, ignoreCase = true) && "UNLOADED".equals(itemIndexItem.statusCd, ignoreCase = true))
                                    continue
                                val itemObject = JSONObject()

                                itemObject.put("itemCd", itemIndexItem.itemCd)
                                itemObject.put("itemName", itemIndexItem.itemName)
                                itemObject.put("itemQuantity", itemIndexItem.itemQuantity!!.toDouble())
                                itemObject.put("itemPrice", itemIndexItem.itemPrice!!.toDouble())
                                itemObject.put("itemType", itemIndexItem.itemType)
                                itemObject.put("shipmentCrateMappingId", itemIndexItem.shipmentCrateMappingId)
                                itemObject.put("shipmentLineItemId", itemIndexItem.shipmentLineItemId)

                                if (itemIndexItem.isScanned) {
                                    if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                        itemObject.put("loadedQuantity", itemIndexItem.loadedQuantity!!.toDouble())
                                        itemObject.put("statusCd", "LOADED")

                                    } else {
                                        itemObject.put("unloadedQuantity", itemIndexItem.unloadedQuantity!!.toDouble())
                                        itemObject.put("statusCd", "UNLOADED")

                                    }
                                } else {
                                    if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                        itemObject.put("loadedQuantity", itemIndexItem.loadedQuantity!!.toDouble())
                                        if (isManifest) {

                                            if (itemIndexItem.loadedQuantity!!.toDouble() > 0) {


                                                itemObject.put("statusCd", "LOADED")
                                            } else {
                                                itemObject.put("statusCd", "PACKED")

                                            }

                                        } else {

                                            itemObject.put("statusCd", "PACKED")
                                        }


                                    } else {
                                        itemObject.put("unloadedQuantity", itemIndexItem.unloadedQuantity!!.toDouble())
                                        if (isManifest) {

                                            if (itemIndexItem.unloadedQuantity!!.toDouble() > 0) {


                                                itemObject.put("statusCd", "UNLOADED")
                                            } else {
                                                itemObject.put("statusCd", "LOADED")

                                            }

                                        } else {

                                            itemObject.put("statusCd", "LOADED")
                                        }

                                    }

                                }

                                itemArray.put(itemObject)
                            }

                            orderObject.put("shipmentlineitems", itemArray)
                            orderArrayLocal.put(orderObject)
                        } else {


                            // An unscanned crate stays PACKED (load) or LOADED (unload), or gets
                            // the done status in manifest mode once its units are above 0. All of
                            // its items are listed.
                            val orderObject = JSONObject()
                            orderObject.put("crateCd", crateIndexItem.crateCd)
                            orderObject.put("crateAmount", crateIndexItem.crateAmount!!.toDouble())
                            if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                orderObject.put("loadedUnits", crateIndexItem.loadedUnits)
                                if (isManifest) {

                                    if (crateIndexItem.loadedUnits > 0) {

                                        orderObject.put("statusCd", "LOADED")


                                    } else {
                                        orderObject.put("statusCd", "PACKED")

                                    }

                                } else {

                                    orderObject.put("statusCd", "PACKED")
                                }


                            } else {
                                orderObject.put("unloadedUnits", crateIndexItem.unloadedUnits)
                                if (isManifest) {

                                    if (crateIndexItem.unloadedUnits > 0) {

                                        orderObject.put("statusCd", "UNLOADED")


                                    } else {
                                        orderObject.put("statusCd", "LOADED")

                                    }

                                } else {

                                    orderObject.put("statusCd", "LOADED")
                                }

                            }

                            orderObject.put("noOfUnits", crateIndexItem.noOfUnits)
                            orderObject.put("shipmentDetailsId", crateIndexItem.shipmentDetailsId)
                            orderObject.put("shipmentMappingId", crateIndexItem.shipmentMappingId)

                            val itemArray = JSONArray()

                            for (j in 0 until crateIndexItem.lineItemListArray.size) {
                                val itemIndexItem = crateIndexItem.lineItemListArray.get(j) as ShipmentLineItemDto
                                val itemObject = JSONObject()
                                itemObject.put("itemCd", itemIndexItem.itemCd)
                                itemObject.put("itemName", itemIndexItem.itemName)
                                itemObject.put("itemQuantity", itemIndexItem.itemQuantity!!.toDouble())
                                itemObject.put("itemPrice", itemIndexItem.itemPrice!!.toDouble())
                                itemObject.put("itemType", itemIndexItem.itemType)
                                itemObject.put("shipmentCrateMappingId", itemIndexItem.shipmentCrateMappingId)
                                itemObject.put("shipmentLineItemId", itemIndexItem.shipmentLineItemId)
                                if (itemIndexItem.isScanned) {
                                    if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                        itemObject.put("loadedQuantity", itemIndexItem.loadedQuantity!!.toDouble())
                                        itemObject.put("statusCd", "LOADED")
                                    } else {
                                        itemObject.put("unloadedQuantity", itemIndexItem.unloadedQuantity!!.toDouble())
                                        itemObject.put("statusCd", "UNLOADED")

                                    }
                                } else {
                                    if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                        itemObject.put("loadedQuantity", itemIndexItem.loadedQuantity!!.toDouble())
                                        itemObject.put("statusCd", "PACKED")
                                        if (isManifest) {

                                            if (itemIndexItem.loadedQuantity!!.toDouble() > 0) {


                                                itemObject.put("statusCd", "LOADED")
                                            } else {
                                                itemObject.put("statusCd", "PACKED")

                                            }

                                        } else {

                                            itemObject.put("statusCd", "PACKED")
                                        }


                                    } else {
                                        itemObject.put("unloadedQuantity", itemIndexItem.unloadedQuantity!!.toDouble())
                                        if (isManifest) {

                                            if (itemIndexItem.unloadedQuantity!!.toDouble() > 0) {


                                                itemObject.put("statusCd", "UNLOADED")
                                            } else {
                                                itemObject.put("statusCd", "LOADED")

                                            }

                                        } else {

                                            itemObject.put("statusCd", "LOADED")
                                        }

                                    }
                                }
                                itemArray.put(itemObject)
                            }

                            orderObject.put("shipmentlineitems", itemArray)
                            orderArrayLocal.put(orderObject)

                        }

                    }
                }


                // The key is added only when a crate was written; sendShipmentUpdate relies on
                // this to skip empty updates.
                if (orderArrayLocal.length() > 0) {
                    if (orderArrayLocal.get(0) != null) {

                        `object`.put("shipmentCrates", orderArrayLocal)
                    }
                }

                if (captureLoadUnloadTimeAccess && !isTripLevelLoading) {

                    val loadTimeArray = JSONArray()

                    // Both times must be recorded for every id, or the !! throws. Times are
                    // formatted with the pattern yyyy-MM-dd'T'HH:mm:ss'Z'.
                    for (s_id in shipmentLocationIdArray!!) {
                        val loadTime = JSONObject()
                        val shipmentStatus = shipmentStatusRepository.findById(s_id)

                        loadTime.put("shipmentLocationId", s_id)
                        loadTime.put("loadStartTime", DateUtils2.formatDate(shipmentStatus!!.loadUnloadTimeStart!!, "yyyy-MM-dd'T'HH:mm:ss'Z'"))
                        loadTime.put("loadEndTime", DateUtils2.formatDate(shipmentStatus.loadUnloadTimeEnd!!, "yyyy-MM-dd'T'HH:mm:ss'Z'"))

                        loadTimeArray.put(loadTime)
                    }

                    if (loadTimeArray.length() > 0) {
                        if (loadTimeArray.get(0) != null) {

                            `object`.put("loadTimeList", loadTimeArray)
                        }
                    }
                }
            }
        } catch (e: JSONException) {

            // A JSON error is logged, and the partly filled object is still returned.
            CrashReporter.getInstance().logException(e)
            Logger3.logError(e)
        }

        return `object`
    }


    /**
     * The first crate whose code equals the pending barcodeScanned. Throws when there is no such
     * crate or no pending barcode.
     */
    val selectedCrate: ShipmentCrate
        get() {

            return getCrateModel(barcodeScanned!!)

        }

    /**
     * Looks up by 0-based positions first, then by shipment and mapping id. Throws when both
     * lookups fail.
     */
    fun findCrate(shipmentId: Long, shipmentMappingId: Long, orderPosition: Int, cratePosition: Int): ShipmentCrate {

        val crate = getCrateModel(orderPosition, cratePosition)
        return if (crate != null) {
            crate
        } else findCrateModel(shipmentId, shipmentMappingId)!!


    }

    val currencySymbol: String
        get() = CommonUtility.getLocalizedTitle(preferencesManager.getString("cur_symbol_"), context.getString(R.string.rupee_symbol), labelsRepository, false)


    /**
     * Crate rows for the search list. barcodeValue carries the C_ prefix and is compared without
     * case. Positions are 0-based, and the last row is flagged as last.
     */
    fun findCratesByBarcode(barcodeValue: String): List<ExpandableRowData> {
        val searchedCrates = ArrayList<ExpandableRowData>()
        if (TextUtils.isEmpty(barcodeValue))
            return searchedCrates

        for (i in shipmentLocationList!!.indices) {
            val shipmentLocation = shipmentLocationList!![i]
            if (shipmentLocation.shipmentCrateMobileDTOsBeans == null)
                continue

            for (j in 0 until shipmentLocation.shipmentCrateMobileDTOsBeans!!.size) {
                val crate = shipmentLocation.shipmentCrateMobileDTOsBeans!![j]
                if (barcodeValue.equals(CRATE_PREFIX + crate.crateCd, ignoreCase = true)) {

                    val row = ExpandableRowData(0, crate.shipmentMappingId, shipmentLocation.shipmentLocationId)
                    row.crateId = crate.shipmentMappingId
                    row.shipmentDetailId = crate.shipmentDetailsId
                    row.barCode = crate.crateCd
                    row.orderPosition = i
                    row.cratePosition = j
                    row.isScanned = crate.isScanned
                    searchedCrates.add(row)
                }
            }
        }
        if (searchedCrates.size > 0) {
            val row = searchedCrates[searchedCrates.size - 1]
            row.lastCrate = true
            row.lastElement = true
        }
        return searchedCrates
    }


    /**
     * Line item rows for the search list. barcodeValue is the bare item code, compared without
     * case. The row's order number follows barcodeScanMode's rule.
     */
    fun findLineItemsByBarcode(barcodeValue: String?): List<ExpandableRowData> {
        val searchedItems = ArrayList<ExpandableRowData>()
        if (TextUtils.isEmpty(barcodeValue))
            return searchedItems

        for (i in shipmentLocationList!!.indices) {
            val shipmentLocation = shipmentLocationList!![i]
            if (shipmentLocation.shipmentCrateMobileDTOsBeans == null)
                continue

            for (j in 0 until shipmentLocation.shipmentCrateMobileDTOsBeans!!.size) {
                val crate = shipmentLocation.shipmentCrateMobileDTOsBeans!![j]
                if (crate.lineItemListArray == null)
                    continue

                for (k in 0 until crate.lineItemListArray!!.size) {
                    val item = crate.lineItemListArray!![k] as ShipmentLineItemDto

                    // Loading matches only packed items; unloading skips items already unloaded
                    if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {
                        if (!"PACKED".equals(item.statusCd, ignoreCase = true)) {
                            continue
                        }
                    } else if ("MODE_UNLOAD".equals(currentMode, ignoreCase = true)) {
                        if ("UNLOADED".equals(item.statusCd, ignoreCase = true)) {
                            continue
                        }
                    }
                    if (barcodeValue.equals(item.itemCd, ignoreCase = true)) {
                        val row = ExpandableRowData(0, crate.shipmentMappingId, shipmentLocation.shipmentLocationId)
                        row.crateId = crate.shipmentMappingId
                        row.shipmentDetailId = crate.shipmentDetailsId
                        row.barCode = item.itemCd
                        row.orderPosition = i
                        row.cratePosition = j
                        row.linitemPosition = k
                        row.isScanned = crate.isScanned
                        row.lineItemId = item.shipmentLineItemId
                        row.crateCd = crate.crateCd
                        if (barcodeScanMode.equals("AWBNO", ignoreCase = true)) {
                            row.orderNo = if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber
                        } else if (isMiddleMile) {
                            row.orderNo = if (TextUtils.isEmpty(shipmentLocation.shipmentOrderNo)) shipmentLocation.clientShipmentId else shipmentLocation.shipmentOrderNo
                        } else {
                            row.orderNo = shipmentLocation.clientShipmentId
                        }

                        searchedItems.add(row)
                    }
                }
            }
        }

        if (searchedItems.size > 0) {
            val row = searchedItems[searchedItems.size - 1]
            row.lastCrate = true
            row.lastElement = true
        }
        return searchedItems

    }


    /**
     * Order rows for the search list. barcodeValue carries the O_ prefix, and the order key
     * follows barcodeScanMode's rule. In middle mile mode the row's barCode is clientShipmentId
     * even when shipmentOrderNo was the value that matched.
     */
    fun findOrdersByBarcode(barcodeValue: String): List<ExpandableRowData> {
        val searchedOrders = ArrayList<ExpandableRowData>()
        if (TextUtils.isEmpty(barcodeValue))
            return searchedOrders
        if (shipmentLocationList != null) {

            for (i in shipmentLocationList!!.indices) {
                val shipmentLocation = shipmentLocationList!![i]

                if (barcodeScanAccess) {
                    if (barcodeValue.equals(ORDER_PREFIX + if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber, ignoreCase = true)) {

                        val row = ExpandableRowData(0, shipmentLocation.shipmentLocationId, shipmentLocation.shipmentLocationId)
                        row.shipmentDetailId = shipmentLocation.shipmentDetailsId
                        row.awbNo = if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber
                        row.orderNo = shipmentLocation.clientShipmentId
                        row.barCode = if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber
                        row.isScanned = shipmentLocation.isScanned
                        searchedOrders.add(row)
                    }

                } else {
                    if (isMiddleMile) {
                        if (barcodeValue.equals(ORDER_PREFIX + if (TextUtils.isEmpty(shipmentLocation.shipmentOrderNo)) shipmentLocation.clientShipmentId else shipmentLocation.shipmentOrderNo, ignoreCase = true)) {

                            val row = ExpandableRowData(0, shipmentLocation.shipmentLocationId, shipmentLocation.shipmentLocationId)
                            row.shipmentDetailId = shipmentLocation.shipmentDetailsId
                            row.orderNo = shipmentLocation.clientShipmentId
                            row.setShipmentOrderNumber(shipmentLocation.shipmentOrderNo)
                            row.barCode = shipmentLocation.clientShipmentId
                            row.isScanned = shipmentLocation.isScanned
                            searchedOrders.add(row)
                        }
                    } else {
                        if (barcodeValue.equals(ORDER_PREFIX + shipmentLocation.clientShipmentId, ignoreCase = true)) {
                            val row = ExpandableRowData(0, shipmentLocation.shipmentLocationId, shipmentLocation.shipmentLocationId)
                            row.shipmentDetailId = shipmentLocation.shipmentDetailsId
                            row.orderNo = shipmentLocation.clientShipmentId
                            row.barCode = shipmentLocation.clientShipmentId
                            row.isScanned = shipmentLocation.isScanned
                            searchedOrders.add(row)
                        }
                    }
                }
            }
        }
        if (searchedOrders.size > 0) {
            val row = searchedOrders[searchedOrders.size - 1]
            row.lastCrate = true
            row.lastElement = true
        }
        return searchedOrders
    }




    /**
     * Runs on the IO dispatcher. It stores the anchor order's new status; for any status other
     * than IN_PROGRESS it links the order's load image id to the pending image request; then it
     * runs the notification removal work. shipmentLocation must be set.
     */
    suspend fun changeStatus(status: Int) {
        coroutineScope {
            withContext(Dispatchers.IO) {
                driverRepository.updateShipmentLocationStatus(
                        shipmentLocation!!,
                        status,
                        isLineItemScannedContinuous,
                        isOrderClubbed
                )
                if (status != AppConstant.Shipment.IN_PROGRESS) {
                    loadUnloadImageRequestRepository.findImageRequest(shipmentLocation!!.shipmentDetailsId)?.let {
                        loadUnloadImageRequestRepository.updateImageId(it.id, shipmentLocation!!.deliveryLoadImageId)
                    }
                }
                mobileNotificationMessageRemovalWork.performWork(
                        AppConstant.WorkActionId.UPDATE_SHIPMENT_STATUS_ACTION,
                        null)
            }
        }
    }

    fun showMultiLineItemMessage() {
        _result.value = LoadUnloadResult("MULTI_LINEITEM", null)
    }

    /**
     * True when the id equals the last order's shipment id. A null list compares the id with -1.
     */
    fun isLastShipmentLocation(shipmentDetailId: Long) =
            shipmentDetailId == shipmentLocationList?.let { it[it.size - 1]?.shipmentDetailsId ?: -1L } ?: -1L
}
