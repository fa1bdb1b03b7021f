package com.norvalia.tracknext.dataSource.domain.response.earnings

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The earnings grouped by past payout: the envelope, one page of past payouts and the payout row
 * its adapter shows.
 */
@Keep
@JsonClass(generateAdapter = true)
data class EarningByPayoutResponseModel(
    @Json(name = "data")
    val data: Data? = null,
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "status")
    val status: Int = 0
) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "previousPayout")
        val previousPayout: List<PreviousPayout>? = null
    )

    /**
     * One past payout period. Dates are epoch millis; 0 or less means unknown.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class PreviousPayout(
        @Json(name = "payoutAmount")
        val payoutAmount: Double? = null,
        @Json(name = "earning")
        val earning: Double? = null,
        @Json(name = "bonusAmount")
        val bonusAmount: Double? = null,
        @Json(name = "startDate")
        val startDate: Long? = null,
        @Json(name = "endDate")
        val endDate: Long? = null
    )
}
