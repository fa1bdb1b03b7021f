/*
 * Reacts to connectivity broadcasts by writing a device status to the Firebase Realtime Database,
 * starting a data sync on reconnect, and refreshing tracking and widgets. Each onReceive first
 * re-registers a database listener whose value switches isSocketErrorLoggingOn, and that flag
 * later decides whether a failed status write is appended to a local log file. When the network is
 * up, the node sockets/devicestatus/<userId> gets "Online Strong" or "Online Weak" from a stored
 * signal strength, and the static firstConnect flag lets the pending-record sync start only once
 * per connected stretch. Whatever the connectivity, a logged-in user then gets the tracking
 * service refreshed in offline mode and the home-screen widgets redrawn.
 */
package com.norvalia.tracknext.service.networkBroadcast;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvalia.tracknext.service.dataSync.DataSyncService;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.appwidget.TrackNextWidgetProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import com.google.firebase.auth.FirebaseUser;
import unnamed.CommonUtility;
import unnamed.CrashReporter;
import unnamed.DateUtils2;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.android.gms.tasks.OnFailureListener;
import unnamed.FirebaseUtility;
import unnamed.InjectingBroadcastReceiver;
import unnamed.Logger5;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.UserRepository;

public class NetworkChangeBroadcastReciever extends InjectingBroadcastReceiver {
    private static final String TAG = NetworkChangeBroadcastReciever.class.getSimpleName();
    @Inject
    OfflineRepository offlineRepository;

    @Inject
    UserRepository userRepository;

    @Inject
    PreferencesManager preferencesManager;

    @Inject
    FirebaseUtility firebaseUtility;

    /**
     * Static so it outlives the receiver instance. It stays true until the first connected
     * broadcast clears it, and any disconnected broadcast sets it back, so the sync in onReceive
     * starts once per reconnect rather than on every broadcast.
     */
    private static boolean firstConnect = true;
    /**
     * Per-instance and false until the database listener delivers a value; it is read only inside
     * the failure callback of the device-status write.
     */
    private boolean isSocketErrorLoggingOn = false;
    /**
     * The database listener the last broadcast registered, with its location. Static like
     * firstConnect, so the next broadcast removes it before registering its own.
     */
    private static DatabaseReference socketErrorLogReference;
    private static ValueEventListener socketErrorLogListener;

    /**
     * Reports connected only when an active network exists and its type is Wi-Fi or mobile; any
     * other type, or no active network, gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            if (ni.getType() == ConnectivityManager.TYPE_WIFI)
                return true;

            if (ni.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

    /**
     * Watches "sockets/socketErrorLogCollection/<clientId>". A value of "N" (any case) turns
     * logging on, and any other non-null value turns it off. A missing or null value leaves the
     * flag unchanged. Each call replaces the listener the previous call registered.
     */
    public final void setupSocketErrorLogging() {
        Logger5.logDebug(TAG, "setSocketErrorLogging called to set up control flag for socket error logging");
        // If the repository, its user or the signed-in Firebase user is missing, nothing is
        // registered and the listener from an earlier call stays in place.
        if (userRepository != null) {

            if (userRepository.getUser() != null) {
                FirebaseUser firebaseUser = firebaseUtility.getAuth().getCurrentUser();
                if (firebaseUser != null) {

                        Logger5.logDebug(TAG, "setSocketErrorLoggingFlag_firebaseUser = " + firebaseUser.getUid());
                        DatabaseReference mFirebaseDatabaseReference = firebaseUtility.getDatabase().getReference().child("sockets").child("socketErrorLogCollection");
                        Logger5.logDebug(TAG, "setSocketErrorLoggingFlag_mFirebaseDatabaseReference = " + mFirebaseDatabaseReference);
                        // The reference and listener are always assigned together below, so a
                        // non-null listener means there is a reference to detach it from.
                        if (socketErrorLogListener != null) {
                            socketErrorLogReference.removeEventListener(socketErrorLogListener);
                        }
                        socketErrorLogReference = mFirebaseDatabaseReference.child("" + userRepository.getUser().getClientId());
                        socketErrorLogListener = socketErrorLogReference
                                .addValueEventListener(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        Logger5.logDebug(TAG, "setSocketErrorLoggingFlag_onDataChange_setSocketErrorLoggingFlag");
                                        if (snapshot.hasChild("errorCollectionPause")) {
                                            if (snapshot.child("errorCollectionPause").getValue() != null) {
                                                Logger5.logDebug(TAG, "setSocketErrorLoggingFlag_FIREBASE_SOCKETERRORLOGS_COLLECTION_PAUSE : onDataChange-> " + snapshot.child("errorCollectionPause").getValue().toString());
                                                // "N" means error collection is not paused
                                                if (snapshot.child("errorCollectionPause").getValue().toString().equalsIgnoreCase("N")) {
                                                    Logger5.logDebug(TAG, "setSocketErrorLoggingFlag_FIREBASE_SOCKETERRORLOGS_COLLECTION_PAUSE = N , isSocketErrorLoggingOn set as true");
                                                    isSocketErrorLoggingOn = true;
                                                } else {
                                                    Logger5.logDebug(TAG, "setSocketErrorLoggingFlag_FIREBASE_SOCKETERRORLOGS_COLLECTION_PAUSE = Y , isSocketErrorLoggingOn set as false");
                                                    isSocketErrorLoggingOn = false;
                                                }

                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                        Logger5.logDebug(TAG, "setSocketErrorLoggingFlag_error : " + error.getMessage());
                                        CrashReporter.getInstance().log("error on socketErrorLogCollection value change " + error.getMessage());
                                    }
                                });
                } else {
                    Logger5.logDebug(TAG, "firebaseUser is null");
                }
            }
        }
    }

    /**
     * Finds every placed instance of TrackNextWidgetProvider and redraws them through a newly
     * created provider object, passing the injected user repository along.
     */
    public void refreshWidget(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName widgetComponent = new ComponentName(context, TrackNextWidgetProvider.class);
        int[] ids = widgetManager.getAppWidgetIds(widgetComponent);
        TrackNextWidgetProvider widget = new TrackNextWidgetProvider();
        widget.updateWidgets(context, widgetManager, ids, true, userRepository);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The listener is re-registered on every broadcast, connected or not, before the status
        // write whose failure handler reads the flag.
        setupSocketErrorLogging();
        if (isNetworkConnected(context)) {
            Map<String, String> map = new HashMap<>();
            // Strength above 10 counts as strong: a stored 11 gives "Online Strong", while 10 or
            // less gives "Online Weak".
            if (preferencesManager.getInt("network_signal_strength") > 10) {
                map.put("value", "Online Strong");
            } else {
                map.put("value", "Online Weak");
            }
            try {
                // Each link of the database chain is null-checked. Any exception thrown while
                // building or sending the write goes to the crash reporter instead of leaving
                // onReceive, so the sync and refresh steps below still run.
                if (firebaseUtility != null && firebaseUtility.getDatabase() != null && firebaseUtility.getDatabase().getReference() != null) {
                    DatabaseReference mFirebaseDatabaseReference = firebaseUtility.getDatabase().getReference().child("sockets").child("devicestatus");
                    if (userRepository != null && userRepository.getUser() != null) {
                        // The status is keyed by user id here, while the logging listener above is
                        // keyed by client id.
                        mFirebaseDatabaseReference.child("" + userRepository.getUser().getUserId())
                                .setValue(map).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // A failure is written to APICallLogs.txt with a timestamp only
                                // while the remote flag has turned logging on; otherwise it is
                                // dropped.
                                if (isSocketErrorLoggingOn) {
                                    String formattedTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                    String logMessage = " " + TAG + " : " + "DeviceStatus Online Socket Update Exception : " + e.getMessage();
                                    NorvaLiaLocationService.Companion.appendToLogFile(context, (formattedTime + logMessage), "APICallLogs.txt");
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }

            // Only the first connected broadcast after a disconnect, or after the process starts,
            // gets here. firstConnect is cleared before the count check, so a later connected
            // broadcast does not retry even when no records were pending this time.
            if (firstConnect) {
                firstConnect = false;
                if (offlineRepository.getPendingRecordCount() > 0) {
                    try {
                        // A failure to start the sync service is caught so the refresh step still
                        // runs.
                        context.startService(new Intent(context, DataSyncService.class));
                    } catch (Exception e) {
                        Objects.requireNonNull(e.getMessage());
                    }
                }
            }
        } else {
            // Losing connectivity re-arms the one-time sync for the next connection.
            firstConnect = true;
        }
        // Runs for both connected and disconnected broadcasts; errors here are only logged.
        try {
            if (userRepository != null) {
                if (userRepository.isLoggedIn()) {
                    CommonUtility.refreshTrackingService(context, "TRACKING_MODE_OFFLINE", TAG);
                    refreshWidget(context);
                }
            }
        } catch (Exception ex) {
            Logger5.logError(TAG, ex.getMessage());
        }

    }
}
