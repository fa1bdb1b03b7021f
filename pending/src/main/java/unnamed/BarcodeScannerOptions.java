/*
 * Holds barcode scanner option fields around one shared default instance, which is built and
 * passed to l.x in the static initializer. parseFrom hands the bytes and registry to l.j together
 * with that default instance and casts the result back. E answers generic requests, choosing each
 * one by a numeric index.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l;

import java.util.List;

public final class BarcodeScannerOptions extends l<BarcodeScannerOptions, Builder> implements MessageLite {
    private static final BarcodeScannerOptions DEFAULT_INSTANCE;
    private int bitField0;
    private int intValue;
    /**
     * Starts at 2 and becomes 0 or 1 only through the default branch of E.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoList items = n();
    private String stringValue = "";
    private ByteString bytesValue = ByteString.EMPTY;

    static {
        BarcodeScannerOptions barcodeScannerOptions = new BarcodeScannerOptions();
        DEFAULT_INSTANCE = barcodeScannerOptions;
        l.x(BarcodeScannerOptions.class, barcodeScannerOptions);
    }

    private BarcodeScannerOptions() {
    }

    public final List getFormatsList() {
        return this.items;
    }

    // Dispatches the generated message operations by their index.
    @Override
    public final Object E(int method, Object arg0, Object arg1) {
        // Index 1 returns the memo byte, 3 the result of l.r, 4 a new instance, 5 a new Builder
        // and 6 the default instance; any other index, such as 2, takes the default branch.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return l.r(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldDescriptor.class, "", FieldType.INSTANCE, "", ""});
            case 3:
                return new BarcodeScannerOptions();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // For example, E(2, null, null) stores 0, while E(2, x, null) with any non-null x
                // stores 1.
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static BarcodeScannerOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BarcodeScannerOptions parseFrom(byte[] bArr, DefaultRegistry defaultRegistry) {
        return (BarcodeScannerOptions) l.j(DEFAULT_INSTANCE, bArr, defaultRegistry);
    }
}
