/*
 * Builder whose public constructor ignores its options argument and only delegates to the private
 * no-argument constructor.
 */
package unnamed;

public final class EmptyBarcodeRequest extends MessageLiteBuilder implements MessageLite3
{
    private EmptyBarcodeRequest() {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0.F());
    }
    public EmptyBarcodeRequest(BarcodeOptionsDescriptor whatever ) {
        this();
    }
}
