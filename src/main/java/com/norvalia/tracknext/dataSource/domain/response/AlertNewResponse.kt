/*
 * Models an alert list response with a status, a message, an error flag and a more-results flag;
 * every property has a default, so any missing key falls back to an empty value.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AlertNewResponse(
		@Json(name = "data")
		val data: List<AlertNewResponseData> = listOf(),
		@Json(name = "hasError")
		val hasError: Boolean = false,
		@Json(name = "message")
		val message: String = "",
		@Json(name = "moreResultsExists")
		val moreResultsExists: Boolean = false,
		@Json(name = "status")
		val status: Int = 0
)
{
	/**
	 * One alert: its name and whether it is active, defaulting to empty text and false.
	 */
	@Keep
	@JsonClass(generateAdapter = true)
	data class AlertNewResponseData(
			@Json(name = "alertName")
			val alertName: String = "",
			@Json(name = "isActive")
			val isActive: Boolean = false
	)
}
