/*
 * One-method contract for a view that can display a text message.
 */
package unnamed

interface MessageView {
    fun showMessage(message: String)
}
