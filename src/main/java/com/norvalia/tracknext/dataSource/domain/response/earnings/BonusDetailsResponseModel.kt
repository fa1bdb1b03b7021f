package com.norvalia.tracknext.dataSource.domain.response.earnings

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One bonus with its slabs and the criteria an order must meet to count. A bonusId of 0 means
 * there is nothing to show.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BonusDetailsResponseModel(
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
        @Json(name = "bonusId")
        val bonusId: Int? = null,
        @Json(name = "bonusProfileName")
        val bonusProfileName: String? = null,
        @Json(name = "type")
        val type: String? = null,
        @Json(name = "orderType")
        val orderType: String? = null,
        @Json(name = "bonusAmount")
        val bonusAmount: Double? = null,
        @Json(name = "totalCompletedCount")
        val totalCompletedCount: Double? = null,
        @Json(name = "startDate")
        val startDate: Long? = null,
        @Json(name = "endDate")
        val endDate: Long? = null,
        @Json(name = "bonusRateDTOs")
        val bonusRateDTOs: List<BonusRateDTO>? = null,
        @Json(name = "bonusCriteria")
        val bonusCriteria: List<BonusCriteria>? = null
    )

    /**
     * One slab of the bonus. Slabs sort by fromValue, lowest first, so each one is followed by
     * the next slab up.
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
    ) : Comparable<BonusRateDTO> {
        override fun compareTo(other: BonusRateDTO): Int = compareValues(fromValue, other.fromValue)
    }

    /**
     * One condition of the bonus: fieldKey names it (weight, volume, orderValue, eventDay, ...)
     * and value holds its text.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class BonusCriteria(
        @Json(name = "fieldKey")
        val fieldKey: String? = null,
        @Json(name = "value")
        val value: String? = null
    )
}
