package unnamed;

public class ZigZag {
    public ZigZag(ZigZagAccess access) {
    }

    /**
     * Decodes a ZigZag-encoded 32-bit value.
     *
     * @param n An unsigned 32-bit integer, stored in a signed int.
     * @return A signed 32-bit integer.
     */
    public static int decodeZigZag32(final int n) {
        // The unsigned shift keeps the top bit from spreading. For example, 3 gives 1 ^ -1 = -2, 4
        // gives 2 ^ 0 = 2, and -1 gives Integer.MIN_VALUE.
        return (n >>> 1) ^ -(n & 1);
    }

    /**
     * Decodes a ZigZag-encoded 64-bit value.
     *
     * @param n An unsigned 64-bit integer, stored in a signed long.
     * @return A signed 64-bit integer.
     */
    public static long decodeZigZag64(final long n) {
        // Same mapping for 64 bits: 5 gives 2 ^ -1 = -3.
        return (n >>> 1) ^ -(n & 1);
    }

    private static volatile int sLimit = 100;

    public final static int DEFAULT = 0;

}
