/*
 * Calls the presenter makes to fill the history screen: a banner message, the transfer-request
 * list with its pending amount, and the paged past transactions.
 */
package unnamed

/**
 * The payment history screen as PaymentHistoryPresenter drives it (PaymentHistoryActivity
 * implements it).
 */
interface PaymentHistoryView {
    fun showMessage(message: String, type: SnackbarHelper.MessageType, timeTOHide: Int)

    fun setTransferRequestsVisible(visible: Boolean)

    fun showCashTransferRequests(mDataSet: ArrayList<CashTransferDetail>)

    fun setPendingAmount(pendingAmount: Double, isPending: Boolean)

    fun setPreviousTransactionsVisible(hasData: Boolean)

    fun showPreviousTransactions(mDataSet: ArrayList<LedgerTransaction>)

    fun onRequestAccepted()
}
