/*
 * Contract that turns one byte array into another, given two ints.
 */
package unnamed;

public interface ByteTransformer {

   byte[] transform(byte[] bufferSize, int base, int encoding);
}
