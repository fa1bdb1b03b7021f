package com.norvalia.tracknext.dataSource.domain.response.earnings

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The earnings of the current payout period and the bonuses running in it. Dates are epoch
 * millis; a startDate of 0 means there is no current period.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CurrentEarningsResponseModel(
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
        @Json(name = "payoutAmount")
        val payoutAmount: Double? = null,
        @Json(name = "earning")
        val earning: Double? = null,
        @Json(name = "bonusAmount")
        val bonusAmount: Double? = null,
        @Json(name = "startDate")
        val startDate: Long? = null,
        @Json(name = "endDate")
        val endDate: Long? = null,
        @Json(name = "activeBonuses")
        val activeBonuses: List<ActiveBonuse>? = null
    )

    /**
     * A bonus the associate is working towards. orderType "ORDER_COUNT" counts orders; any other
     * value counts hours.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class ActiveBonuse(
        @Json(name = "dmBonusId")
        val dmBonusId: Int? = null,
        @Json(name = "bonusId")
        val bonusId: Int? = null,
        @Json(name = "bonusProfileName")
        val bonusProfileName: String? = null,
        @Json(name = "orderType")
        val orderType: String? = null,
        @Json(name = "totalCompletedCount")
        val totalCompletedCount: Double? = null,
        @Json(name = "bonusRateDTOs")
        val bonusRateDTOs: List<BonusRateDTO>? = null
    )

    /**
     * One slab of a bonus, from fromValue up to toValue (0 for no upper bound), paying rate.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class BonusRateDTO(
        @Json(name = "fromValue")
        val fromValue: Double? = null,
        @Json(name = "toValue")
        val toValue: Double? = null,
        @Json(name = "rate")
        val rate: Double? = null,
        @Json(name = "rateType")
        val rateType: String? = null
    )
}
