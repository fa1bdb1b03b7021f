package unnamed

/**
 * Presenter of OrderDashboardActivity: loads the order summary graphs into its OrderDashboardView
 * and keeps the last trip-view and day-view series.
 */
interface OrderDashboardPresenterContract {
    fun loadDashboard()

    val trips: List<DashboardResponse.DashboardItem.GraphSeries>?

    val days: List<DashboardResponse.DashboardItem.GraphSeries>?
}
