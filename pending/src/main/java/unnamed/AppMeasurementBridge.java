/*
 * Adapts a Google AppMeasurement instance to the AnalyticsBridge methods by forwarding each call
 * to it, and keeps no state besides that instance. Interceptors and listeners are wrapped in
 * adapters that also receive this bridge. Logged events pass the caller's origin, name, bundle and
 * timestamp through unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;

import java.util.Map;

public final class AppMeasurementBridge extends AnalyticsBridge {
  private final AppMeasurement measurement;

  public AppMeasurementBridge(AppMeasurement measurement) {
    this.measurement = measurement;
  }

  @Override
  public final void setEventInterceptor(EventInterceptor interceptor) {
    // A new adapter is made on each call, so the measurement object holds the adapter and not the
    // given interceptor.
    this.measurement.setEventInterceptor(new EventInterceptorAdapter(this, interceptor));
  }

  @Override
  public final void registerEventListener(AnalyticsEventListener listener) {
    this.measurement.registerOnMeasurementEventListener(new EventListenerAdapter(this, listener));
  }

  @Override
  public final void logEvent(String origin, String name, Bundle bundle, long eventTimestamp) {
    this.measurement.logEventInternalNoInterceptor(origin, name, bundle, eventTimestamp);
  }

  @Override
  public final Map<String, Object> getUserProperties() {
    return this.measurement.getUserProperties(true);
  }
}
