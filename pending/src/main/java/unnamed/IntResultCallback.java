/*
 * Binder interface with a single callback that receives an int result.
 */
package unnamed;

import android.os.IInterface;

public interface IntResultCallback extends IInterface {
    void onResult(int result);
}
