/*
 * Broadcast receiver that, after the base class's handling, switches tracking to the mode named
 * TRACKING_MODE_OFFLINE, but only while a user is logged in. userRepository is an injected field,
 * so it must be set before it is read here. Any exception, including one caused by an unset field,
 * is logged and swallowed, so the broadcast never fails outward.
 */
package com.norvalia.tracknext.service.locationService;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import unnamed.BaseReceiver;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.Logger3;
import unnamed.UserRepository;

/**
 * The injected fields have package access so the generated injector in this package can assign
 * them directly.
 */
public class SyncOfflineRecordRecevier extends BaseReceiver {

    private static final String TAG = SyncOfflineRecordRecevier.class.getSimpleName();

    @Inject
    ClientPropertyRepository clientPropertyRepository;

    @Inject
    UserRepository userRepository;

    public SyncOfflineRecordRecevier() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Logger3.e(TAG, "SyncOfflineRecordRecevir ");

        try {
            if (userRepository.isUserLoggedIn()) {
                CommonUtility.changeTrackingMode(context, "TRACKING_MODE_OFFLINE",TAG);
            }
        } catch (Exception e) {
            Logger3.e(TAG, e.getMessage());
        }
    }

    public SyncOfflineRecordRecevier(Context context) {}
}
