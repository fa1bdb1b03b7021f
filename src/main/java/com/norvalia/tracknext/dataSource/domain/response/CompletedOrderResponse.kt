/*
 * Holds one completed-order reply whose five properties have no defaults, so the matching adapter
 * requires every key to be present and non-null.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CompletedOrderResponse(
  @Json(name = "data")
  val data: CompletedOrderResponseData,
  @Json(name = "status")
  val status: Int,
  @Json(name = "message")
  var message: String,
  @Json(name = "moreResultsExists")
  var moreResultsExists: Boolean,
  @Json(name = "hasError")
  var hasError: Boolean
)
