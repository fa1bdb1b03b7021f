/*
 * Receives an offline-sync broadcast and makes the location service upload its pending records. If
 * a service instance exists, the receiver stamps the current time as the threshold, switches
 * syncing to offline mode and asks the service to sync. Otherwise it starts the tracking service
 * in offline mode, but only for a logged-in user.
 */
package com.norvalia.tracknext.service.offlineRecordSync;

import android.content.Context;
import android.content.Intent;

import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import javax.inject.Inject;

import unnamed.CommonUtility;
import unnamed.InjectingOfflineSyncReceiver;
import unnamed.Logger5;
import unnamed.UserRepository;

public class OfflineRecordSyncReceiver extends InjectingOfflineSyncReceiver {
    @Inject
    UserRepository userRepository;

    private static final String TAG = "a";

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Logger5.logError(TAG, "SyncOfflineRecordRecevir ");
        if(NorvaLiaLocationService.Companion.getInstance() != null){
            NorvaLiaLocationService.Companion.setThresholdTimestamp(System.currentTimeMillis());
            NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_OFFLINE");
            NorvaLiaLocationService.Companion.getInstance().syncIfPending();
        } else {
            // With no running service instance and no logged-in user, the broadcast does nothing.
            if (userRepository.isLoggedIn()) {
                Logger5.logError(TAG, "OfflineRecordSyncReceiver_onReceive_startForegroundService");
                CommonUtility.startTrackingService(context, "TRACKING_MODE_OFFLINE", TAG);
            }
        }
    }
}
