package unnamed

/**
 * Extends ApiListener with a generic event callback whose payload may be null.
 */
interface Callback4 : ApiListener {
    fun onEvent(data: Any?)
}
