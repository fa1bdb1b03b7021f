package unnamed

/** A [Runnable] which additionally stores its submission time and task context.  */
internal abstract class ScheduledTask(
    var submissionTime: Long,
    var taskContext: TaskContext
) : Runnable {

    /**
     * Defaults to submission time 0 and the DefaultTaskContext.
     */
    constructor() : this(0, DefaultTaskContext)
}
