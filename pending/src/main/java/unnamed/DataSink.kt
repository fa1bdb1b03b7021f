package unnamed

import java.io.Closeable
import java.io.Flushable

/**
 * Closeable and flushable sink that is written to from a [Buffer] and exposes a [Timeout].
 */
interface DataSink : Closeable, Flushable {
    fun write2(source: Buffer, byteCount: Long)
    override fun flush()

    /**
     * May return null, so callers must handle a sink without a timeout.
     */
    fun timeout(): Timeout?
    override fun close()
}
