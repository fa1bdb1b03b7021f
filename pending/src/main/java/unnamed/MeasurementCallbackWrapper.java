/*
 * Wrapper whose two constructors each pass the value from d.w() to the base class, so both start
 * alike.
 */
package unnamed;

public final class MeasurementCallbackWrapper extends MeasurementBase implements ValueHolder {
    private MeasurementCallbackWrapper() {
        super(com.google.android.gms.internal.measurement.d.w());
    }

    public MeasurementCallbackWrapper(MeasurementMarker marker) {
        super(com.google.android.gms.internal.measurement.d.w());
    }
}
