package com.norvalia.tracknext.ui.dlc.payment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import unnamed.IPaymentCondition;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentCrateMobileDto;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;

/**
 * Works out the cash amount to collect at a shipment location from the crates of a driver
 * shipment. Results per location are kept in instance fields between the two methods, so an
 * instance holds only the state of its last computation.
 */
public class PaymentCondition implements IPaymentCondition {

    private static final String TAG = PaymentCondition.class.getSimpleName();

    @Inject
    ShipmentLocationRepository2 shipmentRepository;

    @Inject
    MenuAccessRepository featureFlags2;

    @Inject
    ShipmentLocationDao2 lineItemService;

    @Inject
    ShipmentCrateDao itemRepository;

    /**
     * All maps are keyed by shipment location id. getCrateLoadedUnloadedAmount rebuilds all of
     * them except finalcollectedAmountMap, which is only overwritten one location at a time.
     */
    private Map<Long, Double> collectedAmountMap = new HashMap<>();
    private Map<Long, Double>  finalcollectedAmountMap = new HashMap<>();
    private Map<Long, Boolean> partialLoadingStatusMap = new HashMap<>();
    private Map<Long, Double> newCreatedCrateMap = new HashMap<>();
    private boolean isNewCrateadded = false;

    @Override
    public double getTotalAmountAfterCrateUnload(long shipmentDvrId, long shipmentLocId, String shipmentOrderPaymentType) {
        double totalCashAmount = 0d;
        boolean isCashAmountApplied = false;
        double finalCollectedAmt = 0d;
        Logger5.log(TAG,"PaymentCondition_getTotalAmountAfterCraterUnload" );
        ArrayList<ShipmentCrateMobileDto> itemArrayList = itemRepository.findByShipmentId(2, shipmentDvrId);
        ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocationById(shipmentLocId);
        // This must run before the map lookups below. The call clears and refills
        // partialLoadingStatusMap, collectedAmountMap, newCreatedCrateMap and isNewCrateadded from
        // this driver shipment's crates, so reading them earlier would see data from the previous
        // call.
        Map<String, Double> totalCrateAmountBetween = getCrateLoadedUnloadedAmount(itemArrayList, shipmentOrderPaymentType);

        // A location gets an entry here only when one of its crates was loaded, unloaded or
        // packed. Without one, both amounts stay 0 and the result comes from the crate totals or
        // the status check below.
        if (partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
            boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId());
            if (isPartialLoaded) {
                // For a partially handled location, the sum collected from its crates replaces the
                // location's cash amount.
                totalCashAmount = totalCashAmount + collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                finalCollectedAmt = totalCashAmount;
                isCashAmountApplied = false;
            } else {
                // For a fully handled location with a positive cash amount, that amount is used,
                // plus the new-crate value recorded for the location, if any.
                if (shipmentLocationBean.getCashAmount() > 0) {
                    if(isNewCrateadded && newCreatedCrateMap.containsKey(shipmentLocationBean.getShipmentLocationId())){
                        totalCashAmount = totalCashAmount + shipmentLocationBean.getCashAmount() + newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId());
                        Logger5.e(TAG, "partial_and_fullUnload_totalCashAmount: " + totalCashAmount + ",   newCrateMapAmt: " + newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId()) + ",  shipmentAMT: " + shipmentLocationBean.getCashAmount() );
                    }else{
                        totalCashAmount = totalCashAmount + shipmentLocationBean.getCashAmount();
                    }
                    finalCollectedAmt = totalCashAmount;
                    isCashAmountApplied = true;
                } else {
                    // A fully handled location without a positive cash amount falls back to the
                    // sum collected from its crates.
                    totalCashAmount = totalCashAmount + collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                    finalCollectedAmt = totalCashAmount;
                    isCashAmountApplied = false;
                }
            }
            if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), totalCashAmount);
            } else {
                finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), totalCashAmount);
            }
            Logger5.e(TAG, "partial_and_fullLoad_Final_totalCashAmount_09: " + totalCashAmount);
            Logger5.e(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_09: " + finalcollectedAmountMap.toString());
        }

        // When no crate was unloaded, the result is either the location's cash amount or 0; the
        // collected values worked out above are not used.
        if (totalCrateAmountBetween.get("IS_ANY_ITEM_UNLOADED") == 1.0) {
            Logger5.e(TAG, "partial_and_fullUnload_Final_totalCashAmount_Parent__: " + isCashAmountApplied);
            // The location's own cash amount wins only when the location was fully loaded with a
            // positive cash amount; the crate totals are then ignored.
            if(isCashAmountApplied && finalCollectedAmt > 0){
                Logger5.e(TAG, "partial_and_fullUnload_Final_totalCashAmount_IF__: " + finalCollectedAmt);
                return finalCollectedAmt;
            }else {
                // The ADD_CRATES_ITEMS access check only feeds this log message and does not
                // change which amount is returned.
                Logger5.e(TAG, "partial_and_fullUnload_Final_totalCashAmount_ConditionPO: " + ((featureFlags2.hasAccess("ADD_CRATES_ITEMS") && !(finalCollectedAmt > totalCrateAmountBetween.get("TOTAL")))?false:true));
                // When the collected amount is more than the full crate value, the value of crates
                // not yet unloaded (TOTAL minus UNLOAD) is taken off it. For example, TOTAL 500,
                // UNLOAD 300 and collected 600 give 300 - 500 + 600 = 400.
                if (finalCollectedAmt > 0 && finalCollectedAmt > totalCrateAmountBetween.get("TOTAL")) {
                    Logger5.e(TAG, "partial_and_fullUnload_Final_totalCashAmount_PO: " + ((totalCrateAmountBetween.get("UNLOAD") - totalCrateAmountBetween.get("TOTAL")) + finalCollectedAmt));
                    return (totalCrateAmountBetween.get("UNLOAD") - totalCrateAmountBetween.get("TOTAL")) + finalCollectedAmt;
                } else {
                    Logger5.e(TAG, "partial_and_fullUnload_Final_totalCashAmount_ReturnELsePO: " + totalCrateAmountBetween.get("UNLOAD"));
                    // Otherwise only the value of unloaded crates is returned. This also covers a
                    // location with no entry in partialLoadingStatusMap, where finalCollectedAmt
                    // is still 0.
                    return totalCrateAmountBetween.get("UNLOAD");

                }
            }
        } else {
            // The cash amount is returned only when isPackedOrLoaded is false for the driver
            // shipment and the line item for this location has status id 1; otherwise the method
            // returns 0.
            if (!isPackedOrLoaded(shipmentDvrId, shipmentOrderPaymentType)
                    && lineItemService.findById(shipmentLocationBean.getShipmentLocationId()).getStatusId() == 1) {
                return shipmentLocationBean.getCashAmount();
            }
        }
        return 0d;
    }

    // Returns the crate amounts under the keys TOTAL, LOAD and UNLOAD, and 1 or 0 under
    // IS_ANY_ITEM_LOADED and IS_ANY_ITEM_UNLOADED; also refills the per-location maps.
    public final Map<String, Double> getCrateLoadedUnloadedAmount(ArrayList<ShipmentCrateMobileDto> itemArrayList, String shipmentOrderPaymentType) {
        Logger5.log(TAG,"PaymentCondition_getCrateLoadedUnloadedAmount" );
        Map<String, Double> crateLoadedUnloadedAmountMap = new HashMap<>();
        double totalCrateAmount = 0.0d;
        double loadedAmount = 0.0d;
        double unloadedAmount = 0.0d;
        // Stored as doubles because the result map holds only Double values; the caller compares
        // them with 1.0.
        double is_anyItems_loaded = 0;
        double is_anyItems_unloaded = 0;
        // Every call starts these maps and the new-crate flag afresh, so they hold only the result
        // for the latest item list.
        collectedAmountMap = new HashMap<>();
        partialLoadingStatusMap = new HashMap<>();
        newCreatedCrateMap = new HashMap<>();
        isNewCrateadded = false;
        double newCrateAmount = 0.0d;

        for (ShipmentCrateMobileDto crateMaster : itemArrayList) {
            ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocationByDetailsId(crateMaster.getShipmentDetailsId(), shipmentOrderPaymentType);
            // Prepaid locations are skipped entirely. Their crates add to no total and leave no
            // entry in the per-location maps, so a later lookup for such a location finds nothing.
            if(!shipmentLocationBean.getPaymentType().equalsIgnoreCase("PREPAID")){
                // For all-mile orders, only pickup locations paid COP and delivery locations paid
                // COD are counted. Any other all-mile crate is skipped, just like a prepaid one.
                if (shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                    Logger5.e(TAG, "partial_Crate_AllMile");
                    if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                        Logger5.e(TAG, "partial_Crate_AllMile");
                        double collectedAmount = 0.0d;
                        // TOTAL counts every unit whatever its status; LOAD and UNLOAD count only
                        // loaded or unloaded units. A crate of 4 units at 25 with 3 loaded adds
                        // 100 to TOTAL and 75 to LOAD, and marks its location partial.
                        totalCrateAmount += crateMaster.getNoOfUnits() * crateMaster.getCrateAmount();
                        long shipmentLocationId = shipmentLocationBean.getShipmentLocationId();

                        if ("LOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                            loadedAmount += (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                            Logger5.e(TAG, "partial_Crate_AllMile_Loaded");
                            // At a delivery location a loaded crate adds nothing to the collected
                            // amount and always marks the location partial.
                            if (!"DELIVERYLOCATION".equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd())) {
                                collectedAmount = collectedAmount + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                                // In the all-mile branches a crate with zero units counts as fully
                                // handled (0 == 0), while a negative unit count leaves the
                                // location's flag untouched.
                                if (crateMaster.getNoOfUnits() >= 0) {
                                    if (crateMaster.getNoOfUnits() == crateMaster.getLoadedUnits()) {
                                        // Once any crate marks a location partial (true), it stays
                                        // partial: a fully handled crate writes false only when no
                                        // earlier crate wrote true. A later partial crate still
                                        // overwrites false, so the order of crates in the list
                                        // does not change the final flag.
                                        if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                            boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                            if (!isPartialLoaded) {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                        Logger5.log(TAG,"partial_Crate_AllMile_Loaded_00: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.log(TAG,"partial_Crate_AllMile_Loaded_00: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                    }
                                }
                                is_anyItems_loaded = 1;
                            } else {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                is_anyItems_loaded = 1;
                                Logger5.log(TAG,"partial_Crate_AllMile_Loaded_deliveryLocation: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            }
                        } else if ("UNLOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                            unloadedAmount += (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());
                            collectedAmount = collectedAmount + (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());

                            if (crateMaster.getNoOfUnits() >= 0) {
                                if (crateMaster.getNoOfUnits() == crateMaster.getUnloadedUnits()) {
                                    if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                        boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                        if (!isPartialLoaded) {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, false);
                                    }
                                    Logger5.log(TAG,"partial_Unload_Crate_02: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.log(TAG,"partial_Unload_Crate_02: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                }
                            } else {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.log(TAG,"partial_Unload_Crate_05: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            }
                            is_anyItems_unloaded = 1;
                        } else if("PACKED".equalsIgnoreCase(crateMaster.getStatusCd())){
                            partialLoadingStatusMap.put(shipmentLocationId, true);
                            Logger5.log(TAG,"partial_Crate: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                        }

                        // Collected amounts add up per location across all its crates. A crate in
                        // any status other than those above still creates an entry of 0 for its
                        // location.
                        if (collectedAmountMap.containsKey(shipmentLocationId)) {
                            collectedAmount = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                            collectedAmountMap.put(shipmentLocationId, collectedAmount);
                        } else {
                            collectedAmountMap.put(shipmentLocationId, collectedAmount);
                        }
                        Logger5.log(TAG,"partial_Crate_partialLoadingStatusMap: " + partialLoadingStatusMap.toString());

                    } else if(NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD")){
                        Logger5.e(TAG, "partial_Crate_AllMile_COD");
                        double collectedAmount = 0.0d;
                        totalCrateAmount += crateMaster.getNoOfUnits() * crateMaster.getCrateAmount();
                        long shipmentLocationId = shipmentLocationBean.getShipmentLocationId();
                        if ("LOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                            loadedAmount += (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                            Logger5.e(TAG, "partial_Crate_AllMile_CODLoaded");
                            if (!"DELIVERYLOCATION".equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd())) {
                                collectedAmount = collectedAmount + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                                if (crateMaster.getNoOfUnits() >= 0) {
                                    if (crateMaster.getNoOfUnits() == crateMaster.getLoadedUnits()) {
                                        if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                            boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                            if (!isPartialLoaded) {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                        Logger5.log(TAG,"partial_Crate_AllMile_CODLoaded_00: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.log(TAG,"partial_Crate_AllMile_CODLoaded_00: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                    }
                                }
                                is_anyItems_loaded = 1;
                            } else {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                is_anyItems_loaded = 1;
                                Logger5.log(TAG,"partial_Crate_AllMile_CODLoaded_deliveryLocation: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            }
                        } else if ("UNLOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                            Logger5.e(TAG, "partial_Crate_AllMile_COD_Unloaded");
                            unloadedAmount += (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());
                            collectedAmount = collectedAmount + (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());

                            if (crateMaster.getNoOfUnits() >= 0) {
                                if (crateMaster.getNoOfUnits() == crateMaster.getUnloadedUnits()) {
                                    if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                        boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                        if (!isPartialLoaded) {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, false);
                                    }
                                    Logger5.log(TAG,"partial_Crate_AllMile_COD_Unloaded_011: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.log(TAG,"partial_Crate_AllMile_COD_Unloaded_011: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                }
                            } else {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.log(TAG,"partial_Crate_AllMile_COD_Unloaded_011: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            }
                            is_anyItems_unloaded = 1;
                        } else if("PACKED".equalsIgnoreCase(crateMaster.getStatusCd())){
                            partialLoadingStatusMap.put(shipmentLocationId, true);
                            Logger5.log(TAG,"partial_Crate: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                        }

                        // For COD only unloaded crates count towards the collected amount
                        if ("UNLOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                            if (collectedAmountMap.containsKey(shipmentLocationId)) {
                                collectedAmount = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                                collectedAmountMap.put(shipmentLocationId, collectedAmount);
                            } else {
                                collectedAmountMap.put(shipmentLocationId, collectedAmount);
                            }
                        }
                    }
                }else{
                    double collectedAmount = 0.0d;
                    totalCrateAmount = totalCrateAmount + (crateMaster.getNoOfUnits() * crateMaster.getCrateAmount());
                    long shipmentLocationId = shipmentLocationBean.getShipmentLocationId();
                    if ("LOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                        // New crates are tracked only for orders that are not all-mile.
                        // getTotalAmountAfterCrateUnload reads the flag and the map together.
                        if(crateMaster.getIsNewCrate() == 1){
                            isNewCrateadded = true;
                            newCrateAmount = newCrateAmount + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                            newCreatedCrateMap.put(shipmentLocationId,newCrateAmount);
                        }
                        loadedAmount = loadedAmount + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                        if (!"DELIVERYLOCATION".equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd())) {
                            collectedAmount = collectedAmount + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                            // Unlike the all-mile branches, a loaded crate with zero or fewer
                            // units leaves the location's flag untouched here.
                            if (crateMaster.getNoOfUnits() > 0) {
                                if (crateMaster.getNoOfUnits() == crateMaster.getLoadedUnits()) {
                                    if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                        boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                        if (!isPartialLoaded) {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, false);
                                    }
                                    Logger5.log(TAG,"partial_Crate_02: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.log(TAG,"partial_Crate_03: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                }
                            }
                            is_anyItems_loaded = 1;
                        } else {
                            partialLoadingStatusMap.put(shipmentLocationId, true);
                            Logger5.log(TAG,"partial_Crate: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            is_anyItems_loaded = 1;
                        }
                    } else if ("UNLOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                        unloadedAmount = unloadedAmount + (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());
                        collectedAmount = collectedAmount + (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());

                        if(crateMaster.getIsNewCrate() == 1){
                            isNewCrateadded = true;
                            newCrateAmount = newCrateAmount + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                            newCreatedCrateMap.put(shipmentLocationId,newCrateAmount);
                        }

                        // An unloaded crate with zero or fewer units marks the location partial
                        // here.
                        if (crateMaster.getNoOfUnits() > 0) {
                            if (crateMaster.getNoOfUnits() == crateMaster.getUnloadedUnits()) {
                                if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                    boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                    if (!isPartialLoaded) {
                                        partialLoadingStatusMap.put(shipmentLocationId, false);
                                    }
                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, false);
                                }
                                Logger5.log(TAG,"partial_Unload_Crate_02: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                            } else {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.log(TAG,"partial_Unload_Crate_02: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            }
                        } else {
                            partialLoadingStatusMap.put(shipmentLocationId, true);
                            Logger5.log(TAG,"partial_Unload_Crate_05: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                        }
                        is_anyItems_unloaded = 1;
                    } else if("PACKED".equalsIgnoreCase(crateMaster.getStatusCd())){
                        partialLoadingStatusMap.put(shipmentLocationId, true);
                        Logger5.log(TAG,"partial_Crate: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                    }
                    if (collectedAmountMap.containsKey(shipmentLocationId)) {
                        collectedAmount = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                        collectedAmountMap.put(shipmentLocationId, collectedAmount);
                    } else {
                        collectedAmountMap.put(shipmentLocationId, collectedAmount);
                    }
                    Logger5.log(TAG,"partial_Crate_partialLoadingStatusMap: " + partialLoadingStatusMap.toString() );
                    Logger5.log(TAG,"partial_Crate_newCreatedCrateMap: " + newCreatedCrateMap.toString() );
                }
            }
        }

        Logger5.log(TAG,"partial_LoadingStatusMap_Final_Crate: " + partialLoadingStatusMap.toString() );
        Logger5.log(TAG,"partial_collectedAmountMap_Final_Crate: " + collectedAmountMap.toString());
        Logger5.log(TAG,"partial_totalAmount_Final_Crate: " + totalCrateAmount);
        Logger5.log(TAG,"partial_loadedAmount_Final_Crate: " + loadedAmount);
        Logger5.log(TAG,"partial_unloadedAmount_Final_Crate: " + unloadedAmount);

        crateLoadedUnloadedAmountMap.put("TOTAL", totalCrateAmount);
        crateLoadedUnloadedAmountMap.put("LOAD", loadedAmount);
        crateLoadedUnloadedAmountMap.put("UNLOAD", unloadedAmount);
        crateLoadedUnloadedAmountMap.put("IS_ANY_ITEM_LOADED", is_anyItems_loaded);
        crateLoadedUnloadedAmountMap.put("IS_ANY_ITEM_UNLOADED", is_anyItems_unloaded);

        return crateLoadedUnloadedAmountMap;
    }

}
