package com.norvalia.tracknext.ui.dlc.payment;

import android.content.Context;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.OfflineData;
import unnamed.OfflineRepository;
import unnamed.PaymentConditionContract;
import unnamed.PaymentDetails;
import unnamed.PreferencesManager;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;

/**
 * Builds the cash-collection request for one or more shipment locations and stores it as offline
 * data to send later.
 */
public class PaymentCondition implements PaymentConditionContract {

    private static final String TAG;


    @Inject
    Context context;

    @Inject
    ClientPropertyRepository featureFlags;

    @Inject
    PreferencesManager appSession;

    @Inject
    MenuAccessRepository featureFlags2;

    @Inject
    ShipmentLocationRepository2 shipmentRepository;

    @Inject
    ShipmentCrateDao itemRepository;

    @Inject
    OfflineRepository errorReporter;


    private Map<Long, Double> collectedAmountMap = new HashMap<Long, Double>();
    /**
     * Once this map is non-empty, it replaces collectedAmountMap on every load or unload call.
     */
    private Map<Long, Double> finalcollectedAmountMap = new HashMap<Long, Double>();



    private boolean isAPIVersionTwo = false;

    /**
     * The body shape depends on the API version and on whether the payment covers a load or
     * unload. Only a JSONException is caught; any other exception reaches the caller.
     */
    @Override
    public OfflineData requestOfflineCollectedCash(boolean isLoad, boolean isUnload, String paymentSubType,
                                                   String latestTime, int actionId,
                                                   ShipmentLocationBean shipmentLocation,
                                                   long[] shipmentLocationList, long reasonId, String reasonText, JSONObject reposeJsonObject,
                                                   PaymentDetails paymentDetails, boolean isDeliveryFeeAvailable, Map<Long, Double> totalEstimatedDeliveryFeeMap) {

        Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall");

        JSONArray shipmentPaymentDTOsArray = new JSONArray();
        OfflineData offlineData = new OfflineData();
        // These ids come from the anchor location. Only the branches without load or unload set
        // them again, to the same values, so saved rows are keyed by the anchor even when the body
        // covers several locations.
        long shipmentDetailsId = shipmentLocation.getShipmentDetailsId();
        long shipmentLocationId = shipmentLocation.getShipmentLocationId();
        // The request payload differs between API versions.
        this.isAPIVersionTwo = featureFlags.hasPropertyValue(NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.API_VERSION);
        try {
            if (isAPIVersionTwo) {
                Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_isAPIVersionTwo: Yes");

                JSONObject jsonObject;
                if (isLoad || isUnload) {

                    // collectedAmountMap is a field, so it is reloaded from the repository only
                    // when it is empty. A map left over from an earlier call on this instance is
                    // used as it is.
                    if (collectedAmountMap == null || collectedAmountMap.isEmpty()) {
                        collectedAmountMap = shipmentRepository.getCollectedAmountMap(shipmentLocationList);
                    }

                    if (finalcollectedAmountMap == null)
                        finalcollectedAmountMap = shipmentRepository.getCollectedAmountMap(shipmentLocationList);


                    if (!finalcollectedAmountMap.isEmpty()) {
                        // From here on both fields refer to the same map, so the delivery fees
                        // added below also change finalcollectedAmountMap. A later call on this
                        // instance then reuses the map with those fees already in it.
                        collectedAmountMap = finalcollectedAmountMap;
                        Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_collectedAmountMap" + " after_update_02" + collectedAmountMap.toString());

                    }


                    if (isDeliveryFeeAvailable == true) {
                        Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_isDeliveryFeeAvailable: " + true);
                        if (totalEstimatedDeliveryFeeMap != null) {
                            Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_totalEstimatedDeliveryFeeMap: Yesb");
                            for (Map.Entry<Long, Double> entry : totalEstimatedDeliveryFeeMap.entrySet()) {
                                // A fee is added only for a location that is already in the
                                // collected map with a non-null amount. Fee keys that are not in
                                // the map are dropped. For example, a collected 500.0 plus a fee
                                // of 40.0 sends 540.0.
                                if (collectedAmountMap.containsKey(entry.getKey()) && collectedAmountMap.get(entry.getKey()) != null) {
                                    collectedAmountMap.put(entry.getKey(), collectedAmountMap.get(entry.getKey()) + entry.getValue());
                                    Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_DeliveryFeeMap: " + collectedAmountMap.toString());
                                }
                            }
                        } else {
                            Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_totalEstimatedDeliveryFeeMap: Nob");
                        }
                    } else {
                        Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_isDeliveryFeeAvailable: " + false);
                    }

                    jsonObject = new JSONObject();
                    // If the map is null, nothing is added and the request body is an empty JSON
                    // object.
                    if (collectedAmountMap != null) {
                        JSONArray jsonArray = new JSONArray();
                        for (Map.Entry<Long, Double> my : collectedAmountMap.entrySet()) {
                            JSONObject jsonObject1 = new JSONObject();
                            ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocation(my.getKey());
                            // getMileType() must not be null. Only the all-mile type applies the
                            // payment-mode rules below. Any other mile type sends every map entry.
                            if (shipmentLocation.getMileType().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                                // Only four combinations produce an entry: pickup or delivery,
                                // each with COP or COD. A location with any other type or payment
                                // mode is left out of shipmentPaymentDTOs, so the array can end up
                                // shorter than the map or even empty.
                                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COP")) {
                                    long loadedCount = itemRepository.getCrateCount(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"LOADED"});
                                    // If none of the three item or crate accesses is granted, the
                                    // entry is always sent. Otherwise it is sent only when the
                                    // shipment has at least one LOADED crate.
                                    if (!featureFlags2.hasAccess("ITEM_TYPE_ACCESS") && (!featureFlags2.hasAccess("SINGLE_ITEM_CRATES") && !featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES"))) {

                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        // A collected amount of zero or less falls back to the
                                        // location's stored cash amount. For example, 0.0 sends
                                        // getCashAmount(), while 250.0 sends 250.0.
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        jsonArray.put(jsonObject1);
                                    } else if (loadedCount > 0L) {
                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        jsonArray.put(jsonObject1);
                                    }
                                } else if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COD")) {
                                    jsonObject1.put("shipmentLocationId", my.getKey());
                                    jsonObject1.put("actualCashAmount", 0.0);
                                    jsonArray.put(jsonObject1);
                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COP")) {

                                    jsonObject1.put("shipmentLocationId", my.getKey());
                                    jsonObject1.put("actualCashAmount", 0.0);
                                    jsonArray.put(jsonObject1);
                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COD")) {
                                    long unloadedCount = itemRepository.getCrateCount(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"UNLOADED"});
                                    // This is the same gate as for pickup, but it counts UNLOADED
                                    // crates instead of LOADED ones.
                                    if (!featureFlags2.hasAccess("ITEM_TYPE_ACCESS") && (!featureFlags2.hasAccess("SINGLE_ITEM_CRATES") && !featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES"))) {

                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        jsonArray.put(jsonObject1);
                                    } else if (unloadedCount > 0L) {
                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        jsonArray.put(jsonObject1);
                                    }
                                }
                            } else {
                                jsonObject1.put("shipmentLocationId", my.getKey());

                                if (my.getValue() <= 0) {
                                    jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                } else {

                                    jsonObject1.put("actualCashAmount", my.getValue());

                                }
                                jsonArray.put(jsonObject1);
                            }

                        }
                        jsonObject.put("shipmentPaymentDTOs", jsonArray);


                        // In this branch the mismatch fields are sent only for a positive
                        // reasonId. The first-version single-location entry sends them even when
                        // reasonId is zero.
                        if (reasonId > 0) {
                            jsonObject.put("mismatchReasonId", reasonId);
                            jsonObject.put("mismatchReason", reasonText);
                        }
                        jsonObject.put("paymentSubType", paymentSubType);
                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                        jsonObject.put("transactionId", paymentDetails.getTransactionId());
                        jsonObject.put("latestTime", latestTime);
                    }
                } else {
                    // With neither load nor unload, one entry is built for the anchor location
                    // from paymentDetails.getAmount(). It is then wrapped in a new object under
                    // shipmentPaymentDTOs.
                    jsonObject = new JSONObject();
                    shipmentDetailsId = shipmentLocation.getShipmentDetailsId();
                    shipmentLocationId = shipmentLocation.getShipmentLocationId();
                    JSONArray jsonArray = new JSONArray();
                    jsonObject.put("shipmentLocationId", shipmentLocationId);
                    jsonObject.put("actualCashAmount", paymentDetails.getAmount());
                    jsonArray.put(jsonObject);
                    jsonObject = new JSONObject();
                    jsonObject.put("shipmentPaymentDTOs", jsonArray);

                    if (reasonId > 0) {
                        jsonObject.put("mismatchReasonId", reasonId);
                        jsonObject.put("mismatchReason", reasonText);
                    }
                    jsonObject.put("paymentSubType", paymentSubType);
                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                    jsonObject.put("transactionId", paymentDetails.getTransactionId());
                    jsonObject.put("latestTime", latestTime);
                }

                // The action id depends on whether the cash is collected at pickup or at delivery.
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType())) {
                    // Pickup locations get 181; every other location type, delivery included, gets
                    // 502.
                    offlineData.setActionId(181);
                } else {
                    offlineData.setActionId(502);
                }
                offlineData.setShipmentDetailsId(shipmentDetailsId);
                offlineData.setRequestBody(jsonObject.toString());
                // This status update runs before the offline row is saved, and it runs whether or
                // not the save succeeds.
                updateCashCollectedStatus(isLoad, shipmentLocation, paymentDetails, shipmentLocationId, reposeJsonObject);
            } else {
                Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_isAPIVersionTwo: No");


                if (!isLoad && !isUnload) {
                    shipmentDetailsId = shipmentLocation.getShipmentDetailsId();
                    shipmentLocationId = shipmentLocation.getShipmentLocationId();
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("shipmentLocationId", shipmentLocationId);
                    jsonObject.put("actualCashAmount", paymentDetails.getAmount());

                    jsonObject.put("path_param_url", "1729");

                    jsonObject.put("mismatchReasonId", reasonId);
                    jsonObject.put("mismatchReason", reasonText);

                    jsonObject.put("paymentSubType", paymentSubType);
                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                    jsonObject.put("updatedOnDt", latestTime);
                    shipmentPaymentDTOsArray.put(jsonObject);
                } else {
                    // This repeats the version-two map loading and fee merging, but the result is
                    // written as flat per-location objects that each carry their own reason,
                    // location and time fields.
                    if (collectedAmountMap == null || collectedAmountMap.isEmpty()) {
                        collectedAmountMap = shipmentRepository.getCollectedAmountMap(shipmentLocationList);
                    }

                    if (finalcollectedAmountMap == null)
                        finalcollectedAmountMap = shipmentRepository.getCollectedAmountMap(shipmentLocationList);



                    if (finalcollectedAmountMap.isEmpty() == false) {

                        collectedAmountMap = finalcollectedAmountMap;
                        Logger5.log(TAG, "PaymentCondition_onlineCollectedCashCall_collectedAmountMap" + " after_update_03" +  collectedAmountMap.toString());

                    }


                    if (isDeliveryFeeAvailable == true) {
                        if (totalEstimatedDeliveryFeeMap != null) {
                            for (Map.Entry<Long, Double> entry : totalEstimatedDeliveryFeeMap.entrySet()) {
                                if (collectedAmountMap.containsKey(entry.getKey()) && collectedAmountMap.get(entry.getKey()) != null) {
                                    collectedAmountMap.put(entry.getKey(), collectedAmountMap.get(entry.getKey()) + entry.getValue());
                                }
                            }
                        }
                    }

                    if (collectedAmountMap != null) {
                        for (Map.Entry<Long, Double> my : collectedAmountMap.entrySet()) {
                            JSONObject jsonObject1 = new JSONObject();
                            ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocation(my.getKey());
                            if (shipmentLocation.getMileType().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COP")) {
                                    long loadedCount = itemRepository.getCrateCount(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"LOADED"});
                                    // The crate-count gate is the same as in version two.
                                    if (!featureFlags2.hasAccess("ITEM_TYPE_ACCESS") && (!featureFlags2.hasAccess("SINGLE_ITEM_CRATES") && !featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES"))) {

                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        // This constant is copied unchanged into every
                                        // first-version entry.
                                        jsonObject1.put("path_param_url", "1729");

                                        if (reasonId > 0) {
                                            jsonObject1.put("mismatchReasonId", reasonId);
                                            jsonObject1.put("mismatchReason", reasonText);
                                        }

                                        jsonObject1.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                        jsonObject1.put("updatedOnDt", latestTime);
                                        shipmentPaymentDTOsArray.put(jsonObject1);
                                    } else if (loadedCount > 0L) {
                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }

                                        jsonObject1.put("path_param_url", "1729");

                                        if (reasonId > 0) {
                                            jsonObject1.put("mismatchReasonId", reasonId);
                                            jsonObject1.put("mismatchReason", reasonText);
                                        }

                                        jsonObject1.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                        jsonObject1.put("updatedOnDt", latestTime);
                                        shipmentPaymentDTOsArray.put(jsonObject1);
                                    }
                                } else if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COD")) {
                                    jsonObject1.put("shipmentLocationId", my.getKey());
                                    jsonObject1.put("actualCashAmount", 0.0);

                                    jsonObject1.put("path_param_url", "1729");

                                    if (reasonId > 0) {
                                        jsonObject1.put("mismatchReasonId", reasonId);
                                        jsonObject1.put("mismatchReason", reasonText);
                                    }

                                    jsonObject1.put("paymentSubType", paymentSubType);
                                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                    jsonObject1.put("updatedOnDt", latestTime);
                                    shipmentPaymentDTOsArray.put(jsonObject1);

                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COP")) {
                                    jsonObject1.put("shipmentLocationId", my.getKey());
                                    jsonObject1.put("actualCashAmount", 0.0);

                                    jsonObject1.put("path_param_url", "1729");

                                    if (reasonId > 0) {
                                        jsonObject1.put("mismatchReasonId", reasonId);
                                        jsonObject1.put("mismatchReason", reasonText);
                                    }

                                    jsonObject1.put("paymentSubType", paymentSubType);
                                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                    jsonObject1.put("updatedOnDt", latestTime);
                                    shipmentPaymentDTOsArray.put(jsonObject1);
                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COD")) {
                                    long unloadedCount = itemRepository.getCrateCount(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"UNLOADED"});
                                    if (!featureFlags2.hasAccess("ITEM_TYPE_ACCESS") && (!featureFlags2.hasAccess("SINGLE_ITEM_CRATES") && !featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES"))) {

                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        jsonObject1.put("path_param_url", "1729");

                                        if (reasonId > 0) {
                                            jsonObject1.put("mismatchReasonId", reasonId);
                                            jsonObject1.put("mismatchReason", reasonText);
                                        }

                                        jsonObject1.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                        jsonObject1.put("updatedOnDt", latestTime);
                                        shipmentPaymentDTOsArray.put(jsonObject1);
                                    } else if (unloadedCount > 0L) {
                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }

                                        jsonObject1.put("path_param_url", "1729");

                                        if (reasonId > 0) {
                                            jsonObject1.put("mismatchReasonId", reasonId);
                                            jsonObject1.put("mismatchReason", reasonText);
                                        }

                                        jsonObject1.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                        jsonObject1.put("updatedOnDt", latestTime);
                                        shipmentPaymentDTOsArray.put(jsonObject1);
                                    }
                                }
                            } else {
                                // Unlike the version-two branch, the amount here is sent as it is,
                                // even when it is zero or negative.
                                jsonObject1.put("shipmentLocationId", my.getKey());
                                jsonObject1.put("actualCashAmount", my.getValue());

                                jsonObject1.put("path_param_url", "1729");

                                if (reasonId > 0) {
                                    jsonObject1.put("mismatchReasonId", reasonId);
                                    jsonObject1.put("mismatchReason", reasonText);
                                }

                                jsonObject1.put("paymentSubType", paymentSubType);
                                CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                jsonObject1.put("updatedOnDt", latestTime);
                                shipmentPaymentDTOsArray.put(jsonObject1);
                            }

                        }
                    }
                }
                // The first API version stores the caller's actionId. The second version stores
                // 181 or 502 instead, so the two branches can queue the same payment under
                // different ids.
                offlineData.setActionId(actionId);
                offlineData.setShipmentDetailsId(shipmentDetailsId);
                // The first API version stores a JSON array of per-location objects. The second
                // version stores a single object that holds the array.
                offlineData.setRequestBody(shipmentPaymentDTOsArray.toString());
                updateCashCollectedStatus(isLoad, shipmentLocation, paymentDetails, shipmentLocationId, reposeJsonObject);
            }
            // Both branches queue the row with status NEW.
            offlineData.setStatus(OfflineData.STATUS_NEW);
            offlineData.setShipmentLocationId(shipmentLocationId);
            // The API call log line is written only when the save reports success.
            if (errorReporter.saveOfflineData(offlineData)) {
                Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_offlineData_True: ");
                String tagName = "PaymentPresenter : offline CollectedCashCall - for actionId :  " + actionId + " : shipmentLocationId : " + shipmentLocationId;

                // The timestamp uses day, short month name, year and 24-hour time.
                String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + tagName;
                NorvaLiaLocationService.Companion.getInstance(context, logMessage, "APICallLogs.txt");
            }
            // The saved row is looked up again with the caller's actionId and the status NEW. The
            // in-memory object is returned only when a JSONException skips this line.
            return errorReporter.getOfflineData(actionId, shipmentDetailsId, OfflineData.STATUS_NEW, shipmentLocationId);
        } catch (JSONException e) {
            Logger5.logException(e);
        }
        return offlineData;
    }

}
