/*
 * Static accessor returning the UpdateManager from the context's ServiceLocator instance; the
 * class cannot be instantiated.
 */
package unnamed;

import android.content.Context;

public final class ManagerProvider {

  private ManagerProvider() {}

  public static UpdateManager getManager(Context context) {
    return ServiceLocator.getInstance(context).getUpdateManager();
  }
}
