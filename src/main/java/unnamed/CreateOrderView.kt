package unnamed

/**
 * What CreateOrderPresenterImpl shows on CreateOrderActivity.
 */
interface CreateOrderView {
    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    /**
     * Orders were created: leave the screen.
     */
    fun waitAndRedirect()
}
