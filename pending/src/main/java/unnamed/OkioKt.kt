/*
 * Extension and top-level functions that adapt sockets and input streams to Source and DataSink,
 * or wrap them in buffered forms. Each one passes its call straight to JvmStreams or
 * CommonStreams.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.net.Socket

/**
 * Returns a sink that writes to the socket.
 */
@Throws(IOException::class)
fun Socket.sink(): DataSink = JvmStreams.createSocketSink(this)

/**
 * Like sink(), this may throw IOException.
 */
@Throws(IOException::class)
fun Socket.source(): Source = JvmStreams.createSocketSource(this)

fun InputStream.source(): Source = JvmStreams.createStreamSource(this)

fun isAndroidGetsocketError(e: AssertionError) = JvmStreams.isGetsocketError(e)

fun blackholeSink() = CommonStreams.createBlackholeSink()

fun DataSink.bufferSink() = CommonStreams.createBufferSink(this)

fun Source.bufferSource(): BufferSource = CommonStreams.createBufferSource(this)
