/*
 * Fetches a trip's paged order history and its header summary from the API, and publishes each
 * outcome as a SummaryTripDetailsResult on one LiveData. handleAction routes a TripDetailsRequest
 * to the matching fetch method. That method builds a query URL, then hands it to a request method.
 * The request method checks connectivity, issues the call through ApiDataSource, parses the JSON
 * reply with Moshi and writes a success, empty or error result. Both request kinds write to the
 * same `result`, so a later reply replaces an earlier one, and observers tell them apart by the
 * TripDetailsState type or the error field.
 */
package com.norvalia.tracknext.ui.tripsSummary.summaryTripDetails

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.norvalia.tracknext.R
import javax.inject.Inject
import org.json.JSONObject
import unnamed.APIConstants
import unnamed.ApiCallback
import unnamed.ApiDataSource
import unnamed.ApiError
import unnamed.CommonUtility
import unnamed.BasePresenter
import unnamed.CrashReporter
import com.squareup.moshi.Moshi
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.MetricConversionRepository
import unnamed.PreferencesManager
import androidx.lifecycle.MutableLiveData
import unnamed.SummaryTripDetailsResult
import unnamed.TripDetailsRequest
import unnamed.TripOrderDetailsModel
import unnamed.TripDetailsState
import unnamed.TripHeaderResponse
import unnamed.TripSummaryModel

/**
 * Presenter whose injected context supplies string resources and the connectivity check; the
 * repositories and preferences are either passed into success states or used to resolve labels.
 */
class SummaryTripDetailsPresenter @Inject constructor(
    private val context: Context,
    private val apiDataSource: ApiDataSource,
    private val labelsRepository: LabelsRepository,
    private val metricConversionRepository: MetricConversionRepository,
    private val preferencesManager: PreferencesManager
) : BasePresenter() {
    /**
     * Log tag, taken from the class's simple name and used for every Logger call here.
     */
    private val tag = SummaryTripDetailsPresenter::class.java.simpleName

    /**
     * Single sink for both the order-history and header requests; assigning `value` follows
     * LiveData's rule of running on the main thread.
     */
    private val result = MutableLiveData<SummaryTripDetailsResult>()

    /**
     * Read-only view of `result` for observers, so only this presenter can publish.
     */
    val summaryTripDetailsResults: LiveData<SummaryTripDetailsResult>
        get() = result

    /**
     * Adds query parameters in a fixed order to the ORDER_HISTORY base: pageNumber, pageSize,
     * dataFetchMode=DATA, end date, start date, tripId. For page 2, size 20 and trip 7 the query
     * reads pageNumber=2&pageSize=20&dataFetchMode=DATA&…&tripId=7. Uri.Builder encodes each
     * value, and the dates are passed as given.
     */
    fun buildOrderHistoryUrl(
        dateToPlotStart: String,
        dateToPlotEnd: String,
        tripId: Long,
        pageNumberToShow: Int,
        pageSizeToShow: Int
    ): String {
        val builder =
            Uri.parse(APIConstants.ORDER_HISTORY).buildUpon()
        Logger.debug(tag, "MAKE_REQUEST TripDetails EndDate: $dateToPlotEnd")
        Logger.debug(tag, "MAKE_REQUEST StartDate : $dateToPlotStart")
        builder.appendQueryParameter("pageNumber", pageNumberToShow.toString())
        builder.appendQueryParameter("pageSize", pageSizeToShow.toString())
        builder.appendQueryParameter("dataFetchMode", "DATA")
        builder.appendQueryParameter(TripSummaryModel.endDateKey, dateToPlotEnd)
        builder.appendQueryParameter(TripSummaryModel.startDateKey, dateToPlotStart)
        builder.appendQueryParameter("tripId", tripId.toString())
        return builder.toString()
    }

    /**
     * Same pattern as buildOrderHistoryUrl on the TRIP_ORDER_SUMMARY base, with only the date
     * range and tripId and no paging parameters.
     */
    fun buildTripOrderSummaryUrl(
        dateToPlotStart: String,
        dateToPlotEnd: String,
        tripId: Long
    ): String {
        val builder =
            Uri.parse(APIConstants.TRIP_ORDER_SUMMARY).buildUpon()
        Logger.debug(tag, "MAKE_REQUEST createHeaderBuilder EndDate: $dateToPlotEnd")
        Logger.debug(tag, "MAKE_REQUEST StartDate : $dateToPlotStart")
        builder.appendQueryParameter(TripSummaryModel.endDateKey, dateToPlotEnd)
        builder.appendQueryParameter(TripSummaryModel.startDateKey, dateToPlotStart)
        builder.appendQueryParameter("tripId", tripId.toString())
        return builder.toString()
    }

    /**
     * Each request subtype maps to one fetch method, which copies the fields out of the request.
     */
    fun handleAction(summaryTripDetailsActions: TripDetailsRequest) {
        when (summaryTripDetailsActions) {
            is TripDetailsRequest.PagedTripDetails -> fetchTripDetails(
                summaryTripDetailsActions.dateToPlotStart,
                summaryTripDetailsActions.dateToPlotEnd,
                summaryTripDetailsActions.tripId,
                summaryTripDetailsActions.pageNumber,
                summaryTripDetailsActions.pageSize
            )

            is TripDetailsRequest.TripHeaderDetails -> fetchTripHeaderDetails(
                summaryTripDetailsActions.dateToPlotStart,
                summaryTripDetailsActions.dateToPlotEnd,
                summaryTripDetailsActions.tripId
            )
        }
    }

    /**
     * Builds the paged URL and starts the request; the page number is passed along too, because
     * the empty-state decision depends on it.
     */
    fun fetchTripDetails(
        dateToPlotStart: String,
        dateToPlotEnd: String,
        tripId: Long,
        pageNumberToShow: Int,
        pageSizeToShow: Int
    ) {
        Logger.debug(tag, "tripDetailsAPI: tripId $tripId")
        val tripDetailsUrl =
            buildOrderHistoryUrl(
                dateToPlotStart,
                dateToPlotEnd,
                tripId,
                pageNumberToShow,
                pageSizeToShow
            )

        // Records any exception that escapes requestTripDetails. Unlike the catch inside that
        // method, this path publishes no result.
        try {
            requestTripDetails(tripDetailsUrl, pageNumberToShow)
        } catch (exception: Exception) {
            CrashReporter.getInstance().recordException(exception)
        }
    }

    fun requestTripDetails(tripDetailsUrl: String, pageNumberToShow: Int) {
        // When offline, publishes the "network_error" label, falling back to the string resource,
        // and makes no network call.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            result.value =
                SummaryTripDetailsResult(
                    error = CommonUtility.getLabel(
                        "network_error",
                        context.getString(R.string.network_error),
                        labelsRepository
                    )
                )
            return
        }

        try {
            Logger.debug(tag, "GET:- $tripDetailsUrl")
            Logger.debug(tag, "MAKE_REQUEST ORDER HISTORY URL TRIP_DETAILS: $tripDetailsUrl")
            // The reply arrives through the ApiCallback below. Exceptions thrown while the call is
            // being issued land in the catch at the end of this method.
            apiDataSource.request(
                1,
                true,
                tripDetailsUrl,
                "",
                object : ApiCallback {
                    override fun onError(error: ApiError) {
                        Logger.error(tag, "onError: onTripDetails api - $error")
                        var errorMsg: String? = null
                        // For an auth failure the failure's own message is shown. If that message
                        // is null, or for any other error, the shared error text from CommonUtility is
                        // used.
                        if (error is ApiError.AuthFailure) {
                            errorMsg = error.message
                        }
                        if (errorMsg == null) {
                            errorMsg = CommonUtility.getErrorMessage(
                                error, context, labelsRepository
                            )
                        }
                        Logger.error(
                            tag,
                            "onError: onTripDetails api errorMsg - $errorMsg"
                        )
                        result.value =
                            SummaryTripDetailsResult(error = errorMsg)
                        // Logs both the message shown to the user and the raw error message, which
                        // can differ when the shared error text was used.
                        CrashReporter.getInstance().log("Error in onTripDetails api - $errorMsg")
                        CrashReporter.getInstance().log(error.message)
                    }

                    override fun onSuccess(jsonObject: JSONObject) {
                        // Builds a new Moshi instance and adapter for every response. No cache is
                        // kept between calls.
                        val moshi = Moshi.Builder().build()
                        val adapter =
                            moshi.adapter(TripOrderDetailsModel::class.java)
                        val statusResponse =
                            adapter.fromJson(jsonObject.toString())
                        if (statusResponse != null) {
                            Logger.debug(tag, "onResponse :-$statusResponse")
                            // Checks the statusCode field in the parsed body, not the HTTP status
                            // of the transport.
                            if (statusResponse.statusCode == 200) {
                                val data = statusResponse.data
                                // A non-empty page becomes TripDetailsSuccess, which carries the
                                // repositories needed to format its rows. An empty page 1 becomes
                                // the empty state. An empty page 3 matches neither branch, so
                                // nothing is published and observers keep the previous value.
                                if (data != null && data.results.size > 0) {
                                    val tripDetailsList = data.results
                                    result.value =
                                        SummaryTripDetailsResult(
                                            TripDetailsState.TripDetailsSuccess(
                                                tripDetailsList,
                                                labelsRepository,
                                                metricConversionRepository,
                                                preferencesManager
                                            )
                                        )
                                } else if (pageNumberToShow == 1) {
                                    // Empty state only when the first page has no orders
                                    val emptyMessage =
                                        CommonUtility.getLabel(
                                            "no_orders_to_show",
                                            context.resources.getString(R.string.no_order_try_again),
                                            labelsRepository
                                        )
                                    result.value = SummaryTripDetailsResult(
                                        TripDetailsState.ShowEmptyState(emptyMessage)
                                    )
                                }
                            } else {
                                // A non-200 body uses its own message when present; otherwise the
                                // error is published as an empty string.
                                val errorMessage = statusResponse.message
                                if (!errorMessage.isNullOrEmpty()) {
                                    result.value = SummaryTripDetailsResult(error = errorMessage)
                                } else {
                                    result.value = SummaryTripDetailsResult(error = "")
                                }
                            }
                        }
                    }
                })
        } catch (exception: Exception) {
            // Any exception raised while issuing the request is recorded and reported as an
            // empty-string error.
            CrashReporter.getInstance().recordException(exception)
            result.value = SummaryTripDetailsResult(error = "")
        }
    }

    /**
     * Header counterpart of fetchTripDetails, with no paging parameters.
     */
    fun fetchTripHeaderDetails(
        dateToPlotStart: String,
        dateToPlotEnd: String,
        tripId: Long
    ) {
        Logger.debug(tag, "tripHeaderDetailsAPI: tripId $tripId")
        val tripHeaderDetailsUrl =
            buildTripOrderSummaryUrl(dateToPlotStart, dateToPlotEnd, tripId)
        try {
            requestTripHeaderDetails(tripHeaderDetailsUrl)
        } catch (exception: Exception) {
            // Records an exception that escapes requestTripHeaderDetails, without publishing a
            // result.
            CrashReporter.getInstance().recordException(exception)
        }
    }

    fun requestTripHeaderDetails(tripHeaderDetailsUrl: String) {
        // Same offline handling as the order-history path.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            result.value =
                SummaryTripDetailsResult(
                    error = CommonUtility.getLabel(
                        "network_error",
                        context.getString(R.string.network_error),
                        labelsRepository
                    )
                )
            return
        }

        try {
            Logger.debug(tag, "GET:- $tripHeaderDetailsUrl")
            Logger.debug(tag, "MAKE_REQUEST TRIP_HEADER_DETAILS: $tripHeaderDetailsUrl")
            apiDataSource.request(
                1,
                true,
                tripHeaderDetailsUrl,
                "",
                object : ApiCallback {
                    // Uses the same error rules as the order-history callback: an auth failure's
                    // own message first, then the shared error text from CommonUtility.
                    override fun onError(error: ApiError) {
                        Logger.error(tag, "onError: onTripHeaderDetails api - $error")
                        var errorMsg: String? = null
                        if (error is ApiError.AuthFailure) {
                            errorMsg = error.message
                        }
                        if (errorMsg == null) {
                            errorMsg = CommonUtility.getErrorMessage(
                                error, context, labelsRepository
                            )
                        }
                        Logger.error(
                            tag,
                            "onError: onTripHeaderDetails api errorMsg - $errorMsg"
                        )
                        result.value =
                            SummaryTripDetailsResult(error = errorMsg)
                        CrashReporter.getInstance()
                            .log("Error in onTripHeaderDetails api - $errorMsg")
                        CrashReporter.getInstance().log(error.message)
                    }

                    override fun onSuccess(jsonObject: JSONObject) {
                        // Parses the body as TripHeaderResponse instead of TripOrderDetailsModel.
                        val moshi = Moshi.Builder().build()
                        val adapter =
                            moshi.adapter(TripHeaderResponse::class.java)
                        val statusResponse =
                            adapter.fromJson(jsonObject.toString())
                        if (statusResponse != null) {
                            Logger.debug(tag, "onResponse :-$statusResponse")
                            // Unlike the paged path, a 200 status publishes TripHeaderSuccess
                            // without checking whether data is empty, and there is no empty state.
                            if (statusResponse.statusCode == 200) {
                                val data = statusResponse.data
                                result.value =
                                    SummaryTripDetailsResult(
                                        TripDetailsState.TripHeaderSuccess(
                                            data
                                        )
                                    )
                            } else {
                                // Non-200 handling matches the order-history path: the server
                                // message, or an empty string.
                                val errorMessage = statusResponse.message
                                if (!errorMessage.isNullOrEmpty()) {
                                    result.value = SummaryTripDetailsResult(error = errorMessage)
                                } else {
                                    result.value = SummaryTripDetailsResult(error = "")
                                }
                            }
                        }
                    }
                })
        } catch (exception: Exception) {
            // Records the exception and publishes an empty-string error, as the order-history path
            // does.
            CrashReporter.getInstance().recordException(exception)
            result.value = SummaryTripDetailsResult(error = "")
        }
    }
}
