package unnamed

import java.util.Random

/**
 * Supplies a separate [Random] instance for each thread.
 */
internal class ThreadLocalRandom2 : RandomSource() {
    private val implStorage = RandomHolder()
    /**
     * Each access returns the calling thread's own Random, so threads never share one.
     */
    override val random: Random get() = implStorage.get()
}
