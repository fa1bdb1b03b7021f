package unnamed

/**
 * Implemented by the screen hosting CashTransferRequestsAdapter: a cancel, accept or reject of a
 * transfer request was chosen and needs confirming.
 */
interface ITransactionRequestsAdapterCallback {
    fun onRequestActionSelected(
        dialogTitle: String,
        message: String,
        index: Int,
        transactionId: String,
        amount: Double,
        transactionCategory: String
    )
}
