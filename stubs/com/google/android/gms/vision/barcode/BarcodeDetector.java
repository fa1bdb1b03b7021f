// Stand-in for Mobile Vision (com.google.android.gms:play-services-vision), which Maven Central
// does not serve. Plain stand-in for the camera barcode reader: there is no camera or decoder here; a frame yields the
// code that is put before the camera (putBeforeCamera, the runner's `scan CODE` step or a test's own call), and
// nothing otherwise (codes can still be typed in).
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeDetector extends Detector<Barcode> {
    /** The detectors that are open (built and not yet released): the ones a camera feeds. */
    private static final List<BarcodeDetector> open = new ArrayList<>();
    private static String codeBeforeCamera;

    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        String code = codeBeforeCamera;
        if (code != null) {
            found.put(0, new Barcode(Barcode.CODE_128, code, code, new android.graphics.Point[0]));
        }
        return found;
    }

    @Override
    public void release() {
        synchronized (open) {
            open.remove(this);
        }
        super.release();
    }

    /**
     * Holds CODE before the camera of each open detector for one frame, then takes it away (one frame more), as a
     * user who shows a code to the scanner. Returns whether a detector saw it.
     */
    public static boolean putBeforeCamera(String code) {
        List<BarcodeDetector> detectors;
        synchronized (open) {
            detectors = new ArrayList<>(open);
        }
        codeBeforeCamera = code;
        for (BarcodeDetector detector : detectors) {
            detector.receiveFrame(new Frame.Builder().setTimestampMillis(System.currentTimeMillis()).build());
        }
        codeBeforeCamera = null;
        for (BarcodeDetector detector : detectors) {
            detector.receiveFrame(new Frame.Builder().setTimestampMillis(System.currentTimeMillis()).build());
        }
        return !detectors.isEmpty();
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            BarcodeDetector detector = new BarcodeDetector();
            synchronized (open) {
                open.add(detector);
            }
            return detector;
        }
    }
}
