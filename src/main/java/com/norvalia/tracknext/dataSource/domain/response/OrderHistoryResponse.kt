package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import unnamed.pr2
import unnamed.wr2

/**
 * Every property has a default, so any field missing from the JSON falls back to it. The top-level
 * hasError is separate from Data.hasError.
 */
@Keep
@wr2(generateAdapter = true)
data class OrderHistoryResponse(
		@pr2(name = "data") val data: Data = Data(),
		@pr2(name = "hasError") val hasError: Boolean = false,
		@pr2(name = "message") val message: String = "",
		@pr2(name = "moreResultsExists") val moreResultsExists: Boolean = false,
		@pr2(name = "status") val status: Int = 0
) {
	@Keep
	@wr2(generateAdapter = true)
	data class Data(
			@pr2(name = "totalCount") val totalCount: Int = 0,
			@pr2(name = "orderType") val orderType: Int = 0,
			@pr2(name = "clientBranchId") val clientBranchId: Int = 0,
			@pr2(name = "results") val results: List<DataResult> = listOf(),
			@pr2(name = "hasError") val hasError: Boolean = false
	)
}
