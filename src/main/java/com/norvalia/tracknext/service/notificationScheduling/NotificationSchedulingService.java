/*
 * Handles reminder intents on the IntentService worker thread, where the NOTIFY extra chooses
 * which of four notifications to show and the current date and time decide whether to show it. Its
 * repositories are looked up once in onCreate through the NotificationDependencies entry point,
 * and onHandleIntent reads them only after that. Text for three of the notifications comes from
 * CommonUtility.getLocalizedString, with a bundled resource string as the second argument.
 */
package com.norvalia.tracknext.service.notificationScheduling;

import android.app.IntentService;
import android.content.Intent;

import com.norvalia.tracknext.R;

import java.util.Calendar;

import unnamed.CommonUtility;
import unnamed.EntryPoints;
import unnamed.LabelsRepository;
import unnamed.NotificationHelper;
import unnamed.PreferencesManager;
import unnamed.UserRepository;

public class NotificationSchedulingService extends IntentService {
    private LabelsRepository labelsRepository;
    private PreferencesManager preferencesManager;
    private UserRepository userRepository;

    public NotificationSchedulingService() {
        super(com.norvalia.tracknext.service.notificationScheduling.NotificationSchedulingService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.norvalia.tracknext.service.notificationScheduling.NotificationSchedulingService.NotificationDependencies dependencies = EntryPoints.get(getApplicationContext(), NotificationSchedulingService.NotificationDependencies.class);
        preferencesManager = dependencies.preferencesManager();
        userRepository = dependencies.userRepository();
        labelsRepository = dependencies.labelsRepository();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null && intent.hasExtra("NOTIFY")) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            final int hour = calendar.get(Calendar.HOUR_OF_DAY);
            final int minute = calendar.get(Calendar.MINUTE);
            // hasExtra was checked above, so the default 0 is not normally used. Any id other than
            // 4 to 7 matches no case and shows nothing.
            final int notificationId = intent.getIntExtra("NOTIFY", 0);
            switch (notificationId) {
                case 4:
                    // && binds tighter than ||, so this is the window 08:45 to 09:15 inclusive:
                    // 08:50 and 09:15 pass, while 08:44 and 09:16 do not.
                    if (hour == 8 && minute >= 45 || hour == 9 && minute <= 15) {
                        Intent notifyIntent = new Intent();
                        NotificationHelper.showSimpleNotification(this, "All set for today’s work? Log-in and get started now.", notifyIntent, 4, -4, "");
                    }
                    break;
                case 5:
                    // Hours 10 through 23, so before 10:00 nothing is shown.
                    if (hour > 9 && hour <= 23) {
                        // Shown only to a logged-in user whose IS_PRESENT preference reads false.
                        if (userRepository.isLoggedIn() && !preferencesManager.getBoolean("IS_PRESENT")) {
                            Intent notifyIntent = new Intent();
                            // The message is the localized "Hello", a space, the stored
                            // DELIVERY_MEDIUM_NAME, "! ", and then the localized work prompt.
                            NotificationHelper.showSimpleNotification(this, CommonUtility.getLocalizedString("Hello", getString(R.string.Hello), labelsRepository) + " " + preferencesManager.getString("DELIVERY_MEDIUM_NAME") + "! "
                                    + CommonUtility.getLocalizedString("All_set_for_work", getString(R.string.All_set_for_work), labelsRepository), notifyIntent, 5, -5, "");
                        }
                    }

                    break;
                case 6:
                    // Runs only on the first day of the month; on every other day the intent is
                    // ignored.
                    if (day == 1) {
                        Intent notifyIntent = new Intent();
                        NotificationHelper.showSimpleNotification(this, CommonUtility.getLocalizedString("notify_rate", getResources().getString(R.string.notify_rate), labelsRepository), notifyIntent, 6, 7, "");
                    }
                    break;
                case 7:
                    // Same first-of-month rule as case 6, and the same two id arguments, 6 and 7,
                    // are passed to showSimpleNotification.
                    if (day == 1) {
                        Intent notifyIntent = new Intent();
                        NotificationHelper.showSimpleNotification(this, CommonUtility.getLocalizedString("notify_feedback", getResources().getString(R.string.notify_feedback), labelsRepository), notifyIntent, 6, 7, "");
                    }
                    break;
            }
        }
    }

    /**
     * Resolved through EntryPoints in onCreate; NotificationSchedulingComponent extends it.
     */
    public interface NotificationDependencies {
        UserRepository userRepository();

        PreferencesManager preferencesManager();

        LabelsRepository labelsRepository();
    }
}
