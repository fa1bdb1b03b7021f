package com.norvalia.tracknext.ui.dlc.payment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.PaymentConditionContract;
import unnamed.ShipmentLineItemDto;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentCrateMobileDto;

/**
 * Payment handling for shipment locations, including the calculation of
 * loaded and unloaded amounts based on the crates and line items that were handled.
 */
public class PaymentCondition implements PaymentConditionContract {

    private static final String TAG;
    @Inject
    ShipmentLocationRepository2 shipmentRepository;
    @Inject
    ShipmentLocationDao2 lineItemService;
    /**
     * Collected amount per shipment location id, rebuilt on every call.
     */
    private Map<Long, Double> collectedAmountMap = new HashMap<>();
    /**
     * Per shipment location id, true once any line at that location is partial, packed, negative
     * in quantity, or at a delivery-type location. False only when every counted line matched its
     * quantity exactly.
     */
    private Map<Long, Boolean> partialLoadingStatusMap = new HashMap<>();
    /**
     * Amount from lines flagged as new items, per shipment location id.
     */
    private Map<Long, Double> newCreatedLineItemMap = new HashMap<>();
    /**
     * Set to true whenever any line with isNewItem equal to 1 is seen. Nothing in this method sets
     * it back to false, so once set it stays true across later calls.
     */
    private boolean isNewItemAdded = false;

    /**
     * Adds up amounts across every crate in the list and returns them under the keys "TOTAL",
     * "LOAD", "UNLOAD", "IS_ANY_ITEM_LOADED" and "IS_ANY_ITEM_UNLOADED". The two flags are 0.0 or
     * 1.0 because the result map only holds Double values. The five results are summed over all
     * locations together. Per-location figures go into the three field maps instead. An empty
     * crate list returns all five keys at 0.0 and leaves the maps empty. Example: one LOADED line
     * with quantity 5, loaded 3, price 10 and another with quantity 2, loaded 2, price 4, at a
     * location that is not delivery-type, give TOTAL 58, LOAD 38, UNLOAD 0 and IS_ANY_ITEM_LOADED
     * 1.0.
     */
    public final Map<String, Double> getLineItemLoadedUnloadedAmount(ArrayList<ShipmentCrateMobileDto> crateItemLists, String status) {
        Logger5.debug(TAG, "PaymentCondition_getLineItemLoadedUnloadedAmount");
        Map<String, Double> resultMap = new HashMap<>();
        // Every amount is a quantity times the item price, accumulated in double precision across
        // all crates.
        double totalAmount = 0.0, loadedAmount = 0.0, unloadedAmount = 0.0, isAnyItemLoaded = 0.0, isAnyItemUnloaded = 0.0;
        // The per-location maps are replaced with new instances at the start of every call, not
        // cleared. They only ever describe the crates passed to the latest call, and a reference
        // taken to an earlier map keeps its old contents.
        partialLoadingStatusMap = new HashMap<>();
        collectedAmountMap = new HashMap<>();
        newCreatedLineItemMap = new HashMap<>();
        // A null crate list throws here. A crate with a null line-item list throws when the list
        // is logged just below.
        for (ShipmentCrateMobileDto crateItem : crateItemLists) {
            Logger5.info(TAG, "partial_LineItem_crateItem: " + crateItem.toString());
            List<ShipmentLineItemDto> lineItems = crateItem.getLineItemListArray();
            Logger5.info(TAG, "partial_LineItem_lineItems: " + lineItems.toString());
            // The location is looked up by the crate's shipment details id together with the
            // status passed in. A null result would throw on the next line, so every crate is
            // expected to resolve to a location.
            ShipmentLocationBean shipmentLocation = shipmentRepository.findShipmentLocation(crateItem.getShipmentDetailsId(), status);
            long shipmentLocationId = shipmentLocation.getShipmentLocationId();
            // Prepaid locations are skipped entirely, so their lines add nothing to any total,
            // flag or map. The comparison ignores case. A null payment type would throw here.
            if (!shipmentLocation.getPaymentType().equalsIgnoreCase("PREPAID")) {
                // All-mile orders are counted only in two cases: a pickup location with order
                // payment type COP, or a delivery location with COD. Any other combination adds
                // nothing to the totals or maps for this crate, but the running totals are still
                // logged.
                if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                    Logger5.info(TAG, "partial_LineItem_AllMile");
                    if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocation.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                        Logger5.info(TAG, "partial_LineItem_AllMile_PAYMENT_COP");
                        double newItemAmount = 0.0, collectedAmount = 0.0;
                        for (ShipmentLineItemDto lineItem : lineItems) {
                            Logger5.debug(TAG, "lineItems_StatusCd_PAYMENT_COP: " + lineItem.getStatusCd());
                            // TOTAL counts the full item quantity of every line whatever its
                            // status. Lines that are only packed, or carry any other status, still
                            // add to TOTAL, so TOTAL can exceed LOAD plus UNLOAD.
                            totalAmount += lineItem.getItemQuantity() * lineItem.getItemPrice();

                            // Status codes are compared ignoring case. A line whose status is null
                            // or anything other than LOADED, UNLOADED or PACKED only adds to TOTAL
                            // and leaves every map and flag unchanged.
                            if ("LOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                loadedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                if (lineItem.getIsNewItem() == 1) {
                                    isNewItemAdded = true;
                                    newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                }
                                // At a location whose delivery type matches "DELIVERYLOCATION", a
                                // loaded line adds to LOAD but not to the collected amount. It
                                // always marks the location partial, whatever the loaded quantity.
                                if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Loaded_02_F_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                            + ",  loadedAmount: " + loadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                } else {
                                    collectedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                    // getItemQuantity returns a boxed value, since equals is
                                    // called on it next, so a null quantity throws here on
                                    // unboxing. A negative quantity skips the full-match test and
                                    // marks the location partial.
                                    if (lineItem.getItemQuantity() >= 0.0) {
                                        // Double.equals compares exact values. A loaded quantity
                                        // of 4.999 against an item quantity of 5.0 counts as
                                        // partial.
                                        if (lineItem.getItemQuantity().equals(lineItem.getLoadedQuantity())) {
                                            // The partial flag is sticky. A fully handled line
                                            // writes false only when the location has no entry yet
                                            // or its entry is already false, so an earlier true is
                                            // never overwritten. Example: a line loaded 3 of 5
                                            // followed by a line loaded 2 of 2 leaves the location
                                            // at true, and the order of the two lines does not
                                            // change that.
                                            if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                                if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                                    partialLoadingStatusMap.put(shipmentLocationId, false);
                                                }
                                            } else {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                            Logger5.debug(TAG, "partial_Loaded_02_PAYMENT_COP: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId
                                                    + ", ItemQTY: " + lineItem.getItemQuantity()
                                                    + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                    + ",  loadedAmount: " + loadedAmount
                                                    + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                    + ",  crateItemListsSize: " + crateItemLists.size()
                                                    + ", lineItemsSize: " + lineItems.size());
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, true);
                                            Logger5.debug(TAG, "partial_Loaded_02_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                    + ",  shipmentLocationId: " + shipmentLocationId
                                                    + ", ItemQTY: " + lineItem.getItemQuantity()
                                                    + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                    + ",  loadedAmount: " + loadedAmount
                                                    + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                    + ",  crateItemListsSize: " + crateItemLists.size()
                                                    + ", lineItemsSize: " + lineItems.size());
                                        }
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.debug(TAG, "partial_Loaded_02_B_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                + ",  loadedAmount: " + loadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    }
                                }
                                // Set for every LOADED line in this branch, including
                                // delivery-type ones.
                                isAnyItemLoaded = 1.0;
                            } else if ("UNLOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                // UNLOADED lines use the unloaded quantity for both UNLOAD and the
                                // collected amount. Example: unloaded 4 at price 2.5 adds 10 to
                                // each.
                                unloadedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();
                                if (lineItem.getIsNewItem() == 1) {
                                    isNewItemAdded = true;
                                    newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                }
                                collectedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();
                                if (lineItem.getItemQuantity() >= 0.0) {
                                    // Same exact-value comparison and sticky partial rule as for
                                    // loaded lines, using the unloaded quantity instead.
                                    if (lineItem.getItemQuantity().equals(lineItem.getUnloadedQuantity())) {
                                        if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                            if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                        Logger5.debug(TAG, "partial_Unloaded_02_PAYMENT_COP: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                                + ",  unloadedAmount: " + unloadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.debug(TAG, "partial_Unloaded_02_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                                + ",  unloadedAmount: " + unloadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    }
                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Unloaded_02_C_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                            + ",  unloadedAmount: " + unloadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                }
                                // Set for every UNLOADED line, whether it was fully or partly
                                // unloaded.
                                isAnyItemUnloaded = 1.0;
                            } else if ("PACKED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                // PACKED lines add nothing to LOAD, UNLOAD or the collected
                                // amount. They always mark the location partial, and that mark
                                // cannot be undone by later full lines in the same call.
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.debug(TAG, "partial_Loaded_02_C_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                        + ",  shipmentLocationId: " + shipmentLocationId
                                        + ", ItemQTY: " + lineItem.getItemQuantity()
                                        + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                        + ",  loadedAmount: " + loadedAmount
                                        + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                        + ",  crateItemListsSize: " + crateItemLists.size()
                                        + ", lineItemsSize: " + lineItems.size());
                            }
                        }
                        // Several crates can resolve to the same shipment location, so this
                        // crate's collected amount is added to what earlier crates stored rather
                        // than replacing it. Example: 30 from one crate and 8 from another leave
                        // 38 for that location.
                        if (collectedAmountMap.containsKey(shipmentLocationId)) {
                            double val = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                            collectedAmountMap.put(shipmentLocationId, val);
                        } else {
                            collectedAmountMap.put(shipmentLocationId, collectedAmount);
                        }
                        // New-item amounts are also added to whatever earlier crates stored for
                        // the same location.
                        if (newCreatedLineItemMap.containsKey(shipmentLocationId)) {
                            double val = newCreatedLineItemMap.get(shipmentLocationId) + newItemAmount;
                            newCreatedLineItemMap.put(shipmentLocationId, val);
                        } else {
                            newCreatedLineItemMap.put(shipmentLocationId, newItemAmount);
                        }
                        Logger5.debug(TAG, "partial_LoadingStatusMap_02_A_PAYMENT_COP: " + partialLoadingStatusMap.toString());
                        Logger5.debug(TAG, "partial_collectedAmountMap_02_A_PAYMENT_COP: " + collectedAmountMap.toString());
                        Logger5.debug(TAG, "partial_totalAmount_02_A_PAYMENT_COP: " + totalAmount);
                        Logger5.debug(TAG, "partial_loadedAmount_02_A_PAYMENT_COP: " + loadedAmount);
                        Logger5.debug(TAG, "partial_unloadedAmount_02_A_PAYMENT_COP: " + unloadedAmount);
                    } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocation.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                        double newItemAmount = 0.0, collectedAmount = 0.0;
                        for (ShipmentLineItemDto lineItem : lineItems) {
                            Logger5.debug(TAG, "lineItems_StatusCdPAYMENT_COD: " + lineItem.getStatusCd());
                            totalAmount += lineItem.getItemQuantity() * lineItem.getItemPrice();
                            if ("LOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                loadedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                if (lineItem.getIsNewItem() == 1) {
                                    isNewItemAdded = true;
                                    newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                }
                                // Same delivery-type rule as the COP branch: the loaded amount
                                // goes into LOAD only, and the location is marked partial.
                                if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Loaded_02_F_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                            + ",  loadedAmount: " + loadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                    isAnyItemLoaded = 1.0;
                                } else {
                                    // Only loaded lines at locations that are not delivery-type
                                    // add to the collected amount.
                                    collectedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                    if (lineItem.getItemQuantity() >= 0.0) {
                                        if (lineItem.getItemQuantity().equals(lineItem.getLoadedQuantity())) {
                                            if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                                if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                                    partialLoadingStatusMap.put(shipmentLocationId, false);
                                                }
                                            } else {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                            Logger5.debug(TAG, "partial_Loaded_02_PAYMENT_COD: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId
                                                    + ", ItemQTY: " + lineItem.getItemQuantity()
                                                    + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                    + ",  loadedAmount: " + loadedAmount
                                                    + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                    + ",  crateItemListsSize: " + crateItemLists.size()
                                                    + ", lineItemsSize: " + lineItems.size());
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, true);
                                            Logger5.debug(TAG, "partial_Loaded_02_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                    + ",  shipmentLocationId: " + shipmentLocationId
                                                    + ", ItemQTY: " + lineItem.getItemQuantity()
                                                    + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                    + ",  loadedAmount: " + loadedAmount
                                                    + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                    + ",  crateItemListsSize: " + crateItemLists.size()
                                                    + ", lineItemsSize: " + lineItems.size());
                                        }
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.debug(TAG, "partial_Loaded_02_B_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                + ",  loadedAmount: " + loadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    }
                                    isAnyItemLoaded = 1.0;
                                }
                            } else if ("UNLOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                unloadedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();
                                if (lineItem.getIsNewItem() == 1) {
                                    isNewItemAdded = true;
                                    newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                }
                                // Unloaded lines always add to the collected amount, regardless of
                                // delivery type.
                                collectedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();
                                if (lineItem.getItemQuantity() >= 0.0) {
                                    if (lineItem.getItemQuantity().equals(lineItem.getUnloadedQuantity())) {
                                        if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                            if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                        Logger5.debug(TAG, "partial_Unloaded_02_PAYMENT_COD: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                                + ",  unloadedAmount: " + unloadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.debug(TAG, "partial_Unloaded_02_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                                + ",  unloadedAmount: " + unloadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    }
                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Unloaded_02_C_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                            + ",  unloadedAmount: " + unloadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                }
                                isAnyItemUnloaded = 1.0;
                            } else if ("PACKED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.debug(TAG, "partial_Loaded_02_C_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                        + ",  shipmentLocationId: " + shipmentLocationId
                                        + ", ItemQTY: " + lineItem.getItemQuantity()
                                        + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                        + ",  loadedAmount: " + loadedAmount
                                        + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                        + ",  crateItemListsSize: " + crateItemLists.size()
                                        + ", lineItemsSize: " + lineItems.size());
                            }
                        }
                        // Collected amounts accumulate across crates that share a location.
                        if (collectedAmountMap.containsKey(shipmentLocationId)) {
                            double val = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                            collectedAmountMap.put(shipmentLocationId, val);
                        } else {
                            collectedAmountMap.put(shipmentLocationId, collectedAmount);
                        }


                        if (newCreatedLineItemMap.containsKey(shipmentLocationId)) {
                            newCreatedLineItemMap.put(shipmentLocationId, newItemAmount);

                        } else {
                            newCreatedLineItemMap.put(shipmentLocationId, newItemAmount);
                        }

                        Logger5.debug(TAG, "partial_LoadingStatusMap_02_A_PAYMENT_COD: " + partialLoadingStatusMap.toString());
                        Logger5.debug(TAG, "partial_collectedAmountMap_02_A_PAYMENT_COD: " + collectedAmountMap.toString());
                        Logger5.debug(TAG, "partial_totalAmount_02_A_PAYMENT_COD: " + totalAmount);
                        Logger5.debug(TAG, "partial_loadedAmount_02_A_PAYMENT_COD: " + loadedAmount);
                        Logger5.debug(TAG, "partial_unloadedAmount_02_A_PAYMENT_COD: " + unloadedAmount);
                    }
                    Logger5.debug(TAG, "partial_AllMile_LoadingStatusMap: " + partialLoadingStatusMap.toString());
                    Logger5.debug(TAG, "partial_AllMile_collectedAmountMap: " + collectedAmountMap.toString());
                    Logger5.debug(TAG, "partial_AllMile_totalAmount: " + totalAmount);
                    Logger5.debug(TAG, "partial_AllMile_loadedAmount: " + loadedAmount);
                    Logger5.debug(TAG, "partial_AllMile_unloadedAmount: " + unloadedAmount);

                } else {
                    // Orders that are not all-mile are counted for every non-prepaid location,
                    // whatever its delivery type or order payment type.
                    double newItemAmount = 0.0, collectedAmount = 0.0;
                    for (ShipmentLineItemDto lineItem : lineItems) {
                        Logger5.debug(TAG, "lineItems_StatusCd: " + lineItem.getStatusCd());
                        totalAmount += lineItem.getItemQuantity() * lineItem.getItemPrice();
                        if ("LOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                            loadedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                            if (lineItem.getIsNewItem() == 1) {
                                isNewItemAdded = true;
                                newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                Logger5.debug(TAG, "partial_newCreatedLineItemMap_LOADED_A_amountByNewLineItem_New: " + newItemAmount + ",      newCreatedLineItemMap:  " + newCreatedLineItemMap.toString());
                            }
                            // Same delivery-type rule as the all-mile branches: LOAD grows, the
                            // collected amount does not, and the location is marked partial.
                            if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.debug(TAG, "partial_Loaded_02_F: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                        + ",  shipmentLocationId: " + shipmentLocationId
                                        + ", ItemQTY: " + lineItem.getItemQuantity()
                                        + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                        + ",  loadedAmount: " + loadedAmount
                                        + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                        + ",  crateItemListsSize: " + crateItemLists.size()
                                        + ", lineItemsSize: " + lineItems.size());
                                isAnyItemLoaded = 1.0;
                            } else {
                                // The collected amount here is the loaded quantity times price. It
                                // is kept per crate and merged into the map once all the crate's
                                // lines are processed.
                                collectedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();

                                // A null item quantity throws on unboxing. A negative one marks
                                // the location partial without comparing quantities.
                                if (lineItem.getItemQuantity() >= 0.0) {
                                    // An exact match between item and loaded quantity is the only
                                    // way a line leaves the location not partial.
                                    if (lineItem.getItemQuantity().equals(lineItem.getLoadedQuantity())) {
                                        // Sticky partial rule: an existing true entry is left as
                                        // it is, so one partial line marks the whole location.
                                        if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                            if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                        Logger5.debug(TAG, "partial_Loaded_02: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                + ",  loadedAmount: " + loadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.debug(TAG, "partial_Loaded_02: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                + ",  loadedAmount: " + loadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    }
                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Loaded_02_B: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                            + ",  loadedAmount: " + loadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                }
                                isAnyItemLoaded = 1.0;
                            }
                        } else if ("UNLOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                            // UNLOAD and the collected amount both grow by the unloaded quantity
                            // times price.
                            unloadedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();
                            if (lineItem.getIsNewItem() == 1) {
                                isNewItemAdded = true;
                                Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A_amountByNewLineItem_old: " + newItemAmount);
                                newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A_amountByNewLineItem_New: " + newItemAmount + ",      newCreatedLineItemMap:  " + newCreatedLineItemMap.toString());
                            }
                            // Unlike loaded lines, unloaded lines add to the collected amount even
                            // at delivery-type locations.
                            collectedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();

                            if (lineItem.getItemQuantity() >= 0.0) {
                                // Exact match of item and unloaded quantity keeps the location not
                                // partial, unless an earlier line already set it to true.
                                if (lineItem.getItemQuantity().equals(lineItem.getUnloadedQuantity())) {
                                    if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                        if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, false);
                                    }
                                    Logger5.debug(TAG, "partial_Unloaded_02: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                            + ",  unloadedAmount: " + unloadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Unloaded_02: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                            + ",  unloadedAmount: " + unloadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                }
                            } else {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.debug(TAG, "partial_Unloaded_02_C: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                        + ",  shipmentLocationId: " + shipmentLocationId
                                        + ", ItemQTY: " + lineItem.getItemQuantity()
                                        + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                        + ",  unloadedAmount: " + unloadedAmount
                                        + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                        + ",  crateItemListsSize: " + crateItemLists.size()
                                        + ", lineItemsSize: " + lineItems.size());
                            }
                            isAnyItemUnloaded = 1.0;
                        } else if ("PACKED".equalsIgnoreCase(lineItem.getStatusCd())) {
                            // PACKED lines only affect TOTAL and the partial flag.
                            partialLoadingStatusMap.put(shipmentLocationId, true);
                            Logger5.debug(TAG, "partial_Loaded_02_C: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                    + ",  shipmentLocationId: " + shipmentLocationId
                                    + ", ItemQTY: " + lineItem.getItemQuantity()
                                    + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                    + ",  loadedAmount: " + loadedAmount
                                    + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                    + ",  crateItemListsSize: " + crateItemLists.size()
                                    + ", lineItemsSize: " + lineItems.size());
                        }
                    }
                    // The collected amount is merged per location across crates. Example: crates
                    // adding 12 and 0 for one location leave 12.
                    if (collectedAmountMap.containsKey(shipmentLocationId)) {
                        double val = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                        collectedAmountMap.put(shipmentLocationId, val);
                    } else {
                        collectedAmountMap.put(shipmentLocationId, collectedAmount);
                    }


                    // The new-item amount is merged per location across crates in this branch.
                    if (newCreatedLineItemMap.containsKey(shipmentLocationId)) {
                        double val = newCreatedLineItemMap.get(shipmentLocationId) + newItemAmount;
                        newCreatedLineItemMap.put(shipmentLocationId, val);

                        Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A_IF: " + newCreatedLineItemMap.toString());
                        Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A_IF_amountByNewLineItem: " + newItemAmount);
                    } else {
                        newCreatedLineItemMap.put(shipmentLocationId, newItemAmount);
                        Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A_ELSE: " + newCreatedLineItemMap.toString());

                    }

                    Logger5.debug(TAG, "partial_LoadingStatusMap_02_A: " + partialLoadingStatusMap.toString());
                    Logger5.debug(TAG, "partial_collectedAmountMap_02_A: " + collectedAmountMap.toString());
                    Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A: " + newCreatedLineItemMap.toString());
                    Logger5.debug(TAG, "partial_totalAmount_02_A: " + totalAmount);
                    Logger5.debug(TAG, "partial_loadedAmount_02_A: " + loadedAmount);
                    Logger5.debug(TAG, "partial_unloadedAmount_02_A: " + unloadedAmount);

                }
            }
        }
        Logger5.debug(TAG, "partial_LoadingStatusMap_Final: " + partialLoadingStatusMap.toString());
        Logger5.debug(TAG, "partial_collectedAmountMap_Final: " + collectedAmountMap.toString());
        Logger5.debug(TAG, "partial_newCreatedLineItemMap_Final: " + newCreatedLineItemMap.toString());
        Logger5.debug(TAG, "partial_totalAmount_Final: " + totalAmount);
        Logger5.debug(TAG, "partial_loadedAmount_Final: " + loadedAmount);
        Logger5.debug(TAG, "partial_unloadedAmount_Final_A: " + unloadedAmount);
        // Callers read the results by these exact string keys.
        resultMap.put("TOTAL", totalAmount);
        resultMap.put("LOAD", loadedAmount);
        resultMap.put("UNLOAD", unloadedAmount);

        resultMap.put("IS_ANY_ITEM_LOADED", isAnyItemLoaded);
        resultMap.put("IS_ANY_ITEM_UNLOADED", isAnyItemUnloaded);
        return resultMap;
    }

}
