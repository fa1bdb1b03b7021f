/*
 * Shows the user's notifications as a paged list that can be searched and filtered, and sends a
 * tapped notification to the screen for its order, trip, bonus, consent, chat or payment record.
 * Each list request goes through mPresenter.loadNotifications with the current pageNumber, date
 * range, module filter and search text. The NotificationView overrides here handle the outcome:
 * showNotificationList fills the list, and onErrorResponse and setShouldRefresh reset the
 * pull-to-refresh state. Scrolling, pull-to-refresh, typing in the search box and applying the
 * filter dialog each set pageNumber and then make that same request, so these fields must stay in
 * step. For a tap on an unread item, mPresenter.markAsRead is called first; the
 * markNotificationAsRead callback then navigates, while a read item navigates at once through
 * navigateFromNotification.
 */
package com.norvalia.tracknext.ui.notificationHistory

import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.cashDeposit.paymentHistory.PaymentHistoryActivity
import com.norvalia.tracknext.ui.consentForm.details.ConsentFormDetailsActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import com.norvalia.tracknext.ui.disableApp.DisableAppActivity
import com.norvalia.tracknext.ui.messages.MessagesActivity
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import com.norvalia.tracknext.ui.payout.activity.BonusDetailsActivity
import com.norvalia.tracknext.ui.trips.tripsList.TripsActivity
import com.norvalia.tracknext.ui.tripsSummary.summaryTripDetails.SummaryTripDetailsActivity
import org.json.JSONObject
import javax.inject.Inject
import unnamed.NotificationItemClickListener
import unnamed.ActivityPresenter
import unnamed.AnalyticsUtility
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.DateUtils2
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.NotificationFilterFragment
import unnamed.NotificationHistoryAdapter
import unnamed.NotificationResponse
import unnamed.NotificationView
import kotlin.Pair
import unnamed.PreferencesManager
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository2
import unnamed.SnackbarHelper
import unnamed.UserRepository

/**
 * One object is the presenter's view, the SearchView query listener, the row click listener and
 * the swipe layout's refresh listener. All four kinds of event therefore change the same paging,
 * search and filter fields declared below.
 */
class NotificationHistoryActivity :
    InjectingNotificationHistoryActivity(),
    NotificationView,
    SearchView.OnQueryTextListener,
    NotificationItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {
        @Inject
        lateinit var preferencesManager: PreferencesManager

        @Inject
        lateinit var labelsRepository: LabelsRepository

        @Inject
        lateinit var clientPropertyRepository: ClientPropertyRepository

        @Inject
        lateinit var userRepository: UserRepository

        @Inject
        lateinit var mPresenter: ActivityPresenter

        @Inject
        lateinit var menuAccessRepository: MenuAccessRepository

        @Inject
        lateinit var shipmentLocationRepository: ShipmentLocationRepository2

        @Inject
        lateinit var analyticsUtility: AnalyticsUtility

        @BindView(R.id.toolbar)
        lateinit var mToolbar: Toolbar

        /**
         * The scroll listener in setupListeners reads this to find the last visible row. It is
         * created in onCreate before setupListeners is called, and the non-null assertions in
         * onScrolled depend on that order.
         */
        private var linearLayoutManager: LinearLayoutManager? = null
        private var application: TrackNextApplication? = null
        /**
         * This is the list object handed to the adapter in onCreate. The activity changes it in
         * place with clear, add, addAll and removeAt, then calls notifyDataSetChanged, so it holds
         * either every page shown so far or the subset filtered by a short search query.
         */
        private var dataBeanListToshow: MutableList<NotificationResponse.NotificationItem>? = null
        private var notificationHistoryAdapter: NotificationHistoryAdapter? = null
        private var notificationBroadcastReceiver: NotificationBroadcastReceiver? = null
        private var title: String? = null
        /**
         * Holds only the latest list passed to showNotificationList, not the earlier pages. The
         * short-query search in onQueryTextChange filters this list locally.
         */
        private var dataBeanList: MutableList<NotificationResponse.NotificationItem>? = null

        /**
         * Built in onCreate as the client date format followed by " hh:mm aa". For example, a
         * client format of dd/MM/yyyy becomes "dd/MM/yyyy hh:mm aa", a 12-hour time with an AM/PM
         * marker, and this value is given to the adapter.
         */
        private var dateFormat: String? = null

        @BindView(R.id.swipeRefreshLayout)
        lateinit var swipeRefreshLayout: SwipeRefreshLayout

        private var pDialog: ProgressDialog? = null

        @BindView(R.id.action_bar_title)
        lateinit var mToolBarTitle: TextView
        private var searchView: SearchView? = null
        /**
         * Page to request next. It starts at 1, is reset to 1 by refresh, search and filter, and
         * goes up by one for each lazy-load request in the scroll listener.
         */
        private var totalDataCount = 0
        private var pageNumber = 1
        /**
         * When true, the scroll listener may request another page. It is set false as soon as a
         * page is requested and set back to true only when a non-empty page arrives in
         * showNotificationList, so an empty later page stops further lazy loading.
         */
        private var isLoading = true
        private var dashboardModelResponse: NotificationResponse? = null
        private var queryString: String? = null
        private var searchByText = ""
        /**
         * Both dates start as empty strings and change only when the filter dialog returns dates.
         * Every load sends them, and they are passed back into the dialog as its startDate and
         * endDate arguments.
         */
        var mStartDate = ""
        var mEndDate = ""
        /**
         * Module filter from the dialog. It is null until the first filter is applied and is sent
         * with every load.
         */
        private var module: List<String>? = null
        private var isCustomDate = false
        private var storedDateSelection: Pair<String, String>? = null
        private var storedTimeBasedFilters: HashMap<String, Boolean>? = null
        /**
         * True while a pull-to-refresh request is pending. onErrorResponse checks it to hide the
         * spinner at once, and setShouldRefresh keeps it matched to the spinner.
         */
        private var shouldRefresh = false

        @BindView(R.id.parentLayout)
        lateinit var parentLayout: RelativeLayout
        private var actionMenu: Menu? = null

        @BindView(R.id.actionbar_divider_kitkat)
        lateinit var toolbarShadow: View

        @BindView(R.id.rv_notifications)
        lateinit var rv_notifications: RecyclerView
        /**
         * Set false when a received page has fewer than 50 items, which stops the scroll listener
         * from asking for more.
         */
        private var hasMoreDataToLoad = true
        /**
         * Guards onRefresh against repeated pulls. It is cleared when a refresh request is sent
         * and set again by showNotificationList, onErrorResponse, scheduleRefreshStop or the
         * delayed task in onRefresh.
         */
        private var isScrollAllowed = true

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The layout must be set before ButterKnife.bind. Binding reads the @BindView fields
            // from this layout, and the code below uses them straight away.
            setContentView(R.layout.activity_notification_history)
            Logger5.event(_tag, "Open_$_tag")
            ButterKnife.bind(this)
            application = getApplication() as TrackNextApplication
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            val context = applicationContext
            linearLayoutManager =
                LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false,
                )
            rv_notifications.layoutManager = linearLayoutManager
            rv_notifications.itemAnimator = DefaultItemAnimator()
            // The list must exist before the adapter is built a few lines down, because the
            // adapter is constructed with this same object.
            dataBeanListToshow = mutableListOf()
            // Created once here. onResume registers it and onPause unregisters it, so the non-null
            // assertions in both methods rely on onCreate having run first.
            notificationBroadcastReceiver = NotificationBroadcastReceiver(this)
            title =
                CommonUtility.getLabel(
                    "NOTIFICATION",
                    getString(R.string.NOTIFICATION),
                    localeManager,
                )
            setupToolbar()
            // The dialog is built here but only dismissed in showNotificationList, and only if it
            // is showing. It cannot be cancelled and uses an indeterminate spinner drawable.
            pDialog = ProgressDialog(this)
            pDialog?.setMessage(
                CommonUtility.getLabel(
                    "please_wait_dialog",
                    baseContext.getString(R.string.please_wait_dialog),
                    localeManager,
                ),
            )
            pDialog?.setCancelable(false)
            pDialog?.isIndeterminate = true
            pDialog?.setIndeterminateDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.progressbar_spinner,
                ))
            queryString = null
            dateFormat =
                CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository) + " hh:mm aa"

            // Passing this activity as the click listener sends row taps to onActionSelected.
            notificationHistoryAdapter =
                NotificationHistoryAdapter(
                    context,
                    dataBeanListToshow,
                    dateFormat,
                    this@NotificationHistoryActivity,
                )
            rv_notifications.adapter = notificationHistoryAdapter
            // The scroll and refresh listeners are attached before the first request. That request
            // is page 1 with empty dates, a null module list and empty search text.
            setupListeners()
            mPresenter.loadNotifications(pageNumber, mStartDate, mEndDate, module, searchByText)
        }

        override fun onCreateOptionsMenu(menu: Menu): Boolean {
            menuInflater.inflate(R.menu.notification_search_filter, menu)
            // Kept in the companion object, so it outlives this instance until onDestroy sets it
            // to null.
            searchMenuOption = menu.findItem(R.id.notification_search)
            val searchManager = searchMenuOption!!.actionView as SearchView
            searchView = searchManager
            if (searchView !== null) {
                searchView!!.setQuery("", false)
                // The submit button is enabled, but the go button is hidden further down.
                // Searching therefore runs only through onQueryTextChange, and onQueryTextSubmit
                // just consumes the event.
                searchView!!.isSubmitButtonEnabled = true
                mToolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)

                val searchPlateText =
                    searchView!!.findViewById<EditText>(
                        R.id.search_src_text,
                    )
                searchPlateText.setHintTextColor(resources.getColor(R.color.light_black))
                searchPlateText.setTextColor(resources.getColor(R.color.black))
                val closeBtnSrc = searchView!!.findViewById<ImageView>(R.id.search_close_btn)
                closeBtnSrc.setImageResource(R.drawable.ic_cancel_gray)
                searchView!!.setOnQueryTextListener(this)
                searchView!!.queryHint =
                    CommonUtility.getLabel("Search", getString(R.string.Search), localeManager)
                // Setting the go button's width to zero and its visibility to GONE stops it from
                // taking any space in the search plate.
                val searchButton = searchView!!.findViewById<ImageView>(R.id.search_go_btn)
                val paramsBtn = searchButton.layoutParams
                paramsBtn.width = 0
                searchButton.layoutParams = paramsBtn
                searchButton.invalidate()
                searchButton.visibility = View.GONE
            }
            return true
        }

        override fun onDestroy() {
            // Removes every entry in the private "checkbox_states" preferences file each time this
            // activity is destroyed.
            val prefs = getSharedPreferences("checkbox_states", MODE_PRIVATE)
            prefs.edit().clear().apply()
            searchMenuOption = null
            super.onDestroy()
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            val id = item.itemId
            // The Up arrow finishes the activity and blanks the four stored from/to date and time
            // strings, the same as onBackPressed. It then plays a slide-out animation.
            if (id == android.R.id.home) {
                analyticsLogger.logEvent("Notification_Back_Icon_Clicked")
                finish()
                preferenceStore.putString("from_date", "")
                preferenceStore.putString("to_date", "")
                preferenceStore.putString("from_time", "")
                preferenceStore.putString("to_time", "")
                overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity)
                return true
            } else if (id == R.id.filter) {
                analyticsLogger.logEvent("Filter_Notifications")
                // A new dialog is built on every tap. Its callback stores the chosen filters and
                // reloads page 1, and the callback also has access to the menu item so it can swap
                // the filter icon.
                val filterFragment = NotificationFilterFragment()

                // The callback requests page 1 with the startDate and endDate it received before
                // copying them into mStartDate and mEndDate. The request therefore already uses
                // the new range. The icon changes to ic_filter_line when any option is checked,
                // and otherwise to ic_vector.
                filterFragment.filterListener = { timeFilters, moduleFilters, startDate, endDate, customDate ->
                    filterFragment.setCustomDate(customDate)
                    storedTimeBasedFilters = timeFilters
                    module = moduleFilters
                    applyDateSelection(startDate, endDate)
                    pageNumber = 1
                    mPresenter.loadNotifications(pageNumber, startDate, endDate, module, searchByText)
                    mStartDate = startDate
                    mEndDate = endDate

                    val filterIcon =
                        if (filterFragment.hasAnyChecked()) R.drawable.ic_filter_line else R.drawable.ic_vector
                    item.setIcon(filterIcon)
                }
                // The current dates go back into the dialog so it can show the active range.
                // isCustomDate is read from the new fragment before any result has been set.
                val args =
                    Bundle().apply {
                        putString("startDate", mStartDate)
                        putString("endDate", mEndDate)
                        putBoolean("isCustomDate", filterFragment.isCustomDate())
                    }
                filterFragment.arguments = args
                filterFragment.show(
                    supportFragmentManager,
                    "Notification History",
                )
                return true
            }
            return super.onOptionsItemSelected(item)
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // The whole box text is trimmed and paging restarts at 1. An empty box reloads from
            // the server. A raw length of 3 or more also reloads; for example, " ab" has length 3
            // and searches the server for "ab". Shorter text, such as "ab", filters only
            // dataBeanList by message, ignoring case, and does nothing if dataBeanList is still
            // null.
            searchByText = newText.trim()
            pageNumber = 1
            if (searchByText.isEmpty()) {
                mPresenter.loadNotifications(pageNumber, mStartDate, mEndDate, module, searchByText)
            } else {
                if (newText.length > 2) {
                    mPresenter.loadNotifications(pageNumber, mStartDate, mEndDate, module, searchByText)
                } else if (dataBeanList != null) {
                    dataBeanListToshow?.clear()
                    dataBeanList?.forEach { item ->
                        if (item.message?.contains(searchByText, ignoreCase = true) ?: false) {
                            dataBeanListToshow?.add(item)
                        }
                    }
                    notificationHistoryAdapter!!.notifyDataSetChanged()
                }
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            return true
        }

        override fun onResume() {
            super.onResume()
            // The sync, offline, Firebase and on-break banners are refreshed each time the screen
            // comes to the front.
            setupSyncBannerNew(
                R.id.pbSyncBanner,
                R.id.llSyncBanner,
                R.id.tvSyncBanner,
                R.id.imgSyncBanner,
                R.id.llOfflineBanner,
                R.id.tvOfflineBanner,
                true,
                R.id.rlFirebaseBanner,
                true,
            )
            updateOnBreakBanner(
                R.id.llOnBreakBanner,
                R.id.tvOnBreakBanner,
            )
            // Logs a screen_view analytics event named "Notification History" on every resume, not
            // just on the first open.
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val screenName = "Notification History"
            mFirebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                CommonUtility.createScreenBundle(screenName, this),
            )
            // Listens for the local "DASHBOARD_UPDATE" broadcast only while the activity is
            // resumed. onPause undoes this.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                notificationBroadcastReceiver!!,
                IntentFilter("DASHBOARD_UPDATE"),
            )
        }

        override fun onPause() {
            // Must be paired with the registration in onResume. The receiver is removed before
            // super.onPause runs.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationBroadcastReceiver!!)
            super.onPause()
        }

        override fun onRefresh() {
            Logger5.info("Notification History", "tripList size: 0000 => onRefresh")
            // If no refresh is pending, page 1 is requested and further pulls are blocked. A pull
            // during the block only schedules a task that lifts the block and hides the spinner
            // after PULL_TO_REFRESH_TIME milliseconds.
            if (isScrollAllowed) {
                shouldRefresh = true
                isScrollAllowed = false
                pageNumber = 1
                mPresenter.loadNotifications(pageNumber, mStartDate, mEndDate, module, searchByText)
            } else {
                // Pull-to-refresh is still cooling down: re-enable it after the delay
                Handler().postDelayed({
                    isScrollAllowed = true
                    swipeRefreshLayout.isRefreshing = false
                }, NorvaLiaConstants.PULL_TO_REFRESH_TIME.toLong())
            }
        }

        override fun markNotificationAsRead(
            id: String?,
            notificationHistoryModel: NotificationResponse.NotificationItem,
        ) {
            // Finds the last shown row whose referenceId equals id. It sets isReadFl to "Y" on
            // that row and puts the row back at the same index, so the order of rows does not
            // change.
            val position =
                dataBeanListToshow?.indexOfLast {
                    it.referenceId == id
                } ?: -1

            // If no row matches, the list is left as it is, but the adapter is still notified and
            // navigation still happens.
            if (position != -1) {
                val updateDataBean = dataBeanListToshow?.get(position)
                updateDataBean?.isReadFl = "Y"
                dataBeanListToshow?.removeAt(position)
                updateDataBean?.let { dataBeanListToshow?.add(position, it) }
            }
            notificationHistoryAdapter?.notifyDataSetChanged()
            navigateFromNotification(notificationHistoryModel)
        }

        /**
         * Lets the view interface start or stop the swipe spinner and keeps shouldRefresh matched
         * to it.
         */
        override fun setShouldRefresh(shouldRefresh: Boolean) {
            Logger5.info("Notification History", "tripList size: 0000 => setShouldRefresh")
            swipeRefreshLayout.isRefreshing = shouldRefresh
            this.shouldRefresh = shouldRefresh
        }

        override fun isShouldRefresh(): Boolean {
            return shouldRefresh
        }

        override fun showBannerMessage(
            message: String?,
            type: SnackbarHelper.MessageType?,
            duration: Int,
        ) {
            // Both branches show the message at the bottom of parentLayout. A LOADING message also
            // gets a loader.
            if (type === SnackbarHelper.MessageType.LOADING) {
                SnackbarHelper
                    .make(
                        this,
                        parentLayout,
                        message,
                        type,
                        SnackbarHelper.MessagePosition.BOTTOM,
                        duration,
                    ).withLoader()
                    .show()
            } else {
                SnackbarHelper
                    .make(
                        this,
                        parentLayout,
                        message,
                        type,
                        SnackbarHelper.MessagePosition.BOTTOM,
                        duration,
                    ).show()
            }
        }

        override fun showNotificationList(
            mDataBeanList: MutableList<NotificationResponse.NotificationItem>,
            mPage: Int,
        ) {
            // The received list replaces dataBeanList, and refresh is unblocked whether or not the
            // list has items.
            dataBeanList = mDataBeanList
            isScrollAllowed = true
            Logger5.info("Notification History", "dataBean_List${dataBeanListToshow?.size}")
            Logger5.info("Notification History", "dataBean_List$dataBeanListToshow")
            val count = mDataBeanList.size
            // An empty first page hides the list and shows the empty layout without clearing
            // dataBeanListToshow. The progress dialog below is dismissed in both cases.
            if (count > 0) {
                findViewById<RelativeLayout>(R.id.noDataLayout)!!.visibility = View.GONE
                rv_notifications.visibility = View.VISIBLE
                isLoading = true
                Logger5.info("Notification History", "tripList size: ${mDataBeanList.size}")
                totalDataCount = mDataBeanList.size
                // A full page of 50 or more means more may follow. For example, 50 items keeps
                // lazy loading on, while 37 turns it off.
                hasMoreDataToLoad = mDataBeanList.size >= 50
                if (mDataBeanList.isNotEmpty()) {
                    // Page 1 replaces the rows that are shown, and any later page is appended.
                    addNotificationsToList(mDataBeanList, mPage)
                }
            } else if (mPage == 1) {
                rv_notifications.visibility = View.GONE
                findViewById<RelativeLayout>(R.id.noDataLayout)!!.visibility = View.VISIBLE
                notificationHistoryAdapter!!.notifyDataSetChanged()
            }
            // The wait dialog is dismissed in both the empty and non-empty cases.
            if (pDialog != null) {
                if ((pDialog as ProgressDialog).isShowing) {
                    (pDialog as ProgressDialog).dismiss()
                }
            }
        }

        override fun openConsentForm(
            consentId: String?,
            consentForm: JSONObject,
        ) {
            // The form opens only when the consent JSON has a non-empty "data" array. With
            // org.json, getJSONArray throws if "data" is missing or is not an array.
            if (consentForm.getJSONArray("data").length() > 0) {
                val intent =
                    Intent(this, ConsentFormDetailsActivity::class.java).apply {
                        putExtra("ENTRY_FROM", "FROM_DASHBOARD_NOTIFICATION")
                        putExtra("consentId", consentId)
                        putExtra("jsonObject", consentForm.toString())
                    }
                startActivitySafely(intent)
            }
        }

        override fun onConsentNotAvailable() {
            val notAvailableMessage =
                CommonUtility.getLabel(
                    "consent_s is_not_available",
                    "${getString(R.string.consent_s)} ${getString(R.string.is_not_available)}",
                    localeManager,
                )
            showToast(notAvailableMessage)
        }

        override fun onErrorResponse() {
            try {
                // When a pull-to-refresh is pending, the spinner is hidden at once. In that case
                // scheduleRefreshStop then finds no spinner and returns without doing anything.
                // Either way, refresh is unblocked.
                if (shouldRefresh) {
                    swipeRefreshLayout.isRefreshing = false
                    shouldRefresh = false
                }
                isScrollAllowed = true
                scheduleRefreshStop()
            } catch (ex: java.lang.Exception) {
                Logger5.info("Notification History", "onErrorResponse: $ex")
            }
        }

        override fun onActionSelected(notificationItem: NotificationResponse.NotificationItem) {
            Logger5.info("Notification History", "notificationItemClick: notificationType " + notificationItem.notificationType)

            analyticsLogger.logEventWithValue("Click_NotificationItem_Notifications", notificationItem.notificationType)

            // "N" sends the item to mPresenter.markAsRead, and navigation then happens in
            // markNotificationAsRead. Any other non-empty flag navigates at once. A null or empty
            // flag does nothing.
            if (notificationItem.isReadFl.isNullOrEmpty().not() && notificationItem.isReadFl == "N") {
                mPresenter.markAsRead("Y", notificationItem.referenceId, notificationItem)
            } else {
                Logger5.info("Notification History", "notificationItemClick READ Y :" + notificationItem.isReadFl)
                if (notificationItem.isReadFl.isNullOrEmpty().not()) {
                    navigateFromNotification(notificationItem)
                }
            }
        }

        override fun onOrderNotAvailable() {
            val notAvailableMessage =
                CommonUtility.getLabel(
                    "order_s is_not_available",
                    "${getString(R.string.order_singular)} ${getString(R.string.is_not_available)}",
                    localeManager,
                )
            showToast(notAvailableMessage)
        }

        fun navigateFromNotification(notificationHistoryModel: NotificationResponse.NotificationItem) {
            Logger5.info("Notification History", "notificationNavigationClick READ Type :" + notificationHistoryModel.isReadFl)
            // Routing depends first on notificationType and then, for most types, on
            // notificationStatus. The five attendance types are ignored, and unknown types only
            // show displayMsg if it has text.
            when (notificationHistoryModel.notificationType) {
                "UPDATEORDER", "ORDERREASSIGNED", "FORCEASSIGNORDERTODELIVERYMEDIUM" ->
                    {
                        // Orders that are in transit or picked up open their details. Finished or
                        // failed orders only show their message. Any other status shows the "order
                        // is not available" toast.
                        when (notificationHistoryModel.notificationStatus) {
                            "INTRANSIT", "PICKEDUP" -> {
                                openOrderDetails(notificationHistoryModel)
                            }

                            "DELIVERED", "CANCELLED", "NOTPICKEDUP", "NOTDISPATCHED", "NOTDELIVERED" -> {
                                val notificationMessage = notificationHistoryModel.displayMsg
                                notificationMessage?.let { showToast(it) }
                            }

                            else -> {
                                showOrderNotAvailable()
                            }
                        }
                    }

                "UPDATETRIP", "ASSIGNORDERTODELIVERYMEDIUM" -> {
                    // A started trip opens the current dashboard, an ended trip opens its summary,
                    // and any other status opens the trips list.
                    when (notificationHistoryModel.notificationStatus) {
                        "STARTED" -> {
                            openCurrentDashboard()
                        }

                        "ENDED" -> {
                            openTripSummary(notificationHistoryModel)
                        }

                        else -> {
                            openTrips(notificationHistoryModel)
                        }
                    }
                }

                "TRANSACTIONDETAILS" -> {
                    // Opens PaymentHistoryActivity without extras.
                    openPaymentHistory()
                }

                "RELAY" -> {
                    openRelayOrder(notificationHistoryModel)
                }

                "INSURANCEEXPIRYAUTOABSENT" -> {}
                "AUTOABSENT" -> {}
                "ABSENT" -> {}
                "LICENSEEXPIRYAUTOABSENT" -> {}
                "PRESENT" -> {}
                "NEARTOACHIVETARGET" -> {
                    // moduleId is narrowed to Int here because BonusDetailsActivity receives
                    // "dmBonusId" as an Int extra.
                    openBonusDetails(notificationHistoryModel.moduleId.toInt())
                }

                "BONUSCOMPLETED" -> {
                    openBonusDetails(notificationHistoryModel.moduleId.toInt())
                }

                "AUTOSTOPTRIP", "SILENTSTOPTRIP" -> {
                    openTripSummary(notificationHistoryModel)
                }

                "AUTOSTARTTRIP", "SILENTTRIPSTART" -> {
                    // Auto or silent trip starts open the current dashboard only while the trip is
                    // STARTED. Any other status goes to the trip summary.
                    when (notificationHistoryModel.notificationStatus) {
                        "STARTED" -> {
                            openCurrentDashboard()
                        }

                        else -> {
                            openTripSummary(notificationHistoryModel)
                        }
                    }
                }

                "COMMENT_CHAT" -> {
                    openMessages(notificationHistoryModel)
                }

                "CONSENT" -> {
                    // A rejected, expired or pending consent sends moduleId as the consent id to
                    // mPresenter.acceptConsent. An accepted consent only shows its message. Other
                    // statuses do nothing.
                    when (notificationHistoryModel.notificationStatus) {
                        "REJECT", "EXPIRED", "PENDING" -> {
                            sendConsentAccept(notificationHistoryModel.moduleId.toString())
                        }

                        "ACCEPT" -> {
                            val notificationMessage = notificationHistoryModel.displayMsg
                            notificationMessage?.let { showToast(it) }
                        }
                    }
                }

                "OFFERORDERTODELIVERYMEDIUM" -> {
                    // A null status does nothing. NOTDISPATCHED asks the presenter to refresh
                    // rather than opening a screen. The other statuses follow the same pattern as
                    // the order branch above.
                    if (notificationHistoryModel.notificationStatus != null) {
                        when (notificationHistoryModel.notificationStatus) {
                            "NOTDISPATCHED" -> {
                                mPresenter.refreshNotifications("REFRESH")
                            }

                            "INTRANSIT", "PICKEDUP" -> {
                                openOrderDetails(notificationHistoryModel)
                            }

                            "DELIVERED", "CANCELLED", "ORDERNOTDELIVERED", "NOTPICKEDUP" -> {
                                val notificationMessage = notificationHistoryModel.displayMsg
                                notificationMessage?.let { showToast(it) }
                            }

                            else -> {
                                showOrderNotAvailable()
                            }
                        }
                    }
                }

                "ORDER_UNASSIGNED", "ORDERCANCELLED", "SILENTACCEPTORDEREXPIRED" -> {
                    // These order outcomes only show their message, and nothing is shown when the
                    // message is null.
                    val notificationMessage = notificationHistoryModel.displayMsg
                    notificationMessage?.let { showToast(it) }
                }

                else -> {
                    // Any other type, including unknown ones, shows displayMsg only when it is
                    // neither null nor empty.
                    val displayGPSOffMessage = notificationHistoryModel.displayMsg
                    if (displayGPSOffMessage.isNullOrEmpty().not()) {
                        showToast(displayGPSOffMessage)
                    }
                }
            }
        }

        fun setupListeners() {
            rv_notifications.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The +1 turns the last visible index into a count. For example, with 50
                        // rows and index 44 last visible, 45 + 5 = 50 >= 50, so page 2 is
                        // requested five rows before the end.
                        val totalItemCount = linearLayoutManager!!.itemCount
                        val lastVisibleItem = linearLayoutManager!!.findLastVisibleItemPosition() + 1
                        Logger5.info("Notification History", "lazyLoadingSetup - $lastVisibleItem / $totalItemCount")
                        if (totalItemCount <= lastVisibleItem + 5 &&
                            isLoading &&
                            pageNumber >= 1 && hasMoreDataToLoad
                        ) {
                            // isLoading is cleared at the same moment the page is increased, so
                            // further scroll events cannot request the same page again before it
                            // arrives.
                            pageNumber++
                            isLoading = false
                            mPresenter.loadNotifications(pageNumber, mStartDate, mEndDate, module, searchByText)
                        }
                    }
                },
            )
            swipeRefreshLayout.setOnRefreshListener(this)
        }

        fun openBonusDetails(moduleId: Int) {
            val intent =
                Intent(this, BonusDetailsActivity::class.java).apply {
                    // Sends the bonus id as an Int extra named "dmBonusId".
                    putExtra(
                        "dmBonusId",
                        moduleId,
                    )
                }
            startActivity(intent)
        }

        fun openNewHomeDashboard() {
            // Starts a new task and differs from openCurrentDashboard only in its FROM value,
            // "R_NEW_HOME". onDashboardRequested uses this method.
            val intent =
                Intent(this, DashboardActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("FROM", "R_NEW_HOME")
                }
            startActivitySafely(intent)
        }

        fun openOrderDetailsTab(
            notificationHistoryModel: NotificationResponse.NotificationItem,
            shipmentDetails: ShipmentLocationBean,
        ) {
            val orderDetailsIntent =
                Intent(this@NotificationHistoryActivity, OrderDetailsTabActivity::class.java).apply {
                    putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentDetails.shipmentDetailsId)

                    // The status stored with the shipment is checked before the notification's
                    // status. INTRANSIT picks the pickup location type and PICKEDUP picks the
                    // delivery location type. If neither matches, no shipment type extra is added.
                    when {
                        shipmentDetails.packageStatusCd == "INTRANSIT" || notificationHistoryModel.notificationStatus == "INTRANSIT" -> {
                            putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, NorvaLiaConstants.PICKUP_LOCATION)
                        }

                        shipmentDetails.packageStatusCd == "PICKEDUP" || notificationHistoryModel.notificationStatus == "PICKEDUP" -> {
                            putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, NorvaLiaConstants.DELIVERY_LOCATION)
                        }
                    }

                    putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentDetails.shipmentLocationId)
                    putExtra(NorvaLiaConstants.DELIVERY_TYPE_LOOKUP_KEY, shipmentDetails.deliveryType)

                    var selectedShipmentLocationIds: LongArray?
                    var selectedShipmentIds: LongArray?

                    if (featureToggles.hasAccess("GROUP_SHIPMENT")) {
                        selectedShipmentLocationIds =
                            shipmentLocationRepository.getClubbedShipmentLocationIds(
                                shipmentDetails.clientNodeId,
                                shipmentDetails.deliveryTypeCd,
                            )
                        selectedShipmentIds =
                            shipmentLocationRepository.getClubbedShipmentIds(
                                shipmentDetails.clientNodeId,
                                shipmentDetails.deliveryTypeCd,
                            )
                        putExtra("is_order_clubbed", true)
                    } else {
                        selectedShipmentLocationIds = longArrayOf(shipmentDetails.shipmentLocationId)
                        selectedShipmentIds = longArrayOf(shipmentDetails.shipmentDetailsId)
                        putExtra("is_order_clubbed", false)
                    }
                    putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, selectedShipmentIds)
                    putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, selectedShipmentLocationIds)
                    putExtra("FROM", "FROM_CURRENT_ORDER")
                }

            startActivitySafely(orderDetailsIntent)
        }

        fun openPaymentHistory() {
            startActivity(
                Intent(
                    this,
                    PaymentHistoryActivity::class.java,
                ),
            )
        }

        fun handleNotificationType(notificationType: String) {
            // Only logs the type, with an extra log line for SILENTTRIPSTART in any letter case.
            // It does not change the list or navigate.
            Logger5.info("Notification History", "onNotificationChanged notificationType - $notificationType")
            if ("SILENTTRIPSTART".equals(notificationType, ignoreCase = true)) {
                Logger5.info("Notification History", "SILENTSTARTTRIP: DASHBOARD")
            }
        }

        fun showOrderNotAvailable() {
            val notAvailableMessage =
                CommonUtility.getLabel(
                    "order_s is_not_available",
                    "${getString(R.string.order_singular)} ${getString(R.string.is_not_available)}",
                    localeManager,
                )
            showToast(notAvailableMessage)
        }

        fun applyDateSelection(
            startDate: String,
            endDate: String,
        ) {
            // Acts only when storedDateSelection is not null. In that case it saves the dates,
            // replaces module with a one-element list of module's string form, and clears the
            // search text.
            storedDateSelection?.let {
                mStartDate = startDate
                mEndDate = endDate
                module = listOf(module.toString())
                searchByText = ""
            }
        }

        fun openMessages(notificationHistoryModel: NotificationResponse.NotificationItem) {
            val intent =
                Intent(this, MessagesActivity::class.java).apply {
                    putExtra("IS_DATA_LOADING", false)
                    putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, notificationHistoryModel.moduleId)
                    putExtra("ENTITYNAME", notificationHistoryModel.entityName)
                    putExtra("UNREAD_COUNT", 0)
                    putExtra("FROM_HISTORY", "FROM_HISTORY")
                    // The chat type is sent for WEBUSER entities when ALLOWCHAT access is present,
                    // and the comment type for ORDER entities when ALLOWORDERCOMMENTS access is
                    // present. Otherwise no FROM extra is added.
                    if ("WEBUSER".equals(
                            notificationHistoryModel.entityType,
                            ignoreCase = true,
                        ) && featureToggles.hasAccess("ALLOWCHAT")
                    ) {
                        putExtra("FROM", InboxFragment.InboxMessageType.CHAT)
                    } else if ("ORDER".equals(
                            notificationHistoryModel.entityType,
                            ignoreCase = true,
                        ) && featureToggles.hasAccess("ALLOWORDERCOMMENTS")
                    ) {
                        putExtra("FROM", InboxFragment.InboxMessageType.COMMENT)
                    }
                }
            startActivitySafely(intent)
        }

        fun openCurrentDashboard() {
            // Starts a new task and tells the dashboard, through the FROM value "R_CURRENT_HOME",
            // to show the current view.
            val intent =
                Intent(this, DashboardActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("FROM", "R_CURRENT_HOME")
                }
            startActivitySafely(intent)
        }

        fun openOrderDetails(notificationHistoryModel: NotificationResponse.NotificationItem) {
            // A moduleId of zero or less means there is no shipment to look up. INTRANSIT looks up
            // the pickup location and every other status looks up the delivery location. Details
            // open only if the lookup finds one.
            if (notificationHistoryModel.moduleId > 0) {
                var shipmentDetails: ShipmentLocationBean? = null
                if ("INTRANSIT" == notificationHistoryModel.notificationStatus) {
                    shipmentDetails =
                        shipmentLocationRepository.getShipmentLocationByDetailsId(
                            notificationHistoryModel.moduleId,
                            NorvaLiaConstants.PICKUP_LOCATION,
                        )
                } else {
                    shipmentDetails =
                        shipmentLocationRepository.getShipmentLocationByDetailsId(
                            notificationHistoryModel.moduleId,
                            NorvaLiaConstants.DELIVERY_LOCATION,
                        )
                }
                if (shipmentDetails != null) {
                    openOrderDetailsTab(notificationHistoryModel, shipmentDetails)
                } else {
                    showOrderNotAvailable()
                }
            } else {
                showOrderNotAvailable()
            }
        }

        fun openTrips(notificationHistoryModel: NotificationResponse.NotificationItem) {
            // Opens the trips list with FROM set to "DASHBOARD". The notification passed in is not
            // read.
            startActivitySafely(Intent(this, TripsActivity::class.java).apply {
                putExtra("FROM", "DASHBOARD")
            })
        }

        fun openRelayOrder(notificationHistoryModel: NotificationResponse.NotificationItem) {
            var shipmentDetails: ShipmentLocationBean? = null
            val shipmentIds = notificationHistoryModel.moduleIdList
            // A null id list does nothing and an empty list shows the not-available toast. Two or
            // more ids open the dashboard instead of one order. Exactly one id follows the same
            // lookup as openOrderDetails.
            if (shipmentIds != null) {
                if (shipmentIds.isNotEmpty()) {
                    if (shipmentIds.size > 1) {
                        openCurrentDashboard()
                        Logger5.info("Notification History", "notificationItemClick MULTI ORDER :")
                    } else {
                        shipmentDetails =
                            if ("INTRANSIT" == notificationHistoryModel.notificationStatus) {
                                shipmentLocationRepository.getShipmentLocationByDetailsId(
                                    shipmentIds[0],
                                    NorvaLiaConstants.PICKUP_LOCATION,
                                )
                            } else {
                                shipmentLocationRepository.getShipmentLocationByDetailsId(
                                    shipmentIds[0],
                                    NorvaLiaConstants.DELIVERY_LOCATION,
                                )
                            }
                        if (shipmentDetails != null) {
                            openOrderDetailsTab(notificationHistoryModel, shipmentDetails)
                        } else {
                            showOrderNotAvailable()
                        }
                    }
                } else {
                    showOrderNotAvailable()
                }
            }
        }

        fun openTripSummary(notificationHistoryModel: NotificationResponse.NotificationItem) {
            // The summary opens only when both the start and end dates are present; if either is
            // missing, nothing happens. Both dates are reformatted to "dd MMM, yyyy HH:mm:ss", and
            // moduleId is used as the trip id.
            notificationHistoryModel.tripstartDt?.let { se ->
                val tripStartDate = DateUtils2.formatDate(se, "dd MMM, yyyy HH:mm:ss")
                notificationHistoryModel.tripEndDt?.let {
                    val tripEndDate = DateUtils2.formatDate(it, "dd MMM, yyyy HH:mm:ss")
                    startActivitySafely(
                        Intent(
                            this,
                            SummaryTripDetailsActivity::class.java,
                        ).apply {
                            val tripDetails =
                                Bundle().apply {
                                    putString("tripStartDate", tripStartDate)
                                    putString("tripEndDate", tripEndDate)
                                    putString("tripName", notificationHistoryModel.tripName)
                                    putLong("tripId", notificationHistoryModel.moduleId)
                                }
                            putExtra("tripDetails", tripDetails)
                        },
                    )
                }
            }
        }

        fun addNotificationsToList(
            mnotificationList: MutableList<NotificationResponse.NotificationItem>,
            mPage: Int,
        ) {
            val tempOrderList = mnotificationList
            Logger5.info("Notification History", "tempOrderList${tempOrderList.size}")
            // Clears the recycled row views before the data changes, so rows are drawn fresh after
            // notifyDataSetChanged.
            rv_notifications.recycledViewPool?.clear()
            // Page 1 replaces what is shown, and later pages are appended after the rows already
            // there.
            if (mPage == 1) {
                dataBeanListToshow?.clear()
            }
            dataBeanListToshow?.addAll(tempOrderList)
            notificationHistoryAdapter?.notifyDataSetChanged()
        }

        fun setupToolbar() {
            // Removes the toolbar's content insets and hides the shadow view. The title text comes
            // from the same label lookup as the title field set in onCreate.
            mToolbar.setPadding(5, 0, 0, 0)
            mToolbar.setContentInsetsAbsolute(0, 0)
            mToolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
            setSupportActionBar(mToolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            mToolBarTitle.setTextAppearance(this, R.style.Text_19_Primary_SemiBold)
            mToolBarTitle.text =
                CommonUtility.getLabel(
                    "NOTIFICATION",
                    getString(R.string.NOTIFICATION),
                    localeManager,
                )

            toolbarShadow.visibility = View.GONE
        }

        fun scheduleRefreshStop() {
            // Returns before touching isScrollAllowed when no refresh spinner is showing.
            if (!swipeRefreshLayout.isRefreshing) return
            try {
                // Refresh is unblocked at once, but the spinner stays visible for another
                // PULL_TO_REFRESH_TIME milliseconds before the posted task hides it.
                isScrollAllowed = true
                Handler()
                    .postDelayed(
                        { swipeRefreshLayout.isRefreshing = false },
                        NorvaLiaConstants.PULL_TO_REFRESH_TIME.toLong(),
                    )
            } catch (ex: java.lang.Exception) {
                Logger5.info(_tag, ex.message)
            }
        }

        override fun onBackPressed() {
            // super.onBackPressed is not called, so leaving the screen depends on
            // CommonUtility.finishActivityLeft. The four from/to date and time strings are then
            // blanked, the same as for the Up arrow.
            CommonUtility.finishActivityLeft(this)
            preferenceStore.putString("from_date", "")
            preferenceStore.putString("to_date", "")
            preferenceStore.putString("from_time", "")
            preferenceStore.putString("to_time", "")
        }

        override fun openDisableApp() {
            // Opens the disable screen and then finishes this one, so back navigation does not
            // return here.
            startActivitySafely(
                Intent(applicationContext, DisableAppActivity::class.java),
            )
            finish()
        }

        override fun onDashboardRequested() {
            openNewHomeDashboard()
        }

        fun showToast(message: String?) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Every start that goes through this helper is delegated to
         * CommonUtility.startActivitySafely. openBonusDetails and openPaymentHistory call
         * startActivity directly instead.
         */
        private fun startActivitySafely(intent: Intent) = CommonUtility.startActivitySafely(this, intent)

        fun sendConsentAccept(consentId: String) {
            // Passes the consent id straight to the presenter; the result comes back through
            // openConsentForm or onConsentNotAvailable.
            mPresenter.acceptConsent(consentId)
        }

        companion object {
            private val _tag = NotificationHistoryActivity::class.java.simpleName

            /**
             * Shared by every instance of this activity. It is set in onCreateOptionsMenu and
             * cleared in onDestroy.
             */
            private var searchMenuOption: MenuItem? = null
        }
    }
