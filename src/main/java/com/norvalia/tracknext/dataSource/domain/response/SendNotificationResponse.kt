/*
 * Holds the status code, message and two flags of a notification-send result. Every field has a
 * default, so the object can be built with any of them omitted.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SendNotificationResponse(
  @Json(name = "status")
  val status: Int = 0,
  @Json(name = "message")
  val message: String = "",
  @Json(name = "moreResultsExists")
  val moreResultsExists: Boolean = false,
  @Json(name = "hasError")
  val hasError: Boolean = false
)
