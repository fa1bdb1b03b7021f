package unnamed

/**
 * An exception raised against an order, manifest or milestone. Row of TABLE_EXCEPTION_DETAILS.
 */
data class ExceptionEntity(
    val raisedExceptionId: Int,
    val moduleName: String,
    val moduleId: Long?,
    val orderNo: String,
    val manifestId: String,
    val exceptionGroupId: String,
    val exceptionCode: String,
    val exceptionName: String,
    val exceptionMessage: String,
    val exceptionType: String,
    val exceptionStage: List<String>,
    val exceptionStatus: String,
    val exceptionStageValue: String,
    val currentMilestoneId: Long?
)
