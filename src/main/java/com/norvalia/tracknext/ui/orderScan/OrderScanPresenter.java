/*
 * Presenter for an order-scanning screen: it looks up scanned ids on the server, checks shipments
 * for exceptions, assigns checked shipments (optionally to a trip), loads trips for a time window
 * and sends the break state, reporting every outcome to the injected ManifestView. Each network
 * method first checks connectivity, then sends one asynchronous request through apiClient and
 * handles the reply in an anonymous callback that updates the view and hides progress. The
 * presenter keeps no selection state of its own; checked flags live on the ShipmentData rows it
 * gets from the view, and feature access from featureFlags decides endpoints, query parameters and
 * which view method runs. A typical flow is fetchOrderDetails, then onItemCheckChanged or
 * toggleItemChecked on rows, then checkAssignExceptions, and finally assignScannedOrders or
 * assignOrdersWithTrip.
 */
package com.norvalia.tracknext.ui.orderScan;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.response.ExceptionResponse;
import com.norvalia.tracknext.dataSource.domain.response.ManifestData;
import com.norvalia.tracknext.dataSource.domain.response.ManifestModelResponse;
import com.norvalia.tracknext.dataSource.domain.response.Order;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import unnamed.ApiDataSource;
import unnamed.ApiError;
import unnamed.ApiResponse;
import unnamed.ApiResponseListener;
import unnamed.ApiUrls;
import unnamed.AssignOrdersResponse;
import unnamed.ListRequestCallback;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.LabelsRepository;
import unnamed.ListItem;
import unnamed.ManifestView;
import unnamed.MenuAccessRepository;
import unnamed.OrderScanContract;
import unnamed.PreferencesManager;
import unnamed.ScannedOrderRepository;
import unnamed.ShipmentDetails;
import unnamed.ShipmentIdList;
import unnamed.ShipmentLocationRepository2;
import unnamed.SnackbarHelper;
import unnamed.Logger3;

public class OrderScanPresenter implements OrderScanContract {

    /**
     * Receives every result, error and progress change; all callbacks below report back only
     * through this view, and onItemCheckChanged and toggleItemChecked read their row list from it.
     */
    @Inject
    ManifestView view;

    @Inject
    PreferencesManager preferences;

    /**
     * Injected but not read anywhere in this class.
     */
    @Inject
    ClientPropertyRepository appConfig;

    /**
     * Passed to CommonUtility to resolve localized texts such as "network_error" and
     * "default_error", with the bundled string resource as fallback.
     */
    @Inject
    LabelsRepository errorHelper;

    @Inject
    ApiDataSource apiClient;

    /**
     * Used only by hasOrder, for a local lookup that needs no network call.
     */
    @Inject
    ShipmentLocationRepository2 orderRepository;

    /**
     * Both assignment success callbacks clear this store after parsing the reply, whether the
     * server reported an error or not.
     */
    @Inject
    ScannedOrderRepository scannedOrderRepository;

    /**
     * Checked for "SCAN_BY_MANIFEST", "Auto_Load_Using_Scan_To_Assign" and "BEAT_PLANNING"; it is
     * queried on every call, and fetchOrderDetails queries it again inside its callback, so a
     * change in access takes effect on the next request or reply.
     */
    @Inject
    MenuAccessRepository featureFlags;

    /**
     * Used for the connectivity check, string resources, toasts, sounds and the API call log file.
     */
    @Inject
    Context context;
    private final String TAG = OrderScanPresenter.class.getSimpleName();

    /**
     * Fields are filled by injection only after this constructor returns, so no field may be used
     * here.
     */
    @Inject
    public OrderScanPresenter() {
    }

    @Override
    public boolean hasOrder(String scanId) {
        // True when the local repository returns any order for the id; nothing is sent to the
        // server.
        return orderRepository.getOrder(scanId) != null;
    }

    @Override
    public void setOnBreak(boolean onBreak) {
        // Sends the driver's break state and stores it locally only after the server confirms with
        // status 200, so on any failure the stored "is_dm_on_break" keeps its old value.
        Logger3.log(TAG, Boolean.toString(onBreak));
        // Without a network the method returns before any request is built, so neither the server
        // nor the stored flag changes.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showError(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error), errorHelper));
            return;
        }
        view.hideLoading();
        final JSONObject requestData = new JSONObject();
        try {
            // The delivery medium id is taken as stored in preferences under "DELIVERY_MEDIUM_ID".
            requestData.put("deliveryMediumMasterId", preferences.getValue("DELIVERY_MEDIUM_ID"));
            requestData.put("isOnBreakFl", onBreak);
            // The time is formatted with a literal T between date and time and a literal Z suffix,
            // for example 2000-01-01T08:30:00Z.
            requestData.put("androidTime", DateUtils2.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss'Z'"));


            // Latitude and longitude are copied from preferences into the request by the shared
            // helpers, under the keys "latitude" and "longitude".
            CommonUtility.putLatitude(TAG, "latitude", requestData, preferences);
            CommonUtility.putLongitude(TAG, "longitude", requestData, preferences);

            final String url = ApiUrls.ON_BREAK_URL;
            Logger3.log(TAG, "ON_BREAK" + requestData.toString(1));
            Logger3.log(TAG, "ON_BREAK" + url);

            String logString = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                    " : Request URL : " + url + " : request data : " + requestData;

            // The attempt is appended to APICallLogs.txt before sending, so the file records the
            // request even when no reply ever arrives.
            NorvaLiaLocationService.Companion.writeLogToFile(context, logString, "APICallLogs.txt");

            apiClient.sendRequest(3, true, url, requestData.toString(), new ApiResponseListener() {
                @Override
                public void onSuccess(JSONObject jsonBody) {
                    view.hideProgress();
                    try {
                        // Both a "status" key and the value 200 are needed; a body without
                        // "status" reaches the else branch, where getInt("status") throws and the
                        // catch below only logs the exception.
                        if (jsonBody.has("status") && jsonBody.getInt("status") == 200) {
                            Logger3.log(TAG, "ON_BREAK");
                            // The preference is written before showContent, so the view can
                            // already read the new break state when it redraws.
                            preferences.putBoolean("is_dm_on_break", onBreak);
                            view.showContent();
                        } else {

                            // Failed replies are logged with URL, request, status code and server
                            // message; getString("message") throws if the key is absent, which is
                            // caught below.
                            String logString = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                                    " : URL : " + url + " : request data : " + requestData.toString() + " : Status Code : " + jsonBody.getInt("status") +
                                    " : Message : " + jsonBody.getString("message");

                            NorvaLiaLocationService.Companion.writeLogToFile(context, logString, "APICallLogs.txt");


                            // Only a fixed error text is logged here; the server message itself
                            // goes to the file log above, not to the view.
                            if (jsonBody.has("message")) {
                                Logger3.logError(TAG, " OnBreak Error:- ");
                            }
                        }
                    } catch (JSONException e) {
                        Logger3.logException(e);
                    }
                }

                @Override
                public void onError(ApiError error) {
                    try {
                        // The error is written to the call log first, then progress is hidden, the
                        // error is handled centrally and shown as a toast.
                        String logString = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                                " : URL : " + url + " : request data : " + requestData.toString() + " : Error Message : " + error.getMessage();

                        NorvaLiaLocationService.Companion.writeLogToFile(context, logString, "APICallLogs.txt");

                        view.hideProgress();
                        CommonUtility.handleApiError(error);
                        CommonUtility.showErrorToast(TAG, context, error, errorHelper);
                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Logger3.logException(e);
        }
    }

    @Override
    public void fetchOrderDetails(String orderId, boolean globalSearch, boolean awbScan) {

        // Looks up a scanned id on the server; with manifest access it asks the manifest scan
        // endpoint, otherwise the order search endpoint, and the reply shape then decides which
        // view method shows the result.
        view.hideLoading();
        // Loading is hidden even on the offline path, and progress is hidden too before returning.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showError(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), errorHelper));
            view.hideProgress();
            return;
        }

        try {
            String searchUrl;
            Uri.Builder urlBuilder;
            // Manifest access selects SCAN_MANIFEST_URL with scanId and scanningPreference;
            // without it, SEARCH_ORDER_URL with orderno, sendResponseAsList and scanIdentifier.
            if (featureFlags.hasAccess("SCAN_BY_MANIFEST")) {
                urlBuilder = Uri.parse(ApiUrls.SCAN_MANIFEST_URL).buildUpon();
                // The preference always lists MANIFEST first, then AWBNO for an airway bill scan
                // or ORDERNO otherwise.
                StringBuilder scanningPreference = new StringBuilder();
                if (awbScan) {
                    scanningPreference.append("MANIFEST");
                    scanningPreference.append(",");
                    scanningPreference.append("AWBNO");
                } else {
                    scanningPreference.append("MANIFEST");
                    scanningPreference.append(",");
                    scanningPreference.append("ORDERNO");
                }

                // For example orderId "AB12", awbScan false and globalSearch true give
                // ...?scanId=AB12&scanningPreference=MANIFEST%2CORDERNO&isGlobalSearch=true, since
                // Uri.Builder percent-encodes the comma.
                urlBuilder.appendQueryParameter("scanId", orderId);
                urlBuilder.appendQueryParameter("scanningPreference", scanningPreference.toString());

                if (globalSearch) {
                    urlBuilder.appendQueryParameter("isGlobalSearch", "true");
                } else {
                    urlBuilder.appendQueryParameter("isGlobalSearch", "false");
                }


            } else {
                urlBuilder = Uri.parse(ApiUrls.SEARCH_ORDER_URL).buildUpon();
                urlBuilder.appendQueryParameter("orderno", orderId);

                if (globalSearch) {
                    urlBuilder.appendQueryParameter("isGlobalSearch", "true");
                } else {
                    urlBuilder.appendQueryParameter("isGlobalSearch", "false");
                }
                // On this path sendResponseAsList is always sent as true, whatever the other flags
                // are.
                urlBuilder.appendQueryParameter("sendResponseAsList", "true");

                // For example orderId "AB12", awbScan true and globalSearch false give
                // ...?orderno=AB12&isGlobalSearch=false&sendResponseAsList=true&scanIdentifier=AWBNO.
                if (awbScan) {
                    urlBuilder.appendQueryParameter("scanIdentifier", "AWBNO");
                } else {
                    urlBuilder.appendQueryParameter("scanIdentifier", "ORDERNO");
                }
            }

            searchUrl = urlBuilder.toString();

            Logger3.log(TAG, "fetchOrderDetailsIfExist:- searchUrl " + searchUrl);

            // The request body is empty; all search input travels in the query string.
            apiClient.sendRequest(1, true, searchUrl, "", new ApiResponseListener() {
                @Override
                public void onSuccess(JSONObject jsonBody) {
                    // json stays null when "data" is missing or fails to parse, and then neither
                    // branch below runs; only hideProgress follows.
                    Object json = null;
                    // A lenient Gson accepts slightly malformed JSON when the body is mapped to
                    // the response models below.
                    Gson gson = new GsonBuilder().setLenient().create();
                    Logger3.log(TAG, "fetchOrderDetailsIfExist onSuccess: json: " + jsonBody.toString());

                    try {
                        if (jsonBody.has("data")) {
                            // getString returns the JSON text of an object or array value, and
                            // JSONTokener re-parses it so its kind can be tested with instanceof.
                            String dataString = jsonBody.getString("data");
                            json = new JSONTokener(dataString).nextValue();
                        } else if (jsonBody.has("message")) {
                            // A body with only a message is treated as an unknown barcode: the
                            // message is shown and the invalid-barcode sound plays.
                            view.showError(jsonBody.getString("message"));
                            CommonUtility.playSound(context, R.raw.invalid_barcode);
                        } else {
                            view.showError(CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), errorHelper));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // The "data" field is a single object for one scan result and an array for several.
                    if (json instanceof JSONObject) {
                        // The whole body, not just "data", is mapped into the model; manifest
                        // access picks ManifestModelResponse, otherwise ShipmentDetails.
                        if (featureFlags.hasAccess("SCAN_BY_MANIFEST")) {

                            ManifestModelResponse manifestResponse = gson.fromJson(jsonBody.toString(), ManifestModelResponse.class);
                            if (!manifestResponse.getHasError()) {
                                view.showManifestResponse(manifestResponse);
                            } else {
                                // This failure path uses a toast instead of view.showError, and an
                                // empty message falls back to the localized default error text.
                                view.hideProgress();
                                if (!manifestResponse.getMessage().equalsIgnoreCase("")) {
                                    Toast.makeText(context, manifestResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), errorHelper), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            ShipmentDetails shipmentDetails = gson.fromJson(jsonBody.toString(), ShipmentDetails.class);

                            // A ShipmentDetails without an error goes to showDetails; with an
                            // error, its message or else the default error text is shown.
                            if (!shipmentDetails.hasError()) {
                                view.showDetails(shipmentDetails);
                            } else {
                                if (shipmentDetails.getMessage() != null) {
                                    view.showError(shipmentDetails.getMessage());
                                } else {
                                    view.showError(CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), errorHelper));
                                }
                            }
                        }

                    } else if (json instanceof JSONArray) {
                        try {
                            // The array case maps to ApiResponse and goes to showOrder; failures
                            // in mapping are caught here so that hideProgress below still runs.
                            ApiResponse shipmentDetails = gson.fromJson(jsonBody.toString(), ApiResponse.class);
                            if (!shipmentDetails.hasError()) {
                                view.showOrder(shipmentDetails);
                            } else {
                                if (shipmentDetails.getMessage() != null) {
                                    view.showError(shipmentDetails.getMessage());
                                } else {
                                    view.showError(CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), errorHelper));
                                }
                            }
                        } catch (Exception e) {
                            Logger3.logException(e);
                        }
                    }
                    // Runs after every success path, including when json stayed null or the model
                    // branches above showed an error.
                    view.hideProgress();
                }

                @Override
                public void onError(ApiError error) {
                    try {
                        // The helper both shows a toast and returns the message, which is then
                        // passed to the view as well.
                        String message = CommonUtility.showErrorToast(TAG, context, error, errorHelper);
                        view.showError(message);
                        view.hideProgress();
                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Logger3.logException(e);
        }
    }

    @Override
    public void checkAssignExceptions(ShipmentIdList shipmentIds, String manifestNo, List<ApiResponse.ShipmentData> allItems,
                                      ShipmentDetails shipmentDetails, ManifestModelResponse manifestModelResponse,
                                      ApiResponse.ShipmentData item, boolean isManifest, HashMap<String, ManifestData> manifestMap,
                                      List<ApiResponse.ShipmentData> manifests, List<ApiResponse.ShipmentData> orders) {

        // Fetches order and manifest exceptions for a set of shipment ids, then passes them with
        // every other argument unchanged to view.showManifest.
        view.hideLoading();
        // Raw lists declared final so the callback can append to them; they collect exceptions
        // from every response element.
        final List exceptionResponseOrder = new ArrayList<>();
        final List exceptionResponseManifest = new ArrayList<>();
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showError(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), errorHelper));
            view.hideProgress();
            return;
        }

        try {
            Uri.Builder builder = Uri.parse(ApiUrls.SHIPMENT_EXCEPTIONS_URL).buildUpon();
            // manifestAccess tells the exceptions endpoint whether manifest exceptions should be
            // considered alongside order exceptions.
            if (featureFlags.hasAccess("SCAN_BY_MANIFEST")) {
                builder.appendQueryParameter("manifestAccess", "true");
            } else {
                builder.appendQueryParameter("manifestAccess", "false");
            }

            Gson gson = new Gson();
            // The Gson round trip turns the ShipmentIdList into a List<Long> by writing it to a
            // JSON tree and reading it back; Gson builds an ArrayList for a List type by default,
            // so the cast holds.
            ArrayList<Long> shipmentIdList = (ArrayList<Long>) gson.fromJson(gson.toJsonTree(shipmentIds), new TypeToken<List<Long>>() {
            }.getType());
            Logger3.log(TAG, "exceptionApiCallForAssignOrders : 1111 " + shipmentIdList);

            String URL = builder.build().toString();

            Logger3.log(TAG, "exceptionApiCallForAssignOrders : 22222 " + URL);
            // The id list is sent as the body of a list request; the callback gets the parsed
            // result as a plain Object.
            apiClient.sendListRequest(2, true, URL, shipmentIdList, new ListRequestCallback() {
                @Override
                public void onEvent(Object shipmentExceptionListMobile) {

                    try {
                        Logger3.logInfo(TAG, "EXCEPTION API :  API 662 ==> " + shipmentExceptionListMobile.toString());



                        ArrayList<ExceptionResponse> exceptions = (ArrayList<ExceptionResponse>) shipmentExceptionListMobile;
                        if (((ArrayList<ExceptionResponse>) shipmentExceptionListMobile).size() > 0) {
                            // Each response element adds its order and manifest exceptions; for
                            // example two elements with one order exception each and no manifest
                            // exceptions give sizes 2 and 0.
                            for (int j = 0; j < ((ArrayList<ExceptionResponse>) shipmentExceptionListMobile).size(); j++) {
                                exceptionResponseOrder.addAll(((ArrayList<ExceptionResponse>) shipmentExceptionListMobile).get(j).getData().getOrdersExceptions());
                                exceptionResponseManifest.addAll(((ArrayList<ExceptionResponse>) shipmentExceptionListMobile).get(j).getData().getManifestExceptions());
                            }
                        }

                        Logger3.logInfo(TAG, "EXCEPTION API :  API 673 ==> " + ": Response exceptionResponseOrder" + exceptionResponseOrder.size());
                        Logger3.logInfo(TAG, "EXCEPTION API :  API 674 ==> " + ": Response exceptionResponseManifest" + exceptionResponseManifest.size());

                        // showManifest is called even when both lists are empty, so the view
                        // decides what an exception-free result means.
                        view.showManifest(exceptionResponseOrder, exceptionResponseManifest, manifestNo, allItems, shipmentDetails, manifestModelResponse, item, isManifest, manifestMap, manifests, orders);
                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                    // Progress is hidden after showManifest or after a caught failure, never
                    // before.
                    view.hideProgress();
                }

                @Override
                public void onError(ApiError error) {
                    Logger3.log(TAG, " error prepareRequestWithOrders: ");
                    Logger3.logApiError(error);

                    // The error message goes straight to the view, with no localized fallback on
                    // this path.
                    view.showError(error.getMessage());
                    view.hideProgress();
                }
            });
        } catch (Exception e) {
            Logger3.logException(e);
            // Also hides progress here, since an exception while building the request means no
            // callback will run.
            view.hideProgress();
        }

    }

    @Override
    public void onItemCheckChanged(int position, HashMap<String, ManifestData> manifestMap) {
        // Collects the shipment ids for the tapped row, then either toggles the row at once or,
        // with auto load, checks those ids for exceptions first.
        ShipmentIdList shipmentIds = new ShipmentIdList();
        List<ApiResponse.ShipmentData> allItems = view.getSelectedItems();

        // A non-empty manifestMap and a row with a manifest id take the ids of every order in that
        // manifest; keys are looked up in upper case, so a row with "mf-7" needs the key "MF-7".
        if (manifestMap.size() > 0) {
            if (allItems.get(position).getManifestId() != null && !allItems.get(position).getManifestId().isEmpty()) {

                ManifestData manifest = manifestMap.get(allItems.get(position).getManifestId().toUpperCase());
                List<Order> ordersList = manifest.getOrderList();

                // A manifest whose order list is null or empty adds no ids, leaving shipmentIds
                // empty.
                if (manifest.getOrderList() != null && !manifest.getOrderList().isEmpty()) {
                    ordersList = manifest.getOrderList();
                    if (ordersList.size() > 0) {
                        for (int j = 0; j < ordersList.size(); j++) {
                            shipmentIds.add(ordersList.get(j).getShipmentId());
                        }
                    }
                }
            } else {
                // A row without a manifest id contributes only its own shipment id.
                shipmentIds.add(allItems.get(position).getShipmentId());
            }
        } else {
            shipmentIds.add(allItems.get(position).getShipmentId());
        }

        if (allItems != null) {
            ApiResponse.ShipmentData order = allItems.get(position);
            // With auto load, checking waits for the exception check to answer, while unchecking
            // happens at once.
            if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                if (!order.isChecked()) {
                    // The last argument is true only when no ids were collected, as with a
                    // manifest whose order list is empty.
                    checkOrderExceptions(position, shipmentIds, order, allItems, shipmentIds.size() <= 0);
                } else {
                    order.setChecked(false);
                    updateSelectAllState(allItems);
                }
            } else {
                // Without auto load the row's checked flag is simply flipped, with no server call.
                if (order.isChecked()) {
                    order.setChecked(false);
                } else {
                    order.setChecked(true);
                }
                updateSelectAllState(allItems);
            }
        }
    }

    @Override
    public void requestTripsByDate(String startTimeWindow, String endTimeWindow) {
        // Sends without a connectivity check and never shows or hides loading or progress.
        Logger3.log(TAG, "NEW TRIP requestTripsByDate: " + ApiUrls.TRIPS_BY_DATE_URL);
        final JSONObject requestData = new JSONObject();
        try {
            // The window strings are sent exactly as the caller passes them.
            requestData.put("startTimeWindow", startTimeWindow);
            requestData.put("endTimeWindow", endTimeWindow);
        } catch (JSONException e) {
            Logger3.logException(e);
        }

        Logger3.log(TAG, "requestTripsByDate: " + requestData.toString());

        apiClient.sendRequest(2, true, ApiUrls.TRIPS_BY_DATE_URL, requestData.toString(), new ApiResponseListener() {

            @Override
            public void onError(ApiError error) {
                try {
                    view.showError(error.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.logApiError(error);
            }

            @Override
            public void onSuccess(JSONObject jsonBody) {
                Logger3.log(TAG, "requestTripsByDate :  " + jsonBody.toString());

                Gson gson = new GsonBuilder().setLenient().create();
                // Status 200 with data fills the view list; status 200 with null data changes
                // nothing on screen.
                ListItem listItem = gson.fromJson(jsonBody.toString(), ListItem.class);

                if (listItem.getStatus() == 200) {
                    if (listItem.getData() != null) {
                        view.setItems(listItem.getData());
                    }
                } else {
                    if (listItem.getMessage() != null) {
                        // A non-200 reply is shown as an info message, using the server text or
                        // else the default error text.
                        view.showResult(listItem.getMessage(), SnackbarHelper.MessageType.INFO, -1);
                    } else {
                        view.showResult(CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), errorHelper), SnackbarHelper.MessageType.INFO, -1);
                    }
                }
            }
        });
    }

    @Override
    public void assignScannedOrders(List<ApiResponse.ShipmentData> allItems, boolean globalSearch, List<ApiResponse.ShipmentData> manifestOrders) {
        // Collects the shipment ids of checked rows, and linked manifest orders where allowed,
        // then posts them to the assignment endpoint.
        view.hideLoading();

        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showError(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), errorHelper));
            view.hideProgress();
            return;
        }

        // Ids are added only if not already present, so the list has no duplicates and keeps
        // first-seen order.
        List<Long> shipmentIds = new ArrayList<>();


        // Both access flags are read once here and used for the whole gathering loop.
        boolean isManifestAccess = featureFlags.hasAccess("SCAN_BY_MANIFEST");
        boolean isAutoLoad = featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign");

        // For each checked row its own id is added, then with manifest access every manifest order
        // whose orderNo matches one of the row's order numbers, case-insensitively; for example a
        // row with orders "a1","A2" adds the ids of manifest orders "A1" and "a2".
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).isChecked()) {

                if (!shipmentIds.contains(allItems.get(i).getShipmentId())) {
                    shipmentIds.add(allItems.get(i).getShipmentId());
                }

                if (isManifestAccess) {
                    if (manifestOrders.size() > 0) {
                        if (allItems.get(i).getOrderNumbers() != null && allItems.get(i).getOrderNumbers().size() > 0) {
                            for (String str : allItems.get(i).getOrderNumbers()) {
                                for (int j = 0; j < manifestOrders.size(); j++) {
                                    if (str.equalsIgnoreCase(manifestOrders.get(j).getOrderNo())) {
                                        if (!shipmentIds.contains(manifestOrders.get(j).getShipmentId())) {
                                            shipmentIds.add(manifestOrders.get(j).getShipmentId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        // Without auto load but with manifest access, manifest orders that are checked themselves
        // are added too, even if no checked row links to them.
        if (!isAutoLoad && isManifestAccess) {
            if (manifestOrders.size() > 0) {
                for (int i = 0; i < manifestOrders.size(); i++) {
                    if (manifestOrders.get(i).isChecked() && !shipmentIds.contains(manifestOrders.get(i).getShipmentId())) {
                        shipmentIds.add(manifestOrders.get(i).getShipmentId());
                    }

                }
            }
        }


        try {
            // The array is parsed from the list's toString, so ids 101 and 102 give "[101, 102]"
            // and a numeric JSON array; an empty list sends an empty array.
            JSONArray array = new JSONArray(shipmentIds.toString());
            JSONObject request = new JSONObject();

            Uri.Builder builder = Uri.parse(ApiUrls.SCANNED_ORDER_ASSIGN_URL).buildUpon();
            // markAsLoaded=true is added only with auto load; otherwise the parameter is left out
            // entirely.
            if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                builder.appendQueryParameter("markAsLoaded", "true");
            }

            String url = builder.toString();

            request.put("shipmentIds", array);
            // assignFromMobile is always true; globalSearch passes through from the caller.
            request.put("globalSearch", globalSearch);
            request.put("assignFromMobile", true);

            CommonUtility.putLatitude(TAG, "latitude", request, preferences);
            CommonUtility.putLongitude(TAG, "longitude", request, preferences);

            Logger3.log(TAG, "prepareRequest:- SCANNED_ORDER_ASSIGN " + url);
            Logger3.log(TAG, "prepareRequest:- SCANNED_ORDER_ASSIGN " + request.toString());

            apiClient.sendRequest(3, true, url, request.toString(), new ApiResponseListener() {

                @Override
                public void onError(ApiError error) {
                    Logger3.log(TAG, "error prepareRequest:  ");
                    Logger3.logApiError(error);
                    view.showError(error.getMessage());
                    view.hideProgress();
                }

                @Override
                public void onSuccess(JSONObject jsonBody) {
                    Logger3.log(TAG, "prepareRequest:  " + jsonBody.toString());
                    Gson gson = new GsonBuilder().setLenient().create();
                    try {
                        Logger3.log(TAG, "prepareRequest onSuccess: json: " + jsonBody.toString());
                        AssignOrdersResponse assignResponse = gson.fromJson(jsonBody.toString(), AssignOrdersResponse.class);

                        // Both outcomes show the server message through showError, falling back to
                        // the default text; only a reply without error clears the list.
                        if (!assignResponse.hasError()) {
                            if (assignResponse.getMessage() != null) {
                                view.showError(assignResponse.getMessage());
                            } else {
                                view.showError(CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), errorHelper));
                            }
                            view.clearList();
                        } else {
                            if (assignResponse.getMessage() != null) {
                                view.showError(assignResponse.getMessage());
                            } else {
                                view.showError(CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), errorHelper));
                            }
                        }

                        Logger3.log(TAG, "scannedOrderRepository.getScannedOrderCount()>0 :  " + (scannedOrderRepository.getScannedOrderCount() > 0));

                        // The local store of scanned orders is emptied after either outcome, as
                        // long as the reply mapped without exception.
                        if (scannedOrderRepository.getScannedOrderCount() > 0) {
                            scannedOrderRepository.clearScannedOrders();
                        }

                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                    // Hidden after the try block, so a mapping failure still clears the progress
                    // indicator.
                    view.hideProgress();
                }
            });
        } catch (Exception e) {
            Logger3.logException(e);
            view.hideProgress();
        }
    }

    @Override
    public void toggleItemChecked(int position) {
        // Flips one row's checked flag with no exception check, then refreshes the select-all
        // state.
        List<ApiResponse.ShipmentData> allItems = view.getSelectedItems();
        if (allItems != null) {
            ApiResponse.ShipmentData order = allItems.get(position);
            if (order.isChecked()) {
                order.setChecked(false);
            } else {
                order.setChecked(true);
            }
            updateSelectAllState(allItems);
        }
    }

    @Override
    public void assignOrdersWithTrip(List<ApiResponse.ShipmentData> allItems, boolean globalSearch, boolean startTrip, boolean skipok, List<ApiResponse.ShipmentData> manifestOrders, ListItem.PaymentOptionItem tripData, boolean selectedTrip) {
        // Works like assignScannedOrders but also sends trip options, and picks the follow-up view
        // update from the trip flags.
        view.hideLoading();

        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showError(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), errorHelper));
            view.hideProgress();
            return;
        }

        // Same gathering rules as in assignScannedOrders: unique ids in first-seen order from
        // checked rows and matching manifest orders.
        List<Long> shipmentIds = new ArrayList<>();

        boolean isManifestAccess = featureFlags.hasAccess("SCAN_BY_MANIFEST");
        boolean isAutoLoad = featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign");

        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).isChecked()) {

                if (!shipmentIds.contains(allItems.get(i).getShipmentId())) {
                    shipmentIds.add(allItems.get(i).getShipmentId());
                }

                if (isManifestAccess) {
                    if (manifestOrders.size() > 0) {
                        if (allItems.get(i).getOrderNumbers() != null && allItems.get(i).getOrderNumbers().size() > 0) {
                            for (String str : allItems.get(i).getOrderNumbers()) {
                                for (int j = 0; j < manifestOrders.size(); j++) {
                                    if (str.equalsIgnoreCase(manifestOrders.get(j).getOrderNo())) {
                                        if (!shipmentIds.contains(manifestOrders.get(j).getShipmentId())) {
                                            shipmentIds.add(manifestOrders.get(j).getShipmentId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Without auto load but with manifest access, checked manifest orders are added directly
        // as well.
        if (!isAutoLoad && isManifestAccess) {
            if (manifestOrders.size() > 0) {
                for (int i = 0; i < manifestOrders.size(); i++) {
                    if (manifestOrders.get(i).isChecked() && !shipmentIds.contains(manifestOrders.get(i).getShipmentId())) {
                        shipmentIds.add(manifestOrders.get(i).getShipmentId());
                    }

                }
            }
        }

        try {
            // Parsed from the list's toString as above; an empty selection sends an empty array.
            JSONArray array = new JSONArray(shipmentIds.toString());
            JSONObject request = new JSONObject();


            Uri.Builder builder = Uri.parse(ApiUrls.SCANNED_ORDER_ASSIGN_URL).buildUpon();
            if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                builder.appendQueryParameter("markAsLoaded", "true");
            }

            request.put("shipmentIds", array);
            request.put("globalSearch", globalSearch);
            request.put("assignFromMobile", true);
            // startTrip passes through; createNewTrip takes the skipok flag.
            request.put("startTrip", startTrip);
            request.put("createNewTrip", skipok);
            // tripData is read only when selectedTrip is true, so it may be null otherwise.
            if (selectedTrip) {
                request.put("assignTripId", tripData.getTripId());
            }

            CommonUtility.putLatitude(TAG, "latitude", request, preferences);
            CommonUtility.putLongitude(TAG, "longitude", request, preferences);

            String url = builder.toString();


            Logger3.log(TAG, "prepareRequestWithOrders:- SCANNED_ORDER_ASSIGN " + url);
            Logger3.log(TAG, "prepareRequestWithOrders:- SCANNED_ORDER_ASSIGN " + request.toString());

            apiClient.sendRequest(3, true, url, request.toString(), new ApiResponseListener() {

                @Override
                public void onError(ApiError error) {
                    Logger3.log(TAG, "error prepareRequestWithOrders:  ");
                    Logger3.logApiError(error);
                    view.showError(error.getMessage());
                    view.hideProgress();
                }

                @Override
                public void onSuccess(JSONObject jsonBody) {
                    Logger3.log(TAG, "prepareRequestWithOrders :  " + jsonBody.toString());
                    Gson gson = new GsonBuilder().setLenient().create();
                    try {
                        Logger3.log(TAG, "prepareRequestWithOrders onSuccess: json : " + jsonBody.toString());
                        AssignOrdersResponse assignResponse = gson.fromJson(jsonBody.toString(), AssignOrdersResponse.class);

                        if (!assignResponse.hasError()) {

                            if (assignResponse.getMessage() != null) {
                                view.showError(assignResponse.getMessage());
                            } else {
                                view.showError(CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), errorHelper));
                            }
                            // After success: startTrip clears the list; otherwise with beat
                            // planning a selected trip is added to the view and no selected trip
                            // shows the empty state; without beat planning the list is cleared.
                            if (startTrip) {
                                view.clearList();
                            } else {
                                if (featureFlags.hasAccess("BEAT_PLANNING")) {
                                    if (selectedTrip) {
                                        view.addItem(tripData);
                                    } else {
                                        view.showEmpty();
                                    }
                                } else {
                                    view.clearList();
                                }
                            }




                        } else {
                            // An error reply only shows its message; the list and the view's items
                            // stay as they were.
                            if (assignResponse.getMessage() != null) {
                                view.showError(assignResponse.getMessage());
                            } else {
                                view.showError(CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), errorHelper));
                            }

                        }

                        Logger3.log(TAG, "scannedOrderRepository.getScannedOrderCount()>0 :  " + (scannedOrderRepository.getScannedOrderCount() > 0));


                        // Scanned orders are cleared after either outcome, as in
                        // assignScannedOrders.
                        if (scannedOrderRepository.getScannedOrderCount() > 0) {
                            scannedOrderRepository.clearScannedOrders();
                        }

                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                    view.hideProgress();
                }
            });
        } catch (Exception e) {
            Logger3.logException(e);
            view.hideProgress();
        }
    }

    /**
     * Calls setRefreshing(true) when at least one row is checked and false otherwise, including
     * for an empty list; count can only end up as 0 or 1.
     */
    public void updateSelectAllState(List<ApiResponse.ShipmentData> allItems) {

        boolean checked = false;
        for (ApiResponse.ShipmentData object : allItems) {
            if (object.isChecked()) {
                checked = true;
                break;
            }
        }
        int count = 0;
        if (checked)
            count++;

        if (count > 0) {
            view.setRefreshing(true);

        } else {
            view.setRefreshing(false);
        }
    }

    /**
     * Asks the exceptions endpoint about the given ids and, on status 200, either shows the
     * exceptions or passes the position to the view, which then takes over the row.
     */
    public final void checkOrderExceptions(int position, ShipmentIdList shipmentIds, ApiResponse.ShipmentData order, List<ApiResponse.ShipmentData> allItems, boolean ordersPresent) {
        view.hideLoading();
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showError(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), errorHelper));
            view.hideProgress();
            return;
        }

        try {
            // manifestAccess is set the same way as in checkAssignExceptions.
            Uri.Builder builder = Uri.parse(ApiUrls.SHIPMENT_EXCEPTIONS_URL).buildUpon();
            if (featureFlags.hasAccess("SCAN_BY_MANIFEST")) {
                builder.appendQueryParameter("manifestAccess", "true");
            } else {
                builder.appendQueryParameter("manifestAccess", "false");
            }

            // The ids are copied into a fresh list, whose toString becomes the request body.
            ShipmentIdList ids = new ShipmentIdList();
            ids.addAll(shipmentIds);

            String URL = builder.build().toString();

            apiClient.sendRequest(2, true, URL, ids.toString(), new ApiResponseListener() {
                @Override
                public void onSuccess(JSONObject jsonBody) {
                    Logger3.log(TAG, "exceptionApiCallForCheckUnCheck :  " + jsonBody.toString());

                    Gson gson = new GsonBuilder().setLenient().create();
                    try {
                        Logger3.log(TAG, "exceptionApiCallForCheckUnCheck onSuccess: json : " + jsonBody.toString());
                        ExceptionResponse shipmentDetails = gson.fromJson(jsonBody.toString(), ExceptionResponse.class);
                        if (shipmentDetails != null) {
                            // A reply with any status other than 200, or one that maps to null,
                            // shows nothing; only progress is hidden below.
                            if (shipmentDetails.getStatus() == 200) {

                                // With manifest access either kind of exception counts; without it
                                // only order exceptions do, so manifest exceptions are ignored.
                                if (featureFlags.hasAccess("SCAN_BY_MANIFEST")) {
                                    if (shipmentDetails.getData().getOrdersExceptions().size() > 0 || shipmentDetails.getData().getManifestExceptions().size() > 0) {
                                        view.showException(position, shipmentDetails, order, allItems, ordersPresent);
                                    } else {
                                        // No exceptions found: the view gets the position, so the
                                        // row is handled without an exception dialog.
                                        view.setPosition(position);
                                    }
                                } else {

                                    if (shipmentDetails.getData().getOrdersExceptions().size() > 0) {
                                        view.showException(position, shipmentDetails, order, allItems, ordersPresent);
                                    } else {
                                        view.setPosition(position);
                                    }

                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                    // Runs after every parsed or failed reply, so progress is always cleared once
                    // the server answers.
                    view.hideProgress();
                }

                @Override
                public void onError(ApiError error) {
                    // The error is logged, its message shown as given, and progress hidden; the
                    // row's checked flag is not changed.
                    Logger3.log(TAG, " error prepareRequestWithOrders: ");
                    Logger3.logApiError(error);
                    view.showError(error.getMessage());
                    view.hideProgress();


                }
            });
        } catch (Exception e) {
            Logger3.logException(e);
            // Hides progress here too, since an exception while building the request means no
            // callback will run.
            view.hideProgress();
        }
    }


}
