/*
 * Each onReceive calls inject. It gets OfflineSyncListener from the receiving context and passes
 * this receiver, cast to OfflineRecordSyncReceiver, to its onOfflineRecordSync.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvalia.tracknext.service.offlineRecordSync.OfflineRecordSyncReceiver;

/**
 * Base of OfflineRecordSyncReceiver: injects its fields (once, even when broadcasts arrive concurrently) before onReceive's own code runs.
 */
public abstract class InjectingOfflineSyncReceiver extends BroadcastReceiver {
    /**
     * Volatile, so the check outside the lock sees a flag set by another thread's completed call.
     */
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    EntryPoints.get(context, OfflineSyncListener.class).onOfflineRecordSync((OfflineRecordSyncReceiver) ContextUtils.cast(this));
                    // Set only after the entry-point call returns, so if that call throws, the
                    // next broadcast tries again.
                    injected = true;
                }
            }
        }
    }
}
