/*
 * Returns a new array of numBytes random bytes, filled by the SecureRandom that the thread-local
 * holder gives the calling thread.
 */
package unnamed;

import java.security.SecureRandom;

public final class SecureRandoms {

    private static final ThreadLocal<SecureRandom> secureRandom = new SecureRandomThreadLocal() ;

    public static byte[] generateRandomBytes(int numBytes) {
        byte[] result = new byte[numBytes];
        secureRandom.get().nextBytes(result);
        return result;
    }
}
