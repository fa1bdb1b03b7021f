/*
 * Schedules a repeating wake-up alarm that broadcasts back to this receiver, and turns each such
 * broadcast into a wakeful start of NotificationSchedulingService. scheduleAlarm either arms the
 * alarm or cancels it through cancelAlarm, and it also switches AlarmBootReceiver's enabled state
 * through the PackageManager. The alarmManager field is assigned only inside scheduleAlarm, so
 * cancelAlarm can reach the AlarmManager only on an instance where scheduleAlarm has already run.
 */
package com.norvalia.tracknext.service.alarmReciever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.norvalia.tracknext.service.alarmBootReceiver.AlarmBootReceiver;
import com.norvalia.tracknext.service.notificationScheduling.NotificationSchedulingService;

import unnamed.NotificationHelper;
import androidx.legacy.content.WakefulBroadcastReceiver;

public class AlarmReceiver extends WakefulBroadcastReceiver {

    private AlarmManager alarmManager;

    /**
     * Cancels the alarm if one was set and disables the boot receiver
     */
    public void cancelAlarm(Context context, PendingIntent pi) {
        // On an instance where scheduleAlarm never ran, the field is still null and the alarm
        // cancel is skipped, but the boot receiver is still disabled below.
        if (alarmManager != null) {
            alarmManager.cancel(pi);
        }

        ComponentName receiver = new ComponentName(context, AlarmBootReceiver.class);

        PackageManager pm = context.getPackageManager();

        // DONT_KILL_APP keeps the app process running while the component's enabled state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Schedules the repeating notification alarm, or cancels it when not logged in or alerts are disabled
     */
    public void scheduleAlarm(Context context, boolean checkAlertSettingDisabled, boolean isLogin) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Kept in the field so a later cancelAlarm on this same instance can cancel through it.
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (isLogin && !checkAlertSettingDisabled) {
            intent.putExtra("NOTIFY", 5);
            // Request code 5 and the AlarmReceiver target class must match those used in the
            // cancel branch, so both branches refer to the same pending alarm.
            // INTERVAL_FIFTEEN_MINUTES * 12 is 180 minutes. Because the repeat is inexact, the
            // system may batch deliveries, so firings can drift from exact three-hour marks.
            PendingIntent pendingIntent = NotificationHelper.getBroadcastPendingIntent(context, 5,
                    intent, 0);

            // First alarm after three hours, then repeating every three hours
            alarmManager.setInexactRepeating(
                    AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (AlarmManager.INTERVAL_FIFTEEN_MINUTES * 12), AlarmManager.INTERVAL_FIFTEEN_MINUTES * 12, pendingIntent);
        } else {
            // Built with the same request code and target class as the scheduling branch, so the
            // cancel applies to the alarm armed there.
            PendingIntent alarmPendingIntentSecond = NotificationHelper.getBroadcastPendingIntent(context, 5, intent, 0);
            cancelAlarm(context, alarmPendingIntentSecond);
        }

        ComponentName receiver = new ComponentName(context, AlarmBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // setComponent retargets the received intent, together with its NOTIFY extra, at
            // NotificationSchedulingService in this package. startWakefulService holds a wake lock
            // until that service completes the wakeful intent.
            startWakefulService(context, intent.setComponent(new ComponentName(context.getPackageName(),
                    NotificationSchedulingService.class.getName())));
        } catch (Exception e) {
            // If the service start fails, the error is only printed and that alarm firing is
            // dropped.
            e.printStackTrace();
        }

    }


}
