/*
 * Models a JSON response whose data object carries ledger transactions and a pending amount,
 * alongside hasError, message, moreResultsExists and status fields. Every property has a default,
 * so keys missing from the JSON fall back to empty or zero values.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CashTransactionHistoryResponse(

    @Json(name = "data")
    val cashTransactionHistoryResponseData: CashTransactionHistoryResponseData = CashTransactionHistoryResponseData(),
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
     * The same default rule applies inside: a missing ledgerTransactions gives an empty list, and
     * a missing pendingAmount gives 0.0.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class CashTransactionHistoryResponseData(
        @Json(name = "ledgerTransactions")
        val ledgerTransactions: List<LedgerTransaction> = listOf(),
        @Json(name = "pendingAmount")
        val pendingAmount: Double = 0.0
    )
}
