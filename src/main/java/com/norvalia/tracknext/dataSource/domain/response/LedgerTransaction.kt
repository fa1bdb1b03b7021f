package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import unnamed.pr2
import unnamed.wr2

/**
 * Every property has a default, so an instance can be built even when keys are missing. The JSON
 * key for transactionCategory is all lowercase.
 */
@Keep
@wr2(generateAdapter = true)
data class LedgerTransaction(
    @pr2(name = "ledgerTransactionDetailsId")
    val ledgerTransactionDetailsId: Int = 0,
    @pr2(name = "pendingAmount")
    val pendingAmount: Double = 0.0,
    @pr2(name = "transactionAmount")
    val transactionAmount: Double = 0.0,
    @pr2(name = "transactionDate")
    val transactionDate: Long = 0,
    @pr2(name = "transactionId")
    val transactionId: String = "",
    @pr2(name = "transactionType")
    val transactionType: String = "",
    @pr2(name = "transactioncategory")
    val transactionCategory: String = ""
)
