/*
 * Binder interface with a callback for a StatusResult and one for completion.
 */
package unnamed;

import android.os.IInterface;

public interface TaskResultCallback extends IInterface {
  public void onResult(StatusResult statusResult);

  public void onComplete();
}
