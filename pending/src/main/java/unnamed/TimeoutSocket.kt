/*
 * Adapts a socket to the timeout base. An expired timeout becomes a SocketTimeoutException that
 * carries any cause, and firing the timeout closes the socket, logging a failed close instead of
 * throwing.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class TimeoutSocket(private val socket: Socket) : TimeoutBase() {
  override fun newTimeoutException(cause: IOException?): IOException {
    val ioe = SocketTimeoutException("timeout")
    if (cause != null) {
      ioe.initCause(cause)
    }
    return ioe
  }

  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      LoggerFactory.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // Only the Android getsockname assertion is logged like other close failures; any other
      // AssertionError propagates.
      if (!e.isAndroidGetsocknameError) throw e
      LoggerFactory.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
    }
  }
}
