/*
 * Factory that the vision MultiProcessor calls once for each newly detected barcode. It returns a
 * BarcodeTracker that shares one overlay and one listener with every other tracker but has its own
 * BarcodeGraphic, so each code gets a separate box.
 */
package unnamed;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.norvalia.tracknext.ui.common.barcode.camera.GraphicOverlay;
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeTracker;

/** Makes a tracker (with its overlay graphic) for each barcode the detector finds. */
public class BarcodeProcessor implements MultiProcessor.Factory<Barcode> {
    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeTracker.BarcodeUpdateListener listener;

    public BarcodeProcessor(GraphicOverlay<BarcodeGraphic> overlay, BarcodeTracker.BarcodeUpdateListener listener) {
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // The new graphic starts with no barcode, so draw shows nothing until the tracker passes a
        // detection to updateItem.
        return new BarcodeTracker(overlay, new BarcodeGraphic(overlay), listener);
    }
}
