package unnamed

import android.app.Activity

/**
 * Callback given the current activity and an account code to act on.
 */
interface ActivityAction {
    fun searchAccounts(currentActivity: Activity?, accountCode: String?)
}
