/*
 * Turns trip actions into HTTP requests for a trip's paged order history and its header summary,
 * and publishes each outcome, plus a toolbar title, on one LiveData. dispatchAction routes a
 * TripAction to a fetch method. The fetch method builds a URL and passes it to a request method.
 * The request method checks connectivity, calls apiDataSource.request, parses the JSON reply with
 * Moshi and sets either a success state or an error message. Because every outcome shares the
 * single _result stream, observers tell them apart by the state type inside success or by error
 * being set.
 */
package com.norvalia.tracknext.ui.tripsSummary.summaryOrderDetails

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.tripsSummary.summaryTripDetails.SummaryTripDetailsPresenter
import com.squareup.moshi.Moshi
import javax.inject.Inject
import org.json.JSONObject
import unnamed.APIConstants
import unnamed.ApiError
import unnamed.ApiDataSource
import unnamed.ApiResponseListener
import unnamed.BaseViewModel
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.MetricConversionRepository
import unnamed.PreferencesManager
import unnamed.SummaryOrderDetailsResults
import unnamed.SummaryOrderDetailsState
import unnamed.TripAction
import unnamed.TripOrderDetailsModel
import unnamed.TripHeaderResponse
import unnamed.TripSummaryModel
import androidx.lifecycle.MutableLiveData

/**
 * The injected Context is used for connectivity checks and for fallback strings whenever a label
 * lookup in labelsRepository is made.
 */
class SummaryOrderDetailsPresenter @Inject constructor(private val mContext: Context,
                                                       private val apiDataSource: ApiDataSource,
                                                       private val labelsRepository: LabelsRepository,
                                                       private val metricConversionRepository: MetricConversionRepository,
                                                       private val preferencesManager: PreferencesManager) : BaseViewModel() {

    /**
     * LiveData.setValue must run on the main thread, so every write below relies on being called
     * there, including writes from the listener callbacks.
     */
    private val _result = MutableLiveData<SummaryOrderDetailsResults>()

    /**
     * Log lines from this class are tagged with the simple name of SummaryTripDetailsPresenter,
     * not of this class.
     */
    private val tag = SummaryTripDetailsPresenter::class.java.simpleName

    /**
     * Read-only view of _result, and the only way observers receive orders, header data, toolbar
     * titles and errors.
     */
    val summaryOrderDetailsResults: LiveData<SummaryOrderDetailsResults> = _result

    fun dispatchAction(summaryOrderDetailsActions: TripAction)
    {
        // Any TripAction subtype not matched here is ignored without publishing anything.
        when (summaryOrderDetailsActions) {
            is TripAction.TripDetailsAPI -> {
                fetchTripDetails(summaryOrderDetailsActions.dateToPlotStart, summaryOrderDetailsActions.dateToPlotEnd,
                        summaryOrderDetailsActions.tripId, summaryOrderDetailsActions.pageNumber, summaryOrderDetailsActions.pageSize)
            }
            is TripAction.SetCustomToolBar -> {
                showOrderDetailsTitle()
            }
            is TripAction.TripHeaderDetailsAPI -> {
                fetchTripHeaderDetails(summaryOrderDetailsActions.dateToPlotStart, summaryOrderDetailsActions.dateToPlotEnd,
                        summaryOrderDetailsActions.tripId)
            }
        }
    }

    /**
     * Appends parameters to the ORDER_HISTORY base in a fixed order. For example, pageNumber 2,
     * pageSize 20 and tripId 57 yield pageNumber=2&pageSize=20&dataFetchMode=DATA, then the
     * end-date and start-date keys, then tripId=57.
     */
    fun buildOrderHistoryUrl(dateToPlotStart: String?, dateToPlotEnd: String?, tripId: Long, pageNumber: Int,
                             pageSize: Int): String {
        val uriBuilder = Uri.parse(APIConstants.ORDER_HISTORY).buildUpon()
        Logger.log(tag, "MAKE_REQUEST TripDetails EndDate: " + dateToPlotEnd)
        Logger.log(tag, "MAKE_REQUEST StartDate : " + dateToPlotStart)
        uriBuilder.appendQueryParameter("pageNumber", pageNumber.toString())
        uriBuilder.appendQueryParameter("pageSize", pageSize.toString())
        uriBuilder.appendQueryParameter("dataFetchMode", "DATA")
        uriBuilder.appendQueryParameter(TripSummaryModel.endDateKey, dateToPlotEnd)
        uriBuilder.appendQueryParameter(TripSummaryModel.startDateKey, dateToPlotStart)
        uriBuilder.appendQueryParameter("tripId", tripId.toString())
        return uriBuilder.toString()
    }

    /**
     * Same date and tripId parameters as the order-history URL, but without paging or
     * dataFetchMode, since the header summary covers the whole trip.
     */
    fun buildTripOrderSummaryUrl(dateToPlotStart: String?, dateToPlotEnd: String?, tripId: Long): String {
        val uriBuilder = Uri.parse(APIConstants.TRIP_ORDER_SUMMARY).buildUpon()
        Logger.log(tag, "MAKE_REQUEST createHeaderBuilder EndDate: " + dateToPlotEnd)
        Logger.log(tag, "MAKE_REQUEST StartDate : " + dateToPlotStart)
        uriBuilder.appendQueryParameter(TripSummaryModel.endDateKey, dateToPlotEnd)
        uriBuilder.appendQueryParameter(TripSummaryModel.startDateKey, dateToPlotStart)
        uriBuilder.appendQueryParameter("tripId", tripId.toString())
        return uriBuilder.toString()
    }

    /**
     * Api call to fetch trip details
     */
    fun fetchTripDetails(dateToPlotStart: String?, dateToPlotEnd: String?, tripId: Long, pageNumber: Int, pageSize: Int) {
        Logger.log(tag, "tripDetailsAPI: tripId $tripId")
        // URL building sits outside the try, so an exception thrown while building it reaches the
        // caller.
        val url = buildOrderHistoryUrl(dateToPlotStart, dateToPlotEnd, tripId, pageNumber, pageSize)
        // requestOrderHistory already catches and reports its own failures, so this handler only
        // records an exception and publishes nothing.
        try {
            requestOrderHistory(url, pageNumber)
        } catch (exception: Exception) {
            CrashReporter.getInstance().recordException(exception)
        }

    }

    /**
     * pageNumber does not affect the request here and only decides whether an empty result is
     * reported to the UI.
     */
    fun requestOrderHistory(url: String?, pageNumber: Int) {
        // When offline, no request is made and the network_error label is published as an error,
        // falling back to R.string.network_error.
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            _result.setValue(SummaryOrderDetailsResults(
                    error = CommonUtility.getLabel("network_error", mContext.getString(R.string.network_error), labelsRepository)))
            return
        }
        try {
            Logger.log(tag, "GET:- $url")
            Logger.log(tag, "MAKE_REQUEST ORDER HISTORY URL TRIP_ORDER_DETAILS : $url")
            apiDataSource.request(1, true, url, "", object : ApiResponseListener {
                override fun onError(error: ApiError) {
                    Logger.logError(tag, "onError: onTripDetails api - $error")
                    // An AuthFailure's own message is shown as is, while every other ApiError is
                    // mapped to a display message by getErrorMessage.
                    val errorMsg = (error as? ApiError.AuthFailure)?.message
                            ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                    Logger.logError(tag, "onError: onTripDetails api errorMsg - $errorMsg")
                    _result.setValue(SummaryOrderDetailsResults(error = errorMsg))
                    CrashReporter.getInstance().log("Error in onTripDetails api - $errorMsg")
                    CrashReporter.getInstance().log(error.getMessage())
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    val moshi = Moshi.Builder().build()
                    // Moshi's fromJson returns null for a JSON null body, and in that case the
                    // apply block is skipped and nothing is published.
                    val tripDetailsResponse = moshi.adapter<TripOrderDetailsModel>(TripOrderDetailsModel::class.java).fromJson(jsonObject.toString())
                    tripDetailsResponse?.apply {
                        Logger.log(tag, "onResponse :-$tripDetailsResponse")
                        // This statusCode is read from the parsed body, so a delivered reply can
                        // still end in the error branch.
                        if (tripDetailsResponse.statusCode == 200) {
                            // A non-empty results list becomes OrdersLoaded, which also receives
                            // the label, metric-conversion and preference repositories.
                            if (tripDetailsResponse.data != null && tripDetailsResponse.data!!.results.size > 0) {
                                val ordersData = SummaryOrderDetailsState.OrdersLoaded(tripDetailsResponse.data!!.results,
                                        labelsRepository, metricConversionRepository, preferencesManager)
                                _result.setValue(SummaryOrderDetailsResults(success = ordersData))
                            } else if (pageNumber == 1) {
                                val msg = CommonUtility.getLabel("no_orders_to_show", mContext.getResources().getString(R.string.no_order_try_again), labelsRepository)
                                val noOrdersData = SummaryOrderDetailsState.ErrorLoaded(msg)
                                _result.setValue(SummaryOrderDetailsResults(success = noOrdersData))
                            }
                        } else {
                            // A non-200 reply shows the server's message when it is non-empty, and
                            // otherwise an empty error string.
                            if (tripDetailsResponse != null && tripDetailsResponse.message != null && tripDetailsResponse.message!!.length > 0) {
                                _result.setValue(SummaryOrderDetailsResults(
                                        error = tripDetailsResponse.message))
                            } else {
                                _result.setValue(SummaryOrderDetailsResults(error = ""))
                            }
                        }
                    }
                }

            })
        } catch (e: Exception) {
            // This catches exceptions thrown while the request is being issued, not inside the
            // callbacks, and publishes an empty error so the screen still receives an outcome.
            CrashReporter.getInstance().recordException(e)
            _result.setValue(SummaryOrderDetailsResults(error = ""))
        }

    }

    /**
     * Api call to fetch the trip order summary shown in the header
     */
    fun fetchTripHeaderDetails(dateToPlotStart: String?, dateToPlotEnd: String?, tripId: Long) {
        Logger.log(tag, "tripHeaderDetailsAPI: tripId $tripId")
        val url = buildTripOrderSummaryUrl(
                dateToPlotStart, dateToPlotEnd, tripId)
        try {
            // As with the order history, failures inside requestTripHeaderDetails are reported
            // there, so this catch only records.
            requestTripHeaderDetails(url)
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }

    }

    /**
     * Mirrors requestOrderHistory, with the same offline, error-mapping and non-200 handling, but
     * has no paging and no empty-result case.
     */
    fun requestTripHeaderDetails(url: String?) {
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            _result.setValue(SummaryOrderDetailsResults(
                    error = CommonUtility.getLabel("network_error", mContext.getString(R.string.network_error), labelsRepository)))
            return
        }
        try {
            Logger.log(tag, "GET:- $url")
            Logger.log(tag, "MAKE_REQUEST TRIP_HEADER_DETAILS: $url")
            apiDataSource.request(1, true, url, "", object : ApiResponseListener {
                override fun onError(error: ApiError) {
                    Logger.logError(tag, "onError: onTripHeaderDetails api - $error")
                    // AuthFailure messages pass through directly, and other errors go through the
                    // shared getErrorMessage mapping.
                    val errorMsg = (error as? ApiError.AuthFailure)?.message
                            ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                    Logger.logError(tag, "onError: onTripHeaderDetails api errorMsg - $errorMsg")
                    _result.setValue(SummaryOrderDetailsResults(error = errorMsg))
                    CrashReporter.getInstance().log("Error in onTripHeaderDetails api - $errorMsg")
                    CrashReporter.getInstance().log(error.getMessage())
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    val moshi = Moshi.Builder().build()
                    val tripHeaderResponse = moshi.adapter<TripHeaderResponse>(TripHeaderResponse::class.java).fromJson(jsonObject.toString())
                    tripHeaderResponse?.apply {
                        Logger.log(tag, "onResponse :-$tripHeaderResponse")
                        if (tripHeaderResponse.statusCode == 200) {
                            // The header data is wrapped as is, with no emptiness check like the
                            // one applied to order results.
                            val headerData = SummaryOrderDetailsState.HeaderLoaded(tripHeaderResponse.data)
                            _result.setValue(SummaryOrderDetailsResults(success = headerData))
                        } else {
                            // When the status is not 200, an empty or missing message becomes an
                            // empty error string rather than a fallback label.
                            if (tripHeaderResponse != null && tripHeaderResponse.message != null && tripHeaderResponse.message!!.length > 0) {
                                _result.setValue(SummaryOrderDetailsResults(error = tripHeaderResponse.message))
                            } else {
                                _result.setValue(SummaryOrderDetailsResults(error = ""))
                            }
                        }
                    }
                }

            })
        } catch (e: Exception) {
            // Publishes an empty error so observers waiting on the header still get a result after
            // a synchronous failure.
            CrashReporter.getInstance().recordException(e)
            _result.setValue(SummaryOrderDetailsResults(error = ""))
        }

    }

    fun showOrderDetailsTitle() {
        // The title comes from labelsRepository under order_details_screen and falls back to the
        // bundled string resource.
        val returnTitle = CommonUtility.getLabel("order_details_screen", mContext.resources.getString(R.string.order_details_screen), labelsRepository)
        // The toolbar title travels as a success state on the same stream as the API results, so
        // observers must check for ToolbarLoaded.
        _result.setValue(SummaryOrderDetailsResults(success = SummaryOrderDetailsState.ToolbarLoaded(returnTitle)))
    }
}
