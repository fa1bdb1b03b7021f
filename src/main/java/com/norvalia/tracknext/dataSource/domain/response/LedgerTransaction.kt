/*
 * Holds one ledger transaction as read from JSON. Every property has a default, so a JSON object
 * that lacks any key still yields a value, with 0, 0.0 or an empty string in its place.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LedgerTransaction(
    @Json(name = "ledgerTransactionDetailsId")
    val ledgerTransactionDetailsId: Int = 0,
    @Json(name = "pendingAmount")
    val pendingAmount: Double = 0.0,
    @Json(name = "transactionAmount")
    val transactionAmount: Double = 0.0,
    @Json(name = "transactionDate")
    val transactionDate: Long = 0,
    @Json(name = "transactionId")
    val transactionId: String = "",
    @Json(name = "transactionType")
    val transactionType: String = "",
    @Json(name = "transactioncategory")
    val transactionCategory: String = ""
)
