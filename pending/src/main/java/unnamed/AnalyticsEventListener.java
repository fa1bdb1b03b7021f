/*
 * Binder interface that receives one analytics event with its origin, name, parameters and
 * timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AnalyticsEventListener extends IInterface {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
