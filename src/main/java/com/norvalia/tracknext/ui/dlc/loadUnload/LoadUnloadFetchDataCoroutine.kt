/*
 * Fills the presenter's shipmentLocationList from shipmentLocationRepository according to the
 * current mode and the clubbed, manifest and multi-select flags. It then passes that list to
 * updateShipmentLocations and updateExpandableData. Load mode queries the statuses PACKED, LOADED
 * and UNLOADED, and every other mode leaves out PACKED. The arguments are stored on the presenter
 * first, so every branch reads them from presenter state. For a clubbed manifest view with no
 * manifest id, per-manifest order counts stored as JSON in preferences decide, key by key, which
 * repository query supplies that manifest's locations.
 */
package com.norvalia.tracknext.ui.dlc.loadUnload

import unnamed.CommonUtility

internal fun LoadUnloadPresenter.loadShipmentData(orderClubbed: Boolean, fromSelectAll: Boolean, manifestIdValue: String) {
    System.currentTimeMillis()
    isOrderClubbed = orderClubbed
    this.fromSelectAll = fromSelectAll
    manifestId = manifestIdValue
    var mode = currentMode
    // The mode is compared ignoring case, so "mode_load" also selects the load branch.
    if ("MODE_LOAD".equals(mode, true)) {
        if (isOrderClubbed && isManifest && !isMultiSelected) {
            // isManifest and !isMultiSelected are already true here, so only an empty manifestId
            // selects this branch.
            if (isManifest && !isMultiSelected && manifestId.length == 0) {
                // The list starts empty, so if no counts are stored the result stays an empty
                // list.
                shipmentLocationList = ArrayList()
                valueString = preferencesManager.getString("manifestWiseOrderAcount")
                // The !! throws if preferences return null.
                if (valueString!!.length > 0) {
                    CommonUtility.jsonToDoubleMap(valueString, manifestMap)
                    // Manifests whose stored order count matches are loaded by key, the others filtered
                    for ((key, value) in this.manifestMap.entries) {
                        // Counts are compared as exact doubles. For example, a stored 5.0 against
                        // a repository count of 5.0 takes the whole manifest via getLocationsByKey
                        // and records its key, while 4.0 goes to getFilteredLocations with the
                        // flag true.
                        if (value.toDouble() == shipmentLocationRepository.getOrderCount(this.shipmentLocation!!.clientNodeId, this.shipmentLocation!!.deliveryTypeCd, key)) {
                            manifestIdList.add(key)
                            shipmentLocationList?.addAll(shipmentLocationRepository.getLocationsByKey(shipmentIdArray!!, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, false, shipmentType, key))
                        } else {
                            shipmentLocationList?.addAll(shipmentLocationRepository.getFilteredLocations(shipmentIdArray!!, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, true, shipmentType, key))
                        }
                    }
                    // These locations are appended after all per-manifest results, so they follow
                    // them in list order.
                    shipmentLocationList?.addAll(this.shipmentLocationRepository.getLocations(this.shipmentIdArray!!, "('PACKED','LOADED','UNLOADED')", this.isOrderClubbed, false, this.shipmentType))
                }
            } else if (manifestId.length > 0) {
                // A non-empty manifestId restricts the result to that one manifest, with the
                // filter flag false.
                shipmentLocationList = shipmentLocationRepository.getFilteredLocations(shipmentIdArray!!, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, false, shipmentType, manifestId).toMutableList()
            } else {
                shipmentLocationList = shipmentLocationRepository.getLocations(shipmentIdArray!!, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, false, shipmentType).toMutableList()
            }
        } else if (isOrderClubbed || isMultiSelected) {
            // Clubbed orders outside the manifest view, or a multi-selection, are fetched by
            // shipmentIdArray.
            shipmentLocationList = shipmentLocationRepository.getLocationsByIds(shipmentIdArray!!, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, false, shipmentType).toMutableList()
        } else {
            // A single shipment is looked up by shipmentDetailsId, and the !! throws if the query
            // returns null.
            shipmentLocationList = shipmentLocationRepository.findLocations(shipmentDetailsId, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, shipmentType)!!.toMutableList()
        }
    } else if (isOrderClubbed && isManifest && !isMultiSelected) {
        if (isManifest && !isMultiSelected && manifestId.length == 0) {
            shipmentLocationList = ArrayList()
            val manifestWiseOrderHashMap = preferencesManager.getString("manifestWiseOrderAcount")
            if (manifestWiseOrderHashMap.length > 0) {
                CommonUtility.jsonToDoubleMap(manifestWiseOrderHashMap, manifestMap)
                for ((key, value) in this.manifestMap.entries) {
                    if (value.toDouble() == shipmentLocationRepository.getOrderCount(this.shipmentLocation!!.clientNodeId, this.shipmentLocation!!.deliveryTypeCd, key)) {
                        manifestIdList.add(key)
                        shipmentLocationList?.addAll(shipmentLocationRepository.getLocationsByKey(shipmentIdArray!!, "('LOADED','UNLOADED')", isOrderClubbed, false, shipmentType, key))
                    } else {
                        shipmentLocationList?.addAll(shipmentLocationRepository.getFilteredLocations(shipmentIdArray!!, "('LOADED','UNLOADED')", isOrderClubbed, true, shipmentType, key))
                    }
                }
                shipmentLocationList?.addAll(shipmentLocationRepository.getLocations(shipmentIdArray!!, "('LOADED','UNLOADED')", isOrderClubbed, false, shipmentType))
            }
        } else if (manifestId.length > 0) {
            shipmentLocationList = shipmentLocationRepository.getFilteredLocations(shipmentIdArray!!, "('LOADED','UNLOADED')", isOrderClubbed, false, shipmentType, manifestId).toMutableList()
        } else {
            shipmentLocationList = shipmentLocationRepository.getLocations(shipmentIdArray!!, "('LOADED','UNLOADED')", isOrderClubbed, false, shipmentType).toMutableList()
        }
    } else if (isOrderClubbed || isMultiSelected) {
        shipmentLocationList = shipmentLocationRepository.getLocationsByIds(shipmentIdArray!!, "('LOADED','UNLOADED')", isOrderClubbed, false, shipmentType).toMutableList()
    } else {
        shipmentLocationList = shipmentLocationRepository.findLocations(shipmentDetailsId, "('LOADED','UNLOADED')", isOrderClubbed, shipmentType)!!.toMutableList()
    }
    // Every branch above assigns a list, so both updates receive the freshly loaded data, with
    // updateShipmentLocations running first.
    shipmentLocationList?.let { updateShipmentLocations(it) }
    updateExpandableData(shipmentLocationList)
}
