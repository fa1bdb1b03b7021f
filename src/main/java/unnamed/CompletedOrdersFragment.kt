/*
 * Shows the completed-orders list inside the dashboard activity by feeding a RecyclerView adapter
 * from presenter LiveData, with row layout taken from a form structure that the presenter returns.
 * The presenter drives the screen through three observed streams: the order list, a load state
 * carrying an optional message and a result variant, and a completed count that becomes a tab
 * badge. Scrolling near the end raises currentPage and asks the presenter for that page after a
 * short delay. Pull-to-refresh is gated by isScrollAllowed. The search action view filters by
 * wrapping typed text in percent signs for the presenter's query, and the scan action opens either
 * a scan-mode dialog or the barcode screen, whose result is pushed back into the search box.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.snackbar.Snackbar
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.fragmentCompletedOrder.CompletedOrderPresenter
import com.norvalia.tracknext.ui.disableApp.DisableAppActivity
import java.util.ArrayList
import unnamed.FormStructureListResponse.FormBean
import java.util.Collections
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * The fragment is its own refresh, query-text, order-selection and scan-mode listener, which is
 * why this is handed to the swipe layout, search view, adapter and scan dialog.
 */
class CompletedOrdersFragment :  InjectableCompletedOrdersFragment(), SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, CompletedOrderSelectionListener, ScanModeListener {

    private val logTag = CompletedOrdersFragment::class.java.simpleName
    /**
     * Created in onCreateView and must exist before onViewCreated attaches it to the RecyclerView.
     */
    private lateinit var completedOrderAdapter: CompletedOrderAdapter
    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through safe
     * calls.
     */
    private var binding: FragmentCompletedOrdersBinding?=null
    private var searchViewTextArea: SearchView.SearchAutoComplete? = null
    /**
     * The search menu item captured in onPrepareOptionsMenu; the scanner launch collapses it and
     * the scanner result expands it.
     */
    private var tempMenu: MenuItem? = null
    private var scanMenu: MenuItem? = null
    private var searchView: SearchView? = null
    private var strBestBarcode: String? = null
    private var totalPages = 1
    /**
     * currentPage starts at pageStart and is raised before each extra request, so the first
     * loadMore asks for page 1.
     */
    private var pageStart = 0
    private var currentPage = pageStart
    /**
     * Set true by PaginationListener.loadMore and cleared when the observer receives a non-empty
     * order list.
     */
    private var isLoading = false
    private var isLastPage = false
    private var isApiCall = true
    /**
     * Size of the most recent non-empty list delivered by the presenter.
     */
    private var currentDATA = 0
    private var requestNumber = 0
    private var completedCount= 0
    /**
     * formStructure and structureJSON keep the last structure read by populateCompletedOrders.
     */
    private var formStructure: FormBean? = null
    private var structureJSON: JSONArray? = null
    /**
     * Emptied through clearViews when the view is destroyed.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var labelsRepository:LabelsRepository
    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository
    @Inject
    lateinit var formStatusRepository: FormStatusRepository
    @Inject
    lateinit var customFieldsRepository: CustomFieldsRepository

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility

    /**
     * Scoped with viewModels(), so the presenter outlives view recreation and is reached by
     * PaginationListener through the fragment reference.
     */
    private val presenter: CompletedOrderPresenter by viewModels()

    /**
     * Reads and writes the fragment's private paging fields directly, so paging state lives only
     * in the fragment.
     */
    class PaginationListener(
            private val fragment: CompletedOrdersFragment,
            layoutManager: RecyclerView.LayoutManager?
    ) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        // Shows the footer progress, marks a load in flight and advances the page before the
        // request is posted.
        override fun loadMore() {
            fragment.binding?.progress?.visibility = View.VISIBLE
            fragment.isLoading = true
            fragment.currentPage++

            val handler = Handler(Looper.myLooper()!!)
            handler.postDelayed({
                // The page is read when the delayed task runs. Example: currentPage goes from 0 to
                // 1, and page 1 is requested 500 ms later.
                fragment.presenter.loadPage(fragment.currentPage)
            }, 500)
        }

        override fun isLastPage(): Boolean {
            return fragment.isLastPage
        }

        override fun isLoading(): Boolean {
            return fragment.isLoading
        }
    }

    /**
     * Acts as the refresh gate. It is cleared when a refresh starts and reopened by
     * finishRefreshIfNeeded or by the delayed reset in onRefresh.
     */
    private var isScrollAllowed = true
    /**
     * Handles only request code 3001, the code both scanner launches below use. resultCode is not
     * checked, so any result carrying a bestBarcode extra is applied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3001) {
            if (data?.hasExtra("bestBarcode") == true) {
                Logger3.debug(logTag, "Current_Order_onActivityResultCode_COMPLETE_ORDER_01: bestBarcodeFound")
                // hasExtra returned true, so the extras bundle exists for the non-null assertion.
                strBestBarcode = data.extras!!.getString("bestBarcode")
                if (!TextUtils.isEmpty(strBestBarcode)) {
                    Logger3.debug(logTag, "v_onActivityResultCode_COMPLETE_ORDER_02: bestBarcode: $strBestBarcode")
                    // Expands the search view and submits the barcode. Setting the text fires
                    // onQueryTextChange, so the list is filtered by the scanned value.
                    searchView = tempMenu?.actionView as SearchView?
                    tempMenu?.expandActionView()

                    searchView?.isIconified = false

                    searchView?.setQuery(strBestBarcode, true)

                    // Hides the scan and create items while the search view shows the barcode.
                    scanMenu?.isVisible = false
                    DashboardActivity.createMenuItem.isVisible = false

                } else {
                    Logger3.debug(logTag, "Current_Order_onActivityResultCode_COMPLETE_ORDER_03: NO Barcode")
                }
            }
        }
    }

    companion object {
        private val TAG = "Completed Orders List"

        // Scanner preferences 0..4 are valid scan modes
        fun isValidScanMode(mPreferencesManager: PreferencesManager?): Boolean {
            val scanModePref = mPreferencesManager!!.getInt("scannerPref")
            return scanModePref in 0..4
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needed so the options-menu callbacks below are delivered to this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCompletedOrdersBinding.inflate(inflater, container, false)
        // Injected repositories must already be set at this point because the adapter takes
        // customFieldsRepository at construction.
        completedOrderAdapter = CompletedOrderAdapter(this,customFieldsRepository)
        Logger3.debug(logTag, "Open_$logTag")
        return binding?.root!!
    }

    /**
     * Passes the order's identifiers and a FROM tag to the form screen so it can tell it was
     * opened from the completed list.
     */
    override fun onOrderSelected(completedOrder: CompletedOrderUiModel) {
        val activityIntent = Intent(context, CompleteIncompleteFormActivity::class.java)
        activityIntent.putExtra("requestType", completedOrder.requestType)
        activityIntent.putExtra("shipmentDetailsId", completedOrder.shipmentDetailsId)
        activityIntent.putExtra("shipmentLocationId", completedOrder.shipmentLocationId)
        activityIntent.putExtra("shipmentName", completedOrder.clientName)
        activityIntent.putExtra("isFormFilled", completedOrder.isFormFilled)
        activityIntent.putExtra("FROM", "FROM_COMPLETE_ORDER")
        activityIntent.putExtra("attemptCount", completedOrder.attemptCount)
        CommonUtility.startActivityForResultSafely(requireActivity(), activityIntent, 9996)
    }
    /**
     * Orders fields by ascending fieldSequence. Example: sequences 3 and 1 compare as 1, so the
     * field with sequence 1 comes first. Ties return 0, and Collections.sort is stable, so equal
     * fields keep their map order.
     */
    internal class DynamicFieldSequenceComparator : Comparator<DynamicStructureModel> {
        override fun compare(o1: DynamicStructureModel, o2: DynamicStructureModel): Int {
            return if (o1.fieldSequence > o2.fieldSequence) 1 else if (o1.fieldSequence == o2.fieldSequence) 0 else -1
        }
    }

  /**
   * Converts a structure's fields object into models ordered for display. The JSON is re-read
   * through Jackson into DynamicPropertyHolder. Each value in its dynamicProperties map is cast to
   * DynamicStructureModel and the list is sorted. A JsonProcessingException is printed and the
   * list collected so far is returned, which is empty when the read itself fails.
   */
  fun parseDynamicStructure(fields: JSONObject?): List<DynamicStructureModel> {
        val dynamicStructureModelList = ArrayList<DynamicStructureModel>()
        // Unknown properties are ignored, so extra keys in the server structure do not fail the
        // read.
        val objectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        try {
            val formModel = objectMapper.readValue(fields.toString(), DynamicPropertyHolder::class.java)

            for (key in formModel.dynamicProperties.keys) {
                dynamicStructureModelList.add(formModel.dynamicProperties[key] as DynamicStructureModel)
            }
        } catch (e: JsonProcessingException) {
            e.printStackTrace()
        }

        Collections.sort(dynamicStructureModelList, DynamicFieldSequenceComparator())

        return dynamicStructureModelList
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sets up the list, the refresh listener and the observers, then attaches the pagination
     * listener, which relies on the LinearLayoutManager set just above.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.colorAccent)
        binding?.loadingLayout?.visibility = View.INVISIBLE
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = completedOrderAdapter

        // Pull to refresh
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)

        // Requested before observing. LiveData hands the latest value to a new observer, so an
        // early emission is not lost.
        presenter.fetchOrders()
        presenter.completedOrders.observe(viewLifecycleOwner, Observer { orders ->
            if (orders.isNullOrEmpty()) {
                // An empty or null list shows the empty state; otherwise the list is shown and the
                // paging flags are reset for the next scroll-triggered load.
                showEmptyState()
            } else {
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.loadingLayout?.visibility = View.GONE
                completedOrderAdapter.setOrders(orders)
                currentDATA = orders.size
                isApiCall = true
                isLoading = false
                binding?.progress?.visibility = View.GONE
                // Sets the orders again after the dynamic fields are applied. If no structure is
                // available, the adapter keeps the orders set just above without field layout.
                populateCompletedOrders(orders)
            }
            // The badge uses the stored count, so it replaces the 0 that showEmptyState sets.
            val count = preferencesManager.getInt("completed_count")
            updateDashboardCount(count)
        })
        // Clears any leftover search filter each time the view is created.
        presenter.searchQuery.value = ""
        // A message is shown as a snackbar first. Every result variant then ends a running
        // pull-to-refresh before acting.
        presenter.loadState.observe(viewLifecycleOwner) { state ->
            val screenMessage = state.message
            if (screenMessage != null) {
                showSnackbar(screenMessage)
                finishRefreshIfNeeded()
            }
            when (val result = state.result) {
                is CompletedOrdersResult.TabVisibility -> {
                    finishRefreshIfNeeded()
                    updateDashboardTab(result.visible)
                }
                is CompletedOrdersResult.ProgressHidden -> {
                    finishRefreshIfNeeded()
                    binding?.progress?.visibility = View.GONE
                }
                is CompletedOrdersResult.RefreshRequested -> {
                    finishRefreshIfNeeded()
                    // If a refresh was running, finishRefreshIfNeeded has already reopened the
                    // gate, so onRefresh immediately requests a new Refresh event.
                    onRefresh()
                }
                is CompletedOrdersResult.ErrorShown -> {
                    finishRefreshIfNeeded()
                    showErrorMessage()
                }
                is CompletedOrdersResult.DisableAppRequested -> {
                    finishRefreshIfNeeded()
                    navigateToDisableApp()
                }
                CompletedOrdersResult.Idle -> finishRefreshIfNeeded()
            }
        }
        presenter.completedCount.observe(viewLifecycleOwner) { count ->
            completedCount = count
            updateDashboardCount(completedCount)
        }
        binding?.recyclerView?.addOnScrollListener(PaginationListener(this, binding?.recyclerView?.layoutManager))
    }

    /**
     * Finishing the host after starting the disable screen keeps the user from returning to the
     * dashboard.
     */
    fun navigateToDisableApp() {
        val intent = Intent(activity, DisableAppActivity::class.java)
        CommonUtility.startActivitySafely(activity, intent)
        requireActivity().finish()
    }

    /**
     * Fetches the structure for the completed-list screen and returns early without touching the
     * adapter when there is none. The structure is parsed as a JSON array of entries. Parse errors
     * and any entry missing a fields object are caught and printed, and in that case the adapter
     * is not updated here.
     */
    fun populateCompletedOrders(completedEntityList: List<CompletedOrderUiModel>?) {
        try {
            val formId = NorvaLiaConstants.COMPLETE_ORDER_LIST_SCREEN
            formStructure = presenter.getFormStructure(formId)
            if (formStructure == null) {
                return
            }
            var childNodes: JSONObject? = null
            var fields: JSONObject? = null

            if (formStructure?.structure != null) {
                val jsonstring = formStructure?.structure.toString()
                try {
                    structureJSON = JSONArray(jsonstring)
                    Logger3.debug(logTag, "FormStructure: structureJSON 111")
                    // After the loop, fields holds the last entry's fields and childNodes comes
                    // from the last entry that has addressFields. Example: with two entries, where
                    // only the first has addressFields, fields comes from the second and
                    // childNodes from the first.
                    for (i in 0 until structureJSON!!.length()) {
                        val jsonObject = structureJSON!!.getJSONObject(i)
                        fields = jsonObject.getJSONObject("fields")
                        if (!fields.isNull("addressFields")) {
                            childNodes = jsonObject.getJSONObject("fields").getJSONObject("addressFields").getJSONObject("childNodes")
                        }
                        Logger3.debug(logTag, "FormStructure: fields 111")
                    }
                    completedOrderAdapter.setDynamicFields(parseDynamicStructure(fields), childNodes)
                    completedOrderAdapter.setOrders(completedEntityList)
                    completedOrderAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the list and shows a localized message, using the string resource when no label is
     * stored. The badge is set to 0 here and may be replaced by the observer's stored count.
     */
    fun showEmptyState() {
        binding?.recyclerView?.visibility = View.GONE
        binding?.loadingLayout?.visibility = View.VISIBLE
        binding?.emptyMessage?.visibility = View.VISIBLE
        binding?.emptyMessage?.text = CommonUtility.getLocalizedString("no_orders_to_show",getString(R.string.no_order_try_again), labelsRepository)
        updateDashboardCount(0)
    }

    /**
     * The cast assumes a DashboardActivity host; any exception, including a failed cast, is logged
     * instead of thrown.
     */
    fun showDashboardProgress() {
        try {
            if (activity != null) {
                (activity as DashboardActivity).showLoader()
            }
        } catch (e: Exception) {
            Logger3.error(e)
        }

    }

    /**
     * Same host assumption and error handling as showDashboardProgress.
     */
    fun hideDashboardProgress() {
        try {
            if (activity != null) {
                (activity as DashboardActivity).hideLoader()
            }
        } catch (e: Exception) {
            Logger3.error(e)
        }

    }

    /**
     * Example: typing abc sets the query to %abc%, and clearing the box gives %%. Returning false
     * leaves SearchView's default handling in place.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        presenter.searchQuery.value = "%$newText%"
        return false
    }

    /**
     * Submitting only logs; filtering already happened on each text change.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        Logger3.debug(logTag, "onQuery$query")
        return false
    }

    /**
     * Runs only while attached and visible. An open gate is closed and the presenter gets a
     * Refresh event. A pull that arrives while the gate is closed starts no request: after
     * PULL_TO_REFRESH_TIME it hides the loader, stops the spinner and reopens the gate, provided
     * the activity is still alive.
     */
    override fun onRefresh() {
        if (activity != null && isVisible) {
            (activity as DashboardActivity).updateSyncBanner()
            if (isScrollAllowed) {
                isScrollAllowed = false
                presenter.requestNextPage(CompletedOrderEvent.Refresh)
            } else {
                hideDashboardProgress()
                // The no-argument Handler posts to the calling thread's looper.
                Handler().postDelayed({
                    if (activity != null && !requireActivity().isFinishing) {
                        hideDashboardProgress()
                        isScrollAllowed = true
                        binding?.swipeRefreshLayout?.isRefreshing = false
                    }
                }, NorvaLiaConstants.PULL_TO_REFRESH_TIME.toLong())
            }
        }
    }

    /**
     * Appends a timestamped line to a log file, collapses search and clears its query, which fires
     * onQueryTextChange, then opens the scanner from this fragment with request code 3001 so
     * onActivityResult here receives the barcode. Any exception is sent to the crash reporter.
     */
    fun launchBarcodeScanner() {
        try {
            val currentTimeValue = System.currentTimeMillis()
            val startDate = DateUtils2.formatDate(currentTimeValue, "dd MMM, yyyy HH:mm:ss")
            val formattedText = "$startDate : CallBarcodeActivity : for Complete Order Fragment"
            context?.let { NorvaLiaLocationService.writeLog(it, formattedText, "APICallLogs.txt") }
            searchView = tempMenu?.actionView as SearchView?
            tempMenu?.collapseActionView()

            searchView?.isIconified = false

            searchView?.setQuery("", false)

            val barcodeIntent = Intent(context, BarcodeActivity::class.java)
            barcodeIntent.putExtra("ENTRY_FROM", CompletedOrdersFragment::class.java.simpleName)
            CommonUtility.startFragmentActivityForResult(this, barcodeIntent, 3001)
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Passes the stored scanner preference and mode so the dialog can show the current choice.
     * Labels fall back to string resources when no localized label exists.
     */
    fun showScanOptions() {
        val doneLabel = CommonUtility.getLocalizedString("SAVE",getString(R.string.SAVE), labelsRepository)
        val cancelLabel = CommonUtility.getLocalizedString("Cancel",getString(R.string.CANCEL), labelsRepository)
        val title = CommonUtility.getLocalizedString("select_scan_mode",getString(R.string.select_scan_mode), labelsRepository)
        val strScannerPref = preferencesManager.getInt("scannerPref")
        val scannerMode = preferencesManager.getInt("scannerMode")
        val scanModeDialog = ScanModeDialog()
        scanModeDialog.showScanModeDialog(activity, this, title, labelsRepository, strScannerPref, scannerMode, menuAccessRepository, preferencesManager)
    }

    /**
     * Saves the preference before opening the scanner, so later scan taps pass isValidScanMode and
     * skip the dialog.
     */
    override fun onScanPreferenceSelected(selectedSCanMode: Int, preferences: PreferencesManager?) {
        Logger3.debug(TAG, "onScanPrefSave selectedSCanMode = $selectedSCanMode")
        preferences!!.setInt("scannerPref", selectedSCanMode)
        try {
            analyticsUtility.trackEvent("Barcode_Scanner_Opened")
            val barcodeIntent = Intent(context, BarcodeActivity::class.java)
            barcodeIntent.putExtra("ENTRY_FROM", CompletedOrdersFragment::class.java.simpleName)
            CommonUtility.startFragmentActivityForResult(this, barcodeIntent, 3001)
        } catch (exception: Exception) {
            CrashReporter.getInstance().log(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
        }
    }

    /**
     * Only stores the mode; no scanner is opened.
     */
    override fun onScanModeSelected(selectedScanMode: Int, preferences: PreferencesManager?) {
        Logger3.debug(TAG, "onScanPrefSave scannerModeSelected = $selectedScanMode")
        preferences!!.setInt("scannerMode", selectedScanMode)
    }

    /**
     * Shows search and hides the dashboard filter on tab index 0, and does the opposite on later
     * tabs. When the menu has no scan item it returns before the search view is configured.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if ((activity as DashboardActivity).currentTabIndex > 0) {
            DashboardActivity.optionsMenu.findItem(R.id.action_search).isVisible = false
            DashboardActivity.filterMenuItem.isVisible = true
        } else {
            DashboardActivity.optionsMenu.findItem(R.id.action_search).isVisible = true
            DashboardActivity.filterMenuItem.isVisible = false
        }

        val menuItem = menu.findItem(R.id.action_scan)
        if (menuItem != null) {
            scanMenu = menuItem
        } else {
            return
        }
        scanMenu?.isVisible = true

        tempMenu = menu.findItem(R.id.action_search)
        tempMenu?.setTitle(CommonUtility.getLocalizedString("Search", getString(R.string.Search), labelsRepository))
        // An unchecked cast, so a search item without an action view throws here.
        searchView = tempMenu?.actionView as SearchView
        searchViewTextArea = searchView?.findViewById(R.id.search_src_text) as SearchView.SearchAutoComplete?
        if (context != null) {
            searchViewTextArea!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.textSecondary))
            searchViewTextArea!!.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.textSecondary))
        }
        val searchCloseButton = searchView?.findViewById(R.id.search_close_btn) as ImageView?
        searchCloseButton!!.setImageResource(R.drawable.ic_cancel_gray)
        searchView?.queryHint = CommonUtility.getLocalizedString("Search",getString(R.string.Search), labelsRepository)
        // Hides the scan item while the search view is attached, that is expanded, and shows it
        // again when collapsed.
        searchView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(arg0: View) {
                scanMenu?.isVisible = false
            }

            override fun onViewDetachedFromWindow(arg0: View) {
                scanMenu?.isVisible = true
            }
        })

        searchView?.setOnQueryTextListener(this)

        // Collapse and hide the search submit button
        val searchGoButton = searchView?.findViewById(R.id.search_go_btn) as ImageView?
        val params = searchGoButton?.layoutParams
        if (params != null) {
            params.width = 0
        }
        searchGoButton?.layoutParams = params
        searchGoButton?.invalidate()
        searchGoButton?.visibility = View.GONE
    }

    /**
     * Skipped when the fragment is detached, since updating the badge needs the host activity.
     */
    fun updateDashboardCount(count: Int) {
        if (isAdded && activity != null) {
            (activity as DashboardActivity).updateTabBadge("COMPLETED", count)
        }
    }

    fun updateDashboardTab(isEnable: Boolean) {
        if (isAdded && activity != null) {
            (activity as DashboardActivity).updateTab(NorvaLiaConstants.OrderStatus.COMPLETED, isEnable)
        }
    }

    /**
     * Acts only while the spinner is showing. The gate reopens at once, but the spinner stops
     * after PULL_TO_REFRESH_TIME. The delayed lambda reads binding when it runs, so after
     * onDestroyView it does nothing.
     */
    fun finishRefreshIfNeeded() {
        if (binding?.swipeRefreshLayout?.isRefreshing == true) {
            try {
                isScrollAllowed = true
                val handler = Handler()
                handler.postDelayed({ binding?.swipeRefreshLayout?.isRefreshing = false }, NorvaLiaConstants.PULL_TO_REFRESH_TIME.toLong())
            } catch (e: Exception) {
                Logger3.error(logTag, e.message)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isSuccess = true
        when (item.itemId) {
            R.id.action_scan -> {
                // An out-of-range scan preference routes to the mode dialog; a valid one opens the
                // scanner directly.
                if (!isValidScanMode(preferencesManager)) {
                    analyticsUtility.trackEvent("Scanning_Preferences")
                    showScanOptions()
                } else {
                    analyticsUtility.trackEvent("Barcode_Scanner_Opened")
                    launchBarcodeScanner()
                }
            }

            R.id.action_search -> {
                analyticsUtility.trackEvent("Search_Icon_Clicked")
                // Shows the create item when the search icon is tapped; the scanner result hides
                // it again.
                DashboardActivity.createMenuItem.isVisible = true
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return isSuccess
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references because the fragment can outlive its view; the view cache is
        // emptied as well.
        binding = null
        clearViews()
    }

    override fun onScanModeDialogClosed() {
    }

    /**
     * Anchored to snackbarAnchor, and shown only while the fragment is added and visible.
     */
    fun showSnackbar(screenMessage: String) {
        if (isAdded && isVisible) {
            Snackbar.make(binding?.snackbarAnchor!!, screenMessage, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Errors reuse the empty-state layout; anything thrown while showing it is logged.
     */
    fun showErrorMessage() {
        try {
            showEmptyState()
        } catch (e: Exception) {
            Logger3.error(logTag, "onErrorResponse: $e")
        }
    }

    /**
     * Called from onDestroyView so no cached views outlive the fragment's view.
     */
    fun clearViews() {
        viewCache.clear()
    }
}
