/*
 * Copies a sub-range of a byte array into a new array of length bytes, starting at start.
 */
package unnamed;

import java.util.Arrays;

public final class ByteRangeCopier implements ByteTransformer {

  public ByteRangeCopier(ConstructorMarker marker) {
    this();
  }

  private ByteRangeCopier() {
  }

  @Override public final byte[] transform(byte[] inputBytes, int start, int length) {
    // If start plus length goes past the end of the array, copyOfRange pads the result with zeros.
    return Arrays.copyOfRange(inputBytes, start, start + length);
  }
}
