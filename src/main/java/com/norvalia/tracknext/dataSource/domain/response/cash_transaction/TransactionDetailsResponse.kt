package com.norvalia.tracknext.dataSource.domain.response.cash_transaction

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The details of one cash transaction.
 * No caller reads more than the call's outcome yet, so only the
 * envelope is here. Like AcceptOrRejectResponseModel, a missing key gets the default and an
 * explicit JSON null stays null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class TransactionDetailsResponse(
    @Json(name = "hasError") val hasError: Boolean? = false,
    @Json(name = "message") val message: String? = "",
    @Json(name = "moreResultsExists") val moreResultsExists: Boolean? = false,
    @Json(name = "status") val status: Int? = 0
) : Serializable
