/*
 * Models the server's reply for incomplete orders: a list that becomes empty when the "data" key
 * is absent, plus status, message, more-results flag and error flag, all required.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class InCompletedOrdersResponse(

	@Json(name = "data")
	val data: List<InCompletedOrderResponseData> = listOf(),

	@Json(name = "status")
	val status: Int,

	@Json(name = "message")
	var message: String,

	@Json(name = "moreResultsExists")
	var moreResultsExists: Boolean,

	@Json(name = "hasError")
	var hasError: Boolean
)
