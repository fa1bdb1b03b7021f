/*
 * Holds the response to an order update: a status code, message, flags, nested order data and an
 * optional error. Every constructor parameter has a default, so a missing JSON key falls back to
 * it. For example, `status` becomes -1 and `error` becomes null.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class UpdateOrderResponseModel(
  @Json(name = "status")
  val status: Int = -1,
  @Json(name = "message")
  var message: String = "",
  @Json(name = "moreResultsExists")
  var moreResultsExists: Boolean = false,
  @Json(name = "hasError")
  var hasError: Boolean = false,
  @Json(name = "data")
  val data: OrderResponseData = OrderResponseData(),
  @Json(name = "error")
  val error: Error? = null
) {
  /**
   * The JSON keys differ from the property names. Each list may be null but defaults to empty.
   */
  @JsonClass(generateAdapter = true)
  @Keep
  data class OrderResponseData(
    @Json(name = "shipmentLocationDTOs")
    val shipmentLocationResponseDTOS: List<ShipmentLocationResponse>? = listOf(),
    @Json(name = "shipmentCrateMobileDTOs")
    val shipmentCrateResponses: List<ShipmentCrateResponse>? = listOf(),
    @Json(name = "shipmentLineItemMobileDTOs")
    val shipmentLineItemResponseMobileDTOS: List<ShipmentLineItemResponse>? = listOf()
  )

  /**
   * When absent, `code` and `key` default to a new `Any()` instance rather than null.
   */
  @JsonClass(generateAdapter = true)
  @Keep
  data class Error(
    @Json(name = "code")
    val code: Any? = Any(),
    @Json(name = "key")
    val key: Any? = Any(),
    @Json(name = "message")
    val message: List<String>? = listOf()
  )

}
