/*
 * Holds one shared zero-length byte array, reused instead of allocating new ones.
 */
package unnamed;

public final class EmptyArrays {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
