/*
 * Gives the calling thread's ThreadLocalRandom each time d is called.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomProvider : u1() {
    override fun d(): Random {
        return ThreadLocalRandom.current()
    }
}
