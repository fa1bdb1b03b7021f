/*
 * Contract for a request call that runs synchronously or by callback, can be cancelled, and is
 * made by a nested factory.
 */
package unnamed

interface Call : Cloneable {
    fun enqueue(responseCallback: Callback?)
    fun request(): Request?

    fun execute(): Response?
    fun cancel()
    fun isCanceled(): Boolean

    interface Factory {
        fun newCall(request: Request?): Call?
    }
}
