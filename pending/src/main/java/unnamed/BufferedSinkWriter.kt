/*
 * Wraps a DataSink with an in-memory Buffer. Each write method first rejects use after close,
 * appends to the buffer, then calls emit, which hands the sink the count reported by buffer.i().
 * flush pushes the whole buffer before flushing the sink. close pushes what remains, closes the
 * sink, marks the writer closed and rethrows the first failure.
 */
package unnamed

import java.nio.ByteBuffer

internal class BufferedSinkWriter(@JvmField val sink: DataSink) : ByteSink {
    /**
     * Set only by close. Every write, emit and flush checks it and throws IllegalStateException
     * once it is true.
     */
    @JvmField var closed: Boolean = false
    @JvmField val bufferField = Buffer()

    /**
     * Returns the same Buffer instance as bufferField, so bytes a caller writes into it directly
     * are sent on the next emit, flush or close.
     */
    override val buffer get() = bufferField

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emit()
    }

    override fun writeUtf8(string: String): ByteSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emit()
    }

    override fun writeUtf8Range(string: String, beginIndex: Int, endIndex: Int): ByteSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string, beginIndex, endIndex)
        return emit()
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        // Returns the count from buffer.write, so callers see how many bytes were taken from the
        // ByteBuffer even when emit passes fewer on to the sink.
        val result = buffer.write(source)
        emit()
        return result
    }

    override fun writeByte(b: Int): ByteSink {
        check(!closed) { "closed" }
        buffer.writeByte(b)
        return emit()
    }

    override fun writeShort(s: Int): ByteSink {
        check(!closed) { "closed" }
        buffer.writeShort(s)
        return emit()
    }

    override fun writeInt(i: Int): ByteSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        return emit()
    }

    override fun writeDecimalLong(v: Long): ByteSink {
        check(!closed) { "closed" }
        buffer.B1(v)
        return emit()
    }

    override fun writeHexLong(v: Long): ByteSink {
        check(!closed) { "closed" }
        buffer.M0(v)
        return emit()
    }

    override fun write(source: ByteArray): ByteSink {
        check(!closed) { "closed" }
        buffer.write(source)
        return emit()
    }

    override fun write(source: ByteArray, offset: Int, byteCount: Int): ByteSink {
        check(!closed) { "closed" }
        buffer.write(source, offset, byteCount)
        return emit()
    }

    override fun writeByteString(byteString: ByteString): ByteSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        return emit()
    }

    // Passes only the buffer's completed segments on to the sink.
    override fun emit(): ByteSink {
        check(!closed) { "closed" }
        // When buffer.i() reports zero or less, the sink is not called at all.
        val byteCount = buffer.i()
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    override fun close() {
        // A second close returns quietly, unlike the write methods, which throw.
        if (closed) return
        var thrown: Throwable? = null
        // A failure while writing the remaining bytes is kept so that sink.close still runs. If
        // both steps fail, the first throwable is the one rethrown.
        try {
            if (buffer.size > 0) {
                sink.write(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // Set even when a step failed, so a failed close cannot be retried.
        closed = true
        if (thrown != null) throw thrown!!
    }

    override fun flush() = buffer.run {
        if (closed) {
            throw IllegalStateException("closed")
        }
        if (size > 0) {
            // Writes the full buffer size rather than the i() count, so every buffered byte
            // reaches the sink before sink.flush.
            sink.write(this, size)
        }
        sink.flush()
    }

    override fun timeout() = sink.timeout()
    override fun isOpen() = !closed

    override fun toString() = "buffer($sink)"
}
