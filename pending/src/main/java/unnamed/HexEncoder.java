package unnamed;

/**
 * Utility class for hex encoding bytes of data.
 */
public final class HexEncoder {

  private static final char[] hexDigits = "0123456789abcdef".toCharArray();

  /**
   * Returns the given bytes as a hex string.
   *
   * @param bytes the bytes to encode
   */
  public static String encode(byte[] bytes) {
    int length = bytes.length;
    // Each byte becomes two characters, so the output length is exactly twice the input.
    StringBuilder sb = new StringBuilder(length + length);
    for (int i = 0; i < length; i++) {
      // Masking keeps negative bytes in range: -81 becomes 175, which is written as "af".
      int b = bytes[i] & 0xff;
      sb.append(hexDigits[b >> 4]).append(hexDigits[b & 0xf]);
    }
    return sb.toString();
  }
}
