package com.norvalia.tracknext.dataSource.domain

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The cash amount the delivery associate still has to hand over. Callers read only status and
 * data.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PendingAmountModel(
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "data")
    val data: Data? = null
) {
    /**
     * A missing key keeps its default: not pending, amount 0.0.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "isPending")
        val isPending: Boolean = false,
        @Json(name = "pendingAmount")
        val pendingAmount: Double = 0.0
    )
}
