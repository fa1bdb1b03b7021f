package unnamed

/**
 * Conversion factor and display precision of one metric unit. Row of TABLE_METRIC_CONVERSION; id
 * is generated when 0.
 */
data class MetricConversionEntity(
    val id: Long,
    val conversionUnits: String,
    val precision: Int,
    val conversionMultiplier: Double
)
