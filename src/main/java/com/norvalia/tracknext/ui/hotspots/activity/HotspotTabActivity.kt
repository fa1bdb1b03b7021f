/*
 * Hosts the hotspot screen: a toolbar and a tab strip over a pager holding a supply page and a
 * demand page, each added only when featureToggles grants its access key. onCreate runs
 * initialize, which binds the views, creates both fragments, starts the presenter, sets up the
 * toolbar and registers the tab analytics listener. The pager itself is built by setupViewPager,
 * which runs each time onDeliveryMediumStateChanged reports a new state, after that state is
 * stored in preferenceStore. refreshCurrentFragment asks the fragment class on screen to refresh,
 * and showMessage, showLoader and hideLoader implement HotspotTabView.
 */
package com.norvalia.tracknext.ui.hotspots.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.custom.CustomViewPager
import com.norvalia.tracknext.ui.hotspots.fragmentDemand.HotspotDemandFragment
import com.norvalia.tracknext.ui.hotspots.fragmentSupply.HotspotSupplyFragment
import java.util.LinkedList
import javax.inject.Inject
import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.BottomSheetCallbackListener as HotspotTabCallback
import unnamed.HotspotTabView
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.PreferencesManager
import unnamed.PresenterContract
import unnamed.SnackbarHelper
import unnamed.TabPagerAdapter
import unnamed.UserRepository
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

class HotspotTabActivity : InjectableHotspotTabActivity(), HotspotTabView, HotspotTabCallback {

    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var featureFlags: MenuAccessRepository
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var mPresenter: PresenterContract
    @Inject
    lateinit var analyticsUtility: AnalyticsUtility

    @BindView(R.id.loadingLayout)
    lateinit var loadingLayout: FrameLayout
    @BindView(R.id.loadingText)
    lateinit var loadingText: TextView

    /**
     * Collects each added tab's title, in the order setupViewPager adds the tabs.
     */
    private val fragmentNameList: MutableList<String> = LinkedList()
    /**
     * Both fragments are created once in initialize and reused by every setupViewPager call, so
     * each rebuilt adapter gets the same instances.
     */
    private lateinit var mHotspotDemandFragment: HotspotDemandFragment
    private lateinit var mHotspotSupplyFragment: HotspotSupplyFragment

    @BindView(R.id.hotspot_tabs)
    lateinit var mTabLayout: TabLayout
    @BindView(R.id.layout_toolbar)
    lateinit var mToolbar: Toolbar
    @BindView(R.id.viewpagerOrders)
    lateinit var mViewPager: CustomViewPager
    @BindView(R.id.parentLayout)
    lateinit var parentLayout: RelativeLayout
    /**
     * Replaced by a new adapter on each setupViewPager call; being lateinit, reading it before the
     * first call throws.
     */
    private lateinit var mViewPagerAdapter: TabPagerAdapter
    @BindView(R.id.actionbar_divider_kitkat)
    lateinit var toolbarShadow: View
    private lateinit var tvTitle: TextView
    private lateinit var unbinder: Unbinder

    override fun refreshCurrentFragment() {
        // Any exception, including the one thrown when the adapter has not been built yet, is
        // logged under "Hotspot Parent" and swallowed.
        try {
            // The page at currentItem picks which fragment type to refresh; refresh is then called
            // through the fragment class, not this instance.
            val currentFragment = mViewPagerAdapter.getItem(mViewPager.currentItem)
            if (currentFragment is HotspotDemandFragment) {
                HotspotDemandFragment.refresh()
            } else if (currentFragment is HotspotSupplyFragment) {
                HotspotSupplyFragment.refresh()
            }
        } catch (e: Exception) {
            Logger5.error("Hotspot Parent", e.message)
        }
    }

    /**
     * Stores the state first, then rebuilds the tabs from scratch with a fresh adapter.
     */
    override fun onDeliveryMediumStateChanged(deliveryMediumstate: Int) {
        preferenceStore.putInt("HEAT_MAP_DELIVERY_MEDIUM_STATE", deliveryMediumstate)
        setupViewPager()
    }

    override fun showMessage(message: String, messageType: SnackbarHelper.MessageType, position: Int) {

        // LOADING messages go through build() before show(); every other type is shown straight
        // from make(). Both anchor at the bottom of parentLayout at the given position.
        if (messageType == SnackbarHelper.MessageType.LOADING) {
            SnackbarHelper.make(
                this@HotspotTabActivity, parentLayout,
                message, messageType,
                SnackbarHelper.MessagePosition.BOTTOM,
                position)
                .build().show()
        } else
            SnackbarHelper.make(
                this@HotspotTabActivity, parentLayout, message,
                messageType, SnackbarHelper.MessagePosition.BOTTOM, position)
                .show()
    }

    /**
     * Only logs; no loading view is shown or hidden here.
     */
    override fun hideLoader() {
        Logger5.error("Hotspot Parent", "hideLoader")
    }
    override fun showLoader() {
        Logger5.error("Hotspot Parent", "showLoader")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtility.finishActivityLeft(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotspot)
        initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        // unbinder is set in initialize, which onCreate runs, so it exists by now; unbinding
        // releases ButterKnife's view references.
        unbinder.unbind()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            analyticsLogger.logEvent("Hotspot_Back_Icon_Clicked")
            CommonUtility.finishActivityLeft(this)
        }
        // Returns true for every item, so no item is passed on; only home logs the back-icon event
        // and closes through finishActivityLeft.
        return true
    }

    override fun onResume() {
        // Logs a "Hotspot Parent" screen view on every resume, including returns from other
        // screens.
        super.onResume()
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility
                .createScreenBundle("Hotspot Parent", this)
        )
    }

    fun initialize() {
        // Binding must come first, because setupToolbar and the page listener below use the
        // @BindView fields.
        unbinder = ButterKnife.bind(this)

        // Both fragments must exist before setupViewPager runs, since it adds these fields to the
        // adapter.
        mHotspotDemandFragment = HotspotDemandFragment()
        mHotspotSupplyFragment = HotspotSupplyFragment()
        mPresenter.start()

        setupToolbar()

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                // Position 0 logs the supply screen view and tab event, 1 the demand ones; any
                // other position logs nothing.
                when (position) {
                    0 ->{
                        FirebaseAnalytics.getInstance(this@HotspotTabActivity).logEvent(
                            FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility
                                .createScreenBundle("Hotspot Supply", this@HotspotTabActivity))
                        analyticsLogger.logEvent("Hotspot_Supply_Tab_Clicked")
                    }
                    1 ->{
                        FirebaseAnalytics.getInstance(this@HotspotTabActivity).logEvent(
                            FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility
                                .createScreenBundle("Hotspot Demand", this@HotspotTabActivity))
                        analyticsLogger.logEvent("Hotspot_Demand_Tab_Clicked")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        })
    }

    fun setupToolbar() {

        tvTitle = mToolbar.findViewById(R.id.tv_title)
        mToolbar.setPadding(5, 0, 0, 0)
        // Zero content insets remove the toolbar's default start gap; the title goes into the
        // tv_title view inside the toolbar, not the action bar title.
        mToolbar.setContentInsetsAbsolute(0, 0)
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back))
        setSupportActionBar(mToolbar)
        // setSupportActionBar must run first, otherwise supportActionBar would be null and !!
        // would throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The label is looked up by the key "hotspots", with the bundled string passed as the
        // default.
        tvTitle.text = CommonUtility.getLabel(
            "hotspots", getString(R.string.hotspots),
            labelsRepository)
        toolbarShadow.visibility = View.GONE
    }

    fun setupViewPager() {
        mViewPagerAdapter = TabPagerAdapter(supportFragmentManager)
        // Supply is added before demand, so when both are granted supply is tab 0 and demand is
        // tab 1.
        if (featureToggles.hasAccess("SUPPLY_API")) {
            mViewPagerAdapter.addFragment(mHotspotSupplyFragment, CommonUtility.getLabel(
                "supply", getString(R.string.supply), labelsRepository))
            fragmentNameList.add(CommonUtility.getLabel(
                "supply", getString(R.string.supply), labelsRepository))
        }
        if (featureToggles.hasAccess("DEMAND_API")) {
            mViewPagerAdapter.addFragment(mHotspotDemandFragment, CommonUtility.getLabel(
                "demand", getString(R.string.demand), labelsRepository))
            fragmentNameList.add(CommonUtility.getLabel(
                "demand", getString(R.string.demand), labelsRepository))
        }

        // Keeps one page on each side of the current one alive, so with two tabs both fragments
        // stay created.
        mViewPager.offscreenPageLimit = 1
        mViewPager.setPagingEnabled(false)
        mViewPager.setAdapter(mViewPagerAdapter)
        mTabLayout.tabMode = TabLayout.MODE_FIXED
        // setupWithViewPager fills the tab strip from the adapter's pages; MODE_FIXED shows all
        // tabs at once without scrolling.
        mTabLayout.setupWithViewPager(mViewPager)
    }

    companion object {
        /**
         * Runs once, when the class is first initialized, so AppCompat can load vector drawables
         * from resources before any instance inflates its icons.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
