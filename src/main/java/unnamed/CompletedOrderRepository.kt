/*
 * Gives access to completed shipments as ShipmentDataBean, both as whole lists and as paging
 * DataSource factories, and saves one attended order or a batch of locations. The default methods
 * only forward to the abstract ones under other names, so an implementation supplies just the six
 * abstract methods.
 */
package unnamed

import androidx.paging.DataSource

interface CompletedOrderRepository {
    fun getAllCompletedOrders(): List<ShipmentDataBean>
    fun getCompletedShipmentsPaging(): DataSource.Factory<Int, ShipmentDataBean>
    fun saveAttendedOrderData(dataBean: ShipmentDataBean): Boolean
    /**
     * Elements of the list may be null.
     */
    fun addCompletedShipmentLocationDetails(shipmentLocationDTOsBeanListOuter: List<ShipmentDataBean?>): Boolean
    /**
     * Takes the same three search arguments as CompletedOrderDao.search: the display value, the
     * upper-case text and the lower-case text.
     */
    fun getAllSearchShipment(displayValue: String, upperCaseSearchText: String, lowerCaseSearchText: String): List<ShipmentDataBean>
    fun searchShipments(searchQuery: String): DataSource.Factory<Int, ShipmentDataBean>

    fun getCompletedOrders(): List<ShipmentDataBean> = getAllCompletedOrders()
    fun searchCompletedOrders(searchQuery: String): DataSource.Factory<Int, ShipmentDataBean> = searchShipments(searchQuery)
    fun findOrdersByBarcode(displayValue: String, upperCaseSearchText: String, lowerCaseSearchText: String): List<ShipmentDataBean> =
        getAllSearchShipment(displayValue, upperCaseSearchText, lowerCaseSearchText)
    fun saveOrder(dataBean: ShipmentDataBean): Boolean = saveAttendedOrderData(dataBean)
    fun insertShipmentLocations(shipmentLocationDTOsBeanListOuter: List<ShipmentDataBean?>): Boolean =
        addCompletedShipmentLocationDetails(shipmentLocationDTOsBeanListOuter)
}
