/*
 * Shows the orders of one trip summary. It reads the trip's id, name and date range from the
 * launching intent's "tripDetails" bundle, asks the presenter for the trip header and, once the
 * header arrives, requests orders page by page as the user scrolls. Every reply comes back through
 * one observed result, whose success state decides whether to store header totals, rebuild the
 * grouped order list or show the empty state. The paging fields mLoading, pageNumber and
 * mPreviousTotal are shared between that observer and the scroll listener.
 */
package com.norvalia.tracknext.ui.tripsSummary.summaryTripDetails

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import java.util.Collections
import androidx.appcompat.app.AppCompatActivity
import unnamed.CommonUtility
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import unnamed.DefaultViewModelFactories
import unnamed.Logger
import unnamed.SnackbarHelper
import unnamed.TripDetailsState
import unnamed.TripDetailsRequest
import unnamed.TripOrderDetailsAdapter
import unnamed.TripOrderDetailsModel
import androidx.core.content.ContextCompat

class SummaryTripDetailsActivity : AppCompatActivity() {

    /**
     * Created lazily on first use and kept in this activity's ViewModelStore, so it survives
     * configuration changes; its factory comes from the defaultViewModelProviderFactory override
     * below.
     */
    private val summaryTripDetailsViewModel: SummaryTripDetailsPresenter by ViewModelLazy(
        SummaryTripDetailsPresenter::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    /** Its presenter comes from the app's view-model map, as on the other trip summary screens. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The single indefinite loading message, built on the first showLoadingSnackBar call and kept
     * afterwards.
     */
    private var loadingSnackBar: Snackbar? = null
    /**
     * Adapter item count recorded after the last finished page load; the scroll listener compares
     * the current count against it to tell when a requested page has arrived.
     */
    private var mPreviousTotal = 0
    /**
     * Used only for the open log written in onCreate.
     */
    private val simpleTag: String? = SummaryTripDetailsActivity::class.java.simpleName
    private lateinit var tripSummaryOrderDetailsAdapter: TripOrderDetailsAdapter

    /* Variables for populating Order List  */
    private val mOrdersList = ArrayList<TripOrderDetailsModel.DataResults>()
    /**
     * True while a page request is in flight, and blocks further page requests until then. It
     * starts true so that the scroll listener also waits for the first page to arrive.
     */
    private var mLoading = true
    /**
     * Page number sent with each paged request; it is set to 1 when the screen loads and
     * decremented again if a later page fails.
     */
    private var pageNumber = 0
    private val mPageSize = 20

    /**
     * The trip bundle from the intent; saveHeaderDetails also writes the header totals into it,
     * and it is handed to each new adapter.
     */
    private lateinit var dataBundle: Bundle
    private lateinit var startDateSendAPI: String
    private lateinit var endDateSendToAPI: String

    private lateinit var trackNextApplication: TrackNextApplication

    companion object {
        /**
         * Screen name for the analytics screen_view event and tag for the debug log.
         */
        private const val TAG = "Summary Trip Details"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackNextApplication = application as TrackNextApplication
        Logger.info(simpleTag, "Open_$simpleTag")
        // All layout, toolbar and request setup happens in this call, so the presenter is asked
        // for data only after the content view exists.
        loadTripDetails()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen with a slide-out animation rather than
        // navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen from another one counts as a new
        // screen view.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = CommonUtility.getScreenViewBundle(TAG, this)
        mFirebaseAnalytics.logEvent("screen_view", bundle)
    }

    private fun showLoadingSnackBar(message: String) {
        // Once the snackbar exists, this method never rebuilds or re-shows it; later calls only
        // dismiss it if it is visible, so message is used on the first call only.
        if (loadingSnackBar != null) {
            if (loadingSnackBar!!.isShown) {
                loadingSnackBar!!.dismiss()
            }
        } else {
            loadingSnackBar = SnackbarHelper.make(
                this,
                findViewById<ConstraintLayout>(R.id.snackbarContainer),
                message,
                SnackbarHelper.MessageType.LOADING,
                SnackbarHelper.MessagePosition.BOTTOM,
                Snackbar.LENGTH_INDEFINITE
            ).build()
            loadingSnackBar!!.show()
        }
    }

    private fun showSnackBar(message: String) {
        SnackbarHelper.make(
            this,
            findViewById<ConstraintLayout>(R.id.snackbarContainer),
            message,
            SnackbarHelper.MessageType.NONE,
            SnackbarHelper.MessagePosition.BOTTOM,
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Does nothing if the loading snackbar was never created or is already hidden, so every result
     * branch can call it.
     */
    private fun dismissLoadingSnackBar() {
        if (loadingSnackBar != null) {
            if (loadingSnackBar!!.isShown) {
                loadingSnackBar!!.dismiss()
            }
        }
    }

    private fun loadTripDetails() {
        setContentView(R.layout.activity_summary_trip_details)
        var message = getString(R.string.please_wait_dialog)
        showLoadingSnackBar(message)
        // Paging restarts at page 1; the header request itself carries no page number.
        pageNumber = 1

        // The dates and tripId come from the nested "tripDetails" bundle. setupToolbar and the
        // header request below read dataBundle and the dates, so they rely on this block having
        // run with that key present. A missing date key becomes the text "null" through toString.
        if (getIntent() != null) {
            if (getIntent().extras != null) {
                if (getIntent().extras!!.containsKey("tripDetails")) {
                    dataBundle = getIntent().extras!!.getBundle("tripDetails")!!
                    startDateSendAPI = dataBundle.getString("tripStartDate").toString()
                    endDateSendToAPI = dataBundle.getString("tripEndDate").toString()

                }
            }
        }
        setupToolbar()
        // Only the header is requested here; the first order page is requested from
        // saveHeaderDetails once the header succeeds.
        summaryTripDetailsViewModel.handleAction(
            TripDetailsRequest.TripHeaderDetails(
                startDateSendAPI,
                endDateSendToAPI,
                dataBundle.getLong("tripId")
            )
        )

        summaryTripDetailsViewModel.summaryTripDetailsResults.observe(
            this
        ) {
            // Example: if page 3 fails, pageNumber drops back to 2 and mLoading is cleared, so the
            // next scroll that meets the threshold requests page 3 again. A failure on page 1
            // leaves mLoading as it was.
            it.error?.let { alertMessage ->
                this.showSnackBar(alertMessage)
                this.dismissLoadingSnackBar()
                if (mLoading && pageNumber > 1) {
                    pageNumber--
                    mLoading = false
                }
            }

            // Every success state first dismisses the loading snackbar that was shown when the
            // screen loaded.
            it.success?.let { itemSummary ->
                when (itemSummary) {
                    is TripDetailsState.TripDetailsSuccess -> {
                        this.dismissLoadingSnackBar()
                        this.populateOrderList(itemSummary)
                    }
                    is TripDetailsState.TripHeaderSuccess -> {
                        this.dismissLoadingSnackBar()
                        this.saveHeaderDetails(itemSummary)
                    }
                    is TripDetailsState.ShowEmptyState -> {
                        this.dismissLoadingSnackBar()
                        this.showError(itemSummary)
                    }

                }
            }
        }


    }

    private fun populateOrderList(tripSummaryOrders: TripDetailsState.TripDetailsSuccess?) {
        if (tripSummaryOrders != null && tripSummaryOrders.orders.size > 0) {

            // Pages accumulate in mOrdersList, so each new page re-sorts and regroups every order
            // received so far and then replaces the adapter.
            mOrdersList.addAll(tripSummaryOrders.orders)
            var ordersSendToSummaryOrderList = ArrayList<TripOrderDetailsModel.DataResults>()
            /* Sorting Orders List Based on BookingTime  */
            Collections.sort(mOrdersList) { o1, o2 ->
                compareOrders(o1, o2)
            }

            /* Filtering Sorted Orders list based on Building Name, Landmark, Floor  */
            val map = HashMap<String, ArrayList<TripOrderDetailsModel.DataResults>>()
            // Example: orders in Tower A, Main Gate, floor 3 share the key "Tower A-Main Gate-3".
            // Because the list is already sorted, each group's list keeps newest-first order, but
            // the order of the groups themselves in the HashMap is not set by the sort.
            for (buildingLevelOrderPair in 0 until mOrdersList.size) {
                val key = mOrdersList[buildingLevelOrderPair].buildingName + "-" + mOrdersList[buildingLevelOrderPair].landmark +
                        "-" + mOrdersList[buildingLevelOrderPair].floor
                if (map.containsKey(key)) {
                    val oldList = map[key]
                    oldList!!.add(mOrdersList[buildingLevelOrderPair])
                    map[key] = oldList
                } else {
                    val newList = arrayListOf(mOrdersList[buildingLevelOrderPair])
                    map[key] = newList
                    ordersSendToSummaryOrderList.add(mOrdersList[buildingLevelOrderPair])
                }
            }
            /* Passing all the data parameters to Adapter  */
            tripSummaryOrderDetailsAdapter = TripOrderDetailsAdapter(
                this,
                map,
                tripSummaryOrders.labelsRepository,
                dataBundle,
                tripSummaryOrders.metricConversionRepository,
                tripSummaryOrders.preferencesManager
            )
            val layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
            findViewById<RecyclerView>(R.id.ordersRecyclerView).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.ordersRecyclerView).adapter = tripSummaryOrderDetailsAdapter
        } else {
            tripSummaryOrderDetailsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sorts descending by bookingTime: for times 200 and 100 it returns -1, placing the 200 order
     * first. Equal times return 0, and Collections.sort is stable, so those orders keep their
     * arrival order.
     */
    private fun compareOrders(
        firstElement: TripOrderDetailsModel.DataResults,
        secondElement: TripOrderDetailsModel.DataResults
    ) =
        if (firstElement.bookingTime > secondElement.bookingTime)
            -1
        else if (firstElement.bookingTime == secondElement.bookingTime)
            0
        else
            1

    private fun saveHeaderDetails(headerDetails: TripDetailsState.TripHeaderSuccess) {
        Logger.debug(TAG, "saveHeaderDetails :-${headerDetails.summary}")
        // The totals go into the same Bundle that is passed to each TripOrderDetailsAdapter, so
        // every adapter built after this point receives them.
        dataBundle.putInt("NO_OF_TRIPS", headerDetails.summary.noOfTrips)
        dataBundle.putDouble("TOTAL_AMOUNT_COLLECTED", headerDetails.summary.totalAmountCollected)
        dataBundle.putDouble("TOTAL_CASH_AMOUNT", headerDetails.summary.totalCashAmount)
        dataBundle.putDouble("TOTAL_CARD_AMOUNT", headerDetails.summary.totalCardAmount)
        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.ordersRecyclerView).layoutManager = layoutManager
        // Requests the first page using pageNumber 1 from loadTripDetails; mLoading is still true
        // from its initial value, so the listener waits for this page before asking for more.
        summaryTripDetailsViewModel.handleAction(
            TripDetailsRequest.PagedTripDetails(
                startDateSendAPI,
                endDateSendToAPI,
                dataBundle.getLong("tripId"),
                pageNumber,
                mPageSize
            )
        )
        // Each header success adds one more listener to the list.
        findViewById<RecyclerView>(R.id.ordersRecyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with 20 items loaded, 8 children on screen and the first visible at
                // position 8, 20 - 8 = 12 is at most 8 + 5 = 13, so the next page is requested.
                // childCount includes partly visible rows.
                val visibleItemCount = recyclerView.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                if (mLoading) {
                    // Arrival is judged only by the adapter's item count growing past
                    // mPreviousTotal, not by the observer.
                    if (totalItemCount > mPreviousTotal) {
                        mLoading = false   /* the requested page has arrived */
                        mPreviousTotal = totalItemCount /* remember the item count after the last load */
                    }
                }
                val visibleThreshold = 5
                if (!mLoading && totalItemCount - visibleItemCount
                    <= firstVisibleItem + visibleThreshold
                ) {
                    summaryTripDetailsViewModel.handleAction(
                        TripDetailsRequest.PagedTripDetails(
                            startDateSendAPI,
                            endDateSendToAPI,
                            dataBundle.getLong("tripId"),
                            ++pageNumber,
                            mPageSize
                        )
                    )
                    // Set right after the request, so further scroll events cannot ask for another
                    // page until this one grows the item count.
                    mLoading = true
                }

            }
        })
    }

    private fun setupToolbar() {
        // Uses the layout's toolbar as the action bar, with a back icon, and shows the trip name
        // in place of the logo; dataBundle must already be set.
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setPadding(5, 0, 0, 0)
        findViewById<Toolbar>(R.id.toolbar).setContentInsetsRelative(0, 0)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        findViewById<View>(R.id.toolbarLogo).visibility = View.GONE
        findViewById<TextView>(R.id.tripNameTitle).text = dataBundle.getString("tripName")
        findViewById<TextView>(R.id.tripNameTitle).visibility = View.VISIBLE
    }


    /**
     * Hides the list and shows the empty-state layout with the presenter's message; nothing in
     * this class makes the list visible again.
     */
    private fun showError(tripSummary : TripDetailsState.ShowEmptyState) {
        findViewById<RecyclerView>(R.id.ordersRecyclerView).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.emptyStateLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.emptyStateMessage).text = tripSummary.message
    }

    override fun onBackPressed() {
        // Back handling is left entirely to CommonUtility; super.onBackPressed is not called here.
        CommonUtility.handleBackPressed(this)
    }
}
