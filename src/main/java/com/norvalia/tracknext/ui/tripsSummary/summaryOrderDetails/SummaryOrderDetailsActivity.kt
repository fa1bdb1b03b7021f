/*
 * Shows the orders of one trip, taking its dates and id from the "tripDetails" extra bundle. It
 * asks the presenter for a toolbar title and header totals. When the header arrives, it requests
 * order pages of 20 and asks for more as the list is scrolled. Every result comes back through one
 * observed stream in setupScreen, whose states are sent to the toolbar, header, orders or error
 * handlers. Orders from all pages are kept together, sorted newest first and grouped by building,
 * landmark and floor, then handed to a fresh adapter that keeps the scroll position.
 */
package com.norvalia.tracknext.ui.tripsSummary.summaryOrderDetails

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import unnamed.BaseInjectingActivity
import unnamed.CommonUtility
import unnamed.Logger5
import unnamed.SnackbarHelper
import unnamed.SummaryOrderDetailsState
import unnamed.TripAction
import unnamed.TripOrderDetailsModel.DataResults as TripOrder
import unnamed.TripOrderSummaryAdapter
import androidx.core.content.ContextCompat

class SummaryOrderDetailsActivity : BaseInjectingActivity() {

    /**
     * Obtained through viewModels(), so the presenter is scoped to this activity and outlives
     * configuration changes.
     */
    private val summaryOrderDetailsViewModel: SummaryOrderDetailsPresenter by viewModels()

    /**
     * Stays 0 until the header loads, is set to 1 for the first request and is pre-incremented for
     * each later page.
     */
    private var pageNumber: Int = 0
    /**
     * Starts true so the scroll listener does not request a page until the item count first grows
     * past mPreviousTotal.
     */
    private var mLoading: Boolean = true

    private val _tag: String = javaClass.simpleName
    private lateinit var application: TrackNextApplication

    /**
     * Collects the orders of every page received and is never cleared, so each new page adds to
     * it.
     */
    private val mOrdersList = mutableListOf<TripOrder>()
    private val mPageSize = 20
    /**
     * Item count seen when the last page arrived; a later rise above it clears mLoading.
     */
    private var mPreviousTotal = 0
    private var mNoOfTrips = 0
    private lateinit var tripSummaryOrderDetailsAdapter: TripOrderSummaryAdapter
    /**
     * dataBundle, startDate and endDate are set only when the intent carries "tripDetails";
     * setupScreen reads them right after, so the activity needs that extra to start.
     */
    private lateinit var dataBundle: Bundle
    private lateinit var startDate: String
    private lateinit var endDate: String
    /**
     * Built once on the first call to showLoadingSnackBar and then kept.
     */
    private var loadingSnackBar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application = this.getApplication() as TrackNextApplication
        Logger5.info(_tag, "Open_" + _tag)
        setupScreen()
    }

    /**
     * The toolbar home arrow finishes with a slide animation, while the back key goes through
     * CommonUtility.finishActivityLeft instead.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                overridePendingTransition(
                    R.anim.move_left_in_activity,
                    R.anim.move_right_out_activity
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, labelled with the companion TAG rather than _tag.
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            CommonUtility.createScreenBundle(TAG, this)
        )
    }

    override fun onBackPressed() {
        CommonUtility.finishActivityLeft(this)
    }

    /**
     * The first call builds and shows an indefinite loading message; when the snackbar already
     * exists, a call only dismisses it if it is visible.
     */
    fun showLoadingSnackBar(message: String) {
        if (loadingSnackBar != null) {
            if (loadingSnackBar!!.isShown) loadingSnackBar!!.dismiss()
        } else {
            loadingSnackBar = SnackbarHelper.make(
                this,
                findViewById<ConstraintLayout>(R.id.rootLayout),
                message,
                SnackbarHelper.MessageType.LOADING,
                SnackbarHelper.MessagePosition.BOTTOM,
                Snackbar.LENGTH_INDEFINITE
            ).build()
            loadingSnackBar!!.show()
        }
    }

    fun showSnackBar(message: String) {
        SnackbarHelper.make(
            this,
            findViewById<ConstraintLayout>(R.id.rootLayout),
            message,
            SnackbarHelper.MessageType.NONE,
            SnackbarHelper.MessagePosition.BOTTOM,
            0
        ).show()
    }

    /**
     * Does nothing if the loading snackbar was never built or is not showing; the instance is kept
     * for reuse.
     */
    fun dismissLoadingSnackBar() {
        if (loadingSnackBar != null) {
            if (loadingSnackBar!!.isShown) loadingSnackBar!!.dismiss()
        }
    }

    private fun setupScreen() {
        setContentView(R.layout.activity_order_details)
        // Shown before any request goes out, and hidden by the observer when orders, the header or
        // an error arrives.
        showLoadingSnackBar(getString(R.string.please_wait_dialog))
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("tripDetails")) {
            dataBundle = intent.extras!!.getBundle("tripDetails")!!

            // A missing date becomes the text "null", because toString on a null String? returns
            // that word.
            startDate = dataBundle.getString("tripStartDate").toString()
            endDate = dataBundle.getString("tripEndDate").toString()

            mNoOfTrips = dataBundle.getInt("NO_OF_TRIPS")
        }

        // The toolbar title is requested first, then the header; the header's arrival in
        // showHeaderDetails starts the page requests.
        summaryOrderDetailsViewModel.dispatchAction(TripAction.SetCustomToolBar(getString(R.string.order_details_screen)))
        summaryOrderDetailsViewModel.dispatchAction(
            TripAction.TripHeaderDetailsAPI(
                startDate,
                endDate,
                dataBundle.getLong("tripId")
            )
        )

        // One emission can carry both an error and a success state, and both are handled.
        summaryOrderDetailsViewModel.summaryOrderDetailsResults.observe(this) { it ->
            it.error?.let { showSnackBar(it); dismissLoadingSnackBar() }

            it.success?.let { state ->
                when (state) {
                    is SummaryOrderDetailsState.OrdersLoaded -> {
                        dismissLoadingSnackBar()
                        showOrders(state)
                    }

                    is SummaryOrderDetailsState.HeaderLoaded -> {
                        dismissLoadingSnackBar()
                        showHeaderDetails(state)
                    }

                    is SummaryOrderDetailsState.ToolbarLoaded -> {
                        // No dismissal here, because the header and orders are still loading.
                        showToolbar(state)
                    }

                    is SummaryOrderDetailsState.ErrorLoaded -> {
                        dismissLoadingSnackBar()
                        showErrorState(state)
                    }
                }
            }
        }
    }

    /**
     * A null or empty page only refreshes the existing adapter; a non-empty page rebuilds the
     * groups from every order received so far.
     */
    fun showOrders(ordersState: SummaryOrderDetailsState.OrdersLoaded?) {
        if (ordersState != null && ordersState.orders.size > 0) {
            mOrdersList.addAll(ordersState.orders)

            val sortedOrderDateTime = ArrayList<TripOrder>()

            // Newest first: descending by booking time
            mOrdersList.sortWith { first, second ->
                when {
                    // For booking times 300, 100 and 200 this orders the list as 300, 200, 100.
                    first.bookingTime > second.bookingTime -> -1
                    first.bookingTime == second.bookingTime -> 0
                    else -> 1
                }
            }

            // Group orders sharing the same key; the first order of each group goes to the list
            val ordersMap = HashMap<String, ArrayList<TripOrder>>()
            for (i in mOrdersList.indices) {
                // Orders with the same building, landmark and floor share a key, such as
                // "A-Gate-2"; a null part appears in the key as the text null.
                val key =
                    "" + mOrdersList[i].buildingName + "-" + mOrdersList[i].landmark + "-" + mOrdersList[i].floor

                // Because the list is sorted just above, the order that opens a group in
                // sortedOrderDateTime is the one with the highest bookingTime in that group.
                if (ordersMap.containsKey(key)) {
                    // The group list is changed in place, so putting it back under the same key
                    // changes nothing.
                    val value = ordersMap[key]!!
                    value.add(mOrdersList[i])
                    ordersMap[key] = value
                } else {
                    val value = ArrayList<TripOrder>()
                    value.add(mOrdersList[i])
                    ordersMap[key] = value
                    // sortedOrderDateTime therefore holds one order per key, in newest-first
                    // order, while ordersMap holds the full groups.
                    sortedOrderDateTime.add(mOrdersList[i])
                }
            }

            // A new adapter is built for each page. It gets the same dataBundle, which by now
            // holds the header totals.
            tripSummaryOrderDetailsAdapter = TripOrderSummaryAdapter(
                this@SummaryOrderDetailsActivity,
                ordersMap,
                sortedOrderDateTime,
                dataBundle,
                (ordersState!!.labelsRepository),
                ordersState!!.preferencesManager,
                ordersState.metricConversionRepository
            )
            // The scroll state of the old layout manager is saved and restored onto the new one,
            // so the list does not jump to the top when a page is added.
            val listState = findViewById<RecyclerView>(R.id.ordersRecyclerView).layoutManager?.onSaveInstanceState()
            val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.ordersRecyclerView).layoutManager = mLayoutManager
            findViewById<RecyclerView>(R.id.ordersRecyclerView).adapter = tripSummaryOrderDetailsAdapter
            listState?.let { mLayoutManager.onRestoreInstanceState(it) }
        } else {
            // Before the first non-empty page, the adapter is uninitialized and nothing happens.
            if (::tripSummaryOrderDetailsAdapter.isInitialized) tripSummaryOrderDetailsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Puts the three header totals into dataBundle before any adapter is created, then starts
     * paging.
     */
    fun showHeaderDetails(headerState: SummaryOrderDetailsState.HeaderLoaded) {
        Logger5.debug(TAG, "saveHeaderDetails :-${headerState.header}")
        dataBundle.putDouble("TOTAL_AMOUNT_COLLECTED", headerState.header.totalAmountCollected)
        dataBundle.putDouble("TOTAL_CASH_AMOUNT", headerState.header.totalCashAmount)
        dataBundle.putDouble("TOTAL_CARD_AMOUNT", headerState.header.totalCardAmount)
        // Paging restarts at page 1 each time a header arrives.
        pageNumber = 1
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.ordersRecyclerView).layoutManager = mLayoutManager
        summaryOrderDetailsViewModel.dispatchAction(
            TripAction.TripDetailsAPI(
                startDate,
                endDate,
                dataBundle.getLong("tripId"),
                pageNumber,
                mPageSize
            )
        )

        // Load the next page when the list is scrolled near its end
        findViewById<RecyclerView>(R.id.ordersRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, with 20 items, 8 children on screen and position 7 first visible,
                // 20 - 8 = 12 is at most 7 + 5 = 12, so the next page is requested.
                val visibleItemCount: Int = recyclerView.childCount
                val totalItemCount: Int = recyclerView.layoutManager!!.itemCount
                val firstVisibleItemPosition: Int =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val visibleThreshold = 5
                // After a request, further requests wait until the adapter's item count grows
                // beyond the count recorded for the last page.
                if (mLoading) {
                    if (totalItemCount > mPreviousTotal) {
                        mLoading = false
                        mPreviousTotal = totalItemCount
                    }
                }
                if (!mLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItemPosition + visibleThreshold)) {
                    summaryOrderDetailsViewModel.dispatchAction(
                        TripAction.TripDetailsAPI(
                            startDate,
                            endDate,
                            dataBundle.getLong("tripId"),
                            (++pageNumber),
                            mPageSize
                        )
                    )
                    mLoading = true
                }
            }
        })
    }

    /**
     * Installs the layout's toolbar as the action bar with a back icon; the home button is handled
     * in onOptionsItemSelected. The header view is hidden in favour of the title text.
     */
    fun showToolbar(toolbarState: SummaryOrderDetailsState.ToolbarLoaded) {
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setPadding(5, 0, 0, 0)
        findViewById<Toolbar>(R.id.toolbar).setContentInsetsRelative(0, 0)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(
            ContextCompat.getDrawable(
                this@SummaryOrderDetailsActivity,
                R.drawable.ic_back
            )
        )
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        findViewById<View>(R.id.headerView).visibility = View.GONE
        findViewById<TextView>(R.id.toolbarTitle).text = (toolbarState.title)
        findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE

    }

    /**
     * Hides the order list and shows the empty-state layout with the presenter's message.
     */
    fun showErrorState(errorState: SummaryOrderDetailsState.ErrorLoaded) {
        findViewById<RecyclerView>(R.id.ordersRecyclerView).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.emptyStateLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.emptyStateMessage).text = (errorState.message)
    }

    companion object {
        /**
         * Used for the analytics screen name and the header debug log, while _tag, the class's
         * simple name, labels the open log.
         */
        private const val TAG = "Summary Order Details"
    }
}
