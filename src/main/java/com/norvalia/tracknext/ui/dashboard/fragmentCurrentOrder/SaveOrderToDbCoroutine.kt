/*
 * Brings the local database in line with one server response for the current-order screen, then
 * reloads the presenter's list from the database. Shipment locations are compared by id to pick
 * new, changed and dropped rows. Status rows are built for new locations and added to the
 * presenter's shared shipmentStatusDTOListOuter, and their custom fields are stored. Crates and
 * line items go through the same id comparison on their own ids. Any exception in these steps is
 * logged and swallowed, and the list reload, updateResultState and the reasons check still run
 * afterwards.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder

import android.text.TextUtils
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import unnamed.DateUtils
import unnamed.NorvaLiaConstants
import unnamed.Logger
import unnamed.Logger3
import unnamed.ShipmentAttachment
import unnamed.ShipmentCrateMobileDto
import unnamed.ShipmentLineItemDto
import unnamed.ShipmentLocationBean
import unnamed.ShipmentStatus
import com.google.gson.Gson

suspend fun CurrentOrderPresenter.saveOrderToDb(
        shipmentLocation: List<ShipmentLocationBean>?,
        shipmentCrates: List<ShipmentCrateMobileDto>?,
        shipmentLineItems: List<ShipmentLineItemDto>?
) {
    Logger.info(CurrentOrderPresenter.tag, "makeRequest Process data start")
    // Set on the presenter before any database work starts.
    isCurrentOrderTaskRunning = true
    // timeTaken
    val start = System.currentTimeMillis()
    val timeDBProcessingStart = System.currentTimeMillis()
    // Receives every ShipmentStatus built in the loop below, the same objects added to
    // shipmentStatusDTOListOuter.
    val flag1 = ArrayList<ShipmentStatus>()
    val processedShipmentIds = ArrayList<Long>()
    // Runs outside the try block, so an exception here reaches the caller and none of the steps
    // below run.
    formBuilderRepository.clearForms()

    try {
        // Collects " id ," pieces for each status built below; it is written to the log only when
        // shipmentStatusDTOListOuter is non-empty.
        var statusLocationIdProcessed : String =" "
        // With a null or empty location list this whole block is skipped: no location is inserted,
        // updated or deleted, and no status row is built.
        if (shipmentLocation != null && shipmentLocation.size > 0) {
            val newShipmentLocationIds = shipmentLocation.map { it.shipmentLocationId }
            val localDbLocationIds =
                    shipmentLocationRepository.getAllShipmentLocations().map { it.shipmentLocationId }

            // Splits local ids into those the server still sends (toSave) and those it dropped
            // (toDelete); for example, local [1,2,3] and server [2,3,4] give toSave [2,3] and
            // toDelete [1].
            val (toSave, toDelete) = localDbLocationIds.partition { newShipmentLocationIds.contains(it) }
            // Splits the server beans by whether their id is already stored; continuing the
            // example, beans 2 and 3 go to toUpd and bean 4 to newInsert.
            val (toUpd, newInsert) = shipmentLocation.partition { toSave.contains(it.shipmentLocationId) }

            Logger.info(CurrentOrderPresenter.tag, "makeRequest toUpdateShipment size: " + toUpd.size)

            // extract shipment; Shipments in 'INTRANSIT' status and 'CANCELLED'
            val inTransitShipmentToUpdate = toUpd.filter {
                // Only stored locations whose server status is INTRANSIT or CANCELLED are written
                // back; other existing rows keep their local values.
                it.locationStatusCd == "INTRANSIT" ||  it.locationStatusCd ==
                                "CANCELLED"
            }

            Logger.info(CurrentOrderPresenter.tag, "makeRequest inTransitShipmentToUpdate size: " + inTransitShipmentToUpdate.size)

            //extract new Status; ShipmentStatus which are not in the LocalDB
            val shipmentStatusRepoIds = shipmentStatusRepository.findAllIds()
            // toInsStatus holds the in-transit or cancelled updates that have no status row yet;
            // existingShipmentId holds those that already have one and is only counted in the log.
            val (existingShipmentId, toInsStatus) = inTransitShipmentToUpdate.partition { shipmentStatusRepoIds.contains(it.shipmentLocationId) }

            Logger.info(CurrentOrderPresenter.tag, "makeRequest Process data comparision finish")

            // Shipments matching the id stored under the "shipmentId" preference are passed to the repository again
            val preferenceShipmentId = preferencesManager.getLong("shipmentId", -1L)
            // -1 is the default returned when the preference is absent, so the resend count is
            // touched only when an id has been stored.
            if (preferenceShipmentId != -1L) {
                // The preference is read again for each element, giving the same id as
                // preferenceShipmentId; each matching in-transit or cancelled location gets
                // updateResendCount.
                val resendShipmentLocation = inTransitShipmentToUpdate.filter { preferencesManager.getLong("shipmentId", -1L) == it.shipmentLocationId }
                Logger.debug(CurrentOrderPresenter.tag , "resendCountLog ${resendShipmentLocation}")
                Logger.debug(CurrentOrderPresenter.tag , "resendCountLog ${resendShipmentLocation.size}")
                if(resendShipmentLocation.isNotEmpty()) {
                    for (i in resendShipmentLocation) {
                        shipmentLocationRepository.updateResendCount(i)
                    }
                }
            }

            // CurrentOrder Loop List
            val timeShipmentListStart = System.currentTimeMillis()

            // The two sources are never combined: when new locations exist, updates lacking a
            // status row get none on this pass; for example, newInsert [4] and toInsStatus [2]
            // give status only for 4.
            val shipmentLocationLoopList: List<ShipmentLocationBean> = if (newInsert.isNotEmpty()) {
                newInsert
            } else if (toInsStatus.isNotEmpty()) {
                toInsStatus
            } else {
                emptyList<ShipmentLocationBean>().toMutableList()
            }


            // Contacts are fetched only when the preference holds exactly "Y" (case-sensitive),
            // for the non-null client node ids of the loop list.
            if (preferencesManager.contains("showAdditionalContacts") && preferencesManager.getString("showAdditionalContacts").equals("Y")) {
                val nodeIds = shipmentLocationLoopList.map { it.clientNodeId }.filterNotNull()
                if (nodeIds.isNotEmpty()) {
                    fetchMultipleContacts(nodeIds)
                }

            }

            // TimeTaken
            val timing = "TimeTaken status shipmentLocationLooplist      ${shipmentLocationLoopList.size}"
            println(timing)

            // Each record appended to APICallLogs.txt starts with this timestamp format.
            var timeFormat = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
            // log Added for ShipmentSize
            var logData = timeFormat +" :  CurrentOrder_Data Size: localDB Id : "+localDbLocationIds.size+", : newShipment : "+newShipmentLocationIds.size+", : toInsert_id : "+newInsert.size+ ", : toSave : "+toSave.size+", : todelete :  "+toDelete.size+", : toUpdate : "+toUpd.size
            // Logs the counts of local ids, server ids and each partition so a run can be traced
            // afterwards.
            NorvaLiaLocationService.appendToLogFile(context, logData, "APICallLogs.txt")

            // log Added for Status Insert list Size
             timeFormat = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
             logData = timeFormat +" :  tobeNewInsert Status : "+toInsStatus.size+", : existing Ids : "+existingShipmentId.size+", : shipmentLocationLooplist  : "+shipmentLocationLoopList.size
            NorvaLiaLocationService.appendToLogFile(context, logData, "APICallLogs.txt")


            // Process for getting data intoo DB for ShipmentStatus
            Logger.info(CurrentOrderPresenter.tag, "makeRequest Process data shipmentStatus for loop started")
            // The loop variable shadows the shipmentLocation parameter; beans are changed in place
            // here and are persisted later, at the insert or update below.
            for (shipmentLocation in shipmentLocationLoopList) {
                shipmentLocation.shipmentLocationId
                // Collects the location id of every bean that gets a status row.
                processedShipmentIds.add(shipmentLocation!!.shipmentLocationId)
                val shipmentStatus = ShipmentStatus()
                shipmentStatus.shipmentId = shipmentLocation!!.shipmentDetailsId
                shipmentStatus.shipmentLocationId = shipmentLocation!!.shipmentLocationId
                shipmentStatus.locationStatusCd = shipmentLocation!!.locationStatusCd
                shipmentStatus.deliveryTypeCd = shipmentLocation!!.deliveryTypeCd
                // Pickup locations (matched ignoring case) take their times from
                // loadStartTime/loadEndTime, every other type from unLoadStartTime/unLoadEndTime;
                // if a field repeats, its last value wins.
                if (shipmentLocation!!.metaData != null && !shipmentLocation!!.metaData!!.metaData.isEmpty()) {
                    for (meta in shipmentLocation!!.metaData!!.metaData) {
                        val field = meta.field
                        if (shipmentLocation!!.deliveryTypeCd.equals(
                                        NorvaLiaConstants.PICKUP_LOCATION_TYPE,
                                        true
                                )
                        ) {
                            if ("loadStartTime" == field) {
                                shipmentStatus.loadUnloadTimeStart = meta.value
                            } else if ("loadEndTime" == field) {
                                shipmentStatus.loadUnloadTimeEnd = meta.value
                            }
                        } else {
                            if ("unLoadStartTime" == field) {
                                shipmentStatus.loadUnloadTimeStart = meta.value
                            } else if ("unLoadEndTime" == field) {
                                shipmentStatus.loadUnloadTimeEnd = meta.value
                            }
                        }
                    }
                }

                // Only "Y" in any case counts as checked in; null or any other value gives 0.
                if (shipmentLocation!!.isCheckInDone != null && shipmentLocation!!.isCheckInDone.equals(
                                "Y",
                                true
                        )
                ) {
                    shipmentStatus.checkInStatus = 1
                } else {
                    shipmentStatus.checkInStatus = 0
                }
                // A positive cash amount sets cashCollectedStatus to 0; otherwise the field keeps
                // the ShipmentStatus default.
                if (shipmentLocation!!.cashAmount > 0) {
                    shipmentStatus.cashCollectedStatus = 0
                }
                shipmentStatus.clientNodeId = shipmentLocation!!.clientNodeId.toLong()
                // Null deliveryType is replaced with "" on the bean itself, so the stored location
                // carries "".
                if (shipmentLocation!!.deliveryType == null) {
                    shipmentLocation!!.deliveryType = ""
                }
                // Calling equals on the literal means a null packageStatusCd simply does not
                // match; PICKEDUP in any case marks the bean processed before it is saved.
                if ("PICKEDUP".equals(
                                shipmentLocation!!.packageStatusCd,
                                true
                        )
                ) {
                    shipmentLocation!!.isOrderProcessed = 1
                }

                // Three ids 5, 6, 7 turn the initial " " into "  5 , 6 , 7 ,".
                statusLocationIdProcessed += " "+ shipmentStatus.shipmentLocationId + " ,"


                (shipmentStatusDTOListOuter as MutableList<ShipmentStatus>).add(shipmentStatus)

                // flag1 receives the same object just added to the shared outer list.
                flag1.add(shipmentStatus)


                /**
                 * Custom fields saving starts here
                 */
                if (shipmentLocation!!.customFields != null) {
                    // Each non-null custom field group is stored as its Gson JSON under its own
                    // tag: "order" here, "orderrequest" and "shipper" below.
                    customFieldsRepository.insert(
                        ShipmentAttachment(
                            shipmentLocation!!.shipmentDetailsId,
                            shipmentLocation!!.shipmentLocationId,
                            Gson().toJson(shipmentLocation!!.customFields),
                            0,
                            "order"
                        )
                    )
                }

                if (shipmentLocation!!.customFieldsOrderRequest != null) {
                    customFieldsRepository.insert(
                        ShipmentAttachment(
                            shipmentLocation!!.shipmentDetailsId,
                            shipmentLocation!!.shipmentLocationId,
                            Gson().toJson(shipmentLocation!!.customFieldsOrderRequest),
                            0,
                            "orderrequest"
                        )
                    )
                }

                if (shipmentLocation!!.customFieldsShipper != null) {
                    customFieldsRepository.insert(
                        ShipmentAttachment(
                            shipmentLocation!!.shipmentDetailsId,
                            shipmentLocation!!.shipmentLocationId,
                            Gson().toJson(shipmentLocation!!.customFieldsShipper),
                            0,
                            "shipper"
                        )
                    )
                }

                // Delivery type codes, split on commas
                val deliveryTypeCds: MutableList<String?> =
                        ArrayList()
                // Empty or null deliveryType becomes "", so the list then holds a single "".
                val deliveryType: String? =
                        if (!TextUtils.isEmpty(
                                        shipmentLocation!!.deliveryType
                                )
                        ) shipmentLocation!!.deliveryType else ""
                // "A,B" yields ["A","B"]; parts are not trimmed, so "A, B" yields "A" and " B".
                if (deliveryType!!.contains(",")) {
                    deliveryTypeCds.addAll(
                            mutableListOf(*deliveryType.split(",")
                                    .toTypedArray())
                    )
                } else deliveryTypeCds.add(deliveryType)

            }
            Logger.info(CurrentOrderPresenter.tag, "makeRequest Process data shipmentStatus for loop ended ")


            // Process for Inserting Data into DB
            Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment started")

            // InsertShipmentLocation
            if (newInsert.isNotEmpty()) {
                Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment insert started")
                // Runs after the loop so the in-place changes to the new beans (deliveryType,
                // isOrderProcessed) are part of what gets saved.
                val iShipment = shipmentLocationRepository.saveShipmentLocations(newInsert)
                Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment insert ended")
                timeFormat = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                logData = "$timeFormat : isDBShipmentStatusSuccess : $iShipment : toInsertShipment : ${newInsert.size}"
                NorvaLiaLocationService.appendToLogFile(context, logData , "APICallLogs.txt")
            }


            // UpdateShipmentLocation
            if (inTransitShipmentToUpdate.isNotEmpty()) {
                Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment update started")
                // Writes every in-transit or cancelled bean, including those that just got a
                // status row in the loop.
                shipmentLocationRepository.updateShipmentLocations(inTransitShipmentToUpdate)
                Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment update ended")
            }


            // deleteShipmentLocation
            if (toDelete.isNotEmpty()) {
                Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment delete started")
                // The result of containsShipmentLocations for the dropped ids is logged as the
                // location delete outcome; their status rows are removed by deleteByIdList.
                val delShipment = shipmentLocationRepository.containsShipmentLocations(toDelete.toList())
                val delStatus = shipmentStatusRepository.deleteByIdList(ArrayList(toDelete))
                Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment delete ended")

                // TimeTaken

                var timing = "TimeTaken deleted    ${delShipment} and ${delStatus}"
                println( timing)

                // Log
                timeFormat = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                logData = "$timeFormat : isDBShipmentLocDel : $delShipment"+ " : isDBShipmentStatusDel1 : $delStatus"
                NorvaLiaLocationService.appendToLogFile(context, logData, "APICallLogs.txt")

            }

            Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment ended")
        }

        // ShipmentStatus.
        val timeStatusStart = System.currentTimeMillis()
        Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment Status Insert started")
         // shipmentStatusDTOListOuter must be non-null here; otherwise the !! throws and the catch
         // skips the crate and line item steps.
         if (shipmentStatusDTOListOuter!!.size > 0) {
             val timeFormat = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
             val logData = "$timeFormat :  StatusLocationId Prepared ToBe Insert : $statusLocationIdProcessed"
             NorvaLiaLocationService.appendToLogFile(context, logData , "APICallLogs.txt")

         }
        // The whole shared list is passed, and the returned value is only written to the log.
        val isDBShipmentStatusSuccess =
            shipmentStatusRepository.isAllStatusValid(shipmentStatusDTOListOuter!!)
        Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment Status Insert ended")
        val timeFormat = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
        val statusLogData = "$timeFormat : isDBShipmentStatusSuccess : $isDBShipmentStatusSuccess : shipmentStatusDTOListOuter : ${shipmentStatusDTOListOuter!!.size}"
        NorvaLiaLocationService.appendToLogFile(context, statusLogData, "APICallLogs.txt")

        /*
        Shipment Crate data
         */
        val timeCustomfieldStart = System.currentTimeMillis()

        Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment Crate Started")
        // Crates follow the location pattern keyed by shipmentMappingId; a null or empty crate
        // list leaves stored crates untouched.
        if (!shipmentCrates.isNullOrEmpty()) {
            val allNewCrateIds = shipmentCrates.map { it.shipmentMappingId }
            val logData = "${DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : allNewCrateIds size from Network : ${allNewCrateIds.size}"
            NorvaLiaLocationService.appendToLogFile(context, logData, "APICallLogs.txt")


            val all = shipmentCrateRepository.getAll()
            val localDbCrateIds = all.map { it.shipmentMappingId }
            // Despite its name, toInsertCrateIds holds the stored ids the server still sends;
            // toDeleteCrateIds holds stored ids the server no longer sends.
            val (toInsertCrateIds, toDeleteCrateIds) = localDbCrateIds.partition { allNewCrateIds.contains(it) }
            val (updateItems, insrertItems) = shipmentCrates.partition { toInsertCrateIds.contains(it.shipmentMappingId) }


            // Dropped crates are removed first; crates unknown locally are then inserted.
            if (toDeleteCrateIds.isNotEmpty()) shipmentCrateRepository.deleteByShipmentIds(toDeleteCrateIds.toLongArray())
            shipmentCrateRepository.insertCrates(insrertItems)


            // Built from the rows read before the delete and insert, so every id in updateItems
            // has an entry and the !! lookup below finds one.
            val updateItemsIdMap = all.associateBy { it.shipmentMappingId }
            for (item in updateItems) {
                // Here oldItemStatus is the server's value and newItemStatus the stored one; a
                // crate is rewritten only when they differ ignoring case, and an empty server
                // status skips it.
                if (!TextUtils.isEmpty(item.statusCd)) {
                    val oldItemStatus = item.statusCd
                    val newItemStatus =
                            updateItemsIdMap[item.shipmentMappingId]!!.statusCd
                    if (!oldItemStatus.equals(newItemStatus, true)) {
                        // A pending offline update for the shipment keeps local changes from being
                        // overwritten by the server copy.
                        val isOrderDelivered = offlineRepository.hasPendingUpdate(item.shipmentDetailsId)
                        if (!isOrderDelivered) shipmentCrateRepository.insertCrate(item)
                    }
                }
            }
        }
        Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment Crate ended")

        // TimeTaken
        val timeCrate = System.currentTimeMillis() - timeCustomfieldStart

        val lineItemStart = System.currentTimeMillis()
        Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment LineItem Started")
        // Line items repeat the crate diff keyed by shipmentLineItemId; stored null entries are
        // dropped before comparing.
        if (!shipmentLineItems.isNullOrEmpty()) {
            val allNewOrderIds = shipmentLineItems.map { it.shipmentLineItemId }
            val logData = "${DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : allNewLineItemIds size from Server: ${allNewOrderIds.size}"
            NorvaLiaLocationService.appendToLogFile(context, logData, "APICallLogs.txt")

            val all = shipmentLineItemRepository.getAll().filterNotNull()
            val localDbOrderIds = all.map { it.shipmentLineItemId }
            val (toInsertOrderIds,toDeleteOrderIds) = localDbOrderIds.partition { allNewOrderIds.contains(it) }
            val (updateItems, insrertItems) = shipmentLineItems.partition { toInsertOrderIds.contains(it.shipmentLineItemId) }

            if (toDeleteOrderIds.isNotEmpty()) shipmentLineItemRepository.deleteRecordByShipmentLineItemIds(toDeleteOrderIds.toLongArray())
            // Unlike crates, inserts are skipped when nothing is new.
            if (insrertItems.isNotEmpty()) shipmentLineItemRepository.insertLineItems(insrertItems as ArrayList<ShipmentLineItemDto>)

            val updateItemsIdMap = all.associateBy { it.shipmentLineItemId }
            for (item in updateItems) {
                if (!TextUtils.isEmpty(item.statusCd)) {
                    val oldItemStatus = item.statusCd
                    val newItemStatus =
                            updateItemsIdMap[item.shipmentLineItemId]!!.statusCd
                    if (!oldItemStatus.equals(newItemStatus, true)) {
                        val isOrderDelivered = offlineRepository.hasPendingUpdate(item.shipmentDetailsId)
                        // A changed line item is written with updateLineItem, whereas a changed
                        // crate goes through insertCrate.
                        if (!isOrderDelivered) shipmentLineItemRepository.updateLineItem(item)
                    }
                }
            }
        }
        // Inside the try block, so an exception in an earlier step skips this call.
        fetchOrderRelayPending()

        Logger.info(CurrentOrderPresenter.tag, "makeRequest Process Shipment LineItem ended")


        // TimeTaken
        val timeUpdateCall = System.currentTimeMillis()
    } catch (e: java.lang.Exception) {
        // Any exception is logged and swallowed; the caller is not told that the save stopped part
        // way.
        Logger3.logException(e)
    }
    // Everything from here on runs whether or not the try block threw (the error is logged). The UI
    // is therefore reloaded from the database, showing the rows stored, even after a partial save.
    val timeShipmentCallStart1 = System.currentTimeMillis()


    // The list is reloaded from the database rather than taken from the response, so it reflects
    // the stored rows even after a partial save.
    shipmentLocationsList = if (isAggregatedOrders) {
        shipmentLocationRepository.getAggregatedShipmentLocations()
    } else {
        shipmentLocationRepository.getShipmentLocations()
    }


    val tdbUpdate = System.currentTimeMillis()

    val timeShipmentCallStart2 = System.currentTimeMillis()
    val timeBeforeUpdateResult = System.currentTimeMillis()
    // Called after shipmentLocationsList has been replaced, so the result state uses the fresh
    // list.
    updateResultState()


    // Reasons are fetched from the server only when none are stored under "ALL".
    if(reasonsRepository.getReasons("ALL").isEmpty()) {
        fetchReasons()
    }

}
