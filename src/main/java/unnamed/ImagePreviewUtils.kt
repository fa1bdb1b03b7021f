package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens a custom-field image (its URL) in an image viewer app, the way AdditionalDetailsActivity
 * opens documents. A missing viewer is only logged.
 */
object ImagePreviewUtils {
    @JvmStatic
    fun openImage(activity: Activity, imageUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(imageUrl), "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (t: ActivityNotFoundException) {
            Logger3.logException(t)
        }
    }
}
