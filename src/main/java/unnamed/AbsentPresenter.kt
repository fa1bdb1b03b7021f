/*
 * Marks the user present by posting a JSON body with the current time and stored coordinates to
 * the mark-present endpoint, then reports the outcome to the view. onDone first checks
 * connectivity and returns early with an error banner if offline. The response listener splits
 * three ways: a body with status 200 sets the IS_PRESENT preference and reports success, while any
 * other body and any ApiError report failure with a message. Each of these three paths appends a
 * line to APICallLogs.txt. Collaborators are field-injected, so they stay null until injection
 * finishes.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import unnamed.CommonUtility.getLabel
import unnamed.CommonUtility.handleApiError
import unnamed.CommonUtility.isConnectedToNetwork
import unnamed.CommonUtility.putLatitude
import unnamed.CommonUtility.putLongitude
import unnamed.CommonUtility.showErrorToast
import unnamed.Logger5.logDebug
import unnamed.Logger5.logError
import unnamed.Logger5.logException
import unnamed.Logger5.logInfo

class AbsentPresenter @Inject constructor() : ResultCallback5 {

    @JvmField
    @Inject
    var markAttendance: ClientPropertyRepository? = null

    @JvmField
    @Inject
    var context: Context? = null

    @JvmField
    @Inject
    var apiClient: ApiDataSource? = null

    @JvmField
    @Inject
    var preferences: PreferencesManager? = null

    @JvmField
    @Inject
    var absentView: AbsentView? = null

    @JvmField
    @Inject
    var resourceProvider: LabelsRepository? = null

    /**
     * Runs during construction, before Dagger sets the injected fields, so absentView is still
     * null when this check logs.
     */
    init {
        logInfo(TAG, "Initializing AbsentPresenter View")
        logInfo(TAG, if (absentView == null) "AbsentView is null" else "AbsentView is initialized")
    }

    override fun onDone() {

        // When offline, shows a network error banner and sends no request; getLabel falls back to
        // the string resource text.
        if (!isConnectedToNetwork(context)) {
            absentView?.showBannerMessage(
                getLabel(
                    "network_error",
                    context!!.resources.getString(R.string.network_error),
                    resourceProvider
                ),
                SnackbarHelper.MessageType.ERROR,
                0
            )
            return
        }

        val jsonParameters = JSONObject()

        // A JSONException from put, or a null apiClient, lands in the catch below and is logged
        // only in debug builds, with no callback to the view.
        try {

            (jsonParameters).put("isAttandanceFl", true)
            (jsonParameters).put("androidTime", DateUtils2.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'"))

            val apiUrl = ApiUrls.MARK_PRESENT_URL

            // Coordinates come from preferences through the CommonUtility helpers, under the keys
            // latitude and longitude.
            putLatitude(TAG, "latitude", jsonParameters, preferences)
            putLongitude(TAG, "longitude", jsonParameters, preferences)
            // toString(1) pretty-prints the body with one space of indentation per nesting level.
            logDebug(TAG, "MARK_PRESENT" + jsonParameters.toString(1))
            logDebug(TAG, "MARK_PRESENT" + apiUrl)

            // 2 is the POST request method (ApiDataSource's codes: 1 GET, 2 POST, 3 PUT)
            apiClient!!.request(
                2,
                true,
                apiUrl,
                jsonParameters.toString(),
                object : ApiResponseListener {
                    // Success needs both a status key and a status that reads as int 200; for
                    // example, {"status":401,"message":"Late"} takes the else branch and the view
                    // receives false with "Late".
                    override fun onSuccess(jsonObject: JSONObject) {

                        try {

                            if (jsonObject.has("status") && jsonObject.getInt("status") == 200) {

                                logDebug(TAG, "MARK_PRESENT")
                                preferences?.putBoolean("IS_PRESENT", true)
                                absentView?.onAttendanceChanged(true, "")
                                NorvaLiaLocationService.appendToLogFile(
                                    context!!,
                                    DateUtils2.formatMillis(
                                        System.currentTimeMillis(),
                                        "dd MMM, yyyy HH:mm:ss"
                                    ) + " : URL : " + apiUrl + " : Status Code : " + jsonObject.getInt(
                                        "status"
                                    ),
                                    "APICallLogs.txt"
                                )
                            } else {

                                // optInt("status") and optString("message") fall back to defaults
                                // here if either key is absent.
                                NorvaLiaLocationService.appendToLogFile(
                                    context!!,
                                    DateUtils2.formatMillis(
                                        System.currentTimeMillis(),
                                        "dd MMM, yyyy HH:mm:ss"
                                    ) + " : URL : " + apiUrl +
                                            " : request data : " + jsonParameters.toString() +
                                            " : Status Code : " + jsonObject.optInt("status") +
                                            " : Message : " + jsonObject.optString("message"),
                                    "APICallLogs.txt"
                                )
                                // A failure body without a message still gives the view a result
                                // callback, with an empty message.
                                absentView!!.onAttendanceChanged(
                                    false,
                                    jsonObject.optString("message")
                                )
                                // Only a fixed text is logged here, not the server message itself.
                                if (jsonObject.has("message")) {
                                    logError(TAG, " Attendence Error:- ")
                                }
                            }
                        } catch (e: JSONException) {
                            // A status that cannot be read as an int ends here, so neither the
                            // view nor the log file gets an entry.
                            logException(e)
                        }
                    }

                    // The text returned by showErrorToast is the failure message given to the
                    // view, and handleApiError runs after the view is told.
                    override fun onError(apiError: ApiError) {

                        try {

                            NorvaLiaLocationService.appendToLogFile(
                                context!!, DateUtils2.formatMillis(
                                    System.currentTimeMillis(),
                                    "dd MMM, yyyy HH:mm:ss"
                                ) + " : URL : " + apiUrl +
                                        " : request data : " + jsonParameters.toString() +
                                        " : Error Message : " +
                                        apiError.getErrorMessage(),
                                "APICallLogs.txt"
                            )

                            absentView?.onAttendanceChanged(
                                false,
                                showErrorToast(TAG, context, apiError, resourceProvider)
                            )
                            handleApiError(apiError)
                        } catch (e: Exception) {
                            // Any exception here, including a null context, skips the remaining
                            // steps, which can leave the view without a callback.
                            logException(e)
                        }
                    }
                })
        } catch (e: Exception) {
            // Outside debug builds, a failure to build or send the request passes silently.
            if (Logger.DEBUG) logException(e)
        }
    }


    companion object {
        /**
         * Simple class name used as the log tag for every message in this presenter.
         */
        private val TAG = AbsentPresenter::class.java.simpleName
    }
}
