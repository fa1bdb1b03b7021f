/*
 * Shows incomplete orders in a pull-to-refresh RecyclerView and acts as the view for an injected
 * presenter. onCreate asks the presenter to initialise and fetch its lists, then builds the
 * adapter from sortedOrders. The presenter reports back through showOrdersList, showNoOrders,
 * onLoadError, setRefreshing and updateToolbarTitleCount. Two flags carry refresh state:
 * shouldRefresh marks a pending load, and isScrollAllowed stops repeated pulls from refetching;
 * both are reset either directly or by Handler posts delayed by PULL_TO_REFRESH_TIME. Typed text
 * and scanned barcodes both go through presenter.searchItems into adapter.updateList, and
 * openOrderDetails picks between the details screen, a snackbar and a start-trip dialog from the
 * order status, the location status and feature access.
 */
package com.norvalia.tracknext.ui.incompleteOrders

import androidx.appcompat.app.ActionBar
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.service.loadUnloadDataBroadcast.LoadUnloadDataCompletionReceiver
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import com.norvalia.tracknext.ui.disableApp.DisableAppActivity
import com.norvalia.tracknext.ui.dlc.load_unload.fragment.LoadDLCFragment
import com.norvalia.tracknext.ui.login.LoginActivity
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import java.util.Locale
import javax.inject.Inject
import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.AttendedOrdersResponse
import unnamed.CharSequenceUtils
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.DialogActionListener
import unnamed.FormStatusRepository
import unnamed.FormView
import unnamed.ItemDragListener
import unnamed.NewOrderSwipeCallback
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.PreferencesManager
import unnamed.ReattemptOrderListener
import unnamed.ScanModeDialog
import unnamed.ScanPreferenceListener
import unnamed.IncompleteOrderPresenterContract
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository2
import unnamed.SnackbarHelper
import unnamed.SnackbarHelper.MessagePosition
import unnamed.SnackbarHelper.MessageType
import unnamed.UserRepository
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.ContextCompat

/**
 * Implements several listener contracts itself, so this one instance is handed to the adapter, the
 * swipe-refresh layout, the search view and the scan-mode dialog as their callback.
 */
class IncompleteOrderActivity : InjectableIncompleteOrderActivity(), FormView,
    SwipeRefreshLayout.OnRefreshListener, ItemDragListener, ReattemptOrderListener, SearchView.OnQueryTextListener,
    ScanPreferenceListener {

    /**
     * These helpers take the activity as an argument because they live in the companion; the
     * Handler posts in onRefresh and scheduleRefreshStop call them with this activity.
     */
    companion object {
        private val _tag = IncompleteOrderActivity::class.java.simpleName
        private const val TAG = "IncompleteOrderActivity"
        private val mLoadDLCFragment: LoadDLCFragment? = null

        /**
         * Posted by onRefresh's repeat-pull branch. It reopens the refresh guard and stops the
         * spinner together, so the next pull can fetch again.
         */
        private fun enableScrollAndStopRefresh(activityRef: IncompleteOrderActivity) {
            activityRef.isScrollAllowed = true
            activityRef.swipeRefreshLayout.setRefreshing(false)
        }

        /**
         * Posted by scheduleRefreshStop, which has already reopened the guard before posting, so
         * only the spinner is stopped here.
         */
        private fun stopRefreshingDelayed(activityRef: IncompleteOrderActivity) {
            activityRef.swipeRefreshLayout.setRefreshing(false)
        }
    }


    @BindView(R.id.rlNoOrder)
    lateinit var rlNoOrder: RelativeLayout

    @BindView(R.id.tvNoOrder)
    lateinit var tvNoOrder: TextView

    @BindView(R.id.parentLayout)
    lateinit var parentLayout: RelativeLayout

    /**
     * Source of the sorted list, search results, the orders JSON for the scanner, and the fetch,
     * reattempt and start-trip actions.
     */
    @Inject
    lateinit var orderPresenter: IncompleteOrderPresenterContract

    /**
     * A separately injected FormView that is passed on to the adapter. It is distinct from this
     * activity, which also implements FormView.
     */
    @Inject
    lateinit var orderView: FormView

    @Inject
    lateinit var analyticsTracker: AnalyticsUtility

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var dataSyncManager: UserRepository

    @Inject
    lateinit var featureFlags: MenuAccessRepository

    /**
     * onScanModeChanged writes "scannerMode" through this instance rather than through the
     * PreferencesManager it receives as an argument.
     */
    @Inject
    lateinit var scanModePreferences: PreferencesManager

    @Inject
    lateinit var orderRepository: FormStatusRepository

    @Inject
    lateinit var orderManager: ShipmentLocationRepository2

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.toolbarShadow)
    lateinit var toolbarShadow: View

    @BindView(R.id.tvToolBarTitle)
    lateinit var mToolBarTitle: TextView

    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.rvIncompleteOrder)
    lateinit var rvIncompleteOrder: RecyclerView

    @BindView(R.id.llOnBreakBanner)
    lateinit var llOnBreakBanner: RelativeLayout

    @BindView(R.id.tvOnBreakBanner)
    lateinit var tvOnBreakBanner: TextView

    @BindView(R.id.imgOnBreakBanner)
    lateinit var imgOnBreakBanner: ImageView

    /**
     * These are nullable plain fields for ButterKnife; onResume hands the banner ids to
     * setupSyncBannerNew instead of using these references.
     */
    @JvmField
    @BindView(R.id.llSyncBanner)
    var llSyncBanner: LinearLayout? = null

    @JvmField
    @BindView(R.id.pbSyncBanner)
    var pbSyncBanner: ProgressBar? = null

    @JvmField
    @BindView(R.id.tvSyncBanner)
    var tvSyncBanner: TextView? = null

    @JvmField
    @BindView(R.id.imgSyncBanner)
    var imgSyncBanner: ImageView? = null

    /**
     * Replaced each time onCreateOptionsMenu runs. They are dereferenced with !!, so the
     * options menu must exist before search, scan or barcode results are handled.
     */
    private var searchMenuOption: MenuItem? = null
    private var actionScan: MenuItem? = null

    /**
     * Reassigned in onCreateOptionsMenu and onActivityResult; launchBarcodeScanner reads the
     * action view into its own local instead.
     */
    private var searchView: SearchView? = null

    private var mArgs: Bundle? = null

    /**
     * Assigned in onCreate by casting getApplication() to TrackNextApplication; the cast throws if
     * the app runs under another Application class.
     */
    private lateinit var application: TrackNextApplication

    /**
     * Built in onCreate. updateToolbarTitleCount and the query callbacks touch it, so they must
     * not run before onCreate finishes.
     */
    private lateinit var incompleteOrderAdapter: IncompleteOrderAdapter

    /**
     * Holds the touch helper that attaches NewOrderSwipeCallback to rvIncompleteOrder.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null

    /**
     * True while a load started by onRefresh or setRefreshing is pending. onLoadError reads it
     * to decide whether to stop the spinner, and the presenter reads it through getShouldRefresh.
     */
    private var shouldRefresh = false

    /**
     * One-shot flag. onActivityResult sets it just before setQuery, and the next onQueryTextChange
     * clears it and takes the scan branch.
     */
    private var isScanToSearch = false

    /**
     * Set in onCreate from the SCAN_BY_MANIFEST menu access.
     */
    private var isManifest = false

    /**
     * Refresh guard. While it is false, onRefresh does not clear history again;
     * scheduleRefreshStop, enableScrollAndStopRefresh or onLoadError sets it back to true.
     */
    private var isScrollAllowed = true

    private var mSize = 0

    /**
     * Logs the confirmation, then delegates the reattempt to the presenter. analyticsLogger comes
     * from the base class and is dereferenced with !!.
     */
    override fun onReattemptConfirmed(shipmentLocation: AttendedOrdersResponse.OrderData) {
        analyticsLogger!!.logEvent("Reattempt_Order_Dialog_Proceed")
        this@IncompleteOrderActivity.orderPresenter.reattemptOrder(shipmentLocation)
    }

    override fun onReattemptCancelled() {
        analyticsLogger!!.logEvent("Reattempt_Order_Dialog_Cancelled")
    }

    /**
     * The spinner and the flag change together. For example, setRefreshing(true) followed by a
     * failed load: onLoadError sees true, stops the spinner and clears the flag.
     */
    override fun setRefreshing(shouldRefresh: Boolean) {
        swipeRefreshLayout.setRefreshing(shouldRefresh)
        this@IncompleteOrderActivity.shouldRefresh = shouldRefresh
    }

    /**
     * The login screen receives FROM=LOGOUT, and this activity finishes so it is not left under
     * the login screen.
     */
    override fun logout() {

        val intent = Intent(this@IncompleteOrderActivity, LoginActivity::class.java)
        intent.putExtra("FROM", "LOGOUT")
        CommonUtility.launchActivity(this@IncompleteOrderActivity, intent)
        this@IncompleteOrderActivity.finish()
    }

    /**
     * Redraws every row first, then shows the count. For example, 7 items gives "<label> (7)",
     * where the label is resolved from labelsRepository with R.string.Incomplete_Orders as the
     * fallback. With 0 items the title is left unchanged.
     */
    override fun updateToolbarTitleCount() {
        incompleteOrderAdapter.notifyDataSetChanged()
        if (incompleteOrderAdapter.itemCount > 0) {

            val summaryString: String =
                CommonUtility.getLabel("Incomplete_Orders", getString(R.string.Incomplete_Orders), labelsRepository)

            mToolBarTitle.text = "$summaryString (${incompleteOrderAdapter.itemCount})"
        }

    }

    override fun onClearView() {}

    /**
     * Sends a local broadcast whose action string is the simple class name of
     * LoadUnloadDataCompletionReceiver, so it reaches receivers registered for that action.
     */
    override fun onOrderTaskCompleted(shipmentLocation: ShipmentLocationBean?) {
        Logger5.debug(TAG, "currentOrderTaskCompleted")
        val intent: Intent = Intent(LoadUnloadDataCompletionReceiver::class.java.simpleName)
        Logger5.debug(TAG, "currentOrderTaskCompleted triggering LoadUnloadDataCompletionReceiver")
        LocalBroadcastManager.getInstance(this@IncompleteOrderActivity).sendBroadcast(intent)
    }



    /**
     * Order matters: stop a pending spinner, re-open the refresh guard, show the empty state,
     * then schedule the delayed stop. Exceptions are only logged, so a failure part-way leaves
     * the screen as it was.
     */
    override fun onLoadError() {
        try {
            // The spinner is stopped only if a load was marked pending; a spinner started some
            // other way is left to scheduleRefreshStop below.
            if (shouldRefresh) {
                swipeRefreshLayout.setRefreshing(false)
                this@IncompleteOrderActivity.shouldRefresh = false
            }
            isScrollAllowed = true
            showNoOrders()
            scheduleRefreshStop()
        } catch (e: Exception) {
            Logger5.error(TAG, "onErrorResponse: $e")
        }

    }

    /**
     * Shows the list and hides both empty-state views, then lets scheduleRefreshStop wind down the
     * spinner if it is still running.
     */
    override fun showOrdersList() {
        rvIncompleteOrder.setVisibility(View.VISIBLE)
        rlNoOrder.setVisibility(View.GONE)
        tvNoOrder.setVisibility(View.GONE)
        scheduleRefreshStop()
    }

    /**
     * Both branches place the message at BOTTOM whatever position is passed; only LOADING calls
     * build() before show().
     */
    override fun showSnackbar(
        message: String,
        type: MessageType,
        position: MessagePosition,
        duration: Int
    ) {
        if (type == MessageType.LOADING) {
            SnackbarHelper.create(this, parentLayout, message, type, MessagePosition.BOTTOM, duration)
                .build().show()
        } else {
            SnackbarHelper.create(this, parentLayout, message, type, MessagePosition.BOTTOM, duration)
                .show()
        }
    }

    /**
     * Reloads the list through onRefresh first, which is subject to its guard. It then tells local
     * receivers with action INCOMPLETE_ORDER_UPDATE and NOTIFICATION_TYPE=SILENTTRIPSTART. A
     * failure is logged without the exception itself.
     */
    override fun sendStartTripBroadcast() {
        try {
            onRefresh()
            val intent: Intent = Intent("INCOMPLETE_ORDER_UPDATE")
            intent.putExtra(
                "NOTIFICATION_TYPE",
                "SILENTTRIPSTART"
            )
            LocalBroadcastManager.getInstance(this@IncompleteOrderActivity).sendBroadcast(intent)

        } catch (e: Exception) {
            Logger5.error(TAG, "Error sending start trip broadcast")
        }

    }

    /**
     * Finishes after launching, so this list is not kept behind the disable screen.
     */
    fun openDisableApp() {
        CommonUtility.launchActivity(this@IncompleteOrderActivity, Intent(this@IncompleteOrderActivity, DisableAppActivity::class.java))
        this@IncompleteOrderActivity.finish()
    }

    /**
     * Saves the chosen scanner under "scannerPref" before launching. If the value is 0 to 4, the
     * next scan tap passes isScanModeSupported and skips the dialog.
     */
    override fun onScannerSelected(
        selectedScanner: Int,
        mPreferencesManager: PreferencesManager
    ) {
        Logger5.debug(TAG, "onScanPrefSave selectedSCanMode = $selectedScanner")
        mPreferencesManager.putInt("scannerPref", selectedScanner)
        try {
            if (analyticsLogger != null) {
                analyticsLogger!!.logEvent("Barcode_Scanner_Opened")
            }
            if (mArgs != null) {
                val intent = Intent(mLoadDLCFragment?.context, BarcodeActivity::class.java)
                intent.putExtras(mArgs!!)
                intent.putExtra("ENTRY_FROM", LoadDLCFragment::class.java.simpleName)
            }
            // Exceptions from the launch path are logged and recorded with CrashReporter rather
            // than rethrown.
            launchBarcodeScanner()
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Shows only the empty state. The label "no_orders_to_show" falls back to
     * R.string.no_order_try_again. Unlike showOrdersList, this does not call scheduleRefreshStop;
     * onLoadError does that itself.
     */
    override fun showNoOrders() {
        rvIncompleteOrder.setVisibility(View.GONE)
        rlNoOrder.setVisibility(View.VISIBLE)
        tvNoOrder.setVisibility(View.VISIBLE)
        tvNoOrder.text =
            CommonUtility.getLabel("no_orders_to_show", getString(R.string.no_order_try_again), labelsRepository)
    }

    /**
     * Only the "bestBarcode" extra is looked at; the request and result codes are not checked. A
     * non-empty barcode sets isScanToSearch, opens the search view and submits the barcode as the
     * query, which drives onQueryTextChange.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (null != intent && intent.hasExtra("bestBarcode")) {
            Logger5.debug(
                _tag,
                "Incomplete_Order_onActivityResultCode_CURRENT_ORDER_01: bestBarcodeFound"
            )
            val strBestBarcode: String? = intent.extras!!.getString("bestBarcode")
            if (!CharSequenceUtils.isNullOrEmpty(strBestBarcode)) {
                this@IncompleteOrderActivity.isScanToSearch = true
                Logger5.debug(_tag, "onQueryTextChange newText 111111 ***********: bestBarcode: \$strBestBarcode")
                val searchView: View? =
                    searchMenuOption!!.getActionView()
                this@IncompleteOrderActivity.searchView =
                    searchView as SearchView
                // Expanding attaches the SearchView to the window, which lets
                // ScanButtonVisibilityListener hide the scan item while the search is open.
                searchMenuOption!!.expandActionView()
                this@IncompleteOrderActivity.searchView!!.setIconified(false)
                // Passing true both fills the text and submits it, so onQueryTextChange runs with
                // the scanned value while isScanToSearch is still set.
                this@IncompleteOrderActivity.searchView!!.setQuery(strBestBarcode, true)
            } else {
                Logger5.debug(
                    _tag,
                    "Incomplete_Order_onActivityResultCode_CURRENT_ORDER_03: NO Barcode"
                )
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtility.finishWithTransition(this@IncompleteOrderActivity)
    }

    /**
     * setContentView must come before ButterKnife.bind, and bind before setupToolbar, because
     * setupToolbar uses the bound toolbar views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_incomplete_order)
        ButterKnife.bind(this@IncompleteOrderActivity)
        Logger5.debug(_tag, "Open_" + _tag)
        this@IncompleteOrderActivity.setupToolbar()
        val app: Application = this@IncompleteOrderActivity.getApplication()
        this@IncompleteOrderActivity.application = app as TrackNextApplication
        this@IncompleteOrderActivity.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        // INVISIBLE keeps the empty-state layout's space until the presenter calls showOrdersList
        // or showNoOrders.
        this@IncompleteOrderActivity.rlNoOrder.setVisibility(View.INVISIBLE)
        this@IncompleteOrderActivity.orderPresenter.initOrderLists()
        this@IncompleteOrderActivity.orderPresenter.fetchCompletedOrders()
        val ordersList: List<AttendedOrdersResponse.OrderData>

        ordersList = this@IncompleteOrderActivity.orderPresenter.sortedOrders
        val isOrderListEmpty: Boolean

        // The variable named isOrderListEmpty holds presenter.isOnDemand, and that value is what
        // the adapter receives.
        isOrderListEmpty = this@IncompleteOrderActivity.orderPresenter.isOnDemand
        // The adapter is built from the presenter's items as they stand after fetchCompletedOrders. This
        // activity is passed as two of the adapter's callbacks.
        this@IncompleteOrderActivity.incompleteOrderAdapter = IncompleteOrderAdapter(
            this,
            this@IncompleteOrderActivity.labelsRepository!!,
            this@IncompleteOrderActivity.featureToggles!!,
            this@IncompleteOrderActivity.orderRepository,
            ordersList,
            isOrderListEmpty,
            3,
            this@IncompleteOrderActivity,
            this@IncompleteOrderActivity,
            this@IncompleteOrderActivity.preferenceStore!!,
            this@IncompleteOrderActivity.orderView,
            this@IncompleteOrderActivity.orderManager,
        )
        // A vertical, non-reversed list, so the first item of sortedOrders is drawn at the top.
        val orderLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            this@IncompleteOrderActivity,
            LinearLayoutManager.VERTICAL,
            false
        )
        this@IncompleteOrderActivity.rvIncompleteOrder
            .setLayoutManager(orderLayoutManager)
        this@IncompleteOrderActivity.rvIncompleteOrder
            .setAdapter(this@IncompleteOrderActivity.incompleteOrderAdapter)
        // Swipe gestures reach the adapter through this callback. The helper is attached to the
        // same RecyclerView that owns the adapter.
        val mCallback = NewOrderSwipeCallback(this@IncompleteOrderActivity.incompleteOrderAdapter)
        this@IncompleteOrderActivity.mItemTouchHelper = ItemTouchHelper(mCallback)
        this@IncompleteOrderActivity.mItemTouchHelper!!.attachToRecyclerView(this@IncompleteOrderActivity.rvIncompleteOrder)
        // Pull gestures call onRefresh on this activity.
        this@IncompleteOrderActivity.swipeRefreshLayout.setOnRefreshListener(this)
        this@IncompleteOrderActivity.isManifest =
            this@IncompleteOrderActivity.featureToggles!!.hasAccess("SCAN_BY_MANIFEST")
    }

    /**
     * Returns true so the menu is shown. Each creation clears the query, enables submit, sets a
     * label-based hint and gray or black text, and swaps the close icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.incomplete_menu_search, menu)
        searchMenuOption = menu.findItem(R.id.inc_search)
        actionScan = menu.findItem(R.id.scan)
        // The search and scan items are looked up on every menu creation because the
        // fields are replaced each time.
        searchView =searchMenuOption!!.actionView as SearchView
        if (searchView !=null) {
            searchView!!.setQuery("", false)
            searchView!!.setSubmitButtonEnabled(true)
            val searchEditText = searchView!!.findViewById<EditText>(
                R.id.search_src_text)
            searchEditText.setHintTextColor(resources.getColor(R.color.light_black))
            searchEditText.setTextColor(resources.getColor(R.color.black))
            val closeButton = searchView!!.findViewById<View>(
                R.id.search_close_btn) as ImageView

            closeButton.setImageResource(R.drawable.ic_cancel_gray)

            searchView!!.setOnQueryTextListener(this)
            val hintText: String =
                CommonUtility.getLabel("Search", getString(R.string.Search), labelsRepository)

            searchView!!.setQueryHint(hintText)

            // Looks up the same scan item that actionScan holds, and passes it to the attach
            // listener below.
            val scanItem : MenuItem = menu.findItem(R.id.scan)

            val attachedView: View? = searchView
            if (attachedView != null) {
                // The listener hides the scan item while the SearchView is attached and shows it
                // again when the SearchView is detached.
                attachedView.addOnAttachStateChangeListener(ScanButtonVisibilityListener(scanItem))
            }

            // Submit was enabled above, but the go button is given zero width and set to GONE, so
            // it never shows.
            val searchButton = searchView!!.findViewById<View>(R.id.search_go_btn) as ImageView
            val params = searchButton.layoutParams
            // Collapse the submit button to zero width
            params.width = 0
            searchButton.layoutParams = params
            searchButton.invalidate()
            searchButton.visibility = View.GONE
        }
        return true
    }

    /**
     * Always returns true, so every item, including unknown ids, is reported as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // The toolbar back arrow arrives as android.R.id.home because setupToolbar enables
            // home-as-up.
            android.R.id.home ->
                {
                    analyticsLogger!!.logEvent("IncompleteOrder_Back_Icon_Clicked")
                    CommonUtility.finishWithTransition(this@IncompleteOrderActivity)
                }

            R.id.inc_search -> {
                analyticsLogger!!.logEvent("Search_Icon_Clicked")
                // While searching, the search item stays visible and the scan item is hidden.
                searchMenuOption!!.setVisible(true)
                actionScan!!.setVisible(false)
                return true
            }

            R.id.scan -> {
                // A saved scanner from 0 to 4 launches straight away. Otherwise the dialog asks
                // for one, and onScannerSelected saves it and then launches.
                if (isScanModeSupported(preferenceStore)) {
                    launchBarcodeScanner()
                } else {
                    showScanModeDialog()
                }


            }
            else -> {}
        }
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Scan branch: the flag is consumed, and the search runs even for empty text, lowercased
        // with the default locale.
        if (isScanToSearch) {
            isScanToSearch = false
            Logger5.error(
                "IncompleteOrderActivity",
                "onQueryTextChange newText ScanToSearch 22222***** \${newText.lowercase(Locale.getDefault())}"
            )
            val incOrders = this.orderPresenter.searchItems(newText.lowercase(Locale.getDefault()))
            this.incompleteOrderAdapter.updateList(incOrders, newText)
        } else {
            Logger5.error(
                "IncompleteOrderActivity",
                "onQueryTextChange newText ScanToSearch 3333***** ELSE \$newText"
            )
            val comOrders: List<AttendedOrdersResponse.OrderData>?
            comOrders = if (!CharSequenceUtils.isNullOrEmpty(newText)) {
                this.orderPresenter.searchItems(newText.lowercase(Locale.getDefault()))
            } else {
                null
            }
            if (comOrders !=null) {
                this.incompleteOrderAdapter.updateList(comOrders, newText)
            } else {
                // Restores the presenter's full sorted list and passes an empty string as the
                // second argument.
                this.incompleteOrderAdapter.updateList(this.orderPresenter.sortedOrders, "")
            }
        }
        // Always returns false, leaving any further handling of the text change to the SearchView.
        return false
    }

    /**
     * Filtering already happened in onQueryTextChange. Returning false leaves submit to the
     * SearchView's default handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        Logger5.debug("IncompleteOrderActivity", "onQuery\$query")
        return false
    }



    /**
     * Reloads whenever the activity comes back from being stopped, for example after the scanner.
     * If the guard is still closed, this takes onRefresh's delayed branch. Exceptions are only
     * logged as a warning.
     */
    override fun onRestart() {
        super.onRestart()
        try {
            onRefresh()
        } catch (e: Exception) {
            Logger5.warn("IncompleteOrderActivity", e.message)
        }

    }

    /**
     * Banners are refreshed and a screen_view event is logged on every resume, not only the first
     * one.
     */
    override fun onResume() {
        super.onResume()
        this@IncompleteOrderActivity.setupSyncBannerNew(
            R.id.pbSyncBanner,
            R.id.llSyncBanner,
            R.id.tvSyncBanner,
            R.id.imgSyncBanner,
            R.id.llOfflineBanner,
            R.id.tvOfflineBanner,
            true,
            R.id.rlFirebaseBanner,
            true
        )
        this@IncompleteOrderActivity.updateOnBreakBanner(
            R.id.llOnBreakBanner,
            R.id.tvOnBreakBanner
        )
        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(this@IncompleteOrderActivity)
        firebaseAnalytics.logEvent(
            "screen_view",
            CommonUtility.getScreenViewBundle("Incomplete Orders List", this@IncompleteOrderActivity)
        )
    }

    /**
     * The first pull marks the load pending, closes the guard and refetches through the presenter.
     * For example, with two pulls in a row, the first fetches and the second only schedules the
     * reset.
     */
    override fun onRefresh() {
        if (isScrollAllowed) {
            shouldRefresh = true
            this@IncompleteOrderActivity.isScrollAllowed = false
            this@IncompleteOrderActivity.orderPresenter.fetchCompletedOrders()

        } else {
            // A refresh is already running: re-enable scrolling and stop the spinner after the delay
            val handler: Handler = Handler();
            handler.postDelayed(
                {
                    IncompleteOrderActivity.enableScrollAndStopRefresh(this)
                },
                NorvaLiaConstants.PULL_TO_REFRESH_TIME
            );
        }
    }



    /**
     * Status strings are compared ignoring case. If neither the order nor the location is
     * NOTDISPATCHED, the details screen opens unless the order is CANCELLED (snackbar) or the
     * location is PICKEDUP (nothing happens). NOTDISPATCHED with START_TRIP access asks to start
     * the trip; without that access a snackbar is shown.
     */
    override fun openOrderDetails(shipmentLocation: ShipmentLocationBean) {
        Logger5.debug(
            TAG,
            "gotoOrderDetailsScreen shipmentLocation from Incomplete" + shipmentLocation.getShipmentLocationId()
        )
        val intent = Intent(applicationContext, OrderDetailsTabActivity::class.java)
        if (!"NOTDISPATCHED".equals(
                shipmentLocation.getOrderStatus(),
                true
            ) && !"NOTDISPATCHED".equals(
                shipmentLocation.getLocationStatus(),
                true
            )
        ) {
            // Order status is checked before location status, so a CANCELLED order with a PICKEDUP
            // location still shows the snackbar.
            if ("CANCELLED".equals(shipmentLocation.getOrderStatus(), true)) {
                val message: String = CommonUtility.getLabel(
                    "order_is_cancelled",
                    getString(R.string.order_is_cancelled),
                    labelsRepository
                )

                showSnackbar(message, MessageType.INFO, MessagePosition.BOTTOM, 0)

                return
            } else if ("PICKEDUP".equals(shipmentLocation.getLocationStatus(), true)) {
                return
            } else {
                Logger5.error(
                    TAG,
                    "onItemClick:DELIVERY_TYPE " + shipmentLocation.getDeliveryType()
                )
                intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID, shipmentLocation.getShipmentLocationId())
                intent.putExtra(NorvaLiaConstants.ORDER_NO, shipmentLocation.getOrderNo())

                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID, shipmentLocation.getShipmentId())

                intent.putExtra(
                    NorvaLiaConstants.DELIVERY_TYPE,
                    shipmentLocation.getDeliveryType()
                )

                // The singular id extras are repeated as one-element arrays alongside
                // is_order_clubbed=false. For example, shipment 12 at location 34 gives
                // SHIPMENT_IDS [12] and SHIPMENT_LOCATION_IDS [34].
                val mShipmentCodes = longArrayOf(
                    shipmentLocation.getShipmentId()
                )
                val mShipmentLocationCodes = longArrayOf(
                    shipmentLocation.getShipmentLocationId()
                )
                val mIsOrderClubbed = false
                intent.putExtra("is_order_clubbed", mIsOrderClubbed)
                intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_IDS, mShipmentLocationCodes)
                intent.putExtra(NorvaLiaConstants.SHIPMENT_IDS, mShipmentCodes)

                intent.putExtra("FROM", "FROM_IN_COMPLETE_ORDER")
                CommonUtility.launchActivity(this@IncompleteOrderActivity, intent)
                // This list is closed through finishWithTransition right after the details launch,
                // the same call used for back navigation.
                CommonUtility.finishWithTransition(this@IncompleteOrderActivity)
            }
        } else if (featureToggles!!.hasAccess("START_TRIP")) {
            AlertDialogs.showSingleOptionDialog(
                this@IncompleteOrderActivity,
                CommonUtility.getLabel(
                    "start_trip",
                    resources.getString(R.string.start_trip),
                    labelsRepository
                ),
                CommonUtility.getLabel(
                    "do_you_want_to_start_trip",
                    resources.getString(R.string.do_you_want_to_start_trip),
                    labelsRepository
                ),
                -1,
                CommonUtility.getLabel("Cancel", getString(R.string.Cancel), labelsRepository),
                CommonUtility.getLabel(
                    "start_trip", getString(R.string.start_trip),
                    labelsRepository
                ),
                object : DialogActionListener {
                    // For example, with ODOMETER_READING_CAPTURE and ODOMETER_POPUP_NOTIFICATION
                    // granted but not ODOMETER_START_STOP_TRIP_POPUP, the nested checks fall
                    // through and startTrip runs.
                    override fun onPositive() {
                        analyticsLogger!!.logEvent("Current_Orders_Start_Trip_Confirmed")
                        // The trip is not started here when the odometer start/stop popup is configured
                        if (featureToggles!!.hasAccess("ODOMETER_READING_CAPTURE")) {
                            if (featureToggles!!.hasAccess(
                                    "ODOMETER_POPUP_NOTIFICATION"
                                )
                            ) {
                                if (featureToggles!!.hasAccess("ODOMETER_START_STOP_TRIP_POPUP")) {
                                    return
                                }
                            }
                        }
                        // Starts the trip for the shipment location of the order passed to
                        // openOrderDetails.
                        orderPresenter.startTrip(shipmentLocation.getShipmentLocationId())
                    }

                    override fun onNegative() {
                        analyticsLogger!!.logEvent("Current_Orders_Start_Trip_Cancelled")
                    }
                }
            )
        } else {
            // Without START_TRIP access a NOTDISPATCHED order cannot be opened; only an info
            // snackbar is shown.
            val message: String = CommonUtility.getLabel(
                "start_trip_permission_not_present",
                getString(R.string.start_trip_permission_not_present),
                labelsRepository
            )

            showSnackbar(message, MessageType.INFO, MessagePosition.BOTTOM, 0)
        }
    }

    /**
     * The mode is only persisted here; the next showScanModeDialog reads it back from
     * preferenceStore as previouslySavedScannerMode.
     */
    override fun onScanModeChanged(
        selectedScanMode: Int,
        mPreferencesManager: PreferencesManager
    ) {
        Logger5.debug(TAG, "onScanPrefSave scannerModeSelected = $selectedScanMode")
        scanModePreferences.putInt("scannerMode", selectedScanMode)
    }


    /**
     * Collapses the search and clears its text before launching, so the barcode returned in
     * onActivityResult starts from an empty query. The presenter's orders JSON travels as
     * "shipmentList".
     */
    fun launchBarcodeScanner() {
        try {
            // If the options menu is not created yet, the !! throws. The catch below records the
            // exception, so nothing is launched.
            val searchView = searchMenuOption!!.actionView as SearchView
            searchMenuOption!!.collapseActionView()
            searchView.isIconified = false
            searchView.setQuery("", false)
            val intent = Intent(this, BarcodeActivity::class.java)
            intent.putExtra("ENTRY_FROM", IncompleteOrderActivity::class.java.simpleName)
            val query = orderPresenter.ordersJson
            intent.putExtra("shipmentList", query)
            // The result returns through onActivityResult, which reads only the bestBarcode extra
            // and does not check request code 3002.
            CommonUtility.launchActivityForResult(this, intent, 3002)
        } catch (exc: Exception) {
            CrashReporter.getInstance().recordException(exc)
        }
    }


    /**
     * Pre-selects the dialog with the scanner and mode saved in preferenceStore. This activity is
     * passed as the ScanPreferenceListener, whose onScannerSelected and onScanModeChanged save the
     * choices.
     */
    fun showScanModeDialog() {
        CommonUtility.getLabel("SAVE",  getString(R.string.SAVE), labelsRepository)
        CommonUtility.getLabel("Cancel", getString(R.string.CANCEL), labelsRepository)
        val dialogTitle =
            CommonUtility.getLabel("select_scan_mode", getString(R.string.select_scan_mode), labelsRepository)
        val previouslySavedScanner =
            preferenceStore!!.getInt("scannerPref")
        val previouslySavedScannerMode =
            preferenceStore!!.getInt("scannerMode")
        ScanModeDialog().showScanModeDialog(this, this, dialogTitle, this.labelsRepository, previouslySavedScanner,
            previouslySavedScannerMode, this@IncompleteOrderActivity.featureToggles, this.preferenceStore)
    }


    /**
     * Needs the bound toolbar and title, so it is called after ButterKnife.bind in onCreate. The
     * title starts without a count until updateToolbarTitleCount runs.
     */
    fun setupToolbar() {
        this@IncompleteOrderActivity.mToolbar
            .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back))
        this@IncompleteOrderActivity.setSupportActionBar(this@IncompleteOrderActivity.mToolbar)
        this@IncompleteOrderActivity.mToolbar
            .setContentInsetStartWithNavigation(0)
        val actionBar: ActionBar? = this@IncompleteOrderActivity.supportActionBar
        // Both ActionBar calls use !!, and they rely on setSupportActionBar having just installed
        // mToolbar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        val actionBar1: ActionBar? = this@IncompleteOrderActivity.supportActionBar
        actionBar1!!.setDisplayShowHomeEnabled(true)
        this@IncompleteOrderActivity
            .mToolBarTitle
            .setTextAppearance(this, R.style.Text_17_Primary_SemiBold)

        val summaryString: String =
            CommonUtility.getLabel("Incomplete_Orders", getString(R.string.Incomplete_Orders), labelsRepository)

        mToolBarTitle.text = summaryString

        this@IncompleteOrderActivity.toolbarShadow.setVisibility(View.GONE)
    }

    /**
     * Does nothing unless swipeRefreshLayout.isRefreshing() is true. The guard reopens at once, and only the
     * spinner stop waits PULL_TO_REFRESH_TIME.
     */
    fun scheduleRefreshStop() {
        // Checking isRefreshing first keeps the guard and the delayed stop from being touched when
        // no spinner is showing, for example after a load that ran without a pull.
        if (swipeRefreshLayout.isRefreshing()) {
            try {
                isScrollAllowed = true
                val handler: Handler = Handler();
                handler.postDelayed(
                    {
                        stopRefreshingDelayed(this)
                    },
                    NorvaLiaConstants.PULL_TO_REFRESH_TIME
                );
            } catch (e: Exception) {
                Logger5.error(_tag, e.message)
            }
        }
    }

    override fun onShipmentLocationAction(shipmentLocation: AttendedOrdersResponse.OrderData) {}

    /**
     * Drops cached view holders, so later rows are created fresh instead of reusing recycled
     * views.
     */
    override fun clearRecycledViews() {
        rvIncompleteOrder.getRecycledViewPool().clear()
    }

    override fun getShouldRefresh(): Boolean {
        return shouldRefresh
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
    }


    /**
     * Scanner values from 0 to 4 inclusive count as saved. For example, 4 gives true, and 5 or -1
     * give false. The Int is widened to Long before comparing, and a null argument throws at !!.
     */
    fun isScanModeSupported(mPreferencesManager: PreferencesManager?): Boolean {
        val savedScanner =
            mPreferencesManager!!.getInt("scannerPref").toLong()
        return if (savedScanner < 0L || savedScanner > 4L) {
            false
        } else {
            true
        }
    }
}
