/*
 * Holds one tracking record of seven fields; every property has a default of zero or an empty
 * string, so its JSON adapter can fill any absent key, and @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OnlineActiveInactiveDBResponse(
    @Json(name = "batterPerc")
    val batterPerc: Double = 0.0,
    @Json(name = "deliveryMediumMasterId")
    val deliveryMediumMasterId: Int = 0,
    @Json(name = "deliveryMediumMasterName")
    val deliveryMediumMasterName: String = "",
    @Json(name = "lat")
    val lat: Double = 0.0,
    @Json(name = "lng")
    val lng: Double = 0.0,
    @Json(name = "networkStatus")
    val networkStatus: String = "",
    @Json(name = "trackingDate")
    val trackingDate: Long = 0L
)
