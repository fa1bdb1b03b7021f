package unnamed;

import java.security.GeneralSecurityException;

/**
 * Authenticated Encryption with Additional Data (AEAD): encrypts plaintexts and authenticates
 * additional data.
 */
public interface AeadPrimitive {

  /**
   * Encrypts the given plaintext. The given associated data is also authenticated.
   */
  byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

}
