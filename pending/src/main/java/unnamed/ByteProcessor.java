/*
 * Takes a byte array, a start offset and a maximum length, and returns bytes.
 */
package unnamed;

public interface ByteProcessor {
    byte[] processBytes(byte[] arr, int off, int maxLen);
}
