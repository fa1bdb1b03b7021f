/*
 * Closed set of states for the trip detail screen, where only the success case carries the trip
 * summaries plus the repositories and preferences used to show them.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.TripSummaryResponseData

sealed class TripDetailState {
    /**
     * Even the empty state carries a LabelsRepository.
     */
    data class ShowEmptyState (
        val labelsRepository: LabelsRepository
    ): TripDetailState()

    data class ShowCustomTitle(
        val toolBarTitle: String
    ): TripDetailState()

    data class TripDetailsSuccess(
        val response : List<TripSummaryResponseData>,
        val labelsRepository : LabelsRepository,
        val metricConversionRepository: MetricConversionRepository,
        val preferencesManager:PreferencesManager,
        val tripSummaryRepository: TripSummaryRepository,
        val clientPropertyRepository: ClientPropertyRepository
        ): TripDetailState()
}
