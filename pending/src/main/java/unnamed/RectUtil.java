package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

/**
 * Utility methods for {@link Rect} manipulation.
 */
public class RectUtil {

    /**
     * Intermediate space for transforms. Its center is the origin, so rotating or flipping about
     * the origin acts about the rect's center.
     */
    public static final RectF NORMALIZED_RECT = new RectF(-1, -1, 1, 1);

    /**
     * Private constructor to prevent initialization.
     */
    private RectUtil() {
    }

    /**
     * Gets the {@link Size} of a rect.
     */
    public static Size getRectSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static Size swapSize(Size size) {
        return new Size(size.getHeight(), size.getWidth());
    }

    /**
     * Gets a {@link Rect} with top-left corner in the origin and the specified {@code size} as
     * right-bottom corner.
     */
    public static Rect getRectOfSize(Size size) {
        return getOffsetRect(size, 0, 0);
    }

    /**
     * Gets a {@link Rect} with top-left corner is specified offset and the given {@code size} for
     * the bottom-right corner.
     */
    public static Rect getOffsetRect(Size size, int left, int top) {
        return new Rect(left, top, left + size.getWidth(), top + size.getHeight());
    }

    /**
     * Gets a {@link RectF} with top-left corner in the origin and the specified {@code size} as
     * right-bottom corner.
     */
    public static RectF getRectFOfSize(Size size) {
        return getOffsetRectF(size, 0, 0);
    }

    /**
     * Gets a {@link RectF} with top-left corner is specified offset and the given {@code size} for
     * the bottom-right corner.
     */
    public static RectF getOffsetRectF(Size size, int left, int top) {
        return new RectF(left, top, left + size.getWidth(), top + size.getHeight());
    }

    /**
     * Gets a {@link Matrix} that maps the normalized rect onto the given rect.
     */
    public static Matrix getNormalizedToRectMatrix(RectF sensorToBufferRect) {
        Matrix sensorToBuffer = new Matrix();
        // FILL scales each axis independently, so the aspect ratio is not preserved.
        sensorToBuffer.setRectToRect(NORMALIZED_RECT, sensorToBufferRect, Matrix.ScaleToFit.FILL);
        return sensorToBuffer;
    }

    /**
     * Gets a {@link Matrix} that transforms a coordinate system defined by rect1 by the
     * given angle, in clockwise degree, and flipping along the center vertical axis.
     *
     * @return the mapping matrix from rect1 to rect2.
     */
    public static Matrix getTransformMatrix(RectF rect1, RectF rect2, int rotation,
                                            boolean mirrored) {
        Matrix matrix = new Matrix();
        // Maps rect1 into the normalized square first so rotation and mirroring act about its
        // center. For example, the center of (0,0,640,480) maps to (0,0), stays there under
        // rotation, and ends at rect2's center.
        matrix.setRectToRect(rect1, NORMALIZED_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotation);
        if (mirrored) {
            // Mirroring applies after rotation, flipping x in the rotated frame.
            matrix.postScale(-1, 1);
        }
        matrix.postConcat(getNormalizedToRectMatrix(rect2));
        return matrix;
    }

    /**
     * Gets a {@link Matrix} that transforms coordinates in the {@code srcRect} coordinate system
     * to the equivalent coordinates in {@code destRect} coordinate system.
     */
    public static Matrix getRectToRectMatrix(RectF srcRect, RectF destRect,
                                             int rotation) {
        return getTransformMatrix(srcRect, destRect, rotation, false);
    }

    /**
     * Normalize the angle to an integer in [0, 360).
     */
    public static int normalizeDegrees(int angle) {
        // Java's % keeps the dividend's sign, so 360 is added before the second modulo. For
        // example, -90 becomes -90, then 270, then 270.
        return ((angle % 360) + 360) % 360;
    }

    /**
     * Checks whether the given rotation swaps width and height.
     */
    public static boolean isRotationSwappingDimensions(int rotation) {
        // Expects a normalized angle, so -90 or 45 throws.
        switch (rotation) {
            case 0:
            case 180:
                return false;
            case 90:
            case 270:
                return true;
            default:
                throw new IllegalArgumentException("Invalid rotation degrees: " + rotation);
        }
    }

    /**
     * Checks if there is any cropping effect.
     */
    public static boolean isCropped(Rect cropRect, Size sourceSize) {
        // True unless the crop starts at the origin and matches the source size exactly.
        return !(cropRect.left == 0
                && cropRect.top == 0
                && cropRect.width() == sourceSize.getWidth()
                && cropRect.height() == sourceSize.getHeight());
    }

    /**
     * Gets the rotated size given the current size and rotation degrees.
     */
    public static Size getRotatedSize(Size size, int rotation) {
        ArgumentChecks.checkArgument(rotation % 90 == 0, "Invalid rotation degrees: " + rotation);
        // Normalizing first lets -90 and 450 through. When the dimensions are not swapped, the
        // same Size instance is returned.
        return isRotationSwappingDimensions(normalizeDegrees(rotation)) ? swapSize(size) : size;
    }

    /**
     * Offsets a matrix to capture the crop rect.
     */
    public static Matrix offsetMatrixByRect(Matrix matrix, Rect crop) {
        // Copies the matrix so the caller's stays untouched. The translation comes after the
        // existing mapping and moves the crop's top-left to the origin.
        Matrix offset = new Matrix(matrix);
        offset.postTranslate(-crop.left, -crop.top);
        return offset;
    }
}
