/*
 * Final builder that passes its base class the result of one fixed static call. Both constructors
 * do the same, and the public one takes options it does not read.
 */
package unnamed;

public final class BarcodeFormatBuilder extends BarcodeBuilderBase implements MessageLite3 {
    private BarcodeFormatBuilder() {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.f.F());
    }

    public BarcodeFormatBuilder(BarcodeFormatOptions options) {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.f.F());
    }
}
