package unnamed

import org.json.JSONObject

/**
 * Refreshes the active trip from the server (APIConstants.GET_TRIP_ID) as soon as it is constructed:
 * a non-zero tripId is stored as TRIP_ID / TRIP_NAME with IS_TRIP_STARTED true; trip id 0, no data or an
 * error flag clear IS_TRIP_STARTED (the handling the trips screen gives the same reply). A failed request
 * only logs. Callers keep no reference to it.
 */
class TripIdRefresher(
    private val apiDataSource: ApiDataSource,
    private val preferencesManager: PreferencesManager,
    private val callbacks: ConnectionCallbacks?,
    private val offlineRepository: OfflineRepository
) {
    constructor(apiDataSource: ApiDataSource, preferencesManager: PreferencesManager, offlineRepository: OfflineRepository) :
            this(apiDataSource, preferencesManager, null, offlineRepository)

    init {
        callbacks?.onConnected()
        apiDataSource.sendJsonObjectRequest(1, true, APIConstants.GET_TRIP_ID, "", object : ApiResponseListener {
            override fun onError(error: ApiError) {
                Logger5.logDebug(TAG, "refreshTripId error")
                CrashReporter.getInstance().log(error.message)
                callbacks?.onDisconnected()
            }

            override fun onSuccess(response: JSONObject) {
                Logger5.logDebug(TAG, "refreshTripId $response")
                try {
                    val data = response.optJSONObject("data")
                    val tripId = data?.optLong("tripId", 0L) ?: 0L
                    if (!response.optBoolean("error", false) && tripId != 0L) {
                        preferencesManager.putLong("TRIP_ID", tripId)
                        preferencesManager.putString("TRIP_NAME", data?.optString("tripName"))
                        preferencesManager.putBoolean("IS_TRIP_STARTED", true)
                    } else {
                        preferencesManager.putBoolean("IS_TRIP_STARTED", false)
                    }
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
                callbacks?.onDisconnected()
            }
        })
    }

    companion object {
        private const val TAG = "TripIdRefresher"
    }
}
