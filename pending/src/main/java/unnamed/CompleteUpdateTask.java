/*
 * Runs one remote completeUpdate call as a pending task. execute gets the bound service from the
 * controller's connection and passes it the controller's target and options, plus a callback built
 * from the controller and completionSource. If the call throws RemoteException, the error is
 * logged with the package name and completionSource fails with a wrapping RuntimeException.
 */
package unnamed;

import android.os.RemoteException;

/**
 * A Task to initiate completing an update
 */
public final class CompleteUpdateTask extends PendingTask
{

    public final UpdateInfoController manager;
    public final CompletionSignal completionSource;
    public final String packageName;

    public CompleteUpdateTask(UpdateInfoController manager, CompletionSignal taskCompletionSource1, CompletionSignal taskCompletionSource, String s)
    {
        // The first signal goes to the base task, while the second is kept to receive this
        // update's outcome.
        super(taskCompletionSource1);
        this.manager = manager;
        completionSource = taskCompletionSource;
        packageName = s;
    }

    @Override
    public final void execute()
    {
        try
        {
            ((UpdateService) manager.serviceConnection.getService()).completeUpdate(UpdateInfoController.getTarget(manager), UpdateInfoController.getOptions(), new UpdateResultCallback(manager, completionSource));
            return;
        }
        catch (RemoteException remoteexception)
        {
            UpdateInfoController.getLogger().error(remoteexception, "completeUpdate(%s)", new Object[] {
                packageName
            });
            completionSource.setException(new RuntimeException(remoteexception));
        }
    }
}
