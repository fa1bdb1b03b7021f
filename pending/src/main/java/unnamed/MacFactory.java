/*
 * Creates javax.crypto.Mac instances by algorithm name, from the given Provider or, when it is
 * null, through the platform's provider lookup.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

public final class MacFactory implements CryptoEngineFactory {
    @Override
    public final Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
    }
}
