/*
 * Describes a JSON response object that wraps a list of records together with error, message,
 * paging and status fields. Moshi generates adapters for both data classes from the JsonClass
 * annotations. Every property has a Kotlin default, so a name missing from the JSON yields that
 * default instead of an error.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AlertStatusResponse(
    @Json(name = "data")
    val `data`: List<AlertStatusResponseData> = emptyList(),
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "status")
    val status: Int = 0
) {
    /**
     * Each record is a flat set of numeric and string fields. Only clientShipmentId and
     * geofenceAlertStatus are nullable, so an explicit JSON null is accepted for those two. A null
     * for any other property makes the generated adapter throw.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class AlertStatusResponseData(
        @Json(name = "clientNodeId")
        val clientNodeId: Int = 0,
        @Json(name = "deliveryTypeCd")
        val deliveryTypeCd: String = "",
        @Json(name = "latitude")
        val latitude: Double = 0.0,
        @Json(name = "locationStatusCd")
        val locationStatusCd: String = "",
        @Json(name = "longitude")
        val longitude: Double = 0.0,
        @Json(name = "orderNo")
        val orderNo: String = "",
        @Json(name = "shipmentDetailsId")
        val shipmentDetailsId: Int = 0,
        @Json(name = "shipmentLocationId")
        val shipmentLocationId: Int = 0,
        @Json(name = "shipmentOrderTypeCd")
        val shipmentOrderTypeCd: String = "",
        @Json(name = "status")
        val status: Int = 0,
        @Json(name = "clientShipmentId")
        val clientShipmentId: String? = "",
        @Json(name = "geofenceAlertStatus")
        val geofenceAlertStatus: Int? = 0
    )
}
