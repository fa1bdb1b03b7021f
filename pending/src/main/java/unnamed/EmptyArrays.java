/*
 * Shares one zero-length array per element type, so callers can return or pass empty arrays
 * without allocating; an empty array has no elements to change, so one instance can serve every
 * caller.
 */
package unnamed;

public final class EmptyArrays {
    private static final int TAG_11 = 11;
    private static final int TAG_12 = 12;
    private static final int TAG_16 = 16;
    private static final int TAG_26 = 26;
    
    public static final int[] EMPTY_INTS = new int[0];

    public static final long[] EMPTY_LONGS = new long[0];

    private static final float[] EMPTY_FLOATS = new float[0];
    
    private static final double[] EMPTY_DOUBLES = new double[0];

    private static final boolean[] EMPTY_BOOLEANS = new boolean[0];

    public static final String[] EMPTY_STRINGS = new String[0];

    public static final byte[][] EMPTY_BYTE_ARRAYS = new byte[0][];

    public static final byte[] EMPTY_BYTES = new byte[0];
}
