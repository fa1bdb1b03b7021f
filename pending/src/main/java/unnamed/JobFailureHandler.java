/*
 * Uncaught-exception handler for a job thread that reports the throwable through the logger taken
 * from its task parameters.
 */
package unnamed;

public final class JobFailureHandler implements Thread.UncaughtExceptionHandler {
    private final TaskParams taskParams;

    public JobFailureHandler(TaskParams taskParams) {
        this.taskParams = taskParams;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        TaskParams taskParams = this.taskParams;
        Logger3 logger = taskParams.getLogger();
        // If there is no logger, the failure is dropped without any report.
        if (logger != null) {
            logger.logError("Job execution failed", th);
        }
    }
}
