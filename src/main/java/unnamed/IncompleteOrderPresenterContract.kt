/*
 * Declares presenter operations over AttendedOrdersResponse.OrderData lists: fetching, sorting,
 * text search, reattempting an order and starting a trip by id.
 */
package unnamed

interface IncompleteOrderPresenterContract {
    val sortedOrders: List<AttendedOrdersResponse.OrderData>
    fun fetchCompletedOrders()
    fun searchItems(searchText: String?): List<AttendedOrdersResponse.OrderData>
    fun initOrderLists()
    fun reattemptOrder(orderData: AttendedOrdersResponse.OrderData)
    fun startTrip(id: Long)
    val isOnDemand: Boolean
    val ordersJson: String?
}
