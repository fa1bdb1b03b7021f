package unnamed

/**
 * The screen that UpdatePasswordPresenter reports to: a message to show, and whether the password
 * update succeeded (with whether to tell the user).
 */
interface LoginView {
    fun showMessage(message: String)

    fun updateState(isSuccess: Boolean, showMsg: Boolean)
}
