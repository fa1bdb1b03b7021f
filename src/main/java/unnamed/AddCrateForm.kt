package unnamed

/**
 * What the add-crate screen renders next, published by AddCratePresenter:
 * Default = toolbar, MenuAccess = the crate form, Labels = leave-screen confirmation,
 * Crate = submit of the entered crate.
 */
sealed class AddCrateForm {
    data class Crate(
        val labelsRepository: LabelsRepository,
        val clientPropertyRepository: ClientPropertyRepository,
        val preferenceManager: PreferencesManager,
        val metricConversionRepository: MetricConversionRepository,
        val shipmentCrateRepository: ShipmentCrateDao
    ) : AddCrateForm()

    data class MenuAccess(
        val labelsRepository: LabelsRepository,
        val clientPropertyRepository: ClientPropertyRepository,
        val preferenceManager: PreferencesManager,
        val metricConversionRepository: MetricConversionRepository,
        val accessHelper: MenuAccessRepository
    ) : AddCrateForm()

    data class Labels(val labelsRepository: LabelsRepository) : AddCrateForm()

    data class Default(val labelsRepository: LabelsRepository) : AddCrateForm()
}
