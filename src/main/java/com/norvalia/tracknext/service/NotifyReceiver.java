/*
 * Turns a notification action broadcast into either a notification dismissal or an activity
 * launch. The int extra notify_type selects the case. Values -7 to -4 only cancel the notification
 * with the matching positive id. Values 1 to 7 and 10 build an intent for the update, splash,
 * dashboard or store screen. After the switch, a positive type starts the built intent and cancels
 * the notification with that id, and a broadcast without the extra cancels every notification.
 */
package com.norvalia.tracknext.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norvalia.tracknext.ui.appupdate.AppUpdateActivity;
import com.norvalia.tracknext.ui.dashboard.DashboardActivity;
import com.norvalia.tracknext.ui.splash.SplashActivity;

import unnamed.AppLogger;
import unnamed.BaseReceiver;
import unnamed.NotificationHelper;

/**
 * Handles taps on app notifications.
 */
public class NotifyReceiver extends BaseReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (intent != null && intent.hasExtra("notify_type")) {
            AppLogger.error("NotifyReceiver", "Intent received");

            Intent appIntent = new Intent();
            int notify_type = intent.getIntExtra("notify_type", 999);
            // if notify_type lesser than 0, then only cancel the respective notification
            switch (notify_type) {
                case -7:
                case -6:
                case -5:
                case -4:
                    // Negating the type gives the id, so -5 cancels notification 5. No activity
                    // starts, because the value stays negative and fails the check below.
                    NotificationHelper.cancelNotification(context, (notify_type * -1));
                    break;
                // Cases 1 to 3 all open the update screen and differ only in the action and the
                // notification_app_update extra.
                case 1: // for UPDATE
                    appIntent.setClass(context, AppUpdateActivity.class);
                    appIntent.setAction("update");
                    appIntent.putExtra("notification_app_update", "UPDATE");
                    break;
                case 2: // for Play store update
                    appIntent.setClass(context, AppUpdateActivity.class);
                    appIntent.setAction("play_store_update");
                    appIntent.putExtra("notification_app_update", "play_store_update");
                    break;
                case 3: // for LATER
                    appIntent.setClass(context, AppUpdateActivity.class);
                    appIntent.setAction("LATER");
                    appIntent.putExtra("notification_app_update", "LATER");
                    break;
                case 4: // for LOGIN
                    // Login goes through the splash screen with a LOGIN action and extra, not
                    // straight to a login screen.
                    appIntent.setClass(context, SplashActivity.class);
                    appIntent.setAction("LOGIN");
                    appIntent.putExtra("login", "LOGIN");
                    break;
                case 5: //for mark present sign in
                    // The dashboard receives both a mark_present extra and FROM set to PRESENT.
                    appIntent.setClass(context, DashboardActivity.class);
                    appIntent.setAction("mark_present");
                    appIntent.putExtra("mark_present", "MARK PRESENT");
                    appIntent.putExtra("FROM", "PRESENT");
                    break;
                case 6://open playstore to rate
                    // Rate and feedback open the store listing through ACTION_VIEW on a market:
                    // URI, with no explicit class.
                    appIntent.setAction(Intent.ACTION_VIEW);
                    appIntent.setData(Uri.parse("market://details?id=com.example.courierapp"));
                    appIntent.putExtra("rate_app", "RATE US");
                    break;
                case 7: // open playstore to feedback
                    appIntent.setAction(Intent.ACTION_VIEW);
                    appIntent.setData(Uri.parse("market://details?id=com.example.courierapp"));
                    appIntent.putExtra("feedback", "FEEDBACK");
                    // the feedback notification is dismissed under the rate notification's id
                    notify_type = 6;
                    break;
                case 10: // open the app at the notification target
                    appIntent.setClass(context, SplashActivity.class);
                    // The target string becomes both the action and the FROM extra. If the extra
                    // is missing, both are null.
                    appIntent.setAction(intent.getStringExtra("notification_target"));
                    appIntent.putExtra("FROM", intent.getStringExtra("notification_target"));
                    // The three dialog extras are forwarded only when IS_GIF is present, whatever
                    // its value.
                    if (intent.hasExtra("IS_GIF")) {
                        appIntent.putExtra("DIALOG_IMAGE_URL", intent.getStringExtra("DIALOG_IMAGE_URL"));
                        appIntent.putExtra("IS_GIF", intent.getBooleanExtra("IS_GIF", false));
                        appIntent.putExtra("DIALOG_DATA", intent.getStringArrayListExtra("DIALOG_DATA"));

                    }
                    break;
                default:
                    break;
            }
            if (notify_type >= 1) { // open the target screen and dismiss its notification
                // A receiver's context is not an activity, so the new-task flag is needed to start
                // one from here. For feedback, the id cancelled afterwards is 6 because of the
                // reassignment above.
                appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(appIntent);

                NotificationHelper.cancelNotification(context, notify_type);
            }

        } else {
            // A null intent, or one without notify_type, clears all of the app's notifications
            // instead of opening anything.
            AppLogger.error("NotifyReceiver", "No intent received");
            NotificationHelper.cancelAllNotifications(context);
        }
    }
}
