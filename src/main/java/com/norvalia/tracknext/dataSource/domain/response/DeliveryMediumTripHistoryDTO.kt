/*
 * Holds one trip-history record decoded by a generated Moshi adapter from keys of the same names;
 * any key missing from the JSON falls back to zero or an empty string.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeliveryMediumTripHistoryDTO (

  @Json(name = "orderCount")
  val orderCount: Int = 0,
  @Json(name = "tripEndDt")
  val tripEndDt: Long = 0,
  @Json(name = "tripEstimatedDistance")
  val tripEstimatedDistance: Double = 0.0,
  @Json(name = "tripId")
  val tripId: Int = 0,
  @Json(name = "tripStartDt")
  val tripStartDt: Long = 0,
  @Json(name = "tripName")
  val tripName: String = ""
)
