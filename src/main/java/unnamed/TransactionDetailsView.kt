package unnamed

/** The transaction details screen, as TransactionDetailsPresenter drives it. */
interface TransactionDetailsView {
    fun showMessage(message: String, messageType: SnackbarHelper.MessageType, duration: Int)
    fun showTransactionDetails(data1: TransactionDetailsModel.Data2?)
}
