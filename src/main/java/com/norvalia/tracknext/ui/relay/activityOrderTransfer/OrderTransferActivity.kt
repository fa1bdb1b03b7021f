/*
 * Shows a list of delivery associates that orders can be handed to, or that can be picked for a
 * cash transaction, and asks the user to confirm a choice. onCreate binds the views, builds the
 * label strings, sets up the toolbar and adapter, and then requests the first page from the
 * presenter using the last known location. The presenter answers through the view callbacks, and
 * showRecommendedBoys appends each page to one shared list that the adapter renders. Search text
 * changes and scrolling near the end send further requests with the same location and shipment
 * ids. Both rely on the running item counts and paging flags that showRecommendedBoys keeps.
 */
package com.norvalia.tracknext.ui.relay.activityOrderTransfer

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.RecommendedAndOtherDeliveryBoysResponse
import com.norvalia.tracknext.ui.cashDeposit.cashTransaction.CashTransactionActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import java.util.LinkedList
import javax.inject.Inject
import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.ApiError
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.DeliveryAssociateAdapter
import unnamed.EventNotifier
import unnamed.LabelsRepository
import unnamed.OrderTransferPresenterContract
import unnamed.Logger5
import unnamed.MetricConversionRepository
import unnamed.PreferencesManager
import unnamed.RecommendedDeliveryBoysView
import unnamed.SelectDeliveryAssociateCallback
import unnamed.SnackbarHelper
import unnamed.UserRepository
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.ContextCompat

/**
 * Acts as the presenter's view, the adapter's host and the search listener at once. notifyEvent
 * and onDeliveryAssociateSelected are the two ways a chosen associate leads to action: a relay
 * confirmation or a returned result.
 */
class OrderTransferActivity : OrderTransferActivityBase(), RecommendedDeliveryBoysView,
    EventNotifier, SelectDeliveryAssociateCallback, SearchView.OnQueryTextListener {
    /**
     * Looks up the "default_error" label, falls back to the bundled string, and shows it in the
     * same snackbar used by every other message.
     */
    override fun showDefaultError() {
        val error = CommonUtility.getLabel(
            "default_error",
            getString(R.string.default_error),
            labelsRepository
        )
        showMessage(error)
    }

    @Inject
    lateinit var analyticsTracker: AnalyticsUtility

    @Inject
    lateinit var mOrderTransferPresenter: OrderTransferPresenterContract

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var secondaryLabelsRepository: LabelsRepository

    @Inject
    lateinit var userRepository: UserRepository

    @BindView(R.id.toolbarShadow)
    lateinit var toolbarShadow: View

    @Inject
    lateinit var metricConversionRepository: MetricConversionRepository

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    /**
     * Stays null until initAdapter runs, which is why every call through it uses ?. and skips
     * quietly before then.
     */
    private var mDBAdapter: DeliveryAssociateAdapter? = null

    @BindView(R.id.transferToolbar)
    lateinit var transferToolbar: Toolbar

    @BindView(R.id.mToolBarTitle)
    lateinit var mToolBarTitle: TextView

    @BindView(R.id.tvNoRider)
    lateinit var tvNoRider: TextView

    @BindView(R.id.rvDeliveryBoy)
    lateinit var rvDeliveryBoy: androidx.recyclerview.widget.RecyclerView

    @BindView(R.id.rlNoRider)
    lateinit var rlNoRider: RelativeLayout

    @BindView(R.id.parentLayout)
    lateinit var parentLayout: RelativeLayout

    @BindView(R.id.loadingLayout)
    lateinit var loadingLayout: FrameLayout

    @BindView(R.id.loadingText)
    lateinit var loadingText: TextView

    private var mLinearLayoutManager: LinearLayoutManager? = null

    /**
     * Filled by loadLabels, so onCreate must call loadLabels before initAdapter reads them.
     * Reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var lblTransferTo: String
    private lateinit var labelRecommendedDA: String
    private lateinit var labelOtherDA: String
    /**
     * Make sure each section header is added to the list at most once per search.
     * onQueryTextChange resets them together with the list.
     */
    private var hasOtherLabel = false
    private var hasRecommendedLabel = false
    /**
     * initAdapter always sets these two to opposite values. isOrderRelay is sent with every
     * presenter request, and isSelectDeliveryAssociate is passed to the adapter.
     */
    private var isOrderRelay = false
    private var isSelectDeliveryAssociate = false
    private lateinit var lblNoDB: String

    /**
     * Assigned in fetchDeliveryBoys and then reused unchanged by search, paging and the status
     * update in notifyEvent.
     */
    private lateinit var shipmentIdList: ArrayList<Long>

    /**
     * Running totals that are sent as paging offsets. After a first page of 5 recommended and 15
     * other associates, the next request passes 5 and 15. Search resets both to 0.
     */
    private var recommendedDACount = 0
    private var otherDACount = 0

    /**
     * Set only by fetchDeliveryBoys when the device is online. While it is null, search and paging
     * requests are skipped by their let blocks.
     */
    var latLong: LatLng? = null
        private set
    /**
     * Sends a local DASHBOARD_UPDATE broadcast tagged ORDERREASSIGNED so that local receivers
     * registered for it can refresh, then leaves for the dashboard.
     */
    override fun onOrderReassigned() {
        val intent = Intent("DASHBOARD_UPDATE")
        intent.putExtra("NOTIFICATION_TYPE", "ORDERREASSIGNED")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        // Handles the navigation to dashboard page
        goToDashboard()
    }

    /**
     * Returns the chosen associate to the calling activity under result code 104 and closes this
     * screen. The intent only carries the id and name back as result data.
     */
    override fun onDeliveryAssociateSelected(deliveryMediumId: Long, deliveryAssociateName: String) {
        val intent = Intent(this, CashTransactionActivity::class.java)
        intent.putExtra("deliveryMediumId", deliveryMediumId)
        intent.putExtra("deliveryAssociateName", deliveryAssociateName)
        setResult(104, intent)
        CommonUtility.finishActivityDown(this)
    }

    fun goToDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        // NEW_TASK together with CLEAR_TASK drops the existing back stack so the dashboard becomes
        // the task root. finish() then ends this activity as well.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("isOrderRelaySuccess", true)
        CommonUtility.startActivitySafely(this, intent)
        Logger5.e(TAG, " goToDashboardActivity")
        finish()
    }

    fun fetchDeliveryBoys() {
        // Without the "relay_order_list" extra, an empty id list is used so later requests still
        // have a non-null list.
        if (intent != null && intent.hasExtra("relay_order_list")) {
            shipmentIdList = (intent.getSerializableExtra("relay_order_list") as ArrayList<Long>)
        } else {
            shipmentIdList = ArrayList()
        }
        // When offline, only a message is shown. latLong then stays null, so later searches and
        // scrolling send no request on this screen.
        if (!CommonUtility.isConnectedToNetwork(this)) {
            showMessage(
                CommonUtility.getLabel(
                    "network_error",
                    getString(R.string.network_error),
                    labelsRepository
                )
            )
        } else {
            latLong = CommonUtility.getLastKnownLatLng(_tag, preferenceStore)
            // The first request starts at offsets 0 and 0 with an empty search query and asks for
            // pageSize rows.
            mOrderTransferPresenter.onLocationUpdate(
                latLong!!.latitude,
                latLong!!.longitude,
                recommendedDACount,
                otherDACount,
                pageSize,
                searchQuery,
                isOrderRelay,
                shipmentIdList
            )
        }
    }

    /**
     * Builds the composed texts from localized labels, falling back to bundled strings. For
     * example, labels "Rider" and "Selection" give the title "Rider Selection".
     */
    fun loadLabels() {
        val deliveryBoy = CommonUtility.getLabel(
            "deliveryboy_p",
            getString(R.string.deliveryboy_p),
            labelsRepository
        )
        lblTransferTo = deliveryBoy + " " + CommonUtility.getLabel(
            "selection",
            getString(R.string.selection),
            labelsRepository
        )
        // The two header strings are stored in deliveryBoysList as plain String items next to the
        // associate objects.
        labelRecommendedDA = CommonUtility.getLabel(
            "recommended",
            getString(R.string.recommended),
            labelsRepository
        ) + " " + deliveryBoy

        labelOtherDA = CommonUtility.getLabel(
            "OTHER",
            getString(R.string.other),
            labelsRepository
        ) + " " + deliveryBoy

        lblNoDB = CommonUtility.getLabel(
            "No_Riders_Available",
            getString(R.string.No_Riders_Available),
            labelsRepository
        )
    }

    fun initAdapter() {
        mToolBarTitle.text = lblTransferTo
        tvNoRider.text = lblNoDB
        mLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        rvDeliveryBoy.layoutManager = mLinearLayoutManager
        // The "FROMCASHACTIVITY" extra chooses the mode: if present, the user picks an associate;
        // otherwise the screen relays orders.
        if (intent != null && intent.hasExtra("FROMCASHACTIVITY")) {
            isSelectDeliveryAssociate = true
            isOrderRelay = false
        } else {
            isSelectDeliveryAssociate = false
            isOrderRelay = true
        }
        // The adapter gets the same deliveryBoysList instance, so adding to or clearing that list
        // and then calling notifyDataSetChanged refreshes the rows without a new adapter.
        mDBAdapter = DeliveryAssociateAdapter(
            this, labelsRepository, deliveryBoysList,
            metricConversionRepository,
            clientPropertyRepository,
            isSelectDeliveryAssociate
        )

        rvDeliveryBoy.adapter = mDBAdapter
        // Registered after the layout manager is assigned, because the listener reads positions
        // through mLinearLayoutManager.
        setupScrollListener()
    }

    private var mSearchView: SearchView? = null
    var moreDataAvailable: Boolean = false
    private var shouldLoadMoreData = true

    /**
     * Uses the toolbar as the action bar with a back arrow whose press onOptionsItemSelected turns
     * into onBackPressed. It also hides the shared toolbar shadow.
     */
    fun setupToolbar() {
        transferToolbar.setPadding(5, 0, 0, 0)
        transferToolbar.setContentInsetsRelative(0, 0)
        transferToolbar.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back)
        setSupportActionBar(transferToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbarShadow.visibility = View.GONE
    }

    /**
     * Shows either the list or the no-rider layout based on whether deliveryBoysList has items,
     * then redraws the adapter. Header strings count as items here.
     */
    fun updateListVisibility() {
        if (deliveryBoysList.isNotEmpty()) {
            rlNoRider.visibility = View.GONE
            rvDeliveryBoy.visibility = View.VISIBLE
        } else {
            rvDeliveryBoy.visibility = View.GONE
            rlNoRider.visibility = View.VISIBLE
        }
        mDBAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_transfer)
        Logger5.info(_tag, "Open_" + _tag)

        // Views must be bound before initAdapter and setupToolbar touch them. The unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this)
        loadLabels()
        setupToolbar()
        initAdapter()
        fetchDeliveryBoys()
        showTipDialog()
    }

    /**
     * Shows the tip until its button listener stores DISMISSED_TIP_DIALOG as true. After that,
     * this activity does not show it again.
     */
    fun showTipDialog() {
        if (!preferenceStore.getBoolean("DISMISSED_TIP_DIALOG")) {
            AlertDialogs.showTipDialog(this, { dialog, which ->
                preferenceStore.putBoolean(
                    "DISMISSED_TIP_DIALOG", true
                )
            },
                CommonUtility.getLabel(
                    "status_indication",
                    getString(R.string.status_indication),
                    labelsRepository
                ),
                CommonUtility.getLabel(
                    "understood",
                    getString(R.string.understood),
                    labelsRepository
                )
            )
        }
    }


    /**
     * Sets up the search field. Its go button is collapsed to zero width and hidden, and
     * onQueryTextSubmit does nothing, so results follow text changes only.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.order_transfer_menu, menu)
        searchMenuOption = menu.findItem(R.id.action_search)
        mSearchView = searchMenuOption!!.actionView as SearchView
        if (mSearchView != null) {
            mSearchView!!.setQuery("", false)
            mSearchView!!.isSubmitButtonEnabled = true
            transferToolbar.navigationIcon =
                ContextCompat.getDrawable(this, R.drawable.ic_back)
            val editText = mSearchView!!.findViewById<View>(R.id.search_src_text) as EditText
            editText.setHintTextColor(resources.getColor(R.color.light_black))
            editText.setTextColor(resources.getColor(R.color.black))
            val ivCross = mSearchView!!.findViewById<ImageView>(R.id.search_close_btn)
            ivCross.setImageResource(R.drawable.ic_cancel_gray)
            mSearchView!!.setOnQueryTextListener(this)
            mSearchView!!.queryHint = CommonUtility.getLabel(
                    "Search",
                    getString(R.string.Search),
                    labelsRepository
            )
            val ibGo = mSearchView!!.findViewById<ImageView>(R.id.search_go_btn)
            val params = ibGo.layoutParams
            params.width = 0
            ibGo.layoutParams = params
            ibGo.invalidate()
            ibGo.visibility = View.GONE
        }
        return true
    }

    /**
     * searchMenuOption lives in the companion object, so it is cleared here to drop the reference
     * to this activity's menu item.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbinder.unbind()
        searchMenuOption = null
    }


    /**
     * Returns true for every item. Only the home arrow has an action, and it goes through
     * onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Requested page size. showRecommendedBoys also compares against it to decide whether more
     * pages exist.
     */
    private val pageSize = 20
    var searchQuery = ""
        private set
    private val searchHandler = Handler(Looper.getMainLooper())
    private val searchDelay = 500L
    /**
     * Holds header Strings and associate entries together, hence the element type Any.
     */
    private val deliveryBoysList: MutableList<Any> = LinkedList()

    override fun onQueryTextSubmit(query: String): Boolean {
        return true
    }

    /**
     * Every change resets the list, the offsets and the header flags, then requests a fresh first
     * page. This happens only when the trimmed query has at least three characters, or is empty,
     * which restores the unfiltered list. For "ab" the list is cleared and nothing is fetched;
     * "abc" requests offsets 0 and 0.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        hasRecommendedLabel = false
        hasOtherLabel = false
        searchQuery = newText.trim().toString()
        deliveryBoysList.clear()
        mDBAdapter?.notifyDataSetChanged()
        recommendedDACount = 0
        otherDACount = 0

        if (searchQuery.length >= 3) {
            latLong?.let {
                mOrderTransferPresenter.onLocationUpdate(
                    it.latitude,
                    it.longitude,
                    recommendedDACount,
                    otherDACount,
                    pageSize,
                    searchQuery,
                    isOrderRelay,
                    shipmentIdList
                )
            }
        } else if (searchQuery.isEmpty()) {
            latLong?.let {
                mOrderTransferPresenter.onLocationUpdate(
                    it.latitude,
                    it.longitude,
                    recommendedDACount,
                    otherDACount,
                    pageSize,
                    searchQuery,
                    isOrderRelay,
                    shipmentIdList
                )
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        setupSyncBannerNew(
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

        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            CommonUtility.createScreenBundle(
                TAG,
                this
            )
        )
    }

    /**
     * Asks for confirmation using the row's own message. On the positive button, network access is
     * checked at that moment, and if online the presenter is asked to update the status of every
     * id in shipmentIdList for this associate and row type.
     */
    override fun notifyEvent(rowType: Int, deliveryMediumId: Long, confirmationMsg: String) {
        analyticsLogger.logEvent("OrderTransfer_DA_Click")

        val yes = CommonUtility.getLabel(
            "YES",
            getString(R.string.YES),
            labelsRepository
        )
        val no = CommonUtility.getLabel(
            "NO",
            getString(R.string.NO),
            labelsRepository
        )
        val confirm = CommonUtility.getLabel(
            "confirmation",
            getString(R.string.confirmation),
            labelsRepository
        )

        AlertDialogs.showConfirmationDialog(this, { dialogInterface, i ->
            if (!CommonUtility.isConnectedToNetwork(this)) {
                val errorMessage = CommonUtility.getLabel(
                    "network_error",
                    getString(R.string.network_error),
                    labelsRepository
                )
                showMessage(errorMessage)
            } else {
                mOrderTransferPresenter.onShipmentStatusUpdate(
                    rowType,
                    deliveryMediumId, shipmentIdList
                )
            }
        }, { dialog, i ->
            analyticsLogger.logEvent("OrderTransfer_Dialog_Cancelled")
            dialog?.dismiss()
        }, confirm, confirmationMsg, yes, no)
    }

    /**
     * Every message from this screen goes through this bottom snackbar attached to parentLayout.
     */
    override fun showMessage(message: String) {
        // Show the notifying snackbar
        SnackbarHelper.make(
            this,
            parentLayout,
            message,
            SnackbarHelper.MessageType.NONE,
            SnackbarHelper.MessagePosition.BOTTOM,
            0
        ).show()
    }

    /**
     * The no-rider view shows when the list is empty.
     */
    override fun showEmptyView() {
        updateListVisibility()
    }

    override fun showNetworkError() {
        showMessage(CommonUtility.getLabel("network_error", getString(R.string.network_error), labelsRepository))
    }

    /**
     * The loading overlay is a layout inside this screen and is toggled by visibility only.
     */
    override fun hideProgress() {
        loadingLayout.visibility = View.GONE
    }

    override fun showProgress() {
        loadingText.text = CommonUtility.getLabel(
            "please_wait_dialog",
            getString(R.string.please_wait_dialog),
            labelsRepository
        )
        loadingLayout.visibility = View.VISIBLE
    }


    private lateinit var unbinder: Unbinder
    /**
     * Logs the back event and closes with the same exit call used when an associate is selected.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        analyticsLogger.logEvent("OrderTransfer_Back_Icon_Clicked")
        CommonUtility.finishActivityDown(this)
    }

    /**
     * Appends one page. Each section's header is added only before its first non-empty batch, and
     * the section counts advance by the batch sizes.
     */
    override fun showRecommendedBoys(data: RecommendedAndOtherDeliveryBoysResponse.Data) {
        if (data.recommendedDA.isEmpty().not()) {
            if (hasRecommendedLabel.not()) {
                deliveryBoysList.add(labelRecommendedDA)
                hasRecommendedLabel = true
            }
            recommendedDACount += data.recommendedDA.size
            deliveryBoysList.addAll(data.recommendedDA)
        }
        if (data.allOtherDA.isEmpty().not()) {
            if (hasOtherLabel.not()) {
                deliveryBoysList.add(labelOtherDA)
                hasOtherLabel = true
            }
            otherDACount += data.allOtherDA.size
            deliveryBoysList.addAll(data.allOtherDA)
        }
        // An empty page turns paging off. A page with any rows turns it back on after the scroll
        // listener cleared it.
        moreDataAvailable = !(data.recommendedDA.isEmpty() && data.allOtherDA.isEmpty())
        // A short page means no more rows: with pageSize 20, a page of 8 recommended and 12 other
        // keeps paging on, while a page of 3 turns it off.
        shouldLoadMoreData = !(data.allOtherDA.size + data.recommendedDA.size < pageSize)
        updateListVisibility()
    }

    /**
     * Turns the API error into display text through the shared error handling, tagged with TAG.
     */
    override fun showError(error: ApiError) {
        val errorMessage = CommonUtility.errorHandling(
            TAG,
            this,
            error,
            labelsRepository
        )
        showMessage(errorMessage)
    }

    // Requests the next page when the list is scrolled near its end
    fun setupScrollListener() {
        rvDeliveryBoy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // itemCount is the total number of rows including headers, and lastVisibleItem is
                // made 1-based by the plus(1).
                val visibleItemCount: Int? = mLinearLayoutManager?.itemCount
                val lastVisibleItem: Int? = mLinearLayoutManager?.findLastVisibleItemPosition()?.plus(1)
                if (visibleItemCount == null || lastVisibleItem == null) {

                } else {
                    // Loads more once the last visible row is within five rows of the end. For
                    // example, 22 rows with position 16 visible gives 17, and 22 <= 22 sends the
                    // request.
                    if (visibleItemCount <= lastVisibleItem + 5 && moreDataAvailable && shouldLoadMoreData) {
                        // Scrolling never starts the first load: an empty list is only filled by
                        // fetchDeliveryBoys or a search.
                        if (deliveryBoysList.isEmpty()) {
                        } else {
                            // Cleared before the request so that later scroll events do not send
                            // duplicate page requests. Only showRecommendedBoys sets it again, so
                            // after a failed request paging stays stopped for the rest of this
                            // search.
                            moreDataAvailable = false
                            Logger5.e(_tag, "fetchDeliveryBoysRequest SEARCH API CALL 33")
                            latLong?.let {
                                mOrderTransferPresenter.onLocationUpdate(
                                    it.latitude,
                                    it.longitude,
                                    recommendedDACount,
                                    otherDACount,
                                    pageSize,
                                    searchQuery,
                                    isOrderRelay,
                                    shipmentIdList
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /** The labels repository injected into BaseActivity. */
    private val labelsRepository: LabelsRepository
        get() = localeManager

    /**
     * Tag for log lines. TAG in the companion is the separate name used for the analytics screen
     * event and error handling.
     */
    private val _tag = OrderTransferActivity::class.java.simpleName

    companion object {
        private const val TAG = "Relay DA List"
        /**
         * Held in the companion object, so it is shared by all instances of this activity until
         * onDestroy clears it.
         */
        private var searchMenuOption: MenuItem? = null
    }
}
