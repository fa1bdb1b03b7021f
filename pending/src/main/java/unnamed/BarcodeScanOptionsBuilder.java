/*
 * Builder whose two constructors each pass the value from n0.F() to the base class, so both start
 * in the same state.
 */
package unnamed;

public final class BarcodeScanOptionsBuilder extends BarcodeBuilderBase implements MessageLite3 {
    private BarcodeScanOptionsBuilder() {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0.F());
    }

    public BarcodeScanOptionsBuilder(BarcodeOptionsDescriptor barcodeOptionsDescriptor) {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0.F());
    }
}
