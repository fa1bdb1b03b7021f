package unnamed

import android.content.Intent

/**
 * What the signature pad presenter calls on its screen.
 */
interface EsignPadView {
    fun showMessage(message: String, messageType: SnackbarHelper.MessageType, duration: Int)

    fun sendResult(requestCode: Int, data: Intent)
}
