/*
 * Shows the customer history for one order as swipeable tabs. onCreate reads the parcelled order
 * from the intent extras, then initViews binds the views and sets up the toolbar before the tabs
 * are built. The tabs are built in one of two ways: directly with no forms, or through the
 * presenter, which receives the order id and then leads to setCustomerForms with a map of forms.
 * setCustomerForms fills a TabPagerAdapter in a fixed order: general details, then crates if that
 * toggle is on, then one tab per form. TabPageChangeListener then logs analytics for each selected
 * tab, choosing labels by that same position order.
 */
package com.norvalia.tracknext.ui.customerOrderDetails

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.CustomerOrderFormList
import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderCrateSummary.CustomerOrderCrateSummaryFragment
import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderForms.CustomerOrderFormFragment
import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderGeneralDetails.CustomerOrderGeneralDetailsFragment
import javax.inject.Inject
import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.CustomerOrderDetails
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.PreferencesManager
import unnamed.CustomerOrderFormPresenterContract
import unnamed.SnackbarHelper
import unnamed.TabPagerAdapter
import unnamed.UserRepository
import unnamed.CustomerOrderDetailsTabView

class CustomerOrderDetailsTabActivity :
    CustomerOrderDetailsBaseActivity(),
    CustomerOrderDetailsTabView {

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * If nothing is injected here, the safe call in initViews skips loading, so with forms enabled
     * no tabs are built at all.
     */
    @JvmField
    @Inject
    var presenter: CustomerOrderFormPresenterContract? = null
    private var trackNextApp: TrackNextApplication? = null

    @Inject
    lateinit var analyticsTracker: AnalyticsUtility
    /**
     * Stays null when the intent has no extras. It is handed as-is to each tab fragment, but
     * initViews dereferences it with !! on the forms path.
     */
    private var customerOrderDetails: CustomerOrderDetails? = null

    @JvmField
    @BindView(R.id.tab_layout)
    var mTabLayout: TabLayout? = null

    @JvmField
    @BindView(R.id.tool_bar)
    var mToolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.viewPager)
    var mViewPager: ViewPager? = null
    private var unbinder: Unbinder? = null

    /**
     * Runs the default back handling first, then the same left-finish transition that the toolbar
     * home button uses.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtility.finishActivityLeft(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_order_details_tab)
        Logger5.info(TAG, "Open_$TAG")
        trackNextApp = application as TrackNextApplication
        // Only the "orderDetails" parcelable is read; any other extras are ignored.
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            customerOrderDetails = bundle!!.getParcelable("orderDetails")
        }
        // Has to follow setContentView, because ButterKnife can bind only views that are already
        // inflated.
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when initViews never ran, for example if onCreate threw before reaching it.
        if (unbinder != null) {
            unbinder!!.unbind()
        }

    }

    /**
     * Returns true for every item, so no menu selection reaches the superclass; only home has an
     * action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                analyticsLogger?.logEvent("Customer_History_Back_Icon_Clicked")
                CommonUtility.finishActivityLeft(this)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume rather than once, so the banners reflect the state current at the
        // time the screen returns.
        setupSyncBannerNew(
            R.id.pbSyncBanner,
            R.id.llSyncBanner, R.id.tvSyncBanner, R.id.imgSyncBanner, R.id.llOfflineBanner, R.id.tvOfflineBanner,
            true, R.id.rlFirebaseBanner, true
        )
        updateOnBreakBanner(
            R.id.llOnBreakBanner, R.id.tvOnBreakBanner
        )
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.logEvent(
            "screen_view",
            CommonUtility.createScreenBundle("Order Details Customer History", this)
        )
    }

    fun initViews() {
        // Fills mTabLayout, mToolbar and mViewPager; setupToolbar dereferences mToolbar with !!,
        // so binding must come first.
        unbinder = ButterKnife.bind(this)
        setupToolbar()
        // With forms enabled the tabs are built once the presenter has loaded them
        if (featureToggles!!.hasAccess("CUSTOMER_HISTORY_FORMS")) {
            presenter?.onProgress(customerOrderDetails!!.getOrderId())
        } else {
            setCustomerForms(null)
        }
    }

    /**
     * Builds a new adapter on each call, so calling it again replaces every tab rather than
     * appending to them.
     */
    override fun setCustomerForms(formsMap: Map<Int, CustomerOrderFormList.DataBeanX>?) {
        val tabPagerAdapter = TabPagerAdapter(
            supportFragmentManager
        )
        tabPagerAdapter.addFragment(
            CustomerOrderGeneralDetailsFragment.newInstance(customerOrderDetails),
            CommonUtility.getLocalizedString(
                "order_details_text",
                getString(R.string.order_details_screen), localeManager
            )
        )
        if (featureToggles!!.hasAccess("CUSTOMER_HISTORY_CRATES")) {
            tabPagerAdapter.addFragment(
                CustomerOrderCrateSummaryFragment.newInstance(
                    customerOrderDetails
                ),
                CommonUtility.getLocalizedString(
                    "crates",
                    getString(R.string.crates_title), localeManager
                )
            )
        }
        if (featureToggles!!.hasAccess("CUSTOMER_HISTORY_FORMS")) {
            // Forms are looked up by index 0 to size-1, so the map keys must run contiguously from
            // 0. Keys {0,1,2} give three form tabs, while keys {1,2} look up key 0, get null, and
            // the !! on formName throws.
            var i = 0
            if (formsMap != null) {
                val size = formsMap.size
                while (i < size) {
                    val mCustomerOrderFormFragment =
                        CustomerOrderFormFragment.create(formsMap[i])
                    tabPagerAdapter.addFragment(mCustomerOrderFormFragment, formsMap[i]!!.formName)
                    i++
                }
            }
        }
        // Keeps two pages on each side of the current one alive, so neighbouring tabs are not
        // recreated on every swipe.
        mViewPager!!.offscreenPageLimit = 2
        mViewPager!!.adapter = tabPagerAdapter
        // Example: details plus crates plus two forms makes 4 tabs, which is scrollable; details
        // plus one form makes 2 tabs, which is fixed and shares the width.
        if (tabPagerAdapter.count >= 4) {
            mTabLayout!!.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            mTabLayout!!.tabMode = TabLayout.MODE_FIXED
        }
        // The tabs are created from the adapter already assigned to the pager, so the adapter must
        // be set before this call.
        mTabLayout!!.setupWithViewPager(mViewPager)
        // Receives the same adapter, so the position-to-fragment lookup matches the tab order
        // built above.
        mViewPager!!.addOnPageChangeListener(TabPageChangeListener(tabPagerAdapter, this))
    }

    fun setupToolbar() {
        // The title lives in a TextView inside the toolbar layout, not in the action bar's own
        // title.
        val mTitle = mToolbar!!.findViewById<TextView>(R.id.tv_title)
        mToolbar?.setPadding(5, 0, 0, 0)
        mToolbar?.setContentInsetsAbsolute(0, 0)
        mToolbar?.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back))
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The title is two separately localized words joined by a space, each falling back to its
        // string resource.
        mTitle.text =
            CommonUtility.getLocalizedString(
                "Customer",
                getString(R.string.Customer), localeManager
            ) +
                    " " +
                    CommonUtility.getLocalizedString(
                        "History",
                        getString(R.string.History), localeManager
                    )
    }

    /**
     * These view callbacks have empty bodies, so messages and network state changes show nothing
     * on this screen.
     */
    override fun showMessage(
        message: String, messageType: SnackbarHelper.MessageType, index: Int
    ) {
    }

    override fun showNoNetworkView() {

    }

    override fun hideNoNetworkView() {

    }

    override fun dismissMessage() {

    }

    companion object {
        private val TAG = CustomerOrderDetailsTabActivity::class.java.simpleName

        /**
         * Runs once when the class is loaded, enabling vector drawables from resources before any
         * instance sets icons such as ic_back.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    class TabPageChangeListener
        (
        private val adapter: TabPagerAdapter,
        private val activity: CustomerOrderDetailsTabActivity
    ) : ViewPager.OnPageChangeListener {

        override fun onPageSelected(position: Int) {
            // onResume is called directly on the fragment for the selected page on each selection.
            val fragment = adapter.getItem(position)
            fragment.onResume()
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            // Labels go by position: 0 is order details, 1 is crates when that toggle is on, and
            // any other position is forms.
            when {
                position == 0 -> {
                    mFirebaseAnalytics.logEvent(
                        "screen_view",
                        CommonUtility.createScreenBundle("Customer History Orders", activity)
                    )
                    activity.analyticsLogger!!.logEvent("Customer_History_Order_Details_Tab_Clicked")
                }
                // With crates off, position 1 is the first form and falls through to the forms
                // labels below.
                position == 1 && activity.featureToggles!!.hasAccess("CUSTOMER_HISTORY_CRATES") -> {
                    mFirebaseAnalytics.logEvent(
                        "screen_view",
                        CommonUtility.createScreenBundle("Customer History Crates", activity)
                    )
                    activity.analyticsLogger!!.logEvent("Customer_History_Crates_Tab_Clicked")

                }
                else -> {
                    mFirebaseAnalytics.logEvent(
                        "screen_view",
                        CommonUtility.createScreenBundle("Customer History Forms", activity)
                    )
                    activity.analyticsLogger!!.logEvent("Customer_History_Forms_Tab_Clicked")

                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
}
