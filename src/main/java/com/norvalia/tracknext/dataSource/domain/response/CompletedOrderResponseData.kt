/*
 * Holds a page of completed shipment locations with a total count; both have defaults, so either
 * JSON key may be absent.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CompletedOrderResponseData(
  @Json(name = "shipmentLocationDTOs")
  val completedShipmentLocationDTOS: List<CompletedShipmentLocationResponse>? = emptyList(),
  @Json(name = "totalCount")
  val totalCount: Int = 0
)
