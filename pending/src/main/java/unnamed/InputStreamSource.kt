/*
 * Adapts a blocking InputStream to Source by reading straight into the sink buffer's tail segment.
 * Each read checks the timeout, copies at most one segment's free room, and advances the segment
 * limit and buffer size together. End of stream returns -1 and recycles a tail that received
 * nothing.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

/** A [source][Source] backed by an [InputStream].  */
internal class InputStreamSource(private val input: InputStream, private val timeout: Timeout) : Source {

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        // A zero request returns before validation, before the timeout check and before any
        // segment is allocated.
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // With tail.limit 8000 and byteCount 1000, this asks for min(1000, 192) = 192 bytes.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // Equal pos and limit means the tail holds no bytes.
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            // Limit and size must move together or the buffer's size disagrees with its segments.
            tail.limit += bytesRead
            sink.size += bytesRead.toLong()
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // Only this AssertionError becomes an IOException; any other is rethrown unchanged.
            if (e.isAndroidGetsocknameError) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout() = timeout

    override fun toString() = "source($input)"
}
