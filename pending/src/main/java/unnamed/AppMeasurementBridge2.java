/*
 * Links a measurement SDK to a MeasurementConnector listener: the constructor wraps this bridge in
 * an EventForwarder and registers that forwarder with the SDK, and the static getCallback hands
 * the stored listener to any code that holds only the bridge.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Set;

public final class AppMeasurementBridge2 {

    private final MeasurementConnector.Listener callback;
    private final AppMeasurementSdk measurementSdk;
    private final EventForwarder measurementListener;
    public final Set listeners;

    public AppMeasurementBridge2(AppMeasurementSdk appMeasurementSdk, MeasurementConnector.Listener broadcastChannel) {
        this.callback = broadcastChannel;
        this.measurementSdk = appMeasurementSdk;
        this.measurementListener = new EventForwarder(this);
        this.measurementSdk.registerOnMeasurementEventListener(this.measurementListener);
        this.listeners = new HashSet();
    }

    public static MeasurementConnector.Listener getCallback(AppMeasurementBridge2 bridge) {
        return bridge.callback;
    }
}
