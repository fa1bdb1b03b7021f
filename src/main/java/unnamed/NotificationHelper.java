/*
 * Builds, posts and cancels the app's notifications, and schedules a periodic presence-reminder
 * job. The show methods, directly or through renamed wrappers, choose preset flags, a content
 * intent and optional NotifyReceiver buttons. They then call buildAndSendNotification, which picks
 * the sound and channel, applies title and style, and hands the result to postNotification. A
 * notification's id is 1810360163 plus its type, which cancelNotification recomputes to remove it,
 * and numeric buttons use the same sum with their action code as request code. Target screens are
 * string keys that createTargetIntent and buildNavigationAction map separately.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.NotifyReceiver;
import com.norvalia.tracknext.service.notificationJobService.NotificationJobService;
import com.norvalia.tracknext.ui.about.AboutUsActivity;
import com.norvalia.tracknext.ui.cashDeposit.paymentHistory.PaymentHistoryActivity;
import com.norvalia.tracknext.ui.dashboard.DashboardActivity;
import com.norvalia.tracknext.ui.help.HelpActivity;
import com.norvalia.tracknext.ui.incompleteOrders.IncompleteOrderActivity;
import com.norvalia.tracknext.ui.notificationHistory.NotificationHistoryActivity;
import com.norvalia.tracknext.ui.odometerHistory.OdometerHistoryActivity;
import com.norvalia.tracknext.ui.orderDashboard.OrderDashboardActivity;
import com.norvalia.tracknext.ui.promoDialog.PromoDialogActivity;
import com.norvalia.tracknext.ui.punchedOrders.PunchedOrderActivity;
import com.norvalia.tracknext.ui.relay.activityRelayOrderList.RelayOrderListActivity;
import com.norvalia.tracknext.ui.settings.SettingsActivity;
import com.norvalia.tracknext.ui.splash.SplashActivity;
import com.norvalia.tracknext.ui.trips.tripsList.TripsActivity;
import com.norvalia.tracknext.ui.tripsSummary.tripSummary.TripSummaryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutionException;

public class NotificationHelper {

    /**
     * Log tag, also repeated as the prefix of each debug message this class writes.
     */
    private static final String TAG = "qq3";
    /**
     * Extra key under which button intents carry their id, 1810360163 plus the action code or the
     * target key's hash, to NotifyReceiver.
     */
    private static final String NOTIFICATION_TAG = "NorvaLiaNotification";

    /** Job id of the presence reminder (NotificationJobService). */
    private static final int PRESENCE_JOB_ID = 5555;

    /**
     * Badge count that buildAndSendNotification applies when resultSuccessPunchInAction is set. It
     * starts at 1 and showChatNotification overwrites it before each chat notification; being
     * static, the last value written holds for every later call in the process.
     */
    private static int UNREAD_CHAT_COUNT = 1;

    /**
     * Same dashboard intent as the R_CURRENT_HOME target of createTargetIntent, except that it
     * carries only the FROM extra and not notification_target.
     */
    public static Intent createDashboardIntent(Context context) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("FROM", "R_CURRENT_HOME");
        return intent;
    }

    /**
     * Removes the notification that postNotification showed for this type, since both derive the
     * id as 1810360163 + notificationType; type 9, for example, maps to 1810360172. Any exception
     * is recorded with CrashReporter instead of reaching the caller.
     */
    public static void cancelNotification(Context context, final int notificationType) {
        try {
            Logger5.logDebug(TAG, TAG + " cancel notificationType " + notificationType);
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(1810360163 + notificationType);
            }
        } catch (Exception ex) {
            CrashReporter.getInstance().recordException(ex);
        }
    }

    /**
     * Clears every notification this app has posted, the tracking one included; a null context is
     * a no-op.
     */
    public static void cancelAllNotifications(final Context context) {
        if (context == null) {
            return;
        }
        try {
            Logger5.logDebug(TAG, TAG + " cancelAll");
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception ex) {
            CrashReporter.getInstance().recordException(ex);
        }
    }

    /**
     * 1810360172 is 1810360163 + 9, the id postNotification gives the type 9 that
     * showTrackingNotification uses, so only the tracking notification is removed.
     */
    public static void cancelTrackingNotification(final Context context) {
        if (context == null) {
            return;
        }
        try {
            Logger5.logDebug(TAG, TAG + " cancelAllTrackingNotification ");

            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(1810360172);
            }
        } catch (Exception ex) {
            CrashReporter.getInstance().recordException(ex);
        }
    }

    /**
     * Wraps PendingIntent.getActivity. On API 31 and later FLAG_IMMUTABLE is ORed into the
     * caller's flags, because that platform requires apps targeting it to state mutability; below
     * API 31 the flags pass through unchanged.
     */
    public static PendingIntent getActivityPendingIntent(Context context, int REQUEST_ID, Intent intent, int flag){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            return PendingIntent.getActivity(context, REQUEST_ID, intent, PendingIntent.FLAG_IMMUTABLE | flag);
        }
        return  PendingIntent.getActivity(context, REQUEST_ID, intent,  flag);
    }

    /**
     * Broadcast counterpart of getActivityPendingIntent with the same API 31 rule; flags that
     * already contain FLAG_IMMUTABLE are unaffected by the second OR.
     */
    public static PendingIntent getBroadcastPendingIntent(Context context, int REQUEST_ID, Intent intent, int flag){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            return PendingIntent.getBroadcast(context, REQUEST_ID, intent, PendingIntent.FLAG_IMMUTABLE | flag);
        }
        return PendingIntent.getBroadcast(context, REQUEST_ID, intent, flag);
    }

    /**
     * Maps a numeric action code to a button that broadcasts to NotifyReceiver, or returns null
     * for any code not listed, so a caller can pass an unused secondary type and get no second
     * button. The request code and the NOTIFICATION_TAG extra are both 1810360163 + actionName;
     * code 8, for example, gives 1810360171, so each code owns its own PendingIntent.
     */
    public static NotificationCompat.Action buildNotificationAction(final Context context,
                                                                    final int actionName) {
        // Placeholders only: each listed case sets all three before the intent is built, and the
        // default case returns first.
        int actionIcon = 0;
        String actionText = "";
        Intent actionIntent = new Intent();

        int pendingIntentFlags = 0;
        switch (actionName) {
            // FLAG_ONE_SHOT lets each of these PendingIntents be sent only once.
            case 5:
                actionIcon = R.drawable.mark_present;
                actionText = "MARK PRESENT";
                pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
                break;
            case 6:
                actionIcon = R.drawable.rate_app;
                actionText = "RATE US";
                pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
                break;
            case 7:
                actionIcon = R.drawable.feedback;
                actionText = "FEEDBACK";
                pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
                break;
            case 8:
                actionIcon = R.drawable.action_chat;
                actionText = "View Messages";
                pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
                break;
            // The four negative codes share a dismiss button but keep distinct request codes; -4,
            // for example, gives 1810360159. FLAG_CANCEL_CURRENT cancels any earlier PendingIntent
            // for that code before creating a new one, so an older dismiss button for the same
            // code stops working.
            case -7:
            case -6:
            case -5:
            case -4:
                actionIcon = R.drawable.clear;
                actionText = "DISMISS";
                pendingIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                break;
            case 4:
                actionIcon = R.drawable.login_now;
                actionText = "LOGIN";
                pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
                break;
            case 3:
                actionIcon = R.drawable.update_later;
                actionText = "LATER";
                pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
                break;
            case 2:
                actionIcon = R.drawable.update_now;
                actionText = "UPDATE NOW";
                pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
                break;
            // Codes 2 and 1 share the update_now icon and differ only in their label.
            case 1:
                actionIcon = R.drawable.update_now;
                actionText = "UPDATE";
                pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
                break;

            default:
                return null;

        }

        // An explicit receiver plus an action string. The receiver gets the raw code in
        // notify_type and the offset id in NOTIFICATION_TAG.
        actionIntent.setClass(context,
                NotifyReceiver.class);
        actionIntent.setAction("NotifyReceiver");

        actionIntent.putExtra(NOTIFICATION_TAG, 1810360163 + actionName);
        actionIntent.putExtra("notify_type", actionName);

        // The request code equals the notification id for the same type, so buttons with different
        // codes never share a PendingIntent.
        PendingIntent intent = getBroadcastPendingIntent(context, 1810360163 + actionName, actionIntent, pendingIntentFlags);
        return new NotificationCompat.Action(actionIcon, actionText, intent);
    }

    /**
     * Builds a button that opens a navigation target through NotifyReceiver, with title as its
     * label and an icon chosen per target key. createTargetIntent also accepts R_CURRENT_HOME,
     * R_COMPLETE_HOME and R_NEW_HOME, but this switch returns null for them, so target
     * notifications for those keys get no button.
     */
    public static NotificationCompat.Action buildNavigationAction(final Context context, final String action,
                                                                  final String title, final boolean isGif,
                                                                  final String imageUrl, final ArrayList<String> listItems) {
        int icon;
        Intent intent = new Intent();
        switch (action) {
            case "R_ABOUT_US":
                icon = R.drawable.nav_about_us;
                break;
            case "R_HELP":
                icon = R.drawable.nav_help;
                break;
            case "R_ODOMETER_HISTORY":
                icon = R.drawable.nav_odometer;
                break;
            // These three keys share one icon here, although createTargetIntent sends them to
            // three different screens.
            case "R_PUNCHED_ORDERS":
            case "R_BEAT_PLANNING":
            case "R_CHECKIN":
                icon = R.drawable.nav_punched_orders;
                break;
            case "R_DM_DASHBOARD":
                icon = R.drawable.nav_dashboard;
                break;
            case "R_CASH_DEPOSIT":
                icon = R.drawable.nav_cash_deposit;
                break;
            case "R_ORDER_TRANSFER":
            case "R_INCOMPLETE_ORDER":
                icon = R.drawable.nav_relay;
                break;
            case "R_SETTINGS":
                icon = R.drawable.ic_settings;
                break;
            case "R_NOTIFICATIONS":
                icon = R.drawable.nav_notification;
                break;
            case "R_TRIP_SUMMARY":
                icon = R.drawable.nav_trip_summary;
                break;
            // Only the in-app dialog key forwards the dialog extras; for every other key, isGif,
            // imageUrl and listItems are ignored.
            case "R_INAPP_DIALOG":
                icon = R.drawable.nav_about_us;
                intent.putExtra("IS_GIF", isGif);
                intent.putExtra("DIALOG_IMAGE_URL", imageUrl);
                intent.putExtra("DIALOG_DATA", listItems);
                break;
            default:
                return null;
        }

        intent.setClass(context, NotifyReceiver.class);
        intent.setAction("NotifyReceiver");
        // The id is 1810360163 plus the key's String.hashCode(). Int addition wraps on overflow,
        // so any key yields a usable request code, which may be negative. notify_type is fixed at
        // 10, the type under which showTargetNotification and showInAppDialogNotification post.
        intent.putExtra(NOTIFICATION_TAG, 1810360163 + action.hashCode());
        intent.putExtra("notify_type", 10);
        intent.putExtra("notification_target", action);

        // FLAG_UPDATE_CURRENT makes a later button for the same key replace the extras of the
        // existing PendingIntent, so the newest dialog payload is what gets sent; FLAG_ONE_SHOT
        // still allows each PendingIntent only one send.
        PendingIntent pendingIntent = getBroadcastPendingIntent(context, 1810360163 + action.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Action(icon, title, pendingIntent);

    }

    /**
     * Resolves a target key to an activity intent, or to null for an unknown key. The three home
     * keys open DashboardActivity and R_CHECKIN opens SplashActivity, each carrying the key in
     * both notification_target and FROM; every other known key yields an explicit intent with no
     * extras. showTargetNotification and showInAppDialogNotification substitute an empty Intent
     * when this returns null.
     */
    public static Intent createTargetIntent(Context context, String target) {

        Intent intent;
        switch (target) {
            case "R_CURRENT_HOME":
                intent = new Intent(context, DashboardActivity.class);
                intent.putExtra("notification_target", "R_CURRENT_HOME");
                intent.putExtra("FROM", "R_CURRENT_HOME");
                break;
            case "R_COMPLETE_HOME":
                intent = new Intent(context, DashboardActivity.class);
                intent.putExtra("notification_target", "R_COMPLETE_HOME");
                intent.putExtra("FROM", "R_COMPLETE_HOME");
                break;
            case "R_NEW_HOME":
                intent = new Intent(context, DashboardActivity.class);
                intent.putExtra("notification_target", "R_NEW_HOME");
                intent.putExtra("FROM", "R_NEW_HOME");
                break;
            case "R_ABOUT_US":
                intent = new Intent(context, AboutUsActivity.class);
                break;
            case "R_HELP":
                intent = new Intent(context, HelpActivity.class);
                break;
            case "R_ODOMETER_HISTORY":
                intent = new Intent(context, OdometerHistoryActivity.class);
                break;
            case "R_PUNCHED_ORDERS":
                intent = new Intent(context, PunchedOrderActivity.class);
                break;
            case "R_BEAT_PLANNING":
                intent = new Intent(context, TripsActivity.class);
                break;
            case "R_DM_DASHBOARD":
                intent = new Intent(context, OrderDashboardActivity.class);
                break;
            case "R_CASH_DEPOSIT":
                intent = new Intent(context, PaymentHistoryActivity.class);
                break;
            case "R_SETTINGS":
                intent = new Intent(context, SettingsActivity.class);
                break;
            case "R_ORDER_TRANSFER":
                intent = new Intent(context, RelayOrderListActivity.class);
                break;
            case "R_INCOMPLETE_ORDER":
                intent = new Intent(context, IncompleteOrderActivity.class);
                break;
            case "R_NOTIFICATIONS":
                intent = new Intent(context, NotificationHistoryActivity.class);
                break;
            case "R_TRIP_SUMMARY":
                intent = new Intent(context, TripSummaryActivity.class);
                break;
            case "R_INAPP_DIALOG":
                intent = new Intent(context, PromoDialogActivity.class);
                break;
            case "R_CHECKIN":
                intent = new Intent(context, SplashActivity.class);
                intent.putExtra("notification_target", "R_CHECKIN");
                intent.putExtra("FROM", "R_CHECKIN");
                break;
            default:
                return null;
        }
        return intent;
    }

    /**
     * Posts under id 1810360163 + notificationType after cancelling whatever is shown under that
     * id, so the notification is removed and added again rather than updated in place. Failures
     * are logged and recorded with CrashReporter, not thrown.
     */
    public static void postNotification(Context context, final Notification notification, final int notificationType) {

        try {
            cancelNotification(context, notificationType);

            final NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.notify(
                        1810360163 + notificationType, notification);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * A titled notification with up to two NotifyReceiver buttons. The primary button is looked up
     * with the notification's own type and the secondary with secondaryActionType, and a code that
     * buildNotificationAction does not know gives no button. title becomes the content title
     * unless a configured title overrides it.
     */
    public static void showNotificationWithTitle(final Context context, final String title,
                                                 final String message, final Intent intent, final int notificationType,
                                                 final int secondaryActionType, String notificationTone) {

        buildAndSendNotification(context, notificationType, "", title, message,
                intent, 1,
                buildNotificationAction(context, notificationType),
                buildNotificationAction(context, secondaryActionType),
                false, false, false, false,
                false, false, null, notificationTone);
    }

    /**
     * Same as showNotificationWithTitle, except that the content title is the app name followed by
     * a space.
     */
    public static void showSimpleNotification(final Context context, final String message,
                                              final Intent intent, final int notificationType,
                                              final int secondaryActionType, String notificationTone) {

        buildAndSendNotification(context, notificationType, "", context.getString(R.string.app_name) + " ", message, intent, 1,
                buildNotificationAction(context, notificationType), buildNotificationAction(context, secondaryActionType),
                false, false, false, false,
                false, false, null, notificationTone);
    }

    /**
     * Chat notifications post as type 8 with a View Messages button. The unread count is stored
     * first because the builder reads UNREAD_CHAT_COUNT as the badge number, and it does so only
     * when resultSuccessPunchInAction is true. The content PendingIntent wraps an empty Intent
     * that names no activity.
     */
    public static void showChatNotification(final Context context, final String message,
                                            final boolean resultSuccessPunchInAction, final int totalUnreadMsgCount,
                                            String notificationTone) {

        UNREAD_CHAT_COUNT = totalUnreadMsgCount;
        // 8 is both the notification type and the action code, so the button's request code
        // matches the notification id, 1810360171.
        int openChat = 8;
        buildAndSendNotification(context, openChat, "", context.getString(R.string.app_name) + " ", message, new Intent(), 1,
                buildNotificationAction(context, openChat), null,
                false, false, resultSuccessPunchInAction, false,
                false, false, null, notificationTone);
    }


    /**
     * The flag named resultSuccessPunchInAction is passed on as isOrderAssignedNotification, so it
     * selects the order tone and channel. notificationType is the ID offset.
     */
    public static void showOrderNotification(final Context context, final int notificationType,
                                             final String message, final Intent intent,
                                             boolean resultSuccessPunchInAction, String notificationTone) {

        // Posts with no buttons. When the flag is false, the notification goes to the primary
        // channel, or to autotrip for its two special type values, with the default notification
        // sound.
        buildAndSendNotification(context, notificationType, "", context.getString(R.string.app_name) + " ", message, intent, 1,
                null, null,
                false, false, false, false,
                resultSuccessPunchInAction, false, null, notificationTone);
    }

    /**
     * Posts under type 10 with a content intent for the target screen, or an empty Intent for an
     * unknown key, plus a navigation button labelled with title. Because type 10 is shared, each
     * such post replaces any notification of type 10 already shown, in-app dialog ones included,
     * whatever their key.
     */
    public static void showTargetNotification(final Context context, final String message, final String action,
                                              final String title, String notificationTone) {

        final Intent targetIntent = createTargetIntent(context, action);
        final Intent intent = targetIntent != null ? targetIntent : new Intent();
        buildAndSendNotification(context, 10, "", context.getString(R.string.app_name) +
                        " ", message, intent, 1,
                buildNavigationAction(context, action, title, false, null, null),
                null, false, false, false, false,
                false, false, null, notificationTone);
    }

    /**
     * An action that createTargetIntent does not know gets an intent that names no screen.
     * notificationImageUrl feeds the big picture, while imageURL only goes into the dialog extras.
     */
    public static void showInAppDialogNotification(final Context context, final String message, final String action,
                                                   final String notificationImageUrl, final String actionTitle, boolean isGif,
                                                   String imageURL, ArrayList<String> listItems, String notificationSound) {

        final Intent targetIntent = createTargetIntent(context, action);
        final Intent intent = targetIntent != null ? targetIntent : new Intent();
        // The dialog extras are added for any key, so the content intent carries the payload even
        // when it names no screen.
        intent.putExtra("DIALOG_IMAGE_URL", imageURL);
        intent.putExtra("IS_GIF", isGif);
        intent.putExtra("DIALOG_DATA", listItems);
        // isTypeInAPPDialog is true here, so the builder loads notificationImageUrl synchronously
        // through Glide's get(), which Glide forbids on the main thread; this method must
        // therefore be called from a background thread.
        buildAndSendNotification(context, 10, "", context.getString(R.string.app_name) +
                        " ", message, intent, 1,
                buildNavigationAction(context, action, actionTitle, isGif, imageURL, listItems),
                null, false, false, false, false,
                false, true, notificationImageUrl, notificationSound);
    }

    /**
     * enableTone is passed as isOrderAssignedNotification, so true selects the order sound and
     * channel chosen by notificationTone; no buttons are added.
     */
    public static void showTargetNotificationWithTone(final Context context, final String message,
                                                      final String action, boolean enableTone, String notificationTone) {

        buildAndSendNotification(context, 10, "", context.getString(R.string.app_name) +
                        " ", message, createTargetIntent(context, action), 1,
                null, null,
                false, false, false, false, enableTone,
                false, null, notificationTone);
    }

    /**
     * Posts as type 9 on the tracking channel, with no buttons and an empty content intent; its
     * id, 1810360172, is the one cancelTrackingNotification clears. notificationTone has no effect
     * here, because only order notifications pick a custom sound.
     */
    public static void showTrackingNotification(final Context context, final String message,
                                                String notificationTone) {
        buildAndSendNotification(context, 9, "", context.getString(R.string.app_name) +
                        " ", message, new Intent(), 1,
                null,
                null, false, false, false,
                true, false, false, null, notificationTone);
    }


    /** Callers' name for showOrderNotification. */
    public static void showNotification(final Context context, final int notificationType, final String message,
                                        final Intent intent, boolean resultSuccessPunchInAction, String notificationTone) {
        showOrderNotification(context, notificationType, message, intent, resultSuccessPunchInAction, notificationTone);
    }

    /**
     * The presence reminder (API 24+; older versions arm AlarmReceiver instead): schedules NotificationJobService
     * every three hours, as AlarmReceiver does, with the extras it reads; the job shows reminder 5 only to a
     * logged-in user who is not marked present. Scheduling again replaces the pending job (same id).
     */
    public static void showNotification(final Context context, boolean isPresent, boolean isLoggedIn, final String message) {
        // JobInfo extras must be a PersistableBundle. The values are fixed when the job is
        // scheduled, so a change in presence or login state reaches the job only when this method
        // is called again.
        PersistableBundle extras = new PersistableBundle();
        extras.putBoolean("isUserPresent", isPresent);
        extras.putBoolean("isUserLoggedIn", isLoggedIn);
        extras.putString("message", message);
        JobInfo jobInfo = new JobInfo.Builder(PRESENCE_JOB_ID, new ComponentName(context, NotificationJobService.class))
                .setPeriodic(AlarmManager.INTERVAL_FIFTEEN_MINUTES * 12)
                .setExtras(extras)
                .build();
        // The lookup may return null; then nothing is scheduled and no error is reported.
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        if (jobScheduler != null) {
            jobScheduler.schedule(jobInfo);
        }
    }

    /** Callers' name for showTargetNotificationWithTone. */
    public static void showHomeNotification(final Context context, final String message, final String action,
                                            boolean enableTone, String notificationTone) {
        showTargetNotificationWithTone(context, message, action, enableTone, notificationTone);
    }

    /** Callers' name for showNotificationWithTitle. */
    public static void showUpdateNotification(final Context context, final String title, final String message,
                                              final Intent intent, final int notificationType,
                                              final int secondaryActionType, String notificationTone) {
        showNotificationWithTitle(context, title, message, intent, notificationType, secondaryActionType, notificationTone);
    }

    /** Callers' name for showInAppDialogNotification. */
    public static void showPromoNotification(final Context context, final String message, final String action,
                                             final String notificationImageUrl, final String actionTitle, boolean isGif,
                                             String imageURL, ArrayList<String> listItems, String notificationSound) {
        showInAppDialogNotification(context, message, action, notificationImageUrl, actionTitle, isGif, imageURL,
                listItems, notificationSound);
    }

    /** Callers' name for cancelAllNotifications. */
    public static void clearNotifications(final Context context) {
        cancelAllNotifications(context);
    }

    /**
     * Chooses the sound and channel, takes a 15-second wake lock, and applies the title, style and
     * buttons. It then either posts through postNotification and returns null, or, when
     * returnValue is true, returns the built notification without posting it. Every caller in this
     * class passes returnValue false and an empty title. Failures in most steps are recorded and
     * the method continues, so a notification can still post with the fallback sound or without a
     * style.
     */
    public static Notification buildAndSendNotification(Context context, int notificationType, final String title, final String subTitle,
                                                        final String message, final Intent intent, final int priority,
                                                        final NotificationCompat.Action actionPrimary,
                                                        final NotificationCompat.Action actionSecondary,
                                                        boolean ongoing, boolean returnValue,
                                                        boolean resultSuccessPunchInAction, boolean isTrackingNotification,
                                                        boolean isOrderAssignedNotification, boolean isTypeInAPPDialog,
                                                        String imageURL, String notificationSound) {
        // Every content intent uses the same request code. So two intents that are equal under
        // Intent.filterEquals, which ignores extras, share one PendingIntent, whose extras the
        // latest notification replaces.
        final PendingIntent resultPendingIntent = getActivityPendingIntent(context, 1810360163, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // The initial channelID never reaches the builder, because the channel selection below
        // assigns it on every path.
        Uri alarmSound = null;
        String channelID = "com.norvalia.nudge";
        try {
            // Only order-assigned notifications get a custom sound; all others use the system's
            // default notification sound.
            if (isOrderAssignedNotification) {
                Logger5.logDebug(TAG, TAG + " playOrderAssignmentTone 01");
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // These attributes apply only to the channels created below. On API 26 and later
                // the channel, not the builder, decides the sound, and an existing channel keeps
                // the sound it was created with.
                AudioAttributes ab = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED).build();
                // Tone names match without regard to case, so "nudge" and "NUDGE" both select the
                // nudge sound, while a null, empty or unrecognised name falls back to the raw
                // resource named sound.
                if (notificationSound != null && !notificationSound.equals("")) {
                    if (notificationSound.equalsIgnoreCase("Simple")) {
                        Logger5.logDebug(TAG, TAG + " playOrderAssignmentTone 02 Simple");
                        String name = "simple";
                        alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + name);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            int notificationPriority = NotificationManager.IMPORTANCE_HIGH;
                            // This channel id must match the one the selection below picks for the
                            // same tone, so that the sound set here is the one that plays.
                            NotificationChannel notificationChannel = new NotificationChannel("com.norvalia.simple", "Simple", notificationPriority);
                            notificationChannel.enableLights(true);
                            notificationChannel.setShowBadge(true);
                            notificationChannel.enableVibration(true);
                            notificationChannel.setLightColor(Color.RED);
                            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                            notificationChannel.setSound(alarmSound, ab);
                            if (notificationManager != null) {
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                        }
                    } else if (notificationSound.equalsIgnoreCase("Nudge")) {
                        Logger5.logDebug(TAG, TAG + " playOrderAssignmentTone 02 Nudge");
                        String name = "nudge";
                        alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + name);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            int notificationPriority = NotificationManager.IMPORTANCE_HIGH;
                            NotificationChannel notificationChannel = new NotificationChannel("com.norvalia.nudge", "Nudge", notificationPriority);
                            notificationChannel.enableLights(true);
                            notificationChannel.setShowBadge(true);
                            notificationChannel.enableVibration(true);
                            notificationChannel.setLightColor(Color.RED);
                            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                            notificationChannel.setSound(alarmSound, ab);
                            if (notificationManager != null) {
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                        }
                    } else {
                        // An unrecognised tone gets the sound resource, and no channel is created
                        // here; such a notification posts on com.norvalia.orders.
                        Logger5.logDebug(TAG, TAG + " playOrderAssignmentTone 03 default");
                        String name = "sound";
                        alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + name);
                    }
                } else {
                    Logger5.logDebug(TAG, TAG + " playOrderAssignmentTone 04 sound");
                    String name = "sound";
                    alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + name);
                }
            } else {
                Logger5.logDebug(TAG, TAG + " playOrderAssignmentTone 05 ELSE");
                alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
        } catch (Exception ex) {
            Logger5.logException(ex);
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
            // Any failure above falls back to the default notification sound, so the notification
            // can still post.
            alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        try {
            // A new partial wake lock with the same tag is created on every call. The 15000 ms
            // timeout releases it automatically, since this method never calls release().
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP,
                        "com.norvalia.tracknext:LGCM");

                if (!wakeLock.isHeld()) {
                    wakeLock.acquire(15000);
                }
            }
        } catch (Exception ex) {
            CrashReporter.getInstance().log(ex.getMessage());
            Logger5.logException(ex);
            CrashReporter.getInstance().recordException(ex);
        }

        // Pick the channel the notification is posted on
        if (isTrackingNotification)
            channelID = "com.norvalia.tracking";
        else if (isOrderAssignedNotification) {
            // Tracking takes precedence over the order flag, and among order notifications the
            // tone picks the channel. Tone "Nudge" gives com.norvalia.nudge, and a null tone gives
            // com.norvalia.orders, because calling equalsIgnoreCase on the literal accepts a null
            // argument.
            if ("Simple".equalsIgnoreCase(notificationSound)) {
                channelID = "com.norvalia.simple";
            } else if ("Nudge".equalsIgnoreCase(notificationSound)) {
                channelID = "com.norvalia.nudge";
            } else {
                channelID = "com.norvalia.orders";
            }
        } else {
            // Two specific type values go to the autotrip channel, which also gets no builder
            // sound below; every other notification that is neither tracking nor order uses
            // com.norvalia.primary.
            if (notificationType == -2110691688
                    || notificationType == -500411946) {
                channelID = "com.norvalia.autotrip";
            } else {
                channelID = "com.norvalia.primary";
            }
        }

        // An app-wide title stored under GCMNOTIFICATIONTITLE in the persistent prefs replaces
        // subTitle as the content title whenever it is non-empty; if reading it throws, it stays
        // empty and subTitle is used.
        String configuredTitle = "";
        try {
            configuredTitle = CommonUtility.getPersistentPrefs(context).getString("GCMNOTIFICATIONTITLE");
            Logger5.logInfo(TAG, "sendNotification : configuredTitle = " + configuredTitle);

        } catch (Exception ex) {
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
        }
        Calendar calendar = Calendar.getInstance();
        // PRIORITY_MAX only matters below API 26, where there are no channels. The title argument
        // is shown as sub text, and auto-cancel removes the notification when its content is
        // tapped.
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelID)
                .setSmallIcon(R.drawable.notification_icon) //ICON
                .setContentText(message) //MESSAGE
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory("status")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSubText(title)  //SUBTITLE
                .setContentIntent(resultPendingIntent) //INTENT
                .setAutoCancel(true) //AUTO CANCEL
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC) //VISIBILITY
                .setWhen(System.currentTimeMillis()) // TIME STAMP
                .setOngoing(ongoing);// ONGOING

        if (!configuredTitle.isEmpty()) {
            notificationBuilder.setContentTitle(configuredTitle);
            Logger5.logInfo(TAG, "sendNotification : If case 1 = " + configuredTitle);
        } else {
            notificationBuilder.setContentTitle(subTitle);
            Logger5.logInfo(TAG, "sendNotification : else case 1 = " + subTitle);
        }
        // The builder sound is what plays below API 26; notifications on the autotrip channel get
        // no sound from the builder.
        if (!channelID.equalsIgnoreCase("com.norvalia.autotrip")) {
            notificationBuilder.setSound(alarmSound);
        }
        // The big-picture style waits on Glide's get() until a 1024x512 bitmap of imageURL has
        // loaded. If loading fails with an ExecutionException or the wait is interrupted, no style
        // is set and the notification keeps its plain layout.
        if (isTypeInAPPDialog) {
            try {
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle()
                        .bigLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .bigPicture(Glide.with(context).asBitmap().load(imageURL).submit(1024, 512).get())
                        .setSummaryText(message);
                notificationBuilder.setStyle(style);
                if (!configuredTitle.isEmpty()) {
                    notificationBuilder.setContentTitle(configuredTitle);
                    Logger5.logInfo(TAG, "sendNotification : If case 2 = " + configuredTitle);
                } else {
                    notificationBuilder.setContentTitle(subTitle);
                    Logger5.logInfo(TAG, "sendNotification : else case 2 = " + subTitle);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else {
            // Big-text style lets a long message expand instead of being cut to a single line.
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle()
                    .bigText(message);
            notificationBuilder.setStyle(style);
            if (!configuredTitle.isEmpty()) {
                notificationBuilder.setContentTitle(configuredTitle);
                Logger5.logInfo(TAG, "sendNotification : If case 3 = " + configuredTitle);
            } else {
                notificationBuilder.setContentTitle(subTitle);
                Logger5.logInfo(TAG, "sendNotification : else case 3 = " + subTitle);
            }
        }
        // Buttons are added primary first; null actions, such as those returned for unknown codes,
        // are skipped.
        try {
            if (actionPrimary != null) {
                notificationBuilder.addAction(actionPrimary);
            }
            if (actionSecondary != null) {
                notificationBuilder.addAction(actionSecondary);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId(channelID);
            }
        } catch (StackOverflowError | OutOfMemoryError | Exception ex) {
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
        }
        // With returnValue true, the notification is built and returned without being posted and
        // without the badge number.
        if (!returnValue) {
            try {
                // Only showChatNotification can pass true here; the badge number then comes from
                // UNREAD_CHAT_COUNT, for example 3 after a call with totalUnreadMsgCount 3.
                if (resultSuccessPunchInAction) {

                    notificationBuilder.setContentText(message)
                            .setNumber(UNREAD_CHAT_COUNT);
                }


                // Posted under 1810360163 + notificationType, replacing any notification of the
                // same type.
                postNotification(context, notificationBuilder.build(), notificationType);
            } catch (StackOverflowError | OutOfMemoryError | Exception ex) {
                CrashReporter.getInstance().log(ex.getMessage());
                CrashReporter.getInstance().recordException(ex);
            }

            // The posting path always returns null, so callers cannot tell a successful post from
            // a recorded failure.
            return null;
        } else {
            try {
                return notificationBuilder.build();
            } catch (StackOverflowError | OutOfMemoryError | Exception ex) {
                // Any build failure, an Error included, yields null without being recorded.
                return null;
            }

        }
    }
}
