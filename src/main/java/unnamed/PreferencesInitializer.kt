/*
 * Single-method contract that receives the preferences manager plus the labels, client property
 * and metric conversion repositories.
 */
package unnamed

interface PreferencesInitializer {
    fun initialize(preferencesManager: PreferencesManager, labelsRepository: LabelsRepository, clientPropertyRepository: ClientPropertyRepository, metricConversionRepository: MetricConversionRepository)
}
