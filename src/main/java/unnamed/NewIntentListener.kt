/*
 * Lets an object receive an Intent passed on through onNewIntent.
 */
package unnamed

import android.content.Intent

interface NewIntentListener {
    fun onNewIntent(intent: Intent)
}
