package unnamed;

import com.norvalia.tracknext.ui.common.barcode.barcodeScanner.BarcodeScannerActivity;

/**
 * Fills the injectable fields of the given BarcodeScannerActivity instance.
 */
public interface BarcodeScannerActivityInjector {
    void injectBarcodeScannerActivity(BarcodeScannerActivity instance);
}
