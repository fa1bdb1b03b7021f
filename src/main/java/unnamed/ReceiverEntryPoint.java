package unnamed;

import com.norvalia.tracknext.service.NotificationBroadcastReceiver;
import com.norvalia.tracknext.service.alarmBootReceiver.AlarmBootReceiver;
import com.norvalia.tracknext.service.locationService.SyncOfflineRecordRecevier;
import com.norvalia.tracknext.service.networkBroadcast.NetworkChangeBroadcastReciever;

/**
 * Injects the broadcast receivers' fields (receivers are injected by the application's component; their bases call
 * these through EntryPoints).
 */
public interface ReceiverEntryPoint {
    void injectAlarmBootReceiver(AlarmBootReceiver receiver);

    void injectNetworkChangeBroadcastReciever(NetworkChangeBroadcastReciever receiver);

    void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver receiver);

    void injectSyncOfflineRecordRecevier(SyncOfflineRecordRecevier receiver);
}
