package unnamed;

/**
 * {@link ErrorHandler} that completes the promise with the result's value when the result is in one of the handled states.
 */
public class TaskResultHandler implements ErrorHandler {

    public final ResultPromise<String> callback;

    public TaskResultHandler(ResultPromise<String> callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleResponse(TaskResult result) {

        // Finished, canceled and skipped all complete the promise with the result's value. Other
        // states return false and leave it pending.
        if (result.isFinished() ||
                result.isCanceled() || result.isSkipped()) {
            callback.setResult(result.getValue());
            return true;
        }

        return false;
    }

    @Override
    public boolean handleException(Exception e) {
        // Exceptions are never handled here.
        return false;
    }

}
