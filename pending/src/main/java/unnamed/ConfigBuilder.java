/*
 * Value holder on MeasurementBase; each constructor passes the base class the result of z.w(), and
 * the private one takes no arguments.
 */
package unnamed;

public final class ConfigBuilder extends MeasurementBase implements ValueHolder {
    private ConfigBuilder() {
        super(com.google.android.gms.internal.measurement.z.w());
    }

    public ConfigBuilder(MeasurementParams params) {
        super(com.google.android.gms.internal.measurement.z.w());
    }
}
