package com.norvalia.tracknext.service.wakefullBroadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import unnamed.CommonUtility;
import unnamed.EntryPoints;
import unnamed.Logger3;
import unnamed.NotificationHelper;

/**
 * Keeps location tracking alive: enableLocationAlarm arms a repeating alarm aimed at this receiver, and each alarm
 * (re)starts the tracking service for a logged-in user.
 */
public class KeepOnLocationServiceReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = KeepOnLocationServiceReceiver.class.getSimpleName();

    private static final int REQUEST_CODE = 4445;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (EntryPoints.get(context, SessionHolder.class).userRepository().isLoggedIn()) {
                CommonUtility.startTrackingServiceWithoutMode(context, TAG);
            }
        } catch (Exception e) {
            Logger3.logException(e);
        }
    }

    /**
     * Arms the repeating alarm; arming it again replaces the pending one (same request code).
     */
    public void enableLocationAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            PendingIntent pendingIntent = NotificationHelper.getBroadcastPendingIntent(context, REQUEST_CODE,
                    new Intent(context, KeepOnLocationServiceReceiver.class), 0);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                    AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
        }
    }
}
