package com.norvalia.tracknext.ui.dlc.payment;

import android.content.Context;
import android.net.Uri;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ApiArrayCallback;
import unnamed.ApiDataSource;
import unnamed.ApiError;
import unnamed.ApiResponseListener;
import unnamed.ApiUrls;
import unnamed.AlertStatusResponse2;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.LabelsRepository;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.OfflineData;
import unnamed.OfflineRepository;
import unnamed.PaymentDetails;
import unnamed.PaymentView;
import unnamed.PreferencesManager;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentLineItemRepository;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.SnackbarHelper;
import com.google.gson.GsonBuilder;

/**
 * Sends collected cash to the server.
 *
 * Uses the V2 API when the client property enables it,
 * otherwise the V1 API.
 */

public class PaymentCondition implements DLCCashCollectionAPI {

    @Inject
    Context context;
    @Inject
    PaymentView paymentView;
    @Inject
    ClientPropertyRepository featureFlags;
    @Inject
    ApiDataSource apiClient;
    @Inject
    PreferencesManager appSession;
    @Inject
    MenuAccessRepository featureFlags2;
    @Inject
    LabelsRepository errorHandler;
    @Inject
    ShipmentLocationRepository2 shipmentRepository;
    @Inject
    ShipmentLocationDao2 lineItemService;
    @Inject
    ShipmentCrateDao itemRepository;
    @Inject
    ShipmentLineItemRepository crateRepository;
    @Inject
    OfflineRepository errorReporter;

    private static final String TAG;
    private String cashCollectionUrl = "";
    private String LABEL_PAYMENT = "";
    /**
     * Kept between calls and read by the success callbacks when the response arrives.
     */
    private Map<Long, Double> collectedAmountMap = new HashMap<>();
    /**
     * Takes precedence over collectedAmountMap once non-empty. It is reloaded only when null.
     */
    private Map<Long, Double> finalcollectedAmountMap = new HashMap<>();
    /**
     * Set again on every call from the client property.
     */
    private boolean isAPIVersionTwo = false;

    @Override
    public void onlineCollectedCashCall(boolean isOrderClubbed, boolean isBulkCollection, String paymentSubType, String updatedOnDt, int action, ShipmentLocationBean shipmentLocation, long[] shipmentLocationIds, long mismatchReasonId, String mismatchReason, JSONObject jsonExtra, PaymentDetails paymentDetails, boolean isDeliveryFeeAvailable, Map<Long, Double> totalEstimatedDeliveryFeeMap) {
        final OfflineData offlineData;

        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall");
        shipmentLocation.getShipmentDetailsId();
        long shipmentLocationId = shipmentLocation.getShipmentLocationId();
        JSONArray jsonArray = new JSONArray();

        // The offline record is built before either request and is handed to both callbacks, so
        // every server answer, transport error or sync failure is recorded against this same
        // entry.
        offlineData = requestOfflineCollectedCash(isOrderClubbed, isBulkCollection, paymentSubType, updatedOnDt, action, shipmentLocation, shipmentLocationIds, mismatchReasonId, mismatchReason, jsonExtra, paymentDetails, isDeliveryFeeAvailable, totalEstimatedDeliveryFeeMap);

        // The property is read on each call, so a change applies to the next payment.
        isAPIVersionTwo = featureFlags.isPropertyValue(NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.API_VERSION);
        if (isAPIVersionTwo) {
            Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isAPIVersionTwo: Yes");
            JSONObject jsonObject = new JSONObject();
            try {
                if (isOrderClubbed || isBulkCollection) {
                    Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isOrderClubbed: Yess");
                    // collectedAmountMap is instance state that lives across calls. It is reloaded
                    // from the repository only when it is null or empty, so a map left by an
                    // earlier call is reused as it is.
                    if (collectedAmountMap == null || collectedAmountMap.isEmpty()) {
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_collectedAmountMap: OK");
                        collectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationIds);
                    }
                    // Only a null map is reloaded. The field starts as an empty map, and an empty
                    // map stays empty, which hands the choice to collectedAmountMap below.
                    if (finalcollectedAmountMap == null) {
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_finalcollectedAmountMap: OK");
                        finalcollectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationIds);
                    }
                    Map<Long, Double> shipmentLocationAmountMap;
                    // A non-empty finalcollectedAmountMap wins and also replaces
                    // collectedAmountMap. That way the success callback stores the same amounts
                    // that were sent.
                    if (finalcollectedAmountMap.isEmpty()) {
                        shipmentLocationAmountMap = collectedAmountMap;
                    } else {
                        shipmentLocationAmountMap = finalcollectedAmountMap;
                        collectedAmountMap = shipmentLocationAmountMap;
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_collectedAmountMap after_update01" + collectedAmountMap.toString() + ",  shipmentLocationAmountMap: " + shipmentLocationAmountMap.toString());
                    }
                    // With a null map the body stays an empty object with no shipmentPaymentDTOs,
                    // and it is still posted.
                    if (shipmentLocationAmountMap != null) {
                        JSONArray shipmentPaymentArray = new JSONArray();
                        // Rules for ALL_MILE orders. Pickup with COP and delivery with COD send
                        // the collected amount. Pickup with COD and delivery with COP send 0.0.
                        // Any other combination adds no entry. With item type or crate access, a
                        // COP pickup is sent only if an item is LOADED, and a COD delivery only if
                        // an item is UNLOADED.
                        for (Map.Entry<Long, Double> entry : shipmentLocationAmountMap.entrySet()) {
                            JSONObject shipmentPaymentObj = new JSONObject();
                            ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocationById(entry.getKey());

                            // Order type and delivery type come from the shipmentLocation passed
                            // in, but the payment type comes from each entry's own bean. None of
                            // these may be null: only JSONException is caught, so a null value
                            // ends the method before any request is sent.
                            if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                                    // The count is queried before the access check, so it runs
                                    // even when none of the three flags is granted.
                                    long itemsLoadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"LOADED"});
                                    if (featureFlags2.hasAccess("ITEM_TYPE_ACCESS") || featureFlags2.hasAccess("SINGLE_ITEM_CRATES") || featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES")) {
                                        if (itemsLoadedCount > 0) {
                                            shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                            // A zero or negative amount is replaced by the package
                                            // value. For example, amounts {11→0.0, 12→250.0},
                                            // where location 11 has package value 400, send 400
                                            // for 11 and 250 for 12.
                                            if (entry.getValue() <= 0) {
                                                shipmentPaymentObj.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                            } else {
                                                shipmentPaymentObj.put("actualCashAmount", entry.getValue());
                                            }
                                            shipmentPaymentArray.put(shipmentPaymentObj);
                                        }
                                    } else {
                                        shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                        if (entry.getValue() <= 0) {
                                            shipmentPaymentObj.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                        } else {
                                            shipmentPaymentObj.put("actualCashAmount", entry.getValue());
                                        }
                                        shipmentPaymentArray.put(shipmentPaymentObj);
                                    }
                                } else if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                                    shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                    shipmentPaymentObj.put("actualCashAmount", 0.0);
                                    shipmentPaymentArray.put(shipmentPaymentObj);
                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                                    shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                    shipmentPaymentObj.put("actualCashAmount", 0.0);
                                    shipmentPaymentArray.put(shipmentPaymentObj);
                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                                    long itemsUnloadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"UNLOADED"});
                                    if (featureFlags2.hasAccess("ITEM_TYPE_ACCESS") || featureFlags2.hasAccess("SINGLE_ITEM_CRATES") || featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES")) {
                                        if (itemsUnloadedCount > 0) {
                                            shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                            if (entry.getValue() <= 0) {
                                                shipmentPaymentObj.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                            } else {
                                                shipmentPaymentObj.put("actualCashAmount", entry.getValue());
                                            }
                                            shipmentPaymentArray.put(shipmentPaymentObj);
                                        }
                                    } else {
                                        shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                        if (entry.getValue() <= 0) {
                                            shipmentPaymentObj.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                        } else {
                                            shipmentPaymentObj.put("actualCashAmount", entry.getValue());
                                        }
                                        shipmentPaymentArray.put(shipmentPaymentObj);
                                    }
                                }
                            } else {
                                shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                if (entry.getValue() <= 0) {
                                    shipmentPaymentObj.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                } else {
                                    shipmentPaymentObj.put("actualCashAmount", entry.getValue());
                                }
                                shipmentPaymentArray.put(shipmentPaymentObj);
                            }
                        }
                        jsonObject.put("shipmentPaymentDTOs", shipmentPaymentArray);
                        // Mismatch fields are sent only for a positive reason id.
                        if (mismatchReasonId > 0) {
                            jsonObject.put("mismatchReasonId", mismatchReasonId);
                            jsonObject.put("mismatchReason", mismatchReason);
                        }
                        jsonObject.put("paymentSubType", paymentSubType);
                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);

                        // In V2 the transaction id and time are sent once per request, at the top
                        // level, not per shipment.
                        jsonObject.put("transactionId", paymentDetails.getTransactionId());
                        jsonObject.put("latestTime", updatedOnDt);
                    }
                } else {
                    Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isOrderClubbed: Noo");
                    // A single shipment sends the paymentDetails amount as given, with no
                    // package-value substitution.
                    JSONArray shipmentPaymentArray = new JSONArray();
                    JSONObject shipmentPaymentObj = new JSONObject();
                    shipmentPaymentObj.put("shipmentLocationId", shipmentLocationId);
                    shipmentPaymentObj.put("actualCashAmount", paymentDetails.getAmount());
                    shipmentPaymentArray.put(shipmentPaymentObj);
                    jsonObject.put("shipmentPaymentDTOs", shipmentPaymentArray);

                    if (mismatchReasonId > 0) {
                        jsonObject.put("mismatchReasonId", mismatchReasonId);
                        jsonObject.put("mismatchReason", mismatchReason);
                    }
                    jsonObject.put("paymentSubType", paymentSubType);
                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);

                    jsonObject.put("transactionId", paymentDetails.getTransactionId());
                    jsonObject.put("latestTime", updatedOnDt);
                }

                // The callbacks read the URL and label fields through accessors, so these must be
                // set before the request goes out.
                cashCollectionUrl = Uri.parse(ApiUrls.CASH_COLLECTION_V2).buildUpon().build().toString();
                LABEL_PAYMENT = CommonUtility.getLocalizedString("Payment", context.getResources().getString(R.string.Payment), errorHandler);

                // This runs before the request is sent, so it happens whatever the server answers.
                updateCashCollectedStatus(isOrderClubbed, shipmentLocation, paymentDetails, shipmentLocationId, jsonExtra);

                Logger5.debug(TAG, "onlineCollectedCashCall_URL: " + cashCollectionUrl + ",  Data: " + jsonObject.toString());
            } catch (JSONException e) {
                Logger5.error(e);
            }

            // The request is sent even when building its body failed part way
            try {
                // Logging has its own catch, so a failure while writing the log file cannot stop
                // the request.
                String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " : onlineCollectedCashCall - Before API Call V2: " + cashCollectionUrl + ",  Request : " + jsonObject.toString();
                NorvaLiaLocationService.Companion.getInstance(context, logMessage, "APICallLogs.txt");
            } catch (Exception e) {
                e.printStackTrace();
                Logger5.error(e);
            }

            // A final copy is kept so the callback can log exactly what was sent.
            final JSONObject requestObject = jsonObject;
            apiClient.sendObjectRequest(3, true, cashCollectionUrl, jsonObject.toString(), new ApiResponseListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (response != null) {
                        try {

                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall - API Call_V2 : " + PaymentCondition.getCashCollectionUrl(PaymentCondition.this) + ",  Request : " + String.valueOf(requestObject) + ",  Response : " + response;
                            NorvaLiaLocationService.Companion.getInstance(context, logMessage, "APICallLogs.txt");

                            PaymentCondition.setGsonBuilder(PaymentCondition.this, new GsonBuilder());
                            PaymentCondition.setGson(PaymentCondition.this, PaymentCondition.getGsonBuilder(PaymentCondition.this).create());
                            final AlertStatusResponse2 response2 = PaymentCondition.getGson(PaymentCondition.this).j(response.toString(), AlertStatusResponse2.class);
                            Logger5.debug(PaymentCondition.getTag(), "onSuccess: " + response.toString());
                            // The status goes to the offline record before any branching, so every
                            // answer is recorded, not just 200.
                            CommonUtility.handleHttpStatus(offlineData, response2.getStatus(), response2.getMessage(), PaymentCondition.getLabelPayment(PaymentCondition.this), errorReporter);
                            // Local amounts are written only after the server accepts with 200.
                            if (response2.getStatus() == 200) {

                                // Clubbed is checked before bulk. If both flags are set, the
                                // clubbed update runs and shipmentLocationIds is not passed.
                                // Delivery types other than DELIVERYLOCATION and PICKUPLOCATION
                                // write nothing.
                                if (isOrderClubbed) {
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        // The field is read when the response arrives, so it holds
                                        // whatever map the latest call on this instance left.
                                        lineItemService.updateCollectedAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updateCollectedAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                } else if (isBulkCollection){
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updateBulkCollectedAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), shipmentLocationIds, paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updateBulkCollectedAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), shipmentLocationIds, paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                } else {
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        // A single shipment stores the paymentDetails amount, not
                                        // a map value.
                                        lineItemService.updateCollectedAmount(shipmentLocationId, paymentDetails.getAmount(), true,
                                            shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updateCollectedAmount(shipmentLocationId, paymentDetails.getAmount(), true,
                                            shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                }

                            } else if (response2.getStatus() == 500) {
                                // A 500 and any other non-200 status both show the server message
                                // as a warning at the top.
                                String errorMessage = response2.getMessage();
                                paymentView.showMessage(errorMessage, SnackbarHelper.MessageType.WARNING,
                                    SnackbarHelper.MessagePosition.TOP, 0);

                            } else {
                                paymentView.showMessage(response2.getMessage(), SnackbarHelper.MessageType.WARNING,
                                    SnackbarHelper.MessagePosition.TOP, 0);
                            }
                        } catch (Exception e) {
                            // A failure while parsing or storing is only logged, together with the
                            // request. No message is shown to the user.
                            Logger5.error(e);
                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : URL : " + PaymentCondition.getCashCollectionUrl(PaymentCondition.this) + " : request data : " + requestObject.toString() + " : Error : " + e.toString();
                            NorvaLiaLocationService.Companion.getInstance(context, logMessage, "APICallLogs.txt");
                            Logger5.error(e);
                        }
                    } else {
                        // A null response is only logged. The offline record is not told of any
                        // status.
                        try {
                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall - After API Call V2 Else : " + String.valueOf(response);
                            NorvaLiaLocationService.Companion.getInstance(context, logMessage, "APICallLogs.txt");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger5.error(e);
                        }
                    }
                }

                @Override
                public void onError(ApiError error) {

                    try {
                        String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall onError - API Call V2 : " + error.getMessage();
                        NorvaLiaLocationService.Companion.getInstance(context, logMessage, "APICallLogs.txt");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger5.error(e);
                    }

                    // On a transport error, the offline record goes to sync-failure handling and a
                    // localized error toast is shown.
                    CommonUtility.handleSyncFailure(error, offlineData, PaymentCondition.getLabelPayment(PaymentCondition.this), errorReporter);
                    CommonUtility.showErrorToast(PaymentCondition.getTag(), context, error, errorHandler);
                }
            });
        } else {
            Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isAPIVersionTwo: No");
            try {
                // Map selection matches V2, but collectedAmountMap is always the source of the
                // body here.
                if (isOrderClubbed || isBulkCollection) {
                    Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isOrderClubbed: Yes");
                    if (collectedAmountMap == null || collectedAmountMap.isEmpty()) {
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_Check_collectedAmountMap_If");
                        collectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationIds);
                    }
                    if (finalcollectedAmountMap == null) {
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_Check_finalcollectedAmountMap_If");
                        finalcollectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationIds);
                    }
                    if (finalcollectedAmountMap.isEmpty()) {
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_collectedAmountMap after_update_before_api_callOOlk " + collectedAmountMap.toString());
                    } else {
                        // From here on both fields point at the same map, so the fee addition
                        // below also changes finalcollectedAmountMap. The success callback then
                        // stores these amounts, fees included.
                        collectedAmountMap = finalcollectedAmountMap;
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_collectedAmountMap after_update_before_api_callOO " + collectedAmountMap.toString());
                    }
                    // The delivery fee is added to collectedAmountMap in place, and only for ids
                    // already in it with a non-null amount; fee ids missing from the map are
                    // ignored. For example, amounts {11→250.0} and fees {11→30.0, 99→10.0} give
                    // {11→280.0}. Only the V1 request adds fees.
                    if (isDeliveryFeeAvailable) {
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isDeliveryFeeAvailable: True");
                        if (totalEstimatedDeliveryFeeMap != null) {
                            Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isDeliveryFeeAvailable_totalEstimatedDeliveryFeeMap: True");
                            for (Map.Entry<Long, Double> entryDeliveryFee : totalEstimatedDeliveryFeeMap.entrySet()) {
                                // The map holds Double, so a null value would throw when unboxed
                                // for the addition. This check prevents that.
                                if (collectedAmountMap.containsKey(entryDeliveryFee.getKey()) && collectedAmountMap.get(entryDeliveryFee.getKey()) != null) {
                                    collectedAmountMap.put(entryDeliveryFee.getKey(), collectedAmountMap.get(entryDeliveryFee.getKey()) + entryDeliveryFee.getValue());
                                }
                            }
                        }
                    }
                    // V1 sends one element per shipment, and each element repeats the mismatch,
                    // subtype, location and updatedOnDt fields.
                    for (Map.Entry<Long, Double> entry : collectedAmountMap.entrySet()) {
                        JSONObject jsonObject = new JSONObject();
                        // The id is set before the rules run. For combinations that add nothing,
                        // the object is built and then dropped.
                        jsonObject.put("shipmentLocationId", entry.getKey());
                        ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocationById(entry.getKey());
                        if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                            if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                                long itemsLoadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"LOADED"});
                                if (featureFlags2.hasAccess("ITEM_TYPE_ACCESS") || featureFlags2.hasAccess("SINGLE_ITEM_CRATES") || featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES")) {
                                    if (itemsLoadedCount > 0) {
                                        jsonObject.put("shipmentLocationId", entry.getKey());
                                        if (entry.getValue() <= 0) {
                                            jsonObject.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                        } else {
                                            jsonObject.put("actualCashAmount", entry.getValue());
                                        }
                                        jsonObject.put("path_param_url", "1729");
                                        if (mismatchReasonId > 0) {
                                            jsonObject.put("mismatchReasonId", mismatchReasonId);
                                            jsonObject.put("mismatchReason", mismatchReason);
                                        }
                                        jsonObject.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                        jsonObject.put("updatedOnDt", updatedOnDt);
                                        jsonArray.put(jsonObject);
                                    }
                                } else {
                                    jsonObject.put("shipmentLocationId", entry.getKey());
                                    if (entry.getValue() <= 0) {
                                        jsonObject.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                    } else {
                                        jsonObject.put("actualCashAmount", entry.getValue());
                                    }
                                    jsonObject.put("path_param_url", "1729");
                                    if (mismatchReasonId > 0) {
                                        jsonObject.put("mismatchReasonId", mismatchReasonId);
                                        jsonObject.put("mismatchReason", mismatchReason);
                                    }
                                    jsonObject.put("paymentSubType", paymentSubType);
                                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                    jsonObject.put("updatedOnDt", updatedOnDt);
                                    jsonArray.put(jsonObject);
                                }
                            } else if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                                jsonObject.put("shipmentLocationId", entry.getKey());
                                jsonObject.put("actualCashAmount", 0.0);
                                jsonObject.put("path_param_url", "1729");
                                if (mismatchReasonId > 0) {
                                    jsonObject.put("mismatchReasonId", mismatchReasonId);
                                    jsonObject.put("mismatchReason", mismatchReason);
                                }
                                jsonObject.put("paymentSubType", paymentSubType);
                                CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                jsonObject.put("updatedOnDt", updatedOnDt);
                                jsonArray.put(jsonObject);
                            } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                                jsonObject.put("shipmentLocationId", entry.getKey());
                                jsonObject.put("actualCashAmount", 0.0);
                                jsonObject.put("path_param_url", "1729");
                                if (mismatchReasonId > 0) {
                                    jsonObject.put("mismatchReasonId", mismatchReasonId);
                                    jsonObject.put("mismatchReason", mismatchReason);
                                }
                                jsonObject.put("paymentSubType", paymentSubType);
                                CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                jsonObject.put("updatedOnDt", updatedOnDt);
                                jsonArray.put(jsonObject);
                            } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                                long itemsUnloadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"UNLOADED"});
                                if (featureFlags2.hasAccess("ITEM_TYPE_ACCESS") || featureFlags2.hasAccess("SINGLE_ITEM_CRATES") || featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES")) {
                                    if (itemsUnloadedCount > 0) {
                                        jsonObject.put("shipmentLocationId", entry.getKey());
                                        if (entry.getValue() <= 0) {
                                            jsonObject.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                        } else {
                                            jsonObject.put("actualCashAmount", entry.getValue());
                                        }
                                        jsonObject.put("path_param_url", "1729");
                                        if (mismatchReasonId > 0) {
                                            jsonObject.put("mismatchReasonId", mismatchReasonId);
                                            jsonObject.put("mismatchReason", mismatchReason);
                                        }
                                        jsonObject.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                        jsonObject.put("updatedOnDt", updatedOnDt);
                                        jsonArray.put(jsonObject);
                                    }
                                } else {
                                    jsonObject.put("shipmentLocationId", entry.getKey());
                                    if (entry.getValue() <= 0) {
                                        jsonObject.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                    } else {
                                        jsonObject.put("actualCashAmount", entry.getValue());
                                    }
                                    jsonObject.put("path_param_url", "1729");
                                    if (mismatchReasonId > 0) {
                                        jsonObject.put("mismatchReasonId", mismatchReasonId);
                                        jsonObject.put("mismatchReason", mismatchReason);
                                    }
                                    jsonObject.put("paymentSubType", paymentSubType);
                                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                    jsonObject.put("updatedOnDt", updatedOnDt);
                                    jsonArray.put(jsonObject);
                                }
                            }
                        } else {
                            // Non-ALL_MILE orders send the map value unchanged, with no
                            // package-value substitution.
                            jsonObject.put("shipmentLocationId", entry.getKey());
                            jsonObject.put("actualCashAmount", entry.getValue());
                            jsonObject.put("path_param_url", "1729");
                            if (mismatchReasonId > 0) {
                                jsonObject.put("mismatchReasonId", mismatchReasonId);
                                jsonObject.put("mismatchReason", mismatchReason);
                            }
                            jsonObject.put("paymentSubType", paymentSubType);
                            CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                            CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                            jsonObject.put("updatedOnDt", updatedOnDt);
                            jsonArray.put(jsonObject);
                        }
                    }
                } else {
                    Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isOrderClubbed: No");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("shipmentLocationId", shipmentLocationId);
                    jsonObject.put("actualCashAmount", paymentDetails.getAmount());
                    jsonObject.put("path_param_url", "1729");
                    // A single shipment in V1 always carries the mismatch fields, whatever the
                    // reason id.
                    jsonObject.put("mismatchReasonId", mismatchReasonId);
                    jsonObject.put("mismatchReason", mismatchReason);
                    jsonObject.put("paymentSubType", paymentSubType);
                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                    jsonObject.put("updatedOnDt", updatedOnDt);
                    jsonArray.put(jsonObject);
                }

                // The same path_param_url value appears both as a query parameter and inside each
                // element.
                Uri.Builder builder = Uri.parse(ApiUrls.CASH_COLLECTION).buildUpon();
                builder.appendQueryParameter("path_param_url", "1729");
                cashCollectionUrl = builder.build().toString();
                LABEL_PAYMENT = CommonUtility.getLocalizedString("Payment", context.getResources().getString(R.string.Payment), errorHandler);

                updateCashCollectedStatus(isOrderClubbed, shipmentLocation, paymentDetails, shipmentLocationId, jsonExtra);

                Logger5.debug(TAG, "onlineCollectedCashCall_0101_URL: " + cashCollectionUrl + ",  Data: " + jsonArray.toString());
            } catch (JSONException e) {
                Logger5.error(e);
            }

            // The request is sent even when building its body failed part way
            try {
                String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " : onlineCollectedCashCall - Before API Call V1 : " + cashCollectionUrl + ",  Request : " + jsonArray;
                NorvaLiaLocationService.Companion.getInstance(context, logMessage, "APICallLogs.txt");
            } catch (Exception e) {
                e.printStackTrace();
                Logger5.error(e);
            }

            final JSONArray requestArray = jsonArray;
            apiClient.sendArrayRequest(3, true, cashCollectionUrl, jsonArray.toString(), new ApiArrayCallback() {
                @Override
                public void onSuccess(JSONArray jsonArray) {
                    // A null or empty array is only logged. Otherwise only the first element's
                    // status is used.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        try {
                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall - API Call_V1 : " + PaymentCondition.getCashCollectionUrl(PaymentCondition.this) + ",  Request : " + String.valueOf(requestArray) + ",  Response : " + jsonArray;
                            NorvaLiaLocationService.Companion.getInstance(context, logMessage, "APICallLogs.txt");

                            PaymentCondition.setGsonBuilder(PaymentCondition.this, new GsonBuilder());
                            PaymentCondition.setGson(PaymentCondition.this, PaymentCondition.getGsonBuilder(PaymentCondition.this).create());
                            // A first element that is not a JSON object throws here, and the catch
                            // below logs it.
                            JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                            AlertStatusResponse2 response2 = PaymentCondition.getGson(PaymentCondition.this).j(jsonObject.toString(), AlertStatusResponse2.class);

                            CommonUtility.handleHttpStatus(offlineData, response2.getStatus(), response2.getMessage(), PaymentCondition.getLabelPayment(PaymentCondition.this), errorReporter);
                            if (response2.getStatus() == 200) {
                                if (isOrderClubbed) {
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        Logger5.info(PaymentCondition.getTag(), "PaymentCondition_onlineCollectedCashCall_collectedAmountMap after_update - api_call " + PaymentCondition.getCollectedAmountMap(PaymentCondition.this).toString());
                                        // Stores the amounts sent, fees included, under the same
                                        // transaction id and payment info.
                                        lineItemService.updateCollectedAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true, shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        Logger5.info(PaymentCondition.getTag(), "PaymentCondition_onlineCollectedCashCall_collectedAmountMap after_update - api_callpp " + PaymentCondition.getCollectedAmountMap(PaymentCondition.this).toString());
                                        lineItemService.updateCollectedAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true, shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                } else if (isBulkCollection) {
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updateBulkCollectedAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), shipmentLocationIds, paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updateBulkCollectedAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), shipmentLocationIds, paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                } else {
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updateCollectedAmount(shipmentLocationId, paymentDetails.getAmount(), true,
                                            shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updateCollectedAmount(shipmentLocationId, paymentDetails.getAmount(), true,
                                                shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                }
                            } else if (response2.getStatus() == 500) {
                                String errorMessage = response2.getMessage();
                                paymentView.showMessage(errorMessage, SnackbarHelper.MessageType.WARNING,
                                    SnackbarHelper.MessagePosition.TOP, 0);
                            } else {
                                paymentView.showMessage(response2.getMessage(), SnackbarHelper.MessageType.WARNING,
                                    SnackbarHelper.MessagePosition.TOP, 0);
                            }
                        } catch (Exception e) {
                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : URL : " + PaymentCondition.getCashCollectionUrl(PaymentCondition.this) + " : request data : " + requestArray.toString() + " : Error : " + e.toString();
                            NorvaLiaLocationService.Companion.getInstance(context, logMessage, "APICallLogs.txt");
                            Logger5.error(e);
                        }
                    } else {
                        try {
                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall - After API Call V1 Else : " + String.valueOf(jsonArray);
                            NorvaLiaLocationService.Companion.getInstance(context, logMessage, "APICallLogs.txt");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger5.error(e);
                        }
                    }
                }

                @Override
                public void onError(ApiError error) {

                    try {
                        String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall onError - API Call V1  : " + error.getMessage();
                        NorvaLiaLocationService.Companion.getInstance(context, logMessage, "APICallLogs.txt");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger5.error(e);
                    }

                    // Same failure handling as V2, so both API versions record errors identically.
                    CommonUtility.handleSyncFailure(error, offlineData, PaymentCondition.getLabelPayment(PaymentCondition.this), errorReporter);
                    CommonUtility.showErrorToast(PaymentCondition.getTag(), context, error, errorHandler);
                }
            });
        }
    }

}
