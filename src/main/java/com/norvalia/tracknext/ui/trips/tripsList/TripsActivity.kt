/*
 * Loading happens in two rounds. loadTrips() refreshes the trip id and requests the day counts for
 * the calendar window. showItems() puts those counts into the header at tripItems[0] and then
 * requests the selected day. showDayTrips() or showNoTrips() then replaces the rows after the
 * header. Starting a trip passes location and network checks and a confirm dialog, then the
 * odometer step, and possibly the trip form, whose result starts startingTripId. A local broadcast
 * receiver, registered only while the screen is resumed, feeds handleNotification.
 */
package com.norvalia.tracknext.ui.trips.tripsList

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.tripCustomForm.TripFormActivity
import com.norvalia.tracknext.ui.trips.tripsDetails.TripDetailsTabActivity

import javax.inject.Inject

import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.CalendarUtils
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.TripsView
import unnamed.DateUtils2
import unnamed.DialogActionListener
import unnamed.OdometerCompletedListener
import unnamed.HorizontalCalendarAdapter
import unnamed.IntCallback
import unnamed.LabelsRepository
import unnamed.ListItem
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.MetricConversionRepository
import unnamed.NotificationHandler
import unnamed.OdometerFragment
import unnamed.PreferencesManager
import unnamed.SnackbarHelper
import unnamed.TripCommunicationCallback
import unnamed.TripDashboardModel
import unnamed.TripListAdapter
import unnamed.TripsDataSource
import unnamed.TripsResponse
import unnamed.UserRepository

/**
 * The trips list: a calendar of the days around today with their not-started trip counts, the
 * trips of the selected day below it, and the running trip on top. Trips are loaded by date
 * through TripPresenter (TripsDataSource), which answers through TripsView.
 */
class TripsActivity : BaseTripsActivity(), TripsView, TripCommunicationCallback,
        HorizontalCalendarAdapter.OnDateSelectedListener, NotificationHandler {
    private val TAG = "Trips"

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility

    @Inject
    lateinit var tripsPresenter: TripsDataSource

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var labelsStore: LabelsRepository

    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    @Inject
    lateinit var metricConversionRepository: MetricConversionRepository

    @Inject
    lateinit var mPreferenceManager: PreferencesManager

    @BindView(R.id.layout_toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.tv_title) lateinit var mToolBarTitle: TextView
    @BindView(R.id.clParentLayout) lateinit var clParentLayout: CoordinatorLayout
    @BindView(R.id.appBarLayout) lateinit var appBarLayout: AppBarLayout
    @BindView(R.id.llParentCurrentTrip) lateinit var llParentCurrentTrip: LinearLayout
    @BindView(R.id.rlCurrentTrip) lateinit var rlCurrentTrip: RelativeLayout
    @BindView(R.id.lblCurrentTrip) lateinit var lblCurrentTrip: TextView
    @BindView(R.id.lblRemainingTrip) lateinit var lblRemainingTrip: TextView
    @BindView(R.id.tvCurrentTrip) lateinit var tvCurrentTrip: TextView
    @BindView(R.id.tvCurrentTripTime) lateinit var tvCurrentTripTime: TextView
    @BindView(R.id.rvTripMaps) lateinit var rvTripMaps: RecyclerView
    @BindView(R.id.ll_nodata) lateinit var llNoData: LinearLayout
    @BindView(R.id.iv_no_data) lateinit var ivNoData: ImageView
    @BindView(R.id.tv_no_data) lateinit var tvNoData: TextView
    @BindView(R.id.loadingText) lateinit var loadingText: TextView
    @BindView(R.id.loadingLayout) lateinit var loadingLayout: FrameLayout
    @BindView(R.id.actionbar_divider_kitkat) lateinit var toolbarShadow: View

    private var tripListAdapter: TripListAdapter? = null

    /** Element 0 feeds the adapter's calendar header; the others are the selected day's trips. */
    private val tripItems = ArrayList<TripDashboardModel>()

    /**
     * Both ends of every day request come from this one value. It starts at the start of the
     * launch day and is replaced only by onDateSelected.
     */
    private var selectedDateMillis: Long = CalendarUtils.startOfDay(System.currentTimeMillis())

    /** The trip whose start was asked for; the trip form's result starts it. */
    private var startingTripId: Long = 0

    /** The running trip's details, shown when the current trip card is tapped. */
    private var currentTripBundle: Bundle? = null

    /**
     * The receiver is created in onCreate and registered only between onResume and onPause, so
     * notifications are handled only while this screen is in front.
     */
    private var notificationReceiver: NotificationBroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trips)
        ButterKnife.bind(this@TripsActivity)
        Logger5.debug(TAG, "Open_$TAG from " + intent?.getStringExtra("FROM"))
        // This must run before onResume, which dereferences the receiver with !!. A null there
        // would end up in the catch and be logged, and no notification would arrive.
        notificationReceiver = NotificationBroadcastReceiver(this)
        setupToolbar()

        rvTripMaps.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        lblCurrentTrip.text = CommonUtility.getLocalizedString("current_trip", getString(R.string.current_trip), labelsStore)
        // The card stays hidden until showCurrentTrip reports a running trip.
        llParentCurrentTrip.visibility = View.GONE
        rlCurrentTrip.setOnClickListener {
            // The bundle stays null until a running trip has been shown, so a tap before then does
            // nothing.
            if (currentTripBundle != null) {
                openTripDetails(currentTripBundle!!)
            }
        }
        // A placeholder header must exist before any answer arrives, because showTripRows reads
        // index 0 and showItems overwrites index 0 rather than adding to it.
        tripItems.add(TripDashboardModel())
        loadTrips()
    }

    override fun onResume() {
        super.onResume()
        try {
            LocalBroadcastManager.getInstance(this@TripsActivity).registerReceiver(notificationReceiver!!, IntentFilter("DASHBOARD_UPDATE"))
        } catch (ex: Exception) {
            Logger5.logException(ex)
        }
        FirebaseAnalytics.getInstance(this@TripsActivity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Trips", this@TripsActivity))
    }

    override fun onPause() {
        super.onPause()
        try {
            LocalBroadcastManager.getInstance(this@TripsActivity).unregisterReceiver(notificationReceiver!!)
        } catch (ex: Exception) {
            Logger5.logException(ex)
        }
    }

    fun setupToolbar() {
        mToolbar.setPadding(5, 0, 0, 0)
        mToolbar.setContentInsetsAbsolute(0, 0)
        mToolbar.navigationIcon = ContextCompat.getDrawable(this@TripsActivity, R.drawable.ic_back)
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        mToolBarTitle.text = CommonUtility.getLocalizedString("trips", getString(R.string.trips), labelsStore)
    }

    /** The running trip, then the calendar counts; the selected day's trips follow the counts. */
    fun loadTrips() {
        showLoading()
        // The counts cover CalendarUtils.windowStart to windowEnd, formatted with
        // TIME_WINDOW_PATTERN. The answer arrives in showItems, or in onTripCountsNotLoaded if the
        // request fails.
        tripsPresenter.refreshTripId()
        tripsPresenter.requestTripCountDetails(
            DateUtils2.getStartDateTime(TIME_WINDOW_PATTERN, CalendarUtils.windowStart()),
            DateUtils2.getEndDateTime(TIME_WINDOW_PATTERN, CalendarUtils.windowEnd())
        )
    }

    fun requestTripsOfSelectedDate() {
        showLoading()
        // The answer is showDayTrips, showNoTrips or onTripCountsNotLoaded. Each of them hides the
        // loading view shown here.
        tripsPresenter.requestTripsByDate(
            DateUtils2.getStartDateTime(TIME_WINDOW_PATTERN, selectedDateMillis),
            DateUtils2.getEndDateTime(TIME_WINDOW_PATTERN, selectedDateMillis)
        )
    }

    fun showLoading() {
        loadingText.text = CommonUtility.getLocalizedString("please_wait_dialog", getString(R.string.please_wait_dialog), labelsStore)
        loadingLayout.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingLayout.visibility = View.GONE
    }

    /** Rebinds the list; with no trip rows the no-data view shows below the calendar. */
    fun showTripRows(trips: List<ListItem.PaymentOptionItem>?) {
        // The current header is kept, so replacing the rows never touches the calendar data.
        val header = tripItems[0]
        // The old row count is needed for the removal notice. For example, header plus 3 trips
        // gives 3: rows 1 to 3 are reported removed, then the new rows are reported inserted from
        // position 1.
        val shownRows = tripItems.size - 1
        tripItems.clear()
        tripItems.add(header)
        // A null list adds nothing, which leaves only the header and shows the no-data view.
        trips?.forEach {
            val model = TripDashboardModel()
            model.tripByDateModel = it
            tripItems.add(model)
        }
        if (tripListAdapter == null) {
            // Without an adapter this path is reached only after a failed counts request; normally
            // showItems has already built one.
            buildAdapter()
        } else {
            // Only the rows below the calendar change: the header keeps its view, and the scroll
            // its holder started (to today) runs on.
            tripListAdapter!!.notifyItemRangeRemoved(1, shownRows)
            tripListAdapter!!.notifyItemRangeInserted(1, tripItems.size - 1)
        }
        // A size of 1 means only the header is left, that is, the day has no trips.
        if (tripItems.size > 1) {
            llNoData.visibility = View.GONE
        } else {
            tvNoData.text = CommonUtility.getLocalizedString("no_trips_for_selected_date", getString(R.string.no_trips_for_selected_date), labelsStore)
            llNoData.visibility = View.VISIBLE
        }
    }

    fun buildAdapter() {
        // Each call makes a new adapter over tripItems and sets it on the list, so the calendar
        // header is bound again from scratch.
        tripListAdapter = TripListAdapter(
            tripItems, this@TripsActivity, labelsStore, metricConversionRepository,
            this@TripsActivity, mPreferenceManager, calendarArrowListener, menuAccessRepository,
            clientPropertyRepository
        )
        rvTripMaps.adapter = tripListAdapter
    }

    // Daily trip counts of the calendar window, with the not-started count of today.
    override fun showItems(items: List<TripsResponse.TripsData?>, totalShipments: Int) {
        val header = TripDashboardModel()
        // Null entries in the answer are dropped before they reach the calendar.
        header.tripCountModelList = items.filterNotNull()
        tripItems[0] = header
        // Unlike showTripRows, this rebuilds the adapter, because the calendar itself changed.
        buildAdapter()
        // For example, totalShipments 4 shows "4 Remaining", with the word taken from the labels.
        lblRemainingTrip.text = totalShipments.toString() + " " +
                CommonUtility.getLocalizedString("Remaining", getString(R.string.Remaining), labelsStore)
        // The day request is sent only after the counts, so its rows land under the new header.
        requestTripsOfSelectedDate()
    }

    override fun showStatus(message: String, state: SnackbarHelper.MessageType, index: Int) {
        SnackbarHelper.make(this@TripsActivity, clParentLayout, message, state, SnackbarHelper.MessagePosition.BOTTOM, index).show()
    }

    // A trip plan was started: its row follows the planning once the day is loaded again.
    override fun onTripPlanned(shipmentLocationId: Long, shipmentDetailsId: Long) {
        Logger5.debug(TAG, "trip $shipmentLocationId planning $shipmentDetailsId")
        requestTripsOfSelectedDate()
    }

    // The selected day's trips.
    override fun showDayTrips(list: List<ListItem.PaymentOptionItem>, message: String, shipmentId: String) {
        hideLoading()
        showTripRows(list)
    }

    // A request failed or could not be sent.
    override fun onTripCountsNotLoaded() {
        hideLoading()
        // If an adapter is already showing, the old rows stay on screen. Only a failure before the
        // first adapter builds the empty list with the no-data view.
        if (tripListAdapter == null) {
            showTripRows(null)
        }
    }

    // No trips (true), or the day's trips could not be loaded (false).
    override fun showNoTrips(message: String, shipmentId: Boolean) {
        hideLoading()
        showTripRows(null)
    }

    // The odometer reading comes first; the presenter starts the trip when it is saved.
    override fun showOdometerStep(result: OdometerCompletedListener, shipmentId: String, payload: Long, position: Long, shipmentId2: Boolean) {
        hideLoading()
        // The fragment is given the caller's listener, so a saved reading is reported to that
        // listener rather than to this activity. shipmentId serves as the fragment tag.
        OdometerFragment.newInstance("STARTED", payload, position, shipmentId2).let {
            it.completedListener = result
            it.show(supportFragmentManager, shipmentId)
        }
    }

    // The start request is on its way.
    override fun onTripStartRequested() {
        showLoading()
    }

    // The start request was answered.
    override fun onRequestFinished() {
        hideLoading()
    }

    // The trip started: the dashboard takes over.
    override fun onTripStarted() {
        hideLoading()
        val intent = Intent(applicationContext, DashboardActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes this task's activities, so back from the dashboard does
        // not return to the trips list.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        CommonUtility.startActivitySafely(this@TripsActivity, intent)
        CommonUtility.finishActivityLeft(this@TripsActivity)
    }

    // The trip-start form has to be filled before the trip can start.
    override fun openTripStartForm(shipmentDetailsId: Long, pageId: Boolean) {
        hideLoading()
        val intent = Intent(this@TripsActivity, TripFormActivity::class.java)
        intent.putExtra("shipmentDetailsId", shipmentDetailsId)
        // onActivityResult starts the trip only when the form returns this key together with
        // shipmentDetailId.
        intent.putExtra("discardUnassignedOrders", pageId)
        CommonUtility.startActivityForResultSafely(this@TripsActivity, intent, REQUEST_TRIP_FORM)
    }

    // The running trip (isFormAdded) with its name, distance, duration, start/end date and time,
    // end label and status.
    override fun showCurrentTrip(
        isFormAdded: Boolean,
        clientVendorUsrId: String,
        clientNodeUsrId: String,
        nodeCd: String,
        paymentId: String,
        paymentType: String,
        awbNumber: String,
        ts: String,
        paymentCd: String,
        errorMsg: String
    ) {
        // False means there is no running trip. The card is hidden and the bundle is dropped, so a
        // tap on the card opens nothing.
        if (!isFormAdded) {
            currentTripBundle = null
            llParentCurrentTrip.visibility = View.GONE
            return
        }
        tvCurrentTrip.text = clientVendorUsrId
        tvCurrentTripTime.text = paymentCd
        val bundle = Bundle()
        // The trip id comes from the stored TRIP_ID preference, with -1 when none is stored, not
        // from the arguments.
        bundle.putLong("tripId", mPreferenceManager.getLong("TRIP_ID", -1))
        bundle.putString("tripName", clientVendorUsrId)
        bundle.putString("TRIP_DISTANCE", clientNodeUsrId)
        bundle.putString("TRIP_TIME", nodeCd)
        bundle.putString("tripStartDate", paymentId)
        bundle.putString("TRIP_START_TIME", paymentType)
        bundle.putString("tripEndDate", awbNumber)
        bundle.putString("TRIP_END_TIME", ts)
        bundle.putString("tripStatus", "CURRENT_TRIP")
        bundle.putBoolean("IS_CURRENT_TRIP", true)
        currentTripBundle = bundle
        llParentCurrentTrip.visibility = View.VISIBLE
    }

    override fun onTripAction(deliveryBoyId: Long, tripId: Long, routePlanningId: Long, routePlanningStatus: String?,
                              planningStartTime: Long, tripStartBeforeWarning: String?, isNotBeforeTime: Boolean) {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The location check applies only to users with TRIP_START access. For them, GPS being off
        // or location permission missing opens the location dialog and stops here.
        if (menuAccessRepository.hasAccess("TRIP_START")
            && (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !CommonUtility.hasLocationPermission(this@TripsActivity))) {
            CommonUtility.createLocationServicesDialog(this@TripsActivity, labelsStore, false)
            return
        }
        // The network is checked after location, so a user missing both sees the location dialog
        // first.
        if (!CommonUtility.isConnectedToNetwork(this@TripsActivity)) {
            showStatus(CommonUtility.getLocalizedString("network_error", getString(R.string.network_error), labelsStore),
                    SnackbarHelper.MessageType.ERROR, 0)
            return
        }
        val listener = object : DialogActionListener {
            override fun onPositive() {
                analyticsUtility.trackEvent("Trip_Started")
                // The trip id is saved here because onActivityResult needs it after the odometer
                // and form steps.
                startingTripId = tripId
                // The presenter answers with showOdometerStep, or with openTripStartForm when a
                // form is required.
                tripsPresenter.onOdometerRequired(tripId, tripId, false)
            }

            override fun onNegative() {
                analyticsUtility.trackEvent("Trip_Cancelled")
            }
        }
        // A trip whose start time has not come yet is started only after the early-start warning.
        if (tripStartBeforeWarning != null && tripStartBeforeWarning.equals("Y", true) && isNotBeforeTime) {
            AlertDialogs.showTripStartWarningDialog(this@TripsActivity, labelsStore, listener)
        } else {
            // Both dialogs report to the same listener, so both paths start the trip the same way.
            AlertDialogs.showSingleOptionDialog(
                this@TripsActivity,
                CommonUtility.getLocalizedString("start_trip", getString(R.string.start_trip), labelsStore),
                CommonUtility.getLocalizedString("do_you_want_to_start_trip", getString(R.string.do_you_want_to_start_trip), labelsStore),
                -1,
                CommonUtility.getLocalizedString("Cancel", getString(R.string.CANCEL), labelsStore),
                CommonUtility.getLocalizedString("OK", getString(R.string.OK), labelsStore),
                listener
            )
        }
    }

    override fun openTripDetails(bundle: Bundle) {
        val intent = Intent(this@TripsActivity, TripDetailsTabActivity::class.java)
        intent.putExtra("TRIPWISEDATA", bundle)
        CommonUtility.startActivitySafely(this@TripsActivity, intent)
    }

    // A trip's route planning finished: its row is loaded again with the planned state.
    override fun onPlanningComplete() {
        requestTripsOfSelectedDate()
    }

    /** The calendar header's arrows. */
    private val calendarArrowListener = object : IntCallback {
        // Previous arrow, at the first visible calendar day: one week back.
        override fun onPreviousPressed(position: Int) {
            // For example, at position 3, max(3 - 7, 0) = 0, so the calendar stops at its first
            // day.
            tripListAdapter?.scrollCalendarTo(Math.max(position - CALENDAR_STEP, 0))
        }

        // Next arrow, at the last visible calendar day: one week on.
        override fun onNextPressed(position: Int) {
            // For example, if DAY_COUNT is 30, position 26 gives min(33, 29) = 29, the last day.
            tripListAdapter?.scrollCalendarTo(Math.min(position + CALENDAR_STEP, CalendarUtils.DAY_COUNT - 1))
        }
    }

    override fun onDateSelected(dateMillis: Long) {
        // Only the day's rows reload; the counts in the header stay as they are.
        selectedDateMillis = dateMillis
        requestTripsOfSelectedDate()
    }

    override fun handleNotification(notificationType: String?, notificationData: String?) {
        Logger5.debug(TAG, "onNotificationChanged notificationType - $notificationType")
        // The match ignores case. Stop-trip and force-update notifications close this screen and
        // pass the type on to the dashboard.
        if ("SILENTSTOPTRIP".equals(notificationType, true) || "AUTOSTOPTRIP".equals(notificationType, true)
            || "FORCE_UPDATE".equals(notificationType, true)) {
            val dashboardIntent = Intent(this, DashboardActivity::class.java)
            dashboardIntent.putExtra("FROM", "NOTIFICATION")
            dashboardIntent.putExtra("DASHBOARD_NOTIFICATION_INTENT", notificationType)
            CommonUtility.startActivitySlideDown(this@TripsActivity, dashboardIntent)
            CommonUtility.finishActivityLeft(this@TripsActivity)
        } else if ("UPDATETRIP".equals(notificationType, true)) {
            // UPDATETRIP reloads both the counts and the rows. Any other type is only logged.
            loadTrips()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the trip form opened from openTripStartForm
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TRIP_FORM && data != null) {
            // A cancelled form, or one that returns without both extras, starts nothing.
            if (data.hasExtra("shipmentDetailId") && data.hasExtra("discardUnassignedOrders")) {
                // startingTripId is the trip confirmed in onTripAction before the form opened.
                tripsPresenter.startTrip(startingTripId, data.getLongExtra("shipmentDetailId", 0), data.getBooleanExtra("discardUnassignedOrders", false))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow takes the same path as the back key.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Back to the dashboard, reusing the one below when there is one.
    public override fun onBackPressed() {
        val intent = Intent(this@TripsActivity, DashboardActivity::class.java)
        // CLEAR_TOP removes whatever sits above an existing dashboard in the task and brings that
        // dashboard forward.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        CommonUtility.startActivitySafely(this@TripsActivity, intent)
        CommonUtility.finishActivityLeft(this@TripsActivity)
    }

    companion object {
        /**
         * This request code links onActivityResult to the trip form.
         */
        private const val REQUEST_TRIP_FORM = 9999
        /**
         * The number of days moved by each press of a calendar arrow.
         */
        private const val CALENDAR_STEP = 7
        /**
         * The date and time format for every request bound sent to the presenter.
         */
        private const val TIME_WINDOW_PATTERN = "dd MMM, yyyy HH:mm:ss"
    }
}
