package unnamed

/**
 * Room DAO for TABLE_METRIC_CONVERSION.
 */
interface MetricConversionDao : BaseDao<MetricConversionEntity> {
    fun insertAll(entities: List<MetricConversionEntity>): LongArray

    /** Rows whose conversionUnits equals the given unit. */
    fun getMetricsByKey(key: String): List<MetricConversionEntity>
}
