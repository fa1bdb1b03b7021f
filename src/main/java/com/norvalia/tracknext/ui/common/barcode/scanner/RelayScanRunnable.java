package com.norvalia.tracknext.ui.common.barcode.scanner;

/** Relay order list scan (run on the UI thread): keeps each new scanned barcode and shows the scanned count. */
public class RelayScanRunnable implements Runnable {
    private final BarcodeActivity activity;
    private final String barcode;

    public RelayScanRunnable(BarcodeActivity activity, String barcode) {
        this.activity = activity;
        this.barcode = barcode;
    }

    @Override
    public void run() {
        if (!activity.scannedBarcodes.contains(barcode)) {
            activity.scannedBarcodes.add(barcode);
        }
        activity.updateScannedCount(activity.scannedBarcodes);
    }
}
