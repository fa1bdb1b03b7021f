/*
 * Describes the order-history reply read from JSON: an envelope holding an error flag, a message,
 * a more-results flag and a status, wrapping a Data block of counts, ids and result rows. Every
 * property has a default, so an absent key falls back to zero, false, empty text or an empty list.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderHistoryResponse(
		@Json(name = "data") val data: Data = Data(),
		@Json(name = "hasError") val hasError: Boolean = false,
		@Json(name = "message") val message: String = "",
		@Json(name = "moreResultsExists") val moreResultsExists: Boolean = false,
		@Json(name = "status") val status: Int = 0
) {
	@Keep
	@JsonClass(generateAdapter = true)
	data class Data(
			@Json(name = "totalCount") val totalCount: Int = 0,
			@Json(name = "orderType") val orderType: Int = 0,
			@Json(name = "clientBranchId") val clientBranchId: Int = 0,
			@Json(name = "results") val results: List<DataResult> = listOf(),
			@Json(name = "hasError") val hasError: Boolean = false
	)
}
