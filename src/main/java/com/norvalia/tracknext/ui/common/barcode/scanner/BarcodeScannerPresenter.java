/*
 * Sends scanned load/unload data to the server, saves the returned shipment locations locally, and
 * checks in at pickup locations. updateLoadUnloadOrders posts the scan JSON and saves the returned
 * locations and the status rows built from them. It then either checks in at each pickup location
 * or tells the view which shipment changed. checkInWith first stores a check-in record in the
 * offline repository through buildCheckInRecord and prods the location service. It posts the
 * payload from createCheckInPayload only when a network is present, and updateBarcode saves
 * scanned barcodes separately.
 */
package com.norvalia.tracknext.ui.common.barcode.scanner;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AllOrderModel;
import unnamed.StatusMessageResponse;
import unnamed.ApiDataSource;
import unnamed.ApiEndpoints;
import unnamed.ApiError;
import unnamed.ApiResponseListener;
import unnamed.BarcodeScannerMvpPresenter;
import unnamed.BarcodeScannerMvpView;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.ErrorDialogCallback;
import unnamed.LabelsRepository;
import unnamed.LoadUnloadBarcodeEntity;
import unnamed.LoadUnloadBarcodeRepository;
import unnamed.NorvaLiaConstants;
import unnamed.Logger3;
import unnamed.OfflineData;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;
import unnamed.UserRepository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Presenter for the barcode scanner screen.
 */
public class BarcodeScannerPresenter implements BarcodeScannerMvpPresenter {

    @Inject
    BarcodeScannerMvpView view;

    @Inject
    LabelsRepository labelsRepository;

    @Inject
    UserRepository userRepository;
    @Inject
    ApiDataSource apiDataSource;

    @Inject
    ShipmentLocationDao2 shipmentStatusRepository;

    @Inject
    OfflineRepository offlineRepository;

    @Inject
    PreferencesManager preferenceManager;

    @Inject
    LoadUnloadBarcodeRepository loadUnloadBarcodeRepository;

    @Inject
    ClientPropertyRepository clientPropertyRepository;

    @Inject
    public BarcodeScannerPresenter() {
    }

    @Inject
    Context context;


    /**
     * Holds the last result of updateBarcode; an empty list leaves it unchanged, so the previous
     * outcome (false at first) is returned again.
     */
    public Boolean isSaved = false;

    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;


    @Override
    public void updateLoadUnloadOrders(JSONArray jsonRequest,
                  final long orderId,
                  final ErrorDialogCallback errorCallback,
                  final String mode,
                  final String locationType
    ) {
        // Without a network nothing is sent: the message and the error dialog both show the
        // localized network_error text, with the app string resource as fallback.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showMessage(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), labelsRepository
            ), false);
            view.showError(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), labelsRepository
            ), false, errorCallback);
            return;
        }

        Logger3.log("BarcodePresenter", "jsonRequest : " + jsonRequest.toString());
        StringBuilder sb = new StringBuilder();

        // The shipment id goes in as a query parameter: orderId 42 gives LOAD_UNLOAD_ORDERS_URL
        // followed by "?shipmentId=42".
        sb.append(ApiEndpoints.LOAD_UNLOAD_ORDERS_URL).append("?shipmentId=" + orderId);
        Logger3.log("BarcodePresenter", "URL : " + sb.toString());

        apiDataSource.request(2, true, sb.toString(), jsonRequest.toString(), new ApiResponseListener() {

            @Override
            public void onSuccess(JSONObject object) {

                Logger3.log("BarcodePresenter", "object: " + object.toString());
                // Lenient parsing tolerates loosely formed JSON; any parse or mapping failure
                // falls through to the outer catch and shows default_error.
                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();

                try {
                    AllOrderModel loadUnloadResponse = gson.fromJson(object.toString(), AllOrderModel.class);

                    if (loadUnloadResponse.getStatus() == 200) {

                        // Success counts only with a non-empty location list. A null data object
                        // or an empty list shows default_error, and a null list throws into the
                        // outer catch.
                        if (loadUnloadResponse.getData() != null && !loadUnloadResponse.getData().getShipmentLocationDTOs().isEmpty()) {

                            try {

                                List<ShipmentLocationBean> shipmentLocationBeans = loadUnloadResponse.getData().getShipmentLocationDTOs();
                                List<ShipmentStatus> shipmentStatusBeans = new ArrayList<>();
                                // Locations are saved before the status rows are built; both
                                // results must be true below before anything is shown.
                                boolean isShipmentLocationSaved = shipmentLocationRepository.saveShipmentLocations(shipmentLocationBeans);
                                ShipmentStatus shipmentStatus;

                                // Builds one status row per returned location, copying the ids and
                                // status code and storing the location type as the delivery type.
                                for (ShipmentLocationBean bean : shipmentLocationBeans) {

                                    shipmentStatus = new ShipmentStatus();
                                    shipmentStatus.setShipmentId(bean.getShipmentId());
                                    shipmentStatus.setShipmentLocationId(bean.getShipmentLocationId());
                                    shipmentStatus.setLocationStatusCd(bean.getLocationStatusCd());
                                    shipmentStatus.setDeliveryTypeCd(bean.getLocationType());
                                    shipmentStatus.setClientNodeId((long) bean.getClientNodeId());

                                    // Locations with a positive amount get cash-collected status
                                    // 0; the others keep the ShipmentStatus default.
                                    if (bean.getAmount() > 0d) {
                                        shipmentStatus.setCashCollectedStatus(0);
                                    }

                                    shipmentStatusBeans.add(shipmentStatus);
                                }

                                boolean isShipmentStatusSaved = shipmentStatusRepository.isAllStatusValid(shipmentStatusBeans);

                                // If either save reports false, no message, check-in or view
                                // update follows.
                                if (isShipmentLocationSaved && isShipmentStatusSaved) {

                                    preferenceManager.putBoolean("isOrderAddedOnLoad", true);

                                    // Only a pickup load triggers check-in. Mode and location type
                                    // are compared case-insensitively, and a null mode or location
                                    // type throws into the inner catch, which shows default_error.
                                    if (mode.equalsIgnoreCase("MODE_LOAD") &&
                                            locationType.equalsIgnoreCase("PICKUP")) {
                                        view.showMessage(loadUnloadResponse.getMessage(), true);

                                        for (ShipmentLocationBean bean : shipmentLocationBeans) {

                                            // Each returned location of pickup type gets its own
                                            // check-in request.
                                            if (bean.getLocationType().equalsIgnoreCase(NorvaLiaConstants.PICKUP_LOCATION_TYPE)) {

                                                checkInWith(createCheckInPayload(bean.getShipmentLocationId()), bean.getShipmentId(), bean.getShipmentLocationId(), bean.getLocationType());
                                            }

                                        }
                                    } else {
                                        Toast.makeText(context, loadUnloadResponse.getMessage(), Toast.LENGTH_SHORT).show();

                                        // The view is told about the first returned location only.
                                        if (shipmentLocationBeans.size() > 0) {
                                            view.onShipmentUpdated(shipmentLocationBeans.get(0).getShipmentId(),
                                                    shipmentLocationBeans.get(0).getShipmentLocationId()
                                            );
                                        }

                                    }
                                }

                            } catch (Exception e) {
                                Logger3.logError("BarcodePresenter", e.getMessage());
                                view.showError(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), labelsRepository
                                ), false, errorCallback);
                            }

                        } else {
                            view.showError(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), labelsRepository), false, errorCallback);
                        }

                    } else {

                        /*server reported an error: show its first message*/
                        if (loadUnloadResponse.isHasError()) {

                            try {
                                String errorMessage;
                                // Takes the first message of the first error list of the first
                                // error. An empty or null level throws, and the catch shows the
                                // response's top-level message instead; a non-200 response without
                                // the error flag shows nothing.
                                errorMessage = loadUnloadResponse
                                        .getError()
                                        .get(0)
                                        .getErrorList()
                                        .get(0)
                                        .getMessages()
                                        .get(0);
                                view.showError(errorMessage, false, errorCallback);
                            } catch (Exception e) {
                                //case where something is wrong in constructing the message. In this case show the response message
                                Logger3.log("BarcodePresenter", e.getMessage());
                                view.showError(loadUnloadResponse.getMessage(), false, errorCallback);
                            }
                        }
                    }

                } catch (Exception e) {
                    Logger3.log("BarcodePresenter", e.getMessage());
                    view.showError(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), labelsRepository), false, errorCallback);
                }

            }

            @Override
            public void onError(ApiError error) {
                // Request failures show the ApiError message as is, without localization.
                view.showError(error.getMessage(), false, errorCallback);
                Logger3.log("BarcodePresenter", "error: " + error.toString());
            }
        });
    }


    @Override
    public boolean updateBarcode(List<LoadUnloadBarcodeEntity> barcode) {
        // The timing covers only the repository save and is logged together with the result.
        long startTime = System.currentTimeMillis();
        if (!barcode.isEmpty())
            isSaved = loadUnloadBarcodeRepository.saveBarcodes(barcode);

        Logger3.log("BarcodePresenter", "updateBarcode isSaved " + isSaved + " Total Timetaken : " + (System.currentTimeMillis() - startTime));
        return isSaved;
    }


    /**
     * Builds the check-in request body.
     *
     * @param shipmentLocationId id of the shipment location to check in at
     * @return payload with shipmentLocationId, checkInTime and the last known coordinates
     */
    public final JSONObject createCheckInPayload(long shipmentLocationId) {
        JSONObject object = new JSONObject();

        try {
            // The pattern writes Z as quoted literal text, not as a computed zone offset.
            String isoDateString = DateUtils2.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss'Z'");
            object.put("shipmentLocationId", shipmentLocationId);
            object.put("checkInTime", isoDateString);

            // Coordinates are added under checkinLatitude and checkinLongitude, read through the
            // preferences manager.
            CommonUtility.putLatitude("BarcodePresenter", "checkinLatitude", object, preferenceManager);
            CommonUtility.putLongitude("BarcodePresenter", "checkinLongitude", object, preferenceManager);

        } catch (Exception ex) {
            // A failure is only logged, and the caller gets whatever fields were put before it.
            Logger3.logException(ex);
        }


        return object;
    }


    public final void checkInWith(JSONObject payload, final long shipmentId,
                             final long shipmentLocationId, String locationtype) {
        // The title is used for the offline-record status handling below and is localized, with
        // the uppercase check-in string as fallback.
        final String titleStr = CommonUtility.getLocalizedString("Check_In", context.getResources().getString(R.string.checkin_uppercase), labelsRepository);
        // The check-in endpoint is PATH_PARAM_URL with path_param_url appended as a query
        // parameter, encoded by Uri.Builder.
        String urlWithPathParam = Uri.parse(ApiEndpoints.PATH_PARAM_URL).buildUpon()
                .appendQueryParameter("path_param_url",
                        "1729").build().toString();

        Logger3.logInfo("BarcodePresenter", "Checkin url: " + urlWithPathParam);
        Logger3.logInfo("BarcodePresenter", "Checkin request: " + payload.toString());
        // If the location service is running, its threshold time is reset to now, its syncing mode
        // follows connectivity and pending data is synced. Otherwise tracking is started, but only
        // for a logged-in user.
        if(NorvaLiaLocationService.Companion.getInstance()!=null){
            NorvaLiaLocationService.Companion.setThresholdTimestamp(System.currentTimeMillis());
            if (!CommonUtility.isConnectedToNetwork(context))
            NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_OFFLINE");
            else NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_ONLINE");
            NorvaLiaLocationService.Companion.getInstance().syncIfPending();
        }
        else if (userRepository.isUserLoggedIn())
            CommonUtility.startTrackingServiceWithoutMode(context,"BarcodePresenter");


        // The record is stored with syncing status before any request, so even with no network the
        // check-in exists in the offline store; the callbacks below pass this same record on.
        final OfflineData checkInRecord = buildCheckInRecord(payload, shipmentId, shipmentLocationId, locationtype);
        // Keeps the latest record in the data field.
        data = checkInRecord;

        // When offline, no request is made and the view is not notified from this method.
        if (CommonUtility.isConnectedToNetwork(context)) {
            apiDataSource.request(3, true, urlWithPathParam, payload.toString(), new ApiResponseListener() {
                @Override
                public void onSuccess(JSONObject responseObject) {
                    StatusMessageResponse statusResponse = new Gson().fromJson(responseObject.toString(), StatusMessageResponse.class);

                    view.showMessage(statusResponse.getMessage(), true);

                    // Only status 200 sets the location's checkInStatus column to 1;
                    // handleHttpStatus receives the record for every status.
                    if (statusResponse.getStatus() == 200) {
                        shipmentStatusRepository.updateColumnValue(shipmentLocationId, 1, "checkInStatus");
                    }

                    CommonUtility.handleHttpStatus(checkInRecord, statusResponse.getStatus(),
                            statusResponse.getMessage(), titleStr, offlineRepository);

                    // The view is refreshed on both success and error, whatever the status.
                    view.onShipmentUpdated(shipmentId, shipmentLocationId);
                }

                @Override
                public void onError(ApiError error) {
                    CommonUtility.handleSyncFailure(error, checkInRecord,
                            titleStr, offlineRepository);

                    view.onShipmentUpdated(shipmentId, shipmentLocationId);

                }
            });
        }
    }

    /**
     * Holds the last check-in record built by checkInWith and is overwritten on each call.
     */
    private OfflineData data;

    private OfflineData getCheckInRecord() {
        return data;
    }

    public final OfflineData buildCheckInRecord(JSONObject payload, long shipmentId,
                                           long shipmentLocationId, String locationType) {
        OfflineData checkInOfflineData = new OfflineData();
        // A pickup location type (case-insensitive) maps to action id 80, and any other type,
        // including null, maps to 280; the same id is used to read the record back.
        int checkInActionId = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(locationType) ? 80 : 280;
        checkInOfflineData.setActionId(checkInActionId);
        checkInOfflineData.setShipmentId(shipmentId);
        checkInOfflineData.setOfflineData(payload.toString());
        checkInOfflineData.setDataStatus(OfflineData.STATUS_SYNCING);
        checkInOfflineData.setShipmentLocationId(shipmentLocationId);
        // After a successful insert the stored row is read back by action id, shipment, syncing
        // status and location, so the caller gets what the repository holds. If the insert fails,
        // the unsaved object is returned.
        boolean isRecordInserted = offlineRepository.insertOfflineData(checkInOfflineData);
        if (isRecordInserted) {
            return offlineRepository.getOfflineData(checkInActionId, shipmentId, OfflineData.STATUS_SYNCING, shipmentLocationId);
        }
        return checkInOfflineData;
    }

}
