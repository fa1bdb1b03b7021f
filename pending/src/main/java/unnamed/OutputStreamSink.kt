/*
 * Drains a segmented buffer into an output stream head-first, one segment chunk per loop pass,
 * checking the timeout before each pass; flush and close go straight to the stream.
 */
package unnamed

import java.io.OutputStream

class OutputStreamSink(
  private val out: OutputStream,
  private val timeout: Timeout
) : DataSink {

  override fun write(source: Buffer, byteCount: Long) {
    var remaining = byteCount
    checkOffsetAndCount(source.size, 0, remaining)
    while (remaining > 0) {
      timeout.throwIfReached()
      val head = source.head
      val toCopy = minOf(remaining, (head!!.limit - head.pos).toLong()).toInt()
      out.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remaining -= toCopy
      source.size -= toCopy

      // Once pos reaches limit the segment is exhausted, so the next segment becomes head and this
      // one returns to the pool.
      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  override fun flush() {
    out.flush()
  }

  override fun close() {
    out.close()
  }

  override fun timeout(): Timeout {
    return timeout
  }

  override fun toString() = "sink($out)"
}
