package com.norvalia.tracknext.dataSource.domain.response.earnings

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of the bonuses earned in a payout period. data is null when the key is absent.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BonusListResponseModel(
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
    /**
     * totalCount is the server's count over all pages; results holds this page only.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "results")
        val results: List<Result>? = null,
        @Json(name = "totalCount")
        val totalCount: Int = 0,
        @Json(name = "totalBonusAmount")
        val totalBonusAmount: Double? = null
    )

    /**
     * One earned bonus, as the bonus list shows it.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "dmBonusId")
        val dmBonusId: Int? = null,
        @Json(name = "bonusId")
        val bonusId: Int? = null,
        @Json(name = "bonusProfileName")
        val bonusProfileName: String? = null,
        @Json(name = "bonusAmount")
        val bonusAmount: Double? = null
    )
}
