/*
 * Sets up the dashboard when it is created. It binds the views, builds the order pager from the
 * tab types that have a fragment, puts the welcome screen in the fragment container and wires the
 * bottom navigation and the drawer. It then hands control to the injected presenter, which calls
 * back through the DashboardView methods for loaders, banners, sync progress, attendance results
 * and trip steps. The fragment container and the pager share the screen: showSection swaps the
 * container's fragment and hides or shows the tabs, and showAttendanceScreen can stack the expiry
 * or absent screen on top. The companion keeps the live instance and the options menu items, and
 * tabTypes maps tab names to pager positions for selection, badges, enabling and refreshes.
 */
package com.norvalia.tracknext.ui.dashboard

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.addOrder.mile.CreateOrderActivity
import com.norvalia.tracknext.ui.addOrder.onDemand.AddNewOrderODActivity
import com.norvalia.tracknext.ui.bulkDeliver.BulkOrderActivity
import com.norvalia.tracknext.ui.consentForm.details.ConsentFormDetailsActivity
import com.norvalia.tracknext.ui.custom.CustomViewPager
import com.norvalia.tracknext.ui.custom.bottomsheet.BottomSheetLayout
import com.norvalia.tracknext.ui.dashboard.fragmentAbsent.AbsentFragment
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import com.norvalia.tracknext.ui.dashboard.fragmentInsurance.InsuranceFragment
import com.norvalia.tracknext.ui.dashboard.fragmentMap.MapFragment
import com.norvalia.tracknext.ui.dashboard.fragmentTrackerApp.TrackerAppFragment
import com.norvalia.tracknext.ui.leaderboard.leaderboard.LeaderboardActivity
import com.norvalia.tracknext.ui.orderScan.OrderScanActivity
import com.norvalia.tracknext.ui.payout.activity.EarningActivity
import com.norvalia.tracknext.ui.profile.ProfileActivity
import com.norvalia.tracknext.ui.consentForm.list.ConsentFormListActivity
import com.norvalia.tracknext.ui.incognito.IncognitoActivity
import com.norvalia.tracknext.ui.hotspots.activity.HotspotTabActivity
import com.norvalia.tracknext.ui.tripCustomForm.TripFormActivity

import javax.inject.Inject

import org.json.JSONObject

import unnamed.ActivityCallbacks
import unnamed.AlertDialogs
import unnamed.AlertsRepository
import unnamed.AnalyticsUtility
import unnamed.ApiDataSource
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CompletedOrdersFragment
import unnamed.CurrentOrderFragment
import unnamed.DialogActionListener
import unnamed.NewOrdersFragment
import unnamed.NotificationHelper
import unnamed.DashboardView
import unnamed.OdometerCompletedListener
import unnamed.FirebaseUtility
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.NorvaLiaConstants
import unnamed.OdometerFragment
import unnamed.OfflineRepository
import unnamed.PreferencesManager
import unnamed.DashboardPresenterContract
import unnamed.ShipmentLocationRepository2
import unnamed.SnackbarHelper
import unnamed.TabPagerAdapter
import unnamed.ToolbarCallbacks
import unnamed.UserRepository

/**
 * Home screen of a signed-in user: the new, current and completed order tabs, with the banners
 * and the options menu that the tab fragments switch on and off.
 */
class DashboardActivity : DashboardBaseActivity(), DashboardView, ToolbarCallbacks, ActivityCallbacks {

    /**
     * View bindings
     */

    @JvmField
    @BindView(R.id.rl_content_weather)
    var rl_content_weather: RelativeLayout? = null

    @JvmField
    @BindView(R.id.rl_content)
    var rl_content: RelativeLayout? = null

    @JvmField
    @BindView(R.id.parentLayout)
    var parentLayout: BottomSheetLayout? = null

    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.action_bar_title)
    var mToolBarTitle: TextView? = null

    @JvmField
    @BindView(R.id.action_bar_item_count)
    var actionBarItemCount: TextView? = null

    @JvmField
    @BindView(R.id.actionbar_divider_kitkat)
    var toolbarShadow: View? = null

    @JvmField
    @BindView(R.id.fragmentContainer)
    var fragmentContainer: LinearLayout? = null

    @JvmField
    @BindView(R.id.viewpagerOrders)
    var viewPager: CustomViewPager? = null

    @JvmField
    @BindView(R.id.tabs)
    var tabLayout: TabLayout? = null

    @JvmField
    @BindView(R.id.bottom_navigation)
    var bottom_navigation: BottomNavigationView? = null

    @JvmField
    @BindView(R.id.drawerLayout)
    var drawerLayout: DrawerLayout? = null

    @JvmField
    @BindView(R.id.navigationView)
    var navigationView: NavigationView? = null

    @JvmField
    @BindView(R.id.llOnBreakBanner)
    var llOnBreakBanner: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tvOnBreakBanner)
    var tvOnBreakBanner: TextView? = null

    @JvmField
    @BindView(R.id.imgOnBreakBanner)
    var imgOnBreakBanner: ImageView? = null

    @JvmField
    @BindView(R.id.llSyncBanner)
    var llSyncBanner: LinearLayout? = null

    @JvmField
    @BindView(R.id.tvSyncBanner)
    var tvSyncBanner: TextView? = null

    @JvmField
    @BindView(R.id.imgSyncBanner)
    var imgSyncBanner: ImageView? = null

    @JvmField
    @BindView(R.id.pbSyncBanner)
    var pbSyncBanner: ProgressBar? = null

    @JvmField
    @BindView(R.id.loadingText)
    var loadingText: TextView? = null

    @JvmField
    @BindView(R.id.appBarLayout)
    var appBarLayout: AppBarLayout? = null

    @JvmField
    @BindView(R.id.loadingLayout)
    var loadingLayout: FrameLayout? = null

    @JvmField
    @BindView(R.id.rl_weather)
    var rl_weather: RelativeLayout? = null

    @JvmField
    @BindView(R.id.lottieAnimationView)
    var lottieAnimationView: LottieAnimationView? = null

    @JvmField
    @BindView(R.id.tv_weather)
    var tv_weather: TextView? = null

    @JvmField
    @BindView(R.id.tv_temp)
    var tv_temp: TextView? = null

    @JvmField
    @BindView(R.id.tv_heading)
    var tv_heading: TextView? = null

    @JvmField
    @BindView(R.id.ib_cancel)
    var ib_cancel: ImageButton? = null

    @JvmField
    @BindView(R.id.llBanners)
    var llBanners: LinearLayout? = null

    @JvmField
    @BindView(R.id.pipMap)
    var pipMap: ImageView? = null

    /**
     * Injected fields (DashboardActivity_MembersInjector sets them by these names)
     */

    @JvmField
    @Inject
    var analytics: AnalyticsUtility? = null

    @JvmField
    @Inject
    var dashboardPresenter: DashboardPresenterContract? = null

    @JvmField
    @Inject
    var languageManager: LabelsRepository? = null

    @JvmField
    @Inject
    var featureFlags: MenuAccessRepository? = null

    @JvmField
    @Inject
    var userRepository: UserRepository? = null

    @JvmField
    @Inject
    var preferences: PreferencesManager? = null

    @JvmField
    @Inject
    var clientPropertyRepository: ClientPropertyRepository? = null

    @JvmField
    @Inject
    var offlineRepository: OfflineRepository? = null

    @JvmField
    @Inject
    var alertsRepository: AlertsRepository? = null

    @JvmField
    @Inject
    var shipmentRepository: ShipmentLocationRepository2? = null

    @JvmField
    @Inject
    var firebaseProvider: FirebaseUtility? = null

    @JvmField
    @Inject
    var application: TrackNextApplication? = null

    @JvmField
    @Inject
    var apiDataSource: ApiDataSource? = null

    /**
     * Index of the selected order tab; the tab fragments read it to pick their menu items.
     */
    @JvmField
    var currentTabIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // Must come before any use of the bound view fields, which stay null until then.
        ButterKnife.bind(this)
        // Published at once so outside callers can reach this activity; onDestroy clears it only
        // while it still points here.
        instance = this
        Logger5.log(TAG, "Open_$TAG")

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The tabs must exist before setViewTo, which looks the requested tab up in tabTypes.
        setupTabs()
        showWelcome(savedInstanceState)
        setupNavigation()
        // Opens the tab named by the launching intent's defaultViewTo extra; without the extra the
        // first page stays.
        setViewTo(intent?.getStringExtra(defaultViewTo))
        showInbox(intent)

        // Last, so presenter callbacks find the views, tabs and navigation ready.
        dashboardPresenter?.setupDashboard()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return this intent instead of the one the activity was
        // created with.
        setIntent(intent)
        setViewTo(intent.getStringExtra(defaultViewTo))
        showInbox(intent)
    }

    /**
     * Hands the app's DASHBOARD_UPDATE broadcasts (the push listener's) to handleNotification while the dashboard is
     * in front.
     */
    private val notificationReceiver by lazy { NotificationBroadcastReceiver(this) }

    override fun onResume() {
        super.onResume()
        // Registered only between onResume and onPause, so broadcasts sent while the dashboard is
        // not in front are not handled here.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter("DASHBOARD_UPDATE"))
        // Checked again on every resume, because the expiry flags and presence may have changed on
        // other screens.
        showAttendanceScreen()
        showStopTrip()
    }

    /** The drawer's Stop trip, while a trip runs. */
    private fun showStopTrip() {
        // Runs on every resume and every drawer state change, so the item follows the
        // IS_TRIP_STARTED preference without any other signal.
        navigationView?.menu?.findItem(R.id.nav_stop_trip)?.isVisible = preferences!!.getBoolean("IS_TRIP_STARTED")
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
        super.onPause()
    }

    /**
     * Back from the message screen (FROM "FROM_MESSAGE_SCREEN"), the inbox opens on the list it came from, once this
     * dashboard's options menu exists (its lists read optionsMenu): onCreateOptionsMenu shows it, once per intent.
     */
    private fun showInbox(intent: Intent?) {
        if (intent?.getStringExtra("FROM") != "FROM_MESSAGE_SCREEN") return
        val type = intent.getSerializableExtra("messageType") as InboxFragment.InboxMessageType?
        inboxToShow = InboxFragment.newInstanceOfType(type)
        // Rebuilding the menu makes onCreateOptionsMenu run again, and there the stored inbox is
        // opened and then dropped.
        invalidateOptionsMenu()
    }

    /** The inbox showInbox asked for, until the options menu is made. */
    private var inboxToShow: InboxFragment? = null

    /**
     * In place of the order pager, tabs and bottom navigation: the expiry screen while a licence or insurance expiry
     * stands (nothing here lifts it), else the absent screen for a user who is not present and has no pending
     * orders, under the welcome screen (AbsentFragment removes itself and brings those views back once the user is
     * marked present).
     */
    private fun showAttendanceScreen() {
        val screen: Fragment = when {
            // Expiry is checked first, so an expired user sees the expiry screen even when also
            // absent.
            preferences!!.getBoolean("licence_expiry") || preferences!!.getBoolean("insurance_expiry") -> InsuranceFragment()
            // Both presenter answers must be negative; a user who is not present but has pending
            // orders keeps the order tabs.
            !dashboardPresenter!!.isPresent() && !dashboardPresenter!!.hasPendingOrders() -> AbsentFragment()
            else -> return
        }
        // If the container's current fragment already has this class, nothing is redone, so
        // repeated resumes and notifications do not stack copies.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.javaClass == screen.javaClass) return
        viewPager?.visibility = View.GONE
        tabLayout?.visibility = View.GONE
        bottom_navigation?.visibility = View.GONE
        // Replace clears the container down to a fresh welcome screen, then the chosen screen is
        // added over it in the same transaction, so both sit in the container.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, TrackerAppFragment()).add(R.id.fragmentContainer, screen).commit()
    }

    override fun onDestroy() {
        // Compared by identity, so destroying an older dashboard does not clear a newer one that
        // has already set instance.
        if (instance === this) instance = null
        super.onDestroy()
    }

    private fun setupTabs() {
        val adapter = TabPagerAdapter(supportFragmentManager)
        // Cleared so that calling this again leaves no stale positions.
        tabTypes.clear()
        for (type in TAB_TYPES) {
            // A type with no fragment is skipped in both lists, so positions in tabTypes match the
            // adapter's pages.
            val fragment = tabFragment(type) ?: continue
            adapter.addFragment(fragment, tabTitle(type))
            tabTypes.add(type)
        }
        viewPager?.adapter = adapter
        // A limit as large as the number of types keeps every tab page alive, so refreshes by tag
        // also reach tabs that are not on screen.
        viewPager?.offscreenPageLimit = TAB_TYPES.size
        tabLayout?.setupWithViewPager(viewPager)
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Updated before the menu is rebuilt, so the tab fragments read the new position.
                currentTabIndex = tab.position
                invalidateOptionsMenu()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * The order tabs in pager order, as TAB_TYPES lists them, of those whose fragment joins the pager.
     */
    private val tabTypes = ArrayList<String>()

    /**
     * The fragment of the order tab [type].
     */
    private fun tabFragment(type: String): Fragment? = when (type) {
        "NEW_ORDER" -> NewOrdersFragment()
        "CURRENT_ORDER" -> CurrentOrderFragment()
        "COMPLETED" -> CompletedOrdersFragment()
        else -> null
    }

    /**
     * Any type other than the new and current tabs gets the completed title.
     */
    private fun tabTitle(type: String): String = when (type) {
        "NEW_ORDER" -> CommonUtility.getLocalizedString("new_order_tab", getString(R.string.new_order_tab), languageManager)
        "CURRENT_ORDER" -> CommonUtility.getLocalizedString("current_tab", getString(R.string.current_tab), languageManager)
        else -> CommonUtility.getLocalizedString("completed_tab", getString(R.string.completed_tab), languageManager)
    }

    /**
     * The bottom navigation (the order tabs, the map, the inbox) and the drawer, opened by the toolbar's button, with
     * the presenter's menu actions: on break and mark absent for users with their menu access, sign out.
     */
    /** The drawer's screens by the route keys that NotificationHelper.createTargetIntent opens (one a line). */
    private val drawerRoutes = mapOf(
        R.id.nav_beat_planning to "R_BEAT_PLANNING",
        R.id.nav_trip_summary to "R_TRIP_SUMMARY",
        R.id.nav_odometer_history to "R_ODOMETER_HISTORY",
        R.id.nav_dm_dashboard to "R_DM_DASHBOARD",
        R.id.nav_punched_orders to "R_PUNCHED_ORDERS",
        R.id.nav_incomplete_order to "R_INCOMPLETE_ORDER",
        R.id.nav_cash_deposit to "R_CASH_DEPOSIT",
        R.id.nav_order_transfer to "R_ORDER_TRANSFER",
        R.id.nav_notifications to "R_NOTIFICATIONS",
        R.id.nav_settings to "R_SETTINGS",
        R.id.nav_help to "R_HELP",
        R.id.nav_about_us to "R_ABOUT_US",
    )

    private fun setupNavigation() {
        bottom_navigation?.inflateMenu(R.menu.menu_dashboard_bottom)
        // Bottom items go through showSection, which returns true so the tapped item shows as
        // selected.
        bottom_navigation?.setOnItemSelectedListener { showSection(it.itemId) }
        navigationView?.inflateMenu(R.menu.menu_dashboard_drawer)
        // Each title is looked up in the bottom menu first, then in the drawer. Its label key is
        // the string resource's entry name, and the bundled string is the fallback.
        for ((item, text) in listOf(R.id.nav_orders to R.string.Orders, R.id.nav_map to R.string.MAP, R.id.nav_inbox to R.string.Inbox,
                R.id.nav_on_break to R.string.On_Break, R.id.nav_mark_absent to R.string.mark_absent, R.id.nav_sign_out to R.string.Sign_out)) {
            (bottom_navigation?.menu?.findItem(item) ?: navigationView?.menu?.findItem(item))?.title =
                CommonUtility.getLocalizedString(resources.getResourceEntryName(text), getString(text), languageManager)
        }
        // These two drawer items appear only when the user's menu access includes the matching
        // feature.
        navigationView?.menu?.findItem(R.id.nav_on_break)?.isVisible = featureFlags!!.hasAccess("MARK_ON_BREAK")
        navigationView?.menu?.findItem(R.id.nav_mark_absent)?.isVisible = featureFlags!!.hasAccess("ATTENDANCE")
        showOnBreak()
        navigationView?.setNavigationItemSelectedListener { item ->
            drawerLayout?.closeDrawers()
            when (item.itemId) {
                // Asks for the opposite of the stored break flag. The flag changes only when
                // updateOnBreakState reports success.
                R.id.nav_on_break -> dashboardPresenter?.setOnBreak(!preferences!!.getBoolean("is_dm_on_break"))
                R.id.nav_mark_absent -> dashboardPresenter?.markAbsent()
                R.id.nav_sign_out -> dashboardPresenter?.logoutUser("LOGOUT")
                R.id.nav_stop_trip -> confirmStopTrip()
                R.id.nav_leaderboard -> startActivity(Intent(this, LeaderboardActivity::class.java))
                R.id.nav_profile -> startActivity(Intent(this, ProfileActivity::class.java))
                R.id.nav_consent_forms -> startActivity(Intent(this, ConsentFormListActivity::class.java))
                R.id.nav_incognito -> startActivity(Intent(this, IncognitoActivity::class.java))
                R.id.nav_hotspots -> startActivity(Intent(this, HotspotTabActivity::class.java))
                R.id.nav_earnings -> startActivity(Intent(this, EarningActivity::class.java))
                R.id.nav_order_scan -> startActivity(Intent(this, OrderScanActivity::class.java))
                else -> drawerRoutes[item.itemId]?.let { startActivity(NotificationHelper.createTargetIntent(this, it)) }
            }
            // Returning false leaves the tapped item unchecked; the on-break check comes from
            // preferences in showOnBreak instead.
            false
        }
        toolbar?.setNavigationIcon(R.drawable.ic_menu)
        toolbar?.setNavigationContentDescription(R.string.open_drawer)
        // The toolbar's navigation button opens the drawer from the start edge.
        toolbar?.setNavigationOnClickListener { drawerLayout?.openDrawer(GravityCompat.START) }
        drawerLayout?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // Any drawer movement refreshes Stop trip, so an opening drawer shows the current trip
            // state.
            override fun onDrawerStateChanged(newState: Int) = showStopTrip()
        })
    }

    /**
     * The drawer's Stop trip (shown while a trip runs): once confirmed, the presenter stops it as a STOPTRIP request
     * (the end odometer reading and the trip-end form first, where the user's access and forms ask for them).
     */
    private fun confirmStopTrip() {
        AlertDialogs.showSingleOptionDialog(this,
            CommonUtility.getLocalizedString("stop_trip", getString(R.string.stop_trip), languageManager),
            CommonUtility.getLocalizedString("do_you_want_to_stop_trip", getString(R.string.do_you_want_to_stop_trip), languageManager),
            -1,
            CommonUtility.getLocalizedString("Cancel", getString(R.string.CANCEL), languageManager),
            CommonUtility.getLocalizedString("OK", getString(R.string.OK), languageManager),
            object : DialogActionListener {
                override fun onPositive() {
                    dashboardPresenter?.logoutUser("STOPTRIP")
                }

                // Cancel takes no action.
                override fun onNegative() {}
            })
    }

    /**
     * Orders: the order tabs under the welcome screen, as the dashboard opens; Map and Inbox: their screen in place of
     * the tabs ([inbox]: the inbox on the list it is to open on). The absent or expiry screen stays above them.
     */
    private fun showSection(itemId: Int, inbox: InboxFragment? = null): Boolean {
        val screen: Fragment = when (itemId) {
            R.id.nav_map -> MapFragment.newInstance("", "")
            R.id.nav_inbox -> inbox ?: InboxFragment.newInstance()
            else -> TrackerAppFragment()
        }
        // Only Orders keeps the pager and tabs; Map and Inbox hide them.
        val orders = if (itemId == R.id.nav_orders) View.VISIBLE else View.GONE
        viewPager?.visibility = orders
        tabLayout?.visibility = orders
        // Weight 1 when the tabs are hidden and 0 when they show. Assigning layoutParams again
        // makes the change take effect.
        fragmentContainer?.layoutParams = (fragmentContainer?.layoutParams as LinearLayout.LayoutParams?)?.apply { weight = if (orders == View.GONE) 1f else 0f }
        // runOnCommit runs the attendance check after the replace, which removed everything in the
        // container, including any absent or expiry screen.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, screen).runOnCommit { showAttendanceScreen() }.commit()
        return true
    }

    /**
     * The welcome screen (TrackerAppFragment) above the order tabs.
     */
    private fun showWelcome(savedInstanceState: Bundle?) {
        // After a recreation the fragment manager restores the container's fragments, so nothing
        // is added again; without a container there is nowhere to put it.
        if (savedInstanceState != null || fragmentContainer == null) return
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, TrackerAppFragment()).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dashboard, menu)
        optionsMenu = menu
        // Both companion fields hold this menu and are set again each time the options menu is
        // built.
        Companion.menu = menu
        filterMenuItem = menu.findItem(R.id.action_filter)
        createMenuItem = menu.findItem(R.id.action_create)
        // One access flag governs both bulk delivery and bulk pickup.
        menu.findItem(R.id.action_bulk_delivery).isVisible = featureFlags!!.hasAccess("BULK_PICKUP_DELIVERY")
        menu.findItem(R.id.action_bulk_pickup).isVisible = featureFlags!!.hasAccess("BULK_PICKUP_DELIVERY")
        // The attendance screen still goes above the inbox.
        inboxToShow?.let {
            // Checked by hand, because showSection is called directly here and not through the
            // bottom navigation's listener.
            bottom_navigation?.menu?.findItem(R.id.nav_inbox)?.isChecked = true
            showSection(R.id.nav_inbox, it)
        }
        // Dropped after use, so later rebuilds, such as those on tab changes, do not open the
        // inbox again.
        inboxToShow = null
        return true
    }

    /** The options menu's create opens the create-order form (the on-demand one for an on-demand user); the tabs handle the other items. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every other item goes to super, which passes it on to the fragments.
        if (item.itemId != R.id.action_create) return super.onOptionsItemSelected(item)
        // An on-demand user (MODEL_TYPE "OD", as the presenter reads it) adds orders on the on-demand form.
        val onDemand = preferences!!.getString("MODEL_TYPE").equals("OD", true)
        startActivity(Intent(this, if (onDemand) AddNewOrderODActivity::class.java else CreateOrderActivity::class.java))
        return true
    }

    /** The options menu's bulk deliver and bulk pickup (its items' onClick) open the bulk screen of that type. */
    fun bulkDelivery(item: MenuItem) = startActivity(Intent(this, BulkOrderActivity::class.java).putExtra("SCREEN_TYPE", "DELIVER"))

    fun bulkPickUp(item: MenuItem) = startActivity(Intent(this, BulkOrderActivity::class.java).putExtra("SCREEN_TYPE", "PICKUP"))

    /**
     * Selects the tab named by [viewTo] ("NEW", "CURRENT" or "COMPLETED"); any other value leaves
     * the selection as it is.
     */
    fun setViewTo(viewTo: String?) {
        if (viewTo == null) return
        // Prefix match ignoring case: "CURRENT" or "current" finds CURRENT_ORDER at its pager
        // position. No match or a null value leaves the selection unchanged.
        val index = tabTypes.indexOfFirst { it.startsWith(viewTo, true) }
        if (index >= 0) {
            viewPager?.currentItem = index
            // Set here too, because onTabSelected does not fire when the tab was already selected.
            currentTabIndex = index
        }
    }

    /**
     * The tag the pager gave the tab fragment of [type] ("NEW_ORDER", "CURRENT_ORDER",
     * "COMPLETED"), or null for an unknown type.
     */
    override fun findFragmentTagByType(type: String?): String? {
        val index = tabTypes.indexOfFirst { it.equals(type, true) }
        if (index < 0 || viewPager == null) return null
        // Built in the "android:switcher:<pager id>:<position>" form that FragmentPagerAdapter
        // uses for page tags. For example, CURRENT_ORDER at position 1 ends in ":1".
        return "android:switcher:" + viewPager!!.id + ":" + index
    }

    override fun refreshTabFragment(tag: String?) {
        if (tag == null) return
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // Only a tab fragment that implements OnRefreshListener and is currently added is
        // refreshed; an unknown tag or any other fragment is ignored.
        if (fragment is SwipeRefreshLayout.OnRefreshListener && fragment.isAdded) {
            fragment.onRefresh()
        }
    }

    fun updateTabBadge(type: String?, count: Int) {
        val index = tabTypes.indexOfFirst { it.equals(type, true) }
        val tab = if (index >= 0) tabLayout?.getTabAt(index) else null
        if (tab != null) {
            if (count > 0) {
                // A positive count shows a number badge, created on first use; zero or less
                // removes the badge.
                tab.orCreateBadge.number = count
            } else {
                tab.removeBadge()
            }
        }
    }

    fun updateTab(orderStatus: NorvaLiaConstants.OrderStatus, isEnable: Boolean) {
        // Picks the tab whose type starts with the status name, ignoring case; with no match no
        // tab changes.
        val index = tabTypes.indexOfFirst { it.startsWith(orderStatus.name, true) }
        val tabView = if (index >= 0) tabLayout?.getTabAt(index)?.view else null
        tabView?.isEnabled = isEnable
        // A disabled tab is dimmed to half opacity.
        tabView?.alpha = if (isEnable) 1f else 0.5f
    }

    override fun setIncompleteOrdersState(orderStatus: NorvaLiaConstants.OrderStatus?, hasOrders: Boolean?) {
        // A null hasOrders counts as false and disables the tab; a null status changes nothing.
        if (orderStatus != null) updateTab(orderStatus, hasOrders == true)
    }

    fun updateSyncBanner() {
        // Without the repository the count is 0 and the banner hides. With 3 pending records, the
        // text is the count, the records_remaining label, a period, then the tap_to_sync label.
        val pending = offlineRepository?.getPendingCount() ?: 0
        llSyncBanner?.visibility = if (pending > 0) View.VISIBLE else View.GONE
        tvSyncBanner?.text = pending.toString() + " " + CommonUtility.getLocalizedString("records_remaining", getString(R.string.records_remaining), languageManager) + ". " +
                CommonUtility.getLocalizedString("tap_to_sync", getString(R.string.tap_to_sync), languageManager)
    }

    fun showLoader() {
        loadingText?.text = CommonUtility.getLocalizedString("please_wait_dialog", getString(R.string.please_wait_dialog), languageManager)
        loadingLayout?.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loadingLayout?.visibility = View.GONE
    }

    override fun showPleaseWaitDialog() {
        showLoader()
    }

    override fun hideProgress() {
        hideLoader()
    }

    override fun onSyncProgress(progress: Int?, total: Int?) {
        llSyncBanner?.visibility = View.VISIBLE
        pbSyncBanner?.visibility = View.VISIBLE
        // Shows the raw numbers, for example "4/10".
        tvSyncBanner?.text = "$progress/$total"
    }

    override fun showSyncDone(requestType: String?) {
        pbSyncBanner?.visibility = View.GONE
        // The banner and its progress bar hide whatever requestType is.
        llSyncBanner?.visibility = View.GONE
    }

    override fun showBannerMessage(message: String?, type: SnackbarHelper.MessageType?, duration: Int) {
        // Without the bound root layout, no snackbar is shown.
        if (parentLayout == null) return
        SnackbarHelper.make(this, parentLayout, message, type, SnackbarHelper.MessagePosition.BOTTOM, duration).show()
    }

    override fun updateOnBreakState(onBreak: Boolean, message: String?) {
        // No message: the server took the change; a failure leaves the break as it was.
        if (message.isNullOrEmpty()) preferences?.putBoolean("is_dm_on_break", onBreak)
        // The banner and the drawer check are refreshed either way, so after a failure they show
        // the unchanged break state.
        showOnBreak()
        if (!message.isNullOrEmpty()) showBannerMessage(message, SnackbarHelper.MessageType.ERROR, 0)
    }

    /**
     * The on-break banner and the drawer's on-break check, from the user's break state.
     */
    private fun showOnBreak() {
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)
        navigationView?.menu?.findItem(R.id.nav_on_break)?.isChecked = preferences!!.getBoolean("is_dm_on_break")
    }

    override fun onAttendanceChanged(success: Boolean, message: String?) {
        hideLoader()
        if (success) {
            // Success starts location tracking; a failure without a message shows nothing.
            startLocationTracking()
        } else if (!message.isNullOrEmpty()) {
            showBannerMessage(message, SnackbarHelper.MessageType.ERROR, 0)
        }
    }

    override fun onAbsenceMarked(success: Boolean, message: String?) {
        hideLoader()
        // After a successful absence the attendance check runs again, so the absent screen can
        // appear at once.
        if (success) showAttendanceScreen()
        if (!success && !message.isNullOrEmpty()) showBannerMessage(message, SnackbarHelper.MessageType.ERROR, 0)
    }

    override fun startLocationTracking() {
        CommonUtility.startTrackingServiceWithoutMode(this, TAG)
    }

    override fun openTripForm(requestType: String?, shipmentDetailsId: Long) {
        val intent = Intent(this, TripFormActivity::class.java)
        intent.putExtra("requestType", requestType)
        intent.putExtra("shipmentDetailsId", shipmentDetailsId)
        // REQUEST_TRIP_FORM is how onActivityResult recognises this form's result.
        CommonUtility.startActivityForResultSafely(this, intent, REQUEST_TRIP_FORM)
    }

    /** The trip form filled for a trip stop: the presenter goes on stopping the trip (its result's requestType). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data continues the stop; in any other case the presenter is not
        // called.
        if (requestCode == REQUEST_TRIP_FORM && resultCode == RESULT_OK && data != null) {
            dashboardPresenter?.stopTripIfRequested(data.getStringExtra("requestType"))
        }
    }

    /** After a trip stop, the trip list (the drawer's Trips). */
    override fun openTrips() {
        startActivity(NotificationHelper.createTargetIntent(this, "R_BEAT_PLANNING"))
    }

    override fun showAlertFragment(tag: String?, title: String?, odometerStatus: String?, listener: OdometerCompletedListener?,
                                   fragmentName: String?, shipmentId: Long, status: String?, tripId: Long?) {
        // A missing status becomes an empty string and a missing trip id becomes -1; tag names the
        // dialog in the fragment manager.
        val odometerFragment = OdometerFragment.newInstance(odometerStatus ?: "", shipmentId, tripId ?: -1L, false)
        odometerFragment.completedListener = listener
        odometerFragment.show(supportFragmentManager, tag)
    }

    override fun onNotificationChanged(notificationType: String?, message: String?) {
        if (!message.isNullOrEmpty()) showBannerMessage(message, SnackbarHelper.MessageType.INFO, 0)
        // The current-order tab reloads for every notification change; a blank message shows no
        // banner.
        refreshTabFragment(findFragmentTagByType("CURRENT_ORDER"))
    }

    override fun onConsentNotified() {
        // A consent notice reloads only the current-order tab.
        refreshTabFragment(findFragmentTagByType("CURRENT_ORDER"))
    }

    override fun showConsentForm(consent: String?, response: JSONObject?, actionName: String?) {
        val intent = Intent(this, ConsentFormDetailsActivity::class.java)
        intent.putExtra("ENTRY_FROM", "FROM_DASHBOARD_LOGIN")
        intent.putExtra("consentId", consent)
        intent.putExtra("jsonObject", response?.toString())
        CommonUtility.startActivitySafely(this, intent)
    }

    override fun showStopTripDialog(message: String?) {
        // Shown as a warning snackbar with the message as given.
        showBannerMessage(message, SnackbarHelper.MessageType.WARNING, 0)
    }

    override fun showTripStopMessage() {
        showBannerMessage(CommonUtility.getLocalizedString("trip_stopped_successfully", getString(R.string.trip_stopped_successfully), languageManager), SnackbarHelper.MessageType.INFO, 0)
    }

    override fun showOfflineStopError() {
        showBannerMessage(CommonUtility.getLocalizedString("network_error", getString(R.string.network_error), languageManager), SnackbarHelper.MessageType.ERROR, 0)
    }

    /**
     * Filters the order tabs after a notification: the current-order tab is shown and reloaded.
     */
    fun filterShipments(notificationType: String?) {
        Logger5.debug(TAG, "filterShipments $notificationType")
        // setViewTo matches "CURRENT" by prefix, so the pager lands on the CURRENT_ORDER tab
        // before it reloads.
        setViewTo("CURRENT")
        refreshTabFragment(findFragmentTagByType("CURRENT_ORDER"))
    }

    fun handleNotification(notificationType: String?, notificationData: String?) {
        Logger5.debug(TAG, "handleNotification $notificationType $notificationData")
        // The attendance check runs first, then the new and current tabs reload.
        showAttendanceScreen()
        refreshTabFragment(findFragmentTagByType("NEW_ORDER"))
        refreshTabFragment(findFragmentTagByType("CURRENT_ORDER"))
    }

    companion object {
        private const val TAG = "DashboardActivity"

        /**
         * Request code that onActivityResult checks for the trip form's result.
         */
        private const val REQUEST_TRIP_FORM = 9999

        /**
         * Intent extra naming the tab to open: "NEW", "CURRENT" or "COMPLETED".
         */
        const val defaultViewTo = "defaultViewTo"

        /**
         * The order of the pager pages; setViewTo and the tab lookups match against these names.
         */
        private val TAB_TYPES = listOf("NEW_ORDER", "CURRENT_ORDER", "COMPLETED")

        /**
         * The running dashboard, or null once it is destroyed.
         */
        @JvmField
        var instance: DashboardActivity? = null

        /**
         * lateinit, so reading it before the first onCreateOptionsMenu throws
         * UninitializedPropertyAccessException.
         */
        lateinit var optionsMenu: Menu

        lateinit var menu: Menu

        /**
         * The filter and create items of the latest options menu, set in onCreateOptionsMenu for
         * use outside the activity.
         */
        lateinit var filterMenuItem: MenuItem

        lateinit var createMenuItem: MenuItem
    }
}
