/*
 * Extends IInterface, so implementations also expose a binder; it declares connection callbacks,
 * event logging with a Bundle, user events and callback registration.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AppMeasurementProxy extends IInterface {
    void disconnect();

    void logEventWithBundle(String origin, Bundle param, String name, long timestamp, boolean active);

    void onConnected();

    void onUserEvent(String origin, String param, String name);

    void registerCallback(String origin, String param, String name, TagManagerLoadContainerCallback tagAis);
}
