/*
 * Gives each thread its own SecureRandom and draws one long first, so the generator is seeded
 * before the thread receives it.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Random;

public final class SecureRandomThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        Random rnd = new SecureRandom();
        rnd.nextLong();
        return rnd;
    }
}
