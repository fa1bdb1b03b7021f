/*
 * A single process-wide holder for shipment data. It keeps a flat list of line items, the shipment
 * locations with their crates and items, dynamic structure models and two added flags. Callers
 * edit the lists by index, so each index must be valid for the current contents. The lateinit
 * locations and structure map must be assigned before they are read, or the read throws.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel

object ShipmentDataHolder {

    var mShipmentLineItemList = ArrayList<ShipmentLineItemDto>()
        private set
    private var mShipmentCrateMobileDTOsBean: ArrayList<ShipmentCrateMobileDto>? = null
    lateinit var mShipmentLocationDTOsBean: ArrayList<ShipmentLocationBean>
    private var mShipmentLineItemMobileDTOsBean: ShipmentLineItemDto? = null
    var isCrateAdded: Boolean = false
    var isItemAdded: Boolean = false
    lateinit var mDynamicStructureModel: Map<String, List<DynamicStructureModel>>

    fun addShipmentLineItem(shipmentLineItemMobileDTOsBean: ShipmentLineItemDto) {
        mShipmentLineItemList.add(shipmentLineItemMobileDTOsBean)
        mShipmentLineItemMobileDTOsBean = shipmentLineItemMobileDTOsBean
    }

    fun removeCrate(locationIndex: Int, crateIndex: Int) {
        mShipmentLocationDTOsBean[locationIndex].shipmentCrateMobileDTOsBeans.removeAt(crateIndex)
    }

    fun removeLineItem(locationIndex: Int, crateIndex: Int, itemIndex: Int) {
        val crate = mShipmentLocationDTOsBean[locationIndex].shipmentCrateMobileDTOsBeans[crateIndex]
        // lineItemListArray is replaced with a copy that lacks the item, and the existing list is
        // not edited in place.
        crate.lineItemListArray = crate.lineItemListArray.toMutableList().apply { removeAt(itemIndex) }
    }

    fun removeShipmentLineItem(index: Int) {
        mShipmentLineItemList.removeAt(index)
    }

    fun getShipmentLocations(): ArrayList<ShipmentLocationBean> = mShipmentLocationDTOsBean

    fun setShipmentLocations(shipmentLocations: ArrayList<ShipmentLocationBean>) {
        mShipmentLocationDTOsBean = shipmentLocations
    }

    fun getShipmentLineItemList(): ArrayList<ShipmentLineItemDto> = mShipmentLineItemList

    fun getDynamicStructureModel(): Map<String, List<DynamicStructureModel>> = mDynamicStructureModel
}
