/*
 * Declares what a dashboard view exposes: pending and loaded checks, graph series input, and
 * message updates with progress.
 */
package unnamed

interface OrderDashboardView {
    fun hasPendingItems(): Boolean
    fun setItems(graphSeries: List<DashboardResponse.DashboardItem.GraphSeries?>?)
    fun isLoaded(): Boolean
    fun update(message: String?, messageType: SnackbarHelper.MessageType?, progress: Int)
}
