package com.norvalia.tracknext.ui.dlc.payment;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import org.json.JSONObject;
import unnamed.ApiDataSource;
import unnamed.ApiEndpoints;
import unnamed.ApiError;
import unnamed.ApiResponse5;
import unnamed.ApiResponseListener;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.LabelsRepository;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.OfflineRepository;
import unnamed.PaymentConditionContract;
import unnamed.PaymentView;
import unnamed.PreferencesManager;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentCrateMobileDto;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.SnackbarHelper;
import com.google.gson.GsonBuilder;

/**
 * Works out the cash still to collect for shipment locations after line items are loaded or
 * unloaded, and checks TrueMoney payment status. The maps below are instance state keyed by
 * shipment location ID and persist across calls.
 */
public class PaymentCondition implements PaymentConditionContract {
    private static final String TAG;
    @Inject
    Context context;
    @Inject
    PaymentView paymentView;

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
    OfflineRepository errorReporter;

    /**
     * Amount used for a location when its partial flag is true, or when its cash amount is not
     * positive.
     */
    private Map<Long, Double> collectedAmountMap = new HashMap<>();
    /**
     * Written with the amount chosen for each counted location.
     */
    private Map<Long, Double> finalcollectedAmountMap = new HashMap<>();
    /**
     * A location takes part in the sums only when listed here. A true value selects the collected
     * amount.
     */
    private Map<Long, Boolean> partialLoadingStatusMap = new HashMap<>();
    /**
     * Added to a location's cash amount when isNewItemAdded is true and the location is listed.
     */
    private Map<Long, Double> newCreatedLineItemMap = new HashMap<>();
    private boolean isNewItemAdded = false;



    /**
     * Cash due across several locations after a bulk load, combining per-location amounts with the
     * loaded totals.
     */
    @Override
    public double getBulkTotalAmountAfterLineItemLoad(String shipmentStatus, long[] shipmentIds, long[] shipmentLocationIds, String loadedStatus) {
        Logger5.info(TAG, "PaymentCondition_getBulkTotalAmountAfterLineItemLoad");
        ArrayList<ShipmentCrateMobileDto> itemsToLoad = itemRepository.findByShipmentIds(1, shipmentIds);
        List<ShipmentLocationBean> shipmentLocationBeans = shipmentRepository.getShipmentLocationsByIds(shipmentLocationIds);
        Map<String, Double> totalAmount = getLineItemLoadedUnloadedAmount(itemsToLoad, loadedStatus);

        double totalCashAmount = 0.0;
        double finalCashAmountForShipment = 0.0;
        boolean anyItemHasAmount = false;
        for (ShipmentLocationBean shipmentLocationBean : shipmentLocationBeans) {
            // Prepaid locations never add to the cash total.
            if (!shipmentLocationBean.getPaymentType().equalsIgnoreCase("PREPAID")) {
                // Pickup ALL_MILE orders count only when paid as COP. They are counted only once
                // any item is loaded.
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd()) &&
                        shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) &&
                        shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                    // Comparing the Double with 1 unboxes it, so the map from
                    // getLineItemLoadedUnloadedAmount must hold IS_ANY_ITEM_LOADED here and in the
                    // final check. Both maps must list the location, because the branches below
                    // read collectedAmountMap.
                    if (totalAmount.get("IS_ANY_ITEM_LOADED") == 1 && collectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())
                            && partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {


                        // The amount for a location is chosen in this order. A true partial flag
                        // takes the collected amount. Failing that, a positive cash amount is
                        // used, plus the new line item amount when one was added and the location
                        // is listed. Failing both, the collected amount is used.
                        if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {
                            finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                            totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                        } else if (shipmentLocationBean.getCashAmount() > 0) {
                            if (isNewItemAdded && newCreatedLineItemMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                                finalCashAmountForShipment = shipmentLocationBean.getCashAmount() + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId());
                                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                                Logger5.debug(TAG, "partial_and_fullUnload_totalCashAmountItem: " + totalCashAmount + ",   newCreatedLineItemMap: " + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId()) + ",  shipmentItemAMT: " + shipmentLocationBean.getCashAmount());
                                Logger5.debug(TAG, "partial_and_fullUnload_finalCashAmountForShipment_OPT: " + finalCashAmountForShipment);
                            } else {
                                finalCashAmountForShipment = shipmentLocationBean.getCashAmount();
                                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;

                            }
                            // Set only in the positive cash-amount branch. It decides below
                            // whether the raw sum is returned.
                            anyItemHasAmount=true;
                        } else {
                            finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                            totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                        }
                        // Keeps the latest amount chosen for each location, replacing any earlier
                        // one.
                        if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                            finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
                        } else {
                            finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
                        }
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_totalCashAmount_02: " + totalCashAmount);
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_finalCashAmountForShipment_07_OPT: " + finalCashAmountForShipment);
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_07_OPT: " + finalcollectedAmountMap.toString());
                    }

                } else {
                    // Other locations count only when they are not ALL_MILE orders and have a
                    // partial loading flag. Unlike the pickup branch, IS_ANY_ITEM_LOADED is not
                    // checked here.
                    if (!shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) && partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {

                        if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {
                            finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                            totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                        } else if (shipmentLocationBean.getCashAmount() > 0) {
                            if (isNewItemAdded && newCreatedLineItemMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                                finalCashAmountForShipment = shipmentLocationBean.getCashAmount() + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId());
                                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                                Logger5.debug(TAG, "partial_and_fullUnload_totalCashAmountItem: " + totalCashAmount + ",   newCreatedLineItemMap: " + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId()) + ",  shipmentItemAMTS: " + shipmentLocationBean.getCashAmount());
                                Logger5.debug(TAG, "partial_and_fullUnload_finalCashAmountForShipment_STP: " + finalCashAmountForShipment);
                            } else {
                                finalCashAmountForShipment = shipmentLocationBean.getCashAmount();
                                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                            }
                            anyItemHasAmount=true;
                        } else {
                            finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                            totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                        }
                        if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                            finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
                        } else {
                            finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
                        }
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_totalCashAmount_03: " + totalCashAmount);
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_finalCashAmountForShipment_07_STP: " + finalCashAmountForShipment);
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_07_STP: " + finalcollectedAmountMap.toString());
                    }
                }
            }
        }

        // With any item loaded, the per-location sum wins when some location took the positive
        // cash-amount branch. Otherwise a sum above TOTAL takes TOTAL's place inside LOAD: LOAD
        // 300, TOTAL 500 and sum 650 give 300 - 500 + 650 = 450. In every other case LOAD is
        // returned as is.
        if (totalAmount.get("IS_ANY_ITEM_LOADED") == 1) {
            if(anyItemHasAmount && totalCashAmount>0.0)
                return totalCashAmount;
            else if(totalCashAmount>0.0 && totalCashAmount > totalAmount.get("TOTAL"))
                return (totalAmount.get("LOAD") - totalAmount.get("TOTAL") + totalCashAmount);
            else
                return totalAmount.get("LOAD");

        } else {
            // With nothing loaded, sum the plain cash amounts of the locations whose line item has
            // loadFl 1. Those locations must also be reported by the status checks as neither
            // packed/loaded nor unloaded/delivered. The same ALL_MILE rules as above decide which
            // locations count.
            double temp = 0.0;
            for (ShipmentLocationBean shipmentLocationBean : shipmentLocationBeans) {
                if (!isPackedOrLoaded(shipmentLocationBean.getShipmentDetailsId(), loadedStatus) &&
                        !isUnloadedOrDelivered(shipmentLocationBean.getShipmentDetailsId(), loadedStatus) &&
                        lineItemService.findByShipmentLocationId(shipmentLocationBean.getShipmentLocationId()).getLoadFl() == 1) {


                    if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd()) &&
                            shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) &&
                            shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                        finalCashAmountForShipment = shipmentLocationBean.getCashAmount();
                        temp += finalCashAmountForShipment;
                    } else {
                        if (!shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                            finalCashAmountForShipment = shipmentLocationBean.getCashAmount();
                            temp += finalCashAmountForShipment;
                        }
                    }
                } else {
                    temp += 0;
                }
            }
            return temp;
        }
    }



    @Override
    public boolean isAllPrepaid2(long[] shipmentLocationIds) {

        List<Long> shipmentDetailsIds = lineItemService.getShipmentDetailsIds(shipmentLocationIds);
        // No detail IDs gives false, so an empty selection is not treated as all prepaid.
        if (shipmentDetailsIds.size() == 0)
            return false;

        final Map<Long, String> paymentTypeMap = shipmentRepository.getPaymentTypeMap(CommonUtility.toPrimitiveLongArray(shipmentDetailsIds));
        for (Map.Entry<Long, String> entry : paymentTypeMap.entrySet()) {
            // String.valueOf turns a null payment type into "null", which fails the check. A
            // location without a type therefore counts as not prepaid.
            if (!"PREPAID".equalsIgnoreCase(String.valueOf(entry.getValue())))
                return false;
        }
        return true;
    }


    /**
     * Single-location counterpart of the bulk load calculation, using the unload totals instead.
     */
    @Override
    public double getTotalAmountAfterLineItemUnload(String shipmentStatus, long shipmentLineItemIds, long shipmentLinesId, String loadedStatus) {
        Logger5.info(TAG, "PaymentCondition_getTotalAmountAfterLineItemUnload");
        ArrayList<ShipmentCrateMobileDto> itemsToUnload = itemRepository.findByShipmentId(2, shipmentLineItemIds);
        ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocationById(shipmentLinesId);
        Map<String, Double> totalAmount = getLineItemLoadedUnloadedAmount(itemsToUnload, loadedStatus);
        double totalCashAmount = 0.0;
        double finalCashAmountForShipment = 0.0;
        boolean anyItemHasAmount = false;

        // Only a location with a partial loading flag adds to the sum. Without one the sum stays 0
        // and the result comes from the unload amounts alone.
        if (partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {

            if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {
                finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                Logger5.debug(TAG, "partial_and_fullUnload_totalCashAmountItem_If_shu: " + totalCashAmount + ",   newCreatedLineItemMap: " + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId()) + ",  shipmentItemAMT: " + shipmentLocationBean.getCashAmount());
            } else if (shipmentLocationBean.getCashAmount() > 0) {
                if (isNewItemAdded && newCreatedLineItemMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                    finalCashAmountForShipment = shipmentLocationBean.getCashAmount() + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId());
                    totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                    anyItemHasAmount = true;
                    Logger5.debug(TAG, "partial_and_fullUnload_totalCashAmountItem_OKOKOK: " + totalCashAmount + ",   newCreatedLineItemMap: " + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId()) + ",  shipmentItemAMT: " + shipmentLocationBean.getCashAmount());
                } else {
                    finalCashAmountForShipment = shipmentLocationBean.getCashAmount();
                    totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                    anyItemHasAmount = true;
                }

            } else {
                finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
            }
            if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
            } else {
                finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
            }
            Logger5.debug(TAG, "partial_and_fullLoad_Final_totalCashAmount_04: " + totalCashAmount);
            Logger5.debug(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_04: " + finalcollectedAmountMap.toString());
        }
        if (totalAmount.get("IS_ANY_ITEM_UNLOADED") == 1) {
            Logger5.debug(TAG, "partial_and_fullUnload_Final_totalCashAmount_Parent: " + anyItemHasAmount);


            if (anyItemHasAmount && totalCashAmount > 0.0) {
                Logger5.debug(TAG, "partial_and_fullUnload_Final_totalCashAmount_IF_A: " + totalCashAmount);
                return totalCashAmount;
            }
            Logger5.debug(TAG, "partial_and_fullUnload_Final_totalCashAmount_Condition: " + (!featureFlags2.hasMenuAccess("ADD_CRATES_ITEMS") || totalCashAmount > totalAmount.get("TOTAL")));
            // A sum above TOTAL takes TOTAL's place inside UNLOAD: UNLOAD 200, TOTAL 400 and sum
            // 500 give 200 - 400 + 500 = 300. A zero sum, or one not above TOTAL, returns UNLOAD
            // unchanged.
            if (totalCashAmount > 0.0 && totalCashAmount > totalAmount.get("TOTAL")) {
                Logger5.debug(TAG, "partial_and_fullUnload_Final_totalCashAmount_P: " + (totalAmount.get("UNLOAD") - totalAmount.get("TOTAL") + totalCashAmount));
                return (totalAmount.get("UNLOAD") - totalAmount.get("TOTAL") + totalCashAmount);
            } else {
                Logger5.debug(TAG, "partial_and_fullUnload_Final_totalCashAmount_ReturnELse: " + totalAmount.get("UNLOAD"));
                return totalAmount.get("UNLOAD");
            }
        } else {
            // With nothing unloaded, the location's full cash amount is due only when its line
            // item has unloadFl 1 and both status checks pass. Otherwise nothing is due.
            if (!isPackedOrLoaded(shipmentLineItemIds, loadedStatus) && !isUnloadedOrDelivered(shipmentLineItemIds, loadedStatus) && lineItemService.findByShipmentLocationId(shipmentLocationBean.getShipmentLocationId()).getUnloadFl() == 1) {
                return shipmentLocationBean.getCashAmount();
            } else {
                return 0.0;
            }
        }

    }


    @Override
    public boolean isUnloadMandatory() {
        Logger5.info(TAG, "PaymentCondition_isUnloadMandatory");
        // Needs both the UNLOAD menu access and its mandatory flag set to "Y" in any case. The
        // short-circuit means getMenuAccessByName is reached only when the access exists.
        return featureFlags2.hasMenuAccess("UNLOAD") &&
                featureFlags2.getMenuAccessByName("UNLOAD").isMandatoryFl().equalsIgnoreCase("Y");
    }





    @Override
    public void verifyTrueMoneyPayment(long shipmentId) {
        Logger5.info(TAG, "trueMoneyApiCall_Verify_call");
        // When offline, warn and return before any log entry or request is made.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            paymentView.showSnackbar(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), errorHandler),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
            return;
        }


        Uri.Builder builders = Uri.parse(ApiEndpoints.PAYMENT_VERIFY_URL).buildUpon();
        // The ID goes out as the shipmentLocationId query parameter.
        builders.appendQueryParameter("shipmentLocationId", String.valueOf(shipmentId));
        String urlFinal = builders.build().toString();
        Logger5.info(TAG, "trueMoneyApiCall_Verify_bodyData_PaymentVerfyURL: " + urlFinal);

        // A failed log write is caught here, so it never blocks the request.
        try {
            String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : ApiCall_Verify: shipmentId = " + shipmentId+ ",  SEND_shipmentId = " + urlFinal;
            NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
            companion.appendToLogFile(context, message, "APICallLogs.txt");
        } catch (Exception ex) {
            Logger5.exception(ex);
        }

        apiClient.sendRequest(2, true, urlFinal, "", new ApiResponseListener() {

            @Override
            public void onSuccess(JSONObject response) {
                Logger5.info(TAG, "trueMoneyApiCall_Verify_onSuccess: " + response.toString());
                try {
                    String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_verify_onSuccess: JSONObject= " + response.toString();
                    NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                    companion.appendToLogFile(context, message, "APICallLogs.txt");
                } catch (Exception ex) {
                    Logger5.exception(ex);
                }
                ApiResponse5 data = new GsonBuilder()
                        .setLenient()
                        .create()
                        .fromJson(response.toString(), ApiResponse5.class);
                // This is the status field inside the response body. It is checked before the data
                // block is read.
                if (data.getStatus() == 200) {
                    if (data.getData() != null) {
                        // A null or empty payment status leads to the generic error dialog.
                        // Matching is case-insensitive, and a status other than the four handled
                        // below shows no dialog at all.
                        if (!TextUtils.isEmpty(data.getData().getPaymentStatus()) && !(data.getData().getPaymentStatus().equalsIgnoreCase(""))) {
                            Logger5.info(TAG, "trueMoneyApiCall_Verify_onSuccess_PaymentStatus: " + data.getData().getPaymentStatus());
                            if (data.getData().getPaymentStatus().equalsIgnoreCase("FAILED")) {
                                paymentView.showPaymentStatusDialog(data.getData(), "FAILED", "", "", null);
                            } else if (data.getData().getPaymentStatus().equalsIgnoreCase("In Progress")) {
                                paymentView.showPaymentStatusDialog(data.getData(), "In Progress", data.getData().getMessage(), "", null);
                            } else if (data.getData().getPaymentStatus().equalsIgnoreCase("Pending")) {
                                paymentView.showPaymentStatusDialog(data.getData(), "Pending", data.getData().getMessage(), "", null);
                            } else if (data.getData().getPaymentStatus().equalsIgnoreCase("success")) {
                                try {
                                    // Only the TRUE_MONEY gateway sets the transaction ID,
                                    // collected amount and payment mode. Any other gateway still
                                    // gets the success dialog.
                                    if (data.getData().getPaymentGateway() != null && data.getData().getPaymentGateway().equalsIgnoreCase("TRUE_MONEY")) {
                                        if (!TextUtils.isEmpty(data.getData().getTransactionId()) && !(data.getData().getTransactionId().equalsIgnoreCase(""))) {
                                            paymentView.setTransactionId(data.getData().getTransactionId());
                                            Logger5.info(TAG, " If case - setTransactionId is executed sent value = " + data.getData().getTransactionId());
                                        } else {
                                            // An exception in this block, including this log
                                            // write, is caught below, and the success dialog still
                                            // shows.
                                            String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " : getTransactionId is null or Empty";
                                            NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                                            companion.appendToLogFile(context, message, "APICallLogs.txt");
                                        }
                                        if (!TextUtils.isEmpty(data.getData().getRequestAmount()) && !(data.getData().getRequestAmount().equalsIgnoreCase(""))) {
                                            paymentView.setCollectedAmount(data.getData().getRequestAmount());
                                            Logger5.info(TAG, " If case - setCollectedAmount is executed sent value = " + data.getData().getRequestAmount());
                                        } else {
                                            String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + ": getRequestAmount is null or Empty";
                                            NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                                            companion.appendToLogFile(context, message, "APICallLogs.txt");
                                        }


                                        paymentView.setPaymentMode("TrueMoney");
                                    }
                                } catch (Exception e) {
                                    Logger5.exception(e);
                                }

                                // Shown after the gateway fields are set, so the view already
                                // holds them.
                                paymentView.showPaymentStatusDialog(data.getData(), "success", data.getData().getMessage(), data.getData().getRequestAmount(), null);
                            }
                        } else {
                            try {
                                String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : ApiCall_Verify: getPaymentStatus not found ";
                                NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                                companion.appendToLogFile(context, message, "APICallLogs.txt");
                            } catch (Exception ex) {
                                Logger5.exception(ex);
                            }
                            Logger5.info(TAG, "trueMoneyApiCall_Verify_error: getPaymentStatus not found ");
                            paymentView.showPaymentStatusDialog(null, "ErrorFailed", "Something went wrong", "", null);
                        }
                    } else {
                        try {
                            String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : ApiCall_Verify: {Data}_not_found";
                            NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                            companion.appendToLogFile(context, message, "APICallLogs.txt");
                        } catch (Exception ex) {
                            Logger5.exception(ex);
                        }
                        Logger5.info(TAG, "trueMoneyApiCall_Verify_error: Data_not_found ");
                        paymentView.showPaymentStatusDialog(null, "ErrorFailed", "Something went wrong", "", null);
                    }
                } else {
                    try {
                        String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : ApiCall_Verify: getStatus_is_not_200";
                        NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                        companion.appendToLogFile(context, message, "APICallLogs.txt");
                    } catch (Exception ex) {
                        Logger5.exception(ex);
                    }
                    Logger5.info(TAG, "trueMoneyApiCall_Verify_error: getStatus_is_not_200 ");
                    paymentView.showPaymentStatusDialog(null, "ErrorFailed", "Something went wrong", "", null);
                }
            }

            @Override
            public void onError(ApiError error) {
                Logger5.info(TAG, "trueMoneyApiCall_Verify_error: " + error.toString());
                Logger5.info(TAG, "trueMoneyApiCall_Verify_errorMessage: " + (error.getErrorMessage()).toString());
                String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_verify_APIError: msg= " + (error.getErrorMessage()).toString();
                NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                companion.appendToLogFile(context, message, "APICallLogs.txt");
                // The toast shows for every error, before either dialog.
                CommonUtility.showErrorToast(TAG, context, error, errorHandler);

                // Timeouts are recognized by "TimeoutError" appearing in the error's string form.
                // All other errors show their own message in the failed dialog.
                if (error.toString().contains("TimeoutError")) {
                    Logger5.info(TAG, "trueMoneyApiCall_DialogForTimeOut");
                    try {
                         String message1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_verify_APIError: show timeout TimeoutError";
                        companion.appendToLogFile(context, message1, "APICallLogs.txt");
                    } catch (Exception ex) {
                        Logger5.exception(ex);
                    }
                    paymentView.showPaymentStatusDialog(null, "TimeoutError", "", "", null);
                } else {
                    Logger5.info(TAG, "trueMoneyApiCall_DialogForFailed");
                    try {
                        String message1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_verify_APIError: show error failed ErrorFailed";
                        companion.appendToLogFile(context, message1, "APICallLogs.txt");
                    } catch (Exception ex) {
                        Logger5.exception(ex);
                    }
                    paymentView.showPaymentStatusDialog(null, "ErrorFailed", error.getErrorMessage().toString(), "", null);
                }
            }
        });
    }

}
