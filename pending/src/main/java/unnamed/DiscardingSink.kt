/*
 * Accepts writes by skipping the given bytes from the source buffer, with no timeout.
 */
package unnamed

class DiscardingSink() : DataSink {

  override val timeout: Timeout = Timeout.NONE

  override fun write(source: Buffer, byteCount: Long) {
    source.skip(byteCount)
  }

  override fun flush() {
  }

  override fun close() {
  }

}
