package unnamed;

import android.os.IInterface;

/**
 * Extends IInterface, so every implementation must also provide asBinder().
 */
public interface BarcodeScannerService extends IInterface {
    /**
     * Creates a new scanner object and returns it.
     */
    BarcodeScanner newBarcodeScanner(ParcelRequest context, ScannerOptions options);
}
