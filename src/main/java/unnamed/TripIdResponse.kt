package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Reply of the get-trip-id request (TripPresenter.refreshTripId, parsed with Gson): the running
 * trip of the user, or a trip id of 0 / no data when none is running.
 */
class TripIdResponse {

    @SerializedName("hasError")
    var error: Boolean = false

    @SerializedName("data")
    var data: TripIdData? = null

    class TripIdData {
        @SerializedName("tripId")
        var tripId: Long = 0

        @SerializedName("tripName")
        var tripName: String = ""

        @SerializedName("tripStatus")
        var tripStatus: String = ""

        @SerializedName("plannedDistance")
        var plannedDistance: Double = 0.0

        @SerializedName("estimatedStartDt")
        var estimatedStartDt: Long = 0

        @SerializedName("estimatedEndDt")
        var estimatedEndDt: Long = 0
    }
}
