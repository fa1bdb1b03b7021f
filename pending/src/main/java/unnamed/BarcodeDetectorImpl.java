/*
 * Both constructors pass the same value from b.F() to BarcodeBuilderBase; the public one ignores
 * its access argument.
 */
package unnamed;

public final class BarcodeDetectorImpl extends BarcodeBuilderBase implements MessageLite3 {
    private BarcodeDetectorImpl() {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.b.F());
    }

    public BarcodeDetectorImpl(BarcodeDetectorImplAccess access) {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.b.F());
    }
}
