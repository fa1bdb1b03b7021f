/*
 * ByteString view of a window of a shared byte array. Byte i maps to bytes[offset + i] for i in
 * [0, size), and getTreeDepth returns 0.
 */
package unnamed;

public final class LiteralByteString extends ByteString {
    private final int size;
    private final int offset;

    public LiteralByteString(byte[] bytes, int offset, int size) {
        super(bytes);
        RangeChecks.checkRange(offset, offset + size, bytes.length);
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final byte byteAt(int index) {
        // negative when index is below zero or not below size
        if (((size - (index + 1)) | index) < 0) {
            // For example, size 3 and index 3 give 3 - 4 = -1, which is negative, so the index is
            // rejected by the second branch.
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            } else {
                throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + size);
            }
        }
        return bytes[offset + index];
    }

    @Override
    public final byte internalByteAt(int index) {
        // There is no bounds check here, so an index outside [0, size) reads neighbouring bytes of
        // the shared array or throws.
        return bytes[offset + index];
    }

    @Override
    public final int getTreeDepth() {
        return 0;
    }

    @Override
    public final int size() {
        return size;
    }
}
