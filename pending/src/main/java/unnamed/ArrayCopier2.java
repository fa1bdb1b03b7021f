/*
 * Copies a slice of a byte array into a new array of exactly len bytes, via the ByteProcessor
 * interface.
 */
package unnamed;

public final class ArrayCopier2 implements ByteProcessor {
    @Override
    public final byte[] processBytes(byte[] source, int offset, int len) {
        byte[] dest = new byte[len];
        // System.arraycopy throws IndexOutOfBoundsException if offset or len reaches outside
        // source; for example, offset 2 and len 3 copies source[2] through source[4].
        System.arraycopy(source, offset, dest, 0, len);
        return dest;
    }

    private ArrayCopier2() {
    }

    public ArrayCopier2(ArrayCopierOwner owner) {
    }
}
