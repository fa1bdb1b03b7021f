package unnamed

/**
 * A nullability [qualifier] together with whether it applies for warnings only.
 */
internal data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean = false
)
