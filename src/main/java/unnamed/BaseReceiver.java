package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvalia.tracknext.service.locationService.SyncOfflineRecordRecevier;

/**
 * Base of NotifyReceiver and SyncOfflineRecordRecevier: injects the fields of a SyncOfflineRecordRecevier (once, even
 * when broadcasts arrive concurrently) before onReceive's own code runs. NotifyReceiver has nothing to inject.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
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
                    if (this instanceof SyncOfflineRecordRecevier) {
                        EntryPoints.get(context, ReceiverEntryPoint.class)
                                .injectSyncOfflineRecordRecevier((SyncOfflineRecordRecevier) ContextUtils.cast(this));
                    }
                    injected = true;
                }
            }
        }
    }
}
