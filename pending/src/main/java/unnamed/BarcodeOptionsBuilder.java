/*
 * Final builder that passes its base class the result of one fixed static call. Both constructors
 * do this identically, and the descriptor given to the public one is not read.
 */
package unnamed;

public final class BarcodeOptionsBuilder extends BarcodeBuilderBase implements MessageLite3 {
    private BarcodeOptionsBuilder() {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.r.F());
    }

    public BarcodeOptionsBuilder(BarcodeOptionsDescriptor barcodeOptionsDescriptor) {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.r.F());
    }
}
