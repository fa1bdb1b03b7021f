/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode, producing and reading Base64 text.
 * deriveKey, run by the constructor, builds both the key and the IV from the two device
 * identifiers. Because of this, an instance built from the same identifiers can read another's
 * output. Encryption and decryption use separate Cipher objects, and each is reinitialized on
 * every call.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private Cipher cipher;
    private Cipher decryptCipher;
    private IvParameterSpec ivParameterSpec;
    private SecretKey secretKeySpec;

    public AesCipher(String deviceInstanceId, String deviceImei) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        deriveKey(deviceInstanceId, deviceImei).booleanValue();
    }

    public final Boolean deriveKey(String deviceInstanceId, String deviceImei) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        // These bytes serve as both the PBKDF2 salt and the IV. AES-CBC needs a 16-byte IV,
        // otherwise init in encrypt and decrypt throws InvalidAlgorithmParameterException.
        byte[] concatPrefixBytes = CommonUtility.concatPrefixBytes(deviceInstanceId, deviceImei);
        // deviceInstanceId is the password. With 32 iterations and a 256-bit length, the key is
        // 256 / 8 = 32 bytes, so AES-256.
        Key generateSecret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(deviceInstanceId.toCharArray(), concatPrefixBytes, 32, 256));
        this.secretKeySpec = new SecretKeySpec(generateSecret.getEncoded(), "AES");
        this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        this.ivParameterSpec = new IvParameterSpec(concatPrefixBytes);
        // Always TRUE; failures surface as the declared exceptions instead.
        return Boolean.TRUE;
    }

    public String decrypt(String encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Reinitializing resets the cipher, so each call starts from the same key and IV
        // regardless of earlier calls. Cipher objects hold state, so using one instance from
        // several threads needs outside locking.
        this.decryptCipher.init(Cipher.DECRYPT_MODE, this.secretKeySpec, this.ivParameterSpec);
        // Base64.DEFAULT decoding accepts the line breaks that encrypt's DEFAULT encoding inserts.
        return new String(this.decryptCipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    public String encrypt(String plain) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        this.cipher.init(Cipher.ENCRYPT_MODE, this.secretKeySpec, this.ivParameterSpec);
        // With DEFAULT, the output contains line breaks and ends with a newline, so code comparing
        // strings should expect them.
        return Base64.encodeToString(this.cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }
}
