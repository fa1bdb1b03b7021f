/*
 * Listens for measurement events and passes selected ones to eventSink as a new Bundle that holds
 * the event name, its timestamp and the original params.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final EventRelay eventSink;

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Drops events whose origin is null or "crash", and names that EventNameFilter rejects;
        // the rest go out with code 3.
        if (origin != null && !origin.equals("crash") && EventNameFilter.isForwardable(name)) {
            Bundle event = new Bundle();
            event.putString("name", name);
            event.putLong("timestampInMillis", timestamp);
            event.putBundle("params", params);
            EventRelay.listenerOf(this.eventSink).deliver(3, event);
        }
    }

    public AnalyticsEventForwarder(EventRelay eventRelay) {
        this.eventSink = eventRelay;
    }
}
