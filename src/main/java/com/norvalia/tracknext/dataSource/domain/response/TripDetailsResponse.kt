/*
 * Describes the trip-details response body and its per-stop Data entries, and Moshi builds a JSON
 * adapter for each class from @JsonClass. Every property has a default, so a key missing from the
 * JSON takes that value. The @Json names map each property to its exact key.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TripDetailsResponse(
  @Json(name = "data")
  val data: List<Data> = emptyList(),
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
   * One entry of the details list. The only nullable property is unassigned, so it alone accepts a
   * JSON null instead of failing, while an absent key still gives false.
   */
  @Keep
  @JsonClass(generateAdapter = true)
  data class Data(
    @Json(name = "address")
    val address: String = "",
    @Json(name = "calculatedEndDt")
    val calculatedEndDt: Long = 0,
    @Json(name = "clientNodeName")
    val clientNodeName: String = "",
    @Json(name = "deliveryOrder")
    val deliveryOrder: Int = 0,
    @Json(name = "deliveryTypeCd")
    val deliveryTypeCd: String = "",
    @Json(name = "isActiveFl")
    val isActiveFl: Boolean = false,
    @Json(name = "orderNo")
    val orderNo: String = "",
    @Json(name = "packageStatusCd")
    val packageStatusCd: String = "",
    @Json(name = "shipmentId")
    val shipmentId: Int = 0,
    @Json(name = "timezoneMap")
    val timezoneMap: TimezoneMap = TimezoneMap(),
    @Json(name = "tripId")
    val tripId: Int = 0,
    @Json(name = "unassigned")
    val unassigned: Boolean? = false
  ) {
  }
}
