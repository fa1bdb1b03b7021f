/*
 * Handler that binds either to a given looper or to the default-constructor looper, and records
 * the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainLooperHandler extends Handler {
  private final Looper mainLooper = Looper.getMainLooper();

  public MainLooperHandler() {
  }

  public MainLooperHandler(Looper looper) {
    super(looper);
  }
}
