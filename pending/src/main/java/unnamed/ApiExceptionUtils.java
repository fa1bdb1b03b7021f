/*
 * Completes a TaskCompletionSource from a Status. When status.c2() is true it gets the given
 * result; otherwise it gets an exception that ApiExceptionFactory.fromStatus builds from the
 * status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiExceptionUtils {

    public static <ResultT> void setResultOrException(Status status, ResultT result, TaskCompletionSource<ResultT> taskCompletionSource) {
        if (status.c2()) {
            taskCompletionSource.setResult(result);

        } else {
            taskCompletionSource.setException(ApiExceptionFactory.fromStatus(status));
        }
    }

    /**
     * Makes the same choice through trySetResult or trySetException, and returns the boolean that
     * call gives back.
     */
    public static <ResultT> boolean trySetResultOrException(Status status, ResultT result, TaskCompletionSource<ResultT> taskCompletionSource) {
        return status.c2() ? taskCompletionSource.trySetResult(result) : taskCompletionSource.trySetException(ApiExceptionFactory.fromStatus(status));
    }

    public static void setVoidResult(Status status, TaskCompletionSource<Void> taskCompletionSource) {
        // Passes null as the result, so a Void task succeeds with null.
        setResultOrException(status, null, taskCompletionSource);
    }
}
