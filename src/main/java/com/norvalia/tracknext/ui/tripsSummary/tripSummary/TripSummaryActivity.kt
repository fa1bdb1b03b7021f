/*
 * Shows the trips recorded within a date range as a paged, grouped list with distance and amount
 * totals, starting from a range built from the current time. setupViews sends TripSummary events
 * to the presenter and observes tripSummaryResults, routing each result to showTripSummary,
 * showNoTripsState or showToolbarError. A scroll listener requests further pages of pageSize, and
 * parseAndStore, called back by the date-range dialog, resets paging and reloads with the new
 * range; both share pageNumber, mLoading, mPreviousTotal and the range strings. Tapping the totals
 * header opens SummaryOrderDetailsActivity with those totals, and leaving through back or up
 * clears the stored range preferences.
 */
package com.norvalia.tracknext.ui.tripsSummary.tripSummary

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.widget.Button
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.response.TripSummaryResponseData
import com.norvalia.tracknext.ui.tripsSummary.summaryOrderDetails.SummaryOrderDetailsActivity


import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

import javax.inject.Inject

import unnamed.AnalyticsUtility
import unnamed.BaseInjectingActivity
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.DateTimeCallback
import unnamed.DateTimeDialogFragment
import unnamed.DateUtils2
import androidx.lifecycle.ViewModelLazy
import unnamed.NorvaLiaConstants
import unnamed.Logger
import unnamed.PreferencesManager
import unnamed.ScreenEvent
import unnamed.SnackbarHelper
import unnamed.TripSummaryResult
import unnamed.TripDetailState
import androidx.core.content.ContextCompat

class TripSummaryActivity : BaseInjectingActivity(), View.OnClickListener, DateTimeCallback {

    private val tag = TripSummaryActivity::class.java.simpleName
    @Inject lateinit var analyticsUtility: AnalyticsUtility

    private var isShouldRefresh: Boolean = false
    /**
     * Range bounds in the dd MMM, yyyy HH:mm:ss pattern, set in setupViews and replaced by
     * parseAndStore; every page request, the adapter and the order-details screen read them.
     */
    private lateinit var tripEndDate: String
    private lateinit var tripStartDate: String
    /**
     * One-based page index: reset to 1 before each new range and incremented per scroll request,
     * and showTripSummary clears the stored trips only when it is 1.
     */
    private var pageNumber: Int = 0
    private var trackNextApplication: TrackNextApplication? = null
    @Inject
    lateinit var mPreferencesManager: PreferencesManager
    /**
     * True while a page request is in flight; the scroll listener sends no request until the item
     * count grows past mPreviousTotal.
     */
    private var mLoading = true
    /**
     * Adapter item count recorded when the last requested page showed up; reset to 0 with each new
     * range.
     */
    private var mPreviousTotal: Int = 0
    private var mAdapter: TripSummaryDataAdapter? = null
    private var totalDistance: Double = 0.toDouble()
    private var numberOfTrips: Int = 0
    private lateinit var distanceTravelledRecord: MutableList<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>
    private val pageSize = 20
    /**
     * Formatted totals kept for openSummaryOrderDetails; the header listener that reads them is
     * set only after showTripSummary assigns them.
     */
    private lateinit var amountWithSymbol: String
    private lateinit var txtDistanceWithSymbol: String
    private var amountValue: Double = 0.toDouble()
    // Views of R.layout.activity_trip_summary.
    private val recyclerViewTripsSummary: RecyclerView get() = findViewById(R.id.recyclerViewTripsSummary)
    /**
     * Each of these getters calls findViewById on every access, so none may be read before
     * setContentView in setupViews.
     */
    private val t_ToolBarTrips: Toolbar get() = findViewById(R.id.t_ToolBarTrips)
    private val layoutTripsHeader: View get() = findViewById(R.id.layoutTripsHeader)
    private val textViewTitle: TextView get() = findViewById(R.id.textViewTitle)
    private val textViewDate: TextView get() = findViewById(R.id.textViewDate)
    private val rvTripSummary: View get() = findViewById(R.id.rvTripSummary)
    private val ll_errorLayoutTripSummary: View get() = findViewById(R.id.ll_errorLayoutTripSummary)
    private val btChangeDataTimeRange: Button get() = findViewById(R.id.btChangeDataTimeRange)
    private val txtViewErrorLayoutTripSummary: TextView get() = findViewById(R.id.txtViewErrorLayoutTripSummary)
    private val textViewTotalDistanceMetricsName: TextView get() = findViewById(R.id.textViewTotalDistanceMetricsName)
    private val textViewTotalDistanceMetricsCount: TextView get() = findViewById(R.id.textViewTotalDistanceMetricsCount)
    private val textViewTotalAmtMetricsName: TextView get() = findViewById(R.id.textViewTotalAmtMetricsName)
    private val textViewTotalAmtMetricsCount: TextView get() = findViewById(R.id.textViewTotalAmtMetricsCount)
    private val dropDownArrow: View get() = findViewById(R.id.dropDownArrow)
    private val calenderImageView: View get() = findViewById(R.id.calenderImageView)
    /**
     * Resolved on first access through the two provider objects, which hand over the activity's
     * ViewModelStore and default factory at that moment.
     */
    private val tripSummaryDataPresenter: TripSummaryDataPresenter by ViewModelLazy(TripSummaryDataPresenter::class, ViewModelStoreProvider(this), DefaultViewModelFactoryProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackNextApplication = application as TrackNextApplication
        Logger.log(tag, "Open_" + tag)
        setupViews()
    }

    /**
     * setContentView must come first: the view getters and the loading bar's anchor view need the
     * inflated layout.
     */
    fun setupViews() {
        setContentView(R.layout.activity_trip_summary)
        showLoadingSnackBar(getString(R.string.please_wait_dialog))

        tripSummaryDataPresenter.handleAction(ScreenEvent.SetToolbar(getString(R.string.trip_summary)))
        calenderImageView.setOnClickListener(this)
        btChangeDataTimeRange.setOnClickListener(this)

        pageNumber = 1
        var mlayoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false)
        recyclerViewTripsSummary.layoutManager=mlayoutManager
        // The first range is derived from the current time by DateUtils2, in the same pattern
        // parseAndStore later produces.
        tripStartDate = DateUtils2.getStartDateTime("dd MMM, yyyy HH:mm:ss", Calendar.getInstance().getTimeInMillis())
        tripEndDate = DateUtils2.getEndDateTime("dd MMM, yyyy HH:mm:ss", Calendar.getInstance().getTimeInMillis())
        Logger.log(TAG, "tripsDate: tripStartDate ==> $tripStartDate")
        Logger.log(TAG, "tripsDate: tripEndDate==> $tripEndDate")
        tripSummaryDataPresenter.handleAction(ScreenEvent.TripSummary(tripStartDate, tripEndDate, pageNumber, pageSize))
        textViewDate.text = DateUtils2.getFormattedDate("dd MMM", 0)
        recyclerViewTripsSummary.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView,
                                    dx: Int,
                                    dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = recyclerView.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val pastVisibleItems = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // A pending load counts as done once the item count exceeds the last recorded
                // total; with mPreviousTotal 20, a list of 20 keeps waiting and 40 clears mLoading
                // and records 40. If a page adds nothing, mLoading stays true and no more pages
                // are requested until parseAndStore resets it.
                if (mLoading) {
                    if (totalItemCount > mPreviousTotal) {
                        mLoading = false
                        mPreviousTotal = totalItemCount
                    }
                }
                // Request the next page once the list is scrolled close to its end
                if (!mLoading) {
                    // Fires when five or fewer items remain after the visible window: 40 items, 8
                    // visible and first visible 27 give 32 <= 32, so the next page is requested.
                    if (totalItemCount - visibleItemCount <= pastVisibleItems + 5) {
                        val presenter = tripSummaryDataPresenter
                        val startDate = tripStartDate
                        val endDate = tripEndDate
                        pageNumber = pageNumber + 1
                        presenter.handleAction(ScreenEvent.TripSummary(startDate, endDate, pageNumber, pageSize))
                        // Set right after the request so further scroll events don't send the same
                        // page again.
                        mLoading = true
                    }
                }
            }
        })

        // Observed with the activity as lifecycle owner. A result's message and state are handled
        // independently, so one result can show an error and also change the screen; only the
        // custom-title state leaves the loading bar up.
        tripSummaryDataPresenter.tripSummaryResults.observe(this) { result: TripSummaryResult ->
            result.message?.let {
                showErrorSnackBar(it)
                dismissLoadingSnackBar()
            }

            result.state?.let {
                when (it) {
                    is TripDetailState.TripDetailsSuccess -> {
                        dismissLoadingSnackBar()
                        showTripSummary(it)
                    }
                    is TripDetailState.ShowEmptyState -> {
                        dismissLoadingSnackBar()
                        showNoTripsState(it)
                    }
                    is TripDetailState.ShowCustomTitle -> showToolbarError(it)
                }
            }
        }

    }

    /**
     * Creates and shows the bar only when none exists yet; once one exists, a call dismisses it if
     * shown and displays nothing new.
     */
    private fun showLoadingSnackBar(message: String) {
        if (loadingSnackBar != null) {
            if (loadingSnackBar!!.isShown) {
                loadingSnackBar!!.dismiss()
            }
        } else {
            loadingSnackBar = SnackbarHelper.create(this, rvTripSummary,
                    message, SnackbarHelper.MessageType.LOADING,
                    SnackbarHelper.MessagePosition.BOTTOM,
                    Snackbar.LENGTH_INDEFINITE).build()
            loadingSnackBar!!.show()
        }
    }

    /**
     * Does nothing when the bar was never created or is already hidden, so every result path may
     * call it.
     */
    private fun dismissLoadingSnackBar() {
        if (loadingSnackBar != null) {
            if (loadingSnackBar!!.isShown) {
                loadingSnackBar!!.dismiss()
            }
        }
    }

    private var loadingSnackBar: Snackbar? = null

    /**
     * Reads only the first response element and needs it present; its totals replace the header
     * figures on every page. The trips are then regrouped from the repository into a new adapter
     * holding every page loaded since the last page-1 result.
     */
    fun showTripSummary(successState: TripDetailState.TripDetailsSuccess) {

        layoutTripsHeader.visibility = View.VISIBLE
        recyclerViewTripsSummary.visibility = View.VISIBLE
        ll_errorLayoutTripSummary.visibility = View.GONE
        distanceTravelledRecord = ArrayList()
        totalDistance = successState.response[0].totalDistanceTravelled
        numberOfTrips = successState.response[0].numberOfTrips
        distanceTravelledRecord.addAll(successState.response[0].deliveryMediumTripHistoryDTOs)
        amountValue = successState.response[0].totalAmountCollected
        textViewTotalDistanceMetricsName.text = CommonUtility.getLocalizedString("distance_covered", getString(R.string.distance_covered), successState.labelsRepository)
        textViewTotalAmtMetricsName.text = CommonUtility.getLocalizedString("amount_collected", getString(R.string.amount_collected), successState.labelsRepository)
        // Total distance is rounded to two decimals as a string, converted by the
        // metric-conversion repository, then followed by the localized unit label.
        txtDistanceWithSymbol = CommonUtility.convertUnitValue("distance", "" + CommonUtility.roundDecimal(totalDistance, 2), successState.metricConversionRepository) + " " + CommonUtility.getLocalizedString("Kms", resources.getString(R.string.Kms), successState.labelsRepository)
        textViewTotalDistanceMetricsCount.text = txtDistanceWithSymbol
        // The currency symbol comes from the cur_symbol_ preference, falling back to the rupee
        // symbol resource.
        amountWithSymbol = CommonUtility.formatCurrencyWithSymbol(successState.response[0].totalAmountCollected, CommonUtility.getLocalizedTitle(successState.preferencesManager.getString("cur_symbol_"), getString(R.string.rupee_symbol), successState.labelsRepository, false))
        textViewTotalAmtMetricsCount.text = amountWithSymbol
        // The store is cleared on the first page, so grouping sees every loaded page of this range.
        if (pageNumber == 1) {
            successState.tripSummaryRepository.deleteAll()
        }
        successState.tripSummaryRepository.addTripSummaryData(distanceTravelledRecord)
        // TreeMap puts the groups in natural String order of their keys.
        val sortedSummaryDataMap = TreeMap<String, Any>()
        sortedSummaryDataMap.putAll(successState.tripSummaryRepository.getTripSummary())
        mAdapter = TripSummaryDataAdapter(this,
                successState.metricConversionRepository,
                successState.labelsRepository,
                successState.clientPropertyRepository, tripStartDate, tripEndDate)
        for (key in sortedSummaryDataMap.keys) {
            val historyDataList = ArrayList<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>()
            historyDataList.addAll(sortedSummaryDataMap[key] as Collection<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>)
            Collections.sort(historyDataList, TripStartDateComparator())
            Logger.log(TAG, "Key:- $key")
            // Each group becomes one section row from its latest trip followed by all its trips,
            // that one included, so a group of 3 trips yields 4 rows; an empty group would throw
            // on index 0.
            mAdapter!!.addSectionTrip(historyDataList[0])
            for (i in historyDataList.indices) {
                mAdapter!!.addTrip(historyDataList[i])
            }
        }
        // Replacing the adapter changes the itemCount that the scroll listener compares with
        // mPreviousTotal.
        recyclerViewTripsSummary.adapter = mAdapter
        val activity = this
        // Re-registered on each success, so a header tap works only once a result has filled the
        // totals.
        layoutTripsHeader.setOnClickListener { v -> openSummaryOrderDetails(activity, v) }

    }

    /**
     * The calendar icon and the empty-state button open the same range dialog and differ only in
     * the logged event.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.calenderImageView -> {
                analyticsUtility.logEvent("Calendar_Icon_Selected")
                showDateRangeDialog()
            }
            R.id.btChangeDataTimeRange -> {
                analyticsUtility.logEvent("Calendar_Button_Selected")
                showDateRangeDialog()
            }
        }
    }
    fun showDateRangeDialog() {
        // The dialog is given this activity, whose parseAndStore implements DateTimeCallback.
        DateTimeDialogFragment(this).show(supportFragmentManager, "MyCustomDialog")
    }

    /**
     * Receives the picked range. Paging state is reset first, so the next result is treated as
     * page 1 and clears the stored trips, and the scroll listener waits for more than 0 items.
     * Throws ParseException if the strings don't match the client date format plus HH:mm.
     */
    @Throws(ParseException::class)
    override fun parseAndStore(fromDate: String, toDate: String, mPreferencesManager: PreferencesManager, clientPropertyRepository: ClientPropertyRepository, fromDateOnly: String, toDateOnly: String, fromTimeOnly: String, toTimeOnly: String) {
        analyticsUtility.logEvent("Calendar_Button_Done")
        Logger.log(TAG, "fromDate: ==> $fromDate" + "toDate: ==> $toDate")

        pageNumber = 1
        mLoading = true
        mPreviousTotal = 0

        // The parsing pattern is the client's configured date format followed by HH:mm, in the
        // default locale.
        val sdfGraphDate = SimpleDateFormat(CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository) + " HH:mm")
        val sdfDate = SimpleDateFormat("dd MMM")
        val dFrom = sdfGraphDate.parse(fromDate)
        val dTo = sdfGraphDate.parse(toDate)
        val displayFromDate = sdfDate.format(dFrom)
        val displayToDate = sdfDate.format(dTo)


        Logger.log(TAG, "fromDate: date ==> $displayFromDate")
        Logger.log(TAG, "fromDate: ==> $displayToDate")

        textViewDate.text = "$displayFromDate - $displayToDate"

        // Both formatters use the device's default time zone, so reformatting keeps the same
        // wall-clock time and only switches to the pattern setupViews uses.
        val sdfGraphDate_ = SimpleDateFormat("dd MMM, yyyy HH:mm:ss", Locale.ENGLISH)
        sdfGraphDate_.timeZone = TimeZone.getDefault()

        val fromDate_ = sdfGraphDate.parse(fromDate)
        val toDate_ = sdfGraphDate.parse(toDate)

        val fromDateGraph_ = sdfGraphDate_.format(fromDate_)
        val toDateGraph_ = sdfGraphDate_.format(toDate_)

        tripStartDate = fromDateGraph_
        tripEndDate = toDateGraph_
        // Date and time parts are each stored only when both ends of the pair are non-empty.
        if (toDateOnly.isNotEmpty() && fromDateOnly.isNotEmpty()) {
            mPreferencesManager.putString("from_date", fromDateOnly)
            mPreferencesManager.putString("to_date", toDateOnly)
        }
        if (fromTimeOnly.isNotEmpty() && toTimeOnly.isNotEmpty()) {
            mPreferencesManager.putString("from_time", fromTimeOnly)
            mPreferencesManager.putString("to_time", toTimeOnly)
        }
        // Requests page 1 of the new range; mLoading is already true, so scrolling asks for
        // nothing more until this page arrives.
        tripSummaryDataPresenter.handleAction(ScreenEvent.TripSummary(tripStartDate, tripEndDate, pageNumber, pageSize))
    }


    /**
     * Up navigation clears the four stored range preferences and slides out; finish only schedules
     * the close, so the lines after it still run.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        return if (item.itemId == android.R.id.home) {
            analyticsUtility.logEvent("TripSummary_Back_Icon_Clicked")
            finish() // close this activity and return to preview activity
            mPreferencesManager.putString("from_date", "")
            mPreferencesManager.putString("to_date", "")
            mPreferencesManager.putString("from_time", "")
            mPreferencesManager.putString("to_time", "")
            overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity)
            true

        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
                CommonUtility.createScreenBundle("Trips Summary Parent", this))
    }

    /**
     * Doesn't call super; it leaves through CommonUtility.finishActivityLeft and clears the stored
     * range as the up button does.
     */
    override fun onBackPressed() {
        CommonUtility.finishActivityLeft(this)
        mPreferencesManager.putString("from_date", "")
        mPreferencesManager.putString("to_date", "")
        mPreferencesManager.putString("from_time", "")
        mPreferencesManager.putString("to_time", "")
    }

    /**
     * Handles the custom-title state: installs the toolbar as the action bar with a back icon and
     * home-as-up, which routes its taps to onOptionsItemSelected as android.R.id.home, then shows
     * the given title.
     */
    private fun showToolbarError(titleState: TripDetailState.ShowCustomTitle) {
        setSupportActionBar(t_ToolBarTrips)
        t_ToolBarTrips.setPadding(5, 0, 0, 0)
        t_ToolBarTrips.setContentInsetsRelative(0, 0)
        t_ToolBarTrips.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        dropDownArrow.visibility = View.GONE
        textViewTitle.text = titleState.toolBarTitle

        textViewTitle.visibility = View.VISIBLE
    }

    /**
     * Swaps the list and header for the error layout, whose button opens the range dialog through
     * onClick.
     */
    private fun showNoTripsState(emptyState: TripDetailState.ShowEmptyState) {
        layoutTripsHeader.visibility = View.GONE
        recyclerViewTripsSummary.visibility = View.GONE
        ll_errorLayoutTripSummary.visibility = View.VISIBLE
        txtViewErrorLayoutTripSummary.text = CommonUtility.getLocalizedString("no_trips_for_selected_date", resources.getString(R.string.no_trips_for_selected_date), emptyState.labelsRepository)
        btChangeDataTimeRange.text = CommonUtility.getLocalizedString("change_date_time_range", resources.getString(R.string.change_date_time_range), emptyState.labelsRepository)
    }

    companion object {

        private val TAG = "Trips Summary"
        /**
         * Sends the current totals and range as strings and an int, nested in a Bundle under the
         * tripDetails extra; the companion can read the activity's private fields.
         */
        fun openSummaryOrderDetails(activity: TripSummaryActivity,
                                    view: View) {
            val mIntent = Intent(activity, SummaryOrderDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("NO_OF_TRIPS", activity.numberOfTrips)
            bundle.putString("tripStartDate", activity.tripStartDate)
            bundle.putString("tripEndDate", activity.tripEndDate)
            bundle.putString("TRIP_DISTANCE", activity.txtDistanceWithSymbol)
            bundle.putString("tripTotalAmount", activity.amountWithSymbol)
            mIntent.putExtra("tripDetails", bundle)
            CommonUtility.startActivitySafely(activity, mIntent)
        }

    }

    /**
     * Builds a new long-duration bar on each call, separate from loadingSnackBar.
     */
    fun showErrorSnackBar(message: String?) {
        SnackbarHelper.create(this, rvTripSummary,
                message, SnackbarHelper.MessageType.NONE,
                SnackbarHelper.MessagePosition.BOTTOM,
                Snackbar.LENGTH_LONG).show()
    }
}
