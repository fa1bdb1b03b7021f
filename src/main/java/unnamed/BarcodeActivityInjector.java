package unnamed;

import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity;

/**
 * Fills the injectable fields of the given BarcodeActivity instance.
 */
public interface BarcodeActivityInjector {
    void injectBarcodeActivity(BarcodeActivity instance);
}
