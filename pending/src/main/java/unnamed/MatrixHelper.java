/*
 * Helpers that post-multiply an OpenGL 4x4 matrix by 2D translations and by a rotation about a
 * given point.
 */
package unnamed;

import android.opengl.Matrix;

public final class MatrixHelper {
    private static final float[] sTemp = new float[16];

    /**
     * Translates to (x, y), rotates angle degrees around the z axis, then translates back. The
     * result is a rotation about (x, y) applied before the original matrix.
     */
    public static void rotateAround(float[] mat, float angle, float x, float y) {
        translate(mat, x, y);
        Matrix.rotateM(mat, 0, angle, 0, 0, 1);
        translateNegative(mat, x, y);
    }

    private MatrixHelper() {
    }

    public static void translateNegative(float[] m, float tx, float ty) {
        Matrix.translateM(m, 0, -tx, -ty, 0);
    }

    public static void translate(float[] m, float tx, float ty) {
        Matrix.translateM(m, 0, tx, ty, 0);
    }


}
