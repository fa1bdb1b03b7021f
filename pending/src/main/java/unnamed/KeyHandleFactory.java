/*
 * Stream AEAD that hands its byte-array context to the parent and supplies a CounterStreamCipher,
 * built from the given bytes and flags, whenever a cipher instance is needed.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class KeyHandleFactory extends StreamAeadBase {
  public KeyHandleFactory(byte[] context) throws InvalidKeyException {
    super(context);
  }

  @Override
  public final StreamCipherBase newCipherInstance(byte[] bytes, int flags) throws InvalidKeyException {
    return new CounterStreamCipher(bytes, flags);
  }
}
