package unnamed

/**
 * Query result with the columns of an exception row. Row of TABLE_EXCEPTION_DETAILS.
 */
data class ExceptionModelItems(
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
