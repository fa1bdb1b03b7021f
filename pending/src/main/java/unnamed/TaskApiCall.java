/*
 * Runs a remote call through doExecute and sends any failure to completionSource through its d
 * method. Status values are wrapped in ApiException first. A DeadObjectException is recorded and
 * then rethrown, while other RemoteExceptions and runtime exceptions are only recorded.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public abstract class TaskApiCall extends ItemFilter {

  public final ui5 completionSource;

  public TaskApiCall(int requiredFeatureCount, ui5 completionSource) {
    super(requiredFeatureCount);
    this.completionSource = completionSource;
  }

  @Override
  public final void execute(ApiClient2 client) throws DeadObjectException {
    try {
      doExecute(client);
    } catch (DeadObjectException e) {
      setFailedStatus(ExceptionMapper.map(e));
      throw e;
    } catch (RemoteException e) {
      setFailedStatus(ExceptionMapper.map(e));
    } catch (RuntimeException e) {
      // Runtime exceptions reach completionSource unchanged, without going through a Status.
      completionSource.d(e);
    }
  }

  public abstract void doExecute(ApiClient2 client) throws RemoteException;

  @Override
  public final void setFailedStatus(Status status) {
    completionSource.d(new ApiException(status));
  }

  @Override
  public final void setFailure(Exception e) {
    completionSource.d(e);
  }
}
