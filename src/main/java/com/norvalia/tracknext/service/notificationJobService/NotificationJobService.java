/*
 * Shows a dashboard notification from a scheduled job, but only when the job's extras say the user
 * is logged in and not present and the device clock is within daytime hours. The work runs
 * synchronously inside onStartJob, so the job ends as soon as that method returns.
 */
package com.norvalia.tracknext.service.notificationJobService;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import java.util.Calendar;

import unnamed.Logger5;
import unnamed.NotificationHelper;

public class NotificationJobService extends JobService {

    public static final String TAG = NotificationJobService.class.getSimpleName();

    public void showNotificationIfAllowed(boolean isPresent, boolean isLoggedIn, String message){
        if (isLoggedIn && !isPresent) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            final int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Hours 7 through 19 inclusive, so a job at 19:59 still notifies and one at 20:00 does
            // not.
            if (hour >= 7 && hour <= 19) {
                Intent notifyIntent = NotificationHelper.createDashboardIntent(this);
                NotificationHelper.showSimpleNotification(this, message, notifyIntent, 5, -5, "");
            }
        }

    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger5.logError(TAG, "onStartJob");
        // Missing extras read as false, so a job scheduled without isUserLoggedIn never notifies.
        boolean isPresent = params.getExtras().getBoolean("isUserPresent");
        boolean isLoggedIn = params.getExtras().getBoolean("isUserLoggedIn");
        String message = params.getExtras().getString("message");
                showNotificationIfAllowed(isPresent, isLoggedIn, message);
        // Returning false tells the system the job is complete, with no background work left
        // running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means an interrupted job is not rescheduled.
        return false;
    }
}
