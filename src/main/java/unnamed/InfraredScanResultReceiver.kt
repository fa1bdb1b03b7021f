/*
 * Hands every broadcast intent it receives, unchanged, to the listener supplied at construction,
 * and ignores the context argument.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class InfraredScanResultReceiver(private var mInfraredScannerResultListener: InfraredScannerResultListener) : BroadcastReceiver() {
    private var TAG = "InfraredScanResultBroadcastReceiver"
    override fun onReceive(context: Context, intent: Intent) {
        mInfraredScannerResultListener.onScanIntent(intent)
    }
}
