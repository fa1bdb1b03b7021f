package unnamed

/** The TRANSACTION_DETAILS answer, read by Gson: a status and the ledger transaction's details. */
class TransactionDetailsModel {
    var status: Int = 0
    var data: Data2? = null

    class Data2 {
        var transactionId: String? = null
        var transactionDate: Long? = null
        var transactionAmount: Double? = null
        var transactioncategory: String? = null
        var name: String? = null
        var branchName: String? = null
        var reason: String? = null
        var comment: String? = null
        var imagePath: List<String>? = null
    }
}
