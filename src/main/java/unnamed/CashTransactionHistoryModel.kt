/*
 * Holds a cash transaction history response: a status and message, plus a payload with the pending
 * amount and its list of ledger transactions. The alias gives a short name for the transaction
 * type.
 */
package unnamed

import java.util.ArrayList

/**
 * The private fields still count in the generated equals, hashCode and toString.
 */
data class CashTransactionHistoryModel(
    val status: Int,
    val message: String,
    private val moreResultsExists: Boolean,
    val data: DataBean,
    private val hasError: Boolean
) {
    data class DataBean(val pendingAmount: Double, val ledgerTransactions: ArrayList<LedgerTransactionsBean>) {
        data class LedgerTransactionsBean(
            val ledgerTransactionDetailsId: Int,
            val transactionId: String,
            val transactionType: String,
            val transactionAmount: Double,
            val transactionDate: Long,
            private val comment: String,
            private val pendingAmount: Double,
            val transactioncategory: String
        )
    }
}
typealias LedgerTransaction = CashTransactionHistoryModel.DataBean.LedgerTransactionsBean
