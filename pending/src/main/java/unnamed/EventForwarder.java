/*
 * Receives measurement events and passes on only those whose key the owning bridge has registered,
 * sending the normalized name under "events" to the bridge's callback with code 2.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class EventForwarder implements AppMeasurementSdk.OnEventListener {

    public final AppMeasurementBridge2 owner;

    public EventForwarder(AppMeasurementBridge2 appMeasurementBridge2) {
        owner = appMeasurementBridge2;
    }

    @Override
    public final void onEvent(String string, String key, Bundle bundle, long l2) {
        Bundle events;
        // Unregistered keys return here, before any Bundle is built.
        if (!owner.listeners.contains(key)) return;
        events = new Bundle();
        events.putString("events", EventNames.normalize(key));
        AppMeasurementBridge2.getCallback(owner).dispatch(2, events);
    }
}
