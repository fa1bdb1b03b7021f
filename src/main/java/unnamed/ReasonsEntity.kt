package unnamed

/**
 * One reason (for example a not-delivered reason) from the client reference master. Row of TABLE_REASONS.
 */
data class ReasonsEntity(
    val clientRefMasterId: Long,
    val clientRefMasterType: String,
    val clientRefMasterCd: String,
    @get:JvmName("getIsDeleteFl")
    val isDeleteFl: String,
    val reasonCd: String,
    val reasonName: String,
    val reasonId: Long,
    val sequence: Long
)
