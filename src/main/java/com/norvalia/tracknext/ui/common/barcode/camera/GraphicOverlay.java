/*
 * The graphic list and the preview size share one lock, since callers such as BarcodeTracker can
 * add and remove graphics off the UI thread while onDraw reads them. onDraw recomputes the scale
 * factors as canvas size over preview size, and each Graphic converts preview coordinates with
 * them; e.g. a 1080x1920 canvas over a 720x1280 preview gives 1.5 on both axes.
 */
package com.norvalia.tracknext.ui.common.barcode.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** View drawn over the camera preview; holds the graphics of the detected items, scaled to preview size. */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    private final Object lock = new Object();
    private int previewWidth;
    private int previewHeight;
    private float widthScaleFactor = 1.0f;
    private float heightScaleFactor = 1.0f;
    private final List<T> graphics = new ArrayList<>();

    /**
     * Base for anything drawn on the overlay; it reads the overlay's current scale factors without
     * the lock.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float translateX(float x) {
            return x * overlay.widthScaleFactor;
        }

        public float translateY(float y) {
            return y * overlay.heightScaleFactor;
        }

        /**
         * Asks the owning overlay, not the graphic, to redraw.
         */
        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        // Invalidation is posted outside the lock, so any thread can call these; the redraw itself
        // runs on the UI thread.
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            // A graphic already present is not added again, so trackers can call add on every
            // update.
            if (!graphics.contains(graphic)) {
                graphics.add(graphic);
            }
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public List<T> getGraphics() {
        synchronized (lock) {
            // A copy taken under the lock, so later adds and removes do not change what the caller
            // iterates.
            return new ArrayList<>(graphics);
        }
    }

    public float getWidthScaleFactor() {
        return widthScaleFactor;
    }

    public float getHeightScaleFactor() {
        return heightScaleFactor;
    }

    public void setCameraInfo(int previewWidth, int previewHeight) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // Until a preview size is set, the factors keep their last values, 1.0 at first.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScaleFactor = (float) canvas.getWidth() / (float) previewWidth;
                heightScaleFactor = (float) canvas.getHeight() / (float) previewHeight;
            }
            // Drawn in insertion order, so later graphics appear on top.
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
