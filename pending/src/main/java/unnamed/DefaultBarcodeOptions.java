/*
 * Builder for a lite message; both constructors hand the superclass the same value from one static
 * factory call.
 */
package unnamed;

public final class DefaultBarcodeOptions extends LiteMessageBuilder implements MessageLite3 {
    private DefaultBarcodeOptions() {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0.F());
    }

    public DefaultBarcodeOptions(OptionsBuilderAccess access) {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0.F());
    }
}
