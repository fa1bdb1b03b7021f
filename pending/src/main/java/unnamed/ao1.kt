package unnamed

import java.io.IOException

/**
 * A [v75] which forwards calls to another.
 */
abstract class ao1(private val delegate: v75) : v75 {

    override fun q1(sink: sv, byteCount: Long): Long = delegate.q1(sink, byteCount)

    /**
     * Delegate [v75] to which all calls are forwarded.
     */
    fun b(): v75 = delegate

    @Throws(IOException::class)
    override fun close() = delegate.close()

    override fun n(): hm5 = delegate.n()

    /**
     * Uses the runtime subclass name, so each wrapper prints its own type around the delegate.
     */
    override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
