/*
 * Immutable width and height pair; scale and divide return new instances, and toString gives the
 * form 640x480.
 */
package unnamed;

public class Dimensions {

    private static final String SEPARATOR = "x";
    private static final int TO_STRING_MAX_LENGHT = 9;

    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Swaps width and height unless d is a multiple of 180: d = 90 or -90 swaps them, while 0 or
     * 180 keeps the order.
     */
    public Dimensions(int width, int height, int d) {
        if (d % 180 == 0) {
            this.width = width;
            this.height = height;
        } else {
            this.width = height;
            this.height = width;
        }

    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Dimensions scale(float scaleFactor) {
        // The int cast truncates toward zero: (101, 50) scaled by 0.5 gives (50, 25).
        return new Dimensions((int) (width * scaleFactor), (int) (height * scaleFactor));
    }

    public Dimensions divide(int divisor) {
        return new Dimensions(width / divisor, height / divisor);
    }

    @Override
    public String toString() {
        return new StringBuilder(TO_STRING_MAX_LENGHT)
                .append(width)
                .append(SEPARATOR)
                .append(height)
                .toString();
    }
}
