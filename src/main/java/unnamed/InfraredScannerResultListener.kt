package unnamed

import android.content.Intent

/** Receives the intents of the device's infrared scanner (InfraredScanResultReceiver). */
interface InfraredScannerResultListener {
    fun onScanIntent(intent: Intent)
}
