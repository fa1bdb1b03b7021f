/*
 * Drives the trips screen. It turns view actions into network requests through apiDataSource and
 * into local repository checks, then sends every outcome back to mView as status messages or as
 * list, trip and count updates. Starting a trip begins in onOdometerRequired, which either shows
 * an odometer step with this presenter as its listener or calls startTrip directly. The odometer
 * completion callbacks also end in startTrip, which may divert to a form first and otherwise posts
 * to one of two start endpoints. The preference keys TRIP_ID and IS_TRIP_STARTED are shared state:
 * startTrip and refreshTripId write them, and onOdometerRequired reads TRIP_ID to decide whether
 * the odometer step can be skipped.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.text.TextUtils
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.FormStatusModel
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The dependencies are lateinit fields filled by injection after construction, so calling any
 * method before injection has run throws UninitializedPropertyAccessException. The class is both
 * the data source the view calls and the odometer listener it hands to the view.
 */
class TripPresenter @Inject constructor() : TripsDataSource, OdometerCompletedListener {

    /**
     * Used for string resources, network checks and the writeToFile log lines that most methods
     * append to APICallLogs.txt.
     */
    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var labelsRepository: LabelsRepository

    /**
     * Every outcome is delivered through this view, including the results of the asynchronous
     * request listeners.
     */
    @Inject
    lateinit var mView: TripsView

    @Inject
    lateinit var apiDataSource: ApiDataSource

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var metricConversionRepository: MetricConversionRepository

    @Inject
    lateinit var tripRepository: UserRepository

    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    /**
     * Read only by onOdometerRequired, which uses the latest odometer record to decide whether the
     * odometer step is needed again.
     */
    @Inject
    lateinit var odometerRepository: OdometerDao2

    /**
     * Used by startTrip and checkFormStatus to find the TRIPSTART_AFTER form record and to tie it
     * to a shipment.
     */
    @Inject
    lateinit var formStatusRepository: FormStatusRepository

    private val TAG = TripPresenter::class.java.simpleName
    /**
     * Only requestTripsByDate and requestTripCountDetails use the shared gson. startTrip and
     * refreshTripId each build their own instance inside their listeners, and the one in startTrip
     * is lenient.
     */
    private val gsonBuilder = GsonBuilder()
    private val gson: Gson

    init {
        gson = gsonBuilder.create()
    }

    /**
     * Despite the name, this compares each entry's date with the current day, not with a chosen
     * date. It returns notStartedTrips of the first entry that falls on today, or 0 when the list
     * is empty or nothing matches. For example, entries for yesterday with 3 and for today with 5
     * give 5.
     */
    fun getTripCountForSelectedDate(data: List<TripsResponse.TripsData>): Int {
        var tripCount = 0
        for (tripsData in data) {
            // Both calendars use the default time zone, so "today" is judged on the device's local
            // day.
            val tripCountDate = Calendar.getInstance(Locale.ENGLISH)
            tripCountDate.timeInMillis = tripsData.date
            val calToday = Calendar.getInstance(Locale.ENGLISH)
            calToday.timeInMillis = System.currentTimeMillis()
            // Year and day of year must both match, because day-of-year values repeat every year.
            if (calToday.get(Calendar.YEAR) == tripCountDate.get(Calendar.YEAR) && calToday.get(
                    Calendar.DAY_OF_YEAR
                ) == tripCountDate.get(Calendar.DAY_OF_YEAR)
            ) {
                tripCount = tripsData.notStartedTrips
                val msg = DateUtils2.formatDate(
                    System.currentTimeMillis(),
                    "dd MMM, yyyy HH:mm:ss"
                ) + " : " + TAG + " getTripCountForSelectedDate - tripCount Bean : " + tripCount
                NorvaLiaLocationService.writeToFile(mContext, msg, "APICallLogs.txt")

                // Only the first entry for today counts; later entries for the same day are
                // ignored.
                break
            }
        }
        return tripCount
    }

    /**
     * Builds "Ending " plus either the localized TODAY label or the "dd MMM" date, then ", " and
     * the "hh:mm aa" time. For example, an end at 17:30 today gives "Ending TODAY, 05:30 PM", with
     * both labels taken from labelsRepository when it has them.
     */
    fun getEndTimeLabel(estimatedEndDt: Long): String {

        var endTimeLabel = CommonUtility.getLocalizedString(
            "Ending",
            mContext.resources.getString(R.string.Ending),
            labelsRepository
        ) + " "
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = estimatedEndDt
        val hour = calendar[Calendar.HOUR]
        val minutes = calendar[Calendar.MINUTE]
        val amPm = calendar[Calendar.AM_PM]
        // isToday picks the wording. Any other day, past or future, shows the day and month
        // instead.
        endTimeLabel += if (DateUtils2.isToday(calendar)) {
            CommonUtility.getLocalizedString(
                "TODAY",
                mContext.resources.getString(R.string.TODAY),
                labelsRepository
            )
        } else {
            DateUtils2.formatDate(estimatedEndDt, "dd MMM")
        }
        endTimeLabel += ", " + DateUtils2.formatDate(estimatedEndDt, "hh:mm aa")
        return endTimeLabel
    }

    /**
     * Splits the millisecond gap with integer division, so seconds are dropped. For example, a gap
     * of 9,000,000 ms gives 2 hours and 1,800,000 ms left over, which is 30 minutes, so the result
     * is "2 hr 30 mins". An end before the start gives negative parts, such as "-1 hr -30 mins".
     */
    fun getDurationText(estimatedStartDt: Long, estimatedEndDt: Long): String {
        val diff = estimatedEndDt - estimatedStartDt
        val hours = diff / (60 * 60 * 1000)
        val mins = diff % (60 * 60 * 1000) / (60 * 1000)
        return "$hours hr $mins mins"
    }

    /**
     * Passes this presenter to the view as the odometer listener, so the step reports back through
     * the completion methods below. Any exception from the view is logged and swallowed, so the
     * caller gets no sign that the step was not shown.
     */
    fun showOdometerFragment(status: String, shipmentId: Long, tripId: Long, discard: Boolean) {
        try {
            mView.showOdometerStep(this, "odometer_frgm", shipmentId, tripId, discard)
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * Decides whether starting a trip needs an odometer reading first or can go straight to
     * startTrip.
     */
    override fun onOdometerRequired(shipmentId: Long, tripId: Long, discard: Boolean) {

        // When offline it shows the error and returns, so neither the odometer step nor startTrip
        // runs.
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            mView.showStatus(
                CommonUtility.getLocalizedString(
                    "network_error",
                    mContext.getString(R.string.network_error),
                    labelsRepository
                ),
                SnackbarHelper.MessageType.ERROR,
                Snackbar.LENGTH_SHORT
            )
            return
        }

        // Stays true unless the odometer has already been started for this trip
        var flag: Boolean = true


        var odometerStatus: OdometerData? = null
        try {
            // A value of -1 means no trip id has been stored by startTrip or refreshTripId.
            var trip_id = preferencesManager.getLong("TRIP_ID", -1)

            // The odometer record is checked only when the stored trip is the one being started.
            // For any other trip the flag stays true.
            if (trip_id != (-1).toLong() && trip_id == tripId) {

                odometerStatus = odometerRepository.getLatestOdometer()

                // A STARTED reading that belongs to this same trip means the start reading is
                // already taken, so the flag turns false and the step is skipped.
                if (odometerStatus != null &&
                    "STARTED".equals(odometerStatus.status, true) &&
                    odometerStatus.tripId == trip_id
                ) {
                    flag = false
                }
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }

        // The step is shown only when all three menu rights are granted and no started reading was
        // found. For example, if ODOMETER_POPUP_NOTIFICATION is missing, startTrip runs at once.
        if (menuAccessRepository.hasAccess("ODOMETER_READING_CAPTURE") &&
            menuAccessRepository.hasAccess("ODOMETER_POPUP_NOTIFICATION") &&
            menuAccessRepository.hasAccess("ODOMETER_START_STOP_TRIP_POPUP") &&
            flag != false
        ) {

            showOdometerFragment("ENDED", shipmentId, tripId, discard)
        } else {
            startTrip(tripId, shipmentId, discard)
        }
    }


    /**
     * Asks the server to plan the trip, sending tripId as a query parameter with an empty body. On
     * success the returned data is read as the shipment id and passed to onTripPlanned.
     */
    override fun planTrip(tripId: Long) {
        try {
            // Offline, the message uses the NONE type and 0, unlike the ERROR and -1 used
            // elsewhere. The view is also released through onRequestFinished.
            if (!CommonUtility.isConnectedToNetwork(mContext)) {
                mView.showStatus(
                    CommonUtility.getLocalizedString(
                        "network_error",
                        mContext.resources.getString(R.string.network_error),
                        labelsRepository
                    ),
                    SnackbarHelper.MessageType.NONE,
                    Snackbar.LENGTH_LONG
                )

                mView.onRequestFinished()
                return
            }

            // Uri.buildUpon with appendQueryParameter encodes the id and adds it to any query
            // already in PLAN_TRIP.
            val url =
                Uri.parse(APIConstants.PLAN_TRIP).buildUpon().appendQueryParameter(
                    "tripId",
                    tripId.toString()
                ).build()
                    .toString()
            apiDataSource.sendJsonObjectRequest(
                2, true, url, "",
                object : ApiResponseListener {
                    override fun onSuccess(response: JSONObject) {
                        Logger5.logInfo(
                            TAG,
                            "planTrip onSuccess : $response"
                        )
                        try {


                            // A response without a status key gets no view call at all.
                            if (response.has("status")) {
                                val status = response.getInt("status")
                                if (status == 200) {
                                    if (response.has("data")) {
                                        // getLong reads data as a number, so a data value that is
                                        // not numeric throws and falls into the catch below.
                                        val shipmentId = response.getLong("data")
                                        mView.onTripPlanned(tripId, shipmentId)
                                    } else {
                                        mView.showStatus(
                                            CommonUtility.getLocalizedString(
                                                "default_error",
                                                mContext.getString(
                                                    R.string.default_error
                                                ),
                                                labelsRepository
                                            ),
                                            SnackbarHelper.MessageType.ERROR,
                                            Snackbar.LENGTH_SHORT
                                        )
                                    }
                                } else {
                                    // getString throws when message is absent. The catch below
                                    // only prints the trace, so the view is not told in that case.
                                    val statusMessage =
                                        response.getString("message")
                                    mView.showStatus(
                                        statusMessage,
                                        SnackbarHelper.MessageType.ERROR,
                                        Snackbar.LENGTH_SHORT
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // The error message is shown and logged as it is. This listener does not call
                    // onRequestFinished.
                    override fun onError(error: ApiError) {
                        Logger5.logDebug(
                            TAG,
                            "planTrip error"
                        )
                        mView.showStatus(error.message, SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT)
                        CrashReporter.getInstance().log(error.message)
                    }
                }
            )
        } catch (e: Exception) {
            Logger5.logException(e)
        }

    }

    /**
     * Runs the trip start. It ties the TRIPSTART_AFTER form to the shipment when needed and, if
     * that form is still open, hands over to it and stops. Otherwise it posts the start request
     * and, on status 200, records the trip as started in preferences.
     */
    override fun startTrip(tripId: Long, shipmentId: Long, discard: Boolean) {
        Logger5.logDebug(TAG, "startTrip tripId : ${tripId}shipmentId$shipmentId")
        val msg = DateUtils2.formatDate(
            System.currentTimeMillis(),
            "dd MMM, yyyy HH:mm:ss"
        ) + " : " + TAG + " startTrip tripId :- " + tripId + " shipmentId :- " + shipmentId
        NorvaLiaLocationService.writeToFile(mContext, msg, "APICallLogs.txt")

        // checkFormStatus is false when no TRIPSTART_AFTER record exists for this shipment. In
        // that case the repository's updateShipmentId is called with this shipment id before the
        // gate below is read.
        if (!checkFormStatus("TRIPSTART_AFTER", shipmentId!!)) {
            Logger5.logDebug(TAG, "startTrip checkForFormStatus updateShipmentId_01 : " + tripId + " , shipmentId" + shipmentId)

            try {
                Logger5.logDebug(
                    TAG,
                    "startTrip checkForFormStatus updateShipmentId_02 : " + tripId + " , shipmentId" + shipmentId
                )
                formStatusRepository.updateShipmentId(shipmentId)
            } catch (e: SQLiteConstraintException) {
                val exception =
                    DateUtils2.formatDate(
                        System.currentTimeMillis(),
                        "dd MMM, yyyy HH:mm:ss"
                    ) + " " + TAG + " SQLiteConstraintException : " + e.message
                NorvaLiaLocationService.writeToFile(
                    mContext,
                    exception,
                    "APICallLogs.txt"
                )
            } catch (e: Exception) {
                val exception =
                    DateUtils2.formatDate(
                        System.currentTimeMillis(),
                        "dd MMM, yyyy HH:mm:ss"
                    ) + " " + TAG + " Exception : " + e.message
                NorvaLiaLocationService.writeToFile(
                    mContext,
                    exception,
                    "APICallLogs.txt"
                )
            }

        }

        // The TRIPSTART_AFTER form gates the start request. While its formStatus is 0, the view
        // gets openTripStartForm and the method returns before any network check or API call. The trip
        // start is only sent on a later call, once that status is no longer 0 or the model is
        // absent.
        val formStatusModel = formStatusRepository.getFormStatusModel("TRIPSTART_AFTER")
        if (formStatusModel != null) {
            if (formStatusModel.formStatus == 0) {
                val msgg =
                    DateUtils2.formatDate(
                        System.currentTimeMillis(),
                        "dd MMM, yyyy HH:mm:ss"
                    ) + " : " + TAG + " show TripForm Name :- " + formStatusModel.displayName + " shipmentId:- " + shipmentId
                NorvaLiaLocationService.writeToFile(mContext, msgg, "APICallLogs.txt")

                mView.openTripStartForm(shipmentId, discard)
                return
            }
        }


        // Offline, only the error message below is shown. onTripStartRequested is not called and
        // nothing is sent.
        if (CommonUtility.isConnectedToNetwork(mContext)) {

            // The view is told of the request before it is sent, so this happens whatever the
            // response turns out to be.
            mView.onTripStartRequested()

            val data = JSONObject()
            var url: String? = null
            try {
                var isVersionMatched = false
                // The client property decides which start API is used. A supported batch version
                // selects the batch endpoint; otherwise the START_TRIP endpoint is used with query
                // parameters.
                isVersionMatched = clientPropertyRepository!!.isVersionSupported(
                    NorvaLiaConstants.PROPERTY_MOBILEAPIENDPOINTVERSION,
                    NorvaLiaConstants.BATCH_API_VERSION
                )

                if (isVersionMatched) {
                    // The batch URL carries no query parameters, so the shipment id reaches the
                    // server only through the JSON body.
                    url = Uri.parse(APIConstants.BATCH_START_TRIP).buildUpon()
                        .build()
                        .toString()
                } else {
                    // The START_TRIP endpoint gets shipmentId in the query string and also in the
                    // body that is built below for both cases.
                    val uriBuilder = Uri.parse(APIConstants.START_TRIP).buildUpon()
                    uriBuilder.appendQueryParameter("shipmentId", shipmentId.toString())

                    // The query flag is added only with PLAN_TRIP access, but the body field
                    // discardUnassignedOrders is set whatever the access.
                    if (menuAccessRepository.hasAccess("PLAN_TRIP")) {
                        uriBuilder.appendQueryParameter(
                            "discardUnassignedOrders",
                            discard!!.toString()
                        )
                    }

                    url = uriBuilder.build().toString()
                }

                Logger5.logInfo(TAG, url)
                data.put("shipmentId", shipmentId)
                data.put("discardUnassignedOrders", discard)

                // Latitude and longitude come from values stored in preferencesManager, not from a
                // fresh location fix.
                CommonUtility.putLatitude(TAG, "latitude", data, preferencesManager)
                CommonUtility.putLongitude(TAG, "longitude", data, preferencesManager)

                // The batch payload carries tripId only when it differs from shipmentId.
                // onMandatoryOdometerCompleted passes one id as both, so such calls send shipmentId alone.
                if (isVersionMatched && shipmentId != tripId) {
                    data.put("tripId", tripId)
                }
                Logger5.logDebug(TAG, "start trip payload: $data")
            } catch (e: Exception) {
                Logger5.logException(e)
            }

            val urlLog =
                DateUtils2.formatDate(
                    System.currentTimeMillis(),
                    "dd MMM, yyyy HH:mm:ss"
                ) + " : Request URL : " + url
            NorvaLiaLocationService.writeToFile(mContext, urlLog, "APICallLogs.txt")

            // A val copy of url for the listener, which uses it in its log lines.
            val finalUrl = url
            apiDataSource.sendJsonObjectRequest(
                2, true, finalUrl!!, data.toString(),
                object : ApiResponseListener {
                    override fun onSuccess(response: JSONObject) {
                        // A separate lenient Gson parses the start response into
                        // StatusMessageResponse; the shared gson field is not used here.
                        val gson = GsonBuilder().setLenient().create()
                        val alertStatusResponse = gson.fromJson(
                            response.toString(),
                            StatusMessageResponse::class.java
                        )

                        if (alertStatusResponse.status == 200) {
                            try {
                                // These flags are written only on status 200. A failure inside the
                                // try is logged, and the status log and onRequestFinished below still run.
                                preferencesManager.putBoolean("IS_TRIP_STARTED", true)
                                preferencesManager.putBoolean("IS_WEATHER_REQUIRED", true)
                                // The stored TRIP_ID is the value that onOdometerRequired later
                                // compares with the trip being started.
                                preferencesManager.putLong("TRIP_ID", tripId)
                                mView.onTripStarted()

                            } catch (e: Exception) {
                                Logger5.logException(e)
                            }

                            Logger5.logInfo(
                                TAG, "onSuccess: starttrip " + alertStatusResponse.status
                            )
                            val urlStatusCode =
                                DateUtils2.formatDate(
                                    System.currentTimeMillis(),
                                    "dd MMM, yyyy HH:mm:ss"
                                ) + " : URL : " + finalUrl + " : Status Code : " + alertStatusResponse.status
                            NorvaLiaLocationService.writeToFile(mContext, urlStatusCode, "APICallLogs.txt")

                        } else {
                            val urlStatusCodeMsg =
                                DateUtils2.formatDate(
                                    System.currentTimeMillis(),
                                    "dd MMM, yyyy HH:mm:ss"
                                ) + " : URL : " + finalUrl + " : request data : -  : Status Code : " + alertStatusResponse.status + " : Message : " + alertStatusResponse.message
                            NorvaLiaLocationService.writeToFile(
                                mContext,
                                urlStatusCodeMsg,
                                "APICallLogs.txt"
                            )
                            Logger5.logInfo(
                                TAG, "onSuccess: starttrip " + alertStatusResponse.message
                            )
                            // A non-200 response with a message shows that message as INFO.
                            // Without one, the localized default_error is shown as ERROR.
                            if (alertStatusResponse.message != null) {
                                mView.showStatus(
                                    alertStatusResponse.message!!,
                                    SnackbarHelper.MessageType.INFO,
                                    Snackbar.LENGTH_SHORT
                                )
                            } else {

                                mView.showStatus(
                                    CommonUtility.getLocalizedString(
                                        "default_error",
                                        mContext.getString(R.string.default_error),
                                        labelsRepository
                                    ),
                                    SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
                                )
                            }
                        }
                        // Runs after both the 200 and the non-200 branch, so the view is released
                        // either way.
                        mView!!.onRequestFinished()
                    }

                    // onRequestFinished runs first, so the view is released even if building the
                    // message below fails.
                    override fun onError(error: ApiError) {
                        try {
                            mView!!.onRequestFinished()


                            val isServerTokenExpired = error.message
                            Logger5.logInfo(
                                TAG,
                                "Error Response -> isServerTokenExpired $isServerTokenExpired"
                            )
                            // A client or server error with a non-empty message gets a snackbar
                            // built by getErrorMessage. Any other error type, or an empty message,
                            // falls through to showErrorToast.
                            if (!TextUtils.isEmpty(error.message) && error is ApiError.ClientError) {
                                mView.showStatus(
                                    CommonUtility.getErrorMessage(
                                        error,
                                        mContext,
                                        labelsRepository
                                    ), SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
                                )
                            } else if (!TextUtils.isEmpty(error.message) && error is ApiError.ServerError) {
                                mView.showStatus(
                                    CommonUtility.getErrorMessage(
                                        error,
                                        mContext,
                                        labelsRepository
                                    ), SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
                                )
                            } else {
                                CommonUtility.showErrorToast(
                                    TAG,
                                    mContext,
                                    error,
                                    labelsRepository
                                )
                            }
                            val errorMsg =
                                DateUtils2.formatDate(
                                    System.currentTimeMillis(),
                                    "dd MMM, yyyy HH:mm:ss"
                                ) + " : URL : " + finalUrl + " : request data : -  : Error Message : " + error.message
                            NorvaLiaLocationService.writeToFile(mContext, errorMsg, "APICallLogs.txt")
                        } catch (e: Exception) {
                            Logger5.logException(e)
                        }

                        // Outside the try, so the error is logged even when showing it failed.
                        Logger5.logError(error)
                    }
                }
            )
        } else {
            mView.showStatus(
                CommonUtility.getLocalizedString(
                    "network_error",
                    mContext.getString(R.string.network_error),
                    labelsRepository
                ),
                SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
            )
        }
    }

    /**
     * Passes the ids on in startTrip's own order, tripId first and shipmentId second. requestType
     * does not affect the call.
     */
    override fun onTripStartOdometerCompleted(requestType: String, shipmentId: Long, tripId: Long, discard: Boolean) {
        startTrip(tripId, shipmentId, discard)
    }

    /**
     * One id serves as both trip and shipment. So the batch payload leaves out tripId,
     * checkFormStatus uses this id, and TRIP_ID is stored as this id on success.
     */
    override fun onMandatoryOdometerCompleted(id: Long, discard: Boolean) {
        startTrip(id, id, discard)
    }

    /**
     * Posts the time window as the JSON body. Unlike the other requests here, it makes no network
     * check first and writes nothing to the log file.
     */
    override fun requestTripsByDate(
        startTimeWindow: String,
        endTimeWindow: String
    ) {


        Logger5.logInfo(TAG, "requestTripsByDate: " + APIConstants.TRIP_DETAILS_BY_DATE)

        val data = JSONObject()
        try {
            data.put("startTimeWindow", startTimeWindow)
            data.put("endTimeWindow", endTimeWindow)
        } catch (e: JSONException) {
            Logger5.logException(e)
        }

        Logger5.logInfo(TAG, "requestTripsByDate: $data")
        apiDataSource.sendJsonObjectRequest(
            2, true,
            APIConstants.TRIP_DETAILS_BY_DATE, data.toString(), object : ApiResponseListener {
                override fun onSuccess(response: JSONObject) {

                    Logger5.logInfo(
                        TAG,
                        "requestTripsByDate : $response"
                    )

                    // Parsed with the shared gson into ListItem. The status and the data list
                    // decide which view method runs.
                    val statusResponse =
                        gson.fromJson(
                            response.toString(),
                            ListItem::class.java
                        )

                    if (statusResponse.status == 200) {

                        val tripsDataList = statusResponse.data
                        if (tripsDataList != null && tripsDataList!!.size > 0) {
                            // The second argument is the not-started count as a string, for
                            // example "2". A null or empty list goes to showNoTrips with true
                            // instead.
                            mView.showDayTrips(
                                statusResponse.data,
                                TripCountHelper.countNotStarted(statusResponse.data),
                                endTimeWindow
                            )
                        } else {
                            mView.showNoTrips(endTimeWindow, true)

                        }
                    } else {
                        // A non-200 status shows the server message, or the localized
                        // default_error when there is none. Both are shown with the INFO type.
                        if (statusResponse.message != null) {
                            mView.showStatus(
                                statusResponse.message!!,
                                SnackbarHelper.MessageType.INFO,
                                Snackbar.LENGTH_SHORT
                            )
                        } else {

                            mView.showStatus(
                                CommonUtility.getLocalizedString(
                                    "default_error",
                                    mContext.getString(R.string.default_error),
                                    labelsRepository
                                ),
                                SnackbarHelper.MessageType.INFO,
                                Snackbar.LENGTH_SHORT
                            )
                        }

                    }
                }

                // The catch keeps a failing showStatus from stopping showNoTrips. Its false
                // argument tells this error case apart from the successful empty result, which
                // passes true.
                override fun onError(error: ApiError) {
                    try {
                        val errMsg = error.message

                        mView.showStatus(errMsg, SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    mView.showNoTrips(endTimeWindow, false)
                    Logger5.logError(error)
                }
            })
    }

    /**
     * Only logs that the end reading was saved. It changes no preference and tells the view
     * nothing.
     */
    override fun onTripEndOdometerCompleted() {
        Logger5.logInfo(TAG, "Odometer In odometerSaved empty ")
        val msg = DateUtils2.formatDate(
            System.currentTimeMillis(),
            "dd MMM, yyyy HH:mm:ss"
        ) + " : " + TAG + " Odometer In odometerSaved empty"
        NorvaLiaLocationService.writeToFile(mContext, msg, "APICallLogs.txt")
    }

    /**
     * Fetches the current trip with an empty body. A non-zero tripId is stored as TRIP_ID and
     * TRIP_NAME with IS_TRIP_STARTED true, then shown with formatted distance, duration and times.
     * Every other outcome shows an empty current trip and sets IS_TRIP_STARTED to false.
     */
    override fun refreshTripId() {

        Logger5.logDebug(TAG, APIConstants.GET_TRIP_ID)


        apiDataSource.sendJsonObjectRequest(
            1, true, APIConstants.GET_TRIP_ID, "",
            object : ApiResponseListener {
                // On a request error it only logs. The view is not updated and the stored trip
                // flags stay as they were.
                override fun onError(error: ApiError) {

                    Logger5.logDebug(
                        TAG,
                        "refreshTripId error"
                    )
                    CrashReporter.getInstance().log(error.message)
                }

                override fun onSuccess(response: JSONObject) {

                    Logger5.logDebug(
                        TAG,
                        "refreshTripId" + response
                    )

                    try {
                        // A fresh, non-lenient Gson parses the response into TripIdResponse.
                        val gson = GsonBuilder().create()
                        val tripResponse = gson.fromJson(
                            response.toString(),
                            TripIdResponse::class.java
                        )
                        if (!tripResponse.error) {
                            val tripIdData = tripResponse.data
                            if (tripIdData != null) {
                                val tripId = tripIdData.tripId
                                val tripName = tripIdData.tripName

                                // The label is built before the zero-id check, so it is computed
                                // even when the trip is then treated as absent.
                                val endLabel: String =
                                    getEndTimeLabel(
                                        tripIdData.estimatedEndDt
                                    )
                                val status = tripIdData.tripStatus

                                // A trip id of 0 counts as no current trip. In that branch TRIP_ID
                                // keeps whatever value it had and only IS_TRIP_STARTED is set to
                                // false.
                                if (tripId != 0.toLong()) {
                                    preferencesManager.putLong("TRIP_ID", tripId)
                                    preferencesManager.putString("TRIP_NAME", tripName)
                                    preferencesManager.putBoolean("IS_TRIP_STARTED", true)
                                    // The arguments are the distance through formatDistance, the
                                    // duration through getDurationText, start and end dates as "dd
                                    // MMM" and times as "hh:mm aa", then the end label and the raw
                                    // status.
                                    mView.showCurrentTrip(
                                        true,
                                        tripName,
                                        formatDistance(
                                            tripIdData.plannedDistance
                                        ),
                                        getDurationText(
                                            tripIdData.estimatedStartDt,
                                            tripIdData.estimatedEndDt
                                        ),
                                        DateUtils2.formatDate(
                                            tripIdData.estimatedStartDt,
                                            "dd MMM"
                                        ),
                                        DateUtils2.formatDate(
                                            tripIdData.estimatedStartDt,
                                            "hh:mm aa"
                                        ),
                                        DateUtils2.formatDate(tripIdData.estimatedEndDt, "dd MMM"),
                                        DateUtils2.formatDate(tripIdData.estimatedEndDt, "hh:mm aa"),
                                        endLabel,
                                        status
                                    )
                                } else {
                                    preferencesManager.putBoolean("IS_TRIP_STARTED", false)
                                    mView.showCurrentTrip(false, "", "", "", "", "", "", "", "", "")

                                    CrashReporter.getInstance().log("Getting trip id zero in function refreshTripId, value retireved: $tripId")
                                }

                            } else {
                                mView.showCurrentTrip(false, "", "", "", "", "", "", "", "", "")
                                preferencesManager.putBoolean("IS_TRIP_STARTED", false)
                            }
                        } else {
                            mView.showCurrentTrip(false, "", "", "", "", "", "", "", "", "")
                            preferencesManager.putBoolean("IS_TRIP_STARTED", false)
                        }
                    } catch (e: Exception) {
                        // If the exception has no message, the elvis return leaves onSuccess here.
                        // The exception is then not recorded, and the view and flag below are not
                        // reset.
                        CrashReporter.getInstance().log(e.message ?: return)
                        CrashReporter.getInstance().recordException(e)
                        mView.showCurrentTrip(false, "", "", "", "", "", "", "", "", "")
                        preferencesManager.putBoolean("IS_TRIP_STARTED", false)
                    }


                }
            })
    }

    /**
     * Posts the time window to the daily count endpoint. It passes the list and today's
     * not-started count to showItems and tells the view through onTripCountsNotLoaded when the
     * counts cannot be loaded.
     */
    override fun requestTripCountDetails(
        startTimeWindow: String,
        endTimeWindow: String
    ) {


        // Offline, the view is released and told the counts were not loaded, and no request is sent.
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            mView.showStatus(
                CommonUtility.getLocalizedString(
                    "network_error",
                    mContext.getString(R.string.network_error),
                    labelsRepository
                ),
                SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
            )
            mView.onRequestFinished()
            mView.onTripCountsNotLoaded()
            return
        }
        Logger5.logDebug(TAG, "requestTripCountDetails: " + APIConstants.DAILY_TRIP_COUNT)
        val data = JSONObject()
        try {
            data.put("startTimeWindow", startTimeWindow)
            data.put("endTimeWindow", endTimeWindow)
        } catch (e: JSONException) {
            Logger5.logException(e)
        }

        Logger5.logDebug(TAG, "requestTripCountDetails: $data")

        val logMessage = DateUtils2.formatDate(
            System.currentTimeMillis(),
            "dd MMM, yyyy HH:mm:ss"
        ) + " : " + TAG + " Request URL : " + APIConstants.DAILY_TRIP_COUNT
        NorvaLiaLocationService.writeToFile(mContext, logMessage, "APICallLogs.txt")
        apiDataSource.sendJsonObjectRequest(
            2,
            true,
            APIConstants.DAILY_TRIP_COUNT, data.toString(),
            object : ApiResponseListener {
                override fun onSuccess(response: JSONObject) {

                    // Parsed with the shared gson into TripsResponse. The list holds dated entries
                    // that getTripCountForSelectedDate scans for today.
                    val statusResponse =
                        gson.fromJson(
                            response.toString(),
                            TripsResponse::class.java
                        )

                    if (statusResponse.status == 200) {

                        // For a non-empty list, the count passed along is notStartedTrips of the
                        // entry for today, or 0 when no entry is for today.
                        if (statusResponse.data != null && statusResponse!!.data!!.size > 0) {
                            val msg = DateUtils2.formatDate(
                                System.currentTimeMillis(),
                                "dd MMM, yyyy HH:mm:ss"
                            ) + " : " + TAG + " requestTripCountDetails - trip count data : " + statusResponse.data
                            NorvaLiaLocationService.writeToFile(mContext, msg, "APICallLogs.txt")
                            mView.showItems(
                                statusResponse.data,
                                getTripCountForSelectedDate(
                                    statusResponse.data!!
                                )
                            )
                        } else {
                            val msg = DateUtils2.formatDate(
                                System.currentTimeMillis(),
                                "dd MMM, yyyy HH:mm:ss"
                            ) + " : " + TAG + " requestTripCountDetails - trip count data : " + statusResponse.data
                            NorvaLiaLocationService.writeToFile(mContext, msg, "APICallLogs.txt")
                            // An empty or missing list still reaches showItems, as an empty list with a
                            // count of 0, before the window is flagged complete.
                            mView.showItems(
                                statusResponse.data.orEmpty(),
                                getTripCountForSelectedDate(
                                    statusResponse.data.orEmpty()
                                )
                            )
                            mView.showNoTrips(endTimeWindow, true)

                        }
                    } else {
                        // A missing message falls back to the localized default_error. Both are
                        // shown with the INFO type.
                        mView.showStatus(
                            statusResponse!!.message ?: CommonUtility.getLocalizedString(
                                "default_error",
                                mContext.getString(R.string.default_error),
                                labelsRepository
                            ),
                            SnackbarHelper.MessageType.INFO,
                            Snackbar.LENGTH_SHORT
                        )
                        // On a non-200 status, the message is shown and the view is told the counts were
                        // not loaded.
                        mView.onTripCountsNotLoaded()
                    }
                }

                override fun onError(error: ApiError) {
                    // The catch keeps a failing showStatus from stopping the log line and the
                    // onTripCountsNotLoaded call below.
                    try {
                        val errMsg = error.message

                        mView.showStatus(errMsg, SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    val msg = DateUtils2.formatDate(
                        System.currentTimeMillis(),
                        "dd MMM, yyyy HH:mm:ss"
                    ) + " : " + TAG + " requestTripCountDetails error : " + error.message
                    NorvaLiaLocationService.writeToFile(mContext, msg, "APICallLogs.txt")

                    // The view is told so on every request error, after the message has been
                    // shown and logged.
                    mView.onTripCountsNotLoaded()
                    Logger5.logError(error)
                }
            })
    }


    /**
     * Returns true only when the repository finds a record for this section and shipment and that
     * record's shipmentLocationId equals the argument. A null result gives false. The same test is
     * written to the log file before it is returned.
     */
    fun checkFormStatus(sectionName: String, shipmentLocationId: Long): Boolean {

        val formStatusModel: FormStatusModel? =
            formStatusRepository.getFormStatusByShipmentId(shipmentLocationId, sectionName)
        val msg =
            DateUtils2.formatDate(
                System.currentTimeMillis(),
                "dd MMM, yyyy HH:mm:ss"
            ) + " : " + TAG + " checkForFormStatus :  tripId -: " + shipmentLocationId + ", sectionName -: " + sectionName + ",( formStatusModel != null && formStatusModel.getShipmentLocationId() == shipmentLocationId ) :  " + (formStatusModel != null && formStatusModel.shipmentLocationId == shipmentLocationId)


        NorvaLiaLocationService.writeToFile(mContext, msg, "APICallLogs.txt")

        Logger5.logDebug(TAG, "startTrip tripId : $msg")

        return formStatusModel != null && formStatusModel.shipmentLocationId == shipmentLocationId
    }


    /**
     * Rounds the distance to two places with roundDecimal, converts it through
     * metricConversionRepository under the "distance" unit type, and adds a space and the
     * localized Kms label. The Kms label is added whatever the conversion returns.
     */
    fun formatDistance(plannedDistance: Double): String {

        return (CommonUtility.convertUnitValue(
            "distance",
            "" + CommonUtility.roundDecimal(plannedDistance, 2),
            metricConversionRepository!!
        )
                + " " +
                CommonUtility.getLocalizedString(
                    "Kms",
                    mContext.resources.getString(
                        R.string.Kms
                    ),
                    labelsRepository
                ))

    }

    /**
     * The companion is named TripCountHelper, which is how requestTripsByDate calls
     * countNotStarted.
     */
    companion object TripCountHelper {
        // Number of trips that have not been started yet
        fun countNotStarted(data: List<ListItem.PaymentOptionItem>): String {
            // The status match ignores case, so "NotStarted" also counts. The result is the count
            // as a decimal string, and an empty list gives "0".
            return data.filter { item -> item.tripStatus.equals("NOTSTARTED", true) }.count().toString()
        }
    }
}
