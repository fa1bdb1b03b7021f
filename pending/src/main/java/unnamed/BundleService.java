/*
 * Binder interface with one call that maps a Bundle command to a Bundle reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleService extends IInterface {

  Bundle handleCommand(Bundle bundle);
}
