/*
 * A callback that receives a non-null message string.
 */
package unnamed

interface MessageListener {
    fun onMessage(message: String)
}
