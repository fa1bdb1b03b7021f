/*
 * Both constructors seed the superclass with o0.G(); the public one takes a BarcodeBuilderAccess
 * argument it does not read.
 */
package unnamed;

public final class BarcodeScannerBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.j {

    public BarcodeScannerBuilder(BarcodeBuilderAccess access) {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.G());
    }

    private BarcodeScannerBuilder() {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.G());
    }
}
