/*
 * Reads load and unload data for shipment locations from the location repository, the status DAO
 * and stored preferences, as the LoadDLCPresenter implementation. Mode strings, compared
 * case-insensitively, decide which status sets are queried: load mode includes PACKED rows, while
 * other modes mostly query only LOADED and UNLOADED. getManifestCrateList joins per-manifest
 * results, chosen by comparing stored and local order counts, with one general query; getCrateList
 * chooses between a multi-id and a single-id query. isLoadUnloadDone reads one status row, and
 * saveTypeOfDelivery checks status rows and writes a log line. Collaborators arrive by field
 * injection after the empty constructor runs, so no method works before injection completes.
 */
package com.norvalia.tracknext.ui.dlc.load_unload.fragment;

import android.content.Context;

import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.LoadDLCPresenter;
import unnamed.PreferencesManager;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentLineItemRepository;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;

public class LoadUnloadDataSource implements LoadDLCPresenter {

    @Inject
    ShipmentLineItemRepository shipmentLineItemRepository;
    @Inject
    ShipmentCrateDao shipmentCrateRepository;
    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;
    @Inject
    ShipmentLocationDao2 shipmentStatusRepository;
    @Inject
    PreferencesManager preferencesManager;

    @Inject
    public LoadUnloadDataSource() {
    }

    @Override
    public ShipmentLocationBean getShipmentLocation(long shipmentLocationId) {
        return shipmentLocationRepository.getShipmentLocationById(shipmentLocationId);
    }

    /**
     * Can return null when no status row exists; isLoadUnloadDone checks for this.
     */
    public ShipmentStatus getLoadUnloadStatus(long shipmentLocationId) {
        return shipmentStatusRepository.findById(shipmentLocationId);
    }

    /**
     * Gathers the delivery-type and processed flags for one location and appends them, with a
     * timestamp, as a single line to APICallLogs.txt. No value is written back to the repositories
     * by this method.
     */
    @Override
    public void saveTypeOfDelivery(String mode, String typeOfDelivery, int isSkipUnloadUpdateClick, long shipmentLocationId, Context context, boolean isUpdated) {
        // True when the status row for this id has typeOFDelivery equal to
        // isSkipUnloadUpdateClick. The value is only logged.
        boolean isUpdateTypeOfDelivery = shipmentStatusRepository.existsWithStatus("typeOFDelivery", isSkipUnloadUpdateClick, shipmentLocationId);
        ShipmentLocationBean shipmentLocationBean = shipmentLocationRepository.getShipmentLocationById(shipmentLocationId);
        // requireNonNull throws a NullPointerException when no location exists for the id, before
        // any mode logic runs. A processed value of 1 counts as a partial order for the load
        // check, and 2 is the value the updated unload check requires.
        int isOrderProcessedValue = Objects.requireNonNull(shipmentLocationBean).getIsOrderProcessed();
        boolean isPartialOrder = isOrderProcessedValue == 1;
        boolean isOrderProcessed = false;
        // A first save (isUpdated false) checks loadedStatus 1 directly. An update counts only for
        // a partial order with loadedStatus 1. Example: isUpdated true with a processed value of 0
        // gives false, and short-circuiting means no query runs.
        if ("MODE_LOAD".equalsIgnoreCase(mode)) {
            isOrderProcessed = !isUpdated ? shipmentStatusRepository.existsWithStatus("loadedStatus", 1, shipmentLocationId) : isPartialOrder && (shipmentStatusRepository.existsWithStatus("loadedStatus", 1, shipmentLocationId));
        } else {
            // Any other mode, including null, lands here. A first save looks for unloadedStatus -1
            // when the skip flag is 1 and for unloadedStatus 1 otherwise. An update checks
            // unloadedStatus 1 only when the processed value is 2, so values 0 or 1 leave
            // isOrderProcessed false.
            if (!isUpdated) {
                if (isSkipUnloadUpdateClick == 1) {
                    isOrderProcessed = shipmentStatusRepository.existsWithStatus("unloadedStatus", -1, shipmentLocationId);
                } else {
                    isOrderProcessed = shipmentStatusRepository.existsWithStatus("unloadedStatus", 1, shipmentLocationId);
                }
            } else if (isOrderProcessedValue == 2)
                isOrderProcessed = shipmentStatusRepository.existsWithStatus("unloadedStatus", 1, shipmentLocationId);
        }
        // The timestamp comes from the device clock in the pattern shown. The line records mode,
        // id, delivery type, the skip flag and both computed flags.
        String string = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : MODE_LOAD_UNLOAD : " + mode + " shipmentLocationId : " + shipmentLocationId + " : typeOfDelivery : "
                + typeOfDelivery + " delivered : " + isSkipUnloadUpdateClick + " is dataUpdated  : " + isOrderProcessed + " typeofdel : " + isUpdateTypeOfDelivery;
        // The context passed in is used only by this logging call.
        NorvaLiaLocationService.Companion.writeLogToFile(context, string, "APICallLogs.txt");
    }

    /**
     * Acts only in unload mode; any other mode, including null, returns at once. In unload mode a
     * status row must exist for the id, because its delivery type is read directly, and
     * existsWithStatus runs only when that type is 0.
     */
    @Override
    public void updateShipmentLocationStatus(int isSkipUnloadUpdateClick, String mode, long shipmentLocationId) {

        if ("MODE_UNLOAD".equalsIgnoreCase(mode)) {
            ShipmentStatus shipmentStatus = shipmentStatusRepository.findById(shipmentLocationId);
            int typeOfDeliveryValue = shipmentStatus.getTypeOfDelivery();
            if (typeOfDeliveryValue == 0) {
                shipmentStatusRepository.existsWithStatus("typeOFDelivery", isSkipUnloadUpdateClick, shipmentLocationId);
            }
        }
    }

    /**
     * Builds the list in two parts, appended in order: one query per manifest recorded in
     * preferences, then one general query. Rows appearing in both parts are not merged here, and
     * currentLocation must be non-null whenever at least one manifest is stored.
     */
    @Override
    public List<ShipmentLocationBean> getManifestCrateList(
            boolean isLoadUnloadLocationOrder,
            long shipmentId,
            long[] shipmentLocationIds,
            String mode,
            String subMode,
            ShipmentLocationBean currentLocation) {
        List<ShipmentLocationBean> locationList = new ArrayList<>();
        // Maps each manifest id to its expected order count, parsed from the JSON string stored
        // under manifestWiseOrderAcount.
        Map<String, Double> manifestMap = new HashMap<>();
        // Any exception while reading or parsing is printed and swallowed, including a
        // NullPointerException if the stored string is null, and the method continues with the map
        // as it stands. An empty string skips parsing and produces no per-manifest queries.
        try {
            String getandSetManifestWiseOrderAcount = preferencesManager.getString("manifestWiseOrderAcount");
            if (!getandSetManifestWiseOrderAcount.isEmpty()) {
                CommonUtility.jsonToDoubleMap(getandSetManifestWiseOrderAcount, manifestMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored double is compared with the int count after widening. A stored 5.0 against a
        // local count of 5 takes the first branch, while 5.0 against 3 takes the second. HashMap
        // iteration order is unspecified, so the order of manifest groups in the result is not
        // fixed.
        if ("MODE_LOAD".equalsIgnoreCase(mode)) {
            // A manifest whose stored order count matches the local count is fetched whole, otherwise partially
            for (Map.Entry<String, Double> entry : manifestMap.entrySet()) {
                String manifestID = entry.getKey();
                double orderCount = entry.getValue();
                int totalOrderCount = shipmentLocationRepository.countOrdersForManifest(currentLocation.getClientNodeId(), currentLocation.getDeliveryTypeCd(), manifestID);
                if (orderCount == totalOrderCount)
                    locationList.addAll(shipmentLocationRepository.findByManifestFull(shipmentLocationIds, "('PACKED','LOADED','UNLOADED')",
                            isLoadUnloadLocationOrder, true, subMode, manifestID));
                else
                    locationList.addAll(shipmentLocationRepository.findByManifestPartial(shipmentLocationIds, "('PACKED','LOADED','UNLOADED')",
                            isLoadUnloadLocationOrder, true, subMode, manifestID));
            }
            // In load mode the general query also includes PACKED rows.
            locationList.addAll(shipmentLocationRepository.findLoadUnloadShipments(shipmentLocationIds, "('PACKED','LOADED','UNLOADED')",
                    isLoadUnloadLocationOrder, true, subMode));
        } else {
            // The per-manifest step here is identical to the load branch, PACKED included; only
            // the closing general query differs.
            for (Map.Entry<String, Double> entry : manifestMap.entrySet()) {
                String manifestID = entry.getKey();
                double orderCount = entry.getValue();
                int totalOrderCount = shipmentLocationRepository.countOrdersForManifest(currentLocation.getClientNodeId(), currentLocation.getDeliveryTypeCd(), manifestID);
                if (orderCount == totalOrderCount)
                    locationList.addAll(shipmentLocationRepository.findByManifestFull(shipmentLocationIds, "('PACKED','LOADED','UNLOADED')",
                            isLoadUnloadLocationOrder, true, subMode, manifestID));
                else
                    locationList.addAll(shipmentLocationRepository.findByManifestPartial(shipmentLocationIds, "('PACKED','LOADED','UNLOADED')",
                            isLoadUnloadLocationOrder, true, subMode, manifestID));
            }
            // Outside load mode the general query drops PACKED and keeps only LOADED and UNLOADED.
            locationList.addAll(shipmentLocationRepository.findLoadUnloadShipments(shipmentLocationIds, "('LOADED','UNLOADED')",
                    isLoadUnloadLocationOrder, true, subMode));
        }
        return locationList;
    }

    /**
     * If either location ordering or search is on, every id in shipmentLocationIds is queried;
     * otherwise only shipmentLocationId is. Load mode adds PACKED to the status set and other
     * modes do not. Example: load mode with both flags false queries the single id for PACKED,
     * LOADED and UNLOADED.
     */
    @Override
    public List<ShipmentLocationBean> getCrateList(
            boolean isLoadUnloadLocationOrder,
            boolean isSearchEnabled,
            long shipmentLocationId,
            long[] shipmentLocationIds,
            String mode,
            String subMode) {
        List<ShipmentLocationBean> shipmentLocationBeanList;
        if ("MODE_LOAD".equalsIgnoreCase(mode)) {
            if (isLoadUnloadLocationOrder || isSearchEnabled)
                shipmentLocationBeanList = shipmentLocationRepository.findByIdsForStatuses(shipmentLocationIds, "('PACKED','LOADED','UNLOADED')",
                        isLoadUnloadLocationOrder, true, subMode);
            else
                shipmentLocationBeanList = shipmentLocationRepository.findByIdForStatuses(shipmentLocationId, "('PACKED','LOADED','UNLOADED')",
                        isLoadUnloadLocationOrder, subMode);
        } else {
            if (isLoadUnloadLocationOrder || isSearchEnabled)
                shipmentLocationBeanList = shipmentLocationRepository.findByIdsForStatuses(shipmentLocationIds, "('LOADED','UNLOADED')",
                        isLoadUnloadLocationOrder, true, subMode);
            else
                shipmentLocationBeanList = shipmentLocationRepository.findByIdForStatuses(shipmentLocationId, "('LOADED','UNLOADED')",
                        isLoadUnloadLocationOrder, subMode);
        }
        return shipmentLocationBeanList;
    }

    /**
     * Returns false when no status row exists. For subMode MODE_LOAD it reports loadedStatus equal
     * to 1, and for any other subMode unloadedStatus equal to 1. A row with loadedStatus 1 and
     * unloadedStatus 0 counts as done for load but not for unload.
     */
    @Override
    public boolean isLoadUnloadDone(long shipmentLocationId, String subMode) {
        ShipmentStatus loadUnloadStatus = getLoadUnloadStatus(shipmentLocationId);
        if (loadUnloadStatus == null)
            return false;
        return "MODE_LOAD".equalsIgnoreCase(subMode) ? loadUnloadStatus.getLoadedStatus() == 1 : loadUnloadStatus.getUnloadedStatus() == 1;
    }
}
