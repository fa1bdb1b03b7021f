/*
 * Single callback that hands an offline record sync receiver to its implementer.
 */
package unnamed;

import com.norvalia.tracknext.service.offlineRecordSync.OfflineRecordSyncReceiver;

public interface OfflineSyncListener {
    void onOfflineRecordSync(OfflineRecordSyncReceiver receiver);
}
