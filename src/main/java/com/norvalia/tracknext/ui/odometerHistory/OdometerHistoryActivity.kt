/*
 * Shows a paged list of odometer trip history in a RecyclerView and fills in missing start and end
 * addresses by geocoding the trips' coordinates. onCreate binds views, then sets up the toolbar,
 * the layout manager with its paging scroll listener, and finally the adapter, which starts the
 * first page load once the swipe layout has been laid out. Page results come in through the
 * ScreenContract methods, and pageNumber, isLoading and isListEmpty are shared by the scroll
 * listener, pull-to-refresh and the first load. Geocoded addresses come back through
 * onAddressResolved, are posted to the main-thread handler, patched into the matching row and
 * stored through odometerHistoryRepository.
 */
package com.norvalia.tracknext.ui.odometerHistory

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import javax.inject.Inject
import unnamed.AddressListener
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.MetricConversionRepository
import unnamed.OdometerHistoryAdapter
import unnamed.OdometerHistoryModel.TripHistoryItem
import unnamed.OdometerHistoryRepository
import unnamed.PreferencesManager
import unnamed.ScreenContract
import unnamed.SnackbarHelper
import unnamed.UserRepository
import androidx.core.content.ContextCompat

/**
 * Acts as its own pull-to-refresh listener, as the ScreenContract that receives history results
 * and as the AddressListener that receives geocoded addresses.
 */
class OdometerHistoryActivity() : InjectingOdometerHistoryActivity(),
    SwipeRefreshLayout.OnRefreshListener, ScreenContract, AddressListener {

    @BindView(R.id.toolbar_title)
    @JvmField
    var mToolBarTitle: TextView? = null

    @BindView(R.id.parent_layout)
    @JvmField
    var parent_layout: RelativeLayout? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Used only to decide whether page 2 is requested: a first page with fewer than 50 trips means
     * no second request.
     */
    private val odometerPageSize: Int = 50

    @BindView(R.id.relay_toolbar)
    lateinit var relay_toolbar: Toolbar

    @BindView(R.id.recycler_view_odometer)
    lateinit var recycler_view_odometer: RecyclerView

    @BindView(R.id.swipe_refresh_odometer)
    lateinit var swipe_refresh_odometer: SwipeRefreshLayout

    @BindView(R.id.toolbarShadow)
    lateinit var toolbarShadow: View

    @BindView(R.id.tv_no_data)
    lateinit var tv_no_data: TextView
    private var odometerHistoryAdapter: OdometerHistoryAdapter? = null
    private var odometerHistoryList: MutableList<TripHistoryItem>? = null
    /**
     * The adapter is built with this same list instance, so it is cleared and refilled in place
     * and each change is followed by notifyDataSetChanged.
     */
    private var odometerListToShow: MutableList<TripHistoryItem>? = null
    /**
     * Acts as a gate for paging: a page is requested only while this is true, and it is set to
     * false each time a request goes out; only setRefreshing sets it back to true.
     */
    private var isLoading = true
    private var handler: Handler? = null
    /**
     * The 1-based page of the last request; 0 until the first load runs.
     */
    private var pageNumber: Int = 0
    /**
     * top and lastVisibleItem are written only by the paging scroll listener. Before any scroll
     * both are 0, so requestVisibleAddresses then geocodes only row 0.
     */
    private var top: Int = 0
    private var totalItemCount : Int = 0
    private var lastVisibleItem: Int = 0
    private var isScrolling: Boolean = false
    private var oldOdometerIds: List<Long>? = null
    /**
     * Set by onNoDataRetrieved and cleared by showTabs; while true, scrolling to the bottom
     * requests nothing.
     */
    private var isListEmpty: Boolean = false

    private var unbinder: Unbinder? = null

    @Inject
    @JvmField
    var preferencesManager: PreferencesManager? = null

    @Inject
    @JvmField
    var labelsRepository: LabelsRepository? = null

    @Inject
    @JvmField
    var metricConversionRepository: MetricConversionRepository? = null

    @Inject
    @JvmField
    var odometerHistoryRepository: OdometerHistoryRepository? = null

    @Inject
    @JvmField
    var presenter: OdometerHistoryPresenter? = null

    @Inject
    @JvmField
    var userRepository: UserRepository? = null

    @Inject
    @JvmField
    var clientPropertyRepository: ClientPropertyRepository? = null

    private var application: TrackNextApplication? = null

    /**
     * ButterKnife.bind must come before the setup calls, because they use the lateinit views and
     * would throw if those were unbound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_odometer_history)

        Logger.info(_tag, "Open_$_tag")
        unbinder = ButterKnife.bind(this)

        this.application = getApplication() as TrackNextApplication
        setupToolbar()
        setupLayoutManager()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }

    /**
     * Returns true for every item, so all menu selections are consumed here; only the home arrow
     * does anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                CommonUtility.finishActivityLeft(this)
            }
        }
        return true
    }

    /**
     * The sync, offline and on-break banners are refreshed on each resume, and a screen_view event
     * is logged under TAG.
     */
    override fun onResume() {
        super.onResume()
        setupSyncBannerNew(
            R.id.pbSyncBanner, R.id.llSyncBanner, R.id.tvSyncBanner, R.id.imgSyncBanner,
            R.id.llOfflineBanner, R.id.tvOfflineBanner, true, R.id.rlFirebaseBanner, true
        )
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)

        FirebaseAnalytics.getInstance(this)
            .logEvent("screen_view", CommonUtility.createScreenBundle(TAG, this))
    }

    fun setupLayoutManager() {

        linearLayoutManager = LinearLayoutManager(this)
        recycler_view_odometer.layoutManager = linearLayoutManager
        mToolBarTitle!!.setText(
            CommonUtility.getLocalizedString(
                "ODOMETER_History",
                getString(R.string.ODOMETER_History),
                localeManager
            )
        )

        setupPagination()
    }

    fun setupPagination() {
        recycler_view_odometer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                top = linearLayoutManager!!.findFirstVisibleItemPosition()
                totalItemCount = linearLayoutManager!!.getItemCount()
                lastVisibleItem = linearLayoutManager!!.findLastVisibleItemPosition()

                // True when the last visible row is the last item. Example: with 50 items and
                // lastVisibleItem 49, 50 <= 50, so the next page is considered.
                if (totalItemCount <= (lastVisibleItem + 1)) {
                    Logger.debug(TAG, "intotal total :" + pageNumber)
                    if (isLoading) {
                        // pageNumber >= 1 means the first load has already run.
                        if (pageNumber >= 1 && !isListEmpty) {
                            Logger.debug(TAG, "onScrolled: pagenumber in" + pageNumber)
                            // Example: after page 1 returned 30 trips, pageNumber becomes 2 and
                            // isLoading false, but no request is made, so later scrolls request
                            // nothing until setRefreshing passes true.
                            pageNumber++
                            isLoading = false
                            // The second page is only requested when the first page came back full
                            if (pageNumber == 2) {
                                if (odometerListToShow!!.size >= odometerPageSize)
                                    presenter!!.requestHistory(pageNumber)
                            } else {
                                presenter!!.requestHistory(pageNumber)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Unlike reloadFirstPage, this also empties the displayed rows and the recycled view pool, so
     * no stale row is drawn while page 1 reloads.
     */
    override fun onRefresh() {
        odometerListToShow!!.clear()
        pageNumber = 0
        pageNumber++
        isLoading = false
        recycler_view_odometer.recycledViewPool.clear()
        odometerHistoryAdapter!!.notifyDataSetChanged()
        odometerHistoryList!!.clear()
        presenter!!.requestHistory(pageNumber)
    }

    /**
     * The presenter-facing switch for the paging gate; passing true lets the next scroll to the
     * bottom request another page.
     */
    override fun setRefreshing(isLoading: Boolean){
        this.isLoading = isLoading
    }

    override fun onRetry() {
        showEmptyState()
    }

    /**
     * Marks the list as empty, which stops further paging, and shows a snackbar instead of the
     * empty-state view.
     */
    override fun onNoDataRetrieved() {
        isListEmpty = true
        val message = CommonUtility.getLocalizedString(
            "no_data_retrived",
            getString(R.string.no_data_retrived),
            localeManager
        )
        showError(message)
    }

    override fun onBackPressed() {
        CommonUtility.finishActivityLeft(this)
    }

    fun initViews() {
        odometerListToShow = ArrayList()
        odometerHistoryList = ArrayList()
        handler = Handler()
        // The adapter is built only when metricConversionRepository was injected.
        odometerHistoryAdapter = metricConversionRepository?.let {
            OdometerHistoryAdapter(this, odometerListToShow, localeManager,clientPropertyRepository,
                it
            )
        }
        recycler_view_odometer.adapter = odometerHistoryAdapter
        // A second listener so that geocoding runs only once scrolling stops, over the visible
        // range stored by the paging listener.
        recycler_view_odometer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isScrolling = false
                        requestVisibleAddresses()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> isScrolling = true
                    else -> {
                    }
                }
            }
        })
        swipe_refresh_odometer.setOnRefreshListener(this)
        // Posting defers the first load until the swipe layout has been laid out.
        swipe_refresh_odometer.post { reloadFirstPage() }
    }

    /**
     * Loads page 1 again without clearing the rows already on screen; showTabs replaces them when
     * the result arrives.
     */
    fun reloadFirstPage() {
        odometerHistoryList!!.clear()
        pageNumber = 0
        pageNumber++
        isLoading = false
        presenter!!.requestHistory(pageNumber)
    }

    /**
     * Walks rows top through lastVisibleItem inclusive and starts one geocode task per missing
     * start or end address. Each task carries the row index and odoMeterId so postAddressUpdate
     * can match the result. isScrolling is checked per row, so a drag that begins mid-loop skips
     * the remaining rows. An index past the list end throws and is caught, so that row is silently
     * skipped.
     */
    fun requestVisibleAddresses() {
        Logger.debug(TAG, "requestAddressLine: ")
        Logger.debug(TAG, "requestAddressLine: top" + top + " last:" + lastVisibleItem)
        var i = top
        while (i <= lastVisibleItem) {
            Logger.debug(TAG, "out " + "requestAddressLine:" + "requesting for  " + i)
            if (!isScrolling) {
                Logger.debug(TAG, "requestAddressLine:" + "requesting for  " + i)
                try {
                    val tripHistoryItem = odometerListToShow!![i]
                    Logger.debug(
                        TAG,
                        "requestAddressLine: start add " + tripHistoryItem.startAddress + " end add :"
                                + tripHistoryItem.endAddress
                    )
                    // TextUtils.isEmpty is true for both null and an empty string, so either
                    // triggers a lookup.
                    if (TextUtils.isEmpty(tripHistoryItem.startAddress)) {
                        val location = LatLng(
                            tripHistoryItem.startLatitude, tripHistoryItem.startLongitude
                        )
                        // The addressType strings "startAddress" and "endAddress" must match the
                        // ones compared in postAddressUpdate, or results are never applied to the
                        // row.
                        CommonUtility.GeoCodeAddressTask(
                            this, location,
                            "startAddress", i, tripHistoryItem.odoMeterId, null
                        ).execute()
                    }
                    if (TextUtils.isEmpty(tripHistoryItem.endAddress)) {
                        val location = LatLng(
                            tripHistoryItem.endLatitude, tripHistoryItem.endLongitude
                        )
                        CommonUtility.GeoCodeAddressTask(
                            this, location,
                            "endAddress", i, tripHistoryItem.odoMeterId, null
                        ).execute()
                    }
                } catch (ignored: Exception) {
                }
            }
            i++
        }
    }

    override fun showRefreshing(enabled: Boolean) {
        swipe_refresh_odometer.isRefreshing = enabled
    }

    /**
     * Each result replaces the whole displayed list rather than appending to it.
     */
    override fun showTabs(dataBeans: List<TripHistoryItem>) {
        showOdometerList(dataBeans)
        isListEmpty=false
    }

    /**
     * Notifying after clearing and again after refilling keeps the adapter in step with each
     * change. Geocoding of visible rows starts right after, and an empty result switches to the
     * empty-state view.
     */
    fun showOdometerList(list: List<TripHistoryItem>?) {
        odometerListToShow!!.clear()
        odometerHistoryAdapter!!.notifyDataSetChanged()
        odometerListToShow!!.addAll(list!!)
        odometerHistoryAdapter!!.notifyDataSetChanged()
        requestVisibleAddresses()
        if (odometerListToShow!!.size == 0) {
            showEmptyState()
        } else {
            recycler_view_odometer.visibility = View.VISIBLE
            tv_no_data.visibility = View.GONE
        }
    }

    /**
     * Shown at the bottom of parent_layout.
     */
    override fun showError(message: String) {
        SnackbarHelper.make(this,parent_layout, message, SnackbarHelper.MessageType.NONE, SnackbarHelper.MessagePosition.BOTTOM, 0).show()
    }

    /**
     * Hides the list and shows the localized no-history text with the icon drawn above it.
     */
    fun showEmptyState() {
        recycler_view_odometer.visibility = View.GONE
        tv_no_data.visibility = View.VISIBLE
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_no_odometer_history)
        tv_no_data.text = CommonUtility.getLocalizedString("no_data_history", getString(R.string.no_data_history), localeManager)
        tv_no_data.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
    }

    /**
     * setSupportActionBar must run before supportActionBar is read, or the non-null assertions
     * below would throw.
     */
    fun setupToolbar() {
        relay_toolbar.setPadding(5, 0, 0, 0)
        relay_toolbar.setContentInsetsAbsolute(0, 0)
        relay_toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        setSupportActionBar(relay_toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        toolbarShadow.visibility = View.GONE
    }

    /**
     * The handler was created in initViews on the main thread, so the row change and the adapter
     * notify run there even when the geocode result arrives on another thread. Any exception, such
     * as a stale index, drops the update silently.
     */
    fun postAddressUpdate(position: Int, finalStrAddress: String, addressType: String, odoMeterId: Long) {
        handler!!.post {
            try {
                if (odometerListToShow != null) {
                    Logger.debug(TAG, " requestAddressLine getAddress: final address  - " + position)
                    Logger.debug(TAG, " requestAddressLine getAddress: addressType    - $addressType")
                    Logger.debug(TAG, " requestAddressLine getAddress: finalStrAddress- $finalStrAddress")
                    if (addressType.equals("startAddress", ignoreCase = true)
                        && odometerListToShow!![position].odoMeterId == odoMeterId) {
                        // position is the index when the request was made. If the list has shrunk
                        // since, the exception is caught and the update is dropped. The row is
                        // only updated while it still holds the same trip.
                        odometerListToShow!![position].startAddress = finalStrAddress
                    }
                    if (addressType.equals("endAddress", ignoreCase = true)
                        && odometerListToShow!![position].odoMeterId == odoMeterId) {
                        odometerListToShow!![position].endAddress = finalStrAddress
                    }
                    odometerHistoryAdapter!!.notifyDataSetChanged()
                    // The address is stored for odoMeterId even when no displayed row matched, so
                    // it is kept for later loads.
                    odometerHistoryRepository!!.insertOdometer(odoMeterId,finalStrAddress,addressType)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        /**
         * _tag is used only for the open log in onCreate; TAG is used for all other logging and
         * for the screen_view event.
         */
        private val _tag = OdometerHistoryActivity::class.java.simpleName
        private const val TAG = "Odometer History"

    }



    /**
     * AddressListener callback for a finished geocode lookup; it only forwards the result to the
     * handler-based update.
     */
    override fun onAddressResolved(position: Int, addressLine: String, addressType: String, odoMeterId: Long) {
        postAddressUpdate(position, addressLine, addressType, odoMeterId)
    }

    /**
     * Left empty: this screen takes no action when an address is saved.
     */
    override fun onAddressSaved(addressLine: String, formElementKey: String) {

    }
}
