package unnamed

/**
 * Receives headers, data and resets of incoming streams.
 */
interface FrameHandler {
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    /** Receives [byteCount] bytes of stream data from [source]. */
    fun onData(streamId: Int, source: xv, byteCount: Int, last: Boolean): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object {
        // Exposed as a static field so Java callers need no companion accessor.
        @JvmField
        val NO_OP: FrameHandler = NoOpHandler()

        /** Skips incoming data and returns true from every callback. */
        class NoOpHandler : FrameHandler {
            override fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }

            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onData(
                streamId: Int,
                source: xv,
                byteCount: Int,
                last: Boolean
            ): Boolean {
                // The bytes must be consumed, or later reads from source would see this frame's
                // data.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
            }
        }
    }
}
