/*
 * The three requests the payment history screen starts: pending transfer requests, one page of
 * past transactions, and a decision on a single request.
 */
package unnamed

/**
 * What the payment history screen asks of PaymentHistoryPresenter.
 */
interface PaymentHistoryContract {
    fun fetchCashTransferRequests()

    fun fetchPreviousTransactions(pageNumber: Int)

    fun acceptOrRejectRequest(
        status: String,
        cashTransferId: Int,
        latitude: Double,
        longitude: Double,
        transactionId: String,
        blockedAmount: Double,
        transactionCategory: String
    )
}
