package unnamed

import android.app.Activity

/**
 * Callback given the current activity and a message to act on.
 */
interface ActivityAction {
    fun perform(currentActivity: Activity?, message: String?)
}
