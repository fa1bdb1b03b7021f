/*
 * Fetches pages of trip summaries from a remote endpoint and publishes each outcome, or a screen
 * title, through one LiveData stream. A screen event enters through handleAction, which either
 * builds a paged query URL and sends a request, or emits a localized title. Offline checks, API
 * errors, server statuses and empty pages are turned into TripSummaryResult values set on the same
 * private MutableLiveData, so observers see titles, data, empty states and messages in the order
 * they are set. Labels come from the labels repository, with bundled string resources as the
 * fallback text.
 */
package com.norvalia.tracknext.ui.tripsSummary.tripSummary

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.TripSummaryResponse
import com.norvalia.tracknext.dataSource.domain.response.TripSummaryResponseData
import javax.inject.Inject
import org.json.JSONObject
import unnamed.APIConstants
import unnamed.ApiDataSource
import unnamed.ApiError
import unnamed.ApiResponseListener
import unnamed.BaseViewModel
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.MetricConversionRepository
import unnamed.ScreenEvent
import unnamed.TripDetailState
import unnamed.TripSummaryModel
import unnamed.TripSummaryRepository
import unnamed.TripSummaryResult
import unnamed.PreferencesManager
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi

class TripSummaryDataPresenter @Inject constructor(
    private val mContext: Context,
    private var apiDataSource: ApiDataSource,
    private var labelsRepository: LabelsRepository,
    private var metricConversionRepository: MetricConversionRepository,
    private var preferencesManager: PreferencesManager,
    private var tripSummaryRepository: TripSummaryRepository,
    private var clientPropertyRepository: ClientPropertyRepository,
) : BaseViewModel() {

    /**
     * Backing stream for every emission in this class; it is written with setValue throughout,
     * which LiveData requires to run on the main thread.
     */
    private var _result = MutableLiveData<TripSummaryResult>()
    /**
     * Tag used by every Logger call here.
     */
    private val _tag = TripSummaryDataPresenter::class.java.simpleName

    /**
     * Read-only view for observers. LiveData keeps only the latest value, so an observer that
     * subscribes after a title and then a data result were set receives only the data result.
     */
    val tripSummaryResults: LiveData<TripSummaryResult> = _result

    fun buildTripSummaryUrl(
        startDate: String?,
        endDate: String?,
        pageNumber: Int,
        pageSize: Int
    ): String {
        // Starts from the history endpoint constant and appends parameters in this order: end
        // date, start date, pageNumber, pageSize and a fixed dataFetchMode of DATA; for example,
        // page 2 of size 20 ends with pageNumber=2&pageSize=20&dataFetchMode=DATA.
        return Uri.parse(APIConstants.TRIP_SUMMARY_HISTORY).buildUpon().apply {
            Logger.debug(_tag, "MAKE_REQUEST EndDate: $endDate")
            Logger.debug(_tag, "MAKE_REQUEST StartDate : $startDate")
            if (endDate != null) {
                this.appendQueryParameter(
                    TripSummaryModel.endDateKey,
                    endDate
                )
            } else {
                this.appendQueryParameter(
                    TripSummaryModel.endDateKey,
                    endDate
                )
            }
            this.appendQueryParameter(
                TripSummaryModel.startDateKey,
                startDate
            )

            this.appendQueryParameter("pageNumber", pageNumber.toString())
            this.appendQueryParameter("pageSize", pageSize.toString())
            this.appendQueryParameter("dataFetchMode", "DATA")
        }.toString()

    }

    /**
     * Only these two event kinds are handled; any other ScreenEvent returns without emitting
     * anything.
     */
    fun handleAction(tripSummaryActions: ScreenEvent) {
        if (tripSummaryActions is ScreenEvent.TripSummary) {
            fetchTripSummaries(
                tripSummaryActions.startDate,
                tripSummaryActions.endDate,
                tripSummaryActions.pageNumber,
                tripSummaryActions.pageSize
            )
        }else if (tripSummaryActions is ScreenEvent.SetToolbar) {
            emitTitle()
        }
    }



    fun fetchTripSummaries(
        startDate: String?,
        endDate: String?,
        pageNumber: Int,
        pageSize: Int
    ) {
        // The URL is built outside the try block, so an exception while building it reaches the
        // caller instead of the crash reporter.
        val url =
            buildTripSummaryUrl(startDate, endDate, pageNumber, pageSize)

        try {
            executeTripSummaryRequest(url, pageNumber)
        } catch (e: Exception) {
            // An exception thrown synchronously while starting the request is logged and swallowed
            // here, and no result is emitted by this method.
            CrashReporter.getInstance().logException(e)
        }
    }

    fun executeTripSummaryRequest(api: String?, pageNumber: Int) {
        // The connectivity check runs before any request; when offline, it emits a message from
        // the network_error label, falling back to the bundled string, and no request is sent.
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            _result.setValue(
                TripSummaryResult(
                    message = CommonUtility.getLabel(
                        "network_error",
                        mContext.getString(R.string.network_error),
                        labelsRepository,
                    )
                )
            )
            return
        }
        try {
            Logger.debug(_tag, "GET:- $api")
            Logger.debug(_tag, "MAKE_REQUEST Completed order URL : $api")


            // The response arrives through the listener below, which captures pageNumber so that
            // the success path can tell a first page from a later one.
            apiDataSource.request(
                1,
                true,
                api,
                "",
                object : ApiResponseListener {
                    override fun onError(error: ApiError) {
                        Logger.error(
                            _tag,
                            "onError: onTripSummary api - $error"
                        )
                        // An auth failure supplies its own message; when that message is null, or
                        // for any other error type, CommonUtility derives the text from the error.
                        var errorMsg: String? = (error as? ApiError.AuthFailure)?.message
                            ?: CommonUtility.getErrorMessage(
                                error, mContext, labelsRepository
                            )
                        Logger.error(
                            _tag,
                            "onError: onTripSummary api errorMsg - $errorMsg"
                        )

                        _result.setValue(
                            TripSummaryResult(
                                message = errorMsg
                            )
                        )
                        // Both the derived message and the raw error message go to the crash log,
                        // because they can differ.
                        CrashReporter.getInstance()
                            .log("Error in onTripSummary api - $errorMsg")
                        CrashReporter.getInstance().log(error.message)
                    }

                    override fun onSuccess(jsonObject: JSONObject) {
                        // A new Moshi adapter is built for each response; if fromJson returns
                        // null, the let block is skipped and nothing is emitted.
                        val wrapperMoshi =
                            Moshi.Builder().build().adapter(TripSummaryResponse::class.java)
                        val response = wrapperMoshi.fromJson(jsonObject.toString())
                        response?.let {
                            Logger.debug(_tag, "onResponse :-$it")
                            // The status checked here is the one in the parsed body, not the HTTP
                            // status; a 200 with at least one row emits a success state that
                            // carries the rows plus the repositories it needs.
                            if (it.status == 200) {
                                if (it.data.isNotEmpty()) {
                                    _result.setValue(
                                        TripSummaryResult(
                                            state = TripDetailState.TripDetailsSuccess(
                                                it.data as MutableList<TripSummaryResponseData>,
                                                labelsRepository,
                                                metricConversionRepository,
                                                preferencesManager,
                                                tripSummaryRepository,
                                                clientPropertyRepository,
                                            )
                                        )
                                    )
                                } else {
                                    // An empty first page means there are no trips, so the empty
                                    // state is shown. An empty later page, for example page 3,
                                    // emits nothing, leaving rows already shown in place.
                                    if (pageNumber == 1) {
                                        _result.setValue(
                                            TripSummaryResult(
                                                state = TripDetailState.ShowEmptyState(
                                                    labelsRepository
                                                )
                                            )
                                        )
                                    }
                                }
                            } else {
                                // A non-200 status emits the server message when present;
                                // otherwise it emits an empty message.
                                val message = it.message
                                if (!message.isNullOrEmpty()) {
                                    _result.setValue(
                                        TripSummaryResult(
                                            message = message
                                        )
                                    )
                                } else {
                                    _result.setValue(
                                        TripSummaryResult(
                                            message = ""
                                        )
                                    )
                                }

                            }
                        }


                    }
                })
        } catch (e: Exception) {
            // Exceptions thrown while issuing the request are logged, and then an empty message is
            // emitted.
            CrashReporter.getInstance().logException(e)
            _result.setValue(
                TripSummaryResult(
                    message = ""
                )
            )
        }

    }

    /**
     * The title uses the TRIP_SUMMARY label with the bundled string as fallback. It goes out on
     * the same stream as the trip data, so observers distinguish the two by the state type.
     */
    fun emitTitle() {
        val title = CommonUtility.getLabel(
            "TRIP_SUMMARY",
            mContext.resources.getString(R.string.trip_summary),
            labelsRepository,
        )
        _result.setValue(
            TripSummaryResult(
                state = TripDetailState.ShowCustomTitle(title)
            )
        )
    }

}
