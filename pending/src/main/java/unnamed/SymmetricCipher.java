package unnamed;

import java.security.GeneralSecurityException;

/**
 * Interface for a symmetric cipher that can perform both encryption and decryption.
 */
public interface SymmetricCipher {
  /**
   * Encrypts {@code plaintext}.
   *
   * @param plaintext input plaintext to encrypt
   * @param additionalAuthenticatedData associated data
   * @return the ciphertext content
   * @throws GeneralSecurityException if the encryption fails.
   */
  byte[] encrypt(byte[] plaintext, byte[] additionalAuthenticatedData) throws GeneralSecurityException;

  /**
   * Decrypts {@code ciphertext}.
   *
   * @throws GeneralSecurityException if the decryption fails.
   */
  byte[] decrypt(byte[] ciphertext, byte[] additionalAuthenticatedData) throws GeneralSecurityException;
}
