/*
 * Hosts a two-tab earnings screen with a current tab and a history tab. onCreate adds both tabs
 * first, then builds the toolbar and the pager, because the pager adapter's page count is read
 * from the tab count. Tab and page listeners keep the selected tab and the current page in step in
 * both directions. hideTabs and showTabs toggle the tab strip and record the state in a flag that
 * isTabsHidden exposes; hiding also switches to the history tab and notifies the history fragment.
 * A broadcast receiver created in onCreate is registered in onResume and removed in onPause.
 */
package com.norvalia.tracknext.ui.payout.activity

import android.content.IntentFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.custom.CustomViewPager

import javax.inject.Inject

import unnamed.CommonUtility
import androidx.core.content.ContextCompat
import unnamed.EarningPagerAdapter
import unnamed.HistoryEarningFragment
import unnamed.LabelsRepository
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.Logger

public class EarningActivity : EarningActivityInjector() {
    /**
     * Created once in onCreate and registered only between onResume and onPause.
     */
    private var earningsBroadcastReceiver: NotificationBroadcastReceiver? = null


    @Inject
    lateinit var labelsRepository: LabelsRepository

    /**
     * Set to true by hideTabs and back to false by showTabs; starts false.
     */
    private var hideTabsStatus = false

    fun setupViewPager() {
        // The adapter is installed before the listeners, and its page count comes from the tabs
        // already added in onCreate.
        setupPagerAdapter()
        findViewById<CustomViewPager>(R.id.viewPager)!!.run {
            // Swiping to a page marks the matching tab as selected.
            addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(this@EarningActivity.findViewById(R.id.tabLayout))
            )
        }
        findViewById<TabLayout>(R.id.tabLayout)!!.run {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                // Tapping a tab moves the pager to that tab's index, which mirrors the page
                // listener above.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    this@EarningActivity.findViewById<CustomViewPager>(R.id.viewPager)!!.run {
                        currentItem = tab!!.position
                    }

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    fun showTabs() {
        findViewById<TabLayout>(R.id.tabLayout)!!.run {
            // Showing the strip always resets the selection to the first tab.
            this.selectTab(this.getTabAt(0))
            visibility = View.VISIBLE
        }
        hideTabsStatus = false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_earning)
        findViewById<TabLayout>(R.id.tabLayout)!!.run {
            this.addTab(
                this@EarningActivity.findViewById<TabLayout>(
                    R.id.tabLayout
                )!!.newTab()
                    .setText(CommonUtility.getLocalizedString("current_tab", getString(R.string.current_tab), localeManager))
            )
        }
        findViewById<TabLayout>(R.id.tabLayout)!!.run {
            this.addTab(
                this@EarningActivity.findViewById<TabLayout>(
                    R.id.tabLayout
                )!!.newTab()
                    .setText(CommonUtility.getLocalizedString("History", getString(R.string.History), localeManager))
            )
        }
        setupToolbar()

        setupViewPager()

        statusBarHeight.toString()

        val tv = TypedValue()
        if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)

        }


        earningsBroadcastReceiver = NotificationBroadcastReceiver(this)

    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the home (back arrow) item is handled, but true is returned for every item, so no
        // item reaches the default handling.
        when (item.itemId) {
            android.R.id.home -> {
                CommonUtility.finishActivityLeft(this)
            }
        }

        return true
    }

    public override fun onPause() {
        super.onPause()
        try {
            // Any exception from unregistering is logged rather than propagated.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(earningsBroadcastReceiver!!)
        } catch (exception: Exception) {
            Logger.logException(exception)
        }

    }

    public override fun onResume() {
        super.onResume()
        // Only intents with the action DASHBOARD_UPDATE reach the receiver, and only while the
        // activity is resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(earningsBroadcastReceiver!!, IntentFilter("DASHBOARD_UPDATE"))

    }

    val statusBarHeight: Int
        get() {
            var result = 0
            // Looks up the platform dimension by name; a resource id of 0 means it was not found,
            // so the height stays 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    fun hideTabs() {
        findViewById<TabLayout>(R.id.tabLayout)!!.run {
            // Index 1 is the history tab, so hiding the strip leaves the history page showing.
            this.selectTab(this.getTabAt(1))
            visibility = View.GONE
        }
        hideTabsStatus = true
        // This expects the second fragment in the manager to be a HistoryEarningFragment; the cast
        // fails otherwise.
        val fragment = supportFragmentManager.findFragmentByTag(
            supportFragmentManager.fragments[1].tag
        )
        (fragment as HistoryEarningFragment).onTabsHidden()
    }



    fun refreshHistoryFragment(){
        try {
            // The history list is reset and then reloaded with two empty arguments; any exception,
            // including a missing second fragment, is swallowed.
            val fragment = supportFragmentManager.findFragmentByTag(supportFragmentManager.fragments[1].tag)
            val frag = fragment as HistoryEarningFragment
            frag.resetHistory()
            frag.loadHistory("","")
        }catch (e:Exception){}
    }
    fun setupPagerAdapter() {

        // One page is created per tab, so tabs added after this call would have no page.
        val adapter = EarningPagerAdapter(this, supportFragmentManager,
            findViewById<TabLayout>(R.id.tabLayout)!!.getTabCount()
        )
        findViewById<CustomViewPager>(R.id.viewPager)!!.run {
            this.adapter = adapter
        }

    }


    fun setupToolbar() {

        (findViewById<Toolbar>(R.id.layout_toolbar)!!.findViewById<View>(R.id.tv_title) as TextView).text =
            CommonUtility.getLocalizedString("payout_s", getString(R.string.payout), localeManager)
        findViewById<Toolbar>(R.id.layout_toolbar)!!.run {
            setPadding(5, 0, 0, 0)
            setContentInsetsRelative(0, 0)
            setNavigationIcon(ContextCompat.getDrawable(this@EarningActivity, R.drawable.ic_back))
            // Once the toolbar is the support action bar, the back icon is delivered to
            // onOptionsItemSelected as android.R.id.home.
            setSupportActionBar(this)


        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        val view = findViewById<View>(R.id.toolbarExtraView)
        view!!.visibility = View.GONE
    }

    fun getAppBarHeight():Int{
     // This is 0 until the layout has been measured and laid out.
     return findViewById<AppBarLayout>(R.id.appBarLayout)!!.height
    }

    fun isTabsHidden() = hideTabsStatus

    fun getTabLayoutHeight():Int{
     // This reads 0 before layout and also while the strip is GONE.
     return findViewById<TabLayout>(R.id.tabLayout)!!.height
    }

}
