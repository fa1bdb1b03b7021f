/*
 * Holds the four required fields of an order relay accept or reject reply, which a generated Moshi
 * adapter reads and writes.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class OrderRelayAcceptRejectResponse(
    @Json(name = "status") var status: Int,
    @Json(name = "moreResultsExists") var moreResultsExists: Boolean,
    @Json(name = "hasError") var hasError: Boolean,
    @Json(name = "message") var message: String
)
