/*
 * An abstract UTF-8 codec: subclasses supply partial validation, decoding that may throw zzzw, and
 * encoding.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzzw;

public abstract class Utf8Codec {

  /**
   * The range counts as valid when partialIsValidUtf8, called with 0 as its first argument,
   * returns 0.
   */
  public final boolean isValidUtf8(final byte[] inbyte, final int i, final int j) {
    return partialIsValidUtf8(0, inbyte, i, j) == 0;
  }

  public abstract int partialIsValidUtf8(final int j, final byte[] inbyte, final int i, final int k);

  public abstract String decodeUtf8(final byte[] inbyte, final int i, final int k) throws zzzw;

  public abstract int encodeUtf8(final CharSequence charsequence, byte[] inbyte, final int i, final int j);
}
