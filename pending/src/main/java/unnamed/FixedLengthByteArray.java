/*
 * Holds a byte array but hands the superclass a copy of only its first 25 bytes, zero-padded if
 * the array is shorter, while getBytes returns the full array.
 */
package unnamed;

import java.util.Arrays;

public final class FixedLengthByteArray extends AbstractByteString {
  private final byte[] bytes;
  public FixedLengthByteArray(byte[] bytes) {
    super(Arrays.copyOfRange(bytes, 0, 25));
    this.bytes = bytes;
  }
  
  @Override public final byte[] getBytes() { return bytes; }
  
}
