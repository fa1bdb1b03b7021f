package unnamed

/**
 * Sealed, so a when over these states can be exhaustive without an else branch.
 */
sealed class TripDetailsState {

    data class TripDetailsSuccess(
        val orders: List<TripOrderDetailsModel.DataResults>,
        val labelsRepository: LabelsRepository,
        val metricConversionRepository: MetricConversionRepository,
        val preferencesManager: PreferencesManager
    ) : TripDetailsState()

    data class TripHeaderSuccess(
        val summary : TripHeaderResponse.TripHeaderData
    ) : TripDetailsState()

    /**
     * Carries only the message text to display when there is nothing else to show.
     */
    data class ShowEmptyState(
        val message: String
    ) : TripDetailsState()
}
