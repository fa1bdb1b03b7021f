/*
 * Calls the bound update-info service with the parent's package name, a request bundle built for
 * the tag, and a callback that wraps the completion source. A RemoteException is logged and turned
 * into a failure of that source.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Requests update info from the remote service and reports failures to the callback. */
public final class RequestUpdateInfoTask extends Task {
    public final UpdateInfoController parent;
    public final String tag;
    public final TaskCompletionSource callback;

    @Override
    public final void execute() {
        try {
            // The binder from the parent's connection is cast to IUpdateInfoService. Only
            // RemoteException is caught below.
            IInterface service = this.parent.serviceConnection.getService();
            ((IUpdateInfoService) service)
                    .requestUpdateInfo(
                            UpdateInfoController.getPackageName(this.parent),
                            UpdateInfoController.buildRequestBundle(this.parent, tag),
                            new RequestInstallCallback(this.parent, callback, tag));
        } catch (RemoteException e) {
            UpdateInfoController.getLogger().error(e, "requestUpdateInfo(%s)", new Object[] {this.tag});
            // Wrapping the exception in a RuntimeException fails the callback's task, so anyone
            // waiting on it sees the error.
            this.callback.setException(new RuntimeException(e));
        }
    }

    public RequestUpdateInfoTask(
            UpdateInfoController parent,
            TaskCompletionSource taskCompletionSourcecallback,
            String tag,
            TaskCompletionSource callback) {
        // The first source goes to the Task superclass, while callback is the source this task
        // completes or fails.
        super(taskCompletionSourcecallback);
        this.parent = parent;
        this.tag = tag;
        this.callback = callback;
    }
}
