/*
 * Holds the response fields data, hasError, message, moreResultsExists and status, each nullable
 * with a non-null default. With @JsonClass, Moshi uses AcceptOrRejectResponseModelJsonAdapter,
 * where a missing key keeps its default but an explicit null stays null.
 */
package com.norvalia.tracknext.dataSource.domain.response.cash_transaction

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AcceptOrRejectResponseModel(
    @Json(name = "data") val data: Boolean? = false,
    @Json(name = "hasError") val hasError: Boolean? = false,
    @Json(name = "message") val message: String? = "",
    @Json(name = "moreResultsExists") val moreResultsExists: Boolean? = false,
    @Json(name = "status") val status: Int? = 0
) : Serializable
