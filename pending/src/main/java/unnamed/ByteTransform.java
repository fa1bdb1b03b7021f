package unnamed;

/**
 * The range runs from index to index + len - 1; index 2, len 3 covers 2 to 4.
 */
public interface ByteTransform {
    /**
     * Transforms a range of the given bytes.
     *
     * @param bytes the input bytes
     * @param index the start of the range in {@code bytes}
     * @param len   the length of the range in {@code bytes}
     *
     * @return the transformed bytes
     */
    byte[] apply(byte[] bytes, int index, int len);
}
