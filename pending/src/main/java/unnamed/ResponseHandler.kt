/*
 * Defines a handler that maps an optional route and a response to an optional result, plus two
 * shared instances.
 */
package unnamed

public interface ResponseHandler {
    public fun handle(route: Route?, response: Response): HandledResult?

    public companion object {
        // These become plain static fields for Java callers.
        @JvmField
        public val NoOp: ResponseHandler = NoOpHandler()
        @JvmField
        public val Fallback: ResponseHandler = FallbackHandler()

        // Handles nothing: always answers with no result.
        public class NoOpHandler : ResponseHandler {
            override fun handle(route: Route?, response: Response): HandledResult? = null
        }
    }
}
