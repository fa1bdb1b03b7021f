/*
 * Shows the riders that selected shipments can be relayed to, grouped under online, idle and
 * offline headings, and lets the user pick one to transfer the shipments to. onCreate binds the
 * views, loads the localized labels, sets up the toolbar and list, then reads the shipment ids
 * from the intent and asks the presenter for riders. The presenter answers through
 * onDeliveryBoysFetched, which fills one shared mixed list of heading strings and rider entries
 * that backs the adapter. Choosing a rider opens a confirmation dialog whose positive action asks
 * the presenter to transfer the shipments. sendBroadcast later notifies the dashboard and returns
 * to it, while the search box narrows the list to matching online riders.
 */
package com.norvalia.tracknext.ui.relay.activityRelayDAList

import android.content.Intent
import android.os.Bundle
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
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.DeliveryBoyListResponse
import unnamed.DeliveryBoySelectionListener
import unnamed.DeliveryBoysView
import unnamed.DialogActionListener
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.PreferencesManager
import unnamed.RelayDaAdapter
import unnamed.ShipmentTransferPresenter
import unnamed.SnackbarHelper
import unnamed.UserRepository
import unnamed.ApiError

/**
 * Serves as the presenter's view (progress, messages, results, errors), the adapter's
 * rider-selection listener and the search box's query listener.
 */
class RelayDaActivity : RelayDaActivityBase(), DeliveryBoysView, DeliveryBoySelectionListener,
    SearchView.OnQueryTextListener {

    /**
     * Used only for the open log in onCreate; the other log and error calls use TAG from the
     * companion.
     */
    private val _tag = RelayDaActivity::class.java.simpleName

    @BindView(R.id.parent_layout)
    lateinit var parentLayout: RelativeLayout

    @BindView(R.id.transfer_toolbar)
    lateinit var transferToolbar: Toolbar

    @BindView(R.id.tv_toolbarTitle)
    lateinit var mToolBarTitle: TextView

    @BindView(R.id.toolbar_shadow)
    lateinit var toolbarShadow: View

    @BindView(R.id.rv_delivery_boy)
    lateinit var rvDeliveryBoy: RecyclerView

    @BindView(R.id.rlNoRider)
    lateinit var rlNoRider : RelativeLayout

    @BindView(R.id.tvNoRider)
    lateinit var tvNoRider : TextView

    @BindView(R.id.loading_layout)
    lateinit var loadingLayout: FrameLayout

    @BindView(R.id.loading_textView)
    lateinit var loadingText: TextView


    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var mOrderTransferPresenter: ShipmentTransferPresenter

    @Inject
    lateinit var eventTracker: AnalyticsUtility

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * The label fields are lateinit, so loadLabels must run before setupViews or
     * onDeliveryBoysFetched reads them, or access throws.
     */
    private lateinit var lblTransferTo: String

    private lateinit var lblOnlineDB: String

    private lateinit var lblIdleDB: String

    private lateinit var lblOfflineDB: String

    private lateinit var lblNoDB: String

    /**
     * Set only when the launching intent carries "relay_order_list"; the adapter and
     * transferOrders both read it, so the intent must supply it.
     */
    private lateinit var shipmentIdList: ArrayList<Long>

    private lateinit var unbinder: Unbinder

    private var mSearchView: SearchView? = null

    /**
     * CLEAR_TASK with NEW_TASK drops every activity in the task, so the dashboard starts as the
     * only screen; finish then closes this one.
     */
    fun goToDashboardActivity() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        CommonUtility.startActivitySafely(this, intent)
        Logger.e(TAG, " goToDashboardActivity")
        finish()
    }

    /**
     * Offline, the presenter is never asked, so the list stays empty until the screen is opened
     * again.
     */
    fun fetchDeliveryBoys() {
        if (intent != null && intent
                .hasExtra("relay_order_list")
        ) {
            shipmentIdList = intent
                .getSerializableExtra(
                    "relay_order_list"
                ) as ArrayList<Long>
        }

        if (CommonUtility.isConnectedToNetwork(this)) {
            mOrderTransferPresenter.fetchDeliveryBoys()
        } else {
            showMessage(
                CommonUtility
                    .getLabel(
                        "network_error",
                        getString(R.string.network_error),
                        labelsRepository
                    )
            )
        }

    }

    /**
     * Each label is looked up by key in the labels repository, with the bundled string resource as
     * fallback text.
     */
    fun loadLabels() {
        lblTransferTo = CommonUtility
            .getLabel("Transfer_to", getString(R.string.transfer_to), labelsRepository)
        lblOnlineDB = CommonUtility.getLabel(
            "Online_Delivery_Boys",
            getString(R.string.online_delivery_boys),
            labelsRepository
        )
        lblIdleDB = CommonUtility.getLabel(
            "Idle_Delivery_Boys",
            getString(R.string.idle_delivery_boys),
            labelsRepository
        )
        lblOfflineDB = CommonUtility.getLabel(
            "Offline_Delivery_Boys",
            getString(R.string.offline_delivery_boys),
            labelsRepository
        )
        lblNoDB = CommonUtility.getLabel(
            "No_Riders_Available",
            getString(R.string.No_Riders_Available),
            labelsRepository
        )
    }

    fun setupViews() {
        mToolBarTitle.text = lblTransferTo
        tvNoRider.text = lblNoDB
        val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvDeliveryBoy.layoutManager = llm
    }

    fun setupToolbar() {
        transferToolbar.setPadding(5, 0, 0, 0)
        transferToolbar.setContentInsetsAbsolute(0, 0)
        var userImg = ContextCompat.getDrawable(this, R.drawable.ic_back)
        transferToolbar.navigationIcon = userImg
        setSupportActionBar(transferToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbarShadow.visibility = View.GONE
    }

    /**
     * The adapter is built once, on the first non-empty list; later calls only notify it. An empty
     * list hides the RecyclerView and shows the no-rider panel instead.
     */
    fun refreshDeliveryBoyList() {
        if (deliveryBoysList.isNotEmpty()) {
            rlNoRider.visibility = View.GONE
            rvDeliveryBoy.visibility = View.VISIBLE
            if (!::mRelayDaAdapter.isInitialized) {
                mRelayDaAdapter = RelayDaAdapter(
                    this,labelsRepository,
                    deliveryBoysList, shipmentIdList
                )
                rvDeliveryBoy.adapter = mRelayDaAdapter
            } else {
                mRelayDaAdapter.notifyDataSetChanged()
            }
        } else {
            rvDeliveryBoy.visibility = View.GONE
            rlNoRider.visibility = View.VISIBLE
        }
    }

    /**
     * Held in the companion, so the menu item outlives any one instance until onDestroy clears it.
     */
    companion object {
        private val TAG = RelayDaActivity::class.java.simpleName

        private var searchMenuOption: MenuItem? = null
    }

    /**
     * Only opens the dialog; nothing is transferred unless the user confirms.
     */
    override fun onDeliveryBoySelected(deliveryBoyId: Long, confirmationMsg: String?) {
        analyticsLogger.logEvent("OrderTransfer_DA_Click")
        val yes = CommonUtility.getLabel("YES", getString(R.string.YES), labelsRepository)
        val no = CommonUtility.getLabel("NO", getString(R.string.NO), labelsRepository)
        AlertDialogs.showSingleOptionDialog(this, CommonUtility
            .getLabel("Order_Transfer", getString(R.string.order_transfer), labelsRepository),
            confirmationMsg,
            -1,
            no,
            yes,

            object : DialogActionListener {

                override fun onPositive() {
                    analyticsLogger.logEvent("Relay_DA_Selected")
                    // Connectivity is checked again at confirmation, since it may have changed
                    // after the list loaded.
                    if (CommonUtility.isConnectedToNetwork(this@RelayDaActivity)) {
                        mOrderTransferPresenter.transferOrders(deliveryBoyId, shipmentIdList)
                    } else {
                        showMessage(CommonUtility
                            .getLabel(
                                "network_error",
                                getString(R.string.network_error),
                                labelsRepository
                            )
                        )
                    }
                }

                override fun onNegative() {
                    analyticsLogger.logEvent("OrderTransfer_Dialog_Cancelled")
                }
            })
    }

    /**
     * Mixed list of heading strings followed by rider entries, such as [online heading, o1, o2,
     * offline heading, f1].
     */
    private val deliveryBoysList: MutableList<Any> = LinkedList()



    private lateinit var mRelayDaAdapter: RelayDaAdapter
    /**
     * Appends without clearing, so each call adds to what is already there. A section is written
     * only when its list is non-null and non-empty: 2 online, 0 idle and 1 offline give 5 items,
     * with no idle heading.
     */
    override fun onDeliveryBoysFetched(data: DeliveryBoyListResponse.Data) {
        if (data.online != null && data.online.isNotEmpty()) {
            deliveryBoysList.add(lblOnlineDB)
            deliveryBoysList.addAll(data.online)
        }
        if (data.idle != null && data.idle.isNotEmpty()) {
            deliveryBoysList.add(lblIdleDB)
            deliveryBoysList.addAll(data.idle)
        }
        if (data.offine != null && data.offine.isNotEmpty()) {
            deliveryBoysList.add(lblOfflineDB)
            deliveryBoysList.addAll(data.offine)
        }
        refreshDeliveryBoyList()
    }

    /**
     * The shared error handler turns the API error into display text, which is shown as a
     * snackbar.
     */
    override fun onApiError(error: ApiError) {
        val err_msg = CommonUtility.errorHandling(TAG, this, error, labelsRepository)
        showMessage(err_msg)
    }

    override fun onDefaultError() {
        val err_msg = CommonUtility
            .getLabel("default_error", getString(R.string.default_error), labelsRepository)
        showMessage(err_msg)
    }

    /**
     * Waits 2000 ms on the IO dispatcher, then sends a local DASHBOARD_UPDATE broadcast marked
     * ORDERREASSIGNED, and only after that goes to the dashboard.
     */
    override fun sendBroadcast() {

        CoroutineScope(Dispatchers.IO).launch {
            delay(2000)

            val intent = Intent("DASHBOARD_UPDATE")
            intent.putExtra("NOTIFICATION_TYPE", "ORDERREASSIGNED")
            LocalBroadcastManager.getInstance(this@RelayDaActivity).sendBroadcast(intent)

            goToDashboardActivity()
        }
    }

    /**
     * Message appears at the bottom of the root layout.
     */
    override fun showMessage(message: String) {
        if (parentLayout != null) {
            val snackbar =
                SnackbarHelper.make(this, parentLayout, message, SnackbarHelper.MessageType.NONE, SnackbarHelper.MessagePosition.BOTTOM,0)
            snackbar.show()
        }
    }

    /**
     * The loading text is refreshed from the labels each time before the overlay is shown.
     */
    override fun showProgress() {
        loadingText.text = CommonUtility
            .getLabel("please_wait_dialog", getString(R.string.please_wait_dialog), labelsRepository)
        loadingLayout.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        if (loadingLayout != null) loadingLayout.visibility = View.GONE
    }

    /**
     * The default back handling runs first; the event is logged and the back transition applied
     * afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        analyticsLogger.logEvent("OrderTransfer_Back_Icon_Clicked")
        CommonUtility.applyBackTransition(this)
    }

    /**
     * The order matters: ButterKnife must bind before any view is touched, and labels must load
     * before setupViews uses them. Fetching comes last, so results land in views that are ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_relay_dalist)
        Logger.info(_tag, "Open_$_tag")
        unbinder = ButterKnife.bind(this)
        loadLabels()
        setupToolbar()
        setupViews()
        fetchDeliveryBoys()
    }

    /**
     * Customizes the search field's colors, hint and close icon. The go button is hidden by zero
     * width and GONE, so filtering happens only through onQueryTextChange.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.order_transfer_menu, menu)
        searchMenuOption = menu.findItem(R.id.action_search)
        mSearchView = searchMenuOption!!.actionView as SearchView
        if (mSearchView != null) {
            mSearchView!!.setQuery("", false)
            mSearchView!!.isSubmitButtonEnabled = true

            var userImg = ContextCompat.getDrawable(this, R.drawable.ic_back)
            transferToolbar.setNavigationIcon(userImg)
            val searchHintText = mSearchView!!.findViewById<View>(R.id.search_src_text) as EditText
            searchHintText.setHintTextColor(resources.getColor(R.color.light_black))
            searchHintText.setTextColor(resources.getColor(R.color.black))

            val searchCloseButton = mSearchView!!.findViewById<View>(R.id.search_close_btn) as ImageView
            searchCloseButton.setImageResource(R.drawable.ic_cancel_gray)

            mSearchView!!.setOnQueryTextListener(this)

            // change hint value
            mSearchView!!.queryHint = CommonUtility
                .getLabel("Search", getString(R.string.Search), labelsRepository)
            val searchGoButton = mSearchView!!.findViewById<View>(R.id.search_go_btn) as ImageView

            val searchGoButtonLayoutParams = searchGoButton.layoutParams
            searchGoButtonLayoutParams.width = 0
            searchGoButton.layoutParams = searchGoButtonLayoutParams
            searchGoButton.invalidate()
            searchGoButton.visibility = View.GONE
        }

        return true
    }

    /**
     * The binding is released only if onCreate got far enough to create it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::unbinder.isInitialized) unbinder.unbind()
        searchMenuOption = null
    }

    /**
     * Returns true for every item, so the menu event is consumed even when it is not the home
     * arrow.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Returning false leaves submit handling to the SearchView; the list is already filtered as
     * the user types.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Keeps only Online entries, so headings and idle or offline riders disappear whenever the
     * search runs. An empty or null query shows all online riders.
     */
    override fun onQueryTextChange(searchStr: String?): Boolean {
        var filteredModelList: ArrayList<Any?>? = null

        if (searchStr == null || searchStr.isEmpty()) {
            filteredModelList = ArrayList()
            for (i in deliveryBoysList) {
                if (i is DeliveryBoyListResponse.Data.Online) {
                    filteredModelList.add(i)
                }
            }
        } else {
            val unfilteredModelList = ArrayList<Any?>()
            for (i in deliveryBoysList) {
                if (i is DeliveryBoyListResponse.Data.Online) {
                    unfilteredModelList.add(i)
                }
            }
            filteredModelList = ArrayList()
            for (i in unfilteredModelList) {
                val name = (i as DeliveryBoyListResponse.Data.Online).deliveryMediumMasterName
                // The trimmed query is matched ignoring case: "  Ra " becomes "ra" and matches
                // names "Ravi" and "Ezra".
                if (name.contains(searchStr.trim().lowercase(Locale.ROOT), true)) {
                    filteredModelList.add(i)
                }
            }
        }
        // The adapter only exists once delivery boys have been loaded
        if (::mRelayDaAdapter.isInitialized) {
            mRelayDaAdapter.updateDataSet(filteredModelList as List<Any>)
        }
        return true
    }

    /**
     * Runs on every resume, so the sync, offline and on-break banners and the screen-view event
     * are refreshed each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        setupSyncBannerNew(
            R.id.pbSyncBanner, R.id.llSyncBanner, R.id.tvSyncBanner, R.id.imgSyncBanner,
            R.id.llOfflineBanner, R.id.tvOfflineBanner, true, R.id.rlFirebaseBanner, true
        )

        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            CommonUtility
                .getScreenViewBundle("Relay DA List", this)
        )
    }
}
