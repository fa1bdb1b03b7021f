package unnamed

/**
 * The card terminal's transaction lookup answer (read with Gson): a top-level status and, under
 * result, the transactions found, each with its txnData.
 */
data class VerifyPaymentResponse(
    var status: String? = null,
    var result: Result? = null
) {
    data class Result(
        var transactions: List<Transaction>? = null
    )

    data class Transaction(
        var txnData: TxnData? = null
    )

    data class TxnData(
        var status: String? = null,
        var amount: String? = null,
        var transactionId: String? = null,
        var authCode: String? = null,
        var deviceSerial: String? = null,
        var rrNumber: String? = null
    )
}
