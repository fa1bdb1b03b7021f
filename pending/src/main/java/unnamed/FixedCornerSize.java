/*
 * Supplies one constant corner size whatever bounds are passed, with equals and hashCode based on
 * that size so two instances of equal size compare equal.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSizeProvider {

    private final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FixedCornerSize)) {
            return false;
        }
        FixedCornerSize that = (FixedCornerSize) o;
        return this.size == that.size;
    }

    @Override
    public int hashCode() {
        // The float is boxed into a one-element array, so the hash is 31 plus Float.hashCode of
        // the size.
        return Arrays.hashCode(new Object[]{size});
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
