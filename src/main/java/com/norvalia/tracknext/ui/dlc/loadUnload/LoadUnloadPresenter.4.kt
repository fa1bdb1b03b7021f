package com.norvalia.tracknext.ui.dlc.loadUnload

import android.content.Context
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BaseViewModel
import unnamed.ClientPropertyRepository
import unnamed.CollectionCopyKt
import unnamed.CollectionsThrow
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.DateUtils2
import unnamed.ExpandableRowData
import unnamed.LabelsRepository
import unnamed.LiveValue
import unnamed.LoadUnloadBarcodeRepository
import unnamed.LoadUnloadResult
import unnamed.Logger
import unnamed.MenuAccessRepository
import unnamed.OfflineData
import unnamed.OfflineRepository
import unnamed.ShipmentCrateMobileDto
import unnamed.ShipmentLineItemDto
import unnamed.ShipmentLineItemRepository
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationDao2
import unnamed.ShipmentLocationRepository2

class LoadUnloadPresenter(private val context: Context,
                          private val TAG: String,
                          private var currentMode: String,
                          private var shipmentDetailsId: Long,
                          private val menuAccessRepository: MenuAccessRepository,
                          private val labelsRepository: LabelsRepository,
                          private val offlineRepository: OfflineRepository,
                          private val clientPropertyRepository: ClientPropertyRepository,
                          private val shipmentLocationRepository: ShipmentLocationRepository2,
                          private val shipmentStatusRepository: ShipmentLocationDao2,
                          private val shipmentLineItemRepository: ShipmentLineItemRepository,
                          private val loadUnloadBarcodeRepository: LoadUnloadBarcodeRepository,
                          private var shipmentType: String,
                          private val maxJsonObjectToSend: Int) : BaseViewModel() {

	private var _errorMessage = LiveValue<String>()
	private var _result = LiveValue<LoadUnloadResult>()

	var lineItemAccess = false
	var captureLoadUnloadTimeAccess = false

	var mSelectAllOrdersClicked = false
	var isSelectAll = false           //true means select all is clicked
	var fromSelectAll = false
	var isOrderClubbed = false
	var isMultiSelected = false
    var isTripLevelLoading = false

    var isManifest = false
    private var SCAN_MODE = 0
    private var shipmentIdArray: LongArray? = null
    private var shipmentLocationIdArray: LongArray? = null
	private var shipmentLocationList: List<ShipmentLocationBean>? = null
    private var shipmentLocationId: Long = 0
    var manifestId: String? = null
	private val manifestIdList = ArrayList<String>()
    private var jsonObjectCounter = 0
	private var shipmentLocation: ShipmentLocationBean? = null
    private var expandableRowDataList: ArrayList<ExpandableRowData>? = null
    var isMultiAWBIdScanned:Boolean = false
    var isMultiCrateIdScanned:Boolean = false
    var fromLoadUnloadList = false


    fun sendLoadUnloadBatches(selectedShipmentDetailsId: Long) {
        var offlineData = OfflineData()
	    val statusTimeIds = ArrayList<Long>()

		try {
			// Clubbed orders look up the location id across shipmentLocationIdArray, and other
			// orders use the single shipmentLocationId. Any mode other than MODE_LOAD, compared
			// case-insensitively, gets the unload action id.
			if (isOrderClubbed) {
				if ("MODE_LOAD".equals(currentMode, true)) {
					offlineData.actionId = 103
				} else {
					offlineData.actionId = 303
				}

				offlineData.shipmentLocationId = shipmentStatusRepository.findLocationId(selectedShipmentDetailsId,
					shipmentLocationIdArray!!)

			} else {
				if ("MODE_LOAD".equals(currentMode, true)) {
					offlineData.actionId = 102
				} else {
					offlineData.actionId = 302
				}
				offlineData.shipmentLocationId = shipmentLocationId
			}

            offlineData.shipmentId = selectedShipmentDetailsId
			var rootObject = JSONObject()
			// A null or empty location list leaves nothing queued. The method returns after
			// filling offlineData, which is not inserted.
			if (shipmentLocationList.isNullOrEmpty()) {
				offlineData.offlineData = rootObject.toString()
				return
			}
			// The total is taken before the manifest reload below, so location counting compares
			// against this size even when the reload returns a different list.
			val totalCountOfShipmentLocationIds = shipmentLocationList!!.size
			var currentShipmentLocationCount = 0

			var shipmentCratesArray = JSONArray()

			// Manifest single selection reloads locations from the repository. Load mode accepts
			// PACKED, LOADED and UNLOADED, and unload mode only LOADED and UNLOADED. The statuses
			// are passed as one parenthesised, quoted list string.
			if (isManifest && !isMultiSelected) {
				if ("MODE_LOAD".equals(currentMode, true)) {
					//Get the Shipment Locations
					if (isOrderClubbed) {
						shipmentLocationList = CollectionCopyKt.mutableListCopy(shipmentLocationRepository.getLocationsForShipments(shipmentIdArray!!,
							"('PACKED','LOADED','UNLOADED')", isOrderClubbed,false,shipmentType))
					} else {
						shipmentLocationList = CollectionCopyKt.mutableListCopy(shipmentLocationRepository.getLocationsForShipment(shipmentDetailsId,
							"('PACKED','LOADED','UNLOADED')", isOrderClubbed,shipmentType)!!)
					}
				}
				else {
					//Get the Shipment Locations
					if (isOrderClubbed) {
						shipmentLocationList = CollectionCopyKt.mutableListCopy(shipmentLocationRepository.getLocationsForShipments(shipmentIdArray!!,
							"('LOADED','UNLOADED')", isOrderClubbed,false,shipmentType))

					} else {
						shipmentLocationList = CollectionCopyKt.mutableListCopy(shipmentLocationRepository.getLocationsForShipment(shipmentDetailsId,
							"('LOADED','UNLOADED')", isOrderClubbed,shipmentType)!!)
					}
				}
			}

			//For each of the shipment location crates has to add the shipment location crate mapping
			for (shipmentLocation:ShipmentLocationBean in shipmentLocationList!!) {
				val shipmentCrates = shipmentLocation.shipmentCrateMobileDTOsBeans
				if (shipmentCrates != null) {
					val totalShipmentCrateCount = shipmentCrates.size
					var currentCrateCount = 0
					// Only locations that have a crate list are recorded for the time fields and
					// counted toward the location total.
					statusTimeIds.add(shipmentLocation.shipmentLocationId)
					currentShipmentLocationCount++
					//for each shipment crate, a JSONObject is created
					for (crate in shipmentCrates) {
						// In load mode without line item access, UNLOADED crates are left out of
						// the payload but still counted, so currentCrateCount keeps pace with the
						// crate total.
						if (!lineItemAccess && "MODE_LOAD".equals(currentMode, true)) {
							if ("UNLOADED".equals(crate.statusCd, true)) {
								currentCrateCount++
								continue    //if line item access is not applicable
								//cannot send unloaded crates in load mode
							}
						}
						// A crate's weight is its line-item count plus one for the crate itself,
						// added to what the open batch already holds. With maxJsonObjectToSend 50,
						// a batch holding 45 and a crate with 6 line items gives 52, so the open
						// batch is queued before this crate is added.
						val maxWeightCheck: Int = jsonObjectCounter + shipmentLineItemRepository
							.getLineItemCount((shipmentLocation.shipmentDetailsId),crate.shipmentCrateMappingId) + 1
						if (maxJsonObjectToSend < maxWeightCheck) {
							if (shipmentCratesArray.length() > 0 && (shipmentCratesArray.get(0) != null)) {
								rootObject.put("shipmentCrates", shipmentCratesArray)
							}

							if ((currentShipmentLocationCount == totalCountOfShipmentLocationIds) &&
								(currentCrateCount == totalShipmentCrateCount)) {
								//for last batch add a param "isLastBatchRequest"= true in payload
								rootObject.put("isLastBatchRequest", true)
							}

							offlineData.offlineData = rootObject.toString()
							// Only a batch that actually holds crates is queued, and only then
							// does the counter go back to zero. The fresh array and root object
							// below depend on that reset.
							if (rootObject.has("shipmentCrates")) {
								offlineData.dataStatus = OfflineData.STATUS_NEW
								offlineRepository.insertOfflineData(offlineData)
								jsonObjectCounter = 0
							}

							if (jsonObjectCounter == 0) {
								//start a new batch
								shipmentCratesArray = JSONArray()
								rootObject = JSONObject()
							}
						}

						// At the start of each batch the shared offlineData is pointed at the
						// current location. Every queued row therefore carries the ids of the
						// location whose crate opened that batch.
						if (jsonObjectCounter == 0) {
							offlineData.shipmentLocationId = shipmentLocation.shipmentLocationId
							offlineData.shipmentId = shipmentLocation.shipmentDetailsId
							offlineData.dataStatus = OfflineData.STATUS_NEW
						}
						val crateJSONList = buildCrateJson(crate)

                        if(crate.isScanned){
                            shipmentCratesArray.put(crateJSONList)
                        }else{
                            shipmentCratesArray.put(crateJSONList)
                        }

						currentCrateCount++
						jsonObjectCounter++
					}
				}
			}

			if (shipmentCratesArray.length() > 0 && (shipmentCratesArray.get(0) != null)) {
				rootObject.put("shipmentCrates", shipmentCratesArray)
			}

			// Times are skipped for trip-level loading. The start time comes from the first
			// recorded location and the end time from the last, in list order, and the ids list is
			// sent with them. Unload keys are used only for MODE_UNLOAD, and load keys for every
			// other mode.
			if (captureLoadUnloadTimeAccess) {
			    if (!isTripLevelLoading){
                    if (!statusTimeIds.isEmpty()) {
                        val startShipmentStatus = shipmentStatusRepository.findById(statusTimeIds[0])!!
                        val endShipmentStatus = shipmentStatusRepository.findById(statusTimeIds[statusTimeIds.size - 1])!!

                        var startTimeParam = "loadStartTime"
                        var endTimeParam = "loadEndTime"
                        var timeIdsParam = "loadTimeLocationIds"

                        if ("MODE_UNLOAD".equals(currentMode, true)) {
                            startTimeParam = "unloadStartTime"
                            endTimeParam = "unloadEndTime"
                            timeIdsParam = "unloadTimeLocationIds"
                        }

                        rootObject.put(startTimeParam,
                            DateUtils2.formatDate(startShipmentStatus.loadUnloadTimeStart, "yyyy-MM-dd'T'HH:mm:ss'Z'"))
                        rootObject.put(endTimeParam,
                            DateUtils2.formatDate(endShipmentStatus.loadUnloadTimeEnd, "yyyy-MM-dd'T'HH:mm:ss'Z'"))
                        rootObject.put(timeIdsParam, CommonUtility.formatIdList(CollectionCopyKt.copyCollection(statusTimeIds)))
                    }
                }
            }

            // The final payload is marked as the last batch unless the flag is already set.
            if (!rootObject.has("isLastBatchRequest")) {
                rootObject.put("isLastBatchRequest", true)
            }
            var timeStampInString = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
            var v2_call_log  = timeStampInString +" : "+TAG+" : load v2 api call payload check for " +
                    "shipmentLocationId : "+shipmentLocation!!.shipmentLocationId + " "+
                    " and isLastBatchRequest value from payload is " + rootObject.get("isLastBatchRequest")
            NorvaLiaLocationService.writeLog(context,v2_call_log,"APICallLogs.txt")
			offlineData.offlineData = rootObject.toString()
			if (rootObject.has("shipmentCrates")) {
				offlineRepository.insertOfflineData(offlineData)
				rootObject = JSONObject()
			}
        }
        catch (e:Exception){
             CrashReporter.getInstance().recordException(e)
             Logger.error(TAG, e.message)
        }
    }

    fun getExpandableRowCount(): Int {
        return if (expandableRowDataList == null) {
            0
        } else {
            expandableRowDataList!!.size
        }
    }

    /**
     * Rows are rebuilt from itemsList on every call, reusing the existing list when it has
     * entries, and UPDATE_EXPANDABLE_DATA is published afterwards.
     */
    fun updateExpandableData(itemsList: List<ShipmentLocationBean>) {

        try {
            if (expandableRowDataList != null &&
                expandableRowDataList?.size!! > 0
            ) {
                expandableRowDataList!!.clear()
            } else {
                expandableRowDataList = ArrayList()
            }

            expandableRowDataList!!.addAll(ExpandableRowData.buildRows(itemsList, lineItemAccess, clientPropertyRepository, menuAccessRepository,manifestId,isOrderClubbed,manifestIdList))

            _result.publish(LoadUnloadResult("UPDATE_EXPANDABLE_DATA"))
        } catch (e:Exception) {
        }
    }

    /**
     * A null crate is ignored. An untick, meaning not a swipe but with the crate or multi-crate
     * scan set, clears loaded or unloaded units, and a swipe fills them. In load mode a PACKED
     * crate qualifies unless it is opened from the load/unload list with a LOADED sibling and
     * select-all is off. A LOADED crate qualifies only outside that list. Unload mode mirrors this
     * with LOADED and UNLOADED.
     */
    fun updateCrateStatus(crate: ShipmentCrateMobileDto?, isFromSwipe:Boolean)
    {
        if (crate == null) {
            return
        }
        // cratesStatuses holds the statuses of all crates in the same location. Without it, the
        // crate is judged only against its own status.
        if(crate.cratesStatuses == null)
        {
            crate.cratesStatuses = CollectionsThrow.wrapInList(crate.statusCd)
        }

        val lineItemStatusArray = ArrayList<String>()
        val lineItemLocalRepo = crate.lineItemListArray
        val repoBackup = crate.cratesStatuses
        var currentStatusCharacter = crate.statusCd
        if (!isFromSwipe && (isMultiCrateIdScanned || crate.isScanned))
        {
            if ("MODE_LOAD".equals(currentMode, true))
            {
                if(repoBackup != null && currentStatusCharacter != null &&
                    (("PACKED".equals(currentStatusCharacter, true) &&
                            (!fromLoadUnloadList || !repoBackup.contains("LOADED") || fromSelectAll)) || (
                            "LOADED".equals(currentStatusCharacter, true)
                                    && !fromLoadUnloadList)))
                {
                    //need to update only if packed or loaded . cuz already if its loaded,
                    //then it should be left with loadedunits
                    crate.isScanned = false
                    crate.loadedUnits = 0.0
                    if (lineItemAccess)
                    {
                        for (lineItem in lineItemLocalRepo)
                        {
                            updateLineItemStatus(lineItem, isFromSwipe, true, true)
                            lineItemStatusArray.add(lineItem.tempLineItemStatus)
                        }
                    }
                }
            }
            else if("MODE_UNLOAD".equals(currentMode, true) &&
                repoBackup != null && currentStatusCharacter != null &&
                ("UNLOADED".equals(currentStatusCharacter, true) && !fromLoadUnloadList ||
                        "LOADED".equals(currentStatusCharacter, true) &&
                        (!fromLoadUnloadList || (!repoBackup.contains("UNLOADED")) || fromSelectAll)))
            {
                crate.isScanned = false
                crate.unloadedUnits = 0.0

                // Unlike load mode, an unload untick resets line items whether or not
                // lineItemAccess is on.
                for (lineItem in lineItemLocalRepo)
                {
                    updateLineItemStatus(lineItem, isFromSwipe, true, true)
                    lineItemStatusArray.add(lineItem.tempLineItemStatus)
                }
            }
        }
        else if (isFromSwipe && currentStatusCharacter != null)
        {
            if("MODE_LOAD".equals(currentMode, true))
            {
                if(("PACKED".equals(currentStatusCharacter, true) &&
                       (!fromLoadUnloadList || (!repoBackup.contains("LOADED")) || fromSelectAll)) ||
                        ("LOADED".equals(currentStatusCharacter, true)
                        && !fromLoadUnloadList))
                {
                    crate.isScanned = true
                    if (lineItemAccess && lineItemLocalRepo != null)
                    {
                        // With line items the count shows items, not units. Three items of
                        // quantity 2, 5 and 1 give loadedUnits 8.0, totalCrates 3 and "3 / 3".
                        val totalLineItemsForCrate = lineItemLocalRepo.size
                        var totalitemQnty = 0.0

                        for (lineItem in lineItemLocalRepo)
                        {
                            updateLineItemStatus(lineItem, isFromSwipe, false, true)
                            lineItemStatusArray.add(lineItem.tempLineItemStatus)
                            totalitemQnty += lineItem.itemQuantity
                        }


						crate.loadedUnits = totalitemQnty
						crate.totalCrates = totalLineItemsForCrate
						crate.tempCrateCount = totalLineItemsForCrate.toString() + " / " + totalLineItemsForCrate
					} else {
						// Without line items the crate takes its full unit count, so noOfUnits 4.0
						// gives "4 / 4". toInt drops fractions, so 2.5 shows as "2 / 2".
						crate.loadedUnits = crate.noOfUnits
						crate.totalCrates = crate.noOfUnits.toInt()
						crate.tempCrateCount = "${crate.loadedUnits.toInt()} / ${crate.noOfUnits.toInt()}"
					}
				}
			} else if ("MODE_UNLOAD".equals(currentMode, true) &&
				repoBackup != null && ("UNLOADED".equals(currentStatusCharacter, true) &&
                                !fromLoadUnloadList || "LOADED".equals(currentStatusCharacter, true) &&
                        (!(fromLoadUnloadList) || (!repoBackup.contains("UNLOADED")) || fromSelectAll))) {
                crate.isScanned = true
                if (lineItemAccess) {
                    val totalLineItemsForCrate = lineItemLocalRepo.size
                    var totalLoadedQntyForCrate = 0.0
                    for (lineItem in lineItemLocalRepo) {
                        updateLineItemStatus(lineItem, isFromSwipe, false, true)
                        lineItemStatusArray.add(lineItem.tempLineItemStatus)
                        // Unloaded units are summed from loadedQuantity after each item is marked,
                        // since a completed unload item copies its loaded quantity.
                        totalLoadedQntyForCrate += lineItem.loadedQuantity
                    }

                    crate.totalCrates = totalLineItemsForCrate
                    crate.unloadedUnits = totalLoadedQntyForCrate
                    crate.tempCrateCount = totalLineItemsForCrate.toString() + " / " + totalLineItemsForCrate
                } else {
                    crate.totalCrates = crate.loadedUnits.toInt()
                    crate.unloadedUnits = crate.loadedUnits
                    crate.tempCrateCount = "${crate.unloadedUnits.toInt()} / ${crate.loadedUnits.toInt()}"
                }
            }
        }

        if (lineItemAccess)
        {
            // Any PARTIAL item, or a mix of COMPLETE and INCOMPLETE, makes the crate PARTIAL. All
            // COMPLETE makes it COMPLETE. Everything else, including a crate with no line items,
            // is INCOMPLETE.
            currentStatusCharacter = if((lineItemStatusArray.contains("PARTIAL"))
                ||(lineItemStatusArray.contains("COMPLETE") &&
                        lineItemStatusArray.contains("INCOMPLETE"))
                && !lineItemStatusArray.contains("PARTIAL"))
            {
                "PARTIAL"
            }
            else if (lineItemStatusArray.contains("COMPLETE") &&
                !lineItemStatusArray.contains("INCOMPLETE") &&
                !lineItemStatusArray.contains("PARTIAL"))
            {
                "COMPLETE"
            }
            else if (!lineItemStatusArray.contains("INCOMPLETE") &&
                !lineItemStatusArray.contains("PARTIAL"))
            {
                "INCOMPLETE"
            }
            else
            {
                "INCOMPLETE"
            }
            crate.tempCrateStatus = currentStatusCharacter
            // When the crate ends INCOMPLETE, its stored barcode row is removed, but only while
            // barcodes exist and SCAN_MODE is 1.
            if(currentStatusCharacter == "INCOMPLETE" && loadUnloadBarcodeRepository.hasBarcodes() && SCAN_MODE == 1){
                var crateBarcodeData = loadUnloadBarcodeRepository.findBarcodeId(crate.crateCd)
                if (crateBarcodeData != null) {
                    var rowsDeleted = loadUnloadBarcodeRepository.deleteBarcode(crateBarcodeData)
                    Logger.info(TAG,"Crate Barcode Deleted : $rowsDeleted")
                }
            }
            // The crate gets a new mutable list built from the updated items.
            crate.lineItemListArray = CollectionCopyKt.mutableListFromIterable(lineItemLocalRepo)
        }
        else
        {
            // Unload progress is measured against loadedUnits, and load progress against
            // noOfUnits. Comparisons use exact double equality. A count above its target matches
            // no branch, and tempCrateStatus keeps its earlier value.
            if ("MODE_UNLOAD".equals(currentMode, true) ||
                "LOADED".equals(currentMode, true)) {
                if (crate.unloadedUnits == 0.0) {
                    crate.tempCrateStatus = "INCOMPLETE"
                    if (loadUnloadBarcodeRepository.hasBarcodes() && SCAN_MODE == 1) {
                        var crateBarcodeData = loadUnloadBarcodeRepository.findBarcodeId(crate.crateCd)
                        if (crateBarcodeData != null) {
                            var rowsDeleted = loadUnloadBarcodeRepository.deleteBarcode(crateBarcodeData)
                            Logger.info(TAG,"Crate Barcode Deleted : $rowsDeleted")
                        }
                    }
                } else if (crate.unloadedUnits == crate.loadedUnits) {
                    crate.tempCrateStatus = "COMPLETE"
                } else if (crate.unloadedUnits < crate.loadedUnits) {
                    crate.tempCrateStatus = "PARTIAL"
                }
            } else {
                if (crate.loadedUnits == 0.0) {
                    crate.tempCrateStatus = "INCOMPLETE"
                    if (loadUnloadBarcodeRepository.hasBarcodes() && SCAN_MODE == 1) {
                        var crateBarcodeData = loadUnloadBarcodeRepository.findBarcodeId(crate.crateCd)
                        if (crateBarcodeData != null) {
                            var rowsDeleted = loadUnloadBarcodeRepository.deleteBarcode(crateBarcodeData)
                            Logger.info(TAG,"Crate Barcode Deleted : $rowsDeleted")
                        }
                    }
                } else if (crate.loadedUnits == crate.noOfUnits) {
                    crate.tempCrateStatus = "COMPLETE"
                } else if (crate.loadedUnits < crate.noOfUnits) {
                    crate.tempCrateStatus = "PARTIAL"
                }
            }
        }
    }

    /**
     * Null items are ignored. bool is true only for a swipe made while select-all is off.
     */
    fun updateLineItemStatus(lineItem: ShipmentLineItemDto?, isFromSwipe:Boolean,
                             isFromUntick: Boolean, isFromShipmentLocation: Boolean) {
        if(lineItem == null)
        {
            return
        }
        val bool = isFromSwipe && !isSelectAll

        // Callers passing isFromShipmentLocation overwrite isScanned first. An untick call, with
        // isFromUntick true, therefore enters the reset branch unless it is a swipe or
        // mSelectAllOrdersClicked is set, and a tick call falls to the marking branch.
        if(isFromShipmentLocation)
        {
            lineItem.isScanned = isFromUntick
        }
        if ((lineItem.isScanned && (!isFromSwipe && !mSelectAllOrdersClicked))||
            (lineItem.isScanned && (isSelectAll && mSelectAllOrdersClicked)))
        {
            //to reset line items to incomplete
            if("MODE_LOAD".equals(currentMode, true))
            {

                // Outside a plain swipe every item is reset. During a swipe, only PACKED items are
                // reset, or LOADED items not opened from the load/unload list.
                if((!bool || ("PACKED".equals(lineItem.statusCd, true))
                        || (("LOADED".equals(lineItem.statusCd, true))
                                && !fromLoadUnloadList)))
                {
                    lineItem.isScanned = false
                    lineItem.loadedQuantity = 0.0
                    lineItem.actualItemQuantity = 0.0
                    lineItem.tempLineItemStatus = "INCOMPLETE"
                    if(loadUnloadBarcodeRepository.hasBarcodes() && SCAN_MODE == 1){
                        var itemBarcodeData = loadUnloadBarcodeRepository.findBarcodeId(lineItem.itemCd)
                        if (itemBarcodeData != null) {
                            var rowsDeleted = loadUnloadBarcodeRepository.deleteBarcode(itemBarcodeData)
                            Logger.info(TAG,"Item Barcode Deleted : $rowsDeleted")
                        }
                    }
                }
            }
            else if("MODE_UNLOAD".equals(currentMode, true))
            {
                if((!bool || ("LOADED".equals(lineItem.statusCd, true)
                        || ("UNLOADED".equals(lineItem.statusCd, true) &&
                                !fromLoadUnloadList))))
                {
                    lineItem.isScanned = false
                    lineItem.unloadedQuantity = 0.0
                    lineItem.actualItemQuantity = 0.0
                    lineItem.tempLineItemStatus = "INCOMPLETE"
                    if(loadUnloadBarcodeRepository.hasBarcodes() && SCAN_MODE == 1){
                        var itemBarcodeData = loadUnloadBarcodeRepository.findBarcodeId(lineItem.itemCd)
                        if (itemBarcodeData != null) {
                            var rowsDeleted = loadUnloadBarcodeRepository.deleteBarcode(itemBarcodeData)
                            Logger.info(TAG,"Item Barcode Deleted : $rowsDeleted")
                        }
                    }
                }
            }
        }
        else if(!lineItem.isScanned || isFromSwipe)
        {
            // mark line items complete with their full quantity
            if("MODE_LOAD".equals(currentMode, true))
            {
                // By operator precedence, PACKED items need bool, but LOADED items outside the
                // load/unload list are marked even when bool is false.
                if((bool && ("PACKED".equals(lineItem.statusCd, true)) ||
                                ("LOADED".equals(lineItem.statusCd, true)
                                        && !fromLoadUnloadList)))
                {
                    lineItem.isScanned = true
                    lineItem.loadedQuantity = lineItem.itemQuantity
                    lineItem.actualItemQuantity = lineItem.itemQuantity
                    lineItem.tempLineItemStatus = "COMPLETE"
                }
            }
            else if("MODE_UNLOAD".equals(currentMode, true))
            {
                if((bool && ("LOADED".equals(lineItem.statusCd, true)) ||
                                ("UNLOADED".equals(lineItem.statusCd, true) &&
                                        !fromLoadUnloadList)))
                {
                    lineItem.isScanned = true
                    // Unloading completes an item with the quantity loaded, not the ordered
                    // itemQuantity.
                    lineItem.unloadedQuantity = lineItem.loadedQuantity
                    lineItem.actualItemQuantity = lineItem.loadedQuantity
                    lineItem.tempLineItemStatus = "COMPLETE"
                }
            }
        }


    }

    /**
     * A location counts as one unit. processedOrders and tempCrateCount toggle between 0 and "0 /
     * 1" on untick, and 1 and "1 / 1" on swipe.
     */
    fun updateShipmentLocationStatus(shipmentLocation: ShipmentLocationBean?,
                                     isFromSwipe:Boolean)
    {
        if(shipmentLocation == null)
        {
            return
        }
        val crateStatusArray = ArrayList<String>()
        val crateLocalRepo = if (shipmentLocation.shipmentCrateMobileDTOsBeans != null) {
            shipmentLocation.shipmentCrateMobileDTOsBeans
        } else {
            ArrayList()
        }

        if (!isFromSwipe && (isMultiAWBIdScanned || shipmentLocation.isScanned) && crateLocalRepo != null)
        {
            shipmentLocation.isScanned = isFromSwipe //set shipment location isscanned false
            shipmentLocation.processedOrders = 0 //set processed orders as 0
            shipmentLocation.tempCrateCount = "0 / 1" //set temp crate count

            for (crate in crateLocalRepo)
            {
                updateCrateStatus(crate, isFromSwipe)
                crateStatusArray.add(crate.tempCrateStatus)
            }

        }
        else if (isFromSwipe)
        {
            shipmentLocation.isScanned = true  //set shipment location isscanned true

            shipmentLocation.processedOrders = 1 //set processed orders as 1
            shipmentLocation.tempCrateCount = "1 / 1" //set temp crate count
            // Each crate receives the statuses of every crate in the location before its own
            // update, so the sibling checks in updateCrateStatus see the whole location.
            val crateStatus =
                crateLocalRepo.map { it.statusCd } //collect the status of every crate

            for (crate in crateLocalRepo)
            {
                crate.cratesStatuses = crateStatus  //set the collected statuses on each crate
                updateCrateStatus(crate, isFromSwipe)

                crateStatusArray.add(crate.tempCrateStatus)
            }
        }


    }


    fun showBarcodeMismatchError(SCAN_BARCODE_MODE: Int, barcodeText: String) {
        var type  = ""
        // Modes 0, 1, 2 and 4 name orders, crates, items and manifests. Any other mode leaves the
        // type empty, but the message is still published. Each label falls back to the bundled
        // string resource.
        when(SCAN_BARCODE_MODE){
            0 -> type = CommonUtility.getLabel("Orders",context.getString(R.string.Orders), labelsRepository)
            1 -> type = CommonUtility.getLabel("crates", context.getString(R.string.crates_title), labelsRepository)
            2 -> type = CommonUtility.getLabel("Item",
                context.getString(R.string.Items), labelsRepository)
            4 -> type =
                CommonUtility.getLabel("manifest", context.getString(R.string.manifest), labelsRepository)
        }
        var errorMessage= CommonUtility.getLabel("wrong_barcode",
            context.getString(R.string.wrong_barcode), labelsRepository)+" "+type+" - "+ barcodeText+". "+ CommonUtility.getLabel("change_barcode_settings",
            context.getString(R.string.change_barcode_settings), labelsRepository)
        // Observers get the text first, then a result carrying only the error code.
        _errorMessage.publish(errorMessage)
        Logger.error(TAG, "inside showBarcodeDifferentError $errorMessage")
        _result.publish(LoadUnloadResult(error = "barcode_mismatch"))
        Logger.error(TAG, "inside showBarcodeDifferentError "+_result.currentValue())
    }

}
