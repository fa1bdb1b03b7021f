package unnamed

/**
 * What AccountListPresenter shows on AccountDetailsFragment (create-order account step).
 */
interface AccountDetailsView {
    fun showLoading()

    fun hideLoading()

    fun showError(message: String?)

    fun setAccountDetails(accountDetailsModel: AccountDetailsModel?)

    fun showAccountList(data: List<AccountDetailsModel.DataBean>?)
}
