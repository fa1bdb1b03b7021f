/*
 * Forwards each Throwable given to m or C to the handler.
 */
package unnamed

class an2(private val handler: eq1<in Throwable, v06>) : gr2() {
    override fun C(e: Throwable) {
        handler.m(e)
    }

    override fun m(o: Any?): Any? {
        C(o as Throwable)
        return v06.a
    }
}
