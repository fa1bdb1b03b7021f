/*
 * Message type whose public marker constructor delegates to the private one, which hands the base
 * class an externally built value.
 */
package unnamed;

public final class BarcodeMessage extends BarcodeBuilderBase implements MessageLite3 {

    private BarcodeMessage() {
        super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.d.F());
    }

    public BarcodeMessage(InitMarker marker) {
        this();
    }

}
