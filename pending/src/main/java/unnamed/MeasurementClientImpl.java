/*
 * Both constructors hand the superclass the same value returned by b0.x().
 */
package unnamed;

public final class MeasurementClientImpl extends MeasurementBase implements ValueHolder {
  private MeasurementClientImpl() {
    super(com.google.android.gms.internal.measurement.b0.x());
  }
  public MeasurementClientImpl(MeasurementParams params) {
    super(com.google.android.gms.internal.measurement.b0.x());
  }
}
