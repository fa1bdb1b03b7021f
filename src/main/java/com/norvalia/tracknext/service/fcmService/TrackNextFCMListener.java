/*
 * Receives push messages and turns each one into local state changes, system notifications and
 * in-app broadcasts. onMessageReceived splits messages by sender: pushes on the chat topic only
 * raise an unread counter, while all others carry a notificationType and a JSON Msg string that a
 * long if-else chain dispatches on. Most branches write preferences, update shipment stores and
 * send the local DASHBOARD_UPDATE broadcast with a NOTIFICATION_TYPE extra. Some types start
 * diagnostic uploads: the database or a JSON dump of local stores is written into app storage, log
 * files are zipped on a background task, and the results go to Firebase Storage. onNewToken and
 * refreshDeviceToken register the push token with the server, retrying with growing delays through
 * a shared Handler and attempt counter.
 */
package com.norvalia.tracknext.service.fcmService;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.RemoteMessage;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponse;
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponseData;
import com.norvalia.tracknext.service.alarmReciever.AlarmReceiver;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.service.wakefullBroadcast.KeepOnLocationServiceReceiver;
import com.norvalia.tracknext.ui.dashboard.DashboardActivity;
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment;
import com.norvalia.tracknext.ui.login.LoginActivity;
import com.norvalia.tracknext.ui.messages.MessagesActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiDataSource;
import unnamed.ApiError;
import unnamed.ApiResponseListener;
import unnamed.ApiUrls;
import unnamed.StatusMessageResponse;
import unnamed.BaseMessagingService;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.CrashReporter;
import unnamed.DateUtils2;
import unnamed.FirebaseUtility;
import unnamed.LabelsRepository;
import unnamed.LocationTrackingRepository;
import unnamed.NorvaLiaConstants;
import unnamed.Logger3;
import unnamed.MenuAccessRepository;
import unnamed.NotificationDetails;
import unnamed.NotificationHelper;
import unnamed.OdometerDao2;
import unnamed.OdometerData;
import unnamed.OfflineData;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentAlertDao;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentImageMap;
import unnamed.ShipmentImageMapRepository;
import unnamed.ShipmentLineItemRepository;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import com.google.firebase.storage.UploadTask;
import unnamed.UserRepository;
import com.google.android.gms.tasks.OnFailureListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.GsonBuilder;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

public class TrackNextFCMListener extends BaseMessagingService {
    /**
     * Log tag for every Logger3 call here; it is also passed as the caller name to the
     * CommonUtility tracking helpers.
     */
    private static final String TAG = TrackNextFCMListener.class.getSimpleName();

    private static final int NOTIFICATION_ID = 65111476;
    /**
     * Key in the data map that holds the type string. It is read only when the map also has a Msg
     * key, so a type sent without Msg is treated as the empty string.
     */
    private static final String NOTIFICATION_TYPE = "notificationType";
    private static final String MESSAGE_TYPE = "messageType";
    /**
     * Serves both as the logout notification type and as the FROM extra in getDefaultIntent and in
     * the forced-logout launch, so screens that read FROM see the same value in both cases.
     */
    private static final String LOGOUT = "LOGOUT";
    /**
     * START_TRIP and STOP_TRIP are compared case-insensitively in the dispatch chain, like every
     * other type string.
     */
    private static final String START_TRIP = "STARTTRIP";
    private static final String STOP_TRIP = "STOPTRIP";
    private static final String DEVICE_STATUS = "DEVICE_STATUS";

    /**
     * Remote folder prefix used only by uploadDataDump. dumpOfflineData builds the local folder of
     * the same name from its own literal, so renaming one does not move the other.
     */
    private static final String LOG_FOLDER = "/NorvaLiaDataDump";

    /**
     * Static handle to the application, reassigned from getApplication() in onCreate,
     * onMessageReceived and both upload entry points, so it holds the latest instance seen by any
     * of them.
     */
    public static TrackNextApplication app;

    /**
     * Injected context used for broadcasts, notifications and log writes. Injection must be
     * complete before the first message arrives, since onMessageReceived uses it in its first
     * steps.
     */
    @Inject
    Context appContext;
    @Inject
    TrackNextApplication application;
    /**
     * Preference store. The dispatch writes trip, presence, expiry and chat-counter values here,
     * and refreshDeviceToken saves the accepted token under FCM_TOKEN.
     */
    @Inject
    PreferencesManager prefs;
    /**
     * Session source: getUser() chooses between the dashboard and login intents, isLoggedIn()
     * gates token refresh and keep-alive and picks the id and name for uploads, and logout(...) is
     * the forced-logout path.
     */
    @Inject
    UserRepository sessionManager;
    /**
     * Pending offline records. STOPTRIP leaves tracking running while hasPendingData() is true,
     * and getOfflineJson serializes all of them for the dump.
     */
    @Inject
    OfflineRepository offlineStore;
    /**
     * Label lookup passed to CommonUtility.getLabel, with a bundled string resource as the
     * fallback text.
     */
    @Inject
    LabelsRepository translator;
    /**
     * Source of the odometer array in the JSON dump.
     */
    @Inject
    OdometerDao2 odometerStore;
    /**
     * Source of the shipment_image array in the JSON dump.
     */
    @Inject
    ShipmentImageMapRepository shipmentImageStore;

    /**
     * dataCleaner, dataResetter and tripDataCleaner are used only by resetStores.
     * shipmentRepository is cleared there too and also gets the order status updates from the
     * order event types.
     */
    @Inject
    ShipmentCrateDao dataCleaner;
    @Inject
    ShipmentLocationRepository2 shipmentRepository;
    @Inject
    ShipmentLineItemRepository tripDataCleaner;
    @Inject
    ShipmentLocationDao2 dataResetter;
    /**
     * Replaced as a whole after a successful SERVICECLIENT fetch: deleteAll runs, then insertAll.
     */
    @Inject
    ClientPropertyRepository clientPropertyStore;

    /**
     * Access checks that gate DBMANUAL and decide which chat notifications are shown.
     */
    @Inject
    MenuAccessRepository featureFlags;
    /**
     * Supplies the location value, which is written into the dump as returned.
     */
    @Inject
    LocationTrackingRepository locationTracker;
    /**
     * Storage reference source for uploadDataDump. The zip path builds its own FirebaseUtility
     * inside CompressFilesTask instead.
     */
    @Inject
    FirebaseUtility firebaseUtility;
    /**
     * Carries the device token and client property requests. Results arrive through
     * ApiResponseListener callbacks.
     */
    @Inject
    ApiDataSource apiClient;
    /**
     * Second status store for order events, updated per pickup or delivery type next to
     * shipmentRepository.
     */
    @Inject
    ShipmentAlertDao orderStatusRepository;

    /**
     * handler and periodicUpdate hold only the most recently scheduled token retry.
     * scheduleTokenRetry replaces both each time, so cancelTokenRetry can remove only that last
     * one.
     */
    private Handler handler;
    private Runnable periodicUpdate;
    /**
     * Shared by every refreshDeviceToken call on this service instance and reset to zero only in
     * cancelTokenRetry. With maxAttempt 7, the first seven failures each schedule a retry and the
     * eighth cancels and resets.
     */
    private double attemptCount = 0;
    private final double maxAttempt = 7;


    /**
     * Sets the static app handle as soon as the service exists, before any message or token
     * callback runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        app = (TrackNextApplication) getApplication();
    }

    /**
     * Logs every data message, re-arms the location alarm, then takes one of two paths. Chat topic
     * pushes only update an unread counter and a chat notification. Every other push is parsed
     * from its Msg JSON and dispatched on notificationType. JSON errors anywhere in the typed path
     * drop the rest of that push.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The base handler runs first. The three entity strings below start empty and are filled
        // only by the COMMENT_CHAT and CUSTOMER_CHAT fallbacks.
        super.onMessageReceived(remoteMessage);
        app = (TrackNextApplication) getApplication();
        String entityId = "";
        String entityName = "";
        String entityType = "";
        Logger3.debug(TAG, "onMessageReceived From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Logged only when the map has entries; the null check below still lets an empty map
            // through to the dispatch.
            Logger3.debug(TAG, "onMessageReceived Message data payload: " + remoteMessage.getData());
        }

        // Every message with a data map gets a timestamped line in locationLogger.txt and re-arms
        // the location alarm before the sender is examined.
        if (remoteMessage.getData() != null) {
            Logger3.debug(TAG, "onMessageReceived Message Notification Body: " + remoteMessage.getData());
            // Line format: '<dd MMM, yyyy HH:mm:ss> : NOTIFICATION [<data map>]'.
            String logLine = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + "NOTIFICATION" + " [" + (remoteMessage.getData()) + "]";
            NorvaLiaLocationService.Companion.writeToFile(appContext, logLine, "locationLogger.txt");

            Map<String, String> data = remoteMessage.getData();
            String from = remoteMessage.getFrom();
            Logger3.log(TAG, "onMessageReceived: data.toString() " + data.toString());
            // Runs for every incoming message, chat or not, so any push also re-arms the location
            // alarm.
            new KeepOnLocationServiceReceiver().enableLocationAlarm(appContext);

            for (String key : data.keySet()) {
                Logger3.log(TAG, "onMessageReceived KEY " + key + " Value " + data.get(key));
            }
            Logger3.log(TAG, "onMessageReceived From: " + from);
            Logger3.log(TAG, "onMessageReceived: " + (from != null && from.startsWith("/topics/")));
            // Chat pushes arrive on a topic path starting with /topics/messages. Everything else,
            // including other topics and direct sends, goes to the typed dispatch in the else
            // branch.
            if (from != null && from.startsWith("/topics/messages")) {
                try {
                    // Counting happens only while the is_chat_on flag is off. The sender check
                    // compares the stored delivery medium id, as text, with the sent_by value,
                    // ignoring case, so the device's own messages are not counted.
                    if (!prefs.getBoolean("is_chat_on")) {
                        boolean isMessageComeFromSameUser = String.valueOf(prefs.getInt("DELIVERY_MEDIUM_ID")).equalsIgnoreCase(data.get("sent_by"));
                        if (!isMessageComeFromSameUser) {
                            // Chat screen is closed and the message comes from another user
                            int chatCount = prefs.getInt("CHAT_MSG_COUNT");
                            chatCount = chatCount + 1;
                            prefs.putInt("CHAT_MSG_COUNT", chatCount);
                            // Worked example: the counter goes from 0 to 1 and shows the
                            // single-message text naming the sentBy value. A second unread message
                            // makes it 2 and shows 'You have 2 unread messages!' with true instead
                            // of false.
                            if (chatCount == 1) {
                                NotificationHelper.showChatNotification(appContext, "You have a new message from " + data.get("sentBy"), false, chatCount, "");

                            } else {
                                NotificationHelper.showChatNotification(appContext, "You have " + chatCount + " unread messages!", true, chatCount, "");

                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any failure in the chat path, such as a preferences error, is logged and the
                    // message is dropped without a notification.
                    Logger3.logException(ex);
                    CrashReporter.getInstance().log(ex.getMessage());
                    CrashReporter.getInstance().recordException(ex);
                    CrashReporter.getInstance().log(ex.getMessage());
                    CrashReporter.getInstance().recordException(ex);
                }
            } else {
                // Filled with the message text and a yyyy-MM-dd HH:mm:ss receive time when Msg
                // carries a message field.
                NotificationDetails notificationDetails = new NotificationDetails();
                try {
                    JSONObject jsonObject = null;
                    // Msg holds the JSON payload as a string. Without it jsonObject stays null and
                    // notificationType becomes the empty string, not null.
                    if (data.containsKey("Msg")) {
                        jsonObject = new JSONObject(data.get("Msg"));
                    } else {
                        jsonObject = null;
                    }
                    // Worked case: data without Msg gives type '', which passes the null check.
                    // The CSV write below fails on the null jsonObject and logs an -ERROR line,
                    // and the chain ends in the default branch, which broadcasts but shows nothing
                    // because message is null.
                    String notificationType = data.containsKey("Msg") ? data.get(NOTIFICATION_TYPE) : "";
                    String sound = data.containsKey("sound") ? data.get("sound") : "";
                    String message = null;
                    // A null type happens only when Msg is present but the notificationType key is
                    // missing. Such messages are dropped here.
                    if (notificationType == null) {
                        return;
                    }
                    // message stays null when the payload lacks a message field. Many branches
                    // below check TextUtils.isEmpty(message) and skip their notification in that
                    // case.
                    if (jsonObject != null && jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                        notificationDetails.setNotificationMessage(message);
                        notificationDetails.setNotificationTime(DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        CrashReporter.getInstance().log("Notification message is received is null");
                        CrashReporter.getInstance().log("Notification message is received is null");
                    }

                    Logger3.log(TAG, "onMessageReceived notificationString " + notificationType);

                    try {
                        // CSV line with three fields: time, type and payload. The date pattern has
                        // no comma, and commas inside the JSON become dashes, so the payload stays
                        // one field.
                        logLine = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM yyyy HH:mm:ss") + ", " + notificationType + ", " + jsonObject.toString().replaceAll(",", "-");
                        NorvaLiaLocationService.Companion.writeToFile(appContext, logLine, "notifications.csv");
                    } catch (Exception ex) {
                        // Reached when jsonObject is null. The line is still written, with -ERROR
                        // after the type and the payload and exception text appended.
                        logLine = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM yyyy HH:mm:ss") + ", " + notificationType + "-ERROR" + ", " + jsonObject + " ## " + ex.getMessage();
                        NorvaLiaLocationService.Companion.writeToFile(appContext, logLine, "notifications.csv");

                    }

                    // Order assignment and relay outcomes: show the home-style notification and
                    // tell the dashboard which type arrived, but only when the push carries a
                    // message.
                    if (notificationType.equalsIgnoreCase("ASSIGNORDERTODELIVERYMEDIUM") || notificationType.equalsIgnoreCase("ACCEPTORDEREXPIRED")
                            || notificationType.equalsIgnoreCase("ORDERNOTDELIVERED")
                            || notificationType.equalsIgnoreCase("RELAYORDERREJECT")
                            || notificationType.equalsIgnoreCase("RELAYORDERACCEPT")
                            || notificationType.equalsIgnoreCase("SENDERRELAYTIMEOUT")) {
                        if (!TextUtils.isEmpty(message)) {
                            NotificationHelper.showHomeNotification(appContext, message, "R_CURRENT_HOME", true, sound);
                            Intent intent = new Intent("DASHBOARD_UPDATE");
                            intent.putExtra("NOTIFICATION_TYPE", notificationType);
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                            // Only these two types also set AUTOREFRESH_FLAG to '1' for the
                            // dashboard to pick up.
                            if (notificationType.equalsIgnoreCase("ORDERNOTDELIVERED") || notificationType.equalsIgnoreCase("ASSIGNORDERTODELIVERYMEDIUM"))
                                prefs.putString("AUTOREFRESH_FLAG", "1");
                        } else {
                            Logger3.log(TAG, "onMessageReceived :- START_TRIP NOTIFICATION_TYPE_ASSIGNORDERTODELIVERYMEDIUM NOTIFICATION_TYPE_ACCEPTORDEREXPIRED - messageCode empty ");
                        }

                    } else if (notificationType.equalsIgnoreCase("ORDERNOTDISPATCHED")) {
                        // Same steps as the group above, but passes false instead of true to
                        // showHomeNotification and never sets the refresh flag.
                        if (!TextUtils.isEmpty(message)) {
                            NotificationHelper.showHomeNotification(appContext, message, "R_CURRENT_HOME", false, sound);
                            Intent intent = new Intent("DASHBOARD_UPDATE");
                            intent.putExtra("NOTIFICATION_TYPE", notificationType);
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        } else {
                            Logger3.log(TAG, "onMessageReceived :- messageCode empty ");
                        }
                    } else if (notificationType.equalsIgnoreCase("SERVICECLIENT")) {
                        // Client properties are fetched again only when the push carries a
                        // message. The broadcast for this type is sent later, from the fetch's
                        // success callback.
                        if (!TextUtils.isEmpty(message)) {
                            fetchClientProperties(notificationType);
                        } else {
                            Logger3.log(TAG, "onMessageReceived :- START_TRIP NOTIFICATION_TYPE_SERVICECLIENT - messageCode empty ");
                        }
                    } else if (notificationType.equalsIgnoreCase(LOGOUT)) {
                        // Forced logout order: dump offline data while the user can still be read,
                        // then log out, then launch the login screen as a fresh task. A failing
                        // dump is logged and does not stop the logout.
                        try {
                            if (sessionManager.getUser() != null) {
                                dumpOfflineData(String.valueOf(prefs.getInt("DELIVERY_MEDIUM_ID")), sessionManager.getUser().getUserName());
                            }
                        } catch (Exception ex) {
                            Logger3.log(TAG, "Error in dumping data on Logout");
                            CrashReporter.getInstance().log(ex.getMessage());
                            CrashReporter.getInstance().recordException(ex);
                            CrashReporter.getInstance().recordException(ex);
                        }
                        if (sessionManager.getUser() != null) {
                            sessionManager.logout(sessionManager.getUser(), prefs, "FORCED_LOGOUT");
                        }
                        // NEW_TASK is needed to start an activity from a service context.
                        // CLEAR_TASK together with CLEAR_TOP removes screens left over from the
                        // session.
                        Intent intent = new Intent(appContext, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("FROM", LOGOUT);
                        appContext.startActivity(intent);
                    } else if (notificationType.equalsIgnoreCase(START_TRIP)) {
                        // Notification only. Unlike the silent and auto variants below, it neither
                        // sets IS_TRIP_STARTED nor broadcasts.
                        if (!TextUtils.isEmpty(message)) {
                            Logger3.log(TAG, "onMessageReceived Trip Started");
                            NotificationHelper.showNotification(appContext, 658261863, message,
                                    getDefaultIntent(), false, sound);

                        } else {
                            Logger3.log(TAG, "onMessageReceived :- START_TRIP messageCode empty ");
                        }
                    } else if (notificationType.equalsIgnoreCase("SILENTTRIPSTART")) {
                        // Marks the trip started and weather as required, then notifies and
                        // broadcasts. The AUTOSTARTTRIP branch differs only in the notification
                        // id, the boolean passed to showNotification and the type in the
                        // broadcast.
                        prefs.putBoolean("IS_TRIP_STARTED", true);
                        prefs.putBoolean("IS_WEATHER_REQUIRED", true);
                        NotificationHelper.showNotification(appContext, -2123811192, message,
                                getDefaultIntent(), false, sound);
                        Logger3.log(TAG, "onMessageReceived Slient:- Trip Started");
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "SILENTTRIPSTART");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                    } else if (notificationType.equalsIgnoreCase("AUTOSTARTTRIP")) {
                        prefs.putBoolean("IS_TRIP_STARTED", true);
                        prefs.putBoolean("IS_WEATHER_REQUIRED", true);
                        NotificationHelper.showNotification(appContext, -2110691688, message,
                                getDefaultIntent(), true, sound);
                        Logger3.log(TAG, "onMessageReceived Slient:- Trip Started");
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "AUTOSTARTTRIP");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                    } else if (notificationType.equalsIgnoreCase(STOP_TRIP)) {
                        // Tracking is stopped only when no offline records are pending. Otherwise
                        // the tracking service keeps running and only the notification appears.
                        if (!TextUtils.isEmpty(message)) {
                            NotificationHelper.showNotification(appContext, -1796564185, message,
                                    getDefaultIntent(), false, sound);
                            if (!offlineStore.hasPendingData()) {
                                CommonUtility.stopTrackingService(false, appContext, TAG);
                            }
                        } else {
                            Logger3.log(TAG, "onMessageReceived :- STOP_TRIP messageCode empty ");
                        }
                    } else if (notificationType.equalsIgnoreCase("SILENTSTOPTRIP")) {
                        // Ends the trip locally: trip flags are reset, IS_FIRST_POINT_FL is set
                        // for the next trip, and resetStores wipes four shipment stores after the
                        // broadcast is sent. Tapping the notification opens the dashboard with
                        // FROM=SILENTSTOPTRIP.
                        prefs.putBoolean("IS_TRIP_STARTED", false);
                        prefs.putBoolean("IS_WEATHER_REQUIRED", true);
                        NotificationHelper.showNotification(appContext, 1382415996, message,
                                getSilentStopTripIntent(), true, sound);
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "SILENTSTOPTRIP");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        prefs.putBoolean("IS_FIRST_POINT_FL", true);
                        resetStores();
                    } else if (notificationType.equalsIgnoreCase("AUTOSTOPTRIP")) {
                        // Same steps as SILENTSTOPTRIP, except that the notification opens the
                        // default intent.
                        prefs.putBoolean("IS_TRIP_STARTED", false);
                        prefs.putBoolean("IS_WEATHER_REQUIRED", true);
                        NotificationHelper.showNotification(appContext, -500411946, message,
                                getDefaultIntent(), true, sound);
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "AUTOSTOPTRIP");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        prefs.putBoolean("IS_FIRST_POINT_FL", true);
                        resetStores();
                    } else if (notificationType.equalsIgnoreCase("PRESENT")) {
                        // Presence is stored before the broadcast so the dashboard reads the new
                        // value. The notification opens the dashboard with FROM=PRESENT.
                        Logger3.info(TAG, "MARK_PRESENT NOTIFICATION: PRESENT");
                        //Set Present
                        prefs.putBoolean("IS_PRESENT", true);
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "PRESENT");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        //Show notification
                        NotificationHelper.showNotification(appContext, 399705243, message,
                                getPresentIntent(), false, sound);
                    } else if (notificationType.equalsIgnoreCase("ABSENT")) {
                        // Presence is cleared before the broadcast and before the reminder code
                        // below reads it.
                        Logger3.info(TAG, "MARK_ABSENT NOTIFICATION: ABSENT");
                        //Set Absent
                        prefs.putBoolean("IS_PRESENT", false);
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "ABSENT");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        // From Android N (API 24) the presence reminder goes through
                        // NotificationHelper.showNotification; older versions fall back to AlarmReceiver. Both read
                        // IS_PRESENT right after it was set to false above, so they always receive
                        // false here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Greeting text: the localized Hello, the stored delivery medium name,
                            // '!', then the localized readiness line. Each label falls back to its
                            // bundled string.
                            String content = CommonUtility.getLabel("Hello", getString(R.string.Hello), translator) + " " + prefs.getString("DELIVERY_MEDIUM_NAME") + "! " + CommonUtility.getLabel("All_set_for_work", getString(R.string.All_set_for_work), translator);
                            NotificationHelper.showNotification(getApplicationContext(), prefs.getBoolean("IS_PRESENT"), sessionManager.isLoggedIn(), content);
                        } else {
                            new AlarmReceiver().scheduleAlarm(getApplicationContext(), prefs.getBoolean("IS_PRESENT"), sessionManager.isLoggedIn());
                        }

                    } else if (notificationType.equalsIgnoreCase("AUTOABSENT"))
                    //Set absent
                    {
                        // The full payload is attached as NOTIFICATION_JSON only when a message
                        // was parsed, because only then is jsonObject sure to be non-null.
                        prefs.putBoolean("IS_PRESENT", false);
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "AUTOABSENT");
                        if (!TextUtils.isEmpty(message)) {
                            intent.putExtra("NOTIFICATION_JSON", jsonObject.toString());
                        }
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        NotificationHelper.showNotification(appContext, 486632872, message,
                                getDefaultIntent(), false, sound);

                    } else if (notificationType.equalsIgnoreCase("ORDERCANCELLED")) {
                        // Needs a payload with a message and an order reference (orderNo or
                        // shipmentId). Otherwise the push is only logged.
                        if (jsonObject == null || (!jsonObject.has("orderNo") && !jsonObject.has("shipmentId")) || !jsonObject.has("message")) {
                            Logger3.log(TAG, "onMessageReceived :- ORDER_CANCELLED message null  ");
                        } else {
                            Logger3.debug(TAG, "onMessageReceived ORDER CANCELLED Message " + jsonObject.toString());
                            try {
                                NotificationHelper.showNotification(appContext, 1212407235, message,
                                        getDefaultIntent(), false, sound);
                                Logger3.log(TAG, "onMessageReceived In orderCancelled fmlm #");
                                // The shipment row and the alert rows of both pickup and delivery
                                // type are set to CANCELLED. For shipmentId '1001' each call gets
                                // the long 1001. A non-numeric id throws NumberFormatException,
                                // caught below after the notification has already been shown.
                                shipmentRepository.updateOrderStatus(Long.parseLong(jsonObject.getString("shipmentId")), "CANCELLED");
                                orderStatusRepository.updateStatus(Long.parseLong(jsonObject.getString("shipmentId")), "CANCELLED", NorvaLiaConstants.PICKUP_TYPE);
                                orderStatusRepository.updateStatus(Long.parseLong(jsonObject.getString("shipmentId")), "CANCELLED", NorvaLiaConstants.DELIVERY_TYPE);

                                Intent intent = new Intent("DASHBOARD_UPDATE");
                                intent.putExtra("NOTIFICATION_TYPE", "ORDERCANCELLED");
                                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                            } catch (Exception ex) {
                                Logger3.log(TAG, ex.getMessage());
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                            }
                        }
                    } else if (notificationType.equalsIgnoreCase("ORDERPICKEDUP")) {
                        // Requires shipmentId and message. Only the pickup-type alert row changes,
                        // to PICKEDUP.
                        if (jsonObject == null || !jsonObject.has("shipmentId") || !jsonObject.has("message")) {
                            Logger3.log(TAG, "onMessageReceived :- ORDER_PICKEDUP message null  ");
                        } else {
                            Logger3.debug(TAG, jsonObject.toString());
                            Logger3.log(TAG, "onMessageReceived GCM PIC shipmentId: " + jsonObject.getString("shipmentId"));
                            try {
                                NotificationHelper.showNotification(appContext, -160995255, message,
                                        getDefaultIntent(), false, sound);
                                shipmentRepository.updateOrderStatus(Long.parseLong(jsonObject.getString("shipmentId")), "PICKEDUP");
                                orderStatusRepository.updateStatus(Long.parseLong(jsonObject.getString("shipmentId")), "PICKEDUP", NorvaLiaConstants.PICKUP_TYPE);

                                Intent intent = new Intent("DASHBOARD_UPDATE");
                                intent.putExtra("NOTIFICATION_TYPE", "ORDERPICKEDUP");
                                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                            } catch (Exception ex) {
                                Logger3.log(TAG, ex.getMessage());
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                            }

                        }
                    } else if (notificationType.equalsIgnoreCase("ORDERDELIVERED")) {
                        // Requires shipmentId and message. Only the delivery-type alert row
                        // changes, to DELIVERED.
                        if (jsonObject == null || !jsonObject.has("shipmentId") || !jsonObject.has("message")) {
                            Logger3.log(TAG, "onMessageReceived :- ORDER_DELIVERED message null  ");
                        } else {
                            Logger3.debug(TAG, "ORDERDELIVERED" + jsonObject.toString());
                            try {
                                Logger3.log(TAG, "onMessageReceived GCM shipmentId: " + jsonObject.getString("shipmentId"));
                                NotificationHelper.showNotification(appContext, 493491446, message,
                                        getDefaultIntent(), false, sound);
                                shipmentRepository.updateOrderStatus(Long.parseLong(jsonObject.getString("shipmentId")), "DELIVERED");
                                orderStatusRepository.updateStatus(Long.parseLong(jsonObject.getString("shipmentId")), "DELIVERED", NorvaLiaConstants.DELIVERY_TYPE);

                                Intent intent = new Intent("DASHBOARD_UPDATE");
                                intent.putExtra("NOTIFICATION_TYPE", "ORDERDELIVERED");
                                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                            } catch (Exception ex) {
                                Logger3.log(TAG, ex.getMessage());
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                            }

                        }
                    } else if (notificationType.equalsIgnoreCase("ORDERNOTDELIVERED")) {
                        if (jsonObject == null || !jsonObject.has("shipmentId") || !jsonObject.has("message")) {
                            Logger3.log(TAG, "onMessageReceived :- ORDER_NOTDELIVERED message null  ");
                        } else {
                            Logger3.debug(TAG, jsonObject.toString());
                            try {
                                NotificationHelper.showNotification(appContext, 1419728191, message,
                                        getDefaultIntent(), false, sound);
                                shipmentRepository.updateOrderStatus(Long.parseLong(jsonObject.getString("shipmentId")), "NOTDELIVERED");
                                orderStatusRepository.updateStatus(Long.parseLong(jsonObject.getString("shipmentId")), "NOTDELIVERED", NorvaLiaConstants.DELIVERY_TYPE);

                                Intent intent = new Intent("DASHBOARD_UPDATE");
                                intent.putExtra("NOTIFICATION_TYPE", "ORDERNOTDELIVERED");
                                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                            } catch (Exception ex) {
                                Logger3.log(TAG, ex.getMessage());
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                            }
                        }
                    } else if (notificationType.equalsIgnoreCase("ORDERNOTPICKEDUP")) {
                        // Requires shipmentId and message. Only the pickup-type alert row changes,
                        // to NOTPICKEDUP.
                        if (jsonObject == null || !jsonObject.has("shipmentId") || !jsonObject.has("message")) {
                            Logger3.log(TAG, "onMessageReceived :- ORDER_NOTPICKEDUP message null  ");
                        } else {
                            Logger3.debug(TAG, jsonObject.toString());
                            try {
                                NotificationHelper.showNotification(appContext, -1932231968, message,
                                        getDefaultIntent(), false, sound);
                                shipmentRepository.updateOrderStatus(Long.parseLong(jsonObject.getString("shipmentId")), "NOTPICKEDUP");
                                orderStatusRepository.updateStatus(Long.parseLong(jsonObject.getString("shipmentId")), "NOTPICKEDUP", NorvaLiaConstants.PICKUP_TYPE);

                                Intent intent = new Intent("DASHBOARD_UPDATE");
                                intent.putExtra("NOTIFICATION_TYPE", "ORDERNOTPICKEDUP");
                                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                            } catch (Exception ex) {
                                Logger3.log(TAG, ex.getMessage());
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                            }
                        }
                    } else if (notificationType.equalsIgnoreCase("APP_UPDATE_STATUS")) {
                        Logger3.log(TAG, "onMessageReceived App Update GCM call");
                        // checkAppUpdate reads the version fields from the payload itself; a null
                        // payload is only logged.
                        if (jsonObject != null) {
                            checkAppUpdate(jsonObject);
                        } else {
                            Logger3.log(TAG, "onMessageReceived :- APP_UPDATE_STATUS message null  ");
                        }
                    } else if (notificationType.equalsIgnoreCase("FORCEASSIGNORDERTODELIVERYMEDIUM") || notificationType.equalsIgnoreCase("RELAYORDERREJECT")
                            || notificationType.equalsIgnoreCase("RELAYORDERACCEPT")
                            || notificationType.equalsIgnoreCase("SENDERRELAYTIMEOUT")) {
                        // The notification id is the type string's hashCode, the same number for
                        // every message of a given type.
                        if (!TextUtils.isEmpty(message)) {
                            NotificationHelper.showNotification(appContext, notificationType.hashCode(), message,
                                    getDefaultIntent(), true, sound);
                            Intent intent = new Intent("DASHBOARD_UPDATE");
                            intent.putExtra("NOTIFICATION_TYPE", notificationType);
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        } else {
                            Logger3.log(TAG, "onMessageReceived :- " + notificationType + "messageCode empty ");
                        }

                    } else if (notificationType.equalsIgnoreCase("RELAY")) {

                        {
                            // Always broadcasts and notifies, whatever the payload holds. The
                            // notification opens the dashboard with FROM=R_CURRENT_HOME.
                            Logger3.info(TAG, "UPDATEORDER NOTIFICATION: " + "RELAY");
                            Intent intent = new Intent("DASHBOARD_UPDATE");
                            intent.putExtra("NOTIFICATION_TYPE", "RELAY");
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                            NotificationHelper.showNotification(appContext, 77859441,
                                    message, getHomeIntent(), false, sound);
                        }
                    } else if (notificationType.equalsIgnoreCase("ORDERREASSIGNED")) {
                        // Reads the text straight from the payload's message field. No status
                        // store changes for this type.
                        if (jsonObject == null || !jsonObject.has("message")) {
                            Logger3.log(TAG, "onMessageReceived :- ORDER_REASSIGNED message null  ");
                        } else {
                            Logger3.debug(TAG, "onMessageReceived ORDER_REASSIGNED : " + jsonObject.toString());

                            try {
                                NotificationHelper.showNotification(appContext, -2126310737, jsonObject.get("message").toString(),
                                        getDefaultIntent(), true, sound);
                                Intent intent = new Intent("DASHBOARD_UPDATE");
                                intent.putExtra("NOTIFICATION_TYPE", "ORDERREASSIGNED");
                                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                            } catch (Exception ex) {
                                Logger3.log(TAG, ex.getMessage());
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                            }
                        }
                    } else if (notificationType.equalsIgnoreCase("DBMANUAL")) {
                        // Handled only when the user has NOTIFICATION access; without it the push
                        // is ignored entirely. The notification opens notification history.
                        if (featureFlags.hasAccess("NOTIFICATION")) {
                            if (jsonObject == null || !jsonObject.has("message")) {
                                Logger3.log(TAG, "onMessageReceived :- DBMANUAL message null  ");
                            } else {
                                Logger3.log(TAG, "onMessageReceived DBMANUAL : " + jsonObject.toString());

                                try {
                                    NotificationHelper.showNotification(appContext, -1035399740,
                                            jsonObject.get("message").toString(), getNotificationHistoryIntent(), true, sound);
                                    Intent intent = new Intent("DASHBOARD_UPDATE");
                                    intent.putExtra("NOTIFICATION_TYPE", "DBMANUAL");
                                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                                } catch (Exception ex) {
                                    Logger3.log(TAG, ex.getMessage());
                                    CrashReporter.getInstance().log(ex.getMessage());
                                    CrashReporter.getInstance().recordException(ex);
                                    CrashReporter.getInstance().log(ex.getMessage());
                                    CrashReporter.getInstance().recordException(ex);
                                }
                            }
                        }
                    } else if (notificationType.equalsIgnoreCase("ORDERMANUAL")) {
                        // Like DBMANUAL, but with no access check and with false passed to
                        // showNotification.
                        if (jsonObject == null || !jsonObject.has("message")) {
                            Logger3.log(TAG, "onMessageReceived :- ORDERMANUAL message null  ");
                        } else {
                            Logger3.log(TAG, "onMessageReceived ORDERMANUAL : " + jsonObject.toString());

                            try {
                                NotificationHelper.showNotification(appContext, 215273588,
                                        jsonObject.get("message").toString(), getNotificationHistoryIntent(), false, sound);
                                Intent intent = new Intent("DASHBOARD_UPDATE");
                                intent.putExtra("NOTIFICATION_TYPE", "ORDERMANUAL");
                                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                            } catch (Exception ex) {
                                Logger3.log(TAG, ex.getMessage());
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                                CrashReporter.getInstance().log(ex.getMessage());
                                CrashReporter.getInstance().recordException(ex);
                            }
                        }
                    } else if (notificationType.equalsIgnoreCase("UPLOAD_DATA_DUMP")) {
                        try {
                            // When logged in, the id and name come from preferences and the
                            // session. When logged out, they come from the payload's
                            // deliveryMediumId and userName. Missing payload keys throw and are
                            // only logged.
                            if (sessionManager.isLoggedIn()) {
                                dumpAndUploadDatabase(String.valueOf(prefs.getInt("DELIVERY_MEDIUM_ID")), sessionManager.getUser().getUserName(), appContext);
                            } else {
                                dumpAndUploadDatabase(jsonObject.getString("deliveryMediumId"), jsonObject.getString("userName"), appContext);
                            }
                        } catch (Exception e) {
                            Logger3.log(TAG, e.getMessage());
                        }
                    } else if (notificationType.equalsIgnoreCase("TARGET")) {
                        // TARGET_SCREEN, TITLE and ACTION_TEXT are all required. A missing key
                        // throws JSONException, and the outer catch drops the push.
                        String targetScreen = jsonObject.getString("TARGET_SCREEN");
                        NotificationHelper.showTargetNotification(this, jsonObject.getString("TITLE"), targetScreen,
                                jsonObject.getString("ACTION_TEXT"), sound);
                    } else if (notificationType.equalsIgnoreCase("INAPP")) {
                        // No system notification for this type: the whole payload goes to the
                        // dashboard as the message extra.
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "INAPP");
                        intent.putExtra("message", jsonObject.toString());
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                    } else if (notificationType.equalsIgnoreCase("PROMO")) {
                        // Every key read here is required, and a missing one drops the push
                        // through the outer catch. The six dialog strings go in the fixed order
                        // D_T, D_M, D_B, D_T_C, D_M_C, D_B_T, and list position is the only thing
                        // that tells them apart.
                        String targetScreen = jsonObject.getString("TARGET_SCREEN");
                        String title = jsonObject.getString("TITLE");
                        String actionText = jsonObject.getString("ACTION_TEXT");
                        String notificationImageUrl = jsonObject.getString("NOTIFICATION_IMAGE_URL");
                        boolean isGif = jsonObject.getBoolean("IS_GIF");
                        String dialogImageUrl = jsonObject.getString("DIALOG_IMAGE_URL");
                        ArrayList<String> dialogTexts = new ArrayList<>();
                        dialogTexts.add(jsonObject.getString("D_T"));
                        dialogTexts.add(jsonObject.getString("D_M"));
                        dialogTexts.add(jsonObject.getString("D_B"));
                        dialogTexts.add(jsonObject.getString("D_T_C"));
                        dialogTexts.add(jsonObject.getString("D_M_C"));
                        dialogTexts.add(jsonObject.getString("D_B_T"));
                        NotificationHelper.showPromoNotification(this, title, targetScreen, notificationImageUrl, actionText,
                                isGif, dialogImageUrl, dialogTexts, sound);
                    } else if (notificationType.equalsIgnoreCase("TRACKING_KEEPALIVE")) {
                        try {
                            // Acts only for a logged-in user. The tracking mode check runs even
                            // without a message, while the broadcast and the notification need
                            // one. Any failure is only logged.
                            UserRepository user = sessionManager;
                            if (user != null) {
                                if (user.isLoggedIn()) {
                                    CommonUtility.checkTrackingMode(appContext, "TRACKING_MODE_OFFLINE", TAG);
                                    if (!TextUtils.isEmpty(message)) {
                                        Logger3.log(TAG, "onMessageReceived TRACKINGKEEPALIVE");

                                        Intent intent = new Intent("DASHBOARD_UPDATE");
                                        intent.putExtra("NOTIFICATION_TYPE", "TRACKING_KEEPALIVE");
                                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                                        NotificationHelper.showNotification(appContext, -655738688,
                                                message, getTrackingKeepAliveIntent(), false, sound);
                                    } else {
                                        Logger3.log(TAG, "onMessageReceived :- TRACKINGKEEPALIVE messageCode empty ");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger3.log(TAG, e.getMessage());
                        }
                    } else if (notificationType.equalsIgnoreCase("ADDRELAYOFFERDORDER") || notificationType.equalsIgnoreCase("OFFERORDERTODELIVERYMEDIUM") || notificationType.equalsIgnoreCase("RECEIVERRELAYTIMEOUT")) {
                        // Offer and relay timeout types open the new-home dashboard view. The
                        // notification id is again the type's hashCode.
                        Logger3.info(TAG, "notificationString NOTIFICATION: " + notificationType);
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", notificationType);
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        NotificationHelper.showNotification(appContext, notificationType.hashCode(), message,
                                getNewHomeIntent(), true, sound);
                    } else if (notificationType.equalsIgnoreCase("SILENTACCEPTORDEREXPIRED")) {
                        // Broadcast only, with no notification, and only when a message was sent.
                        if (!TextUtils.isEmpty(message)) {
                            Intent intent = new Intent("DASHBOARD_UPDATE");
                            intent.putExtra("NOTIFICATION_TYPE", notificationType);
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        } else {
                            Logger3.log(TAG, "onMessageReceived :- SILENT_ACCEPT_ORDER_EXPIRED NOTIFICATION_TYPE_SILENT_ACCEPT_ORDER_EXPIRED - messageCode empty ");
                        }

                    } else if (notificationType.equalsIgnoreCase("SILENTORDERREJECTED")) {
                        // Broadcast only, with no notification, and only when a message was sent.
                        if (!TextUtils.isEmpty(message)) {
                            Intent intent = new Intent("DASHBOARD_UPDATE");
                            intent.putExtra("NOTIFICATION_TYPE", notificationType);
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        } else {
                            Logger3.log(TAG, "onMessageReceived :- SILENT_REJECT_ORDER_EXPIRED NOTIFICATION_TYPE_SILENT_REJECT_ORDER_EXPIRED - messageCode empty ");
                        }

                    } else if (notificationType.equalsIgnoreCase("SILENTORDERREJECTED")) {
                        if (!TextUtils.isEmpty(message)) {
                            Intent intent = new Intent("DASHBOARD_UPDATE");
                            intent.putExtra("NOTIFICATION_TYPE", notificationType);
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        } else {
                            Logger3.log(TAG, "onMessageReceived :- SILENT_REJECT_ORDER_EXPIRED NOTIFICATION_TYPE_SILENT_REJECT_ORDER_EXPIRED - messageCode empty ");
                        }

                    } else if (notificationType.equalsIgnoreCase("BONUSCOMPLETED") || notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) {
                        // Both types log the same text but broadcast their own type with the full
                        // payload as the message extra.
                        Logger3.info(TAG, "BONUS COMPLETED NOTIFICATION: " + "BONUSCOMPLETED");
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", notificationType);
                        intent.putExtra("message", jsonObject.toString());
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                    } else if (notificationType.equalsIgnoreCase("UPLOAD_DATABASE")) {
                        try {
                            // Same id and name choice as UPLOAD_DATA_DUMP, but uploadDatabaseFile
                            // copies the raw database file instead of writing the JSON dump.
                            if (sessionManager.isLoggedIn())
                                uploadDatabaseFile(String.valueOf(prefs.getInt("DELIVERY_MEDIUM_ID")), sessionManager.getUser().getUserName(), appContext);
                            else
                                uploadDatabaseFile(jsonObject.getString("deliveryMediumId"), jsonObject.getString("userName"), appContext);
                        } catch (Exception e) {
                            Logger3.log(TAG, e.getMessage());
                        }
                    } else if (notificationType.equalsIgnoreCase("ADDTRANSACTIONDETAILS") || notificationType.equalsIgnoreCase("TRANSACTIONDETAILSACCEPTED")
                            || notificationType.equalsIgnoreCase("TRANSACTIONDETAILSREJECTED") || notificationType.equalsIgnoreCase("TRANSACTIONDETAILSCANCELLED")) {
                        // All four outcome types broadcast the single type TRANSACTIONDETAILS, so
                        // receivers cannot tell them apart. Only accepted or rejected outcomes
                        // clear the stored pendingRequest.
                        Logger3.info(TAG, "CASHTRANSFER NOTIFICATION: " + "ADDTRANSACTIONDETAILS");
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "TRANSACTIONDETAILS");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        NotificationHelper.showNotification(appContext, 1043375524, message,
                                getPaymentHistoryIntent(), false, sound);

                        if (notificationType.equalsIgnoreCase("TRANSACTIONDETAILSACCEPTED") || notificationType.equalsIgnoreCase("TRANSACTIONDETAILSREJECTED")) {
                            prefs.remove("pendingRequest");
                        }
                    } else if (notificationType.equalsIgnoreCase("BREAKSTATUS")) {
                        // jsonObject.toString() throws on a null payload; this local catch records
                        // it, and the notification is skipped as well.
                        try {
                            Logger3.info(TAG, "onMessageReceived : " + "BREAKSTATUS");
                            Intent intent = new Intent("DASHBOARD_UPDATE");
                            intent.putExtra("NOTIFICATION_TYPE", "BREAKSTATUS");
                            intent.putExtra("NOTIFICATION_JSON", jsonObject.toString());
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                            NotificationHelper.showNotification(appContext, 183419281,
                                    message, getHomeIntent(), false, sound);

                        } catch (Exception e) {
                            Logger3.log(TAG, e.getMessage());
                            CrashReporter.getInstance().log(e.getMessage());
                            CrashReporter.getInstance().recordException(e);

                        }
                    } else if (notificationType.equalsIgnoreCase("COMMENT_CHAT")) {
                        // The broadcast goes first. LocalBroadcastManager.sendBroadcast returns
                        // false when no receiver is registered, and only then is a system
                        // notification built.
                        if (!TextUtils.isEmpty(message)) {
                            Intent intent = new Intent("DASHBOARD_UPDATE");
                            intent.putExtra("NOTIFICATION_TYPE", "COMMENT_CHAT");
                            intent.putExtra("NOTIFICATION_JSON", jsonObject.toString());
                            if (!LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)) {
                                try {
                                    // The entity fields keep their empty defaults when absent, and
                                    // an empty entityId means no notification.
                                    jsonObject = new JSONObject(jsonObject.toString());
                                    if (jsonObject.has("entityId"))
                                        entityId = jsonObject.getString("entityId");

                                    if (jsonObject.has("entityName"))
                                        entityName = jsonObject.getString("entityName");

                                    if (jsonObject.has("entityType")) {
                                        entityType = jsonObject.getString("entityType");
                                    }
                                } catch (Exception ex) {
                                    Logger3.logException(ex);
                                }
                                // Worked example: entityId '17' with entityType 'WEBUSER' and
                                // ALLOWCHAT access opens MessagesActivity for entity 17 as a chat
                                // with one unread message. 'ORDER' with ALLOWORDERCOMMENTS opens
                                // it as comments. Any other type shows nothing.
                                if (!entityId.equalsIgnoreCase("")) {
                                    Intent intent2 = new Intent(this, MessagesActivity.class);
                                    intent2.putExtra("IS_DATA_LOADING", false);
                                    intent2.putExtra(NorvaLiaConstants.ENTITY_ID, Long.parseLong(entityId));
                                    intent2.putExtra("ENTITYNAME", entityName);
                                    intent2.putExtra("UNREAD_COUNT", 1);
                                    if (entityType != null && entityType.equalsIgnoreCase("WEBUSER") && featureFlags.hasAccess("ALLOWCHAT")) {
                                        intent2.putExtra("FROM", InboxFragment.InboxMessageType.CHAT);
                                        NotificationHelper.showNotification(appContext, 0, message,
                                                intent2, false, sound);
                                    } else if (entityType != null && entityType.equalsIgnoreCase("ORDER") && featureFlags.hasAccess("ALLOWORDERCOMMENTS")) {
                                        intent2.putExtra("FROM", InboxFragment.InboxMessageType.COMMENT);
                                        NotificationHelper.showNotification(appContext, 0, message,
                                                intent2, false, sound);
                                    }
                                }
                            }
                        }
                    } else if (notificationType.equalsIgnoreCase("CUSTOMER_CHAT")) {
                        // Same fallback as COMMENT_CHAT, but only CLIENTNODE entities with
                        // CUSTOMER_CHAT access get a notification, opened in the IFRAME inbox
                        // mode.
                        if (!TextUtils.isEmpty(message)) {
                            Intent intent = new Intent("DASHBOARD_UPDATE");
                            intent.putExtra("NOTIFICATION_TYPE", "CUSTOMER_CHAT");
                            intent.putExtra("NOTIFICATION_JSON", jsonObject.toString());
                            if (!LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)) {
                                try {
                                    jsonObject = new JSONObject(jsonObject.toString());
                                    if (jsonObject.has("entityId"))
                                        entityId = jsonObject.getString("entityId");

                                    if (jsonObject.has("entityName"))
                                        entityName = jsonObject.getString("entityName");

                                    if (jsonObject.has("entityType")) {
                                        entityType = jsonObject.getString("entityType");
                                    }
                                } catch (Exception ex) {
                                    Logger3.logException(ex);
                                }
                                if (!entityId.equalsIgnoreCase("")) {
                                    Intent intent2 = new Intent(this, MessagesActivity.class);
                                    intent2.putExtra("IS_DATA_LOADING", false);
                                    intent2.putExtra(NorvaLiaConstants.ENTITY_ID, Long.parseLong(entityId));
                                    intent2.putExtra("ENTITYNAME", entityName);
                                    intent2.putExtra("UNREAD_COUNT", 1);
                                    if (entityType != null && entityType.equalsIgnoreCase("CLIENTNODE") && featureFlags.hasAccess("CUSTOMER_CHAT")) {
                                        intent2.putExtra("FROM", InboxFragment.InboxMessageType.IFRAME);
                                        NotificationHelper.showNotification(appContext, 0, message,
                                                intent2, false, sound);
                                    }
                                }
                            }
                        }

                    } else if (notificationType.equalsIgnoreCase("CONSENT")) {

                        // publishedDt and consentId are optional and passed as null when absent.
                        // The dashboard receives them with FROM=CONSENT.
                        Logger3.log(TAG, "onMessageReceived CONSENT NOTIFICATION : " + jsonObject.toString());
                        try {
                            String publishedDt = jsonObject.has("publishedDt") ? jsonObject.getString("publishedDt") : null;
                            String consentId = jsonObject.has("consentId") ? jsonObject.getString("consentId") : null;

                            NotificationHelper.showNotification(appContext, 0, message,
                                    getConsentIntent("CONSENT", publishedDt, consentId), false, sound);

                        } catch (Exception ex) {
                            Logger3.log(TAG, ex.getMessage());
                            CrashReporter.getInstance().log(ex.getMessage());
                            CrashReporter.getInstance().recordException(ex);
                            CrashReporter.getInstance().log(ex.getMessage());
                            CrashReporter.getInstance().recordException(ex);
                        }

                    } else if (notificationType.equalsIgnoreCase("LICENSEEXPIRYAUTOABSENT")) {
                        // Sets licence_expiry and clears presence. Tapping opens the dashboard
                        // with FROM=LICENSEEXPIRYAUTOABSENT.
                        Logger3.info(TAG, "subscribeToLicenceExpiry NOTIFICATION: " + "LICENSEEXPIRYAUTOABSENT");
                        //Set Absent
                        prefs.putBoolean("licence_expiry", true);
                        prefs.putBoolean("IS_PRESENT", false);
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "LICENSEEXPIRYAUTOABSENT");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                        NotificationHelper.showNotification(appContext, -531273412,
                                message, getLicenseExpiryIntent(), false, sound);
                    } else if (notificationType.equalsIgnoreCase("INSURANCEEXPIRYAUTOABSENT")) {
                        // Same as the licence case but with insurance_expiry. Here the broadcast
                        // also carries FROM.
                        Logger3.info(TAG, "subscribeToInsuranceExpiry NOTIFICATION: " + "INSURANCEEXPIRYAUTOABSENT");
                        //Set Absent
                        prefs.putBoolean("insurance_expiry", true);
                        prefs.putBoolean("IS_PRESENT", false);
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "INSURANCEEXPIRYAUTOABSENT");
                        intent.putExtra("FROM", "INSURANCEEXPIRYAUTOABSENT");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        NotificationHelper.showNotification(appContext, -2054832683,
                                message, getInsuranceExpiryIntent(), false, sound);

                    } else if (notificationType.equalsIgnoreCase("ORDER_UNASSIGNED")) {
                        // Broadcast plus a notification that opens the current-home dashboard
                        // view.
                        Logger3.info(TAG, "ORDER_UNASSIGNED NOTIFICATION: " + "ORDER_UNASSIGNED");
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "ORDER_UNASSIGNED");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                        NotificationHelper.showNotification(appContext, -970883816,
                                message, getHomeIntent(), false, sound);
                    } else if (notificationType.equalsIgnoreCase("UPDATETRIP")) {
                        // UPDATETRIP and UPDATEORDER pass the same notification id and differ only
                        // in the broadcast type.
                        Logger3.info(TAG, "UPDATETRIP NOTIFICATION: UPDATETRIP");
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "UPDATETRIP");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                        NotificationHelper.showNotification(appContext, 190123118,
                                message, getHomeIntent(), false, sound);
                    } else if (notificationType.equalsIgnoreCase("UPDATEORDER")) {
                        Logger3.info(TAG, "UPDATEORDER NOTIFICATION: UPDATEORDER");
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "UPDATEORDER");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                        NotificationHelper.showNotification(appContext, 190123118,
                                message, getHomeIntent(), false, sound);
                    } else if (notificationType.equalsIgnoreCase("LEADERBOARD")) {
                        // Opens the dashboard with the CashTransactionActivity extra and uses the
                        // same notification id as the transaction types.
                        Logger3.info(TAG, "LEADERBOARD NOTIFICATION: LEADERBOARD");
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "LEADERBOARD");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        NotificationHelper.showNotification(appContext, 1043375524, message,
                                getCashTransactionIntent(), false, sound);
                    } else if (notificationType.equalsIgnoreCase("TRANSACTIONDETAILS")) {
                        // Opens the default intent, unlike the four transaction outcome types
                        // above, which open payment history.
                        Logger3.info(TAG, "TRANSACTIONDETAILS NOTIFICATION: TRANSACTIONDETAILS");
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "TRANSACTIONDETAILS");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        NotificationHelper.showNotification(appContext, 1043375524, message,
                                getDefaultIntent(), false, sound);
                    } else {
                        // Covers any other type, including the empty type from a message without
                        // Msg. The dashboard always gets a broadcast, and a notification appears
                        // only when a message was parsed.
                        Logger3.info(TAG, "NO NOTIFICATION:");
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "DEFAULT NOTIFICATION");
                        intent.putExtra("NOTIFICATION_TYPE", "DEFAULT");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        if (!TextUtils.isEmpty(message)) {
                            NotificationHelper.showNotification(appContext, 0, message,
                                    getHomeIntent(), false, sound);
                        }
                    }
                } catch (JSONException e) {
                    // Catches JSON errors from parsing Msg or from reading required payload keys.
                    // The rest of the push is then dropped.
                    CrashReporter.getInstance().log(e.getMessage());
                    CrashReporter.getInstance().recordException(e);
                    CrashReporter.getInstance().log(e.getMessage());
                    CrashReporter.getInstance().recordException(e);
                    Logger3.log(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Called after a silent or automatic stop trip, once the broadcast is sent. It clears four
     * shipment-related stores one after another on the caller's thread.
     */
    public final void resetStores() {
        tripDataCleaner.deleteAll();
        dataCleaner.deleteAll();
        dataResetter.clearAll();
        shipmentRepository.deleteAll();
    }

    /**
     * A new token is sent to the server only for a logged-in user. Otherwise it is just logged and
     * not stored here.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger3.log(TAG, "onNewToken token received");

        UserRepository user = sessionManager;
        if (user != null) {
            if (user.isLoggedIn()) {
                refreshDeviceToken(token);
            }
        }
    }

    /**
     * The database copy runs synchronously first, so the TrackAPack copy is in LNNotes before
     * CompressFilesTask zips it on the thread pool.
     */
    public void uploadDatabaseFile(String deliveryMediumId, String userName, Context context) {
        try {
            app = (TrackNextApplication) getApplication();
            copyDatabaseToNotes();

            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // waiting on the default serial executor.
            new CompressFilesTask(deliveryMediumId, context, sessionManager).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception ex) {
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
        }
    }

    // Zips the collected log files in the background and uploads the archive afterwards
    public static class CompressFilesTask extends AsyncTask<String, Integer, File> {

        /**
         * Built in the constructor, so it is set whenever doInBackground and onPostExecute read
         * it.
         */
        public FirebaseUtility firebaseUtility;

        private final Context context;
        /**
         * Delivery medium id, used as the folder name under LNNotes in storage.
         */
        private final String dmId;

        public CompressFilesTask(String deliveryMediumId, Context context, UserRepository sessionManager) {
            this.dmId = deliveryMediumId;
            this.context = context;
            firebaseUtility = new FirebaseUtility();
            Logger3.info("CompressFiles", "CompressFiles firebaseUtility == null " + (firebaseUtility == null));
        }

        /**
         * Collects six fixed files from LNNotes into a '<millis>.zip' archive in the same folder
         * and returns it. It returns null when LNNotes can be neither found nor created.
         */
        @Override
        public File doInBackground(String... strings) {
            File lnNotesPrivateDirectory = null;
            if (firebaseUtility != null) {

                lnNotesPrivateDirectory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "LNNotes");
                // createFile only makes the folder; the zip file itself is created by the
                // FileOutputStream in zipFiles.
                File compressedFile = createFile(lnNotesPrivateDirectory, System.currentTimeMillis() + ".zip");

                if (compressedFile != null) {
                    String fileName = compressedFile.getAbsolutePath();

                    File heartbeat = new File(lnNotesPrivateDirectory, "heartbeat.txt");
                    File validInvalidPoint = new File(lnNotesPrivateDirectory, "validInvalidPoint.txt");
                    File locationLogger = new File(lnNotesPrivateDirectory, "locationLogger.txt");
                    File notificationMessages = new File(lnNotesPrivateDirectory, "notifications.csv");
                    File api_calls = new File(lnNotesPrivateDirectory, "APICallLogs.txt");
                    File databaseFile = new File(lnNotesPrivateDirectory, "TrackAPack");

                    // zipFiles skips files that do not exist, so the archive holds only the logs
                    // and database copy that are actually present.
                    List<File> files = new ArrayList<>();
                    files.add(heartbeat);
                    files.add(validInvalidPoint);
                    files.add(locationLogger);
                    files.add(notificationMessages);
                    files.add(api_calls);
                    files.add(databaseFile);

                    if (files.size() > 0) {
                        zipFiles(files, fileName);
                    }
                }

                return compressedFile;
            }

            return null;
        }

        /**
         * Runs on the main thread after zipping and hands the archive, or null, to uploadLogFile.
         */
        @Override
        public void onPostExecute(File compressedFile) {
            Logger3.debug("uploadLoggerToFirebase", "ZIP COMPLETED");
            if (firebaseUtility != null) {
                File lnNotesPrivateDirectory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "LNNotes");
                uploadLogFile(lnNotesPrivateDirectory, compressedFile, dmId, firebaseUtility);
            }
        }
    }

    /**
     * The archive is uploaded to /LNNotes/<dmId>/<archive name>; for example, dmId 42 and archive
     * <millis>.zip give /LNNotes/42/<millis>.zip. The local archive is deleted only in the success
     * callback. After a failure, or when getFirebaseAuth().getCurrentUser() returns null, it stays in LNNotes.
     */
    public static void uploadLogFile(File lnNotesPrivateDirectory, File compressedFile, String dmId, FirebaseUtility firebaseUtility) {
        try {
            // Uploads only when a Firebase user is signed in. Without one, nothing is uploaded and
            // nothing is logged.
            if (firebaseUtility.getFirebaseAuth().getCurrentUser() != null) {
                if (!lnNotesPrivateDirectory.exists())
                    lnNotesPrivateDirectory.mkdir();
                StorageReference storageReference = firebaseUtility.getStorageReference();
                Uri file = Uri.fromFile(compressedFile);
                StorageReference ref = storageReference.child("/LNNotes/" + dmId + "/" + file.getLastPathSegment());
                Logger3.info("uploadLoggerToFirebase", "Uploading " + compressedFile.getName());
                ref.putFile(file).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        Uri downloadUrl = taskSnapshot.getUploadSessionUri();
                        Logger3.log("uploadLoggerToFirebase", "onSuccess: " + downloadUrl);
                        try {
                            compressedFile.delete();
                        } catch (Exception e) {
                            Logger3.logException(e);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        Logger3.log("uploadLoggerToFirebase", "onFailure: ");
                        Logger3.logException(exception);
                        CrashReporter.getInstance().log(exception.getMessage());
                        CrashReporter.getInstance().recordException(exception);
                        CrashReporter.getInstance().log(exception.getMessage());
                        CrashReporter.getInstance().recordException(exception);
                    }
                });
            }
        } catch (Exception ex) {
            Logger3.logException(ex);
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
        }
    }

    /**
     * Writes each existing, readable file as a flat entry named by its bare file name, copying in
     * 2048-byte chunks. The finally block deletes every listed file, zipped or not and whether or
     * not zipping failed, so the source logs and the database copy are gone afterwards.
     */
    public static void zipFiles(List<File> files, String fileName) {
        try {
            BufferedInputStream origin = null;
            FileOutputStream destination = new FileOutputStream(fileName);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    destination));
            byte data[] = new byte[2048];

            for (int i = 0; i < files.size(); i++) {
                // Missing or unreadable files are skipped without an entry, so a partial set still
                // yields a valid archive.
                if (files.get(i).exists() && files.get(i).canRead()) {
                    FileInputStream fi = new FileInputStream(files.get(i));
                    origin = new BufferedInputStream(fi, 2048);

                    ZipEntry entry = new ZipEntry(files.get(i).getName());
                    out.putNextEntry(entry);
                    int count;

                    while ((count = origin.read(data, 0,
                            2048)) != -1) {
                        out.write(data, 0, count);
                    }
                    origin.close();
                }
            }

            // Closing the zip stream finishes the last entry and writes the archive's central
            // directory. Without that step the archive could not be read.
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public final void uploadDataDump(String fileName) {
        try {
            StorageReference storageReference = firebaseUtility.getStorageReference();
            Uri file = Uri.fromFile(new File(fileName));
            StorageReference ref = storageReference.child(LOG_FOLDER + "/" + file.getLastPathSegment());
            ref.putFile(file)
                    .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            Uri downloadUrl = taskSnapshot.getUploadSessionUri();
                            Logger3.log(TAG, "onSuccess: " + downloadUrl);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            Logger3.log(TAG, "onFailure: ");
                            Logger3.logException(exception);
                            CrashReporter.getInstance().log(exception.getMessage());
                            CrashReporter.getInstance().recordException(exception);
                            CrashReporter.getInstance().log(exception.getMessage());
                            CrashReporter.getInstance().recordException(exception);
                        }
                    });
        } catch (Exception ex) {
            Logger3.logException(ex);
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
        }
    }

    /**
     * Dumps first, then zips. The JSON dump goes to NorvaLiaDataDump, which is not among the
     * zipped files, so it reaches storage only through its own upload in uploadDataDump.
     */
    public void dumpAndUploadDatabase(String deliveryMediumId, String userName, Context appContext) {
        try {
            app = (TrackNextApplication) getApplication();
            dumpOfflineData(deliveryMediumId, userName);
            // Unlike uploadDatabaseFile, no fresh database copy is made here, so a TrackAPack
            // entry appears only if a copy is already in LNNotes.
            new CompressFilesTask(deliveryMediumId, appContext, sessionManager).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ex) {
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
        }
    }


    /**
     * Writes the object as one line prefixed 'Data: ' with a newline on each side, so the .json
     * file holds that text line rather than bare JSON. IO errors are logged and the caller carries
     * on.
     */
    public final void writeDataEntry(FileWriter f, JSONObject jsonObject) {
        try {
            f.append("\n");
            f.append("Data: " + jsonObject.toString());
            f.append("\n");
        } catch (IOException e) {
            Logger3.logException(e);
        }
    }

    /**
     * Switches a running location service to offline mode and asks it to sync, writes one snapshot
     * of the local stores to NorvaLiaDataDump, then uploads that file. Any failure, including a
     * failed JSON parse of a store's output, is logged and skips the upload.
     */
    public final void dumpOfflineData(String deliveryMedium, String userName) {
        try {
            if (NorvaLiaLocationService.Companion.getServiceInstance() != null) {
                NorvaLiaLocationService.Companion.setTrackingMode("TRACKING_MODE_OFFLINE");
                // The broadcast action name comes from a string resource, so the receiver has to
                // register the same resource string.
                appContext.sendBroadcast(new Intent(appContext.getResources().getString(R.string.sync_offline_record_receiver)));
            }

            File f = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/NorvaLiaDataDump");

            // The file name is user, delivery medium and time joined by underscores. For example,
            // user "rider" and id 42 give NorvaLiaDataDump/rider_42_<millis>.json.
            String jsonFilePath = f.toString() + "/" + userName;
            jsonFilePath = jsonFilePath + "_" + deliveryMedium;
            jsonFilePath = jsonFilePath + "_" + System.currentTimeMillis() + ".json";
            Logger3.log(TAG, "createAndDumpData: fileName " + jsonFilePath);

            // Only the last folder level is created here; the Downloads files directory above it
            // is expected to exist.
            if (!f.exists())
                f.mkdir();

            // The writer is closed before uploadDataDump runs, so the uploaded file is complete.
            try (FileWriter fw = new FileWriter(jsonFilePath, false)) {

            String jsonTransmitString = getOfflineJson();
            String shipmentImagesJson = getShipmentImagesJson();
            String odometerReadingsJson = getOdometerJson();

            JSONObject mainDataObject = new JSONObject();
            // Empty offline text becomes '[]', so the offline key is always an array. location is
            // stored as returned, and the odometer and shipment_image keys appear only under the
            // checks below.
            mainDataObject.put("offline", new JSONArray(TextUtils.isEmpty(jsonTransmitString) ? "[]" : jsonTransmitString));

            mainDataObject.put("location", locationTracker.getLocationData());
            // getOdometerJson returns '[]' for an empty list, so an empty odometer store still
            // yields an odometer key. shipment_image is left out when there are no images.
            if (odometerReadingsJson != null) {
                mainDataObject.put("odometer", new JSONArray(odometerReadingsJson));
            }
            if (!TextUtils.isEmpty(shipmentImagesJson)) {
                mainDataObject.put("shipment_image", new JSONArray(shipmentImagesJson));
            }

            writeDataEntry(fw, mainDataObject);

            fw.close();
            }

            uploadDataDump(jsonFilePath);
        } catch (Exception ex) {
            Logger3.logException(ex);
        }
    }

    /**
     * Copies the TrackAPack database file byte for byte into LNNotes, creating the folder if
     * needed, and appends one status line to APICallLogs.txt. Worked status: an existing folder
     * and database give ' Database Dump result: ' with nothing after it. A missing folder that is
     * then created adds ' lnNotesPrivateDirectory does not exist' even though the copy succeeds.
     */
    public final void copyDatabaseToNotes() {
        String info = " Database Dump result: ";
        try {
            File lnNotesPrivateDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "LNNotes");

            if (lnNotesPrivateDirectory.exists() && lnNotesPrivateDirectory.isDirectory()) {
                // The database is read where the app keeps it. The copy in LNNotes is overwritten
                // on every call.
                String currentDBPath = getDatabasePath("TrackAPack").getPath();
                // The copy in LNNotes is overwritten on every call, like in the first branch.
                File currentDB = new File(currentDBPath);
                File backupDB = new File(lnNotesPrivateDirectory, "TrackAPack");

                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                } else {
                    info += " currentDB.exists() failed";
                    Logger3.log(TAG, "Database File does not exist.");
                }
            } else {
                info += " lnNotesPrivateDirectory does not exist";
                // Same copy as the branch above, run only once the folder has been created.
                if (lnNotesPrivateDirectory.mkdirs()) {
                    String currentDBPath = getDatabasePath("TrackAPack").getPath();
                    File currentDB = new File(currentDBPath);
                    File backupDB = new File(lnNotesPrivateDirectory, "TrackAPack");

                    if (currentDB.exists()) {
                        FileChannel src = new FileInputStream(currentDB).getChannel();
                        FileChannel dst = new FileOutputStream(backupDB).getChannel();
                        dst.transferFrom(src, 0, src.size());
                        src.close();
                        dst.close();
                    } else {
                        info += " currentDB.exists() failed";
                        Logger3.log(TAG, "Database File does not exist.");
                    }
                } else {
                    info += " failed creating lnNotesPrivateDirectory";
                }
            }
        } catch (Exception ex) {
            Logger3.logException(ex);
            info += ex.getMessage();
        }

        // The status line is written even when the copy threw. Errors here are only recorded, so a
        // failed write does not affect the copy.
        try {
            String dataToWrite = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + info;
            NorvaLiaLocationService.Companion.writeToFile(appContext, dataToWrite, "APICallLogs.txt");
        } catch (Exception ex) {
            CrashReporter.getInstance().recordException(ex);
        }

    }

    /**
     * Returns Jackson JSON for all offline records, or the empty string when the list is null,
     * empty or fails to serialize. dumpOfflineData turns the empty string into '[]'.
     */
    public final String getOfflineJson() {
        String offlineDataJson = "";
        List<OfflineData> offlineDataList = offlineStore.getAll();
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            if (offlineDataList != null && offlineDataList.size() > 0)
                offlineDataJson = mapper.writeValueAsString(offlineDataList);

        } catch (JsonProcessingException e) {
            Logger3.logException(e);
        }

        return offlineDataJson;
    }

    /**
     * Same contract as getOfflineJson, for shipment images. An empty string makes the dump leave
     * out shipment_image.
     */
    public final String getShipmentImagesJson() {
        String imagesDataJson = "";
        List<ShipmentImageMap> shipmentImageList = shipmentImageStore.getAll();
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            if (shipmentImageList != null && shipmentImageList.size() > 0)
                imagesDataJson = mapper.writeValueAsString(shipmentImageList);

        } catch (JsonProcessingException e) {
            Logger3.logException(e);
        }

        return imagesDataJson;
    }

    /**
     * Serializes without an empty check, so an empty list gives '[]'. A serialization error
     * returns the empty string.
     */
    public String getOdometerJson() {
        String offlineDataJson = "";
        List<OdometerData> odometerReadings = odometerStore.getAllOdometers();
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            offlineDataJson = mapper.writeValueAsString(odometerReadings);
        } catch (JsonProcessingException e) {
            Logger3.logException(e);
        }
        return offlineDataJson;
    }


    /**
     * Wrapper used by the zip path; the folder handling is in getOrCreateFile.
     */
    public static File createFile(File privateDir, String fileName) {
        return getOrCreateFile(privateDir, fileName);
    }


    /**
     * Makes sure the folder exists and returns a File for the name inside it without creating that
     * file. It returns null when the folder neither exists nor can be made.
     */
    public static File getOrCreateFile(File fileFolder, String fileName) {
        if (!(fileFolder.exists() || fileFolder.mkdirs())) {
            return null;
        }

        return new File(fileFolder, fileName);
    }

    /**
     * Posts {"gcmRegistrationCode": token} to the device token URL. A 200 status in the reply body
     * saves the token as FCM_TOKEN. Any other status, or a transport error, counts one attempt and
     * schedules a retry, until the eighth failure cancels and resets the counter.
     */
    public void refreshDeviceToken(String token) {
        Logger3.log(TAG, "Refresh token api : " + ApiUrls.DEVICE_TOKEN_URL);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gcmRegistrationCode", token);

            apiClient.request(2, true, ApiUrls.DEVICE_TOKEN_URL,
                    jsonObject.toString(), new ApiResponseListener() {
                        @Override
                        public void onSuccess(JSONObject mObject) {
                            Logger3.debug(TAG, "onSuccess: device token updated ");
                            // The body is parsed with Gson only to read its status field.
                            StatusMessageResponse statusResponse = new GsonBuilder().create().fromJson(mObject.toString(), StatusMessageResponse.class);

                            if (statusResponse.getStatus() == 200)
                                prefs.putString("FCM_TOKEN", token);
                            else {
                                Logger3.log(TAG, "onSuccess other code : ");
                                // Non-200 replies share the counter with transport errors, so a
                                // mix of both still stops after seven retries.
                                attemptCount++;
                                if (attemptCount <= maxAttempt) {
                                    Logger3.info(TAG, "attemptCount : " + attemptCount);
                                    scheduleTokenRetry(attemptCount, token);
                                } else {
                                    cancelTokenRetry();
                                }
                            }
                        }

                        @Override
                        public void onError(ApiError anError) {
                            Logger3.debug(TAG, "onError: device token api - " + anError.toString());
                            attemptCount++;
                            if (attemptCount <= maxAttempt) {
                                Logger3.info(TAG, "attemptCount : " + attemptCount);
                                scheduleTokenRetry(attemptCount, token);
                            } else {
                                cancelTokenRetry();
                            }
                        }

                    });
        } catch (Exception e) {
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
            CrashReporter.getInstance().recordException(e);
        }
    }

    // Retries with exponential backoff starting at five seconds
    public final void scheduleTokenRetry(double attemptCount, String token) {
        // Worked delays: attempt 1 gives 2^0 * 5000 = 5000 ms, attempt 2 gives 10000 ms, attempt 3
        // gives 20000 ms, and attempt 7 gives 2^6 * 5000 = 320000 ms.
        double interval = Math.pow(2, attemptCount - 1) * 5000.0;
        // new Handler() binds to the looper of the calling thread, so the retry runs on that
        // thread. On a thread without a looper, the constructor throws.
        handler = new Handler();
        periodicUpdate = new Runnable() {
            @Override
            public void run() {
                refreshDeviceToken(token);
            }
        };
        handler.postDelayed(periodicUpdate, Math.round(interval));
    }

    /**
     * Resets the counter so the next token refresh starts again from a five-second delay, and
     * drops the pending retry if one is stored.
     */
    public void cancelTokenRetry() {
        attemptCount = 0;
        if (periodicUpdate != null && handler != null)
            handler.removeCallbacks(periodicUpdate);
    }

    /**
     * Compares the payload's latest_version_code with the installed versionCode. Only a higher
     * server code leads to action: isForceUpdate true broadcasts FORCE_UPDATE to the dashboard;
     * otherwise an update notification is shown whose last arguments depend on app_update_method.
     * Worked: server 105 against installed 104 acts, while 104 or lower does nothing. A missing
     * key throws before any action and is only logged.
     */
    public final void checkAppUpdate(JSONObject jsonObject) {
        String versionName = "";
        String versionNameServer = "";
        int newUpdate = -1;
        boolean isForceUpdate = false;

        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            newUpdate = jsonObject.getInt("latest_version_code");
            versionNameServer = jsonObject.getString("latest_version_name");
            isForceUpdate = jsonObject.getBoolean("isForceUpdate");

            Logger3.log(TAG, "Latest Version is " + newUpdate);
            Logger3.log(TAG, "Version Code is " + versionCode);

            if (newUpdate > versionCode) {
                if (isForceUpdate) {
                    try {
                        Logger3.log(TAG, "Force Update" + isForceUpdate);
                        Intent intent = new Intent("DASHBOARD_UPDATE");
                        intent.putExtra("NOTIFICATION_TYPE", "FORCE_UPDATE");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                    } catch (Exception ex) {
                        Logger3.info(TAG, "notifyUpdate: " + ex.toString());
                        CrashReporter.getInstance().log(ex.getMessage());
                        CrashReporter.getInstance().recordException(ex);
                        CrashReporter.getInstance().log(ex.getMessage());
                        CrashReporter.getInstance().recordException(ex);
                    }
                } else {
                    try {
                        String otaAppUpdate = jsonObject.getString("app_update_method");
                        Logger3.log(TAG, otaAppUpdate);
                        // The match ignores case, so 'ota' and 'OTA' both take the first
                        // notification call.
                        boolean isOTAAppUpdate = otaAppUpdate.equalsIgnoreCase("OTA");

                        if (isOTAAppUpdate) {
                            Intent myInten = new Intent();
                            NotificationHelper.showUpdateNotification(this, CommonUtility.getLabel("app_update_title", appContext.getResources().getString(R.string.app_update_title), translator),
                                    "Acme Courier " + versionNameServer + " will replace currently installed version " + versionName + ". All existing data will be saved.", myInten, 1, 3, "");
                        } else {
                            Intent myInten = new Intent();
                            NotificationHelper.showUpdateNotification(this, CommonUtility.getLabel("app_update_title", appContext.getResources().getString(R.string.app_update_title), translator),
                                    "Acme Courier " + versionNameServer + " will replace currently installed version " + versionName + ". All existing data will be saved.", myInten, 2, 0, "");
                        }

                    } catch (Exception ex) {
                        Logger3.info(TAG, "notifyUpdate: " + ex.toString());
                        CrashReporter.getInstance().log(ex.getMessage());
                        CrashReporter.getInstance().recordException(ex);
                        CrashReporter.getInstance().log(ex.getMessage());
                        CrashReporter.getInstance().recordException(ex);
                    }
                }


            }
        } catch (Exception e) {
            Logger3.info(TAG, "notifyUpdate: " + e.toString());
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Requests twelve client property keys and replaces the local copy on a 200 reply. It then
     * broadcasts the given type, applies the properties and restarts tracking for a logged-in
     * user. Without network it only shows a toast; a request error forces logout.
     */
    public final void fetchClientProperties(String notificationType) {
        if (!CommonUtility.isNetworkAvailable(this)) {
            final String networkError = CommonUtility.getLabel("network_error", getString(R.string.network_error), translator);
            // The toast is posted to the main looper because the caller need not be on a thread
            // that has a looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, networkError, Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        // Worked URL: CLIENT_PROPERTIES_URL, then '?propertyKey=', then the ten constant keys each
        // followed by a comma, then 'CHECKISCORRECTLOCATION,CORRECTLOCATIONREDIUS', with no
        // trailing comma.
        StringBuilder builder = new StringBuilder(ApiUrls.CLIENT_PROPERTIES_URL);
        builder.append("?propertyKey=");
        builder.append(NorvaLiaConstants.TRACKING_INTERVAL_KEY).append(",");
        builder.append(NorvaLiaConstants.TRACKING_DISTANCE_KEY).append(",");
        builder.append(NorvaLiaConstants.TRACKING_MODE_KEY).append(",");
        builder.append(NorvaLiaConstants.GEOFENCE_RADIUS_KEY).append(",");
        builder.append(NorvaLiaConstants.LOCATION_ACCURACY_KEY).append(",");
        builder.append(NorvaLiaConstants.SPEED_LIMIT_KEY).append(",");
        builder.append(NorvaLiaConstants.IDLE_TIME_KEY).append(",");
        builder.append(NorvaLiaConstants.SYNC_INTERVAL_KEY).append(",");
        builder.append(NorvaLiaConstants.BATCH_SIZE_KEY).append(",");
        builder.append(NorvaLiaConstants.OFFLINE_TRACKING_KEY).append(",");
        builder.append("CHECKISCORRECTLOCATION").append(",");
        builder.append("CORRECTLOCATIONREDIUS");

        Logger3.log(TAG, "retrieveCleientProperties: " + builder.toString());

        apiClient.request(1, true, builder.toString(), "", new ApiResponseListener() {
            @Override
            public void onError(ApiError anError) {
                // Any request error, after the shared handler reports it, logs the user out when a
                // session user exists.
                CommonUtility.handleApiError(TAG, appContext, anError, translator);
                if (sessionManager.getUser() != null) {
                    sessionManager.logout(sessionManager.getUser(), prefs, "FORCED_LOGOUT");
                }
            }

            @Override
            public void onSuccess(JSONObject mObject) {
                Logger3.log(TAG, "onSuccess: " + mObject.toString());
                ClientPropertyResponse clientPropertiesModel = new GsonBuilder().create().fromJson(mObject.toString(),
                        ClientPropertyResponse.class);
                Logger3.log(TAG, "onSuccess: clientPropertiesModel " + clientPropertiesModel.getData());

                // A reply whose status is not 200 changes nothing and does not log out.
                if (clientPropertiesModel.getStatus() == 200) {
                    List<ClientPropertyResponseData> list = clientPropertiesModel.getData();
                    if (list != null && list.size() >= 0) {
                        if (clientPropertyStore != null) {
                            // Delete comes before insert so the store holds exactly the keys of
                            // this reply. The broadcast and applyClientProperties come after, so
                            // they see the new values.
                            clientPropertyStore.deleteAll();
                            clientPropertyStore.insertAll(list);

                            Intent intent = new Intent("DASHBOARD_UPDATE");
                            intent.putExtra("NOTIFICATION_TYPE", notificationType);
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                            CommonUtility.applyClientProperties(false, appContext, TAG + " retrieveClientProperties");
                            if (sessionManager.isLoggedIn())
                                CommonUtility.restartTracking(appContext, TAG);
                        } else {
                            // Reached only when clientPropertyStore is null, and that also forces
                            // logout.
                            if (sessionManager.getUser() != null) {
                                sessionManager.logout(sessionManager.getUser(), prefs, "FORCED_LOGOUT");
                            }
                        }
                    } else {
                        // A 200 reply without a data list is treated as a failure and forces
                        // logout.
                        if (sessionManager.getUser() != null) {
                            sessionManager.logout(sessionManager.getUser(), prefs, "FORCED_LOGOUT");
                        }
                    }
                }
            }
        });
    }

    /**
     * Dashboard opened on the current-home view through FROM=R_CURRENT_HOME. No flags are set,
     * unlike most builders below.
     */
    public final Intent getHomeIntent() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("FROM", "R_CURRENT_HOME");
        return intent;
    }

    /**
     * FROM=R_NEW_HOME, used for order offers and relay timeouts.
     */
    public final Intent getNewHomeIntent() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("FROM", "R_NEW_HOME");
        return intent;
    }

    /**
     * Chooses the dashboard when a user object exists and the login screen otherwise, but sets
     * FROM=LOGOUT in both cases. CLEAR_TOP drops screens above an existing instance of the target.
     */
    public final Intent getDefaultIntent() {
        Intent intent;
        if (sessionManager.getUser() != null) {
            intent = new Intent(this, DashboardActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        intent.putExtra("FROM", LOGOUT);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Used only by the TRACKING_KEEPALIVE notification.
     */
    public final Intent getTrackingKeepAliveIntent() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("FROM", "TRACKING_KEEPALIVE");
        return intent;
    }

    /**
     * Uses the extra key CashTransactionActivity instead of FROM. The LEADERBOARD notification
     * opens this.
     */
    public final Intent getCashTransactionIntent() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("CashTransactionActivity", "CashTransactionActivity");
        return intent;
    }

    /**
     * Sets the PaymentHistoryActivity extra, used by the four transaction outcome types.
     */
    public final Intent getPaymentHistoryIntent() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("PaymentHistoryActivity", "PaymentHistoryActivity");
        return intent;
    }

    /**
     * FROM is fixed to CONSENT. publishedDt and consentId may be null when the payload lacked
     * them.
     */
    public final Intent getConsentIntent(String notificationType, String publishedDt, String consentId) {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("FROM", "CONSENT");
        intent.putExtra("publishedDt", publishedDt);
        intent.putExtra("consentId", consentId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Carries the insurance expiry type as FROM, matching the FROM extra on that type's broadcast.
     */
    public final Intent getInsuranceExpiryIntent() {
        Intent temIntent = new Intent(this, DashboardActivity.class);
        temIntent.putExtra("FROM", "INSURANCEEXPIRYAUTOABSENT");
        temIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return temIntent;
    }

    /**
     * Carries the licence expiry type as FROM for the dashboard.
     */
    public final Intent getLicenseExpiryIntent() {
        Intent temIntent = new Intent(this, DashboardActivity.class);
        temIntent.putExtra("FROM", "LICENSEEXPIRYAUTOABSENT");
        temIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return temIntent;
    }

    /**
     * Opened from the PRESENT notification with FROM=PRESENT.
     */
    public final Intent getPresentIntent() {
        Intent temIntent = new Intent(this, DashboardActivity.class);
        temIntent.putExtra("FROM", "PRESENT");
        temIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return temIntent;
    }

    /**
     * Sets the NotificationHistory extra instead of FROM; used by DBMANUAL and ORDERMANUAL.
     */
    public final Intent getNotificationHistoryIntent() {
        Intent in = new Intent(this, DashboardActivity.class);
        in.putExtra("NotificationHistory", "NotificationHistory");
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return in;
    }

    /**
     * Opened from the SILENTSTOPTRIP notification.
     */
    public final Intent getSilentStopTripIntent() {
        Intent in = new Intent(this, DashboardActivity.class);
        in.putExtra("FROM", "SILENTSTOPTRIP");
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return in;
    }
}
