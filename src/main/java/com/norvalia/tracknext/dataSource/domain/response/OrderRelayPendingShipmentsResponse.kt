/*
 * Carries a list of shipment ids plus status fields; when the data key is absent, the list
 * defaults to empty and the generated adapter honours that default.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class OrderRelayPendingShipmentsResponse(
    @Json(name = "data") val data: List<Long> = listOf(),
    @Json(name = "status") val status: Int,
    @Json(name = "message") var message: String,
    @Json(name = "moreResultsExists") var moreResultsExists: Boolean,
    @Json(name = "hasError") var hasError: Boolean
)
