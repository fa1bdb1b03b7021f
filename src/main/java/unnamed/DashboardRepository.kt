package unnamed

/**
 * Presenter of OrderDashboardActivity: loads the order summary graphs into its ProgressListener
 * and keeps the last trip-view and day-view series.
 */
interface DashboardRepository {
    fun loadDashboard()

    fun getTripData(): List<DashboardResponse.DashboardItem.GraphSeries>?

    fun getDayData(): List<DashboardResponse.DashboardItem.GraphSeries>?
}
