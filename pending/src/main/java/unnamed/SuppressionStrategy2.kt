/*
 * Attaches a suppressed exception to a cause. It uses Throwable.addSuppressed when the SDK level
 * is KITKAT or higher, or unknown, and otherwise falls back to the superclass. A holder object
 * reads the level once by reflection.
 */
package unnamed

import android.os.Build

internal open class SuppressionStrategy2 : SuppressionHelper() {

    override fun addSuppressedException(cause: Throwable, exception: Throwable) {
        if (isAtLeastSdk(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedException(cause, exception)
        }
    }

    fun isAtLeastSdk(version: Int): Boolean {
        val actual = VersionHolder.sdkInt
        // An unknown level counts as new enough, as on a JVM without Android.
        return actual == null || actual >= version
    }

    private object VersionHolder {
        // Read via reflection so the class also loads where android.os.Build is absent
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as Int
        } catch (ignored: Throwable) {
            null
        }.let { if (it != null && it > 0) it else null }
    }
}
