/*
 * Builder whose two constructors both pass the instance from f.x() to MeasurementMessageBuilder.
 */
package unnamed;

public final class MeasurementValueImpl extends MeasurementMessageBuilder implements MeasurementMessageOrBuilder {
    private MeasurementValueImpl() {
        super(com.google.android.gms.internal.measurement.f.x());
    }

    public MeasurementValueImpl(MeasurementBuilderMarker marker) {
        super(com.google.android.gms.internal.measurement.f.x());
    }
}
