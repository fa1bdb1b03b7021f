/*
 * Runs the screen where shipments are loaded or unloaded by ticking or scanning orders, crates and
 * line items. initData turns intent extras into fields, has LoadUnloadPresenter load the shipment,
 * and then fetches data unless the fetch waits for onReady. setData then attaches an adapter that
 * reads its rows back through this activity. Taps and scans pass an exception gate where needed,
 * go to the presenter, and then refresh the header and the rows. Observers copy the presenter's
 * counts into fields and dispatch its error and action keys. Confirm classifies the delivery, runs
 * the status change and finishes after a delay.
 */
package com.norvalia.tracknext.ui.dlc.loadUnload

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import unnamed.Logger3
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.service.dataSync.DataSyncService
import com.norvalia.tracknext.service.loadUnloadDataBroadcast.LoadUnloadDataCompletionReceiver
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import com.norvalia.tracknext.ui.dlc.load_unload.CratesLineitemAdapter
import com.norvalia.tracknext.ui.dlc.load_unload.LoadCratesLineitemAdapter
import com.norvalia.tracknext.ui.messages.MessagesActivity
import com.norvalia.tracknext.ui.updateOrder.UpdateOrderViewDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AnalyticsUtility
import unnamed.AppLogger
import unnamed.BarcodeObject as BarcodeData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.MenuAccessRepository
import unnamed.ClientPropertyRepository
import androidx.core.content.ContextCompat
import unnamed.LoadUnloadBarcodeRepository as CommonRepository
import unnamed.CommonUtility
import androidx.appcompat.app.AppCompatDelegate
import unnamed.DialogActionListener
import unnamed.CrashReporter
import unnamed.ShipmentCrateMobileDto as CrateData
import androidx.lifecycle.Observer
import unnamed.DateUtils2
import unnamed.AlertDialogs as DialogUtils
import unnamed.ExceptionActionListener
import unnamed.ExceptionRepository
import unnamed.ExpandableRowData
import unnamed.ShipmentLineItemDto
import unnamed.LineItemPickerDialog
import unnamed.LineItemEditDialog as LineItemQuantityDialog
import unnamed.LineItemEditDialog.DismissListener as LineItemQuantityListener
import unnamed.ReadyListener
import unnamed.CratesLineitemDataSource
import unnamed.LoadUnloadEvent
import unnamed.LoadUnloadResult
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.MetricConversionRepository
import unnamed.CrateIdAlertDialog as MultipleBarcodeDialog
import unnamed.NotificationHelper
import unnamed.NotificationHandler as NotificationListener
import unnamed.OrderSelectionListener
import unnamed.PreferencesManager
import unnamed.ScanModeDialog as ScanPreferenceDialog
import unnamed.ScanModeListener
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository2
import unnamed.ShipmentLocationDao2
import unnamed.SnackbarHelper
import javax.inject.Inject


/*
 * DLC Load Unload Activity.
 */


class LoadUnloadActivity :
    LoadUnloadBaseActivity(),
    View.OnClickListener,
    OrderSelectionListener,
    CratesLineitemAdapter.OnCrateOrderClickListener,
    LineItemQuantityListener,
    ReadyListener,
    NotificationListener {

    /**
     * Called by changeStatus inside scope.launch, so it starts on the scope's background
     * dispatcher and moves to Main here. The status work for tripStatusAction (a typeOfDelivery
     * code from 1 to 4, or -1) runs through changeStatusWork with the presenter. Only after that
     * returns does onProcessComplete show the done message and start finishing the screen.
     */
    suspend fun changeStatusDispatch(tripStatusAction: Int) {

            withContext(Dispatchers.Main) {
                Logger3.logEvent(_tag, "popupOK_Clicked_perform_completeLoadUnload_try")
                Logger3.logEvent(_tag, "popupOK_Clicked_perform_completeLoadUnload_showLoader")
                // async followed at once by await runs changeStatusWork as a child of this
                // Main-context block and suspends until it finishes. So the two log lines, the
                // work and onProcessComplete happen strictly in that order.
                async { changeStatusWork(loadUnloadViewModel, tripStatusAction) }.await()
                onProcessComplete()
            }
    }

    /**
     * Loads data and builds the list in one Main-context pass. The fetch runs in a child async
     * that is awaited, so hideLoader and setData run only once the presenter holds the fetched
     * data. fromloadUnload and fromSelectAll are read at that moment, so changes made by initData
     * are seen, such as a non-empty manifestId resetting fromSelectAll to false.
     */
    suspend fun initDataDispatch() {
            withContext(Dispatchers.Main) {
                async {
                    val isFromLoadUnload = fromloadUnload
                    val isFromSelectAll = fromSelectAll
                    fetchData(isFromLoadUnload, isFromSelectAll)
                }.await()
                hideLoader()
                setData()

                // Time the barcode confirmation update
                if (isFromBarcodeActivityScreen && isBarcodeAvailable) {
                    val startTime = System.currentTimeMillis()
                    // updateScannedBarcode hands the barcodes collected on the scanner screen to
                    // the presenter, refreshes the header and rows, and clears the processed data.
                    // It catches and reports its own exceptions, so the timing log below is still
                    // written when processing fails.
                    updateScannedBarcode(this@LoadUnloadActivity)
                    val endTime = System.currentTimeMillis()
                    Logger3.logMessage(_tag, " init Data : Total Timetaken to is : " + (endTime - startTime))

                }
            }
    }

    /**
     * Same fetch and rebuild as initDataDispatch, called directly rather than through async, and
     * without replaying scanned barcodes. Because of withContext(Main), the presenter fetch here
     * runs on the main thread. In reloadData it runs on the scope's background dispatcher instead.
     */
    suspend fun reloadDataDispatch() {
            withContext(Dispatchers.Main) {
                val isFromLoadUnload = fromloadUnload
                val isFromSelectAll = fromSelectAll
                fetchData(isFromLoadUnload, isFromSelectAll)
                hideLoader()
                setData()
            }
    }

    /**
     * Function object that returns the activity's default ViewModelProvider.Factory each time it
     * is invoked. The property is read only inside invoke, so an instance can be built before the
     * activity is attached. Reading the factory before attachment is what fails.
     */
    class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

        override operator fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }

    /**
     * Same lazy pattern for the activity's ViewModelStore. Nothing is read until invoke, so the
     * store returned is the one the activity owns when the provider is actually called.
     */
    class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

        override operator fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }


    /**
     * The init block runs once, when the class is first initialized and before any instance
     * inflates a layout. It lets AppCompat load vector drawables from resources, and the setting
     * applies to the whole process.
     */
    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * A scanner preference counts as valid when the int stored under scannerPref lies in 0..4
         * inclusive: 0 and 4 pass, -1 and 5 fail. The argument is asserted non-null, so passing
         * null throws NullPointerException instead of returning false.
         */
        fun isScannerPreferenceValid(mPreferencesManager: PreferencesManager?): Boolean {
            val scannerPref = mPreferencesManager!!.getInt("scannerPref")
            return scannerPref in 0..4
        }
    }

    /**
     * Display labels filled by initLabels from the labels repository. They stay null until then,
     * so initLabels must run before initUiElements and before the dialogs that print them.
     * initUiElements later replaces LABEL_CONFIRM with the mode-specific text.
     */
    private var LABEL_CANCEL: String? = null
    private var LABEL_CONFIRM: String? = null
    private var LABEL_CRATES: String? = null
    private var LABEL_INSTRUCTION: String? = null
    private var LABEL_INVALID_BARCODE: String? = null
    private var LABEL_ITEMS: String? = null
    private var LABEL_MANIFEST: String? = null
    private var LABEL_MANUAL_TICK_ERROR: String? = null
    private var LABEL_ORDERS: String? = null
    private var LABEL_SCAN: String? = null
    private var LABEL_SELECT_ALL: String? = null
    /**
     * Copy of the presenter's local shipment location, taken in initData and again at each
     * activity result whenever the presenter returns non-null. A null from the presenter at an
     * activity result keeps the previous value.
     */
    private var LocalshipmentLocation: ShipmentLocationBean? = null
    /**
     * Count label views of the header, bound in initUiElements. Each sits in its own included row,
     * and all share the id tv_count_label, which is why each is looked up inside its own parent
     * view. Reading one before initUiElements throws UninitializedPropertyAccessException.
     */
    lateinit var tv_order_label: TextView
    lateinit var tv_crate_label: TextView
    lateinit var tv_item_label: TextView
    lateinit var tv_manifest_label: TextView
    /**
     * Set in initUiElements and read by scrollToSavedPosition for its bounds check on the item
     * count.
     */
    lateinit var recyclerViewLayoutManager: RecyclerView.LayoutManager

    /**
     * Injected dependencies. loginDetailRepository supplies every on-screen label, and showLoader
     * in onCreate already reads it, so injection has to be complete before onCreate reaches
     * showLoader.
     */
    @Inject
    lateinit var loginDetailRepository: LabelsRepository

    @Inject
    lateinit var metricConversionRepository: MetricConversionRepository

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var _commonRepository: CommonRepository

    @Inject
    lateinit var analyticsManager: AnalyticsUtility

    /**
     * Its one use in this activity is being passed to the multiple-barcode dialog.
     */
    @Inject
    lateinit var shipmentStatusRepository: ShipmentLocationDao2

    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Access checks by key go through this repository, such as SCAN_BY_MANIFEST, GROUP_SHIPMENT,
     * ALLOWCHAT and CUSTOMER_CHAT. The scan-mode dialog also receives it.
     */
    @Inject
    lateinit var clientPropertiesManager: MenuAccessRepository

    /**
     * Source of the exception lists that gate order, crate, line-item and select-all actions.
     * Every query is keyed by orderLegState.
     */
    @Inject
    lateinit var exceptionRepository: ExceptionRepository

    /**
     * collapsePosition, expandCollapseCount and expandPosition, like the counts further down, are
     * copies written by the observers in observeData.
     */
    private var collapsePosition = 0
    private var currency: String? = null
    /**
     * The line item last opened in the quantity dialog, written by the lineItemToShow observer and
     * by showLineItemDialog. onDismiss asserts it non-null.
     */
    private var currentLineItem: ShipmentLineItemDto? = null
    /**
     * Created in initData, registered for DASHBOARD_UPDATE in onResume and unregistered in
     * onPause.
     */
    private var dashboardBroadcastReceiver: NotificationBroadcastReceiver? = null
    private var expandCollapseCount = 0
    private var expandPosition = 0
    /**
     * Rows the adapter shows, read through getRowData and getRowCount. getExpandableRowData clears
     * and refills this list in place, and initUiElements replaces it with a new empty list. The
     * adapter reads through this activity on every access, so a replaced list is seen at once.
     */
    private var expandableRowDataList: ArrayList<ExpandableRowData>? = null
    /**
     * Both come from intent extras and are passed to every fetchData call. initData forces
     * fromSelectAll to false when a non-empty manifestId extra is present.
     */
    private var fromSelectAll = false
    private var fromloadUnload = false
    private var isAllScannedCodeUpdated = false
    private var isBarcodeAvailable = false
    /**
     * Taken from the IS_DATA_LOADING extra. When true, initData only shows the loader, and
     * reloadData clears the flag when the deferred fetch finally runs.
     */
    private var isDataLoading = false
    /**
     * Both must be true for initDataDispatch to replay the barcodes collected on the scanner
     * screen.
     */
    private var isFromBarcodeActivityScreen = false
    private var isIntentInputFromBarcodeScanner = false
    /**
     * True when the client has SCAN_BY_MANIFEST access. Many branches also require
     * !isMultiSelected together with an empty or a non-empty manifestId.
     */
    private var isManifest = false
    private var isMultiSelected = false
    /**
     * Set in initData when more than one order shares this shipment's client node and delivery
     * type and GROUP_SHIPMENT access is granted. It is separate from the presenter's own
     * isOrderClubbed, which other branches read.
     */
    private var isOrderClubbed = false
    /**
     * Starts from the IS_SELECT_ALL extra, is forced false by a non-empty manifestId extra, and is
     * recomputed by updateHeader. While it is true, select-all skips the exception dialog.
     */
    private var isSelectAll = false
    /**
     * Set when the intent carries ENTRY_FROM. It fixes the mode to MODE_LOAD, tells the scanner
     * that orders are clubbed, hides the update-order link and skips the partial-delivery dialog.
     */
    private var isTripLevelLoading = false
    private var lineItemPos = 0
    private var loadCratesLineitemAdapter: LoadCratesLineitemAdapter? = null
    private var loadUnloadDataCompletionReceiver: LoadUnloadDataCompletionReceiver? = null
    private var manifestArray: List<String>? = null
    /**
     * Processed and total counts copied from the presenter. Item counts are Double because
     * line-item quantities may be fractional. updateHeader and showConfirmationDialog compare them
     * with exact equality.
     */
    private var processedCrateCount = 0
    private var processedItemCount = 0.0
    private var processedManifestCount = 0
    private var processedOrderCount = 0
    private var scrollPosition = 0
    private var shipmentDetailsId: Long = 0
    private var shipmentLocation: ShipmentLocationBean? = null
    private var shipmentLocationId: Long = 0
    private var shipmentLocationIdArrayList: LongArray? = null
    private var totalCrateCount = 0
    private var totalItemCount = 0.0
    private var totalManifestCount = 0
    private var totalOrdersCount = 0
    /**
     * Delivery class set by showConfirmationDialog and passed to changeStatus: 1, 2, 3 or 4, or -1
     * when no case matches.
     */
    private var typeOfDelivery = 0
    /**
     * Raw preference text under manifestWiseOrderAcount, which initData parses into a
     * manifest-to-count map. It is lateinit, so it may be read only after initData has assigned
     * it.
     */
    private lateinit var valueString: String
    /**
     * Two log tags: TAG is the fixed text LoadUnload, and _tag is the class's simple name.
     */
    private val TAG: String = "LoadUnload"
    private val _tag: String = LoadUnloadActivity::class.java.simpleName
    /**
     * Created lazily by viewModels on first access and scoped to this activity's ViewModelStore.
     * In onCreate the first access is initLabels reading the currency.
     */
    private val loadUnloadViewModel: LoadUnloadPresenter by viewModels()
    /**
     * Last barcode text handled. It is seeded from the orderNo extra and replaced by a scanner
     * result. A manifestId extra or a scanner result with no data clears it to empty. The unselect
     * dialog shows it and hands it to clearPendingBarcode.
     */
    private var barcodeScanned: String? = ""
    private var currentMode = ""
    /**
     * Characters from a hardware scanner that arrive as key events. onKeyDown collects them until
     * TAB or ENTER ends the code, then empties the buffer for the next code.
     */
    private val buffer = StringBuffer()
    private var shipmentType = ""
    private var errorMessage: String? = ""
    private var itemIndex = -1
    private var currentExpandedOrderPosition = -1
    /**
     * Lookup key for all exception queries: Load for pickup deliveries, Unload otherwise. It stays
     * empty when initData finds no shipment location.
     */
    private var orderLegState = ""
    /**
     * The order list and an index of it by shipment location id, both rebuilt by setData. The map
     * lets getOrderObject find an order directly. If two orders shared an id, toMap would keep the
     * later one.
     */
    private var shipmentLocationList: List<ShipmentLocationBean>? = emptyList()
    private var shipmentLocationMap: Map<Long, ShipmentLocationBean>? = emptyMap()
    /**
     * Non-empty only when the intent carried a non-empty manifestId. With manifest access and
     * single selection, it makes fetchData filter by that manifest.
     */
    private var manifestId: String = ""
    /**
     * Manifests whose stored order count matches the repository's count for this shipment.
     * initData fills it once and it is passed to the adapter. A non-empty list changes the header
     * layout and the empty-screen check.
     */
    private val manifestIdList: ArrayList<String> = ArrayList()
    /**
     * Activity-owned scope with no dispatcher, so its coroutines start on Dispatchers.Default
     * unless told otherwise. The SupervisorJob keeps one failed child from cancelling the others.
     * onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * The order matters. The layout must be set before showLoader finds the loader view, and the
     * labels must exist before initData calls initUiElements. initData then starts or defers the
     * data fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_load)
        AppLogger.debug(_tag, "Open_$_tag")

        showLoader()
        initLabels()
        observeData()
        val intent = intent
        initData(intent)
    }

    /**
     * Asks the presenter to fetch, filtered by manifest when the condition below holds, then
     * attaches this activity to it. It always returns true. It runs on the caller's dispatcher:
     * the background dispatcher from reloadData and initData, and Main from initDataDispatch and
     * reloadDataDispatch.
     */
    private suspend fun fetchData(
        fromloadUnload: Boolean,
        fromSelectAll: Boolean,
    ): Boolean {
        CoroutineScope(SupervisorJob())
        val dataLoadStartTime = System.currentTimeMillis()
        AppLogger.debug(TAG, "fetchDataDebugTime  TimeTaken :- 4.3.1  init " + (System.currentTimeMillis() - dataLoadStartTime))

        // Manifest filtering needs all three: manifest scanning on, a single order opened, and a
        // manifest id passed. With isManifest true, isMultiSelected false and manifestId M1, the
        // presenter fetches for M1. If any part fails, it fetches with an empty id.
        if (isManifest && !isMultiSelected && manifestId.isNotEmpty()) {
            loadUnloadViewModel.fetchData(fromloadUnload, fromSelectAll, manifestId)
        } else {
            loadUnloadViewModel.fetchData(fromloadUnload, fromSelectAll, "")
        }
        loadUnloadViewModel.attachView(this)

        return true
    }

    /**
     * Copies the presenter's freshly built rows into expandableRowDataList and redraws the whole
     * list. Until setData has created the adapter it does nothing, so clicks and observer events
     * that arrive earlier cause no rebuild. The list is created on demand if initUiElements has
     * not yet run.
     */
    private fun getExpandableRowData() {
        if (loadCratesLineitemAdapter == null) {
            return
        }
        if (this.expandableRowDataList == null) {
            expandableRowDataList = ArrayList()
        }

        val expRowDataList: ArrayList<ExpandableRowData> =
            loadUnloadViewModel.buildExpandableRowData()
        // Clearing and refilling, rather than swapping the reference, keeps the same list that
        // getRowData and getRowCount read.
        expandableRowDataList!!.clear()
        expandableRowDataList!!.addAll(expRowDataList)
        // notifyDataSetChanged rebinds every row, since this method does not know which rows
        // changed.
        loadCratesLineitemAdapter!!.notifyDataSetChanged()
    }

    /**
     * Loads every fixed label through CommonUtility.getLabel, each with a repository key and the
     * app's string resource for that text. The manual-tick error uses getLabelWithCase with false.
     * LABEL_CONFIRM here is always the Load text; initUiElements later picks Load or Unload by
     * mode.
     */
    fun initLabels() {
        currency = loadUnloadViewModel.getCurrency()

        LABEL_ORDERS = CommonUtility.getLabel(
            "Orders",
            getString(R.string.Orders),
            loginDetailRepository
        )
        LABEL_CRATES =
            CommonUtility.getLabel("crates", getString(R.string.crates_title), loginDetailRepository)
        LABEL_ITEMS =
            CommonUtility.getLabel("Items", getString(R.string.Items), loginDetailRepository)
        LABEL_INSTRUCTION = CommonUtility.getLabel(
            "scan_or_select_manually", getString(R.string.select_or_select_manually),
            loginDetailRepository
        )
        LABEL_SCAN =
            CommonUtility.getLabel("SCAN", getString(R.string.SCAN), loginDetailRepository)
        LABEL_SELECT_ALL = CommonUtility.getLabel(
            "selectAll",
            getString(R.string.select_all),
            loginDetailRepository
        )
        LABEL_MANUAL_TICK_ERROR = CommonUtility.getLabelWithCase(
            "no_access_to_perform",
            getString(R.string.no_access_to_perform),
            loginDetailRepository,
            false
        )
        LABEL_CANCEL =
            CommonUtility.getLabel("Cancel", getString(R.string.CANCEL), loginDetailRepository)
        LABEL_CONFIRM = CommonUtility.getLabel("Load", getString(R.string.Load), loginDetailRepository)
        LABEL_INVALID_BARCODE = CommonUtility.getLabel(
            "invalid_barcode_scanned",
            getString(R.string.invalid_barcode_scanned),
            loginDetailRepository
        )
        LABEL_MANIFEST = CommonUtility.getLabel(
            "manifest",
            getString(R.string.manifest),
            loginDetailRepository
        )
    }

    /**
     * Registers lifecycle-bound observers, which are delivered on the main thread while the
     * activity is at least started. Most just copy a value into a field. The loadUnloadResult
     * handler reads those fields: SHOW_LINEITEM uses currentLineItem and lineItemPos, and the
     * error cases show errorMessage rather than the error key.
     */
    fun observeData() {
        loadUnloadViewModel.processedItemCount
            .observe(
                this,
                Observer<Double> { value ->
                    processedItemCount = value
                })
        loadUnloadViewModel.processedCrateCount
            .observe(
                this,
                Observer<Int> { value ->
                    processedCrateCount = value
                })
        loadUnloadViewModel.processedOrderCount
            .observe(
                this,
                Observer<Int> { value ->
                    processedOrderCount = value
                })
        loadUnloadViewModel.processedManifestCount
            .observe(
                this,
                Observer<Int> { value ->
                    processedManifestCount = value
                })
        loadUnloadViewModel.totalItemCount
            .observe(
                this,
                Observer<Double> { value ->
                    totalItemCount = value
                })
        loadUnloadViewModel.totalCrateCount
            .observe(
                this,
                Observer<Int> { value ->
                    totalCrateCount = value
                })
        loadUnloadViewModel.totalOrdersCount
            .observe(
                this,
                Observer<Int> { value ->
                    totalOrdersCount = value
                })
        loadUnloadViewModel.totalManifestCount
            .observe(
                this,
                Observer<Int> { value ->
                    totalManifestCount = value
                })
        loadUnloadViewModel.lineItemPos
            .observe(
                this,
                Observer<Int> { value ->
                    lineItemPos = value
                })
        loadUnloadViewModel.lineItemToShow
            .observe(
                this,
                Observer<ShipmentLineItemDto> { value ->
                    currentLineItem = value
                })
        loadUnloadViewModel.errorMessage
            .observe(
                this,
                Observer<String> { value ->
                    errorMessage = value
                })
        loadUnloadViewModel.scrollToPosition
            .observe(
                this,
                Observer<Int> { value ->
                    scrollPosition = value
                })
        loadUnloadViewModel.expandCollapseCount
            .observe(
                this,
                Observer<Int> { value ->
                    expandCollapseCount = value
                })
        loadUnloadViewModel.expandPosition
            .observe(
                this,
                Observer<Int> { value ->
                    expandPosition = value
                })
        loadUnloadViewModel.collapsePosition
            .observe(
                this,
                Observer<Int> { value ->
                    collapsePosition = value
                })
        // A barcode that matches several crates or orders arrives here. The rows are rebuilt
        // first, then the chooser dialog opens for that barcode.
        loadUnloadViewModel.barcodeObject
            .observe(
                this,
                Observer<BarcodeData> { value ->
                    getExpandableRowData()
                    showMultipleBarcodeDialog(value)
                })
        // Refresh and reload events both call refreshOrders.
        loadUnloadViewModel.getRefreshEvent()
            .observe(
                this,
                Observer<LoadUnloadEvent> {
                    refreshOrders()
                })
        loadUnloadViewModel.getReloadEvent()
            .observe(
                this,
                Observer<LoadUnloadEvent> {
                    refreshOrders()
                })
        // One result may carry both an error key and an action key. The error is handled first,
        // then the action.
        loadUnloadViewModel.loadUnloadResult.observe(
            this,
            Observer<LoadUnloadResult> { event ->
                val errorMsgKey = event.error
                if (null != errorMsgKey) {
                    // Known keys show the text the presenter placed in errorMessage. An invalid
                    // barcode also plays the invalid sound and shows a top snackbar. Any other key
                    // is itself shown as the message, so an error of network down would appear
                    // literally.
                    when (errorMsgKey) {
                        "no_access_to_perform" -> {
                            showErrorMessage(errorMessage)
                        }
                        "items_already_unloaded" -> {
                            showErrorMessage(errorMessage)
                        }
                        "barcode_mismatch" -> {
                            // A mismatch opens a dialog whose positive answer leads to the
                            // scan-mode settings.
                            showBarcodeDifferentError(errorMessage)
                        }
                        "BULK_UNSELECT" -> {
                            // BULK_UNSELECT asks before clearing all processed data.
                            showBulkUnselectDialog(errorMessage)
                        }
                        "invalid_barcode_scanned" -> {
                            showInvalidBarcodeMessage(errorMessage)
                            CommonUtility.playSound(applicationContext, R.raw.invalid_barcode)
                        }
                        "items_already_loaded" -> {
                            showErrorMessage(errorMessage)
                        }
                        "Cannot Load/Unload once payment is done" -> {
                            showErrorMessage(errorMessage)
                        }
                        else -> {
                            showErrorMessage(errorMsgKey)
                        }
                    }
                }
                val messageKey = event.action
                if (null != messageKey) {
                    // Each action key maps onto one screen update, and an unknown key is ignored.
                    // UPDATE_HEADER redraws from the copied counts, while NOTIFY_DATASET_CHANGED
                    // also clears the recycled view pool.
                    when (messageKey) {
                        "UPDATE_EXPANDABLE_DATA" -> getExpandableRowData()
                        "SHOW_LINEITEM" -> showLineItemDialog(currentLineItem, lineItemPos)
                        "UPDATE_HEADER" -> updateHeader()
                        "PROCESS_COMPLETE" -> onProcessComplete()
                        "NOTIFY_DATASET_CHANGED" -> refreshList()
                        "SCROLL_TO_POSITION" -> scrollToSavedPosition()
                        "ITEM_CHANGED" -> onItemChanged()
                        "MULTI_LINEITEM" -> showMultiLineItemDialog()
                        "OPEN_SCANNER_SETTINGS" -> showScanPreferenceDialog(null)
                    }
                }
            })
        // Only the are_you_sure_you_want_to_unselect value opens a dialog; other values are
        // ignored.
        loadUnloadViewModel.showDialogObserver
            .observe(
                this,
                Observer<String> { value ->
                    if (value == "are_you_sure_you_want_to_unselect") {
                        showUnselectDialog()
                    }
                })
    }

    /**
     * Binds the header, buttons, icons and click handlers. It reads currentMode, isManifest,
     * isMultiSelected, manifestId, isTripLevelLoading, shipmentLocation and manifestIdList. That
     * is why initData calls it only after setting all of them.
     */
    fun initUiElements() {
        // initialize variables and event listener
        setHeaderLayout()
        // Without line-item access, the item count and the item row are hidden.
        if (!loadUnloadViewModel.lineItemAccess) {
            findViewById<TextView>(R.id.tv_items_count).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_items).visibility = View.GONE
        }

        this.expandableRowDataList = ArrayList()
        // Orientation 1 is RecyclerView.VERTICAL, and false means items are not laid out in
        // reverse.
        recyclerViewLayoutManager = LinearLayoutManager(applicationContext, 1, false)
        findViewById<RecyclerView>(R.id.rv_load_unload).layoutManager =
            recyclerViewLayoutManager

        // With no item animator, row updates redraw without change animations.
        findViewById<RecyclerView>(R.id.rv_load_unload)
            .itemAnimator = null

        findViewById<TextView>(R.id.tv_scan).text =
            LABEL_SCAN
        findViewById<TextView>(R.id.tv_select_all).text =
            LABEL_SELECT_ALL
        // equals with true ignores case, so mode_load also counts as load. Any other mode,
        // including an empty one, gets the Unload text.
        LABEL_CONFIRM =
            if ("MODE_LOAD".equals(
                    currentMode,
                    true,
                )
            ) {
                CommonUtility.getLabel(
                    "Load",
                    getString(R.string.Load),
                    loginDetailRepository,
                )
            } else {
                CommonUtility.getLabel(
                    "Unload",
                    getString(R.string.Unload),
                    loginDetailRepository,
                )
            }

        findViewById<Button>(R.id.btn_confirm).text =
            LABEL_CONFIRM
        findViewById<Button>(R.id.btn_cancel).text =
            LABEL_CANCEL
        tv_order_label =
            findViewById<View>(R.id.rl_order_label).findViewById(
                R.id.tv_count_label,
            )
        tv_crate_label =
            findViewById<View>(R.id.rl_crate_label).findViewById(
                R.id.tv_count_label,
            )
        tv_item_label =
            findViewById<View>(R.id.rl_item_label).findViewById(
                R.id.tv_count_label,
            )
        tv_manifest_label =
            findViewById<View>(R.id.rl_manifest_label).findViewById(
                R.id.tv_count_label,
            )
        findViewById<TextView>(R.id.tv_instruction).text =
            LABEL_INSTRUCTION

        val orderIc: Drawable =
            resources.getDrawable(
                R.drawable.ic_order_box_small,
                null,
            )
        val crateIc: Drawable =
            resources.getDrawable(
                R.drawable.ic_crates_small,
                null,
            )
        val itemIc: Drawable =
            resources.getDrawable(
                R.drawable.ic_items_small,
                null,
            )
        val manifestIc: Drawable =
            resources.getDrawable(
                R.drawable.ic_manifest,
                null,
            )

        tv_order_label.setCompoundDrawablesWithIntrinsicBounds(
            orderIc,
            null,
            null,
            null,
        )
        tv_crate_label.setCompoundDrawablesWithIntrinsicBounds(
            crateIc,
            null,
            null,
            null,
        )
        tv_item_label.setCompoundDrawablesWithIntrinsicBounds(
            itemIc,
            null,
            null,
            null,
        )
        tv_manifest_label.setCompoundDrawablesWithIntrinsicBounds(
            manifestIc,
            null,
            null,
            null,
        )

        // The leading space separates each label from its icon.
        tv_crate_label.text = " $LABEL_CRATES"
        tv_item_label.text = " $LABEL_ITEMS"
        tv_order_label.text = " $LABEL_ORDERS"
        tv_manifest_label.text = " $LABEL_MANIFEST"
        // The manifest count label shows only with manifest scanning, a single selection and no
        // manifest id. Opened with manifestId M1, it is hidden.
        if (isManifest && !isMultiSelected && manifestId == "") {
            tv_manifest_label.visibility = View.VISIBLE
        } else {
            tv_manifest_label.visibility = View.GONE
        }

        val scanIc = ContextCompat.getDrawable(this, R.drawable.ic_scan)
        val selectAllIc = ContextCompat.getDrawable(this, R.drawable.ic_unselected)
        findViewById<TextView>(R.id.tv_select_all).setCompoundDrawablesWithIntrinsicBounds(
            null,
            selectAllIc,
            null,
            null,
        )
        findViewById<TextView>(R.id.tv_scan).setCompoundDrawablesWithIntrinsicBounds(
            null,
            scanIc,
            null,
            null,
        )

        // The update-order link needs update access and is never shown for trip-level loading. Its
        // click goes to onClick, which opens the update screen with request code 2600.
        if (loadUnloadViewModel.updateOrderAccess && !isTripLevelLoading) {
            findViewById<TextView>(R.id.tvUpdateOrder).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_update_order_error).visibility = View.VISIBLE

            val editIcon = ContextCompat.getDrawable(this, R.drawable.ic_edit)
            findViewById<TextView>(R.id.tvUpdateOrder).setCompoundDrawablesWithIntrinsicBounds(
                editIcon,
                null,
                null,
                null,
            )

            findViewById<TextView>(R.id.tvUpdateOrder).text = " " +
                CommonUtility.getLabel(
                    "update",
                    getString(R.string.update),
                    loginDetailRepository,
                )

            val updateOrderErrorMsg =
                CommonUtility.getLabel(
                    "MOBILE_DETAILS_NOT_MATCHING",
                    getString(R.string.MOBILE_DETAILS_NOT_MATCHING),
                    loginDetailRepository,
                )

            findViewById<TextView>(R.id.tv_update_order_error).text = updateOrderErrorMsg

            findViewById<TextView>(R.id.tvUpdateOrder).setOnClickListener(this)
        } else {
            findViewById<TextView>(R.id.tvUpdateOrder).visibility = View.GONE
            findViewById<TextView>(R.id.tv_update_order_error).visibility = View.GONE
        }

        // Call back method when user click on Confirm button for loading items
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            AppLogger.debug(_tag, "confirm_button_Clicked")
            onConfirmClicked()
        }

        findViewById<TextView>(R.id.tv_select_all).setOnClickListener {
            onSelectAllClicked()
        }

        // Call back method when user click on Cancel button
        findViewById<Button>(R.id.btn_cancel).setOnClickListener { onCancelClicked() }

        // Scan first checks the scanner preference, as described at scanClicked.
        findViewById<TextView>(R.id.tv_scan).setOnClickListener {
            scanClicked()
        }
    }

    /**
     * Toggles a line item after an exception check. In manifest mode with a shipment reference it
     * collects manifest-level and order-level exceptions; otherwise only order-level ones. If
     * exceptions exist and the row has nothing processed, the dialog decides: Proceed applies the
     * toggle, while Cancel and Close do nothing. Otherwise the toggle applies at once. Either way
     * the same three steps run: presenter click, header update, row rebuild.
     */
    override fun onLineItemStatusClick(
        rowData: ExpandableRowData,
        position: Int,
    ) {
        AppLogger.debug(_tag, "onLineItemClick_Called")

        var exceptionList: MutableList<ExceptionModelItems>? = ArrayList()
        var sfExceptionList: List<ExceptionModelItems>? = ArrayList()
        var manifestExceptionList: List<ExceptionModelItems>? = ArrayList()
        val isCardResponseReceived: Boolean
        if (isManifest && rowData.shipmentRef != "") {
            if (rowData.shipmentRef.isNotEmpty()) {
                manifestExceptionList = exceptionRepository
                    .getManifestExceptions(orderLegState, rowData.shipmentRef)
            }
            if (rowData.getOrderNo().isNotEmpty()) {
                sfExceptionList =
                    exceptionRepository.getOrderExceptions(
                        orderLegState,
                        rowData.getOrderNo(),
                    )
            }
            if (sfExceptionList != null) {
                exceptionList!!.addAll(sfExceptionList)
            }
            if (manifestExceptionList != null) {
                exceptionList!!.addAll(manifestExceptionList)
            }
            // The card flag is true when the two lists hold at most one exception between them.
            // One order exception and none for the manifest gives true; one of each gives false.
            // Outside manifest mode the flag is always true.
            isCardResponseReceived = sfExceptionList!!.size + manifestExceptionList!!.size <= 1
        } else {
            exceptionList =
                exceptionRepository
                    .getOrderExceptions(
                        orderLegState,
                        rowData.getOrderNo(),
                    ).toMutableList()
            isCardResponseReceived = true
        }
        // processedCount is compared exactly with 0.0, so any fractional scan counts as already
        // scanned.
        if (exceptionList!!.isNotEmpty() && rowData.processedCount == 0.0) {
            DialogUtils.showExceptionDialog(
                this,
                exceptionList,
                loginDetailRepository,
                loadUnloadViewModel.shipmentLocation,
                null,
                null,
                isCardResponseReceived,
                preferencesManager,
                object : ExceptionActionListener {
                    override fun onProceed() {
                        loadUnloadViewModel.onLineItemRowClicked(rowData, position)
                        loadUnloadViewModel.updateHeader()
                        getExpandableRowData()
                    }

                    override fun onCancel() {}

                    override fun onClose() {}
                },
            )
        } else {
            loadUnloadViewModel.onLineItemRowClicked(rowData, position)
            loadUnloadViewModel.updateHeader()
            getExpandableRowData()
        }
    }

    /**
     * Indexes into the current rows. A null list or an index out of range throws.
     */
    fun getRowData(position: Int): ExpandableRowData {
        return expandableRowDataList!![position]
    }

    /**
     * Zero when the list has not been created, so the adapter shows nothing.
     */
    fun getRowCount(): Int {
        return expandableRowDataList?.size ?: 0
    }

    /** The rows and objects the list adapter reads, served by the methods above. */
    private val cratesLineitemDataSource = object : CratesLineitemDataSource {
        override fun getOrderObject(shipmentLocationId: Long, orderPosition: Int): ShipmentLocationBean? = this@LoadUnloadActivity.getOrderObject(shipmentLocationId, orderPosition)

        override fun getRowData(position: Int): ExpandableRowData = this@LoadUnloadActivity.getRowData(position)

        override fun getLineItemObject(shipmentId: Long, shipmentMappingId: Long, shipmentLineItemId: Long, orderPosition: Int, cratePosition: Int, lineItemPos: Int): ShipmentLineItemDto? =
            this@LoadUnloadActivity.getLineItemObject(shipmentId, shipmentMappingId, shipmentLineItemId, orderPosition, cratePosition, lineItemPos)

        override fun getRowCount(): Int = this@LoadUnloadActivity.getRowCount()

        override fun getCurrentMode(): String = this@LoadUnloadActivity.getCurrentMode()

        override fun getCrateObject(shipmentId: Long, shipmentMappingId: Long, orderPosition: Int, cratePosition: Int): CrateData? = this@LoadUnloadActivity.getCrateObject(shipmentId, shipmentMappingId, orderPosition, cratePosition)
    }

    /**
     * Expands or selects an order row without any exception check, then redraws. The debug lines
     * log the milliseconds elapsed after each step.
     */
    override fun onOrderClick(
        rowData: ExpandableRowData,
        viewPosition: Int,
    ) {
        val dataLoadStartTime = System.currentTimeMillis()
        AppLogger.debug(_tag, "onOrderCrateClick   TimeTaken 1 :- ${System.currentTimeMillis() - dataLoadStartTime}")
        loadUnloadViewModel.onOrderRowClicked(rowData, viewPosition)
        AppLogger.debug(_tag, "onOrderCrateClick   TimeTaken 2 :- ${System.currentTimeMillis() - dataLoadStartTime}")
        loadUnloadViewModel.updateHeader()
        AppLogger.debug(_tag, "onOrderCrateClick   TimeTaken 3 :- ${System.currentTimeMillis() - dataLoadStartTime}")
        getExpandableRowData()
        AppLogger.debug(_tag, "onOrderCrateClick   TimeTaken 4 :- ${System.currentTimeMillis() - dataLoadStartTime}")
    }

    /**
     * Same exception gate as onLineItemStatusClick, applied to a crate's status toggle. Here the
     * shipment location is asserted non-null with !!.
     */
    override fun onCrateStatusClick(
        rowData: ExpandableRowData,
        position: Int,
    ) {
        AppLogger.debug(_tag, "onCrateStatusClick_Called")
        var exceptionList: MutableList<ExceptionModelItems>? = ArrayList()
        var sfExceptionList: List<ExceptionModelItems>? = ArrayList()
        var manifestExceptionList: List<ExceptionModelItems>? = ArrayList()
        val isCardResponseReceived: Boolean

        if (isManifest && rowData.shipmentRef != "") {
            if (rowData.shipmentRef.isNotEmpty()) {
                manifestExceptionList = exceptionRepository
                    .getManifestExceptions(orderLegState, rowData.shipmentRef)
            }
            if (rowData.getOrderNo().isNotEmpty()) {
                sfExceptionList =
                    exceptionRepository.getOrderExceptions(
                        orderLegState,
                        rowData.getOrderNo(),
                    )
            }

            if (sfExceptionList != null) {
                exceptionList!!.addAll(sfExceptionList)
            }
            if (manifestExceptionList != null) {
                exceptionList!!.addAll(manifestExceptionList)
            }

            isCardResponseReceived = sfExceptionList!!.size + manifestExceptionList!!.size <= 1
        } else {
            exceptionList =
                exceptionRepository.getOrderExceptions(
                    orderLegState,
                    rowData.getOrderNo(),
                ).toMutableList()
            isCardResponseReceived = true
        }
        // Proceed runs the same three steps as the direct branch, so the resulting state is the
        // same on both paths.
        if (exceptionList!!.isNotEmpty() && rowData.processedCount == 0.0) {
            DialogUtils.showExceptionDialog(
                this,
                exceptionList,
                loginDetailRepository,
                loadUnloadViewModel.shipmentLocation!!,
                null,
                null,
                isCardResponseReceived,
                preferencesManager,
                object : ExceptionActionListener {
                    override fun onProceed() {
                        loadUnloadViewModel.onCrateRowClicked(
                            rowData,
                            position,
                        )
                        loadUnloadViewModel.updateHeader()
                        getExpandableRowData()
                    }

                    override fun onCancel() {}
                    override fun onClose() {}
                },
            )
        } else {
            loadUnloadViewModel.onCrateRowClicked(rowData, position)
            loadUnloadViewModel.updateHeader()
            getExpandableRowData()
        }
    }

    /**
     * Tries to find the crate by its order and crate positions first, then by shipment and mapping
     * id. The fallback is asserted non-null, so a crate found by neither lookup throws
     * NullPointerException rather than returning null.
     */
    fun getCrateObject(
        shipmentId: Long,
        shipmentMappingId: Long,
        orderPosition: Int,
        cratePosition: Int,
    ): CrateData? {
        val crateObj =
            loadUnloadViewModel.getCrateModel(
                orderPosition,
                cratePosition,
            )
        if (null != crateObj) {
            AppLogger.debug(_tag, "----- getCrateObject cratesData $crateObj")
            return crateObj
        } else {
            return loadUnloadViewModel.findCrateModel(
                shipmentId,
                shipmentMappingId,
            )!!
        }
    }

    /**
     * Looks the order up in shipmentLocationMap first. On a miss it scans shipmentLocationList by
     * id, and returns null when nothing matches. The map is rebuilt only when setData gets a
     * non-empty list, so after an empty fetch it still holds the earlier orders.
     */
    fun getOrderObject(
        shipmentLocationId: Long,
        orderPosition: Int,
    ): ShipmentLocationBean? {
        if (shipmentLocationMap != null && shipmentLocationMap!![shipmentLocationId] != null) {
            return shipmentLocationMap!![shipmentLocationId]
        }
        AppLogger.debug(_tag, "----- getOrderObject shipmentLocationId $shipmentLocationId")
        for (order in shipmentLocationList!!) {
            if (order.getShipmentLocationId() == shipmentLocationId) {
                return order
            }
        }
        return null
    }

    /**
     * Same two-step lookup as getCrateObject: first by order, crate and line-item positions, then
     * by the three ids. The fallback is asserted non-null, so a line item found by neither lookup
     * throws.
     */
    fun getLineItemObject(
        shipmentId: Long,
        shipmentMappingId: Long,
        shipmentLineItemId: Long,
        orderPosition: Int,
        cratePosition: Int,
        lineItemPos: Int,
    ): ShipmentLineItemDto? {
        AppLogger.debug(_tag, "getLineItemObject - shipmentId - $shipmentId shipmentMappingId $shipmentMappingId shipmentLineItemId $shipmentLineItemId")

        val lineItemObjByPos =
            loadUnloadViewModel.getLineItemByPosition(
                orderPosition,
                cratePosition,
                lineItemPos,
            )
        if (null != lineItemObjByPos) {
            AppLogger.debug(_tag, "----- getLineItemObject lineItem $lineItemObjByPos")
            return lineItemObjByPos
        } else {
            val lineItem =
                loadUnloadViewModel.findLineItem(
                    shipmentId,
                    shipmentMappingId,
                    shipmentLineItemId,
                )!!
            AppLogger.debug(_tag, "----- getLineItemObject lineItem by position is null $lineItem")
            return lineItem
        }
    }

    /**
     * Applies a quantity chosen in the line-item dialog. The clicked flag is reset first so
     * showLineItemDialog can open this item again. The presenter then finds the item by its three
     * ids, and the header and rows are redrawn. The orders are refreshed if the presenter asks for
     * it, and the line-item dialog is enabled again.
     */
    fun onLineItemQuantityUpdated(
        lineItem: ShipmentLineItemDto,
        qty: Double,
        pos: Int,
    ) {
        lineItem.setIsLineItemClicked(false)
        val shipmentId = lineItem.getShipmentDetailsId()
        val shipmentMappingId = lineItem.getShipmentCrateMappingId()
        val shipmentLineItemId = lineItem.getShipmentLineItemId()
        loadUnloadViewModel.updateItemQuantity(
            shipmentId,
            shipmentMappingId,
            shipmentLineItemId,
            qty,
            pos,
        )
        loadUnloadViewModel.updateHeader()
        getExpandableRowData()
        if (loadUnloadViewModel.shouldRefreshOnQuantityUpdate()) {
            refreshOrders()
        }
        loadUnloadViewModel.setLineItemDialogEnabled(true)
    }

    /**
     * Callback from the quantity dialog that passes the values straight on. A null lineItem throws
     * at the assertion.
     */
    override fun onQuantityConfirmed(
        lineItem: ShipmentLineItemDto?,
        qty: Double,
        pos: Int,
    ) {
        this.onLineItemQuantityUpdated(lineItem!!, qty!!, pos)
    }

    /**
     * Opens the scanner under request code 9001, which onActivityResult handles, with the context
     * it needs to match codes. Trip-level loading always sends is_order_clubbed true; otherwise
     * the presenter's value is sent.
     */
    fun openBarcodeScanner() {
        val startBarcodeActivity =
            Intent(
                this,
                BarcodeActivity::class.java,
            )
        startBarcodeActivity.putExtra(NorvaLiaConstants.SHIPMENT_DETAILS_ID, shipmentDetailsId)
        if (isTripLevelLoading) {
            startBarcodeActivity.putExtra("is_order_clubbed", true)
        } else {
            startBarcodeActivity.putExtra("is_order_clubbed", loadUnloadViewModel.isOrderClubbed)
        }
        startBarcodeActivity.putExtra(NorvaLiaConstants.SHIPMENT_TYPE, shipmentType)
        startBarcodeActivity.putExtra("MODE_LOAD_UNLOAD", currentMode)
        startBarcodeActivity.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID, shipmentLocationId)
        startBarcodeActivity.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_LIST, loadUnloadViewModel.shipmentLocationIdArray)
        startBarcodeActivity.putExtra(NorvaLiaConstants.SELECTED_SHIPMENT, loadUnloadViewModel.shipmentIdArray)
        startBarcodeActivity.putExtra("ENTRY_FROM", LoadUnloadActivity::class.java.simpleName)
        startBarcodeActivity.putExtra("manifestId", manifestId)
        CommonUtility.startActivityForResultWithTransition(this, startBarcodeActivity, 9001)
    }

    /**
     * Opens the quantity dialog unless the item is null or already marked as clicked. The flag
     * keeps a second tap or event from stacking dialogs for one item, and onDismiss or
     * onLineItemQuantityUpdated clears it again. The title is Load or Unload plus the item label,
     * or just the item label for any other mode.
     */
    private fun showLineItemDialog(
        lineItem: ShipmentLineItemDto?,
        position: Int,
    ) {
        if (lineItem != null && !lineItem.getIsLineItemClicked()) {
            lineItem.setIsLineItemClicked(true)
            this.currentLineItem = lineItem
            val quantityDialog = LineItemQuantityDialog()
            val labelSave = CommonUtility.getLabel("SAVE", getString(R.string.SAVE), loginDetailRepository)
            val labelCancel = CommonUtility.getLabel("Cancel", getString(R.string.CANCEL), loginDetailRepository)
            val errorMsg = CommonUtility.getLabel("enter_proper_quantity", getString(R.string.enter_proper_qty), loginDetailRepository)
            val itemLabel = CommonUtility.getLabel("Item", getString(R.string.item_label), loginDetailRepository)
            val title =
                if ("MODE_LOAD".equals(currentMode, true)) {
                    CommonUtility.getLabel("Load", getString(R.string.Load), loginDetailRepository) + " " + itemLabel
                } else if ("MODE_UNLOAD".equals(currentMode, true)) {
                    CommonUtility.getLabel("Unload", getString(R.string.Unload), loginDetailRepository) + " " + itemLabel
                } else {
                    itemLabel
                }
            quantityDialog.showDialog(this, lineItem, currentMode, labelCancel, labelSave, this, position, errorMsg, title)
        }
    }

    /**
     * The confirm button only opens the summary dialog; nothing changes until the dialog is
     * accepted.
     */
    fun onConfirmClicked() {
        showConfirmationDialog()
    }

    /**
     * Lets the user pick the scan preference and the scan mode, stored under scannerPref and
     * scannerMode. When type is scanClicked, saving a preference also opens the scanner; calls
     * with null only save. onActivityResult later compares scannerMode with 1.
     */
    private fun showScanPreferenceDialog(type: String?) {
        val title =
            CommonUtility.getLabel(
                "select_scan_mode",
                getString(R.string.select_scan_mode),
                loginDetailRepository,
            )
        val scanPrefModeDialog =
            ScanPreferenceDialog()
        val scanMode =
            preferencesManager.getInt("scannerPref")
        val scannerPrefMode = preferencesManager.getInt("scannerMode")
        val listener =
            object : ScanModeListener {
                override fun onScanPreferenceSelected(
                    selectedScanMode: Int,
                    mPreferencesManager: PreferencesManager,
                ) {
                    AppLogger.debug(_tag, "onScanPrefSave selectedSCanMode = $selectedScanMode")
                    mPreferencesManager.putInt("scannerPref", selectedScanMode)
                    if (!type.isNullOrEmpty() && type.equals("scanClicked", true)) {
                        analyticsManager.logEvent("Barcode_Scanner_Opened")
                        openBarcodeScanner()
                    }
                }

                override fun onScanModeSelected(
                    selectedGroupBy: Int,
                    mPreferencesManager: PreferencesManager,
                ) {
                    mPreferencesManager.putInt("scannerMode", selectedGroupBy)
                }

                override fun onScanModeDialogClosed() {}
            }
        scanPrefModeDialog.showScanModeDialog(
            this,
            listener,
            title,
            loginDetailRepository,
            scanMode,
            scannerPrefMode,
            clientPropertiesManager,
            preferencesManager,
        )
    }

    /**
     * Runs a refresh the presenter postponed while the dialog was open, then clears the pending
     * flag so the refresh runs once.
     */
    fun onLineItemDialogDismissed() {
        if (loadUnloadViewModel.isRefreshPending()) {
            refreshOrders()
            loadUnloadViewModel.setRefreshPending(false)
        }
    }

    /**
     * Fetches in the activity scope off the main thread, then builds the list on Main. isDataLoading
     * is cleared first, because a reload means the data is in.
     */
    fun reloadData() {
        isDataLoading = false
        scope.launch {
            coroutineScope {
                fetchData(fromloadUnload, fromSelectAll)
                withContext(Dispatchers.Main) {
                    setData()
                }
            }
        }
    }

    /**
     * Scrolls only to an index that exists. With 10 items, 0 to 9 scroll, while 10 or -1 are
     * ignored.
     */
    private fun scrollToSavedPosition() {
        if (recyclerViewLayoutManager.itemCount > scrollPosition && scrollPosition > -1) {
            recyclerViewLayoutManager.scrollToPosition(scrollPosition)
        }
    }

    /**
     * Shows the full-screen loader with the please-wait label. The layout must already be set, so
     * it can only be called after setContentView.
     */
    fun showLoader() {
        val layoutLoader = findViewById<View>(R.id.layout_loader)
        val tv_loaderMessage = layoutLoader.findViewById<TextView>(R.id.tv_loader_message)

        tv_loaderMessage.text =
            CommonUtility.getLabel(
                "please_wait_dialog",
                (getString(R.string.please_wait_dialog)),
                loginDetailRepository,
            )
        layoutLoader.visibility = View.VISIBLE
    }

    /**
     * Hides the loader. setData, initDataDispatch, reloadDataDispatch and finishScreen all call
     * it.
     */
    private fun hideLoader() {
        val layoutLoader = findViewById<View>(R.id.layout_loader)
        layoutLoader.visibility = View.GONE
    }

    /**
     * Handles results from the update-order screen (2600) and the scanner (9001). The scan mode is
     * read before anything else, and the local shipment location is refreshed from the presenter
     * whenever it has one.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        val scanMode =
            preferencesManager.getInt("scannerMode")
        if (loadUnloadViewModel.getLocalShipmentLocation() != null) {
            LocalshipmentLocation = loadUnloadViewModel.getLocalShipmentLocation()
            AppLogger.error(TAG, "onOrderScan 111 : ==> $LocalshipmentLocation")
        }
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.debug(_tag, "onActivityResult Load requestCode : $requestCode , resultCode : $resultCode")

        when (requestCode) {
            // When the update-order screen returns RESULT_OK, data is fetched again and the list
            // rebuilt.
            2600 -> {
                if (resultCode == RESULT_OK) {
                    AppLogger.error(TAG, "onOrderScan 333 :")
                    reloadData()
                }
            }
            9001 -> {
                // resultCode 0 is RESULT_CANCELED, and scanner results are handled only with that
                // code. With data present, scan mode 1 plus the isFromBarcodeActivity flag replays
                // all collected barcodes. Otherwise either the code under Barcode Scanner is
                // matched, or a newly added order is registered by its ids, which default to -1
                // when missing.
                if (resultCode == 0) {
                    if (data != null) {
                        AppLogger.error(TAG, "onActivityResult scanMode :$scanMode , isFromBarcodeActivity " + data.getBooleanExtra("isFromBarcodeActivity", false))
                        if (data.getBooleanExtra("isFromBarcodeActivity", false) && 1 == scanMode) {
                            updateScannedBarcode(this)
                        } else {
                            barcodeScanned = data.getStringExtra("Barcode Scanner")
                            if (data.hasExtra("isFromAddOrder") &&
                                data.getBooleanExtra("isFromAddOrder", false)
                            ) {
                                AppLogger.error(TAG, "onOrderScan 000 :")
                                val newShipmentId = data.getLongExtra("newShipmentId", -1L)
                                val newShipmentlocationId = data.getLongExtra("newShipmentLocationId", -1L)
                                loadUnloadViewModel.onShipmentScanned(newShipmentId, newShipmentlocationId)
                                loadUnloadViewModel.updateHeader()
                                getExpandableRowData()
                            } else {
                                loadUnloadViewModel.barcodeMatched(null, barcodeScanned, this)
                                loadUnloadViewModel.updateHeader()
                                getExpandableRowData()
                            }
                        }
                    } else {
                        // With no data, the last barcode is cleared, so the unselect dialog shows
                        // no earlier code.
                        barcodeScanned = ""
                    }
                }
            }
        }
    }

    /**
     * Every exit from the screen comes through here: the back key, the positive answer on cancel,
     * and finishScreen after a status change. It appends a timestamped line to APICallLogs.txt,
     * tells the presenter to drop processed data, and then leaves with the transition.
     */
    override fun onBackPressed() {
        AppLogger.debug(TAG, "onBackPressed")
        val finishMsg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
            " : LoadUnload Screen is finished by back button press"
        NorvaLiaLocationService.writeLogToFile(this, finishMsg, "APICallLogs.txt")
        loadUnloadViewModel.removeProcessedData()
        CommonUtility.backWithTransition(this)
    }

    /**
     * Selects all orders after two gates: manual-tick access, and an exception check over all
     * shipments in view. The shipment detail ids and distinct manifest ids gathered first feed the
     * middle-mile or FMLM exception queries.
     */
    fun onSelectAllClicked() {
        val shipmentLocationIdKleJaList = ArrayList<Long>()
        val manifestIdKleJa: MutableList<String> = ArrayList()
        if (!loadUnloadViewModel.manualTickAccess) {
            SnackbarHelper.make(
                this,
                findViewById<ConstraintLayout>(R.id.LLMainLoad),
                LABEL_MANUAL_TICK_ERROR,
                SnackbarHelper.MessageType.INFO,
                SnackbarHelper.MessagePosition.BOTTOM,
                -1,
            ).show()
            return
        }
        var isCardResponseReceived = false
        if (isManifest) {
            // In manifest mode, the presenter's manifest shipments come first, followed by any
            // listed order not already collected. contains keeps each id once.
            for (order in loadUnloadViewModel.getManifestShipmentLocations()) {
                shipmentLocationIdKleJaList.add(order.getShipmentDetailsId())
                if (order.getManifestId().isNotEmpty() && !manifestIdKleJa.contains(order.getManifestId())) {
                    manifestIdKleJa.add(order.getManifestId())
                }
            }
            for (shipmentLocation in shipmentLocationList!!) {
                if (!shipmentLocationIdKleJaList.contains(shipmentLocation.getShipmentDetailsId())) {
                    shipmentLocationIdKleJaList.add(shipmentLocation.getShipmentDetailsId())
                }
            }
        } else {
            for (shipmentLocation in shipmentLocationList!!) {
                shipmentLocationIdKleJaList.add(shipmentLocation.getShipmentDetailsId())
                if (shipmentLocation.getManifestId().isNotEmpty() &&
                    !manifestIdKleJa.contains(shipmentLocation.getManifestId())
                ) {
                    manifestIdKleJa.add(shipmentLocation.getManifestId())
                }
            }
        }

        var exceptionList: MutableList<ExceptionModelItems>? = ArrayList()
        var sfExceptionList: List<ExceptionModelItems>? = ArrayList()
        var manifestExceptionList: List<ExceptionModelItems>? = ArrayList()
        // There are three ways to gather exceptions. Manifest mode with manifest ids gets manifest
        // and shipment exceptions. A single unclubbed order gets only its order exceptions, with
        // the card flag true. Clubbed or multi-selected orders without manifest ids get manifest
        // exceptions if the shipment has a manifest, plus shipment exceptions.
        if (isManifest && loadUnloadViewModel.getManifestIds() != null && loadUnloadViewModel.getManifestIds()!!.isNotEmpty()) {
            // Several orders that are clubbed or multi-selected query all manifest ids; otherwise
            // only the current shipment's manifest is queried.
            val manifestLevelExceptionList: List<ExceptionModelItems>? =
                if ((loadUnloadViewModel.isOrderClubbed || isMultiSelected) &&
                    shipmentLocationList!!.size > 1 &&
                    !loadUnloadViewModel.getManifestIds()!!.isNullOrEmpty()
                ) {
                    exceptionRepository.getManifestListExceptions(
                        orderLegState,
                        loadUnloadViewModel.getManifestIds()!!,
                    )
                } else {
                    exceptionRepository.getShipmentManifestExceptions(
                        orderLegState,
                        loadUnloadViewModel.shipmentLocation!!.getManifestId(),
                    )
                }
            // Middle-mile clients use the all-mile query and others the FMLM query. Both are
            // skipped when no shipment id was collected, which leaves an empty list.
            if (loadUnloadViewModel.isMiddleMile) {
                AppLogger.debug(
                    _tag,
                    "******** exceptionList TYPE SINGLE else ==> ALL_MILE ==>> ",
                )
                if (shipmentLocationIdKleJaList.isNotEmpty()) {
                    sfExceptionList = exceptionRepository.getAllMileExceptions(
                        orderLegState,
                        shipmentLocationIdKleJaList,
                        manifestIdKleJa,
                    )
                }
            } else {
                AppLogger.debug(
                    _tag,
                    "******** exceptionList TYPE SINGLE else ==> FMLM ==>> ",
                )
                if (shipmentLocationIdKleJaList.isNotEmpty()) {
                    sfExceptionList = exceptionRepository.getFmlmExceptions(
                        orderLegState,
                        shipmentLocationIdKleJaList,
                        manifestIdKleJa,
                    )
                }
            }
            if (sfExceptionList != null) {
                exceptionList!!.addAll(sfExceptionList)
            }
            if (manifestLevelExceptionList != null) {
                exceptionList!!.addAll(manifestLevelExceptionList)
            }
            // At most one exception across both lists sets the card flag. Zero plus one gives
            // true; one plus one leaves it false.
            if (sfExceptionList!!.size + manifestLevelExceptionList!!.size <= 1) {
                isCardResponseReceived = true
            }
        } else if (!loadUnloadViewModel.isOrderClubbed && !isMultiSelected) {
            exceptionList =
                exceptionRepository.getOrderExceptions(
                    orderLegState,
                    loadUnloadViewModel.shipmentLocation!!.getOrderNo(),
                ).toMutableList()
            isCardResponseReceived = true
        } else {
            if (loadUnloadViewModel.shipmentLocation!!.getManifestId().isNotEmpty()) {
                manifestExceptionList =
                    if ((loadUnloadViewModel.isOrderClubbed || isMultiSelected) &&
                        shipmentLocationList!!.size > 1 &&
                        !loadUnloadViewModel.getManifestIds()!!.isNullOrEmpty()
                    ) {
                        exceptionRepository.getManifestListExceptions(
                            orderLegState,
                            loadUnloadViewModel.getManifestIds()!!,
                        )
                    } else {
                        exceptionRepository.getShipmentManifestExceptions(
                            orderLegState,
                            loadUnloadViewModel.shipmentLocation!!.getManifestId(),
                        )
                    }
            }

            if (loadUnloadViewModel.isMiddleMile) {
                AppLogger.debug(
                    _tag,
                    "******** exceptionList TYPE SINGLE else ==> ALL_MILE ==>> ",
                )
                if (shipmentLocationIdKleJaList.isNotEmpty()) {
                    sfExceptionList = exceptionRepository.getAllMileExceptions(
                        orderLegState,
                        shipmentLocationIdKleJaList,
                        manifestIdKleJa,
                    )
                }
            } else {
                AppLogger.debug(
                    _tag,
                    "******** exceptionList TYPE SINGLE else ==> FMLM ==>> ",
                )
                if (shipmentLocationIdKleJaList.isNotEmpty()) {
                    sfExceptionList = exceptionRepository.getFmlmExceptions(
                        orderLegState,
                        shipmentLocationIdKleJaList,
                        manifestIdKleJa,
                    )
                }
            }
            if (sfExceptionList != null) {
                exceptionList!!.addAll(sfExceptionList)
            }
            if (manifestExceptionList != null) {
                exceptionList!!.addAll(manifestExceptionList)
            }
            if (sfExceptionList!!.size + manifestExceptionList!!.size <= 1) {
                isCardResponseReceived = true
            }
        }
        AppLogger.debug(
            _tag,
            "exceptionList ==> $exceptionList"
        )
        // The dialog is skipped when everything is already selected, so selecting all again
        // applies at once even when exceptions exist.
        if (exceptionList!!.isNotEmpty() && !isSelectAll) {
            DialogUtils.showExceptionDialog(
                this,
                exceptionList,
                loginDetailRepository,
                loadUnloadViewModel.shipmentLocation!!,
                null,
                null,
                isCardResponseReceived,
                preferencesManager,
                object : ExceptionActionListener {
                    // Here the rows are rebuilt before the header, the reverse of the order in the
                    // other handlers.
                    override fun onProceed() {
                        loadUnloadViewModel.selectAllOrders()
                        getExpandableRowData()
                        loadUnloadViewModel.updateHeader()
                    }

                    override fun onCancel() {
                    }

                    override fun onClose() {
                    }
                },
            )
        } else {
            loadUnloadViewModel.selectAllOrders()
            getExpandableRowData()
            loadUnloadViewModel.updateHeader()
        }
    }

    /**
     * Builds the list from the presenter's orders. With a non-empty list the id map is rebuilt.
     * The adapter is then created with the data source and attached in a Main coroutine, which
     * also updates the header and rows.
     */
    private fun setData() {
        val dataLoadStartTime = System.currentTimeMillis()
        shipmentLocationList = loadUnloadViewModel.getShipmentLocationList()
        if (!shipmentLocationList.isNullOrEmpty()) {
            // the codes of the orders, crates and items fetched, which taps and scans are matched against
            loadUnloadViewModel.updateBarcodeState(this)
            // Maps each shipment location id to its order, for getOrderObject.
            shipmentLocationMap =
                shipmentLocationList?.map { order -> order.getShipmentLocationId() to order }?.toMap()
            AppLogger.debug(
                _tag,
                "fetchDataDebugTime  TimeTaken :- 4.3.3  after shipmentLocationList size **** " + shipmentLocationList!!.size,
            )
        }
        AppLogger.debug(
            _tag,
            "fetchDataDebugTime  TimeTaken :- 4.3.3  after shipmentLocationMap creation " + (System.currentTimeMillis() - dataLoadStartTime),
        )
        loadCratesLineitemAdapter =
            LoadCratesLineitemAdapter(
                cratesLineitemDataSource,
                shipmentDetailsId,
                loadUnloadViewModel.shipmentIdArray,
                this,
                this,
                currency,
                false,
                false,
                loadUnloadViewModel.lineItemAccess,
                loadUnloadViewModel.manualTickAccess,
                loginDetailRepository,
                metricConversionRepository,
                clientPropertyRepository,
                clientPropertiesManager,
                currentMode,
                manifestId,
                shipmentLocationRepository,
                isMultiSelected,
                isOrderClubbed,
                manifestIdList,
            )
        AppLogger.debug(
            _tag,
            "fetchDataDebugTime  TimeTaken :- 4.3.4  after create recyclerview adapter  " + (System.currentTimeMillis() - dataLoadStartTime),
        )
        // Dispatchers.Main queues this block even when setData already runs on Main, so hideLoader
        // below runs first and the adapter is attached just after. Inside the block,
        // getExpandableRowData finds the new adapter and fills the rows.
        scope.launch(Dispatchers.Main) {
            currentExpandedOrderPosition = 0
            findViewById<RecyclerView>(R.id.rv_load_unload).adapter = loadCratesLineitemAdapter
            AppLogger.debug(
                _tag,
                "fetchDataDebugTime  TimeTaken :- 4.3.5  after set recyclerview adapter  " + (System.currentTimeMillis() - dataLoadStartTime),
            )
            loadUnloadViewModel.updateHeader()
            AppLogger.debug(
                _tag,
                "fetchDataDebugTime  TimeTaken :- 4.3.6  after update header  " + (System.currentTimeMillis() - dataLoadStartTime),
            )
            getExpandableRowData()
            AppLogger.debug(
                _tag,
                "fetchDataDebugTime  TimeTaken :- 4.3.7  after getExpandableRowData  " + (System.currentTimeMillis() - dataLoadStartTime),
            )
        }
        hideLoader()
    }

    /**
     * Runs when the dialog closes without saving. The clicked flag is reset so the item can be
     * opened again, and the line-item dialog is re-enabled. currentLineItem must already be set,
     * which showLineItemDialog does.
     */
    override fun onDismiss() {
        this.currentLineItem!!.setIsLineItemClicked(false)
        loadUnloadViewModel.setLineItemDialogEnabled(true)
    }

    /**
     * Result of the multiple-crate dialog. A crate is updated only when its scanned state differs
     * from the row. An unscanned crate with a ticked row is set scanned, a scanned crate with an
     * unticked row is cleared, and equal states are left alone.
     */
    override fun onCratesSelected(ordersScanned: List<ExpandableRowData>) {
        for (expandedData in ordersScanned) {
            val crate =
                getCrateObject(
                    expandedData.shipmentId,
                    expandedData.crateId,
                    expandedData.orderPosition,
                    expandedData.cratePosition,
                )
            if (crate != null) {
                if (!crate.isScanned && expandedData.isScanned) {
                    loadUnloadViewModel.updateCrateStatus(crate, expandedData.isScanned)
                } else if (crate.isScanned && !expandedData.isScanned) {
                    loadUnloadViewModel.updateCrateStatus(crate, expandedData.isScanned)
                }
            }
        }
        loadUnloadViewModel.updateHeader()
        getExpandableRowData()

        // Clearing the shown flag lets the presenter open a crate chooser again.
        loadUnloadViewModel.setCrateDialogShown(false)
    }

    /**
     * Redraws the header from the copied counts, recomputes isSelectAll, and enables or disables
     * the actions. Counts print as processed / total, with item quantities passed through
     * formatQuantity.
     */
    private fun updateHeader() {
        val dataLoadStartTime = System.currentTimeMillis()

        val txtOrdersProcessedCount = findViewById<TextView>(R.id.tv_orders_count)
        txtOrdersProcessedCount.visibility = View.VISIBLE
        val txtCratesProcessedCount = findViewById<TextView>(R.id.tv_crates_count)
        txtCratesProcessedCount.visibility = View.VISIBLE
        txtOrdersProcessedCount.text = "$processedOrderCount / $totalOrdersCount"
        val txtItemsProcessedCount = findViewById<TextView>(R.id.tv_items_count)
        txtItemsProcessedCount.text =
            "${CommonUtility.formatQuantity(processedItemCount.toString())} / ${CommonUtility.formatQuantity(totalItemCount.toString())}"
        txtCratesProcessedCount.text = "$processedCrateCount / $totalCrateCount"
        findViewById<TextView>(R.id.tv_manifest_count).text =
            "$processedManifestCount / $totalManifestCount"

        if (loadUnloadViewModel.lineItemAccess) {
            txtItemsProcessedCount.visibility = View.VISIBLE
        } else {
            txtItemsProcessedCount.visibility = View.GONE
        }

        // Select-all is judged on the finest level present: items if any, else crates, else
        // orders. With 0 items and 5 crates, 5 processed gives true and 4 gives false. With no
        // items or crates, 0 of 0 orders also gives true.
        isSelectAll =
            if (totalItemCount > 0) {
                totalItemCount == processedItemCount
            } else if (totalCrateCount > 0) {
                totalCrateCount == processedCrateCount
            } else {
                totalOrdersCount == processedOrderCount
            }

        // Scan by manifest
        if (isManifest && totalManifestCount != 0 && manifestId == "") {
            // Here both manifests and orders must be complete: 2 of 2 manifests with 3 of 4 orders
            // gives false.
            isSelectAll =
                totalManifestCount == processedManifestCount &&
                totalOrdersCount == processedOrderCount
        }
        loadUnloadViewModel.setSelectAll(isSelectAll)
        updateSelectAllIcon()

        // With manifest scanning, single selection and matching manifests, the screen counts as
        // empty only when there are no manifests and no orders; otherwise it is empty when there
        // are no orders. Empty disables confirm, select-all and scan, greys their text and icons,
        // and shows the no-items message.
        if (isManifest && !this.isMultiSelected && manifestIdList.isNotEmpty()) {
            if (totalManifestCount == 0 && totalOrdersCount == 0) {
                //No Orders to Load/Unload
                val btnConfirm = findViewById<Button>(R.id.btn_confirm)
                btnConfirm.isEnabled = false
                findViewById<TextView>(R.id.tv_no_items).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.tv_no_items).text =
                    CommonUtility.getLabel("no_items_to_process",
                        getString(R.string.no_items_to_process),
                        loginDetailRepository)
                val tvSelectAll = findViewById<TextView>(R.id.tv_select_all)
                tvSelectAll.isEnabled = false
                tvSelectAll.setTextColor(ContextCompat.getColor(this, R.color.textSecondary))
                val btnScan = findViewById<TextView>(R.id.tv_scan)
                btnScan.setTextColor(ContextCompat.getColor(this, R.color.textSecondary))
                btnScan.isEnabled = false
                val scanIc = ContextCompat.getDrawable(this, R.drawable.ic_scan)
                val noCrateIc = ContextCompat.getDrawable(this, R.drawable.ic_no_crates_available)
                val selectAllIc = ContextCompat.getDrawable(this, R.drawable.ic_unselected)
                findViewById<TextView>(R.id.tv_no_items).setCompoundDrawablesWithIntrinsicBounds(null,
                    noCrateIc,
                    null,
                    null)
                // MULTIPLY with the secondary text colour tints the icons grey to match the
                // disabled text.
                selectAllIc!!.setColorFilter(ContextCompat.getColor(this,
                    R.color.textSecondary),
                    PorterDuff.Mode.MULTIPLY)
                scanIc!!.setColorFilter(ContextCompat.getColor(this,
                    R.color.textSecondary),
                    PorterDuff.Mode.MULTIPLY)
                btnScan.setCompoundDrawablesWithIntrinsicBounds(null, scanIc, null, null)
                tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(null, selectAllIc, null, null)
            } else {
                val btnConfirm = findViewById<Button>(R.id.btn_confirm)
                btnConfirm.isEnabled = true
                findViewById<TextView>(R.id.tv_no_items).visibility =
                    View.GONE
                val tvSelectAll = findViewById<TextView>(R.id.tv_select_all)
                tvSelectAll.isEnabled = true
                val btnScan = findViewById<TextView>(R.id.tv_scan)
                btnScan.isEnabled = true
            }
        } else {
            if (totalOrdersCount == 0) {
                //No Orders to Load/Unload
                val btnConfirm = findViewById<Button>(R.id.btn_confirm)
                btnConfirm.isEnabled = false
                findViewById<TextView>(R.id.tv_no_items).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.tv_no_items).text =
                    CommonUtility.getLabel("no_items_to_process",
                        getString(R.string.no_items_to_process),
                        loginDetailRepository)
                val tvSelectAll = findViewById<TextView>(R.id.tv_select_all)
                tvSelectAll.isEnabled = false
                tvSelectAll.setTextColor(ContextCompat.getColor(this, R.color.textSecondary))
                val btnScan = findViewById<TextView>(R.id.tv_scan)
                btnScan.setTextColor(ContextCompat.getColor(this, R.color.textSecondary))
                btnScan.isEnabled = false
                val scanIc = ContextCompat.getDrawable(this, R.drawable.ic_scan)
                val noCrateIc = ContextCompat.getDrawable(this, R.drawable.ic_no_crates_available)
                val selectAllIc = ContextCompat.getDrawable(this, R.drawable.ic_unselected)
                findViewById<TextView>(R.id.tv_no_items).setCompoundDrawablesWithIntrinsicBounds(null,
                    noCrateIc,
                    null,
                    null)
                selectAllIc!!.setColorFilter(ContextCompat.getColor(this,
                    R.color.textSecondary),
                    PorterDuff.Mode.MULTIPLY)
                scanIc!!.setColorFilter(ContextCompat.getColor(this,
                    R.color.textSecondary),
                    PorterDuff.Mode.MULTIPLY)
                btnScan.setCompoundDrawablesWithIntrinsicBounds(null, scanIc, null, null)
                tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(null, selectAllIc, null, null)
            } else {
                val btnConfirm = findViewById<Button>(R.id.btn_confirm)
                btnConfirm.isEnabled = true
                findViewById<TextView>(R.id.tv_no_items).visibility =
                    View.GONE
                val tvSelectAll = findViewById<TextView>(R.id.tv_select_all)
                tvSelectAll.isEnabled = true
                val btnScan = findViewById<TextView>(R.id.tv_scan)
                btnScan.isEnabled = true
            }
        }

        AppLogger.debug(_tag, "TimeTaken in UI render updateHeader ${System.currentTimeMillis() - dataLoadStartTime}")
    }

    /**
     * Runs when the chooser closes without a choice; the flag is cleared so another chooser can
     * open.
     */
    override fun onSelectionDialogDismissed() {
        loadUnloadViewModel.setCrateDialogShown(false)
    }

    /**
     * Result of the multiple-order dialog, applied the same way as for crates. An order is updated
     * only when its scanned state differs from the row's.
     */
    override fun onOrdersSelected(ordersScanned: List<ExpandableRowData>) {
        for (expandedData in ordersScanned) {
            val shipmentLocation =
                getOrderObject(
                    expandedData.shipmentId,
                    expandedData.orderPosition,
                )
            if (shipmentLocation != null) {
                if (!shipmentLocation.isScanned && expandedData.isScanned) {
                    loadUnloadViewModel.updateOrderSelection(shipmentLocation, expandedData.isScanned)
                } else if (shipmentLocation.isScanned && !expandedData.isScanned) {
                    loadUnloadViewModel.updateOrderSelection(shipmentLocation, expandedData.isScanned)
                }
            }
        }
        getExpandableRowData()
        loadUnloadViewModel.setOrderDialogShown(false)
        loadUnloadViewModel.updateHeader()
    }

    /**
     * Asks before leaving. onPositive logs the mode's cancellation and goes through onBackPressed,
     * so processed data is dropped as on a back press. onNegative does nothing.
     */
    fun onCancelClicked() {
        val warning =
            CommonUtility.getLabelWithCase(
                "Are you sure, you want to leave this screen ?",
                getString(R.string.are_you_sure_you_want_to_leave_this_screen),
                loginDetailRepository,
                false,
            )
        val labelYes =
            CommonUtility.getLabelWithCase(
                "YES",
                getString(R.string.YES),
                loginDetailRepository,
                false,
            )
        CommonUtility.getLabelWithCase("YES", getString(R.string.YES), loginDetailRepository, false)
        val labelNo =
            CommonUtility.getLabelWithCase(
                "NO",
                getString(R.string.NO),
                loginDetailRepository,
                true,
            )
        CommonUtility.getLabelWithCase("NO", getString(R.string.NO), loginDetailRepository, true)
        DialogUtils.showAlertDialog(
            this,
            "",
            warning,
            -1,
            labelNo,
            labelYes,
            object : DialogActionListener {
                override fun onPositive() {
                    analyticsManager.logEvent("${currentMode}_Cancelled")
                    this@LoadUnloadActivity.onBackPressed()
                }

                override fun onNegative() {}
            },
        )
    }

    /**
     * Unregisters the two receivers registered in onResume. A null receiver fails the assertion,
     * and the catch only logs the failure. If the first unregister throws, the second is skipped.
     */
    override fun onPause() {
        super.onPause()
        AppLogger.debug(
            TAG,
            "onPause",
        )
        try {
            val broadcastFireStore =
                LocalBroadcastManager.getInstance(this)
            broadcastFireStore.unregisterReceiver(dashboardBroadcastReceiver!!)
            val broadcastLoadUnload =
                LocalBroadcastManager.getInstance(this)
            broadcastLoadUnload.unregisterReceiver(loadUnloadDataCompletionReceiver!!)
        } catch (e: Exception) {
            AppLogger.exception(e)
        }
    }

    /**
     * Cancelling the scope stops running fetch and status coroutines at their next suspension
     * point. The delayed finish posted by finishScreen runs on a Handler, so it is not affected.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppLogger.debug(TAG, "onDestroy")
        scope.cancel()
    }

    /**
     * Toggles an order after the manual-tick and exception checks. A manifest row, whose barcode
     * equals its shipment reference, gathers the manifest's shipments for an FMLM query. An order
     * row in manifest mode gets its manifest and order exceptions. Outside manifest mode, only
     * order exceptions count.
     */
    override fun onOrderStatusClick(rowData: ExpandableRowData, position: Int) {
        val shipmentLocationIdKleJaList = ArrayList<Long>()
        val manifestIdKleJa: MutableList<String> = ArrayList()

        if (!loadUnloadViewModel.manualTickAccess) {
            SnackbarHelper.make(
                this,
                findViewById<ConstraintLayout>(R.id.LLMainLoad),
                LABEL_MANUAL_TICK_ERROR,
                SnackbarHelper.MessageType.INFO,
                SnackbarHelper.MessagePosition.BOTTOM,
                -1,
            ).show()
            return
        }
        var exceptionList: MutableList<ExceptionModelItems>? = ArrayList()
        var sfExceptionList: List<ExceptionModelItems>? = ArrayList()
        var manifestExceptionList: List<ExceptionModelItems>? = ArrayList()

        // A row with barCode M1 and shipmentRef M1 counts as the manifest itself. A row with
        // barCode O7 and shipmentRef M1 is an order inside that manifest.
        if (isManifest && rowData.shipmentRef != "" &&
            rowData.shipmentRef.isNotEmpty() && rowData.barCode.equals(rowData.shipmentRef)
        ) {
            for (shipmentLocation in loadUnloadViewModel.getShipmentLocationsByManifest(rowData.shipmentRef)) {
                shipmentLocationIdKleJaList.add(shipmentLocation.getShipmentDetailsId())
                if (shipmentLocation.getManifestId().isNotEmpty() &&
                    !manifestIdKleJa.contains(shipmentLocation.getManifestId())
                ) {
                    manifestIdKleJa.add(shipmentLocation.getManifestId())
                }
            }
        } else {
            for (order in shipmentLocationList!!) {
                shipmentLocationIdKleJaList.add(order.getShipmentDetailsId())
                if (order.getManifestId().isNotEmpty() && !manifestIdKleJa.contains(order.getManifestId())) {
                    manifestIdKleJa.add(order.getManifestId())
                }
            }
        }
        val isCardResponseReceived: Boolean
        if (isManifest && rowData.shipmentRef != "") {
            if (rowData.shipmentRef.isNotEmpty() && rowData.barCode.equals(rowData.shipmentRef)) {
                if (shipmentLocationIdKleJaList.isNotEmpty()) {
                    sfExceptionList =
                        exceptionRepository.getFmlmExceptions(
                            orderLegState,
                            shipmentLocationIdKleJaList,
                            manifestIdKleJa,
                        )
                }
            } else {
                if (rowData.shipmentRef.isNotEmpty()) {
                    manifestExceptionList =
                        exceptionRepository
                            .getManifestExceptions(
                                orderLegState,
                                rowData.shipmentRef,
                            )
                }
                if (rowData.getOrderNo().isNotEmpty()) {
                    sfExceptionList =
                        exceptionRepository.getOrderExceptions(
                            orderLegState,
                            rowData.getOrderNo(),
                        )
                }
            }
            if (sfExceptionList != null) {
                exceptionList!!.addAll(sfExceptionList)
            }
            if (manifestExceptionList != null) {
                exceptionList!!.addAll(manifestExceptionList)
            }
            isCardResponseReceived = sfExceptionList!!.size + manifestExceptionList!!.size <= 1
        } else {
            exceptionList =
                exceptionRepository
                    .getOrderExceptions(
                        orderLegState,
                        rowData.getOrderNo(),
                    ).toMutableList()
            isCardResponseReceived = true
        }
        // As for line items, the dialog appears only when the row has nothing processed yet.
        if (exceptionList!!.isNotEmpty() && rowData.processedCount == 0.0) {
            DialogUtils.showExceptionDialog(
                this,
                exceptionList,
                loginDetailRepository,
                loadUnloadViewModel.shipmentLocation!!,
                null,
                null,
                isCardResponseReceived,
                preferencesManager,
                object : ExceptionActionListener {
                    override fun onProceed() {
                        loadUnloadViewModel.onOrderStatusClicked(rowData, position)
                        loadUnloadViewModel.updateHeader()
                        getExpandableRowData()
                    }

                    override fun onCancel() {
                    }

                    override fun onClose() {
                    }
                },
            )
        } else {
            loadUnloadViewModel.onOrderStatusClicked(rowData, position)
            loadUnloadViewModel.updateHeader()
            getExpandableRowData()
        }
    }

    /**
     * Only the update-order link is handled. It sends the presenter's shipment ids under
     * UPDATE_ORDER and waits for result 2600.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvUpdateOrder -> {
                analyticsManager.logEvent("Update_Order")
                val intent =
                    Intent(
                        applicationContext,
                        UpdateOrderViewDetailsActivity::class.java,
                    )
                Bundle()
                intent.putExtra("UPDATE_ORDER", loadUnloadViewModel.shipmentIdArray)
                CommonUtility.startActivityForResultWithTransition(
                    this,
                    intent,
                    2600,
                )
            }
        }
    }

    /**
     * Collects hardware-scanner input. The back key goes through onBackPressed and returns false;
     * every other key is reported as handled.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        AppLogger.debug(TAG, "onKeyDown")

        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return false
        }

        // Each key that yields a character adds it, underscore included. Keys with no character,
        // such as shift, add nothing.
        if (event.keyCode != KeyEvent.KEYCODE_TAB) {
            if (event.unicodeChar == '_'.code) {
                buffer.append("_")
            } else if (event.unicodeChar != 0) {
                buffer.append(event.unicodeChar.toChar())
            }
        }

        // A hardware scanner ends the barcode with TAB or ENTER
        if (event.keyCode == KeyEvent.KEYCODE_TAB ||
            event.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            // trim drops every character up to space from both ends, so a newline or space at the
            // ends is removed: AB12 followed by a newline gives AB12. The code and the type the
            // presenter assigns to it go into the mismatch dialog, and the buffer is emptied for
            // the next code.
            val barcode = buffer.toString().trim { it <= ' ' }
            showBarcodeMismatchDialog(
                loadUnloadViewModel.getBarcodeType(barcode),
                barcode,
            )
            buffer.delete(0, buffer.length)
            return true
        }
        return true
    }

    /**
     * Shows the presenter's mismatch message with a forbidden icon, plus the invalid sound and a
     * 500 ms vibration. The positive answer opens the scan-mode settings, and both answers are
     * logged to analytics. A failure in sound or vibration is only logged.
     */
    private fun showBarcodeDifferentError(message: String?) {
        AppLogger.debug(_tag, "pop-up : showBarcodeDifferentError")
        val yesLabelYes =
            CommonUtility.getLabel(
                "YES",
                getString(R.string.YES),
                loginDetailRepository,
            )
        val noLabelNo =
            CommonUtility.getLabel(
                "NO",
                getString(R.string.NO),
                loginDetailRepository,
            )
        DialogUtils.showAlertDialog(
            this,
            CommonUtility.getLabel("barcode_mismatch", getString(R.string.barcode_mismatch), loginDetailRepository),
            message,
            R.drawable.ic_forbidden,
            noLabelNo,
            yesLabelYes,
            object : DialogActionListener {
                override fun onPositive() {
                    analyticsManager.logEvent("Barcode_Mismatch_Confirmed")
                    showScanPreferenceDialog(null)
                }

                override fun onNegative() {
                    analyticsManager.logEvent("Barcode_Mismatch_Cancelled")
                }
            },
        )
        try {
            CommonUtility.playSound(this, R.raw.invalid_barcode)
            CommonUtility.vibrate(this, 500L)
        } catch (e: Exception) {
            AppLogger.exception(e)
        }
    }

    /**
     * Tells the user that a code of the wrong kind was scanned and offers the scan settings. With
     * type 1 and barcode C42, the message is the wrong-barcode label, then the crates label, then
     * - C42., then the change-settings label. Any type outside 0 to 2 leaves the kind empty.
     */
    fun showBarcodeMismatchDialog(
        type: Int,
        barcode: String,
    ) {
        try {
            CommonUtility.playSound(this, R.raw.invalid_barcode)
            CommonUtility.vibrate(this, 500L)
        } catch (e: Exception) {
            AppLogger.exception(e)
        }
        // 0: order, 1: crate, 2: item
        val message =
            when (type) {
                0 -> LABEL_ORDERS
                1 -> LABEL_CRATES
                2 ->
                    CommonUtility.getLabel(
                        "Item",
                        getString(R.string.Items),
                        loginDetailRepository,
                    )
                else -> ""
            }
        val labelYes =
            CommonUtility.getLabel(
                "YES",
                getString(R.string.YES),
                loginDetailRepository,
            )
        val labelNo =
            CommonUtility.getLabel(
                "NO",
                getString(R.string.NO),
                loginDetailRepository,
            )

        DialogUtils.showAlertDialog(
            this,
            CommonUtility.getLabel("barcode_mismatch", getString(R.string.barcode_mismatch), loginDetailRepository),
            CommonUtility.getLabel("wrong_barcode", getString(R.string.wrong_barcode), loginDetailRepository) + " $message - $barcode. " +
                CommonUtility.getLabel("change_barcode_settings", getString(R.string.change_barcode_settings), loginDetailRepository),
            R.drawable.ic_forbidden,
            labelNo,
            labelYes,
            object : DialogActionListener {
                override fun onPositive() {
                    analyticsManager.logEvent("Barcode_Mismatch_Confirmed")
                    showScanPreferenceDialog(null)
                }

                override fun onNegative() {
                    analyticsManager.logEvent("Barcode_Mismatch_Cancelled")
                }
            },
        )
    }

    /**
     * Registers a new completion receiver for the action named after its class, and the dashboard
     * receiver created in initData for DASHBOARD_UPDATE; onPause removes both. If logging the
     * screen view fails, the error is logged and the dashboard registration still runs.
     */
    override fun onResume() {
        AppLogger.debug(
            _tag,
            "onResume : ",
        )
        super.onResume()

        loadUnloadDataCompletionReceiver =
            LoadUnloadDataCompletionReceiver(this)
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(
                loadUnloadDataCompletionReceiver!!,
                IntentFilter(LoadUnloadDataCompletionReceiver::class.java.simpleName),
            )

        try {
            FirebaseAnalytics.getInstance(this).logEvent(
                "screen_view",
                CommonUtility.getScreenViewBundle("Load Unload", this),
            )
        } catch (ex: Exception) {
            AppLogger.error(TAG, ex.message)
        }
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(
                dashboardBroadcastReceiver!!,
                IntentFilter("DASHBOARD_UPDATE"),
            )
    }

    /**
     * Ready callback for the fetch that initData deferred. reloadData clears isDataLoading and
     * rebuilds the list.
     */
    override fun onReady() {
        reloadData()
    }

    /**
     * Reacts to pushed notifications. Stop-trip and force-update types send the user to the
     * dashboard and finish this screen. Chat types turn the JSON payload into a local notification
     * that opens the messages screen.
     */
    override fun handleNotification(
        notificationType: String,
        payloadMessage: String?,
    ) {
        var message = ""
        var entityId = ""
        var entityName = ""
        var entityType = ""
        AppLogger.debug(_tag, "onNotificationChanged notificationType - $notificationType")
        // SILENTSTOPTRIP, AUTOSTOPTRIP and FORCE_UPDATE, matched ignoring case, all take the same
        // path. Each opens the dashboard with FROM set to NOTIFICATION and the type, then finishes
        // this screen.
        if ("SILENTSTOPTRIP".equals(
                notificationType,
                true,
            ) ||
            "FORCE_UPDATE".equals(
                notificationType,
                true,
            )
        ) {
            val dashboardIntent =
                Intent(
                    this,
                    DashboardActivity::class.java,
                )
            dashboardIntent.putExtra("FROM", "NOTIFICATION")
            dashboardIntent.putExtra("DASHBOARD_NOTIFICATION_INTENT", notificationType)
            CommonUtility.startActivityWithTransition(
                this,
                dashboardIntent,
            )
            CommonUtility.finishWithTransition(this)
        } else if ("AUTOSTOPTRIP".equals(
                notificationType,
                true,
            ) ||
            "FORCE_UPDATE".equals(
                notificationType,
                true,
            )
        ) {
            val dashboardIntent =
                Intent(
                    this,
                    DashboardActivity::class.java,
                )
            dashboardIntent.putExtra("FROM", "NOTIFICATION")
            dashboardIntent.putExtra("DASHBOARD_NOTIFICATION_INTENT", notificationType)
            CommonUtility.startActivityWithTransition(
                this,
                dashboardIntent,
            )
            CommonUtility.finishWithTransition(this)
        } else if ("COMMENT_CHAT".equals(notificationType, true)) {
            // Fields absent from the payload stay empty, and a parse error is logged while keeping
            // whatever was read before it. A notification is shown only when there is an entityId,
            // and then only for WEBUSER with ALLOWCHAT (chat inbox) or ORDER with
            // ALLOWORDERCOMMENTS (comment inbox).
            if (payloadMessage != null && !payloadMessage.equals("", true)) {
                try {
                    val jsonObject = JSONObject(payloadMessage)
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("entityId")) {
                        entityId = jsonObject.getString("entityId")
                    }
                    if (jsonObject.has("entityName")) {
                        entityName = jsonObject.getString("entityName")
                    }
                    if (jsonObject.has("entityType")) {
                        entityType = jsonObject.getString("entityType")
                    }
                } catch (e: Exception) {
                    AppLogger.exception(e)
                }

                if (!entityId.equals("", true)) {
                    val notificationIntent =
                        Intent(
                            this,
                            MessagesActivity::class.java,
                        )
                    notificationIntent.putExtra(
                        "IS_DATA_LOADING",
                        false,
                    )
                    notificationIntent.putExtra(
                        NorvaLiaConstants.SHIPMENT_DETAILS_ID,
                        entityId.toLong(),
                    )
                    notificationIntent.putExtra("ENTITYNAME", entityName)
                    notificationIntent.putExtra("UNREAD_COUNT", 1)

                    if (!entityType.isNullOrEmpty() && entityType.equals(
                            "WEBUSER",
                            true,
                        ) && clientPropertiesManager.hasAccess("ALLOWCHAT")
                    ) {
                        notificationIntent.putExtra(
                            "FROM",
                            InboxFragment.InboxMessageType.CHAT,
                        )
                        NotificationHelper.showNotification(
                            this,
                            0,
                            message,
                            notificationIntent,
                            false,
                            "",
                        )
                    } else if (!entityType.isNullOrEmpty() && entityType.equals(
                            "ORDER",
                            true,
                        ) && clientPropertiesManager.hasAccess("ALLOWORDERCOMMENTS")
                    ) {
                        notificationIntent.putExtra(
                            "FROM",
                            InboxFragment.InboxMessageType.COMMENT,
                        )
                        NotificationHelper.showNotification(
                            this,
                            0,
                            message,
                            notificationIntent,
                            false,
                            "",
                        )
                    }
                }
            }
        } else if ("CUSTOMER_CHAT".equals(
                notificationType,
                true,
            ) &&
            payloadMessage != null &&
            !payloadMessage.equals("", true)
        ) {
            // Same parsing as for comment chat. Only CLIENTNODE with CUSTOMER_CHAT access leads to
            // a notification, which opens the inbox's IFRAME type.
            try {
                val jsonObject = JSONObject(payloadMessage)
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message")
                }
                if (jsonObject.has("entityId")) {
                    entityId = jsonObject.getString("entityId")
                }
                if (jsonObject.has("entityName")) {
                    entityName = jsonObject.getString("entityName")
                }
                if (jsonObject.has("entityType")) {
                    entityType = jsonObject.getString("entityType")
                }
            } catch (e: Exception) {
                AppLogger.exception(e)
            }

            if (!entityId.equals("", true)) {
                val notificationIntent =
                    Intent(
                        this,
                        MessagesActivity::class.java,
                    )
                notificationIntent.putExtra("IS_DATA_LOADING", false)
                notificationIntent.putExtra(
                    NorvaLiaConstants.SHIPMENT_DETAILS_ID,
                    entityId.toLong(),
                )
                notificationIntent.putExtra("ENTITYNAME", entityName)
                notificationIntent.putExtra("UNREAD_COUNT", 1)

                if (!entityType.isNullOrEmpty() && entityType.equals(
                        "CLIENTNODE",
                        true,
                    ) && clientPropertiesManager.hasAccess("CUSTOMER_CHAT")
                ) {
                    notificationIntent.putExtra("FROM", InboxFragment.InboxMessageType.IFRAME)
                    NotificationHelper.showNotification(
                        this,
                        0,
                        message,
                        notificationIntent,
                        false,
                        "",
                    )
                }
            }
        }
    }

    private fun refreshOrders() {
    }

    /**
     * Builds the confirmation text and the delivery class, then shows either the partial-delivery
     * dialog or the confirm dialog. The message starts with you have loaded or you have unloaded.
     * It then lists manifests, orders, crates and items as processed / total, each only when it
     * applies.
     */
    fun showConfirmationDialog() {
        val messageStringBuilder = StringBuilder()
        if ("MODE_LOAD".equals(
                currentMode,
                true,
            )
        ) {
            messageStringBuilder.append(
                CommonUtility.getLabel(
                    "you_have_loaded",
                    getString(R.string.you_have_loaded),
                    loginDetailRepository,
                ),
            )
        } else {
            messageStringBuilder.append(
                CommonUtility.getLabel(
                    "you_have_unloaded",
                    getString(R.string.you_have_unloaded),
                    loginDetailRepository,
                ),
            )
        }
        shipmentLocation = loadUnloadViewModel.shipmentLocation
        val bottomSheetTitle: String
        if (null != shipmentLocation) {
            // A partial delivery counts as single-leg when this is not trip-level loading and the
            // order's partial-delivery flag is Y, ignoring case.
            val isOrderInSingleLeg =
                !isTripLevelLoading &&
                    shipmentLocation!!.getIsPartialDeliveryAllowedFl() != null &&
                    "Y".equals(shipmentLocation!!.getIsPartialDeliveryAllowedFl(), true)
            // 1: not delivered, 2: partial, 3: partial of a single order, 4: complete
            typeOfDelivery = -1
            // With line-item access, items decide: 0 processed gives 1, fewer than the total gives
            // 3 or 2, and equal gives 4. Without it, crates decide, and equality is tested first,
            // so 0 of 0 crates gives 4, not 1. Class 3 applies for trip-level loading, a
            // single-leg partial, or GROUP_SHIPMENT with clubbed orders; otherwise class 2.
            if (loadUnloadViewModel.lineItemAccess) {
                if (processedItemCount == 0.0) {
                    typeOfDelivery = 1
                } else if (processedItemCount <
                    totalItemCount
                ) {
                    typeOfDelivery =
                        if (isTripLevelLoading ||
                            isOrderInSingleLeg ||
                            (clientPropertiesManager.hasAccess("GROUP_SHIPMENT") && loadUnloadViewModel.isOrderClubbed)
                        ) {
                            3
                        } else {
                            2
                        }
                } else if (processedItemCount ==
                    totalItemCount
                ) {
                    typeOfDelivery = 4
                }
            } else {
                if (processedCrateCount == totalCrateCount) {
                    typeOfDelivery = 4
                } else if (processedCrateCount > 0 && processedCrateCount <
                    totalCrateCount
                ) {
                    typeOfDelivery =
                        if (isTripLevelLoading ||
                            isOrderInSingleLeg ||
                            (clientPropertiesManager.hasAccess("GROUP_SHIPMENT") && loadUnloadViewModel.isOrderClubbed)
                        ) {
                            3
                        } else {
                            2
                        }
                } else if (processedCrateCount == 0) {
                    typeOfDelivery = 1
                }
            }

            // The title uses the sum of all three levels. For unloading, crates 2/4, orders 1/1
            // and items 3/6 give 6 of 11, which is Partial_Delivery. 11 of 11 gives DELIVERED and
            // 0 gives NOTDELIVERED. A sum above 0 but below 1 matches no case and leaves the title
            // empty. Loading always gets the Load title.
            val processedCount: Double =
                (processedCrateCount).toDouble() + processedOrderCount + processedItemCount
            val totalCount: Double =
                (totalCrateCount).toDouble() + totalOrdersCount + totalItemCount
            bottomSheetTitle =
                if (!"MODE_UNLOAD".equals(
                        currentMode,
                        true,
                    )
                ) {
                    CommonUtility.getLabel(
                        "Load",
                        getString(R.string.LOAD),
                        loginDetailRepository,
                    )
                } else if (processedCount >= 1.0 && processedCount < totalCount) {
                    CommonUtility.getLabel(
                        "Partial_Delivery",
                        applicationContext.getString(R.string.Partial_Delivery),
                        loginDetailRepository,
                    )
                } else if (processedCount == totalCount) {
                    CommonUtility.getLabel(
                        "DELIVERED",
                        applicationContext.getString(R.string.DELIVERED),
                        loginDetailRepository,
                    )
                } else if (processedCount == 0.0) {
                    CommonUtility.getLabel(
                        "NOTDELIVERED",
                        getString(R.string.Not_Delivered),
                        loginDetailRepository,
                    )
                } else {
                    ""
                }
        } else {
            bottomSheetTitle = ""
        }
        // The manifest line is added only with manifest scanning, single selection and at least
        // one manifest.
        if (isManifest && !isMultiSelected && totalManifestCount > 0) {
            messageStringBuilder.append(System.getProperty("line.separator"))
            messageStringBuilder.append(LABEL_MANIFEST)
            messageStringBuilder.append(": ")
            messageStringBuilder.append(processedManifestCount)
            messageStringBuilder.append(" / ")
            messageStringBuilder.append(totalManifestCount)
        }
        messageStringBuilder.append(System.getProperty("line.separator"))
        messageStringBuilder.append(LABEL_ORDERS)
        messageStringBuilder.append(": ")
        messageStringBuilder.append(processedOrderCount)
        messageStringBuilder.append(" / ")
        messageStringBuilder.append(totalOrdersCount)
        if (totalCrateCount > 0) {
            messageStringBuilder.append(System.getProperty("line.separator"))
            messageStringBuilder.append(LABEL_CRATES)
            messageStringBuilder.append(": ")
            messageStringBuilder.append(processedCrateCount)
            messageStringBuilder.append(" / ")
            messageStringBuilder.append(totalCrateCount)
        }
        if (totalItemCount > 0.0) {
            messageStringBuilder.append(System.getProperty("line.separator"))
            messageStringBuilder.append(LABEL_ITEMS)
            messageStringBuilder.append(": ")
            messageStringBuilder.append(CommonUtility.formatQuantity(processedItemCount.toString()))
            messageStringBuilder.append(" / ")
            messageStringBuilder.append(CommonUtility.formatQuantity(totalItemCount.toString()))
        }
        messageStringBuilder.append(System.getProperty("line.separator"))
        messageStringBuilder.append(
            CommonUtility.getLabel(
                "do_you_want_to_proceed_further",
                getString(R.string.do_you_want_to_proceed_further),
                loginDetailRepository,
            ),
        )
        val labelCancel =
            CommonUtility.getLabel(
                "Cancel",
                getString(R.string.Cancel),
                loginDetailRepository,
            )
        val labelConfirm =
            if ("MODE_LOAD".equals(
                    currentMode,
                    true,
                )
            ) {
                CommonUtility.getLabel(
                    "Load",
                    getString(R.string.Load),
                    loginDetailRepository,
                )
            } else {
                CommonUtility.getLabel(
                    "Unload",
                    getString(R.string.Unload),
                    loginDetailRepository,
                )
            }

        // Unloading outside trip-level loading with a partial class (2 or 3) goes to the
        // partial-delivery dialog instead, which refuses class 2.
        if (!isTripLevelLoading &&
            "MODE_UNLOAD".equals(
                currentMode,
                true,
            )
        ) {
            if (typeOfDelivery == 2 || typeOfDelivery == 3) {
                showPartialDeliveryDialog(messageStringBuilder.toString())
                return
            }
        }
        DialogUtils.showAlertDialog(
            this,
            bottomSheetTitle,
            messageStringBuilder.toString(),
            -1,
            labelCancel,
            labelConfirm,
            object : DialogActionListener {
                // The positive answer logs the mode and runs the status change. A synchronous
                // exception is logged, and the screen stays open.
                override fun onPositive() {
                    analyticsManager.logEvent(currentMode + "_Confirmed")
                    try {
                        changeStatus(typeOfDelivery)
                    } catch (e: Exception) {
                        AppLogger.error(TAG, e.toString())
                    }
                }

                override fun onNegative() {
                    analyticsManager.logEvent(currentMode + "_Cancelled")
                }
            },
        )
    }

    /**
     * Asks before clearing all processed data. The positive answer has the presenter drop
     * processed data and the bulk-unselect state, then redraws: updateHeader uses the copied
     * counts, and refreshList uses the presenter's.
     */
    private fun showBulkUnselectDialog(message: String?) {
        DialogUtils.showAlertDialog(
            this,
            "",
            CommonUtility.getLabelWithCase(
                "are_you_sure_you_want_to_unselect",
                getString(R.string.are_you_sure_you_want_to_unselect),
                loginDetailRepository,
                false,
            ) +
                " $message?",
            -1,
            CommonUtility.getLabelWithCase(
                "NO",
                getString(R.string.NO),
                loginDetailRepository,
                true,
            ),
            CommonUtility.getLabelWithCase(
                "YES",
                getString(R.string.YES),
                loginDetailRepository,
                false,
            ),
            object : DialogActionListener {
                override fun onPositive() {
                    loadUnloadViewModel.removeProcessedData()
                    loadUnloadViewModel.clearBulkUnselect()
                    updateHeader()
                    refreshList()
                }

                override fun onNegative() {}
            },
        )
    }

    /**
     * Asks before unselecting the code in barcodeScanned. Either answer clears that pending
     * barcode in the presenter; the positive answer first updates the order status and redraws.
     */
    private fun showUnselectDialog() {
        DialogUtils.showAlertDialog(
            this,
            "",
            CommonUtility.getLabelWithCase(
                "are_you_sure_you_want_to_unselect",
                getString(R.string.are_you_sure_you_want_to_unselect),
                loginDetailRepository,
                false,
            ) +
                " " +
                barcodeScanned +
                "?",
            -1,
            CommonUtility.getLabelWithCase(
                "NO",
                getString(R.string.NO),
                loginDetailRepository,
                true,
            ),
            CommonUtility.getLabelWithCase(
                "YES",
                getString(R.string.YES),
                loginDetailRepository,
                false,
            ),
            object : DialogActionListener {
                override fun onPositive() {
                    loadUnloadViewModel.updateOrderStatus()
                    updateHeader()
                    refreshList()
                    loadUnloadViewModel.clearPendingBarcode(barcodeScanned)
                }

                override fun onNegative() {
                    loadUnloadViewModel.clearPendingBarcode(barcodeScanned)
                }
            },
        )
    }

    /**
     * Info snackbar at the bottom of the main layout.
     */
    private fun showErrorMessage(message: String?) {
        SnackbarHelper.make(
            this,
            findViewById<ConstraintLayout>(R.id.LLMainLoad),
            message,
            SnackbarHelper.MessageType.INFO,
            SnackbarHelper.MessagePosition.BOTTOM,
            -1,
        ).show()
    }

    /**
     * Top snackbar on the parent layout, the same placement showMessage uses.
     */
    private fun showInvalidBarcodeMessage(message: String?) {
        SnackbarHelper.make(
            applicationContext,
            findViewById<LinearLayout>(R.id.parent_layout),
            message,
            SnackbarHelper.MessageType.NONE,
            SnackbarHelper.MessagePosition.TOP,
            0,
        ).show()
    }

    /** A presenter message (such as a barcode mismatch), shown at the top like an invalid scan. */
    fun showMessage(message: String?, type: SnackbarHelper.MessageType) {
        SnackbarHelper.make(
            applicationContext,
            findViewById<LinearLayout>(R.id.parent_layout),
            message,
            type,
            SnackbarHelper.MessagePosition.TOP,
            0,
        ).show()
    }

    /**
     * Opens the chooser for a barcode that matches more than one crate or order. The barcode type,
     * compared ignoring case, decides both the title and whether crate or order rows are searched.
     * This activity is the listener, so a choice returns through onCratesSelected or
     * onOrdersSelected and a cancel through onSelectionDialogDismissed.
     */
    private fun showMultipleBarcodeDialog(selectedBarcodeObject: BarcodeData) {
        val title =
            if (BarcodeData.TYPE_CRATE.equals(selectedBarcodeObject.getBarcodeType(), true)) {
                CommonUtility.getLabel("multiple_crate_found", getString(R.string.multiple_crate_found), loginDetailRepository)
            } else {
                CommonUtility.getLabel("multiple_order_found", getString(R.string.multiple_order_found), loginDetailRepository)
            }
        val rows: List<ExpandableRowData> =
            if (BarcodeData.TYPE_CRATE.equals(selectedBarcodeObject.getBarcodeType(), true)) {
                loadUnloadViewModel.findCratesByBarcode(selectedBarcodeObject.getBarcode())
            } else {
                loadUnloadViewModel.findOrdersByBarcode(selectedBarcodeObject.getBarcode())
            }
        val labelCancel = CommonUtility.getLabel("Cancel", getString(R.string.Cancel), loginDetailRepository)
        val labelDone = CommonUtility.getLabel("Done", getString(R.string.Done), loginDetailRepository)
        val orders = loadUnloadViewModel.getShipmentLocationList()
        val parentLayout = findViewById<LinearLayout>(R.id.parent_layout)
        MultipleBarcodeDialog(parentLayout, shipmentStatusRepository)
            .showAlertDialog(
                this,
                rows,
                orders,
                this,
                title,
                labelCancel,
                labelDone,
                selectedBarcodeObject.getReferenceId(),
                selectedBarcodeObject.getBarcode(),
                loginDetailRepository,
                metricConversionRepository,
                clientPropertyRepository,
                selectedBarcodeObject.getBarcodeType(),
                clientPropertiesManager,
                loadUnloadViewModel.isCrateScan(),
                getCurrentMode(),
                loadUnloadViewModel.isOrderScan(),
            )
    }

    /**
     * With an invalid scanner preference, the settings dialog opens with scanClicked, so the
     * scanner opens once a preference is saved. Otherwise the scanner opens directly.
     */
    fun scanClicked() {
        if (!loadUnloadViewModel.isScannerPrefValid(preferencesManager)) {
            showScanPreferenceDialog("scanClicked")
            return
        }
        analyticsManager.logEvent("Barcode_Scanner_Opened")
        openBarcodeScanner()
    }

    /**
     * Lets the user pick among line items that share one barcode. The pick first disables the
     * line-item dialog in the presenter, then goes through onLineItemStatusClick and its exception
     * check.
     */
    private fun showMultiLineItemDialog() {
        val title =
            CommonUtility.getLabel("multiple_item_found", getString(R.string.multiple_item_found), loginDetailRepository) +
                "\n" + loadUnloadViewModel.getMultiLineItemBarcode()
        LineItemPickerDialog(
            this,
            loadUnloadViewModel.findLineItemsByBarcode(loadUnloadViewModel.getMultiLineItemBarcode()),
        ) { rowData, position ->
            loadUnloadViewModel.setLineItemDialogEnabled(false)
            onLineItemStatusClick(rowData, position)
        }.show(title)
    }

    /**
     * Clearing the recycled view pool drops cached row views so none is reused with old content.
     * Then the rows and the presenter's header are rebuilt.
     */
    private fun refreshList() {
        findViewById<RecyclerView>(R.id.rv_load_unload).recycledViewPool.clear()
        getExpandableRowData()
        loadUnloadViewModel.updateHeader()
    }

    /**
     * Rebuilds the rows and resets itemIndex to -1.
     */
    private fun onItemChanged() {
        getExpandableRowData()
        itemIndex = -1
    }

    /**
     * Only class 3 may continue: it lists the orders marked ORDER_PARTIAL and asks to mark them
     * partially delivered. Class 2 shows partial_delivery_not_allowed instead.
     */
    fun showPartialDeliveryDialog(message: String?) {
        val partialLoadUnloadOrdersList = loadUnloadViewModel.getShipmentLocationList()
        val ref =
            loadUnloadViewModel.getOrderReferenceType()
        val isNonServiceableOrdersCreated = clientPropertyRepository.isMiddleMile()

        if (this.typeOfDelivery == 3) {
            val extraOrderMsg = StringBuilder()
            extraOrderMsg.append(
                CommonUtility.getLabel(
                    "Orders",
                    getString(R.string.orders),
                    loginDetailRepository,
                ) +
                    " ",
            )
            for (i in partialLoadUnloadOrdersList!!.indices) {
                val ord = partialLoadUnloadOrdersList[i]
                // Each partial order is named by its AWB number when the reference type is AWBNO,
                // by its shipment order number for middle-mile clients, and by its client shipment
                // id otherwise. An empty AWB or order number falls back to the client id. A comma
                // follows every partial order except the one at the list's last index.
                if ("ORDER_PARTIAL".equals(
                        ord.getOrderScanStatus(),
                        true,
                    )
                ) {
                    if (partialLoadUnloadOrdersList.size - 1 == i) {
                        if (ref.equals(
                                "AWBNO",
                                true,
                            )
                        ) {
                            extraOrderMsg.append(
                                if (TextUtils.isEmpty(ord.getAwbNumber())) {
                                    ord.getClientShipmentId()
                                } else {
                                    ord.getAwbNumber()
                                },
                            )
                        } else {
                            if (isNonServiceableOrdersCreated) {
                                extraOrderMsg.append(
                                    if (TextUtils.isEmpty(ord.getShipmentOrderNo())) {
                                        ord.getClientShipmentId()
                                    } else {
                                        ord.getShipmentOrderNo()
                                    },
                                )
                            } else {
                                extraOrderMsg.append(ord.getClientShipmentId())
                            }
                        }
                    } else if (i < partialLoadUnloadOrdersList.size - 1) {
                        if (ref.equals(
                                "AWBNO",
                                true,
                            )
                        ) {
                            extraOrderMsg.append(
                                (if (TextUtils.isEmpty(ord.getAwbNumber())) ord.getClientShipmentId() else ord.getAwbNumber()) +
                                    ",",
                            )
                        } else {
                            if (isNonServiceableOrdersCreated) {
                                extraOrderMsg.append(
                                    (if (TextUtils.isEmpty(ord.getShipmentOrderNo())) ord.getClientShipmentId() else ord.getShipmentOrderNo()) +
                                        ",",
                                )
                            } else {
                                extraOrderMsg.append(
                                    ord.getClientShipmentId() +
                                        ",",
                                )
                            }
                        }
                    }
                }
            }
            val partialDeliveryMsg =
                CommonUtility.getLabel(
                    "Partial_Delivery",
                    applicationContext.getString(R.string.Partial_Delivery),
                    loginDetailRepository,
                )
            val markAsPartialDeliveredMsg =
                CommonUtility.getLabel(
                    "mark_as_partially_delivered",
                    getString(R.string.mark_as_partially_delivered),
                    loginDetailRepository,
                )
            val warning = "$extraOrderMsg $markAsPartialDeliveredMsg\n"
            val labelYes =
                CommonUtility.getLabel(
                    "OK",
                    getString(R.string.OK),
                    loginDetailRepository,
                )
            val labelCancel =
                CommonUtility.getLabel(
                    "Cancel",
                    getString(R.string.Cancel),
                    loginDetailRepository,
                )
            // trimIndent removes the common leading indentation and a blank first and last line
            // from the joined message.
            DialogUtils.showAlertDialog(
                this,
                partialDeliveryMsg,
                (warning + "\n" + message).trimIndent(),
                -1,
                labelCancel,
                labelYes,
                object : DialogActionListener {
                    override fun onNegative() {
                        analyticsManager.logEvent("Partial_Order_Cancelled")
                    }

                    // The positive answer runs the status change with class 3.
                    override fun onPositive() {
                        changeStatus(typeOfDelivery)
                    }
                },
            )
        } else {
            SnackbarHelper.make(
                this,
                findViewById<LinearLayout>(R.id.parent_layout),
                CommonUtility.getLabel(
                    "partial_delivery_not_allowed",
                    getString(R.string.partial_delivery_not_allowed),
                    loginDetailRepository,
                ),
                SnackbarHelper.MessageType.NONE,
                SnackbarHelper.MessagePosition.TOP,
                0,
            ).show()
        }
    }

    /**
     * Shows the loader and refreshes the order list. With no orders there is nothing to change, so
     * the done message shows and the screen finishes at once. Otherwise changeStatusDispatch runs
     * in the scope. The catch sees only errors from starting the coroutine, not ones thrown inside
     * it.
     */
    fun changeStatus(status: Int) {
        showLoader()
        this.shipmentLocationList = loadUnloadViewModel.getShipmentLocationList()
        if (this.shipmentLocationList.isNullOrEmpty()) {
            AppLogger.error(_tag, "popupOK_Clicked_perform_completeLoadUnload_if")
            onProcessComplete()
            return
        }
        try {
            showLoader()
            scope.launch {
                changeStatusDispatch(status)
            }
        } catch (e: Exception) {
            AppLogger.error(TAG, e.toString())
        }
    }

    /**
     * Sizes the header for the columns shown: 4 with items and manifests, 3 for manifests without
     * items, 3 for items without manifests, and 2 for orders and crates only. The manifest column
     * needs manifest scanning, single selection, no manifest id, a serviceable partial count above
     * 0, clubbed orders, and matching manifests.
     */
    fun setHeaderLayout() {
        val serviceablePartialEnable: Int =
            if (null != shipmentLocation) {
                shipmentLocationRepository.getServiceablePartialCount(
                    shipmentLocation!!.getClientNodeId(),
                    shipmentLocation!!.getDeliveryTypeCd(),
                )
            } else {
                0
            }
        if (loadUnloadViewModel.lineItemAccess &&
            (isManifest) &&
            (!isMultiSelected && manifestId == "") &&
            serviceablePartialEnable > 0 &&
            isOrderClubbed && manifestIdList.isNotEmpty()
        ) {
            val headerLayout = findViewById<LinearLayout>(R.id.ll_header_count)
            headerLayout.weightSum = 4f
            val txtItemsProcessedCount = findViewById<TextView>(R.id.tv_items_count)
            txtItemsProcessedCount.visibility = View.VISIBLE
            val txtItemConformWeightLayout = findViewById<LinearLayout>(R.id.ll_header_label)
            txtItemConformWeightLayout.weightSum = 4f
            val txtManifestLayout = findViewById<LinearLayout>(R.id.ll_items)
            txtManifestLayout.visibility = View.VISIBLE
            val txtManifestProcessedCount = findViewById<TextView>(R.id.tv_manifest_count)
            txtManifestProcessedCount.visibility = View.VISIBLE
            val llManifest = findViewById<LinearLayout>(R.id.ll_manifest)
            llManifest.visibility = View.VISIBLE
        } else if ((isManifest) &&
            (!isMultiSelected && manifestId == "") &&
            serviceablePartialEnable > 0 &&
            isOrderClubbed && manifestIdList.isNotEmpty()
        ) {
            val headerLayout = findViewById<LinearLayout>(R.id.ll_header_count)
            headerLayout.weightSum = 3f
            val txtItemsProcessedCount = findViewById<TextView>(R.id.tv_items_count)
            txtItemsProcessedCount.visibility = View.GONE
            val txtItemConformWeightLayout = findViewById<LinearLayout>(R.id.ll_header_label)
            txtItemConformWeightLayout.weightSum = 3f
            val txtManifestLayout = findViewById<LinearLayout>(R.id.ll_items)
            txtManifestLayout.visibility = View.GONE
            val txtManifestProcessedCount = findViewById<TextView>(R.id.tv_manifest_count)
            txtManifestProcessedCount.visibility = View.VISIBLE
            val llManifest = findViewById<LinearLayout>(R.id.ll_manifest)
            llManifest.visibility = View.VISIBLE
        } else if (loadUnloadViewModel.lineItemAccess) {
            val txtItemsLayout = findViewById<LinearLayout>(R.id.ll_header_count)
            txtItemsLayout.weightSum = 3f
            val txtItemsProcessedCount = findViewById<TextView>(R.id.tv_items_count)
            txtItemsProcessedCount.visibility = View.VISIBLE
            val txtItemConformWeightLayout = findViewById<LinearLayout>(R.id.ll_header_label)
            txtItemConformWeightLayout.weightSum = 3f
            val llItems = findViewById<LinearLayout>(R.id.ll_items)
            llItems.visibility = View.VISIBLE
            val txtManifestProcessedCount = findViewById<TextView>(R.id.tv_manifest_count)
            txtManifestProcessedCount.visibility = View.GONE
            val llManifest = findViewById<LinearLayout>(R.id.ll_manifest)
            llManifest.visibility = View.GONE
        } else {
            val txtItemsLayout = findViewById<LinearLayout>(R.id.ll_header_count)
            txtItemsLayout.weightSum = 2f
            val txtItemsProcessedCount = findViewById<TextView>(R.id.tv_items_count)
            txtItemsProcessedCount.visibility = View.GONE
            val txtItemConformWeightLayout = findViewById<LinearLayout>(R.id.ll_header_label)
            txtItemConformWeightLayout.weightSum = 2f
            val llItems = findViewById<LinearLayout>(R.id.ll_items)
            llItems.visibility = View.GONE
            val txtManifestProcessedCount = findViewById<TextView>(R.id.tv_manifest_count)
            txtManifestProcessedCount.visibility = View.GONE
            val llManifest = findViewById<LinearLayout>(R.id.ll_manifest)
            llManifest.visibility = View.GONE
        }
    }

    /**
     * Shows the selected icon when isSelectAll is true and the unselected one otherwise.
     */
    fun updateSelectAllIcon() {
        val selectAllIc: Drawable? =
            if (isSelectAll) {
                ContextCompat.getDrawable(this, R.drawable.ic_select_all)
            } else {
                ContextCompat.getDrawable(this, R.drawable.ic_unselected)
            }
        val tvSelectAll = findViewById<TextView>(R.id.tv_select_all)
        tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(null, selectAllIc, null, null)
    }

    /**
     * Shows the items loaded or items unloaded message; trip-level loading always shows items
     * loaded. finishScreen then leaves after its delay.
     */
    private fun onProcessComplete() {
        var messageText = ""
        if ("MODE_LOAD".equals(currentMode, true)) {
            messageText = CommonUtility.getLabel("items_loaded", getString(R.string.items_loaded), loginDetailRepository)
        } else {
            messageText = CommonUtility.getLabel("items_unloaded", getString(R.string.items_unloaded), loginDetailRepository)
        }

        if (isTripLevelLoading) {
            messageText = CommonUtility.getLabel("items_loaded", getString(R.string.items_loaded), loginDetailRepository)
        }

        val loadUnloadSnackBar =
            SnackbarHelper.make(
                this,
                findViewById<LinearLayout>(R.id.parent_layout),
                messageText,
                SnackbarHelper.MessageType.NONE,
                SnackbarHelper.MessagePosition.TOP,
                0,
            )
        loadUnloadSnackBar.show()
        finishScreen()
    }

    /**
     * Turns the launch intent into fields, has the presenter load the shipment, then sets up the
     * UI and starts or defers the fetch. intent.extras is asserted non-null, so an intent without
     * extras throws. A missing location id becomes -1.
     */
    fun initData(
        intent: Intent,
    ) {
        isFromBarcodeActivityScreen =
            intent.getBooleanExtra(
                "isFromBarcodeActivity",
                false,
            )
        isBarcodeAvailable =
            intent.getBooleanExtra(
                "isBarcodeAvailable",
                false,
            )
        val dataLoadStartTime12 = System.currentTimeMillis()
        isManifest = clientPropertiesManager.hasAccess("SCAN_BY_MANIFEST")
        valueString =
            preferencesManager.getString("manifestWiseOrderAcount")
        fromloadUnload =
            intent.getBooleanExtra(
                NorvaLiaConstants.FROM_LOAD_UNLOAD,
                false,
            )
        fromSelectAll =
            intent.getBooleanExtra(
                NorvaLiaConstants.FROM_SELECT_ALL,
                false,
            )
        dashboardBroadcastReceiver =
            NotificationBroadcastReceiver(this)
        isDataLoading =
            intent.getBooleanExtra(
                "IS_DATA_LOADING",
                false,
            )
        shipmentLocationId =
            intent.extras!!.getLong(
                NorvaLiaConstants.SHIPMENT_LOCATION_ID,
                -1L,
            )
        isMultiSelected =
            intent.getBooleanExtra(
                "is_multi_selected",
                false,
            )
        shipmentLocationIdArrayList =
            intent.extras!!.getLongArray(
                NorvaLiaConstants.SHIPMENT_LOCATION_ID_LIST,
            )

        AppLogger.debug(TAG, "initData  TimeTaken :- 4.1  ${System.currentTimeMillis() - dataLoadStartTime12}")
        // loadShipmentData must run before shipmentLocation is read from the presenter below.
        loadUnloadViewModel.loadShipmentData(shipmentLocationId, isMultiSelected, shipmentLocationIdArrayList)
        AppLogger.debug(_tag, "initData  TimeTaken :- 4.1  ${System.currentTimeMillis() - dataLoadStartTime12}")
        shipmentLocation = loadUnloadViewModel.shipmentLocation
        LocalshipmentLocation = loadUnloadViewModel.getLocalShipmentLocation()
        AppLogger.debug(_tag, "initData  TimeTaken :- 4.2  ${System.currentTimeMillis() - dataLoadStartTime12}")
        if (null != shipmentLocation) {
            shipmentDetailsId = shipmentLocation!!.getShipmentDetailsId()
            // For example, three orders at the same client node and delivery type with
            // GROUP_SHIPMENT access give true. One order, or no access, gives false.
            isOrderClubbed =
                shipmentLocationRepository.getOrderCount(
                    shipmentLocation!!.getClientNodeId(),
                    shipmentLocation!!.getDeliveryTypeCd(),
                ) > 1 && clientPropertiesManager.hasAccess("GROUP_SHIPMENT")
        }

        // The key's presence alone, whatever its value, turns on trip-level loading.
        if (intent.hasExtra("ENTRY_FROM")) {
            isTripLevelLoading = true
            currentMode = "MODE_LOAD"
            loadUnloadViewModel.isTripLevelLoading = isTripLevelLoading
        } else {
            if (intent.hasExtra("orderNo")) {
                barcodeScanned = intent.getStringExtra("orderNo")
            }
            currentMode =
                intent.getStringExtra(
                    "MODE_LOAD_UNLOAD",
                ) ?: ""
            isIntentInputFromBarcodeScanner =
                intent.getBooleanExtra(
                    NorvaLiaConstants.IS_FROM_BARCODE_SCANNER,
                    false,
                )

            // IS_SELECT_ALL is read only when present; otherwise isSelectAll keeps its default of
            // false.
            if (intent.hasExtra("IS_SELECT_ALL")) {
                isSelectAll =
                    intent.extras!!.getBoolean(
                        "IS_SELECT_ALL",
                        false,
                    )
            }
            // A non-empty manifestId narrows the screen to that manifest and turns off select-all
            // and any incoming order barcode.
            if (intent.hasExtra("manifestId")) {
                if (intent.extras!!.getString("manifestId")!!.isNotEmpty()) {
                    manifestId = intent.extras!!.getString("manifestId").toString()
                    isSelectAll =
                        false
                    fromSelectAll =
                        false
                    barcodeScanned = ""
                }
            }

            // The presenter receives the scan input after all the overrides above.
            loadUnloadViewModel.setScanInput(
                barcodeScanned,
                currentMode,
                isSelectAll,
                isIntentInputFromBarcodeScanner,
            )
        }

        // The preference holds manifest ids with order counts. A manifest is kept when its count
        // equals the repository's count for this client node, delivery type and manifest. With M1
        // at 3 and M2 at 2, and the repository giving 3 for M1 and 1 for M2, only M1 is kept.
        if (valueString.isNotEmpty() && null != shipmentLocation) {
            val manifestIdCountMap = HashMap<String, Double>()
            CommonUtility.parseManifestCountMap(
                valueString,
                manifestIdCountMap,
            )

            for ((key, value) in manifestIdCountMap) {
                if (value ==
                    shipmentLocationRepository.getOrderCount(
                        shipmentLocation!!.getClientNodeId(),
                        shipmentLocation!!.getDeliveryTypeCd(),
                        key,
                    )
                ) {
                    manifestIdList.add(key)
                }
            }
        }
        initUiElements()
        AppLogger.debug(_tag, "initData  TimeTaken :- 4.3  after initUiElements ${System.currentTimeMillis() - dataLoadStartTime12}")
        // When data is still loading, the loader stays up and nothing is fetched. The fetch
        // happens later through onReady.
        if (isDataLoading) {
            showLoader()
        } else {
            scope.launch {
                coroutineScope {
                    fetchData(fromloadUnload, fromSelectAll)
                    withContext(Dispatchers.Main) {
                        setData()
                    }
                }
            }
        }
        // Pickup, compared ignoring case, gives Load; any other delivery type gives Unload.
        if (null != shipmentLocation) {
            orderLegState =
                if (NorvaLiaConstants.DELIVERY_TYPE_PICKUP.equals(
                        shipmentLocation!!.getDeliveryTypeCd(),
                        true,
                    )
                ) {
                    "Load"
                } else {
                    "Unload"
                }
        }
    }

    /**
     * Read by the data source and the multiple-barcode dialog.
     */
    fun getCurrentMode(): String = currentMode

    /**
     * Starts the sync service when none is running and the network is up, then after 1500 ms goes
     * back, hides the loader and finishes. The snackbar from onProcessComplete stays visible
     * during that delay. Handler() binds to the calling thread's looper, which is the main one on
     * every path that calls this.
     */
    fun finishScreen() {
        if (DataSyncService.getInstance() == null && CommonUtility.isNetworkAvailable(this)) {
            val serviceSyncDataIntent =
                Intent(
                    this,
                    DataSyncService::class.java,
                )
            startService(serviceSyncDataIntent)
        }
        try {
            Handler().postDelayed(
                {
                    // A failure while going back is reported and logged, and hideLoader and finish
                    // still run after it.
                    try {
                        this@LoadUnloadActivity.onBackPressed()
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                        AppLogger.exception(e)
                    }
                    this@LoadUnloadActivity.hideLoader()
                    this@LoadUnloadActivity.finish()
                },
                1500L,
            )
            val finishMsg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                " : LoadUnload Screen is finished after load/unload action"
            NorvaLiaLocationService.writeLogToFile(this, finishMsg, "APICallLogs.txt")
        } catch (e: Exception) {
            AppLogger.exception(e)
        }
    }

    /**
     * Processes the barcodes collected on the scanner screen, redraws the header and rows, then
     * has the presenter drop the processed data. Any exception is reported to the crash reporter
     * and logged instead of thrown.
     */
    private fun updateScannedBarcode(activity: LoadUnloadActivity) {
        try {
            val startTime = System.currentTimeMillis()
            loadUnloadViewModel.processBarcodes(activity)
            loadUnloadViewModel.updateHeader()
            getExpandableRowData()
            loadUnloadViewModel.removeProcessedData()
            AppLogger.debug(_tag, " updateScannedBarcode Total TimeTaken : " + (System.currentTimeMillis() - startTime))
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
            AppLogger.exception(e)
        }
    }
}
