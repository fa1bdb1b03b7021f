/*
 * Wraps a list of order comments with the server's error flag, message, more-results flag and
 * status code; every field has a default, so an empty JSON object still parses.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderCommentResponse(
    @Json(name = "data") val orderCommentResponseData: OrderCommentResponseData = OrderCommentResponseData(),
    @Json(name = "hasError") val hasError: Boolean = false,
    @Json(name = "message") val message: String = "",
    @Json(name = "moreResultsExists") val moreResultsExists: Boolean = false,
    @Json(name = "status") val status: Int = 0
) {
    /**
     * Holds the returned messages alongside a separately reported total count.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class OrderCommentResponseData(
        @Json(name = "messageList") val messageList: List<Message> = listOf(),
        @Json(name = "totalMessageCount") val totalMessageCount: Int = 0
    )
}
