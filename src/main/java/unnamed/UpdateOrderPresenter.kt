/*
 * Edits one or more shipments through a server-driven form and sends the changes either to the API
 * or to local storage. loadShipments stores the shipment ids first. start then picks a form
 * section from the crate-structure property, groups its editable fields into ORDER, CRATE and
 * LINEITEM, loads the shipments and asks the view to add one form per shipment. submitUpdates
 * takes a JSON array of edits. Online, it posts the array and, on success, merges the returned
 * crates and line items into local tables. Offline, it applies the array locally and queues it as
 * offline data.
 */
package unnamed

import android.text.TextUtils
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * clientPropertyRepository is read in the init block, so it must already be usable when this class
 * is constructed.
 */
class UpdateOrderPresenter @Inject
constructor(private val shipmentLocationRepository: ShipmentLocationRepository2,
            private val shipmentCrateRepository: ShipmentCrateDao,
            private val shipmentLineItemRepository: ShipmentLineItemRepository,
            private val formBuilderRepository: FormBuilderRepository,
            val labelsRepository: LabelsRepository,
            override val clientPropertyRepository: ClientPropertyRepository,
            override val metricConversionRepository: MetricConversionRepository,
            private val offlineRepository: OfflineRepository,
            private val menuAccessRepository: MenuAccessRepository,
            private val shipmentStatusRepository: ShipmentLocationDao2,
            val apiDataSource: ApiDataSource) : UpdateOrderContract {
    // Set by injection after construction. The form-adding loops skip their calls when this is
    // null, but the submit, render and callback paths use !! and throw.
    @JvmField
    @Inject
    var view: UpdateOrderViewContract? = null
    // Holds the fields object of the last structure element read in start; it is assigned only
    // when the structure array is non-empty.
    private lateinit var fields: JSONObject
    // Ids given to loadShipments. They must be set before start or submitUpdates, because
    // fetchShipments and saveOfflineUpdate read them and reading an unset lateinit throws.
    private lateinit var shipmentToUpdate: LongArray
    private lateinit var structureJSON: JSONArray

    private val tag = UpdateOrderPresenter::class.java.simpleName
    // Dropdown values of editable dropdown fields, keyed by field id and filled as
    // groupEditableFields walks the form; a repeated id overwrites the earlier entry.
    private val dropDownValueList = HashMap<String, DynamicStructureModel.DropDownValues?>()
    // Copy of the shipments last loaded by fetchShipments; its size decides which form gets the
    // last-position flag.
    private val shipmentArray = ArrayList<ShipmentLocationBean>()
    // SupervisorJob keeps one failed API coroutine from cancelling the scope, so later submissions
    // can still launch. No dispatcher is given, so launches run on Dispatchers.Default.
    private val scope = CoroutineScope(SupervisorJob())
    private val isMiddleMile: Boolean


    // Read once at construction; getShipmentReference uses this cached value, so this instance
    // does not see later property changes.
    init {
        this.isMiddleMile = clientPropertyRepository.isMiddleMile()
    }

    // Online, the whole array is posted as one request body and UpdateOrderCallback handles the
    // result; the view hears nothing until the callback runs. Offline, the edits are applied to
    // local tables and the same array is queued to be sent later.
    override fun submitUpdates(updateJSONArray: JSONArray, isOnline: Boolean, isRetry: Boolean) {
        Logger3.debug("UpdateOrder", updateJSONArray.toString())
        if (isOnline) {
                scope.launch {
                    apiDataSource.callApi(
                            2,
                            true,
                            ApiEndpoints.UPDATE_ORDER,
                            updateJSONArray.toString(),
                            UpdateOrderCallback(
                                    updateJSONArray,
                                    this@UpdateOrderPresenter))
                }
        } else {
            Logger3.debug(tag, "UpdateOrder offline")
            // Both steps run before the check, so the offline entry is saved even when a local
            // update failed; a failure in either one reports onOrderUpdateFailed.
            val updated = applyUpdates(updateJSONArray)
            val saved = saveOfflineUpdate(updateJSONArray)
            if (updated and saved) {
                view!!.onOrderUpdated()
                view!!.closeUpdateScreen()
            } else {
                view!!.onOrderUpdateFailed()
            }
        }
    }

    // Only stores the ids; fetchShipments reads them later.
    override fun loadShipments(mShipment: LongArray) {
        this.shipmentToUpdate = mShipment
    }

    // The last-form flag compares each index with the size of shipmentArray, as filled by the last
    // fetchShipments call, not with shipmentList; with three loaded shipments, only index 2 gets
    // true.
    override fun showShipments(mDynamicElements: Map<String, List<DynamicStructureModel>>, shipmentList: List<ShipmentLocationBean>) {
        var position = 0
        for (shipment in shipmentList) {
            view?.addShipmentForm(
                    mDynamicElements,
                    shipment,
                    getShipmentReference(shipment),
                    labelsRepository,
                    clientPropertyRepository,
                    metricConversionRepository,
                    menuAccessRepository,
                    shipmentStatusRepository,
                    position,
                    position == shipmentArray.size - 1)
            position++
        }
    }

    // The crate-level section is chosen when PROPERTY_CRATESTRUCTURE equals CRATE in any letter
    // case; otherwise, including when the property is missing, the crate-item section is used.
    override fun start() {
        val crateStructure = clientPropertyRepository.getProperty(
                NorvaLiaConstants.PROPERTY_CRATESTRUCTURE)
        val form: FormStructureListResponse.FormBean? = if (crateStructure != null && crateStructure.propertyValue.equals("CRATE", ignoreCase = true))
            findFormSection(NorvaLiaConstants.SECTION_NAME_MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATE)
        else
            findFormSection(NorvaLiaConstants.SECTION_NAME_MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATEITEM)
        if (form != null && form.structure != null) {
            // Each element's "fields" overwrites the previous one, so only the last section is
            // rendered. An empty structure renders nothing.
            structureJSON = JSONArray(form.structure!!.toString())
            for (i in 0 until structureJSON.length()) {
                val jsonStructure = structureJSON.getJSONObject(i)
                fields = jsonStructure.getJSONObject("fields")
            }
            // This check also keeps renderFormSection from reading fields, which stays unassigned
            // when the loop never ran.
            if (structureJSON.length() > 0) {
                renderFormSection(fields)
            }
        }
    }

    fun getShipmentIds(): LongArray {
        return shipmentToUpdate
    }

    fun findFormSection(sectionName: String): FormStructureListResponse.FormBean? {
        return formBuilderRepository.getFormSection(sectionName)
    }

    override fun getLabelRepository(): LabelsRepository {
        return labelsRepository
    }

    override fun getLabel(label: String, defVal: String): String {
        return CommonUtility.getLabel(label, defVal, labelsRepository)
    }

    // Ids with no matching location are skipped, so the result can be shorter than
    // shipmentToUpdate; each shipment that is kept gets its crates attached before it is returned.
    fun fetchShipments(): List<ShipmentLocationBean> {
        val shipmentList = ArrayList<ShipmentLocationBean>()
        shipmentArray.clear()
        for (id in getShipmentIds()) {
            val shipment = shipmentLocationRepository.getShipmentLocationByShipmentDetailID(id)
            if (shipment != null) {
                shipment.shipmentCrateMobileDTOsBeans = shipmentCrateRepository.findByShipmentId(1, shipment.shipmentDetailsId)
                shipmentList.add(shipment)
            }
        }
        // With no shipments, the shared holder keeps whatever it had before, while shipmentArray
        // has already been cleared above.
        if (shipmentList.size > 0) {
            shipmentArray.addAll(shipmentList)
            ShipmentDataHolder.setShipmentLocations(shipmentList)
        }
        return shipmentList
    }

    // Starts from a line item with fixed defaults and overwrites only the keys present. Numeric
    // fields arrive as strings: "12.5" gives 12.5, while "abc" or an empty string gives 0.0. A
    // non-string value for a handled key throws ClassCastException, and unknown keys are ignored.
    fun buildLineItem(itemMapObject: Map<String, Any>): ShipmentLineItem {
        val lineItem = ShipmentLineItem(0, "", 0L, 0L, "", "", 0.0, 1.0, 0.0, "", "", "0", 0.0, 0.0, "", 0, 0,
                0.0, 0.0, 0.0, 0.0)
        for ((key, value) in itemMapObject) {
            when (key) {
                "itemCd" -> lineItem.itemCd = value as String
                "itemType" -> lineItem.itemType = value as String
                "itemName" -> lineItem.itemName = value as String
                "itemQuantity" -> lineItem.itemQuantity = (
                        (value as String).toDoubleOrNull() ?: 0.0)
                "itemLength" -> lineItem.length = (
                        (value as String).toDoubleOrNull() ?: 0.0)
                "itemWeight" -> lineItem.weight = (
                        (value as String).toDoubleOrNull() ?: 0.0)
                "itemPrice" -> lineItem.itemPrice = (
                        (value as String).toDoubleOrNull() ?: 0.0)
            }
        }
        return lineItem
    }


    // With LOAD_UNLOAD_SCAN_AWB access, the AWB number is used, falling back to clientShipmentId
    // when it is null or empty. Without that access, middle-mile clients get the order number with
    // the same fallback, and all others get clientShipmentId.
    fun getShipmentReference(shipment: ShipmentLocationBean): String {
        var shipmentReferenceNo = if (menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB")) "AWBNO" else "ORDERNO"
        if (shipmentReferenceNo.equals("AWBNO", ignoreCase = true)) {
            return if (TextUtils.isEmpty(shipment.awbNumber)) shipment.clientShipmentId else shipment.awbNumber
        } else if (isMiddleMile) {
            return if (TextUtils.isEmpty(shipment.shipmentOrderNo)) shipment.clientShipmentId else shipment.shipmentOrderNo
        } else {
            return shipment.clientShipmentId
        }
    }


    // Listed keys copy string values, and numeric ones parse with a 0.0 fallback, so crateWeight
    // "2.5" gives 2.5 and "x" gives 0.0; other keys are ignored.
    fun buildCrate(crateMapObject: Map<String, Any>): ShipmentCrateEntity {
        val shipmentCrateEntity = ShipmentCrateEntity()
        for ((key, value) in crateMapObject) {
            when (key) {
                "crateCd" -> {
                    shipmentCrateEntity.crateCd = value as String
                }
                "crateType" -> {
                    shipmentCrateEntity.crateType = value as String
                }
                "crateAmount" -> {
                    shipmentCrateEntity.crateAmount = (value as String).toDoubleOrNull() ?: 0.0
                }
                "crateWeight" -> {
                    shipmentCrateEntity.crateWeight = (value as String).toDoubleOrNull() ?: 0.0
                }
                "noOfUnits" -> {
                    shipmentCrateEntity.noOfUnits = (value as String).toDoubleOrNull() ?: 0.0
                }
            }
        }
        return shipmentCrateEntity
    }

    fun buildShipment(shipmentMapObject: Map<String, Any>): ShipmentLocationEntity {
        val bean = ShipmentLocationEntity()
        for ((key, value) in shipmentMapObject) {
            // Both address keys write the same field, so when both are present, the one the map
            // yields last is kept.
            when (key) {
                "priority" -> bean.priority = value as String
                "deliveryType" -> bean.deliveryType = value as String
                "packageWeight" -> bean.packageWeight = (
                        (value as String).toDoubleOrNull() ?: 0.0)
                "startTimeWindow" -> bean.startTimeWindow = value.toString().toDoubleOrNull()?.toLong() ?: 0L
                "endTimeWindow" -> bean.endTimeWindow = value.toString().toDoubleOrNull()?.toLong() ?: 0L
                "destinationAddress" -> bean.address = value as String
                "originAddress" -> bean.address = value as String
            }
        }
        return bean
    }

    // Queues the edits as offline data, with the first shipment id as its main id and the full id
    // array alongside, so shipmentToUpdate must hold at least one id. The location id is looked up
    // for the first shipment only, so the location-id array has one element even when several
    // shipments are edited.
    fun saveOfflineUpdate(updateJSONArray: JSONArray): Boolean {
        val offlineEntry = OfflineData()
        offlineEntry.actionId = 50
        offlineEntry.dataStatus = OfflineData.STATUS_NEW
        offlineEntry.shipmentId = shipmentToUpdate[0]
        offlineEntry.setShipmentIdArray(shipmentToUpdate)
        offlineEntry.offlineData = updateJSONArray.toString()
        offlineEntry.shipmentLocationId = shipmentLocationRepository.getShipmentLocationId(shipmentToUpdate[0], "")
        offlineEntry.setShipmentLocationIdArray(longArrayOf(offlineEntry.shipmentLocationId))
        return offlineRepository.saveOfflineData(offlineEntry)
    }

    // Unknown JSON properties are ignored so that extra form attributes don't stop parsing. A
    // parse failure is printed, and then nothing is rendered or reported to the view.
    fun renderFormSection(renderObject: JSONObject) {
        println("UpdateOrderAdapter: renderFormSection: $renderObject")
        val objectMapper = ObjectMapper()
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        try {
            val dynamicPropertyHolder = objectMapper.readValue(renderObject.toString(), DynamicPropertyHolder::class.java)
            val editableFields = groupEditableFields(dynamicPropertyHolder.dynamicProperties)
            // The returned count is compared with the size of shipmentArray.
            if(renderAllShipments(editableFields) == shipmentArray.size) {
                view!!.onShipmentsRendered()
            }
        } catch (e: IOException) {
            println(e)
        }
    }

    // Walks the fields in fieldSequence order, keeps only those that are both permitted and
    // editable, and returns them grouped in a LinkedHashMap under the entity key. A group node is
    // parsed from its childNodes and recursed with CRATE or LINEITEM, and its result is merged in
    // with putAll. Example: a text field (sequence 1), a dropdown (sequence 2) and a
    // crateStructure group holding a number field give {ORDER: [text, dropdown], CRATE: [number]}.
    fun groupEditableFields(cardMap: LinkedHashMap<String, DynamicStructureModel>, entity: String = "ORDER"): Map<String, MutableList<DynamicStructureModel>> {
        val filteredCards = LinkedHashMap<String, MutableList<DynamicStructureModel>>()
        // Each entry is looked up again by key after sorting; sortedWith is stable, so fields with
        // equal sequences keep their map order.
        for ((cardKey, _) in cardMap.entries.sortedWith(EntrySequenceComparator())) {
            val field = cardMap[cardKey]
            if (field != null) {
                // The permission check also applies to group nodes, so a group that is not
                // permitted or not editable hides all of its children.
                if (field.isPermission && field.isEditable) {
                    // Any other type is dropped unless it is a node with no name and no type that
                    // has children.
                    when (field.fieldType) {
                        "dropdown" -> {
                            if (filteredCards.containsKey(entity)) {
                                val tempCards = filteredCards[entity]
                                tempCards?.add(field)
                                tempCards?.let { filteredCards.put(entity, it) }
                            } else {
                                filteredCards.put(entity, mutableListOf(field))
                            }
                            // Stored even when dropdownValues is null, so the field id still
                            // appears as a key.
                            dropDownValueList[field.id] = field.dropdownValues
                        }
                        "number", "text", "checkbox", "datetime" -> {
                            if (filteredCards.containsKey(entity)) {
                                val tempCards = filteredCards[entity]
                                tempCards?.add(field)
                                tempCards?.let { filteredCards.put(entity, it) }
                            } else {
                                filteredCards.put(entity, mutableListOf(field))
                            }
                        }
                        else -> {
                            // A field without name and type groups nested crate or line item fields
                            if (field.fieldName == null && field.fieldType == null && field.childNodes != null) {
                                val objectMapper = ObjectMapper()
                                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                                try {
                                    val dynamicPropertyHolder = objectMapper.readValue(field.childNodes.toString(),
                                            DynamicPropertyHolder::class.java)
                                    if (field.id.equals("crateStructure", ignoreCase = true)) {
                                        // putAll replaces any list already under the same key, so
                                        // a second crate group's fields replace the first group's
                                        // list instead of joining it.
                                        filteredCards.putAll(groupEditableFields(dynamicPropertyHolder.dynamicProperties,"CRATE"))
                                    } else {
                                        filteredCards.putAll(groupEditableFields(dynamicPropertyHolder.dynamicProperties,"LINEITEM"))
                                    }

                                } catch (e: IOException) {
                                    // A child group that fails to parse is skipped after its
                                    // message is printed; the remaining fields are still grouped.
                                    println(e.message)
                                }
                            }
                        }
                    }
                }
            }
        }
        return filteredCards
    }

    // Loads the shipments fresh before adding forms, so shipmentArray already matches the list
    // when each last-position flag is computed. The returned count includes shipments iterated
    // while view is null.
    fun renderAllShipments(dynamicElements: Map<String, List<DynamicStructureModel>>): Int {
        var shipmentCount = 0
        val shipmentList = fetchShipments()
        for (shipment in shipmentList) {
            view?.addShipmentForm(
                    dynamicElements,
                    shipment,
                    getShipmentReference(shipment),
                    labelsRepository,
                    clientPropertyRepository,
                    metricConversionRepository,
                    menuAccessRepository,
                    shipmentStatusRepository,
                    shipmentCount,
                    shipmentCount == shipmentArray.size - 1)
            shipmentCount++
        }
        return shipmentCount
    }

    // Walks the nested update array: shipment fields first, then each crate mapping, then each
    // line item inside it, skipping non-object entries at every level. The nested arrays are
    // removed from the Gson maps first, so buildShipment and buildCrate see only flat fields. Only
    // the shipment updates feed the returned flag; crate links and line-item updates are not
    // checked.
    fun applyUpdates(updateJSONArray: JSONArray): Boolean {
        var isUpdated = true
        var count = 0
        val length = updateJSONArray.length()
        while (count < length) {
            if (updateJSONArray.get(count) is JSONObject) {
                val shipmentObject = updateJSONArray.getJSONObject(count)
                val shipmentMap: MutableMap<String, Any> = Gson().fromJson(shipmentObject.toString(), ShipmentMapToken().type)
                Logger3.debug("UpdateOrder", "updateShipmentData"+updateJSONArray)
                if (shipmentMap.containsKey("shipmentCrateMappings")) {
                    shipmentMap.remove("shipmentCrateMappings")
                }
                if (!shipmentMap.isEmpty()) {
                    val shipment = buildShipment(shipmentMap)
                    // Because and does not short-circuit, later shipments are still written after
                    // an earlier failure, but the result stays false. A missing shipmentId makes
                    // getLong throw JSONException, which this method does not catch.
                    isUpdated = isUpdated and shipmentLocationRepository.updateShipment(shipment, shipmentObject.getLong("shipmentId"))
                }

                if (shipmentObject.has("shipmentCrateMappings")) {
                    val crateArray = shipmentObject.getJSONArray("shipmentCrateMappings")
                    var crateCount = 0
                    val crateLength = crateArray.length()
                    while (crateCount < crateLength) {
                        if (crateArray.get(crateCount) is JSONObject) {
                            val crateObject = crateArray.getJSONObject(crateCount)
                            val crateMap: MutableMap<String, Any> = Gson().fromJson(crateObject.toString(), CrateMapToken().type)
                            if (crateMap.containsKey("shipmentlineitems")) {
                                crateMap.remove("shipmentlineitems")
                            }
                            if (!crateMap.isEmpty()) {
                                val crate = buildCrate(crateMap)
                                // Crates without a crateCd are not linked, but their line items
                                // below are still processed.
                                if(!TextUtils.isEmpty(crate.crateCd)){
                                    shipmentCrateRepository.linkCrateToMapping(crate, crateObject.getLong("shipmentMappingId"))
                                }
                            }
                            if (crateObject.has("shipmentlineitems")) {
                                val itemArray = crateObject.getJSONArray("shipmentlineitems")
                                var itemCount = 0
                                val itemLength = itemArray.length()
                                while (itemCount < itemLength) {
                                    if (itemArray.get(itemCount) is JSONObject) {
                                        val itemObject = itemArray.getJSONObject(itemCount)
                                        val itemMap: MutableMap<String, Any> = Gson().fromJson(itemObject.toString(), ItemMapToken().type)
                                        if (!itemMap.isEmpty()) {
                                            val lineItem = buildLineItem(itemMap)
                                            if (!itemMap.isEmpty()) {
                                                // Each line item is tied to its parent crate's
                                                // shipmentMappingId, read from the crate object.
                                                shipmentLineItemRepository.updateLineItemById(lineItem, itemObject.getLong("shipmentLineItemId"), crateObject.getLong("shipmentMappingId"))
                                            }
                                        }
                                    }
                                    itemCount++
                                }
                            }
                        }
                        crateCount++
                    }
                }
            }
            count++
        }
        return isUpdated
    }

    // As an inner class it can reach tag and labelsRepository; the presenter reference is also
    // passed in explicitly.
    private inner class UpdateOrderCallback
    (private val updateJSONArray: JSONArray, private val presenter: UpdateOrderPresenter) : ApiCallback {

        // On 200 or 201, merges the returned crates and line items into local storage, then closes
        // the screen. On 500, shows the response message. Any other code shows the first nested
        // error message, or nothing if a level along that chain is null.
        override fun onSuccess(responseObject: JSONObject) {
            val responseData = Gson().fromJson(responseObject.toString(), UpdateOrderResponse::class.java)
            if (responseData.code == 200 || responseData.code == 201) {
                Logger3.debug("Update_OrderAPI", "RequestedData: $updateJSONArray , \n  ResponseData: $responseObject")
                // Snapshots of stored crates keyed by shipmentMappingId and of line items keyed by
                // shipmentLineItemId are taken before any writes; they decide insert versus update
                // below. A null crate map throws here.
                val storedCrates = presenter.shipmentCrateRepository.getCrateMap()!!
                val crateObjectList: MutableList<ShipmentCrateMobileDto> = ArrayList()
                val storedLineItems = presenter.shipmentLineItemRepository.lineItemMap
                val lineItemsObjectList: MutableList<ShipmentLineItemDto> = ArrayList()
                if (responseData.data.crates.size>0) {
                    Logger3.debug("Update_Ordercrate", "" + responseData.data.crates.size)
                    crateObjectList.addAll(responseData.data.crates)
                }
                if (responseData.data.items.size>0) {
                    Logger3.debug("Update_Orderitem", "" + responseData.data.items.size)
                    lineItemsObjectList.addAll(responseData.data.items)
                }
                // Both holder flags are reset on every successful response, whether or not crates
                // or items came back.
                ShipmentDataHolder.isCrateAdded = false
                ShipmentDataHolder.isItemAdded = false
                Logger3.debug(tag, "RESPONSE 11" + responseData.data)
                if (!crateObjectList.isEmpty()) {
                    val cratesList = ArrayList<ShipmentCrateMobileDto>()
                    for (`in` in 0 until crateObjectList.size) {
                        Logger3.error(tag, "UpdateOrder_Crate")
                        val newCrate = crateObjectList[`in`]
                        val oldCrate = storedCrates[newCrate.shipmentMappingId]
                        // Unknown mapping ids are marked new and batched for insertAll. Known ones
                        // are written one at a time and keep the new mark if the stored crate had
                        // it, so a locally flagged crate stays flagged after the server returns
                        // it.
                        if (oldCrate == null) {
                            Logger3.debug(tag, "Crate_insert_add_Before $newCrate")
                            newCrate.isNewCrate = 1
                            cratesList.add(newCrate)
                            Logger3.debug(tag, "Crate_insert_add_After $newCrate")
                        } else {
                            Logger3.error(tag, "Crate_insert_add_After_updatexz $newCrate")
                            val oldCrateStatus = storedCrates[newCrate.shipmentMappingId]
                            if (oldCrateStatus != null && oldCrateStatus.isNewCrate == 1) {
                                newCrate.isNewCrate = 1
                            }
                            presenter.shipmentCrateRepository.insertCrate(newCrate)
                        }
                    }
                    // This runs even with an empty batch, which happens when every returned crate
                    // already existed.
                    presenter.shipmentCrateRepository.insertAll(cratesList)
                }
                if (!lineItemsObjectList.isEmpty()) {
                    val lineItemList = ArrayList<ShipmentLineItemDto>()
                    for (item in lineItemsObjectList.indices) {
                        Logger3.debug(tag, "UpdateOrder_item")
                        val newLineItem = lineItemsObjectList[item]
                        // Same rule as for crates: unknown ids are flagged and batched, while
                        // known ones are updated in place, carrying over an existing new flag.
                        val oldLineItem = storedLineItems[newLineItem.shipmentLineItemId]
                        if (oldLineItem == null) {
                            newLineItem.isNewItem = 1
                            Logger3.debug(tag, "Line_insert_item_add_Before $newLineItem")
                            lineItemList.add(newLineItem)
                            Logger3.debug(tag, "Line_insert_item_add_After $newLineItem")
                        } else {
                            Logger3.debug(tag, "Line_insert_item_add_update $newLineItem")
                            val oldLineItemStatus = storedLineItems[newLineItem.shipmentLineItemId]
                            if (oldLineItemStatus != null && oldLineItemStatus.isNewItem == 1) {
                                newLineItem.isNewItem = 1
                            }
                            presenter.shipmentLineItemRepository.updateLineItem(newLineItem)
                        }
                    }
                    presenter.shipmentLineItemRepository.insertAll(lineItemList)
                }
                presenter.view!!.onOrderUpdated()
                presenter.view!!.closeUpdateScreen()
            } else if (responseData.code == 500) {
                presenter.view!!.showErrorMessage(responseData.message)
            } else {
                // Each step is null-safe, but get(0) on an empty list still throws
                // IndexOutOfBoundsException.
                responseData.errors?.get(0)?.details?.get(0)?.messages?.get(0)?.let {
                    presenter.view!!.showErrorMessage(it)
                }
            }
        }

        // Shows the API error with labels and then the failure state; this path writes nothing to
        // local storage.
        override fun onError(error: ApiError) {
            Logger3.debug(tag, "onError")
            presenter.view!!.showApiError(error, labelsRepository)
            presenter.view!!.onOrderUpdateFailed()
        }

    }

}
