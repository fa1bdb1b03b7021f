/*
 * Drives the dashboard screen. It answers the view's queries from injected repositories and
 * preferences, and it runs the network calls for attendance, breaks, trip start and stop, logout,
 * push-token upload, help videos, custom forms and service areas. Trip stop and logout share one
 * path. logoutUser decides whether an end odometer reading is still needed. logoutUserAsync may
 * divert to a pending trip-end form, and otherwise LogoutSyncTask drains pending offline records
 * before calling stopTrip or sendLogoutRequest. The requestType and actionPostOdometer fields
 * carry state across the odometer dialog, so that onTripEndOdometerCompleted can resume that path
 * later. Results go back through the view, and most calls also append a timestamped line to
 * APICallLogs.txt through the location service.
 */
package com.norvalia.tracknext.ui.dashboard;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureJson;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;
import com.norvalia.tracknext.dataSource.domain.FormStatusModel;
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse;
import com.norvalia.tracknext.dataSource.domain.response.OdometerGetStatusResponse;
import com.norvalia.tracknext.dataSource.domain.response.UserResponse;
import com.norvalia.tracknext.service.dataSync.DataSyncService;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.appwidget.TrackNextWidgetProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OdometerData;
import unnamed.NorvaLiaConstants;
import unnamed.ApiUrls;
import unnamed.DashboardPresenterContract;
import unnamed.ShipmentAlertDao;
import unnamed.ApiDataSource;
import unnamed.DashboardView;
import unnamed.CommonUtility;
import com.google.firebase.database.DataSnapshot;
import unnamed.LabelEntity;
import unnamed.UserRepository;
import unnamed.SnackbarHelper;
import unnamed.LabelsRepository;
import unnamed.ShipmentLocationBean;
import unnamed.FormBuilderImageRepository;
import unnamed.DynamicFormViewBuilder;
import unnamed.PreferencesManager;
import unnamed.DateUtils2;
import unnamed.ApiError;
import unnamed.AlertsRepository;
import unnamed.CompletedOrderRepository;
import unnamed.FormBuilderRepository;
import unnamed.OdometerDao2;
import com.google.gson.GsonBuilder;
import unnamed.ShipmentLocationRepository2;
import unnamed.CrashReporter;
import unnamed.StatusMessageResponse;
import unnamed.FormStructureListResponse;
import unnamed.OdometerCompletedListener;
import unnamed.MediaItem;
import unnamed.MenuAccessRepository;
import unnamed.ContentItemRepository;
import com.squareup.moshi.Moshi;
import unnamed.ShortcutUtils;
import unnamed.PackageInfoUtils;
import unnamed.LocationTrackingRepository;
import unnamed.ClientPropertyRepository;
import unnamed.NotificationHelper;
import unnamed.FirebaseUtility;
import unnamed.OdometerStatusRepository;
import unnamed.ShipmentLocationDao2;
import unnamed.FormStatusRepository;
import com.google.firebase.database.DatabaseError;
import unnamed.OfflineData;
import unnamed.CustomFieldsRepository;
import unnamed.TripIdRefresher;
import unnamed.ApiResponseListener;
import com.google.firebase.database.ValueEventListener;
import unnamed.VendorBranchSource;
import unnamed.Logger5;
import unnamed.AttendedOrdersResponse;
import unnamed.OfflineRepository;
import unnamed.ShipmentImageDao2;
import unnamed.VendorListResponse;

/**
 * Presenter for the dashboard screen.
 */
public class DashboardPresenter implements DashboardPresenterContract, OdometerCompletedListener {
    /**
     * Receives the presenter's results. It is called from API listeners and from AsyncTask
     * onPostExecute methods, which run after the method that started the work has returned.
     */
    @Inject
    DashboardView         view;
    /**
     * Holds odometer status records received from the server. logoutUser reads the last one,
     * getOdometerLiveStatus saves into it, and shouldShowOdometer looks one up by trip id and
     * status.
     */
    @Inject
    OdometerStatusRepository odometerRepository;
    @Inject
    Context               context;
    /**
     * Typed UserRepository despite the field name. It supplies the current user and whether a
     * session is active; LogoutSyncTask stops its sync loop as soon as the session is no longer
     * active.
     */
    @Inject
    UserRepository        sessionManager;
    @Inject
    ShipmentImageDao2 shipmentImageMapRepository;
    /**
     * Local odometer readings. Its latest record is the fallback check in logoutUser and
     * shouldShowOdometer, and its pending count is part of the record total that LogoutSyncTask
     * waits on.
     */
    @Inject
    OdometerDao2          odometerDao;
    @Inject
    FormBuilderRepository formRepository;
    @Inject
    FormBuilderImageRepository formBuilderImageRepository;
    /**
     * Stores completion statuses for the TRIPSTART_AFTER and TRIPEND_AFTER forms. A status of 0
     * makes startTrip or logoutUserAsync open the trip form instead of calling the trip API.
     */
    @Inject
    FormStatusRepository     formStatusRepository;
    /**
     * Queue of records saved while offline. stopTrip writes an offline stop record into it, and
     * LogoutSyncTask keeps looping while it still has pending records.
     */
    @Inject
    OfflineRepository offlineDataRepository;
    @Inject
    LabelsRepository        labelsRepository;
    @Inject
    CustomFieldsRepository          customFieldsRepository;
    @Inject
    ApiDataSource apiClient;
    /**
     * Key-value store shared with the rest of the app. Keys such as TRIP_ID, IS_TRIP_STARTED,
     * MODEL_TYPE and the various FETCHED flags carry state between this presenter's calls and
     * other components.
     */
    @Inject
    PreferencesManager        preferences;
    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;
    @Inject
    ShipmentLocationDao2  shipmentLocationDao;
    @Inject
    LocationTrackingRepository locationTrackingRepository;
    @Inject
    ContentItemRepository contentItemRepository;
    @Inject
    TrackNextApplication  application;
    @Inject
    FirebaseUtility                  firebaseUtility;
    @Inject
    CompletedOrderRepository completedOrderRepository;
    @Inject
    VendorBranchSource vendorBranchSource;
    @Inject
    AlertsRepository     alertsRepository;
    @Inject
    ShipmentAlertDao shipmentAlertDao;
    @Inject
    ClientPropertyRepository clientPropertyRepository;
    /**
     * Typed MenuAccessRepository. hasAccess(name) gates the optional behaviour used here, such as
     * the odometer popups, offline trip stop, beat planning, consent and service-area download.
     */
    @Inject
    MenuAccessRepository     featureFlags;
    private static final String LOGOUT_USER = "LOGOUT_USER";
    private static final String START_TRIP = "START_TRIP";
    /**
     * Marker stored in actionPostOdometer. onTripEndOdometerCompleted compares the field against
     * this value to decide whether to resume the stop-trip flow.
     */
    private static final String STOP_TRIP = "STOP_TRIP";
    /**
     * Log tag given to Logger5; it is also written into several APICallLogs.txt lines.
     */
    private static final String TAG = "b";
    private final String DEFAULT_ODOMETER_BUTTON_CLICK = "DEFAULT_ODOMETER_BUTTON_CLICK";
    /**
     * Limit for failed FCM token uploads. The delays before attempts 1 to 7 are 5, 10, 20, 40, 80,
     * 160 and 320 seconds. The eighth failure exceeds 7 and cancels retrying instead.
     */
    private final double maxAttempt = 7;
    /**
     * Holds the most recent LogoutSyncTask returned by execute(). logoutUserAsync and
     * signOutAfterOdometer each replace it when they start a new one.
     */
    public AsyncTask logoutSyncTask;
    /**
     * Set to STOP_TRIP by logoutUser when an odometer reading must be captured before stopping.
     * onTripEndOdometerCompleted sets it back to "" once the flow has resumed.
     */
    private String actionPostOdometer;
    public List<String> pendingKeys = new ArrayList<>();
    private List<Long> shipmentLocationIds = new ArrayList<>();
    /**
     * Read when a FormBuilderLoaderTask finishes. While it is false, the loader sets
     * isFormDataCompletelyLoaded instead of looking at in-transit shipments.
     */
    private Boolean isCurrentOrderLoaded = false;
    private Boolean isFormDataCompletelyLoaded = false;
    /**
     * Thread and main-looper handler used by the most recent FormBuilderLoaderTask. Every
     * successful form save replaces both, so a FormRenderRunnable posts to whichever handler is
     * current when it finishes.
     */
    private Thread extractorThread;
    private Handler extractorHandler;
    /**
     * Last Boolean received by extractorHandler from a FormRenderRunnable.
     */
    private boolean flagMessage;
    /**
     * setupDashboard sets isP2P when MODEL_TYPE is "OD" and sets isFMLM otherwise. isP2P then
     * gates the service-area download.
     */
    private boolean isP2P = false;
    private boolean isFMLM = false;
    /**
     * Last request type given to logoutUser. startTrip and onTripEndOdometerCompleted read it
     * later; it stays null if logoutUser has never run.
     */
    private String requestType;
    /**
     * True from the start of a service-area request until the request fails or
     * ServiceAreaFetchTask posts its result.
     */
    private boolean isServiceAreaDowloading = false;
    /**
     * Number of failed token uploads in the current retry sequence. sendFcmToken increments it on
     * each failure, and cancelPeriodicUpdate resets it.
     */
    private double attemptCount = 0;
    /**
     * Handler and runnable from the latest scheduleDeviceTokenRetry call, kept so that
     * cancelPeriodicUpdate can remove the pending retry.
     */
    private Handler handler;
    private Runnable periodicUpdate;
    /**
     * Cached by setupDashboard and read by stopTrip to pick the V2 stop URL. startTrip asks the
     * repository again at call time. Before setupDashboard runs this is false, so stopTrip uses
     * STOP_TRIP_URL.
     */
    private boolean isAPIVersionTwo = false;


    /**
     * One entry is appended for each FormBuilderLoaderTask that finishes. The list is created in
     * the constructor because injected fields are not ready there.
     */
    private final List<Boolean> isFormLoadedFor ;



    /**
     * Resetting the counter makes the next failure sequence start again from the 5-second delay.
     * Only the runnable from the latest scheduleDeviceTokenRetry is removed; before the first
     * retry, handler and periodicUpdate are null and nothing is removed.
     */
    @Override
    public void cancelPeriodicUpdate() {
        this.attemptCount = 0;
        if (periodicUpdate != null && handler != null) {
            handler.removeCallbacks(periodicUpdate);
        }
    }

    /**
     * overridden method to check network
     */

    @Override
    public void checkNetwork() {
        CommonUtility.isConnectedToNetwork(context);
    }

    /**
     * overridden method to get user response
     */

    @Override
    public UserResponse getUserResponse() {
        // Reads the stored user on each call; nothing is cached in the presenter.
        return sessionManager.getUser();
    }

    /**
     * overridden method to check is user is present
     */

    @Override
    public boolean isPresent() {
        // markPresent writes true under this key on success, and markAbsent writes false on
        // success.
        return preferences.getBoolean("IS_PRESENT");
    }

    /**
     * overridden method to check has pending orders
     */

    @Override
    public boolean hasPendingOrders() {
        // True once at least one vendor is stored, for example after ServiceAreaFetchTask has
        // saved a non-empty vendor list.
        return vendorBranchSource.getVendorCount() > 0L;
    }

    /**
     * overridden method to check if user has lm model
     */

    @Override
    public boolean isLmModel() {
        // Compared ignoring case. setupDashboard treats the value "OD" separately from all others.
        return preferences.getString("MODEL_TYPE").equalsIgnoreCase("LM");
    }

    /**
     * Field injection fills the dependencies only after construction, so the constructor uses none
     * of them and only creates the form-load list.
     */
    @Inject
    public DashboardPresenter() {
        Logger5.warning(TAG, "Initializing Dashboard View");
        this.isFormLoadedFor = new ArrayList<>();
    }

    /**
     * method to log out user
     */

    @Override
    public void logoutUser(String requestType) {
        // Kept in a field because onTripEndOdometerCompleted and startTrip read it later, outside this
        // call.
        this.requestType = requestType;
        Logger5.debug(TAG, "logoutUserOnMenuClick");

        // "ENDED" becomes the fragment identifier for a trip stop; any other request type uses the
        // localized sign-out string.
        String firstVisibleFragment = requestType.equalsIgnoreCase("STOPTRIP") ? "ENDED"
                : context.getResources().getString(R.string.signout_static);
        // A value of -1 means no trip id is stored, and such a value can never match a stored
        // endTripId from a real trip.
        long tripId = preferences.getLong("TRIP_ID", -1L);
        // Only the last server status decides. Example: if it has end reading 1250 and endTripId
        // 42, and TRIP_ID is 42, the trip already has its end reading and no new one is requested.
        List<OdometerGetStatusResponse.OdometerGetStatusResponseData> statuses = odometerRepository.getOdometerStatuses();
        boolean isOdometerRequired = true;
        if (statuses.size() > 0) {
            OdometerGetStatusResponse.OdometerGetStatusResponseData odometerGetStatusResponseData = statuses.get(statuses.size() - 1);
            if (odometerGetStatusResponseData.getOdometerEndReading() > 0 &&
                    (tripId == odometerGetStatusResponseData.getEndTripId())) {
                isOdometerRequired = false;
            }
        }
        // Second chance to skip the reading. If the newest local reading belongs to the same trip
        // and has status ENDED, the reading is treated as already captured.
        if (isOdometerRequired) {
            Logger5.debug(TAG, "logoutUserOnMenuClick_isOdometerRequired");
            OdometerData record = odometerDao.getLatestOdometer();
            if (record != null && record.getTripId() == tripId &&
                    "ENDED".equalsIgnoreCase(record.getStatus())) {
                isOdometerRequired = false;
                Logger5.debug(TAG, "logoutUserOnMenuClick_isOdometerRequired_false");
            }
        }

        // All six conditions must hold for the odometer dialog to appear. A plain logout request
        // never reaches the dialog here, and neither does a stop request when any odometer flag is
        // missing or the trip has not started.
        if (featureFlags.hasAccess("ODOMETER_POPUP_NOTIFICATION") &&
                featureFlags.hasAccess("ODOMETER_READING_CAPTURE") &&
                featureFlags.hasAccess("ODOMETER_START_STOP_TRIP_POPUP") &&
                this.requestType.equalsIgnoreCase("STOPTRIP") &&
                preferences.getBoolean("IS_TRIP_STARTED") &&
                isOdometerRequired) {
            Logger5.debug(TAG, "_flogoutUserOnMenuClick_isAccessGiven");
            // This marker lets onTripEndOdometerCompleted resume the stop flow once the reading is
            // saved.
            actionPostOdometer = STOP_TRIP;
            // The presenter passes itself as the dialog's listener, with shipment id 0 and status
            // ENDED. Saving the end reading then calls onTripEndOdometerCompleted, which continues
            // with logoutUserAsync.
            showOdometerMenu(firstVisibleFragment, 0L, "ENDED");
        } else {
            Logger5.debug(TAG, "logoutUserOnMenuClick_LogoutUserAsync");
            // Without the dialog, the flow goes straight on to the trip-end form check and the
            // sync-then-stop or sync-then-logout sequence.
            logoutUserAsync(requestType);
        }
    }

    /**
     * Reads the Firebase node helper/fieldKey/instructionKey. addValueEventListener fires once
     * with the current value and again on every later change, so saveRecordsFromMap runs for each
     * update.
     */
    @Override
    public void loadHelpVideo(String instructionKey, String fieldKey) {

        try {

            // The surrounding try only covers building the reference and registering the listener.
            // Exceptions thrown later inside onDataChange are not caught by it.
            firebaseUtility.getDatabase().getReference().child("helper").child(fieldKey).child(instructionKey).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // This method is called once with the initial value and again
                    // whenever data at this location is updated.
                    Logger5.info(TAG, "configureHelpVideoDatabse" + " Value is: " + dataSnapshot.toString());
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The snapshot value is cast unchecked to a map of strings. Each value is then
                    // parsed as the JSON text of one MediaItem.
                    hashMap = (HashMap<String, String>) dataSnapshot.getValue();
                    saveRecordsFromMap(hashMap, fieldKey);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Parses each map value into a MediaItem, tags it with the content type and its map key, and
     * replaces stored items that share keys. A null map, which is what an empty Firebase node
     * gives, does nothing at all.
     */
    public final void saveRecordsFromMap(HashMap<String, String> hashmap, String fieldkey) {

        if (hashmap != null) {

            List<MediaItem> items = new ArrayList<>();
            ObjectMapper mapper = new ObjectMapper();
            mapper.enable(SerializationFeature.INDENT_OUTPUT);
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

            for (Map.Entry<String, String> set :
                    hashmap.entrySet()) {

                try {
                    // An entry whose text fails to parse is logged and skipped, and the remaining
                    // entries are still processed.
                    MediaItem mediaItem = mapper.readValue(hashmap.get(set.getKey()), MediaItem.class);
                    mediaItem.setContentType(fieldkey);
                    mediaItem.setKey(set.getKey());
                    items.add(mediaItem);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The stored keys for this content type decide which stored items are replaced.
            List<String> listKeys = contentItemRepository.findByContentType(fieldkey);

            // Stored items with the same keys are replaced by the parsed items.
            if (listKeys.size() > 0) {

                List<MediaItem> dataItems = new ArrayList<>();

                for (int i = 0; i < items.size(); i++) {
                    if (listKeys.contains(items.get(i).getKey())) {
                        contentItemRepository.delete(items.get(i));

                    } else
                        dataItems.add(items.get(i));
                }
                // Both branches end by inserting every parsed item, including those whose old
                // copies were deleted just before.
                contentItemRepository.insertAll(items);

            } else
                contentItemRepository.insertAll(items);

        }

    }

    /**
     * method to get odometer live status
     */

    @Override
    public void getOdometerLiveStatus() {

        try {
            // buildUpon().toString() returns the constant URL unchanged; no query parameters are
            // added.
            String odometerStatusURL = Uri.parse(ApiUrls.ODOMETER_STATUS_URL).buildUpon().toString();
            Logger5.debug(TAG, "getOdoMeterLiveStatus:- odometerStatusURL " + odometerStatusURL);

            // The response is parsed and stored on success. Errors are only logged, and the view
            // is not told.
            apiClient.request(1, true, odometerStatusURL, "", new ApiResponseListener() {
                @Override
                public void onError(final ApiError error) {
                    Logger5.logApiError(error);

                    Logger5.debug(TAG, "onError: getOdoMeterLiveStatus " + error.toString());

                }

                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // Moshi parses the whole body. The status compared below is the one inside
                        // the body, not the HTTP status.
                        OdometerGetStatusResponse getStatusResponse = new Moshi.Builder().build()
                                .adapter(OdometerGetStatusResponse.class).fromJson(response.toString());

                        Logger5.info(TAG, "onSuccess: getStatus " + getStatusResponse.getStatus());

                        if (getStatusResponse.getStatus() == 200) {
                            OdometerGetStatusResponse.OdometerGetStatusResponseData dataBean = getStatusResponse.getOdometerGetStatusResponseData();
                            Logger5.debug(TAG, "onSuccess: dataBean!=null  - " + (dataBean != null));
                            if (dataBean != null) {
                                Logger5.debug(TAG, "getOdoMeterLiveStatus onResponse: GET_COMMENT " + getStatusResponse.getOdometerGetStatusResponseData().toString());
                                // Saves the status returned by the server. The result of the save,
                                // the derived server status and the trip reading are only logged.
                                boolean saveOdometerDataInDB = odometerRepository.saveOdometerStatus(dataBean);
                                Logger5.debug(TAG, "getOdoMeterLiveStatus onSuccess: dataSavedFlag - " + saveOdometerDataInDB);
                                String status = odometerRepository.getServerStatus(dataBean);
                                Logger5.debug(TAG, "onSuccess: serverStatus  - " + status);
                                Logger5.debug(TAG, "onSuccess: getServerTripReading  - " + odometerRepository.getServerTripReading(dataBean));
                                String tripId = String.valueOf(dataBean.getStartTripId());
                                // The start trip id is stored as text under ODOMETER_TRIP_ID. A
                                // 200 response without a data object leaves the stored value
                                // unchanged.
                                preferences.putString("ODOMETER_TRIP_ID", tripId);
                            }
                        } else if (getStatusResponse.getStatus() == 500) {
                            view.showBannerMessage(getStatusResponse.getMessage(), SnackbarHelper.MessageType.INFO, 0);

                        } else {
                            Logger5.warning(TAG, "getOdoMeterLiveStatus onResponse: comments 500" + getStatusResponse.getMessage());
                        }

                    } catch (Exception e) {
                        Logger5.logException(e);

                        Logger5.debug(TAG, e.getMessage());
                        CrashReporter.getInstance().logException(e);
                    }

                }
            });
        } catch (Exception e) {
            Logger5.logException(e);

            CrashReporter.getInstance().logException(e);

        }
    }

    @Override
    public void stopTripIfRequested(String requestType) {
        // Only a STOPTRIP request proceeds. It goes straight to logoutUserAsync and skips the
        // odometer check that logoutUser performs.
        if ("STOPTRIP".equalsIgnoreCase(requestType)) {
            logoutUserAsync(requestType);
            Logger5.debug(TAG, "stopTripIfUserRequested: no odometer permission");
        }
    }

    /**
     * method to set up dashboard
     */

    @Override
    public void setupDashboard() {
        // Resets the stored chat message count to 0 each time the dashboard is set up.
        preferences.putInt("CHAT_MSG_COUNT", 0);
        if (CommonUtility.isConnectedToNetwork(context)) {
            Logger5.warning(TAG, "refreshTripId setupActivity ");
            // The refresher is only built when a network is available, and the instance is not
            // kept.
            new TripIdRefresher(apiClient, preferences, offlineDataRepository);
        }

        // Cached here for stopTrip; see isAPIVersionTwo.
        isAPIVersionTwo = clientPropertyRepository.isVersionEnabled(NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.API_VERSION);

        if (preferences.getString("MODEL_TYPE").equalsIgnoreCase("OD")) {
            isP2P = true;
        } else {
            isFMLM = true;
        }
        // Location tracking starts before the form and order fetches are started.
        view.startLocationTracking();
        fetchMissingOrderDetails();
        fetchCustomForms();
        // Incomplete orders are only checked when at least one stored form is attached to
        // NOTDELIVER_AFTER or NOTPICKEDUP_AFTER, because CompletedOrderTask compares orders
        // against those forms.
        if (formRepository.countFormsByEvents(new String[]{"NOTDELIVER_AFTER", "NOTPICKEDUP_AFTER"}) > 0L) {
            fetchIncompleteOrders();
        }
        // Service areas are fetched only for the "OD" model and only with ADD_NEW_ORDER access.
        if (isP2P)
            if (featureFlags.hasAccess("ADD_NEW_ORDER"))
                fetchServiceAreas();
    }

    /**
     * Asks the server for attended orders on the two "after" events and passes a non-empty result
     * to CompletedOrderTask. When offline it returns without calling the view.
     */
    public final void fetchIncompleteOrders() {
        if (!CommonUtility.isConnectedToNetwork(context)) return;
        Uri.Builder builder = Uri.parse(ApiUrls.COMPLETED_ORDERS_URL).buildUpon();
        builder.appendQueryParameter("version", String.valueOf(PackageInfoUtils.getVersionCode(context)));
        builder.appendQueryParameter("paramkey", PackageInfoUtils.getPackageName(context.getApplicationContext()));
        builder.appendQueryParameter("path_param_url", "1729");
        builder.appendQueryParameter("events", "NOTPICKEDUP_AFTER" + "," + "NOTDELIVER_AFTER");
        // The access parameter is sent empty for the "OD" model and as "HNS" for every other
        // model.
        if (preferences.getString("MODEL_TYPE").equalsIgnoreCase("OD"))
            builder.appendQueryParameter("access", "");
        else
            builder.appendQueryParameter("access", "HNS");

        String completedOrdersUrl = builder.build().toString();

        Logger5.debug(TAG, "MAKE_REQUEST Completed order URL : " + completedOrdersUrl);

        apiClient.request(1, true, completedOrdersUrl, "", new ApiResponseListener() {
            @Override
            public void onError(final ApiError error) {
                Logger5.logApiError(error);
                CommonUtility.showErrorToast(TAG, context, error, labelsRepository);
            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Logger5.debug(TAG, "onResponse getIncompleteOrders :-" + response.toString());
                    // A lenient Gson is used for parsing. Any exception here, such as a null
                    // status or malformed data, is only logged.
                    AttendedOrdersResponse attendedOrderResponse = new GsonBuilder().setLenient().create().fromJson(response.toString(), AttendedOrdersResponse.class);
                    Logger5.debug(TAG, "onResponse :-" + attendedOrderResponse.toString());
                    // Only status 200 with at least one order starts CompletedOrderTask. Otherwise
                    // the view keeps whatever incomplete-order state it already had.
                    if (attendedOrderResponse.getStatus() == 200) {
                        if (attendedOrderResponse.getData() != null && attendedOrderResponse.getData().size() > 0) {
                            new CompletedOrderTask(attendedOrderResponse).execute();
                        }
                    }

                } catch (Exception e) {
                    Logger5.logException(e);

                }
            }
        });
    }

    /**
     * Starts the vendor download when online; ServiceAreaFetchTask then parses and stores the
     * result off the main thread. When offline, nothing is sent and the downloading flag stays as
     * it was.
     */
    public final void fetchServiceAreas() {

        if (CommonUtility.isConnectedToNetwork(context)) {
            // Set before the request is sent. It is cleared in onError or in
            // ServiceAreaFetchTask.onPostExecute.
            isServiceAreaDowloading = true;
            apiClient.request(1, true, ApiUrls.SERVICE_AREA_URL, "", new ApiResponseListener() {
                @Override
                public void onError(final ApiError error) {
                    isServiceAreaDowloading = false;
                    try {
                        Logger5.debug(TAG, "on ERROR  - " + error.toString());
                    } catch (Exception e) {

                        CrashReporter.getInstance().logException(e);

                        e.getMessage();
                    }
                }

                @Override
                public void onSuccess(JSONObject response) {
                    Logger5.info(TAG, "onSuccess: locality");
                    // Parsing and the database save are handed to a background task so that they
                    // do not run inside the listener.
                    new ServiceAreaFetchTask(response).execute();
                }
            });

        }
    }

    /**
     * Requests each order-screen structure that is not yet stored. Most screens are also guarded
     * by a FETCHED preference; stopTrip resets the two DLC flags to false so those screens can be
     * requested again. The current, completed and new order list screens are requested whenever
     * they are missing.
     */
    public final void fetchMissingOrderDetails() {

        // Both checks must pass: the screen must have no stored form, and its fetched flag must
        // still be false.
        if (formRepository.findFormByName(NorvaLiaConstants.DLC_ORDER_DETAILS_PICKUP_SCREEN) == null) {
            if (!preferences.getBoolean("DLC_ORDER_DETAILS_PICKUP_FETCHED")) {
                DynamicFormViewBuilder.fetchStructure(apiClient, preferences, NorvaLiaConstants.DLC_ORDER_DETAILS_PICKUP_SCREEN, NorvaLiaConstants.DLC_TYPE, NorvaLiaConstants.ORDERS_TYPE, formRepository);
            }
        }

        if (formRepository.findFormByName(NorvaLiaConstants.DLC_ORDER_DETAILS_DELIVER_SCREEN) == null) {
            if (!preferences.getBoolean("DLC_ORDER_DETAILS_DELIVER_FETCHED")) {
                DynamicFormViewBuilder.fetchStructure(apiClient, preferences, NorvaLiaConstants.DLC_ORDER_DETAILS_DELIVER_SCREEN, NorvaLiaConstants.DLC_TYPE, NorvaLiaConstants.ORDERS_TYPE, formRepository);
            }
        }

        if (formRepository.findFormByName(NorvaLiaConstants.ADD_NEW_CASH_TRANSACTION_SCREEN) == null) {
            if (!preferences.getBoolean("ADD_CASH_TRANSACTION_MOB_FETCHED")) {
                DynamicFormViewBuilder.fetchStructure(apiClient, preferences, NorvaLiaConstants.ADD_NEW_CASH_TRANSACTION_SCREEN, NorvaLiaConstants.ADD_NEW_CASH_TRANSACTION_SCREEN, NorvaLiaConstants.ORDERS_TYPE, formRepository);
            }
        }

        if (formRepository.findFormByName(NorvaLiaConstants.ORDER_LIST_VIEW_SCREEN) == null) {
            if (!preferences.getBoolean("MOBILE_ORDER_LIST_VIEW_FETCHED")) {
                DynamicFormViewBuilder.fetchStructure(apiClient, preferences, NorvaLiaConstants.ORDER_LIST_VIEW_SCREEN, NorvaLiaConstants.ORDERS_TYPE, NorvaLiaConstants.ORDERS_TYPE, formRepository);
            }
        }

        // for update order screen
        if (null != clientPropertyRepository.getProperty(NorvaLiaConstants.CRATE_STRUCTURE_KEY)) {
            // The update-order screen depends on the crate property. "CRATE" and "CRATEITEM"
            // select different screens, and any other value fetches neither screen. The property
            // is looked up again in each comparison.
            if (featureFlags.hasAccess("UPDATE_ORDER")) {
                if (clientPropertyRepository.getProperty(NorvaLiaConstants.CRATE_STRUCTURE_KEY).getPropertyValue().equals("CRATE")) {
                    if (formRepository.findFormByName(NorvaLiaConstants.ALL_ORDER_LIST_WITH_CRATE_SCREEN) == null) {
                        if (!preferences.getBoolean("MOBILE_UPDATE_ORDER_FETCHED")) {
                            DynamicFormViewBuilder.fetchStructure(apiClient, preferences, NorvaLiaConstants.ALL_ORDER_LIST_WITH_CRATE_SCREEN, NorvaLiaConstants.ORDERS_TYPE, NorvaLiaConstants.ORDERS_TYPE, formRepository);
                        }
                    }
                } else if (clientPropertyRepository.getProperty(NorvaLiaConstants.CRATE_STRUCTURE_KEY).getPropertyValue().equals("CRATEITEM")) {
                    if (formRepository.findFormByName(NorvaLiaConstants.ALL_ORDER_LIST_WITH_CRATE_ITEM_SCREEN) == null) {
                        if (!preferences.getBoolean("MOBILE_UPDATE_ORDER_FETCHED")) {
                            DynamicFormViewBuilder.fetchStructure(apiClient, preferences, NorvaLiaConstants.ALL_ORDER_LIST_WITH_CRATE_ITEM_SCREEN, NorvaLiaConstants.ORDERS_TYPE, NorvaLiaConstants.ORDERS_TYPE, formRepository);
                        }
                    }
                }
            }
        }

        // No preference guard here, so every setupDashboard call retries these list screens until
        // a stored copy exists.
        if (formRepository.findFormByName(NorvaLiaConstants.CURRENT_ORDER_LIST_SCREEN) == null) {
            DynamicFormViewBuilder.fetchStructure(apiClient, preferences, NorvaLiaConstants.CURRENT_ORDER_LIST_SCREEN, NorvaLiaConstants.ORDERS_TYPE, NorvaLiaConstants.ORDERS_TYPE, formRepository);
        }

        if (formRepository.findFormByName(NorvaLiaConstants.COMPLETE_ORDER_LIST_SCREEN) == null) {
            DynamicFormViewBuilder.fetchStructure(apiClient, preferences, NorvaLiaConstants.COMPLETE_ORDER_LIST_SCREEN, NorvaLiaConstants.ORDERS_TYPE, NorvaLiaConstants.ORDERS_TYPE, formRepository);
        }

        if (formRepository.findFormByName(NorvaLiaConstants.NEW_ORDER_LIST_SCREEN) == null) {
            DynamicFormViewBuilder.fetchStructure(apiClient, preferences, NorvaLiaConstants.NEW_ORDER_LIST_SCREEN, NorvaLiaConstants.ORDERS_TYPE, NorvaLiaConstants.ORDERS_TYPE, formRepository);
        }

        // Uses CASH_TRANSACTIONDETAILS_MOB as its guard key, which has a different pattern from
        // the other FETCHED keys.
        if (formRepository.findFormByName(NorvaLiaConstants.CASH_TRANSACTION_DETAILS_SCREEN) == null) {
            if (!preferences.getBoolean("CASH_TRANSACTIONDETAILS_MOB")) {
                DynamicFormViewBuilder.fetchStructure(apiClient, preferences, NorvaLiaConstants.CASH_TRANSACTION_DETAILS_SCREEN, NorvaLiaConstants.CASH_TRANSACTION_DETAILS_SCREEN, NorvaLiaConstants.ORDERS_TYPE, formRepository);
            }
        }

    }


    /**
     * Fetches all event forms at most once per trip. IS_ALL_FORM_FETCHED is set by retrieveForms
     * after a non-empty result and cleared again by stopTrip.
     */
    public final void fetchCustomForms() {

        // Nothing is fetched once the flag is set, and nothing is fetched when offline; both cases
        // return silently.
        if (!preferences.getBoolean("IS_ALL_FORM_FETCHED")) {

            if (CommonUtility.isConnectedToNetwork(context)) {

                // Joins 16 event names with commas into the query value for retrieveForms.
                String events = "CHECKIN" + "," + "ESIGN" + "," + "EPOD" + "," + "LOAD" + "," + "UNLOAD" + "," +
                        "CASH_COLLECTED" + "," + "EPOP" + "," + "NOTPICKUP" + "," + "NOTPICKEDUP" + "," +
                        "NOTDELIVER" + "," + "DELIVERED" + "," + "PICKEDUP" + "," + "PARTIAL_DELIVER" + "," +
                        "PAYMENT" + "," + "TRIPSTART" + "," + "TRIPEND";

                retrieveForms(events);
            }
        }
    }

    /**
     * Fetches the custom form structures for the given events.
     */
    public final void retrieveForms(String events) {
        // Appends events to the URL as raw text without encoding, then saves each returned form.
        // Failures only write to the logs and to CUSTOM_FORM_API_CALL; the view is not told.
        Logger5.debug(TAG, "retrieveForms: " + ApiUrls.FORMS_URL + "?events=" + events);

        apiClient.request(1, true, ApiUrls.FORMS_URL + "?events=" + events, "", new ApiResponseListener() {
            @Override
            public void onError(final ApiError error) {
                Logger5.warning(TAG, "Custom Form error ");
                String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                String statusCode = " Custom Form error " + error.getMessage();
                String message = date + statusCode;
               NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                Logger5.debug(TAG, error.getMessage());
            }

            @Override
            public void onSuccess(JSONObject response) {
                Logger5.debug(TAG, "retrieveForms onSuccess: " + response.toString());

                new GsonBuilder().create();
                ObjectMapper mapper = new ObjectMapper();
                // Unknown JSON properties are ignored, so extra server fields do not make parsing
                // fail.
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                FormStructureListResponse result;
                try {
                    result = mapper.readValue(response.toString(), FormStructureListResponse.class);
                    // A null or empty data list counts as "no forms": CUSTOM_FORM_API_CALL becomes
                    // false and IS_ALL_FORM_FETCHED stays unset, so the next setupDashboard tries
                    // again.
                    if (null != result.getData() && result.getData().size() > 0) {
                        preferences.putBoolean("CUSTOM_FORM_API_CALL", true);
                        String sectionNames = "";
                        for (int i = 0; i < result.getData().size(); i++) {
                            // Builds the log text by prepending each name. For forms A then B it
                            // becomes "A ," and then "B ,A ,".
                            sectionNames = result.getData().get(i).getSectionName() + " ," + sectionNames;

                            // Only trip start and trip end forms get a status row, created with
                            // status 0 (pending). An empty page name is stored as "".
                            if (result.getData().get(i).getSectionName().equalsIgnoreCase("TRIPSTART_AFTER") || result.getData().get(i).getSectionName().equalsIgnoreCase("TRIPEND_AFTER")) {
                                FormStatusModel formStatusModel = new FormStatusModel(0, result.getData().get(i).getSectionName(), 0, TextUtils.isEmpty(result.getData().get(i).getPageName()) ? "" : result.getData().get(i).getPageName(), result.getData().get(i).getFormName(), result.getData().get(i).isMandatory(), result.getData().get(i).getId(),
                                        "", "", "", result.getData().get(i).getSubClientId(), result.getData().get(i).getOrderState(), result.getData().get(i).getServiceType(), result.getData().get(i).isCustomFormDataExist());

                                formStatusRepository.insertFormStatus(formStatusModel);
                            }

                            Logger5.info(TAG, "structure: " + result.getData().get(i).getStructure().toString());
                            // Each form is saved by its own FormBuilderLoaderTask, so the saves
                            // finish after this callback has returned.
                            new FormBuilderLoaderTask(result.getData().get(i)).execute();
                        }
                        // Set once the tasks have been started, before they have finished saving.
                        preferences.putBoolean("IS_ALL_FORM_FETCHED", true);
                        Logger5.warning(TAG, " Custom Form sectionNames " + sectionNames);
                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + TAG + " Custom Form sectionNames " + sectionNames;
                        String message = date + statusCode;
                       NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                    } else {
                        preferences.putBoolean("CUSTOM_FORM_API_CALL", false);
                        Logger5.warning(TAG, "Custom Form data size 0");
                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + TAG + " Custom Form data size 0  ";
                        String message = date + statusCode;
                       NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");

                    }
                } catch (Exception e) {
                    // A parse failure clears CUSTOM_FORM_API_CALL and leaves IS_ALL_FORM_FETCHED
                    // unset, so the forms are requested again on the next setup.
                    preferences.putBoolean("CUSTOM_FORM_API_CALL", false);
                    Logger5.warning(TAG, "Custom Form Exception ");
                    String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String statusCode = " : " + TAG + " Custom Form Exception ";
                    String message = date + statusCode;
                   NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                    e.printStackTrace();
                    Logger5.logException(e);

                }


            }
        });
    }


    /**
     * method to set on break
     */

    @Override
    public void setOnBreak(final boolean onBreak) {
        // Sends the break state with the delivery medium id, the device time and the last stored
        // position. When offline it only shows a banner, and updateOnBreakState is not called.
        Logger5.debug(TAG, Boolean.toString(onBreak));

        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showBannerMessage(CommonUtility.getLocalizedString("network_error",
                    context.getResources().getString(R.string.network_error), labelsRepository), SnackbarHelper.MessageType.ERROR, 0);
            return;
        }

        // Declared final so the listener callbacks can include the request body in their log
        // lines.
        final JSONObject updateBreakStatus = new JSONObject();

        try {
            updateBreakStatus.put("deliveryMediumMasterId", preferences.getValue("DELIVERY_MEDIUM_ID"));
            updateBreakStatus.put("isOnBreakFl", onBreak);
            updateBreakStatus.put("androidTime", DateUtils2.nowFormatted("yyyy-MM-dd'T'HH:mm:ss'Z'"));
            CommonUtility.putLatitude(TAG, "latitude", updateBreakStatus, preferences);
            CommonUtility.putLongitude(TAG, "longitude", updateBreakStatus, preferences);
            final String onBreakUrl = ApiUrls.ON_BREAK_URL;

            Logger5.debug(TAG, "ON_BREAK" + updateBreakStatus.toString(1)); // api request logging
            Logger5.debug(TAG, "ON_BREAK" + onBreakUrl); // api request url

            // On a body status of 200 the view gets the requested state. On any other status, or
            // on an error, the view gets false together with a message.
            apiClient.request(3, true, onBreakUrl, updateBreakStatus.toString(), new ApiResponseListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        if (response.has("status") &&
                                response.getInt("status") == 200) {
                            Logger5.debug(TAG, "ON_BREAK");

                            view.updateOnBreakState(onBreak, "");

                            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                            String statusCode = " : " + "URL : " + onBreakUrl + " : Status Code : " + response.getInt("status");
                            String message = date + statusCode;
                           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        } else {
                            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                            String statusCode = " : " + "URL : " + onBreakUrl + " : request data : " + updateBreakStatus.toString() +
                                    " : Status Code : " + response.optInt("status") + " : Message : " + response.optString("message");
                            String message = date + statusCode;
                           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                            // The server message is shown when present; an empty message falls
                            // back to the localized default_error text.
                            if (!response.optString("message").equalsIgnoreCase("")) {
                                view.updateOnBreakState(false, response.getString("message"));
                            } else {
                                view.updateOnBreakState(false, CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), labelsRepository));
                            }
                            Logger5.info(TAG, " OnBreak Error:- ");
                        }
                    } catch (JSONException e) {
                        Logger5.logException(e);

                    }
                }

                @Override
                public void onError(final ApiError error) {
                    try {
                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + "URL : " + onBreakUrl + " : request data : " + updateBreakStatus.toString() +
                                " : Error Message : " + error.getMessage();
                        String message = date + statusCode;
                       NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        // showErrorToast both shows the error and returns its text, which is
                        // passed on as the view's message.
                        view.updateOnBreakState(false, CommonUtility.showErrorToast(TAG, context, error, labelsRepository));
                        CommonUtility.recordApiError(error);
                    } catch (final Exception e) {
                        Logger5.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Logger5.logException(e);

        }
    }

    /**
     * method to mark present
     */

    @Override
    public void markPresent() {
        // Offline calls show a banner and return before building the request.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showBannerMessage(CommonUtility.getLocalizedString("network_error",
                    context.getResources().getString(R.string.network_error), labelsRepository), SnackbarHelper.MessageType.ERROR, 0);
            return;
        }
        JSONObject markPresent = new JSONObject();

        try {
            markPresent.put("isAttandanceFl", true);
            markPresent.put("androidTime", DateUtils2.nowFormatted("yyyy-MM-dd'T'HH:mm:ss'Z'"));
            final String attendanceUrl = ApiUrls.ATTENDANCE_URL;
            CommonUtility.putLatitude(TAG, "latitude", markPresent, preferences);
            CommonUtility.putLongitude(TAG, "longitude", markPresent, preferences);
            Logger5.debug(TAG, "MARK_PRESENT" + markPresent.toString(1)); // api request logging
            Logger5.debug(TAG, "MARK_PRESENT" + attendanceUrl); // api request url

            // Only a body status of 200 sets IS_PRESENT to true. A failure leaves the stored value
            // unchanged and reports false to the view.
            apiClient.request(3, true, attendanceUrl, markPresent.toString(), new ApiResponseListener() {
                @Override
                public void onError(final ApiError error) {
                    try {
                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + "URL : " + attendanceUrl + " : request data : " + markPresent.toString() +
                                " : Error Message : " + error.getMessage();
                        String message = date + statusCode;
                       NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        view.onAttendanceChanged(false, CommonUtility.showErrorToast(TAG, context, error, labelsRepository));
                        CommonUtility.recordApiError(error);

                    } catch (final Exception e) {
                        Logger5.logException(e);

                    }
                }

                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        if (response.has("status") &&
                                response.getInt("status") == 200) {
                            Logger5.debug(TAG, "MARK_PRESENT");
                            preferences.putBoolean("IS_PRESENT", true);

                            view.onAttendanceChanged(true, "");

                            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                            String statusCode = " : " + "URL : " + attendanceUrl + " : Status Code : " + response.getInt("status");
                            String message = date + statusCode;
                           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        } else {
                            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                            String statusCode = " : " + "URL : " + attendanceUrl + " : request data : " + markPresent.toString() +
                                    " : Status Code : " + response.optInt("status") + " : Message : " + response.optString("message");
                            String message = date + statusCode;
                           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                            // The non-empty server message is shown when present; otherwise the
                            // localized default_error text is used.
                            if (!response.optString("message").equalsIgnoreCase("")) {
                                view.onAttendanceChanged(false, response.getString("message"));
                            } else {
                                view.onAttendanceChanged(false, CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), labelsRepository));
                            }
                            Logger5.info(TAG, " Attendence Error:- ");
                        }
                    } catch (JSONException e) {
                        Logger5.logException(e);

                    }
                }
            });
        } catch (Exception e) {
            Logger5.logException(e);

        }
    }

    /**
     * method to mark absent
     */

    @Override
    public void markAbsent() {
        // Same offline handling as markPresent.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showBannerMessage(CommonUtility.getLocalizedString("network_error",
                    context.getResources().getString(R.string.network_error), labelsRepository), SnackbarHelper.MessageType.ERROR, 0);
            return;
        }
        JSONObject markAbsent = new JSONObject();

        try {
            markAbsent.put("isAttandanceFl", false);
            markAbsent.put("androidTime", DateUtils2.nowFormatted("yyyy-MM-dd'T'HH:mm:ss'Z'"));
            final String attendanceUrl = ApiUrls.ATTENDANCE_URL;
            CommonUtility.putLatitude(TAG, "latitude", markAbsent, preferences);
            CommonUtility.putLongitude(TAG, "longitude", markAbsent, preferences);
            Logger5.debug(TAG, " PUT CALL:- MARK_ABSENT " + markAbsent.toString(1)); // api request logging
            Logger5.debug(TAG, "MARK_ABSENT " + attendanceUrl); // api request url

            // Success here is stricter than for markPresent: see the check below.
            apiClient.request(3, true, attendanceUrl, markAbsent.toString(), new ApiResponseListener() {
                @Override
                public void onError(final ApiError error) {
                    try {
                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + "URL : " + attendanceUrl + " : request data : " + markAbsent.toString() +
                                " : Error Message : " + error.getMessage();
                        String message = date + statusCode;
                       NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        view.onAbsenceMarked(false, CommonUtility.showErrorToast(TAG, context, error, labelsRepository));
                        CommonUtility.recordApiError(error);

                    } catch (final Exception e) {
                        Logger5.logException(e);

                    }
                }

                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // Requires status 200 and a hasError field that is present and false. A
                        // response without a hasError field counts as a failure even if its status
                        // is 200.
                        if (response.has("status") &&
                                response.getInt("status") == 200 &&
                                response.has("hasError") &&
                                !response.getBoolean("hasError")) {
                            Logger5.debug(TAG, "MARK_ABSENT");
                            preferences.putBoolean("IS_PRESENT", false);

                            view.onAbsenceMarked(true, "");

                            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                            String statusCode = " : " + "URL : " + attendanceUrl + " : Status Code : " + response.getInt("status");
                            String message = date + statusCode;
                           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        } else {
                            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                            String statusCode = " : " + "URL : " + attendanceUrl + " : request data : " + markAbsent.toString() +
                                    " : Status Code : " + response.optInt("status") + " : Message : " + response.optString("message");
                            String message = date + statusCode;
                           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                            // The view hears about a failure only when hasError is true. For
                            // example, a status 500 body without a hasError field is only written
                            // to the log file.
                            if (response.has("hasError") && response.getBoolean("hasError")) {
                                view.onAbsenceMarked(false, response.optString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        Logger5.logException(e);

                    }
                }
            });
        } catch (Exception e) {
            Logger5.logException(e);

        }
    }

    /**
     * method to clear user session
     */

    public final void clearUserSession(String requestType) {
        // Clears the stored data only when a user exists. Any exception is logged, and view.logout
        // still runs afterwards.
        try {
            UserResponse user = sessionManager.getUser();
            if (user != null) {
                sessionManager.clearUserData(user, preferences, requestType);
            }
        } catch (final Exception e) {

            Logger5.logException(e);

        }
        view.logout();
    }

    /**
     * Method to logout user asynchronously
     */
    public final void logoutUserAsync(String requestType) {
        // Chooses between opening a pending trip-end form and starting LogoutSyncTask. The sync
        // task later calls stopTrip or sendLogoutRequest.
        Logger5.debug(TAG, "logoutUserOnMenuClick_LogoutUserAsync: " + requestType);
        // -1 means no trip is stored; the trip id is then neither written to form statuses nor
        // able to trigger the form branch.
        Long tripId = preferences.getLong("TRIP_ID", -1L);
        if (tripId != -1L) {
            formStatusRepository.updateTripId(tripId);
        }
        // An existing TRIPEND_AFTER row only blocks the stop while its status is 0, its form name
        // is set, the request is STOPTRIP and IS_TRIP_STARTED is true.
        FormStatusModel formStatusModelEnd = formStatusRepository.findFormStatus("TRIPEND_AFTER");
        // A pending trip-end form is shown before the trip gets stopped
        if (tripId != -1L && formStatusModelEnd != null && formStatusModelEnd.getFormName() != null &&
                formStatusModelEnd.getFormStatus() == 0 && requestType.equalsIgnoreCase("STOPTRIP") &&
                preferences.getBoolean("IS_TRIP_STARTED")) {
            Logger5.debug(TAG, "Odometer In LogoutUserAsync calling showTripForm");
            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
            String statusCode = " : " + TAG + ": Odometer In LogoutUserAsync calling showTripForm requestType : " + requestType + " tripId: " + tripId;
            String message = date + statusCode;
           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
            Logger5.debug(TAG, "logoutUserOnMenuClick_showTripForm");

            // The form gets the trip id in the same argument slot where startTrip passes a
            // shipment id.
            view.openTripForm(requestType, tripId);

        } else {
            Logger5.debug(TAG, "Odometer In LogoutUserAsync calling LogoutSyncTask");
            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
            String statusCode = " : " + TAG + ":  Odometer In LogoutUserAsync calling LogoutSyncTask requestType : " + requestType;
            String message = date + statusCode;
           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
            // The sync starts right away; its onPostExecute decides between stopTrip and
            // sendLogoutRequest from its own copy of requestType.
            logoutSyncTask = new LogoutSyncTask(requestType).execute();

        }
    }

    /**
     * method to show odometer menu
     */

    @Override
    public void showOdometerMenu(String visibleFragment, long shipmentId, String status) {
        // Shows the odometer fragment for the stored trip id. The fragment is shown whether or not
        // shouldShowOdometer returns true; that result is only logged.
        Logger5.debug(TAG, "logoutUserOnMenuClick_onOdometerMenuClicked");

        Long tripId = preferences.getLong("TRIP_ID", -1L);
        Logger5.debug(TAG, "logoutUserOnMenuClick_readLong_tripId: " + tripId);

        boolean showOdometer = shouldShowOdometer(status, tripId);
        Logger5.debug(TAG, "onOdometerMenuClicked_showOdometer: " + showOdometer);
        if (showOdometer) {
            Logger5.debug(TAG, "logoutUserOnMenuClick_showOdometerWith_tripId: " + tripId);
        }

        // The presenter is passed as the fragment's completion listener; the visible-fragment name
        // and status are each passed twice.
        view.showAlertFragment(visibleFragment, visibleFragment, status, DashboardPresenter.this,
                "odometer_frgm", shipmentId, status, tripId);
    }



    /**
     * Returns false when the server already holds a record for this trip and status. Otherwise it
     * compares the request against the newest local reading; a missing local reading gives true.
     */
    public final boolean shouldShowOdometer(String status, long tripId) {
        OdometerGetStatusResponse.OdometerGetStatusResponseData odometerGetStatusResponseData = odometerRepository.findOdometerStatus(tripId, status);
        if (odometerGetStatusResponseData != null) {
            return false;
        } else {
            OdometerData odometerData = odometerDao.getLatestOdometer();
            if (odometerData == null) {
                return true;
            } else {
                // A status that differs from the newest local one needs a reading. For example,
                // ENDED requested while the newest local reading is STARTED gives true.
                if ("ENDED".equalsIgnoreCase(status) && !"ENDED".equalsIgnoreCase(odometerData.getStatus())) {
                    return true;
                } else if ("STARTED".equalsIgnoreCase(status) && !"STARTED".equalsIgnoreCase(odometerData.getStatus())) {
                    return true;
                } else if ("ENDED".equalsIgnoreCase(status) && ("ENDED".equalsIgnoreCase(odometerData.getStatus()))) {
                    if (tripId > 0 && tripId != odometerData.getTripId()) {
                        return true;
                    } else if (tripId > 0 && tripId != odometerData.getTripId()) {
                        return true;
                    } else {
                        return false;
                    }
                } else if ("STARTED".equalsIgnoreCase(status) && ("STARTED".equalsIgnoreCase(odometerData.getStatus()))) {
                    // Both STARTED: only the same positive trip id counts as already captured. A
                    // different trip, or a non-positive id, gives true.
                    if (tripId > 0 && tripId == odometerData.getTripId()) {
                        return false;
                    } else {
                        return true;
                    }

                } else {
                    // Any status other than ENDED or STARTED always needs a reading.
                    return true;
                }
            }
        }

    }

    /**
     * Method to logout user.
     */
    public void sendLogoutRequest() {
        // Sends the logout request with the device IMEI, device info and time. Both outcomes stop
        // the tracking service, but only success clears the session. After an error the user stays
        // signed in and only sees a toast.
        try {
            JSONObject json = new JSONObject();
            String imei = CommonUtility.getDeviceImei(context);
            json.put("imei", imei);
            final String logoutUrl = ApiUrls.LOGOUT_URL;

            json = CommonUtility.addDeviceInfo(TAG, json, context, preferences);

            json.put("androidTime", DateUtils2.nowFormatted("yyyy-MM-dd'T'HH:mm:ss'Z'"));

            Logger5.debug(TAG, "Logout : " + json.toString());
            Logger5.debug(TAG, "Logout : " + ApiUrls.LOGOUT_URL);

            apiClient.request(2, true, logoutUrl, json.toString(), new ApiResponseListener() {
                @Override
                public void onError(final ApiError error) {
                    CommonUtility.stopTrackingService(false, context, TAG + " logoutUser:onError");


                    Toast.makeText(context, CommonUtility.
                            showErrorToast(TAG, context, error, labelsRepository), Toast.LENGTH_SHORT).show();

                    Logger5.logApiError(error);
                }

                @Override
                public void onSuccess(JSONObject response) {
                    // On success, notifications are cleared, the service-area count is reset to -1
                    // (the not-yet-loaded value used by ServiceAreaFetchTask), and the session is
                    // cleared as SELF_LOGOUT, which also calls view.logout.
                    NotificationHelper.clearNotifications(context);
                    BaseResponse entityCreateResponse = new GsonBuilder().create().fromJson(response.toString(), BaseResponse.class);
                    preferences.putInt("SERVICE_AREA_COUNT", -1);
                    clearUserSession("SELF_LOGOUT");
                    // Shortcuts are refreshed only on Android 7.0 (API 24) and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ShortcutUtils.updateShortcuts(context);
                    }

                    CommonUtility.stopTrackingService(false, context, TAG + " logoutUser:onSuccess");

                }
            });
        } catch (Exception e) {
            Logger5.logException(e);

        }
    }

    @Override
    public void clearCacheData() {
        // Clears the stored shipment alerts; stopTrip does the same after a successful stop.
        shipmentAlertDao.clearAlerts();
    }

    /**
     * method called when the trip-start odometer step is done
     */

    @Override
    public void onTripStartOdometerCompleted(String event, long shipmentId, long tripId, boolean present) {
        // Only the shipment id is used; the event, trip id and present flag are ignored.
        startTrip(shipmentId);
    }

    @Override
    public void startTrip(long shipmentId) {

        // A pending TRIPSTART_AFTER form (status 0) is opened instead of starting the trip. It
        // receives the requestType field, which is null if logoutUser has never run.
        FormStatusModel formStatusModel = formStatusRepository.findFormStatus("TRIPSTART_AFTER");
        if (formStatusModel != null && formStatusModel.getFormStatus() == 0) {
            view.openTripForm(requestType, shipmentId);
        } else {

            JSONObject jsonObject = new JSONObject();
            String url = null;
            try {
                // Checked at call time. The V2 URL carries no query parameter, while the older URL
                // also carries shipmentId in the query; both send shipmentId in the body.
                if (clientPropertyRepository.isVersionEnabled(NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.API_VERSION)) {
                    Uri.Builder builder = Uri.parse(ApiUrls.START_TRIP_V2_URL).buildUpon();
                    url = builder.build().toString();
                } else {
                    Uri.Builder builder = Uri.parse(ApiUrls.START_TRIP_URL).buildUpon();

                    builder.appendQueryParameter("shipmentId", String.valueOf(shipmentId));
                    url = builder.build().toString();
                }

                Logger5.debug(TAG, url);
                jsonObject.put("shipmentId", shipmentId);
                jsonObject.put("discardUnassignedOrders", false);
                CommonUtility.putLatitude(TAG, "latitude", jsonObject, preferences);
                CommonUtility.putLongitude(TAG, "longitude", jsonObject, preferences);

                Logger5.warning(TAG, "start trip payload: " + jsonObject.toString());
            } catch (Exception e) {
                // A JSON failure is only logged. The request is still sent with whatever body was
                // built, and with a null URL if the failure came before the URL was set.
                Logger5.logException(e);

            }

            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
            String statusCode = " : " + "Request URL : " + url;
            String message = date + statusCode;
           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
            final String finalUrl = url;
            // Refreshes the current and new order tabs after any parsed response, but not after
            // onError.
            apiClient.request(2, true, url, jsonObject.toString(), new ApiResponseListener() {

                @Override
                public void onSuccess(JSONObject response) {

                    StatusMessageResponse alertStatusResponse2 = new GsonBuilder().setLenient().create().fromJson(response.toString(), StatusMessageResponse.class);
                    // On a body status of 200, IS_TRIP_STARTED is set and the view gets a
                    // SILENTTRIPSTART notification.
                    if (alertStatusResponse2.getStatus() == 200) {
                        {
                            preferences.putBoolean("IS_TRIP_STARTED", true);
                            view.onNotificationChanged("SILENTTRIPSTART", "");
                        }
                        Logger5.debug(TAG, "onSuccess: starttrip " + alertStatusResponse2.getStatus());

                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + "URL : " + finalUrl + " : Status Code : " + alertStatusResponse2.getStatus();
                        String message = date + statusCode;
                       NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");


                        // The trip id is refreshed only when all three odometer flags are granted,
                        // the same flags that logoutUser checks before asking for an end reading.
                        if (featureFlags.hasAccess("ODOMETER_READING_CAPTURE") &&
                                featureFlags.hasAccess("ODOMETER_POPUP_NOTIFICATION") &&
                                featureFlags.hasAccess("ODOMETER_START_STOP_TRIP_POPUP")) {
                            Logger5.warning(TAG, "refreshTripId startTrip ");
                            new TripIdRefresher(apiClient, preferences, offlineDataRepository);
                        }
                    } else {
                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + "URL : " + finalUrl + " : request data : " + "- " +
                                " : Status Code : " + alertStatusResponse2.getStatus() + " : Message : " + alertStatusResponse2.getMessage();
                        String message = date + statusCode;
                       NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        Logger5.debug(TAG, "onSuccess: starttrip " + alertStatusResponse2.getMessage());
                        // A missing server message falls back to the localized default_error text.
                        if (alertStatusResponse2.getMessage() != null)
                            view.showBannerMessage(alertStatusResponse2.getMessage(), SnackbarHelper.MessageType.ERROR, 0);
                        else
                            view.showBannerMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), labelsRepository), SnackbarHelper.MessageType.ERROR, 0);

                    }

                    view.refreshTabFragment(view.findFragmentTagByType("CURRENT_ORDER"));
                    view.refreshTabFragment(view.findFragmentTagByType("NEW_ORDER"));
                }

                @Override
                public void onError(final ApiError error) {
                    // On a transport error only a banner and a log line are produced;
                    // IS_TRIP_STARTED and the tabs are left as they were.
                    Logger5.debug(TAG, "Error in start trip");
                    view.showBannerMessage(CommonUtility.showErrorToast(TAG, context, error, labelsRepository), SnackbarHelper.MessageType.ERROR, 0);

                    String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String statusCode = " : " + "URL : " + finalUrl + " : request data : - " +
                            " : Error Message : " + error.getMessage();
                    String message = date + statusCode;
                  NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                }
            });
        }
    }

    /**
     * method to stop trip
     */

    public final void stopTrip() {
        // Sends the last position under latestLatitude and latestLongitude, the UTC time and
        // medium MANUAL. Online, the server response decides the outcome; offline,
        // OFFLINE_TRIP_STOP lets the stop be queued and applied locally.
        final JSONObject jsonObject = new JSONObject();

        try {
            // Uses the UTC formatter, unlike the local-time formatter used for the log lines.
            String date = DateUtils2.formatDateTimeUtc(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
            CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, preferences);
            CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, preferences);
            jsonObject.put("updatedOnDt", date);
            jsonObject.put("medium", "MANUAL");
        } catch (final JSONException e) {
            CrashReporter.getInstance().logException(e);

            Logger5.logException(e);

        }
        Logger5.debug(TAG, "Stop trip : " + jsonObject.toString());

        // Chosen from the value cached by setupDashboard; see isAPIVersionTwo.
        String url = this.isAPIVersionTwo ? ApiUrls.STOP_TRIP_V2_URL : ApiUrls.STOP_TRIP_URL;

        Logger5.debug(TAG, "Stop trip : " + url);
        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
        String statusCode = " : " + TAG + " : stopTrip : Request URL : " + url + " body : " + jsonObject.toString();
        String message = date + statusCode;
       NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
        // The wait dialog is shown only on the online path. Each online outcome calls hideLoader,
        // and hideProgress is called at the end of each response branch.
        if (CommonUtility.isConnectedToNetwork(context)) {
            view.showPleaseWaitDialog();
            final String finalUrl = url;
            apiClient.request(2, true, url, jsonObject.toString(), new ApiResponseListener() {

                @Override
                public void onSuccess(JSONObject response) {
                    view.hideLoader();

                    StatusMessageResponse alertStatusResponseE = new GsonBuilder().create().fromJson(response.toString(), StatusMessageResponse.class);

                    // A body status of 200 marks the trip stopped locally, clears tracking records
                    // and alerts, and resets the FETCHED flags so the next setupDashboard fetches
                    // the DLC screens and custom forms again.
                    if (alertStatusResponseE.getStatus() == 200) {
                        preferences.putBoolean("IS_FIRST_POINT_FL", true);
                        preferences.putBoolean("IS_LOW_BATTERY_ALERT_SENT", false);
                        preferences.putBoolean("IS_TRIP_STARTED", false);
                        view.showBannerMessage(CommonUtility.getLocalizedString("trip_stopped_successfully",
                                context.getResources().getString(R.string.trip_stopped_successfully), labelsRepository), SnackbarHelper.MessageType.WARNING, 0);
                        locationTrackingRepository.clearTrackingRecords();
                        shipmentAlertDao.clearAlerts();
                        preferences.putBoolean("DLC_ORDER_DETAILS_DELIVER_FETCHED", false);
                        preferences.putBoolean("DLC_ORDER_DETAILS_PICKUP_FETCHED", false);
                        preferences.putBoolean("IS_ALL_FORM_FETCHED", false);
                        preferences.putBoolean("IS_WEATHER_REQUIRED", false);
                        if (featureFlags.hasAccess("SCAN_BY_MANIFEST")) {
                            if (preferences.containsKey("manifestWiseOrderAcount")) {
                                preferences.remove("manifestWiseOrderAcount");
                            }
                        }
                        // When old form statuses are deleted, fresh pending rows (status 0) are
                        // created for the stored trip start and trip end forms, so the next trip
                        // start and stop again see them as pending.
                        if (formStatusRepository.deleteFormAfterStopTrip()) {
                            List<FormStructureListResponse.FormBean> allForms = formRepository.getFormsByEvents("TRIPSTART_AFTER", "TRIPEND_AFTER");
                            for (int i = 0; i < allForms.size(); i++) {
                                FormStructureListResponse.FormBean formBean = allForms.get(i);
                                // Filters again by section name on the list returned by
                                // getFormsByEvents.
                                if (formBean.getSectionName().equalsIgnoreCase("TRIPSTART_AFTER") || formBean.getSectionName().equalsIgnoreCase("TRIPEND_AFTER")) {
                                    FormStatusModel formStatusModel = new FormStatusModel(0, formBean.getSectionName(), 0, TextUtils.isEmpty(formBean.getPageName()) ? "" : formBean.getPageName(), formBean.getFormName(), formBean.isMandatory(), formBean.getId(),
                                            "", "", "", formBean.getSubClientId(), formBean.getOrderState(), formBean.getServiceType(), formBean.isCustomFormDataExist());
                                    formStatusRepository.insertFormStatus(formStatusModel);
                                }
                            }
                        }
                        try {
                            view.refreshTabFragment(view.findFragmentTagByType("CURRENT_ORDER"));
                            view.refreshTabFragment(view.findFragmentTagByType("NEW_ORDER"));
                        } catch (Exception e) {
                            CrashReporter.getInstance().logException(e);
                        }
                        // With BEAT_PLANNING access, the trips screen opens after the stop.
                        if (featureFlags.hasAccess("BEAT_PLANNING")) {
                            view.openTrips();
                        }
                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + "URL : " + finalUrl + " : Status Code : " + alertStatusResponseE.getStatus();
                        String message = date + statusCode;
                      NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        // With CONSENT_ACTION access, the view is told to show the consent step.
                        if (featureFlags.hasAccess("CONSENT_ACTION")) {
                            view.onConsentNotified();
                        }
                    } else if (alertStatusResponseE.getStatus() == 500) {
                        // A body status of 500 also records a general "mobile_exception" event in
                        // the offline repository before the warning banner is shown.
                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + "URL : " + finalUrl + " : request data : " + jsonObject.toString() +
                                " : Status Code : " + alertStatusResponseE.getStatus() + " : Message : " + alertStatusResponseE.getMessage();
                        String message = date + statusCode;
                      NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        CommonUtility.logGeneralEvent(0L, "Trip", "mobile_exception", "STOP TRIP", alertStatusResponseE.getMessage(), offlineDataRepository);
                        view.showBannerMessage("" + alertStatusResponseE.getMessage(), SnackbarHelper.MessageType.WARNING, 0);
                    } else if (alertStatusResponseE.getStatus() == 412) {
                        // A body status of 412 shows the server message as a warning and leaves
                        // the trip marked as started.
                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + "URL : " + finalUrl + " : request data : " + jsonObject.toString() +
                                " : Status Code : " + alertStatusResponseE.getStatus() + " : Message : " + alertStatusResponseE.getMessage();
                        String message = date + statusCode;
                      NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        view.showBannerMessage("" + alertStatusResponseE.getMessage(), SnackbarHelper.MessageType.WARNING, 0);
                    } else if (alertStatusResponseE.getStatus() == 409) {

                        // A body status of 409 opens a dedicated stop-trip dialog with the server
                        // message instead of showing a banner.
                        Logger5.warning(TAG,"Stop trip ERROR CODE: 409");
                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + "URL : " + finalUrl + " : request data : " + jsonObject.toString() +
                                " : Status Code : " + alertStatusResponseE.getStatus() + " : Message : " + alertStatusResponseE.getMessage();
                        String message = date + statusCode;
                      NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        view.showStopTripDialog(alertStatusResponseE.getMessage());
                    } else {
                        // Any other status only shows the message, prefixed with "" so that a null
                        // message appears as the text "null".
                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + "URL : " + finalUrl + " : request data : " + jsonObject.toString() +
                                " : Status Code : " + alertStatusResponseE.getStatus() + " : Message : " + alertStatusResponseE.getMessage();
                        String message = date + statusCode;
                      NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        view.showBannerMessage("" + alertStatusResponseE.getMessage(), SnackbarHelper.MessageType.WARNING, 0);

                    }
                    view.hideProgress();
                }

                @Override
                public void onError(final ApiError error) {
                    try {
                        // Hides the wait dialog before deciding whether the stop can be queued
                        // offline.
                        view.hideLoader();
                        String errorMessage = error.getMessage();

                        String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String statusCode = " : " + "URL : " + finalUrl + " : request data : " + jsonObject.toString() +
                                " : Error Message : " + errorMessage;
                        String message = date + statusCode;
                      NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
                        try {
                            CrashReporter.getInstance().logMessage(errorMessage);

                            CrashReporter.getInstance().logMessage("Stop Trip: No Connection for - " + preferences.getLong("TRIP_ID", -1L));
                        } catch (Exception e) {
                            CrashReporter.getInstance().logMessage(e.toString());

                        }

                        // A non-empty error message ends handling here. Queuing therefore only
                        // happens when the message is empty, the error is a NetworkFailure, and
                        // OFFLINE_TRIP_STOP is granted.
                        if (!TextUtils.isEmpty(errorMessage)) {
                            view.showBannerMessage("" + errorMessage, SnackbarHelper.MessageType.WARNING, 0);
                            view.hideProgress();
                            return;
                        }
                        if (error instanceof ApiError.NetworkFailure && featureFlags.hasAccess("OFFLINE_TRIP_STOP")) {
                            // The queued stop is stored with action id 1000 and shipment id -1,
                            // and it carries the same body that would have been sent.
                            OfflineData offlineData = new OfflineData();
                            offlineData.setActionId(1000);
                            offlineData.setShipmentId(-1L);
                            offlineData.setOfflineData(jsonObject.toString());
                            offlineData.setDataStatus(OfflineData.STATUS_NEW);
                            offlineData.setShipmentLocationId(System.currentTimeMillis());
                            offlineDataRepository.saveOfflineData(offlineData);
                            // The trip is marked stopped locally as on success, and the break flag
                            // is also cleared. Tracking records, alerts and form statuses are left
                            // untouched on this path.
                            preferences.putBoolean("IS_FIRST_POINT_FL", true);
                            preferences.putBoolean("IS_LOW_BATTERY_ALERT_SENT", false);
                            preferences.putBoolean("IS_TRIP_STARTED", false);
                            view.showBannerMessage(CommonUtility.getLocalizedString("trip_stopped_successfully",
                                    context.getResources().getString(R.string.trip_stopped_successfully), labelsRepository), SnackbarHelper.MessageType.WARNING, 0);
                            preferences.putBoolean("DLC_ORDER_DETAILS_DELIVER_FETCHED", false);
                            preferences.putBoolean("DLC_ORDER_DETAILS_PICKUP_FETCHED", false);
                            preferences.putBoolean("IS_ALL_FORM_FETCHED", false);
                            preferences.putBoolean("IS_WEATHER_REQUIRED", false);

                            // Only the offline paths clear is_dm_on_break.
                            preferences.putBoolean("is_dm_on_break", false);
                            try {

                                view.refreshTabFragment(view.findFragmentTagByType("CURRENT_ORDER"));
                                view.refreshTabFragment(view.findFragmentTagByType("NEW_ORDER"));
                            } catch (Exception e) {

                                CrashReporter.getInstance().logException(e);
                            }
                            if (featureFlags.hasAccess("BEAT_PLANNING")) {
                                view.openTrips();
                            }
                        }
                    } catch (final Exception e) {
                        Logger5.logException(e);

                    }
                    try {
                        Logger5.debug(TAG, error.toString());
                        view.hideProgress();
                    } catch (final Exception e) {
                        CrashReporter.getInstance().logException(e);

                        Logger5.logException(e);

                    }
                }
            });

        } else {
            // Offline, there are three cases: a started trip with OFFLINE_TRIP_STOP is queued and
            // stopped locally; OFFLINE_TRIP_STOP alone shows the trip-stop message; with neither,
            // a network banner is shown and the method returns without writing a log line.
            view.hideLoader();
            String offlineMessage;
            // Requires the trip to be marked started, so a second offline stop does not queue
            // another record.
            if (preferences.getBoolean("IS_TRIP_STARTED") && featureFlags.hasAccess("OFFLINE_TRIP_STOP")) {
                OfflineData offlineData = new OfflineData();
                offlineData.setActionId(1000);
                offlineData.setShipmentId(-1L);
                offlineData.setOfflineData(jsonObject.toString());
                offlineData.setDataStatus(OfflineData.STATUS_NEW);
                offlineData.setShipmentLocationId(System.currentTimeMillis());
                boolean b = offlineDataRepository.saveOfflineData(offlineData);
                offlineMessage = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                        + " : " + TAG + " : stopTrip called for offline mode : saveOfflineData = " + b;
                preferences.putBoolean("IS_FIRST_POINT_FL", true);
                preferences.putBoolean("IS_LOW_BATTERY_ALERT_SENT", false);
                preferences.putBoolean("IS_TRIP_STARTED", false);
                view.showBannerMessage(CommonUtility.getLocalizedString("trip_stopped_successfully",
                        context.getResources().getString(R.string.trip_stopped_successfully), labelsRepository), SnackbarHelper.MessageType.WARNING, 0);
                preferences.putBoolean("DLC_ORDER_DETAILS_DELIVER_FETCHED", false);
                preferences.putBoolean("DLC_ORDER_DETAILS_PICKUP_FETCHED", false);
                preferences.putBoolean("IS_ALL_FORM_FETCHED", false);
                preferences.putBoolean("IS_WEATHER_REQUIRED", false);

                preferences.putBoolean("is_dm_on_break", false);

                try {

                    view.refreshTabFragment(view.findFragmentTagByType("CURRENT_ORDER"));
                    view.refreshTabFragment(view.findFragmentTagByType("NEW_ORDER"));
                } catch (Exception e) {
                    CrashReporter.getInstance().logException(e);
                }
                if (featureFlags.hasAccess("BEAT_PLANNING")) {
                    view.openTrips();
                }
                if (featureFlags.hasAccess("CONSENT_ACTION")) {
                    view.onConsentNotified();
                }
            } else if (featureFlags.hasAccess("OFFLINE_TRIP_STOP")) {
                // The trip is not marked stopped here; the view only shows its trip-stop message.
                view.showTripStopMessage();
                offlineMessage = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                        + " : " + TAG + " : showTripStopMessage";
            } else {
                // Returning here is what ensures offlineMessage has been assigned on every path
                // that reaches the log write below.
                view.showBannerMessage(CommonUtility.getLocalizedString("network_error",
                        context.getResources().getString(R.string.network_error), labelsRepository), SnackbarHelper.MessageType.ERROR, 0);
                return;
            }
            // The log line is written for the two OFFLINE_TRIP_STOP cases.
            if (!offlineMessage.isEmpty())
               NorvaLiaLocationService.Companion.appendToLogFile(context, offlineMessage, "APICallLogs.txt");
        }
    }

    /**
     * method to get tag on odometer saved (OdometerCompletedListener.onTripEndOdometerCompleted: the odometer dialog saved an ENDED reading)
     */
    @Override
    public void onTripEndOdometerCompleted() {
        // Acts only when logoutUser left the STOP_TRIP marker. Other saves of an end reading do
        // nothing here.
        if (STOP_TRIP.equalsIgnoreCase(actionPostOdometer)) {
            Logger5.debug(TAG, "Odometer In odometerSaved calling LogoutUserAsync with requestType " + requestType);
            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
            String statusCode = " : " + TAG + " Odometer In odometerSaved calling LogoutUserAsync with requestType  " + requestType;
            String message = date + statusCode;
           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");

            // Resumes with the request type that logoutUser stored, so a pending trip-end form can
            // still come before the sync.
            logoutUserAsync(requestType);

            // Clearing the marker makes a repeated callback do nothing.
            actionPostOdometer = "";
        }

    }

    @Override
    public void signOutAfterOdometer(String statusKey) {
        // The conditions are checked left to right, so getMenuAccessByName is only reached when
        // both flags are granted and the status key matches. The mandatory flag must equal "Y",
        // ignoring case.
        if (featureFlags.hasAccess("ODOMETER_POPUP_NOTIFICATION") &&
                featureFlags.hasAccess("ODOMETER_READING_CAPTURE") &&
                "ODOMTR_IMG_COMPLETED".equalsIgnoreCase(statusKey) &&
                featureFlags.getMenuAccessByName("ODOMETER_POPUP_NOTIFICATION").isMandatoryFl()
                        .equalsIgnoreCase("Y")) {
            // Always uses "LOGOUT", so the finished sync sends the logout request rather than
            // stopping a trip.
            logoutSyncTask = new LogoutSyncTask("LOGOUT").execute();
        } else {
            Logger5.debug(TAG, "signoutAfterOdometer: no odometer permission");
        }
    }

    /**
     * method to send fcm token
     */

    @Override
    public void sendFcmToken(final String token) {

        // Uploads the token. A body status of 200 stores it as FCM_TOKEN; an error or any other
        // status schedules a retry until attemptCount exceeds maxAttempt.
        Logger5.debug(TAG, "Refresh token api : " + ApiUrls.FCM_TOKEN_URL);

        Logger5.debug(TAG, "Dashboard - presenter - sendFCMToken : " + token);
        try {
            JSONObject deviceTokenRequest = new JSONObject();
            deviceTokenRequest.put("gcmRegistrationCode", token);

            apiClient.request(2, true, ApiUrls.FCM_TOKEN_URL, deviceTokenRequest.toString(), new ApiResponseListener() {
                @Override
                public void onError(final ApiError error) {
                    Logger5.info(TAG, "onError: device token api - " + error.toString());
                    // The counter is shared across calls and is only reset by
                    // cancelPeriodicUpdate. For example, after 3 failures the next retry waits
                    // 5000 × 2^2 = 20000 ms.
                    attemptCount = attemptCount + 1;

                    if (attemptCount <= maxAttempt) {
                        Logger5.warning(TAG, "attemptCount : " + attemptCount);
                        scheduleDeviceTokenRetry(attemptCount, token);
                    } else {
                        cancelPeriodicUpdate();
                    }
                }

                @Override
                public void onSuccess(JSONObject response) {

                    Logger5.info(TAG, "onSuccess: device token updated ");
                    StatusMessageResponse alertResponse = new GsonBuilder().create().fromJson(response.toString(), StatusMessageResponse.class);
                    // A token is stored only after the server confirms it, so FCM_TOKEN keeps the
                    // last accepted token.
                    if (alertResponse.getStatus() == 200) {
                        preferences.putString("FCM_TOKEN", token);
                    } else {
                        // A non-200 body is handled like a transport error: it counts as a failure
                        // and schedules a retry.
                        attemptCount = attemptCount + 1;
                        if (attemptCount <= maxAttempt) {
                            Logger5.warning(TAG, "attemptCount : " + attemptCount);
                            scheduleDeviceTokenRetry(attemptCount, token);
                        } else {
                            cancelPeriodicUpdate();
                        }
                    }
                }
            });
        } catch (Exception e) {
            CrashReporter.getInstance().logException(e);

        }

    }

    /**
     * Waits 5000 × 2^(count − 1) ms before resending. Count 1 gives 5 s and count 7 gives 320 s;
     * Math.round turns the double into the long delay.
     */
    public final void scheduleDeviceTokenRetry(double count, final String token) {
        // Exponential back-off starting at 5 seconds
        double intervalMillis = 5000 * (Math.pow(2, (count - 1)));
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        handler = new Handler();
        // Replaces the stored handler and runnable, so cancelPeriodicUpdate can only remove the
        // newest retry.
        periodicUpdate = () -> sendFcmToken(token);
        handler.postDelayed(periodicUpdate, Math.round(intervalMillis));
    }


    /**
     * method to get shipments
     */

    @Override
    public List<ShipmentLocationBean> getShipments() {
        // Returns the stored shipment locations straight from the repository.
        return shipmentLocationRepository.getShipmentLocations();
    }

    /**
     * method to get user id
     */

    @Override
    public long getUserId() {
        // Reads the id from the stored user on each call.
        return sessionManager.getUser().getUserId();
    }

    /**
     * method to save trip form statuses
     */

    @Override
    public void saveTripFormStatuses() {
        // Creates a pending status row (status 0) for each stored trip start or trip end form,
        // with an empty page name, unlike stopTrip and retrieveForms, which keep the form's page
        // name.
        List<FormStructureListResponse.FormBean> allForms = formRepository.getAllForms();
        long currentTime = System.currentTimeMillis();
        for (FormStructureListResponse.FormBean formBean : allForms) {
            if (formBean.getSectionName().equalsIgnoreCase("TRIPEND_AFTER") || formBean.getSectionName().equalsIgnoreCase("TRIPSTART_AFTER")) {
                FormStatusModel formStatusModel = new FormStatusModel(0, formBean.getSectionName(), 0, "", formBean.getFormName(), formBean.isMandatory(), formBean.getId(),
                        "", "", "", formBean.getSubClientId(), formBean.getOrderState(), formBean.getServiceType(), formBean.isCustomFormDataExist());
                formStatusRepository.insertFormStatus(formStatusModel);
            }
        }
    }

    @Override
    public void onMandatoryOdometerCompleted(long tripId, boolean isRequired) {

    }


    @Override
    public void callConsentForm(final String consent, final String actionName) {

        // When offline, only a banner is shown and the view does not get a consent form.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showBannerMessage(CommonUtility.getLocalizedString("network_error",
                    context.getResources().getString(R.string.network_error), labelsRepository), SnackbarHelper.MessageType.ERROR, 0);
            return;
        }
        Logger5.warning(TAG, "callConsentFormAPI: " + ApiUrls.CONSENT_FORM_URL);

        // The raw response is passed to the view together with the consent value and action name.
        // An error is only logged, and the view is not told.
        apiClient.request(1, true, ApiUrls.CONSENT_FORM_URL, "", new ApiResponseListener() {
            @Override
            public void onError(final ApiError error) {

                Logger5.warning(TAG, "consentFormListAPI: " + ApiUrls.CONSENT_LIST_URL);

            }

            @Override
            public void onSuccess(JSONObject response) {

                Logger5.info(TAG, "callConsentFormAPI onSuccess: getStatus ");

                // The response is handed over without checking its status.
                view.showConsentForm(consent, response, actionName);
            }
        });


    }

    @Override
    public void updateWidget2() {
        Logger5.debug(TAG, "updateWidget()");

        // Looks up the ids of every widget placed for TrackNextWidgetProvider and calls a new
        // provider instance's onUpdate directly, instead of sending an update broadcast.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, TrackNextWidgetProvider.class));
        AppWidgetProvider widgetProvider = new TrackNextWidgetProvider();
        // With no widgets placed, the id array is empty and onUpdate gets nothing to update.
        widgetProvider.onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);

    }


    /**
     * Drains pending offline data before logging out or stopping a trip. onPreExecute counts
     * pending records, switches tracking to offline sync and starts DataSyncService.
     * doInBackground polls once a second while records remain, and onPostExecute then runs
     * stopTrip or sendLogoutRequest. The result string links the two phases: "Task interrupted"
     * means the network was lost, and "Offline Task Completed" means an offline STOPTRIP with
     * OFFLINE_TRIP_STOP.
     */
    public class LogoutSyncTask extends AsyncTask<Integer, Integer, String> {
        /**
         * The task keeps its own copy of the request type, which is separate from the presenter's
         * field of the same name.
         */
        public String requestType;

        public LogoutSyncTask(String requestType) {
            this.requestType = requestType;
        }

        /**
         * Record count at the start, used as the denominator of the progress updates.
         */
        private int totalCount = 0;
        /**
         * Fixed once in onPreExecute and passed to every countPendingRecords call, so all counts
         * use the same cut-off.
         */
        private String timestamp = null;
        /**
         * Written by onCancelled on the main thread and read by the loop on the background thread;
         * volatile makes the write visible to the loop.
         */
        private volatile boolean isRunning = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set before totalCount is computed, because the count needs it.
            timestamp = DateUtils2.nowFormatted("yyyy-MM-dd'T'HH:mm:ss'Z'");
            totalCount = CommonUtility.countPendingRecords(locationTrackingRepository, odometerDao, offlineDataRepository, formBuilderImageRepository, shipmentImageMapRepository, timestamp);
            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
            String statusCode = " : LogoutSyncTask Dashboard : onPreExecute : total offline record count = " + totalCount + ", timestamp = " + timestamp;
            String message = date + statusCode;
           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
            Logger5.debug(TAG,"totalCount Before "+totalCount);

            isRunning = true;

            // A running location service is switched to offline syncing; otherwise it is started
            // in that mode, but only while a session is active.
            if (NorvaLiaLocationService.Companion.getInstance() != null) {
                NorvaLiaLocationService.Companion.setThresholdTimestamp(System.currentTimeMillis());
                NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_OFFLINE");

            } else {
                if (sessionManager.isSessionActive()) {
                    Logger5.debug(TAG, "DashboardPresenter_onPreExecute1_startForegroundService");
                    CommonUtility.startTrackingService(context, "TRACKING_MODE_OFFLINE", TAG);
                }
            }
            // Broadcasts the sync request so that receivers registered for it start pushing
            // offline records.
            context.sendBroadcast(new Intent(context.getResources().getString(R.string.sync_offline_record_receiver)));
            try {
                // DataSyncService is started only when offline records exist, it is not already
                // running, and the device is online.
                if (offlineDataRepository.hasPendingRecords() &&
                        !CommonUtility.isServiceRunning(DataSyncService.class, context) &&
                        CommonUtility.isConnectedToNetwork(context)) {
                    Intent intent = new Intent(context, DataSyncService.class);
                    context.startService(intent);
                }
            } catch (Exception e) {
                Logger5.logException(e);

            }


        }

        @Override
        protected void onProgressUpdate(Integer... progressUpdate) {
            // The values arrive as [remaining, total]. For example, 3 of 10 remaining tells the
            // view that 7 have been synced.
            view.onSyncProgress(progressUpdate[0], progressUpdate[1]);
        }

        /**
         * Counts loop passes where DataSyncService is already running while records remain. At 10,
         * roughly ten seconds given the one-second sleep, the service is stopped and started again
         * and the counter returns to 0.
         */
        private int serviceThresholdCheckCount = 0;
        @Override
        protected String doInBackground(Integer... params) {
            // Logs the odometer and offline table counts before the loop; a matching line is
            // written after it.
            String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
            String statusCode = " : LogoutSyncTask Dashboard : " + "doInBackground before : odometer table record count = " + odometerDao.getPendingCount() + ", offline table count = " + offlineDataRepository.getRecordCount();
            String message = date + statusCode;
           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
            // The loop continues only while records remain, the task is running, the network is up
            // and the session is active. Losing any one of these ends it, and the code after the
            // loop sorts out why.
            while (CommonUtility.countPendingRecords(locationTrackingRepository, odometerDao, offlineDataRepository, formBuilderImageRepository, shipmentImageMapRepository, timestamp) > 0
                    && isRunning && CommonUtility.isConnectedToNetwork(context) && sessionManager.isSessionActive()) {

                // Counted again for this pass; the same value feeds the progress update below.
                int count = CommonUtility.countPendingRecords(locationTrackingRepository, odometerDao, offlineDataRepository, formBuilderImageRepository, shipmentImageMapRepository, timestamp);
                if (count > 0) {
                    try {

                        // Each pass nudges the location service to sync, or starts it when there
                        // is no instance and tracking records are still waiting.
                        if (NorvaLiaLocationService.Companion.getInstance() != null) {
                            NorvaLiaLocationService.Companion.setThresholdTimestamp(System.currentTimeMillis());
                            NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_OFFLINE");
                            NorvaLiaLocationService.Companion.getInstance().syncIfPending();

                        } else {
                            if (sessionManager.isSessionActive()) {
                                if (locationTrackingRepository.getRecordCount() > 0) {
                                    Logger5.debug(TAG, "DashboardPresenter_onPreExecute2_startForegroundService");
                                    CommonUtility.startTrackingService(context, "TRACKING_MODE_OFFLINE", TAG);
                                }
                            }
                        }

                        // Starts DataSyncService when it has stopped while offline records are
                        // still queued.
                        if ((offlineDataRepository.hasPendingRecords() && !CommonUtility.isServiceRunning(DataSyncService.class, context) && CommonUtility.isConnectedToNetwork(context))) {
                            Intent intent = new Intent(context, DataSyncService.class);
                            context.startService(intent);
                        }

                        // Restarts the tracking service in offline mode whenever tracking records
                        // remain and the device is online.
                        if (CommonUtility.isConnectedToNetwork(context) && sessionManager.isSessionActive()) {
                            if (locationTrackingRepository.getRecordCount() > 0) {
                                Logger5.debug(TAG, "DashboardPresenter_onPreExecute3_startForegroundService");
                                CommonUtility.startTrackingService(context, "TRACKING_MODE_OFFLINE", TAG);
                            }
                        }
                        context.sendBroadcast(new Intent(context.getResources().getString(R.string.sync_offline_record_receiver)));
                        // This second check decides between starting the stopped service and
                        // counting toward the restart threshold.
                        if (offlineDataRepository.hasPendingRecords() && CommonUtility.isConnectedToNetwork(context)) {

                            if (!CommonUtility.isServiceRunning(DataSyncService.class, context)) {
                                Intent intent = new Intent(context, DataSyncService.class);
                                context.startService(intent);

                            } else {
                                serviceThresholdCheckCount++;
                                // Restart the sync service when it seems to be stuck
                                if(serviceThresholdCheckCount==10){
                                    // Before restarting, the result of an internet connectivity
                                    // check is written to the log file.
                                    try {
                                        String date1 = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                        String statusCode1 = " : " + "HandShake Response" + " DashboardPresenter: " + CommonUtility.checkInternetConnection();
                                        String message1 = date1 + statusCode1;
                                        NorvaLiaLocationService.Companion.appendToLogFile(context, message1, "APICallLogs.txt");
                                    }catch (Exception e){
                                        Logger5.logException(e);
                                    }
                                    serviceThresholdCheckCount=0;
                                    // A restart happens only when a running service instance can
                                    // be obtained; otherwise the counter is simply reset.
                                    Service runningService = DataSyncService.getInstance();
                                    if(runningService!=null){
                                        runningService.stopSelf();
                                        Intent intent = new Intent(context, DataSyncService.class);
                                        context.startService(intent);
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        Logger5.logException(e);

                    }
                }

                // Sent on every pass, including a final pass whose count is already 0.
                publishProgress(count, totalCount);

                try {
                    // The one-second sleep sets the polling rate and spaces out the restart
                    // threshold.
                    Thread.sleep(1000);
                    Logger5.debug(TAG, "totalCount: " + totalCount);

                    Logger5.debug(TAG, "count: " + count);

                    // A cancellation is noticed after the sleep, and the loop condition then ends
                    // the loop.
                    if (isCancelled()) isRunning = false;

                } catch (Exception e) {
                    Logger5.logException(e);

                }
            }


            date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
            statusCode = " : LogoutSyncTask Dashboard : " + "doInBackground after : odometer table record count = " + odometerDao.getPendingCount() + ", offline table count = " + offlineDataRepository.getRecordCount();
            message = date + statusCode;
           NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");

            // Losing the network makes the result depend on the request. An offline STOPTRIP with
            // OFFLINE_TRIP_STOP returns "Offline Task Completed". A STOPTRIP without that flag
            // calls showOfflineStopError, and other requests show a network banner; both of these
            // return "Task interrupted".
            if (!CommonUtility.isConnectedToNetwork(context)) {
                if (requestType.equalsIgnoreCase("STOPTRIP")) {
                    if (featureFlags.hasAccess("OFFLINE_TRIP_STOP"))
                        return "Offline Task Completed";
                    view.showOfflineStopError();

                } else
                    view.showBannerMessage(CommonUtility.getLocalizedString("network_error",
                            context.getString(R.string.network_error), labelsRepository), SnackbarHelper.MessageType.INFO, 0);
                return "Task interrupted";
            }

            // Reached when the network is still up, which includes loops that ended because
            // records ran out, the task was cancelled, or the session ended.
            return "Task Completed.";

        }

        @Override
        protected void onCancelled() {
            // Stops the polling loop at its next condition check.
            isRunning = false;
        }

        @Override
        protected void onPostExecute(final String message) {
            try {
                // Skips all follow-up once the dashboard activity has been destroyed, so neither
                // the stop nor the logout request is sent.
                if (!(DashboardActivity.instance == null) && DashboardActivity.instance.isDestroyed()) return;
                if (sessionManager.isSessionActive()) {
                    // Only "Task interrupted" stops the flow here. "Offline Task Completed" still
                    // continues to stopTrip, which then takes its own offline path.
                    if ("Task interrupted".equalsIgnoreCase(message)) {
                        view.showBannerMessage(CommonUtility.getLocalizedString("network_error",
                                context.getString(R.string.network_error), labelsRepository), SnackbarHelper.MessageType.INFO, 0);
                        view.hideProgress();
                    } else {
                        // Images are deleted only after a full online sync, so images belonging to
                        // unsynced records are kept after an interrupted or offline run.
                        view.showSyncDone(requestType);

                        // Clear saved POD and e-sign images
                        if ("Task Completed.".equalsIgnoreCase(message)) {
                            try {
                                // Removes only the files directly inside PODImage and esign_images
                                // under the app's Pictures directory.
                                File mediaStorage = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "PODImage");
                                if (mediaStorage.exists() && mediaStorage.isDirectory()) {
                                    String[] children = mediaStorage.list();
                                    if (children.length > 0) {
                                        for (int i = 0; i < children.length; i++) {
                                            new File(mediaStorage, children[i]).delete();
                                        }
                                    }
                                }
                                File mediaStorageEsign = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "esign_images");
                                if (mediaStorageEsign.exists() && mediaStorageEsign.isDirectory()) {
                                    String[] children = mediaStorageEsign.list();
                                    if (children.length > 0) {
                                        for (int i = 0; i < children.length; i++) {
                                            new File(mediaStorageEsign, children[i]).delete();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger5.logException(e);

                            }
                        }
                        // STOPTRIP goes on to stopTrip; every other request type sends the logout
                        // request.
                        if (requestType.equalsIgnoreCase("STOPTRIP")) {
                            stopTrip();
                        } else {
                            // The logout request is started and, while it is still pending, the
                            // app's Pictures and Documents folders are emptied.
                            sendLogoutRequest();
                            try {
                                // Deletes only direct children; a subdirectory that still holds
                                // files remains, because File.delete only removes empty
                                // directories.
                                File fileDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "");
                                if (fileDir.exists() && fileDir.isDirectory()) {
                                    String[] children = fileDir.list();
                                    if (children.length > 0) {
                                        for (int i = 0; i < children.length; i++) {
                                            new File(fileDir, children[i]).delete();
                                        }
                                    }
                                }
                                File fileDir2 =new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "");
                                if (fileDir2.exists() && fileDir2.isDirectory()) {
                                    String[] children = fileDir2.list();
                                    if (children.length > 0) {
                                        for (int i = 0; i < children.length; i++) {
                                            new File(fileDir2, children[i]).delete();
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger5.logException(e);

                            }
                        }
                    }
                } else {
                    // If the session ended during the sync, the session is cleared locally as
                    // SELF_LOGOUT instead of sending anything.
                    clearUserSession("SELF_LOGOUT");

                }
            }catch(Exception  e){
                Logger5.debug(TAG,e.getMessage());
            }
        }
    }

    /**
     * In the background, checks whether any attended order has no custom form filled although
     * forms are set up for it, and reports that flag to the view as the incomplete-orders state.
     */
    public class CompletedOrderTask extends AsyncTask<String, String, Boolean> {
        /**
         * Response passed in from fetchIncompleteOrders; its data list is known to be non-empty,
         * because only such responses start this task.
         */
        private final AttendedOrdersResponse attendedOrderResponse;
        private List<AttendedOrdersResponse.OrderData> shipmentLocationDTOsBeanList;
        public long startTime;

        public CompletedOrderTask(AttendedOrdersResponse response) {
            Logger5.debug(TAG, "AsyncCompletedOrder: " + response.toString());
            this.attendedOrderResponse = response;
            startTime = System.currentTimeMillis();
        }

        @Override
        protected Boolean doInBackground(String... arg) {


            Logger5.debug(TAG, "shipmentLocationDTOs:- " + attendedOrderResponse.getData().toString());
            // Starts as false and only ever becomes true, so one matching order is enough to raise
            // the flag.
            Boolean state = false;
            shipmentLocationDTOsBeanList = new ArrayList<>();
            shipmentLocationDTOsBeanList = attendedOrderResponse.getData();
            for (AttendedOrdersResponse.OrderData item : shipmentLocationDTOsBeanList) {
                // Forms are looked up by order type, by the movement type derived from the
                // delivery type code, and by the delivery type.
                List<FormStructureListResponse.FormBean> formBeans = formRepository.isFormAvailable(item.getShipmentOrderTypeCd(), CommonUtility.getMovementType(item.getDeliveryTypeCd()), item.getDeliveryType());
                // Since the custom-form count must be 0, the size test means that at least one form
                // is set up for the order's type, movement and delivery type. Example: an order with
                // no custom form filled and two set-up forms sets the flag, one with no forms does not.
                if (item.getLocationCustomFormCount() == 0 && (formBeans.size() > item.getLocationCustomFormCount())) {
                    state = true;
                }
            }


            return state;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean alertsList) {
            super.onPostExecute(alertsList);
            try {
                // The result is dropped once the dashboard activity has been destroyed.
                if (!(DashboardActivity.instance == null) && DashboardActivity.instance.isDestroyed()) return;
                if (view != null) {
                    // Reports the INCOMPLETE status with the computed flag; exceptions are only
                    // logged.
                    view.setIncompleteOrdersState(NorvaLiaConstants.OrderStatus.INCOMPLETE, alertsList);
                }
            }catch (Exception e){
                Logger5.debug(TAG,e.getMessage());
            }
        }
    }

    /**
     * Parses the vendor response off the main thread and stores the vendors. The count placed in
     * SERVICE_AREA_COUNT is the list size on success, 0 when there is no vendor list, and -1
     * otherwise. For example, status 200 with 3 vendors stores 3, while status 500 with a vendor
     * list stores -1 and sets hasError.
     */
    public class ServiceAreaFetchTask extends AsyncTask<String, String, String> {

        public int serviceAreaCount;
        public JSONObject response;
        public boolean hasError;

        public ServiceAreaFetchTask(JSONObject response) {
            this.response = response;
            // -1 is the not-yet-known value, and it is kept when the response has an error.
            serviceAreaCount = -1;

        }

        @Override
        protected String doInBackground(String... arg) {
            // Gson parsing of the body; the status, hasError and vendor list all come from this
            // object.
            VendorListResponse giveResponse = new GsonBuilder().create().fromJson(response.toString(), VendorListResponse.class);
            // Vendors are saved only for status 200 without hasError and with a vendor list; an
            // empty list saves nothing and stores a count of 0.
            if (giveResponse.getStatus() == 200 && !giveResponse.getHasError() && giveResponse.getVendors() != null) {
                serviceAreaCount = giveResponse.getVendors().size();


                vendorBranchSource.saveVendors(giveResponse.getVendors());


            } else if (giveResponse.getVendors() == null) {
                // A missing vendor list gives a count of 0 regardless of the status.
                serviceAreaCount = 0;
            } else hasError = true;
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            // Returns before clearing isServiceAreaDowloading once the activity has been
            // destroyed.
            if (!(DashboardActivity.instance == null) && DashboardActivity.instance.isDestroyed()) return;
            Logger5.warning("ADDORDER", " fetchServiceAreas: complete ");
            isServiceAreaDowloading = false;
            // Written on the main thread after the background save has finished.
            preferences.putInt("SERVICE_AREA_COUNT", serviceAreaCount);

        }
    }

    /**
     * Rebuilds the label table from every stored form structure. For each structure element it
     * reads the "fields" object, maps each dynamic property key to its label, and saves all labels
     * in one call. It then posts a message to extractorHandler.
     */
    public class FormRenderRunnable implements Runnable {
        @Override
        public void run() {


            try {
                Message msg = Message.obtain();
                // The message always carries false, whether or not extraction succeeded.
                msg.obj = false;
                try {

                    // Reads all stored forms again, so every successful form save re-extracts the
                    // labels of all forms.
                    List<FormStructureListResponse.FormBean> forms = formRepository.getAllForms();
                    int i;
                    JSONObject labelObject;
                    List<LabelEntity> labels = new ArrayList<>();
                    if (null != forms && forms.size() > 0) {
                        for (FormStructureListResponse.FormBean form : forms) {
                            // Each element of the structure array must have a "fields" object;
                            // getJSONObject throws if it is missing.
                            JSONArray structures = new JSONArray(form.getStructure().toString());
                            for (i = 0; i < structures.length(); i++) {
                                labelObject = structures.getJSONObject(i).getJSONObject("fields");

                                ObjectMapper mapper = new ObjectMapper();
                                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                                Logger5.warning(TAG, "renderFromStructure " + structures.toString());
                                // Unknown properties are ignored; the dynamic properties become
                                // key-to-label pairs.
                                DynamicStructureJson json =
                                        mapper.readValue(labelObject.toString(), DynamicStructureJson.class);
                                for (Map.Entry<String, DynamicStructureModel> entry : json.getDynamicProperties().entrySet()) {
                                    DynamicStructureModel value = entry.getValue();
                                    labels.add(new LabelEntity(entry.getKey(), value.getLabel()));
                                }
                            }

                        }
                    }
                    // Any exception above skips this save, so a single malformed form means no
                    // labels are saved in that run.
                    if (!labels.isEmpty()) {
                        labelsRepository.saveAllLabels(labels);
                    }


                } catch (Exception exception) {
                    // Failures are reported to the crash reporter; the message below is still
                    // sent.
                    CrashReporter.getInstance().logException(exception);

                }
                // extractorHandler is read when the message is sent, so it goes to whichever
                // loader's handler is newest at that moment.
                extractorHandler.sendMessage(msg);
            } catch (final Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Saves one form structure in the background. When the save succeeds, it starts a
     * FormRenderRunnable thread that re-extracts labels and reports back through a main-looper
     * handler. onPostExecute then records the load in isFormLoadedFor.
     */
    public class FormBuilderLoaderTask extends AsyncTask<String, String, String> {

        public int formIndex;
        public FormStructureListResponse.FormBean formStructure;

        public FormBuilderLoaderTask(FormStructureListResponse.FormBean formcreated) {
            Logger5.debug(TAG, "AssyncFormBuilderLoader: " + formcreated.toString());
            formStructure = formcreated;
            this.formIndex = -1;
        }

        @Override
        protected String doInBackground(String... arg) {
            Logger5.debug(TAG, "doInBackground: AssyncFormBuilderLoader" + formStructure.toString());
            // The save result decides whether label extraction runs; a failed save only writes to
            // the logs.
            boolean isLogComplteForm = formRepository.saveDynamicStructure(formStructure);

            if (isLogComplteForm) {
                try {
                    Logger5.warning(TAG, "Custom Form save DynamicStructure Success");
                    String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String statusCode = " : " + TAG + " Custom Form save DynamicStructure Success ";
                    String message = date + statusCode;
                   NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");

                    // A new thread is created for each successful save; extraction does not run
                    // inside the AsyncTask.
                    extractorThread = new Thread(new FormRenderRunnable());


                    // Bound to the main looper, so handleMessage runs on the main thread even
                    // though it is created in doInBackground. It is assigned before the thread
                    // starts, so the runnable sees this handler when it sends.
                    extractorHandler = new Handler(Looper.getMainLooper()) {


                        @Override
                        public void handleMessage(Message msg2) {


                            try {
                                // Stores the posted Boolean; a non-Boolean obj would throw and be
                                // reported.
                                flagMessage = (Boolean) msg2.obj;
                                Logger5.debug(TAG, String.valueOf(flagMessage));
                            } catch (final Exception ex) {

                                CrashReporter.getInstance().logMessage(ex.getMessage());
                                CrashReporter.getInstance().logException(ex);
                            }
                        }


                    };
                    // Started only after the handler is in place; see extractorHandler.
                    extractorThread.start();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                // A failed save writes a log line only; no label extraction runs for this form.
                Logger5.warning(TAG, "Custom Form save DynamicStructure Failed");
                String date = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                String statusCode = " : " + TAG + " Custom Form save DynamicStructure Failed ";
                String message = date + statusCode;
               NorvaLiaLocationService.Companion.appendToLogFile(context, message, "APICallLogs.txt");
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Skips the bookkeeping once the dashboard activity has been destroyed.
                if (!(DashboardActivity.instance == null) && DashboardActivity.instance.isDestroyed()) {
                    return;
                }
                // Adds one true for each finished task, then checks whether the list contains any
                // false.
                isFormLoadedFor.add(true);
                if (isFormLoadedFor != null && !isFormLoadedFor.contains(false)) {
                    // Without current orders loaded, the method only marks the form data as
                    // completely loaded.
                    if (isCurrentOrderLoaded) {
                        List<ShipmentLocationBean> shipmentLocationBeans = shipmentLocationRepository.getAllIntransitShipmentLocations();
                        List<FormStructureListResponse.FormBean> formBeans = new ArrayList<>();
                        if (shipmentLocationBeans != null && shipmentLocationBeans.size() > 0) {
                            Logger5.debug(TAG, "AssyncFormBuilderLoader: " + shipmentLocationBeans.size());

                            for (int i = 0; i < shipmentLocationBeans.size(); i++) {
                                ShipmentLocationBean shipmentLocationBean = shipmentLocationBeans.get(i);

                                String deliveryType = (TextUtils.isEmpty(shipmentLocationBean.getDeliveryType()) ? "" : shipmentLocationBean.getDeliveryType());

                                if (deliveryType.contains(",")) {
                                    Arrays.asList(deliveryType.split(","));
                                } else {
                                    new ArrayList<String>().add(deliveryType);
                                }
                                shipmentLocationBean.getShipmentLocationId();

                            }


                        }
                    } else {
                        isFormDataCompletelyLoaded = true;
                    }


                }
            }catch (Exception e){
                Logger5.debug(TAG,e.getMessage());
            }
        }
    }
}
