/*
 * Shows the current payout period: a summary of payout, earnings and bonus amounts, a list of
 * active bonuses, and paged order and bonus lists that share one RecyclerView behind two tabs.
 * onViewCreated loads labels, wires the views and asks PayoutViewModel for current earnings, and
 * one observer handles every result. A current-earnings success with a non-zero start date
 * requests the first orders page, and that page then requests the first bonuses page. Scrolling to
 * the bottom requests the next page of whichever tab is selected. Pull-to-refresh clears all
 * paging state and starts again with the detailed earnings request.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusListResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.CurrentEarningsResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.OrderListResponseModel
import com.norvalia.tracknext.ui.payout.activity.EarningActivity
import com.norvalia.tracknext.ui.payout.viewmodel.PayoutViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.math.floor

/**
 * Acts as the click listener for both tabs and the view-more toggle, and as the pull-to-refresh
 * listener. All paging counters and loaded lists live in fields shared by the scroll handler, the
 * click handler and the result observer.
 */
class CurrentEarningsFragment : CurrentEarningsFragmentBase(),View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var mPreferencesManager: PreferencesManager


    /**
     * Layout manager for the active-bonus list; it is attached at the end of onViewCreated.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Layout manager for rv_adapter1, the single list that shows either orders or bonuses
     * depending on the selected tab.
     */
    private var orderlayoutManager: RecyclerView.LayoutManager? = null
    private var orderAdapter: OrderListAdapter? = null
    private var activBonusAdapter: RecyclerView.Adapter<ActiveBonusAdapter.ActiveBonusViewHolder>? = null
    /**
     * Built in setupViews and built again each time the bonus tab is selected; it always wraps
     * bonusListResult.
     */
    private var bonusAdapter:BonusListAdapter?= null
    /**
     * Localized tab labels filled by loadLabels. They are reused for the tab captions, the count
     * suffixes and the total-amount header.
     */
    private var by_order = ""
    private var by_bonus = ""
    private var totalStr = ""
    private var earningStr = ""
    private var fromStr = ""
    private var currencySymbol = ""

    /**
     * Active bonuses currently given to the adapter when the list is collapsed to three rows.
     * bindEarningsData appends to it without clearing, so it must be empty before each bind;
     * resetPagination clears it on refresh.
     */
    private val visibleUserList = ArrayList<CurrentEarningsResponseModel.ActiveBonuse>()
    /**
     * Texts of the view-more toggle. onClick compares the toggle's current text with these to
     * decide whether to expand or collapse.
     */
    private var  viewMore = ""
    private var  viewLess = ""
    /**
     * Copy of the response's active bonuses, replaced on every earnings success and read by
     * bindEarningsData and the view-more toggle.
     */
    private var activeBonusList = ArrayList<CurrentEarningsResponseModel.ActiveBonuse>()

    private val payoutViewModel: PayoutViewModel by viewModels()

    /**
     * Orders page to request next, starting at 1. Page 1 has special handling in the OrderList
     * result: it selects the orders tab and triggers the first bonus request.
     */
    private var orderListCurrentPage = 1
    /**
     * Set when a page returns fewer or more rows than pageSize; while true, scrolling requests no
     * further orders pages.
     */
    private var orderListLastPage = false

    private var bonusListCurrentPage = 1
    private var bonusListLastPage = false

    /**
     * Rows requested per page, and also the size a full page must match for more pages to be
     * assumed.
     */
    private var pageSize = 20

    /**
     * Every orders row loaded so far, across pages, in arrival order; each new page is appended.
     */
    private val orderListResult: ArrayList<OrderListResponseModel.Result> = ArrayList()
    private val bonusListResult: ArrayList<BonusListResponseModel.Result> = ArrayList()

    /**
     * Bounds of the current payout period, taken from the earnings response. Zero means no period
     * is known, and order paging is then skipped.
     */
    private var currentPayoutStartDate = 0L
    private var currentPayoutEndDate = 0L

    /**
     * Set only by an earnings success. Binding and the tab clicks read it, so they must not run
     * before the first success arrives.
     */
    lateinit var currentEarningsResponseModel: CurrentEarningsResponseModel

    /**
     * Loads the next page when the user scrolls down to the bottom. Bottom means scrollY has
     * reached the content height minus the viewport height: for content 3000 px tall in an 1800 px
     * viewport, any downward scroll with scrollY ≥ 1200 triggers. Both tab checks run, but only
     * the selected tab passes. Orders also need both period bounds to be known.
     */
    private fun onScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {

        v.getChildAt(v.childCount - 1)?.apply {
            if (scrollY >= this.measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                if (requireView().findViewById<LinearLayout>(R.id.btnByOrder).isSelected && !orderListLastPage && currentPayoutStartDate > 0L && currentPayoutEndDate > 0L) {
                    // The page counter is advanced before the request, so loadOrders asks for the
                    // new page number.
                    orderListCurrentPage++

                    loadOrders(currentPayoutStartDate, currentPayoutEndDate)
                }
                if (requireView().findViewById<LinearLayout>(R.id.btnByBonus).isSelected && !bonusListLastPage) {
                    bonusListCurrentPage++

                    loadBonuses()
                }
            }
        }
    }

    /**
     * Ends the pull-to-refresh spinner animation.
     */
    private fun stopRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    /**
     * Returns paging to page 1 and empties every loaded list, including the active-bonus lists.
     * Without this a refresh would append duplicate rows and bindEarningsData would add a second
     * copy of the first three bonuses.
     */
    fun resetPagination() {
        orderListResult.clear()
        bonusListResult.clear()
        activeBonusList.clear()
        visibleUserList.clear()
        orderListCurrentPage = 1
        bonusListCurrentPage = 1
        orderListLastPage = false
        bonusListLastPage = false
    }


    /**
     * The base class's onCreateView result is discarded. Only the inflated
     * current_earning_fragment layout is returned, without attaching it to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.current_earning_fragment, container, false) as ViewGroup
    }

    /**
     * Fills a DisplayMetrics from the activity's default display. It is handed to every
     * ActiveBonusAdapter the fragment builds.
     */
    fun getDisplayMetrics(): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    /**
     * Resolves each label from labelsRepository by key, falling back to the bundled string
     * resource. The currency symbol's key comes from preferences with a "cur_symbol_" prefix. It
     * must run before setupViews, which writes by_order and by_bonus into the tab captions.
     */
    fun loadLabels() {
        totalStr = CommonUtility.getLocalizedTitle("total_amount", getString(R.string.total_amount), labelsRepository, true)
        earningStr = CommonUtility.getLocalizedTitle("earnings", getString(R.string.earnings), labelsRepository, true)
        fromStr = CommonUtility.getLocalizedTitle("from_date", getString(R.string.from_date), labelsRepository, true)
        by_order = CommonUtility.getLocalizedString("Orders", getString(R.string.by_order), labelsRepository)
        by_bonus = CommonUtility.getLocalizedString("bonus_s", getString(R.string.by_bonus), labelsRepository)
        viewMore = CommonUtility.getLocalizedString("view_more", getString(R.string.view_more), labelsRepository)
        viewLess= CommonUtility.getLocalizedString("view_less", getString(R.string.view_less), labelsRepository)
        currencySymbol = CommonUtility.getLocalizedString(mPreferencesManager.getCurrencySymbolKey("cur_symbol_"), getString(R.string.rupee_symbol), labelsRepository)

        requireView().findViewById<TextView>(R.id.tv_payouts).text = CommonUtility.getLocalizedString("payout_s", getString(R.string.payout), labelsRepository).uppercase(Locale.ROOT)
        requireView().findViewById<TextView>(R.id.tv_period).text = CommonUtility.getLocalizedString("period", getString(R.string.period), labelsRepository).uppercase(Locale.ROOT)
        requireView().findViewById<TextView>(R.id.tv_earnings).text = CommonUtility.getLocalizedString("earnings", getString(R.string.earnings), labelsRepository).uppercase(Locale.ROOT)
        requireView().findViewById<TextView>(R.id.rv_header_tv).text = by_bonus.uppercase(Locale.ROOT)
        // Caption made of the localized "active" word, then a space, then the bonus label.
        requireView().findViewById<TextView>(R.id.tv_bonus_active).text = "${CommonUtility.getLocalizedString("active", getString(R.string.active), labelsRepository)} ${by_bonus}"
    }

    /**
     * Wires listeners and adapters once the view exists. The orders adapter is attached first, so
     * rv_adapter1 shows orders until a tab click swaps in bonuses.
     */
    fun setupViews() {
        // SwipeRefreshLayout
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeResources(R.color.colorAccent)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)

        // Labels
        requireView().findViewById<TextView>(R.id.tv_by_orders).text = by_order
        requireView().findViewById<TextView>(R.id.tv_by_bonus).text = by_bonus

        // Buttons
        requireView().findViewById<LinearLayout>(R.id.btnByOrder).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.btnByBonus).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_ViewMore).setOnClickListener(this)

        // RecyclerView for Active Bonuses
        requireView().findViewById<RecyclerView>(R.id.rv_bonuses).isNestedScrollingEnabled = false

        // RecyclerView for Orders
        orderlayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_adapter1).layoutManager = orderlayoutManager
        orderAdapter = OrderListAdapter(orderListResult, requireActivity().applicationContext, mPreferencesManager, labelsRepository)
        // Built only while the fragment has a context; otherwise it stays null and the bonus
        // result handler's non-null assertion would fail.
        bonusAdapter = context?.let { BonusListAdapter(bonusListResult,it,mPreferencesManager,labelsRepository) }
        requireView().findViewById<RecyclerView>(R.id.rv_adapter1).adapter = orderAdapter

        // NestedScrollView scroll listener
        requireView().findViewById<NestedScrollView>(R.id.scrollview).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY) }
        )
    }


    /**
     * Writes the earnings summary from currentEarningsResponseModel and builds the active-bonus
     * list. Callers must set the model and activeBonusList first.
     */
    fun bindEarningsData() {

        val currencyLabel = CommonUtility.getLocalizedTitle(mPreferencesManager.getCurrencySymbolKey("cur_symbol_"), getString(R.string.rupee_symbol), labelsRepository, false)
        requireView().findViewById<TextView>(R.id.tv_currency_symbol1).text = currencyLabel
        requireView().findViewById<TextView>(R.id.tv_currency_symbol2).text = currencyLabel
        requireView().findViewById<TextView>(R.id.tv_currency_symbol3).text = currencyLabel

        // A whole amount is shown without a fractional part. For example, 1250.0 equals its floor,
        // so tv_amount_rs gets "1250" formatted and tv_amount_ps is cleared.
        if (currentEarningsResponseModel.data!!.payoutAmount == floor(currentEarningsResponseModel.data!!.payoutAmount!!) || !currentEarningsResponseModel.data!!.payoutAmount.toString().contains(".")) {
            requireView().findViewById<TextView>(R.id.tv_amount_rs).text = CommonUtility.formatNumberString(currentEarningsResponseModel.data!!.payoutAmount)
            requireView().findViewById<TextView>(R.id.tv_amount_ps).text = ""
        } else {
            // Otherwise the amount is split at its decimal point in the Double's string form. The
            // digits after the point are cut to at most two without rounding: 1250.756 gives
            // "1250" and ".75", and 1250.5 gives ".5".
            requireView().findViewById<TextView>(R.id.tv_amount_rs).text = CommonUtility.formatNumberString(currentEarningsResponseModel.data!!.payoutAmount.toString().substringBefore(".").toDouble())
            try {
                requireView().findViewById<TextView>(R.id.tv_amount_ps).text = ".${ if (currentEarningsResponseModel.data!!.payoutAmount.toString().substringAfter(".").length > 2) currentEarningsResponseModel.data!!.payoutAmount.toString().substringAfter(".").substring(0, 2) else currentEarningsResponseModel.data!!.payoutAmount.toString().substringAfter(".")}"
            } catch (e: Exception) {

            }
        }
        requireView().findViewById<TextView>(R.id.tv_rs).text = CommonUtility.formatNumberString(currentEarningsResponseModel.data!!.earning)
        requireView().findViewById<TextView>(R.id.tv_rs_bonus).text = CommonUtility.formatNumberString(currentEarningsResponseModel.data!!.bonusAmount)
        // A zero timestamp leaves that side of the range empty, so the text can read " - " with no
        // dates on either side.
        val startDate = if (currentEarningsResponseModel.data!!.startDate!! > 0L) DateUtils.formatDate("dd MMM",currentEarningsResponseModel.data!!.startDate!!) else ""
        val endDate = if (currentEarningsResponseModel.data!!.endDate!! > 0L) DateUtils.formatDateWithYear("dd MMM yy",currentEarningsResponseModel.data!!.endDate!!) else ""
        requireView().findViewById<TextView>(R.id.tv_date_range).text = "$startDate - $endDate"
        if (activeBonusList.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.rv_user_bonus).visibility = View.VISIBLE

            // More than three active bonuses start collapsed to the first three, with the toggle
            // showing viewMore. Three or fewer are shown in full with the toggle hidden.
            if (activeBonusList.size > 3) {
                // If the list size is greater than 3, add the first 3 items
                visibleUserList.add(activeBonusList[0])
                visibleUserList.add(activeBonusList[1])
                visibleUserList.add(activeBonusList[2])

                // Show the "View More" TextView
                requireView().findViewById<TextView>(R.id.tv_ViewMore).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_ViewMore).text = viewMore
                // Set the adapter with the first 3 items
                activBonusAdapter = ActiveBonusAdapter(
                    visibleUserList, requireContext(), getDisplayMetrics(),
                    labelsRepository,
                    mPreferencesManager
                )
                requireView().findViewById<RecyclerView>(R.id.rv_bonuses).adapter = activBonusAdapter
            } else {
                // If the list size is 3 or fewer, hide the "View More" TextView
                requireView().findViewById<TextView>(R.id.tv_ViewMore).visibility = View.GONE

                // Set the adapter with the entire list
                activBonusAdapter = ActiveBonusAdapter(
                    activeBonusList, requireContext(), getDisplayMetrics(),
                    labelsRepository,
                    mPreferencesManager
                )
                requireView().findViewById<RecyclerView>(R.id.rv_bonuses).adapter = activBonusAdapter
            }
        } else {
            // If the list size is 0, hide the layout
            requireView().findViewById<RelativeLayout>(R.id.rv_user_bonus).visibility = View.GONE
        }
    }

    /**
     * Stops the spinner 300 ms later, and only if a refresh is in progress, so loads that did not
     * come from a pull leave it untouched. The no-argument Handler posts to the looper of the
     * calling thread, which here is the observer's thread.
     */
    fun stopRefreshAfterDelay() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
            try {
                Handler().postDelayed({
                    stopRefreshing()
                }, 300)
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Formats both period bounds as "yyyy-MM-dd HH:mm:ss" and requests orderListCurrentPage of
     * size pageSize. The result arrives later through the payoutResult observer as an OrderList
     * state.
     */
    fun loadOrders(startTime: Long, endTime: Long) {
        val startDateTime = DateUtils.formatDateTime(startTime, "yyyy-MM-dd HH:mm:ss")
        val endDateTime = DateUtils.formatDateTime(endTime, "yyyy-MM-dd HH:mm:ss")
        payoutViewModel.handleAction(ViewState.GetOrderList, pageSize, orderListCurrentPage, startDateTime, endDateTime)
    }
    /**
     * Logs a screen-view analytics event named "Current Payout" each time the fragment starts, if
     * it is attached to an activity.
     */
    override fun onStart() {
        super.onStart()
        if (activity != null) {
            // Analytics
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Current Payout", requireActivity()))
        }
    }
    /**
     * The order matters: loadLabels fills fields that setupViews reads, and the progress overlay
     * is shown before the first request so each result branch can hide it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadLabels()
        setupViews()
        requireView().findViewById<View>(R.id.mainProgressLayout).visibility = View.VISIBLE
        payoutViewModel.handleAction(ViewState.GetCurrentEarnings)
        // Single observer for every PayoutViewModel result. Errors and successes are handled
        // separately, and within each the branch is chosen by the result's type.
        payoutViewModel.payoutResult.observe(viewLifecycleOwner, Observer { result ->
            result.error?.apply {
                when(this) {
                    is ErrorResult.CurrentEarnings -> {
                        // Every error branch hides the overlay, ends any refresh and logs the
                        // message. Loaded lists and page counters are left as they were.
                        if (requireView().findViewById<View>(R.id.mainProgressLayout).visibility == View.VISIBLE) {
                            requireView().findViewById<View>(R.id.mainProgressLayout).visibility = View.GONE
                        }
                        stopRefreshAfterDelay()
                        AppLogger.log("CurrentEarningsError API", this.message)
                    }
                    is ErrorResult.OrderList -> {
                        if (requireView().findViewById<View>(R.id.mainProgressLayout).visibility == View.VISIBLE) {
                            requireView().findViewById<View>(R.id.mainProgressLayout).visibility = View.GONE
                        }
                        stopRefreshAfterDelay()
                        AppLogger.log("Order list API", this.message)
                    }
                    is ErrorResult.BonusList  -> {
                        if (requireView().findViewById<View>(R.id.mainProgressLayout).visibility == View.VISIBLE) {
                            requireView().findViewById<View>(R.id.mainProgressLayout).visibility = View.GONE
                        }
                        stopRefreshAfterDelay()
                        AppLogger.log("Bonus list API", this.message)
                    }
                }

            }
            result.success?.apply {
                when(this) {
                    is ResourceState.CurrentEarnings -> {
                        if (requireView().findViewById<View>(R.id.mainProgressLayout).visibility == View.VISIBLE) {
                            requireView().findViewById<View>(R.id.mainProgressLayout).visibility = View.GONE
                        }
                        currentEarningsResponseModel = response
                        // Copied into a new list, so the view-more toggle works on the fragment's
                        // own list rather than the response's.
                        activeBonusList = ArrayList(currentEarningsResponseModel.data!!.activeBonuses!!)
                        bindEarningsData()
                        // A zero start date means there is no current period. The tabs are hidden
                        // and no orders are requested. Otherwise the dates are stored for paging
                        // and page 1 of orders is requested.
                        if(response.data!!.startDate!! == 0L) {
                            (activity as EarningActivity).hideTabs()
                        } else {
                            (activity as EarningActivity).showTabs()
                            requireView().findViewById<NestedScrollView>(R.id.scrollview).visibility = View.VISIBLE
                            currentPayoutStartDate = response.data!!.startDate!!
                            currentPayoutEndDate = response.data!!.endDate!!
                            loadOrders(currentPayoutStartDate, currentPayoutEndDate)
                        }
                    }
                    is ResourceState.CurrentEarningsDetailed -> {
                        // The detailed result is the reply to a pull-to-refresh, so it ends the
                        // spinner. After rebinding it also asks the activity to refresh its
                        // history fragment.
                        stopRefreshAfterDelay()
                        if (requireView().findViewById<View>(R.id.mainProgressLayout).visibility == View.VISIBLE) {
                            requireView().findViewById<View>(R.id.mainProgressLayout).visibility = View.GONE
                        }
                        currentEarningsResponseModel = response
                        activeBonusList = ArrayList(currentEarningsResponseModel.data!!.activeBonuses!!)
                        bindEarningsData()
                        currentPayoutStartDate = response.data!!.startDate!!
                        currentPayoutEndDate = response.data!!.endDate!!
                        if (response.data!!.startDate!! == 0L) {
                            (activity as EarningActivity).hideTabs()
                        } else {
                            (activity as EarningActivity).showTabs()
                            requireView().findViewById<NestedScrollView>(R.id.scrollview).visibility = View.VISIBLE
                            loadOrders(currentPayoutStartDate, currentPayoutEndDate)
                        }
                        (activity as EarningActivity).refreshHistoryFragment()
                    }
                    is ResourceState.OrderList -> {
                        if (requireView().findViewById<View>(R.id.mainProgressLayout).visibility == View.VISIBLE) {
                            requireView().findViewById<View>(R.id.mainProgressLayout).visibility = View.GONE
                        }
                        // Any page not exactly pageSize long ends paging: 20 rows out of 20 allows
                        // another page, while 7 rows marks the last.
                        orderListLastPage = response.data!!.results!!.size != pageSize
                        if (response.data!!.results!!.isNotEmpty()) {
                            orderListResult.addAll(ArrayList(response.data!!.results!!))
                            // On the first page select the orders tab and show the total count
                            if (orderListCurrentPage == 1) {
                                // The listener is set again before callOnClick because selecting a
                                // tab removes its own listener. callOnClick fires only a set
                                // listener, so without this the orders tab would not be selected
                                // after a refresh.
                                requireView().findViewById<LinearLayout>(R.id.btnByOrder).setOnClickListener(this@CurrentEarningsFragment)
                                requireView().findViewById<LinearLayout>(R.id.btnByOrder).callOnClick()
                                requireView().findViewById<TextView>(R.id.tv_by_orders).text = "${by_order}(${response.data!!.totalCount})"
                            }
                            // Shows the shared list container the first time any rows arrive.
                            if (requireView().findViewById<RelativeLayout>(R.id.rl_list_container).visibility == View.GONE) {
                                requireView().findViewById<RelativeLayout>(R.id.rl_list_container).visibility = View.VISIBLE
                            }

                            orderAdapter!!.setOrders(orderListResult)
                            requireView().findViewById<LinearLayout>(R.id.btnByOrder).visibility = View.VISIBLE
                        } else if (orderListResult.isEmpty()) {
                            // An empty orders response with no orders loaded hides the orders tab.
                            requireView().findViewById<LinearLayout>(R.id.btnByOrder).visibility = View.GONE
                        }
                        // Bonuses are requested only after the first orders page arrives. That way the
                        // bonus handler can see whether any orders exist before choosing a tab.
                        if (orderListCurrentPage == 1) {
                            loadBonuses()
                        }
                    }
                    is ResourceState.BonusList -> {
                        // Handles bonuses in the same way as orders, except for how the tab is
                        // chosen. The bonus tab is selected only if no orders were loaded when
                        // this page arrives, and its caption gets the response's total count.
                        if (requireView().findViewById<View>(R.id.mainProgressLayout).visibility == View.VISIBLE) {
                            requireView().findViewById<View>(R.id.mainProgressLayout).visibility = View.GONE
                        }
                        bonusListLastPage = response.data!!.results!!.size != pageSize
                        if (response.data!!.results!!.isNotEmpty()) {
                            bonusListResult.addAll(ArrayList(response.data!!.results!!))
                            if (orderListResult.size == 0 && bonusListResult.size > 0) {
                                requireView().findViewById<LinearLayout>(R.id.btnByBonus).callOnClick()
                            }
                            if (requireView().findViewById<RelativeLayout>(R.id.rl_list_container).visibility == View.GONE) {
                                requireView().findViewById<RelativeLayout>(R.id.rl_list_container).visibility = View.VISIBLE
                            }

                            // Refreshes the adapter that currently holds bonusListResult, whether
                            // or not it is the one shown.
                            bonusAdapter!!.setBonuses(bonusListResult)
                            requireView().findViewById<LinearLayout>(R.id.btnByBonus).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_by_bonus).text = "${by_bonus}(${response.data!!.totalCount})"
                        } else if (bonusListResult.isEmpty()) {
                            requireView().findViewById<LinearLayout>(R.id.btnByBonus).visibility = View.GONE
                            // With neither orders nor bonuses, the whole list container is hidden.
                            if (orderListResult.size == 0 && requireView().findViewById<RelativeLayout>(R.id.rl_list_container).visibility == View.VISIBLE) {
                                requireView().findViewById<RelativeLayout>(R.id.rl_list_container).visibility = View.GONE
                            }
                        }
                    }
                }
            }
        })
        // Gives the active-bonus RecyclerView its layout manager; bindEarningsData sets that
        // list's adapter.
        layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_bonuses).layoutManager = layoutManager

    }

    /**
     * Switches tabs, or toggles the active-bonus list. Both tab branches read
     * currentEarningsResponseModel, so a tab must not be selected before an earnings success.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnByBonus -> {
                // The selected tab drops its own listener so tapping it again does nothing, and
                // the other tab's listener is restored. The onScrollChanged paging check reads
                // isSelected.
                requireView().findViewById<LinearLayout>(R.id.btnByBonus).isSelected = true
                requireView().findViewById<LinearLayout>(R.id.btnByBonus).setOnClickListener(null)
                requireView().findViewById<TextView>(R.id.tv_by_bonus).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                requireView().findViewById<LinearLayout>(R.id.btnByOrder).setOnClickListener(this)
                requireView().findViewById<LinearLayout>(R.id.btnByOrder).isSelected = false
                requireView().findViewById<TextView>(R.id.tv_by_orders).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                // Header built from the localized total, earnings and from labels and the tab
                // name, the last three lowercased in the default locale. The value shows the
                // currency symbol followed by bonusAmount.
                requireView().findViewById<TextView>(R.id.tv_total_amout).text = "${totalStr} ${earningStr.lowercase(Locale.getDefault())} ${fromStr.lowercase(Locale.getDefault())} ${by_bonus.lowercase(Locale.getDefault())}"
                requireView().findViewById<TextView>(R.id.tv_total_value).text = "${currencySymbol}${CommonUtility.formatNumberString(currentEarningsResponseModel.data!!.bonusAmount)}"
                // A new adapter is built over the same bonusListResult, so rows loaded earlier on
                // other pages stay visible after switching back.
                bonusAdapter = context?.let { BonusListAdapter(bonusListResult, it, mPreferencesManager,labelsRepository) }
                requireView().findViewById<RecyclerView>(R.id.rv_adapter1).adapter = bonusAdapter
            }
            R.id.btnByOrder -> {
                requireView().findViewById<LinearLayout>(R.id.btnByOrder).isSelected = true
                requireView().findViewById<LinearLayout>(R.id.btnByOrder).setOnClickListener(null)
                requireView().findViewById<TextView>(R.id.tv_by_orders).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                requireView().findViewById<LinearLayout>(R.id.btnByBonus).setOnClickListener(this)
                requireView().findViewById<LinearLayout>(R.id.btnByBonus).isSelected = false
                requireView().findViewById<TextView>(R.id.tv_by_bonus).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<TextView>(R.id.tv_total_amout).text = "${totalStr} ${earningStr.lowercase(Locale.getDefault())} ${fromStr.lowercase(Locale.getDefault())} ${by_order.lowercase(Locale.getDefault())}"
                // The orders tab shows the period's earning, whereas the bonus tab shows
                // bonusAmount.
                requireView().findViewById<TextView>(R.id.tv_total_value).text =  "${currencySymbol}${CommonUtility.formatNumberString(currentEarningsResponseModel.data!!.earning)}"
                orderAdapter = OrderListAdapter(orderListResult, requireActivity().applicationContext, mPreferencesManager,labelsRepository)
                requireView().findViewById<RecyclerView>(R.id.rv_adapter1).adapter = orderAdapter
            }
            R.id.tv_ViewMore -> {
                // The expand or collapse direction is read from the toggle's current text.
                // Expanding shows every active bonus. Collapsing goes back to the first three and
                // scrolls to the top, and only applies when there are more than three.
                if (requireView().findViewById<TextView>(R.id.tv_ViewMore).text.equals(viewMore) && activeBonusList.size > 0) {
                    visibleUserList.clear()
                    visibleUserList.addAll(activeBonusList)
                    activBonusAdapter = ActiveBonusAdapter(
                        activeBonusList, requireContext(), getDisplayMetrics(),
                        labelsRepository,
                        mPreferencesManager
                    )
                    requireView().findViewById<RecyclerView>(R.id.rv_bonuses).adapter = activBonusAdapter
                    requireView().findViewById<TextView>(R.id.tv_ViewMore).text = viewLess
                } else if (requireView().findViewById<TextView>(R.id.tv_ViewMore).text.equals(viewLess) && activeBonusList.size > 3) {
                    // If the list size is greater than 3, add the first 3 items
                    visibleUserList.clear()
                    visibleUserList.add(activeBonusList[0])
                    visibleUserList.add(activeBonusList[1])
                    visibleUserList.add(activeBonusList[2])
                    activBonusAdapter = ActiveBonusAdapter(
                        visibleUserList,
                        requireContext(), getDisplayMetrics(), labelsRepository, mPreferencesManager
                    )
                    requireView().findViewById<RecyclerView>(R.id.rv_bonuses).adapter = activBonusAdapter
                    requireView().findViewById<TextView>(R.id.tv_ViewMore).text = viewMore
                    requireView().findViewById<NestedScrollView>(R.id.scrollview)
                        .scrollTo(0, 0)
                }


            }
        }
    }

    /**
     * Shows the overlay, clears all paging state and requests the detailed earnings. The detailed
     * result then rebinds the summary and restarts orders from page 1.
     */
    override fun onRefresh() {
        requireView().findViewById<View>(R.id.mainProgressLayout).visibility = View.VISIBLE
        resetPagination()
        payoutViewModel.handleAction(ViewState.GetCurrentEarningsDetailed)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Overrides the bonus last-page flag; the scroll handler reads it before requesting another
     * bonuses page.
     */
    fun setBonusListLastPage(value: Boolean) {
        bonusListLastPage = value
    }

    /**
     * Overrides the period end bound. Both bounds must be above zero before the scroll handler
     * pages orders.
     */
    fun setCurrentPayoutEndDate(value: Long) {
        currentPayoutEndDate = value
    }

    fun setCurrentPayoutStartDate(value: Long) {
        currentPayoutStartDate = value
    }

    /**
     * Overrides the orders last-page flag; while it is true, no further orders pages are requested
     * on scroll.
     */
    fun setOrderListLastPage(value: Boolean) {
        orderListLastPage = value
    }


    /**
     * Requests bonusListCurrentPage with size pageSize. Unlike the orders request, it passes no
     * period bounds.
     */
    fun loadBonuses() {
        payoutViewModel.handleAction(ViewState.GetBonusList, pageSize, bonusListCurrentPage)
    }


}
