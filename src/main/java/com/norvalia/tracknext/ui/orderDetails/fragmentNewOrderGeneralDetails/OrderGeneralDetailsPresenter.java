/*
 * Presenter behind the order details screen that accepts or rejects a new order, answers a relayed
 * order offer, reloads the order list, caches reason comments and starts a trip, all by calling
 * the server through apiClient. Each network action checks connectivity, builds a JSON payload
 * (often with the last known location from prefs), sends it with an ApiResponseListener, and in
 * the callback parses the body with Gson, appends a line to APICallLogs.txt and drives the view
 * through loaders, banners and navigation. Successful accept, reject and trip-start responses
 * chain into refreshOrders("ACCEPT_REJECT"), which ends on the dashboard, and an accept can first
 * chain into startTrip. refreshOrders in turn calls fetchComments when no reasons are stored. The
 * gson field is shared state: several callbacks create it, while fetchComments and startTrip's
 * success handler only read it, so they depend on one of those callbacks having run first.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.FormStatusModel;
import com.norvalia.tracknext.dataSource.domain.response.OrderRelayAcceptRejectResponse;
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponse;
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponseData;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OrderGeneralDetailsView;
import unnamed.NorvaLiaConstants;
import unnamed.ApiUrls;
import unnamed.ApiDataSource;
import unnamed.CommonUtility;
import com.google.gson.JsonObject;
import unnamed.UserRepository;
import unnamed.SnackbarHelper;
import unnamed.LabelsRepository;
import unnamed.DeliveryResponse;
import unnamed.PreferencesManager;
import unnamed.DateUtils2;
import com.google.gson.Gson;
import unnamed.ApiError;
import unnamed.FormBuilderRepository;
import com.google.gson.GsonBuilder;
import unnamed.CrashReporter;
import unnamed.StatusMessageResponse;
import unnamed.ReasonsRepository;
import unnamed.MenuAccessRepository;
import unnamed.PackageInfoUtils;
import unnamed.ClientPropertyRepository;
import unnamed.FormStatusRepository;
import unnamed.ApiResponseListener;
import unnamed.Logger5;
import unnamed.OrderGeneralDetailsContract;

public class OrderGeneralDetailsPresenter implements OrderGeneralDetailsContract {
    /**
     * Tag passed to every Logger5 call and to the CommonUtility helpers, and also embedded in the
     * log lines startTrip writes to APICallLogs.txt.
     */
    private static final String TAG = OrderGeneralDetailsPresenter.class.getSimpleName();

    @Inject
    Context context;
    @Inject
    FormBuilderRepository formBuilderRepository;
    @Inject
    ApiDataSource apiClient;
    @Inject
    PreferencesManager prefs;
    @Inject
    MenuAccessRepository menuAccessRepository;
    /**
     * Passed with a key and a bundled string resource to CommonUtility.getLocalizedString whenever
     * a banner or toast text is built, so localized labels come from this repository.
     */
    @Inject
    LabelsRepository resourceProvider;
    @Inject
    ReasonsRepository reasonsRepository;
    @Inject
    ClientPropertyRepository clientPropertyRepository;
    @Inject
    FormStatusRepository formStatusRepository;
    @Inject
    UserRepository userSession;
    /**
     * Receives loader, banner and navigation calls from the request callbacks, which run after the
     * calling method has returned.
     */
    @Inject
    OrderGeneralDetailsView view;
    /**
     * Holds the most recent non-empty order list from refreshOrders; replaceShipmentsToShow swaps
     * its whole contents rather than appending.
     */
    private final List<DeliveryResponse.ShipmentOrder> shipmentToShow = new LinkedList<>();
    /**
     * Reassigned to a new instance in the success callbacks of rejectOrder, updateOrderStatus,
     * acceptOrder and refreshOrders; fetchComments and startTrip's success handler read it without
     * creating one, so they need one of those callbacks to have assigned it first.
     */
    private Gson gson;
    /**
     * Only used to build gson; each callback that needs a fresh gson creates a new builder here
     * too.
     */
    private GsonBuilder gsonBuilder;

    @Inject
    public OrderGeneralDetailsPresenter() {
    }

    /**
     * Sends a rejection for the order's first location with the given reason and clientRefId,
     * showing the loader while the request runs; once any response is parsed the order list is
     * refreshed.
     */
    @Override
    public void rejectOrder(DeliveryResponse.ShipmentOrder selectedOrder, long clientRefId, String rejectionReason) {
        // Offline, only an error banner appears: no loader is shown and no request is sent.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showBannerMessage(CommonUtility.getLocalizedString("network_error",context.getResources().getString(R.string.network_error) ,
                    resourceProvider), SnackbarHelper.MessageType.ERROR, 0);

        } else {
            JSONObject jsonObject = new JSONObject();

            try {
                // Order number and shipment ID both come from the first location, so the order
                // must carry at least one location.
                DeliveryResponse.ShipmentOrder.ShipmentLocation shipment = selectedOrder.getLocations().get(0);
                Logger5.e(TAG, "Reason:- " + rejectionReason);
                jsonObject.put("rejectReason", rejectionReason);
                jsonObject.put("isOrderAcceptedFl", "N");
                // Uses a formatted date-time string, unlike updateOrderStatus which sends epoch
                // milliseconds.
                jsonObject.put("orderAcceptedDt", DateUtils2.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
                jsonObject.put("orderNo", shipment.getClientShipmentId());
                jsonObject.put("shipmentId", shipment.getShipmentDetailsId());
                // The position is the last one stored in prefs, not a fresh location fix.
                LatLng latLng = CommonUtility.getLastKnownLatLng(TAG, prefs);
                jsonObject.put("latitude", latLng.latitude);
                jsonObject.put("longitude", latLng.longitude);
                jsonObject.put("clientRefId", clientRefId);
                Logger5.e(TAG, jsonObject.toString(1));
                Logger5.e(TAG, ApiUrls.REJECT_ORDER_URL);
            } catch (JSONException e) {
                CrashReporter.getInstance().recordException(e);
                Logger5.logException(e);
            }

            // Both callbacks call hideLoader, so the loader shown here is closed on success and on
            // error.
            view.showLoader();
            apiClient.sendRequest(3,true,
                    ApiUrls.REJECT_ORDER_URL, jsonObject.toString(), new ApiResponseListener() {
                        @Override
                        public void onError(ApiError error) {
                            view.hideLoader();
                            CommonUtility.showErrorToast(TAG, context, error, resourceProvider);
                            // Failures are appended to APICallLogs.txt as one line with timestamp,
                            // URL, request JSON and the error message.
                            String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.REJECT_ORDER_URL + " : request data : " + jsonObject.toString()
                                    + " : Error Message : " + error.getErrorMessage();
                            NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            view.hideLoader();
                            gsonBuilder = new GsonBuilder();
                            gson = gsonBuilder.create();
                            // Branching uses the status field inside the JSON body, not the
                            // transport result; a 409 body still arrives in onSuccess.
                            StatusMessageResponse alertSettingsPutResponse = gson.fromJson(response.toString(), StatusMessageResponse.class);
                            if (alertSettingsPutResponse.getStatus() != 200) {
                                String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.REJECT_ORDER_URL + " : request data : " + jsonObject.toString() + " : Status Code : " + alertSettingsPutResponse.getStatus()
                                        + " : Message : " + alertSettingsPutResponse.getMessage();
                                NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
                                // For 409 the server message is shown as a NONE banner, else the
                                // localized request_in_progress text as an ERROR banner; any other
                                // non-200 status does the same with default_error as the fallback.
                                if (alertSettingsPutResponse.getStatus() == 409) {
                                    if (alertSettingsPutResponse.getMessage() != null) {
                                        view.showBannerMessage(alertSettingsPutResponse.getMessage(), SnackbarHelper.MessageType.NONE,0);
                                    } else {
                                        view.showBannerMessage(CommonUtility.getLocalizedString("request_in_progress", context.getResources().getString(R.string.request_in_progress),
                                                resourceProvider), SnackbarHelper.MessageType.ERROR,0);
                                    }

                                } else {
                                    if (alertSettingsPutResponse.getMessage() != null) {
                                        view.showBannerMessage(alertSettingsPutResponse.getMessage(), SnackbarHelper.MessageType.NONE,0);
                                    } else {
                                        view.showBannerMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error),
                                                resourceProvider), SnackbarHelper.MessageType.ERROR,0);
                                    }
                                }
                            } else {
                                // The success log line leaves out the request payload, unlike the
                                // failure lines.
                                String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.REJECT_ORDER_URL
                                        + " : Status Code : " + alertSettingsPutResponse.getStatus();
                                NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
                            }
                            // Runs for every parsed response, non-200 included, so the list
                            // reloads and the view moves to the dashboard if the orders call
                            // itself returns 200.
                            refreshOrders("ACCEPT_REJECT");
                        }

                    });
        }
    }

    /**
     * Reports the driver's answer to a relayed order offer: the payload carries delivery medium,
     * location, transfer time, user, offerId and status, and the status decides which endpoint
     * receives it. No loader is shown here, but both callbacks call hideLoader.
     */
    @Override
    public void updateOrderStatus(DeliveryResponse.ShipmentOrder orderToBeRelayed, String status) {
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showBannerMessage(CommonUtility.getLocalizedString("network_error",context.getResources().getString(R.string.network_error) ,
                    resourceProvider), SnackbarHelper.MessageType.ERROR, 0);

        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("deliveryMediumId", prefs.getString("DELIVERY_MEDIUM_ID"));
                LatLng latLng = CommonUtility.getLastKnownLatLng(TAG, prefs);
                jsonObject.put("latitude", latLng.latitude);
                jsonObject.put("longitude", latLng.longitude);
                // Transfer time is sent as epoch milliseconds from the device clock.
                jsonObject.put("shipmentTransferTime", System.currentTimeMillis());
                jsonObject.put("userId", userSession.getUser().getUserId());
                jsonObject.put("offerId", orderToBeRelayed.getOfferId());
                jsonObject.put("status", status);
                Logger5.e(TAG, jsonObject.toString());
            } catch (JSONException e) {
                // As in rejectOrder, a JSON failure is recorded and the request still goes out
                // with the fields put so far.
                CrashReporter.getInstance().recordException(e);
                Logger5.logException(e);
            }
            String  accept_reject_url;

            // Matching ignores case: "accepted" or "ACCEPTED" go to ACCEPT_STATUS_URL, while
            // "REJECTED", any other text or an empty string go to REJECT_STATUS_URL; status must
            // not be null.
            if (status.equalsIgnoreCase("ACCEPTED")) {
                Logger5.e(TAG, ApiUrls.ACCEPT_STATUS_URL);
                accept_reject_url = ApiUrls.ACCEPT_STATUS_URL;
            } else {
                Logger5.e(TAG, ApiUrls.REJECT_STATUS_URL);
                accept_reject_url = ApiUrls.REJECT_STATUS_URL;
            }
            // Copied into a final local so the anonymous listener can use it in its log lines.
            final String url = accept_reject_url;

            apiClient.sendRequest(2,true,
                    accept_reject_url, jsonObject.toString(), new ApiResponseListener() {
                        @Override
                        public void onError(ApiError error) {
                            view.hideLoader();
                            CommonUtility.showErrorToast(TAG, context, error, resourceProvider);
                            // The error log line includes the URL and message but not the request
                            // JSON.
                            String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + url + " : request data : " + " : Error Message : " + error.getErrorMessage();
                            NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");

                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            view.hideLoader();
                            gsonBuilder = new GsonBuilder();
                            gson = gsonBuilder.create();
                            OrderRelayAcceptRejectResponse orderRelayResponse = gson.fromJson(response.toString(), OrderRelayAcceptRejectResponse.class);
                            Logger5.e(TAG, "Response Data : $jsonObject");
                            // Only status 200 reloads the order list; any other status is logged
                            // to APICallLogs.txt without a banner.
                            if (orderRelayResponse.getStatus()==200){
                                refreshOrders("ACCEPT_REJECT");
                                Logger5.e(TAG, "Response Data orderRelayResponse.status: 200 $orderRelayResponse");
                                String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + url + " : request data : - "
                                        +" : Status Message : " + orderRelayResponse.getMessage();
                                NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");

                            } else {
                                Logger5.e(TAG, "Response Data orderRelayResponse.status: 200 $orderRelayResponse");
                                String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + url + " : request data : - "
                                        +" : Status Message : " + orderRelayResponse.getMessage();
                                NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
                                }
                        }
                    });
        }
    }

    /**
     * Accepts the order's first location, then on a 200 reads data.tripStatus to decide between
     * starting the trip and reloading orders; a 400 can also start the trip when the order is
     * marked as own-allocated. The loader is shown before the request and hidden on each branch
     * that ends the flow.
     */
    @Override
    public void acceptOrder(DeliveryResponse.ShipmentOrder selectedOrderToAccept) {
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showBannerMessage(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error), resourceProvider),
                    SnackbarHelper.MessageType.ERROR, 0);

        } else {
            // Declared final outside the try so the success callback can pass its shipment ID to
            // startTrip.
            final DeliveryResponse.ShipmentOrder.ShipmentLocation shipment = selectedOrderToAccept.getLocations().get(0);
            JSONObject jsonObject = new JSONObject();
            try {
                // "NA" as the reason code and "Y" as the flag mark this payload as an acceptance;
                // rejectOrder sends rejectReason with "N".
                jsonObject.put("orderRejectReasonCd", "NA");
                jsonObject.put("isOrderAcceptedFl", "Y");
                jsonObject.put("orderAcceptedDt", DateUtils2.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
                jsonObject.put("orderNo", shipment.getClientShipmentId());
                jsonObject.put("shipmentId", shipment.getShipmentDetailsId());
                LatLng latLng = CommonUtility.getLastKnownLatLng(TAG, prefs);
                jsonObject.put("latitude", latLng.latitude);
                jsonObject.put("longitude", latLng.longitude);

            } catch (JSONException e) {
                CrashReporter.getInstance().recordException(e);
                Logger5.logException(e);
            }
            Logger5.e(TAG, jsonObject.toString());
            Logger5.e(TAG, ApiUrls.ACCEPT_ORDER_URL);
            view.showLoader();
            apiClient.sendRequest(3,true,
                    ApiUrls.ACCEPT_ORDER_URL, jsonObject.toString(), new ApiResponseListener() {
                        @Override
                        public void onError(ApiError error) {
                            view.hideLoader();
                            CommonUtility.showErrorToast(TAG, context, error, resourceProvider);
                            String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.ACCEPT_ORDER_URL + " : request data : " + jsonObject.toString() + " : Error Message : " + error.getErrorMessage();
                            NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            // Assigning gson here, before startTrip can be called below, is what
                            // gives startTrip's success handler a parser to use.
                            gsonBuilder = new GsonBuilder();
                            gson = gsonBuilder.create();
                            StatusMessageResponse alertSettingsPutResponse = gson.fromJson(response.toString(), StatusMessageResponse.class);
                            // If parsing yields null, none of the branches below run.
                            if (alertSettingsPutResponse != null) {
                                if (alertSettingsPutResponse.getStatus() == 200) {
                                    /* starts the trip for the accepted order if the trip has not been started yet */
                                    try {
                                        // The body is parsed again as a generic Gson JsonObject to
                                        // read the nested data.tripStatus value.
                                        JsonObject jsonObj = gson.fromJson(response.toString(), JsonObject.class);
                                        if (jsonObj.has("data")) {
                                            JsonObject data = gson.fromJson(jsonObj.get("data").toString(), JsonObject.class);
                                            // A tripStatus that is JSON null or not a primitive
                                            // makes getAsString throw, which the catch below
                                            // handles by hiding the loader. Example: "notstarted"
                                            // starts the trip, "STARTED" reloads the orders, and a
                                            // missing or empty value only hides the loader.
                                            if (data.has("tripStatus") && !TextUtils.isEmpty(data.get("tripStatus").getAsString())) {
                                                String tripStatus = data.get("tripStatus").getAsString();
                                                Logger5.e(TAG, "tripStatus : " + tripStatus);
                                                if (tripStatus.equalsIgnoreCase("NOTSTARTED")) {
                                                    view.hideLoader();
                                                    startTrip(shipment.getShipmentDetailsId());
                                                } else {
                                                    view.hideLoader();
                                                    refreshOrders("ACCEPT_REJECT");
                                                }
                                            } else {
                                                view.hideLoader();
                                            }
                                        } else {
                                            view.hideLoader();
                                        }
                                    } catch (Exception e) {
                                        view.hideLoader();
                                        e.printStackTrace();
                                    }
                                    // Written after the trip branch, so this line is logged even
                                    // when startTrip has already been called.
                                    String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.ACCEPT_ORDER_URL
                                            + " : Status Code : " + alertSettingsPutResponse.getStatus();
                                    NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
                                } else {
                                    // A 400 shows no banner; it is logged, then
                                    // data.isOwnAllocated is checked, and when it is true and
                                    // tripStatus is anything other than "STARTED" (case ignored)
                                    // the trip is started for this shipment.
                                    if (alertSettingsPutResponse.getStatus() == 400) {
                                        try {
                                            String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.ACCEPT_ORDER_URL + " : request data : " + jsonObject.toString() + " : Status Code : " + alertSettingsPutResponse.getStatus()
                                                    + " : Message : " + alertSettingsPutResponse.getMessage();
                                            NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
                                            JsonObject jsonObj = gson.fromJson(response.toString(), JsonObject.class);
                                            if (jsonObj.has("data")) {
                                                // Inside this block jsonObject names the response's
                                                // data object and hides the request payload of the
                                                // same name.
                                                JsonObject jsonObject = gson.fromJson(jsonObj.get("data").toString(), JsonObject.class);
                                                if (jsonObject.has("isOwnAllocated")) {
                                                    view.hideLoader();
                                                    // getAsBoolean accepts a JSON boolean; a value that
                                                    // cannot be read as one throws and is handled by the
                                                    // catch below.
                                                    boolean ownAllocated = jsonObject.get("isOwnAllocated").getAsBoolean();
                                                    if (jsonObject.has("tripStatus") && !TextUtils.isEmpty(jsonObject.get("tripStatus").getAsString())) {
                                                        String tripStatus = jsonObject.get("tripStatus").getAsString();
                                                        if (ownAllocated) {
                                                            if (!(tripStatus.equalsIgnoreCase("STARTED"))) {
                                                                view.hideLoader();
                                                                startTrip(shipment.getShipmentDetailsId());
                                                            }
                                                        }
                                                    }

                                                } else {
                                                    view.hideLoader();
                                                }
                                            } else {
                                                view.hideLoader();
                                            }
                                        } catch (Exception e) {
                                            view.hideLoader();
                                            e.printStackTrace();
                                        }
                                    } else if (alertSettingsPutResponse.getStatus() == 409) {
                                        view.hideLoader();
                                        String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.ACCEPT_ORDER_URL + " : request data : "
                                                + jsonObject.toString() + " : Status Code : " + alertSettingsPutResponse.getStatus() + " : Message : " + alertSettingsPutResponse.getMessage();
                                        NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
                                        if (alertSettingsPutResponse.getMessage() != null) {
                                            view.showBannerMessage(alertSettingsPutResponse.getMessage(), SnackbarHelper.MessageType.NONE, 0);
                                        } else {
                                            view.showBannerMessage(CommonUtility.getLocalizedString("request_in_progress", context.getResources().getString(R.string.request_in_progress),
                                                    resourceProvider), SnackbarHelper.MessageType.ERROR, 0);
                                        }

                                    } else {
                                        // Any other status logs the request and response and shows
                                        // the server message, falling back to the localized
                                        // default_error text.
                                        view.hideLoader();
                                        String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.ACCEPT_ORDER_URL + " : request data : " + jsonObject.toString() + " : Status Code : " + alertSettingsPutResponse.getStatus()
                                                + " : Message : " + alertSettingsPutResponse.getMessage();
                                        NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
                                        if (alertSettingsPutResponse.getMessage() != null) {
                                            view.showBannerMessage(alertSettingsPutResponse.getMessage(), SnackbarHelper.MessageType.NONE, 0);
                                        } else {
                                            view.showBannerMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error),
                                                    resourceProvider), SnackbarHelper.MessageType.ERROR, 0);
                                        }
                                    }
                                }
                            }
                        }

                    });
        }
    }

    /**
     * @param shipments shipments to be shown.
     */
    public final void replaceShipmentsToShow(ArrayList<DeliveryResponse.ShipmentOrder> shipments) {
        // Clearing first makes this a replacement; shipments must not be null, since addAll
        // dereferences it.
        shipmentToShow.clear();
        shipmentToShow.addAll(shipments);

    }

    /**
     * update comments from api to database
     */
    public final void fetchComments() {
        // The try only covers building and sending the request; the callbacks run later and their
        // exceptions are not caught here.
        try {
            if (!CommonUtility.isConnectedToNetwork(context)) {
                view.showBannerMessage(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error), resourceProvider),
                        SnackbarHelper.MessageType.ERROR, 0);
            } else {
                // All seven reason types are requested in one call as a comma-separated type
                // parameter appended to the URL as plain text, not through Uri.Builder.
                final String getNotDeliveredComments = ApiUrls.COMMENTS_URL + "?type=NOTDELIVERED," +
                        "NOTPICKEDUP,PARTIALDELIVERY,REJECTREASON,CUSTOMERRELATION,PAYMENTREASON,CASHTRANSACTIONREASON";
                // Only the base comments URL is logged, not the full query.
                Logger5.info(TAG, "getnotDeliveredComments: " + ApiUrls.COMMENTS_URL);
                apiClient.sendRequest(1,true,
                        getNotDeliveredComments,"",new ApiResponseListener() {
                            @Override
                            public void onError(ApiError error) {
                                Logger5.logApiError(error);
                                CommonUtility.showErrorToast(TAG, context, error, resourceProvider);
                            }

                            @Override
                            public void onSuccess(JSONObject response) {
                                // Reads the shared gson field; when called from refreshOrders it
                                // was assigned just before this request was sent.
                                ReasonsResponse data = gson.fromJson(response.toString(), ReasonsResponse.class);
                                Logger5.info(TAG, "onResponse: GET_COMMENT " + String.valueOf(data.getData()));
                                // Only 200 and 500 are handled; on 200 a non-null list is saved
                                // through reasonsRepository, and any other status is ignored
                                // without a log line.
                                switch (data.getStatus()) {
                                    case 200: {
                                        List<ReasonsResponseData> comments = data.getData();
                                        if (comments != null) {
                                            reasonsRepository.saveReasons(comments);
                                        }
                                        break;
                                    }
                                    case 500: {
                                        Logger5.info(TAG, "onResponse: comments 500 " + data.getMessage());
                                        break;
                                    }
                                }
                            }

                        });
            }
        } catch (Exception ex) {
            // Exceptions thrown while building or dispatching the request are recorded and logged,
            // with no banner.
            CrashReporter.getInstance().recordException(ex);
            Logger5.logException(ex);
        }
    }

    /**
     * Reloads the order list and stores it; key is only read on a 200 response, where
     * "ACCEPT_REJECT" (case ignored) sends the view to the dashboard. Any other key, such as one
     * used for a plain refresh, leaves the screen in place.
     */
    public void refreshOrders(String key) {

        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showBannerMessage(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error),
                    resourceProvider), SnackbarHelper.MessageType.ERROR, 0);

        } else {
            // A LOADING banner is shown before the request instead of the loader used by the
            // accept and reject calls.
            view.showBannerMessage(CommonUtility.getLocalizedString("please_wait_dialog", context.getResources().getString(R.string.please_wait_dialog),
                    resourceProvider), SnackbarHelper.MessageType.LOADING, 0);
            Uri.Builder builder = Uri.parse(ApiUrls.ORDER_STATUS_URL).buildUpon();
            // The app's version code and package name are sent as query parameters. For version
            // code 57 the URL gains "?version=57&paramkey=<package name>", with values encoded by
            // Uri.Builder.
            builder.appendQueryParameter("version", String.valueOf(PackageInfoUtils.getVersionCode(context)));
            builder.appendQueryParameter("paramkey", PackageInfoUtils.getPackageName(context));
            String url = builder.build().toString();
            Logger5.e(TAG, url);
            // The empty body string goes with a query-only request whose parameters are already in
            // the URL.
            apiClient.sendRequest(1,true,
                    url,"",new ApiResponseListener() {

                        @Override
                        public void onError(ApiError error) {
                            Logger5.logApiError(error);
                            CommonUtility.showErrorToast(TAG, context, error, resourceProvider);
                        }

                        @Override
                        public void onSuccess(JSONObject response) {

                            try {
                                gsonBuilder = new GsonBuilder();
                                gson = gsonBuilder.create();
                                // Parsed into DeliveryResponse, whose status field picks the
                                // branch below.
                                DeliveryResponse tripOrderData = gson.fromJson(response.toString(), DeliveryResponse.class);
                                Logger5.e(TAG, "STATUS NEW ORDER : " + tripOrderData.getStatus());
                                Logger5.e(TAG, " Response Data : " + response.toString());
                                switch (tripOrderData.getStatus()) {
                                    case 200: {
                                        // A 200 with a non-empty list replaces the stored orders;
                                        // a null or empty list keeps the previous ones. In both
                                        // cases a matching key navigates to the dashboard.
                                        if (tripOrderData.getData() != null && tripOrderData.getData().size() > 0) {
                                            // The raw cast needs the parsed list to be an
                                            // ArrayList, which is what Gson builds for List fields
                                            // by default; a ClassCastException would land in the
                                            // catch below.
                                            replaceShipmentsToShow((ArrayList) tripOrderData.getData());
                                            if (key.equalsIgnoreCase("ACCEPT_REJECT")) {
                                                view.navigateToDashboard();
                                            }
                                        } else {
                                            if (key.equalsIgnoreCase("ACCEPT_REJECT")) {
                                                view.navigateToDashboard();
                                            }
                                        }


                                        break;
                                    }
                                    case 500: {
                                        view.showBannerMessage(CommonUtility.getLocalizedString("server_error", context.getResources().getString(R.string.server_error_k),
                                                resourceProvider), SnackbarHelper.MessageType.ERROR, 0);

                                        break;
                                    }
                                    // A 403 status sends the user to the disable-app screen
                                    // instead of showing a banner.
                                    case 403: {
                                        view.navigateToDisableApp();
                                        break;
                                    }
                                    // Other statuses show the server message, or the localized
                                    // default_error text when the message is null.
                                    default: {
                                        if (tripOrderData.getMessage() != null) {
                                            view.showBannerMessage(tripOrderData.getMessage(), SnackbarHelper.MessageType.ERROR, 0);
                                        } else {
                                            view.showBannerMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error),
                                                    resourceProvider), SnackbarHelper.MessageType.ERROR, 0);

                                        }
                                        break;
                                    }
                                }

                                // Runs after every handled status, so the reasons cache is filled
                                // the first time a refresh finds nothing stored under type "ALL";
                                // an exception earlier in this try skips it.
                                if (reasonsRepository.getReasonsByType("ALL").size() == 0) {
                                    fetchComments();
                                }
                            } catch (Exception ex) {
                                // Parsing and view failures are only recorded and logged; the user
                                // sees no banner from this path.
                                CrashReporter.getInstance().recordException(ex);
                                Logger5.logException(ex);
                            }

                        }

                    });
        }
    }

    /**
     * commonMethod to start trip
     */
    public final void startTrip(long shipmentId) {
        // Starts the trip for one shipment: it records the shipment ID in the form status store,
        // then either opens the shipment details when the trip-start form is pending or sends the
        // start request. A 200 marks the trip as started and reloads orders with "ACCEPT_REJECT".
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showBannerMessage(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error),
                    resourceProvider), SnackbarHelper.MessageType.ERROR, 0);
        } else {
            Logger5.info(TAG, "startTrip shipmentId" + shipmentId);
            // Every online call writes the shipment ID to APICallLogs.txt before any other step.
            String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + " shipmentId : " + shipmentId;
            NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
            try {
                // Failures here, including constraint violations, are only written to the log
                // file; the method carries on either way.
                formStatusRepository.updateShipmentId(shipmentId);
            } catch (SQLiteConstraintException e) {
                String data2 = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + " SQLiteConstraintException : " + e.getMessage();
                NorvaLiaLocationService.Companion.writeLog(context, data2, "APICallLogs.txt");
            } catch (Exception e) {
                String data3 = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + " Exception : " + e.getMessage();
                NorvaLiaLocationService.Companion.writeLog(context, data3, "APICallLogs.txt");
            }
            // The form status lookup uses the literal key "TRIPSTART_AFTER" whatever the local
            // variable's name suggests.
            String BEFORE_TRIPSTART_CUSTOM_FORM = "TRIPSTART_AFTER";

            FormStatusModel startTrip = formStatusRepository.getFormStatusByKey(BEFORE_TRIPSTART_CUSTOM_FORM);
            // Only a stored status whose formStatus is 0 opens the shipment details and skips the
            // request; a null result or any other value, such as 1, goes on to send the start
            // request.
            if (startTrip != null && startTrip.getFormStatus() ==  0)             {
                String data2 = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "Show TripForm Name :" + startTrip.getDisplayName() + " shipmentId : " + shipmentId;
                NorvaLiaLocationService.Companion.writeLog(context, data2, "APICallLogs.txt");
                view.navigateToShipmentDetails(shipmentId);
            } else {
                // Connectivity is checked a second time, so this else branch only runs if the
                // network drops after the first check.
                if (CommonUtility.isConnectedToNetwork(context)) {

                    JSONObject jsonObject = new JSONObject();
                    String url = null;
                    try {
                        Uri.Builder builder;
                        // When the client property supports MOBILE_API_VERSION_KEY at API_VERSION
                        // the plain START_TRIP_URL is used; otherwise START_TRIP_WITH_ID_URL gets
                        // a shipmentId query, e.g. shipment 4521 adds "?shipmentId=4521". The body
                        // carries shipmentId in both cases.
                        if (clientPropertyRepository.isVersionSupported(NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.API_VERSION)) {
                            builder = Uri.parse(ApiUrls.START_TRIP_URL).buildUpon();
                        } else {
                            builder = Uri.parse(ApiUrls.START_TRIP_WITH_ID_URL).buildUpon();
                            builder.appendQueryParameter("shipmentId", String.valueOf(shipmentId));
                        }
                        url = builder.build().toString();
                        // Set before the request is sent, so the flag is true even if the trip
                        // start later fails.
                        prefs.putBoolean("IS_WEATHER_REQUIRED", true);
                        jsonObject.put("shipmentId", shipmentId);
                        jsonObject.put("discardUnassignedOrders", false);
                        // These helpers write the stored latitude and longitude into jsonObject
                        // under the given keys.
                        CommonUtility.putLatitude(TAG, "latitude", jsonObject, prefs);
                        CommonUtility.putLongitude(TAG, "longitude", jsonObject, prefs);
                        Logger5.info(TAG, "start trip payload: " + jsonObject.toString());
                        Logger5.e(TAG, url);
                    } catch (Exception e) {
                        // A failure here is recorded, and the request below is still sent with
                        // whatever URL and payload were built before it.
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                    final String finalUrl = url;
                    apiClient.sendRequest(2,true,
                            finalUrl, jsonObject.toString(), new ApiResponseListener() {
                                @Override
                                public void onError(ApiError error) {
                                    view.hideLoader();
                                    // The banner text is the string returned by showErrorToast,
                                    // and it uses -1 where the other banners in this presenter
                                    // pass 0.
                                    view.showBannerMessage(CommonUtility.showErrorToast(TAG, context, error, resourceProvider), SnackbarHelper.MessageType.ERROR,
                                            -1);
                                    String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + finalUrl + " : request data : - "
                                            + " : Error Message : " + error.getErrorMessage();
                                    NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
                                }

                                @Override
                                public void onSuccess(JSONObject response) {
                                    view.hideLoader();
                                    // Reads the shared gson field; when reached from acceptOrder,
                                    // that callback assigned it before calling startTrip.
                                    StatusMessageResponse startTripResponse = gson.fromJson(response.toString(), StatusMessageResponse.class);
                                    Logger5.e(TAG, "onSuccess: starttrip " + startTripResponse.getStatus());
                                    // On 200, IS_TRIP_STARTED is stored before the orders are
                                    // reloaded, so the flag is set before the dashboard is shown.
                                    if (startTripResponse.getStatus() == 200) {
                                        prefs.putBoolean("IS_TRIP_STARTED", true);
                                        refreshOrders("ACCEPT_REJECT");
                                        Logger5.e(TAG, "onSuccess: starttrip " + startTripResponse.getStatus());
                                    } else {
                                        // Non-200 results are logged with status and message, then
                                        // shown as an ERROR banner using the server message or the
                                        // localized default_error text.
                                        String data = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + finalUrl + " : request data : - "
                                                + " : Status Code : " + startTripResponse.getStatus() + " : Message : " + startTripResponse.getMessage();
                                        NorvaLiaLocationService.Companion.writeLog(context, data, "APICallLogs.txt");
                                        Logger5.e(TAG, "onSuccess: starttrip " + startTripResponse.getMessage());
                                        if (startTripResponse.getMessage() != null) {
                                            view.showBannerMessage(startTripResponse.getMessage(), SnackbarHelper.MessageType.ERROR, 0);
                                        } else {
                                            view.showBannerMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error),
                                                    resourceProvider), SnackbarHelper.MessageType.ERROR, 0);
                                        }
                                    }
                                }

                            });
                } else {
                    // Reached only when the second connectivity check fails; shows the same
                    // network error banner as the first check.
                    view.showBannerMessage(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error), resourceProvider),
                            SnackbarHelper.MessageType.ERROR, 0);

                }
            }
        }
    }

}
