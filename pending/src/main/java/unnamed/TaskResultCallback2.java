/*
 * Bridges an auth callback to a task completer. An error string is converted into a Status and
 * reported as a failure, while success ignores its Void result and simply completes the task.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class TaskResultCallback2 implements AuthCallback {
    public final TaskCompleter listener;

    public TaskResultCallback2(AuthRepository authRepository, TaskCompleter completer) {
        listener = completer;
    }

    @Override
    public final void onError(String error) {
        Status status = StatusFactory.toStatus(error);
        listener.setFailure(status);
    }

    @Override
    public final void onSuccess(Object unused) {
        Void void_ = (Void) unused;
        listener.complete();
    }
}
