package unnamed

/**
 * The absent screen as AbsentPresenter reports to it (AbsentFragment implements it).
 */
interface AbsentView {
    fun showBannerMessage(message: String?, type: SnackbarHelper.MessageType?, duration: Int)

    /**
     * The mark-present request's outcome; message is the server's or the error text when it failed.
     */
    fun onAttendanceChanged(success: Boolean, message: String?)
}
