package unnamed

/** What the cash transaction presenter tells its screen. */
interface CashTransactionView {
    fun showMessage(message: String, messageType: SnackbarHelper.MessageType, duration: Int)

    fun onTransactionIdGenerated(TransID: String)

    fun onFormReady()

    fun hideLoading()

    fun closeScreen()

    fun clearSubmittedPaths()
}
