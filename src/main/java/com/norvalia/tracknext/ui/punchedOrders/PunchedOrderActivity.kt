/*
 * Shows punched orders in two swipeable tabs, completed and not completed, each a
 * PunchedOrderFragment built with its own filter string. onCreate binds the views and then
 * configures the toolbar and the pager. setupViewPager first fills the adapter and links it to the
 * tab bar, then attaches a listener that logs a screen view and an event when the user switches
 * tabs. onResume refreshes the sync, offline and break banners and logs the activity's own screen
 * view.
 */
package com.norvalia.tracknext.ui.punchedOrders

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.punchedOrders.fragmentPunchedOrders.PunchedOrderFragment

import javax.inject.Inject

import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.LabelsRepository
import unnamed.Logger3
import unnamed.PunchedOrderPresenter
import unnamed.PunchedOrderView
import unnamed.TabPagerAdapter

class PunchedOrderActivity : PunchedOrderActivityBase(), PunchedOrderView {

    @Inject
    lateinit var presenter: PunchedOrderPresenter
    @Inject
    lateinit var connectivityMonitor: LabelsRepository
    @Inject
    lateinit var analyticsTracker: AnalyticsUtility

    @BindView(R.id.actionbar_divider_kitkat)
    lateinit var toolbarShadow: View
    @BindView(R.id.tv_title)
    lateinit var mToolBarTitle: TextView
    @BindView(R.id.tabs)
    lateinit var mTabLayout: TabLayout
    @BindView(R.id.vp_punched_orders)
    lateinit var viewPager: ViewPager
    @BindView(R.id.layout_toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Created on first access, which happens in setupTabs, and tied to supportFragmentManager.
     */
    val viewPagerAdapter : TabPagerAdapter by lazy {
        TabPagerAdapter(supportFragmentManager)
    }
    private val TAG = "Punched Orders"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_punched_order)
        Logger3.log(_tag, "Open_$_tag")
        // Must run before setupToolbar and setupViewPager, because the lateinit view fields throw
        // until ButterKnife assigns them.
        ButterKnife.bind(this)

        setupToolbar()
        setupViewPager()
    }

    /**
     * Only the home arrow logs an event and finishes; every item is reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                analyticsLogger!!.trackEvent("PunchedOrder_Back_Icon_Clicked")
                CommonUtility.finishActivityLeft(this)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Punched Orders",this))

        setupSyncBannerNew(R.id.pbSyncBanner,R.id.llSyncBanner,R.id.tvSyncBanner,R.id.imgSyncBanner,R.id.llOfflineBanner,
                R.id.tvOfflineBanner,true,R.id.rlFirebaseBanner,true)
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)
    }

    fun setupViewPager() {
        setupTabs()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Positions follow the order of addFragment calls in setupTabs: 0 is ORDER_COMPLETE
            // and 1 is ORDER_INCOMPLETE, so reordering the tabs needs the same change here. The
            // page shown first at start does not pass through here, so only an actual switch to a
            // tab is logged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        FirebaseAnalytics.getInstance(this@PunchedOrderActivity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Orders Punched Completed", this@PunchedOrderActivity))
                        analyticsLogger.trackEvent("Orders_Punched_Completed_Tab_Clicked")
                    }
                    1 -> {
                        FirebaseAnalytics.getInstance(this@PunchedOrderActivity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Orders Punched Not Completed", this@PunchedOrderActivity))
                        analyticsLogger.trackEvent("Orders_Punched_Not_Completed_Tab_Clicked")
                    }
                    else -> {
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun setupToolbar() {
        toolbar.setPadding(5, 0, 0, 0)
        toolbar.setContentInsetsAbsolute(0, 0)
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        // The action bar is null-checked rather than asserted, so a missing action bar only skips
        // the up-arrow setup.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        mToolBarTitle.text = CommonUtility.getLocalizedString("ORDERS_PUNCHED", getString(R.string.ORDERS_PUNCHED), localeManager)
    }

    fun setupTabs() {
        val orderCompleteFragment = PunchedOrderFragment.newInstance("ORDER_COMPLETE")
        viewPagerAdapter.addFragment(orderCompleteFragment, CommonUtility.getLocalizedString("COMPLETED", getString(R.string.COMPLETED), localeManager))
        val orderIncompleteFragment = PunchedOrderFragment.newInstance("ORDER_INCOMPLETE")
        viewPagerAdapter.addFragment(orderIncompleteFragment, CommonUtility.getLocalizedString("NOT_COMLETED", getString(R.string.NOT_COMPLETED), localeManager))
        viewPager.offscreenPageLimit = 0
        // The adapter is attached only after both fragments are added, and setupWithViewPager
        // comes last, so the tab bar builds its tabs from the filled adapter.
        viewPager.adapter = viewPagerAdapter
        mTabLayout.tabMode = TabLayout.MODE_FIXED
        mTabLayout.setupWithViewPager(viewPager)
    }

    /**
     * The system back button closes with the same transition but skips the analytics event that
     * the toolbar arrow logs.
     */
    override fun onBackPressed() {
        CommonUtility.finishActivityLeft(this)
    }

    companion object {
        private val _tag = PunchedOrderActivity::class.java.simpleName
    }
}
