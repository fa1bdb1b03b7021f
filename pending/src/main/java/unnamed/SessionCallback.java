/*
 * Android IInterface callback whose notifyCompleted delivers a CallbackResult.
 */
package unnamed;

import android.os.IInterface;

public interface SessionCallback extends IInterface {
    void notifyCompleted(CallbackResult result);
}
