/*
 * Extension functions wrap a DataSink or Source in buffered wrappers.
 */
package unnamed

fun DataSink.buffer(): ByteSink = BufferedSinkWriter(this)



fun Source.buffer(): BufferSource = BufferedSourceReader(this)



val newSource: DataSink get() = Buffer()
