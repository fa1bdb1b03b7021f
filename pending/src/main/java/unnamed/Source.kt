/*
 * Closeable source that reads into a Buffer with a byte count, exposes a Timeout, and may throw
 * IOException when closed.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

public interface Source : Closeable {
    public abstract fun read(sink: Buffer, byteCount: Long): Long

    public abstract fun timeout(): Timeout

    @Throws(IOException::class)
    public abstract override fun close()
}
