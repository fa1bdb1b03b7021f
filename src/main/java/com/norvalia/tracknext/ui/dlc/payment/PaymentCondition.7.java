package com.norvalia.tracknext.ui.dlc.payment;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import org.json.JSONObject;
import unnamed.NorvaLiaConstants;
import unnamed.ApiDataSource;
import unnamed.BulkShipmentStatus;
import unnamed.CommonUtility;
import unnamed.LabelsRepository;
import unnamed.Gson;
import unnamed.GsonBuilder;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ReasonsRepository;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentCrateMobileDto;
import unnamed.ShipmentLineItemRepository;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;
import unnamed.Logger5;

public class PaymentCondition implements unnamed.PaymentCondition {
    private static final String TAG;

    @Inject
    Context context;

    private BulkShipmentStatus bulkShipmentStatus;

    @Inject
    ApiDataSource apiClient;

    @Inject
    PreferencesManager appSession;

    @Inject
    ShipmentLineItemRepository crateRepository;

    private Gson gson;
    private GsonBuilder gsonBuilder;

    @Inject
    ShipmentLocationRepository2 shipmentRepository;

    @Inject
    ShipmentLocationDao2 lineItemService;

    @Inject
    ShipmentCrateDao itemRepository;

    @Inject
    LabelsRepository labelsRepository;

    @Inject
    OfflineRepository offlineRepository;

    @Inject
    ReasonsRepository reasonsRepository;

    private long[] shipmentLocationIds;
    private String cashCollectionUrl = "";
    private String LABEL_PAYMENT = "";
    /**
     * These maps and the flag keep their contents across calls. Within this class only
     * finalcollectedAmountMap is written, from getBulkTotalAmountAfterCrateLoad.
     */
    private Map<Long, Double> collectedAmountMap = new HashMap<>(); // map shipmentId and collected amount
    private Map<Long, Double> finalcollectedAmountMap = new HashMap<>(); // map shipmentId and collected amount
    private Map<Long, Boolean> partialLoadingStatusMap = new HashMap<>(); // map shipmentId and partial item loading status
    private Map<Long, Double> newCreatedCrateMap = new HashMap<>(); //map shipmentId(key) and newCrateAmount added in partial loading condition(value)
    private boolean isNewCrateadded = false;

    @Override
    public double getBulkTotalAmountAfterCrateLoad(long[] shipmentLocationIds, long[] shipmentOrderIds, String loginId) {
        Logger5.trace(TAG, "PaymentCondition_getBulkTotalAmountAfterCrateLoad");
        double totalShipmentAmount = 0;
        ArrayList<ShipmentCrateMobileDto> shipmentCrateSimpleEntities;
        Map<String, Double> mapData;
        shipmentCrateSimpleEntities = itemRepository.findByShipmentIds(1, shipmentLocationIds);
        // Statuses are passed as a parenthesised, quoted list. Only PACKED, LOADED and UNLOADED
        // shipments are priced.
        List<ShipmentLocationBean> mobileShipmentDtoList = shipmentRepository.findByIdsAndStatus(shipmentLocationIds, "('PACKED','LOADED','UNLOADED')", true, false, loginId);
        mapData = getCrateLoadedUnloadedAmount(shipmentCrateSimpleEntities, loginId);
        boolean isTotalForShipUpdated = false;
        double finalShipTotForUnload = 0.0;
        for (ShipmentLocationBean mobileShipmentDto : mobileShipmentDtoList) {
            if (!mobileShipmentDto.getPaymentType().equalsIgnoreCase("PREPAID")) {
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(mobileShipmentDto.getDeliveryTypeCd()) &&
                        mobileShipmentDto.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) &&
                        mobileShipmentDto.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                    // IS_ANY_ITEM_LOADED is stored as a Double and unboxed here, so the map must
                    // carry that key. A value of 1 means at least one crate is loaded.
                    if (mapData.get("IS_ANY_ITEM_LOADED") == 1) {
                        if (collectedAmountMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                            // A COP pickup contributes only once it has a partial loading entry.
                            // Without one, the shipment adds nothing in this pass.
                            if (partialLoadingStatusMap.containsKey(mobileShipmentDto.getShipmentLocationId())) { //condition need for partial loading in PICKUP

                                // True takes the collected amount as is. False takes the
                                // shipment's cash amount, or falls back to the collected amount
                                // when that cash amount is zero or less.
                                if (partialLoadingStatusMap.get(mobileShipmentDto.getShipmentLocationId())) {
                                    totalShipmentAmount += collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());
                                    finalShipTotForUnload = collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());
                                } else {
                                    if (mobileShipmentDto.getCashAmount() > 0) {

                                        // to check if new crate is added in partial loading condition then add new crate amount with shipment amount
                                        if (isNewCrateadded && newCreatedCrateMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                                            // New crate value is added on top of the shipment
                                            // cash, e.g. cash 500 and new crate 120 give 620 for
                                            // this shipment.
                                            finalShipTotForUnload = mobileShipmentDto.getCashAmount() + newCreatedCrateMap.get(mobileShipmentDto.getShipmentLocationId());
                                            totalShipmentAmount += finalShipTotForUnload;
                                            Logger5.e(TAG, "partial_and_fullUnload_totalCashAmount: " + totalShipmentAmount + ",   newCrateMapAmt: " + newCreatedCrateMap.get(mobileShipmentDto.getShipmentLocationId()) + ",  shipmentAMT: " + mobileShipmentDto.getCashAmount());
                                            Logger5.e(TAG, "partial_and_fullUnload_finalCashAmountForShipment: " + finalShipTotForUnload);

                                        } else {
                                            totalShipmentAmount += mobileShipmentDto.getCashAmount();
                                            finalShipTotForUnload = mobileShipmentDto.getCashAmount();
                                        }

                                        // Setting this flag makes the method return the summed
                                        // total directly, skipping the LOAD/TOTAL adjustment
                                        // below.
                                        isTotalForShipUpdated = true;
                                    } else {
                                        totalShipmentAmount += collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());
                                        finalShipTotForUnload = collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());
                                    }
                                }
                                // Both branches store the same value, so any earlier figure for
                                // this shipment is always overwritten with its own amount.
                                if (finalcollectedAmountMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                                    finalcollectedAmountMap.put(mobileShipmentDto.getShipmentLocationId(), finalShipTotForUnload);
                                } else {
                                    finalcollectedAmountMap.put(mobileShipmentDto.getShipmentLocationId(), finalShipTotForUnload);
                                }
                                Logger5.e(TAG, "partial_and_fullLoad_Final_totalCashAmount_07: " + totalShipmentAmount);
                                Logger5.e(TAG, "partial_and_fullLoad_Final_finalCashAmountForShipment_07: " + finalShipTotForUnload);
                                Logger5.e(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_07: " + finalcollectedAmountMap.toString());
                            }
                        }
                    }
                } else if (!mobileShipmentDto.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                    if (partialLoadingStatusMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                        if (partialLoadingStatusMap.get(mobileShipmentDto.getShipmentLocationId())) {
                            totalShipmentAmount += collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());

                        } else {
                            if (mobileShipmentDto.getCashAmount() > 0) {
                                // to check if new crate is added in partial loading condition then add new crate amount with shipment amount
                                if (isNewCrateadded && newCreatedCrateMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                                    totalShipmentAmount += mobileShipmentDto.getCashAmount() + newCreatedCrateMap.get(mobileShipmentDto.getShipmentLocationId());
                                    Logger5.e(TAG, "partial_and_fullUnload_totalCashAmount: " + totalShipmentAmount + ",   newCrateMapAmt: " + newCreatedCrateMap.get(mobileShipmentDto.getShipmentLocationId()) + ",  shipmentAMT: " + mobileShipmentDto.getCashAmount());


                                } else {
                                    totalShipmentAmount += mobileShipmentDto.getCashAmount();

                                }

                                isTotalForShipUpdated = true;
                            } else {
                                totalShipmentAmount += collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());

                            }
                        }

                        if (finalcollectedAmountMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                            // Unlike the pickup branch, this stores the running total over all
                            // shipments counted so far, not this shipment's own amount.
                            finalcollectedAmountMap.put(mobileShipmentDto.getShipmentLocationId(), totalShipmentAmount);
                        } else {
                            finalcollectedAmountMap.put(mobileShipmentDto.getShipmentLocationId(), totalShipmentAmount);
                        }
                        Logger5.e(TAG, "partial_and_fullLoad_Final_totalCashAmount_08: " + totalShipmentAmount);
                        Logger5.e(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_08: " + finalcollectedAmountMap.toString());
                    }
                }
            }
        }
        // With something loaded, the result comes from the per-shipment sums or from the LOAD
        // figure. Otherwise the total is rebuilt from scratch below.
        if (mapData.get("IS_ANY_ITEM_LOADED") == 1) {
            if (isTotalForShipUpdated && totalShipmentAmount > 0) {
                return totalShipmentAmount;
            }
            // When the summed total exceeds TOTAL, the difference LOAD minus TOTAL is applied to
            // it. For example, sum 700, TOTAL 600 and LOAD 550 give 550 - 600 + 700 = 650.
            if (totalShipmentAmount > 0 && totalShipmentAmount > mapData.get("TOTAL")) {
                double tempAmount = mapData.get("LOAD") - mapData.get("TOTAL");
                totalShipmentAmount = tempAmount + totalShipmentAmount;
                return totalShipmentAmount;
            } else {
                // A zero sum, or one not above TOTAL, falls back to the LOAD figure alone.
                return mapData.get("LOAD");
            }

        } else {
            // The amounts gathered in the first loop are discarded. Only shipments for which
            // isPackedOrLoaded is false and whose stored loaded status is 1 are counted.
            totalShipmentAmount = 0;
            for (ShipmentLocationBean mobileShipmentDto : mobileShipmentDtoList) {
                if (!isPackedOrLoaded(mobileShipmentDto.getShipmentDetailsId(), loginId)) {
                    ShipmentStatus dbShipment = lineItemService.findById(mobileShipmentDto.getShipmentLocationId());
                    if (dbShipment.getLoadedStatus() == 1) {
                        // Same eligibility as the loaded pass: COP ALL_MILE pickups or
                        // non-ALL_MILE orders, without the partial loading maps.
                        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(mobileShipmentDto.getDeliveryTypeCd()) && mobileShipmentDto.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) &&
                                mobileShipmentDto.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                            totalShipmentAmount += mobileShipmentDto.getCashAmount();
                        } else if (!mobileShipmentDto.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                            totalShipmentAmount += mobileShipmentDto.getCashAmount();
                        }
                    }
                } else totalShipmentAmount += 0;

            }
        }
        return totalShipmentAmount;
    }

    @Override
    public int getShipmentCount() {
        return bulkShipmentStatus.getShipmentCount();
    }

    @Override
    public ShipmentLocationBean getShipmentLocationById(long shipmentLocationId) {
        return shipmentRepository.getShipmentLocationById(shipmentLocationId);
    }

    @Override
    public int getStatusCode() {
        return bulkShipmentStatus.getStatusCode();
    }

    @Override
    public void updateBulkPaymentForShipments(boolean status, String paymentMode, long[] shipmentLocationIds, String reference, String comment, JSONObject extraData) {
        // Only the shipments that bulkShipmentStatus maps for the given ids are passed along with
        // the ids themselves.
        lineItemService.updateBulkPaymentForShipments(bulkShipmentStatus.getShipmentsFor(shipmentLocationIds), status, paymentMode, shipmentLocationIds, reference, comment, extraData);
    }

    @Override
    public ShipmentLocationBean getShipmentLocation(long shipmentLocationId) {
        return shipmentRepository.getShipmentLocationById(shipmentLocationId);
    }

    @Override
    public ShipmentStatus getShipmentStatus(long shipmentLocationId) {
        return lineItemService.findById(shipmentLocationId);
    }

    @Override
    public boolean isOfflineMode(long shipmentLocationId) {
        // A pending sync forces offline handling even when the network is up, so queued changes
        // are not overtaken by online calls.
        return offlineRepository.hasPendingSync(shipmentLocationId) || !CommonUtility.isNetworkAvailable(context);
    }

    @Override
    public double getTotalAmount() {
        // Uses the shipmentLocationIds field, not a parameter.
        return lineItemService.getTotalAmount(shipmentLocationIds);
    }

    @Override
    public void updatePayment(long shipmentLocationId, double amount, boolean status, String paymentMode, String reference, String comment, JSONObject extraData) {
        lineItemService.updatePayment(shipmentLocationId, amount, status, paymentMode, reference, comment, extraData);
    }

    @Override
    public double getPaidAmount() {
        return lineItemService.getPaidAmount(shipmentLocationIds);
    }

    @Override
    public void updateBulkPayment(boolean status, String paymentMode, String reference, String comment, JSONObject extraData) {
        lineItemService.updateBulkPayment(bulkShipmentStatus.getAllShipments(), status, paymentMode, reference, comment, extraData);
    }
}
