package unnamed

/**
 * What the order details screen is told to show: a page of orders (with the repositories the
 * adapter formats them with), the header totals, the toolbar title, or the empty-state message.
 */
sealed class SummaryOrderDetailsState {

    data class OrdersLoaded(
        val orders: List<TripOrderDetailsModel.DataResults>,
        val labelsRepository: LabelsRepository,
        val metricConversionRepository: MetricConversionRepository,
        val preferencesManager: PreferencesManager
    ) : SummaryOrderDetailsState()

    data class HeaderLoaded(val header: TripHeaderResponse.TripHeaderData) : SummaryOrderDetailsState()

    data class ToolbarLoaded(val title: String) : SummaryOrderDetailsState()

    data class ErrorLoaded(val message: String) : SummaryOrderDetailsState()
}
