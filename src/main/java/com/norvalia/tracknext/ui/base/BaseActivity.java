/*
 * Ties session checks, offline-record sync and location-safety dialogs to the lifecycle of the
 * app's screens. onCreate closes a screen that has no session. onResume runs the daily consent
 * check, registers the mocked-location receiver and rebuilds the GPS, time, mock-location and
 * location-permission dialogs; onPause and onDestroy undo the registration and dismiss dialogs.
 * Subclasses call setupSyncBanner or setupSyncBannerNew to bind their banner views, and a tap on
 * the banner starts the inner SyncTask, which polls pending counts once a second, keeps the
 * tracking and data-sync services running and reports progress through updateSyncBanner. The GPS,
 * time and mock-location dialogs each add to a shared count in the preference store when shown,
 * and their dismiss listeners subtract from it.
 */
package com.norvalia.tracknext.ui.base;

import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.auth.FirebaseAuth;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.service.dataSync.DataSyncService;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.login.LoginActivity;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsUtility;
import unnamed.BonusDialog;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.DialogActionListener;
import unnamed.FirebaseUtility;
import unnamed.FormBuilderImageRepository;
import unnamed.CrashReporter;
import unnamed.InAppNotifications;
import unnamed.InjectableActivity;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.LocationTrackingRepository;
import unnamed.MenuAccessRepository;
import unnamed.OdometerDao2;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.SyncCallback;
import unnamed.ShipmentImageDao2;
import unnamed.UserRepository;
import com.google.firebase.auth.FirebaseUser;
import androidx.core.content.ContextCompat;
import com.google.firebase.database.DatabaseReference;

/**
 * onCreate's body reads the injected preferenceStore, sessionManager and firebaseUtility, so they
 * must already be set when it runs. The public view fields are filled by the setup methods and
 * then read by updateSyncBanner and SyncTask.
 */
public abstract class BaseActivity extends InjectableActivity {

    private static final String TAG = "a";
    /**
     * True from onResume until onPause or onDestroy. onGpsDialogDismissed reads it so the app
     * review is scheduled only while the screen is in the foreground.
     */
    private boolean isBaseActivityAlive = true;
    @Inject
    UserRepository sessionManager;
    @Inject
    public
    LabelsRepository localeManager;
    /**
     * Captured in onCreate and returned by obtainFragmentManager, so it is null until onCreate has
     * run.
     */
    public FragmentManager fragmentManager;

    private FirebaseAuth mFirebaseAuth;
    private FirebaseUser mFirebaseUser;
    private Dialog mDialogTime;
    private Dialog mDialogLocationMock;
    private Dialog mDialogGPS;
    private Dialog warningMigrationDialog,forceMigrationDialog,mDialogBgndPermission;

    private DatabaseReference mFirebaseDatabaseReference;

    @Inject
    OfflineRepository offlineRepository;
    @Inject
    FormBuilderImageRepository formBuilderImageRepository;
    @Inject
    LocationTrackingRepository locationTrackingRepository;
    @Inject
    OdometerDao2 odometerDao;
    @Inject
    public MenuAccessRepository featureToggles;
    /**
     * Looked up by setupSyncBanner and setupSyncBannerNew. The offline path does not assign the
     * progress bar, count text or icon, so they can still be null or hold views from an earlier
     * call, which is why updateSyncBanner checks them for null.
     */
    public LinearLayout syncBannerLayout;
    public RelativeLayout offlineLayout,trackingOffLayout;
    public ImageView syncIcon;
    public ProgressBar syncProgressBar;
    public TextView syncCountText, offlineText;
    /**
     * Loaded once in onCreate. It is started on syncIcon when a setup method syncs right away, and
     * cancelled in SyncTask.onPostExecute for "data_sync" runs.
     */
    public Animation rotateAnimation;
    @Inject
    ShipmentImageDao2 shipmentImageMapRepository;

    @Inject
    TrackNextApplication trackNextApp;
    @Inject
    public
    PreferencesManager preferenceStore;
    @Inject
    TrackNextApplication application;
    @Inject
    FirebaseUtility firebaseUtility;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing LoginActivity in the task.
     * finish() then closes this screen too, so it is not left behind the login screen.
     */
    public void logout() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FROM", "LOGOUT");
        CommonUtility.startActivitySafely(this, intent);
        finish();
    }


    /**
     * Balances the increment made when mDialogGPS was shown in onResume. onPause and onDestroy
     * both clear isBaseActivityAlive before any dismissal they cause, so a dismissal during
     * teardown does not schedule the review.
     */
    private void onGpsDialogDismissed(DialogInterface dialog) {
        CommonUtility.decrementDialogCount(preferenceStore, "mDialogGPS BA");
        if (isBaseActivityAlive) {
            CommonUtility.scheduleAppReview(this, this, preferenceStore, analyticsLogger, TAG);
        }
    }

    /**
     * Uses the same tag string as the matching incrementDialogCount call in onResume.
     */
    private void onTimeDialogDismissed(DialogInterface dialog) {
        CommonUtility.decrementDialogCount(preferenceStore, "mDialogTime BA");
    }

    /**
     * Used by both the dialog built in onResume and the one built by locationMockReceiver, so the
     * count drops once per mock dialog, whichever path opened it.
     */
    private void onMockDialogDismissed(DialogInterface dialog) {
        CommonUtility.decrementDialogCount(preferenceStore, "mDialogLocationMock BA");
    }

    /**
     * Only PERMISSION_GRANTED yields true; a denied permission yields false.
     */
    public final boolean hasPermission(String permission) {
        int result = ContextCompat.checkSelfPermission(BaseActivity.this, permission);
        if (result == PackageManager.PERMISSION_GRANTED) return true;
        return false;
    }

    /**
     * Also passed to CommonUtility when scheduling the app review and building the permission
     * dialog.
     */
    @Inject
    public AnalyticsUtility analyticsLogger;

    /**
     * Forces at most one logout per calendar day while the user is logged in and no trip is
     * started (IS_TRIP_STARTED false). The key holds the day of the last check as a dd/MM/yyyy
     * string, and a missing or empty value counts as a check never done. Example: the key holds
     * yesterday's string, which differs from today's, so today's string is written, the session is
     * force-logged-out and LoginActivity opens. A later call on the same day finds equal strings
     * and only logs.
     */
    public final void checkConsentFormExpiry() {
        String TAG_CONSENT = "ConsentFormExpiry";
        Logger5.log(TAG_CONSENT, " RESUME observeConsentFormExpiryOnceInADay");
        analyticsLogger.logEvent("observe_Consent_Form_Expiry_Once_In_A_Day");
        String lastDate = preferenceStore.getString("lastConsentFormExpiryCheckKey");

        if (sessionManager.isLoggedIn() && !preferenceStore.getBoolean("IS_TRIP_STARTED")) {
            if (lastDate == null || lastDate.isEmpty()) {
                Logger5.log(TAG_CONSENT, "lastConsentFormExpiryCheckKey is Empty");
                // If there is NO last date, we MUST set it to today immediately.
                preferenceStore.putString("lastConsentFormExpiryCheckKey", DateUtils2.formatToday("dd/MM/yyyy"));
                // The date is written before the logout, so the session started after the next
                // login is not logged out again the same day. A null current user skips the logout
                // but still marks today as checked.
                if (sessionManager.getCurrentUser() != null) {
                    sessionManager.forceLogout(sessionManager.getCurrentUser(), preferenceStore, "FORCED_LOGOUT");
                    logout();
                }


            } else {
                // Check if the date stored is DIFFERENT from today
                if (DateUtils2.formatToday("dd/MM/yyyy").equals(lastDate)) {
                    Logger5.log(TAG_CONSENT, "Expiry check was done today!");
                } else {
                    Logger5.log(TAG_CONSENT, "Expiry check was NOT DONE");
                    // The date is different/old. We MUST update it to today now.
                    preferenceStore.putString("lastConsentFormExpiryCheckKey", DateUtils2.formatToday("dd/MM/yyyy"));
                    // Same order as the empty-key branch: mark today first, then log out, so a new
                    // session today passes the check.
                    if (sessionManager.getCurrentUser() != null) {
                        sessionManager.forceLogout(sessionManager.getCurrentUser(), preferenceStore, "FORCED_LOGOUT");
                        logout();
                    }
                }
            }
        }


    }


    /**
     * integer is the remaining count and integer2 the starting total, in the order SyncTask
     * publishes them, so progress counts records already synced. Example: a total of 40 with 15
     * left sets progress 25 against the max chosen by the setup method.
     */
    public void updateSyncBanner(Integer integer, Integer integer2) {
        Logger5.debug("BANNER", integer + ", " + integer2);
        try {
            // Shows the exact remaining count with the tap hint, unlike the 99+ cap applied when
            // the banner is first set up.
            String str = integer + " " + CommonUtility.getLocalizedString("records_remaining", getString(R.string.records_remaining), localeManager) + ". " +
                    CommonUtility.getLocalizedString("tap_to_sync", getString(R.string.tap_to_sync), localeManager);
            if (syncCountText != null) {
                syncCountText.setText(str);
            }
            if (syncProgressBar != null) {
                syncProgressBar.setProgress(integer2 - integer);

            }

        } catch (Exception e) {
            // Failures while building the text or updating the views go to CrashReporter and are
            // not thrown back into the progress callback.
            CrashReporter.getInstance().recordException(e);
        }

    }

    /**
     * Both ids must resolve in the current layout, since the views are used without a null check.
     * An unset or false "is_dm_on_break" hides the layout.
     */
    public void updateOnBreakBanner(int trackingOffLayoutId, int trackingOffTextId) {
        RelativeLayout onBreakLayout = (RelativeLayout) findViewById(trackingOffLayoutId);
        TextView onBreakText = (TextView) findViewById(trackingOffTextId);
        boolean isOnBreak = preferenceStore.getBoolean("is_dm_on_break");
        if (isOnBreak) {
            String str  = getString(R.string.OnBreakBanner);
            onBreakLayout.setVisibility(View.VISIBLE);
            onBreakText.setText(CommonUtility.getLocalizedString("OnBreakBanner", str, localeManager));
        } else {
            onBreakLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The payload must be JSON with string fields "message" and "type"; a missing key throws
     * JSONException, which is recorded with CrashReporter. The popup shows the payload's message
     * with the star icons, and only when the LEADERBOARD feature is accessible.
     */
    public void showNotificationPopup(String payload) {
        try {
            JSONObject jsonObject = new JSONObject(payload);
            String message = jsonObject.getString("message");
            String type = jsonObject.getString("type");
            char c = 65535;
            int hashCode = type.hashCode();
            if (hashCode != 2187568 /*GIFT tag*/) {
                if (hashCode != 62956419 /*BADGE tag*/) {
                    if (hashCode == 76307824 /*POINT tag*/ && type.equals("POINT")) {
                        c = 2;
                    }
                } else if (type.equals("BADGE")) {
                    c = 0;
                }
            } else if (type.equals("GIFT")) {
                c = 1;
            }
            if (featureToggles.hasAccess("LEADERBOARD")) {
                new InAppNotifications.Notification2(this, message, InAppNotifications.DEFAULT_DURATION, R.drawable.ic_star_gold, R.drawable.ic_star_light).show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordMessage(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * payload must be JSON with "amount" and "moduleId"; notificationType picks the message, and
     * an unrecognised notificationType leaves it empty. Only JSON errors are caught.
     */
    public void showBonusDialog(String payload, String notificationType) {
        try {
            JSONObject jsonObject = new JSONObject(payload);
            String defaultMessage = "";
            String message = defaultMessage;
            // Matching is case-insensitive, so "bonuscompleted" selects the same message. Each
            // branch passes the bundled string resource as the default for the localized lookup.
            if (notificationType.equalsIgnoreCase("BONUSCOMPLETED")) {
                defaultMessage = getString(R.string.BONUSCOMPLETED_MSG);
                message = CommonUtility.getLocalizedString("BONUSCOMPLETED", defaultMessage, localeManager);
            } else if (notificationType.equalsIgnoreCase("NEARTOACHIVETARGET")) {
                defaultMessage = getString(R.string.NEARTOACHIVETARGET_MSG);
                message = CommonUtility.getLocalizedString("NEARTOACHIVETARGET", defaultMessage, localeManager);
            }
            // The prefix is the localized label keyed by the stored "cur_symbol_" preference, with
            // the rupee_symbol resource as the default. The raw "amount" string is appended
            // unformatted, so an amount of "150" yields the prefix followed by 150.
            String amountText = CommonUtility.getLocalizedString(preferenceStore.getString("cur_symbol_"), getString(R.string.rupee_symbol), localeManager) + jsonObject.getString("amount");
            // 5000 is passed to BonusDialog together with the message, the payload's "moduleId"
            // and the amount text. A missing "moduleId" throws before the dialog is built, so
            // nothing is shown.
            new BonusDialog(this, 5000, message, jsonObject.getString("moduleId"), amountText).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The "UPDATE_PASSWORD_SYNC" task publishes no progress and reports to resultcb in
     * onPostExecute. When offline, runSyncTask only shows a toast and resultcb is never called.
     * Separately, if the device is online and the offline table has pending records,
     * DataSyncService is started or, when an instance exists, told to sync.
     */
    public void syncAfterPasswordUpdate(SyncCallback resultcb) {
        runSyncTask("UPDATE_PASSWORD_SYNC", resultcb);
        try {
            if (CommonUtility.isConnectedToNetwork(this) && offlineRepository.countPendingRecords() > 0) {

                // A null instance leads to startService; otherwise the existing instance's
                // startSync is called with TAG.
                DataSyncService service = DataSyncService.getInstance();
                if(service == null) {
                    startService(new Intent(BaseActivity.this, DataSyncService.class));
                } else {
                    service.startSync(TAG);
                }

            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordMessage(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Each int is a view id. syncNow starts a sync immediately when offline records are pending.
     */
    public void setupSyncBanner(int progressBarId, int bannerLayoutId, int countTextId, int syncIconId, int offlineLayoutId, int offlineTextId, boolean syncNow) {
        // The views are looked up on every call, so the ids must belong to the layout currently
        // set. A missing banner or offline layout would fail on the first setVisibility call.
        syncBannerLayout = (LinearLayout) findViewById(bannerLayoutId);
        offlineLayout = (RelativeLayout) findViewById(offlineLayoutId);
        if (CommonUtility.isConnectedToNetwork(this)) {
            offlineLayout.setVisibility(View.GONE);
            syncBannerLayout.setVisibility(View.VISIBLE);
            syncProgressBar = (ProgressBar) findViewById(progressBarId);
            syncCountText = (TextView) findViewById(countTextId);
            syncIcon = (ImageView) findViewById(syncIconId);
            int countAllPendingRecords = CommonUtility.countAllPendingRecords(locationTrackingRepository, odometerDao, offlineRepository, formBuilderImageRepository, shipmentImageMapRepository);
            // The bar's max is the uncapped total and progress starts at 0. Example labels: a
            // count of 1 gives "1 <records_remaining>. ", 37 gives "37 <records_remaining>. " and
            // 250 gives "99+ <records_remaining>. ". A count of 0 hides the banner and sets no new
            // click listener.
            if (countAllPendingRecords == 1) {
                syncProgressBar.setMax(countAllPendingRecords);
                syncProgressBar.setProgress(0);
                syncBannerLayout.setVisibility(View.VISIBLE);
                String str = countAllPendingRecords + " " + CommonUtility.getLocalizedString("records_remaining", getString(R.string.records_remaining), localeManager) + ". ";
                syncCountText.setText(str);
                CommonUtility.startShakeInfinite(this, syncCountText);
                // A tap starts a "data_sync" SyncTask with no callback; its progress comes back
                // through updateSyncBanner and its end hides the banner or shows a network toast.
                syncBannerLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Logger5.info(BaseActivity.getLogTag(), "Click_llSyncBanner_01 ");
                        runSyncTask("data_sync", null);
                    }
                });
            } else if (countAllPendingRecords > 1) {
                syncProgressBar.setMax(countAllPendingRecords);
                syncProgressBar.setProgress(0);
                syncBannerLayout.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                if (countAllPendingRecords < 100) {
                    stringBuilder.append(countAllPendingRecords);
                    stringBuilder.append(" ");
                } else {
                    stringBuilder.append("99+ ");
                }
                stringBuilder.append(CommonUtility.getLocalizedString("records_remaining", getString(R.string.records_remaining), localeManager));
                stringBuilder.append(". ");
                syncCountText.setText(stringBuilder.toString());
                CommonUtility.startShakeInfinite(this, syncCountText);
                syncBannerLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Logger5.info(BaseActivity.getLogTag(), "Click_llSyncBanner_02 ");
                        runSyncTask("data_sync", null);
                    }
                });
            } else {
                syncBannerLayout.setVisibility(View.GONE);
            }
            try {
                // syncNow looks only at the offline table count, not the combined count shown in
                // the banner. With records pending, the icon starts spinning and DataSyncService
                // is started or told to sync.
                if (syncNow && offlineRepository.countPendingRecords() > 0) {
                    syncIcon.startAnimation(rotateAnimation);
                    DataSyncService service = DataSyncService.getInstance();
                    if(service == null) {
                        startService(new Intent(BaseActivity.this, DataSyncService.class));
                    } else {
                        service.startSync(TAG);
                    }
                }
            } catch (Exception e) {
                CrashReporter.getInstance().recordMessage(e.getMessage());
                CrashReporter.getInstance().recordException(e);
            }
            // The return keeps the online path from falling through to the offline layout below.
            return;
        }
        // Offline, only the localized offline notice is shown. The progress bar, count text and
        // icon fields are left as they were.
        offlineLayout.setVisibility(View.VISIBLE);
        syncBannerLayout.setVisibility(View.GONE);
        offlineText = (TextView) findViewById(offlineTextId);
        offlineText.setText(CommonUtility.getLocalizedString("you_are_offline", getString(R.string.you_are_offline), localeManager));
    }

    /**
     * An offline tap gets a toast instead of a task. type is both stored in the task and passed as
     * its only execute argument, which doInBackground compares with "data_sync".
     */
    public void runSyncTask(String type, SyncCallback resultcb) {
        if (!CommonUtility.isConnectedToNetwork(this)) {
            Toast.makeText(this, CommonUtility.getLocalizedString("network_error", getString(R.string.network_error), localeManager), Toast.LENGTH_LONG).show();
            return;
        }
        // AsyncTask.execute uses a serial executor, so a second tap queues a task that starts only
        // after the running one finishes.
        new SyncTask(type, resultcb).execute(type);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Logger5.info(TAG, "onCreate");
        // Keeps the screen on for as long as the screen deriving from this class is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotation);
        rotateAnimation.setRepeatMode(Animation.INFINITE);

        fragmentManager = getSupportFragmentManager();

        mFirebaseAuth = firebaseUtility.getFirebaseAuth();
        mFirebaseUser = mFirebaseAuth.getCurrentUser();

        // A screen opened without a session closes itself unless isAccountExpired is set. finish()
        // does not stop execution, so a subclass's onCreate still runs its own code after
        // super.onCreate returns.
        if (!preferenceStore.getBoolean("isAccountExpired") && !sessionManager.isLoggedIn()) {
            finish();
        }
    }

    /**
     * An inner class so it can read the activity's repositories, preferences and banner views. The
     * AsyncTask order matters: onPreExecute sets the baseline and isRunning on the UI thread,
     * doInBackground loops on a worker thread, and onProgressUpdate and onPostExecute update the
     * UI.
     */
    public class SyncTask extends AsyncTask<String, Integer, String> {
        public SyncCallback callback;
        public String syncType;
        /**
         * Pending count taken once in onPreExecute; it is the fixed total against which progress
         * is published.
         */
        private int totalCount = 0;
        /**
         * Taken in onPreExecute and passed to countPendingRecordsSince on every pass of the loop,
         * both in its condition and in the recount.
         */
        private String timestamp = null;
        /**
         * Written on the UI thread in onPreExecute and onCancelled, and read and cleared by the
         * worker loop, hence volatile. It is false until onPreExecute runs, and the loop does not
         * start while it is false.
         */
        private volatile boolean isRunning = false;
        /**
         * Counts loop passes that found DataSyncService already running with offline records still
         * pending while online. At 10 the service is restarted and the counter reset.
         */
        private int serviceThresholdCheckCount = 0;

        /**
         * A null callback leaves the field unset. Non-"data_sync" completions check for it before
         * reporting a result.
         */
        public SyncTask(String type, SyncCallback resultcb) {
            syncType = type;
            if (resultcb != null) {
                callback = resultcb;
            }
        }

        /**
         * Used only in the loop condition; every other connectivity check goes through
         * CommonUtility.isConnectedToNetwork. With no active network it returns false.
         */
        public final boolean isNetworkConnected() {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                //Internet is connected
                return true;
            } else {
                //No internet connection.
                return false;
            }
        }

        /**
         * Loops while records are pending, the network is up and isRunning holds, pausing one
         * second per pass. The loop ends when the count reaches 0, the network drops, the user
         * logs out (break) or the task is cancelled. Only connectivity after the loop chooses the
         * result: a logout while online returns "Task Completed.", and losing the network returns
         * "Task interrupted".
         */
        public String doInBackground(String... types) {
            // Progress is published only when the execute argument equals this value, ignoring
            // case.
            String str = "data_sync";
            while (CommonUtility.countPendingRecordsSince(locationTrackingRepository, odometerDao, offlineRepository, formBuilderImageRepository, shipmentImageMapRepository, timestamp) > 0 && isNetworkConnected() && isRunning) {

                String s = DateUtils2.formatMillis(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");

                StringBuilder sb = new StringBuilder();
                sb.append(s);
                sb.append(" : LogoutSyncTask Base : doInBackground before : odometer table record count = ");
                sb.append(odometerDao.getPendingCount());
                sb.append(", offline table count = ");
                sb.append(offlineRepository.countPendingRecords());
                // Each pass appends the odometer and offline-table counts to APICallLogs.txt
                // through the location service's log helper.
                NorvaLiaLocationService.Companion.appendToLogFile(getApplicationContext(), sb.toString(), "APICallLogs.txt");
                // Logging out ends the loop before any service is touched on that pass.
                if (!sessionManager.isLoggedIn()) {
                    break;
                }
                int i = 0;
                // Recounted after the log, so the value published below reflects this pass.
                i = CommonUtility.countPendingRecordsSince(locationTrackingRepository, odometerDao, offlineRepository, formBuilderImageRepository, shipmentImageMapRepository, timestamp);

                if (i > 0) {
                    try {
                        // If the location service is running, its threshold timestamp and syncing
                        // mode are refreshed and it is asked to sync pending data. If it is not
                        // running and the user is logged in, it is started, in offline mode when
                        // the network is down.
                        if (NorvaLiaLocationService.Companion.getInstance() != null) {
                            NorvaLiaLocationService.Companion.setThresholdTimestamp(System.currentTimeMillis());
                            if (CommonUtility.isConnectedToNetwork(BaseActivity.this)) {
                                NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_ONLINE");
                            } else {
                                NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_OFFLINE");
                            }
                            NorvaLiaLocationService.Companion.getInstance().syncIfPending();
                        } else if (sessionManager.isLoggedIn()) {
                            if (CommonUtility.isConnectedToNetwork(BaseActivity.this)) {
                                CommonUtility.startTrackingServiceWithoutMode(BaseActivity.this, BaseActivity.getLogTag());
                            } else {
                                Logger5.debug(BaseActivity.getLogTag(), "BaseActivity_doInBackground2_startForegroundService");
                                CommonUtility.startTrackingService(BaseActivity.this, "TRACKING_MODE_OFFLINE", BaseActivity.getLogTag());
                            }
                        }
                        // Starts DataSyncService only when offline records are pending, the
                        // service is not running and the network is up.
                        if (offlineRepository.hasPendingRecords() && !CommonUtility.isServiceRunning(DataSyncService.class, BaseActivity.this)) {
                            if (CommonUtility.isConnectedToNetwork(BaseActivity.this)) {
                                Intent intent = new Intent(BaseActivity.this, DataSyncService.class);
                                startService(intent);
                            }
                        }
                        // With absent tracking disabled, tracking runs only while present
                        if (featureToggles.hasAccess("DISABLE_ABSENT_TRACKING")) {
                            if (preferenceStore.getBoolean("IS_PRESENT")) {
                                if (sessionManager.isLoggedIn()) {
                                    if (CommonUtility.isConnectedToNetwork(BaseActivity.this)) {
                                        CommonUtility.startTrackingServiceWithoutMode(BaseActivity.this, BaseActivity.getLogTag());
                                    } else {
                                        Logger5.debug(BaseActivity.getLogTag(), "BaseActivity_doInBackground3_startForegroundService");
                                        CommonUtility.startTrackingService(BaseActivity.this, "TRACKING_MODE_OFFLINE", BaseActivity.getLogTag());
                                    }
                                }
                            } else {
                                CommonUtility.stopTrackingService(false, BaseActivity.this, (BaseActivity.getLogTag() + " doInBackground"));
                            }
                        } else if (sessionManager.isLoggedIn()) {
                            if (CommonUtility.isConnectedToNetwork(BaseActivity.this)) {
                                CommonUtility.startTrackingServiceWithoutMode(BaseActivity.this, BaseActivity.getLogTag());
                            } else {
                                Logger5.debug(BaseActivity.getLogTag(), "BaseActivity_doInBackground4_startForegroundService");
                                CommonUtility.startTrackingService(BaseActivity.this, "TRACKING_MODE_OFFLINE", BaseActivity.getLogTag());
                            }
                        }
                        // The broadcast action comes from a string resource, so receivers must
                        // register for that same resource value.
                        Intent broadcastIntent = new Intent(getResources().getString(R.string.sync_offline_record_receiver));
                        sendBroadcast(broadcastIntent);
                        if (offlineRepository.hasPendingRecords()) {
                            if (CommonUtility.isConnectedToNetwork(BaseActivity.this)) {
                                if (!CommonUtility.isServiceRunning(DataSyncService.class, BaseActivity.this)) {
                                    Intent intent = new Intent(BaseActivity.this, DataSyncService.class);
                                    startService(intent);
                                } else {
                                    // A watchdog for a stalled service. Each pass is about a
                                    // second apart, so ten passes that find the service running
                                    // with records still pending write a handshake line to the
                                    // log, reset the counter and restart the service with stopSelf
                                    // then startService. Example: the counter at 9 becomes 10 on
                                    // the next such pass and triggers the restart. Passes where
                                    // the service is not running leave the counter unchanged.
                                    serviceThresholdCheckCount++;
                                    if (serviceThresholdCheckCount == 10) {
                                        try {
                                            String s2 = DateUtils2.formatMillis(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                            StringBuilder sb2 = new StringBuilder();
                                            sb2.append(s2);
                                            sb2.append(" : HandShake Response BaseActivity: ");
                                            sb2.append(CommonUtility.checkInternetConnection());
                                            NorvaLiaLocationService.Companion.appendToLogFile(getApplicationContext(), sb2.toString(), "APICallLogs.txt");
                                        } catch (Exception e) {
                                            Logger5.logThrowable(e);
                                        }
                                        serviceThresholdCheckCount = 0;
                                        Service service = DataSyncService.getInstance();
                                        if (service != null) {
                                            service.stopSelf();
                                            Intent intent = new Intent(BaseActivity.this, DataSyncService.class);
                                            startService(intent);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure in one pass is logged, and the loop still publishes progress
                        // and sleeps before checking its condition again.
                        Logger5.logThrowable(e);
                    }
                }
                // Publishes (remaining, starting total) in the order onProgressUpdate expects;
                // other task types leave the banner alone.
                if (types[0].equalsIgnoreCase(str)) {
                    publishProgress(Integer.valueOf(i), Integer.valueOf(totalCount));
                }

                try {
                    // The one-second sleep paces the count queries, the service checks and the
                    // watchdog counter.
                    Thread.sleep(1000);
                    Logger5.debug(getLogTag(), "totalCount: " + totalCount);
                    Logger5.debug(getLogTag(), "count: " + i);
                    // Cancellation is noticed here once per pass; clearing isRunning makes the
                    // loop condition fail on the next check.
                    if (isCancelled()) {
                        isRunning = false;
                    }
                } catch (InterruptedException e) {
                    Logger5.logThrowable(e);
                }
            }
            // onPostExecute compares the returned text with "Task interrupted" ignoring case, so
            // the two strings must change together. Toast errors here are caught and logged.
            if (!CommonUtility.isConnectedToNetwork(BaseActivity.this)) {
                try {
                    Toast.makeText(BaseActivity.this, CommonUtility.getLocalizedString("network_error", BaseActivity.this.getString(R.string.network_error), localeManager), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Logger5.log(TAG, e.getMessage());
                }
                return "Task interrupted";
            }
            return "Task Completed.";
        }

        /**
         * Does nothing if the user is no longer logged in, so the callback is not called after a
         * logout. For "data_sync" the spinner is stopped, then either a network toast is shown or
         * the banner is hidden. For other types the callback receives false on interruption and
         * true otherwise.
         */
        public void onPostExecute(String result) {
            try {
                if (sessionManager.isLoggedIn()) {
                    if (syncType.equalsIgnoreCase("data_sync")) {
                        try {
                            if (!rotateAnimation.hasEnded()) {
                                rotateAnimation.cancel();
                            }
                        } catch (Exception e) {
                            Logger5.log(getLogTag(), e.getMessage());
                        }
                        try {
                            if ("Task interrupted".equalsIgnoreCase(result)) {
                                Toast.makeText(BaseActivity.this, CommonUtility.getLocalizedString("network_error", BaseActivity.this.getString(R.string.network_error), localeManager), Toast.LENGTH_LONG).show();
                            } else {
                                // syncBannerLayout is null if no setup method ran; the resulting
                                // exception is caught and logged.
                                syncBannerLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Logger5.warn(TAG, e.getMessage());
                        }
                    } else if ("Task interrupted".equalsIgnoreCase(result)) {
                        Toast.makeText(BaseActivity.this, CommonUtility.getLocalizedString("network_error", BaseActivity.this.getString(R.string.network_error), localeManager), Toast.LENGTH_LONG).show();
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    } else if (callback != null) {
                        callback.onResult(true);
                    }
                }
            } catch (Exception e) {
                Logger5.warn(getLogTag(), e.getMessage());
            }
        }

        /**
         * Runs on the UI thread before the loop. totalCount comes from countAllPendingRecords
         * while the loop uses countPendingRecordsSince with the timestamp taken here, so the two
         * counts can differ.
         */
        public void onPreExecute() {
            super.onPreExecute();
            timestamp = DateUtils2.formatNow("yyyy-MM-dd'T'HH:mm:ss'Z'");

            totalCount = CommonUtility.countAllPendingRecords(locationTrackingRepository, odometerDao, offlineRepository, formBuilderImageRepository, shipmentImageMapRepository);
            Logger5.debug(getLogTag(), "totalCount Before " + totalCount);
            // Setting isRunning here is what lets the worker loop start.
            isRunning = true;
            if (NorvaLiaLocationService.Companion.getInstance() != null) {
                NorvaLiaLocationService.Companion.setThresholdTimestamp(System.currentTimeMillis());
                if (CommonUtility.isConnectedToNetwork(BaseActivity.this)) {
                    NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_ONLINE");
                } else {
                    NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_OFFLINE");
                }
            } else if (sessionManager.isLoggedIn()) {
                if (CommonUtility.isConnectedToNetwork(BaseActivity.this)) {

                    CommonUtility.startTrackingServiceWithoutMode(BaseActivity.this, BaseActivity.getLogTag());
                } else {
                    Logger5.debug(BaseActivity.getLogTag(), "BaseActivity_onPreExecute1_startForegroundService");
                    CommonUtility.startTrackingService(BaseActivity.this, "TRACKING_MODE_OFFLINE", BaseActivity.getLogTag());
                }
            }
            // The same resource-named broadcast the loop sends on each pass; the service start
            // below follows the same rule as in the loop.
            Intent intent = new Intent(getResources().getString(R.string.sync_offline_record_receiver));
            sendBroadcast(intent);
            try {
                if (offlineRepository.hasPendingRecords()) {
                    if (!CommonUtility.isServiceRunning(DataSyncService.class, BaseActivity.this)) {
                        if (CommonUtility.isConnectedToNetwork(BaseActivity.this)) {
                            intent = new Intent(BaseActivity.this, DataSyncService.class);
                            startService(intent);
                        }
                    }
                }
            } catch (Exception e) {
                Logger5.logThrowable(e);
            }
        }

        /**
         * values[0] is the remaining count and values[1] the starting total, in the order
         * doInBackground publishes them.
         */
        public void onProgressUpdate(Integer... values) {
            // Keeps all banner text and progress logic in updateSyncBanner.
            updateSyncBanner(values[0], values[1]);
        }

        /**
         * AsyncTask calls this instead of onPostExecute once a cancelled task's doInBackground
         * returns, so a cancelled sync shows no toast and does not report to its callback.
         */
        public void onCancelled() {
            isRunning = false;
        }
    }

    /**
     * Static so the anonymous click listeners and log calls can reach TAG.
     */
    public static String getLogTag() {
        return TAG;
    }

    /**
     * Static accessors through which locationMockReceiver reads and writes mDialogLocationMock;
     * setMockDialog returns the dialog it stores.
     */
    public static Dialog getMockDialog(BaseActivity baseActivity) {
        return baseActivity.mDialogLocationMock;
    }

    public static Dialog setMockDialog(BaseActivity baseActivity, Dialog dialogLocationMock) {
        baseActivity.mDialogLocationMock = dialogLocationMock;
        return dialogLocationMock;
    }

    /**
     * Acts on the "isLocationMocked" preference. If it is true and a mock dialog is showing,
     * verify_layout is hidden and apply_button enabled. If it is true and no dialog exists, one is
     * built, counted and shown; a dialog that exists but is hidden is left as is. If the
     * preference is false, any existing dialog is dismissed, which lets its listener decrement the
     * count.
     */
    public BroadcastReceiver locationMockReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            boolean isMocked = intent.getBooleanExtra("is_location_mocked", false);
            if (preferenceStore.getBoolean("isLocationMocked")) {
                if (getMockDialog(BaseActivity.this) != null) {
                    if (getMockDialog(BaseActivity.this).isShowing()) {
                        getMockDialog(BaseActivity.this).findViewById(R.id.verify_layout).setVisibility(View.INVISIBLE);
                        getMockDialog(BaseActivity.this).findViewById(R.id.apply_button).setEnabled(true);
                    }
                } else {
                    setMockDialog(BaseActivity.this, CommonUtility.createMockLocationDialog(BaseActivity.this, localeManager, new DialogActionListener() {
                        @Override
                        public void onNegative() {
                            analyticsLogger.logEvent("Mock_Location_Cancelled");
                            // Cancelling closes every activity in this task with finishAffinity.
                            finishAffinity();
                        }

                        @Override
                        public void onPositive() {
                            analyticsLogger.logEvent("Mock_Location_Verified");
                        }
                    }));
                    if (getMockDialog(BaseActivity.this) != null) {
                        getMockDialog(BaseActivity.this).setOnDismissListener(dialog -> onMockDialogDismissed(dialog));
                        CommonUtility.incrementDialogCount(preferenceStore, "mDialogLocationMock BA");
                        getMockDialog(BaseActivity.this).show();
                    }
                }
            } else if (getMockDialog(BaseActivity.this) != null) {
                getMockDialog(BaseActivity.this).dismiss();
            }
        }
    };

    /**
     * Codes 10, 101 and 110 map to the foreground-location, notification and background-location
     * requests named in the logged events. Only the first grant result is checked, and an empty
     * array, which the platform returns for an interrupted request, counts as denied. A grant only
     * returns.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger5.debug(TAG, "onRequestPermissionsResult :-" + requestCode);
        switch (requestCode) {
            case 10:

                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    analyticsLogger.logEvent("Foreground_Location_Permission_Denied");
                    Logger5.debug(TAG, "Permission Denied ");
                    return;
                }
                return;
            case 101:

                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    analyticsLogger.logEvent("Post_Notifications_Permission_Denied");
                    Logger5.debug(TAG, "Permission Denied ");
                    return;
                }
                return;
            case 110:

                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    analyticsLogger.logEvent("Background_Location_Permission_Denied");
                    Logger5.debug(TAG, "Permission Denied ");
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onResume() {
        Logger5.info(TAG, "onResume");
        // The flag is set before super.onResume, and a failure in super.onResume is logged so the
        // checks below still run.
        isBaseActivityAlive = true;
        try {
            super.onResume();

        } catch (Exception e) {
            Logger5.warn(TAG, e.getMessage());
        }

        // The consent check runs only when show_consent_form is set and CONSENT_ACTION is
        // accessible.
        if (preferenceStore.getBoolean("show_consent_form") && featureToggles.hasAccess("CONSENT_ACTION")){
            checkConsentFormExpiry();
        }

        // Registered on every resume and unregistered in onPause, so the receiver only acts while
        // this screen is in front. The priority only affects ordered broadcasts.
        IntentFilter mockFilter = new IntentFilter("Location_Mocked");
        mockFilter.setPriority(999);  // Highest priority

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+ (Oreo)
            registerReceiver(locationMockReceiver, mockFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Android 7.x and below
            registerReceiver(locationMockReceiver, mockFilter);
        }

        try {
            // last_app_open is written here and again in onDestroy.
            preferenceStore.putLong("last_app_open", System.currentTimeMillis());

            // The GPS dialog is built only when LOCATION_TRIGGERS is not accessible. The old
            // dialog is dismissed first so its listener decrements before the new one increments,
            // which keeps the count from growing across resumes. A null from the factory means
            // nothing is shown or counted.
            if(!featureToggles.hasAccess("LOCATION_TRIGGERS")) {

                if (mDialogGPS != null && mDialogGPS.isShowing()) {
                    mDialogGPS.dismiss();
                }
                mDialogGPS = CommonUtility.createLocationServicesDialog(this, localeManager, true);
                if (mDialogGPS != null) {
                    mDialogGPS.setOnDismissListener(dialog -> onGpsDialogDismissed(dialog));
                    CommonUtility.incrementDialogCount(preferenceStore, "mDialogGPS BA");
                    mDialogGPS.show();
                }
            }
            if (mDialogTime != null && mDialogTime.isShowing()) {
                mDialogTime.dismiss();
            }
            // The time dialog is rebuilt on each resume with the same dismiss-then-replace
            // pattern, and counted only when the factory returns one.
            mDialogTime = CommonUtility.createTimeDialog(this, localeManager, preferenceStore);
            if (mDialogTime != null) {
                mDialogTime.setOnDismissListener(dialog -> onTimeDialogDismissed(dialog));
                CommonUtility.incrementDialogCount(preferenceStore, "mDialogTime BA");
                mDialogTime.show();
            }
            // Mirrors locationMockReceiver: a set preference rebuilds and shows the mock dialog,
            // and a cleared one dismisses any showing dialog.
            if (preferenceStore.getBoolean("isLocationMocked")) {
                if (mDialogLocationMock != null && mDialogLocationMock.isShowing()) {
                    mDialogLocationMock.dismiss();
                }
                mDialogLocationMock = CommonUtility.createMockLocationDialog(this, localeManager, new DialogActionListener() {
                    @Override
                    public void onNegative() {
                        analyticsLogger.logEvent("Mock_Location_Cancelled");
                        finishAffinity();
                    }

                    @Override
                    public void onPositive() {
                        analyticsLogger.logEvent("Mock_Location_Verified");
                    }
                });
                if (mDialogLocationMock != null) {
                    mDialogLocationMock.setOnDismissListener(dialog -> onMockDialogDismissed(dialog));
                    CommonUtility.incrementDialogCount(preferenceStore, "mDialogLocationMock BA");
                    mDialogLocationMock.show();
                }
            } else if (mDialogLocationMock != null && mDialogLocationMock.isShowing()) {
                mDialogLocationMock.dismiss();
            }

            // This dialog has no dismiss listener set here, so its count is decremented explicitly
            // under the "background" tag.
            if (mDialogBgndPermission != null && mDialogBgndPermission.isShowing()) {
                mDialogBgndPermission.dismiss();
                CommonUtility.decrementDialogCount(preferenceStore, "background");
            }
            // On Android 11 and later, once application.initialized is set, the permission dialog
            // is built unless both fine and background location are granted. Fine location without
            // background location takes the first branch; missing fine location takes the second.
            // It is stored here without a show call or count increment.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && application.initialized) {
                if(hasPermission("android.permission.ACCESS_FINE_LOCATION") && !hasPermission("android.permission.ACCESS_BACKGROUND_LOCATION")) {

                    mDialogBgndPermission = CommonUtility.createLocationPermissionDialog(BaseActivity.this, localeManager, analyticsLogger, application, preferenceStore);
                } else if(!hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                    mDialogBgndPermission = CommonUtility.createLocationPermissionDialog(BaseActivity.this, localeManager, analyticsLogger, application, preferenceStore);
                }
            }
        } catch (Exception e) {
            Logger5.warn(TAG, e.getMessage());
        }

    }

    /**
     * Clears isBaseActivityAlive before the receiver is removed. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, hence the try.
     */
    public void onPause() {
        super.onPause();
        isBaseActivityAlive = false;
        Logger5.info(TAG, "onPause");
        try {
            if (locationMockReceiver != null) {
                unregisterReceiver(locationMockReceiver);
            }
        } catch (Exception e) {
            Logger5.logThrowable(e);
        }
    }


    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public void onStop() {
        super.onStop();
        Logger5.info(TAG, "onStop");
    }

    /**
     * Dismissing each showing dialog fires its dismiss listener, so the shared count drops before
     * the screen goes away; isBaseActivityAlive is already false, so no review is scheduled.
     */
    public void onDestroy() {
        super.onDestroy();
        isBaseActivityAlive = false;
        if (mDialogGPS != null && mDialogGPS.isShowing()) {
            mDialogGPS.dismiss();
        }
        if (mDialogTime != null && mDialogTime.isShowing()) {
            mDialogTime.dismiss();
        }
        if (mDialogLocationMock != null && mDialogLocationMock.isShowing()) {
            mDialogLocationMock.dismiss();
        }
        preferenceStore.putLong("last_app_open", System.currentTimeMillis());
    }

    /**
     * Returns the manager captured in onCreate, which is null before onCreate runs.
     */
    public FragmentManager obtainFragmentManager() {
        return fragmentManager;
    }


    /**
     * Same layout rules as setupSyncBanner. When isTrackingSyncingAllow is false, the tracking-off
     * layout replaces the sync banner and no count or sync happens.
     */
    public void setupSyncBannerNew(int progressBarId, int bannerLayoutId,
                                      int countTextId, int syncIconId,
                                      int offlineLayoutId,
                                      int offlineTextId,
                                      boolean syncNow,
                                      int trackingOffLayoutId, boolean isTrackingSyncingAllow) {
        syncBannerLayout = (LinearLayout) findViewById(bannerLayoutId);
        offlineLayout = (RelativeLayout) findViewById(offlineLayoutId);
        // trackingOffLayoutId must resolve in every case, since each path sets its visibility.
        trackingOffLayout = (RelativeLayout) findViewById(trackingOffLayoutId);
        Logger5.info(TAG, "startDataSyncServiceNew_OK");
        if (CommonUtility.isConnectedToNetwork(this)) {
            offlineLayout.setVisibility(View.GONE);
            // When allowed, the path matches setupSyncBanner, with the tracking-off layout hidden.
            if (isTrackingSyncingAllow) {
                Logger5.info(TAG, "isTrackingSyncingAllow: true ");
                syncBannerLayout.setVisibility(View.VISIBLE);
                trackingOffLayout.setVisibility(View.GONE);
                syncProgressBar = (ProgressBar) findViewById(progressBarId);
                syncCountText = (TextView) findViewById(countTextId);
                syncIcon = (ImageView) findViewById(syncIconId);
                int countAllPendingRecords = CommonUtility.countAllPendingRecords(locationTrackingRepository, odometerDao, offlineRepository, formBuilderImageRepository, shipmentImageMapRepository);
                // Same labels as setupSyncBanner: 1 gives "1 …", 2 to 99 the exact number, and 100
                // or more "99+ "; 0 hides the banner.
                if (countAllPendingRecords == 1) {
                    syncProgressBar.setMax(countAllPendingRecords);
                    syncProgressBar.setProgress(0);
                    syncBannerLayout.setVisibility(View.VISIBLE);
                    String str = countAllPendingRecords + " " + CommonUtility.getLocalizedString("records_remaining", getString(R.string.records_remaining), localeManager) + ". ";
                    syncCountText.setText(str);
                    CommonUtility.startShakeInfinite(this, syncCountText);
                    syncBannerLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Logger5.info(BaseActivity.getLogTag(), "Click_llSyncBanner_01 ");
                            runSyncTask("data_sync", null);
                        }
                    });
                } else if (countAllPendingRecords > 1) {
                    syncProgressBar.setMax(countAllPendingRecords);
                    syncProgressBar.setProgress(0);
                    syncBannerLayout.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    if (countAllPendingRecords < 100) {
                        stringBuilder.append(countAllPendingRecords);
                        stringBuilder.append(" ");
                    } else {
                        stringBuilder.append("99+ ");
                    }
                    stringBuilder.append(CommonUtility.getLocalizedString("records_remaining", getString(R.string.records_remaining), localeManager));
                    stringBuilder.append(". ");
                    syncCountText.setText(stringBuilder.toString());
                    CommonUtility.startShakeInfinite(this, syncCountText);
                    syncBannerLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Logger5.info(BaseActivity.getLogTag(), "Click_llSyncBanner_02 ");
                            runSyncTask("data_sync", null);
                        }
                    });
                } else {
                    syncBannerLayout.setVisibility(View.GONE);
                }
                try {
                    // Only the offline table count decides whether to start syncing now, and the
                    // icon spins while DataSyncService starts or syncs.
                    if (syncNow && offlineRepository.countPendingRecords() > 0) {
                        syncIcon.startAnimation(rotateAnimation);

                        DataSyncService dataSyncServiceinstance = DataSyncService.getInstance();
                        if(dataSyncServiceinstance == null) {
                            startService(new Intent(BaseActivity.this, DataSyncService.class));
                        } else {
                            dataSyncServiceinstance.startSync(TAG);
                        }
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordMessage(e.getMessage());
                    CrashReporter.getInstance().recordException(e);
                }
            } else {
                // Tracking-off state: the banner is hidden and no count, listener or service start
                // happens.
                Logger5.info(TAG, "isTrackingSyncingAllow: false ");
                syncBannerLayout.setVisibility(View.GONE);
                trackingOffLayout.setVisibility(View.VISIBLE);
            }

            return;
        }
        // Offline overrides both the sync banner and the tracking-off layout, leaving only the
        // localized offline notice.
        offlineLayout.setVisibility(View.VISIBLE);
        syncBannerLayout.setVisibility(View.GONE);
        trackingOffLayout.setVisibility(View.GONE);
        offlineText = (TextView) findViewById(offlineTextId);
        offlineText.setText(CommonUtility.getLocalizedString("you_are_offline", getString(R.string.you_are_offline), localeManager));
    }

}
