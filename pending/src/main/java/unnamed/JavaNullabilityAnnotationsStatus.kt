/*
 * Value holder that pairs a report level with an optional version and a second report level, with
 * equality, hashing and text built from all three fields.
 */
package unnamed

class JavaNullabilityAnnotationsStatus(
    val reportLevelBefore: ReportLevel,
    val sinceVersion: SemanticVersion? = SemanticVersion(1, 0),
    val reportLevelAfter: ReportLevel = reportLevelBefore
) {

    companion object {
        /**
         * Uses STRICT on both sides of version 1.0, because the defaults copy reportLevelBefore
         * into reportLevelAfter.
         */
        val DEFAULT : JavaNullabilityAnnotationsStatus = JavaNullabilityAnnotationsStatus(ReportLevel.STRICT)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JavaNullabilityAnnotationsStatus) return false

        if (reportLevelBefore != other.reportLevelBefore) return false
        if (sinceVersion != other.sinceVersion) return false
        if (reportLevelAfter != other.reportLevelAfter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reportLevelBefore.hashCode()
        // A null sinceVersion hashes as 0, so two statuses without a version still hash alike,
        // which keeps hashCode consistent with equals.
        result = 31 * result + (sinceVersion?.hashCode() ?: 0)
        result = 31 * result + reportLevelAfter.hashCode()
        return result
    }

    override fun toString(): String {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=$reportLevelBefore, sinceVersion=$sinceVersion, reportLevelAfter=$reportLevelAfter)"
    }

}
