/*
 * View contract for messages, a nullable list of shipment items, refresh state and hiding the
 * loading state.
 */
package unnamed

interface LabelsView {

    fun showMessage(message: String)
    fun showItems(items: List<CompletedPunchedOrder.ShipmentItem>?)
    fun setRefreshing(isRefreshing: Boolean)
    fun hideLoading()
}
