package unnamed

/**
 * Presenter side of the update password screen.
 */
interface UpdatePasswordContract {
    fun changePassword(current: String, updated: String, confirmed: String)
}
