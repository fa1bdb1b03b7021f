/*
 * Presents trip and order data to an OrderListView. onSeek loads a trip's orders into the view,
 * and onStart calls the plan-trip endpoint and removes the returned id from the view.
 * onRangeUpdated decides whether to ask for an odometer reading or start the trip at once; when it
 * asks, this presenter is handed to the view as the listener, and the odometer callbacks re-enter
 * startTrip. startTrip records a form status, then either defers to the view when a
 * TRIPSTART_AFTER form is still open, or sends the start-trip request. On success it stores the
 * trip id in preferences, where onRangeUpdated reads it back on the next call.
 */
package unnamed

import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.text.TextUtils
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import javax.inject.Inject
import org.json.JSONObject

/**
 * Implementing OdometerCompletedListener as well as the contract lets showOdometerFragment pass
 * this same instance to the view as the callback target.
 */
public class TripDetailsPresenterImpl @Inject constructor() : TripDetailsPresenterContract, OdometerCompletedListener {

    /**
     * Simple class name, used as the log tag and also written into several APICallLogs.txt lines.
     */
    private val TAG = TripDetailsPresenterImpl::class.java.simpleName
    /**
     * Set by onRangeUpdated and reused by onMandatoryOdometerCompleted, which gets no trip id; it stays 0 until
     * onRangeUpdated has passed its connectivity check.
     */
    private var tripId: Long = 0

    /**
     * Each field below is filled by field injection; reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiDataSource: ApiDataSource

    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mView: OrderListView

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var formStatusRepository: FormStatusRepository

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    @Inject
    lateinit var odometerRepository: OdometerRepository

    /**
     * Replaces the view's order list with the orders of tripId. Nothing is sent while offline.
     */
    override fun onSeek(tripId: Long) {

        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            mView.showMessage(
                CommonUtility.getLocalizedString("network_error", mContext!!.getString(R.string.network_error), labelsRepository),
                SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
            )
            return
        }
        // Example: tripId 42 adds tripId=42 to the query of TRIP_DETAILS; appendQueryParameter
        // encodes the value and joins it to any query the endpoint already has.
        val uri = Uri.parse(ApiEndpoints.TRIP_DETAILS).buildUpon()
        uri.appendQueryParameter("tripId", tripId.toString())
        val url = uri.build().toString()
        Logger3.info(TAG, "GET:- Trip Details URL := " + url)
        apiDataSource.sendJsonObjectRequest(
            1,
            true,
            url,
            "",
            object : ApiCallback {
                override fun onError(error: ApiError) {
                    mView.showMessage(
                        CommonUtility.showErrorToast(TAG, mContext, error, labelsRepository),
                        SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
                    )
                    Logger3.logError(error)
                }

                override fun onSuccess(`object`: JSONObject) {
                    Logger3.info(TAG, "onSuccess: " + `object`)
                    // The JSONObject is turned back into a string so Gson can map it onto
                    // ShipmentListResponse.
                    val tripDetailsResponse = GsonBuilder().create().fromJson(`object`.toString(), ShipmentListResponse::class.java)
                    // Success is judged by the status field in the parsed body; any value other
                    // than 200 only produces a message.
                    if (tripDetailsResponse.getStatus() == 200) {
                        // Null data and an empty list are handled the same way: the view receives
                        // null and the server's message is shown as info.
                        if (tripDetailsResponse.getData() !== null && tripDetailsResponse.getData().size > 0) {
                            mView.showOrders(tripDetailsResponse.getData())
                        } else {
                            mView.showOrders(null)
                            mView.showMessage(tripDetailsResponse.getMessage(), SnackbarHelper.MessageType.INFO, Snackbar.LENGTH_LONG)
                        }
                    } else {
                        // A missing message falls back to the localized default_error text, so the
                        // user always sees something.
                        if (tripDetailsResponse.getMessage() !== null) {
                            mView.showMessage(
                                tripDetailsResponse.getMessage(),
                                SnackbarHelper.MessageType.INFO,
                                Snackbar.LENGTH_LONG
                            )

                        } else {
                            mView.showMessage(
                                CommonUtility.getLocalizedString("default_error", mContext!!.getString(R.string.default_error), labelsRepository),
                                SnackbarHelper.MessageType.ERROR,
                                Snackbar.LENGTH_LONG
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Asks the plan-trip endpoint to plan trip id. The whole body sits in a try, so an exception
     * while building or sending the request is only logged.
     */
    override fun onStart(id: Long) {
        try {
            // Offline, this path shows a long snackbar with MessageType.NONE, while the other
            // connectivity checks here use a short ERROR snackbar.
            if (!CommonUtility.isConnectedToNetwork(mContext)) {
                mView.showMessage(
                    CommonUtility.getLocalizedString(
                        "network_error", mContext!!.resources.getString(R.string.network_error), labelsRepository
                    ),
                    SnackbarHelper.MessageType.NONE, Snackbar.LENGTH_LONG
                )
                return
            }
            val uri = Uri.parse(ApiEndpoints.PLAN_TRIP).buildUpon()
            uri.appendQueryParameter("tripId", id.toString())
            val url = uri.toString()
            Logger3.debug(TAG, "planTrip request : $url")

            apiDataSource.sendJsonObjectRequest(2, true,
                url, "", object : ApiCallback {
                    // Shows the error's raw message and records it with the crash reporter; unlike
                    // onSeek, no localized text is used.
                    override fun onError(error: ApiError) {
                        Logger3.info(TAG, "planTrip error")
                        mView.showMessage(error.message, SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT)
                        CrashReporter.getInstance().recordMessage(error.message)
                    }

                    override fun onSuccess(`object`: JSONObject) {
                        Logger3.debug(TAG, "planTrip onSuccess : " + `object`)
                        try {
                            // A body without status is ignored. A non-200 status shows the message
                            // field; if that field is absent, getString throws a JSONException and
                            // the catch below only prints it.
                            if (`object`.has("status")) {
                                if (`object`.getInt("status") == 200) {
                                    if (`object`.has("data")) {
                                        // The id removed from the view comes from the response's
                                        // data field, not from the id passed to onStart.
                                        val tripId = `object`.getLong("data")
                                        mView.removeOrder(tripId)
                                    } else {
                                        mView.showMessage(
                                            CommonUtility.getLocalizedString(
                                                "default_error", mContext!!.getString(R.string.default_error), labelsRepository
                                            ), SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
                                        )
                                    }
                                } else {
                                    mView.showMessage(
                                        `object`.getString("message"),
                                        SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
                                    )
                                }
                            }
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                    }
                })
        } catch (e: Exception) {
            Logger3.logException(e)
        }

    }

    /**
     * Chooses between the odometer screen and a direct startTrip. The screen is shown only when
     * the user has all three odometer accesses and no STARTED odometer reading already exists for
     * this same trip.
     */
    override fun onRangeUpdated(shipmentId: Long, tripId: Long, isChecked: Boolean) {
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            mView.showMessage(
                CommonUtility.getLocalizedString("network_error", mContext!!.getString(R.string.network_error), labelsRepository),
                SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
            )
            return
        }
        // Kept for onMandatoryOdometerCompleted, which receives no trip id.
        this.tripId = tripId
        var isODOMeterEntryConfirmed = true

        try {
            // TRIP_ID is written by startTrip after a successful start; -1 is the default when no
            // trip has been stored.
            val previousTripId = preferencesManager.getLong("TRIP_ID", -1L)
            // Example: stored TRIP_ID 42, tripId 42, and a latest odometer row with status
            // "started" and tripId 42 clear the flag, so no second start reading is asked for.
            // With tripId 43 the flag stays true.
            if (previousTripId != -1L && previousTripId == tripId) {
                val odometerEntity = odometerRepository.getLatestOdometer()
                if (odometerEntity != null
                    && "STARTED".equals(odometerEntity.status, ignoreCase = true)
                    && odometerEntity.tripId == previousTripId
                )
                    isODOMeterEntryConfirmed = false
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordMessage(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }

        // All four conditions must hold. If any one fails, the trip starts at once without an
        // odometer reading.
        if (menuAccessRepository.hasAccess("ODOMETER_READING_CAPTURE") &&
            menuAccessRepository.hasAccess("ODOMETER_POPUP_NOTIFICATION") &&
            menuAccessRepository.hasAccess("ODOMETER_START_STOP_TRIP_POPUP") && isODOMeterEntryConfirmed
        ) {

            // This presenter is passed to the view. Its onTripStartOdometerCompleted and onMandatoryOdometerCompleted both lead to
            // startTrip.
            showOdometerFragment("ENDED", shipmentId, tripId, isChecked)
            return
        } else {
            startTrip(shipmentId, tripId, isChecked)
        }

    }

    /**
     * Asks the view to add the odometer_frgm item, with this presenter as its listener. If the
     * view throws, the error is only logged, and neither the screen nor the trip start follows.
     */
    fun showOdometerFragment(status: String, shipmentId: Long, tripId: Long, isChecked: Boolean) {
        try {
            mView.addOrderItem(this, "odometer_frgm", shipmentId, tripId, isChecked)
        } catch (e: Exception) {
            Logger3.logException(e)
        }

    }

    /**
     * Callback after a start reading. It starts the trip with the tripId it receives, not with the
     * field.
     */
    override fun onTripStartOdometerCompleted(requestType: String, shipmentId: Long, tripId: Long, isChecked: Boolean) {
        startTrip(shipmentId, tripId, isChecked)
    }

    /**
     * Starts the trip for shipmentId; isInitialOrderFlow is sent as discardUnassignedOrders. A
     * TRIPSTART_AFTER form with formStatus 0 sends control to the view's updateOrderStatus and no
     * request is made. A null form or any other status sends the start request.
     */
    fun startTrip(shipmentId: Long, tripId: Long, isInitialOrderFlow: Boolean) {
        Logger3.info(TAG, "startTrip tripId : $tripId" + "shipmentId" + shipmentId)

        var msg = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG +
                " startTrip tripId : " + tripId + " shipmentId : " + shipmentId
        // Each stage of the start is appended, with a timestamp, to APICallLogs.txt through the
        // location service.
        NorvaLiaLocationService.appendToLogFile(mContext, msg, "APICallLogs.txt")
        try {
            // A constraint violation or any other failure of this insert is only logged, and
            // startTrip carries on to the form check.
            formStatusRepository.insertFormStatus(shipmentId)
        } catch (e: SQLiteConstraintException) {
            msg = (DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG
                    + " SQLiteConstraintException : " + e.message)
            NorvaLiaLocationService.appendToLogFile(mContext, msg, "APICallLogs.txt")
        } catch (e: Exception) {
            msg = (DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG
                    + " Exception : " + e.message)
            NorvaLiaLocationService.appendToLogFile(mContext, msg, "APICallLogs.txt")
        }

        val model = formStatusRepository.getFormStatus("TRIPSTART_AFTER")

        if (model != null && model.formStatus == 0) {

            msg = (DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG
                    + " show TripForm Name : " + model.displayName + " shipmentId : " + shipmentId)
            NorvaLiaLocationService.appendToLogFile(mContext, msg, "APICallLogs.txt")

            mView.updateOrderStatus(shipmentId, isInitialOrderFlow)
        } else {

            // Connectivity is checked only on the API branch, so the form branch above runs even
            // offline.
            if (CommonUtility.isConnectedToNetwork(mContext!!)) {
                val requestObject = JSONObject()
                var url: String? = null
                try {

                    // This client property picks the endpoint. The batch endpoint gets no query
                    // parameters and relies on the JSON body alone.
                    val isBatchApi = clientPropertyRepository.isPropertyEnabled(
                        NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.BATCH_API_VERSION
                    )
                    val uri: Uri.Builder
                    if (isBatchApi) {
                        uri = Uri.parse(ApiEndpoints.BATCH_START_TRIP).buildUpon()
                    } else {
                        uri = Uri.parse(ApiEndpoints.START_TRIP).buildUpon()
                        uri.appendQueryParameter("shipmentId", shipmentId.toString())

                        // discardUnassignedOrders goes into the query only with PLAN_TRIP access,
                        // but the body below always carries it.
                        if (menuAccessRepository.hasAccess("PLAN_TRIP"))
                            uri.appendQueryParameter("discardUnassignedOrders", isInitialOrderFlow.toString() + "")
                    }
                    url = uri.build().toString()


                    Logger3.debug(TAG, url)
                    requestObject.put("shipmentId", shipmentId)
                    requestObject.put("discardUnassignedOrders", isInitialOrderFlow)
                    // Latitude and longitude are taken from preferences by CommonUtility, not read
                    // from a live location here.
                    CommonUtility.putLatitude(TAG, "latitude", requestObject, preferencesManager)
                    CommonUtility.putLongitude(TAG, "longitude", requestObject, preferencesManager)

                    // Example: shipment 7 on trip 7 sends no tripId. Shipment 7 on trip 9 sends
                    // tripId 9, but only to the batch endpoint.
                    if (isBatchApi && shipmentId != tripId) {
                        requestObject.put("tripId", tripId)
                    }

                    Logger3.info(TAG, "start trip payload: $requestObject")
                } catch (e: Exception) {
                    Logger3.logException(e)
                }

                // Copied into a val so both callbacks log the URL as it was when the request was
                // made.
                val endUrl = url
                msg = (DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                        + " : Request URL : " + endUrl + " ")
                NorvaLiaLocationService.appendToLogFile(mContext, msg, "APICallLogs.txt")

                // url is non-null only if the try above reached build. Otherwise url!! throws a
                // NullPointerException out of startTrip.
                apiDataSource.sendJsonObjectRequest(2, true, url!!, requestObject.toString(),
                    object : ApiCallback {
                        override fun onSuccess(`object`: JSONObject) {
                            // Parsed with a lenient Gson into StartTripResponse. Success is judged
                            // by the body's status code of 200, not by the HTTP status.
                            val responseModel =
                                GsonBuilder().setLenient().create().fromJson(`object`.toString(), StartTripResponse::class.java)
                            if (responseModel.getStatusCode() == 200) {
                                try {
                                    // These flags and TRIP_ID mark the trip as started. tripId
                                    // here is startTrip's parameter, and onRangeUpdated compares
                                    // against it to skip a repeat odometer prompt.
                                    preferencesManager!!.putBoolean("IS_WEATHER_REQUIRED", true)
                                    preferencesManager!!.putBoolean("IS_TRIP_STARTED", true)
                                    preferencesManager!!.putLong("TRIP_ID", tripId)
                                    // LocalBroadcastManager delivers DASHBOARD_UPDATE, with
                                    // NOTIFICATION_TYPE set to SILENTTRIPSTART, only to receivers
                                    // in this app's process.
                                    val intent = Intent("DASHBOARD_UPDATE")
                                    intent.putExtra("NOTIFICATION_TYPE", "SILENTTRIPSTART")
                                    LocalBroadcastManager.getInstance(mContext!!).sendBroadcast(intent)
                                    // hideProgress is called only on this success path. The
                                    // failure branches below show a message without calling it.
                                    mView.hideProgress()
                                } catch (e: Exception) {
                                    Logger3.logException(e)
                                }

                                Logger3.debug(TAG, "onSuccess: starttrip " + responseModel.getStatusCode())
                                val logMessage = (DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        + " : URL : " + endUrl + " : Status Code : " + responseModel.getStatusCode())
                                NorvaLiaLocationService.appendToLogFile(mContext, logMessage, "APICallLogs.txt")

                            } else {
                                val logMessage = (DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        + " : URL : " + endUrl + " : request data : -  : Status Code : "
                                        + responseModel.getStatusCode() + " : Message : " + responseModel.getMessage())
                                NorvaLiaLocationService.appendToLogFile(mContext, logMessage, "APICallLogs.txt")
                                Logger3.debug(TAG, "onSuccess: starttrip " + responseModel.getMessage())
                                // A null message falls back to the localized default_error text,
                                // shown as an error instead of info.
                                if (responseModel.getMessage() !== null) {
                                    mView.showMessage(
                                        responseModel.getMessage(),
                                        SnackbarHelper.MessageType.INFO, Snackbar.LENGTH_SHORT
                                    )

                                } else {
                                    mView.showMessage(
                                        CommonUtility.getLocalizedString(
                                            "default_error", mContext!!.getString(R.string.default_error), labelsRepository
                                        ),
                                        SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
                                    )
                                }
                            }
                        }

                        override fun onError(error: ApiError) {
                            try {
                                val logMessage = (DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " +
                                        endUrl + " : request data : -  : Error Message : " + error.message)
                                NorvaLiaLocationService.appendToLogFile(mContext, logMessage, "APICallLogs.txt")
                                val isServerTokenExpired = error.message
                                Logger3.debug(
                                    TAG, "Error Response -> isServerTokenExpired "
                                            + isServerTokenExpired
                                )
                                // && binds tighter than ||. An empty message, or an error that is
                                // neither ClientError nor ServerError, goes to showErrorToast. For
                                // example, a ServerError with a non-empty message shows
                                // getErrorMessage's text in a snackbar.
                                if (TextUtils.isEmpty(isServerTokenExpired) || error !is ApiError.ClientError && error !is ApiError.ServerError) {
                                    CommonUtility.showErrorToast(TAG, mContext, error, labelsRepository)
                                } else {
                                    mView.showMessage(
                                        CommonUtility.getErrorMessage(
                                            error, mContext, labelsRepository
                                        ),
                                        SnackbarHelper.MessageType.ERROR,
                                        Snackbar.LENGTH_SHORT
                                    )
                                }
                            } catch (e: Exception) {
                                Logger3.logException(e)
                            }

                            // Runs after the handling above, even if that handling threw and was
                            // caught.
                            Logger3.logError(error)
                        }
                    })

            } else {
                mView.showMessage(
                    CommonUtility.getLocalizedString(
                        "network_error", mContext!!.getString(R.string.network_error), labelsRepository
                    ),
                    SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT
                )
            }
        }

    }

    /**
     * Only writes a log line and a log-file entry; an end reading starts or stops nothing here.
     */
    override fun onTripEndOdometerCompleted() {

        Logger3.debug(TAG, "Odometer In odometerSaved empty ")
        val msg = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG +
                " Odometer In odometerSaved empty"
        NorvaLiaLocationService.appendToLogFile(mContext, msg, "APICallLogs.txt")
    }

    /**
     * Starts the trip the same way as onTripStartOdometerCompleted, but takes the trip id from the
     * field.
     */
    override fun onMandatoryOdometerCompleted(shipmentId: Long, isChecked: Boolean) {
        startTrip(shipmentId, tripId, isChecked)
    }

    companion object {

        private val LOGOUT_USER = "LOGOUT_USER"
        private val START_TRIP = "START_TRIP"
        private val STOP_TRIP = "STOP_TRIP"
    }
}
