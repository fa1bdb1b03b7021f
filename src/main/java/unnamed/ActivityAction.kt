package unnamed

import android.app.Activity

/**
 * Callback given the current activity and an account code to act on.
 */
interface ActivityAction {
    fun perform(currentActivity: Activity?, accountCode: String?)
}
