/*
 * Holds one trip record as it appears in a JSON object, with each property read from the key named
 * in its @Json annotation.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TripByDateResponseData(
    @Json(name = "destLatitude") val destLatitude: Double = 0.0,
    @Json(name = "destLongitude") val destLongitude: Double = 0.0,
    @Json(name = "estimatedEndDt") val estimatedEndDt: Long = 0L,
    @Json(name = "estimatedStartDt") val estimatedStartDt: Long = 0L,
    @Json(name = "originLatitude") val originLatitude: Double = 0.0,
    @Json(name = "originLongitude") val originLongitude: Double = 0.0,
    @Json(name = "plannedDistance") val plannedDistance: Double = 0.0,
    @Json(name = "shipmentId") val shipmentId: Int = 0,
    @Json(name = "tripId") val tripId: Int = 0,
    @Json(name = "tripName") val tripName: String = "",
    @Json(name = "tripStatus") val tripStatus: String = "",
    @Json(name = "routePlanningId") val routePlanningId: Long? = 0L,
    @Json(name = "routePlanningStatus") val routePlanningStatus: String? = "",
    @Json(name = "unassignedCount") val unassignedCount: Int? = 0,
    @Json(name = "vehicleNumber") val vehicleNumber: String = ""
)
