package unnamed

/**
 * sendRequest passes the chosen status and reason along with a listener for the result. showError
 * takes a message that is ready to display.
 */
interface ActionCallback {
     fun dismiss()
     fun sendRequest(status: String, reason: String, listener: StatusChangeListener)
     fun showError(msg: String)
}
