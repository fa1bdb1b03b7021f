/*
 * Fills a chart area bounded by a path, with either a solid color or a drawable. On API 18 and
 * above the canvas is clipped to the path and the whole clip is painted. Below that level, colors
 * are drawn as a filled path with the shared render paint, and drawables throw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.github.mikephil.charting.animation.ChartAnimator;

/**
 * Extending Renderer that provides rendering with styled (filled,...) paths.
 */
public abstract class ClippedDataRenderer extends DataRenderer {

    public final boolean isClipSupported() {
        return AndroidVersion.getSdkInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public void drawClippedColor(Canvas canvas, Path clip, int color, int alpha) {

        // Replace the color's alpha with the given alpha.
        int filledWithAlpha = (color & 0x00FFFFFF) | (alpha << 24);

        // With color 0xFF336699 and alpha 0x80 the fill is 0x80336699, and it floods the clipped
        // area.
        if (isClipSupported()) {
            // The save and restoreToCount pair keeps the clip from affecting later drawing on the
            // same canvas.
            int save = canvas.save();
            canvas.clipPath(clip);
            canvas.drawColor(filledWithAlpha);
            canvas.restoreToCount(save);
        } else {
            // save
            Paint.Style previous = renderPaint.getStyle();
            // renderPaint is shared with other drawing, so its style and color are captured here
            // and put back after the fill.
            int previousColor = renderPaint.getColor();

            // set
            renderPaint.setStyle(Paint.Style.FILL);
            renderPaint.setColor(filledWithAlpha);

            canvas.drawPath(clip, renderPaint);

            // restore
            renderPaint.setColor(previousColor);
            renderPaint.setStyle(previous);
        }
    }

    public void drawClippedDrawable(Canvas canvas, Path clip, Drawable d) {
        if (isClipSupported()) {
            int save = canvas.save();
            canvas.clipPath(clip);
            // The drawable is stretched over the viewport's whole content rectangle, and the clip
            // trims it to the path.
            d.setBounds(
                    (int) viewPort.contentLeft(),
                    (int) viewPort.contentTop(),
                    (int) viewPort.contentRight(),
                    (int) viewPort.contentBottom());
            d.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, " +
                    "this code was run on API level " + AndroidVersion.getSdkInt() + ".");
        }
    }

    public ClippedDataRenderer(ChartAnimator animator, ChartViewPort trans) {
        super(animator, trans);
    }
}
