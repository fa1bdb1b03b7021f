/*
 * Routes broadcasts to the one screen that created this receiver, or handles a push message when
 * no screen is attached. The Activity constructor stores the given screen in the single field of
 * its type. onReceive reads the NOTIFICATION_TYPE and NOTIFICATION_JSON extras and hands them to
 * that screen as a popup, a bonus dialog, a generic handler call or a list refresh. When no screen
 * field is set, only push-message intents are acted on: a break-status message, allowed by menu
 * access, updates two stored flags through the injected preferences manager. That push path reads
 * both injected fields, so they have to be set before it runs.
 */
package com.norvalia.tracknext.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.norvalia.tracknext.ui.cashDeposit.cashTransaction.CashTransactionActivity;
import com.norvalia.tracknext.ui.cashDeposit.paymentHistory.PaymentHistoryActivity;
import com.norvalia.tracknext.ui.dashboard.DashboardActivity;
import com.norvalia.tracknext.ui.dlc.DLCActivity;
import com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadActivity;
import com.norvalia.tracknext.ui.dlc.reasons.group.GroupReasonsActivity;
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity;
import com.norvalia.tracknext.ui.help.HelpActivity;
import com.norvalia.tracknext.ui.leaderboard.leaderboard.LeaderboardActivity;
import com.norvalia.tracknext.ui.messages.MessagesActivity;
import com.norvalia.tracknext.ui.notificationHistory.NotificationHistoryActivity;
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity;
import com.norvalia.tracknext.ui.payout.activity.BonusDetailsActivity;
import com.norvalia.tracknext.ui.payout.activity.EarningActivity;
import com.norvalia.tracknext.ui.payout.activity.PayoutDetailsActivity;
import com.norvalia.tracknext.ui.trips.tripsList.TripsActivity;

import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.BaseNotificationReceiver;
import unnamed.CrashReporter;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import unnamed.SnackbarHelper;

public class NotificationBroadcastReceiver extends BaseNotificationReceiver {

    /**
     * Screen references. The Activity constructor sets at most one of them and the rest stay null,
     * which is how onReceive decides which screen gets the notification.
     */
    private DashboardActivity activityDashboard;
    private NotificationHistoryActivity notificationHistoryActivity;
    private OrderDetailsTabActivity orderDetailsTabActivity;
    private DLCActivity dlcActivity;
    private LoadUnloadActivity loadActivity;
    private CompletePartialActivity completePartialActivity;
    private GroupReasonsActivity groupReasonsActivity;
    private TripsActivity tripsActivity;
    private HelpActivity helpActivity;
    private MessagesActivity messagesActivity;
    private LeaderboardActivity leaderboardActivity;
    private CashTransactionActivity cashTransactionActivity;

    /**
     * Payout-area screens. Three of them react only to the two bonus types, and the payment
     * history screen reacts only to the transaction-detail types.
     */
    private BonusDetailsActivity bonusDetailsActivity;
    private EarningActivity earningActivity;
    private PayoutDetailsActivity payoutDetailsActivity;
    private PaymentHistoryActivity paymentHistoryActivity;

    private static final String TAG = "NotificationBroadcastReceiver";
    /**
     * Leaves every screen field null, so onReceive skips all screen branches and can only reach
     * the push-message branch at the end.
     */
    public NotificationBroadcastReceiver() {
    }
    /**
     * Used only in the push branch to store the break state. It is assigned by the members
     * injector, not by either constructor.
     */
    @Inject
    PreferencesManager preferencesManager;
    /**
     * Checked in the push branch so that break-status messages are applied only when MARK_ON_BREAK
     * access is granted.
     */
    @Inject
    MenuAccessRepository menuAccessRepository;

    /**
     * Runs the base receiver first, then makes two passes: a check for the odometer types, and
     * then an else-if chain over the screen fields in which the first non-null screen handles the
     * type. A match in the first pass ends the call only in the notification-history case.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AppLogger.error(TAG, "Broadcast Receiver" + TAG);
        // Both extras may be absent. The JSON payload is passed on as raw text and is never parsed
        // here.
        String notificationType=intent.getStringExtra("NOTIFICATION_TYPE");
        AppLogger.error(TAG, "Broadcast Receiver - notification_type  " + notificationType);
        String notificationData=intent.getStringExtra("NOTIFICATION_JSON");
        AppLogger.error(TAG, "Broadcast Receiver - notificationData  " + notificationData);

        // A missing or empty type becomes "" so the equalsIgnoreCase calls below cannot fail on
        // null. An empty type then reaches each screen's generic handler.
        if (TextUtils.isEmpty(notificationType)) {
            notificationType = "";
        }

        // The dashboard shows RESPONSE_MESSAGE as a banner, which may be null if the extra is
        // absent. The call then continues, and the same type also reaches the dashboard's
        // handleNotification in the chain below.
        if (activityDashboard != null && "ODOMTR_RESPONSE".equalsIgnoreCase(notificationType)) {
            String message = intent.getStringExtra("RESPONSE_MESSAGE");
            activityDashboard.showBannerMessage(message, SnackbarHelper.MessageType.NONE, 0);
        }
        else if (activityDashboard != null && "ODOMTR_IMG_COMPLETED".equalsIgnoreCase(notificationType))
        {
            AppLogger.error(TAG, "Broadcast Receiver - ODOMTR_IMG_COMPLETED loop  " + notificationType);
            // Asks the dashboard to refilter its shipments. There is no return here, so the
            // dashboard's handleNotification is called for this type as well.
            activityDashboard.filterShipments("ODOMTR_IMG_COMPLETED");
        }
        else if (notificationHistoryActivity != null  && "ODOMTR_IMG_COMPLETED".equalsIgnoreCase(notificationType))
        {
            AppLogger.error(TAG, "Broadcast Receiver - ODOMTR_IMG_COMPLETED loop  " + notificationType);
            // The history screen receives only the type, not the message or the JSON.
            notificationHistoryActivity.handleNotificationType(notificationType);
            return;
        }

        // Every screen here uses the same three-way split. INAPP shows the message extra as a
        // popup; BONUSCOMPLETED or NEARTOACHIVETARGET shows a bonus dialog with that type; any
        // other type goes to the screen's handler with the raw JSON. For example, type "inapp"
        // with message "Hi" on the trips screen calls tripsActivity.showNotificationPopup("Hi"),
        // because matching ignores case.
        if (activityDashboard != null) {
            if (notificationType.equalsIgnoreCase("INAPP")) {
                String message = intent.getStringExtra("message");
                activityDashboard.showNotificationPopup(message);
            } else if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                activityDashboard.showBonusDialog(message, notificationType);
            } else
                activityDashboard.handleNotification(notificationType, notificationData);
        } else if (orderDetailsTabActivity != null) {
            if (notificationType.equalsIgnoreCase("INAPP")) {
                String message = intent.getStringExtra("message");
                orderDetailsTabActivity.showNotificationPopup(message);
            } else if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                orderDetailsTabActivity.showBonusDialog(message, notificationType);
            } else
                orderDetailsTabActivity.handleNotification(notificationType, notificationData);
        } else if (dlcActivity != null) {
            // Same split as above, except that the fallback calls onNotificationReceived with the
            // type and raw JSON.
            if (notificationType.equalsIgnoreCase("INAPP")) {
                String message = intent.getStringExtra("message");
                dlcActivity.showNotificationPopup(message);
            } else if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                dlcActivity.showBonusDialog(message, notificationType);
            } else
                dlcActivity.onNotificationReceived(notificationType, notificationData);
        } else if (loadActivity != null) {
            if (notificationType.equalsIgnoreCase("INAPP")) {
                String message = intent.getStringExtra("message");
                loadActivity.showNotificationPopup(message);
            } else if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                loadActivity.showBonusDialog(message, notificationType);
            } else
                loadActivity.handleNotification(notificationType, notificationData);
        } else if (completePartialActivity != null) {
            if (notificationType.equalsIgnoreCase("INAPP")) {
                String message = intent.getStringExtra("message");
                completePartialActivity.showNotificationPopup(message);
            } else if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                completePartialActivity.showBonusDialog(message, notificationType);
            } else
                completePartialActivity.handleNotification(notificationType, notificationData);
        } else if (groupReasonsActivity != null) {
            // Like the DLC screen, the group reasons screen falls back to onNotificationReceived
            // instead of handleNotification.
            if (notificationType.equalsIgnoreCase("INAPP")) {
                String message = intent.getStringExtra("message");
                groupReasonsActivity.showNotificationPopup(message);
            } else if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                groupReasonsActivity.showBonusDialog(message, notificationType);
            } else
                groupReasonsActivity.onNotificationReceived(notificationType, notificationData);
        } else if (tripsActivity != null) {
            if (notificationType.equalsIgnoreCase("INAPP")) {
                String message = intent.getStringExtra("message");
                tripsActivity.showNotificationPopup(message);
            } else if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                tripsActivity.showBonusDialog(message, notificationType);
            } else
                tripsActivity.handleNotification(notificationType, notificationData);
        } else if (messagesActivity != null) {
            if (notificationType.equalsIgnoreCase("INAPP")) {
                String message = intent.getStringExtra("message");
                messagesActivity.showNotificationPopup(message);
            } else if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                messagesActivity.showBonusDialog(message, notificationType);
            } else
                messagesActivity.handleNotification(notificationType, notificationData);
        } else if (helpActivity != null) {
            if (notificationType.equalsIgnoreCase("INAPP")) {
                String message = intent.getStringExtra("message");
                helpActivity.showNotificationPopup(message);
            } else if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                helpActivity.showBonusDialog(message, notificationType);
            } else
                helpActivity.handleNotification(notificationType, notificationData);
        } else if (leaderboardActivity != null) {
            if (notificationType.equalsIgnoreCase("INAPP")) {
                String message = intent.getStringExtra("message");
                leaderboardActivity.showNotificationPopup(message);
            } else if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                leaderboardActivity.showBonusDialog(message, notificationType);
            } else
                leaderboardActivity.handleNotification(notificationType, notificationData);
        } else if (cashTransactionActivity != null) {
            // There is no bonus branch here: bonus types, like every other non-INAPP type, go to
            // openNotification with the raw JSON.
            if (notificationType.equalsIgnoreCase("INAPP")) {
                String message = intent.getStringExtra("message");
                cashTransactionActivity.showNotificationPopup(message);
            }
            else {
                cashTransactionActivity.openNotification(notificationType, notificationData);

            }
        } else if (earningActivity != null) {
            // The earnings, bonus details and payout details screens act only on the two bonus
            // types. Every other type, including INAPP, is ignored without effect.
            if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                earningActivity.showBonusDialog(message, notificationType);
            }
        } else if (bonusDetailsActivity != null) {
            if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                bonusDetailsActivity.showBonusDialog(message, notificationType);
            }
        } else if (payoutDetailsActivity != null) {
            if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) { //Handle bonus
                String message = intent.getStringExtra("message");
                payoutDetailsActivity.showBonusDialog(message, notificationType);
            }
        }  else if (paymentHistoryActivity != null) {
            // Any of the four transaction-detail types makes the payment history screen reload.
            // The message and JSON extras are not read.
            if (notificationType.equalsIgnoreCase("TRANSACTIONDETAILS") ||
                    notificationType.equalsIgnoreCase("TRANSACTIONDETAILSACCEPTED") ||
                    notificationType.equalsIgnoreCase("TRANSACTIONDETAILSREJECTED") ||
                    notificationType.equalsIgnoreCase("TRANSACTIONDETAILSCANCELLED")
            ) {
                paymentHistoryActivity.refresh();
            }
        } else if (Objects.equals(intent.getAction(), "com.google.android.c2dm.intent.RECEIVE")) {
            // Reached only when no screen field matched above. This branch handles push messages
            // with the messaging receive action and reads its keys from the extras bundle rather
            // than from the NOTIFICATION_* extras.
            BaseBundle pushNotificationDataBundle = intent.getExtras();
            // The conditions are evaluated left to right, so the access check and the key lookups
            // run only on a non-null, non-empty bundle.
            if (
                    pushNotificationDataBundle != null && !pushNotificationDataBundle.isEmpty()   //Bundle should not be null or empty
                    && menuAccessRepository.hasAccess("MARK_ON_BREAK")        //Check if on-break access is enabled
                    && pushNotificationDataBundle.containsKey("notificationType")              //Check if bundle contains notificationType as key
                    && pushNotificationDataBundle.getString("notificationType").equalsIgnoreCase("BREAKSTATUS")    //Check if notification received for breakstatus update
            ) {
                AppLogger.info(TAG, "onbreak_Notification_received: " + pushNotificationDataBundle.getString("notificationType"));
                // Msg is expected to hold JSON object text such as {"breakStatus":"ONBREAK"}.
                String notificationMessage = pushNotificationDataBundle.getString("Msg");       //Get notificationMsg for notification
                AppLogger.info(TAG, "onbreak_Notification_type: " + notificationMessage);
                if (notificationMessage != null && !notificationMessage.isEmpty() ) {
                    try {
                        JSONObject notifyMessage = new JSONObject(notificationMessage);
                        // ONBREAK sets both stored flags to true and OFFBREAK sets both to false.
                        // Any other value, or a missing breakStatus, leaves them unchanged.
                        if (notifyMessage.has("breakStatus")) {
                            AppLogger.info(TAG, "onbreak_breakStatus : " + notifyMessage.getString("breakStatus"));
                            if (notifyMessage.getString("breakStatus").equalsIgnoreCase("ONBREAK")) {
                                // The two keys are always written as a pair with the same value.
                                preferencesManager.putBoolean("is_dm_on_break", true);
                                preferencesManager.putBoolean("on_break_state", true);
                            } else if (notifyMessage.getString("breakStatus").equalsIgnoreCase("OFFBREAK")) {
                                preferencesManager.putBoolean("is_dm_on_break", false);
                                preferencesManager.putBoolean("on_break_state", false);
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON is logged and reported to the crash reporter instead of
                        // being thrown, and the flags keep their previous values.
                        CrashReporter.getInstance().log(e.getMessage());
                        CrashReporter.getInstance().recordException(e);
                    }
                }
            }
        }
    }

    /**
     * Stores the given activity in the field of its type. The checks stop at the first match, so
     * at most one field is set. An activity of any other type leaves all fields null, and the
     * receiver then behaves like one built with the no-argument constructor.
     */
    public NotificationBroadcastReceiver(Activity activity) {
        if (activity instanceof DashboardActivity) {
            activityDashboard = (DashboardActivity) activity;
        } else if (activity instanceof NotificationHistoryActivity) {
            notificationHistoryActivity = (NotificationHistoryActivity) activity;
        } else if (activity instanceof OrderDetailsTabActivity) {
            orderDetailsTabActivity = (OrderDetailsTabActivity) activity;
        } else if (activity instanceof DLCActivity) {
            dlcActivity = (DLCActivity) activity;
        } else if (activity instanceof LoadUnloadActivity) {
            loadActivity = (LoadUnloadActivity) activity;
        } else if (activity instanceof CompletePartialActivity) {
            completePartialActivity = (CompletePartialActivity) activity;
        } else if (activity instanceof GroupReasonsActivity) {
            groupReasonsActivity = (GroupReasonsActivity) activity;
        } else if (activity instanceof TripsActivity) {
            tripsActivity = (TripsActivity) activity;
        } else if (activity instanceof MessagesActivity) {
            messagesActivity = (MessagesActivity) activity;
        } else if (activity instanceof HelpActivity) {
            helpActivity = (HelpActivity) activity;
        } else if (activity instanceof LeaderboardActivity) {
            leaderboardActivity = (LeaderboardActivity) activity;
        } else if (activity instanceof CashTransactionActivity) {
            cashTransactionActivity = (CashTransactionActivity) activity;
        } else if (activity instanceof BonusDetailsActivity) {
            bonusDetailsActivity = (BonusDetailsActivity) activity;
        } else if (activity instanceof EarningActivity) {
            earningActivity = (EarningActivity) activity;
        } else if (activity instanceof PayoutDetailsActivity) {
            payoutDetailsActivity = (PayoutDetailsActivity) activity;
        } else if (activity instanceof PaymentHistoryActivity) {
            paymentHistoryActivity = (PaymentHistoryActivity) activity;
        }
    }
}
