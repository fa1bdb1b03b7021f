/*
 * Shows one trip's details in tabs and lets the driver start that trip. On creation the activity
 * binds its views and reads the "TRIPWISEDATA" bundle from the launching intent; only when that
 * bundle is present does it build the toolbar, the start button and the tab pager. Trip start
 * requests come from the start button (onClick) or from a trip form result (onActivityResult), and
 * both go to tripDetailsPresenter.startTrip with the same tripId. The ShipmentActionListener
 * callbacks let the child fragments show snackbars, open the odometer dialog or the trip form, and
 * send the user back to the dashboard.
 */
package com.norvalia.tracknext.ui.trips.tripsDetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.custom.CustomViewPager
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.tripCustomForm.TripFormActivity
import com.norvalia.tracknext.ui.trips.tripsDetails.FragmentBreakSchedule.BreakScheduleFragment
import com.norvalia.tracknext.ui.trips.tripsDetails.FragmentTripDetails.TripDetailsFragment
import com.norvalia.tracknext.ui.trips.tripsList.TripsActivity

import javax.inject.Inject

import unnamed.CommonUtility
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.PreferencesManager
import unnamed.SnackbarHelper
import unnamed.ShipmentActionListener
import unnamed.OdometerFragment
import unnamed.MenuAccessRepository
import unnamed.ClientPropertyRepository
import unnamed.UserRepository
import unnamed.OdometerCompletedListener
import unnamed.TripStartPresenterContract
import unnamed.TabPagerAdapter
import unnamed.ShipmentListResponse
import androidx.core.content.ContextCompat
import unnamed.AnalyticsUtility

/**
 * Hosts a trip details tab and an optional break schedule tab, and receives the child fragments'
 * callbacks through ShipmentActionListener.
 */
class TripDetailsTabActivity : BaseTripDetailsTabActivity(), View.OnClickListener ,
        ShipmentActionListener {
    private val TAG = "Trip Details Parent"

    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var analytics: AnalyticsUtility

    @Inject
    lateinit var tripDetailsPresenter: TripStartPresenterContract
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @BindView(R.id.tv_loading_text) lateinit var loadingText: TextView
    @BindView(R.id.rv_trips_details) lateinit var rvTripDetails: RecyclerView
    @BindView(R.id.fl_loading_layout) lateinit var loadingLayout: FrameLayout
    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.btn_start_trip) lateinit var btnStartTrip: Button
    @BindView(R.id.parent_trip_details) lateinit var parentTripDetails: RelativeLayout
    @BindView(R.id.tabs) lateinit var mTabLayout: TabLayout
    @BindView(R.id.viewPager) lateinit var mViewPager: CustomViewPager
    @BindView(R.id.toolbar_shadow) lateinit var toolbarShadow: View

    private var mViewPagerAdapter: TabPagerAdapter? = null
    private var tripDetailAdapter: TripDetailsAdapter? = null
    private var tripName: String? = null
    private var tripStatus: String? = null
    private var dataBundle: Bundle? = null
    private var application: TrackNextApplication? = null

    /**
     * onClick starts a trip only when this is non-null; while it is null, tapping the button shows
     * the "no_trip_found" info snackbar.
     */
    private var tripDetailModel: ShipmentListResponse.Shipment? = null

    /**
     * Stays 0 until readIntentData reads "tripId" from the bundle; it is then passed to
     * BreakScheduleFragment and to every startTrip call.
     */
    private var tripId: Long = 0

    fun setupViewPager() {
        setupToolbar()
        // The button is wired only when the status equals "NOTSTARTED" ignoring case and no trip
        // is flagged as started, so "notstarted" with the flag false is clickable, while
        // "CURRENT_TRIP" or a true flag leaves it disabled.
        val isTripStarted = preferencesManager.getBoolean("IS_TRIP_STARTED")
        btnStartTrip.text = CommonUtility.getLocalizedString("Start", getString(R.string.Start), localeManager)
        if (tripStatus.equals("NOTSTARTED", true) && !isTripStarted) {
            btnStartTrip.setOnClickListener(this@TripDetailsTabActivity)
        } else {
            // A trip that is already running or not pending cannot be started from here
            btnStartTrip.isEnabled = false != false
            // Clearing the listener keeps taps from reaching onClick, so no start request can be
            // sent from this state.
            btnStartTrip.setOnClickListener(null)
        }

        toolbarShadow.visibility = View.GONE

        // The order of addFragment calls sets the tab order: details is always index 0, and break
        // schedule is index 1 only when the "BREAK_SCHEDULE" access check passes.
        mViewPagerAdapter = TabPagerAdapter(obtainFragmentManager())
        mViewPagerAdapter?.addFragment(TripDetailsFragment.newInstance(dataBundle),
                CommonUtility.toCamelCase(CommonUtility.getLocalizedString("trip_details", getString(R.string.trip_details), localeManager)))

        if (featureToggles.hasAccess("BREAK_SCHEDULE")) {
            // The flag passed in is true only when the status is "CURRENT_TRIP" ignoring case.
            mViewPagerAdapter!!.addFragment(BreakScheduleFragment.newInstance(tripId, tripStatus.equals("CURRENT_TRIP", true)),
                    CommonUtility.toCamelCase(CommonUtility.getLocalizedString("Break_Schedule", getString(R.string.Break_Schedule), localeManager)))
        }

        // With at most two tabs, a limit of 1 keeps the page next to the visible one loaded, so
        // switching tabs does not rebuild it.
        mViewPager.offscreenPageLimit = 1
        mViewPager.adapter = mViewPagerAdapter
        mTabLayout.tabMode = TabLayout.MODE_FIXED
        // Tabs are built from the adapter's pages and titles, so this call has to come after the
        // adapter is assigned.
        mTabLayout.setupWithViewPager(mViewPager)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(i: Int) {
                Logger5.debug(TAG, "onPageSelected called : $i")
                // Index 0 is trip details and 1 is break schedule, the same order as the
                // addFragment calls; any other index logs nothing.
                when (i) {
                    0 -> {
                        FirebaseAnalytics.getInstance(this@TripDetailsTabActivity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Trip Details", this@TripDetailsTabActivity))
                        analyticsLogger.logEvent("Current_Trip_Details_Tab_Clicked")
                    }
                    1 -> {
                        FirebaseAnalytics.getInstance(this@TripDetailsTabActivity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Break Schedule", this@TripDetailsTabActivity))
                        analyticsLogger.logEvent("Current_Trip_Break_Schedule_Tab_Clicked")
                    }
                }
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
    }

    fun readIntentData() {
        // Without a "TRIPWISEDATA" bundle, setupViewPager never runs, so the toolbar, the button
        // handler and the tabs stay unset.
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("TRIPWISEDATA")) {
            dataBundle = intent.extras?.getBundle("TRIPWISEDATA")
            tripStatus = dataBundle?.getString("tripStatus")
            // Bundle.getLong gives 0 for a missing key, so the !! fails only when dataBundle
            // itself is null.
            tripId = dataBundle?.getLong("tripId")!!
            tripName = dataBundle?.getString("tripName")
            setupViewPager()
        }
    }

    fun setupToolbar() {
        val mToolbarText = mToolbar.findViewById<TextView>(R.id.tv_title)
        mToolbar.setPadding(5, 0, 0, 0)
        mToolbar.setContentInsetsAbsolute(0, 0)
        mToolbar.navigationIcon = ContextCompat.getDrawable(this@TripDetailsTabActivity, R.drawable.ic_back)
        // The toolbar must be set as the action bar before supportActionBar is read in the next
        // lines, or those !! calls would fail.
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        // The title is the localized "current_trip" text for a running trip; for any other status
        // it is the trip name from the bundle, which may be null.
        if (tripStatus.equals("CURRENT_TRIP", true)) {
            mToolbarText.text = CommonUtility.getLocalizedString("current_trip",getString(R.string.current_trip), localeManager)
        } else {
            mToolbarText.text = tripName
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_details)
        // Binding has to follow setContentView, and readIntentData has to follow binding, because
        // setupViewPager writes to the bound views.
        ButterKnife.bind(this@TripDetailsTabActivity)
        Logger5.debug(_tag, "Open_$_tag")
        application = getApplication() as TrackNextApplication
        readIntentData()

    }

    override fun onItemAction(data: String?, type: SnackbarHelper.MessageType?, action: Int) {
        SnackbarHelper.make(this@TripDetailsTabActivity, parentTripDetails, data, type, SnackbarHelper.MessagePosition.BOTTOM, action).show()
    }

    /**
     * The loading overlay is hidden first; then the dashboard starts as a new task with the old
     * task cleared, and this screen is finished.
     */
    override fun onRefresh() {
        hideLoading()
        val intent = Intent(applicationContext, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        CommonUtility.startActivitySafely(this@TripDetailsTabActivity, intent)
        CommonUtility.finishActivityLeft(this@TripDetailsTabActivity)
    }

    override fun onSubmit(orderStatus: OdometerCompletedListener?, svTAG: String?, otp: Long, sort_no: Long, isNextInSequenceAccess: Boolean) {
        val fm = supportFragmentManager
        // The completion listener is attached before show, so the dialog already has its callback
        // when it starts.
        OdometerFragment.newInstance("STARTED", otp, sort_no, isNextInSequenceAccess).let {
            it.completedListener = orderStatus
            it.show(fm, svTAG)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's up arrow is handled, and it acts like the back button; the method
        // returns true for every item, so no item reaches the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    fun showLoading() {
        loadingText.text = CommonUtility.getLocalizedString("please_wait_dialog", getString(R.string.please_wait_dialog), localeManager)
        loadingLayout.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingLayout.visibility = View.GONE
    }

    override fun onToggle(otpCount: Long, discardUnassignedOrders: Boolean) {
        // The caller's value goes out under the key "shipmentDetailsId", and 9999 is the request
        // code that onActivityResult checks.
        val intent = Intent(this@TripDetailsTabActivity, TripFormActivity::class.java)
        intent.putExtra("shipmentDetailsId", otpCount)
        intent.putExtra("discardUnassignedOrders", discardUnassignedOrders)
        CommonUtility.startActivityForResultSafely(this@TripDetailsTabActivity, intent, 9999)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the trip form opened from onToggle
        if (resultCode == Activity.RESULT_OK && requestCode == 9999 && data != null) {
            // Both extras are required; the shipment id falls back to 0 and the discard flag to
            // false, and the trip is started with this screen's tripId.
            if (data.hasExtra("shipmentDetailId") && data.hasExtra("discardUnassignedOrders")) {
                tripDetailsPresenter.startTrip(data.getLongExtra("shipmentDetailId", 0), tripId, data.getBooleanExtra("discardUnassignedOrders", false))
            }
        }
    }

    /**
     * Instead of calling super, back goes to the trips list with CLEAR_TOP and NEW_TASK and
     * finishes this screen.
     */
    public override fun onBackPressed() {
        analyticsLogger.logEvent("Current_Trip_Back_Icon_Clicked")
        val intent = Intent(this@TripDetailsTabActivity, TripsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        CommonUtility.startActivitySafely(this@TripDetailsTabActivity, intent)
        CommonUtility.finishActivityLeft(this@TripDetailsTabActivity)
    }

    override fun onClick(view: View) {
        // The location manager is read here so that GPS provider state can be checked when trip
        // start access applies.
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With "TRIP_START" access, GPS and location permission are checked before the network;
        // without it, only network connectivity is checked.
        if (featureToggles.hasAccess("TRIP_START")) {
            // A GPS provider that is off or a missing location permission opens the location
            // services dialog, and no start request is sent.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !CommonUtility.hasLocationPermission(this@TripDetailsTabActivity)) {
                CommonUtility.createLocationServicesDialog(this@TripDetailsTabActivity, localeManager, false)
            } else if (CommonUtility.isConnectedToNetwork(this)) {
                analyticsLogger.logEvent("Trip_Started")
                if (tripDetailModel != null) {
                    showLoading()
                    // The loading overlay shows until hideLoading runs; within this class that
                    // happens only in onRefresh.
                    tripDetailsPresenter.startTrip(tripDetailModel!!.shipmentId.toLong(), tripId, false)
                } else onItemAction(CommonUtility.getLocalizedString("no_trip_found", getString(R.string.no_trip_found), localeManager),
                        SnackbarHelper.MessageType.INFO, -1)
            } else {
                // No network shows an error snackbar with action 0, while the missing-trip case
                // uses action -1.
                onItemAction(CommonUtility.getLocalizedString("network_error", resources.getString(R.string.network_error), localeManager),
                        SnackbarHelper.MessageType.ERROR, 0)
            }
        } else {
            // This branch repeats the network and model checks above but skips the GPS and
            // permission check.
            if (CommonUtility.isConnectedToNetwork(this@TripDetailsTabActivity)) {
                analyticsLogger.logEvent("Trip_Started")
                if (tripDetailModel != null) {
                    showLoading()
                    tripDetailsPresenter.startTrip(tripDetailModel!!.shipmentId.toLong(), tripId, false)
                } else onItemAction(CommonUtility.getLocalizedString("no_trip_found", getString(R.string.no_trip_found), localeManager),
                        SnackbarHelper.MessageType.INFO, -1)
            } else {
                onItemAction(CommonUtility.getLocalizedString("network_error", resources.getString(R.string.network_error), localeManager),
                        SnackbarHelper.MessageType.ERROR, 0)
            }
        }
    }

    companion object {
        /**
         * Used for the open log in onCreate, while TAG is used in the page change logs.
         */
        private val _tag = TripDetailsTabActivity::class.java.simpleName
    }

    override fun onResume() {
        super.onResume()
        // The sync and offline banners and the on-break banner are refreshed on every resume, so
        // they show the state current when the user returns to this screen.
        setupSyncBannerNew(R.id.pbSyncBanner, R.id.llSyncBanner, R.id.tvSyncBanner,
                R.id.imgSyncBanner, R.id.llOfflineBanner, R.id.tvOfflineBanner, true, R.id.rlFirebaseBanner, true)
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)
        // A "Trip Details" screen view is logged on every resume, whichever tab is selected.
        FirebaseAnalytics.getInstance(this@TripDetailsTabActivity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Trip Details", this@TripDetailsTabActivity))
    }
}
