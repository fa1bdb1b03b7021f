/*
 * On each broadcast, onReceive calls injectIfNeeded. That method gets ReceiverEntryPoint from the
 * receiving context and hands it this receiver to fill its fields.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvalia.tracknext.service.alarmBootReceiver.AlarmBootReceiver;

public abstract class InjectableAlarmBootReceiver extends BroadcastReceiver {
    /**
     * Volatile, so the unlocked first check sees a flag set by another thread's finished
     * injection.
     */
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();
    private final boolean onReceiveBytecodeInjectionMarker = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        injectIfNeeded(context);
    }

    // Injects only once, even when broadcasts arrive concurrently
    public void injectIfNeeded(Context context) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    // The cast throws ClassCastException unless this instance is an
                    // AlarmBootReceiver.
                    EntryPoints.get(context, ReceiverEntryPoint.class).injectAlarmBootReceiver((AlarmBootReceiver) ContextUtils.cast(this));
                    // Set only after injection returns, so if injection throws, the flag stays
                    // false and the next broadcast retries.
                    this.injected = true;
                }
            }
        }
    }
}
