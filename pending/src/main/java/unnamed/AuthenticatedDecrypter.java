/*
 * Decrypts input laid out as ciphertext followed by a trailing tag of tagSize bytes. It splits off
 * the tag and asks the TagVerifier to check it over the associated data, the ciphertext body and
 * an 8-byte length field. Only after that verify call returns does it pass the body to the
 * UnauthenticatedCipher.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AuthenticatedDecrypter implements SymmetricCipher {
    private final UnauthenticatedCipher cipher;
    private final TagVerifier mac;
    private final int tagSize;

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Input exactly tagSize long leaves an empty body; anything shorter throws
        // GeneralSecurityException.
        if (ciphertext.length >= this.tagSize) {
            byte[] expected = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - this.tagSize);
            byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - this.tagSize, ciphertext.length);
            // The length is counted in bits and written big-endian into 8 bytes; for example, 3
            // bytes of associated data give 24.
            byte[] bigEndianOfAssocDataLength = Arrays.copyOf(ByteBuffer.allocate(8).putLong(((long) associatedData.length) * 8).array(), 8);
            // The tag covers the associated data, the ciphertext and the associated data length in bits.
            this.mac.verify(tag, ByteArrayUtil.concat(associatedData, expected, bigEndianOfAssocDataLength));
            return this.cipher.decrypt(expected);
        }
        throw new GeneralSecurityException("ciphertext too short");
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) {
        throw null;
    }

    public AuthenticatedDecrypter(UnauthenticatedCipher cipher, TagVerifier mac, int tagSizeInBytes) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSizeInBytes;
    }
}
