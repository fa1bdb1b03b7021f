/*
 * Contract for a presenter that stores key-value pairs, routes feedback and restores state from an
 * optional bundle.
 */
package unnamed

import android.os.Bundle

interface ESignPresenterContract {

    fun saveValue(key: String,value: String)

    fun navigate(feedback: Feedback)

    fun reset()

    fun restoreState(bundle: Bundle?)

    fun isReady(): Boolean


    fun handleEvent(feedback: Feedback)
}
