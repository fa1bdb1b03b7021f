package unnamed

/**
 * An exception raised against an order, manifest or milestone. Row of TABLE_EXCEPTION_DETAILS.
 */
data class ExceptionEntity(
    var raisedExceptionId: Int,
    var moduleName: String,
    var moduleId: Long?,
    var orderNo: String,
    var manifestId: String,
    var exceptionGroupId: String,
    var exceptionCode: String,
    var exceptionName: String,
    var exceptionMessage: String,
    var exceptionType: String,
    var exceptionStage: List<String>,
    var exceptionStatus: String,
    var exceptionStageValue: String,
    var currentMilestoneId: Long?
)
