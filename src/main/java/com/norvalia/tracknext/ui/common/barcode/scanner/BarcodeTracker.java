/*
 * Mobile Vision drives one tracker per barcode: onNewItem when it first appears, onUpdate on later
 * frames, onMissing when a frame lacks it and onDone when it is gone. The graphic joins the
 * overlay only on updates and leaves it on missing or done, while the listener, which may be null,
 * hears of the barcode only at onNewItem.
 */
package com.norvalia.tracknext.ui.common.barcode.scanner;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.norvalia.tracknext.ui.common.barcode.camera.GraphicOverlay;

import unnamed.BarcodeGraphic;

/** Follows one barcode: keeps its graphic on the overlay and tells the screen when it is detected. */
public class BarcodeTracker extends Tracker<Barcode> {

    public interface BarcodeUpdateListener {
        void onBarcodeDetected(Barcode barcode);
    }

    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeGraphic graphic;
    private final BarcodeUpdateListener listener;

    public BarcodeTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic, BarcodeUpdateListener listener) {
        this.overlay = overlay;
        this.graphic = graphic;
        this.listener = listener;
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        graphic.updateItem(item);
        if (listener != null) {
            listener.onBarcodeDetected(item);
        }
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
        // Runs every frame; the overlay ignores a graphic it already holds.
        overlay.add(graphic);
        graphic.updateItem(item);
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detections) {
        overlay.remove(graphic);
    }

    @Override
    public void onDone() {
        overlay.remove(graphic);
    }
}
