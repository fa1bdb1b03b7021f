/*
 * Declares a byte sink that is also a WritableByteChannel and a DataSink. Every write method and
 * emit return a ByteSink, so calls can be chained, while flush returns nothing.
 */
package unnamed

import java.nio.channels.WritableByteChannel

public interface ByteSink : DataSink, WritableByteChannel {
    /**
     * Exposes a Buffer; how writes reach it is left to each implementation.
     */
    public val buffer: Buffer

    public fun emit(): ByteSink

    public fun write(source: ByteArray): ByteSink

    public fun write(source: ByteArray, offset: Int, byteCount: Int): ByteSink

    public fun write(byteString: ByteString): ByteSink

    public fun writeUtf8(string: String): ByteSink

    public fun writeUtf8(string: String, beginIndex: Int, endIndex: Int): ByteSink

    public fun writeByte(b: Int): ByteSink

    public fun writeShort(s: Int): ByteSink

    public fun writeInt(i: Int): ByteSink

    public fun writeDecimalLong(v: Long): ByteSink

    public fun writeHexadecimalUnsignedLong(v: Long): ByteSink

    override fun flush()
}
