/*
 * Shows the payout breakdown for one period: the payout, earnings and bonus totals passed in the
 * launching intent, plus two paged lists (orders and bonuses) fetched through PayoutViewModel and
 * shown in one RecyclerView. onCreate builds labels, the toolbar and the scroll listener, then
 * reads the intent and asks for the first order page. Every response arrives through
 * ViewStateObserver, which appends rows to orderListResult or bonusListResult and updates the tab
 * buttons. The first order response triggers the first bonus request, so the two lists load one
 * after the other. Whether btnByOrder is selected decides which list the scroll listener pages and
 * which adapter is attached; page counters, loading flags and last-page flags are shared by the
 * listener and the observer.
 */
package com.norvalia.tracknext.ui.payout.activity

import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusListResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.OrderListResponseModel
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.payout.viewmodel.PayoutViewModel
import java.util.Locale
import javax.inject.Inject
import unnamed.BonusListAdapter
import unnamed.CommonUtility
import unnamed.DateUtils2
import unnamed.ErrorResult
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.OrderListAdapter
import unnamed.PaginationScrollListener
import unnamed.PreferencesManager
import unnamed.ResourceState
import unnamed.ResultCallbacks
import unnamed.ViewState

class PayoutDetailsActivity : PayoutDetailsActivityInjector(), View.OnClickListener {

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var labelsRepository: LabelsRepository

    /**
     * Shared by the RecyclerView and the PaginationScrollListener, so both order and bonus paging
     * measure scroll position through this one manager.
     */
    lateinit var orderLayoutManager: LinearLayoutManager
    /**
     * Values read from the launching intent in readIntentExtras; they stay 0.0 when the intent has
     * no "startDate" extra.
     */
    private var payoutAmount: Double = 0.0
    private var bonusAmount: Double = 0.0
    private var earningAmount: Double = 0.0
    /**
     * Period bounds read from the intent; every later page request, for either list, reuses these
     * two values.
     */
    var startDt: Long = 0L
    var endDt: Long = 0L


    /**
     * Set true by the scroll listener before it asks for the next order page, and cleared when an
     * order response arrives, so the listener does not request a page twice.
     */
    var orderListLoading: Boolean = false
    /**
     * True once an order page returns a row count other than pageSize.
     */
    var orderListLastPage: Boolean = false




    /**
     * Localized tab captions; setupRecyclerViews writes them into the tab buttons, so loadLabels
     * must run first.
     */
    var by_order = ""
    var by_bonus = ""
    private var fromStr = ""
    private var earningStr = ""
    private var totalStr = ""

    /**
     * Created in onCreate, registered in onResume and unregistered in onPause; it must exist
     * before the first onResume because registration force-unwraps it.
     */
    private var payoutDetailsBroadcastReceiver: NotificationBroadcastReceiver? = null

    val payoutViewModel by viewModels<PayoutViewModel>()
    /**
     * One-based page numbers; each page requested holds pageSize rows.
     */
    var orderListCurrentPage: Int = 1
    var pageSize: Int = 20
    var bonusListLoading: Boolean = false
    var bonusListLastPage: Boolean = false
    var bonusListCurrentPage: Int = 1
    private var currencySymbol: String = ""

    /**
     * Rows from every order page received so far, appended in arrival order; each new
     * OrderListAdapter on a tab switch is handed this same list, so no rows are lost.
     */
    private var orderListResult: MutableList<OrderListResponseModel.Result> = mutableListOf()
    /**
     * Holds the latest order response; the order tab's total amount reads from it, so it must be
     * set before that tab is clicked.
     */
    lateinit var orderListResponseModel: OrderListResponseModel
    private var orderAdapter: OrderListAdapter? = null

    /**
     * Bonus counterpart of orderListResult and orderListResponseModel, filled by the observer and
     * read on the bonus tab.
     */
    private var bonusListResult: MutableList<BonusListResponseModel.Result> = mutableListOf()
    lateinit var bonusListResponseModel: BonusListResponseModel
    private var bonusAdapter: BonusListAdapter? = null

    private var mLoadingOrder = true
    private var mLoadingBonus = true
    private var mPreviousTotalBonus: Int = 0
    private var mPreviousTotalOrder: Int = 0

    /**
     * The order matters: loadLabels fills the strings and currencySymbol that setupRecyclerViews
     * and readIntentExtras write into views, and readIntentExtras issues the first order request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payout_details)
        payoutDetailsBroadcastReceiver = NotificationBroadcastReceiver(this)
        setupToolbar()
        loadLabels()
        setupRecyclerViews()
        readIntentExtras()

        // Order and bonus results, and their errors, all arrive through this single observer.
        payoutViewModel.payoutResult.observe(this, ViewStateObserver())
    }


    /**
     * Nothing is shown or loaded unless the intent carries "startDate"; in that case all five
     * amount and date extras are expected as serialized Double or Long values.
     */
    private fun readIntentExtras() {
        val intent = intent
        if (intent.hasExtra("startDate")) {
            payoutAmount = intent.extras!!.getSerializable("payoutAmount") as Double
            bonusAmount = intent.extras!!.getSerializable("bonusAmount") as Double
            earningAmount = intent.extras!!.getSerializable("earningAmount") as Double
            startDt = intent.extras!!.getSerializable("startDate") as Long
            endDt = intent.extras!!.getSerializable("endDate") as Long



            // Whole part and at most two decimal digits are shown in separate views
            if (payoutAmount != Math.floor(payoutAmount) &&
                    payoutAmount.toString().contains(".")) {
                // Example: 1234.567 gives "1234", formatted via formatNumberString, and ".56"; the
                // extra digits are cut off, not rounded. Any exception here is swallowed and both
                // views keep their previous text.
                try {
                    findViewById<TextView>(R.id.tvPayoutAmount).text = CommonUtility.formatNumberString(payoutAmount.toString().substringBefore(".").toDouble())
                    findViewById<TextView>(R.id.tvPayoutDecimal).text = ".${ if(payoutAmount.toString().substringAfter(".").length > 2)
                        payoutAmount.toString().substringAfter(".").substring(0,2)
                    else
                        payoutAmount.toString().substringAfter(".")
                    }"
                } catch (e : Exception) {

                }
            } else {
                // A whole amount such as 1500.0 equals its floor, so it is formatted in one piece
                // and tvPayoutDecimal is left unchanged.
                findViewById<TextView>(R.id.tvPayoutAmount).text = CommonUtility.formatNumberString(payoutAmount)
            }
            findViewById<TextView>(R.id.tvCurrencySymbol).text = currencySymbol


            // A zero or negative timestamp gives an empty string, so the period then reads with
            // only one side, or just " - ".
            val startStr = if (startDt > 0) {
                DateUtils2.getFormattedDate("dd MMM", startDt)
            } else ""

            val endStr = if (endDt > 0) {
                DateUtils2.getDateString("dd MMM yy", endDt)
            } else ""

            findViewById<TextView>(R.id.tvPeriod).text = "$startStr - $endStr"


            findViewById<TextView>(R.id.tvEarningAmount).text = "$currencySymbol${CommonUtility.formatNumberString(earningAmount)}"
            findViewById<TextView>(R.id.tvBonusAmount).text = "$currencySymbol${CommonUtility.formatNumberString(bonusAmount)}"
            // Requests the first order page; the bonus list is asked for only after this response
            // arrives.
            loadOrderList(startDt, endDt)
        }
    }

    /**
     * Builds the header captions by joining localized words, for example earnings + from +
     * lowercased order label for the order total.
     */
    private fun loadLabels() {
        fromStr = CommonUtility.getLocalizedString("from_date", getString(R.string.from_date), labelsRepository).lowercase()
        earningStr = CommonUtility.getLocalizedTitle("earnings", getString(R.string.earnings), labelsRepository, true)
        totalStr = CommonUtility.getLocalizedString("total_amount", getString(R.string.total_amount), labelsRepository)
        by_order = CommonUtility.getLocalizedString("Orders", getString(R.string.by_order), labelsRepository)
        by_bonus = CommonUtility.getLocalizedString("bonus_s", getString(R.string.by_bonus), labelsRepository)


        // The key used to look up the currency symbol is itself read from preferences under
        // "cur_symbol_", and the rupee resource is the fallback text.
        currencySymbol = CommonUtility.getLocalizedString(preferencesManager.getString("cur_symbol_"),
                getString(R.string.rupee_symbol), labelsRepository)
        findViewById<TextView>(R.id.error_description).text = "$earningStr $fromStr ${by_order.lowercase(Locale.getDefault())}"
        findViewById<TextView>(R.id.tvBonusEarningsLabel).text = "$earningStr $fromStr ${by_bonus.lowercase(Locale.getDefault())}"
        findViewById<TextView>(R.id.tvTotalLabel).text = "$totalStr ${earningStr.lowercase(Locale.getDefault())} $fromStr ${by_order.lowercase(Locale.getDefault())}"
        findViewById<TextView>(R.id.tvPayoutLabel).text = CommonUtility.getLocalizedString("payout_s", getString(R.string.payout), labelsRepository).uppercase(Locale.getDefault())
        findViewById<TextView>(R.id.tvPeriodLabel).text = CommonUtility.getLocalizedString("period", getString(R.string.period), labelsRepository).uppercase(Locale.getDefault())
    }


    /**
     * Only the order adapter is attached here; the bonus adapter is built now but reaches the
     * RecyclerView only when the bonus tab is clicked.
     */
    private fun setupRecyclerViews() {
        findViewById<TextView>(R.id.tvByOrder).text = by_order
        findViewById<TextView>(R.id.tvByBonus).text = by_bonus
        findViewById<LinearLayout>(R.id.btnByOrder).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btnByBonus).setOnClickListener(this)


        // The same RecyclerView shows both lists, so one scroll listener serves both and picks its
        // list by the selected tab.
        orderLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(orderLayoutManager)

        orderAdapter = OrderListAdapter(orderListResult, this, preferencesManager,labelsRepository)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = orderAdapter


        bonusAdapter = BonusListAdapter(bonusListResult, this, preferencesManager, labelsRepository)

        // Paging follows whichever tab (orders or bonuses) is selected
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : PaginationScrollListener(orderLayoutManager) {
            override fun isLoading(): Boolean {
                if (findViewById<LinearLayout>(R.id.btnByOrder).isSelected) {
                    return orderListLoading
                } else {
                    return bonusListLoading
                }
            }

            override fun isLastPage(): Boolean {
                if (findViewById<LinearLayout>(R.id.btnByOrder).isSelected) {
                    return orderListLastPage
                } else {
                    return bonusListLastPage
                }
            }


            // The page counter is raised before the request, so the view model is asked for the
            // next page number, for example 2 after the first page.
            override fun loadMoreItems() {
                if (findViewById<LinearLayout>(R.id.btnByOrder).isSelected) {
                    orderListLoading = true
                    orderListCurrentPage++
                    loadOrderList(startDt, endDt)
                } else {
                    bonusListLoading = true
                    bonusListCurrentPage++
                    loadBonusList(startDt, endDt)
                }
            }
        })

    }

    /**
     * Paging for bonuses follows the same scheme as loadOrderList but uses bonusListCurrentPage.
     */
    fun loadBonusList(dateFrom: Long, dateTo: Long) {
        val fromDtStr = DateUtils2.formatDate(dateFrom, "yyyy-MM-dd HH:mm:ss")
        val toDtStr = DateUtils2.formatDate(dateTo, "yyyy-MM-dd HH:mm:ss")

        // GetBonusList fetches a bonus page and GetOrderList an order page, both of pageSize rows.
        payoutViewModel.handleAction(ViewState.GetBonusList, pageSize, bonusListCurrentPage,
                fromDtStr, toDtStr)
    }


    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.layout_toolbar)

        toolbar.findViewById<TextView>(R.id.tv_title).text = CommonUtility.getLocalizedString("payout_s", getString(R.string.payout), labelsRepository) + " " +
                CommonUtility.getLocalizedString("Details", getString(R.string.details), labelsRepository)
        // Clears the start inset and adds a small left padding so the back icon sits near the
        // edge.
        toolbar.setPadding(5, 0, 0, 0)
        toolbar.setContentInsetsRelative(0,0)
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // The title_man view inside the toolbar layout is hidden on this screen.
        findViewById<View>(R.id.title_man).visibility = View.GONE
    }

    /**
     * Formats both bounds as "yyyy-MM-dd HH:mm:ss" and asks for page orderListCurrentPage of the
     * order list.
     */
    fun loadOrderList(dateFrom: Long, dateTo: Long) {
        val fromDtStr = DateUtils2.formatDate(dateFrom, "yyyy-MM-dd HH:mm:ss")
        val toDtStr = DateUtils2.formatDate(dateTo, "yyyy-MM-dd HH:mm:ss")

        payoutViewModel.handleAction(ViewState.GetOrderList, pageSize, orderListCurrentPage,
                fromDtStr, toDtStr)
    }



    /**
     * Up navigation closes the screen through finishActivityLeft; every menu item, including
     * unknown ones, is reported as handled.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> CommonUtility.finishActivityLeft(this@PayoutDetailsActivity)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this)
                .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Payout Details", this))
        // The receiver only hears "DASHBOARD_UPDATE" local broadcasts while the screen is in the
        // foreground.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(payoutDetailsBroadcastReceiver!!, IntentFilter("DASHBOARD_UPDATE"))
    }

    override fun onPause() {
        super.onPause()
        // Any failure while unregistering is logged, not rethrown, so onPause always completes.
        try {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(payoutDetailsBroadcastReceiver!!)
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * Each tab removes its own click listener and restores the other one, so tapping the already
     * selected tab does nothing.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnByOrder -> {
                findViewById<LinearLayout>(R.id.btnByOrder).isSelected = true
                findViewById<LinearLayout>(R.id.btnByOrder).setOnClickListener(null)
                findViewById<TextView>(R.id.tvByOrder).setTextColor(ContextCompat.getColor(this, R.color.black))

                findViewById<LinearLayout>(R.id.btnByBonus).setOnClickListener(this)
                findViewById<LinearLayout>(R.id.btnByBonus).isSelected = false
                findViewById<TextView>(R.id.tvByBonus).setTextColor(ContextCompat.getColor(this, R.color.black))

                findViewById<TextView>(R.id.tvTotalLabel).text = "$totalStr ${earningStr.lowercase()} ${fromStr.lowercase(Locale.getDefault())} ${by_order.lowercase(Locale.getDefault())}"

                // Throws if no order response has arrived yet, because orderListResponseModel is
                // lateinit and its data is force-unwrapped.
                findViewById<TextView>(R.id.tvTotalAmount).text = "$currencySymbol${CommonUtility.formatNumberString(orderListResponseModel.data!!.totalEarningAmount)}"

                // A fresh adapter over the shared row list replaces whichever adapter was
                // attached, which resets the visible list to the first row.
                orderAdapter = OrderListAdapter(orderListResult, this, preferencesManager, labelsRepository)
                findViewById<RecyclerView>(R.id.recyclerView).adapter = orderAdapter
            }
            R.id.btnByBonus -> {
                findViewById<LinearLayout>(R.id.btnByBonus).isSelected = true
                findViewById<LinearLayout>(R.id.btnByBonus).setOnClickListener(null)
                findViewById<TextView>(R.id.tvByBonus).setTextColor(ContextCompat.getColor(this, R.color.black))

                findViewById<LinearLayout>(R.id.btnByOrder).setOnClickListener(this)
                findViewById<LinearLayout>(R.id.btnByOrder).isSelected = false
                findViewById<TextView>(R.id.tvByOrder).setTextColor(ContextCompat.getColor(this, R.color.black))

                findViewById<TextView>(R.id.tvTotalLabel).text = "$totalStr ${earningStr.lowercase(Locale.getDefault())} ${fromStr.lowercase(Locale.getDefault())} ${by_bonus.lowercase(Locale.getDefault())}"

                // Needs a bonus response first, because bonusListResponseModel is lateinit.
                findViewById<TextView>(R.id.tvTotalAmount).text = "$currencySymbol${CommonUtility.formatNumberString(bonusListResponseModel.data!!.totalBonusAmount)}"

                bonusAdapter = BonusListAdapter(bonusListResult, this, preferencesManager, labelsRepository)
                findViewById<RecyclerView>(R.id.recyclerView).adapter = bonusAdapter
            }
        }
    }

    /**
     * Runs on the main thread for each ResultCallbacks value; a value may carry an error, a
     * success, or both, and both are handled.
     */
    private inner class ViewStateObserver : Observer<ResultCallbacks> {
        private fun handleState(r: ResultCallbacks) {
            val error = r.error
            if (error != null) {
                if (error is ErrorResult.OrderList) {
                    // Visibility 0 is View.VISIBLE, so this matches the bonus branch's check.
                    if (findViewById<View>(R.id.errorLayout).visibility == 0) {
                        findViewById<View>(R.id.errorLayout).visibility = View.GONE
                    }
                    Logger5.e("BonusDetailedActivity", error.message)
                } else if (error is ErrorResult.BonusList) {
                    if (findViewById<View>(R.id.errorLayout).visibility == View.VISIBLE) {
                        findViewById<View>(R.id.errorLayout).visibility = View.GONE
                    }
                    Logger5.e("BonusDetailedActivity", error.message)
                }
            }
            val success = r.success
            if (success != null) {
                if (success is ResourceState.OrderList) {
                    orderListLoading = false
                    if (findViewById<View>(R.id.errorLayout).visibility == View.VISIBLE) {
                        findViewById<View>(R.id.errorLayout).visibility = View.GONE
                    }
                    // Example with pageSize 20: a page of 13 rows marks the last page, while
                    // exactly 20 rows lets the scroll listener ask for more.
                    orderListLastPage = success.response.data!!.results!!
                                    .toMutableList().size != pageSize
                    orderListResponseModel = success.response
                    if (success.response.data!!.results!!.isNotEmpty()) {
                        orderListResult.addAll(success.response.data!!.results!!.
                        toMutableList())
                        orderAdapter!!.setOrders(orderListResult)
                        if(findViewById<LinearLayout>(R.id.btnByOrder).visibility == View.GONE){
                            findViewById<LinearLayout>(R.id.btnByOrder).visibility = View.VISIBLE
                        }
                        // callOnClick only runs a listener that is still set, so the order tab is
                        // selected only the first time; later pages just refresh the adapter.
                        findViewById<LinearLayout>(R.id.btnByOrder).callOnClick()

                        if (orderListCurrentPage == 1) {
                            if (orderListResult.size > 0) {
                                if(findViewById<LinearLayout>(R.id.noDataLayout).visibility == View.GONE) {
                                    findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.VISIBLE
                                }
                            }

                            // The tab caption gets the server's totalCount in parentheses, for
                            // example a count of 42 appends "(42)".
                            findViewById<TextView>(R.id.tvByOrder).text = by_order+"(${success.response.data!!.totalCount})"
                            // The bonus list is requested once the first order page has arrived
                            loadBonusList(startDt, endDt)
                        }

                    } else {
                        // An empty order page hides the order tab, and on page 1 the bonus list is
                        // still requested so the screen can fall back to bonuses.
                        findViewById<LinearLayout>(R.id.btnByOrder).visibility = View.GONE
                        if (orderListCurrentPage == 1) {
                            loadBonusList(startDt, endDt)
                        }
                    }
                } else if (success is ResourceState.BonusList) {
                    bonusListLoading = false
                    if (findViewById<View>(R.id.errorLayout).visibility == View.VISIBLE) {
                        findViewById<View>(R.id.errorLayout).visibility = View.GONE
                    }
                    // The same last-page rule as orders: any row count other than pageSize ends
                    // bonus paging.
                    bonusListLastPage = success.response.data!!.results!!
                            .size != pageSize
                    bonusListResponseModel = success.response
                    if (success.response.data!!.results!!.isNotEmpty()) {
                        bonusListResult.addAll(success.response.data!!.results!!.
                        toMutableList())


                        bonusAdapter!!.setBonuses(bonusListResult)



                        // The bonus tab is selected automatically only when no order rows exist,
                        // so orders stay the default tab when both lists have data.
                        if(orderListResult.size == 0 && bonusListResult.size > 0){
                            findViewById<LinearLayout>(R.id.btnByBonus).callOnClick()
                        }

                        if (bonusListCurrentPage == 1) {
                            if (bonusListResult.size > 0) {
                                if(findViewById<LinearLayout>(R.id.noDataLayout).visibility == View.GONE) {
                                    findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.VISIBLE
                                }
                            }

                            // Only the first page updates the count caption, because totalCount
                            // covers all pages.
                            findViewById<TextView>(R.id.tvByBonus).text = by_bonus+"(${success.response!!.data!!.totalCount})"

                        }

                        if(findViewById<LinearLayout>(R.id.btnByBonus).visibility == View.GONE){
                            findViewById<LinearLayout>(R.id.btnByBonus).visibility = View.VISIBLE
                        }

                    } else {
                        // An empty bonus page hides the bonus tab button; bonusListLastPage is
                        // already true at this point since the row count was zero.
                        findViewById<LinearLayout>(R.id.btnByBonus).visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Every value delivered by the LiveData goes straight to handleState.
         */
        override fun onChanged(value: ResultCallbacks) {
            handleState(value)
        }
    }

}
