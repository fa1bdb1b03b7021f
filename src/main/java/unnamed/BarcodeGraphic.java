/*
 * Keeps the latest detection of one tracked barcode and draws its bounding box on the overlay as a
 * green outline with a 4-unit stroke. The box is mapped from camera-frame coordinates to overlay
 * coordinates.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;
import com.norvalia.tracknext.ui.common.barcode.camera.GraphicOverlay;

/** Draws a detected barcode's box on the overlay. */
public class BarcodeGraphic extends GraphicOverlay.Graphic {
    private final Paint rectPaint = new Paint();
    /**
     * This field is volatile because updateItem writes it and draw reads it, and the two calls may
     * run on different threads.
     */
    private volatile Barcode barcode;

    public BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);
        rectPaint.setColor(Color.GREEN);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);
    }

    public Barcode getBarcode() {
        return barcode;
    }

    public void updateItem(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The field is read once into a local so that a concurrent updateItem cannot swap the
        // barcode between the null check and the box read.
        Barcode b = barcode;
        if (b == null) {
            return;
        }
        RectF rect = new RectF(b.getBoundingBox());
        // Each edge is translated on its own axis, so the box keeps its shape under whatever
        // scaling translateX and translateY apply.
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, rectPaint);
    }
}
