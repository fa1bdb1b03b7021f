package unnamed

/**
 * Extends ApiListener with a generic event callback whose payload may be null.
 */
interface ListRequestCallback : ApiListener {
    fun onEvent(data: Any?)
}
