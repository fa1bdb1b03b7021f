/*
 * Persists one load or unload pass over the presenter's shipment list, then pushes it with
 * sendShipmentUpdate. Shipments are split by scan flag and by manifest id, and each group gets
 * status-column and location-status writes. For clubbed manifest orders without a fixed manifest,
 * these writes also reach every location of the current client node and delivery type. Crates and
 * line items are restamped from their own scan flags and saved, and the clubbed case re-reads
 * matching locations to refresh crate amounts and item quantities. Last come the delivery type,
 * the overall status of presenter.shipmentLocation and evenly split time stamps.
 */
package com.norvalia.tracknext.ui.dlc.loadUnload

import unnamed.Logger3
import unnamed.ShipmentCrateMobileDto
import unnamed.ShipmentLineItemDto
import unnamed.ShipmentLocationBean

/**
 * Writes the load/unload result of the current shipment list to the shipment statuses,
 * shipment locations, crates and line items, then sends the shipment update.
 */
fun changeStatusWork(presenter: LoadUnloadPresenter, typeOfDelivery: Int) {

    var locationIdArray: LongArray
    var shipmentIdToRestrict: LongArray? = null

    // The !! makes a set shipmentLocationList a precondition; without one it throws before any
    // write. The same list is walked again for crates, so its DTOs are changed in place and show
    // the new statuses after the call.
    val shipments = presenter.shipmentLocationList!!

    // The mode is only compared, ignoring case, with "MODE_LOAD" and "MODE_UNLOAD". The status
    // blocks below treat any value other than MODE_LOAD as unload, while the per-item stamping in
    // the crate loop acts only on a MODE_UNLOAD match.
    val mode = presenter.currentMode

    // partition keeps list order. Both id arrays hold shipmentDetailsId values, whereas the
    // status-column writes below rebuild shipmentLocationId arrays from the same groups. Example:
    // three shipments with only the second scanned give one scanned id and two not-scanned ids.
    val (scannedShipments, notScannedShipments) = shipments
        .partition { it.isScanned }

    val scannedShipmentIds = scannedShipments
        .map { it.shipmentDetailsId }
        .toLongArray()

    val notScannedShipmentIds = notScannedShipments
        .map { it.shipmentDetailsId }
        .toLongArray()

    // An empty manifest id counts as no manifest. manifestIds feeds the non-empty checks of the
    // clubbed-manifest conditions.
    val (withManifest, withoutManifest) = shipments
        .partition { it.getManifestId().isNotEmpty() }

    val withManifestIds = withManifest
        .map { it.getShipmentDetailsId() }
        .toLongArray()

    val withManifestLocationIds = withManifest
        .map { it.getShipmentLocationId() }
        .toLongArray()

    val manifestIds = withManifest
        .map { it.getManifestId() }
        .toTypedArray()

    // scmWithManifestIds holds manifest id strings of scanned shipments, and the clubbed-manifest
    // lookups use it as their filter. Every scanned shipment with a manifest is also in
    // withManifest, so a non-empty scmWithManifestIds implies a non-empty manifestIds.
    val (scmWithManifests, scmWithOutManifests) = scannedShipments
        .partition { it.getManifestId().isNotEmpty() }

    val scmWithManifestIds = scmWithManifests
        .map { it.getManifestId() }
        .toTypedArray()

    val (nscmWithManifests, nscmWithOutManifests) = notScannedShipments
        .partition { it.getManifestId().isNotEmpty() }

    val nscmWithManifestsIds = nscmWithManifests
        .map { it.getManifestId() }
        .toTypedArray()
    Logger3.e(presenter.tag, "call changeStatus")
    // Load: scanned locations get loadedStatus 1 and location status 1, and not-scanned ones get
    // loadedStatus 0 and location status 0. The unload branch uses unloadedStatus 1/0 with
    // location statuses 2/1. Each group is skipped when empty, so an all-scanned list makes no
    // not-scanned writes.
    if (mode.equals("MODE_LOAD", ignoreCase = true)) {

        if (scannedShipmentIds.isNotEmpty()) {

            locationIdArray = scannedShipments
                .map { it.getShipmentLocationId() }
                .toLongArray()

            // The status column is addressed by shipmentLocationId, while the next call takes
            // shipmentDetailsId values. Both arrays come from the same group in the same order.
            presenter.shipmentStatusRepository
                .existsByStatusColumn(
                    "loadedStatus", 1, locationIdArray
                )

            presenter.shipmentLocationRepository.updateLocationStatusByIds(
                scannedShipmentIds, 1
            )
        }
        // Load
        if (notScannedShipmentIds.isNotEmpty()) {


            Logger3.e(presenter.tag, "partial_notScannedShipmentIds: ${notScannedShipmentIds.contentToString()}")

            locationIdArray = notScannedShipments
                .map { it.shipmentLocationId }
                .toLongArray()


            presenter.shipmentStatusRepository.existsByStatusColumn("loadedStatus", 0, locationIdArray) // not-scanned

            presenter.shipmentLocationRepository.updateLocationStatusByIds(
                notScannedShipmentIds,  0
            ) // Not-scanned
        }

        // Clubbed-manifest case: isManifest and isOrderClubbed, no multi-selection, an empty
        // presenter.manifestId and at least one scanned shipment with a manifest. The loaded state
        // is then widened to every location the repository finds for the current client node and
        // delivery type under those manifest ids. The else-if below makes the same calls, so
        // isSelectAll only decides which copy runs.
        if (presenter.isSelectAll && presenter.isManifest && presenter.isOrderClubbed && !presenter.isMultiSelected && presenter.manifestId == "" && scmWithManifestIds.isNotEmpty() && manifestIds.isNotEmpty()
        ) {

            // Needs presenter.shipmentLocation set; the !! throws otherwise. The returned location
            // ids get location status 1 only when the lookup finds any.
            val locationIds = presenter.shipmentLocationRepository.findLocationIdsByClientNode(
                presenter.shipmentLocation!!.clientNodeId, presenter.shipmentLocation!!.deliveryTypeCd, scmWithManifestIds
            )

            if (locationIds.isNotEmpty()) {
                presenter.shipmentLocationRepository
                    .updateLocationStatus(locationIds, 1)
            }

            // A second lookup with the same three arguments. Its ids go to allHaveStatus(1, ...)
            // only when non-empty, and shipmentIdToRestrict is assigned only in these clubbed
            // branches.
            shipmentIdToRestrict = presenter.shipmentLocationRepository
                .findLocationIdsByDeliveryType(
                    presenter.shipmentLocation!!.clientNodeId,
                    presenter.shipmentLocation!!.deliveryTypeCd,
                    scmWithManifestIds
                )

            if (shipmentIdToRestrict.isNotEmpty()) {
                presenter.shipmentStatusRepository.allHaveStatus(1, shipmentIdToRestrict)
            }
        } else if (presenter.isManifest && presenter.isOrderClubbed && !presenter.isMultiSelected && presenter.manifestId == "" && scmWithManifestIds.isNotEmpty() && manifestIds.isNotEmpty()
        ) {
            // Always true here, because the branch condition already requires scmWithManifestIds
            // to be non-empty; the same holds for the second check below.
            if (scmWithManifestIds.isNotEmpty()) {

                val locationIds = presenter.shipmentLocationRepository.findLocationIdsByClientNode(
                    presenter.shipmentLocation!!.clientNodeId, presenter.shipmentLocation!!.deliveryTypeCd, scmWithManifestIds
                )

                if (locationIds.isNotEmpty()) {
                    presenter.shipmentLocationRepository
                        .updateLocationStatus(locationIds, 1)
                }
            }

            if (scmWithManifestIds.isNotEmpty()) {
                shipmentIdToRestrict = presenter.shipmentLocationRepository.findLocationIdsByDeliveryType(
                    presenter.shipmentLocation!!.clientNodeId, presenter.shipmentLocation!!.deliveryTypeCd, scmWithManifestIds
                )

                if (shipmentIdToRestrict.isNotEmpty()) {
                    presenter.shipmentStatusRepository.allHaveStatus(1, shipmentIdToRestrict)
                }
            }
        }
    } else { // Unload
        if (scannedShipmentIds.isNotEmpty()) {

            locationIdArray = scannedShipments
                .map { it.shipmentLocationId }
                .toLongArray()
            presenter.shipmentStatusRepository
                .existsByStatusColumn("unloadedStatus", 1, locationIdArray)

            presenter.shipmentLocationRepository.updateLocationStatusByIds(
                scannedShipmentIds, 2
            )
        }
        // Unload
        if (notScannedShipmentIds.isNotEmpty()) {

            Logger3.e(presenter.tag, "unload partial_notScannedShipmentIds: ${notScannedShipmentIds.contentToString()}")

            locationIdArray = notScannedShipments
                .map { it.shipmentLocationId }
                .toLongArray()

            Logger3.e(presenter.tag, "unload partial_notScannedLocationIds: ${locationIdArray.contentToString()}")

            presenter.shipmentStatusRepository
                .existsByStatusColumn(
                    "unloadedStatus", 0, locationIdArray
                )

            presenter.shipmentLocationRepository.updateLocationStatusByIds(
                notScannedShipmentIds, 1
            ) // 1 - Loaded
        }

        // Same clubbed-manifest test as in the load branch, except that location status 2 replaces
        // 1 and hasStatus(1, ...) replaces allHaveStatus(1, ...) for the delivery-type lookup.
        if (presenter.isSelectAll && presenter.isManifest && presenter.isOrderClubbed && !presenter.isMultiSelected && presenter.manifestId == "" && scmWithManifestIds.isNotEmpty() && manifestIds.isNotEmpty()
        ) {

            val locationIds = presenter.shipmentLocationRepository.findLocationIdsByClientNode(
                presenter.shipmentLocation!!.clientNodeId, presenter.shipmentLocation!!.deliveryTypeCd, scmWithManifestIds
            )
            if (locationIds.isNotEmpty()) {
                presenter.shipmentLocationRepository
                    .updateLocationStatus(locationIds, 2)
            }

            shipmentIdToRestrict = presenter.shipmentLocationRepository
                .findLocationIdsByDeliveryType(
                    presenter.shipmentLocation!!.clientNodeId,
                    presenter.shipmentLocation!!.deliveryTypeCd,
                    scmWithManifestIds
                )

            if (shipmentIdToRestrict.isNotEmpty()) {
                presenter.shipmentStatusRepository.hasStatus(1, shipmentIdToRestrict)
            }
        } else if (presenter.isManifest && presenter.isOrderClubbed && !presenter.isMultiSelected && presenter.manifestId == "" && scmWithManifestIds.isNotEmpty() && manifestIds.isNotEmpty()
        ) {
            if (scmWithManifestIds.isNotEmpty()) {

                val locationIds = presenter.shipmentLocationRepository.findLocationIdsByClientNode(
                    presenter.shipmentLocation!!.clientNodeId, presenter.shipmentLocation!!.deliveryTypeCd, scmWithManifestIds
                )

                if (locationIds.isNotEmpty()) {
                    presenter.shipmentLocationRepository
                        .updateLocationStatus(locationIds, 2)
                }
            }

            if (scmWithManifestIds.isNotEmpty()) {
                shipmentIdToRestrict = presenter.shipmentLocationRepository.findLocationIdsByDeliveryType(
                    presenter.shipmentLocation!!.clientNodeId, presenter.shipmentLocation!!.deliveryTypeCd, scmWithManifestIds
                )

                if (shipmentIdToRestrict.isNotEmpty()) {
                    presenter.shipmentStatusRepository.hasStatus(1, shipmentIdToRestrict)
                }
            }
        }
    }


    // Gathers every crate and line item under the list; shipments with a null or empty crate list
    // add nothing. Each line item is stamped from its own isScanned flag, independent of its
    // shipment's flag.
    val crateDto = ArrayList<ShipmentCrateMobileDto>()
    val shipmentLineItemDto = ArrayList<ShipmentLineItemDto>()
    for (location in presenter.shipmentLocationList!!) {
        var shipmentLineItemDtos: List<ShipmentLineItemDto>
        val crateLineItemList = location.shipmentCrateMobileDTOsBeans
        val shipmentLocationId = location.shipmentLocationId
        if (crateLineItemList != null && crateLineItemList.size > 0) {
            crateDto.addAll(crateLineItemList)
            for (j in 0 until crateLineItemList.size) {
                val crateMobileDto = crateLineItemList[j]
                shipmentLineItemDtos = crateMobileDto.lineItemListArray
                for (k in shipmentLineItemDtos.indices) {
                    val shipmentItem = shipmentLineItemDtos[k]
                    // A scanned item's actualItemQuantity takes the quantity for the current mode,
                    // and the matching quantity status becomes 1. Load example: loadedQuantity 5
                    // gives actualItemQuantity 5, loadedQuantityStatus 1 and statusCd LOADED.
                    // Under a mode matching neither name, the item is left unchanged.
                    if (shipmentItem.isScanned) {
                        if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                            shipmentItem.actualItemQuantity = shipmentItem.loadedQuantity
                            shipmentItem.loadedQuantityStatus = 1
                            shipmentItem.statusCd = "LOADED"
                        } else if (mode.equals("MODE_UNLOAD", ignoreCase = true)) {
                            shipmentItem.actualItemQuantity = shipmentItem.unloadedQuantity
                            shipmentItem.unloadedQuantityStatus = 1
                            shipmentItem.statusCd = "UNLOADED"
                        }
                    } else {
                        // A not-scanned item keeps the previous stage's status code, PACKED on
                        // load or LOADED on unload, with quantity status 0.
                        if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                            shipmentItem.actualItemQuantity = shipmentItem.loadedQuantity
                            shipmentItem.loadedQuantityStatus = 0
                            shipmentItem.statusCd = "PACKED"
                        } else if (mode.equals("MODE_UNLOAD", ignoreCase = true)) {
                            shipmentItem.actualItemQuantity = shipmentItem.unloadedQuantity
                            shipmentItem.unloadedQuantityStatus = 0
                            shipmentItem.statusCd = "LOADED"
                            // Only this case writes to the repository inside the loop. The
                            // unloaded quantity is sent at once for the item within its crate's
                            // shipmentMappingId, before the bulk saves below.
                            presenter.shipmentLineItemRepository.updateLineItemQuantity(
                                shipmentItem.shipmentLineItemId, crateMobileDto.shipmentMappingId, shipmentItem.unloadedQuantity.toDouble(), mode, true
                            )
                        }
                    }

                }
                // Items are collected per crate after stamping, so the saved list holds the
                // updated objects.
                if (shipmentLineItemDtos.isNotEmpty()) {
                    shipmentLineItemDto.addAll(shipmentLineItemDtos)
                }
            }
        }
    }

    // Line items come only from crates, so nesting the item save inside this check skips nothing.
    // Crates are split by their own isScanned flag: index 0 (scanned) becomes LOADED or UNLOADED,
    // and index 1 becomes PACKED or LOADED. Any mode other than MODE_LOAD takes the unload values.
    if (crateDto.isNotEmpty()) {
        val (crateScannedList, crateNotScannedList) = crateDto
            .partition { it.isScanned }

        val crateList = listOf(crateScannedList, crateNotScannedList)


        crateList[0].forEach { cratesScanned ->
            cratesScanned.statusCd =
                if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                    "LOADED"
                } else {
                    "UNLOADED"
                }
        }

        crateList[1].forEach { cratesNotScanned ->
            cratesNotScanned.statusCd =
                if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                    "PACKED"
                } else {
                    "LOADED"
                }
        }

        // Scanned and not-scanned crates are saved in two calls, scanned first, and an empty group
        // makes no call.
        val crateSaveList = crateList[0]
        if (crateSaveList.isNotEmpty()) {
            presenter.shipmentCrateRepository.saveCrates(crateSaveList)
        }

        val crateNotSaveList = crateList[1]
        if (crateNotSaveList.isNotEmpty()) {
            presenter.shipmentCrateRepository.saveCrates(crateNotSaveList)
        }


        if (shipmentLineItemDto.isNotEmpty()) {

            // Statuses are restamped by the same rule as the loop above, which also gives unload
            // codes to items under a mode the loop left untouched. Scanned items are saved first,
            // then the rest.
            val (itemListScanned, itemNotListScanned) = shipmentLineItemDto.partition { it.isScanned }
            val itemList = listOf(itemListScanned, itemNotListScanned)


            itemList[0].forEach { itemsScanned ->
                itemsScanned.statusCd =
                    if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                        "LOADED"
                    } else {
                        "UNLOADED"
                    }
            }

            itemList[1].forEach { itemsNotScanned ->
                itemsNotScanned.statusCd =
                    if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                        "PACKED"
                    } else {
                        "LOADED"
                    }
            }

            val itemListSave = itemList[0]
            if (itemListSave.isNotEmpty()) {
                presenter.shipmentLineItemRepository.saveLineItems(itemListSave)
            }

            val itemNotListSave = itemList[1]
            if (itemNotListSave.isNotEmpty()) {
                presenter.shipmentLineItemRepository.saveLineItems(itemNotListSave)
            }

        }
    }


    // Second clubbed-manifest pass. It reloads the locations for the client node, delivery type
    // and scanned manifest ids, then updates crate amounts and item quantities through the
    // repositories rather than through the in-memory DTOs.
    if (presenter.isSelectAll && presenter.isManifest && presenter.isOrderClubbed && !presenter.isMultiSelected && presenter.manifestId == "" && scmWithManifestIds.isNotEmpty() && manifestIds.isNotEmpty()
    ) {

        // By Client Node
        val crateArray = presenter.shipmentLocationRepository.findLocationIdsByClientNode(
            presenter.shipmentLocation!!.clientNodeId,
            presenter.shipmentLocation!!.deliveryTypeCd,
            scmWithManifestIds
        )

        val lineItemArray: List<ShipmentLocationBean>

        // The status filter is passed as a parenthesised list of quoted codes: load accepts
        // PACKED, LOADED and UNLOADED, and unload only LOADED and UNLOADED. isOrderClubbed, false
        // and selectedManifestId are passed through unchanged.
        if (mode.equals("MODE_LOAD", ignoreCase = true)) {
            lineItemArray = presenter.shipmentLocationRepository.findLocationsByStatusList(
                crateArray,
                "('PACKED','LOADED','UNLOADED')",
                presenter.isOrderClubbed,
                false,
                presenter.selectedManifestId

            )
        } else {
            lineItemArray = presenter.shipmentLocationRepository.findLocationsByStatusList(
                crateArray,
                "('LOADED','UNLOADED')",
                presenter.isOrderClubbed,
                false,
                presenter.selectedManifestId

            )
        }
        for (k in lineItemArray.indices) {
            val shpLocation = lineItemArray[k]
            val crateLineItemList = shpLocation.shipmentCrateMobileDTOsBeans
            if (crateLineItemList != null && crateLineItemList.size > 0) {

                for (l in 0 until crateLineItemList.size) {
                    val crateMobileDto = crateLineItemList[l]
                    // On load, a crate counts when its status is PACKED in any case or exactly
                    // LOADED. Its amount is read with getLineItemAmount and written back with
                    // LOADED, and its shipment gets STATE_ONE. Unload mirrors this with
                    // LOADED/UNLOADED, UNLOADED and STATE_TWO, and crates failing the test are
                    // left as they are.
                    if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                        // Load
                        if (crateMobileDto.statusCd.equals("PACKED", ignoreCase = true) || "LOADED" == crateMobileDto.statusCd) {
                            val crateAmount: Double = presenter.shipmentCrateRepository
                                .getLineItemAmount(crateMobileDto.shipmentMappingId)
                            presenter.shipmentCrateRepository
                                .updateCrateAmount(crateMobileDto.shipmentMappingId, "LOADED", true, crateAmount, "Load")
                            presenter.shipmentLocationRepository.updateStatusForLocation(crateMobileDto.shipmentId, ShipmentLocationBean.STATE_ONE)
                        } // Unload
                    } else if (mode.equals("MODE_UNLOAD", ignoreCase = true)) {
                        if (crateMobileDto.statusCd.equals("LOADED", ignoreCase = true) || "UNLOADED" == crateMobileDto.statusCd) {
                            val crateAmount: Double = presenter.shipmentCrateRepository
                                .getLineItemAmount(crateMobileDto.shipmentMappingId)
                            presenter.shipmentCrateRepository
                                .updateCrateAmount(crateMobileDto.shipmentMappingId, "UNLOADED", true, crateAmount, "Unload")
                            presenter.shipmentLocationRepository.updateStatusForLocation(crateMobileDto.shipmentId, ShipmentLocationBean.STATE_TWO)
                        }
                    }
                    // Line items are visited for every crate, whether or not the crate passed its
                    // status test, and hasAccess is queried again for each item.
                    for (shpItemMaster in crateMobileDto.lineItemListArray) {
                        // With ADD_CRATES_ITEMS access, only items in an eligible status are
                        // touched; without it, every item of the crate is updated. Either way the
                        // stored quantity is read and written back before the status is set.
                        if (presenter.menuAccessRepository.hasAccess("ADD_CRATES_ITEMS")) {
                            if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                                if (shpItemMaster.statusCd.equals("PACKED", ignoreCase = true) || "LOADED" == shpItemMaster.statusCd) {
                                    // Load
                                    val itemQuantity: Double = presenter.shipmentLineItemRepository
                                        .getLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId)
                                    presenter.shipmentLineItemRepository
                                        .updateLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, itemQuantity, mode, true)
                                    presenter.shipmentLineItemRepository
                                        .updateLineItemStatus(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, "LOADED", true)
                                } // Unload
                            } else if (mode.equals("MODE_UNLOAD", ignoreCase = true)) {
                                if (shpItemMaster.statusCd.equals("LOADED", ignoreCase = true) || "UNLOADED" == shpItemMaster.statusCd) {
                                    val itemQuantity: Double = presenter.shipmentLineItemRepository
                                        .getLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId)
                                    presenter.shipmentLineItemRepository
                                        .updateLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, itemQuantity, mode, true)
                                    presenter.shipmentLineItemRepository
                                        .updateLineItemStatus(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, "UNLOADED", true)
                                }
                            }
                        }else{
                            if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                                // Load
                                val itemQuantity: Double = presenter.shipmentLineItemRepository
                                    .getLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId)
                                presenter.shipmentLineItemRepository
                                    .updateLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, itemQuantity, mode, true)
                                presenter.shipmentLineItemRepository
                                    .updateLineItemStatus(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, "LOADED", true)
                            } else if (mode.equals("MODE_UNLOAD", ignoreCase = true)) {
                                val itemQuantity: Double = presenter.shipmentLineItemRepository
                                    .getLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId)
                                presenter.shipmentLineItemRepository
                                    .updateLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, itemQuantity, mode, true)
                                presenter.shipmentLineItemRepository
                                    .updateLineItemStatus(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, "UNLOADED", true)
                            }
                        }
                    }
                }
            }
        }

    } else if (presenter.isManifest && presenter.isOrderClubbed && !presenter.isMultiSelected && presenter.manifestId == "" && scmWithManifestIds.isNotEmpty() && manifestIds.isNotEmpty()
    ) {

        // The empty default and the inner check mirror the branch above. The condition already
        // guarantees a non-empty scmWithManifestIds, so the lookup always runs, and the crate and
        // item work below repeats the previous branch step for step.
        var crateArray: List<ShipmentLocationBean> = ArrayList()
        if (scmWithManifestIds.isNotEmpty()) {
            // By Client Node
            val locationIds = presenter.shipmentLocationRepository.findLocationIdsByClientNode(
                presenter.shipmentLocation!!.clientNodeId,
                presenter.shipmentLocation!!.deliveryTypeCd,
                scmWithManifestIds
            )

            crateArray = when {
                mode.equals("MODE_LOAD", ignoreCase = true) -> {
                    presenter.shipmentLocationRepository.findLocationsByStatusList(
                        locationIds,
                        "('PACKED','LOADED','UNLOADED')",
                        presenter.isOrderClubbed,
                        false,
                        presenter.selectedManifestId

                    )
                }
                else -> {
                    presenter.shipmentLocationRepository.findLocationsByStatusList(
                        locationIds,
                        "('LOADED','UNLOADED')",
                        presenter.isOrderClubbed,
                        false,
                        presenter.selectedManifestId

                    )
                }
            }
        }
        for (k in crateArray.indices) {
            val shpLocation = crateArray.get(k)
            val crateLineItemList = shpLocation.shipmentCrateMobileDTOsBeans

            if (crateLineItemList != null && crateLineItemList.size > 0) {

                for (l in 0 until crateLineItemList.size) {
                    val crateMobileDto = crateLineItemList[l]

                    if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                        // Load
                        if (crateMobileDto.statusCd.equals("PACKED", ignoreCase = true) || "LOADED" == crateMobileDto.statusCd) {
                            val crateAmount: Double = presenter.shipmentCrateRepository
                                .getLineItemAmount(crateMobileDto.shipmentMappingId)
                            presenter.shipmentCrateRepository
                                .updateCrateAmount(crateMobileDto.shipmentMappingId, "LOADED", true, crateAmount, "Load")
                            presenter.shipmentLocationRepository.updateStatusForLocation(crateMobileDto.shipmentId, ShipmentLocationBean.STATE_ONE)
                        } // Unload
                    } else if (mode.equals("MODE_UNLOAD", ignoreCase = true)) {
                        if (crateMobileDto.statusCd.equals("LOADED", ignoreCase = true) || "UNLOADED" == crateMobileDto.statusCd) {
                            val crateAmount: Double = presenter.shipmentCrateRepository
                                .getLineItemAmount(crateMobileDto.shipmentMappingId)
                            presenter.shipmentCrateRepository
                                .updateCrateAmount(crateMobileDto.shipmentMappingId, "UNLOADED", true, crateAmount, "Unload")
                            presenter.shipmentLocationRepository.updateStatusForLocation(crateMobileDto.shipmentId, ShipmentLocationBean.STATE_TWO)
                        }
                    }
                    for (shpItemMaster in crateMobileDto.lineItemListArray) {

                        if (presenter.menuAccessRepository.hasAccess("ADD_CRATES_ITEMS")) {
                            if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                                if (shpItemMaster.statusCd.equals("PACKED", ignoreCase = true) || "LOADED" == shpItemMaster.statusCd) {
                                    // Load
                                    val itemQuantity: Double = presenter.shipmentLineItemRepository
                                        .getLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId)
                                    presenter.shipmentLineItemRepository
                                        .updateLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, itemQuantity, mode, true)
                                    presenter.shipmentLineItemRepository
                                        .updateLineItemStatus(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, "LOADED", true)
                                } // Unload
                            } else if (mode.equals("MODE_UNLOAD", ignoreCase = true)) {
                                if (shpItemMaster.statusCd.equals("LOADED", ignoreCase = true) || "UNLOADED" == shpItemMaster.statusCd) {
                                    val itemQuantity: Double = presenter.shipmentLineItemRepository
                                        .getLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId)
                                    presenter.shipmentLineItemRepository
                                        .updateLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, itemQuantity, mode, true)
                                    presenter.shipmentLineItemRepository
                                        .updateLineItemStatus(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, "UNLOADED", true)
                                }
                            }
                        }else{
                            if (mode.equals("MODE_LOAD", ignoreCase = true)) {
                                // Load
                                val itemQuantity: Double = presenter.shipmentLineItemRepository
                                    .getLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId)
                                presenter.shipmentLineItemRepository
                                    .updateLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, itemQuantity, mode, true)
                                presenter.shipmentLineItemRepository
                                    .updateLineItemStatus(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, "LOADED", true)
                            } else if (mode.equals("MODE_UNLOAD", ignoreCase = true)) {
                                val itemQuantity: Double = presenter.shipmentLineItemRepository
                                    .getLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId)
                                presenter.shipmentLineItemRepository
                                    .updateLineItemQuantity(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, itemQuantity, mode, true)
                                presenter.shipmentLineItemRepository
                                    .updateLineItemStatus(shpItemMaster.shipmentLineItemId, crateMobileDto.shipmentMappingId, "UNLOADED", true)
                            }
                        }
                    }
                }
            }
        }
    }

    // Everything up to the time stamps depends on presenter.shipmentLocation; when it is null,
    // only sendShipmentUpdate runs after this point.
    val isTripLevelLoading = presenter.isTripLevelLoading
    val shipmentLocation = presenter.shipmentLocation
    if (shipmentLocation != null) {

        // The delivery type is written for the current location whether or not loading is trip
        // level.
        presenter.shipmentStatusRepository
            .updateStatusByColumn("typeOFDelivery", typeOfDelivery, shipmentLocation.shipmentLocationId)

        // Overall status is written only outside trip-level loading and only for orders that are
        // not clubbed; a clubbed load or unload writes nothing in this block.
        if (!isTripLevelLoading) {
            if (mode.equals("MODE_LOAD", ignoreCase = true)) { //Load Case
                if (!presenter.isOrderClubbed) { // If not club

                    // With line-item access, the item counts decide. A total of 0, or processed
                    // equal to total, gives loadedStatus 1; none processed out of a positive total
                    // gives 0; partial progress leaves the column as is. Example: total 10 with
                    // processed 10 gives 1, processed 0 gives 0, processed 4 writes nothing. Once
                    // the third test is reached, a null count throws on !!.
                    if (presenter.isLineItemAccess) {
                        if (presenter.totalItemCount.value == 0.0) {
                            presenter.shipmentStatusRepository
                                .updateStatusByColumn(
                                    "loadedStatus",
                                    1,
                                    shipmentLocation.shipmentLocationId
                                )
                        } else if ((presenter.processedItemCount.value == presenter.totalItemCount.value)) {
                            presenter.shipmentStatusRepository
                                .updateStatusByColumn(
                                    "loadedStatus",
                                    1,
                                    shipmentLocation.shipmentLocationId
                                )
                        } else if ((presenter.processedItemCount.value!!.toDouble() < presenter.totalItemCount.value!!.toDouble())) {
                            if (presenter.processedItemCount.value!!.toDouble() == 0.0) {
                                if (presenter.totalItemCount.value!!.toDouble() > 0.0) {
                                    presenter.shipmentStatusRepository
                                        .updateStatusByColumn(
                                            "loadedStatus",
                                            0,
                                            shipmentLocation.shipmentLocationId
                                        )
                                }
                            }
                        }
                    } else {
                        // Without line-item access, the load is marked complete regardless of
                        // counts.
                        presenter.shipmentStatusRepository
                            .updateStatusByColumn(
                                "loadedStatus",
                                1,
                                shipmentLocation.shipmentLocationId
                            )
                    }
                    // The location record gets status 1 after every non-clubbed load, whatever the
                    // counts decided, keyed by shipmentDetailsId.
                    presenter.shipmentLocationRepository
                        .updateStatusForLocation(
                            shipmentLocation.shipmentDetailsId,
                            1
                        )
                }
            } else if (!presenter.isOrderClubbed) { // Unload Case
                // Unload uses the same item-count rules, but the none-processed case writes -1
                // instead of 0. Example: total 6 with processed 0 gives -1, processed 6 gives 1,
                // processed 2 writes nothing.
                if (presenter.isLineItemAccess) {
                    if (presenter.totalItemCount.value == 0.0) {
                        presenter.shipmentStatusRepository
                            .updateStatusByColumn(
                                "unloadedStatus",
                                1,
                                shipmentLocation.shipmentLocationId
                            )
                    } else if ((presenter.processedItemCount.value == presenter.totalItemCount.value)) {
                        presenter.shipmentStatusRepository
                            .updateStatusByColumn(
                                "unloadedStatus",
                                1,
                                shipmentLocation.shipmentLocationId
                            )
                    } else if ((presenter.processedItemCount.value!!.toDouble() < presenter.totalItemCount.value!!.toDouble())) {
                        if (presenter.processedItemCount.value!!.toDouble() == 0.0) {
                            if (presenter.totalItemCount.value!!.toDouble() > 0.0) {
                                presenter.shipmentStatusRepository
                                    .updateStatusByColumn(
                                        "unloadedStatus",
                                        -1,
                                        shipmentLocation.shipmentLocationId
                                    )
                            }
                        }
                    }
                } else {
                    // Without line-item access, crate counts decide. No crates, or all crates
                    // processed, gives 1, and any shortfall, partial or none, gives -1. Example: 3
                    // crates with 1 processed gives -1.
                    if (presenter.totalCrateCount.value == 0 || (presenter.totalCrateCount.value == presenter.processedCrateCount.value)) {

                        presenter.shipmentStatusRepository
                            .updateStatusByColumn(
                                "unloadedStatus",
                                1,
                                shipmentLocation.shipmentLocationId
                            )
                    } else if ((
                                presenter.processedCrateCount.value!! < presenter.totalCrateCount.value!!
                                )
                    ) {
                        presenter.shipmentStatusRepository
                            .updateStatusByColumn(
                                "unloadedStatus",
                                -1,
                                shipmentLocation.shipmentLocationId
                            )
                    }
                }
                // Location status 2 is written after every non-clubbed unload, even when
                // unloadedStatus became -1.
                presenter.shipmentLocationRepository
                    .updateStatusForLocation(
                        shipmentLocation.shipmentDetailsId,
                        2
                    )
            }
        }
        // Spreads the time elapsed since the first location's recorded start evenly across
        // shipmentLocationIdArray. The !! makes that array required outside trip-level loading,
        // even without time-capture access.
        if (!isTripLevelLoading) {
            // Milliseconds per location; the integer division drops the remainder.
            var enableTimePerProduct: Long = 0
            val current = System.currentTimeMillis()
            // Stays 0 unless a start time was already captured for the first location
            var currentStartTime: Long = 0L

            val locationIds = presenter.shipmentLocationIdArray!!
            if (presenter.isCaptureLoadUnloadTimeAccess && locationIds.isNotEmpty()) {
                val startTime = presenter.shipmentStatusRepository
                    .findById(locationIds[0])
                    ?.getLoadUnloadTimeStart()?.toLong()

                // A missing or non-positive start leaves both the step and the start at 0, so
                // every location then gets 0 for its start and end stamps.
                if (startTime != null && startTime > 0) {
                    val totalTimeTaken = current - startTime
                    enableTimePerProduct = totalTimeTaken / locationIds.size
                    currentStartTime = startTime
                }
            }
            // Each location's end is the next one's start, giving consecutive slices. Example:
            // start 1,000,000, now 1,009,000 and three ids give steps of 3,000, so the windows are
            // 1,000,000–1,003,000, 1,003,000–1,006,000 and 1,006,000–1,009,000. With 10,000 ms
            // over three ids, each gets 3,333 and the last end falls 1 ms short of now.
            for (id in locationIds) {
                if (presenter.isCaptureLoadUnloadTimeAccess) {
                    presenter.shipmentStatusRepository
                        .existsAtTime(id, currentStartTime, "loadUnloadTimeStart")
                    currentStartTime += enableTimePerProduct
                    presenter.shipmentStatusRepository
                        .existsAtTime(id, currentStartTime, "loadUnloadTimeEnd")
                }

            }
        }
    }
    // Runs on every path, including a null shipmentLocation, and only after all the repository
    // writes above have been issued.
    presenter.sendShipmentUpdate(presenter.shipmentDetailsId)
}
