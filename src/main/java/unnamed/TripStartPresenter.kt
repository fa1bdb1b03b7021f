/*
 * Starts a trip for a shipment, putting a mandatory odometer reading form in front of the start
 * when menu permissions require one. Control flows from checkOdometerAndStartTrip either straight
 * to startTrip or to the odometer form through the view, whose completion callbacks come back into
 * startTrip. startTrip records a form status, can hand off to a pending "TRIPSTART_AFTER" form
 * instead, and otherwise sends the start request and updates preferences, a local broadcast and
 * the view from the response. The stored tripId field and the "TRIP_ID" preference carry state
 * between these calls. Progress and failures are appended to a log file.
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
import com.norvalia.tracknext.dataSource.domain.FormStatusModel
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import java.net.HttpURLConnection
import javax.inject.Inject
import org.json.JSONObject

/**
 * All dependencies are field-injected lateinit properties, so injection must finish before any
 * method runs; otherwise the first access throws UninitializedPropertyAccessException.
 */
class TripStartPresenter @Inject constructor() : TripStartPresenterContract, OdometerCompletedListener {

    @Inject
    lateinit var mContext: Context
    @Inject
    lateinit var odometerRepository: OdometerDao2
    @Inject
    lateinit var mView: ShipmentActionListener
    /**
     * Stays 0 until checkOdometerAndStartTrip runs online; onMandatoryOdometerCompleted reads it.
     */
    private var tripId: Long = 0
    /**
     * Simple class name used as the prefix in log lines and log-file entries.
     */
    private val TAG = TripStartPresenter::class.java.simpleName
    @Inject
    lateinit var apiDataSource: ApiDataSource
    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository
    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository
    @Inject
    lateinit var formStatusRepository: FormStatusRepository

    /**
     * Offline, only the network error is shown and nothing is stored. Online, tripId is kept so
     * onMandatoryOdometerCompleted can reuse it.
     */
    override fun checkOdometerAndStartTrip(shipmentId: Long, tripId: Long, discardUnassignedOrder: Boolean) {
        if (CommonUtility.isConnectedToNetwork(mContext)) {
            this.tripId = tripId
            // The form is needed unless the check below proves the trip already has a started
            // odometer record. Any exception in the check leaves it required.
            var isOdometerRequired = true
            try {
                val currentTripId = preferencesManager.getLong("TRIP_ID", -1L)
                // The preference is written by startTrip after a successful start. Example:
                // TRIP_ID 42, tripId 42, and a latest odometer record with status "started" and
                // tripId 42 means no form is needed.
                if (currentTripId != -1L && currentTripId == tripId) {
                    val lastOdometerEntity = odometerRepository.getLatestOdometer()
                    if (lastOdometerEntity != null && "STARTED".equals(lastOdometerEntity.status, ignoreCase = true)
                        && lastOdometerEntity.tripId == currentTripId) {
                        isOdometerRequired = false
                    }
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().log(e.message ?: e.toString())
                CrashReporter.getInstance().recordException(e)
            }
            // The form opens only when all three odometer permissions are granted and a reading is
            // still needed; missing any permission starts the trip without a reading.
            if (menuAccessRepository.hasAccess("ODOMETER_READING_CAPTURE")
                && menuAccessRepository.hasAccess("ODOMETER_POPUP_NOTIFICATION")
                && menuAccessRepository.hasAccess("ODOMETER_START_STOP_TRIP_POPUP")
                && isOdometerRequired) {
                openOdometerForm("ENDED", shipmentId, tripId, discardUnassignedOrder)
            } else {
                startTrip(shipmentId, tripId, discardUnassignedOrder)
            }
        } else {
            this.mView.onItemAction(CommonUtility.getLocalizedString(
                    "network_error",
                    this.mContext.getString(R.string.network_error), labelsRepository),
                SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Called after the form's start-of-trip reading is saved; it uses the ids passed back rather
     * than the stored tripId field.
     */
    override fun onTripStartOdometerCompleted(requestType: String, shipmentId: Long, tripId: Long, discardUnassignedOrder: Boolean) {
        startTrip(shipmentId, tripId, discardUnassignedOrder)
    }

    /**
     * Only logs; finishing an end-of-trip reading does not start or stop anything here.
     */
    override fun onTripEndOdometerCompleted() {
        Logger5.debug(TAG, "Odometer In odometerSaved empty ")
        var appendInfo = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
        appendInfo += " : $TAG Odometer In odometerSaved empty"
        NorvaLiaLocationService.Companion.appendToLogFile(mContext, appendInfo, "APICallLogs.txt")
    }

    override fun startTrip(shipmentId: Long, tripId: Long, discardUnassignedOrder: Boolean) {
        Logger5.info(TAG, "startTrip tripId : $tripId" + "shipmentId" + shipmentId)
        var appendInfo = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
        appendInfo += " : " + TAG + " startTrip tripId :- " + tripId + " shipmentId :- " + shipmentId
        NorvaLiaLocationService.Companion.appendToLogFile(mContext, appendInfo, "APICallLogs.txt")
        // Errors from this insert, including a constraint violation such as an existing row, are
        // logged and the method carries on to the form-status check.
        try {
            formStatusRepository.insertFormStatus(shipmentId)
        } catch (e: SQLiteConstraintException) {
            var info = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
            info += " " + TAG + " SQLiteConstraintException : " + e.message
            NorvaLiaLocationService.Companion.appendToLogFile(mContext, info, "APICallLogs.txt")
        } catch (e: Exception) {
            var info = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
            info += " " + TAG + " Exception : " + e.message
            NorvaLiaLocationService.Companion.appendToLogFile(mContext, info, "APICallLogs.txt")
        }
        val formStatusModel: FormStatusModel? = formStatusRepository.getFormStatusByType("TRIPSTART_AFTER")
        // A "TRIPSTART_AFTER" form whose formStatus is 0 is handed to the view with onToggle, and
        // no start request is sent on this call.
        if (formStatusModel != null && formStatusModel.formStatus == 0) {
            var appendInfo2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
            appendInfo2 += " : $TAG show TripForm Name :- ${formStatusModel.displayName} shipmentId :-$shipmentId"
            NorvaLiaLocationService.Companion.appendToLogFile(mContext, appendInfo2, "APICallLogs.txt")
            mView.onToggle(shipmentId, discardUnassignedOrder)
        } else {
            if (CommonUtility.isConnectedToNetwork(mContext)) {
                var url: String? = null
                val payload = JSONObject()
                try {
                    // The batch endpoint is chosen when the client property for the mobile API
                    // endpoint version holds the batch version value. The batch URL carries no
                    // query parameters; the plain URL always carries shipmentId and adds
                    // discardUnassignedOrders only with "PLAN_TRIP" access.
                    val isEnabled = clientPropertyRepository.hasPropertyValue(
                        NorvaLiaConstants.PROPERTY_MOBILEAPIENDPOINTVERSION,
                        NorvaLiaConstants.BATCH_API_VERSION)
                    val builder: Uri.Builder = if (isEnabled) {
                        Uri.parse(APIConstants.BATCH_START_TRIP).buildUpon()
                    } else {
                        val userBuilder = Uri.parse(APIConstants.START_TRIP).buildUpon()
                        userBuilder.appendQueryParameter("shipmentId", java.lang.String.valueOf(shipmentId))
                        if (menuAccessRepository.hasAccess("PLAN_TRIP"))
                            userBuilder.appendQueryParameter("discardUnassignedOrders",
                                java.lang.String.valueOf(discardUnassignedOrder))
                        userBuilder
                    }
                    url = builder.build().toString()
                    Logger5.debug(TAG, url)
                    // The body always carries shipmentId, the discard flag and the stored latitude
                    // and longitude, whichever endpoint is used.
                    payload.put("shipmentId", shipmentId)
                    payload.put("discardUnassignedOrders", discardUnassignedOrder)
                    CommonUtility.putLatitude(TAG, "latitude", payload, preferencesManager)
                    CommonUtility.putLongitude(TAG, "longitude", payload, preferencesManager)
                    // tripId goes into the body only for the batch endpoint and only when it
                    // differs from shipmentId: shipmentId 10 with tripId 10 sends no tripId, while
                    // tripId 12 sends 12.
                    if(isEnabled)
                        if(shipmentId != tripId)
                            payload.put("tripId", tripId)
                    Logger5.info(TAG, "start trip payload: " + payload)
                } catch (e: Exception) {
                    Logger5.logException(e)
                }
                // Copied into a val so the callbacks below log the same URL that was requested.
                val requestUrl = url
                var requestLog = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                requestLog += " : Request URL : $requestUrl  "
                NorvaLiaLocationService.Companion.appendToLogFile(mContext, requestLog, "APICallLogs.txt")
                apiDataSource.sendJsonObjectRequest(2, true, requestUrl!!, payload.toString(), object : ApiResponseListener {
                    override fun onSuccess(response: JSONObject) {
                        // Success depends on the status field inside the JSON body, not on the
                        // HTTP transport status, so a body with status other than 200 takes the
                        // failure branch.
                        val alertStatusResponse = GsonBuilder().setLenient().create()
                            .fromJson(response.toString(), StatusMessageResponse::class.java)
                        if (alertStatusResponse.status == HttpURLConnection.HTTP_OK) {
                            try {
                                // Saving TRIP_ID here lets a later checkOdometerAndStartTrip for
                                // the same trip skip the odometer form. An exception in this block
                                // is logged, and the dashboard broadcast and refresh after the
                                // failing step do not happen.
                                preferencesManager.putBoolean("IS_WEATHER_REQUIRED", true)
                                preferencesManager.putBoolean("IS_TRIP_STARTED", true)
                                preferencesManager.putLong("TRIP_ID", tripId)
                                val intent = Intent("DASHBOARD_UPDATE")
                                intent.putExtra("NOTIFICATION_TYPE", "SILENTTRIPSTART")
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
                                mView.onRefresh()
                            } catch (e: Exception) {
                                Logger5.logException(e)
                            }
                            Logger5.debug(TAG, "onSuccess: starttrip " + alertStatusResponse.status)
                            var appendInfo3 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                            appendInfo3 += " : URL : " + requestUrl + " : Status Code : " + alertStatusResponse.status
                            NorvaLiaLocationService.Companion.appendToLogFile(mContext, appendInfo3, "APICallLogs.txt")
                        } else {
                            var appendInfo2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                            appendInfo2 += " : URL : $requestUrl : request data : -  : Status Code : " + alertStatusResponse.status + " : Message : " + alertStatusResponse.message
                            NorvaLiaLocationService.Companion.appendToLogFile(mContext, appendInfo2, "APICallLogs.txt")
                            Logger5.debug(TAG, "onSuccess: starttrip " + alertStatusResponse.message)
                            // The server's own message is shown as INFO when present; without one,
                            // the localized default error is shown as ERROR.
                            if (alertStatusResponse.message != null) {
                                mView.onItemAction(alertStatusResponse.message,
                                    SnackbarHelper.MessageType.INFO, Snackbar.LENGTH_SHORT)
                            } else {
                                mView.onItemAction(CommonUtility.getLocalizedString(
                                        "default_error",
                                        mContext.getString(R.string.default_error), labelsRepository),
                                    SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT)
                            }
                        }
                    }

                    override fun onError(error: ApiError) {
                        try {
                            var appendInfo2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                            appendInfo2 += " : URL : $requestUrl : request data : -  : Error Message : " + error.errorMessage
                            NorvaLiaLocationService.Companion.appendToLogFile(mContext, appendInfo2, "APICallLogs.txt")
                            val serverResponse = error.errorMessage
                            Logger5.debug(TAG, "Error Response -> isServerTokenExpired $serverResponse")
                            // The server text is shown only for client or server errors with a
                            // non-empty message; every other error type, or an empty message, goes
                            // to the generic error toast.
                            if (!TextUtils.isEmpty(serverResponse) && (error is ApiError.ClientError
                                || error is ApiError.ServerError)) {
                                mView.onItemAction(serverResponse,
                                    SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT)
                            } else {
                                CommonUtility.showErrorToast(TAG, mContext, error, labelsRepository)
                            }
                        } catch (e: Exception) {
                            Logger5.logException(e)
                        }
                        // Runs after the try block, so the error is logged even if showing it
                        // threw.
                        Logger5.logApiError(error)
                    }
                })
            } else {
                mView.onItemAction(CommonUtility.getLocalizedString(
                        "network_error",
                        mContext.getString(R.string.network_error), labelsRepository),
                    SnackbarHelper.MessageType.ERROR, Snackbar.LENGTH_SHORT)
            }
        }
    }

    /**
     * Uses the tripId kept by checkOdometerAndStartTrip; if that has not run online, the trip is
     * started with tripId 0.
     */
    override fun onMandatoryOdometerCompleted(shipmentId: Long, discardUnassignedOrder: Boolean) {
        startTrip(shipmentId, tripId, discardUnassignedOrder)
    }

    /**
     * Passes this presenter to the view as the listener, so the form's completion callbacks above
     * resume the trip start. Exceptions thrown by the view are logged and swallowed, which leaves
     * the trip not started.
     */
    fun openOdometerForm(requestType: String?, shipmentId: Long, tripId: Long, discardUnassignedOrder: Boolean) {
        try {
            mView.onSubmit(this, "odometer_frgm", shipmentId, tripId, discardUnassignedOrder)
        } catch (exception: Exception) {
            Logger5.logException(exception)
        }
    }

    companion object {
        private const val STOP_TRIP = "STOP_TRIP"
        private const val START_TRIP = "START_TRIP"
        private const val LOGOUT_USER = "LOGOUT_USER"
    }
}
