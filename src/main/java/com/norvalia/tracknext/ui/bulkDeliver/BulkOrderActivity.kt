/*
 * Shows the pickup or delivery stops a driver can select and process as one batch, nearest first.
 * onCreate inflates the layout and runs initializeScreen, which binds views, shows a loading
 * snackbar, asks the presenter for shipments of the SCREEN_TYPE extra and observes its results. A
 * successful result goes through showShipmentList, which sorts stops by distance, keeps only those
 * of the screen's type in shipmentLocationsPickupDeliveryList and builds the adapter on that list.
 * The search box filters that same list through filterShipments. The continue button reads the
 * adapter's selection and opens order details with arrays of ids. The enabled and count callbacks
 * toggle that button and the selection counter.
 */
package com.norvalia.tracknext.ui.bulkDeliver

import java.util.Locale
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import java.util.Collections
import java.util.Comparator
import javax.inject.Inject
import unnamed.AnalyticsUtility
import unnamed.BulkOrderActions
import unnamed.BulkOrderState
import unnamed.CommonUtility
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.MetricConversionRepository
import unnamed.PreferencesManager
import unnamed.SettingsListener
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository2
import unnamed.SnackbarHelper

class BulkOrderActivity : BulkOrderBaseActivity(), SettingsListener,
    SearchView.OnQueryTextListener {

    companion object {
        private const val TAG = "GroupPickupDeliver"
    }

    private val simpleTag: String = BulkOrderActivity::class.java.simpleName
    private var mMenu: Menu? = null
    private lateinit var unbinder: Unbinder

    @Inject
    lateinit var bulkOrderRepository: AnalyticsUtility

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2

    @Inject
    lateinit var metricConversionRepository: MetricConversionRepository

    @Inject
    lateinit var driverRepository: MenuAccessRepository

    private val bulkOrderPresenter: BulkOrderPresenter by viewModels()

    private var searchView: SearchView? = null
    private var loadingSnackBar: Snackbar? = null
    private var isCloseClicked: Boolean = false
    private lateinit var locationManager: LocationManager
    private var locationListener: LocationListener? = null
    /**
     * Shared state. It holds only the stops of the current screen's type, and the adapter receives
     * this exact instance. showShipmentList clears and refills it, and filterShipments and
     * onQueryTextChange read it.
     */
    private var shipmentLocationsPickupDeliveryList = ArrayList<ShipmentLocationBean>()
    private var bulkOrderAdapter: BulkOrderAdapter? = null
    private var isAggregatedOrders: Boolean = false

    /**
     * Localized screen title, used both as toolbar text and as the prefix of analytics event
     * names. Until showShipmentList runs it is null, so string concatenation writes the text null
     * into those event names.
     */
    private var lblTitle: String? = null
    /**
     * Set only when the back arrow is pressed and never reset. After that, onOptionsItemSelected
     * stops logging search clicks.
     */
    private var home: Boolean = false

    // Views of activity_group_pickup_delivery (were Kotlin synthetic properties)
    private val rvShipmentStops: RecyclerView get() = findViewById(R.id.rvShipmentStops)
    /**
     * Each of these getters calls findViewById on every read and caches nothing. They are only
     * valid after setContentView in onCreate.
     */
    private val btnNavigatePickup: Button get() = findViewById(R.id.btnNavigatePickup)
    private val rlChips: View get() = findViewById(R.id.rlChips)
    private val bulkingrder: TextView get() = findViewById(R.id.bulkingrder)
    private val toolbarTitle: TextView get() = findViewById(R.id.toolbarTitle)
    private val toolbar_actionbar: Toolbar get() = findViewById(R.id.toolbar_actionbar)
    private val ivSearchIcon: ImageView get() = findViewById(R.id.ivSearchIcon)
    private val rlGrpLayout: View get() = findViewById(R.id.rlGrpLayout)
    private val tvCounterLabel: TextView get() = findViewById(R.id.tvCounterLabel)

    /**
     * The order matters here. ButterKnife.bind must run before a click can reach
     * navigateToDlcScreen. setupToolbar shows the loading snackbar before the fetch starts, so the
     * observer can dismiss it. screenType!! throws if the SCREEN_TYPE extra is missing.
     */
    private fun initializeScreen() {
        isAggregatedOrders = featureToggles.isFeatureEnabled("GROUP_SHIPMENT")
        val screenType = intent.getStringExtra("SCREEN_TYPE")
        unbinder = ButterKnife.bind(this)
        setupToolbar()
        bulkOrderPresenter.handleAction(BulkOrderActions.FetchShipments(screenType!!, isAggregatedOrders))
        // One result can carry both an error and a success, and both branches then run. Success
        // states other than BulkOrderList are ignored and leave the loading snackbar showing.
        bulkOrderPresenter.bulkOrderResults.observe(this, Observer { bulkOrderResult ->
            if (bulkOrderResult.error != null) {
                showMessage(bulkOrderResult.error!!)
                dismissLoadingSnackBar()
            }
            bulkOrderResult.success?.let { result ->
                when (result) {
                    is BulkOrderState.BulkOrderList -> {
                        dismissLoadingSnackBar()
                        showShipmentList(result.shipmentList,result.screenName,result.isAggregatedOrders)
                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Case-insensitive substring search over order id, address and client node name, using the
     * default locale. A null searchText throws at the !!. An empty query returns the shared list
     * itself, not a copy.
     */
    fun filterShipments(searchText: String?): ArrayList<ShipmentLocationBean> {
        val query = searchText!!.lowercase(Locale.getDefault())
        Logger5.debug(simpleTag, "filter query $query")
        Logger5.debug(simpleTag, "filter query.length() " + query.length)
        //if query is blank, show all the data
        if (query.isEmpty()) return shipmentLocationsPickupDeliveryList
        val filteredshipmentLocationsList = arrayListOf<ShipmentLocationBean>()

        //travese each data from data source
        for (data in shipmentLocationsPickupDeliveryList) {

            // Stops with an empty clientShipmentId are skipped even when their address or node
            // name would match. For example, the query main matches an address of 12 Main St only
            // if that stop also has an order id.
            if (!TextUtils.isEmpty(data.clientShipmentId)) {
                val lowerCaseOrderId = data.clientShipmentId.lowercase(Locale.getDefault())
                val lowerCaseAddress = data.address.lowercase(Locale.getDefault())
                val lowerCaseClientNodeName = data.clientNodeName.lowercase(Locale.getDefault())

                //add data in filteredList if match found in contains
                if (lowerCaseOrderId.contains(query)
                    || lowerCaseAddress.contains(query)
                    || lowerCaseClientNodeName.contains(query)
                ) {
                    filteredshipmentLocationsList.add(data)
                }
            }
        }
        return filteredshipmentLocationsList
    }

    /**
     * Replaces the shown list with the fetched stops of one type. Anything other than the screen
     * name PICKUP is treated as delivery. The continue button is hidden first;
     * onEnabledChanged(true) shows it again.
     */
    private fun showShipmentList(shipmentLocationsList: List<ShipmentLocationBean>,screenName: String,isAggregatedOrders: Boolean) {
        val llm = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        rvShipmentStops.layoutManager = llm
        Logger5.info(simpleTag, "ORDER LIST 111 $shipmentLocationsList")
        // sortByDistance writes a fresh distance into every bean it receives, then returns them in
        // a new list, nearest first.
        val sortedList = sortByDistance(shipmentLocationsList as ArrayList<ShipmentLocationBean>, preferencesManager) as ArrayList<ShipmentLocationBean>
        Logger5.info(simpleTag, "ORDER LIST 222 $sortedList")
        onEnabledChanged(false)

        if (screenName == "PICKUP") {
            btnNavigatePickup.text = CommonUtility.getLocalizedString("continue_bulk_pickup",getString(R.string.continue_bulk_pickup), labelsRepository)
        } else {
            btnNavigatePickup.text = CommonUtility.getLocalizedString("continue_bulk_deliver",getString(R.string.continue_bulk_deliver), labelsRepository)
        }

        // Cleared before refilling so that a repeated result does not append duplicates. Only
        // stops whose deliveryTypeCd equals the screen's location type constant are kept.
        shipmentLocationsPickupDeliveryList.clear()
        if (screenName == "PICKUP") {
            Logger5.info(simpleTag, "screenName $screenName")
            sortedList.indices.forEach { i ->
                if (sortedList[i].deliveryTypeCd.equals(NorvaLiaConstants.PICKUP_LOCATION_TYPE)) {
                    shipmentLocationsPickupDeliveryList.add(sortedList[i])
                }
            }
        } else {
            Logger5.info(simpleTag, "screenName $screenName")
            sortedList.indices.forEach { i ->
                if (sortedList[i].deliveryTypeCd.equals(NorvaLiaConstants.DELIVERY_LOCATION_TYPE)) {
                    Logger5.info(simpleTag, "screenName " + sortedList[i])
                    shipmentLocationsPickupDeliveryList.add(sortedList[i])
                }
            }
        }
        // With stops present, the list is shown and the chips area is hidden. Otherwise the chips
        // area shows the localized no-orders message.
        if (shipmentLocationsPickupDeliveryList.size > 0 && !shipmentLocationsPickupDeliveryList.isEmpty()) {
            rvShipmentStops.visibility = View.VISIBLE
            rlChips.visibility = View.GONE
            bulkOrderAdapter = BulkOrderAdapter(
                this,
                labelsRepository,
                shipmentLocationsPickupDeliveryList,
                3,
                metricConversionRepository,
                preferencesManager,
                isAggregatedOrders,
                shipmentLocationRepository
            )
            rvShipmentStops.adapter = bulkOrderAdapter
        } else {
            rvShipmentStops.visibility = View.GONE
            rlChips.visibility = View.VISIBLE
            bulkingrder.visibility = View.VISIBLE
            bulkingrder.text = CommonUtility.getLocalizedString("no_orders_to_show",application.applicationContext.resources.getString(R.string.no_order_try_again), labelsRepository)
        }
        if (screenName == "PICKUP") {
            lblTitle = CommonUtility.getLocalizedString("bulk_pickup", getString(R.string.bulk_pickup), labelsRepository)
        } else {
            lblTitle = CommonUtility.getLocalizedString("bulk_deliver", getString(R.string.bulk_deliver), labelsRepository)
        }
        toolbarTitle.text = lblTitle
        // Appends the stop count to the title. For example, three delivery stops under a label
        // Bulk Deliver give Bulk Deliver (3), and an empty list gives the label followed by (0).
        toolbarTitle.text = if (shipmentLocationsPickupDeliveryList.isNotEmpty()) {
            "$lblTitle (${shipmentLocationsPickupDeliveryList.size})"
        } else {
            "$lblTitle (0)"
        }
        // The long-press hint toast appears only when there is at least one stop to press.
        if (shipmentLocationsPickupDeliveryList.isNotEmpty()) {
            Toast.makeText(this, CommonUtility.getLocalizedString("long_press_order", getString(R.string.long_press_order), labelsRepository), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Starts the loading snackbar, installs the toolbar as the action bar, then enables the up
     * arrow. supportActionBar exists only after setSupportActionBar. The layout's search icon is
     * hidden because search lives in the options menu.
     */
    private fun setupToolbar() {
        showLoadingSnackBar(getString(R.string.please_wait_dialog))
        setSupportActionBar(toolbar_actionbar)
        toolbar_actionbar.setPadding(5, 0, 0, 0)
        toolbar_actionbar.setContentInsetsRelative(0, 0)
        toolbar_actionbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        toolbar_actionbar.setContentInsetStartWithNavigation(0)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        ivSearchIcon.visibility = View.GONE
    }

    /**
     * Dismisses only a snackbar that is currently shown. The instance stays in loadingSnackBar
     * afterwards.
     */
    private fun dismissLoadingSnackBar() {
        if (loadingSnackBar != null && loadingSnackBar!!.isShown) {
            loadingSnackBar!!.dismiss()
        }
    }

    /**
     * handle the dlc process and show next screen - DLC
     */
    @OnClick(R.id.btnNavigatePickup)
    fun navigateToDlcScreen() {
        // bulkOrderAdapter!! throws if no list has been built. The button is hidden until
        // onEnabledChanged(true), which limits when this can run.
        analyticsLogger.logEvent(lblTitle + "_Btn_Continue_Clicked")
        val selectedOrders = bulkOrderAdapter!!.selectedOrders
        val selectedShipmentLocationsList = bulkOrderAdapter!!.selectedShipmentLocationsList
        Logger5.debug(simpleTag,"DLC : shipmentLocation 1111 => " + selectedShipmentLocationsList.size)
        Logger5.debug(simpleTag, "DLC : shipmentLocation 2222 => $selectedShipmentLocationsList")
        // With GROUP_SHIPMENT enabled, a selected stop whose shipmentCount is 2 or more stands for
        // a grouped node. It expands into every location and details id that the repository has
        // for its client node and type, and adds no client node id. A stop with count 1 adds its
        // own three ids. For example, selecting a grouped stop of 3 and a single stop yields the
        // repository's ids for the group plus one id of each kind.
        if (selectedShipmentLocationsList.isNotEmpty()) {
            val allShipmentLocationIds = ArrayList<Long>()
            val allShipmentDetailsIds = ArrayList<Long>()
            val allClientNodeIds = ArrayList<Int>()
            selectedShipmentLocationsList.forEach { shipLoc ->
                if (featureToggles.isFeatureEnabled("GROUP_SHIPMENT")) {
                    if (shipLoc.shipmentCount - 1 >= 1) {
                        allShipmentLocationIds.addAll(shipmentLocationRepository.getShipmentLocationIdsByClientNode(shipLoc.clientNodeId,shipLoc.deliveryTypeCd).toList())
                        allShipmentDetailsIds.addAll(shipmentLocationRepository.getShipmentDetailsIdsByClientNode(shipLoc.clientNodeId,shipLoc.deliveryTypeCd).toList())
                    } else {
                        allShipmentLocationIds.add(shipLoc.shipmentLocationId)
                        allShipmentDetailsIds.add(shipLoc.shipmentDetailsId)
                        allClientNodeIds.add(shipLoc.clientNodeId)
                    }
                } else {
                    allShipmentLocationIds.add(shipLoc.shipmentLocationId)
                    allShipmentDetailsIds.add(shipLoc.shipmentDetailsId)
                    allClientNodeIds.add(shipLoc.clientNodeId)
                }
            }
            val intent = Intent(this, OrderDetailsTabActivity::class.java)
            // The single-shipment extras come from the first selected stop. The full batch travels
            // in the id array extras below.
            intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, selectedShipmentLocationsList[0].shipmentDetailsId)
            intent.putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, selectedShipmentLocationsList[0].deliveryTypeCd)
            intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, selectedShipmentLocationsList[0].shipmentLocationId)
            intent.putExtra(NorvaLiaConstants.DELIVERY_TYPE_LOOKUP_KEY,selectedShipmentLocationsList[0].deliveryType)
            intent.putExtra("is_order_clubbed", true)
            intent.putExtra("is_multi_selected", true)
            intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, allShipmentDetailsIds.toLongArray())
            intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, allShipmentLocationIds.toLongArray())
            intent.putExtra("shipmentClientNodeIdsArrayKey", allClientNodeIds.toIntArray())
            intent.putExtra("FROM", "FROM_BULK_ORDER")
            intent.putExtra("IS_DATA_LOADING", false)
            CommonUtility.startActivitySafely(this, intent)
        } else {
            // An empty selection only shows a snackbar and does not navigate.
            SnackbarHelper.make(this, rlGrpLayout, CommonUtility.getLocalizedString("none_is_seleced",getString(R.string.none_is_seleced),labelsRepository),
                SnackbarHelper.MessageType.NONE, SnackbarHelper.MessagePosition.BOTTOM, Snackbar.LENGTH_LONG).show()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initializeScreen, because the view getters and ButterKnife
        // look views up in it.
        setContentView(R.layout.activity_group_pickup_delivery)
        initializeScreen()
    }

    // Menu click handlers that have no action on this screen
    fun bulkDelivery(item: MenuItem) {
    }

    fun bulkPickUp(item: MenuItem) {
    }

    fun orderTransfer(item: MenuItem) {
    }

    /**
     * Stores the menu in DashboardActivity's static field, which onPrepareOptionsMenu later
     * adjusts. The settings item is hidden here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        DashboardActivity.menu = menu
        mMenu = menu
        val searchItem = menu.findItem(R.id.action_search)
        val settingsMenuItem = menu.findItem(R.id.action_settings)
        settingsMenuItem.isVisible = false
        searchView = searchItem.actionView as SearchView
        if (searchView != null) {
            searchView!!.setQuery("", false)
            searchView!!.isSubmitButtonEnabled = true
            val searchPlate = searchView!!.findViewById<View>(R.id.search_src_text) as EditText
            searchPlate.setHintTextColor(resources.getColor(R.color.light_black))
            searchPlate.setTextColor(resources.getColor(R.color.black))
        }
        searchView!!.queryHint = CommonUtility.getLocalizedString("Search", getString(R.string.Search), labelsRepository)
        return true
    }

    /**
     * Location updates are removed only when a listener exists and location permission is held.
     * Any exception is logged instead of propagating out of onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (!(locationListener == null || !CommonUtility.hasLocationPermission(this))) {
                locationManager.removeUpdates(locationListener!!)
            }
        } catch (e: java.lang.Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * The back arrow logs an event and finishes with the helper's left transition. Any other item,
     * which here means search, logs a search click unless back was already pressed. It always
     * returns true, so no item falls through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            analyticsLogger.logEvent(lblTitle + "_Back_Icon_Clicked")
            home = true
            CommonUtility.finishActivityLeft(this)
        }
        // Handle presses on the action bar items
        if (!home) analyticsLogger.logEvent(lblTitle + "_Search_Icon_Clicked")
        return true
    }

    /**
     * Changes to DashboardActivity.menu are wrapped in a try block, so a missing item is logged
     * instead of crashing. Returning false when there is no search item keeps the menu from being
     * displayed.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        try {
            DashboardActivity.menu.findItem(R.id.action_search).setVisible(true)
            DashboardActivity.menu.findItem(R.id.action_scan).setVisible(false)
        } catch (e: Exception) {
            Logger5.warn("Chat And Comments", "Group Pickup Delivery" + e.message)
        }
        val searchItem = menu.findItem(R.id.action_search) ?: return false
        searchItem.title = CommonUtility.getLocalizedString("Search", getString(R.string.Search), labelsRepository)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = searchItem.actionView as SearchView
        searchView!!.queryHint = CommonUtility.getLocalizedString("Search", getString(R.string.Search), labelsRepository)
        val searchPlate = searchView!!.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        searchPlate.setTextColor(ContextCompat.getColor(this, R.color.black))
        searchPlate.setHintTextColor(ContextCompat.getColor(this, R.color.light_black))
        val closeButton = searchView!!.findViewById<View>(R.id.search_close_btn) as ImageView
        closeButton.setImageResource(R.drawable.ic_close)
        // Closing collapses the search item and iconifies the view if it is expanded. The flag set
        // here is not read anywhere in this class.
        closeButton.setOnClickListener { view ->
            isCloseClicked = true
            searchItem.collapseActionView()
            if (!searchView!!.isIconified) {
                searchView!!.isIconified = true
            }
        }
        searchView!!.setOnQueryTextListener(this)
        // The submit button is given zero width and hidden, so submitting is possible only from
        // the keyboard.
        val goButton = searchView!!.findViewById<View>(R.id.search_go_btn) as ImageView
        val lparams = goButton.layoutParams
        lparams.width = 0
        goButton.layoutParams = lparams
        goButton.invalidate()
        goButton.visibility = View.GONE
        return true
    }

    /**
     * Non-empty text filters the shared list and hands the matches to the adapter. Empty text
     * restores the full list, so clearing the box undoes any filter. Returning false leaves the
     * SearchView's default handling in place.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        Logger5.debug("Chat And Comments", "onQueryTextChange newText $newText")
        Logger5.debug(simpleTag, "onQueryTextChange newText $newText")
        if (!TextUtils.isEmpty(newText)) {
            val query = newText.lowercase(Locale.getDefault())
            val filteredshipmentLocationList = filterShipments(query)
            bulkOrderAdapter?.filter(filteredshipmentLocationList, newText)
            Logger5.debug(simpleTag, "onQueryTextChange filteredshipmentLocationList " + filteredshipmentLocationList.size)
        } else {
            bulkOrderAdapter?.filter(shipmentLocationsPickupDeliveryList, "")
        }
        return false
    }

    /**
     * Submitting only logs the search. Returning false lets the SearchView do its default submit
     * handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        analyticsLogger.logEvent("Group_Order_Search")
        Logger5.info("Chat And Comments", "onQuery$query")
        return false
    }

    /**
     * The sync, offline and on-break banners are refreshed on every resume, and a screen view is
     * logged each time.
     */
    override fun onResume() {
        super.onResume()
        setupSyncBanner(R.id.pbSyncBanner, R.id.llSyncBanner,R.id.tvSyncBanner,
            R.id.imgSyncBanner,R.id.llOfflineBanner,R.id.tvOfflineBanner,true)
        updateOnBreakBanner(R.id.llOnBreakBanner,R.id.tvOnBreakBanner)
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            CommonUtility.createScreenBundle("Bulk Order List", this)
        )
    }

    override fun onStart() {
        super.onStart()
        Logger5.info(simpleTag,"onStart")
    }

    /**
     * Visibility and the enabled state move together, so the button is never shown while disabled.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        if (enabled) {
            btnNavigatePickup.visibility = View.VISIBLE
        } else {
            btnNavigatePickup.visibility = View.GONE
        }
        btnNavigatePickup.isEnabled = enabled
    }

    /**
     * A count of 2 shows 2 followed by the localized word for selected. A count of 0 or less hides
     * the label.
     */
    override fun onCountChanged(count: Int) {
        if (count > 0) {
            tvCounterLabel.visibility = View.VISIBLE
            val countValue = "$count ${CommonUtility.getLocalizedString("selected",getString(R.string.selected),labelsRepository)}"
            tvCounterLabel.text = countValue
        } else {
            tvCounterLabel.visibility = View.GONE
        }
    }

    /**
     * Orders stops by ascending distance, and equal distances compare as 0. Null beans throw at
     * the !!.
     */
    class ShipmentDistanceComparator : Comparator<ShipmentLocationBean> {
        override fun compare(d1: ShipmentLocationBean?, d2: ShipmentLocationBean?): Int {
            return if (d1!!.distance > d2!!.distance) 1 else if (d1.distance == d2.distance) 0 else -1
        }
    }

    /**
     * Computes each stop's distance in km from the last known position kept in preferencesManager,
     * and stores it on the bean. It then sorts a copy of the list. Collections.sort is stable, so
     * equal distances keep their fetched order. For example, distances 5.2, 1.0 and 3.4 come out
     * as 1.0, 3.4, 5.2.
     */
    private fun sortByDistance(shipmentLocationsList: ArrayList<ShipmentLocationBean>, preferencesManager: PreferencesManager): List<ShipmentLocationBean> {
        val sortedList = ArrayList<ShipmentLocationBean>()
        for (i in shipmentLocationsList.indices) {
            shipmentLocationsList[i].distance = CommonUtility.distanceToLastKnownKm(
                shipmentLocationsList[i].latitude,
                shipmentLocationsList[i].longitude,
                preferencesManager
            )
            Logger5.info(simpleTag, "DISTANCE " + shipmentLocationsList[i].distance)
            sortedList.add(shipmentLocationsList[i])
        }
        Collections.sort(sortedList, ShipmentDistanceComparator())
        return sortedList
    }

    /**
     * Does not call super; the helper finishes the activity with a left transition, the same as
     * the up arrow.
     */
    override fun onBackPressed() {
        CommonUtility.finishActivityLeft(this)
    }

    /**
     * Only the first call builds and shows an indefinite loading snackbar. Later calls find it set
     * and only dismiss it if it is still shown.
     */
    private fun showLoadingSnackBar(message: String) {
        if (loadingSnackBar != null) {
            if (loadingSnackBar!!.isShown) {
                loadingSnackBar!!.dismiss()
            }
        } else {
            loadingSnackBar = SnackbarHelper.make(this, rlGrpLayout,
                message, SnackbarHelper.MessageType.LOADING, SnackbarHelper.MessagePosition.BOTTOM,
                Snackbar.LENGTH_INDEFINITE
            ).build()
            loadingSnackBar!!.show()
        }
    }

    /**
     * Non-loading message shown at the bottom of rlGrpLayout for the long duration; used for
     * presenter errors.
     */
    private fun showMessage(message: String) {
        SnackbarHelper.make(this, rlGrpLayout, message, SnackbarHelper.MessageType.NONE,
            SnackbarHelper.MessagePosition.BOTTOM, Snackbar.LENGTH_LONG).show()
    }
}
